package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ReconciliationBean;

import java.util.List;

/**
 * Handles taps on child views of a statement row: open the details, confirm, or appeal.
 */
class ReconciliationItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final ReconciliationListActivity activity;
    /**
     * This is the same list object the adapter shows, so positions from the adapter index into it
     * directly.
     */
    final List list;

    ReconciliationItemChildClickListener(ReconciliationListActivity reconciliationListActivity, List list) {
        this.activity = reconciliationListActivity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                Intent intent = new Intent(activity, ReconDetailActivity.class);
                // The detail screen receives the statement id under the extra key "id".
                intent.putExtra("id", ((ReconciliationBean) this.list.get(position)).id);
                activity.startActivity(intent);
                break;
            case R.id.tv_confirm:
                // Asks before confirming, and shows the statement number so the user can check
                // which one is affected.
                new AlertDialog.Builder(activity)
                        .setMessage("是否对编号为 " + ((ReconciliationBean) this.list.get(position)).dzdh + " 的对账单执行确认操作？")
                        .setPositiveButton("确定", new ConfirmReconciliationListener(this, position))
                        .setNegativeButton("取消", new CancelConfirmListener(this))
                        .show();
                break;
            case R.id.tv_cancel:
                // A new input view is inflated for each dialog, so no appeal text carries over
                // from an earlier one.
                View dialoginflate = View.inflate(activity, R.layout.dialog_save_fuyi, null);
                EditText appealEt = dialoginflate.findViewById(R.id.et_fuyi);
                new AlertDialog.Builder(activity)
                        .setView(dialoginflate)
                        .setPositiveButton("提交", new SubmitAppealListener(this, appealEt, position))
                        .setNegativeButton("取消", new CancelAppealListener(this))
                        .show();
                break;
            default:
                break;
        }
    }
}
