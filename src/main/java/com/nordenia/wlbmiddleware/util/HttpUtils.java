/*
 * Builds request signatures and wraps three deprecated posting helpers around LiteHttp.
 * signTopRequest sorts the parameters, then concatenates names, values, an optional body and the
 * secret. It runs that text through encryptMD5 and byte2hex to get an uppercase hex digest, and
 * uses areNotEmpty to drop blank pairs. The post helpers act only when the Context is an
 * ActivitySupportParent; they build the parameter map from the name and value arrays and relay
 * LiteHttp callbacks to the older HttpAsyncTaskBase listener interfaces.
 */
package com.nordenia.wlbmiddleware.util;

import android.content.Context;
import android.provider.Settings;

import com.nordenia.business.main.login.consts.ConstUrl;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.network.LiteHttp;

public class HttpUtils {
	private static String temp;

	private static String getFullUrl(String connectSys) {
		// "erpserver" selects the ERP URL and stores the operator name in the static temp. Any
		// other value selects the WLB URL and stores the operator id. A null connectSys throws
		// NullPointerException.
		if (connectSys.equals("erpserver")) {
			temp = WlbMiddlewareApplication.OPERATORNAME; 
			return String.format("%s", WlbMiddlewareApplication.ERPSERVERURL);
		} else {
			temp = WlbMiddlewareApplication.OPERATORID; 
			return String.format("%s", ConstUrl.WLBSERVERURL);
		}
	}

	private static String deviceid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String signTopRequest(Map<String, String> params, String body, String secret) throws IOException {
		// An empty secret returns "" before any hashing, so no signature is produced. secret must
		// not be null.
		if (secret.equals("")) {
			return "";
		}
		// 第一步：对参数名排序

		String[] keys = params.keySet().toArray(new String[0]);

		// Sorting keys in natural String order makes the signature independent of the Map's
		// iteration order.
		Arrays.sort(keys);

		// 第二步：把所有参数名和参数值串在一起

		StringBuilder query = new StringBuilder();

		for (String key : keys) {

			String value = params.get(key);

			// Pairs whose key or value is null or "" are left out, so {b=2, a=1, c=""} with no
			// body and secret "s" hashes the string "a1b2s".
			if (HttpUtils.areNotEmpty(key, value)) {

				query.append(key).append(value);

			}

		}
		if (body != null) {
			// The body, when given, goes after all parameters and before the secret.
			query.append(body);
		}

		// 第三步：使用MD5加密
		query.append(secret);
		byte[] bytes;
		
		try {

			bytes = HttpUtils.encryptMD5(query.toString());
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			// encryptMD5 already turns its own failures into an empty array; either way, zero
			// bytes give an empty hex string.
			bytes = "".getBytes();
		}

		// 第四步：把二进制转化为大写的十六进制

		return HttpUtils.byte2hex(bytes);

	}

	public static boolean areNotEmpty(String... values) {

		boolean result = true;

		// No arguments, or a null array, yields false; otherwise every value must be non-empty.
		// StringUtils.isEmpty treats only null and "" as empty, so " " passes.
		if (values == null || values.length == 0) {

			result = false;

		} else {

			for (String value : values) {

				result &= !StringUtils.isEmpty(value);

			}

		}

		return result;

	}

	public static byte[] encryptMD5(String val) throws NoSuchAlgorithmException {

		try {

			MessageDigest md5 = MessageDigest.getInstance("MD5"); 
			// The text is hashed as UTF-8 bytes, so the 16-byte digest does not depend on the
			// platform default charset.
			md5.update(val.getBytes("UTF-8"));
			byte[] m = md5.digest();

			return m;

		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			return "".getBytes();
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			return "".getBytes();
		}

	}

	public static String byte2hex(byte[] bytes) {
		StringBuilder sign = new StringBuilder();
	 
		for (int i = 0; i < bytes.length; i++) {

			// Masking with 0xFF stops sign extension, so byte -1 becomes 255 and "ff" rather than
			// "ffffffff".
			String hex = Integer.toHexString(bytes[i] & 0xFF);

			// A single hex digit gets a leading zero, so byte 10 becomes "0A" and every byte
			// contributes exactly two characters.
			if (hex.length() == 1) {

				sign.append("0");

			}

			sign.append(hex.toUpperCase());

		}

		return sign.toString();

	}

	

	@Deprecated
	/**
	 * @deprecated 使用 liteHttp 替换
	 * @param context
	 * @param method
	 * @param paramsName
	 * @param paramsValue
	 * @param errMsg
	 * @param sucessListener
	 * @param errorListener
	 * @param showProgressbar
     */
	public static void httpWLBPostObject(final Context context, final String method, final String[] paramsName, final String[] paramsValue, final int waitMsg,
			final int errMsg, final HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> sucessListener, final HttpAsyncTaskBase.OnHttpErroListener errorListener, final boolean showProgressbar) {
		// With any other Context type the call does nothing, and neither listener fires.
		if (context instanceof ActivitySupportParent) {
			LiteHttp.with((ActivitySupportParent) context)
					.wlbServer().method(method).errorMsg(errMsg)
					.requestParams(new MapBuilder().put(paramsName, paramsValue).build())
					.successListener(new LiteHttp.SuccessListener() {
						@Override
						public void onSuccess(int code, String msg, String string, JSONObject jsonObject) {
							if (sucessListener != null) {
								// Only the parsed JSONObject is passed on; code, msg and the raw
								// string are dropped.
								sucessListener.doHttpSucess(jsonObject);
							}
						}
					})
					.failureListener(new LiteHttp.FailureListener() {
						@Override
						public void onFailure(Exception e) {
							if (errorListener != null) {
								// The exception is not forwarded, so the error listener only
								// learns that the request failed.
								errorListener.doHttpError();
							}
						}
					}).post();
		}
	}

	/**
	 * @deprecated 使用 liteHttp 替换
	 * @param url
	 * @param context
	 * @param method
	 * @param paramsName
	 * @param paramsValue
	 * @param errMsg
	 * @param sucessListener
	 * @param errorListener
	 * @param showProgressbar
     */
	@Deprecated
	public static void httpPostObject(String url, final Context context, final String method, final String[] paramsName, final String[] paramsValue, final int waitMsg,
									  final int errMsg, final HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> sucessListener, final HttpAsyncTaskBase.OnHttpProcessListener processListener, final HttpAsyncTaskBase.OnHttpErroListener errorListener, final boolean showProgressbar) {
		if (context instanceof ActivitySupportParent) {
			LiteHttp.with((ActivitySupportParent) context)
					.server(url).method(method)
					.requestParams(new MapBuilder().put(paramsName, paramsValue).build())
					.beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
						@Override
						public void boforeConnect(Map map) {
							if (map != null) {
								List<NameValuePair> params = new ArrayList<NameValuePair>();
								// Entries are cast to String pairs and copied into a NameValuePair
								// list, which processListener receives before the connection is
								// made.
								for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) map.entrySet()) {
									params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
								}
								if (processListener != null) {
									processListener.doHttpProcess(params);
								}
							}
						}
					})
					.successListener(new LiteHttp.SuccessListener() {
						@Override
						public void onSuccess(int code, String msg, String string, JSONObject jsonObject) {
							if (sucessListener != null) {
								sucessListener.doHttpSucess(jsonObject);
							}
						}
					})
					.failureListener(new LiteHttp.FailureListener() {
						@Override
						public void onFailure(Exception e) {
							if (errorListener != null) {
								errorListener.doHttpError();
							}
						}
					}).post();
		}
	}

	/**
	 * @deprecated 使用 liteHttp 替换
	 * @param context
	 * @param method
	 * @param paramsName
	 * @param paramsValue
	 * @param waitMsg
	 * @param errMsg
	 * @param sucessListener
	 * @param errorListener
	 * @param showProgressbar
     */
	@Deprecated
	public static void httpERPPostObject(final Context context, final String method, final String[] paramsName, final String[] paramsValue, final int waitMsg,
			final int errMsg, final HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> sucessListener, final HttpAsyncTaskBase.OnHttpErroListener errorListener, final boolean showProgressbar) {
		if (context instanceof ActivitySupportParent) {
			LiteHttp.with((ActivitySupportParent) context)
					.erpServer().method(method)
					.requestParams(new MapBuilder().put(paramsName, paramsValue).build())
					.successListener(new LiteHttp.SuccessListener() {
						@Override
						public void onSuccess(int code, String msg, String string, JSONObject jsonObject) {
							if (sucessListener != null) {
								sucessListener.doHttpSucess(jsonObject);
							}
						}
					})
					.failureListener(new LiteHttp.FailureListener() {
						@Override
						public void onFailure(Exception e) {
							if (errorListener != null) {
								errorListener.doHttpError();
							}
						}
					}).post();
		}
	}

}
