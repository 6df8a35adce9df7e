/*
 * Builds a centred two-button prompt, nine tenths of the screen wide, with a title, a message, and
 * left and right buttons. The constructor inflates the layout before sizing the window and wiring
 * clicks, so every setter can find its view afterwards. Setters return this for chaining and do
 * nothing when their view is missing. showTitle and showTitleRes reset the message and both button
 * labels to resource defaults, so a custom message or custom labels must be set after them. A
 * right click sends code 1 and a left click sends code 2 to an optional DialogItemListener;
 * without one, the dialog dismisses.
 */
package com.ralmevan.basics.ui.dialog.templet;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.picker2.AppResources;
import app.util.display.ScreenUtils;

import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;

/**
 * 双按钮提示窗
 */
public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    public TwoButtonDialog(Context context) {
        this(context, 0);
    }

    public TwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//调整窗口大小并隐藏软键盘
        getWindow().setBackgroundDrawableResource(AppResources.Drawables.two_button_background);

        // Requested before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(AppResources.Layout.dialog_two_button);

        configureWindowSize();
        bindClickListeners();
    }

    private void configureWindowSize() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a 1440 px wide screen gives 144 * 9 = 1296 px.
        attributes.width = (dm.widthPixels / 10) * 9;
        getWindow().setAttributes(attributes);
    }

    private void bindClickListeners() {
        setCanceledOnTouchOutside(false);//阻断外部点击消失
        findViewById(AppResources.Id.two_button_left).setOnClickListener(this);
        findViewById(AppResources.Id.two_button_right).setOnClickListener(this);
    }

    /**
     * After this, both buttons fall back to a plain dismiss.
     */
    public void releaseListener() {
        listener = null;
    }

    /**
     * Returns null if the lookup throws, including a failed cast to TextView.
     */
    public TextView getTitleView() {
        try {
            return findViewById(AppResources.Id.two_button_title);
        } catch (Exception e) {

        }
        return null;
    }

    public TextView getLeftButton() {
        try {
            return findViewById(AppResources.Id.two_button_left);
        } catch (Exception e) {

        }
        return null;
    }

    public TextView getRightButton() {
        try {
            return findViewById(AppResources.Id.two_button_right);
        } catch (Exception e) {

        }
        return null;
    }

    public TextView getMessageView() {
        try {
            return findViewById(AppResources.Id.two_button_message);
        } catch (Exception e) {

        }
        return null;
    }

    public TwoButtonDialog setButtonResTexts(int leftButtonRes, int rightButtonRes) {

        setLeftTextRes(leftButtonRes);
        setRightTextRes(rightButtonRes);
        return this;
    }

    /**
     * Sets the left text first, then the right; a null argument shows as empty text.
     */
    public TwoButtonDialog setButtonTexts(String leftButtonRes, String rightButtonRes) {

        setLeftText(leftButtonRes);
        setRightText(rightButtonRes);
        return this;
    }

    /**
     * As a String overload, this is chosen over Dialog.setTitle(CharSequence) for String
     * arguments. It writes into the layout's title view rather than the window title, which is
     * turned off.
     */
    public TwoButtonDialog setTitle(String string) { //可以链接调用
        TextView postView = getTitleView();
        if (postView != null) {
            postView.setText(string);
        }
        return this;
    }

    /**
     * The int is a string resource id; TextView resolves it and throws if no such resource exists.
     */
    public TwoButtonDialog setTitleRes(int stringRes) { //可以链接调用
        TextView postView = getTitleView();
        if (postView != null) {
            postView.setText(stringRes);
        }
        return this;
    }

    /**
     * Sets the message first, then the title, then both button labels; a later setMessage still
     * wins.
     */
    public TwoButtonDialog showTitleRes(int title) {
        setMessageRes(AppResources.Strings.two_button_default_message);
        setTitleRes(title);
        setButtonResTexts(AppResources.Strings.two_button_left_text, AppResources.Strings.two_button_right_text);
        return this;
    }

    public TwoButtonDialog showTitle(String title) {
        setMessageRes(AppResources.Strings.two_button_default_message);
        setTitle(title);
        setButtonResTexts(AppResources.Strings.two_button_left_text, AppResources.Strings.two_button_right_text);
        return this;
    }

    public TwoButtonDialog setLeftText(String string) { //可以链接调用
        TextView postView = getLeftButton();
        if (postView != null) {
            postView.setText(string);
        }
        return this;
    }

    public TwoButtonDialog setLeftTextRes(int stringRes) { //可以链接调用
        TextView postView = getLeftButton();
        if (postView != null) {
            postView.setText(stringRes);
        }
        return this;
    }

    private DialogItemListener listener;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Right maps to code 1 and left to code 2, the same codes ThreeButtonDialog uses for
        // confirm and cancel.
        if (id == AppResources.Id.two_button_right) {
            if (listener != null) {
                // With a listener set, the dialog stays open until the listener dismisses it.
                listener.onDialogItem(this, 1);
            } else {
                dismiss();
            }
        } else if (id == AppResources.Id.two_button_left) {
            if (listener != null) {
                listener.onDialogItem(this, 2);
            } else {
                dismiss();
            }
        }
    }


    /**
     * Passing null restores the plain dismiss on both buttons, as releaseListener does.
     */
    public TwoButtonDialog setListener(DialogItemListener listener) {
        this.listener = listener;
        return this;
    }


    public TwoButtonDialog setRightText(String string) { //可以链接调用
        TextView postView = getRightButton();
        if (postView != null) {
            postView.setText(string);
        }
        return this;
    }

    public TwoButtonDialog setRightTextRes(int stringRes) { //可以链接调用
        TextView postView = getRightButton();
        if (postView != null) {
            postView.setText(stringRes);
        }
        return this;
    }

    /**
     * When called after showTitle, this replaces the default message that showTitle put in place.
     */
    public TwoButtonDialog setMessage(String string) { //可以链接调用
        TextView postView = getMessageView();
        if (postView != null) {
            postView.setText(string);
        }
        return this;
    }

    public TwoButtonDialog setMessageRes(int stringRes) { //可以链接调用
        TextView postView = getMessageView();
        if (postView != null) {
            postView.setText(stringRes);
        }
        return this;
    }
}
