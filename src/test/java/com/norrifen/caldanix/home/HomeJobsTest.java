package com.norrifen.caldanix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.util.ActivityUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.interfaces.IRouteSearch;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.caldanix.businessassemblylib.pdf.act.PdfInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.BreakRuleActivity;
import com.norrifen.caldanix.activity.CalMilesActivity;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.MapPointActivity;
import com.norrifen.caldanix.activity.OrderQueryActivity;
import com.norrifen.caldanix.activity.OrderQueryFromHomeActivity;
import com.norrifen.caldanix.activity.OtherCarsOrderDetailActivity;
import com.norrifen.caldanix.activity.ReturnCityActivity;
import com.norrifen.caldanix.activity.WebH5Activity;
import com.norrifen.caldanix.activity.ZoneActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.loot.LootOrderDetailActivity;
import com.norrifen.caldanix.activity.user_info.NewFinanceActivity;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.fragment.HomeFragment;
import com.norrifen.caldanix.fragment.MineFragment;
import com.norrifen.caldanix.fragment.SquareFragment;
import com.norrifen.caldanix.support.AppTest;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home, goods square, zone, return goods, waybill lists and detail, mileage, violation query, H5
 * pages and Mine through the app's screens.
 */
public class HomeJobsTest extends AppTest {

    /** Carrier 测试物流乙: CL202501005 under way (with track points), CL202412009/010 signed. */
    private static final String CARRIER_B = "13900000006";

    @Test
    public void homeShortcutsOpenTheScreensOfTheUserType() {          // 2.1
        MainActivity main = main(SHIPPER);
        View home = tab(main, 0, HomeFragment.class);
        for (int id : new int[]{R.id.iv_empty_car, R.id.iv_assign_car, R.id.iv_return_goods, R.id.iv_gps,
                R.id.iv_send_goods, R.id.iv_get_goods, R.id.iv_wxgzh, R.id.iv_mes, R.id.iv_scanner}) {
            ImageView shortcut = home.findViewById(id);                  // a shape and a word on it
            TextView word = (TextView) ((ViewGroup) shortcut.getParent()).getChildAt(1);
            assertTrue(shortcut.getDrawable() != null && word.getText().length() > 0);
        }
        assertEquals("driver.OwnerOrderActivity", opened(main, home, R.id.rl_order_manage));
        assertEquals("SendGoodsActivity", opened(main, home, R.id.iv_send_goods));
        assertEquals("ReconciliationListActivity", opened(main, home, R.id.rl_check_account));
        assertEquals("InvoiceListActivity", opened(main, home, R.id.rl_check_invoice));
        assertEquals("MesListActivity", opened(main, home, R.id.rl_mes));
        assertEquals("zxing.ScanQRCodeActivity", opened(main, home, R.id.iv_scanner));

        MainActivity driver = main(DRIVER);
        View home2 = tab(driver, 0, HomeFragment.class);
        assertEquals("driver.DriverOrderActivity", opened(driver, home2, R.id.rl_order_manage));
        assertEquals("EmptyCarActivity", opened(driver, home2, R.id.rl_empty_car));
    }

    @Test
    public void squareAllTabListsOpenGoodsAndARowOpensItsDetail() {    // 2.3
        MainActivity main = main(CARRIER);
        ViewPager pager = tab(main, 1, SquareFragment.class).findViewById(R.id.vp_order);
        assertEquals("空车 附近 专区 全部", titles(pager));
        RecyclerView all = page(main, pager, 3);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<GoodsBean, ?> rows = (BaseQuickAdapter<GoodsBean, ?>) all.getAdapter();
        int bid = -1;
        for (int i = 0; i < rows.getItemCount(); i++) {
            String flag = rows.getItem(i).flag;
            assertTrue(flag, "3".equals(flag) || "4".equals(flag));
            bid = bid < 0 && "竞价".equals(rows.getItem(i).fbmsmc) ? i : bid;
        }
        assertTrue(row(all, bid).findViewById(R.id.tv_goods_name).isShown());
        assertFalse(row(all, bid).findViewById(R.id.tv_car_plate).isShown());              // other tabs' parts
        assertFalse(row(all, bid).findViewById(R.id.tv_name).isShown());
        row(all, bid).findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BiddingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.getItem(bid).id, detail.getStringExtra("id"));
    }

    @Test
    public void squareTabsOfADriverStartWithTheRoutesItOftenRuns() {
        MainActivity main = main(DRIVER);
        ViewPager pager = tab(main, 1, SquareFragment.class).findViewById(R.id.vp_order);
        assertEquals("常跑 附近 专区 全部", titles(pager));
        RecyclerView often = page(main, pager, 0);
        waitFor(() -> often.getAdapter().getItemCount() > 0);
        for (GoodsBean g : ((BaseQuickAdapter<GoodsBean, ?>) often.getAdapter()).getData()) {
            assertTrue(g.qyd, g.qyd.startsWith("山西省太原市") && g.mdd.startsWith("河北省石家庄市")
                    || g.qyd.startsWith("河北省石家庄市") && g.mdd.startsWith("北京市"));
        }
    }

    @Test
    public void zoneListsTheGoodsOfTheShipperTappedInTheSquare() {     // 2.4
        MainActivity main = main(CARRIER);
        ViewPager pager = tab(main, 1, SquareFragment.class).findViewById(R.id.vp_order);
        RecyclerView zones = page(main, pager, 2);
        waitFor(() -> zones.getAdapter().getItemCount() > 0);
        String yhm = ((BaseQuickAdapter<GoodsBean, ?>) zones.getAdapter()).getItem(0).yhm;
        row(zones, 0).findViewById(R.id.ll_zone).performClick();
        ZoneActivity zone = next(main, ZoneActivity.class);
        RecyclerView goods = zone.findViewById(R.id.rv_list);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        for (GoodsBean g : ((BaseQuickAdapter<GoodsBean, ?>) goods.getAdapter()).getData()) {
            assertEquals(yhm, g.yhm);
        }
    }

    @Test
    public void returnGoodsListOpenGrabGoodsAndARowOpensTheGrab() { // 2.5
        MainActivity main = main(CARRIER);
        tap(tab(main, 0, HomeFragment.class), R.id.rl_return_goods);
        ReturnCityActivity back = next(main, ReturnCityActivity.class);
        RecyclerView list = back.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<GoodsBean, ?> rows = (BaseQuickAdapter<GoodsBean, ?>) list.getAdapter();
        row(list, 0).findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(back).getNextStartedActivity();
        assertEquals(LootOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.getItem(0).id, detail.getStringExtra("id"));
    }

    @Test
    public void waybillsUnderWayListOnlyTheCarriersInTransit() {       // 2.6
        MainActivity main = main(CARRIER_B);
        tap(tab(main, 0, HomeFragment.class), R.id.rl_gps);
        OrderQueryFromHomeActivity gps = next(main, OrderQueryFromHomeActivity.class);
        RecyclerView list = gps.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        OtherCarsOrderDetailActivity detail = next(gps, OtherCarsOrderDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_car_order_id);
        waitFor(() -> "车辆运单号： CL202501005".equals(number.getText().toString()));
        assertEquals("所属承运商：  测试物流乙", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("运输订单号： YS202501003", ((TextView) detail.findViewById(R.id.tv_transport_order_id)).getText().toString());
    }

    @Test
    public void waybillsUnderWayShowThePriceOfTheirTransportOrder() {   // 2.6: YS202503201, no goods order
        MainActivity main = main("13900000010");
        tap(tab(main, 0, HomeFragment.class), R.id.rl_gps);
        RecyclerView list = next(main, OrderQueryFromHomeActivity.class).findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals("70元/吨", ((TextView) row(list, i).findViewById(R.id.tv_goods_price)).getText().toString());
        }
    }

    @Test
    public void orderQueryFindsAWaybillByItsNumberAndSaysWhenNoneMatches() { // 2.7
        login(CARRIER_B, PASSWORD);
        OrderQueryActivity query = launch(OrderQueryActivity.class);
        RecyclerView rows = query.findViewById(R.id.rv_list);
        search(query, "CL202412010");
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        search(query, "CL-NONE");
        View empty = query.findViewById(R.id.ll_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, query.findViewById(R.id.rl_refresh).getVisibility());
    }

    @Test
    public void waybillDetailShowsLoadAndUnloadAndItsTrack() {         // 2.8
        login(CARRIER_B, PASSWORD);
        OtherCarsOrderDetailActivity car = detail("4005");
        TextView driver = car.findViewById(R.id.tv_driver_name);
        waitFor(() -> "测试司机乙".equals(driver.getText().toString()));
        assertEquals("待卸车", ((TextView) car.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_load_info).getVisibility());
        assertEquals("装车数量: 30吨", ((TextView) car.findViewById(R.id.tv_laod_num)).getText().toString());

        // signed: load and unload shown; the server keeps no track points of it
        OtherCarsOrderDetailActivity signed = detail("4003");
        TextView unload = signed.findViewById(R.id.tv_unload_num);
        waitFor(() -> "卸车数量: 29.5吨".equals(unload.getText().toString()));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.ll_unload_info).getVisibility());
        waitFor(() -> "无可用轨迹点".equals(latestToast()));
        // the seeded receipts have no photo
        click(signed, R.id.ll_unload_info);
        assertEquals("未获取到图片", latestToast());

        // a waybill the server does not know: its refusal is shown
        detail("4999");
        waitFor(() -> "没有此记录".equals(latestToast()));
    }

    @Test
    public void mileageCalculatorEstimatesThePriceOfTheRoute() throws Exception { // 2.9
        login(CARRIER, PASSWORD);
        // the splash screen agrees to the map SDK's privacy terms before any search
        ServiceSettings.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        ServiceSettings.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        CalMilesActivity miles = launch(CalMilesActivity.class);
        List<Integer> modes = routeSearchStandIn(miles);
        assertEquals("里程计算", ((TextView) miles.findViewById(R.id.tv_title)).getText().toString());
        click(miles, R.id.ll_start_address);
        Intent pick = shadowOf(miles).getNextStartedActivity();
        assertEquals(MapPointActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(miles).receiveResult(pick, Activity.RESULT_OK, point("太原", "37.87", "112.55"));
        assertTrue(modes.isEmpty());
        click(miles, R.id.ll_end_address);
        shadowOf(miles).receiveResult(shadowOf(miles).getNextStartedActivity(), Activity.RESULT_OK,
                point("石家庄", "38.04", "114.51"));
        TextView distance = miles.findViewById(R.id.tv_diatance);
        waitFor(() -> distance.getText().toString().endsWith("公里"));
        int km = Integer.parseInt(distance.getText().toString().replace("公里", ""));
        assertTrue(String.valueOf(km), km > 165 && km < 180);
        ((EditText) miles.findViewById(R.id.et_price)).setText("2");
        assertEquals(ActivityUtil.formatNumber(2.0 * km) + "元",
                ((TextView) miles.findViewById(R.id.tv_total_price)).getText().toString());
        click(miles, R.id.ll_choice2);
        assertEquals(List.of(1, 8), modes);
    }

    @Test
    public void violationQueryIsATitledPageThatGoesBack() {            // 2.10
        BreakRuleActivity page = launch(BreakRuleActivity.class);
        assertEquals("违章查询", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        click(page, R.id.iv_title_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void energyWalletOpensTheH5PageOfTheServer() throws Exception { // 2.11
        MainActivity main = main(CARRIER);
        tap(tab(main, 3, MineFragment.class), R.id.ll_energy_wallet);
        WebH5Activity web = next(main, WebH5Activity.class);
        assertEquals("能源钱包", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "/h5/energyWallet.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("能源钱包"));
        }
    }

    @Test
    public void mineShowsTheUserAndOpensItsItems() {                   // 2.12
        MainActivity main = main(CARRIER);
        View mine = tab(main, 3, MineFragment.class);
        TextView name = mine.findViewById(R.id.tv_user_name);
        waitFor(() -> "测试物流甲".equals(name.getText().toString()));
        assertEquals("已认证", ((TextView) mine.findViewById(R.id.tv_cer_status)).getText().toString());
        assertEquals("UserInfoActivity", opened(main, mine, R.id.ll_info));
        assertEquals("SettingActivity", opened(main, mine, R.id.ll_setting));
        assertEquals("OftenRouteActivity", opened(main, mine, R.id.ll_always_route));
        assertEquals("authentication.vehicle.CarsManageActivity", opened(main, mine, R.id.ll_cars_manage));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_orders).getVisibility());
        tap(mine, R.id.ll_show_doc);                                    // the help document from the server
        PdfInfoActivity help = next(main, PdfInfoActivity.class);
        waitFor(() -> help.pdfView.getPageCount() == 1);
        tap(mine, R.id.ll_evaluate_manage);
        Intent credit = shadowOf(main).getNextStartedActivity();
        assertEquals("mine_5", credit.getStringExtra("type"));
        assertEquals("测试物流甲", credit.getStringExtra("name"));
    }

    @Test
    public void aShipperSeesNoRowsOfOtherUsers() {
        MainActivity main = main(SHIPPER);
        View mine = tab(main, 3, MineFragment.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_owner_sender).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_cars_manage).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_orders).getVisibility());
        assertEquals("DriversManageActivity", opened(main, mine, R.id.ll_orders));     // my drivers
        NewFinanceActivity finance = launch(NewFinanceActivity.class);
        TextView balance = finance.findViewById(R.id.tvMoneyText);
        waitFor(() -> balance.getText().toString().matches("[\\d.,]+"));
        assertEquals(View.GONE, finance.findViewById(R.id.tvTransfer).getVisibility());
    }

    @Test
    public void financeOfAnUncertifiedUserShowsTheCertificationTip() {
        MainActivity main = main("13900000002");
        View mine = tab(main, 3, MineFragment.class);
        TextView status = mine.findViewById(R.id.tv_cer_status);
        waitFor(() -> "未认证".equals(status.getText().toString()));
        tap(mine, R.id.ll_finance);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in and waits for the main screen (a stray toast must not end the wait early). */
    private static MainActivity main(String phone) {
        LoginActivity login = login(phone, PASSWORD);
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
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

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a tap opened, named below com.norrifen.caldanix.activity. */
    private static String opened(Activity main, View root, int id) {
        tap(root, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertFalse("nothing opened", intent == null);
        return intent.getComponent().getClassName().replaceAll(".*\\.activity\\.", "");
    }

    private static String titles(ViewPager pager) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            s.append(i == 0 ? "" : " ").append(pager.getAdapter().getPageTitle(i));
        }
        return s.toString();
    }

    private static RecyclerView page(MainActivity main, ViewPager pager, int index) {
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = FragmentManager.findFragment(pager).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        RecyclerView list = f.getView().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The view of row i, after a layout pass of the list (pages of a pager are not laid out). */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static OtherCarsOrderDetailActivity detail(String id) {
        return launch(OtherCarsOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherCarsOrderDetailActivity.class).putExtra("id", id));
    }

    private static void search(Activity query, String text) {
        ((EditText) query.findViewById(R.id.et_search)).setText(text);
        query.findViewById(R.id.rl_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stand-in for the AMap truck route search (its service is not reachable here): each query is
     * answered on the main thread with one path as long as the straight line between its ends.
     * Returns the route modes asked for.
     */
    private static List<Integer> routeSearchStandIn(CalMilesActivity miles) throws Exception {
        List<Integer> modes = new ArrayList<>();
        Field field = CalMilesActivity.class.getDeclaredField("routeSearch");
        field.setAccessible(true);
        Field impl = RouteSearch.class.getDeclaredField("a");
        impl.setAccessible(true);
        impl.set(field.get(miles), Proxy.newProxyInstance(IRouteSearch.class.getClassLoader(),
                new Class<?>[]{IRouteSearch.class}, (proxy, method, args) -> {
                    if (method.getName().equals("calculateTruckRouteAsyn")) {
                        RouteSearch.TruckRouteQuery query = (RouteSearch.TruckRouteQuery) args[0];
                        modes.add(query.getMode());
                        LatLonPoint from = query.getFromAndTo().getFrom();
                        LatLonPoint to = query.getFromAndTo().getTo();
                        float[] metres = new float[1];
                        Location.distanceBetween(from.getLatitude(), from.getLongitude(),
                                to.getLatitude(), to.getLongitude(), metres);
                        TruckPath path = new TruckPath();
                        path.setDistance(metres[0]);
                        TruckRouteRestult result = new TruckRouteRestult();
                        result.setPaths(List.of(path));
                        result.setStartPos(from);
                        result.setTargetPos(to);
                        new Handler(Looper.getMainLooper()).post(() -> miles.onTruckRouteSearched(result, 1000));
                    }
                    return null;
                }));
        return modes;
    }

    private static Intent point(String name, String lat, String lon) {
        return new Intent().putExtra("location_detail", name).putExtra("latitude", lat).putExtra("longtitude", lon);
    }
}
