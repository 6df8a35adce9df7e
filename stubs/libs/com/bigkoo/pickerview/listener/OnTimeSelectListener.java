// Stand-in for Android-PickerView 4 (not served here): told the date chosen in a TimePickerView
// when its submit button is pressed; v is that button.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
