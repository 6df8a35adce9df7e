/*
 * Provides a reusable centered dialog with a title, two buttons and an empty frame that the caller
 * fills through setContent. The fluent setters change the title and button labels on the inflated
 * views. Each button click goes to one FrameClickListener along with the frame view, so the caller
 * can read inputs from its own content. With no listener set, either button just dismisses.
 * Dismissing clears the listener, so a reused dialog needs setFrameListener again.
 */
package com.norrifen.caldanix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.display.ScreenUtils;
import com.norrifen.caldanix.R;

/**
 * 两个按钮的弹框
 */
public class TwoButtonFrameDialog extends Dialog implements View.OnClickListener {

    /**
     * The listener receives both button clicks and is set to null on dismiss.
     */
    private FrameClickListener callback;

    public TwoButtonFrameDialog(Context context) {
        this(context, 0);
    }

    public TwoButtonFrameDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_two_btn_group);
        initWindow();
        bindClickListeners();
    }

    private void bindClickListeners() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void initWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (dm.widthPixels / 10) * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Called from dismiss. It drops only the listener; the content and labels stay in the views.
     */
    public void clear() {
        callback = null;
    }

    public TextView getCancelButton() {
        try {
            TextView tv = (TextView) findViewById(R.id.dialog_hint_two_btn_templet_cancel);
            return tv;
        } catch (Exception e) {
        }
        return null;
    }

    public TextView getConfirmButton() {
        try {
            TextView tv = findViewById(R.id.dialog_hint_two_btn_templet_confirm);
            return tv;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clear();
    }

    /**
     * 标题视图
     * @return
     */
    public TextView getTitleView() {
        try {
            TextView tv = (TextView) findViewById(R.id.dialog_hint_two_btn_templet_title);
            return tv;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按钮标题
     * @param leftTextRes
     * @param rightTextRes
     * @return
     */
    public TwoButtonFrameDialog setButtonTextRes(int leftTextRes, int rightTextRes) {
        setLeftButtonTextRes(leftTextRes);
        setRightButtonTextRes(rightTextRes);
        return this;
    }

    /**
     * 按钮标题
     * @param leftText
     * @param rightText
     * @return
     */
    public TwoButtonFrameDialog setButtonTexts(String leftText, String rightText) {
        setLeftButtonText(leftText);
        setRightButtonText(rightText);
        return this;
    }

    public TwoButtonFrameDialog setLeftButtonText(String leftText) {
        TextView left = getCancelButton();
        if (left != null) {
            left.setText(leftText);
        }
        return this;
    }

    /**
     * 按钮标题
     * @param leftTextRes
     * @return
     */
    public TwoButtonFrameDialog setLeftButtonTextRes(int leftTextRes) {
        TextView left = getCancelButton();
        if (left != null) {
            left.setText(leftTextRes);
        }
        return this;
    }

    public TwoButtonFrameDialog setFrameListener(FrameClickListener clickCallback) {
        this.callback = clickCallback;
        return this;
    }

    public TwoButtonFrameDialog setRightButtonText(String rightText) {
        TextView right = getConfirmButton();
        if (right != null) {
            right.setText(rightText);
        }
        return this;
    }

    /**
     * 按钮标题
     * @param rightTextRes
     * @return
     */
    public TwoButtonFrameDialog setRightButtonTextRes(int rightTextRes) {
        TextView right = getConfirmButton();
        if (right != null) {
            right.setText(rightTextRes);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.dialog_hint_two_btn_templet_confirm:
                // With a listener, confirm reports which = 1 together with the frame and leaves
                // the dialog open, so the listener must call dismiss itself.
                if (callback != null) {
                    callback.onFrameButtonClick(this, findViewById(R.id.frameLayout), 1);
                } else {
                    // Without a listener, both buttons fall back to closing the dialog.
                    dismiss();
                }
                break;
            //取消
            case R.id.dialog_hint_two_btn_templet_cancel:
                if (callback != null) {
                    // Cancel reports which = 2 with the same frame view.
                    callback.onFrameButtonClick(this, findViewById(R.id.frameLayout), 2);
                } else {
                    dismiss();
                }
                break;
        }
    }

    public TwoButtonFrameDialog setTitle(String titleText) {
        TextView tv = getTitleView();
        if (tv != null){
            tv.setText(titleText);
        }
        return this;
    }

    public TwoButtonFrameDialog setTitleRes(int titleTextRes) {
        TextView tv = getTitleView();
        if (tv != null){
            tv.setText(titleTextRes);
        }
        return this;
    }

    public void hideTitle() {
        TextView tv = getTitleView();
        tv.setVisibility(View.GONE);
    }

    /**
     * Only one content view is shown at a time, because the frame is emptied before the new view
     * is added.
     */
    public void setContent(View contentView) {
        FrameLayout rootView = (FrameLayout) findViewById(R.id.frameLayout);
        rootView.removeAllViews();
        // Android's addView throws if contentView already has a parent, so the view must be
        // detached before it is passed in.
        rootView.addView(contentView);
    }

    public interface FrameClickListener {
        /**
         *
         * @param dialog
         * @param which       1 右/确定
         *                    2 左/取消
         */
        void onFrameButtonClick(Dialog dialog, View rootFrameLayout, int which);
    }
}
