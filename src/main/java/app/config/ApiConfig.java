package app.config;

import com.ralmevan.basics.configuration.ProjectBaseUrls;

/**
 * 钱包、银行卡、转账、验证码接口地址
 * <p>
 * One instance, reachable the ways its callers spell it: ApiConfig.INSTANCE, ApiConfig.Companion,
 * ApiConfig.instance, ApiConfig.config and ApiConfig.defaults. The addresses are built on
 * ProjectBaseUrls.BASE_URL, the same paths as com.caldanix.qrpay.config.PayUrls.
 */
public final class ApiConfig {

    public static final ApiConfig INSTANCE = new ApiConfig();
    public static final ApiConfig Companion = INSTANCE;
    public static final ApiConfig instance = INSTANCE;
    public static final ApiConfig config = INSTANCE;
    public static final ApiConfig defaults = INSTANCE;

    private static final String BASE_URL = ProjectBaseUrls.BASE_URL;

    private ApiConfig() {
    }

    /** 查询钱包信息（账户、银行） */
    public String getBankDataUrl() {
        return BASE_URL + "app/caldaNixPay_findPayInfo.do";
    }

    /** 钱包绑定银行卡 */
    public String getAddBankUrl() {
        return BASE_URL + "app/caldaNixPay_bindCard.do";
    }

    /** 提交钱包开户信息 */
    public String getAddInfoForPayUrl() {
        return BASE_URL + "app/caldaNixPay_addInfoForPayV1.do";
    }

    /** 查询银行卡包 */
    public String getMyBankListUrl() {
        return BASE_URL + "app/caldaNixPay_selectBankCardBagALLV1.do";
    }

    /** 判断是否有设置支付密码 */
    public String getIsSetPasswordUrl() {
        return BASE_URL + "app/caldaNixPay_isSetPasswordV1.do";
    }

    /** 解绑银行卡 */
    public String getRemoveBankUrl() {
        return BASE_URL + "app/caldaNixPay_unbindBankCardV1.do";
    }

    /** 初始化支付密码 */
    public String getVerifyPayPasswordUrl() {
        return BASE_URL + "app/caldaNixPay_initPasswordV1.do";
    }

    /** 验证钱包的支付密码 */
    public String getVerifyUrl() {
        return BASE_URL + "app/caldaNixPay_verifyPasswordV1.do";
    }

    /** 验证支付密码，生成token */
    public String getGenTokenUrl() {
        return BASE_URL + "app/caldaNixPay_genToken.do";
    }

    /** 余额提现 */
    public String getWithdrawUrl() {
        return BASE_URL + "app/caldaNixPay_withdrawal.do";
    }

    /** 余额提现（V1） */
    public String getWithdrawTwoUrl() {
        return BASE_URL + "app/caldaNixPay_withdrawalV1.do";
    }

    /** 修改支付密码 */
    public String getUpdatePayPasswordUrl() {
        return BASE_URL + "app/caldaNixPay_modifyPassword.do";
    }

    /** 找回支付密码 */
    public String getRecoverPayPasswordUrl() {
        return BASE_URL + "app/caldaNixPay_recoveryPasswordV1.do";
    }

    /** 最近转账账户列表 */
    public String getPayeeListUrl() {
        return BASE_URL + "app/transfer_queryTransferListByCur.do";
    }

    /** 按手机号删除转账账户 */
    public String getSearchPayeeUrl() {
        return BASE_URL + "app/transfer_deleteExitsByTel.do";
    }

    /** 按手机号查询用户 */
    public String getQueryByMobileUrl() {
        return BASE_URL + "app/transfer_queryByTel.do";
    }

    /** 保存转账账户 */
    public String getQueryByUserIdUrl() {
        return BASE_URL + "app/transfer_saveUserToCysTransfers.do";
    }

    /** 转账前验证，生成token */
    public String getUserInfoUrl() {
        return BASE_URL + "app/caldaNixPay_genTransToken.do";
    }

    /** 转账 */
    public String getTransferUrl() {
        return BASE_URL + "app/caldaNixPay_transferMoney.do";
    }

    /** 图形验证码 */
    public String getCaptchaImageUrl() {
        return BASE_URL + "app/InfoOfMy_genarateAppImgCode.do";
    }

    /** 校验图形验证码并发送短信验证码 */
    public String getVerifyImageUrl() {
        return BASE_URL + "app/InfoOfMy_queryVerificationCodeV2.do";
    }
}
