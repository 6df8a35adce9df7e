/*
 * Confirm button of the address delete dialog. It closes the dialog, then asks the list activity
 * to delete the address at the position captured when the dialog was built, looking both up
 * through the child-click listener.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.GoodsBean;

class AddressDeleteListener implements DialogInterface.OnClickListener {
    final AddressChildClickListener childListener;
    final int position;

    AddressDeleteListener(final AddressChildClickListener childListener, final int position) {
        this.childListener = childListener;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        childListener.activity.deleteAddress(((GoodsBean) childListener.list.get(position)).id);
    }
}
