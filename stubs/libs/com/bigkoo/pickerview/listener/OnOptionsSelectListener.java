// Stand-in for Android-PickerView 4 (not served here): told the indexes chosen on the three wheels
// of an OptionsPickerView when its submit button is pressed (0 for a wheel not shown); v is that
// button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
