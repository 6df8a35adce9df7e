/*
 * Encrypts and decrypts text with RSA in "RSA/ECB/PKCS1Padding" mode, using the Base64 class for
 * both key text and ciphertext. The encrypt methods parse a Base64 X.509 public key, either the
 * built-in constant or one from the caller, encrypt the UTF-8 bytes as one block and return Base64
 * text, or null on any failure. Decryption parses a Base64 PKCS#8 private key from a class
 * constant, decodes the Base64 ciphertext, decrypts it block by block and returns a UTF-8 string,
 * throwing on failure.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密
 */
public class RsaUtils {
	/**
	 * 默认公钥
	 */
	private static final String DEFAULT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqL1PwH6QuXsZGzmJSPsvpsHyNaIDKTLJr27M4kt9K59+UNnJMHAFwnvqofpxQIi6d5MBZeXZEHhWbX/1reQOj5xqtmkHWg0JvIww46tKHnu4nl2faGNvJt6qFDg59DYqOFdSEI7v64jdvlxtJz4MD8eILvkcnELRWWDnxrApjIQIDAQAB";
	/**
	 * 默认私钥，未存在，不可能被解密
	 */
	private static final String PLACEHOLDER_KEY = "暂时没有";

	/**
	 * The decoded ciphertext is read in 128-byte pieces and each piece gets its own doFinal call,
	 * with the plaintext pieces appended in order; for example, 256 bytes give two full reads and
	 * two doFinal calls.
	 */
	public static String decryptByPrivateKey(String data) throws Exception {
		// 得到私钥
		PrivateKey privateKey = loadPrivateKey(PLACEHOLDER_KEY);

		// 对数据解密
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);

		InputStream in = new ByteArrayInputStream(Base64.decode(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[128];
		byte[] bs;
		int bufl;
		while ((bufl = in.read(buf)) != -1) {
			if (128 == bufl) {
				out.write(cipher.doFinal(buf));
			} else {
				// A short final read is copied into an array of exactly bufl bytes, because
				// passing buf would also hand doFinal the stale bytes left over from the previous
				// read.
				bs = new byte[bufl];
				for (int i = 0; i < bufl; i++) {
					bs[i] = buf[i];
				}
				out.write(cipher.doFinal(bs));
			}
		}
		return new String(out.toByteArray(), "utf-8");

	}

	/**
	 * 使用默认key加密
	 * 
	 * @param str 明文
	 * @return 密文，失败时为 null
	 */
	public static String encryptByDefaultKey(String str) {
		try {
			PublicKey loadPublicKey = loadPublicKey(DEFAULT_PUBLIC_KEY);// 需要用到的公钥
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey);

			// The whole plaintext goes through a single doFinal, so under PKCS#1 v1.5 it must fit
			// in one block (key length in bytes minus 11); longer input throws, and the catch
			// turns that, a null str or a bad key into a null result.
			byte[] doFinal = cipher.doFinal(str.getBytes("utf-8"));
			String string = new String(Base64.encode(doFinal));
			return string;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 使用指定key加密
	 * 
	 * @param str 明文
	 * @param keyStr 公钥字符串（经过base64编码）
	 * @return 密文，失败时为 null
	 */
	public static String encryptByKey(String str, String keyStr) {
		try {
			PublicKey loadPublicKey = loadPublicKey(keyStr);// 需要用到的公钥
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey);

			byte[] doFinal = cipher.doFinal(str.getBytes("utf-8"));
			String string = new String(Base64.encode(doFinal));
			return string;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 得到私钥
	 * 
	 * @param key
	 *            密钥字符串（经过base64编码）
	 * @throws Exception
	 */
	public static PrivateKey loadPrivateKey(String key) throws Exception {
		// 对密钥解码
		byte[] keyBytes = Base64.decode(key);

		// 取得私钥
		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);

		return privateKey;
	}

	/**
	 * 得到公钥
	 * 
	 * @param keyStr
	 *            密钥字符串（经过base64编码）
	 * @throws NoSuchAlgorithmException
	 * @throws Exception
	 */
	private static PublicKey loadPublicKey(String keyStr)
			throws NoSuchAlgorithmException, Exception {
		// 对公钥解码
		byte[] keyBytes = Base64.decode(keyStr);

		// 取得公钥
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
		// keyBytes must hold a DER X.509 SubjectPublicKeyInfo; otherwise generatePublic throws,
		// and both encrypt methods catch that.
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

		return publicKey;
	}

}
