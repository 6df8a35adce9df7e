/*
 * Collects the server endpoint URLs the pay module calls for wallet info, payment, withdrawal,
 * account flow, bank cards, payment passwords, verification codes and transfers. Each value is
 * BASE_URL from ProjectBaseUrls followed by a relative path, so every address moves with that one
 * base.
 */
package com.caldanix.qrpay.config

import com.ralmevan.basics.configuration.ProjectBaseUrls

/**
 * As a Kotlin object, every URL here is built once, on first access, from whatever BASE_URL holds
 * at that moment.
 */
object PayUrls : ProjectBaseUrls() {

    /**
     * These relative paths have no leading slash, so a joined address is only well formed if
     * BASE_URL ends in one.
     */
    val MODIFYPASSWORD = BASE_URL + "app/caldaNixPay_modifyPassword.do"

    //查询钱包信息
    val FINDPAYINFO = BASE_URL + "app/caldaNixPay_findPayInfo.do"

    //扫一扫二维码支付方法
    val QURUOPAY_ADDINFOFORPAY = BASE_URL + "app/caldaNixPay_addInfoForPayV1.do"

    //验证支付密码，生成token
    val QURUOPAY_GENTOKEN = BASE_URL + "app/caldaNixPay_genToken.do"

    //余额提现方法
    val QURUOPAY_WITHDRAWAL = BASE_URL + "app/caldaNixPay_withdrawal.do"

    //余额提现方法
    val QURUOPAY_WITHDRAWALV1 = BASE_URL + "app/caldaNixPay_withdrawalV1.do"

    //查询账户流水
    val QURUOPAY_ACCOUNTFLOW = BASE_URL + "app/caldaNixPay_accountFlow.do"

    //查询账户流水(使用于钱包服务)
    val QURUOPAY_ACCOUNTFLOW_NEW = BASE_URL + "app/caldaNixPay_accountFlow_New.do"

    //查询非默认银行卡包
    val QURUOPAY_SELECTBANKCARDBAGALL = BASE_URL + "app/caldaNixPay_selectBankCardBagALLV1.do"
    //判断是否有设置支付密码
    val QURUOPAY_ISSETPASSWORDV1 = BASE_URL + "app/caldaNixPay_isSetPasswordV1.do"
    //初始化支付密码
    val QURUOPAY_INITPASSWORDV1 = BASE_URL + "app/caldaNixPay_initPasswordV1.do"
    //验证钱包的支付密码
    val QURUOPAY_VERIFYPASSWORDV1 = BASE_URL + "app/caldaNixPay_verifyPasswordV1.do"
    //解绑银行卡
    val QURUOPAY_UNBINDBANKCARDV1 = BASE_URL + "app/caldaNixPay_unbindBankCardV1.do"
    //钱包绑定银行卡
    val QURUOPAY_BINDCARD = BASE_URL + "app/caldaNixPay_bindCard.do"

    //获取手机验证码(设置&修改用)
    val VERCODE = BASE_URL + "app/InfoOfMy_queryVerificationCode.do"

    //获取手机验证码(忘记密码用)
    val VERCODE_V2 = BASE_URL + "app/InfoOfMy_queryVerificationCodeV2.do"

    //找回支付密码
    val QURUOPAY_RECOVERYPASSWORD = BASE_URL + "app/caldaNixPay_recoveryPasswordV1.do"

    /**
     * These four transfer_ paths sit outside the caldaNixPay_ namespace that most payment
     * endpoints here use.
     */
    val TRANSFER_QUERYBYTEL = BASE_URL + "app/transfer_queryByTel.do"
    val TRANSFER_QUERYTRANSFERLISTBYCUR = BASE_URL + "app/transfer_queryTransferListByCur.do"
    val TRANSFER_DELETEEXITSBYTEL = BASE_URL + "app/transfer_deleteExitsByTel.do"
    val TRANSFER_SAVEUSERTOCYSTRANSFERS = BASE_URL + "app/transfer_saveUserToCysTransfers.do"
    //转账
    val QURUOPAY_TRANSFERMONEY = BASE_URL + "app/caldaNixPay_transferMoney.do"
    //验证支付密码，生成token
    val QURUOPAY_GENTRANSTOKEN = BASE_URL + "app/caldaNixPay_genTransToken.do"

    /* 业务操作  */

    val APP_SMS_IMAGE = BASE_URL + "app/InfoOfMy_genarateAppImgCode.do"

    //测试接口
    val demoUrl = BASE_URL + "测试接口"
}
