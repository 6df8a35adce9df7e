/*
 * Finds phone-number-like digit runs in a text, shows them in a TextView as red, underlined
 * clickable spans, and offers dialogs to dial a number or copy the whole text. A custom touch
 * listener maps each touch to a character offset. A tap released on a number span calls that
 * span's onClick, which opens the dial dialog. Any other touch is left to the TextView, whose
 * click listener opens the copy dialog. The Activity is held only weakly, and both dialogs do
 * nothing once it has been collected.
 */
package com.norrifen.caldanix.utils.hint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralmevan.basics.ui.dialog.templet.HintTwoBtnTempletDialog;
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener;
import app.util.file.ResourceUtils;
import app.common.core.utils.clipboard.ClipboardUtil;
import com.norrifen.caldanix.R;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkPhoneTextViewUtil {
    /**
     * Weak so this helper does not keep the Activity alive; it is checked before a dialog is built
     * and again before the dialer or clipboard is used.
     */
    private WeakReference<Activity> weakReference;
    public AutoLinkPhoneTextViewUtil(Activity activity) {
        this.weakReference = new WeakReference<>(activity);
    }

    public void checkPhoneText(String text, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        //匹配 4位-7位 或 11位 的号码
        Pattern pattern = Pattern.compile("\\d{4}-\\d{7}|\\d{11}");
        Matcher matcher = pattern.matcher(text);
        int end = 0;
        // find(end) restarts the search at the previous match's end, so matches never overlap and
        // each is visited once.
        while (matcher.find(end)) {
            end = matcher.end();
            spannableString.setSpan(new MyUrlSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Once a match reaches the end of the text there is nothing left to scan.
            if (end >= text.length()) break;
        }
        textView.setText(spannableString);
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = ((TextView) v).getText();
                // Wraps the displayed text so getSpans can query the ClickableSpans set above.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    // Converts the touch point from view coordinates to layout coordinates: with
                    // x=50, left padding 10 and scrollX 0, the layout x is 40.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range returns every clickable span that covers the touched
                    // offset.
                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                    // DOWN is also consumed over a span so the later UP reaches this listener;
                    // consuming it keeps the click listener from opening the copy dialog as well.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
                // Touches off a span, and actions other than DOWN and UP, go to the TextView's own
                // handling, which fires the click listener below.
                return false;
            }});
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers to copy the full displayed text, not only a number.
                if (v instanceof TextView){
                    TextView textView1 = (TextView) v;
                    openCopyDialog(textView1.getText().toString());
                }
            }
        });
    }

    /**
     * Holds one matched number; draws it red and underlined and opens the dial dialog when tapped.
     */
    class MyUrlSpan extends ClickableSpan {

        MyUrlSpan(String mUrl) {
            this.mUrl = mUrl;
        }

        private String mUrl;

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //设置文本颜色
            ds.setColor(Color.RED);
            //显示下划线
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            openCallPhoneDialog(mUrl);
        }
    }

    /**
     * Shows nothing when the Activity has already been collected.
     */
    private void openCallPhoneDialog(final String mobile) {
        if (this.weakReference != null && this.weakReference.get() != null) {
            HintTwoBtnTempletDialog hintTwoBtnTempletDialog = new HintTwoBtnTempletDialog(this.weakReference.get());
            hintTwoBtnTempletDialog.setTitleTextRes(R.string.prompt);
            hintTwoBtnTempletDialog.setContext("是否拨打电话：" + mobile + "？");
            hintTwoBtnTempletDialog.setBtnText("取消", "拨打");
            hintTwoBtnTempletDialog.setListener(new DialogCallbackListener() {
                @Override
                public void clickCallBack(Dialog dialog, int stype) {
                    // Case 1 opens the dialer and closes the dialog; case 2 only closes it.
                    switch (stype) {
                        case 1:
                            // Checked again because the Activity may be gone by the time a button
                            // is pressed.
                            if (weakReference != null && weakReference.get() != null) {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + mobile);
                                intent.setData(data);
                                weakReference.get().startActivity(intent);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case 2:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            });
            hintTwoBtnTempletDialog.getLeftBtn().setTextColor(ResourceUtils.getColor(R.color.color_666666));
            // With both flags off, the dialog closes only through its buttons.
            hintTwoBtnTempletDialog.setCanceledOnTouchOutside(false);
            hintTwoBtnTempletDialog.setCancelable(false);
            hintTwoBtnTempletDialog.show();
        }
    }

    /**
     * Same flow as the dial dialog, but case 1 copies the text instead.
     */
    private void openCopyDialog(final String text) {
        if (this.weakReference != null && this.weakReference.get() != null) {
            HintTwoBtnTempletDialog hintTwoBtnTempletDialog = new HintTwoBtnTempletDialog(this.weakReference.get());
            hintTwoBtnTempletDialog.setTitleTextRes(R.string.prompt);
            hintTwoBtnTempletDialog.setContext("是否复制备注信息？");
            hintTwoBtnTempletDialog.setBtnText("取消", "复制");
            hintTwoBtnTempletDialog.setListener(new DialogCallbackListener() {
                @Override
                public void clickCallBack(Dialog dialog, int stype) {
                    switch (stype) {
                        case 1:
                            if (weakReference != null && weakReference.get() != null) {
                                // The clipboard entry is labelled "mobile" even though the whole
                                // text is copied.
                                ClipboardUtil.copy((Context) weakReference.get(),"mobile",text);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case 2:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            });
            hintTwoBtnTempletDialog.getLeftBtn().setTextColor(ResourceUtils.getColor(R.color.color_666666));
            hintTwoBtnTempletDialog.setCanceledOnTouchOutside(false);
            hintTwoBtnTempletDialog.setCancelable(false);
            hintTwoBtnTempletDialog.show();
        }
    }
}
