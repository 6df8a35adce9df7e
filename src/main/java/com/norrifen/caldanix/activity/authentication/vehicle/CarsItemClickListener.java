/*
 * Routes taps on a vehicle row's child views to the owning activity: view details, open the
 * editor, or confirm before deleting. Positions index into the list the adapter shows, and the
 * activity's edit mode decides whether a plain row tap does anything.
 */
package com.norrifen.caldanix.activity.authentication.vehicle;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

class CarsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CarsManageActivity activity;
    /**
     * This is the same list object handed to the adapter in setupAdapter, so an adapter position
     * maps straight to its GoodsBean.
     */
    final List list;


    CarsItemClickListener(final CarsManageActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            // A row tap opens the read-only "info" view only outside edit mode; in edit mode only
            // the edit and delete buttons act.
            case R.id.ll_item:
                // 查看车辆
                if (!activity.editMode) {
                    String trailerPlate = activity.getTrailerPlate();
                    activity.openCarAuthentication(((GoodsBean) list.get(position)).id, "info", trailerPlate);
                }
                break;
            case R.id.tv_edit:
                //编辑车辆
                activity.openCarAuthentication(((GoodsBean) list.get(position)).id, "edit", activity.getTrailerPlate());
                // This edit-mode screen closes after launching the editor, so going back from the
                // editor skips it.
                activity.finish();
                break;
            case R.id.tv_delete:
                //删除车辆
                new AlertDialog.Builder(activity)
                        .setMessage("确定删除该车辆吗？")
                        .setPositiveButton("确定", new ConfirmDeleteListener(this, position))
                        .setNegativeButton("取消", new CancelDeleteListener(this))
                        .show();
                break;
            default:
                break;
        }

    }


}
