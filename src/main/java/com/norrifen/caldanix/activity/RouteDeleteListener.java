/*
 * Confirm button of the route delete dialog. It closes the dialog, then asks the route activity to
 * delete the route at the position captured when the dialog opened, found through the child-click
 * listener.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.GoodsBean;

class RouteDeleteListener implements DialogInterface.OnClickListener {
    final RouteChildClickListener childListener;
    final int position;

    RouteDeleteListener(final RouteChildClickListener childListener, final int position) {
        this.childListener = childListener;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        childListener.activity.deleteRoute(((GoodsBean) childListener.list.get(position)).id);
    }
}
