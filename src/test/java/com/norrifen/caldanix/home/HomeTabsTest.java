package com.norrifen.caldanix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.OrderQueryActivity;
import com.norrifen.caldanix.activity.OrderQueryFromHomeActivity;
import com.norrifen.caldanix.activity.OtherCarsOrderDetailActivity;
import com.norrifen.caldanix.activity.ReturnCityActivity;
import com.norrifen.caldanix.activity.WebH5Activity;
import com.norrifen.caldanix.activity.ZoneActivity;
import com.norrifen.caldanix.activity.driver.TransportOrderActivity;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.fragment.HallFragment;
import com.norrifen.caldanix.fragment.HomeFragment;
import com.norrifen.caldanix.fragment.MineFragment;
import com.norrifen.caldanix.fragment.SquareFragment;
import com.norrifen.caldanix.support.AppTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The four tabs of the main screen and what they open (issue 8), as carrier 测试物流乙, whose
 * seeded waybill CL202501005 is under way with a load receipt and three track points.
 */
public class HomeTabsTest extends AppTest {

    private static final String CARRIER_B = "13900000006";

    @Test
    public void homeShortcutsOpenReturnGoodsAndTheWaybillUnderWayWithItsDetail() {
        MainActivity main = next(login(CARRIER_B, PASSWORD), MainActivity.class);
        View home = tab(main, 0, HomeFragment.class);

        tap(home, R.id.rl_order_manage);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(TransportOrderActivity.class.getName(), orders.getComponent().getClassName());
        tap(home, R.id.iv_get_goods);
        assertEquals("待接单", shadowOf(main).getNextStartedActivity().getStringExtra("type"));

        // return goods: open goods of every shipper; a row opens its detail by id
        tap(home, R.id.rl_return_goods);
        ReturnCityActivity back = next(main, ReturnCityActivity.class);
        RecyclerView goods = back.findViewById(R.id.rv_list);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        GoodsBean first = ((BaseQuickAdapter<GoodsBean, ?>) goods.getAdapter()).getItem(0);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(back).getNextStartedActivity();
        assertEquals(first.id, detail.getStringExtra("id"));

        // waybills under way: the one waybill in state 7, then its detail
        tap(home, R.id.rl_gps);
        OrderQueryFromHomeActivity gps = next(main, OrderQueryFromHomeActivity.class);
        RecyclerView waybills = gps.findViewById(R.id.rv_list);
        waitFor(() -> waybills.getAdapter() != null && waybills.getAdapter().getItemCount() > 0);
        assertEquals(1, waybills.getAdapter().getItemCount());
        waybills.findViewHolderForAdapterPosition(0).itemView.performClick();
        OtherCarsOrderDetailActivity car = next(gps, OtherCarsOrderDetailActivity.class);
        TextView driver = car.findViewById(R.id.tv_driver_name);
        waitFor(() -> "测试司机乙".equals(driver.getText().toString()));
        assertEquals("待卸车", ((TextView) car.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_load_info).getVisibility());
        assertEquals("车辆运单号： CL202501005", ((TextView) car.findViewById(R.id.tv_car_order_id)).getText().toString());
    }

    @Test
    public void hallOpensH5PagesOfTheServerAndSearchesWaybills() throws Exception {
        MainActivity main = next(login(CARRIER_B, PASSWORD), MainActivity.class);
        View hall = tab(main, 2, HallFragment.class);

        tap(hall, R.id.ll_gas_station);
        WebH5Activity web = next(main, WebH5Activity.class);
        assertEquals("油气站", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "/h5/gasStation.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("加油加气站"));
        }

        tap(hall, R.id.ll_rental_car);
        OrderQueryActivity query = next(main, OrderQueryActivity.class);
        RecyclerView rows = query.findViewById(R.id.rv_list);
        search(query, "CL202501005");
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // nothing found: the empty state says so
        search(query, "HY-NONE");
        TextView empty = query.findViewById(R.id.tv_empty);
        waitFor(() -> "没有找到相关信息".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, query.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void squareZoneTabListsShippersAndOpensOneShippersGoods() {
        MainActivity main = next(login(CARRIER_B, PASSWORD), MainActivity.class);
        View square = tab(main, 1, SquareFragment.class);
        ViewPager pager = square.findViewById(R.id.vp_order);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment zoneTab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        RecyclerView zones = zoneTab.getView().findViewById(R.id.rv);
        waitFor(() -> zones.getAdapter() != null && zones.getAdapter().getItemCount() > 0);
        GoodsBean shipper = ((BaseQuickAdapter<GoodsBean, ?>) zones.getAdapter()).getItem(0);
        zones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zone).performClick();
        ZoneActivity zone = next(main, ZoneActivity.class);
        RecyclerView goods = zone.findViewById(R.id.rv_list);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        for (GoodsBean g : ((BaseQuickAdapter<GoodsBean, ?>) goods.getAdapter()).getData()) {
            assertEquals(shipper.yhm, g.yhm);
        }
    }

    @Test
    public void mineShowsTheUserAndGatesFinanceOnCertification() {
        MainActivity main = next(login(CARRIER_B, PASSWORD), MainActivity.class);
        View mine = tab(main, 3, MineFragment.class);
        TextView name = mine.findViewById(R.id.tv_user_name);
        waitFor(() -> "测试物流乙".equals(name.getText().toString()));
        assertEquals("已认证", ((TextView) mine.findViewById(R.id.tv_cer_status)).getText().toString());
        tap(mine, R.id.ll_energy_wallet);
        WebH5Activity wallet = next(main, WebH5Activity.class);
        assertEquals(server().baseUrl() + "/h5/energyWallet.html",
                shadowOf((WebView) wallet.findViewById(R.id.web_view)).getLastLoadedUrl());

        // an uncertified shipper gets the certification tip instead of the finance screen
        MainActivity other = next(login("13900000002", PASSWORD), MainActivity.class);
        View mine2 = tab(other, 3, MineFragment.class);
        TextView status = mine2.findViewById(R.id.tv_cer_status);
        waitFor(() -> "未认证".equals(status.getText().toString()));
        tap(mine2, R.id.ll_finance);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    private static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        main.showTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap, then the looper runs, so the debouncing click listeners take the next tap too. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(Activity query, String text) {
        ((EditText) query.findViewById(R.id.et_search)).setText(text);
        query.findViewById(R.id.rl_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
