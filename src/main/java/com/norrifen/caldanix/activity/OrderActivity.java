/*
 * Shows order lists in pager tabs. The "type" intent extra picks either the transport tab set or
 * the car tab set, and the "id" extra is passed to every list fragment. initData fills the
 * fragment list and picks the title array, which OrderPagerAdapter reads through the shared
 * fields. The sliding tab strip is bound to the pager so tabs and pages move together.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.PrefKeys;
import app.util.PreferenceUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.fragment.OrderDetailListFragment;

import java.util.ArrayList;

/**
 * 运输订单 车辆运单
 */
public class OrderActivity extends APPBaseActivity implements OnTabSelectListener {


    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.toolbar_centre_title_right_button_title)
	TextView tvTitle;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Pages shown by the pager, one per title, filled only in initData; it stays empty when "type"
     * is neither "transport" nor "car", leaving the pager with zero pages.
     */
    private ArrayList<Fragment> fragments;

    private OrderPagerAdapter pagerAdapter;

    private String[] transportTitles;

    private String[] carTitles;

    private String userRole;

    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must come before initData, which uses the toolbar, title, pager and tab strip
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        fragments = new ArrayList<>();
        transportTitles = new String[]{"全部", "待接单", "待调度", "已调度", "已完成"};
        carTitles = new String[]{"全部", "待接单", "待装车", "待卸车", "已完成"};
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Stored user type, read with an empty-string default so toString has a value to work on.
        userRole = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        Intent intent = getIntent();
        orderType = intent.getStringExtra("type");
        String id = intent.getStringExtra("id");

        // Each branch adds five fragments in the same order as its title array, so pager position
        // i pairs with title i in getPageTitle.
        if (!TextUtils.isEmpty(orderType) && TextUtils.equals("transport", orderType)) {
            for (int i = 0; i < transportTitles.length; i++) {
                fragments.add(OrderDetailListFragment.newInstance(transportTitles[i], "transport",id));
            }
            tvTitle.setText("运输订单");
        } else if (!TextUtils.isEmpty(orderType) && TextUtils.equals("car", orderType)) {
            for (int i = 0; i < carTitles.length; i++) {
                fragments.add(OrderDetailListFragment.newInstance(carTitles[i], "car",id));
            }
            tvTitle.setText("车辆运单");
        }
        // The adapter is set only after the fragments are added, because getCount returns the list
        // size.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        stl.setViewPager(vpOrder);
        // The start page changes only when the "type" extra equals "待接单"; user type "3" then
        // starts on index 1 and any other value on index 3.
        if (TextUtils.equals("待接单", orderType)) {
            if (TextUtils.equals("3", userRole)) {
                vpOrder.setCurrentItem(1);
            }else{
                vpOrder.setCurrentItem(3);
            }
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        vpOrder.setCurrentItem(position);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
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
            // Repeats the branch in initData so each title comes from the same array that produced
            // the fragments; any other type gives an empty title.
            if (!TextUtils.isEmpty(orderType) && TextUtils.equals("transport", orderType)) {
                return transportTitles[position];
            } else if (!TextUtils.isEmpty(orderType) && TextUtils.equals("car", orderType)) {
                return carTitles[position];
            }
            return "";
        }
    }
}
