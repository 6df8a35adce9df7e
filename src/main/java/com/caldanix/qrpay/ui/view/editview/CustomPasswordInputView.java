package com.caldanix.qrpay.ui.view.editview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：只收数字，最多 6 位，输满 6 位时通知监听者
 */
public class CustomPasswordInputView extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    private OnInputFinishListener onInputFinishListener;

    public CustomPasswordInputView(Context context) {
        super(context);
        init();
    }

    public CustomPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && onInputFinishListener != null) {
                    onInputFinishListener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.onInputFinishListener = listener;
    }
}
