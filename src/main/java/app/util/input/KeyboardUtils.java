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
                boolean isOpen = inputMethodManager.isActive(view);
                if (!isOpen) {
                    // Toggles only when the view is not the active input target, so an already
                    // served view is not toggled closed.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 10);
    }
}
