/*
 * Builds a centered confirmation dialog with a title, a content text, a confirm button and a
 * cancel button, sized to nine tenths of the screen width. showRich and showWithTexts only fill in
 * the texts, substituting default button labels when a label is empty, and leave showing the
 * dialog to the caller's show(). Clicks on confirm and cancel go to the DialogItemListener when
 * one is set. In that case the dialog does not dismiss itself, so the listener must close it; with
 * no listener those buttons just dismiss.
 */
package app.captcha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;

import app.R;
import app.util.display.ScreenUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional receiver of button clicks; when null, confirm and cancel simply dismiss.
     */
    private DialogItemListener listener;

    public ConfirmDialog(Context context) {
        this(context, 0);
    }

    public ConfirmDialog(Context context, int themeResId) {
        // Dialog requires the window feature to be set before setContentView, and the later steps
        // look up views in the inflated layout.
        super(context, themeResId);
        getWindow().setSoftInputMode(18);
        getWindow().setBackgroundDrawableResource(R.mipmap.bg_confirm_dialog);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_confirm);
        setupWindow();
        bindClickListeners();
    }

    private void bindClickListeners() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    private void setupWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // As in the captcha dialog, 1080 pixels gives 1080 / 10 * 9 = 972 wide.
        layoutParams.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Each getter returns null rather than throwing if the view cannot be found or cast to
     * TextView.
     */
    public TextView getCancelButton() {
        TextView textView = null;
        try {
            textView = (TextView) findViewById(R.id.btn_cancel);
        } catch (Exception ignored) {
        }
        return textView;
    }

    public TextView getConfirmButton() {
        TextView textView = null;
        try {
            textView = (TextView) findViewById(R.id.btn_sure);
        } catch (Exception ignored) {
        }
        return textView;
    }

    public TextView getContentText() {
        TextView textView = null;
        try {
            textView = (TextView) findViewById(R.id.tv_content);
        } catch (Exception ignored) {
        }
        return textView;
    }

    public TextView getTitleText() {
        TextView textView = null;
        try {
            textView = (TextView) findViewById(R.id.tv_title);
        } catch (Exception ignored) {
        }
        return textView;
    }

    public ConfirmDialog setListener(DialogItemListener listener) {
        this.listener = listener;
        return this;
    }

    public void showRich(String title, SpannableString spannableString, String okString, String cancelString) {
        TextView tvText;
        // An empty or null title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            tvText = getTitleText();
            if (tvText != null) tvText.setText(title);
        }
        // TextUtils.isEmpty accepts any CharSequence, so the SpannableString is checked directly.
        // LinkMovementMethod is what lets clickable spans in it respond to taps.
        if (!TextUtils.isEmpty(spannableString)) {
            tvText = getContentText();
            if (tvText != null) {
                tvText.setText(spannableString);
                tvText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Empty button labels fall back to fixed default texts.
        if (TextUtils.isEmpty(okString)) okString = "确定";
        tvText = getConfirmButton();
        if (tvText != null) tvText.setText(okString);
        if (TextUtils.isEmpty(cancelString)) cancelString = "取消";
        TextView cancelText = getCancelButton();
        if (tvText != null) cancelText.setText(cancelString);
    }

    /**
     * Plain-text version of showRich. Content is set without a movement method, so any spans in it
     * are not clickable.
     */
    public void showWithTexts(String title, String content, String okString, String cancelString) {
        TextView tvText;
        if (!TextUtils.isEmpty(title)) {
            tvText = getTitleText();
            if (tvText != null) tvText.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvText = getContentText();
            if (tvText != null) tvText.setText(content);
        }
        if (TextUtils.isEmpty(okString)) okString = "确定";
        tvText = getConfirmButton();
        if (tvText != null) tvText.setText(okString);
        if (TextUtils.isEmpty(cancelString)) cancelString = "取消";
        TextView cancelText = getCancelButton();
        if (tvText != null) cancelText.setText(cancelString);
    }

    @Override
    public void onClick(View v) {
        int r = v.getId();
        // The listener gets 1 for confirm and 2 for cancel
        if (r == R.id.btn_sure) {
            if (listener != null) listener.onDialogItem(this, 1);
            else dismiss();
        } else if (r == R.id.btn_cancel) {
            if (listener != null) listener.onDialogItem(this, 2);
            else dismiss();
        } else if (r == R.id.iv_close) {
            // The close icon always dismisses and does not notify the listener.
            dismiss();
        }
    }
}
