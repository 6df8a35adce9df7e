package com.norrifen.caldanix.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.SplashActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start command (see README): runs the stand-in backend and the app from its launcher
 * under Robolectric, and writes what each screen shows to target/screens (a PNG and the visible texts
 * per screen). With -Dlogin.user and -Dlogin.password it signs in and goes on to the main screen and
 * its four tabs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends AppTest {
    private final File out = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    @Test
    public void run() throws IOException {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        save("splash", splash, consent);
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        }
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity next = next(splash, LoginActivity.class);
        save("login", next, null);

        String user = System.getProperty("login.user", "");
        if (user.isEmpty()) {
            return;
        }
        LoginActivity login = login(user, System.getProperty("login.password", ""));
        MainActivity main = next(login, MainActivity.class);
        String[] tabs = {"home", "square", "hall", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.showTab(i);
            waitFor(() -> true);
            save("main-" + tabs[i], main, null);
        }
    }

    private void save(String name, Activity activity, Dialog dialog) throws IOException {
        String base = String.format("%02d-%s", ++shot, name);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        writePng(root, new File(out, base + ".png"));
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            texts.add("-- dialog --");
            collect(dialogRoot, texts);
            writePng(dialogRoot, new File(out, base + "-dialog.png"));
        }
        Files.write(new File(out, base + ".txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("screen " + base + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View view, File file) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
