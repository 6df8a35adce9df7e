package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.norrifen.caldanix.R;

import app.location.locator.AmapLocator;
import app.location.task.LocationTaskManager;
import location.voluntary.VoluntarilyLocationManager;

/**
 * The main screen: four tabs (home, goods square, service hall, mine) over one fragment
 * container. Each tab's fragment is made on first use and kept, hidden, while another shows.
 * It also starts the location jobs that run while the app is open.
 */
public class MainActivity extends APPBaseActivity {
    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_square, R.string.tab_hall, R.string.tab_mine};
    /** The tabs' fragments, made by name so this host needs none of them to build. */
    private static final String[] TAB_FRAGMENTS = {"HomeFragment", "SquareFragment", "HallFragment", "MineFragment"};

    @BindView(R.id.main_fragments)
    FrameLayout mainFragments;
    @BindView(R.id.home_tabs)
    LinearLayout homeTabs;

    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    private int currentTab = -1;
    /** Every 5 minutes a location fix is handed to the voluntary upload, for its arrival reminders. */
    private static final long LOCATE_INTERVAL = 300000L;
    private final Handler locating = new Handler(Looper.getMainLooper());
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            new AmapLocator().requestLocation(new AmapLocator.LocateListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    VoluntarilyLocationManager.Companion.getInstance().onLocationChanged(location);
                }

                @Override
                public void onFailure(String errorCode, String errorInfo) {
                }
            });
            locating.postDelayed(this, LOCATE_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            homeTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        showTab(0);
        // The main screen hosts the waybills' location reporting and the upload on app open.
        LocationTaskManager.Companion.getInstance().setMainActivity(this);
        VoluntarilyLocationManager.Companion.getInstance().setActivity(this);
        VoluntarilyLocationManager.Companion.getInstance().startAppOpenJob();
        locating.postDelayed(locate, LOCATE_INTERVAL);
    }

    @Override
    protected void onDestroy() {
        locating.removeCallbacks(locate);
        super.onDestroy();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENTS[i]);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_fragments, fragments[index], TAB_FRAGMENTS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < homeTabs.getChildCount(); i++) {
            ((TextView) homeTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    private Fragment createTab(int index) {
        return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                "com.norrifen.caldanix.fragment." + TAB_FRAGMENTS[index]);
    }
}
