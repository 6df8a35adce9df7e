package com.norrifen.caldanix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.demo.DemoClydLocationNumActivity;
import com.norrifen.caldanix.activity.driver.CarOrderDetailThreeActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.DriverOrderActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.support.AppTest;
import com.norrifen.caldanix.views.dialogs.CarNumUpdateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.base.core.cache.UserCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Driver 13900000014 has waybills 4201-4206 of his own
 * (stubs/server/seed.json), so these tests change no waybill another test reads.
 */
public class DriverWaybillTest extends AppTest {

    static final String DRIVER_E = "13900000014";

    static CarOrderDetailThreeActivity workScreen(String id) {
        login(DRIVER_E, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOrderDetailThreeActivity.class);
        intent.putExtra("id", id);
        CarOrderDetailThreeActivity screen = launch(CarOrderDetailThreeActivity.class, intent);
        TextView number = screen.findViewById(R.id.tv_car_order_id);
        waitFor(() -> number.getText().toString().startsWith("CL"));
        return screen;
    }

    /** The waybill as the server keeps it, asked with the signed-in driver's token. */
    static JsonObject waybill(String id) {
        try {
            String text = new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("app.server.url") + "/freight/app/carsOfOrder_queryClydDetailV2.do")
                    .header("Authorization", "Bearer " + UserCache.getInstance().getToken())
                    .post(new FormBody.Builder().add("Id", id).build()).build()).execute().body().string();
            return JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static String flagOf(String id) {
        return waybill(id).getAsJsonObject("obj").get("flag").getAsString();
    }

    @Test
    public void driverOpensHisWaybillsFromHomeAndARowOpensItsWorkScreen() {
        MainActivity main = next(login(DRIVER_E, PASSWORD), MainActivity.class);
        click(main, R.id.rl_order_manage);
        DriverOrderActivity orders = next(main, DriverOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        List<String> numbers = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            numbers.add(((DriverDetailItemEntity) row).clydh);
        }
        assertTrue(numbers.toString(), numbers.containsAll(List.of("CL202504201", "CL202504203", "CL202504206")));
        View top = rv.getChildAt(0);   // CL202504207, made 2025-03-01: load planned then, receipt 03-03
        assertEquals("2025-03-01", ((TextView) top.findViewById(R.id.tv_goods_starttime)).getText().toString());
        assertEquals("2025-03-03", ((TextView) top.findViewById(R.id.tv_goods_endtime)).getText().toString());
        assertEquals("2025-03-01", ((TextView) top.findViewById(R.id.tv_create_time)).getText().toString());
        String first = ((TextView) rv.getChildAt(0).findViewById(R.id.tv_order_id)).getText().toString();
        rv.getChildAt(0).performClick();
        CarOrderDetailThreeActivity detail = next(orders, CarOrderDetailThreeActivity.class);
        TextView number = detail.findViewById(R.id.tv_car_order_id);
        waitFor(() -> number.getText().toString().startsWith("CL"));
        assertEquals(first, number.getText().toString());
        assertEquals("碎石", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void firstWaybillOfDriverAOpensWithTheAddressesOfItsTransportOrder() {   // CL202412301 of YS202412301
        MainActivity main = next(login(DRIVER, PASSWORD), MainActivity.class);
        click(main, R.id.rl_order_manage);
        DriverOrderActivity orders = next(main, DriverOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.getChildAt(0).performClick();
        CarOrderDetailThreeActivity detail = next(orders, CarOrderDetailThreeActivity.class);
        TextView to = detail.findViewById(R.id.tv_get_address);
        waitFor(() -> "搅拌站西门".equals(to.getText().toString()));
        assertEquals("CL202412301", ((TextView) detail.findViewById(R.id.tv_car_order_id)).getText().toString());
    }

    @Test
    public void driverAcceptsAWaybillOnItsWorkScreen() {
        CarOrderDetailThreeActivity screen = workScreen("4201");
        click(screen, R.id.btn_bottom);
        waitFor(() -> "5".equals(flagOf("4201")));
    }

    @Test
    public void distanceScreenShowsHowFarTheLoadWasReportedFromTheLoadingPoint() {
        login(DRIVER_E, PASSWORD);
        DemoClydLocationNumActivity demo = launch(DemoClydLocationNumActivity.class);
        ((EditText) demo.findViewById(R.id.et_input_text)).setText("4203");
        click(demo, R.id.tv_bottom);
        TextView load = demo.findViewById(R.id.tv_zc_pyjl);
        waitFor(() -> load.getText().toString().matches("[0-9.]+"));
        double km = Double.parseDouble(load.getText().toString());
        assertTrue(String.valueOf(km), km > 4.5 && km < 6);
    }

    @Test
    public void driverCorrectsTheLoadWeightOfAReceiptStillOpenToChanges() {
        CarOrderDetailThreeActivity screen = workScreen("4204");
        click(screen, R.id.tv_zcsl_update);
        CarNumUpdateDialog dialog = (CarNumUpdateDialog) ShadowDialog.getLatestDialog();
        EditText weight = dialog.findViewById(R.id.et_num);
        assertEquals("33", weight.getText().toString());
        weight.setText("31.5");
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        TextView load = screen.findViewById(R.id.tv_load_num);
        waitFor(() -> "31.5".equals(load.getText().toString()));
        assertEquals("31.5", waybill("4204").getAsJsonArray("zchds").get(0).getAsJsonObject().get("zcsl").getAsString());
    }

    @Test
    public void weightEditRefusesAnEmptyOrZeroWeightAndShowsTheServersRefusal() {
        CarOrderDetailThreeActivity screen = workScreen("4204");
        click(screen, R.id.tv_zcsl_update);
        CarNumUpdateDialog dialog = (CarNumUpdateDialog) ShadowDialog.getLatestDialog();
        EditText weight = dialog.findViewById(R.id.et_num);
        View confirm = dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm);
        weight.setText("");
        confirm.performClick();
        assertEquals("数量不能为空", latestToast());
        weight.setText("0");
        confirm.performClick();
        assertEquals("数量不能为0", latestToast());
        weight.setText("-3");
        confirm.performClick();
        waitFor(() -> "请输入正确的数量".equals(latestToast()));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void acceptingAWaybillAlreadyTakenShowsTheServersRefusal() throws Exception {
        CarOrderDetailThreeActivity screen = workScreen("4206");
        new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("app.server.url") + "/freight/app/carsOfOrder_smjd_esign.do")
                .header("Authorization", "Bearer " + UserCache.getInstance().getToken())
                .post(new FormBody.Builder().add("clydid", "4206").build()).build()).execute().close();
        click(screen, R.id.btn_bottom);
        waitFor(() -> "该运单已接单".equals(latestToast()));
    }

    @Test
    public void detailsOpenTheWaybillInfoOrForHisOwnCarsTheTransportOrderInfo() {
        CarOrderDetailThreeActivity screen = workScreen("4203");
        click(screen, R.id.ll_to_order_detail);
        DetailInfoActivity info = next(screen, DetailInfoActivity.class);
        TextView number = info.findViewById(R.id.tv_order_id);
        waitFor(() -> "CL202504203".equals(number.getText().toString()));

        CarOrderDetailThreeActivity own = workScreen("4207");   // he is the carrier of this one
        click(own, R.id.ll_to_order_detail);
        DetailInfoActivity transport = next(own, DetailInfoActivity.class);
        TextView order = transport.findViewById(R.id.tv_order_id);
        waitFor(() -> "YS202503201".equals(order.getText().toString()));
    }

    @Test
    public void driverWhoIsHisOwnCarrierSignsTheContractToAcceptHisWaybill() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CarOrderDetailThreeActivity screen = workScreen("4207");
        click(screen, R.id.btn_bottom);
        ShipperPublishShowPdfActivity sign = next(screen, ShipperPublishShowPdfActivity.class);
        View button = sign.findViewById(lib.business.app.R.id.btnPdfSign);
        waitFor(button::hasOnClickListeners);            // the waybill's contract was fetched and shown
        button.performClick();
        waitFor(sign::isFinishing);
        assertEquals(666666, shadowOf(sign).getResultCode());
        assertEquals("5", flagOf("4207"));
        shadowOf(screen).receiveResult(new Intent(screen, ShipperPublishShowPdfActivity.class), 666666, null);
        TextView load = screen.findViewById(R.id.tv_zchd_text);
        waitFor(() -> load.getVisibility() == View.VISIBLE);   // the screen moved on to loading
    }
}
