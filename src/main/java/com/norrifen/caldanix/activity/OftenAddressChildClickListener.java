/*
 * Handles the delete and edit buttons inside each contact row. Delete asks for confirmation and
 * passes the row position to DeleteConfirmListener, which calls back into the activity to delete.
 * Edit opens AddOftenAddressActivity prefilled with the row's xm, tel and id, then closes this
 * list.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

class OftenAddressChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final OftenAddressActivity activity;
    /**
     * The same list object the adapter shows. It is raw-typed, so each read is cast to GoodsBean.
     */
    final List list;

    OftenAddressChildClickListener(final OftenAddressActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The dialog keeps only the position; the row itself is read from the list when
                // the positive button is pressed.
                new AlertDialog.Builder(activity).setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u8054\u7cfb\u4eba\u5417\uff1f")
                        .setPositiveButton("\u786e\u5b9a", new DeleteConfirmListener(this, position))
                        .setNegativeButton("\u53d6\u6d88", new DismissDialogListener(this)).show();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(activity, AddOftenAddressActivity.class);
                intent.putExtra("name", ((GoodsBean) list.get(position)).xm);
                intent.putExtra("phone", ((GoodsBean) list.get(position)).tel);
                intent.putExtra("id", ((GoodsBean) list.get(position)).id);
                intent.putExtra("type", activity.type);
                intent.putExtra("main", "edit");
                activity.startActivity(intent);
                // This list instance is finished instead of being kept behind the editor.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
