package com.norrifen.caldanix.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.SendGoodsActivity;
import com.norrifen.caldanix.activity.TempListActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.OwnerOrderActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Publishing goods (SendGoodsActivity filled from a saved template, contract signed) and finding
 * the order in the shipper's waybill list and its detail; the form's own checks.
 */
public class PublishGoodsTest extends AppTest {

    @Test
    public void publishedGoodsShowInTheShipperListAndDetail() {
        login(SHIPPER, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        fillFromTemplate(form);
        pickDate(form, R.id.ll_send_goods_time);
        pickDate(form, R.id.ll_get_goods_time);
        click(form, R.id.btn_send_goods);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        ShipperPublishShowPdfActivity contract = next(form, ShipperPublishShowPdfActivity.class);
        View sign = contract.findViewById(R.id.btnPdfSign);
        waitFor(() -> sign.hasOnClickListeners());          // the contract PDF was made and shown
        sign.performClick();
        waitFor(contract::isFinishing);
        assertEquals(666666, shadowOf(contract).getResultCode());

        OwnerOrderActivity orders = launch(OwnerOrderActivity.class);
        waitFor(() -> findText(orders.getWindow().getDecorView(), "模板石膏粉") != null);
        View row = rowOf(findText(orders.getWindow().getDecorView(), "模板石膏粉"));
        row.performClick();
        DetailInfoActivity detail = next(orders, DetailInfoActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "模板石膏粉") != null);
    }

    @Test
    public void formRefusesToPublishWithoutAddresses() {
        login(SHIPPER, PASSWORD);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        click(form, R.id.btn_send_goods);
        assertEquals("装货地不能为空", latestToast());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
    }

    /** "选择模板" in the title bar, the first template, and back to the form with it. */
    static void fillFromTemplate(SendGoodsActivity form) {
        click(form, R.id.rl_title_right);
        Intent open = shadowOf(form).peekNextStartedActivityForResult().intent;
        TempListActivity temps = next(form, TempListActivity.class);
        waitFor(() -> findText(temps.getWindow().getDecorView(), "太原到石家庄石膏粉") != null);
        rowOf(findText(temps.getWindow().getDecorView(), "太原到石家庄石膏粉")).findViewById(R.id.ll_item).performClick();
        waitFor(temps::isFinishing);
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(temps).getResultIntent());
    }

    static void pickDate(Activity form, int row) {
        click(form, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /** The clickable row (a RecyclerView child) holding the view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
