package com.norrifen.caldanix.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.core.json.JsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;
import com.norrifen.caldanix.fragment.driver.DriverOrderListFragment;
import com.norrifen.caldanix.fragment.loot.LootListFragment;

import java.util.ArrayList;

/**
 * The driver's waybill management: the same layout as TransportOrderActivity, the tab at index 1
 * a LootListFragment (orders to grab), every other tab a DriverOrderListFragment that picks its
 * status filter from its title.
 */
public class DriverOrderActivity extends APPBaseActivity {

    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView tvTitle;

    private final ArrayList<DriverListGroupFragment> fragments = new ArrayList<>();
    private final String[] titles = new String[]{"全部", "待抢单", "待接单", "待装车", "待卸车", "已完成"};
    private int currentPosition;

    public DriverListSearchEntity searchEntity = new DriverListSearchEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
    }

    private void initViewPager() {
        for (int i = 0; i < titles.length; i++) {
            if (i == 1) {
                fragments.add(LootListFragment.newInstance(titles[i], "" + i));
            } else {
                fragments.add(DriverOrderListFragment.newInstance(titles[i], "" + i));
            }
        }
        vpOrder.setAdapter(new DriverOrderPagerAdapter(getSupportFragmentManager()));
        stl.setViewPager(vpOrder);
        vpOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("运单管理");
        toolbar.inflateMenu(R.menu.toolbar_menu_one);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.item_menu);
        if (menuItem != null) {
            menuItem.setIcon(null);
            menuItem.setTitle(R.string.screening);
        }
        toolbar.setOnMenuItemClickListener(item -> {
            Intent intent = new Intent(DriverOrderActivity.this, DriverListSearchActivity.class);
            intent.putExtra("openType", 1);
            intent.putExtra("json", JsonUtils.toJson(searchEntity));
            startActivityForResult(intent, 123);
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 666 && data != null) {
            DriverListSearchEntity d = JsonUtils.fromJson(data.getStringExtra("json"), DriverListSearchEntity.class);
            if (d != null) {
                searchEntity.setInputStr(d.getInputStr());
                fragments.get(currentPosition).selectTab(0);
            }
        }
    }

    private class DriverOrderPagerAdapter extends FragmentPagerAdapter {

        DriverOrderPagerAdapter(FragmentManager fm) {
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
            return titles[position];
        }
    }
}
