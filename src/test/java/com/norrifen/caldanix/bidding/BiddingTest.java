package com.norrifen.caldanix.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.bidding.BiddingBuildingBlocksDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingListGroupActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.adapter.bidding.BiddingOrderTwoAdapter;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsTwoEntity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bidding (jobs 9.1-9.3): the hall lists open bidding orders, a carrier quotes on the generic
 * detail and on a per-material detail, and the stand-in keeps the bids and refuses bad ones.
 */
public class BiddingTest extends AppTest {

    /** Opens the hall row of the goods order with that id and returns the detail screen it started. */
    private static <T extends Activity> T openFromHall(String goodsId, Class<T> detail) {
        BiddingListGroupActivity hall = launch(BiddingListGroupActivity.class);
        RecyclerView rv = hall.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        BiddingOrderTwoAdapter adapter = (BiddingOrderTwoAdapter) rv.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BiddingGoodsTwoEntity e = adapter.getItem(i);
            if (goodsId.equals(e.id)) {
                row = i;
            }
        }
        assertTrue("goods " + goodsId + " not in the hall", row >= 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(hall, detail);
    }

    @Test
    public void carrierQuotesOnAGenericBiddingOrder() {
        login(CARRIER, PASSWORD);
        BiddingOrderDetailActivity detail = openFromHall("2002", BiddingOrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "待竞价".contentEquals(status.getText()) && detail.btnBottom.getVisibility() == View.VISIBLE);

        detail.btnBottom.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("200");     // the owner asks 150
        ((EditText) dialog.findViewById(R.id.et_my_car_num)).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("填报单价必须等于或小于货主发布的单价！", latestToast());

        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请填写报价金额！", latestToast());

        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("140");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals("竞价填报成功", latestToast());

        BiddingOrderDetailActivity again = launch(BiddingOrderDetailActivity.class,
                new Intent().setClass(detail, BiddingOrderDetailActivity.class).putExtra("id", "2002"));
        TextView myPrice = again.findViewById(R.id.tv_my_price);
        waitFor(() -> myPrice.getText().toString().startsWith("140"));
        assertEquals("待筛选", ((TextView) again.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void perMaterialQuoteIsKeptAndAPriceAboveTheOwnersIsRefused() {
        login(DRIVER, PASSWORD);
        BiddingBuildingBlocksDetailActivity detail = openFromHall("2004", BiddingBuildingBlocksDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "待竞价".contentEquals(status.getText()));

        detail.findViewById(R.id.btn_bottom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("75");      // the owner asks 60
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(() -> "报价不得高于货主发布的单价".equals(latestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("55");
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(() -> "待筛选".contentEquals(status.getText()));
        assertEquals("55元/方", ((TextView) detail.findViewById(R.id.tv_my_price)).getText().toString());
    }

    @Test
    public void closedBiddingGoesToTheWinnerAndStaysOutOfTheOpenTab() {
        login(CARRIER, PASSWORD);
        BiddingListGroupActivity hall = launch(BiddingListGroupActivity.class);
        RecyclerView open = hall.findViewById(R.id.rv);
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
        for (int i = 0; i < open.getAdapter().getItemCount(); i++) {
            assertTrue(!"2005".equals(((BiddingOrderTwoAdapter) open.getAdapter()).getItem(i).id));
        }
        ((androidx.viewpager.widget.ViewPager) hall.findViewById(R.id.vp_order)).setCurrentItem(1);
        RecyclerView won = hall.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        waitFor(() -> won.getAdapter() != null && won.getAdapter().getItemCount() == 1);
        BiddingGoodsTwoEntity row = ((BiddingOrderTwoAdapter) won.getAdapter()).getItem(0);
        assertEquals("2005", row.id);
        assertEquals("已中标", row.jJZT);
    }
}
