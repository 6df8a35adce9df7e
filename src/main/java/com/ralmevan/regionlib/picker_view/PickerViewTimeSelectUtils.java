/*
 * Shows a picker dialog with only year and month wheels, limited to a given date range, and passes
 * the chosen Date to a caller-supplied callback. Each call to openTimePickerTwo builds and shows a
 * new picker. The builder chain in demo shows the same builder's wider set of options, including
 * all six columns, labels, colours and dialog style.
 */
package com.ralmevan.regionlib.picker_view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class PickerViewTimeSelectUtils {

    /**
     * 弹出时间范围选择器
     *
     * @param context      上下文
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @param title        标题
     * @param clickCallback 回调
     */
    public static void openTimePickerTwo(Context context, Calendar startDate,
                                         Calendar endDate, String title, final ClickCallback clickCallback) {
        // The six booleans passed to setType switch the columns on or off in the order year,
        // month, day, hour, minute, second, matching the label order used in demo, so here only
        // year and month can be scrolled.
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A null callback is allowed: the picker still opens and closes, but the selection
                // is dropped.
                if (clickCallback != null) {
                    clickCallback.clickCallback(date);
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleText(title)
                .build();
        // The picker is shown straight after build, so no reference to it is kept and it cannot be
        // closed or reconfigured from outside.
        pvCustomTime.show();
    }


    private void demo(Context context) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2013, 0, 1) is 1 January 2013 and (2020, 11, 31) is
        // 31 December 2020.
        startDate.set(2013, 0, 1);
        endDate.set(2020, 11, 31);

        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setCancelText("Cancel")//取消按钮文字
                .setSubmitText("Sure")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("Title")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFF666666)//标题背景颜色 Night mode
                .setBgColor(0xFF333333)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
    }

    /**
     * Receives the Date picked in openTimePickerTwo and is called once per confirmed selection.
     */
    public interface ClickCallback {
        void clickCallback(Date date);
    }
}
