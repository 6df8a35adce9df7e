package com.norrifen.caldanix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.App;
import app.base.core.cache.UserCache;
import app.util.ActivityUtil;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.ui.activity.ForgetPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.UpdataPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.UserAddBankActivity;
import com.caldanix.qrpay.ui.activity.WithdrawActivity;
import com.caldanix.qrpay.ui.activity.WithdrawTwoActivity;
import com.caldanix.qrpay.ui.activity.bank.AddBankActivity;
import com.caldanix.qrpay.ui.activity.bank.InitPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.bank.MyBankManagerActivity;
import com.caldanix.qrpay.ui.activity.bank.VerifyPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.transfer.TransferInputMoneyActivity;
import com.caldanix.qrpay.ui.activity.transfer.TransferPayeeListActivity;
import com.caldanix.qrpay.ui.activity.transfer.TransferSelectActivity;
import com.caldanix.qrpay.ui.activity.group.ArrayFragmentActivity;
import com.caldanix.qrpay.ui.dialog.SendSmsCodeImgDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrifen.caldanix.activity.user_info.NewFinanceActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.ralmevan.basics.entity.UserEntity;

import lib.res.pay.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.FreightServer;

/**
 * The wallet through its screens against the stand-in server: withdrawals, bank cards,
 * pay passwords and transfers, with the refusals the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String SHIPPER = "13900000001";
    private static final String DRIVER = "13900000003";
    private static final String CARRIER = "13900000005";
    private static final String CARRIER_B = "13900000006";
    private static final String PASSWORD = "123456";

    // The lead's AppTest signs in through LoginActivity, which is not in the build while the
    // location classes it calls are not: these helpers sign in over HTTP and keep the session as
    // LoginActivity does.
    private static synchronized FreightServer server() {
        return com.norrifen.caldanix.support.AppTest.server();
    }

    @Before
    public void startApp() {
        server();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        ToastUtil.initToast();
    }

    private static void login(String phone, String password) throws Exception {
        FormBody body = new FormBody.Builder().add("params", "{\"username\":\"" + phone
                + "\",\"password\":\"" + ActivityUtil.encryptPassword(password) + "\"}").build();
        String text = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "/freight/account/signInV2.do").post(body).build()).execute().body().string();
        JsonObject obj = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("obj");
        UserCache.getInstance().setToken(obj.get("token").getAsString());
        UserCache.getInstance().saveUserInfo(new Gson().fromJson(obj, UserEntity.class), null, null);
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's toasts carry their own view; the text is read from it. */
    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : find(toast.getView(), TextView.class);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The signed-in user's wallet account as the server keeps it. */
    private static JsonObject account() throws Exception {
        String text = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "/freight/app/caldaNixPay_findPayInfo.do")
                .header("Authorization", "Bearer " + UserCache.getInstance().getToken())
                .post(new FormBody.Builder().build()).build()).execute().body().string();
        String obj = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data").get("obj").getAsString();
        return JsonParser.parseString(obj).getAsJsonObject();
    }

    private static BigDecimal balance() throws Exception {
        return account().get("balance").getAsBigDecimal();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return launch(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A click after the screens' repeat-click interval has passed. */
    private static void press(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, id);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** 11.1 / 17.8: finance offers the wallet balance, the card picker closes after the withdrawal. */
    @Test
    public void withdrawFromFinanceToTheWalletCardChecksAmountAndPassword() throws Exception {
        login(CARRIER, PASSWORD);
        BigDecimal before = balance();
        ActivityController<NewFinanceActivity> finance = Robolectric.buildActivity(NewFinanceActivity.class).setup();
        TextView withdrawable = finance.get().findViewById(R.id.tvMoneyText);
        waitFor(() -> ActivityUtil.formatMoney(before.doubleValue()).contentEquals(withdrawable.getText()));
        click(finance.get(), R.id.tvWithdraw);
        ArrayFragmentActivity picker = next(finance.get(), ArrayFragmentActivity.class);
        ListView cards = (ListView) ((ViewGroup) picker.findViewById(R.id.fragment_container)).getChildAt(0);
        waitFor(() -> cards.getCount() > 0);
        shadowOf(cards).performItemClick(0);
        WithdrawActivity withdraw = next(picker, WithdrawActivity.class);
        waitFor(() -> ((TextView) withdraw.findViewById(R.id.bank_id)).getText().toString().contains("****"));

        type(withdraw, R.id.edt_input_money, before.add(BigDecimal.ONE).toPlainString());
        type(withdraw, R.id.edt_input_password, PASSWORD);
        press(withdraw, R.id.btn_withdraw);
        assertEquals("提现金额不得大于账户余额", latestToast());

        type(withdraw, R.id.edt_input_money, "100.5");
        type(withdraw, R.id.edt_input_password, "000000");
        press(withdraw, R.id.btn_withdraw);
        waitFor(() -> "支付密码错误".equals(latestToast()));
        assertEquals(before, balance());

        type(withdraw, R.id.edt_input_password, PASSWORD);
        press(withdraw, R.id.btn_withdraw);
        waitFor(withdraw::isFinishing);
        assertEquals(before.subtract(new BigDecimal("100.5")), balance());
        shadowOf(picker).receiveResult(new Intent(picker, WithdrawActivity.class), shadowOf(withdraw).getResultCode(), null);
        assertTrue(picker.isFinishing());
        finance.pause().resume();
        waitFor(() -> ActivityUtil.formatMoney(before.doubleValue() - 100.5).contentEquals(withdrawable.getText()));
    }

    @Test
    public void withdrawToACardOfTheBagIsRefusedOverTheBalance() throws Exception {
        login(CARRIER, PASSWORD);
        BigDecimal before = balance();
        Intent card = new Intent().putExtra("cardId", 9001).putExtra("accountNum", "6217000012345678")
                .putExtra("bankCode", 105);
        // the screen is told of more money than the account holds: the server refuses
        WithdrawTwoActivity over = open(WithdrawTwoActivity.class,
                new Intent(card).putExtra("ktxje", before.doubleValue() + 50));
        type(over, R.id.edt_input_money, before.add(BigDecimal.TEN).toPlainString());
        type(over, R.id.edt_input_password, PASSWORD);
        press(over, R.id.btn_withdraw);
        waitFor(() -> "提现金额不得大于账户余额".equals(latestToast()));

        WithdrawTwoActivity withdraw = open(WithdrawTwoActivity.class, new Intent(card).putExtra("ktxje", before.doubleValue()));
        assertTrue(((TextView) withdraw.findViewById(R.id.bank_id)).getText().toString().endsWith("中国建设银行"));
        type(withdraw, R.id.edt_input_money, "1");
        type(withdraw, R.id.edt_input_password, PASSWORD);
        press(withdraw, R.id.btn_withdraw);
        waitFor(withdraw::isFinishing);
        assertEquals(before.subtract(BigDecimal.ONE), balance());
    }

    @Test
    public void bankCardsAreBoundAfterThePayPasswordAndUnbound() throws Exception {
        login(CARRIER, PASSWORD);
        MyBankManagerActivity cards = open(MyBankManagerActivity.class, new Intent());
        ListView list = cards.findViewById(R.id.list);
        waitFor(() -> list.getCount() > 0);
        int count = list.getCount();

        press(cards, R.id.btn_button);
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        VerifyPayPasswordActivity verify = next(cards, VerifyPayPasswordActivity.class);
        type(verify, R.id.et_password, "111111");
        waitFor(() -> "支付密码错误".equals(latestToast()));
        type(verify, R.id.et_password, PASSWORD);
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        shadowOf(cards).receiveResult(new Intent(cards, VerifyPayPasswordActivity.class), Activity.RESULT_OK, null);
        AddBankActivity add = next(cards, AddBankActivity.class);
        waitFor(() -> "测试物流甲".contentEquals(((TextView) add.findViewById(R.id.bank_user_name)).getText()));
        type(add, R.id.bank_id, "6222000099998888");
        press(add, R.id.btn_withdraw);
        assertEquals("请选择开户银行", latestToast());
        click(add, R.id.bank_name);
        shadowOf(dialog().getListView()).performItemClick(2);   // 中国工商银行
        press(add, R.id.btn_withdraw);
        waitFor(add::isFinishing);

        shadowOf(cards).receiveResult(new Intent(cards, AddBankActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> list.getCount() == count + 1);
        shadowOf(list).performItemClick(0);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getCount() == count);
    }

    @Test
    public void payPasswordIsSetThenChanged() throws Exception {
        login(SHIPPER, PASSWORD);
        InitPayPasswordActivity init = open(InitPayPasswordActivity.class, new Intent());
        type(init, R.id.edt_new_passworde, "12345");
        press(init, R.id.tv_button);
        assertEquals("支付密码须为6位数字", latestToast());
        type(init, R.id.edt_new_passworde, "246810");
        type(init, R.id.edt_new_password_two, "246811");
        press(init, R.id.tv_button);
        assertEquals("两次输入的支付密码不一致", latestToast());
        type(init, R.id.edt_new_password_two, "246810");
        press(init, R.id.tv_button);
        waitFor(init::isFinishing);

        UpdataPayPasswordActivity change = open(UpdataPayPasswordActivity.class, new Intent());
        type(change, R.id.et_reset_oldpwd, "135790");
        type(change, R.id.et_reset_pwd, "135791");
        type(change, R.id.et_reset_repwd, "135791");
        press(change, R.id.btn_pay_password_confirm);
        waitFor(() -> "原支付密码错误".equals(latestToast()));
        type(change, R.id.et_reset_oldpwd, "246810");
        press(change, R.id.btn_pay_password_confirm);
        waitFor(change::isFinishing);
    }

    @Test
    public void transferToAPayeeFoundByPhone() throws Exception {
        login(CARRIER, PASSWORD);
        BigDecimal before = balance();
        TransferSelectActivity select = open(TransferSelectActivity.class, new Intent().putExtra("ktxje", before.doubleValue()));
        type(select, R.id.edtMobile, "13911112222");
        press(select, R.id.btnNext);
        waitFor(() -> "该手机号未注册".equals(latestToast()));
        type(select, R.id.edtMobile, CARRIER_B);
        press(select, R.id.btnNext);
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);

        TransferInputMoneyActivity money = next(select, TransferInputMoneyActivity.class);
        assertEquals("测试物流乙", ((TextView) money.findViewById(R.id.tvXm)).getText().toString());
        type(money, R.id.edtMoney, "10");
        type(money, R.id.edtPassword, "999999");
        press(money, R.id.btnNext);
        waitFor(() -> "支付密码错误".equals(latestToast()));
        type(money, R.id.edtPassword, PASSWORD);
        press(money, R.id.btnNext);
        waitFor(money::isFinishing);
        assertEquals(before.subtract(BigDecimal.TEN), balance());

        TransferPayeeListActivity payees = open(TransferPayeeListActivity.class, new Intent());
        ListView payeeList = find(payees.findViewById(R.id.transferUserSelectView), ListView.class);
        waitFor(() -> payeeList.getCount() > 0);
        int saved = payeeList.getCount();
        payeeList.performItemClick(null, 0, 0);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 1, 1);
        waitFor(() -> "删除成功".equals(latestToast()) && payeeList.getCount() == saved - 1);
    }

    /**
     * Asks for an SMS code through the captcha dialog (a wrong answer first, which draws a new
     * captcha in the same dialog) and returns the code the server sent.
     */
    private static String smsCode(Activity screen, int getCodeId) {
        String captchaBefore = server().lastCaptcha();
        String smsBefore = server().lastSmsCode();
        press(screen, getCodeId);
        SendSmsCodeImgDialog dialog = (SendSmsCodeImgDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> server().lastCaptcha() != null && !server().lastCaptcha().equals(captchaBefore));
        String drawn = server().lastCaptcha();
        dialog.getEditView().setText("wrong");
        dialog.findViewById(R.id.tvButton).performClick();
        waitFor(() -> !drawn.equals(server().lastCaptcha()));
        assertTrue(dialog.isShowing());
        dialog.getEditView().setText(server().lastCaptcha());
        dialog.findViewById(R.id.tvButton).performClick();
        waitFor(() -> server().lastSmsCode() != null && !server().lastSmsCode().equals(smsBefore));
        return server().lastSmsCode();
    }

    @Test
    public void walletIsOpenedWithAnSmsCode() throws Exception {
        login(DRIVER, PASSWORD);
        UserAddBankActivity open = open(UserAddBankActivity.class, new Intent().putExtra("accountExamineStatus", 0));
        type(open, R.id.bankId, "6228480055556666");
        click(open, R.id.bankName);
        shadowOf(dialog().getListView()).performItemClick(0);   // 中国农业银行
        type(open, R.id.userPayPassword, "112233");
        type(open, R.id.userPayPasswordTwo, "112233");
        press(open, R.id.btnWithdraw);
        assertEquals("请输入短信验证码", latestToast());
        type(open, R.id.mobleCode, "000000");
        press(open, R.id.btnWithdraw);
        waitFor(() -> "短信验证码错误".equals(latestToast()));

        type(open, R.id.mobleCode, smsCode(open, R.id.tvModelCode));
        press(open, R.id.btnWithdraw);
        waitFor(open::isFinishing);
        assertEquals("6228480055556666", account().get("accountNum").getAsString());
        assertEquals(103, account().get("bankCode").getAsInt());
    }

    @Test
    public void forgottenPayPasswordIsResetWithAnSmsCode() throws Exception {
        login(CARRIER_B, PASSWORD);
        ForgetPayPasswordActivity forget = open(ForgetPayPasswordActivity.class, new Intent());
        assertEquals(CARRIER_B, ((TextView) forget.findViewById(R.id.edt_mobile)).getText().toString());
        type(forget, R.id.edt_new_pws, "778899");
        type(forget, R.id.edt_pws_two, "778899");
        type(forget, R.id.edt_new_mobile_sms, smsCode(forget, R.id.tv_get_new_check_code));
        press(forget, R.id.btn_confim_reset);
        waitFor(forget::isFinishing);

        VerifyPayPasswordActivity verify = open(VerifyPayPasswordActivity.class, new Intent());
        type(verify, R.id.et_password, "778899");
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    private static <V> V find(android.view.View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
