package com.norrifen.caldanix.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LoginActivity;
import com.obrovio.voluntarily.loacation.utils.mobile.MobileInfoUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.FreightServer;

/**
 * Base of the app's job tests: the stand-in backend runs once per test JVM on the port that the
 * build reserved (system property app.server.url, which the app reads too), and helpers drive the
 * app's own screens and wait for its asynchronous answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded accounts, password 123456 (stubs/server/seed.json). */
    public static final String SHIPPER = "13900000001";
    public static final String DRIVER = "13900000003";
    public static final String CARRIER = "13900000005";
    public static final String PASSWORD = "123456";

    private static FreightServer server;

    @Before
    public void startServer() {
        server();
    }

    /** Both sandboxes are one phone: the app sends the server the same phone id from either. */
    @Before
    public void onePhone() {
        MobileInfoUtils.INSTANCE.setMobileId("test-phone");
    }

    public static synchronized FreightServer server() {
        if (server == null) {
            String url = System.getProperty("app.server.url");
            int port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
            server = FreightServer.start(port, Paths.get(System.getProperty("stub.server.seed")));
        }
        return server;
    }

    /** Waits for the list to hold count rows and lays it out so each row has a view. */
    public static RecyclerView rowsOf(View view, int count) {
        RecyclerView rv = (RecyclerView) view;
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that from started, created and shown; fails when none was started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Signs in through the login screen and waits until it has handed on to the next screen. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        click(login, R.id.login_btn_login);
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        // a late toast of an earlier test's request can come first: give the sign-in its answer
        long end = System.currentTimeMillis() + 2_000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            long pause = System.currentTimeMillis() + 10;
            waitFor(() -> System.currentTimeMillis() > pause);
        }
        return login;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, also of the app's custom toasts (a view holding a text). */
    public static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null ? null : firstText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
