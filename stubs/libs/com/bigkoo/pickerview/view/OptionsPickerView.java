// Stand-in for Android-PickerView 4 (not served here): up to three wheels of options, either
// linked (the second and third lists depend on the choice above) or independent; submit reports
// the chosen indexes to the OnOptionsSelectListener. An item shows getPickerViewText() when it is
// an IPickerViewData, else its toString().
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel[] wheels = new Wheel[3];
    private final int[] selected = new int[3];
    private boolean linked;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private List<T> nOptions2Items;
    private List<T> nOptions3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = addWheel(null);
            wheels[i].setOnValueChangedListener((picker, oldIndex, newIndex) -> {
                selected[level] = newIndex;
                if (linked) {
                    // A new choice above starts the wheels below at their first item.
                    for (int below = level + 1; below < 3; below++) {
                        selected[below] = 0;
                    }
                    refresh();
                }
            });
        }
    }

    /** One wheel of options. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked wheels: options2Items.get(i) belongs to options1Items.get(i), and so on down. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    /** Independent wheels; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        this.options1Items = options1Items;
        nOptions2Items = options2Items;
        nOptions3Items = options3Items;
        refresh();
    }

    private void refresh() {
        List<?> level1 = options1Items;
        setLevel(0, level1);
        List<?> level2 = linked ? at(options2Items, selected[0]) : nOptions2Items;
        setLevel(1, level2);
        List<?> level3 = linked ? at(at(options3Items, selected[0]), selected[1]) : nOptions3Items;
        setLevel(2, level3);
    }

    private void setLevel(int level, List<?> items) {
        int size = items == null ? 0 : items.size();
        selected[level] = Math.max(0, Math.min(selected[level], size - 1));
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheels[level].setItems(texts, selected[level]);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    @Override
    protected void returnData(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], submitView);
        }
    }
}
