package com.ralmevan.basics.ui.base;

import android.os.Bundle;
import android.os.SystemClock;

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
