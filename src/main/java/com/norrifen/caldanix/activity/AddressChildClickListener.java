/*
 * Turns taps inside an address row into actions. Tapping the row body hands the tapped address
 * back to the calling screen and closes the list. Tapping delete opens a confirmation dialog whose
 * buttons are wired to the delete and cancel listeners, and both of those reach the activity and
 * the list through this object.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;

import java.io.Serializable;
import java.util.List;

class AddressChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final OftenAddressListActivity activity;
    final List list;

    AddressChildClickListener(final OftenAddressListActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
            //列表项
            case R.id.ll_item:
                Intent intent = new Intent();
                // The tapped element is cast to Serializable, so it must be one or a
                // ClassCastException is thrown. The -1 below is Activity.RESULT_OK, so the caller
                // gets a success result with the address under the "data" extra.
                intent.putExtra("data", ((Serializable) list.get(position)));
                activity.setResult(-1, intent);
                activity.finish();
                break;
            //删除
            case R.id.tv_delete:
                new AlertDialog.Builder(activity)
                        .setMessage("确定删除该地址吗？")
                        .setPositiveButton("确定", new AddressDeleteListener(this, position))
                        .setNegativeButton("取消", new AddressDismissListener(this)).show();
                break;
        }
    }
}
