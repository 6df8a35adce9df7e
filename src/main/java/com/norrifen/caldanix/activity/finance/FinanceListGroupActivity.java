/*
 * Shows a two-page finance list: onCreate inflates the layout, binds the annotated views with
 * ButterKnife, fills the title arrays and only then calls setupPages, which needs the bound title
 * bar, pager and tab strip. setupPages reads the cached user and, based on its uesrType, adds two
 * FinanceListTwoFragment pages whose arguments carry a flag string and a 1-based position. The
 * inner adapter serves those pages from the shared fragments list, and the SlidingTabLayout is
 * attached last so it can build its tabs from that adapter. A pager listener records the selected
 * page, and the back control finishes the activity.
 */
package com.norrifen.caldanix.activity.finance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.core.cache.UserCache;

import com.ralmevan.basics.entity.UserEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.fragment.finance.FinanceListTwoFragment;

import java.util.ArrayList;

public class FinanceListGroupActivity extends APPBaseActivity implements OnTabSelectListener {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Shared with the inner adapter, which reads its size and items directly; setupPages fills it
     * before setAdapter, so pages added after that point would not be picked up without notifying
     * the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FinanceListPagerAdapter pagerAdapter;
    /**
     * Tab titles indexed by page position; getPageTitle reads only this array, so it needs at
     * least as many entries as fragments holds, two here.
     */
    private String[] paymentTitles;
    private String[] settlementTitles;
    /**
     * Index of the page last selected in the pager; set to 0 in setupPages and updated by the
     * page-change listener.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding searches it for each annotated id
        // and fails if one is missing.
        setContentView(R.layout.activity_finance_list);
        ButterKnife.bind(this);
        this.paymentTitles = new String[]{"待支付", "已支付"};
        this.settlementTitles = new String[]{"待结算", "已结算"};
        // Runs last because it touches the bound views and the adapter it creates reads
        // paymentTitles.
        setupPages();
    }

    /**
     * Passes the flag and position through a Bundle set as the fragment's arguments, under the
     * keys "flag" and "position", so the system can restore them if it recreates the fragment.
     */
    private Fragment createFragment(String str, int i) {
        Fragment financeListTwoFragment = new FinanceListTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", str);
        bundle.putInt("position", i);
        financeListTwoFragment.setArguments(bundle);
        return financeListTwoFragment;
    }

    private void setupPages() {
        this.currentPosition = 0;
        this.ivTitleBack.setVisibility(View.VISIBLE);
        this.tvTitle.setText("财务明细");
        // If no user is cached, or uesrType is anything other than "3", "5" or "2", no pages are
        // added and the pager and tab strip stay empty.
        UserEntity j = UserCache.getInstance().getUser(null);
        if (j != null) {
            // the second page's flag depends on the user type
            if (TextUtils.equals("3", j.uesrType) || TextUtils.equals("5", j.uesrType)) {
                // Example: uesrType "5" yields pages with flags "3" and "8" at positions 1 and 2,
                // while type "2" yields "3" and "9"; the first page is the same in both branches.
                fragments.add(createFragment("3", 1));
                fragments.add(createFragment("8", 2));
            } else if (TextUtils.equals("2", j.uesrType)) {
                fragments.add(createFragment("3", 1));
                fragments.add(createFragment("9", 2));
            }
        }
        this.pagerAdapter = new FinanceListPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                FinanceListGroupActivity.this.currentPosition = i;
            }
        });
        // Attached after setAdapter because the tab strip builds one tab per adapter page, titled
        // by getPageTitle; with zero pages it shows no tabs.
        this.stl.setViewPager(vpOrder);
    }

    @Override
    public void onTabSelect(int i) {
        // Moves the pager to the chosen tab index; the pager listener then stores that index in
        // currentPosition.
        this.vpOrder.setCurrentItem(i);
    }

    @Override
    public void onTabReselect(int i) {
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * Reads pages and count straight from the activity's fragments list instead of keeping its own
     * copy.
     */
    private class FinanceListPagerAdapter extends FragmentPagerAdapter {
        public FinanceListPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // i runs from 0 to fragments.size() - 1, at most 1 here, which matches the two entries
            // of paymentTitles.
            return paymentTitles[i];
        }
    }
}
