/*
 * Shows a centered prompt dialog with a title, a message, a single confirm button and an exit
 * icon. The constructor styles the window, loads the layout, sets the width and wires both clicks
 * to onClick. Callers fill texts through setViewData or the view getters, and may register a
 * DialogCallbackListener that takes over the confirm button.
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

import com.ralmevan.basics.R;
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener;
import app.util.display.ScreenUtils;

/**
 * 功  能:提示弹窗模板 只有确认按钮
 */
public class TempletOneDialog extends Dialog implements View.OnClickListener {

    private DialogCallbackListener listener;

    public TempletOneDialog(Context context) {
        this(context, 0);
    }

    public TempletOneDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_f8f8f8_j_8);
        // Window features must be requested before setContentView adds content; moving this call
        // later makes the request fail.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_templet_one);
        setDialogWidth();
        initView();
    }

    /**
     * Touching outside the dialog does not close it, so it closes through the exit icon, the
     * confirm button's default path or an explicit dismiss.
     */
    private void initView() {
        //点击屏幕其它区域不消失
        setCanceledOnTouchOutside(false);
        //退出
        findViewById(R.id.ivExit).setOnClickListener(this);
        //确定
        findViewById(R.id.tvButton).setOnClickListener(this);
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer division runs first, so remainder pixels are dropped: a 1080-pixel width gives
        // 108 * 9 = 972, and 1085 also gives 972.
        lp.width = displayMetrics.widthPixels / 10 * 9; //设置宽度
        getWindow().setAttributes(lp);
    }

    public TempletOneDialog setListener(DialogCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * findViewById returns null for a missing id, and a view of another type makes the cast throw.
     * The exception is caught, so the getter returns null. The other three getters behave the same
     * way.
     */
    public TextView getTitleView() {
        try {
            return (TextView) findViewById(R.id.tvTitle);
        }catch (Exception e){
            return null;
        }
    }

    public ImageView getExitView() {
        try {
            return (ImageView) findViewById(R.id.ivExit);
        }catch (Exception e){
            return null;
        }
    }

    public TextView getContentView() {
        try {
            return (TextView) findViewById(R.id.tvContent);
        }catch (Exception e){
            return null;
        }
    }

    public TextView getButtonView() {
        try {
            return (TextView) findViewById(R.id.tvButton);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * A null or empty argument is skipped, so that view keeps its current text. A second call
     * overwrites only the non-empty fields.
     */
    public void setViewData(String title, String content, String button){
        if(!TextUtils.isEmpty(title)){
            TextView titleView = getTitleView();
            if(titleView != null){
                titleView.setText(title);
            }
        }
        if(!TextUtils.isEmpty(content)){
            TextView contentView = getContentView();
            if(contentView != null){
                contentView.setText(content);
            }
        }

        if(!TextUtils.isEmpty(button)){
            TextView buttonView = getButtonView();
            if(buttonView != null){
                buttonView.setText(button);
            }
        }
    }

    /**
     * Unlike the String overload, this also gives the content LinkMovementMethod so clickable
     * spans respond to taps.
     */
    public void setViewData(String title, SpannableString content, String button){
        if(!TextUtils.isEmpty(title)){
            TextView titleView = getTitleView();
            if(titleView != null){
                titleView.setText(title);
            }
        }
        if(!TextUtils.isEmpty(content)){
            TextView contentView = getContentView();
            if(contentView != null){
                contentView.setText(content);
                //允许超链接有效
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        if(!TextUtils.isEmpty(button)){
            TextView buttonView = getButtonView();
            if(buttonView != null){
                buttonView.setText(button);
            }
        }
    }

    /**
     * 按钮点击事件处理
     * @param v V
     */
    @Override
    public void onClick(View v) {
        // When a listener is set, confirm calls it with index 1 and does not dismiss, so the
        // listener must close the dialog itself. Without a listener, confirm just dismisses. The
        // exit icon always dismisses and never reaches the listener.
        int i = v.getId();
        if (i == R.id.tvButton) {//确定
            if (listener != null) {
                listener.clickCallBack(this, 1);
            } else{
                dismiss();
            }
        } else if (i == R.id.ivExit) {//关闭
            dismiss();
        }
    }

}
