// Stand-in for CitySelect (not served here): the select view of the transfer-payee screen — the
// same searchable list as CitySelectView, over payees instead of cities.
package com.cretin.tools.cityselect.view;

import android.content.Context;
import android.util.AttributeSet;

public class TransferUserSelectView extends CitySelectView {

    public TransferUserSelectView(Context context) {
        super(context);
    }

    public TransferUserSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
