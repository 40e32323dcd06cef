/*
 * Keeps the app's settings as strings in one shared instance, split over three maps: system
 * settings, notice settings (voice and shock) and an "others" map for a fixed list of keys. The
 * generic put, get and getBool pick a map through a switch on the key, while each typed getter and
 * setter reads or writes one fixed map directly. Boolean flags are stored as "1" or "0" and read
 * back through stringToBool. saveToBundle flattens all three maps into an Android Bundle, and
 * restoreFromBundle reads a fixed set of keys back once, guarded by the toRestore flag. uploadSet
 * turns only the system map into a JSON array and posts it through LiteHttp, passing the outcome
 * to a Callback.
 */
package com.nordenia.wlbbusinesscommon;

import android.os.Bundle;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSetting {
    /**
     * Each constant is used both as the key in one of the three maps and as the key in the Bundle
     * written by saveToBundle, so renaming a value changes both what is stored in memory and what
     * an earlier saved Bundle can be read back with.
     */
    public static final String SHOW_WTYPE = "showwtype";
    public static final String SHOW_WTYPEN_REAL = "showwtypenreal";
    public static final String SALEORDERBILLUSESN = "saleorderbillusesn";
    public static final String PROP_MULTISEL = "propmultisel";
    /**
     * Besides being a key-like constant, "-1" is the fallback that getSn, getProductDate,
     * getExpireDate, getShowvoucherannex and getGXtypeId return when their key is absent, and the
     * restore default for SN, PRODUCT_DATA and EXPIRE_DATE; stringToBool reads it as false.
     */
    public static final String ERROR = "-1";
    public static final String SUBMIT_BILL_PRINT = "submitbillprint";
    public static final String HIDE_PTYPE_IMAGE = "hideptypeimage";
    public static final String MOREPDA = "morepda";
    public static final String PTYPEMERGE = "ptypemerge";
    public static final String KTYPE_ID = "ktypeid";
    public static final String KFULLNAME = "kfullname";
    public static final String PUSER_CODE = "pusercode";
    public static final String BLOCKNO_ORDER = "blocknoorder";
    public static final String HAS_EMPTY_STOCK = "hasemptystock";
    public static final String STOCK_EMPTY_STOCK = "stockemptystock";
    public static final String GOODS_EMPTY_STOCK = "goodsemptystock";
    public static final String NOT_SETTLE_TO_AR = "notsettletoar";
    public static final String NOT_SETTLE_TO_AP = "notsettletoap";
    public static final String QTY_OTHER = "qtyother";
    public static final String QTY_AUXILIARY = "qtyauxiliary";
    public static final String STANDARD = "standard";
    public static final String TYPE = "type";
    public static final String BAR_CODE = "barcode";
    public static final String SN = "sn";
    public static final String BLOCK_NO = "blockno";
    public static final String PRO_DATE = "prodate";
    public static final String DISCOUNT = "discount";
    public static final String TAX = "tax";
    public static final String FREEDOM01 = "freedom01";
    public static final String FREEDOM02 = "freedom02";
    public static final String FREEDOM03 = "freedom03";
    public static final String FREEDOM04 = "freedom04";
    public static final String FREEDOM05 = "freedom05";
    public static final String DTYPE_ID = "dtypeid";
    public static final String ETYPE_ID = "etypeid";
    public static final String USER_DEFINE01 = "userdefined01";
    public static final String USER_DEFINE02 = "userdefined02";
    public static final String USER_DEFINE03 = "userdefined03";
    public static final String USER_DEFINE04 = "userdefined04";
    public static final String USER_DEFINE05 = "userdefined05";
    public static final String WEIXIN = "weixin";
    public static final String ALIPAY = "alipay";
    public static final String PRINT_SIZE = "printsize";
    public static final String PRINT_CHARSET = "printcharset";
    public static final String PRODUCT_DATA = "productdate";
    public static final String EXPIRE_DATE = "expiredate";
    public static final String VOICE = "voice";
    public static final String SHOCK = "shock";
    public static final String WEIXIN_URL = "weixinurl";
    public static final String WEIXIN_FULLNAME = "weixinfullname";
    public static final String ALIPAY_URL = "alipayurl";
    public static final String ALIPAY_FULLNAME = "alipayfullname";
    public static final String WSTYPE_ID = "wstypeid";
    public static final String CTYPE_ID = "ctypeid";
    public static final String CFULL_NAME = "cfullname";
    public static final String BTYPE_ID = "btypeid";
    public static final String BFULL_NAME = "bfullname";
    public static final String INKTYPE_ID = "inktypeid";
    public static final String INKFULLNAME = "inkfullname";
    public static final String OUTKTYPE_ID = "outktypeid";
    public static final String OUTKFULLNAME = "outkfullname";
    public static final String WSFULLNAME = "wsfullname";
    public static final String WSLABLE = "wslable";
    public static final String GXTYPE_ID = "gxtypeid";
    public static final String GXFULLNAME = "gxfullname";
    public static final String GXLABEL = "gxlabel";
    public static final String MARKETABLEQTY = "marketableqty";
    public static final String JURCONTROL_SALEORDER = "jurcontrolsaleorder"; //是否启用订货单相关权限
    public static final String BT_ADDRESS = "bt_address";
    public static final String UNITCONVERSION = "unitconversion";
    public static final String WTYPE_ID = "wtypeid";
    public static final String USE_PROPS = "useprops";
    public static final String PROP_NAME1 = "propname1";
    public static final String PROP_NAME2 = "propname2";
    public static final String SN_NEED_SAME = "snneedsame";
    public static final String PRICE_DIGIT = "pricedigit";
    public static final String PICPARAM_BODY_OR_URL = "picparambodyorurl";
    public static final String DEFAULT_AGENT = "defaultefullname";
    public static final String DEFAULT_DEPART = "defaultdfullname";
    public static final String DEFAULT_AGENT_ID = "defaultetypeid";
    public static final String DEFAULT_DEPART_ID = "defaultdtypeid";
    public static final String SHOWREPORTMENU = "showreportmenu";//报表
    public static final String SHOWAUDITMENU = "showauditmenu";//待处理事项
    public static final String SHOWPARTROLSHOP = "showpatrolshopmenu";//巡店
    public static final String SHOWVOUCHERANNEX = "showvoucherannex";//单据附件

    public static final String SN_USE_INKIND_KTYPE = "snuseinkindktype";  //  SN码使用商品库存仓库
    public static final String DEFAULT_ETYPEID_BYCTYPE = "defaultetypeidbyctype"; // 以客户类型为条件的默认业务员编号
    public static final String DEFAULT_EFULLNAME_BYCTYPE = "defaultefullnamebyctype"; // 以客户类型为条件的默认业务员名称
    public static final String DEFAULT_ETYPEID_BYBTYPE = "defaultetypeidbybtype"; // 以供应商类型为条件的默认业务员编号
    public static final String DEFAULT_EFULLNAME_BYBTYPE = "defaultefullnamebybtype"; // 以供应商类型为条件的默认业务员名称

    public static final String DEFAULT_DTYPEID_BYCTYPE = "defaultdtypeidbyctype";//  以客户类型为条件的默认部门编号
    public static final String DEFAULT_DFULLNAME_BYCTYPE = "defaultdfullnamebyctype";//  以客户类型为条件的默认部门名称
    public static final String DEFAULT_DTYPEID_BYBTYPE = "defaultdtypeidbybtype";//  以供应商类型为条件的默认部门编号
    public static final String DEFAULT_DFULLNAME_BYBTYPE = "defaultdfullnamebybtype";//  以供应商类型为条件的默认部门名称

    public static final String MANUAL_ENTRY_BLOCKNO = "manualentryblockno";//手动录入批次号


    /**
     * Created eagerly, and with the private constructor this is the only instance, so every caller
     * reads and writes the same three maps and the same toRestore flag.
     */
    private static AppSetting mAppSetting = new AppSetting();

    /**
     * Every call writes DISCOUNT and TAX into the system map before returning the instance, and
     * both helpers return true, so both keys become "1" each time. Example: setDiscount("0")
     * followed by getAppSetting().getDiscount() yields "1". Any value for these keys that is put,
     * restored or set through the instance is replaced on the next fetch.
     */
    public static AppSetting getAppSetting() {
        mAppSetting.setDiscount(mAppSetting.getDiscountBool());
        mAppSetting.setTax(mAppSetting.getTaxBool());
        return mAppSetting;
    }

    /**
     * Returns a constant; getAppSetting turns it into the DISCOUNT value through the boolean
     * setDiscount overload.
     */
    public boolean getDiscountBool() {
        return true;
    }

    /**
     * Returns a constant; getAppSetting turns it into the TAX value through the boolean setTax
     * overload.
     */
    public boolean getTaxBool() {
        return true;
    }


    /**
     * Same three outcomes as LiteHttp's code-below-zero, success and failure listeners; uploadSet
     * forwards each one with its arguments unchanged, and callers may pass null to ignore them.
     */
    public interface Callback {
        void onCodeLessZero(int code, String message);

        void onSuccess(int code, String sub_code, String message, JSONObject result);

        void onFailure(Exception e);
    }

    /**
     * Only the system map is serialized, so notice and others keys are never part of this JSON or
     * of what uploadSet sends.
     */
    public String systemSettingToJson() {
        return mapToJson(mSystemSettingMap);
    }

    /**
     * Same array format as systemSettingToJson, built from the voice and shock map.
     */
    public String noticeSettingToJson() {
        return mapToJson(mNoticeSettingMap);
    }

    /**
     * Builds one JSON object per map entry with the key under "name" and the value under "value".
     * Example: a map holding voice="1" and shock="0" gives
     * [{"name":"voice","value":"1"},{"name":"shock","value":"0"}], with the two objects in
     * whatever order the HashMap yields.
     */
    private String mapToJson(Map<String, String> map) {
        JSONArray ja = new JSONArray();
        // 遍历map中的键
        final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // HashMap iteration order is not specified, so the array order can differ between calls
        // and readers must match entries by "name", not by position.
        while (iterator.hasNext()) {
            // The try sits inside the loop, so an entry whose put throws JSONException is printed
            // and left out while the remaining entries are still added; next() has already moved
            // past it, so the loop cannot stall on it.
            try {
                Map.Entry<String, String> item = iterator.next();
                JSONObject jo = new JSONObject();
                jo.put("name", item.getKey());
                // With org.json, putting a null value removes the mapping, so an entry stored with
                // a null value produces an object that has "name" but no "value".
                jo.put("value", item.getValue());
                ja.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ja.toString();
    }

    /**
     * Writes all three maps into the same flat Bundle namespace, system first, then notice, then
     * others; if one key were present in two maps, the later loop's value would be the one kept in
     * the Bundle. A null Bundle is ignored, and null map values are written as null strings.
     */
    public void saveToBundle(Bundle bundle) {
        if (bundle == null) return;
        for (Map.Entry<String, String> item : mSystemSettingMap.entrySet()) {
            bundle.putString(item.getKey(), item.getValue());
        }
        for (Map.Entry<String, String> item : mNoticeSettingMap.entrySet()) {
            bundle.putString(item.getKey(), item.getValue());
        }
        for (Map.Entry<String, String> item : mOthersSettingMap.entrySet()) {
            bundle.putString(item.getKey(), item.getValue());
        }
    }

    /**
     * Reads back a fixed list of keys through the typed setters or straight into the others map,
     * so only these keys return from a Bundle; any other key saved by saveToBundle stays as it is
     * in memory. Must run after a Bundle exists, typically one filled by saveToBundle.
     */
    public void restoreFromBundle(Bundle bundle) {
        if (bundle == null) return;
        // toRestore starts true and is set to false at the end, so only the first call with a
        // non-null Bundle applies for the life of this shared instance; later calls return at once
        // unless setToRestore(true) is called, which keeps values already in memory from being
        // replaced.
        if (!isToRestore()) return;                 //重建时不变

        // Bundle.getString with a default returns that default when the key is missing or mapped
        // to null, so most flags come back as "0", which stringToBool reads as false.
        setSubmitBillPrint(bundle.getString(SUBMIT_BILL_PRINT, "0"));
        setHidePtypeImage(bundle.getString(HIDE_PTYPE_IMAGE, "0"));
        setMorepda(bundle.getString(MOREPDA, "0"));
        setPtypemerge(bundle.getString(PTYPEMERGE, "0"));
        setKtypeId(bundle.getString(KTYPE_ID, "0"));
        setPuserCode(bundle.getString(PUSER_CODE, "0"));
        setBlocknoOrder(bundle.getString(BLOCKNO_ORDER, "0"));
        setStandard(bundle.getString(STANDARD, "0"));
        setHasemptystock(bundle.getString(HAS_EMPTY_STOCK, "0"));
        setStockEmptyStock(bundle.getString(STOCK_EMPTY_STOCK, "0"));
        setGoodsEmptyStock(bundle.getString(GOODS_EMPTY_STOCK, "0"));

        setNotSettleToAp(bundle.getString(NOT_SETTLE_TO_AP, "0"));
        setNotSettleToAr(bundle.getString(NOT_SETTLE_TO_AR, "0"));
        setQtyother(bundle.getString(QTY_OTHER, "0"));
        setQtyauxiliary(bundle.getString(QTY_AUXILIARY, "0"));
        setType(bundle.getString(TYPE, "0"));
        setBarCode(bundle.getString(BAR_CODE, "0"));

        // SN falls back to ERROR rather than "0", matching what getSn returns when the key is
        // absent; both read as false through getSnBool.
        setSn(bundle.getString(SN, ERROR));
        setBlockNo(bundle.getString(BLOCK_NO, "0"));
        setProDate(bundle.getString(PRO_DATE, "0"));
        // DISCOUNT and TAX are restored here, but the next getAppSetting call overwrites both with
        // "1".
        setDiscount(bundle.getString(DISCOUNT, "0"));

        setTax(bundle.getString(TAX, "0"));
        setFreedom01(bundle.getString(FREEDOM01, "0"));
        setFreedom02(bundle.getString(FREEDOM02, "0"));
        setFreedom03(bundle.getString(FREEDOM03, "0"));
        setFreedom04(bundle.getString(FREEDOM04, "0"));
        setFreedom05(bundle.getString(FREEDOM05, "0"));
        setDtypeId(bundle.getString(DTYPE_ID, "0"));
        setEtypeId(bundle.getString(ETYPE_ID, "0"));
        setUserDefine01(bundle.getString(USER_DEFINE01, "0"));
        setUserDefine02(bundle.getString(USER_DEFINE02, "0"));
        setUserDefine03(bundle.getString(USER_DEFINE03, "0"));
        setUserDefine04(bundle.getString(USER_DEFINE04, "0"));
        setUserDefine05(bundle.getString(USER_DEFINE05, "0"));
        // Payment fields fall back to empty strings, not "0", so code that checks them for
        // emptiness sees them as unset.
        setWeixin(bundle.getString(WEIXIN, ""));
        setAlipay(bundle.getString(ALIPAY, ""));
        // Printing falls back to "58mm" and "GBK" when the Bundle lacks these keys; outside a
        // restore the getters return null until a value is set.
        setPrintSize(bundle.getString(PRINT_SIZE, "58mm"));
        setPrintCharset(bundle.getString(PRINT_CHARSET, "GBK"));
        setKfullname(bundle.getString(KFULLNAME, ""));
        setProductData(bundle.getString(PRODUCT_DATA, ERROR));
        setExpireDate(bundle.getString(EXPIRE_DATE, ERROR));
        // The single-argument getString has no default, so a missing key stores null here and the
        // matching getters then return null, not "0".
        setCtypeId(bundle.getString(CTYPE_ID));
        setCfullName(bundle.getString(CFULL_NAME));
        setBtypeId(bundle.getString(BTYPE_ID));
        setBfullName(bundle.getString(BFULL_NAME));
        setInKtypeId(bundle.getString(INKTYPE_ID));
        setInkfullname(bundle.getString(INKFULLNAME));
        setOutktypeId(bundle.getString(OUTKTYPE_ID));
        setOutkfullname(bundle.getString(OUTKFULLNAME));
        // The GX keys fall back to the literal "-1", the same text as ERROR.
        setGXtypeId(bundle.getString(GXTYPE_ID, "-1"));
        setGXfullname(bundle.getString(GXFULLNAME, "-1"));

        setVoice(bundle.getString(VOICE, "0"));
        setShock(bundle.getString(SHOCK, "0"));
        setWeixinUrl(bundle.getString(WEIXIN_URL, ""));
        // WEIXIN_FULLNAME has no default and can restore as null, while ALIPAY_FULLNAME restores
        // as "" when missing.
        setWeixinFullname(bundle.getString(WEIXIN_FULLNAME));
        setAlipayUrl(bundle.getString(ALIPAY_URL, ""));
        setAlipayFullname(bundle.getString(ALIPAY_FULLNAME, ""));

        setPriceDigit(bundle.getString(PRICE_DIGIT, ""));
        setWtypeId(bundle.getString(WTYPE_ID, ""));
        setBtAddress(bundle.getString(BT_ADDRESS, ""));
        setPropmultisel(bundle.getString(PROP_MULTISEL, "0"));
        // JURCONTROL_SALEORDER falls back to "1", so getJurcontrolsaleorderBool returns true after
        // a restore from a Bundle that lacks the key, unlike the flags defaulting to "0".
        setJurcontrolsaleorder(bundle.getString(JURCONTROL_SALEORDER, "1"));
        setShowWtype(bundle.getString(SHOW_WTYPE, "0"));
        setShowWtypenRealValue(bundle.getString(SHOW_WTYPEN_REAL, "0"));

        setUseProps(bundle.getString(USE_PROPS, "0"));
        setPropName1(bundle.getString(PROP_NAME1, "0"));
        setPropName2(bundle.getString(PROP_NAME2, "0"));
        setShowauditmenu(bundle.getString(SHOWAUDITMENU, "0"));
        setShowreportmenu(bundle.getString(SHOWREPORTMENU, "0"));
        setShowpartrolshop(bundle.getString(SHOWPARTROLSHOP, "0"));

        // These keys have no typed String setter, so they are written straight into the others
        // map, the same map put and get use for them.
        mOthersSettingMap.put(UNITCONVERSION, bundle.getString(UNITCONVERSION, "0"));
        mOthersSettingMap.put(SALEORDERBILLUSESN, bundle.getString(SALEORDERBILLUSESN, "0"));
        mOthersSettingMap.put(SN_NEED_SAME, bundle.getString(SN_NEED_SAME, "0"));
        mOthersSettingMap.put(SN_USE_INKIND_KTYPE, bundle.getString(SN_USE_INKIND_KTYPE, "0"));
        mOthersSettingMap.put(DEFAULT_ETYPEID_BYCTYPE, bundle.getString(DEFAULT_ETYPEID_BYCTYPE, ""));
        mOthersSettingMap.put(DEFAULT_EFULLNAME_BYCTYPE, bundle.getString(DEFAULT_EFULLNAME_BYCTYPE, ""));
        mOthersSettingMap.put(DEFAULT_ETYPEID_BYBTYPE, bundle.getString(DEFAULT_ETYPEID_BYBTYPE, ""));
        mOthersSettingMap.put(DEFAULT_EFULLNAME_BYBTYPE, bundle.getString(DEFAULT_EFULLNAME_BYBTYPE, ""));
        mOthersSettingMap.put(MANUAL_ENTRY_BLOCKNO, bundle.getString(MANUAL_ENTRY_BLOCKNO, ""));
        // Cleared only after every key has been read, so a call that returned early at the null
        // check leaves the next call free to restore.
        setToRestore(false);
    }


    /**
     * Exact, case-sensitive match: "1", "true", "yes", "True" and "TRUE" give true; null, "", "0",
     * "-1", "Yes" and "2" give false.
     */
    public static boolean stringToBool(String value) {
        if (value == null) return false;
        return value.equals("1") || value.equals("true") || value.equals("yes") ||
                value.equals("True") || value.equals("TRUE");
    }

    /**
     * Starts true so the first restoreFromBundle applies; restoreFromBundle sets it to false, and
     * clear does not reset it.
     */
    private boolean toRestore = true;

    public boolean isToRestore() {
        return toRestore;
    }

    public void setToRestore(boolean toRestore) {
        this.toRestore = toRestore;
    }


    /**
     * Default destination for any key not routed elsewhere; it is the only map serialized by
     * systemSettingToJson and sent by uploadSet.
     */
    private HashMap<String, String> mSystemSettingMap = new HashMap<>();
    /**
     * Through the routing methods this map receives only SHOCK and VOICE; the typed voice and
     * shock accessors use it too.
     */
    private HashMap<String, String> mNoticeSettingMap = new HashMap<>();
    /**
     * Receives the thirty keys listed in the routing switches, plus BT_ADDRESS written by
     * setBtAddress.
     */
    private HashMap<String, String> mOthersSettingMap = new HashMap<>();


    private AppSetting() {

    }


    /**
     * Picks the map from the key: SHOCK and VOICE go to the notice map, the thirty listed keys to
     * the others map, and any other key to the system map. The switch on a String throws
     * NullPointerException for a null key, so callers must pass a key.
     */
    public void put(String key, String value) {
        switch (key) {
            case SHOCK:
            case VOICE:
                setNoticeSetting(key, value);
                break;
            case SHOW_WTYPE:
            case SHOW_WTYPEN_REAL:
            case PROP_MULTISEL:
            case SALEORDERBILLUSESN:
            case UNITCONVERSION:
            case WTYPE_ID:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case JURCONTROL_SALEORDER:
            case PRICE_DIGIT:
            case WEIXIN_FULLNAME:
            case WEIXIN_URL:
            case ALIPAY_FULLNAME:
            case ALIPAY_URL:
            case SHOWREPORTMENU:
            case SHOWAUDITMENU:
            case SHOWPARTROLSHOP:
            case SN_NEED_SAME:
            case PICPARAM_BODY_OR_URL:
            case SN_USE_INKIND_KTYPE:
            case DEFAULT_ETYPEID_BYCTYPE:
            case DEFAULT_EFULLNAME_BYCTYPE:
            case DEFAULT_ETYPEID_BYBTYPE:
            case DEFAULT_EFULLNAME_BYBTYPE:
            case DEFAULT_DTYPEID_BYCTYPE:
            case DEFAULT_DFULLNAME_BYCTYPE:
            case DEFAULT_DTYPEID_BYBTYPE:
            case DEFAULT_DFULLNAME_BYBTYPE:
            case MANUAL_ENTRY_BLOCKNO: {
                setOthersSetting(key, value);
                break;
            }
            // Unknown keys, including literal ones such as "stockorder", land here and so are
            // included in the JSON that uploadSet posts.
            default:
                setSystemSetting(key, value);
        }
    }

    /**
     * Same routing as put(String, String) with the value stored as "1" or "0"; the three case
     * lists in put, get and getBool must stay identical or a key would be written to one map and
     * read from another.
     */
    public void put(String key, boolean value) {
        switch (key) {
            case SHOW_WTYPE:
            case SHOW_WTYPEN_REAL:
            case PROP_MULTISEL:
            case SALEORDERBILLUSESN:
            case UNITCONVERSION:
            case WTYPE_ID:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case JURCONTROL_SALEORDER:
            case PRICE_DIGIT:
            case WEIXIN_FULLNAME:
            case WEIXIN_URL:
            case ALIPAY_FULLNAME:
            case ALIPAY_URL:
            case SHOWREPORTMENU:
            case SHOWAUDITMENU:
            case SHOWPARTROLSHOP:
            case SN_NEED_SAME:
            case PICPARAM_BODY_OR_URL:
            case SN_USE_INKIND_KTYPE:
            case DEFAULT_ETYPEID_BYCTYPE:
            case DEFAULT_EFULLNAME_BYCTYPE:
            case DEFAULT_ETYPEID_BYBTYPE:
            case DEFAULT_EFULLNAME_BYBTYPE:
            case DEFAULT_DTYPEID_BYCTYPE:
            case DEFAULT_DFULLNAME_BYCTYPE:
            case DEFAULT_DTYPEID_BYBTYPE:
            case DEFAULT_DFULLNAME_BYBTYPE:
            case MANUAL_ENTRY_BLOCKNO: {
                setOthersSetting(key, value);
                break;
            }
            case SHOCK:
            case VOICE:
                setNoticeSetting(key, value);
                break;
            default:
                setSystemSetting(key, value);
        }
    }

    /**
     * Returns "0" for a key absent from its map, unlike most typed getters, which return null.
     * Example: before any voice value is stored, get(VOICE) returns "0" while getVoice() returns
     * null.
     */
    public String get(String key) {
        switch (key) {
            case SHOW_WTYPE:
            case SHOW_WTYPEN_REAL:
            case PROP_MULTISEL:
            case SALEORDERBILLUSESN:
            case UNITCONVERSION:
            case WTYPE_ID:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case JURCONTROL_SALEORDER:
            case PRICE_DIGIT:
            case WEIXIN_FULLNAME:
            case WEIXIN_URL:
            case ALIPAY_FULLNAME:
            case ALIPAY_URL:
            case SHOWREPORTMENU:
            case SHOWAUDITMENU:
            case SHOWPARTROLSHOP:
            case SN_NEED_SAME:
            case PICPARAM_BODY_OR_URL:
            case SN_USE_INKIND_KTYPE:
            case DEFAULT_ETYPEID_BYCTYPE:
            case DEFAULT_EFULLNAME_BYCTYPE:
            case DEFAULT_ETYPEID_BYBTYPE:
            case DEFAULT_EFULLNAME_BYBTYPE:
            case DEFAULT_DTYPEID_BYCTYPE:
            case DEFAULT_DFULLNAME_BYCTYPE:
            case DEFAULT_DTYPEID_BYBTYPE:
            case DEFAULT_DFULLNAME_BYBTYPE:
            case MANUAL_ENTRY_BLOCKNO: {
                return getOthersSetting(key);
            }
            case SHOCK:
            case VOICE:
                return getNoticeSetting(key);
            default:
                return getSystemSetting(key);
        }
    }

    /**
     * Looks only in the system map whatever the key, and treats an absent key as true. Accepts
     * "1", "true", "yes" and "True"; "TRUE" gives false here though stringToBool accepts it. A key
     * kept in the notice or others map is never found here, so it reads as true.
     */
    public boolean getBoolWithNilForTrue(String key) {
        String v = mSystemSettingMap.get(key);
        if (v == null)
            return true;
        return v.equals("1") || v.equals("true") || v.equals("yes") || v.equals("True");
    }

    /**
     * Same routing as get; an absent key gives false in every branch, since stringToBool(null) and
     * stringToBool("0") are both false.
     */
    public boolean getBool(String key) {
        switch (key) {
            case SHOW_WTYPE:
            case SHOW_WTYPEN_REAL:
            case PROP_MULTISEL:
            case SALEORDERBILLUSESN:
            case UNITCONVERSION:
            case WTYPE_ID:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case JURCONTROL_SALEORDER:
            case PRICE_DIGIT:
            case WEIXIN_FULLNAME:
            case WEIXIN_URL:
            case ALIPAY_FULLNAME:
            case ALIPAY_URL:
            case SHOWREPORTMENU:
            case SHOWAUDITMENU:
            case SHOWPARTROLSHOP:
            case SN_NEED_SAME:
            case PICPARAM_BODY_OR_URL:
            case SN_USE_INKIND_KTYPE:
            case DEFAULT_ETYPEID_BYCTYPE:
            case DEFAULT_EFULLNAME_BYCTYPE:
            case DEFAULT_ETYPEID_BYBTYPE:
            case DEFAULT_EFULLNAME_BYBTYPE:
            case DEFAULT_DTYPEID_BYCTYPE:
            case DEFAULT_DFULLNAME_BYCTYPE:
            case DEFAULT_DTYPEID_BYBTYPE:
            case DEFAULT_DFULLNAME_BYBTYPE:
            case MANUAL_ENTRY_BLOCKNO: {
                return getOthersSettingBool(key);
            }
            case SHOCK:
            case VOICE:
                return getNoticeSettingBool(key);
            default:
                return getSystemSettingBool(key);
        }
    }

    // 销售订单是否启用SN
    public boolean getSaleOrderBillUseSnBool() {
        // Returns false when the key is absent, including before any restore, as the others map
        // then has no entry.
        return stringToBool(mOthersSettingMap.get(SALEORDERBILLUSESN));
    }

    // 报表
    public void setShowreportmenu(String show) {
        // Kept in the others map, matching the routing for SHOWREPORTMENU, so put, get and this
        // setter share one entry.
        mOthersSettingMap.put(SHOWREPORTMENU, show);
    }

    // 巡店
    public void setShowpartrolshop(String show) {
        mOthersSettingMap.put(SHOWPARTROLSHOP, show);
    }

    public String getShowreportmenu() {
        return mOthersSettingMap.get(SHOWREPORTMENU);
    }

    /**
     * Goes through getShowreportmenu, so an absent key gives null and then false.
     */
    public boolean getShowreportmenuBool() {
        return stringToBool(getShowreportmenu());
    }

    /**
     * Reads SHOWPARTROLSHOP, whose stored value is "showpatrolshopmenu" as both map and Bundle
     * key.
     */
    public boolean getShowPartrolShop() {
        return stringToBool(mOthersSettingMap.get(SHOWPARTROLSHOP));
    }

    //待处理事项
    public void setShowauditmenu(String show) {
        mOthersSettingMap.put(SHOWAUDITMENU, show);
    }

    /**
     * Reads the SHOWAUDITMENU entry written by setShowauditmenu, not a key of its own.
     */
    public boolean getShowMessageMenuBool() {
        return stringToBool(mOthersSettingMap.get(SHOWAUDITMENU));
    }

    public String getUseProps() {
        return mOthersSettingMap.get(USE_PROPS);
    }

    /**
     * Stores the raw value in the others map; getUsePropsBool does not read it back.
     */
    public void  setUseProps(String value) {
        mOthersSettingMap.put(USE_PROPS, value);
    }

    /**
     * 是否启用属性
     */
    public boolean getUsePropsBool() {
        // Reads the flag from AppConfig's app params under "USEPROPS" rather than from the
        // USE_PROPS entry kept here, so setUseProps and put(USE_PROPS, ...) do not change this
        // result.
        return AppConfig.getAppParams().getBool("USEPROPS");
    }

    public String getPropName1() {
        return mOthersSettingMap.get(PROP_NAME1);
    }

    /**
     * Stores the raw name in the others map under PROP_NAME1; restore defaults it to "0" when
     * missing.
     */
    public void setPropName1(String mPropName1) {
        mOthersSettingMap.put(PROP_NAME1, mPropName1);
    }

    public void setPropName2(String mPropName2) {
        mOthersSettingMap.put(PROP_NAME2, mPropName2);
    }

    public String getPropName2() {
        return mOthersSettingMap.get(PROP_NAME2);
    }

    /**
     * Writes straight into the system map with no routing, so a key such as VOICE written here is
     * not seen by get(VOICE), which reads the notice map.
     */
    public void setSystemSetting(String key, String value) {
        mSystemSettingMap.put(key, value);
    }

    /**
     * Stores true as "1" and false as "0" via boolToString.
     */
    public void setSystemSetting(String key, boolean b) {
        mSystemSettingMap.put(key, boolToString(b));
    }


    /**
     * HashMap.get gives null both for a missing key and for a stored null, so either case comes
     * back as "0".
     */
    public String getSystemSetting(String key) {
        String value = mSystemSettingMap.get(key);
        if (value == null)
            return "0";
        return value;
    }

    /**
     * Absent or null value gives false.
     */
    public boolean getSystemSettingBool(String key) {
        return stringToBool(mSystemSettingMap.get(key));
    }

    public void setNoticeSetting(String key, String value) {
        mNoticeSettingMap.put(key, value);
    }

    public void setNoticeSetting(String key, boolean b) {
        mNoticeSettingMap.put(key, boolToString(b));
    }

    /**
     * A missing key or stored null comes back as "0", as in getSystemSetting.
     */
    public String getNoticeSetting(String key) {
        String value = mNoticeSettingMap.get(key);
        if (value == null)
            value = "0";
        return value;
    }

    public boolean getNoticeSettingBool(String key) {
        return stringToBool(mNoticeSettingMap.get(key));
    }

    /**
     * Writes straight into the others map with no check that the key is one the routing switch
     * sends there.
     */
    public void setOthersSetting(String key, String value) {
        mOthersSettingMap.put(key, value);
    }

    public void setOthersSetting(String key, boolean b) {
        mOthersSettingMap.put(key, boolToString(b));
    }

    /**
     * A missing key or stored null comes back as "0".
     */
    public String getOthersSetting(String key) {
        String value = mOthersSettingMap.get(key);
        if (value == null)
            value = "0";
        return value;
    }

    /**
     * Goes through getOthersSetting, so a missing key becomes "0" and then false, the same result
     * as reading null.
     */
    public boolean getOthersSettingBool(String key) {
        return stringToBool(getOthersSetting(key));
    }


    /**
     * true becomes "1" and false "0", both of which stringToBool maps back to the same boolean.
     */
    public static String boolToString(boolean value) {
        return value ? "1" : "0";
    }


    /**
     * The String overload stores its argument as given, null included; the boolean overload stores
     * "1" or "0". The pattern repeats for most system keys below.
     */
    public void setSubmitBillPrint(String show) {
        mSystemSettingMap.put(SUBMIT_BILL_PRINT, show);
    }

    public void setSubmitBillPrint(boolean show) {
        mSystemSettingMap.put(SUBMIT_BILL_PRINT, boolToString(show));
    }

    /**
     * Returns null when the key was never set or restored, since it reads the map without the "0"
     * fallback that getSystemSetting adds.
     */
    public String getSubmitBillPrint() {
        return mSystemSettingMap.get(SUBMIT_BILL_PRINT);
    }

    /**
     * A missing key gives false.
     */
    public boolean getSubmitBillPrintBool() {
        return stringToBool(mSystemSettingMap.get(SUBMIT_BILL_PRINT));
    }


    public void setHidePtypeImage(String show) {
        mSystemSettingMap.put(HIDE_PTYPE_IMAGE, show);
    }

    public void setHidePtypeImage(boolean show) {
        mSystemSettingMap.put(HIDE_PTYPE_IMAGE, boolToString(show));
    }

    public String getHidePtypeImage() {
        return mSystemSettingMap.get(HIDE_PTYPE_IMAGE);
    }

    public boolean getHidePtypeImageBool() {
        return stringToBool(mSystemSettingMap.get(HIDE_PTYPE_IMAGE));
    }

    public void setMorepda(String show) {
        mSystemSettingMap.put(MOREPDA, show);
    }

    public void setMorepda(boolean show) {
        mSystemSettingMap.put(MOREPDA, boolToString(show));
    }

    public String getMorepda() {
        return mSystemSettingMap.get(MOREPDA);
    }

    public boolean getMorepdaBool() {
        return stringToBool(mSystemSettingMap.get(MOREPDA));
    }


    public void setPtypemerge(String show) {
        mSystemSettingMap.put(PTYPEMERGE, show);
    }

    public void setPtypemerge(boolean show) {
        mSystemSettingMap.put(PTYPEMERGE, boolToString(show));
    }

    public String getPtypemerge() {
        return mSystemSettingMap.get(PTYPEMERGE);
    }

    public boolean getPtypemergeBool() {
        return stringToBool(mSystemSettingMap.get(PTYPEMERGE));
    }

    /**
     * Both overloads write the same KTYPE_ID entry, so the boolean form replaces an id with "1" or
     * "0".
     */
    public void setKtypeId(String show) {
        mSystemSettingMap.put(KTYPE_ID, show);
    }

    public void setKtypeId(boolean show) {
        mSystemSettingMap.put(KTYPE_ID, boolToString(show));
    }

    /**
     * Returns null when the key is absent.
     */
    public String getKtypeID() {
        return mSystemSettingMap.get(KTYPE_ID);
    }

    /**
     * True only when the stored id text is exactly one of stringToBool's accepted values. Example:
     * "1" gives true, "01" or "25" give false.
     */
    public boolean getKtypeIDBool() {
        return stringToBool(mSystemSettingMap.get(KTYPE_ID));
    }


    /**
     * KFULLNAME is restored with "" as default, so after a restore getKfullname returns "" instead
     * of null when the Bundle lacked it.
     */
    public void setKfullname(String show) {
        mSystemSettingMap.put(KFULLNAME, show);
    }

    public void setKfullname(boolean show) {
        mSystemSettingMap.put(KFULLNAME, boolToString(show));
    }

    public String getKfullname() {
        return mSystemSettingMap.get(KFULLNAME);
    }

    public boolean getKfullnameBool() {
        return stringToBool(mSystemSettingMap.get(KFULLNAME));
    }


    public void setPuserCode(String show) {
        mSystemSettingMap.put(PUSER_CODE, show);
    }

    public void setPuserCode(boolean show) {
        mSystemSettingMap.put(PUSER_CODE, boolToString(show));
    }

    public String getPuserCode() {
        return mSystemSettingMap.get(PUSER_CODE);
    }

    public boolean getPuserCodeBool() {
        return stringToBool(mSystemSettingMap.get(PUSER_CODE));
    }


    public void setBlocknoOrder(String show) {
        mSystemSettingMap.put(BLOCKNO_ORDER, show);
    }

    public void setBlocknoOrder(boolean show) {
        mSystemSettingMap.put(BLOCKNO_ORDER, boolToString(show));
    }

    public String getBlocknoOrder() {
        return mSystemSettingMap.get(BLOCKNO_ORDER);
    }

    public boolean getBlocknoOrderBool() {
        return stringToBool(mSystemSettingMap.get(BLOCKNO_ORDER));
    }


    /**
     * Only a String setter exists for QTY_OTHER; a boolean must be passed as "1" or "0" or through
     * put(QTY_OTHER, true).
     */
    public void setQtyother(String show) {
        mSystemSettingMap.put(QTY_OTHER, show);
    }

    public String getQtyother() {
        return mSystemSettingMap.get(QTY_OTHER);
    }


    /**
     * Reads through getQtyother, so a missing key gives null and then false.
     */
    public boolean getQtyotherBool() {
        return stringToBool(getQtyother());
    }

    public void setQtyauxiliary(String show) {
        mSystemSettingMap.put(QTY_AUXILIARY, show);
    }

    public String getQtyauxiliary() {
        return mSystemSettingMap.get(QTY_AUXILIARY);
    }

    public boolean getQtyauxiliaryBool() {
        // Reads through getQtyauxiliary; a missing key gives false.
        return stringToBool(getQtyauxiliary());
    }


    /**
     * A null argument is stored as "", so these empty-stock and settle setters never put null into
     * the map.
     */
    public void setHasemptystock(String show) {
        mSystemSettingMap.put(HAS_EMPTY_STOCK, show == null ? "" : show);
    }

    public String getHasemptystock() {
        // Returns "" when the key is absent, neither null nor "0"; the map is read twice, once to
        // test and once to return.
        return mSystemSettingMap.get(HAS_EMPTY_STOCK) == null ? "" : mSystemSettingMap.get(HAS_EMPTY_STOCK);
    }

    public void setStockEmptyStock(String show) {
        mSystemSettingMap.put(STOCK_EMPTY_STOCK, show == null ? "" : show);
    }

    public String getStockEmptyStock() {
        return mSystemSettingMap.get(STOCK_EMPTY_STOCK) == null ? "" : mSystemSettingMap.get(STOCK_EMPTY_STOCK);
    }

    public void setGoodsEmptyStock(String show) {
        mSystemSettingMap.put(GOODS_EMPTY_STOCK, show == null ? "" : show);
    }

    public String getGoodsEmptyStock() {
        return mSystemSettingMap.get(GOODS_EMPTY_STOCK) == null ? "" : mSystemSettingMap.get(GOODS_EMPTY_STOCK);
    }

    public void setNotSettleToAr(String show) {
        mSystemSettingMap.put(NOT_SETTLE_TO_AR, show == null ? "" : show);
    }

    /**
     * Returns "" for an absent key, as the other getters in this group do.
     */
    public String getNotSettleToAr() {
        return mSystemSettingMap.get(NOT_SETTLE_TO_AR) == null ? "" : mSystemSettingMap.get(NOT_SETTLE_TO_AR);
    }

    public void setNotSettleToAp(String show) {
        mSystemSettingMap.put(NOT_SETTLE_TO_AP, show == null ? "" : show);
    }

    public String getNotSettleToAp() {
        return mSystemSettingMap.get(NOT_SETTLE_TO_AP) == null ? "" : mSystemSettingMap.get(NOT_SETTLE_TO_AP);
    }

    /**
     * An empty or absent value gives false.
     */
    public boolean getNotSettleToApBool() {
        return stringToBool(mSystemSettingMap.get(NOT_SETTLE_TO_AP));
    }


    public boolean getNotSettleToArBool() {
        return stringToBool(mSystemSettingMap.get(NOT_SETTLE_TO_AR));
    }


    public void setStandard(String show) {
        mSystemSettingMap.put(STANDARD, show);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getStandard() {
        return mSystemSettingMap.get(STANDARD);
    }

    public void setStandard(boolean show) {
        mSystemSettingMap.put(STANDARD, boolToString(show));
    }

    public boolean getStandardBool() {
        return stringToBool(mSystemSettingMap.get(STANDARD));
    }


    public void setType(String show) {
        mSystemSettingMap.put(TYPE, show);
    }

    public void setType(boolean show) {
        mSystemSettingMap.put(TYPE, boolToString(show));
    }

    public String getType() {
        return mSystemSettingMap.get(TYPE);
    }

    public boolean getTypeBool() {
        return stringToBool(mSystemSettingMap.get(TYPE));
    }


    public void setBarCode(String show) {
        mSystemSettingMap.put(BAR_CODE, show);
    }

    public void setBarCode(boolean show) {
        mSystemSettingMap.put(BAR_CODE, boolToString(show));
    }

    public String getBarCode() {
        return mSystemSettingMap.get(BAR_CODE);
    }

    public boolean getBarCodeBool() {
        return stringToBool(mSystemSettingMap.get(BAR_CODE));
    }


    public void setSn(String show) {
        mSystemSettingMap.put(SN, show);
    }

    public void setSn(boolean show) {
        mSystemSettingMap.put(SN, boolToString(show));
    }

    /**
     * Returns ERROR ("-1") when the key is absent; getSnBool reads both "-1" and null as false.
     */
    public String getSn() {
        if (mSystemSettingMap.get(SN) == null)
            return ERROR;
        return mSystemSettingMap.get(SN);
    }

    /**
     * Reads the map directly, so an absent key gives false without going through the ERROR
     * fallback.
     */
    public boolean getSnBool() {
        return stringToBool(mSystemSettingMap.get(SN));
    }


    public void setBlockNo(String show) {
        mSystemSettingMap.put(BLOCK_NO, show);
    }

    public void setBlockNo(boolean show) {
        mSystemSettingMap.put(BLOCK_NO, boolToString(show));
    }

    public String getBlockNo() {
        return mSystemSettingMap.get(BLOCK_NO);
    }

    public boolean getBlockNoBool() {
        return stringToBool(mSystemSettingMap.get(BLOCK_NO));
    }


    public void setProDate(String show) {
        mSystemSettingMap.put(PRO_DATE, show);
    }

    public void setProDate(boolean show) {
        mSystemSettingMap.put(PRO_DATE, boolToString(show));
    }

    public String getProDate() {
        return mSystemSettingMap.get(PRO_DATE);
    }

    public boolean getProDateBool() {
        return stringToBool(mSystemSettingMap.get(PRO_DATE));
    }


    /**
     * Any value written here is replaced by "1" on the next getAppSetting call.
     */
    public void setDiscount(String show) {
        mSystemSettingMap.put(DISCOUNT, show);
    }

    public void setDiscount(boolean show) {
        mSystemSettingMap.put(DISCOUNT, boolToString(show));
    }

    /**
     * After any getAppSetting call this returns "1", since that call rewrites DISCOUNT; it returns
     * null only if the instance is used while the key is unset.
     */
    public String getDiscount () {
        return mSystemSettingMap.get(DISCOUNT);
    }


    /**
     * Replaced by "1" on the next getAppSetting call, as with setDiscount.
     */
    public void setTax(String show) {
        mSystemSettingMap.put(TAX, show);
    }

    public void setTax(boolean show) {
        mSystemSettingMap.put(TAX, boolToString(show));
    }

    /**
     * Returns "1" after any getAppSetting call, for the same reason as getDiscount.
     */
    public String getTax() {
        return mSystemSettingMap.get(TAX);
    }


    public void setFreedom01(String show) {
        mSystemSettingMap.put(FREEDOM01, show);
    }

    public void setFreedom01(boolean show) {
        mSystemSettingMap.put(FREEDOM01, boolToString(show));
    }

    public String getFreedom01() {
        return mSystemSettingMap.get(FREEDOM01);
    }

    public boolean getFreedom01Bool() {
        return stringToBool(mSystemSettingMap.get(FREEDOM01));
    }


    public void setFreedom02(String show) {
        mSystemSettingMap.put(FREEDOM02, show);
    }

    public void setFreedom02(boolean show) {
        mSystemSettingMap.put(FREEDOM02, boolToString(show));
    }

    public String getFreedom02() {
        return mSystemSettingMap.get(FREEDOM02);
    }

    public boolean getFreedom02Bool() {
        return stringToBool(mSystemSettingMap.get(FREEDOM02));
    }


    public void setFreedom03(String show) {
        mSystemSettingMap.put(FREEDOM03, show);
    }

    public void setFreedom03(boolean show) {
        mSystemSettingMap.put(FREEDOM03, boolToString(show));
    }

    public String getFreedom03() {
        return mSystemSettingMap.get(FREEDOM03);
    }

    public boolean getFreedom03Bool() {
        return stringToBool(mSystemSettingMap.get(FREEDOM03));
    }


    public void setFreedom04(String show) {
        mSystemSettingMap.put(FREEDOM04, show);
    }

    public void setFreedom04(boolean show) {
        mSystemSettingMap.put(FREEDOM04, boolToString(show));
    }

    public String getFreedom04() {
        return mSystemSettingMap.get(FREEDOM04);
    }

    public boolean getFreedom04Bool() {
        return stringToBool(mSystemSettingMap.get(FREEDOM04));
    }


    public void setFreedom05(String show) {
        mSystemSettingMap.put(FREEDOM05, show);
    }

    public void setFreedom05(boolean show) {
        mSystemSettingMap.put(FREEDOM05, boolToString(show));
    }

    public String getFreedom05() {
        return mSystemSettingMap.get(FREEDOM05);
    }

    public boolean getFreedom05Bool() {
        return stringToBool(mSystemSettingMap.get(FREEDOM05));
    }

    /**
     * DTYPE_ID is restored with "0" as default, so after a restore the getter returns "0" rather
     * than null.
     */
    public void setDtypeId(String show) {
        mSystemSettingMap.put(DTYPE_ID, show);
    }

    public void setDtypeId(boolean show) {
        mSystemSettingMap.put(DTYPE_ID, boolToString(show));
    }

    public String getDtypeId() {
        return mSystemSettingMap.get(DTYPE_ID);
    }

    public boolean getDtypeIdBool() {
        return stringToBool(mSystemSettingMap.get(DTYPE_ID));
    }


    public void setEtypeId(String show) {
        mSystemSettingMap.put(ETYPE_ID, show);
    }

    public void setEtypeId(boolean show) {
        mSystemSettingMap.put(ETYPE_ID, boolToString(show));
    }

    public String getEtypeId() {
        return mSystemSettingMap.get(ETYPE_ID);
    }

    public boolean getEtypeIdBool() {
        return stringToBool(mSystemSettingMap.get(ETYPE_ID));
    }


    public void setUserDefine01(String show) {
        mSystemSettingMap.put(USER_DEFINE01, show);
    }

    public void setUserDefine01(boolean show) {
        mSystemSettingMap.put(USER_DEFINE01, boolToString(show));
    }

    public String getUserDefine01() {
        return mSystemSettingMap.get(USER_DEFINE01);
    }

    public boolean getUserDefine01Bool() {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE01));
    }


    public void setUserDefine02(String show) {
        mSystemSettingMap.put(USER_DEFINE02, show);
    }

    public void setUserDefine02(boolean show) {
        mSystemSettingMap.put(USER_DEFINE02, boolToString(show));
    }

    public String getUserDefine02() {
        return mSystemSettingMap.get(USER_DEFINE02);
    }

    public boolean getUserDefine02Bool() {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE02));
    }

    /**
     * Stores the String as given; the boolean form is setUserDefine03Bool, so
     * setUserDefine03(true) does not compile.
     */
    public void setUserDefine03(String show) {
        mSystemSettingMap.put(USER_DEFINE03, show);
    }

    /**
     * Stores "1" or "0" under USER_DEFINE03, the same entry the String setter writes.
     */
    public void setUserDefine03Bool(boolean show) {
        mSystemSettingMap.put(USER_DEFINE03, boolToString(show));
    }

    public String getUserDefine03() {
        return mSystemSettingMap.get(USER_DEFINE03);
    }

    public boolean getUserDefine03Bool() {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE03));
    }


    public void setUserDefine04(String show) {
        mSystemSettingMap.put(USER_DEFINE04, show);
    }

    public void setUserDefine04(boolean show) {
        mSystemSettingMap.put(USER_DEFINE04, boolToString(show));
    }

    public String getUserDefine04() {
        return mSystemSettingMap.get(USER_DEFINE04);
    }

    public boolean getUserDefine04Bool() {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE04));
    }

    public void setUserDefine05(String show) {
        mSystemSettingMap.put(USER_DEFINE05, show);
    }

    public void setUserDefine05(boolean show) {
        mSystemSettingMap.put(USER_DEFINE05, boolToString(show));
    }

    public String getUserDefine05() {
        return mSystemSettingMap.get(USER_DEFINE05);
    }

    public boolean getUserDefine05Bool() {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE05));
    }


    /**
     * WTYPE_ID lives in the others map, matching the routing, so get(WTYPE_ID) and this setter
     * share one entry.
     */
    public void setWtypeId(String show) {
        mOthersSettingMap.put(WTYPE_ID, show);
    }

    public String getWtypeId() {
        return mOthersSettingMap.get(WTYPE_ID);
    }

    /**
     * WEIXIN is a system key and therefore uploaded, while WEIXIN_URL and WEIXIN_FULLNAME are kept
     * in the others map.
     */
    public void setWeixin(String show) {
        mSystemSettingMap.put(WEIXIN, show);
    }

    public String getWeixin() {
        return mSystemSettingMap.get(WEIXIN);
    }

    public void setAlipay(String show) {
        mSystemSettingMap.put(ALIPAY, show);
    }

    public String getAlipay() {
        return mSystemSettingMap.get(ALIPAY);
    }


    /**
     * Returns null until set or restored; restore falls back to "GBK".
     */
    public String getPrintCharset() {
        return mSystemSettingMap.get(PRINT_CHARSET);
    }

    public void setPrintCharset(String show) {
        mSystemSettingMap.put(PRINT_CHARSET, show);
    }


    /**
     * Returns null until set or restored; restore falls back to "58mm".
     */
    public String getPrintSize() {
        return mSystemSettingMap.get(PRINT_SIZE);
    }

    public void setPrintSize(String show) {
        mSystemSettingMap.put(PRINT_SIZE, show);
    }

    /**
     * Key PRODUCT_DATA holds "productdate", and getProductDate reads that same entry.
     */
    public void setProductData(String show) {
        mSystemSettingMap.put(PRODUCT_DATA, show);
    }

    /**
     * Returns ERROR ("-1") when the key is absent, matching the restore default.
     */
    public String getProductDate() {
        if (mSystemSettingMap.get(PRODUCT_DATA) == null)
            return ERROR;
        return mSystemSettingMap.get(PRODUCT_DATA);
    }


    public boolean getProductDataBool() {
        return stringToBool(mSystemSettingMap.get(PRODUCT_DATA));
    }


    /**
     * Returns ERROR ("-1") when the key is absent.
     */
    public String getExpireDate() {
        if (mSystemSettingMap.get(EXPIRE_DATE) == null)
            return ERROR;
        return mSystemSettingMap.get(EXPIRE_DATE);
    }

    public void setExpireDate(String date) {
        mSystemSettingMap.put(EXPIRE_DATE, date);
    }


    public boolean getExpireDateBool() {
        return stringToBool(mSystemSettingMap.get(EXPIRE_DATE));
    }


    /**
     * Stored in the system map; restoreFromBundle does not read this key back.
     */
    public void setShowvoucherannex(String date) {
        mSystemSettingMap.put(SHOWVOUCHERANNEX, date);
    }

    /**
     * Returns ERROR ("-1") when absent, so getShowvoucherannexBool is false both when unset and
     * when set to "0".
     */
    public String getShowvoucherannex() {
        if (mSystemSettingMap.get(SHOWVOUCHERANNEX) == null)
            return ERROR;
        return mSystemSettingMap.get(SHOWVOUCHERANNEX);
    }

    public boolean getShowvoucherannexBool() {
        return stringToBool(getShowvoucherannex());
    }


    /**
     * Voice and shock live in the notice map, matching the routing switch, so get(VOICE) and
     * getVoice read the same entry but differ on absence: "0" versus null.
     */
    public void setVoice(String value) {
        mNoticeSettingMap.put(VOICE, value);
    }

    public void setVoice(boolean value) {
        mNoticeSettingMap.put(VOICE, boolToString(value));
    }

    public String getVoice() {
        return mNoticeSettingMap.get(VOICE);
    }

    public boolean getVoiceBool() {
        return stringToBool(mNoticeSettingMap.get(VOICE));
    }


    public void setShock(String value) {
        mNoticeSettingMap.put(SHOCK, value);
    }

    /**
     * The boolean form carries a Bool suffix; setShock takes only a String.
     */
    public void setShockBool(boolean value) {
        mNoticeSettingMap.put(SHOCK, boolToString(value));
    }

    public String getShock() {
        return mNoticeSettingMap.get(SHOCK);
    }

    public boolean getShockBool() {
        return stringToBool(mNoticeSettingMap.get(SHOCK));
    }


    /**
     * The payment URLs and names live in the others map, matching the routing.
     */
    public void setAlipayUrl(String url) {
        mOthersSettingMap.put(ALIPAY_URL, url);
    }

    public String getAlipayUrl() {
        return mOthersSettingMap.get(ALIPAY_URL);
    }


    public void setAlipayFullname(String name) {
        mOthersSettingMap.put(ALIPAY_FULLNAME, name);
    }

    public String getAlipayFullName() {
        return mOthersSettingMap.get(ALIPAY_FULLNAME);
    }

    public void setWeixinUrl(String url) {
        mOthersSettingMap.put(WEIXIN_URL, url);
    }

    public String getWeixinUrl() {
        return mOthersSettingMap.get(WEIXIN_URL);
    }


    public void setWeixinFullname(String name) {
        mOthersSettingMap.put(WEIXIN_FULLNAME, name);
    }

    public String getWeixinFullname() {
        return mOthersSettingMap.get(WEIXIN_FULLNAME);
    }

    /**
     * Returns null until set; restore falls back to "".
     */
    public String getPriceDigit() {
        return mOthersSettingMap.get(PRICE_DIGIT);
    }

    public void setPriceDigit(String value) {
        mOthersSettingMap.put(PRICE_DIGIT, value);
    }


    public String getShowWtype() {
        return mOthersSettingMap.get(SHOW_WTYPE);
    }

    public boolean getShowWtypeBool() {
        return stringToBool(getShowWtype());
    }

    /**
     * Both overloads write the others-map entry that getShowWtypeBool reads.
     */
    public void setShowWtype(String s) {
        mOthersSettingMap.put(SHOW_WTYPE, s);
    }

    public void setShowWtype(boolean b) {
        mOthersSettingMap.put(SHOW_WTYPE, boolToString(b));
    }


    /**
     * Stored in the others map; restore falls back to "".
     */
    public void setBtAddress(String value) {
        mOthersSettingMap.put(BT_ADDRESS, value);
    }

    public String getBtAddress() {
        return mOthersSettingMap.get(BT_ADDRESS);
    }


    public String getPropmultisel() {
        return mOthersSettingMap.get(PROP_MULTISEL);
    }

    /**
     * Returns a boxed Boolean built from stringToBool, so it is never null.
     */
    public Boolean getPropmultiselBool() {
        return stringToBool(mOthersSettingMap.get(PROP_MULTISEL));
    }

    /**
     * Returns the previous value from HashMap.put, or null if the key had none.
     */
    public String setPropmultisel(String value) {
        return mOthersSettingMap.put(PROP_MULTISEL, value);
    }

    public String getJurcontrolsaleorder() {
        return mOthersSettingMap.get(JURCONTROL_SALEORDER);
    }

    /**
     * Restore falls back to "1" for this key when the Bundle lacks it.
     */
    public void setJurcontrolsaleorder(String value) {
        mOthersSettingMap.put(JURCONTROL_SALEORDER, value);
    }

    public boolean getJurcontrolsaleorderBool() {
        return stringToBool(getJurcontrolsaleorder());
    }

    public String getShowWtypenReal() {
        return mOthersSettingMap.get(SHOW_WTYPEN_REAL);
    }

    public boolean getShowWtypenRealBool() {
        return stringToBool(getShowWtypenReal());
    }

    /**
     * Returns the previous value from HashMap.put, or null if there was none.
     */
    public String setShowWtypenRealValue(String value) {
        return mOthersSettingMap.put(SHOW_WTYPEN_REAL, value);
    }

    /**
     * No typed setter exists; the value arrives through put or restoreFromBundle, which defaults
     * it to "0".
     */
    public boolean getUnitconversionBool() {
        return stringToBool(mOthersSettingMap.get(UNITCONVERSION));
    }

    // SN码必须一致
    public boolean getSnNeedSameBool() {
        // Read from the others map, where put and restoreFromBundle store SN_NEED_SAME; absent
        // gives false.
        return stringToBool(mOthersSettingMap.get(SN_NEED_SAME));
    }

    /**
     * These ids and names are restored without a default, so after a restore from a Bundle that
     * lacks them they hold null.
     */
    public String getCtypeId() {
        return mSystemSettingMap.get(CTYPE_ID);
    }

    public void setCtypeId(String in) {
        mSystemSettingMap.put(CTYPE_ID, in);
    }


    public String getCfullName() {
        return mSystemSettingMap.get(CFULL_NAME);
    }

    /**
     * Returns the previous name from HashMap.put, or null.
     */
    public String setCfullName(String in) {
        return mSystemSettingMap.put(CFULL_NAME, in);
    }

    public String getBtypeId() {
        return mSystemSettingMap.get(BTYPE_ID);
    }

    /**
     * Returns the previous id from HashMap.put, or null.
     */
    public String setBtypeId(String in) {
        return mSystemSettingMap.put(BTYPE_ID, in);
    }


    public String getBfullName() {
        return mSystemSettingMap.get(BFULL_NAME);
    }

    public void setBfullName(String in) {
        mSystemSettingMap.put(BFULL_NAME, in);
    }


    /**
     * In and out ids and names are restored without defaults, so they may hold null after a
     * restore.
     */
    public void setInKtypeId(String in) {
        mSystemSettingMap.put(INKTYPE_ID, in);
    }

    public String getInktypeId() {
        return mSystemSettingMap.get(INKTYPE_ID);
    }


    public void setInkfullname(String in) {
        mSystemSettingMap.put(INKFULLNAME, in);
    }

    public String getInkfullname() {
        return mSystemSettingMap.get(INKFULLNAME);
    }


    public void setOutktypeId(String in) {
        mSystemSettingMap.put(OUTKTYPE_ID, in);
    }

    public String getOutktypeId() {
        return mSystemSettingMap.get(OUTKTYPE_ID);
    }


    public void setOutkfullname(String in) {
        mSystemSettingMap.put(OUTKFULLNAME, in);
    }

    public String getOutkfullname() {
        return mSystemSettingMap.get(OUTKFULLNAME);
    }





    public void setGXtypeId(String in) {
        mSystemSettingMap.put(GXTYPE_ID,in);
    }

    /**
     * Returns ERROR ("-1") when the key is absent, the same text restore uses as its default.
     */
    public String getGXtypeId() {
        if(mSystemSettingMap.get(GXTYPE_ID)==null)
            return ERROR;
        return mSystemSettingMap.get(GXTYPE_ID);
    }

    public void setGXfullname(String in) {
        mSystemSettingMap.put(GXFULLNAME, in);
    }
    /**
     * Unlike getGXtypeId, returns null when the key is absent.
     */
    public String getGXfullname() {
        return mSystemSettingMap.get(GXFULLNAME);
    }

    public String getGXlabel()
    {
        // Falls back to a fixed label when StringUtils.isNullOrEmpty reports the stored value as
        // null or empty; GXLABEL has no setter here, so it is filled through put or
        // setSystemSetting.
        if(StringUtils.isNullOrEmpty(mSystemSettingMap.get(GXLABEL))) {
            return "工序";
        }
        return mSystemSettingMap.get(GXLABEL);
    }

    /**
     * No typed setter; the value comes through put, which routes PICPARAM_BODY_OR_URL to the
     * others map. Absent gives false.
     */
    public boolean getPicparamBodyOrUrlBool() {
        return stringToBool(mOthersSettingMap.get(PICPARAM_BODY_OR_URL));
    }

    //  SN码使用商品库存仓库
    public String getSnUseInkindKtype() {
        return mOthersSettingMap.get(SN_USE_INKIND_KTYPE);
    }

    /**
     * Reads through getSnUseInkindKtype; absent gives false.
     */
    public boolean getSnUseInkindKtypeBool() {
        return stringToBool(getSnUseInkindKtype());
    }

    // 以客户类型为条件的默认业务员编号
    public String getDefaultEtypeidbyCtype() {
        // Restore falls back to "" for these customer- and supplier-based defaults; the department
        // variants further down are not restored and stay null until set.
        return mOthersSettingMap.get(DEFAULT_ETYPEID_BYCTYPE);
    }
    public void setDefaultEtypeidbyCtype(String in) {
        mOthersSettingMap.put(DEFAULT_ETYPEID_BYCTYPE, in);
    }

    // 以客户类型为条件的默认业务员名称
    public String getDefaultEfullnamebyCtype() {
        return mOthersSettingMap.get(DEFAULT_EFULLNAME_BYCTYPE);
    }
    public void setDefaultEfullnamebyCtype(String in) {
        mOthersSettingMap.put(DEFAULT_EFULLNAME_BYCTYPE, in);
    }

    // 以供应商类型为条件的默认业务员编号
    public String getDefaultEtypeidbyBtype() {
        return mOthersSettingMap.get(DEFAULT_ETYPEID_BYBTYPE);
    }
    public void setDefaultEtypeidbyBtype(String in) {
        mOthersSettingMap.put(DEFAULT_ETYPEID_BYBTYPE, in);
    }

    // 以供应商类型为条件的默认业务员名称
    public String getDefaultEfullnamebyBtype() {
        return mOthersSettingMap.get(DEFAULT_EFULLNAME_BYBTYPE);
    }
    public void setDefaultEfullnamebyBtype(String in) {
        mOthersSettingMap.put(DEFAULT_EFULLNAME_BYBTYPE, in);
    }

    // 以客户类型为条件的默认部门编号
    public String getDefaultDtypeidByctype() {
        // Not read back by restoreFromBundle, so after a restore this keeps only what was set in
        // memory.
        return mOthersSettingMap.get(DEFAULT_DTYPEID_BYCTYPE);
    }
    public void setDefaultDtypeidByctype(String in) {
        mOthersSettingMap.put(DEFAULT_DTYPEID_BYCTYPE, in);
    }

    // 以客户类型为条件的默认部门名称
    public String getDefaultDfullnameByctype() {
        return mOthersSettingMap.get(DEFAULT_DFULLNAME_BYCTYPE);
    }
    public void setDefaultDfullnameByctype(String in) {
        mOthersSettingMap.put(DEFAULT_DFULLNAME_BYCTYPE, in);
    }

    // 以供应商类型为条件的默认部门编号
    public String getDefaultDtypeidBybtype() {
        return mOthersSettingMap.get(DEFAULT_DTYPEID_BYBTYPE);
    }
    public void setDefaultDtypeidBybtype(String in) {
        mOthersSettingMap.put(DEFAULT_DTYPEID_BYBTYPE, in);
    }

    // 以供应商类型为条件的默认部门名称
    public String getDefaultDfullnameBybtype() {
        return mOthersSettingMap.get(DEFAULT_DFULLNAME_BYBTYPE);
    }
    public void setDefaultDfullnameBybtype(String in) {
        mOthersSettingMap.put(DEFAULT_DFULLNAME_BYBTYPE, in);
    }

    // 手动录入批次号
    public boolean getManualEntryBlocknoBool() {
        // Restore falls back to "" for this key, which stringToBool reads as false.
        return stringToBool(mOthersSettingMap.get(MANUAL_ENTRY_BLOCKNO));
    }




    /**
     * Default agent and department values are system keys, so they are uploaded, and
     * restoreFromBundle does not read them back.
     */
    public void setDefaultAgent(String value) {
        mSystemSettingMap.put(DEFAULT_AGENT, value);
    }
    public String getDefaultAgent() {
        return mSystemSettingMap.get(DEFAULT_AGENT);
    }


    public void setDefaultAgentId(String value) {
        mSystemSettingMap.put(DEFAULT_AGENT_ID, value);
    }
    public String getDefaultAgentId() {
        return mSystemSettingMap.get(DEFAULT_AGENT_ID);
    }

    public void setDefaultDepart(String value) {
        mSystemSettingMap.put(DEFAULT_DEPART, value);
    }
    public String getDefaultDepart() {
        return mSystemSettingMap.get(DEFAULT_DEPART);
    }

    public void setDefaultDepartId(String value) {
        mSystemSettingMap.put(DEFAULT_DEPART_ID, value);
    }
    public String getDefaultDepartId() {
        return mSystemSettingMap.get(DEFAULT_DEPART_ID);
    }

    /**
     * WSTYPE_ID and WSFULLNAME are system keys that restoreFromBundle does not read back.
     */
    public void setWstypeId(String value) {
        mSystemSettingMap.put(WSTYPE_ID, value);
    }
    public String getWstypeId() {
        return mSystemSettingMap.get(WSTYPE_ID);
    }

    public void setWsFullName(String value) {
        mSystemSettingMap.put(WSFULLNAME, value);
    }
    public String getWsFullName() {
        return mSystemSettingMap.get(WSFULLNAME);
    }

    public void setWsLable(String value) {
        mSystemSettingMap.put(WSLABLE, value);
    }
    /**
     * Falls back to a fixed label when the stored WSLABLE is null or empty; setWsLable writes the
     * entry this reads.
     */
    public String getWslable(){
        String temp = mSystemSettingMap.get(WSLABLE);
        if (StringUtils.isNullOrEmpty(temp))
            temp = "车间";
        return temp;
    }

    /**
     * Uses a literal key with no constant; unknown keys route to the system map, so
     * get("selectptypeorder") reads the same entry but returns "0" when absent where this returns
     * "".
     */
    public String getSelectPtypeOrder() {
        String temp = mSystemSettingMap.get("selectptypeorder");
        if (StringUtils.isNullOrEmpty(temp)){
            temp = "";
        }
        return temp;
    }

    public void setSelectPtypeOrder(String order) {
        mSystemSettingMap.put("selectptypeorder", order);
    }


    /**
     * Literal key in the system map; null or empty gives "".
     */
    public String getStockOrder() {
        String temp = mSystemSettingMap.get("stockorder");
        if (StringUtils.isNullOrEmpty(temp)){
            temp = "";
        }
        return temp;
    }

    public void setStockOrder(String order) {
        mSystemSettingMap.put("stockorder", order);
    }


    /**
     * Literal key in the system map; null or empty gives "".
     */
    public String getPtypeListOrder() {
        String temp = mSystemSettingMap.get("ptypelistorder");
        if (StringUtils.isNullOrEmpty(temp)){
            temp = "";
        }
        return temp;
    }

    public void setPtypeListOrder(String order) {
        mSystemSettingMap.put("ptypelistorder", order);
    }


    /**
     * Empties all three maps but leaves toRestore as it is; DISCOUNT and TAX come back as "1" on
     * the next getAppSetting call, and other getters return null or their fallbacks until values
     * are set again.
     */
    public void clear() {
        mNoticeSettingMap.clear();
        mOthersSettingMap.clear();
        mSystemSettingMap.clear();

    }

    /**
     * Posts the system settings to the server method named by HttpsMethodName.SYSTEM_USERSETTING
     * with dialogCancelable(false), sending the JSON array under the "json" request parameter.
     * Example: a system map holding sn="1" sends json=[{"name":"sn","value":"1"}, ...] with
     * discount and tax included.
     */
    public static void uploadSet(final ActivitySupportParent parent, final Callback callback) {
        // The request body is built through getAppSetting(), which first rewrites DISCOUNT and TAX
        // to "1", so the upload always carries both keys with the value "1"; the JSON is built
        // when the request is assembled, not later when a listener runs.
        LiteHttp.with(parent)
                .erpServer()
                .method(HttpsMethodName.SYSTEM_USERSETTING)
                .dialogCancelable(false)
                .requestParams("json", getAppSetting().systemSettingToJson())
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // Each listener checks callback for null, so uploadSet can be called
                        // without a Callback.
                        if (callback != null) callback.onCodeLessZero(code, msg);
                    }
                }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String sub_code, String message, JSONObject result) {
                // Passes code, sub_code, message and the result object through unchanged.
                if (callback != null) callback.onSuccess(code, sub_code, message, result);
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Passes the exception through unchanged.
                if (callback != null) callback.onFailure(e);
            }
        }).post();
    }
}
