/*
 * Closes the delete confirmation dialog and deletes the contact at the row position stored when
 * the dialog was built.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.GoodsBean;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final OftenAddressChildClickListener childClickListener;
    final int position;

    DeleteConfirmListener(final OftenAddressChildClickListener childClickListener, final int position) {
        this.childClickListener = childClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The row is looked up only when the button is pressed, in the list the child-click
        // listener holds, and its id goes to the activity's delete request.
        childClickListener.activity.deleteAddress(((GoodsBean) childClickListener.list.get(position)).id);
    }
}
