package com.ralmevan.basics.cache.externaldb.model;

import java.security.GeneralSecurityException;

import app.database.cache.CipherHelper;

/**
 * 缓存表中加密存放的值：加密和解密交给 {@link CipherHelper}（AES，Base64 文本）。
 * 无法加解密时返回 null。
 */
public class DbEncryptionModel {

    private static final DbEncryptionModel INSTANCE = new DbEncryptionModel();

    private DbEncryptionModel() {
    }

    public static DbEncryptionModel getInstance() {
        return INSTANCE;
    }

    public String zstEncryption(String value) {
        try {
            return CipherHelper.getInstance().encrypt(value);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String zstDecrypt(String value) {
        try {
            return CipherHelper.getInstance().decrypt(value);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
