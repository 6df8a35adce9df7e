/*
 * Shows six order-status tabs, each an OwnerOrderListFragment in a ViewPager under a sliding tab
 * strip. A toolbar menu item opens DriverListSearchActivity with the JSON of the shared
 * searchEntity. When that activity returns, its input string is copied back, and the fragment on
 * screen is told to select its first tab. onCreate binds the views before building the toolbar and
 * the pager, since both use bound fields.
 */
package com.norrifen.caldanix.activity.driver;

import android.content.Intent;
import android.os.Bundle;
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
import com.norrifen.caldanix.fragment.OwnerOrderListFragment;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;

import java.util.ArrayList;

public class OwnerOrderActivity extends APPBaseActivity {

    @BindView(R.id.news_stl_title)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    private OwnerOrderPagerAdapter pagerAdapter;
    /**
     * Filled once in initViewPager; list index equals tab index, and the adapter serves pages
     * straight from it.
     */
    private ArrayList<DriverListGroupFragment> fragments = new ArrayList<>();
    /**
     * The array order fixes the tab positions and the index string each fragment receives.
     */
    private String[] titles = new String[]{"全部", "已发布", "待接单", "待发货", "待收货", "已完成"};
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Public and shared; after a search only its input string is overwritten, so its other fields
     * keep their earlier values.
     */
    public DriverListSearchEntity searchEntity = new DriverListSearchEntity();

    private void initViewPager() {
        for (int i = 0; i < titles.length; i++) {
            // For i = 2 this creates newInstance("待接单", "2").
            fragments.add(OwnerOrderListFragment.newInstance(titles[i],"" + i));
        }
        pagerAdapter = new OwnerOrderPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        // The tab strip takes its titles and count from the pager's adapter, so the adapter has to
        // be set first.
        stl.setViewPager(vpOrder);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tracks the page being scrolled.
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

        // findItem returns null if the inflated menu lacks item_menu, hence the guard; the icon is
        // cleared so the item shows the text title.
        MenuItem menui = toolbar.getMenu().findItem(R.id.item_menu);
        if (menui != null) {
            menui.setIcon(null);
            menui.setTitle(R.string.screening);

        }

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Passes openType 3 and the current filter as JSON; request code 123 is what
                // onActivityResult matches.
                Intent intent = new Intent(OwnerOrderActivity.this, DriverListSearchActivity.class);
                intent.putExtra("openType",3);
                intent.putExtra("json",JsonUtils.toJson(searchEntity));
                startActivityForResult(intent,123);

                return true;
            }
        });

    }

    private int currentPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, or a null intent, leaves the filter untouched.
        if (requestCode == 123 && resultCode == 666) {
            if (data == null)return;
            String json = data.getStringExtra("json");
            // Only the input string is copied from the returned entity; any other field it carries
            // is dropped.
            DriverListSearchEntity d = JsonUtils.fromJson(json,DriverListSearchEntity.class);
            searchEntity.setInputStr(d.getInputStr());
            // Only the fragment of the page on screen is told to reselect its first tab; the other
            // pages are not refreshed here.
            fragments.get(vpOrder.getCurrentItem()).selectTab(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
    }

    private class OwnerOrderPagerAdapter extends FragmentPagerAdapter {

        //构造方法
        public OwnerOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs when the pager first creates a page, which may be an offscreen
            // neighbour, so this value is not always the page on screen.
            currentPosition = position;
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list, which has one entry per title.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
