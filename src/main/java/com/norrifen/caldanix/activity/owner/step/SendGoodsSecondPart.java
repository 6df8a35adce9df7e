package com.norrifen.caldanix.activity.owner.step;

import android.app.Activity;

/** The second of the three parts of the deprecated goods form (SendMessageTwoActivity). */
public class SendGoodsSecondPart extends SendGoodsPart {

    public SendGoodsSecondPart(Activity activity) {
        super(activity);
    }
}
