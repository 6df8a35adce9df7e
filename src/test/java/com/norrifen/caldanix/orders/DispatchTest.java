package com.norrifen.caldanix.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.App;
import app.base.core.cache.UserCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AddCarActivity;
import com.norrifen.caldanix.activity.DispatchActivity;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.FreightServer;

/**
 * A carrier dispatches a vehicle for a transport order (DispatchActivity, AddCarActivity) against
 * the stand-in server. Written without the lead's AppTest harness (not there yet): the carrier's
 * token is fetched from the server's sign-in and put in the app's UserCache.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private static FreightServer server;

    @BeforeClass
    public static void startServer() {
        server = FreightServer.start(0, Paths.get(System.getProperty("stub.server.seed", "stubs/server/seed.json")));
        System.setProperty("app.server.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signInAsCarrier() throws Exception {
        App.getInstance().init(RuntimeEnvironment.getApplication());
        FormBody body = new FormBody.Builder().add("params",
                "{\"username\":\"13900000005\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}").build();
        String text = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/freight/account/signInV2.do").post(body).build()).execute().body().string();
        JsonObject obj = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("obj");
        UserCache.getInstance().setToken(obj.get("token").getAsString());
    }

    @Test
    public void carrierDispatchesACarAndTheRemainderShrinks() {
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, new Intent()
                .putExtra("id", "3001").putExtra("type", "吨")).setup().get();
        TextView left = dispatch.findViewById(R.id.tv_dispatch_nums);
        waitFor(() -> "34".equals(left.getText().toString()));   // 100 t less the two seeded 33 t waybills

        dispatch.findViewById(R.id.btn_add_cars).performClick();
        Intent next = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), next.getComponent().getClassName());
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, next).setup().get();
        pickCar(add, "5005", "冀A10005", "1004", "测试司机乙");
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("10");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("2");
        add.findViewById(R.id.btn_confirm).performClick();
        waitFor(add::isFinishing);
        assertEquals("车辆运单创建成功！", ShadowToast.getTextOfLatestToast());

        DispatchActivity again = Robolectric.buildActivity(DispatchActivity.class, new Intent()
                .putExtra("id", "3001").putExtra("type", "吨")).setup().get();
        TextView leftNow = again.findViewById(R.id.tv_dispatch_nums);
        waitFor(() -> "14".equals(leftNow.getText().toString()));
    }

    @Test
    public void dispatchRulesAreKept() {
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, new Intent()
                .putExtra("id", "3001").putExtra("type", "吨")).setup().get();
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, new Intent()
                .putExtra("id", "3001").putExtra("dddsl", "34").putExtra("fhzlLxmc", "吨")).setup().get();

        add.findViewById(R.id.btn_confirm).performClick();          // no car picked
        assertEquals("请选择车辆！", ShadowToast.getTextOfLatestToast());

        pickCar(add, "5001", "冀A10001", "1003", "测试司机甲");     // still on waybill CL202501001
        ((EditText) add.findViewById(R.id.et_dispatch_weight)).setText("10");
        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("9");
        add.findViewById(R.id.btn_confirm).performClick();          // 90 t > 34 t left
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("调度数量不能大于待调度总量"));

        ((EditText) add.findViewById(R.id.et_dispatch_times)).setText("1");
        add.findViewById(R.id.btn_confirm).performClick();          // the server refuses the busy car
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未完成的运单"));
        assertTrue(!add.isFinishing());
    }

    /** What DispatchQueryCarActivity hands back for a picked car. */
    private static void pickCar(Activity add, String id, String cph, String jsy, String jsyXm) {
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("cph", cph);
        car.addProperty("jsy", jsy);
        car.addProperty("jsyXm", jsyXm);
        shadowOf(add).receiveResult(new Intent(add, com.norrifen.caldanix.activity.DispatchQueryCarActivity.class),
                Activity.RESULT_OK, new Intent().putExtra("CarsItemBean", car.toString()));
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
