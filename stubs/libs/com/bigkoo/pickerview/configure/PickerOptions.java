// Stand-in for Android-PickerView 4 (not served here): the settings a builder collects and a
// picker view reads when it is built.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Which of year, month, day, hour, minute, second a time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /** true: each label stands once beside its wheel; false: every item of the wheel carries it. */
    public boolean centerLabel = true;

    public int option1;

    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /** Text sizes in sp. */
    public int titleSize = 18;
    public int contentTextSize = 18;

    public boolean cyclic;
    public boolean outSideCancelable = true;
    /** true: shown as a centred dialog; false: as a sheet along the bottom of the screen. */
    public boolean isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
