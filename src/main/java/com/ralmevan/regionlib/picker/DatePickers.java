/*
 * Wraps the Android-PickerView TimePickerBuilder to show a picker for a year and a month within a
 * range the caller gives. The chosen Date is passed to a small callback interface. showDemoPicker
 * holds a sample setup that uses many of the builder's options.
 */
package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class DatePickers {
    /**
     * Callback for showDatePicker; it is invoked from the picker's select callback with the chosen
     * Date.
     */
    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    // 显示日期选择控件
    public static void showDatePicker(Context context, Calendar startDate, Calendar endDate, String title, final DatePickers.OnDateSelectListener listener) {
        // The six setType flags map to year, month, day, hour, minute and second columns, so only
        // year and month appear, and setRangDate limits scrolling to startDate through endDate;
        // with a null listener the selection is dropped.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onDateSelected(date);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
          .setRangDate(startDate, endDate)
          .setTitleText(title)
          .build()
          .show();
    }

    private void showDemoPicker(Context context) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last month of their years.
        startDate.set(2013,0,1);
        endDate.set(2020,11,31);
        // All six columns are enabled and labelled in the same order as setType, and selectedDate
        // starts the wheels at the current time.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("Cancel")
                .setSubmitText("Sure")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("Title")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(0xFF0000FF)
                .setTitleBgColor(0xFF666666)
                .setBgColor(0xFF333333)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }
}
