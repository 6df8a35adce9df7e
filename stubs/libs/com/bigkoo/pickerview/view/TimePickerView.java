// Stand-in for Android-PickerView 4 (not served here): a date/time picker with one wheel for each
// field the type shows (year, month, day, hour, minute, second), kept within the range; submit
// reports the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    /** The chosen value of each field (month 0-based); fields without a wheel keep the initial date's. */
    private final int[] values = new int[6];
    /** Lowest value each wheel offers now; a wheel's index is value - min. */
    private final int[] mins = new int[6];
    private final int[] maxs = new int[6];
    private final Wheel[] wheels = new Wheel[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            mins[i] = -1;
            if (i < options.type.length && options.type[i]) {
                final int field = i;
                wheels[i] = addWheel(options.centerLabel ? options.labels[i] : null);
                wheels[i].setOnValueChangedListener((picker, oldIndex, newIndex) -> {
                    values[field] = mins[field] + newIndex;
                    refresh();
                });
            }
        }
        refresh();
    }

    /**
     * Sets each field's range from the fields above it (the start or end date bounds a field only
     * while all fields above equal theirs), clamps the value into it and updates the wheels whose
     * range or value changed.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int max = atEnd ? end.get(FIELDS[i]) : highest(i);
            max = Math.max(min, max);
            int value = Math.max(min, Math.min(max, values[i]));
            boolean changed = min != mins[i] || max != maxs[i] || value != values[i];
            values[i] = value;
            mins[i] = min;
            maxs[i] = max;
            atStart = atStart && value == start.get(FIELDS[i]);
            atEnd = atEnd && value == end.get(FIELDS[i]);
            if (wheels[i] != null && changed) {
                String[] items = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    int shown = i == 1 ? v + 1 : v;
                    String text = i == 0 ? String.valueOf(shown) : String.format(Locale.US, "%02d", shown);
                    items[v - min] = options.centerLabel ? text : text + options.labels[i];
                }
                wheels[i].setItems(items, value - min);
            }
        }
    }

    private int highest(int field) {
        switch (field) {
            case 1:
                return 11;
            case 2:
                return calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void returnData(View submitView) {
        if (options.timeSelectListener != null) {
            Calendar chosen = calendar(values[0], values[1], values[2], values[3], values[4], values[5]);
            options.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
        }
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
