package com.norrifen.caldanix.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.activity.OtherCarsOrderDetailActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The full-screen image viewer, opened from a waybill's receipt photo.
 * The signature pad in com.norrifen.caldanix.cfca is reached by nothing the app runs.
 */
public class ViewersTest extends AppTest {

    /** Carrier 测试物流戊: its signed waybill CL202412301 (4301) has a load receipt photo. */
    private static final String CARRIER_E = "13900000011";

    @Test
    public void aReceiptPhotoOpensFullScreenAndBackClosesIt() {        // 13.4
        login(CARRIER_E, PASSWORD);
        OtherCarsOrderDetailActivity detail = launch(OtherCarsOrderDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), OtherCarsOrderDetailActivity.class).putExtra("id", "4301"));
        TextView number = detail.findViewById(R.id.tv_car_order_id);
        waitFor(() -> "车辆运单号： CL202412301".equals(number.getText().toString()));
        click(detail, R.id.ll_load_info);
        MyImageActivity image = next(detail, MyImageActivity.class);
        assertEquals(receiptUrl("4301"), image.getIntent().getStringExtra("url"));
        assertEquals("查看图片", ((TextView) image.findViewById(R.id.tv_title)).getText().toString());
        ImageView view = image.findViewById(R.id.iv_image);
        // the photo stands in place of the loading picture (its failure picture is the same one)
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.jiazaishibai);
        click(image, R.id.iv_title_back);
        assertTrue(image.isFinishing());
    }

    private static String receiptUrl(String waybill) {
        for (JsonObject w : server().records("waybill")) {
            if (waybill.equals(w.get("id").getAsString())) {
                return w.getAsJsonArray("zchds").get(0).getAsJsonObject().get("url").getAsString();
            }
        }
        throw new AssertionError("no waybill " + waybill);
    }
}
