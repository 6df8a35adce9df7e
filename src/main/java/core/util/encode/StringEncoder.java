package core.util.encode;

import app.crypto.RsaUtils;

/**
 * 短信图形验证码请求里的字段加密：用应用内置的 RSA 公钥加密后 Base64。
 */
public class StringEncoder {

    private StringEncoder() {
    }

    public static String encode(String text) {
        return RsaUtils.encryptByDefaultKey(text);
    }
}
