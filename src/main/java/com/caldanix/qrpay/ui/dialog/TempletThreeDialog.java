/*
 * Centered two-button confirm dialog with a title, a body and an exit icon. Callers fill in the
 * text through either setViewData overload; the second one takes styled text and makes its links
 * tappable. With a DialogCallbackListener set, the confirm and cancel buttons report 1 and 2 and
 * hand over the dialog, so the listener decides whether to close it. Without a listener, both
 * buttons just dismiss. The exit icon always dismisses without telling the listener.
 */
package com.caldanix.qrpay.ui.dialog;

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

import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener;
import app.util.display.ScreenUtils;
import com.caldanix.qrpay.R;

public class TempletThreeDialog extends Dialog implements View.OnClickListener{
    public TempletThreeDialog(Context context) {
        this(context,0);
    }
    public TempletThreeDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_f8f8f8_j_8);
        // This must come before setContentView, because Android rejects window features once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_templet_three);
        setDialogWidth();
        initView();
    }
    private void initView() {
        // Outside taps leave the dialog open.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.ivExit).setOnClickListener(this);
        findViewById(R.id.tvButton).setOnClickListener(this);
        findViewById(R.id.tvButtonCancel).setOnClickListener(this);
    }
    /**
     * @Description 设置对话框的宽度
     */
    private void setDialogWidth(){
        //获得窗口对象
        getWindow().getAttributes().gravity = Gravity.CENTER;
        //获得显示器对象
        DisplayMetrics d = ScreenUtils.getDisplayMetrics(getContext());
        //修改属性
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        // The division truncates before the multiply: a 720-pixel screen gives 72 times 9 = 648
        // pixels, 90% of the width.
        lp.width =d.widthPixels/10*9;
        getWindow().setAttributes(lp);
    }
    /**
     * Optional; whether it is set decides if the two buttons dismiss by themselves.
     */
    private DialogCallbackListener listener;
    public TempletThreeDialog setListener(DialogCallbackListener listener){
        this.listener = listener;
        return this;
    }


    /**
     * 获取标题
     * @return
     */
    public TextView getTitleView(){
        // Each getter returns null if the lookup throws, and setViewData checks for that before
        // setting text.
        TextView textView=null;
        try {
            textView = findViewById(R.id.tvTitle);
        }catch (Exception e){
            textView = null;
        }
        return textView;
    }

    /**
     * 获取 内容
     * @return
     */
    public TextView getContentView(){
        TextView textView=null;
        try {
            textView = findViewById(R.id.tvContent);
        }catch (Exception e){
            textView = null;
        }
        return textView;
    }
    /**
     * 获取确定 button
     * @return
     */
    public TextView getButtonView(){
        TextView textView=null;
        try {
            textView = findViewById(R.id.tvButton);
        }catch (Exception e){
            textView = null;
        }
        return textView;
    }
    /**
     * 获取取消 button
     * @return
     */
    public TextView getButtonCancelView(){
        TextView textView=null;
        try {
            textView = findViewById(R.id.tvButtonCancel);
        }catch (Exception e){
            textView = null;
        }
        return textView;
    }

    /**
     * 备注title 内容 按钮名称
     * @param title
     * @param content
     * @param buttonName
     * @param buttonCancelName
     */
    public void setViewData(String title,String content,String buttonName,String buttonCancelName){
        // An empty or null title or content leaves whatever text the layout already shows.
        if(!TextUtils.isEmpty(title)){
            TextView titleView = getTitleView();
            if(titleView!=null){
                titleView.setText(title);
            }
        }
        if(!TextUtils.isEmpty(content)){
            TextView contentView = getContentView();
            if(contentView!=null){
                contentView.setText(content);
            }
        }
        // Empty or null button names fall back to the default confirm and cancel labels.
        if(TextUtils.isEmpty(buttonName)){
            buttonName ="确定";
        }
        TextView buttonView = getButtonView();
        if(buttonView!=null){
            buttonView.setText(buttonName);
        }
        if(TextUtils.isEmpty(buttonCancelName)){
            buttonCancelName ="取消";
        }
        TextView buttonCancelView = getButtonCancelView();
        if(buttonView!=null){
            buttonCancelView.setText(buttonCancelName);
        }
    }
    /**
     * Works like the String overload, but the content may carry spans.
     */
    public void setViewData(String title, SpannableString content,String buttonName,String buttonCancelName){
        if(!TextUtils.isEmpty(title)){
            TextView titleView = getTitleView();
            if(titleView!=null){
                titleView.setText(title);
            }
        }
        if(!TextUtils.isEmpty(content)){
            TextView contentView = getContentView();
            if(contentView!=null){
                contentView.setText(content);
                // LinkMovementMethod lets ClickableSpan regions in the content respond to taps;
                // without it they are drawn but ignore touches.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if(TextUtils.isEmpty(buttonName)){
            buttonName ="确定";
        }
        TextView buttonView = getButtonView();
        if(buttonView!=null){
            buttonView.setText(buttonName);
        }
        if(TextUtils.isEmpty(buttonCancelName)){
            buttonCancelName ="取消";
        }
        TextView buttonCancelView = getButtonCancelView();
        if(buttonView!=null){
            buttonCancelView.setText(buttonCancelName);
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId() ==R.id.tvButton){
            if(listener!=null){
                // The dialog passes itself with code 1 and does not dismiss, so the listener has
                // to close it if needed.
                listener.clickCallBack(this,1);
            }else {
                dismiss();
            }
        }else if(v.getId() ==R.id.tvButtonCancel){
            if(listener!=null){
                // Cancel reports code 2 in the same way, leaving dismissal to the listener.
                listener.clickCallBack(this,2);
            }else {
                dismiss();
            }
        }else if(v.getId() ==R.id.ivExit){
            // Exit skips the listener entirely.
            dismiss();
        }
    }
}
