/*
 * Hosts the bidding hall as three tabs, "待竞价", "已中标" and "未中标", in a ViewPager driven by a
 * SlidingTabLayout. The first tab is a BiddingListTwoFragment; the other two are
 * BiddingBuildingBlocksFragments whose "type" and "position" arguments are set by
 * createTabFragment. The adapter reads fragments and tabTitles by the same position, so both
 * arrays must keep the same order and length. The title-right "历史记录" button opens
 * BiddingListSearchActivity with openType 1.
 */
package com.norrifen.caldanix.activity.bidding;

import android.content.Intent;
import android.os.Bundle;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.fragment.bidding.BiddingBuildingBlocksFragment;
import com.norrifen.caldanix.fragment.bidding.BiddingListTwoFragment;

import java.util.ArrayList;

/**
 * 竞价大厅-分组列表页面
 */

public class BiddingListGroupActivity extends APPBaseActivity implements OnTabSelectListener {


    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;



    /**
     * Filled once in initViews; the list order is the tab order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by getPageTitle, so its length must match fragments or a title lookup will throw.
     */
    private String[] tabTitles = {"待竞价", "已中标", "未中标"};
    private int currentPosition;
    private TabPagerAdapter pagerAdapter;

    @Override
    public void onTabSelect(int position) {
        vpOrder.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_list_group);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        currentPosition = 0;
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("竞价大厅");
        TextView tv_title_right = findViewById(R.id.tv_title_right);
        tv_title_right.setText("历史记录");

        // Index 0 matches the "待竞价" title; indexes 1 and 2 are created below.
        fragments.add(BiddingListTwoFragment.newInstance(0));
        // Tab 1 gets type "4" and position 1; tab 2 gets type "5" and position 2.
        fragments.add(createTabFragment("4", 1));
        fragments.add(createTabFragment("5", 2));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Must come after setAdapter, because the tab layout builds its tabs from the adapter's
        // page titles.
        stl.setViewPager(vpOrder);
    }

    private Fragment createTabFragment(String barStyle, int newStatus) {
        Fragment fragment = new BiddingBuildingBlocksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", barStyle);
        bundle.putInt("position", newStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                Intent searchIntent = new Intent(this, BiddingListSearchActivity.class);
                // With openType 1, the search screen opens the history list itself instead of
                // returning a result here.
                searchIntent.putExtra("openType", 1);
                this.startActivity(searchIntent);
                break;
        }
    }

    /**
     * Hands out the prebuilt fragments held in the outer list instead of creating new ones per
     * position.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }
}
