package com.ralmevan.basics.ui.dialog.templet;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmevan.basics.databinding.DialogHintTwoBtnTempletBinding;
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener;
import app.util.display.ScreenUtils;

/**
 * 功  能:提示弹窗模板 标题、内容、取消和确认两个按钮
 * <p>确认回调 1，取消回调 2；没有设置回调时两个按钮都只关闭弹窗。
 */
public class HintTwoBtnTempletDialog extends Dialog implements View.OnClickListener {

    private final DialogHintTwoBtnTempletBinding binding;
    private DialogCallbackListener listener;

    public HintTwoBtnTempletDialog(Context context) {
        this(context, 0);
    }

    public HintTwoBtnTempletDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogHintTwoBtnTempletBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setDialogWidth();
        binding.dialogHintTwoBtnTempletCancel.setOnClickListener(this);
        binding.dialogHintTwoBtnTempletConfirm.setOnClickListener(this);
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(lp);
    }

    public HintTwoBtnTempletDialog setListener(DialogCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    public HintTwoBtnTempletDialog setTitleTextRes(int stringRes) {
        binding.dialogHintTwoBtnTempletTitle.setText(stringRes);
        return this;
    }

    public HintTwoBtnTempletDialog setContext(String content) {
        binding.dialogHintTwoBtnTempletContent.setText(content);
        return this;
    }

    /**
     * @param left  左边（取消）按钮文字
     * @param right 右边（确认）按钮文字
     */
    public HintTwoBtnTempletDialog setBtnText(String left, String right) {
        binding.dialogHintTwoBtnTempletCancel.setText(left);
        binding.dialogHintTwoBtnTempletConfirm.setText(right);
        return this;
    }

    public TextView getLeftBtn() {
        return binding.dialogHintTwoBtnTempletCancel;
    }

    @Override
    public void onClick(View v) {
        int index = v == binding.dialogHintTwoBtnTempletConfirm ? 1 : 2;
        if (listener != null) {
            listener.clickCallBack(this, index);
        } else {
            dismiss();
        }
    }
}
