/*
 * Decrypts Base64 input. decode builds a DES secret key from the key string's bytes and sets up a
 * cipher for the ALGORITHM_DES transformation with ivParameter's bytes as the IV. It then
 * Base64-decodes the data with Android's default flags and returns the decrypted bytes. Any
 * failure, from key setup to padding, is rethrown wrapped in a plain Exception.
 */
package com.nordenia.wlbmiddleware.common;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUnit {

	/**
	 * 解密
	 * 
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] decode(byte[] data) throws Exception {
		try {
			// DESKeySpec takes the first eight bytes of the key material and throws if fewer are
			// given; getBytes uses the platform default charset.
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance(ALGORITHM);
			Key secretKey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
			return cipher.doFinal(Base64.decode(data,android.util.Base64.DEFAULT));
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	/* 可配置的字符串 */
	private static final String SHA1PRNG = "";
	/* 偏移变量，固定占8个字节 */
	private static String ivParameter = "";
	/* 密钥算法 */
	private static final String ALGORITHM = "DES";
	/* 加密/解密算法-工作模式-填充模式 */
	public static final String ALGORITHM_DES = "";
	/* SecretKey 负责保存对称密钥 */
	public static final String key = "";

}
