/*
 * Stores the app's login, server and display settings as key–value pairs in one private
 * preferences file. The constructor opens the file and one shared editor, which every write then
 * uses. Each write is followed at once by a synchronous commit. Reads return an empty string,
 * false or 0 when a key is absent, except the autofill flag, which defaults to true. onDestroy
 * wipes the whole file.
 */
package com.telvolia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    /**
     * Handle to the preferences file; all getters read through it, and it is opened once, in the
     * constructor.
     */
    private SharedPreferences sp;
    /**
     * One editor reused by every write; because commit applies all pending edits, any change
     * queued but not yet committed is written by the next commit from any method.
     */
    private SharedPreferences.Editor editor;


    /**
     * Fixed file name, so every instance, whatever Context it is built from, reads and writes the
     * same stored data.
     */
    public static final String SAVE_FILENAME = "saveFileName_wlb";

    /**
     * The context is only used to open the file; MODE_PRIVATE keeps it readable by this app alone.
     */
    public SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences(SAVE_FILENAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * clear() plus commit() removes every key in the file (account, password, server and print
     * settings alike), not just edits made through this instance.
     */
    public void onDestroy() {
        editor.clear();

        editor.commit();
    }

    /**
     * A missing key gives "", the same as an empty stored value; a key stored as a boolean or int
     * would make getString throw ClassCastException.
     */
    public String get(String key) {
        if (sp.contains(key)) {
            return sp.getString(key, "");
        } else {
            return "";
        }
    }

    /**
     * Returns false both for a missing key and for a stored false, so callers cannot tell the two
     * apart.
     */
    public boolean getBoolean(String key) {
        if (sp.contains(key)) {
            return sp.getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * True for a key of any stored type, string, boolean or int.
     */
    public boolean contains(String key) {
        if (sp.contains(key)) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * The removal is committed at once; removing an absent key is a no-op write.
     */
    public void remove(String key) {
        this.editor.remove(key);

        editor.commit();
    }

    /**
     * commit() writes to disk on the calling thread before returning.
     */
    public void save(String key, String val) {
        this.editor.putString(key, val);

        editor.commit();
    }

    /**
     * Strings and booleans share one key space, so saving a boolean under a key later read with
     * get() would throw.
     */
    public void save(String key, boolean boo) {
        this.editor.putBoolean(key, boo);

        editor.commit();
    }
    //体验账号标志
    public void setIsExperienceLogin(String boo) {

        // Stored under the key "login", which getIsExperienceLogin reads back.
        editor.putString("login", boo);

        editor.commit();
    }
    //APK在服务器的版本号
    public void setVersionCode(String Code) {

        // Stored under "vchcode"; getVersionCode returns "" until this is called.
        editor.putString("vchcode", Code);

        editor.commit();
    }

    public String getVersionCode() {

        return sp.getString("vchcode", "");
    }
    //不在提示更新信息标志
    public boolean isNoRemind() {

        // Defaults to false, so update reminders show until setNoRemind(true) is saved.
        return sp.getBoolean("noRemind",false);
    }

    public void setNoRemind(boolean isNoRemind) {

        editor.putBoolean("noRemind", isNoRemind);

        editor.commit();
    }
    //服务器失效日期开始
    public String getBeginDate() {

        return sp.getString("beginDate", "");
    }

    public void setBeginDate(String date) {

        editor.putString("beginDate", date);

        editor.commit();
    }
    //服务器失效日期结束
    public String getEndDate() {

        return sp.getString("endDate", "");
    }

    public void setEndDate(String date) {

        editor.putString("endDate", date);

        editor.commit();
    }
    //平板验证码标志
    public void setIsPadFirstLogin(String boo) {

        editor.putString("isPadFirstLogin", boo);

        editor.commit();
    }

    public String getIsPadFirstLogin() {

        // Flag kept as a string; "" means it was never set.
        return sp.getString("isPadFirstLogin", "");
    }
    //获取体验账号登录标志
    public String getIsExperienceLogin() {

        return sp.getString("login", "");
    }
    //登录设备唯一标识
    public void setMachine(String machine) {

        editor.putString("machine", machine);

        editor.commit();
    }

    public String getMachine() {

       return sp.getString("machine", "");
    }
    //手机验证码标志
    public void setIsPhoneFirstLogin(String boo) {

        editor.putString("isPhoneFirstLogin", boo);

        editor.commit();
    }

    public String getIsPhoneFirstLogin() {

        return sp.getString("isPhoneFirstLogin", "");
    }
    //父账号id
    public void setParid(int id) {
        this.editor.putInt("parid", id);

        editor.commit();
    }
    //签收状态
    public void setCheckState(String boo) {

        editor.putString("checkState", boo);

        editor.commit();
    }

    public String getCheckState() {

        return sp.getString("checkState", "");
    }
    //首页已装载，选择签收状态后
    public void setCheckStateForHome(String boo) {

        editor.putString("checkStateForHome", boo);

        editor.commit();
    }

    public String getCheckStateForHome() {

        return sp.getString("checkStateForHome", "");
    }

    public int getParid() {

        // Parent id is the only value kept as an int; 0 is returned when it was never saved.
        return sp.getInt("parid", 0);
    }
    //操作人id
    public void setOperatorid(String operatorid) {

        editor.putString("operatorid", operatorid);

        editor.commit();
    }

    public String OPERATORID() {

        // Reads the "operatorid" key written by setOperatorid; "" when unset.
        return sp.getString("operatorid", "");
    }
    //签名
    public void setSignKey(String sign) {

        editor.putString("signKey", sign);

        editor.commit();
    }

    public String getSignKey() {

        return sp.getString("signKey", "");
    }
    //服务器名称
    public void setDbName(String dbName) {

        editor.putString("dbName", dbName);

        editor.commit();
    }

    public String getDbName() {

        return sp.getString("dbName", "");
    }
    //忽略库存不足的标志
    public void setStockState(String boo) {

        editor.putString("stockstate", boo);

        editor.commit();
    }

    public String getStockState() {

        return sp.getString("stockstate", "");
    }
    //蓝牙名称
    public void saveBluetoothName(String name) {

        // Goes through save(), so it is committed like every other setter.
        save("bluetoothname", name);

    }

    public String getBluetoothName() {

        return sp.getString("bluetoothname", "");
    }
    //密码
    public String getLoginPassword() {

        return sp.getString("password", "");
    }

    public void setLoginPassword(String password) {

        editor.putString("password", password);

        editor.commit();
    }
    //登录的公司名称
    public String getCompany() {

        return sp.getString("company", "");
    }

    public void setCompany(String company) {

        editor.putString("company", company);

        editor.commit();
    }
    //账号
    public void removeAccount() {
        // The contains check skips the commit when there is no account stored.
        if (sp.contains("account")) {
            remove("account");
        }
    }

    public void removePassword() {
        // Same guard as removeAccount, applied to the "password" key.
        if (sp.contains("password")) {
            remove("password");
        }
    }

    public String getAccount() {

        return sp.getString("account", "");
    }

    public void setAccount(String account) {

        editor.putString("account", account);

        editor.commit();
    }
    //登录时间
    public String getTime() {

        return sp.getString("time", "");
    }

    public void setTime(String time) {
        editor.putString("time", time);

        editor.commit();
    }
    //是否要启用自定义属性
    public String getUseProps() {

        // Returns "" when the key was never written to this file.
        return sp.getString("useprops", "");
    }

    //自定义属性名称1
    public String getPropName1() {

        return sp.getString("propname1", "");
    }

    //自定义属性名称2
    public String getPropName2() {

        return sp.getString("propname2", "");
    }

    //盘点时是否显示库存信息
    public void setShowZeroInfo(boolean showZeroInfo) {

        editor.putBoolean("isShowZero", showZeroInfo);
        editor.commit();
    }

    public boolean getShowZeroInfo() {

        return sp.getBoolean("isShowZero", false);
    }
    //录入项自动填充条码
    public void setAutofill(boolean autofill){

        editor.putBoolean("Autofill", autofill);
        editor.commit();
    }
    public boolean getAutofill(){

        // Unlike the other getters, a missing key defaults to true, so autofill is on until it is
        // turned off.
        return sp.getBoolean("Autofill",true);
    }

    //获取有效期
    public String getDeadLine(){

        return sp.getString("deadline","");
    }

    public void setDeadLine(String day){

        editor.putString("deadline",day);

        editor.commit();
    }
    //商品信息排序(G代表商品顺序，推荐单号顺序)
    public String getGoodsSort(){

        // Sort setting kept as a string code; "" when none was chosen.
        return sp.getString("goods","");
    }
    public void setGoodsSort(String str){

        editor.putString("goods",str);

        editor.commit();
    }
    //库存顺序（S代表库存顺序，推荐单号顺序）
    public String getStockSort(){

        return sp.getString("stock","");
    }
    public void setStockSort(String str){

        editor.putString("stock",str);

        editor.commit();
    }
    //商品搜索排序
    public String getGoodsSearchSort(){

        return sp.getString("goodsSearch","");
    }
    public void setGoodsSearchSort(String str){

        editor.putString("goodsSearch",str);

        editor.commit();
    }
    //周报显示
    public String getWeekKipsShow(){

        return sp.getString("weekKips","");
    }
    public void setWeekKipsShow(String str){

        editor.putString("weekKips",str);

        editor.commit();
    }
    //打印长度
    public String getPrintLength(){

        // Print length and offset are kept as strings, so callers must parse them and handle the
        // "" returned when unset.
        return sp.getString("printLength","");
    }
    public void setPrintLength(String str){

        editor.putString("printLength",str);

        editor.commit();
    }
    //打印偏移
    public String getPrintMove(){

        return sp.getString("printMove","");
    }
    public void setPrintMove(String str){

        editor.putString("printMove",str);

        editor.commit();
    }
}
