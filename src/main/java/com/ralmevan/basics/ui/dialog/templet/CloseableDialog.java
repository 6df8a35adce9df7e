/*
 * Builds a centred message dialog, nine tenths of the screen wide, with a title, content text, a
 * confirm button and a close icon. The constructor inflates the layout first, then sizes the
 * window and wires clicks, so the getters and content setters can find their views once
 * construction ends. Confirm passes the click to an optional DialogItemListener with code 1 and
 * otherwise dismisses; close always dismisses. The content setters skip empty arguments and keep
 * whatever the layout already shows.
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
import android.widget.ImageView;
import android.widget.TextView;

import app.picker2.AppResources;
import app.util.display.ScreenUtils;

import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;

/**
 * 带有关闭键的dialog
 */
public class CloseableDialog extends Dialog implements View.OnClickListener {

    public CloseableDialog(Context context) {
        this(context, 0);
    }

    public CloseableDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//调整窗口大小并隐藏软键盘

        getWindow().setBackgroundDrawableResource(AppResources.Drawables.dialog_background);

        // The title feature must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(AppResources.Layout.dialog_closeable);

        // Runs after setContentView because bindClickListeners looks up views in the inflated
        // layout.
        configureWindowSize();
        bindClickListeners();
    }

    private void configureWindowSize() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Integer division truncates before multiplying: a 1080 px screen gives 108 * 9 = 972 px,
        // and 1085 px also gives 972.
        attributes.width = (dm.widthPixels / 10) * 9;
        getWindow().setAttributes(attributes);
    }

    private void bindClickListeners() {
        setCanceledOnTouchOutside(false);//阻断外部点击消失
        findViewById(AppResources.Id.dialog_close).setOnClickListener(this);
        findViewById(AppResources.Id.dialog_confirm).setOnClickListener(this);
    }

    /**
     * Returns null if the lookup throws, including a failed cast to TextView; findViewById itself
     * also yields null for an absent id.
     */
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

    public ImageView getCloseButton() {
        try {
            return findViewById(AppResources.Id.dialog_close);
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

    private DialogItemListener listener;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.Id.dialog_confirm) {
            // With a listener set the dialog stays open; the listener decides whether to dismiss
            // it.
            if (listener != null) {
                listener.onDialogItem(this, 1);
            } else {
                dismiss();
            }
        } else if (id == AppResources.Id.dialog_close) {
            // The close icon never notifies the listener.
            dismiss();
        }
    }


    /**
     * 设置实现回调
     */
    public CloseableDialog setListener(DialogItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Null or empty arguments leave the matching view unchanged. The content gets
     * LinkMovementMethod so that ClickableSpan links in it respond to taps.
     */
    public void setSpannableContent(String title, SpannableString content, String go) {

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
        if (!TextUtils.isEmpty(go)) {
            TextView confirmButton = getConfirmButton();
            if (confirmButton != null) {
                confirmButton.setText(go);
            }
        }

    }

    /**
     * Follows the same rules as setSpannableContent but uses plain text and has no link handling;
     * the first argument goes to the title view and the second to the content view.
     */
    public void setTextContent(String content, String content1, String go) {

        if (!TextUtils.isEmpty(content)) {
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText(content);
            }
        }
        if (!TextUtils.isEmpty(content1)) {
            TextView contentView = getContentView();
            if (contentView != null) {
                contentView.setText(content1);
            }
        }
        if (!TextUtils.isEmpty(go)) {
            TextView confirmButton = getConfirmButton();
            if (confirmButton != null) {
                confirmButton.setText(go);
            }
        }

    }


}
