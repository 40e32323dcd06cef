/*
 * Computes request signatures. Parameters are sorted by key, and each non-empty key and value are
 * joined. The body, if not null, and Url.secret are appended. The MD5 digest of that UTF-8 text is
 * returned as upper-case hex. HttpHelper uses it for the sign field.
 */
package com.nordenia.voiceandroid.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

/**
 * http签名帮助类
 */
public class SignHelper {
    public static String signTopRequest(Map<String, String> params, String body) {
        String secret = Url.secret;
        String[] keys = params.keySet().toArray(new String[0]);
        // Sorting keeps the result independent of map order. For example, {b=2, a=1} with body ""
        // gives "a1b2" followed by the secret.
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // A pair whose key or value is null or empty is skipped entirely and doesn't change
            // the signature.
            if (areNotEmpty(new String[]{key, value})) {
                query.append(key).append(value);
            }
        }
        if (body != null) {
            query.append(body);
        }
        query.append(secret);
        byte[] bytes;
        try {
            bytes = encryptMD5(query.toString());
        } catch (NoSuchAlgorithmException e) {
            bytes = "".getBytes();
        }
        return byte2hex(bytes);
    }

    /**
     * If MD5 is unavailable or the UTF-8 conversion fails, this returns an empty array, which
     * byte2hex turns into an empty signature.
     */
    private static byte[] encryptMD5(String data) throws NoSuchAlgorithmException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes("UTF-8"));
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            return "".getBytes();
        } catch (UnsupportedEncodingException e) {
            return "".getBytes();
        }
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes "ff". Single digits
            // are padded, so 10 becomes "0A", and every byte yields exactly two characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    private static boolean areNotEmpty(String... values) {
        boolean result = false;
        // A null or empty array gives false. Otherwise every value must be non-empty.
        if ((values != null) && (values.length != 0)) {
            result = true;
            for (String value : values) {
                result &= !TextUtils.isEmpty(value);
            }
        }
        return result;
    }
}
