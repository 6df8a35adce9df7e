// Stand-in for Android-PickerView 4 (not served here): the dialog shared by the pickers — a bar
// with cancel, title and submit above a row of wheels (NumberPickers). Submit hands the choice to
// the subclass, then closes the dialog; cancel only closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Dialog dialog;
    private final LinearLayout wheelRow;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = barText(options.cancelText, options.cancelColor, 16);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.submitText, options.submitColor, 16);
        submit.setOnClickListener(v -> {
            returnData(v);
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.setBackgroundColor(options.bgColor);

        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    /** Called with the submit button when it is pressed. */
    protected abstract void returnData(View submitView);

    /** Adds a wheel to the row; a non-empty label is shown beside it. */
    protected Wheel addWheel(String label) {
        Wheel wheel = new Wheel(options);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && label.length() > 0) {
            TextView text = new TextView(options.context);
            text.setText(label);
            text.setTextColor(options.textColorCenter);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            wheelRow.addView(text);
        }
        return wheel;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (!options.isDialog) {
            window.setBackgroundDrawable(new ColorDrawable(options.bgColor));
            window.setGravity(Gravity.BOTTOM);
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView barText(String text, int color, int sp) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = dp(options.context, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * One wheel: a NumberPicker over a list of texts, with lines in the divider colour around the
     * selected row. Text colour and size follow the options where the platform lets a NumberPicker
     * set them (API 29 and later).
     */
    protected static class Wheel extends NumberPicker {

        private final Paint dividerPaint = new Paint();
        private final boolean cyclic;

        Wheel(PickerOptions options) {
            super(options.context);
            cyclic = options.cyclic;
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            dividerPaint.setColor(options.dividerColor);
            dividerPaint.setStrokeWidth(Math.max(1, dp(options.context, 1)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextColor(options.textColorCenter);
                setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                        options.context.getResources().getDisplayMetrics()));
                setSelectionDividerHeight(0);
            }
        }

        /** Shows the texts with the given index selected; a wheel with no texts is hidden. */
        void setItems(String[] items, int selected) {
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(Math.max(items.length - 1, 0));
            setDisplayedValues(items.length > 0 ? items : new String[]{""});
            setValue(Math.max(0, Math.min(selected, items.length - 1)));
            setWrapSelectorWheel(cyclic);
            setVisibility(items.length > 0 ? VISIBLE : GONE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A NumberPicker shows three rows; the middle one is the selection.
            float row = getHeight() / 3f;
            canvas.drawLine(0, row, getWidth(), row, dividerPaint);
            canvas.drawLine(0, 2 * row, getWidth(), 2 * row, dividerPaint);
        }
    }
}
