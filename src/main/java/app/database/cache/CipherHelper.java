package app.database.cache;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.config2.AppConfig;

/**
 * 本地缓存加密值的加解密：Base64 文本，AES/ECB/PKCS5Padding，密钥为应用包名 SHA-256 的前 16 字节。
 */
public class CipherHelper {

    private static final CipherHelper INSTANCE = new CipherHelper();

    private final SecretKeySpec key;

    private CipherHelper() {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256")
                    .digest(AppConfig.applicationId.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        byte[] keyBytes = new byte[16];
        System.arraycopy(digest, 0, keyBytes, 0, keyBytes.length);
        key = new SecretKeySpec(keyBytes, "AES");
    }

    public static CipherHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 加密为 Base64 文本；文本为 null 时返回 null
     */
    public String encrypt(String text) throws GeneralSecurityException {
        if (text == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * 解密；文本为 null 时返回 null
     *
     * @throws GeneralSecurityException 文本不是用同一密钥加密的
     */
    public String decrypt(String text) throws GeneralSecurityException {
        if (text == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] plain = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
