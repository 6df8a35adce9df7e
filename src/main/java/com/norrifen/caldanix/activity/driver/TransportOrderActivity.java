/*
 * Shows six transport-order tabs in a ViewPager under a sliding tab strip. Tab 1 is a
 * LootListFragment, and the others are TransporOrderListFragments built from a status code mapped
 * from their title. An intent extra "type" of "待接单" opens the screen on tab 2. The toolbar filter
 * opens DriverListSearchActivity and, on return, updates the shared searchEntity and resets the
 * fragment at currentPosition to its first tab. currentPosition is written both by the page
 * listener and by the adapter's getItem.
 */
package com.norrifen.caldanix.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.core.json.JsonUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;
import com.norrifen.caldanix.fragment.driver.TransporOrderListFragment;
import com.norrifen.caldanix.fragment.loot.LootListFragment;

import java.util.ArrayList;

public class TransportOrderActivity extends APPBaseActivity {

    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private TransportOrderPagerAdapter pagerAdapter;
    private ArrayList<DriverListGroupFragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"全部", "待抢单", "待接单", "待调度", "已调度", "已完成"};
    private String orderType;
    /**
     * Written by onPageScrolled and by getItem, and read by onActivityResult to pick the fragment
     * to refresh.
     */
    private int currentPosition;

    public DriverListSearchEntity searchEntity = new DriverListSearchEntity();

    /**
     * Maps a tab title to a status string; for example "已调度" gives "6". Titles not listed, such as
     * "全部", fall through to an empty string.
     */
    private String mapTitleToStatus(String mTitle) {
        switch(mTitle) {
            case "待接单": return "4";
            case "待调度": return "5";
            case "已调度": return "6";
            case "已完成": return "8";
        }
        return "";
    }

    private void initViewPager() {
        // If the extra is absent this is null; TextUtils.equals treats null as unequal, so the
        // pager stays on tab 0.
        orderType = getIntent().getStringExtra("type");
        for (int i = 0; i < titles.length; i++) {

            // Index 1 is the only tab with a different fragment type, and its arguments are the
            // title and index rather than a status code.
            if (i==1) {
                fragments.add(LootListFragment.newInstance(titles[i],""+i));
            } else {
                // For i = 0 the title "全部" maps to "", and for i = 4 "已调度" maps to "6".
                fragments.add(TransporOrderListFragment.newInstance(mapTitleToStatus(titles[i])));
            }
        }
        pagerAdapter = new TransportOrderPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        stl.setViewPager(vpOrder);

        if (TextUtils.equals(orderType,"待接单")) {
            // Index 2 is the "待接单" tab in titles, so this jump depends on that array order.
            vpOrder.setCurrentItem(2);
        }

        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the leftmost visible page, so it changes only once
                // the page to the left takes over or the scroll settles.
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initToolbar() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("运单管理");

//菜单
        toolbar.inflateMenu(R.menu.toolbar_menu_one);

        MenuItem menui = toolbar.getMenu().findItem(R.id.item_menu);
        if (menui != null) {
            menui.setIcon(null);
            menui.setTitle(R.string.screening);

        }

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Intent intent = new Intent(TransportOrderActivity.this, DriverListSearchActivity.class);
                // Same flow as the owner screen, but with openType 2; request code 123 is checked
                // in onActivityResult.
                intent.putExtra("openType",2);
                intent.putExtra("json",JsonUtils.toJson(searchEntity));
                startActivityForResult(intent,123);

                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 123 with result 666 and a non-null intent updates the filter.
        if (requestCode == 123 && resultCode == 666) {
            if (data == null)return;
            String json = data.getStringExtra("json");
            DriverListSearchEntity d = JsonUtils.fromJson(json,DriverListSearchEntity.class);
            searchEntity.setInputStr(d.getInputStr());
            // Refreshes the fragment at currentPosition rather than the pager's current item, so
            // the result goes to whichever index was written last.
            fragments.get(currentPosition).selectTab(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the owner order screen; the bound ids must exist in it.
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
    }

    private class TransportOrderPagerAdapter extends FragmentPagerAdapter {

        //构造方法
        public TransportOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Records the pager's current item, not the page being created. For example, while on
            // tab 2, creating neighbour 3 leaves currentPosition at 2.
            currentPosition = vpOrder.getCurrentItem();
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // One page per fragment; titles has the same length, so getPageTitle stays in range.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
