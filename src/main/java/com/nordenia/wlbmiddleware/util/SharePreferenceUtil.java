/*
 * Wraps one named SharedPreferences file that holds settings and login data under fixed keys. The
 * constructor opens the file and keeps a single Editor, which every setter and remove reuses and
 * commits at once, so each write is synchronous and visible to the next read. Getters return "", 0
 * or false when a key is absent. Keys are shared between the typed methods, so a key written with
 * one type and read with another makes SharedPreferences throw ClassCastException.
 */
package com.nordenia.wlbmiddleware.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharePreferenceUtil(Context context, String name) {
		// Mode 0 is Context.MODE_PRIVATE, and instances created with the same name read and write
		// the same data.
		this.sp = context.getSharedPreferences(name, 0);
		this.editor = this.sp.edit();
	}

	/**
	 * clear followed by commit empties the whole file, removing every key, including those written
	 * by the other methods and by other instances with the same name.
	 */
	public void onDestroy() {
		this.editor.clear();
		this.editor.commit();
	}

	public String get(String key) {
		String temp = "";
		// Checking contains first makes a missing key give "", the same result getString gives
		// with that default.
		if (this.sp.contains(key)) {
			temp = this.sp.getString(key, "");
		}
		return temp;
	}

	public boolean getBoolean(String key) {
		if (this.sp.contains(key))
			return this.sp.getBoolean(key, false);

		return false;
	}

	public boolean contains(String key) {
		if (this.sp.contains(key)) {
			return true;
		}

		return false;
	}

	public void remove(String key) {
		this.editor.remove(key);
		this.editor.commit();
	}

	/**
	 * getHomeMessage reads this flag back as a boxed Boolean, false until it has been saved.
	 */
	public void saveHomeMessage(boolean result) {
		this.editor.putBoolean("home_message", result);
		this.editor.commit();
	}

	public Boolean getHomeMessage() {
		return this.sp.getBoolean("home_message", false);
	}

	public void save(String key, String value) {
		this.editor.putString(key, value);
		this.editor.commit();
	}

	public void save(String key, boolean value) {
		this.editor.putBoolean(key, value);
		this.editor.commit();
	}

	public void setIsExperienceLogin(String isExperienceLogin) {
		this.editor.putString("login", isExperienceLogin);
		this.editor.commit();
	}

	public String getIsExperienceLogin() {
		return this.sp.getString("login", "");
	}

	/**
	 * parid is the only int key; reading it before any setParid gives 0.
	 */
	public void setParid(int value) {
		this.editor.putInt("parid", value);
		this.editor.commit();
	}

	public int getParid() {
		return this.sp.getInt("parid", 0);
	}

	public void setOperatorid(String operatorid) {
		this.editor.putString("operatorid", operatorid);
		this.editor.commit();
	}

	public String OPERATORID() {
		return this.sp.getString("operatorid", "");
	}

	public void setHAS_CANCEL(boolean value) {
		this.editor.putBoolean("has_cancel", value);
		this.editor.commit();
	}

	public boolean getHAS_CANCEL() {
		return this.sp.getBoolean("has_cancel", false);
	}

	public void setSignKey(String signkey) {
		this.editor.putString("signKey", signkey);
		this.editor.commit();
	}

	public String getSignKey() {
		return this.sp.getString("signKey", "");
	}

	public void setStockState(String stockstate) {
		this.editor.putString("stockstate", stockstate);
		this.editor.commit();
	}

	public String getStockState() {
		return this.sp.getString("stockstate", "");
	}

	public void setERPServerURL(String erpserverurl) {
		this.editor.putString("erpserverurl", erpserverurl);
		this.editor.commit();
	}

	public String ERPServerURL() {
		return this.sp.getString("erpserverurl", "");
	}

	/**
	 * These pairs go through save and get, so their writes commit like the others and missing keys
	 * read as "".
	 */
	public void saveBluetoothName(String name) {
		save("bluetoothname", name);
	}

	public String getBluetoothName() {
		return this.sp.getString("bluetoothname", "");
	}

	public void setLinkUrl(String key) {
		save("linkurl", key);
	}

	public String getLinkUrl() {
		return get("linkurl");
	}

	public void setDownloadUrl(String key) {
		save("download", key);
	}

	public String getDownloadUrl() {
		return get("download");
	}

	public void setMaker(String key) {
		save("maker", key);
	}

	public String getMaker() {
		return get("maker");
	}

	/**
	 * The key is removed only when present, so no commit happens for a key that was never stored.
	 */
	public void removeLoginpassword() {
		if (this.sp.contains("password"))
			remove("password");
	}

	public String getLoginPassword() {
		return this.sp.getString("password", "");
	}

	public void setLoginPassword(String password) {
		this.editor.putString("password", password);
		this.editor.commit();
	}

	public void removeCompany() {
		if (this.sp.contains("company"))
			remove("company");
	}

	public String getCompany() {
		return this.sp.getString("company", "");
	}

	public void setCompany(String company) {
		this.editor.putString("company", company);
		this.editor.commit();
	}

	public void removeAccount() {
		if (this.sp.contains("account"))
			remove("account");
	}

	public String getAccount() {
		return this.sp.getString("account", "");
	}

	public void setAccount(String account) {
		this.editor.putString("account", account);
		this.editor.commit();
	}

	public String getUseProps() {
		return this.sp.getString("useprops", "");
	}

	public void setUseProps(String useprops) {
		this.editor.putString("useprops", useprops);
		this.editor.commit();
	}

	public String getPropName1() {
		return this.sp.getString("propname1", "");
	}

	public void setPropName1(String propname1) {
		this.editor.putString("propname1", propname1);
		this.editor.commit();
	}

	public String getPropName2() {
		return this.sp.getString("propname2", "");
	}

	public void setPropName2(String propname2) {
		this.editor.putString("propname2", propname2);
		this.editor.commit();
	}

}
