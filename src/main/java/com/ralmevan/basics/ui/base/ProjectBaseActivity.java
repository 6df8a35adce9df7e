package com.ralmevan.basics.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the project's activities: tracks whether the activity is still alive (created and not
 * destroyed) and active (resumed), and filters double taps.
 */
public class ProjectBaseActivity extends AppCompatActivity {
    /** Two clicks closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 500;

    public boolean alive;
    public boolean isActive;
    /** True between onStart and onStop (the screen is visible). */
    public boolean started;
    /** While true, touches of a second finger are not delivered (one-finger use only). */
    public boolean multiTouchBlocked;
    /**
     * Whether isFastClick filters double taps. A screen that wants every tap sets this false,
     * before super.onCreate.
     */
    protected boolean fastClick = true;
    /** True once this base's onCreate has run; a screen may clear it before super.onCreate. */
    protected boolean isInitialized;
    private long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
        isInitialized = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        started = false;
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (multiTouchBlocked && ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        alive = false;
        super.onDestroy();
    }

    /**
     * True when the previous click was less than FAST_CLICK_INTERVAL ago; the caller then ignores
     * this one.
     */
    public boolean isFastClick() {
        if (!fastClick) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
