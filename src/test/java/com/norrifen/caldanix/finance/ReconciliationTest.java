package com.norrifen.caldanix.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.qrpay.ui.activity.group.ArrayFragmentActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.InvoiceDetailActivity;
import com.norrifen.caldanix.activity.InvoiceListActivity;
import com.norrifen.caldanix.activity.ReconDetailActivity;
import com.norrifen.caldanix.activity.ReconciliationListActivity;
import com.norrifen.caldanix.activity.finance.FinanceListGroupActivity;
import com.norrifen.caldanix.activity.user_info.NewFinanceActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finance as carrier 测试物流甲: the overview sums the carrier's own
 * settlements (quantity jssl, amount yfje, paid ypje), statements and invoices change state on confirm and appeal.
 * Statements 7003 / 7002 / 7001 and invoices 7103 / 7102 / 7101 list newest first.
 */
public class ReconciliationTest extends AppTest {

    @Test
    public void overviewSumsTheSettlementsAndItsDetailListSplitsThem() {
        login(CARRIER, PASSWORD);
        NewFinanceActivity finance = launch(NewFinanceActivity.class);
        TextView toPay = finance.findViewById(R.id.tvToPayValue);
        waitFor(() -> toPay.getText().toString().contains("8985"));          // 4485 + 4500 due
        TextView paid = finance.findViewById(R.id.tvToPayedValue);
        assertEquals(true, paid.getText().toString().contains("4485"));

        click(finance, R.id.tvFinaceInfo);                                     // 11.3: 待结算 / 已结算
        FinanceListGroupActivity detail = next(finance, FinanceListGroupActivity.class);
        assertEquals("晋K20004", text(rowsOf(page(detail, 0), 1), 0, R.id.tv_car_num_value));
        assertEquals("30 4500.00 0.00", text(rowsOf(page(detail, 0), 1), 0, R.id.tv_jssl_value) + " "
                + text(rowsOf(page(detail, 0), 1), 0, R.id.tv_cash_value) + " " + text(rowsOf(page(detail, 0), 1), 0, R.id.tv_payed_value));
        assertEquals("晋K20003", text(rowsOf(page(detail, 1), 1), 0, R.id.tv_car_num_value));

        View unpaid = detail.getSupportFragmentManager().getFragments().get(0).getView();    // filter by keyword
        unpaid.findViewById(R.id.tv_filter_text).performClick();
        View filter = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.edt_input)).setText("晋K9");
        filter.findViewById(R.id.btn_next).performClick();
        rowsOf(unpaid.findViewById(R.id.rv), 0);
        assertEquals("晋K9", ((TextView) unpaid.findViewById(R.id.tv_filter_text)).getText().toString());
    }

    @Test
    public void paymentRecordsListTheAccountFlow() {                          // 11.8
        login("13900000071", PASSWORD);          // 测试物流辛, one withdrawal seeded
        NewFinanceActivity finance = launch(NewFinanceActivity.class);
        click(finance, R.id.tvMoneyInfo);
        ArrayFragmentActivity records = next(finance, ArrayFragmentActivity.class);
        ListView list = (ListView) ((android.view.ViewGroup) records.findViewById(R.id.fragment_container)).getChildAt(0);
        waitFor(() -> list.getAdapter().getCount() > 0 || latestToast() != null);
        assertEquals(null, latestToast());
        assertTrue(list.getAdapter().getItem(0).toString().contains("提现  200  余额 800"));
    }

    @Test
    public void carrierConfirmsAStatementFromTheList() {                      // 11.4
        login(CARRIER, PASSWORD);
        ReconciliationListActivity list = launch(ReconciliationListActivity.class);
        View row = rowsOf(list.findViewById(R.id.rv_temp_list), 3).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("待确认", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.findViewById(R.id.tv_confirm).performClick();
        answer(null, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "操作成功".equals(latestToast()));

        ReconciliationListActivity again = launch(ReconciliationListActivity.class);
        assertEquals("已确认", text(rowsOf(again.findViewById(R.id.rv_temp_list), 3), 2, R.id.tv_status));
    }

    @Test
    public void statementDetailRefusesABlankAppealAndSendsAWrittenOne() {    // 11.5
        login(CARRIER, PASSWORD);
        ReconciliationListActivity list = launch(ReconciliationListActivity.class);
        rowsOf(list.findViewById(R.id.rv_temp_list), 3).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_item).performClick();
        ReconDetailActivity detail = next(list, ReconDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_order_id);
        waitFor(() -> "DZ202502001".contentEquals(number.getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());

        click(detail, R.id.btn_cancel);
        answer(" ", DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "请填写反馈内容".equals(latestToast()));
        click(detail, R.id.btn_cancel);
        answer("运费少算一车", DialogInterface.BUTTON_POSITIVE);
        waitFor(detail::isFinishing);

        ReconDetailActivity again = launch(ReconDetailActivity.class, new Intent().setClassName(detail, ReconDetailActivity.class.getName()).putExtra("id", "7003"));
        TextView status = again.findViewById(R.id.tv_order_status);
        waitFor(() -> "已申诉".contentEquals(status.getText()));
        assertEquals(View.GONE, again.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void invoiceListConfirmsOneAndObjectsToAnother() {                 // 11.6
        login(CARRIER, PASSWORD);
        InvoiceListActivity list = launch(InvoiceListActivity.class);
        RecyclerView rv = rowsOf(list.findViewById(R.id.rv_temp_list), 3);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_confirm).performClick();
        answer(null, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "已确认".equals(text(rowsOf(rv, 3), 2, R.id.tv_status)));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        answer("税额不对", DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "有异议".equals(text(rowsOf(rv, 3), 0, R.id.tv_status)));
        assertTrue(View.VISIBLE != rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void aConfirmedInvoiceOffersNoSecondConfirm() {                   // 11.7
        login(CARRIER, PASSWORD);
        InvoiceDetailActivity detail = launch(InvoiceDetailActivity.class,
                new Intent().setClassName("com.norrifen.caldanix", InvoiceDetailActivity.class.getName()).putExtra("id", "7102"));
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "已确认".contentEquals(status.getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    private static View page(FinanceListGroupActivity group, int index) {
        return group.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.rv);
    }

    /** Types the text into the latest dialog's field (when given), then presses the button. */
    private static void answer(String text, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.et_fuyi)).setText(text);
        }
        dialog.getButton(button).performClick();
        waitFor(() -> true);
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
