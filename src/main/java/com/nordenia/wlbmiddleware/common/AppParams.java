/*
 * Copies session values held as static fields on WlbMiddlewareApplication into an Android Bundle
 * and back. The values cover account set, operator, server URLs, app key, serial and service
 * identifiers. saveParams writes each value under a fixed key, and restoreParams reads the same
 * keys back into the same fields. Calling them with a saved and a restored instance-state bundle
 * therefore carries the values across recreation of the process. Both methods touch only the
 * fields listed in them.
 */
package com.nordenia.wlbmiddleware.common;

import android.os.Bundle;

/**
 * 保存的appkey,帐套号.
 * 
 */
public class AppParams {
	/**
	 * Bundle keys; each must stay distinct and unchanged between saving and restoring, or the
	 * restored field comes back null.
	 */
	private static final String DTYPEID ="dtypeid_params";//帐套号
	private static final String DFULLNAME = "dfullname_params";//帐套全名
	private static final String PROFILEID = "profileid_params";//用户帐套类型
	
	private static final String OPERATORID = "operatorid_params";//操作员Id
	private static final String OPERATORNAME = "operatorname_params";//操作员名称
	private static final String ISMANAGER = "ismanager_params";//管理员标记
	
	private static final String DOWNLOADURL = "downloadurl_params";//Url
	private static final String ERPSERVERURL = "erpserverurl_params";//Url
	private static final String ACCOUNT = "account_params";//帐号
	private static final String DBNAME = "dbname_params";//帐套名称
	private static final String APPKEY = "appkey_params";//apikey
	private static final String QUERYVERSION = "queryversion_params";
	
	private static final String LOCALSERIALNO = "localserialno_params";//功能开通序列号
	private static final String CLOTHINGCLOUD = "clothingcloud_params";//是否开通服装云
	private static final String MOBILE = "mobile_params";//手机号
	private static final String UNIQUENO = "uniqueno_params";//多单机标识
	private static final String SERVICEID = "servicedid_params";//服务id
	private static final String TOKEN = "token_params";//token
	
	
	
	/**
	 * A null bundle is ignored; otherwise each listed static field is stored under its key, null
	 * values included.
	 */
	public static void saveParams(Bundle outState) {
		if (outState != null) {
			outState.putString(DTYPEID, WlbMiddlewareApplication.DTYPEID);
			outState.putString(DFULLNAME, WlbMiddlewareApplication.DFULLNAME);
			outState.putString(PROFILEID, WlbMiddlewareApplication.PROFILEID);
			outState.putString(OPERATORID, WlbMiddlewareApplication.OPERATORID);
			outState.putString(OPERATORNAME, WlbMiddlewareApplication.OPERATORNAME);
			outState.putString(ISMANAGER, WlbMiddlewareApplication.ISMANAGER);
			outState.putString(DOWNLOADURL, WlbMiddlewareApplication.DOWNLOADURL);
			outState.putString(ERPSERVERURL, WlbMiddlewareApplication.ERPSERVERURL);
			outState.putString(ACCOUNT, WlbMiddlewareApplication.ACCOUNT);
			outState.putString(DBNAME, WlbMiddlewareApplication.DBNAME);
			outState.putString(APPKEY, WlbMiddlewareApplication.APPKEY);
			outState.putString(QUERYVERSION, WlbMiddlewareApplication.QUERYVERSION);
			outState.putString(LOCALSERIALNO, WlbMiddlewareApplication.LOCALSERIALNO);
			outState.putString(UNIQUENO, WlbMiddlewareApplication.UNIQUENO);
			outState.putString(CLOTHINGCLOUD, WlbMiddlewareApplication.CLOTHINGCLOUD);
			outState.putString(MOBILE, WlbMiddlewareApplication.MOBILE);
			outState.putString(SERVICEID, WlbMiddlewareApplication.SERVICEID);
		}
	}
	
	/**
	 * A null bundle leaves the static fields untouched. Otherwise each listed field is overwritten
	 * with the bundle's value, which is null for a key the bundle doesn't hold. Restoring from a
	 * bundle saved without these keys therefore clears them.
	 */
	public static void restoreParams(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			WlbMiddlewareApplication.DTYPEID = savedInstanceState.getString(DTYPEID);
			WlbMiddlewareApplication.DFULLNAME = savedInstanceState.getString(DFULLNAME);
			WlbMiddlewareApplication.PROFILEID = savedInstanceState.getString(PROFILEID);
			WlbMiddlewareApplication.OPERATORID = savedInstanceState.getString(OPERATORID);
			WlbMiddlewareApplication.OPERATORNAME = savedInstanceState.getString(OPERATORNAME);
			WlbMiddlewareApplication.ISMANAGER = savedInstanceState.getString(ISMANAGER);
			WlbMiddlewareApplication.DOWNLOADURL = savedInstanceState.getString(DOWNLOADURL);
			WlbMiddlewareApplication.ERPSERVERURL = savedInstanceState.getString(ERPSERVERURL);
			WlbMiddlewareApplication.ACCOUNT = savedInstanceState.getString(ACCOUNT);
			WlbMiddlewareApplication.DBNAME = savedInstanceState.getString(DBNAME);
			WlbMiddlewareApplication.APPKEY = savedInstanceState.getString(APPKEY);
			WlbMiddlewareApplication.QUERYVERSION = savedInstanceState.getString(QUERYVERSION);
			WlbMiddlewareApplication.LOCALSERIALNO = savedInstanceState.getString(LOCALSERIALNO);
			WlbMiddlewareApplication.UNIQUENO = savedInstanceState.getString(UNIQUENO);
			WlbMiddlewareApplication.CLOTHINGCLOUD = savedInstanceState.getString(CLOTHINGCLOUD);
			WlbMiddlewareApplication.MOBILE = savedInstanceState.getString(MOBILE);
			WlbMiddlewareApplication.SERVICEID = savedInstanceState.getString(SERVICEID);
		}
	}

}
