/*
 * Holds static string helpers: null and empty checks, conversion of text to numbers and booleans,
 * joining and wrapping display text, and full-width to half-width conversion. It also builds names
 * and identifiers from a random UUID plus the operator id read from AppConfig. The helpers share
 * no state and work only on their arguments, except that the name and id builders read the app
 * parameters and getGuid also reads the device through TelephonyManager. mapToJson is the only
 * instance method.
 */
package com.nordenia.wlbcore.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.nordenia.wlbcore.other.AppConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    /**
     * 字符串是否为空或空字符串
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isNullOrEmpty(String str) {
        // The string is trimmed before the check, so whitespace-only text such as "  " also
        // returns true.
        return null == str || str.trim().isEmpty();
    }

    /**
     * 根据操作员id和UUID创建当前app唯一命名的图片名
     *
     * @return
     */
    public static String createImageName() {
        // A fresh random UUID on each call keeps names distinct even for the same operator id.
        return "android" + AppConfig.getAppParams().getValue("operatorid")+UUID.randomUUID().toString() + ".jpg";

    }

    /**
     * 根据操作员id和UUID创建当前app唯一命名的视频名
     *
     * @return
     */
    public static String createVideoName() {
        return "android" + AppConfig.getAppParams().getValue("operatorid")+UUID.randomUUID().toString() + ".mp4";

    }

    /**
     * 根据操作员id和UUID创建当前app唯一命名的图片名（不带后缀）
     *
     * @return
     */
    public static String createImageNameNoSuffix() {
        return "android" + AppConfig.getAppParams().getValue("operatorid")+UUID.randomUUID().toString();

    }


    /**
     * 是否包含字符数量
     *
     * @param text
     * @param key
     * @return 若包含，返回数量。反之为0
     */
    public static int stringContainsKeyCount(String text, char key) {
        // A null text throws NullPointerException; for "a,b,c" and ',' the count is 2.
        char[] chars = text.toCharArray();
        int count = 0;
        for (char c : chars) {
            if (c == key) {
                count++;
            }
        }
        return count;
    }

    /**
     * 保留两个字符串中的新增字符
     *
     * @param origin  原有的字符串
     * @param newStr  最新的字符串
     * @return
     */
    public static String getChangedChar(String origin, String newStr){
        // 新字符串不比原字符串长时，视为没有新增字符
        if(newStr.length() <= origin.length()){
            return "";
        }else{
            // Keeps each character of newStr that appears nowhere in origin, in order and with
            // repeats. For example, "abc" to "abxcy" gives "xy", but an added copy of an existing
            // letter, as in "ab" to "aab", gives "".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < newStr.length(); i++) {
                char c = newStr.charAt(i);
                if(!origin.contains(c + "")){
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }

    /**
     * 全角转半角
     * @param input
     * @return
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000 and becomes an ordinary space; 127 (DEL) also
            // becomes a space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] == 127) {
                c[i] = ' ';
                continue;
            }
            // Full-width forms U+FF01 to U+FF5E sit 65248 above ASCII 33 to 126, so 'Ａ' (65313)
            // becomes 'A' (65).
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * 获取唯一uuid
     * 使用imei、随机uuid以及当前时间，再加上登录代码相结合作为唯一硬件标识
     *
     * @param context
     * @return
     */
    public static String getGuid(Context context) {
        // Each call draws a new random UUID, so the result differs every time. With the permission
        // it joins device id, UUID, current milliseconds and operator id; any exception leaves
        // only the UUID string.
        UUID uuid = null;
        String str = "";
        try {
            uuid = UUID.randomUUID();
            TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the result is the UUID alone.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return uuid.toString();
            }
            str = TelephonyMgr.getDeviceId() + uuid.toString() + System.currentTimeMillis() + AppConfig.getAppParams().getValue("operatorid");
        } catch (Exception e) {
            str = uuid.toString();
        }
        return str;
    }

    /**
     * Computes the ceiling of a / b by printing the float quotient and parsing its two parts. For
     * example, 12 / 5 gives "2.4", a fraction of 4, so 3; 10 / 5 gives "2.0", so 2. b must be
     * non-zero, because an infinite or NaN quotient makes parseInt throw.
     */
    private static int getDiff(int a, int b) {
        float c = (float) a / b;
        String d = "" + c;
        int p = Integer.parseInt(d.substring(d.lastIndexOf(".") + 1, d.length()));//获取小数部分
        int e = Integer.parseInt(d.substring(0, d.lastIndexOf(".")));//获取整数位
        if (p <= 0) {//小数位为0则不增加整数
            return e;
        }
        e += 1;//小数位不为0其整数++
        return e;
    }

    /**
     * 按指定长度将显示文本换行
     *
     * @param str
     * @param iLen 每行显示所指定的长度
     * @return
     */
    public static String getNewFiveLineStr(String str, int iLen) {
        // Breaks str into lines of iLen characters, with the last line taking the rest:
        // "abcdefghijkl" with iLen 5 gives "abcde\nfghij\nkl".
        StringBuffer sb = new StringBuffer();
        int iCountLen = 1;
        int iStrLength = str.length();
        int len = getDiff(iStrLength, iLen);//当前文本要显示几行 先拿到文本的真实长度，传入方法计算这个文本显示时需要显示的行数
        // Text shorter than 5 characters, or text that fits on one line, comes back unchanged.
        if (str.length() < 5 || len <= 1) {//文本小于5时不进行换行操作
            sb.append(str);
            return sb.toString();
        }

        // Only indices that are multiples of iLen do any work. Each one cuts the next full line
        // until iCountLen reaches len; then the remainder is appended once, with no trailing
        // newline.
        for (int i = 1; i < str.length(); i++) {
            if (i % iLen != 0) {
                continue;
            }
            if (iCountLen < len) {
                String subStr = str.substring((iCountLen - 1) * iLen, iCountLen * iLen);
                sb.append(subStr);
                sb.append("\n");
                iCountLen++;

            }


            if (iCountLen == len) {
                String subStr = str.substring((iCountLen - 1) * iLen, str.length());
                sb.append(subStr);
            }
        }
        return sb.toString();
    }

    /**
     * 多个值如果有一个值为空就放一个值
     *
     * @param str1 需要判断的值
     * @param str2 不操作的值
     * @return
     */
    public static String MultipleInOne(String str1, String str2) {
        String Result;
        // Joins the two values with one space and drops an empty side: ("a", "") gives "a" and
        // ("a", "b") gives "a b". A null argument throws NullPointerException.
        if (str1.equals("") && str2.equals("")) {
            Result = "";
        } else if (str1.equals("") && !str2.equals("")) {
            Result = str2;
        } else if (!str1.equals("") && str2.equals("")) {
            Result = str1;
        } else if (!str1.equals("") && !str2.equals("")) {
            Result = str1 + " " + str2;
        } else {
            Result = "";
        }
        return Result;
    }

    /**
     * 拼接字符串
     *
     * @param str1
     * @param str2
     * @param str3 第三个字符串【要连接的符号】
     */
    public static String MultipleInOne(String str1, String str2, String str3) {
        // Like the two-argument form, but str3 goes between the parts, so ("a", "b", "-") gives
        // "a-b".
        String Result;
        if (str1.equals("") && str2.equals("")) {
            Result = "";
        } else if (str1.equals("") && !str2.equals("")) {
            Result = str2;
        } else if (!str1.equals("") && str2.equals("")) {
            Result = str1;
        } else if (!str1.equals("") && !str2.equals("")) {
            Result = str1 + str3 + str2;
        } else {
            Result = "";
        }
        return Result;
    }

    /**
     * 转换String
     *
     * @param value
     * @return
     */
    public static String convertNull(String value) {
        // Also turns the literal text "null" into "".
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            return "";
        }
        return value;
    }

    /**
     * String转boolean
     *
     * @param str
     * @return
     */
    public static boolean stringToBool(String str) {
        // Matching is exact: "1", "true", "True", "TRUE" and "yes" give true, while "Yes", " true"
        // and null give false.
        if (str != null && (str.equals("1") || str.equals("true") || str.equals("yes") || str.equals("True") || str.equals("TRUE")))
            return true;
        else
            return false;
    }

    /**
     * Turns each entry into {"name": key, "value": value} inside a JSON array, in the map's
     * iteration order; an entry whose put fails is printed and skipped.
     */
    public String mapToJson(Map<String, String> map) {
        JSONArray jsonArray = new JSONArray();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            try {
                Map.Entry entry = (Map.Entry) it.next();
                JSONObject json = new JSONObject();
                json.put("name", entry.getKey());
                json.put("value", entry.getValue());
                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray.toString();

    }

    /**
     * 字符串转int，无法转换时返回0
     *
     * @param str
     * @return
     */

    @Deprecated
    public static int StringToInt(String str) {
        try {
            // For a null str, str.equals throws, and that exception is caught and returns 0, as
            // does unparsable text such as "1.5". "", "." and "-" also give 0.
            if (!str.equals(null) && !str.equals("") && !str.equals(".") && !str.equals("-")) {
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
            return 0;
        }
        return Integer.parseInt("0");
    }

    public static double StringToDouble(String str) {
        try {
            // Uses the same guards as StringToInt: null, "", ".", "-" and unparsable text all give
            // 0.0.
            if (!str.equals(null) && !str.equals("") && !str.equals(".") && !str.equals("-")) {
                return Double.parseDouble(str);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 重复字符
     *
     */
    public static String repeat(Character c, int len) {
        StringBuffer s = new StringBuffer();
        // A len of zero or less gives an empty string.
        for (int j = 0; j < len; ++j) {
            s.append(c);
        }
        return s.toString();
    }
    /**
     * 备注为null时转换
     */
    public static String NullToString(String sRemark){
        if(sRemark==null){
            sRemark="";
        }
        return sRemark;
    }
    /**
     * 箱数为null时转换
     */
    public static String NullToZero(String sNum){
        if(sNum==null){
            sNum="0";
        }
        return sNum;
    }
}
