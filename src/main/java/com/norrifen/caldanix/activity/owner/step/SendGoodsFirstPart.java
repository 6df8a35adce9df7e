package com.norrifen.caldanix.activity.owner.step;

import android.app.Activity;

/** The first of the three parts of the deprecated goods form (SendMessageTwoActivity). */
public class SendGoodsFirstPart extends SendGoodsPart {

    public SendGoodsFirstPart(Activity activity) {
        super(activity);
    }
}
