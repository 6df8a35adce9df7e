package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import c.c.a.f.e_2;

import java.util.List;

/**
 * Static helper that opens a single-level text option picker and reports the chosen item.
 */
public class OptionPickers {
    // 文本选项 Picker
    public static <T extends c.e.b.a_2> void showOptionPicker(Context context, final List<T> options, String title, String selectStr, final OnOptionSelectListener<T> listener) {
        // A null or empty list opens no picker and never calls the listener.
        if (options == null || options.size() <= 0 ) {
            return;
        }
        // The first item is the default when selectStr is empty or matches no item.
        int defaultOptionIndex = 0;
        if (!TextUtils.isEmpty(selectStr)) {
            // The first exact match on display text wins, so with duplicate texts the earliest
            // index is chosen.
            for (int i = 0; i < options.size(); i++) {
                String pickerViewText = options.get(i).getPickerViewText();
                if (TextUtils.equals(selectStr, pickerViewText)) {
                    defaultOptionIndex = i;
                    break;
                }
            }
        }

        //选项选择器
        c.c.a.h.b_2 pvOption = new c.c.a.d.a_2(context, new e_2() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // Only the first-level index is used, and it points into the same list that
                    // was handed to the picker below.
                    T option = options.get(options1);
                    listener.onOptionSelected(option);
                }
            }
        }).I(title)
                .n(0xFF000000)
                .C(0xFF000000)
                .k(20)
                .w(defaultOptionIndex)
                .b();

        // Items are set after the builder has been given the default index.
        pvOption.G(options);
        //弹出选项选择器
        pvOption.x();
    }

    public interface OnOptionSelectListener<T> {
        void onOptionSelected(T option);
    }
}
