package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.view.View;

import c.c.a.f.g_2;

import java.util.Calendar;
import java.util.Date;

/**
 * Static helpers that open pickers for a year and month or for a full date and time; each call
 * builds a new picker.
 */
public class DatePickers {
    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    // 显示日期选择控件
    public static void showDatePicker(Context context, Calendar startDate, Calendar endDate, String title, final DatePickers.OnDateSelectListener listener) {
        // The selected Date is passed on only when a listener was given; with a null listener the
        // picker still opens and the choice is dropped.
        new c.c.a.d.b_2(context, new g_2() {
            @Override
            public void a(Date date, View v) {
                // The listener is optional, so a null check comes before every call.
                if (listener != null) {
                    listener.onDateSelected(date);
                }
            }
        }).J(new boolean[]{true, true, false, false, false, false})
          .x(null, endDate)
          .I(title)
          .b()
          .x();
    }

    /**
     * Demo of the full builder chain with all six fields on and a fixed start and end range; it is
     * private and nothing here calls it.
     */
    private void showDemoPicker(Context context) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 here is January and 11 below is December, giving a
        // range from the first day of 2013 to the last day of 2020.
        startDate.set(2013,0,1);
        endDate.set(2020,11,31);
        new c.c.a.d.b_2(context, new g_2() {
            @Override
            public void a(Date date, View v) {
            }
        })
                .J(new boolean[]{true, true, true, true, true, true})
                .j("Cancel")
                .A("Sure")
                .k(18)
                .H(20)
                .I("Title")
                .v(false)
                .e(true)
                .G(0xFF000000)
                .z(0xFF0000FF)
                .i(0xFF0000FF)
                .F(0xFF666666)
                .h(0xFF333333)
                .l(selectedDate)
                .x(startDate, endDate)
                .r("年", "月", "日", "时", "分", "秒")
                .d(false)
                .f(true)
                .b();
    }
}
