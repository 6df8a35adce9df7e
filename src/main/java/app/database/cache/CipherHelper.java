package app.database.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.App;

/**
 * 本地缓存加密值的加解密：Base64 文本，AES/GCM/NoPadding，随机 IV 放在密文前；
 * 密钥为首次使用时随机生成的 16 字节，保存在应用私有的 SharedPreferences 中。
 */
public class CipherHelper {

    private static final CipherHelper INSTANCE = new CipherHelper();

    private static final int IV_LENGTH = 12;

    private final SecureRandom random = new SecureRandom();
    private final SecretKeySpec key;

    private CipherHelper() {
        SharedPreferences prefs = App.getInstance().context.getSharedPreferences("cipher_helper", Context.MODE_PRIVATE);
        String saved = prefs.getString("key", null);
        byte[] keyBytes;
        if (saved == null) {
            keyBytes = new byte[16];
            random.nextBytes(keyBytes);
            prefs.edit().putString("key", Base64.encodeToString(keyBytes, Base64.NO_WRAP)).commit();
        } else {
            keyBytes = Base64.decode(saved, Base64.NO_WRAP);
        }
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
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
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
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
