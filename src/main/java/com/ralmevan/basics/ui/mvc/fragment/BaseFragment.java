package com.ralmevan.basics.ui.mvc.fragment;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

/**
 * Root of the project's fragments: tracks whether the fragment is active (resumed) and filters
 * double taps.
 */
public class BaseFragment extends Fragment {
    /** Two clicks closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 500;

    public boolean isActive;
    private long lastClickTime;

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
    }

    /**
     * True when the previous click was less than FAST_CLICK_INTERVAL ago; the caller then ignores
     * this one.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
