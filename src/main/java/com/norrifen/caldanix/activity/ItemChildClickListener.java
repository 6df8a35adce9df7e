/*
 * Routes clicks on child views of an invoice row to actions. A row tap opens InvoiceDetailActivity
 * with the row's id. The cancel control opens a text dialog whose submit goes through
 * FuyiSubmitClickListener. The confirm control opens a yes/no dialog handled by
 * ConfirmClickListener. The list is the same object given to the adapter, and every handler reads
 * its row from it by the clicked position.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ReconciliationBean;

import java.util.List;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final InvoiceListActivity activity;
    final List list;

    ItemChildClickListener(final InvoiceListActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                Intent toBillingPage = new Intent(activity, InvoiceDetailActivity.class);
                toBillingPage.putExtra("id", ((ReconciliationBean) list.get(position)).id);
                activity.startActivity(toBillingPage);
                break;
            case R.id.tv_cancel:

                // The EditText is looked up in the inflated layout before the dialog is built, so
                // the submit listener can read its text when clicked.
                View layout = View.inflate(activity, R.layout.dialog_save_fuyi, null);
                final EditText et_fuyi = layout.findViewById(R.id.et_fuyi);
                new AlertDialog.Builder(activity)
                        .setView(layout)
                        .setPositiveButton("提交", new FuyiSubmitClickListener(this, et_fuyi, position))
                        .setNegativeButton("取消", new DismissClickListener(this))
                        .show();
                break;
            case R.id.tv_confirm:

                new AlertDialog.Builder(activity)
                        .setMessage("是否执行确认操作？")
                        .setPositiveButton("确定", new ConfirmClickListener(this, position))
                        .setNegativeButton("取消", new CancelClickListener(this))
                        .show();
                break;
        }
    }
}
