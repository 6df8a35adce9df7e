/*
 * Cancel button of the route delete dialog; it only closes the dialog, so nothing is deleted.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

class RouteDismissListener implements DialogInterface.OnClickListener {
    final RouteChildClickListener childListener;

    RouteDismissListener(final RouteChildClickListener childListener) {
        this.childListener = childListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
