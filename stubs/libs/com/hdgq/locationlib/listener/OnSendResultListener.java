// Stand-in for the national freight-platform location SDK (com.hdgq.locationlib, not served here):
// the answer to send, pause and restart; a failure also names the waybills it concerns.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list);
}
