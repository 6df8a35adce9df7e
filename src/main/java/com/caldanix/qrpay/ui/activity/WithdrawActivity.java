/*
 * Shows the balance available for withdrawal, taken from the launch intent, along with bank card
 * details and the holder name, and runs a two-request withdrawal through WithdrawPresenter. A
 * click on the withdraw button checks the typed amount and password, saves them in fields and asks
 * the presenter for a pay token. onResponse tells replies apart by the presenter's request codes.
 * Bank data fills the card line, a token reply sends the withdraw request built from the saved
 * fields, and a withdraw reply closes the screen with RESULT_OK. The amount and password must be
 * saved before the token reply is handled.
 */
package com.caldanix.qrpay.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.core.json.JsonUtils;
import app.ui.statusbar.StatusBarUtils;
import app.util.toolkit.ToastUtil;
import app.util.ActivityUtil;
import app.util.input.DecimalInputFilter;
import com.caldanix.qrpay.R;
import app.withdraw.WithdrawPresenter;
import app.bankinfo.BankRegistry;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceInternalEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;
import com.caldanix.qrpay.databinding.ActivityWithdrawLayoutBinding;
import com.caldanix.qrpay.entity.AccountDataEntity;
import com.caldanix.qrpay.entity.BankEntity;
import com.caldanix.qrpay.entity.PlayTokenEntity;

import kotlin.text.StringsKt;

import okhttp3.FormBody;

import java.util.HashMap;
import java.util.List;

public final class WithdrawActivity extends BaseMvpViewBindingActivity<ActivityWithdrawLayoutBinding, WithdrawPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {
    /**
     * Balance read from the launch intent; onClick rejects any amount above it.
     */
    private double balance;
    /**
     * Amount from the last click that passed every check; buildFormBody reads it when the token
     * reply arrives.
     */
    private double withdrawMoney;
    /**
     * Id-to-View map that getCachedView creates on first use; it is a raw map, so values are cast
     * on read.
     */
    private HashMap viewCache;
    /**
     * Trade password saved by onClick; it starts empty rather than null, so buildFormBody has a
     * string even before any click.
     */
    private String password = "";

    /**
     * Writes the holder name into the bound TextView, doing nothing if the binding or the view is
     * absent.
     */
    private final void setUserName(String name) {
        ActivityWithdrawLayoutBinding activityWithdrawLayoutBinding = binding;
        if (activityWithdrawLayoutBinding != null) {
            TextView textView = activityWithdrawLayoutBinding.userName;
            if (textView != null) {
                textView.setText(name);
            }
        }
    }

    /**
     * Counts the characters after the first dot by splitting on dots and measuring the second
     * part, e.g. "12.345" gives 3, "12." gives 0 and "12" skips the split and gives 0.
     */
    private final int getDecimalCount(String numStr) {
        int count = 0;
        if (StringsKt.contains(numStr, ".", false)) {
            List<String> parts = StringsKt.split(numStr, new String[]{"."}, false, 0);
            if (parts.size() > 1) {
                count = parts.get(1).length();
            }
        }
        return count;
    }

    /**
     * Puts the pay token, the saved password and the saved amount into a map, turns it into JSON
     * and sends it as the single "params" form field; the amount uses Double's string form, so 50
     * becomes "50.0".
     */
    private final FormBody buildFormBody(String payToken) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("payToken", payToken);
        hashMap.put("tradePassword", this.password);
        hashMap.put("withAmount", String.valueOf(this.withdrawMoney));
        FormBody formBody = new FormBody.Builder().add("params", JsonUtils.toJson(hashMap)).build();
        return formBody;
    }

    /**
     * Masks the card number, adds the bank name and icon when the registry knows the code, then
     * shows the text; an empty or null number becomes blank, and four or fewer characters are
     * shown unchanged.
     */
    private final void setBankInfo(String bankIdStr, int bankCode) {
        if (!TextUtils.isEmpty(bankIdStr)) {
            if (bankIdStr.length() > 4) {
                // Eight or more characters keep the first and last four, e.g. "6222021234567890"
                // becomes "6222  ****  ****  7890".
                if (bankIdStr.length() >= 8) {
                    // Show only the first and last four digits of the card number
                    String strSubstring = bankIdStr.substring(0, 4);
                    String strSubstring2 = bankIdStr.substring(bankIdStr.length() - 4, bankIdStr.length());
                    bankIdStr = strSubstring + "  ****  ****  " + strSubstring2;
                } else {
                    // For 5 to 7 characters the tail length is length minus four, so head and tail
                    // cover the whole number, e.g. "1234567" becomes "1234  567".
                    int length = bankIdStr.length() - 4;
                    String strSubstring3 = bankIdStr.substring(0, 4);
                    String strSubstring4 = bankIdStr.substring(bankIdStr.length() - length, bankIdStr.length());
                    bankIdStr = strSubstring3 + "  " + strSubstring4;
                }
            }
        } else {
            bankIdStr = "";
        }
        // The icon and bank name are added only when the lookup returns a bank with a non-zero
        // image resource; otherwise only the number text is shown.
        BankEntity bankEntity = new BankRegistry().findBank(bankCode);
        if (bankEntity != null && bankEntity.getResImage() != 0) {
            ActivityWithdrawLayoutBinding activityWithdrawLayoutBinding = binding;
            if (activityWithdrawLayoutBinding != null) {
                ImageView imageView = activityWithdrawLayoutBinding.bankImage;
                if (imageView != null) {
                    imageView.setImageResource(bankEntity.getResImage());
                }
            }
            bankIdStr = bankIdStr + "   " + bankEntity.getName();
        }
        ActivityWithdrawLayoutBinding activityWithdrawLayoutBinding = binding;
        if (activityWithdrawLayoutBinding != null) {
            TextView textView = activityWithdrawLayoutBinding.bankId;
            if (textView != null) {
                textView.setText(bankIdStr);
            }
        }
    }

    /**
     * Makes this activity the click handler of the button found by R.id.btn_withdraw; onResponse
     * also sets it on the binding's btnWithdraw once bank data arrives.
     */
    private final void initClick() {
        View viewFindViewById = findViewById(R.id.btn_withdraw);
        if (viewFindViewById != null) {
            viewFindViewById.setOnClickListener(this);
        }
    }

    /**
     * The "ktxje" extra defaults to 0 when absent, and then every positive amount fails the
     * balance check in onClick; the value is shown through ActivityUtil.formatMoney.
     */
    private final void initData() {
        double doubleExtra = balance = getIntent().getDoubleExtra("ktxje", 0.0d);
        ActivityWithdrawLayoutBinding activityWithdrawLayoutBinding = binding;
        if (activityWithdrawLayoutBinding != null) {
            TextView textView = activityWithdrawLayoutBinding.tvMoneyText;
            if (textView != null) {
                textView.setText(ActivityUtil.formatMoney(doubleExtra));
            }
        }
        ActivityWithdrawLayoutBinding activityWithdrawLayoutBinding2 = binding;
        if (activityWithdrawLayoutBinding2 != null) {
            EditText editText = activityWithdrawLayoutBinding2.edtInputMoney;
            if (editText != null) {
                // Allow at most two decimal places
                editText.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
            }
        }
    }

    /**
     * Applies the default status bar colour, makes the toolbar's navigation button close the
     * activity, and sets the title text; a missing toolbar or title view is skipped.
     */
    private final void initToolbar() {
        StatusBarUtils.setDefaultStatusBarColor(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WithdrawActivity.this.finish();
                }
            });
        }
        if (textView != null) {
            textView.setText("提现");
        }
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> t, int type) {
        if (t == null) {
            return;
        }
        // Bank data must come as a ResponceTwoBean whose data holds a JSON string in obj; if that
        // string is missing or empty, the server message is shown.
        if (type == presenter.getBankDataCode()) {
            String str = null;
            CommenResponse response = t instanceof ResponceTwoBean ? (ResponceTwoBean) t : null;
            if (response != null) {
                ResponceInternalEntity data = (ResponceInternalEntity) response.data;
                if (data != null) {
                    str = (String) data.obj;
                }
            }
            if (TextUtils.isEmpty(str)) {
                ToastUtil.showText(t.msg);
            } else if (TextUtils.equals("N", t.flag)) {
                ToastUtil.showText(t.msg);
            } else {
                // A parsed account fills the card line and the holder name, with null shown as
                // blank, and only then is the click listener set on the binding's button.
                AccountDataEntity accountDataEntity = JsonUtils.fromJson(str, AccountDataEntity.class);
                if (accountDataEntity != null) {
                    setBankInfo(accountDataEntity.getAccountNum(), accountDataEntity.getBankCode());
                    String accountName = accountDataEntity.getAccountName();
                    setUserName(accountName == null ? "" : accountName);
                    ActivityWithdrawLayoutBinding activityWithdrawLayoutBinding = binding;
                    if (activityWithdrawLayoutBinding != null) {
                        Button button = activityWithdrawLayoutBinding.btnWithdraw;
                        if (button != null) {
                            button.setOnClickListener(this);
                        }
                    }
                }
            }
        } else if (type == presenter.getGenTokenCode()) {
            CommenResponse response = t instanceof ResponceBean ? (ResponceBean) t : null;
            if (response != null) {
                if (TextUtils.equals("N", t.flag)) {
                    ToastUtil.showText(t.msg);
                } else {
                    PlayTokenEntity playTokenEntity = JsonUtils.fromJson((String) response.getData(), PlayTokenEntity.class);
                    if (playTokenEntity != null && !TextUtils.isEmpty(playTokenEntity.getPayToken())) {
                        WithdrawPresenter withdrawPresenter = presenter;
                        String payToken = playTokenEntity.getPayToken();
                        withdrawPresenter.requestWithdraw(buildFormBody(payToken));
                    } else {
                        ToastUtil.showText(t.msg);
                    }
                }
            } else {
                ToastUtil.showText("提交数据失败，请稍后再次尝试");
            }
        } else if (type == presenter.getWithdrawCode()) {
            if ((t instanceof ResponceBean ? (ResponceBean) t : null) != null) {
                if (TextUtils.equals("N", t.flag)) {
                    ToastUtil.showText(t.msg);
                } else {
                    ToastUtil.showText("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                ToastUtil.showText("提交数据失败，请稍后再次尝试");
            }
        }
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        clickInterval = 1000;
        initToolbar();
        initClick();
        initData();
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    public final double getBalance() {
        return this.balance;
    }

    @Override
    public void onClick(View v) {
        if (v == null || isFastClick() || v.getId() != R.id.btn_withdraw) {
            return;
        }
        ActivityWithdrawLayoutBinding moneyBinding = binding;
        EditText editText;
        Editable text;
        if (moneyBinding != null && (editText = moneyBinding.edtInputMoney) != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        // String.valueOf turns a null Editable into "null", which is not empty but fails parsing,
        // so it is rejected by the above-zero check.
        String strValueOf = String.valueOf(text).trim();
        Double dValueOf = null;
        try {
            dValueOf = Double.parseDouble(strValueOf);
        } catch (Exception unused) {
            // Not a number: handled by the amount check below
        }
        ActivityWithdrawLayoutBinding passwordBinding = binding;
        EditText editText2 = passwordBinding != null ? passwordBinding.edtInputPassword : null;
        String string2 = editText2.getText().toString().trim();
        if (TextUtils.isEmpty(strValueOf)) {
            ToastUtil.showText("请输入提现金额");
            return;
        }
        if (dValueOf == null || dValueOf <= 0) {
            ToastUtil.showText("提现金额必须大于0");
            return;
        }
        // Compared with the balance read at start-up, so an amount equal to the balance is
        // allowed.
        if (dValueOf > this.balance) {
            ToastUtil.showText("提现金额不得大于账户余额");
            return;
        }
        // Counted on the typed text, not the parsed value, so "10.500" is rejected for three
        // decimals.
        if (getDecimalCount(strValueOf) > 2) {
            ToastUtil.showText("金额中小数不得超过2位");
            return;
        }
        if (TextUtils.isEmpty(string2)) {
            ToastUtil.showText("请输入提现密码");
            return;
        }
        // Saved only after every check passes, because buildFormBody reads these fields when the
        // token reply comes back.
        this.withdrawMoney = dValueOf;
        this.password = string2;
        presenter.requestGenToken();
    }

    public final String getPassword() {
        return this.password;
    }

    @Override
    protected ActivityWithdrawLayoutBinding createViewBinding() {
        ActivityWithdrawLayoutBinding activityWithdrawLayoutBindingInflate = ActivityWithdrawLayoutBinding.inflate(getLayoutInflater());
        return activityWithdrawLayoutBindingInflate;
    }

    public final double getWithdrawMoney() {
        return this.withdrawMoney;
    }

    public final void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public void clear() {
    }

    /**
     * Empties the view cache if it has been created; later getCachedView calls then look views up
     * again with findViewById.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for an id, calling findViewById only on a cache miss and storing the
     * result; a stored null still reads as a miss, so that id is looked up again next time.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
