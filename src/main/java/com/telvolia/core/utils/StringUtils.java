/*
 * Collects static string helpers: blank checks, random image and GUID names, character counting
 * and diffing, mapping of certain characters down to ASCII, and splitting a name into fixed-width
 * lines. The name helpers combine a random UUID with the operator id from AppConfig's parameters.
 * getNewFiveLineStr depends on getDiff for its line count.
 */
package com.telvolia.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.telvolia.core.network.AppConfig;

import java.util.UUID;

public class StringUtils {

    /**
     * Whitespace-only strings also count as empty, because of trim().
     */
    public static boolean isNullOrEmpty(String str){
        if(str == null || str.trim().isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * Builds "android" + operator id + random UUID + ".jpg"; the UUID makes each call unique.
     */
    public static String createImageName(){
        return "android" + AppConfig.getAppParams().getValue("OPERATORID") + UUID.randomUUID().toString() + ".jpg";
    }

    public static String createImageNameNoSuffix(){
        return "android" + AppConfig.getAppParams().getValue("OPERATORID") + UUID.randomUUID().toString();
    }

    /**
     * Counts every occurrence of key; for "a,b,c" and ',' it returns 2.
     */
    public static int stringContainsKeyCount(String msg, char key){
        char[] ms = msg.toCharArray();
        int count = 0;
        for(char m : ms){
            if(m == key){
                count++;
            }
        }
        return count;
    }

    /**
     * Returns each character of str2 that appears nowhere in str1, in str2's order; "abc" vs
     * "abxc" gives "x", while "ab" vs "aab" gives "" because 'a' already exists in str1.
     */
    public static String getChangedChar(String str1, String str2){
        if(str2.length() <= str1.length()){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char c = 0;
        for(int i = 0; i < str2.length(); i++){
            c = str2.charAt(i);
            if(!str1.contains(c+"")){
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Maps characters in place and returns a new string of the same length.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            // 12288 and 127 become a space (32); values strictly between 65280 and 65375 move down
            // by 65248, so 65281 becomes 33, while 65280 itself is left alone.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }if (c[i] == 127)
                c[i] = (char) 32;
            else if (c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Generates the UUID first so every exit path, including the catch, can fall back to it.
     */
    public static String getGuid(Context context){
        UUID uuid = null;
        String result = null;
        try{
            uuid = UUID.randomUUID();
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the result is just the UUID string.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return uuid.toString();
            }
            String imei = tm.getDeviceId();
            // With the permission the id is device id + UUID + current millis + operator id
            // concatenated.
            result = imei + uuid.toString() + System.currentTimeMillis() + AppConfig.getAppParams().getValue("OPERATORID");
        }catch(Exception e){
            // Any exception during the lookup reduces the result to the plain UUID.
            result = uuid.toString();
        }
        return result;
    }


    /**
     * 计算按每行长度切分所需的行数
     * @param totalLength
     * @return diff
     */
    private static int getDiff(int totalLength, int layoutLength) {
        int diff = 0;
        // Rounds the quotient up through its decimal text: 10/4 gives "2.5", fraction 5 > 0, so 3;
        // 8/4 gives "2.0", so 2. A zero layoutLength gives text with no dot, and the substring
        // call then throws.
        String result = String.valueOf((float) totalLength / layoutLength);
        String fractionPart = result.substring(result.lastIndexOf(".") + 1, result.length());
        String wholePart = result.substring(0, result.lastIndexOf("."));
        if (Integer.parseInt(fractionPart) > 0) {
            diff = Integer.parseInt(wholePart) + 1;
        } else {
            diff = Integer.parseInt(wholePart);
        }
        return diff;
    }

    /**
     * 优化字符串为5行
     */
    public static String getNewFiveLineStr(String goodsname, int length) {
        // The line count comes from getDiff and has no cap of five here; with a layoutLength of 4,
        // a 30-character name yields 8 lines.
        StringBuffer sb = new StringBuffer();
        //获取需要的行数
        int diff = getDiff(goodsname.length(), length);
        // Names under 5 characters, or ones that fit on one line, come back unchanged.
        if (goodsname.length() < 5 || diff <= 1) {
            sb.append(goodsname);
        } else {
            // a is the 1-based number of the line being filled; each full chunk is emitted when i
            // reaches a multiple of length.
            int a = 1;
            for (int i = 1; i < goodsname.length(); i++) {
                if (i % length == 0) {
                    if (a < diff) {
                        sb.append(goodsname.substring((a - 1) * length, (a - 1) * length + length));
                        sb.append("\n");
                        a++;
                    }
                    // Once the last line is reached the remainder is appended; for 10 characters
                    // at length 4: "abcd\nefgh\n" then "ij".
                    if (a == diff) {
                        sb.append(goodsname.substring((a - 1) * length, goodsname.length()));
                    }
                }
            }
        }
        return sb.toString();
    }

}
