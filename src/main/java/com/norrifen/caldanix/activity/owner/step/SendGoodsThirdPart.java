package com.norrifen.caldanix.activity.owner.step;

import android.app.Activity;

/** The third of the three parts of the deprecated goods form (SendMessageTwoActivity). */
public class SendGoodsThirdPart extends SendGoodsPart {

    public SendGoodsThirdPart(Activity activity) {
        super(activity);
    }
}
