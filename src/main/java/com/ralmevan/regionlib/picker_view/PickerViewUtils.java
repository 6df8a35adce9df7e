/*
 * Shows a single-column options picker for any list of IPickerViewData items, with an item
 * preselected by matching its display text. When the user confirms, the chosen item is handed to a
 * typed callback. Nothing is shown when the list is null or empty.
 */
package com.ralmevan.regionlib.picker_view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PickerViewUtils {

    /**
     * The type parameter matches the list element type, so the callback gets the original item
     * rather than its text or index.
     */
    public interface ClickCallback<T> {
        void clickCallback(T t);
    }

    /**
     * 弹出选择器
     *
     * @param context     上下文
     * @param itemList    选择项
     * @param title       标题（可为null）
     * @param selectStr   选中项（可为null）
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPickerView(Context context,
                                                                  final List<T> itemList,
                                                                  String title,
                                                                  final String selectStr,
                                                                  final ClickCallback<T> callback) {
        // A null or empty list returns without building a picker, so the callback is never called.
        if (itemList != null && itemList.size() > 0) {
            // Defaults to the first item when selectStr is null, empty or matches no item.
            int selectPosition = 0;
            if (!TextUtils.isEmpty(selectStr)) {
                for (int j = 0; j < itemList.size(); j++) {
                    String pickerViewText = itemList.get(j).getPickerViewText();
                    // The first item whose text equals selectStr wins; for items "A", "B", "B" and
                    // selectStr "B", selectPosition becomes 1.
                    if (TextUtils.equals(selectStr, pickerViewText)) {
                        selectPosition = j;
                        break;
                    }
                }
            }
            //条件选择器
            OptionsPickerView pvOptionsSchools = new OptionsPickerBuilder(context,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int optinos2, int options3, View v) {
                            if (callback != null) {
                                // Only options1 is used because setPicker is given a single list,
                                // so it is the index into itemList.
                                callback.clickCallback(itemList.get(options1));
                            }
                        }
                    }).setTitleText(title)//标题
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setSelectOptions(selectPosition) //设置选择的项
                    .build();
            // The data is attached after build; the preselected index set above then applies to
            // this list.
            pvOptionsSchools.setPicker(itemList);
            pvOptionsSchools.show();
        }
    }
}
