/*
 * Builds the goods-square screen: a title bar, and a sliding tab strip over a ViewPager of
 * SquareListFragment pages. The stored user type picks the labels: "3" uses driverTitles and any
 * other value uses dispatchTitles. Each page is created with its label and its index as a string
 * id. Pages are created once, on the first view creation, and the pager adapter reads the same
 * fragment list and the same userType test, so pages and tab labels stay in step.
 */
package com.norrifen.caldanix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.PrefKeys;
import app.util.PreferenceUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrifen.caldanix.R;

import java.util.ArrayList;

public class SquareFragment extends BaseFragment implements OnTabSelectListener {

    private View rootView;
    private TabPagerAdapter pagerAdapter;

    /**
     * Both label arrays have four entries, so a page index is valid in either array.
     */
    private String[] dispatchTitles = new String[]{"空车", "附近", "专区", "全部"};
    private String[] driverTitles = new String[]{"常跑", "附近", "专区", "全部"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    Unbinder binder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    private String userType;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    private void initTabs() {
        tvTitle.setText("货源广场");

        // userType is stored in a field because getPageTitle repeats this test. It is set before
        // the adapter exists.
        userType = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();
        if (TextUtils.equals("3", userType)) {
            for (int i = 0; i < driverTitles.length; i++) {
                // For example, for a user of type "3", i = 1 creates
                // SquareListFragment.newInstance("附近", "1").
                fragments.add(SquareListFragment.newInstance(driverTitles[i], i + ""));
            }
        } else {
            for (int i = 0; i < dispatchTitles.length; i++) {
                fragments.add(SquareListFragment.newInstance(dispatchTitles[i], i + ""));
            }
        }

        // The adapter uses this fragment's child manager, so the tab pages belong to this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        // The tab strip takes its labels from the adapter's getPageTitle.
        stl.setViewPager(vpOrder);
    }

    @Override
    public void onTabSelect(int position) {

        // Keeps the pager on the same page as the tapped tab.
        vpOrder.setCurrentItem(position);

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initTabs runs only on the first creation. A second run would append four more pages to
        // the fragments field.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_square, container, false);
            binder = ButterKnife.bind(this, rootView);
            initTabs();
        } else {
            binder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; onCreateView binds them to the cached root view again.
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Serves pages straight from the fragments list, so the page count is however many initTabs
     * added.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same userType test as initTabs, so each label matches the page at that
            // position.
            if (TextUtils.equals("3", userType))
                return driverTitles[position];
            else
                return dispatchTitles[position];
        }
    }


}
