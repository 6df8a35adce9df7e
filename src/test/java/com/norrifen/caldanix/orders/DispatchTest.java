package com.norrifen.caldanix.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AddCarActivity;
import com.norrifen.caldanix.activity.DispatchActivity;
import com.norrifen.caldanix.activity.DispatchQueryCarActivity;
import com.norrifen.caldanix.activity.zxing.DispatchQRCodeActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Before;
import org.junit.Test;

/** A carrier dispatches a vehicle for a transport order (DispatchActivity, AddCarActivity). */
public class DispatchTest extends AppTest {

    @Before
    public void signIn() {
        login(CARRIER, PASSWORD);
    }

    private static DispatchActivity dispatch() {
        return launch(DispatchActivity.class, new Intent().putExtra("id", "3001").putExtra("type", "吨"));
    }

    @Test
    public void carrierDispatchesACarAndTheRemainderShrinks() {
        DispatchActivity dispatch = dispatch();
        TextView left = dispatch.findViewById(R.id.tv_dispatch_nums);
        waitFor(() -> "34".equals(left.getText().toString()));   // 100 t less the two seeded 33 t waybills

        click(dispatch, R.id.btn_add_cars);
        AddCarActivity add = next(dispatch, AddCarActivity.class);
        pickCar(add, "5005", "冀A10005", "1004", "测试司机乙");
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("10");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("2");
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);
        assertEquals("车辆运单创建成功！", latestToast());

        TextView leftNow = dispatch().findViewById(R.id.tv_dispatch_nums);
        waitFor(() -> "14".equals(leftNow.getText().toString()));
    }

    @Test
    public void dispatchRulesAreKept() {
        AddCarActivity add = launch(AddCarActivity.class, new Intent()
                .putExtra("id", "3001").putExtra("dddsl", "34").putExtra("fhzlLxmc", "吨"));

        click(add, R.id.btn_confirm);                                // no car picked
        assertEquals("请选择车辆！", latestToast());

        pickCar(add, "5001", "冀A10001", "1003", "测试司机甲");     // still on waybill CL202501001
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("10");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("9");
        click(add, R.id.btn_confirm);                                // 90 t > 34 t left
        assertTrue(latestToast().startsWith("调度数量不能大于待调度总量"));

        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("1");
        click(add, R.id.btn_confirm);                                // the server refuses the busy car
        waitFor(() -> String.valueOf(latestToast()).contains("未完成的运单"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void dispatchScreenShowsTheOrdersQrCode() {
        DispatchActivity dispatch = dispatch();
        click(dispatch, R.id.btn_ewm);
        DispatchQRCodeActivity qr = next(dispatch, DispatchQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_ewm);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("货物名称：散装水泥", ((TextView) qr.findViewById(R.id.tv_hwmc)).getText().toString());
        assertEquals("承运商姓名：测试物流甲", ((TextView) qr.findViewById(R.id.tv_frxm)).getText().toString());
    }

    /** What DispatchQueryCarActivity hands back for a picked car. */
    static void pickCar(Activity add, String id, String cph, String jsy, String jsyXm) {
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("cph", cph);
        car.addProperty("jsy", jsy);
        car.addProperty("jsyXm", jsyXm);
        shadowOf(add).receiveResult(new Intent(add, DispatchQueryCarActivity.class),
                Activity.RESULT_OK, new Intent().putExtra("CarsItemBean", car.toString()));
    }
}
