package com.norrifen.caldanix.activity.owner.step;

import android.app.Activity;
import android.content.Intent;

import com.norrifen.caldanix.bean.request.SendMessageTwoRequestEntity;

/**
 * One part of the deprecated three-part goods form (SendMessageTwoActivity): it belongs to the
 * hosting screen and writes into the request that the three parts share. The parts' own sections
 * of the form are not in the project, so a part has no views to set up and owns no request code;
 * it only holds its screen and the request until released.
 */
public abstract class SendGoodsPart {

    protected Activity activity;

    protected SendMessageTwoRequestEntity request;

    protected SendGoodsPart(Activity activity) {
        this.activity = activity;
    }

    /** Sets up the part's section of the form; the parts have none of their own. */
    public void init() {
    }

    public void bindRequest(SendMessageTwoRequestEntity request) {
        this.request = request;
    }

    /** Offered every result of the hosting screen; a part ignores codes it does not own (all). */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the screen and the request, so a released part keeps neither alive. */
    public void release() {
        activity = null;
        request = null;
    }
}
