/*
 * Turns phone numbers in a TextView into red underlined links and asks for confirmation before
 * acting. linkify wraps each match in a PhoneSpan and installs a touch listener that maps the
 * touch point to a text offset and fires the span there; a tap on a number opens a dialog that can
 * start the dialer, while a click elsewhere offers to copy the whole text. Both dialogs reach the
 * Activity through a weak reference and show nothing once it is gone.
 */
package app.ui.contact;

import android.app.Activity;
import android.app.Dialog;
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

import androidx.annotation.NonNull;

import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.norrifen.caldanix.R;

import app.common.core.utils.clipboard.ClipboardUtil;
import app.util.file.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactLinkHelper {

    /**
     * Clicking this span shows the dial confirmation rather than dialling at once.
     */
    class PhoneSpan extends ClickableSpan{

        private String url;

        PhoneSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            dialPhone(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            //给文本设置颜色
            ds.setColor(Color.RED);
            //设置文本为下划线
            ds.setUnderlineText(true);
        }
    }

    /**
     * Held weakly so the helper does not keep the Activity reachable; every use rechecks get() for
     * null.
     */
    private WeakReference<Activity> mActivityRef;

    public ContactLinkHelper(Activity activity) {
        this.mActivityRef = new WeakReference<>(activity);
    }

    /**
     * 拨打电话
     * @param url
     */
    private void dialPhone(String url) {
        // The dialog cannot be cancelled by back or an outside touch, so only its buttons close
        // it.
        if (mActivityRef!=null&&mActivityRef.get()!=null){
            TwoButtonDialog confirmDialog = new TwoButtonDialog(mActivityRef.get());
            confirmDialog.setMessageRes(R.string.prompt);
            confirmDialog.setTitle("是否拨打电话："+url+"？");
            confirmDialog.setButtonTexts("取消", "拨打");
            confirmDialog.setListener(new DialogItemListener() {
                @Override
                public void onDialogItem(Dialog dialog, int type) {
                    // Type 1 opens the dialer with the number filled in through ACTION_DIAL, which
                    // places no call itself; type 2 only dismisses.
                    switch (type){
                        case 1:
                            if (mActivityRef!=null&&mActivityRef.get()!=null){
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + url);
                                intent.setData(data);
                                mActivityRef.get().startActivity(intent);
                            }
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            break;
                        case 2:
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            });
            confirmDialog.getLeftButton().setTextColor(ResourceUtils.getColor(R.color.color_666666));
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    /**
     * Offers to copy the given text to the clipboard under the label mobile, with the same dialog
     * setup as dialPhone.
     */
    private void copyText(String url) {
        if (mActivityRef!=null&&mActivityRef.get()!=null){
            TwoButtonDialog confirmDialog = new TwoButtonDialog(mActivityRef.get());
            confirmDialog.setMessageRes(R.string.prompt);
            confirmDialog.setTitle("是否复制备注信息？");
            confirmDialog.setButtonTexts("取消", "复制");
            confirmDialog.setListener(new DialogItemListener() {
                @Override
                public void onDialogItem(Dialog dialog, int type) {
                    switch (type){
                        case 1:
                            if (mActivityRef!=null&&mActivityRef.get()!=null){
                                ClipboardUtil.copy(mActivityRef.get(),"mobile",url);
                            }
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            break;
                        case 2:
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            });
            confirmDialog.getLeftButton().setTextColor(ResourceUtils.getColor(R.color.color_666666));
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }


    /**
     * 给手机号加超链接
     */
    public void linkify(String content, TextView textView){
        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(content);
        // 设置正则表达式
        Pattern pattern = Pattern.compile("\\d{4}-\\d{7}|\\d{11}");
        // Matches four digits, a dash and seven digits, or eleven digits in a row, e.g.
        // 0571-1234567 or 13800138000; an eleven-digit run inside a longer number matches too.
        Matcher matcher = pattern.matcher(content);
        int start = 0;
        // 循环遍历出符合正则表达式的数据
        while (matcher.find(start)) {
            // Resuming at the previous end keeps matches from overlapping; the loop stops once a
            // match reaches the text's end.
            start = matcher.end();
            // 设置PhoneSpan超链接对象，并传入对应的内容
            sp.setSpan(new PhoneSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (start >= content.length()) {
                break;
            }
        }
        // 重新设置文本
        textView.setText(sp);
        // Spans are hit-tested here by hand. Returning true for DOWN and UP on a span consumes
        // them, so the copy click below does not fire for taps on a number; other touches return
        // false.
        textView.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean res = false;
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction() ;
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Removing padding and adding scroll converts view coordinates into layout
                    // coordinates, so the offset lands on the touched character.
                    x -= tv.getTotalPaddingLeft();
                    y -= tv.getTotalPaddingTop();
                    x += tv.getScrollX();
                    y += tv.getScrollY();
                    Layout layout = tv.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // Only the first span covering the offset is fired, and only on UP.
                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(tv);
                        }
                        res = true;
                    }
                }
                return res;
            }
        });
        // Only clicks that missed every number reach here, and the whole text is offered for
        // copying.
        textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (v instanceof TextView){
                    TextView textView=(TextView) v;
                    copyText(textView.getText().toString());
                }
            }
        });
    }
}
