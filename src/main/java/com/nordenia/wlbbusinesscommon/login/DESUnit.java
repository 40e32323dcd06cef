/*
 * Decrypts Base64-encoded DES ciphertext using the class's static key and IV strings, and has no
 * matching encrypt method.
 */
package com.nordenia.wlbbusinesscommon.login;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** DES 可逆加密解密算法
 */
public class DESUnit {

    private static String ivParameter = "";
    private static final String ALGORITHM = "DES";

    private static final String SHA1PRNG = "";
    public static final String ALGORITHM_DES = "";

    public static final String key = "";

    public static byte[] decode(byte[] data) throws Exception {
        try {
            // The key string becomes bytes through the platform default charset.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes());

            SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);

            // From here on, key means this local SecretKey, which shadows the static String field
            // of the same name.
            SecretKey key = factory.generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);

            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());

            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            // The input is Base64-decoded first, and the whole buffer is then decrypted in a
            // single doFinal call.
            return cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure is rethrown as a plain Exception, with the original exception kept as
            // its cause.
            throw new Exception(e);
        }
    }
}
