/*
 * Shows a one-column Android-PickerView options picker over a list of IPickerViewData items. It
 * preselects the item whose display text matches a given string and returns the chosen item object
 * to a typed callback.
 */
package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionPickers {
    // 文本选项 Picker
    public static <T extends IPickerViewData> void showOptionPicker(Context context, final List<T> options, String title, String selectStr, final OnOptionSelectListener<T> listener) {
        // A null or empty list shows nothing, and the listener is never called.
        if (options == null || options.size() <= 0 ) {
            return;
        }
        // The index stays 0 when selectStr is empty or matches nothing, and the first match wins;
        // for example, texts A, B, B with selectStr B give 1.
        int defaultOptionIndex = 0;
        if (!TextUtils.isEmpty(selectStr)) {
            for (int i = 0; i < options.size(); i++) {
                String pickerViewText = options.get(i).getPickerViewText();
                if (TextUtils.equals(selectStr, pickerViewText)) {
                    defaultOptionIndex = i;
                    break;
                }
            }
        }

        //选项选择器
        OptionsPickerView pvOption = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // Only the first-level index is used because setPicker below supplies one
                    // list, so it maps straight back into options.
                    T option = options.get(options1);
                    listener.onOptionSelected(option);
                }
            }
        }).setTitleText(title)
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .setSelectOptions(defaultOptionIndex)
                .build();

        // Data is attached after build(); setSelectOptions above places the wheel at
        // defaultOptionIndex.
        pvOption.setPicker(options);
        //弹出选项选择器
        pvOption.show();
    }

    public interface OnOptionSelectListener<T> {
        void onOptionSelected(T option);
    }
}
