package com.norrifen.caldanix.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AddCarActivity;
import com.norrifen.caldanix.activity.AssignCarActivity;
import com.norrifen.caldanix.activity.DispatchActivity;
import com.norrifen.caldanix.activity.DispatchQueryCarActivity;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.TransportOrderActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.activity.zxing.DispatchQRCodeActivity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.fragment.HomeFragment;
import com.norrifen.caldanix.fragment.driver.TransporOrderListFragment;
import com.norrifen.caldanix.support.AppTest;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Carrier 测试物流己 (seeded for these tests) dispatches his transport order YS202502101: 100 t,
 * of which waybill CL202502101 (car 冀A30012, driver 测试司机丁) carries 30 t.
 */
public class DispatchTest extends AppTest {

    static final String CARRIER_F = "13900000051";

    private static MainActivity home() {
        return next(login(CARRIER_F, PASSWORD), MainActivity.class);
    }

    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last alert shown (loading dialogs come and go in between). */
    static AlertDialog alert() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no alert shown");
    }

    /** The row view at that position, laid out afresh (a changed row gets a new holder). */
    static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row of the transport order with that id. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, String id) {
        BaseQuickAdapter<TransporDetailItemEntity, ?> adapter = (BaseQuickAdapter<TransporDetailItemEntity, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (id.equals(adapter.getItem(i).getYsddid())) {
                return item(list, i);
            }
        }
        throw new AssertionError("no transport order " + id);
    }

    private static int remaining(DispatchActivity dispatch) {
        TextView left = dispatch.findViewById(R.id.tv_dispatch_nums);
        waitFor(() -> left.getText().toString().matches("\\d+"));
        return Integer.parseInt(left.getText().toString());
    }

    /** 5.1 + 5.3: waybill management lists the order; its logistics detail offers dispatch. */
    @Test
    public void waybillManagementOpensTheDetailThatDispatches() {
        MainActivity main = home();
        tap(fragmentView(main, HomeFragment.class).findViewById(R.id.rl_order_manage));
        TransportOrderActivity orders = next(main, TransportOrderActivity.class);
        RecyclerView list = rows(fragmentView(orders, TransporOrderListFragment.class), R.id.rv);
        tap(row(list, "3101"));

        LogisticsDetailActivity detail = next(orders, LogisticsDetailActivity.class);
        TextView bottom = detail.findViewById(R.id.btn_bottom);
        waitFor(() -> "指派车辆".equals(bottom.getText().toString()) && bottom.getVisibility() == View.VISIBLE);
        TextView toTake = detail.findViewById(R.id.tv_carorder_totake_num);
        TextView toLoad = detail.findViewById(R.id.tv_carorder_todispatch_num);
        waitFor(() -> toTake.getText().toString().matches("\\d+"));
        assertTrue(Integer.parseInt(toTake.getText().toString()) + Integer.parseInt(toLoad.getText().toString()) >= 1);
        tap(bottom);
        Intent dispatch = shadowOf(detail).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        assertEquals("3101", dispatch.getStringExtra("id"));
    }

    /** 5.3 + 13.1: a new order is accepted by signing its contract, then dispatch follows. */
    @Test
    public void carrierSignsTheContractToAcceptAnOrder() {
        login(CARRIER_F, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LogisticsDetailActivity detail = launch(LogisticsDetailActivity.class, new Intent().putExtra("id", "3102"));
        TextView bottom = detail.findViewById(R.id.btn_bottom);
        waitFor(() -> "立即接单".equals(bottom.getText().toString()) && bottom.getVisibility() == View.VISIBLE);
        tap(bottom);
        tap(alert().getButton(AlertDialog.BUTTON_POSITIVE));
        ShipperPublishShowPdfActivity sign = next(detail, ShipperPublishShowPdfActivity.class);
        View button = sign.findViewById(lib.business.app.R.id.btnPdfSign);
        waitFor(button::hasOnClickListeners);            // the contract PDF was fetched and shown
        tap(button);
        waitFor(sign::isFinishing);
        assertEquals(666666, shadowOf(sign).getResultCode());

        shadowOf(detail).receiveResult(new Intent(detail, ShipperPublishShowPdfActivity.class), 666666, null);
        tap(alert().getButton(AlertDialog.BUTTON_POSITIVE));   // 接单成功,请指派车辆！
        DispatchActivity dispatch = next(detail, DispatchActivity.class);
        assertEquals(60, remaining(dispatch));
    }

    /** 5.2, 5.4, 5.5, 5.6: assign a car from home, pick and check it, and the remainder shrinks. */
    @Test
    public void carrierAssignsACarAndTheRemainderShrinks() {
        MainActivity main = home();
        tap(fragmentView(main, HomeFragment.class).findViewById(R.id.rl_assign_car));
        AssignCarActivity assign = next(main, AssignCarActivity.class);
        tap(row(rows(assign.getWindow().getDecorView(), R.id.rv_order_list), "3101"));
        DispatchActivity dispatch = next(assign, DispatchActivity.class);
        int before = remaining(dispatch);
        RecyclerView cars = rows(dispatch.getWindow().getDecorView(), R.id.rv_cars_order_lsit);
        View seeded = item(cars, cars.getAdapter().getItemCount() - 1);   // CL202502101, the oldest
        assertEquals("冀A30012 粉罐车", ((TextView) seeded.findViewById(R.id.tv_car_plate_type)).getText().toString());
        assertEquals("30吨", ((TextView) seeded.findViewById(R.id.tv_carry_weight)).getText().toString());

        click(dispatch, R.id.btn_add_cars);
        AddCarActivity add = next(dispatch, AddCarActivity.class);
        pickCar(add, "冀A30013");
        assertEquals("测试司机丁", ((TextView) add.findViewById(R.id.tv_driver)).getText().toString());
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("10");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("2");
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);
        assertEquals("车辆运单创建成功！", latestToast());

        DispatchActivity again = launch(DispatchActivity.class, new Intent().putExtra("id", "3101").putExtra("type", "吨"));
        assertEquals(before - 20, remaining(again));
    }

    /** 5.2 + 5.3: a transport order shows the cars it carries and the load / unload dates of its goods. */
    @Test
    public void transportOrderShowsItsCarsAndTheDatesOfItsGoods() {
        MainActivity main = next(login(CARRIER, PASSWORD), MainActivity.class);
        tap(fragmentView(main, HomeFragment.class).findViewById(R.id.rl_assign_car));
        AssignCarActivity assign = next(main, AssignCarActivity.class);
        View order = row(rows(assign.getWindow().getDecorView(), R.id.rv_order_list), "3001");   // of HY202501003
        assertEquals("2025-01-03", ((TextView) order.findViewById(R.id.tv_goods_starttime)).getText().toString());
        assertEquals("2025-01-06", ((TextView) order.findViewById(R.id.tv_goods_endtime)).getText().toString());

        LogisticsDetailActivity logistics = launch(LogisticsDetailActivity.class, new Intent().putExtra("id", "3001"));
        click(logistics, R.id.ll_to_order_detail);
        DetailInfoActivity detail = next(logistics, DetailInfoActivity.class);
        TextView cars = detail.findViewById(R.id.tv_cars_num);
        waitFor(() -> "3辆".equals(cars.getText().toString()));
        assertEquals("2025-01-03", ((TextView) detail.findViewById(R.id.tv_send_time)).getText().toString());
        assertEquals("2025-01-06", ((TextView) detail.findViewById(R.id.tv_get_time)).getText().toString());
    }

    /** 5.4: part of a plate finds the carrier's cars whose plate holds it. */
    @Test
    public void partOfAPlateFindsTheCarriersCars() {
        login(CARRIER_F, PASSWORD);
        AddCarActivity add = launch(AddCarActivity.class, new Intent()
                .putExtra("id", "3101").putExtra("dddsl", "40").putExtra("fhzlLxmc", "吨"));
        click(add, R.id.ll_select_cars);
        DispatchQueryCarActivity query = next(add, DispatchQueryCarActivity.class);
        search(query, "冀A");
        RecyclerView found = rows(query.getWindow().getDecorView(), R.id.rv_list);
        assertEquals(2, found.getAdapter().getItemCount());                // 冀A30013, 冀A30012
        assertEquals("冀A30013", ((TextView) item(found, 0).findViewById(R.id.drop_down_name)).getText().toString());
    }

    /** Rules of 5.5 / 5.6: a car must be picked, no more than is left, a busy car is refused. */
    @Test
    public void dispatchRulesAreKept() {
        login(CARRIER_F, PASSWORD);
        AddCarActivity add = launch(AddCarActivity.class, new Intent()
                .putExtra("id", "3101").putExtra("dddsl", "40").putExtra("fhzlLxmc", "吨"));
        click(add, R.id.btn_confirm);
        assertEquals("请选择车辆！", latestToast());

        // the car check refuses 冀A30012 while it still serves CL202502101
        click(add, R.id.ll_select_cars);
        DispatchQueryCarActivity query = next(add, DispatchQueryCarActivity.class);
        search(query, "冀A30012");
        tap(item(rows(query.getWindow().getDecorView(), R.id.rv_list), 0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CloseableDialog);
        CloseableDialog tip = (CloseableDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.getContentView().getText().toString().contains("未完成的运单CL202502101"));
        assertFalse(query.isFinishing());

        pickCar(add, "冀A30013");
        click(add, R.id.ll_select_second_driver);                   // the car's own driver again
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && alert().findViewById(R.id.rv_item) != null);
        tap(item(rows(alert().getWindow().getDecorView(), R.id.rv_item), 0));
        assertEquals("第一司机第二司机不能是同一个人", latestToast());
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("10");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("5");
        click(add, R.id.btn_confirm);                                // 50 t > 40 t left
        assertTrue(latestToast().startsWith("调度数量不能大于待调度总量"));
    }

    /** A per-trip quantity that is not a number is refused with a toast, not a crash. */
    @Test
    public void aPerTripQuantityThatIsNoNumberIsRefused() {
        AddCarActivity add = carAndDriverChosen("3101", "40");
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText(".");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("2");
        click(add, R.id.btn_confirm);
        assertEquals("请填入正确的单次调度数量！", latestToast());
        assertFalse(add.isFinishing());
    }

    /**
     * 3 trips of 1.1 t exactly fill 3.3 t left; binary rounding must not refuse them. The finished
     * order YS202502111 makes the server refuse, so no waybill is made for the other tests.
     */
    @Test
    public void tripsThatExactlyFillWhatIsLeftAreSent() {
        AddCarActivity add = carAndDriverChosen("3111", "3.3");
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("1.1");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("3");
        click(add, R.id.btn_confirm);
        waitFor(() -> "该订单不是待调度状态".equals(latestToast()));
    }

    /** The add-car screen of an order with `left` still to dispatch, car 冀A30013 and the first driver chosen. */
    private AddCarActivity carAndDriverChosen(String orderId, String left) {
        login(CARRIER_F, PASSWORD);
        AddCarActivity add = launch(AddCarActivity.class, new Intent()
                .putExtra("id", orderId).putExtra("dddsl", left).putExtra("fhzlLxmc", "吨"));
        ((TextView) add.findViewById(R.id.tv_cars)).setText("冀A30013");
        click(add, R.id.ll_select_driver);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && alert().findViewById(R.id.rv_item) != null);
        tap(item(rows(alert().getWindow().getDecorView(), R.id.rv_item), 0));
        return add;
    }

    /** 5.7 / 12.1: the dispatch screen shows the order's QR code with its goods and carrier. */
    @Test
    public void dispatchScreenShowsTheOrdersQrCode() {
        login(CARRIER_F, PASSWORD);
        DispatchActivity dispatch = launch(DispatchActivity.class, new Intent().putExtra("id", "3101").putExtra("type", "吨"));
        remaining(dispatch);
        click(dispatch, R.id.btn_ewm);
        DispatchQRCodeActivity qr = next(dispatch, DispatchQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_ewm);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("货物名称：石灰石", ((TextView) qr.findViewById(R.id.tv_hwmc)).getText().toString());
        assertEquals("承运商姓名：测试物流己", ((TextView) qr.findViewById(R.id.tv_frxm)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.getExternalStorageDirectory(), Environment.MEDIA_MOUNTED);
        click(qr, R.id.tv_sign_in);                                  // save the card to the gallery
        waitFor(() -> "保存成功，可在相册中查看".equals(latestToast()));
    }

    private static void search(Activity query, String plate) {
        ((EditText) query.findViewById(R.id.et_search)).setText(plate);
        click(query, R.id.rl_search);
    }

    /** Picks the car through DispatchQueryCarActivity, as AddCarActivity's car row does. */
    private static void pickCar(AddCarActivity add, String plate) {
        click(add, R.id.ll_select_cars);
        DispatchQueryCarActivity query = next(add, DispatchQueryCarActivity.class);
        search(query, plate);
        tap(item(rows(query.getWindow().getDecorView(), R.id.rv_list), 0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((TwoButtonDialog) ShadowDialog.getLatestDialog()).getRightButton());   // 选择
        assertTrue(query.isFinishing());
        shadowOf(add).receiveResult(new Intent(add, DispatchQueryCarActivity.class),
                shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        assertEquals(plate, ((TextView) add.findViewById(R.id.tv_cars)).getText().toString());
    }
}
