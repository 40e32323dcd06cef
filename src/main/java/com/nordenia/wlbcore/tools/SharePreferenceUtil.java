/*
 * Stores the app's settings and login details as key–value pairs in one private SharedPreferences
 * file, so every instance, from any Context, reads and writes the same store. Each instance takes
 * one Editor in the constructor and reuses it. Every setter puts one value and calls commit() at
 * once, which writes synchronously and ignores the returned success flag. Readers go straight to
 * the preferences with a fixed key and a default, mostly "", so an unset value and an empty one
 * look the same. onDestroy() empties the whole file.
 */
package com.nordenia.wlbcore.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	/**
	 * Name of the preferences file; any code that opens this name through getSharedPreferences
	 * sees the same values.
	 */
	public static final String SAVE_FILENAME = "saveFileName_wlb";
	private SharedPreferences sp;
	/**
	 * Shared by all setters of this instance; each of them commits straight after its put, so no
	 * change is left waiting in the editor between calls.
	 */
	private SharedPreferences.Editor editor;

	public SharePreferenceUtil(Context context) {
		sp = context.getSharedPreferences(SAVE_FILENAME, Context.MODE_PRIVATE);
		editor = sp.edit();
	}
	
	/**
	 * Removes every key in the file, including account, password and login flags, and commits, so
	 * later instances start empty too.
	 */
	public void onDestroy() {
		editor.clear();
		editor.commit();
	}
	
	/**
	 * 根据key获取值
	 * 
	 * @param key
	 * @return
	 */
	public String get(String key) {
		// A missing key gives ""; a key saved as another type, for instance through save(String,
		// boolean), makes getString throw ClassCastException.
		if (sp.contains(key)) {
			return sp.getString(key, "");
		}
		return "";
	}

	/**
	 * 根据key获取值
	 *
	 * @param key
	 * @return
	 */
	public boolean getBoolean(String key) {
		// A missing key gives false; a key holding a string makes getBoolean throw
		// ClassCastException.
		if (sp.contains(key)) {
			return sp.getBoolean(key, false);
		}
		return false;
	}

	/**
	 * 是否保存参数
	 * 
	 * @param key
	 * @return
	 */
	public boolean contains(String key) {
		return (sp.contains(key)) ? true : false;
	}

	/**
	 * 移除
	 * 
	 * @param key
	 */
	public void remove(String key) {
		// After removal, the specific getters fall back to their defaults, such as "" or 0.
		editor.remove(key);
		editor.commit();
	}

	public void save(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Works for any key, but a value must be read back with the getter of the same type it was
	 * saved with.
	 */
	public void save(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}
	/**
	 * 保存是体验登录的状态
	 * @param str
	 */
	public void setIsExperienceLogin(String str) {
		// Stored under the key "login", which getIsExperienceLogin() reads back.
		editor.putString("login", str);
		editor.commit();
	}
	public void setVersionCode(String verCode) {
		editor.putString("vchcode", verCode);
		editor.commit();
	}
	public String getVersionCode() {
		return sp.getString("vchcode", "");
	}
	public boolean isNoRemind() {
		return sp.getBoolean("noRemind", false);
	}
	public void setNoRemind(boolean flag) {
		editor.putBoolean("noRemind", flag);
		editor.commit();
	}
	public String getBeginDate() {
		return sp.getString("beginDate", "");
	}
	public void setBeginDate(String sNow) {
		editor.putString("beginDate", sNow);
		editor.commit();
	}
	public String getEndDate() {
		return sp.getString("endDate", "");
	}
	public void setEndDate(String sNow) {
		editor.putString("endDate", sNow);
		editor.commit();
	}
	/**
	 * 记录Pad端登录状态
	 * @param str
	 */
	public void setIsPadFirstLogin(String str) {
		editor.putString("isPadFirstLogin", str);
		editor.commit();
	}
	/**
	 * 是否第一次登录判断
	 * @return
	 */
	public String getIsPadFirstLogin() {
		return sp.getString("isPadFirstLogin", "");
	}
	/**
	 * 获取体验登录的状态
	 * @return
	 */
	public String getIsExperienceLogin() {
		return sp.getString("login", "");
	}
	public void setMachine(String sMachine) {
		editor.putString("machine", sMachine);
		editor.commit();
	}
	public String getMachine() {
		return sp.getString("machine", "");
	}
	public void setIsPhoneFirstLogin(String str) {
		editor.putString("isPhoneFirstLogin", str);
		editor.commit();
	}
	/**
	 * 是否第一次登录判断
	 * @return
	 */
	public String getIsPhoneFirstLogin() {
		return sp.getString("isPhoneFirstLogin", "");
	}
	/**
	 * Saved as an int; getParid() reads it with getInt and returns 0 when it is unset.
	 */
	public void setParid(int parid) {
		editor.putInt("parid", parid);
		editor.commit();
	}
	/**
	 * 单据状态
	 * @param
	 */
	public void setCheckState(String sCheckstate) {
		editor.putString("checkState", sCheckstate);
		editor.commit();
	}
	/**
	 * 单据状态
	 * @return
	 */
	public String getCheckState() {
		return sp.getString("checkState", "");
	}
	/**
	 * 首页 判断类型
	 * @param
	 */
	public void setCheckStateForHome(String sCheckstate) {
		editor.putString("checkStateForHome", sCheckstate);
		editor.commit();
	}
	/**
	 * 首页 判断类型
	 * @return
	 */
	public String getCheckStateForHome() {
		return sp.getString("checkStateForHome", "");
	}
	public int getParid() {
		return sp.getInt("parid", 0);
	}
	
	public void setOperatorid(String operatorid) {
		editor.putString("operatorid", operatorid);
		editor.commit();
	}
	
	/**
	 * Returns the value saved by setOperatorid(), or "" when it is unset.
	 */
	public String OPERATORID() {
		return sp.getString("operatorid", "");
	}
	
	public void setSignKey(String signKey) {
		editor.putString("signKey", signKey);
		editor.commit();
	}
	
	public String getSignKey() {
		return sp.getString("signKey", "");
	}
	
	public void setDbName(String dbName) {
		editor.putString("dbName", dbName);
		editor.commit();
	}
	
	public String getDbName() {
		return sp.getString("dbName", "");
	}
	
	public void setStockState(String state) {
		editor.putString("stockstate", state);
		editor.commit();
	}
	
	public String getStockState() {
		return sp.getString("stockstate", "");
	}
	
	/**
	 * Goes through save(String, String), which commits at once like the other setters.
	 */
	public void saveBluetoothName(String bluetoothName) {
		save("bluetoothname", bluetoothName);
	}
	
	public String getBluetoothName() {
		return sp.getString("bluetoothname", "");
	}
	
	public void saveLabelPrintBluetoothName(String labelPrintBluetoothName) {
		save("labelprintbluetoothname", labelPrintBluetoothName);
	}
	
	public String getLabelPrintBluetoothName() {
		return sp.getString("labelprintbluetoothname", "");
	}
	
	public void saveLabelPrintBluetoothAddress(String labelPrintBluetoothAddress) {
		save("labelprintbluetoothaddress", labelPrintBluetoothAddress);
	}
	
	public String getLabelPrintBluetoothAddress() {
		return sp.getString("labelprintbluetoothaddress", "");
	}

	public String getLoginPassword() {
		return sp.getString("password", "");
	}

	public void setLoginPassword(String password) {
		editor.putString("password", password);
		editor.commit();
	}

	public String getCompany() {
		return sp.getString("company", "");
	}

	/**
	 * 保存公司名称
	 *
	 * @param company
	 */
	public void setCompany(String company) {
		editor.putString("company", company);
		editor.commit();
	}

	/**
	 * 移除账号
	 */
	public void removeAccount() {
		// The contains() check skips the remove and the commit when no account is stored.
		if (sp.contains("account")) {
			remove("account");
		}
	}

	public void removePassword() {
		if (sp.contains("password")) {
			remove("password");
		}
	}

	public String getAccount() {
		return sp.getString("account", "");
	}

	/**
	 * 保存账号
	 * 
	 * @param account
	 */
	public void setAccount(String account) {
		editor.putString("account", account);
		editor.commit();
	}
	
	public String getTime() {
		return sp.getString("time", "");
	}
	
	/**
	 * 保存最后一次登录时间
	 * 
	 * @param account
	 */
	public void setTime(String account) {
		editor.putString("time", account);
		editor.commit();
	}
	
	/**
	 * No specific setter in this class writes these three keys, so they read "" unless they were
	 * stored through save(String, String).
	 */
	public String getUseProps() {
		return sp.getString("useprops", "");
	}

	public String getPropName1() {
		return sp.getString("propname1", "");
	}
	
	public String getPropName2() {
		return sp.getString("propname2", "");
	}
	
	public void setShowZeroInfo(boolean flag){
		editor.putBoolean("isShowZero", flag);
		editor.commit();
	}
	
	public boolean getShowZeroInfo(){
		return sp.getBoolean("isShowZero", false);
	}
	
	public void setAutofill(boolean flag){
		editor.putBoolean("Autofill", flag);
		editor.commit();
	}
	
	/**
	 * Unlike the other flags, Autofill defaults to true until setAutofill(false) is saved.
	 */
	public boolean getAutofill(){
		return sp.getBoolean("Autofill", true);
	}
	
	public String getDeadLine() {
		return sp.getString("deadline", "");
	}
	
	public void setDeadLine(String deadline) {
		editor.putString("deadline", deadline);
		editor.commit();
	}
	public String getGoodsSort() {
		return sp.getString("goods", "");
	}
	
	public void setGoodsSort(String goods) {
		editor.putString("goods", goods);
		editor.commit();
	}
	
	public String getStockSort() {
		return sp.getString("stock", "");
	}
	
	public void setStockSort(String stock) {
		editor.putString("stock", stock);
		editor.commit();
	}
	public String getGoodsSearchSort() {
		return sp.getString("goodsSearch", "");
	}
	
	public void setGoodsSearchSort(String goodsSearch) {
		editor.putString("goodsSearch", goodsSearch);
		editor.commit();
	}
	public String getWeekKipsShow() {
		return sp.getString("weekKips", "");
	}
	
	public void setWeekKipsShow(String weekKIPS) {
		editor.putString("weekKips", weekKIPS);
		editor.commit();
	}
}
