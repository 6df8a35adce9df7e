/*
 * Shows the user agreement consent dialog. The constructor fills its text with two tappable links,
 * for the user agreement and the privacy policy. Button clicks and link taps all go to one
 * AgreementClickListener as a which code with a link type. Agree and disagree report link type 0
 * and close the dialog only when no listener is set; link taps never close it. Dismissing clears
 * the listener.
 */
package com.norrifen.caldanix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.display.ScreenUtils;
import com.norrifen.caldanix.R;

public class UserAgreementDialog extends Dialog implements View.OnClickListener {

    public interface AgreementClickListener {
        /**
         * @param dialog
         * @param which       1 右/确定
         *                    2 左/取消
         *                    3 link
         * @param linkType    1 用户协议
         *                    2 隐私政策
         */
        void onAgreementAction(Dialog dialog, int which, int linkType);
    }

    /**
     * The listener is set to null on dismiss. Until it is set, link taps do nothing and the
     * buttons just dismiss.
     */
    private AgreementClickListener listener;

    public UserAgreementDialog(Context context) {
        this(context, 0);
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
     * Called from dismiss. After this, the links become inert and the buttons fall back to
     * dismissing.
     */
    public void clear() {
        listener = null;
    }

    public TextView getContentView() {
        try {
            TextView tv = (TextView) findViewById(R.id.dialog_hint_two_btn_templet_content);
            return tv;
        } catch (Exception e) {
        }
        return null;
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
     *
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
     *
     * @param leftTextRes
     * @param rightTextRes
     * @return
     */
    public UserAgreementDialog setButtonTextRes(int leftTextRes, int rightTextRes) {
        setLeftButtonTextRes(leftTextRes);
        setRightButtonTextRes(rightTextRes);
        return this;
    }

    /**
     * 按钮标题
     *
     * @param leftText
     * @param rightText
     * @return
     */
    public UserAgreementDialog setButtonTexts(String leftText, String rightText) {
        setLeftButtonText(leftText);
        setRightButtonText(rightText);
        return this;
    }

    /**
     * Appends to whatever text is already there. The constructor calls it once, so calling it
     * again adds a second copy of the whole notice.
     */
    public UserAgreementDialog appendAgreementText() {
        TextView tvAgreement = getContentView();
        if (tvAgreement != null) {
            tvAgreement.append("\u2000\u2000\u2000\u2000为保障您自身的权益，在使用示例物流平台服务之前，请您务必认证阅读");
            //《用户协议》
            SpannableString spannableString = new SpannableString("用户协议");
            // The click span covers the whole word, from 0 to its length, and carries link type 1.
            spannableString.setSpan(new AgreementLinkSpan(1), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            // Sets the highlight drawn behind a pressed link to white.
            tvAgreement.setHighlightColor(Color.parseColor("#ffffff"));
            // The link color comes from this span, because AgreementLinkSpan does not apply the
            // default link styling.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#108de9")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgreement.append(spannableString);
            //和
            tvAgreement.append("和");
            //《隐私政策》
            spannableString = new SpannableString("隐私政策");
            // The second link is set up the same way with link type 2. Setting the movement method
            // and highlight again has no further effect.
            spannableString.setSpan(new AgreementLinkSpan(2), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreement.setHighlightColor(Color.parseColor("#ffffff"));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#108de9")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgreement.append(spannableString);
            //各条款。为给您提供更好服务需要授予定位、存储空间、摄像头等权限，您可以在“设置”中查看并管理您的授权。点击同意即表示您已阅读并同意上述协议条款。
            tvAgreement.append("各条款。为给您提供更好服务需要授予定位、存储空间、摄像头等权限，您可以在“设置”中查看并管理您的授权。点击同意即表示您已阅读并同意上述协议条款。");
        }
        return this;
    }

    public UserAgreementDialog setLeftButtonText(String leftText) {
        TextView left = getCancelButton();
        if (left != null) {
            left.setText(leftText);
        }
        return this;
    }

    /**
     * 按钮标题
     *
     * @param leftTextRes
     * @return
     */
    public UserAgreementDialog setLeftButtonTextRes(int leftTextRes) {
        TextView left = getCancelButton();
        if (left != null) {
            left.setText(leftTextRes);
        }
        return this;
    }

    public UserAgreementDialog setAgreementListener(AgreementClickListener listener) {
        this.listener = listener;
        return this;
    }

    public UserAgreementDialog setRightButtonText(String rightText) {
        TextView right = getConfirmButton();
        if (right != null) {
            right.setText(rightText);
        }
        return this;
    }

    /**
     * 按钮标题
     *
     * @param rightTextRes
     * @return
     */
    public UserAgreementDialog setRightButtonTextRes(int rightTextRes) {
        TextView right = getConfirmButton();
        if (right != null) {
            right.setText(rightTextRes);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Button clicks use which 1 for agree and 2 for disagree, and always pass linkType 0.
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm) {
            //同意
            if (listener != null) {
                listener.onAgreementAction(this, 1, 0);
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_hint_two_btn_templet_cancel) {
            //不同意
            if (listener != null) {
                listener.onAgreementAction(this, 2, 0);
            } else {
                dismiss();
            }
        }
    }

    public UserAgreementDialog setTitle(String titleText) {
        TextView tv = getTitleView();
        if (tv != null) {
            tv.setText(titleText);
        }
        return this;
    }

    public UserAgreementDialog setTitleRes(int titleTextRes) {
        TextView tv = getTitleView();
        if (tv != null) {
            tv.setText(titleTextRes);
        }
        return this;
    }


    /**
     * Each instance remembers which link it marks, 1 or 2, and reports it with which = 3.
     */
    class AgreementLinkSpan extends ClickableSpan {

        private int linkType;

        public AgreementLinkSpan(int type) {
            linkType = type;
        }

        @Override
        public void onClick(View widget) {
            // A link tap never dismisses the dialog; opening the document is left to the listener.
            if (listener != null) {
                listener.onAgreementAction(UserAgreementDialog.this,
                        3, linkType);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //去除下划线
            ds.setUnderlineText(false);
        }
    }


    /**
     * This order is required: the title feature must be requested before setContentView, and
     * findViewById only works after it.
     */
    public UserAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_agreement);
        initWindow();
        bindClickListeners();
        // The consent text is built at construction, so the content view holds the links before
        // the dialog is shown.
        appendAgreementText();
    }
}
