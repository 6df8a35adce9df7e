package app.util.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {
    /**
     * 显示软键盘
     */
    public static void showSoftInput(final View view) {
        // Runs after 10 ms on a Timer background thread, not the main thread. Each call creates a
        // new Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Requested for the view rather than toggled, so a keyboard already showing is
                // not closed.
                inputMethodManager.showSoftInput(view, 0);
            }
        }, 10);
    }
}
