package com.norrifen.caldanix.finance;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.InvoiceDetailActivity;
import com.norrifen.caldanix.activity.ReconciliationListActivity;
import com.norrifen.caldanix.activity.user_info.NewFinanceActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finance (jobs 11.1, 11.7): the overview sums the settlements the stand-in holds, and a confirmed
 * invoice can't be confirmed twice.
 */
public class ReconciliationTest extends AppTest {

    @Test
    public void overviewSumsTheSettlements() {
        login(CARRIER, PASSWORD);
        NewFinanceActivity finance = launch(NewFinanceActivity.class);
        TextView toPay = finance.findViewById(R.id.tvToPayValue);
        waitFor(() -> toPay.getText().toString().contains("8985"));          // 4485 + 4500 due
        TextView paid = finance.findViewById(R.id.tvToPayedValue);
        assertEquals(true, paid.getText().toString().contains("4485"));
    }

    @Test
    public void aConfirmedInvoiceOffersNoSecondConfirm() {
        login(CARRIER, PASSWORD);
        InvoiceDetailActivity detail = launch(InvoiceDetailActivity.class,
                new Intent().setClassName("com.norrifen.caldanix", InvoiceDetailActivity.class.getName()).putExtra("id", "7102"));
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "已确认".contentEquals(status.getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }
}
