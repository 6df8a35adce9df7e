/*
 * Shows a centered prompt dialog with a title, a message, confirm and cancel buttons and an exit
 * icon, set up like the single-button template. Two listeners can be registered: a
 * DialogCallbackAllListener, asked first on every click, and a DialogCallbackListener used as the
 * fallback. onClick passes 1 for confirm, 2 for cancel and 3 for exit. The dialog dismisses itself
 * only when no listener takes the click. setViewData fills the texts and gives both buttons
 * default labels when none are passed.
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

import com.ralmevan.basics.R;
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackAllListener;
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener;
import app.util.display.ScreenUtils;

/**
 * 功  能:提示弹窗模板 有确认，取消按钮
 */
public class TempletThreeDialog extends Dialog implements View.OnClickListener {

    /**
     * Fallback for confirm and cancel only; the exit icon never reaches it.
     */
    private DialogCallbackListener listener;
    /**
     * Asked first on each click. Returning true means it handled the click, so nothing else runs,
     * including dismissal.
     */
    private DialogCallbackAllListener allListener;

    public TempletThreeDialog(Context context) {
        this(context, 0);
    }

    public TempletThreeDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_f8f8f8_j_8);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_templet_three);
        setDialogWidth();
        initView();
    }

    /**
     * All three clickable views route to onClick, and touching outside does not close the dialog.
     */
    private void initView() {
        //点击屏幕其它区域不消失
        setCanceledOnTouchOutside(false);
        //退出
        findViewById(R.id.ivExit).setOnClickListener(this);
        //确定
        findViewById(R.id.tvButton).setOnClickListener(this);
        //取消
        findViewById(R.id.tvButtonCancel).setOnClickListener(this);
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Division happens before multiplication: 1080 / 10 = 108, then * 9 = 972 pixels.
        lp.width = displayMetrics.widthPixels / 10 * 9; //设置宽度
        getWindow().setAttributes(lp);
    }

    public TempletThreeDialog setListener(DialogCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This overload differs from the other only by parameter type, so a bare null argument needs a
     * cast to compile. Setting one listener does not clear the other, and both can be active.
     */
    public TempletThreeDialog setListener(DialogCallbackAllListener listener) {
        this.allListener = listener;
        return this;
    }

    /**
     * Returns null when the id is missing, or when the cast throws because the view is another
     * type; the same holds for the other getters.
     */
    public TextView getTitleView() {
        try {
            return (TextView) findViewById(R.id.tvTitle);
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

    public TextView getButtonCancelView() {
        try {
            return (TextView) findViewById(R.id.tvButtonCancel);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Title and content are skipped when empty, but both button labels are always written. A null
     * or empty label falls back to a fixed default, so a later call without labels resets them to
     * the defaults.
     */
    public void setViewData(String title, String content, String button, String cancelStr){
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
        if(TextUtils.isEmpty(button)){
            button = "确定";
        }
        TextView buttonView = getButtonView();
        if(buttonView != null){
            buttonView.setText(button);
        }
        if(TextUtils.isEmpty(cancelStr)){
            cancelStr = "取消";
        }
        TextView buttonCancelView = getButtonCancelView();
        if(buttonCancelView != null){
            buttonCancelView.setText(cancelStr);
        }
    }

    /**
     * Also enables LinkMovementMethod so clickable spans in the content work.
     */
    public void setViewData(String title, SpannableString content, String button, String cancelStr){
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
        if(TextUtils.isEmpty(button)){
            button = "确定";
        }
        TextView buttonView = getButtonView();
        if(buttonView != null){
            buttonView.setText(button);
        }
        if(TextUtils.isEmpty(cancelStr)){
            cancelStr = "取消";
        }
        TextView buttonCancelView = getButtonCancelView();
        if(buttonCancelView != null){
            buttonCancelView.setText(cancelStr);
        }
    }

    /**
     * 按钮点击事件处理
     * @param v V
     */
    @Override
    public void onClick(View v) {
        // Trace for confirm: if allListener returns true, the dialog stays open. If it returns
        // false or is absent, listener gets index 1 and the dialog stays open. With neither
        // listener set, the dialog dismisses. Cancel follows the same path with index 2.
        int i = v.getId();
        if (i == R.id.tvButton) {//确定
            if (allListener != null) {
                boolean listener = allListener.clickCallBack(this, 1);
                if(!listener){
                    if (this.listener != null) {
                        this.listener.clickCallBack(this, 1);
                    } else{
                        dismiss();
                    }
                }
            } else {
                if (this.listener != null) {
                    this.listener.clickCallBack(this, 1);
                } else{
                    dismiss();
                }
            }
        } else if (i == R.id.tvButtonCancel) {//取消
            if(allListener != null){
                boolean listener = allListener.clickCallBack(this, 2);
                if(!listener){
                    if (this.listener != null) {
                        this.listener.clickCallBack(this, 2);
                    } else{
                        dismiss();
                    }
                }
            }else{
                if (this.listener != null) {
                    this.listener.clickCallBack(this, 2);
                } else{
                    dismiss();
                }
            }
        } else if (i == R.id.ivExit) {//关闭
            // Exit only consults allListener with index 3. The dialog dismisses unless that
            // returns true.
            if(allListener != null){
                boolean listener = allListener.clickCallBack(this, 3);
                if(!listener){
                    dismiss();
                }
            }else{
                dismiss();
            }
        }
    }

}
