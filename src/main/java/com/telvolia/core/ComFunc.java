/*
 * Static helpers for an Android app. They turn numbers into text with trimmed decimals under
 * several zero and empty rules, parse and format dates, and move data between JSON text, org.json
 * objects and model classes through Gson or a reflection-based writer. They also wrap system
 * services such as connectivity, keyboard, location permission, the dialer, PDF viewing and
 * package info. The class keeps no mutable state; each method works only on its arguments, and the
 * static patterns and separator regex are never changed. toJson walks objects through
 * parseObjToJson, parseListToJson and getAllFields, and calculateFZQty splits a quantity by
 * recursing through its private overload.
 */
package com.telvolia.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.format.DateFormat;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.bills.Model.KeyValueModel;
import com.telvolia.core.homeModel.HomeNoticeModel;
import com.telvolia.core.homeModel.HomeProdateBean;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComFunc {

	// 匹配中文字符
	static String regEx = "[\u4e00-\u9fa5]";
	/**
	 * Matches a single character in the CJK unified ideograph range U+4E00 to U+9FA5; regEx holds
	 * the same class as text.
	 */
	static Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * 数字转文本(保留4位小数,且小数点后面的0去掉)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String qtyToZero(double value) {
		String str;
		// The "0.####" pattern keeps at most four decimals and drops trailing zeros, rounding
		// half-even: 1.23456 gives "1.2346", 2.50 gives "2.5", 3.0 gives "3".
		if (value == 0) {
			str = "0";
		} else {
			str = new DecimalFormat("0.####").format(value);
		}
		return str;
	}


	/**
	 * 数字转文本(保留4位小数,若为空或0，则置空)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String QtyZeroToEmpty(Double value) {
		// The Double is unboxed for this comparison, so a null argument throws
		// NullPointerException rather than returning "".
		if (value == 0) {
			return "";
		} else
			return new DecimalFormat("0.####").format(value);
	}

	/**
	 * 数字转文本(保留4位小数,若为空或0，则置空)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String QtyZeroToEmpty(String value) {
		// A lone "." or "-" is partial input that Double.valueOf cannot parse, so it is treated as
		// empty; any other non-numeric text throws NumberFormatException.
		if (value == null || value.equals("") || value.equals(".")
				|| value.equals("-"))
			return "";
		double qty = Double.valueOf(value);
		if (qty == 0.0)
			return "";
		else
			return new DecimalFormat("0.####").format(qty);
	}


	/**
	 * 数量 为空或0时转化为“0”
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String QtyToString(Double value) {
		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.####").format(value);
	}



	/**
	 * 数量 为空或0时转化为“0”
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String QtyToString(String value) {
		if (StringUtils.isNullOrEmpty(value)) {
			return "0";
		}
		// Non-numeric text throws NumberFormatException here; the value is parsed again for
		// formatting only after the zero check.
		if(Double.parseDouble(value)==0){
			return "0";
		} else{
			return new DecimalFormat("0.####").format(Double.parseDouble(value));
		}

	}

	/**
	 * 去掉数字中的0(保留4位小数,0去掉)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String RemoveZero(Double value) {
		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.####").format(value);
	}

	/**
	 * 去掉数字中的0(保留2位小数,0去掉)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String RemoveZero1(Double value) {
		// Two decimals at most, so 12.3 gives "12.3" and 7.0 gives "7".
		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.##").format(value);
	}

	/**
	 * 金额转文本(保留2位小数,且小数点后面的0去掉)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String TotalToString(Double value) {

		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.##").format(value);

	}

	/**
	 * 单价为空或0时转化为“0”
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String priceToZero(String value) {
		String str = null;
		if (TextUtils.isEmpty(value) || value.trim().equals(".")) {
			return "0";
		}
		// Only empty text and "." are screened out above; "-" or other non-numeric text throws
		// NumberFormatException.
		double num = Double.valueOf(value);
		if (num == 0) {
			str = "0";
		} else {
			// Prices keep up to six decimals: 0.1234567 gives "0.123457".
			str = new DecimalFormat("0.######").format(num);
		}
		return str;
	}

	/**
	 * 单价 为空或0时转化为“0”
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String priceToZero(Double value) {

		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.######").format(value);

	}

	/**
	 * 金额 为空或0时转化为“0”
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String totalToZero(Double value) {

		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.##").format(value);

	}

	/**
	 * 单价 为0时置空
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String PriceZeroToEmpty(Double value) {

		if (value == 0) {
			return "";
		} else
			return new DecimalFormat("0.######").format(value);

	}

	/**
	 * 单价(保留6位小数，0置空)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String PriceZeroToEmpty(String value) {
		if (value == null || value.equals("") || value.equals(".")
				|| value.equals("-"))
			return "";
		double price = Double.valueOf(value);
		if (price == 0.0)
			return "";
		else
			return new DecimalFormat("0.######").format(price);
	}

	/**
	 * 价格(6位小数，空维持空)
	 */
	@Deprecated
	public static String PriceToEmpty(String value) {
		if (value == null || value.equals("") || value.equals(".")
				|| value.equals("-"))
			return "";
		double price = Double.valueOf(value);

		return new DecimalFormat("0.######").format(price);
	}

	/**
	 * 数字去掉0后保留4位小数
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String DataToEmptyFourPoint(Double value) {

		if (value == 0) {
			return "";
		} else
			return new DecimalFormat("0.####").format(value);
	}

	/**
	 * 金额 为空或0时转化为“0”
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String keep2digits(Double value) {

		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.##").format(value);

	}

	/**
	 * 金额 为空或0时转化为“0”
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static Double totalToZeroReturnDouble(String value) {
		// A null value throws NullPointerException on the first equals call below.
		Double result = 0.0;

		if (value.equals("￥") || value.equals("-") || value.equals(".")) {
			return result;
		}
		// Only the first character is removed, so the currency sign must lead the text: "￥12.5"
		// gives 12.5.
		if(value.contains("￥")) {
			value = value.substring(1, value.length());
		}
		if(TextUtils.isEmpty(value)) {
			return result;
		} else{
			result = Double.valueOf(value);
		}

		return result;
	}

	/**
	 * 金额 为空或0时转化为“0”
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String totalToZero(String value) {
		if (TextUtils.isEmpty(value))
			return "0";
		double totalPrice = Double.valueOf(value);
		if (totalPrice == 0) {
			return "0";
		} else
			return new DecimalFormat("0.##").format(totalPrice);

	}

	/**
	 * 金额 为0时置空
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String TotalZeroToEmpty(Double value) {

		if (value == 0) {
			return "";
		} else
			return new DecimalFormat("0.##").format(value);

	}

	/**
	 * 安全转换:若字符串为空，则返回0
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static double doubleFromString(String value) {
		return StringToDouble(value);
	}

	/**
	 * 金额(2位小数，0置0)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String TotalZeroToZero(String value) {
		if (value == null || value.equals("") || value.equals(".")
				|| value.equals("-"))
			return "0";
		double total = Double.valueOf(value);
		if (total == 0.0)
			return "0";
		else
			return new DecimalFormat("0.##").format(total);
	}

	/**
	 * 金额(2位小数，0、空、破折号 置空)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String TotalZeroToEmpty(String value) {
		if (value == null || value.equals("") || value.equals("￥") || value.equals("-")
				|| value.equals("."))
			return "";
		// As in totalToZeroReturnDouble, the currency sign is assumed to be the first character
		// and is cut off before parsing.
		if(value.contains("￥")) {
			value = value.substring(1, value.length());
		}
		double total = Double.valueOf(value);
		if (total == 0.0)
			return "";
		else
			return new DecimalFormat("0.##").format(total);
	}

	/**
	 * 金额 为空或0时转化为“0”(保留4位小数)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String keep4digits(Double value) {
		if (value == 0) {
			return "0";
		} else
			return new DecimalFormat("0.0000").format(value);

	}

	/**
	 * 价格 为0时置空(保留8位小数)
	 * 
	 * @param value
	 * @return
	 */
	@Deprecated
	public static String ZeroToEmpty(Double value) {

		if (value == 0) {
			return "";
		} else
			return new DecimalFormat("0.########").format(value);

	}



	/**
	 * @return 返回一个double类型的数字
	 * */
	@Deprecated
	public static double StringToDouble(String value) {
		double num = 0;
		try {
			// For a null value, value.equals throws NullPointerException inside the try, and the
			// catch turns it into 0. Unparseable text returns 0 in the same way.
			if (value.equals(null) || value.equals("") || value.equals(".")
					|| value.equals("-"))
				return num;
			num = Double.parseDouble(value);
		} catch (Exception e) {
			return num;
		}
		return num;
	}

	/**
	 * Parses an int and returns 0 for null, empty, ".", "-" or any text Integer.parseInt rejects,
	 * such as "1.5" or values outside the int range.
	 */
	@Deprecated
	public static int StringToInt(String value) {
		int num = 0;
		try {
			if (value == null || value.equals("") || value.equals(".")
					|| value.equals("-"))
				return num;

			num = Integer.parseInt(value);
		} catch (Exception e) {
			return num;
		}
		return num;
	}

	public static String stringBaseInfoFilter(String string)
			throws PatternSyntaxException {

		// The character class removes ampersands, apostrophes, the Chinese enumeration comma,
		// double quotes, newlines and tabs. A null argument throws NullPointerException from the
		// matcher.
		String str = "[&'、、\"\n\t]";

		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(string);
		return m.replaceAll("");
	}

	@Deprecated
	public static String DateToString(Date value) {
		// A new SimpleDateFormat is built on each call because the class is not thread-safe and
		// must not be shared across threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String sdatestr = sdf.format(value);
		return sdatestr;

	}

	@Deprecated
	public static Date StringToTimeForSign(String value) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			// With only hours and minutes parsed, the returned Date falls on 1 January 1970 in the
			// default time zone. Unparseable text gives null.
			Date tjdate = sdf.parse(value);
			return tjdate;

		} catch (ParseException e) {

			e.printStackTrace();
			return null;
		}

	}

	@Deprecated
	public static String DateTimeToString(Date value) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sdatestr = sdf.format(value);
		return sdatestr;

	}

	@Deprecated
	public static String getSignDate() {
		// DateFormat.format is static in android.text.format and formats the current moment of the
		// Calendar, for example "2000-01-31 09:05".
		DateFormat df = new DateFormat();
		String style = "yyyy-MM-dd HH:mm";
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		return (String) df.format(style, cal);
	}

	@Deprecated
	public static String getNowTimeHasSecounds() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String sdatestr = sdf.format(new Date());
		return sdatestr;
	}

	/**
	 * @param d
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	@Deprecated
	public static double roundDouble(double d, int scale) {
		double result = 0;

		try {
			double s = 10;
			s = Math.pow(s, scale);
			// Multiplying by 10^scale, adding 0.5 and flooring rounds half up toward positive
			// infinity. roundDouble(1.2345, 2) gives floor(123.95)/100 = 1.23, and
			// roundDouble(-1.5, 0) gives -1.
			result = Math.floor((d * s) + 0.5) / s;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Deprecated
	public static long millSecsBetween(String start, String end)
			throws ParseException {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();

		// Both strings must match "yyyy-MM-dd HH:mm:ss" or ParseException reaches the caller. The
		// result is negative when end is earlier than start.
		cal.setTime(format.parse(start));
		long time1 = cal.getTimeInMillis();

		cal.setTime(format.parse(end));
		long time2 = cal.getTimeInMillis();

		return time2 - time1;

	}

	/**
	 * 判断网络是否正常联通
	 * 
	 * @param context
	 * @return true表示网络连接、false表示未连接到网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which counts as
		// offline.
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return false;
		}
		return networkInfo.isConnected();
	}

	public static String getRString(Context context, int resString) {
		String value = context.getResources().getString(resString).toString();
		return value;
	}

	@Deprecated
	public static boolean isNumericDecimal(String str) {

		// An optional sign followed by any run of digits and dots, so "", "-" and "1.2.3" also
		// match.
		Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
		return pattern.matcher(str).matches();
	}

	//弹出键盘
	public static void showKeyboard(Activity act){
		//弹出键盘
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides whatever keyboard the focused view holds, then asks for the keyboard through the
		// window's soft-input mode instead of calling showSoftInput.
		if (imm != null && act.getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		act.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	// 隐藏键盘
	public static void hideKeyboard(Activity act) {
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && act.getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		act.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

	}

	/**
	 * @Description: 判断gps是否打开/是否有定位权限
	 * @return
	 */
	public static boolean isLocationPermissionGranted(Activity context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True only when the GPS provider is switched on and fine location permission is granted;
		// either failing gives false.
		boolean bl = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		boolean blPermission = ContextCompat.checkSelfPermission(context,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
				bl;
		return  blPermission;

	}

	public static boolean isMobileMoreService(){
		// Always returns false, whatever the state.
		return false;
	}


	//Json字符串转实体类 第一种
	public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
		Gson gson = new Gson();
		return gson.fromJson(jsonData, type);
	}

	//Json字符串转model实体类
	//model里面的属性必须和json里面的key同名
	public static <T> T JsonToModel(String jsonObject,Class<T> type) throws JSONException {
		// Only public String fields of type, including inherited public ones, are filled, each
		// with its JSON value coerced to text. A String field with no matching key gets "", and
		// other field types are left to Gson defaults. For public String name and code with
		// {"name":"A","age":3}, the result has name "A" and code "".
		JSONObject json = new JSONObject(jsonObject);
		JSONObject newObject = new JSONObject();
		Field[] fields = type.getFields();
		for (int i = 0; i < fields.length; i++) {
			String fieldName = fields[i].getName();
			String fieldType = fields[i].getGenericType().toString();
			//遍历JavaBean属性，属性为String类型
			if("class java.lang.String".equals(fieldType)) {
				//解析JsonObject取出key和value
				Iterator<?> it = json.keys();
				int keysize=0;
				int noNameTime=0;
				while (it.hasNext()) {
					keysize+=1;
					String key = (String) it.next();
					String value = json.getString(key);
					//判断JsonObject中的key等于JavaBean中的属性名称
					if (key.equals(fieldName)) {
						//将JavaBean属性名和JSONObject的value组成集合
						newObject.put(key, value);
						break;
					}
					else {
						noNameTime+=1;
					}
				}
				//key不存在
				if (keysize==noNameTime)
					newObject.put(fieldName, "");
			}
		}
		Gson gson = new Gson();
		return gson.fromJson(newObject.toString(), type);
	}

		//Json数组转集合
	public static <T> ArrayList<T> parseJsonArrayWithGson(JSONArray jsonDatas , Class<T> type) {
		ArrayList<T> dataArray = new ArrayList<>();
		// A null or empty array gives an empty list. If a JSONException stops the loop, the
		// elements already parsed are kept and returned.
		if (jsonDatas != null && jsonDatas.length() != 0) {

			try {
				for (int i = 0; i < jsonDatas.length(); i++) {
					Gson gson = new Gson();
					dataArray.add(gson.fromJson(jsonDatas.get(i).toString(), type));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return dataArray;
	}

	//json字符串转实体类 第二种
	public static <T> T fromJson(String json){
		return new Gson().fromJson(json,new TypeToken<T>(){}.getType());
	}

	//将字符串null置空
	public static String convertNull(String str){
		// Treats the literal text "null", as well as null and "", as empty.
		if(TextUtils.isEmpty(str) || str.equals("null")){
			return "";
		}
		return str;
	}


	/**
	 * 根据 JavaBean 对象，手动解析JSON字符串小技巧--（针对okhttp）
	 *
	 * @param obj
	 * @return obj转化成的json字符串
	 */
	public static String toJson(Object obj) {
		// A List becomes a JSON array whose elements are each written as objects; any other value
		// becomes a single object, and null becomes "".
		if (obj != null) {
			StringBuffer buffer = new StringBuffer();
			if (obj instanceof List) {
				buffer.append("[");
				List<?> list = (List<?>) obj;
				for (int i = 0; i < list.size(); i++) {
					parseObjToJson(buffer, list.get(i));
					if (i< list.size() - 1)
						buffer.append(",");
				}
				buffer.append("]");
			} else{
				parseObjToJson(buffer, obj);
			}
			return buffer.toString();
		} else {
			return "";
		}
	}

	/**
	 * obj 解析json
	 *
	 * @param buffer 拼装用的 StringBuffer
	 * @param obj
	 */
	private static void parseObjToJson(StringBuffer buffer, Object obj) {
		if (buffer == null || obj == null)
			return;
		// Fields come only from the runtime class itself, not its superclasses, and final fields
		// are skipped. Each field's value is read through its public getter, not directly.
		buffer.append("{");
		// 取出当前类声明的非final属性
		List<Field> allFields = new ArrayList<>();
		getAllFields(obj.getClass(), allFields);
		if (!allFields.isEmpty()) {
			for (int i = 0; i < allFields.size(); i++) {
				// 顺序解析属性名称及值
				Field field = allFields.get(i);
				String fieldName = field.getName();
				Class<?> fieldType = field.getType();
				String methodPrefix = null;
				if (fieldType == boolean.class || fieldType == Boolean.class) {
					if (!TextUtils.isEmpty(fieldName) && fieldName.startsWith("is"))
						methodPrefix = fieldName;
					else {
						// Subtracting 32 upper-cases the first letter, so this only works when the
						// field name begins with a lowercase ASCII letter. A boolean "enabled"
						// maps to isEnabled(), "isOpen" keeps its own name, and "name" maps to
						// getName().
						methodPrefix = "is" + (char) (fieldName.charAt(0) - ('a' - 'A')) + fieldName.substring(1);
					}
				} else {
					methodPrefix = "get" + (char) (fieldName.charAt(0) - ('a' - 'A')) + fieldName.substring(1);
				}
				Method method = null;
				try {
					// getMethod finds only public methods, inherited ones included. A field with
					// no such getter is skipped without error.
					Method declaredMethod = obj.getClass().getMethod(methodPrefix);
					method = declaredMethod;
				} catch (NoSuchMethodException e) {
				}
				Object value = null;
				if (method != null) {
					try {
						value = method.invoke(obj);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
				// Null values, and fields whose getter is missing or fails, are left out entirely
				// rather than written as null.
				if (value != null) {
					buffer
							.append("\"")
							.append(fieldName)
							.append("\"")
							.append(":");
					// Numbers and booleans are written bare. Strings and chars go through
					// JSONObject.quote, which adds quotes and escapes. Lists become arrays, and
					// anything else is walked again as a nested object.
					if (value instanceof Integer || value instanceof Double ||
							value instanceof Long || value instanceof Boolean ||
							value instanceof Float || value instanceof Short ||
							value instanceof BigDecimal) {
						buffer.append(value.toString());
					} else if (value instanceof String || value instanceof Character) {
						buffer
								.append(JSONObject.quote(value.toString()));
					} else if (value instanceof List) {
						parseListToJson(buffer, value);
					} else {
						parseObjToJson(buffer, value);
					}
					// When the later fields are null the comma stays dangling. For fields a=1 and
					// b=null the buffer holds {"a":1, and the trim below turns it into {"a":1}.
					if (i != allFields.size() - 1) {
						buffer.append(",");
					}
				}
			}
		}
		// Runs after all fields, so it also cleans up the dangling comma; an object with no
		// written fields ends in "{" and is left as is.
		if (buffer.charAt(buffer.length() - 1) == ',')
			buffer.setLength(buffer.length() - 1);
		buffer.append("}");
	}

	/**
	 * List 解析json
	 *
	 * @param buffer
	 * @param obj
	 */
	private static void parseListToJson(StringBuffer buffer, Object obj) {
		// Each element is written as an object through parseObjToJson, so list items that are
		// plain strings or numbers are walked by their fields.
		if (buffer == null || obj == null)
			return;
		List<?> list = (List<?>) obj;
		buffer.append("[");
		for (int i = 0; i < list.size(); i++) {
			parseObjToJson(buffer, list.get(i));
			if (i != list.size() - 1) {
				buffer.append(",");
			}
		}
		buffer.append("]");
	}

	private static void getAllFields(Class<?> clazz, List<Field> fieldList) {
		if (clazz == null)
			return;
		if (fieldList == null)
			fieldList = new ArrayList<>();
		// getDeclaredFields returns private fields too, but only for this one class level.
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			if (!Modifier.isFinal(field.getModifiers())) {
				fieldList.add(field);
			}
		}
	}




	//model集合相互转换
	public static <B> B modelA2B(Object a, Class<B> b){
		try {
			Gson gson = new Gson();
			// Copies by serializing a to JSON and reading it back as b, so only fields with
			// matching names carry over. Any failure returns null.
			B retDatas = gson.fromJson(gson.toJson(a), b);
			return retDatas;
		}catch (Exception e){
			return null;
		}
	}

	/**
	 * @Description: 判断是否有定位权限
	 * @return
	 */
	public static boolean hasLocationPermission(Context context) {

		boolean blPermission;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			//适配小米的6.0 + 中 AppOps权限判断，即使在AndroidManifest.xml中加了权限。因为某些定制版本中执行checkPermission，获取的不一定是AppOps中的开关状态，而代码中需要使用AppOps权限。
			blPermission = ContextCompat.checkSelfPermission(context,

					Manifest.permission.ACCESS_FINE_LOCATION)

					==

					PackageManager.PERMISSION_GRANTED;


		} else {

			// PermissionChecker also reports denial when the runtime permission is granted but its
			// app-op is off, so only PERMISSION_GRANTED counts as permitted. The other branch
			// checks only the runtime grant.
			blPermission = PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION,

					Process.myPid(), Process.myUid(), context.getPackageName())

					==

					PermissionChecker.PERMISSION_GRANTED;

		}
		return  blPermission;
	}


	/**关闭andriod p弹出的dialog
	 *
	 */
	public static void closeAndroidPDialog() {

		try {

			// Makes a private framework constructor accessible by reflection. Each of the two
			// blocks catches its own exceptions, so a failure here does not stop the second block.
			Class aClass = Class.forName("android.content.pm.PackageParser$Package");

			Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);

			declaredConstructor.setAccessible(true);

		} catch (Exception e) {

			e.printStackTrace();

		}


		try {

			// Gets the current ActivityThread through its hidden static method and sets its
			// mHiddenApiWarningShown flag to true on that instance.
			Class cls = Class.forName("android.app.ActivityThread");

			Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");

			declaredMethod.setAccessible(true);

			Object activityThread = declaredMethod.invoke(null);

			Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");

			mHiddenApiWarningShown.setAccessible(true);

			mHiddenApiWarningShown.setBoolean(activityThread, true);

		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	/**
	 * 问卷选择参数转换   实体拼接参数
	 * @param parameter 拼接前的参数
	 * @param addParameter 增加的参数
	 * @return string
	 */

	public static String MultipleInOne(String parameter,String addParameter){
		// Joins two parts with a single space and drops empty ones: ("a","b") gives "a b",
		// ("","b") gives "b". Null arguments throw NullPointerException.
		if (parameter.equals("") && addParameter.equals("")){
			return "";
		}else if (parameter.equals("") && !addParameter.equals("")){
			return addParameter;
		}else if (!parameter.equals("") && addParameter.equals("")){
			return parameter;
		}else if (!parameter.equals("") && !addParameter.equals("")){
			return parameter + " " +addParameter;
		}else {
			return "";
		}
	}

	/**
	 * 问卷选择参数转换   实体拼接参数
	 * @param parameter 拼接前的参数
	 * @param addParameter 增加的参数
	 * @param Mediator 拼接参数
	 * @return string
	 */

	public static String MultipleInOne(String parameter,String addParameter,String Mediator){
		// Same as the two-argument form but with a caller-supplied joiner: ("a","b",",") gives
		// "a,b".
		if (parameter.equals("") && addParameter.equals("")){
			return "";
		}else if (parameter.equals("") && !addParameter.equals("")){
			return addParameter;
		}else if (!parameter.equals("") && addParameter.equals("")){
			return parameter;
		}else if (!parameter.equals("") && !addParameter.equals("")){
			return parameter + Mediator +addParameter;
		}else {
			return "";
		}
	}


    public static Intent getPdfFileIntent(Activity activity, String param) {

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		//授予读写URI权限
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// On API 24 and later a content URI comes from a FileProvider whose authority must be the
		// package name plus ".fileprovider". getUriForFile throws IllegalArgumentException for
		// files outside that provider's configured paths.
		File file = new File(param);
		Uri uri;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
		{
			uri = FileProvider.getUriForFile(activity,
					activity.getPackageName() + ".fileprovider", file);
		} else
		{
			uri = Uri.fromFile(file);
		}

		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/** 生成带代码的条形码图片
	 * @param contents 条码
	 * @param width
	 * @param height
	 */
	public static Bitmap getBarcodeBitmap(String contents, int width, int height, Bitmap cBitmap) {

		// The output is 15 pixels taller than the barcode so the code text fits in a strip below
		// it. The barcode's top-left width by height area is copied unscaled.
		Bitmap codeBitmap = Bitmap.createBitmap(width, height + 15, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(codeBitmap);

		Rect srcRect = new Rect(0, 0, width, height);

		Rect desRect = new Rect(0, 0, width, height);

		Paint bPaint = new Paint();

		bPaint.setColor(Color.WHITE);

		canvas.drawBitmap(cBitmap, srcRect, desRect, bPaint);

		//创建画笔, 并设置颜色和字号等参数

		Paint paint = new Paint();

		paint.setColor(Color.BLACK);

		paint.setFilterBitmap(true);

		// The text is centred by shifting the canvas left by half its measured width. For width
		// 300 and text width 100 the text starts at x=100, with its baseline at height+15, the
		// bottom edge.
		paint.setTextSize(16);

		//文本占用宽度

		float textWidth = paint.measureText(contents);

		//可根据需要调整上下左右坐标
		canvas.translate(width / 2 - textWidth / 2, height + 5);

		//绘制条形码的代码
		canvas.drawText(contents, 0, contents.length(), 0, 10, paint);

		return codeBitmap;
	}

	public static String Add(String parameter,String addParameter){
		// BigDecimal adds exactly: "0.1" and "0.2" give "0.3" with no binary rounding. Invalid
		// text throws NumberFormatException.
		BigDecimal decimal = new BigDecimal(parameter);
		BigDecimal decimal1 = new BigDecimal(addParameter);

		return decimal.add(decimal1).toString();
	}

	/**
	 * 金额转文本 并做千分位处理
	 * @param value
	 * @return string
	 */

	public static String FinanceTotalFormat(String value){
		if (value.equals("")){
			return "";
		}else {
			// Groups thousands and always shows two decimals, rounding half-even on the exact
			// value: "1234567.5" gives "1,234,567.50" and "2.345" gives "2.34".
			BigDecimal decimal = new BigDecimal(value);
			return new DecimalFormat("##,###,###,###,##0.00").format(decimal);
		}
	}
	/**
	 * 金额文本转样式text ,空或0时返回0.00
	 * @param value
	 * @return string
	 */

	public static String FinanceTotalFormatZeroNoDouble(String value){
		if (value == null){
			return "0.00";
		}else {
			if (value.equals("")){
				return "0.00";
			}else {
				// The zero test parses as double first, so "0.000" gives "0.00". Non-numeric text
				// throws NumberFormatException.
				if (Double.parseDouble(value) == 0.0){
					return "0.00";
				}else {
					BigDecimal decimal = new BigDecimal(value);
					return new DecimalFormat("##,###,###,###,##0.00").format(decimal);
				}
			}
		}
	}

	/**
	 * 价格文本转样式text ,空，0置零不显示不带小数位
	 * @param value
	 * @return string
	 */
	public static String FinancePriceFormatZeroNoDouble(String value){
		if (value == null){
			return "0";
		}else {
			if (value.equals("")){
				return "0";
			}else {
				if (Double.parseDouble(value) == 0.0){
					return "0";
				}else {
					BigDecimal decimal = new BigDecimal(value);
					// Up to six decimals with grouping: "1234.5" gives "1,234.5".
					return new DecimalFormat("##,###,###,###,##0.######").format(decimal);
				}
			}
		}
	}

	/**
	 * 数量文本转样式text ,空，0置零不显示不带小数位
	 * @param value
	 * @return string
	 */
	public static String FinanceNumberFormatZeroNoDouble(String value){
		if (value == null){
			return "0";
		}else {
			if (value.equals("")){
				return "0";
			}else {
				if (Double.parseDouble(value) == 0.0){
					return "0";
				}else {
					BigDecimal decimal = new BigDecimal(value);
					// Up to four decimals with grouping: "12345.678" gives "12,345.678".
					return new DecimalFormat("##,###,###,###,###.####").format(decimal);
				}
			}
		}
	}

	/**
	 * 价格文本转样式 计算金钱数值使用
	 * @param value
	 * @return string
	 */
	public static String FinancePriceFormat(String value){
		if (value.equals("")){
			return "";
		}else {
			BigDecimal decimal = new BigDecimal(value);
			// Four fixed decimals with grouping: "1234.5" gives "1,234.5000".
			return new DecimalFormat("##,###,###,###,##0.0000").format(decimal);
		}
	}

	public static HomeNoticeModel getDeadTime(HomeProdateBean item){

		Date endDate;
		long nowTime,endTime;
		double diff ;
		String time;
		String content;
		HomeNoticeModel noticeModel;

		nowTime = System.currentTimeMillis();
		String expiredDate;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


		try{
			// For a trial account ("1") the later of trial-expiry and end date is used. The
			// comparison is by string, which orders correctly only when both use the same
			// zero-padded date format.
			if(item.getTryout().equals("1")){
				if(item.getTryoutexpireddate().compareTo(item.getEnddate())>0){
					expiredDate = item.getTryoutexpireddate();
				}else{
					expiredDate = item.getExpiredate();
				}
			}else{
				expiredDate = item.getExpiredate();
			}

			// Parse failure returns null from the method. Null fields on item are not caught here
			// and throw NullPointerException.
			endDate = formatter.parse(expiredDate);

		}catch(ParseException  e){
			endDate=null;
			e.printStackTrace();
		}

		if(endDate==null) return null;

		endTime=endDate.getTime();

		BigDecimal decimalSub = new BigDecimal(nowTime);
		// Remaining days: milliseconds are divided by 1000 and then 86400, each step truncated
		// toward zero at three decimals. An expiry 129,600,000 ms ahead gives 1.500, which prints
		// as 1 day.
		diff=(new BigDecimal(endTime).subtract(decimalSub).divide(new BigDecimal(1000),3,BigDecimal.ROUND_DOWN).divide(new BigDecimal(86400),3,BigDecimal.ROUND_DOWN)).doubleValue();


		// The period text uses only the first ten characters (the date part) of the trial expiry,
		// and starts 30 days before the chosen end date. Non-trial accounts show begin date to end
		// date.
		if(item.getTryout().equals("1")){
			if(item.getTryoutexpireddate().compareTo(item.getEnddate())>0){
				time = DateTimeUtils.getBeforeOrAfterDateByDay(item.getTryoutexpireddate().substring(0,10), -30)+"-"+item.getTryoutexpireddate().substring(0,10);
			}else{
				time = DateTimeUtils.getBeforeOrAfterDateByDay(item.getEnddate(), -30)+"-"+item.getEnddate();
			}
		}else{
			time = item.getBegindate()+"-"+item.getEnddate();
		}

		// A positive diff selects the remaining-days message. Zero or negative selects the expired
		// message.
		content = (diff>0 ? "您的账号将于"+(int)diff+"天后到期，为了不影响您正常使用，请及时续费" :" 您的账号已过期，为了不影响您正常使用，请及时续费！ 充值请联系：01000000000");
		noticeModel = new HomeNoticeModel();
		noticeModel.setContent(content);noticeModel.setTime(time);noticeModel.setTimeDiffer(diff);

		return noticeModel;
	}

	/**
	 *打开拨号界面
	 * @param context
	 * @param phoneNum
	 */
	public static void toDial(Activity context,String phoneNum){
		// ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
		// startActivity throws ActivityNotFoundException when no app handles it.
		Intent intent = new Intent();
		//系统默认的action，用来打开默认的电话界面
		intent.setAction(Intent.ACTION_DIAL);
		//需要拨打的号码

		intent.setData(Uri.parse("tel:" + phoneNum));

		context.startActivity(intent);
	}

	/**
	  * 判断当前版本是否可以使用v300以后的接口
	 * @return
	 */
	public static boolean versionFromv300() {
		// An empty value counts as below 300; "310" gives true. Non-numeric text throws
		// NumberFormatException.
		String apiversion = AppConfig.getAppParams().getValue("apiversion");
		if (apiversion.equals(""))
			return false;
		else if (Integer.valueOf(apiversion) >= 300)
			return true;
		else
			return false;
	}


	/**
	 * @Description:空字符串处理
	 * @param str
	 */

	public static String NullToString(String str){
		return str == null? "":str;
	}

	public  static String NullToZero(String str){
		return str == null? "0":str;
	}

	/**
	 * 标签和值两种颜色：text 的前 label.length() 个字符用 labelColor，其余用 valueColor（颜色资源 id）
	 */
	public static SpannableString getTwoColorSpannableString(Context context, String label, int labelColor, String text, int valueColor) {
		SpannableString spannableString = new SpannableString(text);
		// The label length is clamped to the text length so the first span never runs past the
		// end. A null label gives the whole text the value color.
		int labelLength = Math.min(label == null ? 0 : label.length(), text.length());
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, labelColor)), 0, labelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, valueColor)), labelLength, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 基本单位数量换算成辅助数量：先按较大的换算率拆大单位，再按较小的拆小单位，余数用基本单位，
	 * 例如 unitrate1 6、unitrate2 12、数量 20 得到 1unit3 1unit2 2unit1；数量为 0 时返回空串
	 */
	public static String calculateFZQty(double baseQty, double unitrate1, double unitrate2, String unit1, String unit2, String unit3) {
		// Zero returns "" at once. A negative quantity is split by its absolute value and prefixed
		// with "-".
		if (baseQty == 0) {
			return "";
		}
		String reStr = "";
		if (baseQty < 0) {
			baseQty = Math.abs(baseQty);
			reStr = "-";
		}
		// A rate of 0 means that unit is absent and is treated as 1. When both are 1 the whole
		// quantity is shown in unit1, so 20 gives "20unit1".
		double u2Rate = unitrate1 == 0 ? 1 : unitrate1;
		double u3Rate = unitrate2 == 0 ? 1 : unitrate2;
		if (u2Rate == 1 && u3Rate == 1)
			return reStr + QtyZeroToEmpty(baseQty) + unit1;
		// The larger rate is always passed as the big unit. For unitrate1 0, unitrate2 10 and
		// quantity 25 this gives "2unit3" plus "5unit1".
		if (u2Rate <= u3Rate)
			return reStr + calculateFZQty(false, baseQty, u3Rate, u2Rate, unit3, unit2, unit1);
		else
			return reStr + calculateFZQty(false, baseQty, u2Rate, u3Rate, unit2, unit3, unit1);
	}

	private static String calculateFZQty(boolean innerLoop, double qty, double uRateBig, double uRateSmall, String uBig, String uSmall, String uBase) {
		// Below the smaller rate, or below the only real rate, nothing can be split off, so the
		// whole quantity is shown in base units.
		if (qty < uRateSmall || (uRateSmall == 1 && qty < uRateBig))
			return QtyZeroToEmpty(qty) + uBase;
		// Between the two rates only the smaller unit applies, so the call repeats with it as both
		// rates and innerLoop set.
		if (qty < uRateBig)
			return calculateFZQty(true, qty, uRateSmall, uRateSmall, uSmall, uSmall, uBase);
		// Double remainder keeps fractions: 13.5 with rate 12 leaves 1.5, shown as "1.5" base
		// units.
		double mod = qty % uRateBig;
		int fzQtyBig = (int) (qty / uRateBig);
		if (mod == 0)
			return fzQtyBig + uBig;
		else if (uRateSmall == 1 || uRateSmall == uRateBig || innerLoop || mod < uRateSmall)
			return fzQtyBig + uBig + QtyZeroToEmpty(mod) + uBase;
		else
			return fzQtyBig + uBig + calculateFZQty(true, mod, uRateSmall, uRateSmall, uSmall, uSmall, uBase);
	}

	/**
	 * 列表深拷贝（元素须可序列化），取出的列表与原列表互不影响
	 */
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> deepCopy(ArrayList<T> src) {
		// The copy is a Java serialization round trip, so every element must be Serializable.
		if (src == null) {
			return null;
		}
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(byteOut);
			out.writeObject(src);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
			return (ArrayList<T>) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			// If serialization fails, for example on a non-serializable element, a shallow copy
			// that shares the same element objects is returned instead.
			return new ArrayList<>(src);
		}
	}

	/**
	 * 箱码中多个序列号之间的分隔符：换行、回车、制表符、空格、中英文逗号和分号、竖线
	 */
	private static final String BOX_CODE_SEPARATOR_REGEX = "[\\r\\n\\t ,，;；|]";

	/**
	 * 是否箱码（含多个序列号的分隔符）
	 */
	public static boolean containsBoxCodeSeparator(String code) {
		if (TextUtils.isEmpty(code)) {
			return false;
		}
		// The code is trimmed first, so outer whitespace alone does not count: " ABC " gives
		// false, "A,B" gives true.
		return Pattern.compile(BOX_CODE_SEPARATOR_REGEX).matcher(code.trim()).find();
	}

	/**
	 * 按多样分隔符拆分箱码，去掉空项
	 */
	public static List<String> boxCodeSplitByMultiSeparator(String code) {
		List<String> list = new ArrayList<>();
		if (TextUtils.isEmpty(code)) {
			return list;
		}
		// Consecutive separators produce empty pieces, which are dropped: "A, B;;C" gives [A, B,
		// C].
		for (String item : code.split(BOX_CODE_SEPARATOR_REGEX)) {
			if (!item.trim().isEmpty()) {
				list.add(item.trim());
			}
		}
		return list;
	}

	/**
	 * 按分隔符拆分字符串，去掉空项（空串得到空列表）
	 */
	public static List<String> splitBySeparator(String str, String separator) {
		List<String> list = new ArrayList<>();
		if (TextUtils.isEmpty(str)) {
			return list;
		}
		// Pattern.quote makes the separator literal, so "|" or "." is not read as a regex:
		// "a|b||c" with "|" gives [a, b, c].
		for (String item : str.split(Pattern.quote(separator))) {
			if (!item.trim().isEmpty()) {
				list.add(item.trim());
			}
		}
		return list;
	}

	public static String getVersionName(Context context) {
		try {
			// Returns "" if the app's own package cannot be found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			// Returns 0 if the app's own package cannot be found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static <T> T checkNotNull(T reference, String errorMessage) {
		// Returns the same reference so the check can sit inside an assignment or argument.
		if (reference == null) {
			throw new NullPointerException(errorMessage);
		}
		return reference;
	}

	/**
	 * HMS 的 RemoteView 自带相机预览，在华为/荣耀设备上可靠；其他设备改用 Camera2 取帧再由 ScanUtil 解码
	 */
	public static boolean isRemoteViewReliable() {
		// A null manufacturer is treated as empty. The match is a lowercase substring test against
		// the two names checked.
		String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
		return manufacturer.contains("huawei") || manufacturer.contains("honor");
	}

	public static boolean fileIsExists(String filePath) {
		// Empty or null paths return false without touching the file system.
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		return new File(filePath).exists();
	}

	/**
	 * JSON 数组转成选择列表：nameKey 的值作名称，valueKey 的值作值（valueKey 为空时值为空串），不跳过任何行
	 */
	public static List<KeyValueModel> convertKeyModelList(JSONArray jsonArray, String nameKey, String valueKey) {
		List<KeyValueModel> list = new ArrayList<>();
		if (jsonArray == null) {
			return list;
		}
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject item = jsonArray.optJSONObject(i);
			// Entries that are not JSON objects, such as nulls or numbers, are skipped. optString
			// gives "" for keys that are missing.
			if (item == null) {
				continue;
			}
			KeyValueModel model = new KeyValueModel();
			model.setName(item.optString(nameKey));
			model.setValue(TextUtils.isEmpty(valueKey) ? "" : item.optString(valueKey));
			list.add(model);
		}
		return list;
	}

}
