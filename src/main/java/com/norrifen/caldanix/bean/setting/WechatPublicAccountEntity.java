package com.norrifen.caldanix.bean.setting;

/**
 * 微信公众号绑定状态：code 为 0 表示已关注；否则 msg 为关注用的二维码图片地址。
 * 解绑时 msg 为结果说明。
 */
public class WechatPublicAccountEntity {
    public int code;
    public String msg;
}
