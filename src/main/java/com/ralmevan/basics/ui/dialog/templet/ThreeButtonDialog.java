/*
 * Builds a centred prompt, nine tenths of the screen wide, with title, content, confirm, cancel
 * and close controls. The constructor requests no title before inflating the layout, then sizes
 * the window and wires the three buttons. Each click goes first to an optional DialogKeyListener,
 * with code 1 for confirm, 2 for cancel and 3 for close; if it returns true, nothing else happens.
 * Otherwise confirm and cancel pass the same code to an optional DialogItemListener or dismiss,
 * and close dismisses. The show methods fill title and content only when given, and set the button
 * labels, using built-in defaults for empty ones.
 */
package com.ralmevan.basics.ui.dialog.templet;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.picker2.AppResources;
import app.util.display.ScreenUtils;

import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogKeyListener;

/**
 * 带有确定、取消和关闭键的提示窗
 */
public class ThreeButtonDialog extends Dialog implements View.OnClickListener {

    public ThreeButtonDialog(Context context) {
        this(context, 0);
    }

    public ThreeButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//调整窗口大小并隐藏软键盘
        getWindow().setBackgroundDrawableResource(AppResources.Drawables.dialog_background);


        // Must come before setContentView, which adds the content the framework checks for.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(AppResources.Layout.dialog_three_button);

        configureWindowSize();
        bindClickListeners();
    }

    private void configureWindowSize() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: widthPixels 720 gives 72 * 9 = 648 px; the division truncates first.
        attributes.width = (dm.widthPixels / 10) * 9;
        getWindow().setAttributes(attributes);
    }

    private void bindClickListeners() {
        setCanceledOnTouchOutside(false);//阻断外部点击消失
        findViewById(AppResources.Id.dialog_close).setOnClickListener(this);
        findViewById(AppResources.Id.dialog_confirm).setOnClickListener(this);
        findViewById(AppResources.Id.dialog_cancel).setOnClickListener(this);
    }

    /**
     * Returns null instead of throwing if the lookup fails, including a failed cast to TextView.
     */
    public TextView getCancelButton() {
        try {
            return findViewById(AppResources.Id.dialog_cancel);
        } catch (Exception e) {

        }
        return null;
    }

    public TextView getConfirmButton() {
        try {
            return findViewById(AppResources.Id.dialog_confirm);
        } catch (Exception e) {

        }
        return null;
    }

    public TextView getContentView() {
        try {
            return findViewById(AppResources.Id.dialog_content);
        } catch (Exception e) {

        }
        return null;
    }

    public TextView getTitleView() {
        try {
            return findViewById(AppResources.Id.dialog_title);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Receives confirm (1) and cancel (2) only when allListener is absent or returns false for
     * that code.
     */
    private DialogItemListener listener;
    /**
     * Consulted before any default handling; returning true means the click is fully handled.
     */
    private DialogKeyListener allListener;


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.Id.dialog_confirm) {
            // Example: allListener returns false for 1 and listener is set, so listener gets code
            // 1 and the dialog stays open until the listener dismisses it.
            if (allListener == null || !allListener.onDialogKey(this, 1)) {
                if (listener != null) {
                    listener.onDialogItem(this, 1);
                } else {
                    dismiss();
                }
            }
        } else if (id == AppResources.Id.dialog_cancel) {
            if (allListener == null || !allListener.onDialogKey(this, 2)) {
                if (listener != null) {
                    listener.onDialogItem(this, 2);
                } else {
                    dismiss();
                }
            }
        } else if (id == AppResources.Id.dialog_close) {
            // Close never reaches listener; only allListener can stop the dismiss.
            if (allListener == null || !allListener.onDialogKey(this, 3)) {
                dismiss();
            }
        }
    }


    /**
     * 设置实现回调
     */
    public ThreeButtonDialog setListener(DialogItemListener listener) {
        // Passing null restores the plain dismiss for confirm and cancel.
        this.listener = listener;
        return this;
    }

    /**
     * 设置实现回调，返回true时不再执行默认处理
     */
    public ThreeButtonDialog setAllListener(DialogKeyListener listener) {
        this.allListener = listener;
        return this;
    }

    /**
     * An empty title or content leaves the layout's text in place. The content also gets
     * LinkMovementMethod so that clickable spans work.
     */
    public void showSpannableContent(String title, SpannableString content, String confirm, String cancel) {

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = getContentView();
            if (contentView != null) {
                contentView.setText(content);
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // A null or empty label falls back to the built-in default, so the button text is replaced
        // on each call.
        if (TextUtils.isEmpty(confirm)) {
            confirm = "确定";
        }
        TextView confirmButton = getConfirmButton();
        if (confirmButton != null) {
            confirmButton.setText(confirm);
        }
        if (TextUtils.isEmpty(cancel)) {
            cancel = "取消";
        }
        TextView cancelButton = getCancelButton();
        if (confirmButton != null) {
            cancelButton.setText(cancel);
        }

    }

    /**
     * Plain-text variant with the same empty-argument handling but no link support.
     */
    public void showTextContent(String title, String content, String confirm, String cancel) {

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = getContentView();
            if (contentView != null) {
                contentView.setText(content);
            }
        }
        if (TextUtils.isEmpty(confirm)) {
            confirm = "确定";
        }
        TextView confirmButton = getConfirmButton();
        if (confirmButton != null) {
            confirmButton.setText(confirm);
        }
        if (TextUtils.isEmpty(cancel)) {
            cancel = "取消";
        }
        TextView cancelButton = getCancelButton();
        if (confirmButton != null) {
            cancelButton.setText(cancel);
        }

    }


}
