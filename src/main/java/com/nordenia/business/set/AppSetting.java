/*
 * Keeps the app's settings as string key/value pairs in one process-wide instance, spread over
 * three maps: a system map, a notice map (voice and shock) and an others map. The generic put, get
 * and getBool route a key to its map through one fixed case list, while the named setters and
 * getters each write or read one map directly. Flags are stored as "1"/"0" by boolToString and
 * read back through stringToBool. saveToBundle copies all three maps into an Android Bundle.
 * restoreFromBundle fills them from a Bundle once, guarded by toRestore, and the system and notice
 * maps can also be rendered as JSON name/value arrays.
 */
package com.nordenia.business.set;

import android.os.Bundle;

import com.nordenia.business.main.login.RecheckMenuJur;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSetting
{
    /**
     * Each constant is used unchanged as the map key, the Bundle key and, through mapToJson, the
     * "name" field, so changing a string means data saved under the old string is no longer found.
     * Which map a key lands in is decided by the case lists in put, get and getBool and by the
     * named setters, not by where the constant is declared.
     */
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
    public static final String WTYPE_ID = "wtypeid";
    public static final String USER_DEFINE01 = "userdefined01";
    public static final String USER_DEFINE02 = "userdefined02";
    public static final String USER_DEFINE03 = "userdefined03";
    public static final String USER_DEFINE04 = "userdefined04";
    public static final String USER_DEFINE05 = "userdefined05";
    public static final String STANDARD = "standard";
    public static final String PUSER_CODE = "pusercode";
    public static final String KTYPE_ID = "ktypeid";
    public static final String KFULLNAME = "kfullname";
    public static final String HIDE_PTYPE_IMAGE = "hideptypeimage";
    public static final String SUBMIT_BILL_PRINT = "submitbillprint";
    public static final String PRODUCT_DATA = "productdate";
    public static final String EXPIRE_DATE = "expiredate";
    public static final String VOICE = "voice";
    public static final String SHOCK = "shock";
    public static final String PRICE_DIGIT = "pricedigit";
    public static final String SHOW_WTYPE = "showwtype";
    public static final String BT_ADDRESS = "bt_address";
    public static final String PROP_MULTISEL = "propmultisel";
    public static final String UNITCONVERSION = "unitconversion"; // 是否启用单位换算
    public static final String SALEORDERBILLUSESN = "saleorderbillusesn";// 销售订货开单是否启用序列号跟踪
    public static final String SN_NEED_SAME = "snneedsame";// 录入序列号时，是否要求与手机保持一致
    public static final String WEIXIN = "weixin";//微信
    public static final String ALIPAY = "alipay";//支付宝
    public static final String CTYPE_ID = "ctypeid";//仓库ktypeid 客户ctypeid
    public static final String CFULL_NAME = "cfullname";//仓库名称 客户cfullname
    public static final String BTYPE_ID = "btypeid";// 供应商btypeid
    public static final String BFULL_NAME = "bfullname";// 供应商bfullname
    public static final String INKTYPE_ID = "inktypeid";//调入仓库
    public static final String INKFULLNAME = "inkfullname";// 调入
    public static final String OUTKTYPE_ID = "outktypeid";// 调出仓库
    public static final String OUTKFULLNAME = "outkfullname";// 调出
    public static final String WEIXIN_URL = "weixinurl";//微信
    public static final String WEIXIN_FULLNAME = "weixinfullname";//微信
    public static final String ALIPAY_URL = "alipayurl";//支付宝
    public static final String ALIPAY_FULLNAME = "alipayfullname";//支付宝
    public static final String PRINT_SIZE = "printsize";//打印大小
    public static final String PRINT_CHARSET = "printcharset";//打印语言类型
    public static final String MARKETABLEQTY = "marketableqty";// 可用量
    public static final String SHOWPARTROLSHOP = "showpatrolshopmenu";//是否显示巡店的菜单
    public static final String SHOWREPORTMENU = "showreportmenu";// 新版本是否显示数据报表菜单
    public static final String SHOWAUDITMENU = "showauditmenu"; // 是否显示单据审核菜单
    public static final String ERROR = "-1";
    public static final String SHOW_WTYPEN_REAL = "showwtypenreal";// 商品单品批号模式时仓库是否用权限控制
    public static final String PROP_NAME1 = "propname1";// 商品详情中属性名称1
    public static final String PROP_NAME2 = "propname2";// 商品详情中属性名称2
    public static final String USE_PROPS = "useprops"; // 商品是否启用多属性
    public static final String JURCONTROL_SALEORDER = "jurcontrolsaleorder"; // 销售订货开单是否需要权限控制 jurcontrolsaleorder
    public static final String PICPARAM_BODY_OR_URL = "picparambodyorurl";// 新品开单上传图片使用body还是将图片路径保存到数据库 body上传
    public static final String SN_USE_INKIND_KTYPE = "snuseinkindktype";// 是否把入库仓库作为SN仓库使用
    /**
     * 带客户收银时使用，包括客户开单保存
     */
    public static final String DEFAULT_ETYPEID_BYCTYPE = "defaultetypeidbyctype";// 默认销售员
    public static final String DEFAULT_EFULLNAME_BYCTYPE = "defaultefullnamebyctype";
    public static final String DEFAULT_DTYPEID_BYCTYPE = "defaultdtypeidbyctype";	// 默认部门
    public static final String DEFAULT_DFULLNAME_BYCTYPE = "defaultdfullnamebyctype";
    /**
     * 采购时使用 包括采购入库、换货添加换出商品、采购订货
     */
    public static final String DEFAULT_ETYPEID_BYBTYPE = "defaultetypeidbybtype";	// 默认业务员
    public static final String DEFAULT_EFULLNAME_BYBTYPE = "defaultefullnamebybtype";
    public static final String DEFAULT_DTYPEID_BYBTYPE = "defaultdtypeidbybtype";	// 默认部门
    public static final String DEFAULT_DFULLNAME_BYBTYPE = "defaultdfullnamebybtype";
    // 手动录入批次
    public static final String MANUAL_ENTRY_BLOCKNO = "manualentryblockno";
    /**
     * 一般设置，包括登陆后默认值数据
     */
    public static final String DEFAULT_AGENT = "defaultefullname";// 默认业务员定义
    public static final String DEFAULT_AGENT_ID = "defaultetypeid";// 默认业务编码
    public static final String DEFAULT_DEPART = "defaultdfullname";// 默认部门定义
    public static final String DEFAULT_DEPART_ID = "defaultdtypeid";// 默认部门编码

    /**
     * Built eagerly when the class loads; the constructor is private, so getAppSetting is the way
     * in and every caller shares these three maps.
     */
    private static AppSetting mAppSetting = new AppSetting();

    /**
     * Starts true; restoreFromBundle sets it false after its first run with a non-null bundle.
     * clear() leaves it alone, so after one restore any later bundle is ignored until
     * setToRestore(true) is called.
     */
    private boolean toRestore = true;


    /**
     * Receives every key that the routing switches do not list, for example DISCOUNT, TAX, SN, the
     * print keys, the partner and warehouse ids and the DEFAULT_AGENT family.
     */
    private Map<String, String> mSystemSettingMap;
    /**
     * Receives only VOICE and SHOCK, both through the routing switches and through
     * setVoice/setShock.
     */
    private Map<String, String> mNoticeSettingMap;
    /**
     * Receives the keys listed in the routing switches plus the four unit and serial-number flags
     * written directly by restoreFromBundle; systemSettingToJson and noticeSettingToJson cover the
     * other two maps but not this one.
     */
    private Map<String, String> mOthersSettingMap;

    private AppSetting()
    {
        mSystemSettingMap = new HashMap<String, String>();
        mNoticeSettingMap = new HashMap<String, String>();
        mOthersSettingMap = new HashMap<String, String>();
    }

    /**
     * Each call forces DISCOUNT and TAX in the system map to "1", so a value restored from a
     * Bundle or set to false is replaced the next time any caller fetches the instance.
     */
    public static AppSetting getAppSetting()
    {
        mAppSetting.setDiscount(true);
        mAppSetting.setTax(true);
        return mAppSetting;
    }


    /**
     * Example: a system map holding only tax="1" becomes [{"name":"tax","value":"1"}]; with
     * several keys the array order follows HashMap iteration, which is not defined.
     */
    public String systemSettingToJson()
    {
        return mapToJson(mSystemSettingMap);
    }

    public String noticeSettingToJson()
    {
        return mapToJson(mNoticeSettingMap);
    }

    /**
     * Builds one JSON object per map entry with fields "name" and "value" and returns the array as
     * text; an empty map gives "[]".
     */
    private String mapToJson(Map<String, String> map)
    {
        JSONArray jsonArray = new JSONArray();
        Iterator<Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext())
        {
            // The try sits inside the loop, so a JSONException on one entry only drops that entry
            // and the rest are still written.
            try
            {
                Entry<String, String> entry = iterator.next();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", entry.getKey());
                // The Android JSONObject.put removes the mapping when the value is null, so an
                // entry stored as null appears as an object with only "name".
                jsonObject.put("value", entry.getValue());
                jsonArray.put(jsonObject);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Copies every entry of the three maps into the Bundle as strings under the same keys, so
     * restoreFromBundle can find them; a null bundle is ignored without error.
     */
    public void saveToBundle(Bundle bundle)
    {
        if (null != bundle)
        {
            Iterator<Entry<String, String>> iterator = mSystemSettingMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Entry<String, String> entry = iterator.next();
                bundle.putString(entry.getKey(), entry.getValue());
            }

            // Maps are written in the order system, notice, others, so if one key were present in
            // two maps the later map's value would be the one kept in the Bundle.
            iterator = mNoticeSettingMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Entry<String, String> entry = iterator.next();
                bundle.putString(entry.getKey(), entry.getValue());
            }

            iterator = mOthersSettingMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Entry<String, String> entry = iterator.next();
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Runs only when the bundle is non-null and toRestore is still true. Each key is read with a
     * default and passed to its named setter, which puts it into the same map that put would route
     * it to. The maps are not cleared first, so keys this method does not read, such as
     * PICPARAM_BODY_OR_URL or DEFAULT_AGENT, keep what they already held.
     */
    public void restoreFromBundle(Bundle bundle)
    {
        if (null != bundle && isToRestore())
        {
            // Bundle.getString with a default returns that default both when the key is absent and
            // when it was saved as null, so a missing flag comes back as "0", which stringToBool
            // reads as false.
            setSubmitBillPrint(bundle.getString(SUBMIT_BILL_PRINT, "0"));
            setHidePtypeImage(bundle.getString(HIDE_PTYPE_IMAGE, "0"));
            setKtypeId(bundle.getString(KTYPE_ID, "0"));
            setPuserCode(bundle.getString(PUSER_CODE, "0"));
            setStandard(bundle.getString(STANDARD, "0"));
            setType(bundle.getString(TYPE, "0"));
            setBarCode(bundle.getString(BAR_CODE, "0"));
            // SN falls back to "-1", the same value getSn returns for a missing entry;
            // stringToBool("-1") is false, so getSnBool treats it as off.
            setSn(bundle.getString(SN, "-1"));
            setBlockNo(bundle.getString(BLOCK_NO, "0"));
            setProDate(bundle.getString(PRO_DATE, "0"));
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
            setWeixin(bundle.getString(WEIXIN, ""));
            setAlipay(bundle.getString(ALIPAY, ""));

            // Without saved values the printer settings come back as "58mm" and "GBK" instead of a
            // flag-style "0".
            setPrintSize(bundle.getString(PRINT_SIZE, "58mm"));
            setPrintCharset(bundle.getString(PRINT_CHARSET, "GBK"));
            setKfullname(bundle.getString(KFULLNAME, ""));
            setProductData(bundle.getString(PRODUCT_DATA, "-1"));
            setExpireDate(bundle.getString(EXPIRE_DATE, "-1"));
            // These calls have no default, so a key absent from the bundle is stored as a null
            // value; getCtypeId and the like then return null, while get(CTYPE_ID) turns that null
            // into "0".
            setCtypeId(bundle.getString(CTYPE_ID));
            setCfullName(bundle.getString(CFULL_NAME));
            setBtypeId(bundle.getString(BTYPE_ID));
            setBfullName(bundle.getString(BFULL_NAME));
            setInKtypeId(bundle.getString(INKTYPE_ID));
            setInkfullname(bundle.getString(INKFULLNAME));

            setOutktypeId(bundle.getString(OUTKTYPE_ID));
            setOutkfullname(bundle.getString(OUTKFULLNAME));

            setVoice(bundle.getString(VOICE, "0"));
            setShock(bundle.getString(SHOCK, "0"));
            setWeixinUrl(bundle.getString(WEIXIN_URL, ""));
            // WEIXIN_FULLNAME is read without a default, unlike ALIPAY_FULLNAME just below, so
            // when missing it is stored as null rather than "".
            setWeixinFullname(bundle.getString(WEIXIN_FULLNAME));
            setAlipayUrl(bundle.getString(ALIPAY_URL, ""));
            setAlipayFullname(bundle.getString(ALIPAY_FULLNAME, ""));
            setPriceDigit(bundle.getString(PRICE_DIGIT, ""));// pricedigit
            setShowWtype(bundle.getString(SHOW_WTYPE, ""));// showwtype
            setWtypeId(bundle.getString(WTYPE_ID, ""));

            setBtAddress(bundle.getString(BT_ADDRESS, ""));
            setPropmultisel(bundle.getString(PROP_MULTISEL, "0"));
            // JURCONTROL_SALEORDER is the one flag here that defaults to "1", so with no saved
            // value getJurcontrolsaleorderBool returns true.
            setJurcontrolsaleorder(bundle.getString(JURCONTROL_SALEORDER, "1"));
            setShowWtypenRealValue(bundle.getString(SHOW_WTYPEN_REAL, "0"));
            setUseProps(bundle.getString(USE_PROPS, "0"));
            setPropName1(bundle.getString(PROP_NAME1, "0"));
            setPropName2(bundle.getString(PROP_NAME2, "0"));
            setShowauditmenu(bundle.getString(SHOWAUDITMENU, "0"));
            setShowreportmenu(bundle.getString(SHOWREPORTMENU, "0"));
            setShowpartrolshop(bundle.getString(SHOWPARTROLSHOP, "0"));

            // These keys have no named setters and are put straight into the others map, which is
            // also where put and get route them.
            mOthersSettingMap.put(UNITCONVERSION, bundle.getString(UNITCONVERSION, "0"));
            mOthersSettingMap.put(SALEORDERBILLUSESN, bundle.getString(SALEORDERBILLUSESN, "0"));
            mOthersSettingMap.put(SN_NEED_SAME, bundle.getString(SN_NEED_SAME, "0"));
            mOthersSettingMap.put(SN_USE_INKIND_KTYPE, bundle.getString(SN_USE_INKIND_KTYPE, "0"));

            // The default salesperson ids and names by customer and by supplier default to "",
            // which get returns unchanged because only null is replaced by "0".
            mOthersSettingMap.put(DEFAULT_ETYPEID_BYCTYPE, bundle.getString(DEFAULT_ETYPEID_BYCTYPE, ""));
            mOthersSettingMap.put(DEFAULT_EFULLNAME_BYCTYPE, bundle.getString(DEFAULT_EFULLNAME_BYCTYPE, ""));
            mOthersSettingMap.put(DEFAULT_ETYPEID_BYBTYPE, bundle.getString(DEFAULT_ETYPEID_BYBTYPE, ""));
            mOthersSettingMap.put(DEFAULT_EFULLNAME_BYBTYPE, bundle.getString(DEFAULT_EFULLNAME_BYBTYPE, ""));
            mOthersSettingMap.put(MANUAL_ENTRY_BLOCKNO, bundle.getString(MANUAL_ENTRY_BLOCKNO, ""));

            // Marks the restore as done so a second bundle, for example from a later recreation,
            // does not overwrite settings changed since.
            setToRestore(false);
        }
    }

    /**
     * Flag parsing is exact and case-sensitive: "1", "true", "yes" and "True" give true; "TRUE",
     * "Yes", "0", "-1", "" and null give false.
     */
    public static boolean stringToBool(String value)
    {
        if (null != value)
        {
            if (value.equals("1") || value.equals("true") || value.equals("yes") || value.equals("True"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The inverse used by every boolean setter: true is stored as "1" and false as "0", both of
     * which stringToBool reads back correctly.
     */
    public static String boolToString(boolean bool)
    {
        if (bool)
        {
            return "1";
        }
        return "0";
    }

    public boolean isToRestore()
    {
        return toRestore;
    }

    public void setToRestore(boolean toRestore)
    {
        this.toRestore = toRestore;
    }

    /**
     * Routes a key to its map by name: VOICE and SHOCK go to the notice map, the listed keys to
     * the others map, and everything else to the system map. The same case list appears in the
     * boolean put, get and getBool and must be kept identical in all four, and in line with the
     * named setters, or a value would be written to one map and looked for in another.
     */
    public void put(String name, String value)
    {
        // A switch on a String calls hashCode on it, so a null name throws NullPointerException
        // here before any map is touched.
        switch (name)
        {
            case VOICE:
            case SHOCK:
                setNoticeSetting(name, value);
                break;
            case PRICE_DIGIT:
            case SHOW_WTYPE:
            case ALIPAY_URL:
            case ALIPAY_FULLNAME:
            case WEIXIN_URL:
            case WEIXIN_FULLNAME:
            case WTYPE_ID:
            case PROP_MULTISEL:
            case JURCONTROL_SALEORDER:
            case SHOW_WTYPEN_REAL:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case SHOWAUDITMENU:
            case SHOWREPORTMENU:
            case SHOWPARTROLSHOP:
            case UNITCONVERSION:
            case SALEORDERBILLUSESN:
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
            case MANUAL_ENTRY_BLOCKNO:
            case BT_ADDRESS:
                setOthersSetting(name, value);
                break;
            // Unknown or new keys fall through to the system map, so adding a key that belongs
            // elsewhere needs a case in all four switches.
            default:
                setSystemSetting(name, value);
                break;
        }
    }

    /**
     * Same routing as the String overload, with the flag stored as "1" or "0" by boolToString.
     */
    public void put(String name, boolean value)
    {
        switch (name)
        {
            case VOICE:
            case SHOCK:
                setNoticeSetting(name, value);
                break;
            case PRICE_DIGIT:
            case SHOW_WTYPE:
            case ALIPAY_URL:
            case ALIPAY_FULLNAME:
            case WEIXIN_URL:
            case WEIXIN_FULLNAME:
            case WTYPE_ID:
            case PROP_MULTISEL:
            case JURCONTROL_SALEORDER:
            case SHOW_WTYPEN_REAL:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case SHOWAUDITMENU:
            case SHOWREPORTMENU:
            case SHOWPARTROLSHOP:
            case UNITCONVERSION:
            case SALEORDERBILLUSESN:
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
            case MANUAL_ENTRY_BLOCKNO:
            case BT_ADDRESS:
                setOthersSetting(name, value);
                break;
            default:
                setSystemSetting(name, value);
                break;
        }
    }

    /**
     * Unlike most named getters this never returns null: the map helpers replace a missing or null
     * entry with "0". An empty string stays "".
     */
    public String get(String name)
    {
        switch (name)
        {
            case VOICE:
            case SHOCK:
                return getNoticeSetting(name);

            case PRICE_DIGIT:
            case SHOW_WTYPE:
            case ALIPAY_URL:
            case ALIPAY_FULLNAME:
            case WEIXIN_URL:
            case WEIXIN_FULLNAME:
            case WTYPE_ID:
            case PROP_MULTISEL:
            case JURCONTROL_SALEORDER:
            case SHOW_WTYPEN_REAL:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case SHOWAUDITMENU:
            case SHOWREPORTMENU:
            case SHOWPARTROLSHOP:
            case UNITCONVERSION:
            case SALEORDERBILLUSESN:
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
            case MANUAL_ENTRY_BLOCKNO:
            case BT_ADDRESS:
                return getOthersSetting(name);
            default:
                return getSystemSetting(name);
        }
    }

    /**
     * Uses the same routing as get; a missing key reads as false because null and "0" both fail
     * stringToBool.
     */
    public boolean getBool(String name)
    {
        switch (name)
        {
            case VOICE:
            case SHOCK:
                return getNoticeSettingBool(name);
            case PRICE_DIGIT:
            case SHOW_WTYPE:
            case ALIPAY_URL:
            case ALIPAY_FULLNAME:
            case WEIXIN_URL:
            case WEIXIN_FULLNAME:
            case WTYPE_ID:
            case PROP_MULTISEL:
            case JURCONTROL_SALEORDER:
            case SHOW_WTYPEN_REAL:
            case USE_PROPS:
            case PROP_NAME1:
            case PROP_NAME2:
            case SHOWAUDITMENU:
            case SHOWREPORTMENU:
            case SHOWPARTROLSHOP:
            case UNITCONVERSION:
            case SALEORDERBILLUSESN:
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
            case MANUAL_ENTRY_BLOCKNO:
            case BT_ADDRESS:
                return getOthersSettingBool(name);
            default:
                return getSystemSettingBool(name);
        }
    }

    /**
     * Reads the flag that restoreFromBundle writes directly into the others map; false when it was
     * never set.
     */
    public boolean getSaleOrderBillUseSnBool()
    {
        return stringToBool(mOthersSettingMap.get(SALEORDERBILLUSESN));
    }

    public void setShowreportmenu(String value)
    {
        mOthersSettingMap.put(SHOWREPORTMENU, value);
    }

    public void setShowpartrolshop(String value)
    {
        mOthersSettingMap.put(SHOWPARTROLSHOP, value);
    }

    public String getShowreportmenu()
    {
        return mOthersSettingMap.get(SHOWREPORTMENU);
    }

    /**
     * Goes through the raw getter, so an unset entry gives null and therefore false.
     */
    public boolean getShowreportmenuBool()
    {
        return stringToBool(getShowreportmenu());
    }

    /**
     * Reads SHOWPARTROLSHOP as a flag; restoreFromBundle defaults it to "0", so it is false until
     * a "1" is stored.
     */
    public boolean getShowPartrolShop()
    {
        return stringToBool(mOthersSettingMap.get(SHOWPARTROLSHOP));
    }

    public void setShowauditmenu(String value)
    {
        mOthersSettingMap.put(SHOWAUDITMENU, value);
    }

    /**
     * This is the reader of the SHOWAUDITMENU entry; getShowAuditMenuBool below does not look at
     * it.
     */
    public boolean getShowMessageMenuBool()
    {
        return stringToBool(mOthersSettingMap.get(SHOWAUDITMENU));
    }

    /**
     * 是否有审核权限。
     *
     * @return 有权限： true 没权限： false
     */
    public boolean getShowAuditMenuBool()
    {
        // The answer comes from RecheckMenuJur.getERPJur with a fixed code, not from any of this
        // class's maps, so setShowauditmenu has no effect on it.
        return RecheckMenuJur.getERPJur("0901");
    }

    public String getUseProps()
    {
        return mOthersSettingMap.get(USE_PROPS);
    }

    public void setUseProps(String value)
    {
        mOthersSettingMap.put(USE_PROPS, value);
    }

    /**
     * True only when USE_PROPS holds one of the accepted true strings; restoreFromBundle defaults
     * it to "0".
     */
    public boolean getUsePropsBool()
    {
        return stringToBool(getUseProps());
    }

    public String getPropName1()
    {
        return mOthersSettingMap.get(PROP_NAME1);
    }

    public void setPropName1(String value)
    {
        mOthersSettingMap.put(PROP_NAME1, value);
    }

    public void setPropName2(String value)
    {
        mOthersSettingMap.put(PROP_NAME2, value);
    }

    public String getPropName2()
    {
        return mOthersSettingMap.get(PROP_NAME2);
    }

    /**
     * Writes the system map directly without routing, so a key that put would send to another map
     * stored here is not seen by get or getBool.
     */
    public void setSystemSetting(String name, String value)
    {
        mSystemSettingMap.put(name, value);
    }

    /**
     * Stores the flag as "1" or "0" in the system map without routing.
     */
    public void setSystemSetting(String name, boolean bool)
    {
        mSystemSettingMap.put(name, boolToString(bool));
    }

    /**
     * Turns both an absent key and a stored null into "0"; e.g. after restoreFromBundle with no
     * CTYPE_ID the map holds null and this returns "0".
     */
    public String getSystemSetting(String name)
    {
        String result = mSystemSettingMap.get(name);
        if (null == result)
        {
            result = "0";
        }
        return result;
    }

    /**
     * Reads the raw value, which gives the same result as going through getSystemSetting because
     * null and "0" are both false.
     */
    public boolean getSystemSettingBool(String name)
    {
        return stringToBool(mSystemSettingMap.get(name));
    }

    /**
     * Direct write to the notice map, used by put for VOICE and SHOCK.
     */
    public void setNoticeSetting(String name, String value)
    {
        mNoticeSettingMap.put(name, value);
    }

    public void setNoticeSetting(String name, boolean bool)
    {
        mNoticeSettingMap.put(name, boolToString(bool));
    }

    /**
     * Same "0" fallback as getSystemSetting, applied to the notice map.
     */
    public String getNoticeSetting(String name)
    {
        String result = mNoticeSettingMap.get(name);
        if (null == result)
        {
            result = "0";
        }
        return result;
    }

    /**
     * Null or any string other than the accepted true forms reads as false.
     */
    public boolean getNoticeSettingBool(String name)
    {
        return stringToBool(mNoticeSettingMap.get(name));
    }

    /**
     * Direct write to the others map, used by put for the listed keys.
     */
    public void setOthersSetting(String name, String value)
    {
        mOthersSettingMap.put(name, value);
    }

    public void setOthersSetting(String name, boolean bool)
    {
        mOthersSettingMap.put(name, boolToString(bool));
    }

    /**
     * Same "0" fallback as getSystemSetting, applied to the others map.
     */
    public String getOthersSetting(String name)
    {
        String result = mOthersSettingMap.get(name);
        if (null == result)
        {
            result = "0";
        }
        return result;
    }

    /**
     * Passes through getOthersSetting, so a missing key becomes "0" and then false, the same
     * outcome as parsing null directly.
     */
    public boolean getOthersSettingBool(String dest)
    {
        return stringToBool(getOthersSetting(dest));
    }

    /**
     * The named accessors below write and read the system map by fixed key; unlike get, their
     * getters return null when the key has never been set.
     */
    public void setSubmitBillPrint(String value)
    {
        mSystemSettingMap.put(SUBMIT_BILL_PRINT, value);
    }

    public void setSubmitBillPrint(boolean bool)
    {
        mSystemSettingMap.put(SUBMIT_BILL_PRINT, boolToString(bool));
    }

    public String getSubmitBillPrint()
    {
        return mSystemSettingMap.get(SUBMIT_BILL_PRINT);
    }

    public boolean getSubmitBillPrintBool()
    {
        return stringToBool(mSystemSettingMap.get(SUBMIT_BILL_PRINT));
    }

    public void setHidePtypeImage(String value)
    {
        mSystemSettingMap.put(HIDE_PTYPE_IMAGE, value);
    }

    public void setHidePtypeImage(boolean bool)
    {
        mSystemSettingMap.put(HIDE_PTYPE_IMAGE, boolToString(bool));
    }

    public String getHidePtypeImage()
    {
        return mSystemSettingMap.get(HIDE_PTYPE_IMAGE);
    }

    public boolean getHidePtypeImageBool()
    {
        return stringToBool(mSystemSettingMap.get(HIDE_PTYPE_IMAGE));
    }

    public void setKtypeId(String value)
    {
        mSystemSettingMap.put(KTYPE_ID, value);
    }

    public void setKtypeId(boolean bool)
    {
        mSystemSettingMap.put(KTYPE_ID, boolToString(bool));
    }

    public String getKtypeID()
    {
        return mSystemSettingMap.get(KTYPE_ID);
    }

    /**
     * Applies flag parsing to the stored id, so it is true only when the id string is exactly one
     * of the accepted true forms such as "1".
     */
    public boolean getKtypeIDBool()
    {
        return stringToBool(mSystemSettingMap.get(KTYPE_ID));
    }

    public void setKfullname(String value)
    {
        mSystemSettingMap.put(KFULLNAME, value);
    }

    public void setKfullname(boolean bool)
    {
        mSystemSettingMap.put(KFULLNAME, boolToString(bool));
    }

    public String getKfullname()
    {
        return mSystemSettingMap.get(KFULLNAME);
    }

    public boolean getKfullnameBool()
    {
        return stringToBool(mSystemSettingMap.get(KFULLNAME));
    }

    public void setPuserCode(String value)
    {
        mSystemSettingMap.put(PUSER_CODE, value);
    }

    public void setPuserCode(boolean bool)
    {
        mSystemSettingMap.put(PUSER_CODE, boolToString(bool));
    }

    public String getPuserCode()
    {
        return mSystemSettingMap.get(PUSER_CODE);
    }

    public boolean getPuserCodeBool()
    {
        return stringToBool(mSystemSettingMap.get(PUSER_CODE));
    }

    public void setStandard(String value)
    {
        mSystemSettingMap.put(STANDARD, value);
    }

    public void setStandard(boolean bool)
    {
        mSystemSettingMap.put(STANDARD, boolToString(bool));
    }

    public String getStandard()
    {
        return mSystemSettingMap.get(STANDARD);
    }

    public boolean getStandardBool()
    {
        return stringToBool(mSystemSettingMap.get(STANDARD));
    }

    public void setType(String value)
    {
        mSystemSettingMap.put(TYPE, value);
    }

    public void setType(boolean bool)
    {
        mSystemSettingMap.put(TYPE, boolToString(bool));
    }

    public String getType()
    {
        return mSystemSettingMap.get(TYPE);
    }

    public boolean getTypeBool()
    {
        return stringToBool(mSystemSettingMap.get(TYPE));
    }

    public void setBarCode(String value)
    {
        mSystemSettingMap.put(BAR_CODE, value);
    }

    public void setBarCode(boolean bool)
    {
        mSystemSettingMap.put(BAR_CODE, boolToString(bool));
    }

    public String getBarCode()
    {
        return mSystemSettingMap.get(BAR_CODE);
    }

    public boolean getBarCodeBool()
    {
        return stringToBool(mSystemSettingMap.get(BAR_CODE));
    }

    public void setSn(String value)
    {
        mSystemSettingMap.put(SN, value);
    }

    public void setSn(boolean bool)
    {
        mSystemSettingMap.put(SN, boolToString(bool));
    }

    /**
     * Returns "-1" instead of null when SN was never set, matching the default used by
     * restoreFromBundle.
     */
    public String getSn()
    {
        if (null == mSystemSettingMap.get(SN))
        {
            return "-1";
        }

        return mSystemSettingMap.get(SN);
    }

    /**
     * Parses the raw value, so both a missing SN and the "-1" fallback read as false.
     */
    public boolean getSnBool()
    {
        return stringToBool(mSystemSettingMap.get(SN));
    }

    public void setBlockNo(String value)
    {
        mSystemSettingMap.put(BLOCK_NO, value);
    }

    public void setBlockNo(boolean bool)
    {
        mSystemSettingMap.put(BLOCK_NO, boolToString(bool));
    }

    public String getBlockNo()
    {
        return mSystemSettingMap.get(BLOCK_NO);
    }

    public boolean getBlockNoBool()
    {
        return stringToBool(mSystemSettingMap.get(BLOCK_NO));
    }

    public void setProDate(String value)
    {
        mSystemSettingMap.put(PRO_DATE, value);
    }

    public void setProDate(boolean bool)
    {
        mSystemSettingMap.put(PRO_DATE, boolToString(bool));
    }

    public String getProDate()
    {
        return mSystemSettingMap.get(PRO_DATE);
    }

    public boolean getProDateBool()
    {
        return stringToBool(mSystemSettingMap.get(PRO_DATE));
    }

    /**
     * Any value written here is replaced with "1" on the next getAppSetting call.
     */
    public void setDiscount(String value)
    {
        mSystemSettingMap.put(DISCOUNT, value);
    }

    public void setDiscount(boolean bool)
    {
        mSystemSettingMap.put(DISCOUNT, boolToString(bool));
    }

    public String getDiscount()
    {
        return mSystemSettingMap.get(DISCOUNT);
    }

    public boolean getDiscountBool()
    {
        return stringToBool(mSystemSettingMap.get(DISCOUNT));
    }

    /**
     * Any value written here is replaced with "1" on the next getAppSetting call, the same as
     * DISCOUNT.
     */
    public void setTax(String value)
    {
        mSystemSettingMap.put(TAX, value);
    }

    public void setTax(boolean bool)
    {
        mSystemSettingMap.put(TAX, boolToString(bool));
    }

    public String getTax()
    {
        return mSystemSettingMap.get(TAX);
    }

    public boolean getTaxBool()
    {
        return stringToBool(mSystemSettingMap.get(TAX));
    }

    public void setFreedom01(String value)
    {
        mSystemSettingMap.put(FREEDOM01, value);
    }

    public void setFreedom01(boolean bool)
    {
        mSystemSettingMap.put(FREEDOM01, boolToString(bool));
    }

    public String getFreedom01()
    {
        return mSystemSettingMap.get(FREEDOM01);
    }

    public boolean getFreedom01Bool()
    {
        return stringToBool(mSystemSettingMap.get(FREEDOM01));
    }

    public void setFreedom02(String value)
    {
        mSystemSettingMap.put(FREEDOM02, value);
    }

    public void setFreedom02(boolean bool)
    {
        mSystemSettingMap.put(FREEDOM02, boolToString(bool));
    }

    public String getFreedom02()
    {
        return mSystemSettingMap.get(FREEDOM02);
    }

    public boolean getFreedom02Bool()
    {
        return stringToBool(mSystemSettingMap.get(FREEDOM02));
    }


    public void setFreedom03(String value)
    {
        mSystemSettingMap.put(FREEDOM03, value);
    }

    public void setFreedom03(boolean bool)
    {
        mSystemSettingMap.put(FREEDOM03, boolToString(bool));
    }

    public String getFreedom03()
    {
        return mSystemSettingMap.get(FREEDOM03);
    }

    public boolean getFreedom03Bool()
    {
        return stringToBool(mSystemSettingMap.get(FREEDOM03));
    }

    public void setFreedom04(String value)
    {
        mSystemSettingMap.put(FREEDOM04, value);
    }

    public void setFreedom04(boolean bool)
    {
        mSystemSettingMap.put(FREEDOM04, boolToString(bool));
    }

    public String getFreedom04()
    {
        return mSystemSettingMap.get(FREEDOM04);
    }

    public boolean getFreedom04Bool()
    {
        return stringToBool(mSystemSettingMap.get(FREEDOM04));
    }

    public void setFreedom05(String value)
    {
        mSystemSettingMap.put(FREEDOM05, value);
    }

    public void setFreedom05(boolean bool)
    {
        mSystemSettingMap.put(FREEDOM05, boolToString(bool));
    }

    public String getFreedom05()
    {
        return mSystemSettingMap.get(FREEDOM05);
    }

    public boolean getFreedom05Bool()
    {
        return stringToBool(mSystemSettingMap.get(FREEDOM05));
    }

    public void setDtypeId(String value)
    {
        mSystemSettingMap.put(DTYPE_ID, value);
    }

    public void setDtypeId(boolean bool)
    {
        mSystemSettingMap.put(DTYPE_ID, boolToString(bool));
    }

    public String getDtypeId()
    {
        return mSystemSettingMap.get(DTYPE_ID);
    }

    public boolean getDtypeIdBool()
    {
        return stringToBool(mSystemSettingMap.get(DTYPE_ID));
    }

    public void setEtypeId(String value)
    {
        mSystemSettingMap.put(ETYPE_ID, value);
    }

    public void setEtypeId(boolean bool)
    {
        mSystemSettingMap.put(ETYPE_ID, boolToString(bool));
    }

    public String getEtypeId()
    {
        return mSystemSettingMap.get(ETYPE_ID);
    }

    public boolean getEtypeIdBool()
    {
        return stringToBool(mSystemSettingMap.get(ETYPE_ID));
    }

    public void setUserDefine01(String value)
    {
        mSystemSettingMap.put(USER_DEFINE01, value);
    }

    public void setUserDefine01(boolean bool)
    {
        mSystemSettingMap.put(USER_DEFINE01, boolToString(bool));
    }

    public String getUserDefine01()
    {
        return mSystemSettingMap.get(USER_DEFINE01);
    }

    public boolean getUserDefine01Bool()
    {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE01));
    }

    public void setUserDefine02(String value)
    {
        mSystemSettingMap.put(USER_DEFINE02, value);
    }

    public void setUserDefine02(boolean bool)
    {
        mSystemSettingMap.put(USER_DEFINE02, boolToString(bool));
    }

    public String getUserDefine02()
    {
        return mSystemSettingMap.get(USER_DEFINE02);
    }

    public boolean getUserDefine02Bool()
    {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE02));
    }

    public void setUserDefine03(String value)
    {
        mSystemSettingMap.put(USER_DEFINE03, value);
    }

    /**
     * Boolean writer for USER_DEFINE03; it stores "1" or "0" like the other setUserDefine
     * overloads.
     */
    public void setUserDefine03Bool(boolean bool)
    {
        mSystemSettingMap.put(USER_DEFINE03, boolToString(bool));
    }

    public String getUserDefine03()
    {
        return mSystemSettingMap.get(USER_DEFINE03);
    }

    public boolean getUserDefine03Bool()
    {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE03));
    }

    public void setUserDefine04(String value)
    {
        mSystemSettingMap.put(USER_DEFINE04, value);
    }

    public void setUserDefine04(boolean bool)
    {
        mSystemSettingMap.put(USER_DEFINE04, boolToString(bool));
    }

    public String getUserDefine04()
    {
        return mSystemSettingMap.get(USER_DEFINE04);
    }

    public boolean getUserDefine04Bool()
    {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE04));
    }

    public void setUserDefine05(String value)
    {
        mSystemSettingMap.put(USER_DEFINE05, value);
    }

    public void setUserDefine05(boolean bool)
    {
        mSystemSettingMap.put(USER_DEFINE05, boolToString(bool));
    }

    public String getUserDefine05()
    {
        return mSystemSettingMap.get(USER_DEFINE05);
    }

    public boolean getUserDefine05Bool()
    {
        return stringToBool(mSystemSettingMap.get(USER_DEFINE05));
    }

    /**
     * WTYPE_ID lives in the others map, unlike DTYPE_ID and ETYPE_ID, which live in the system
     * map.
     */
    public void setWtypeId(String value)
    {
        mOthersSettingMap.put(WTYPE_ID, value);
    }

    public String getWtypeId()
    {
        return mOthersSettingMap.get(WTYPE_ID);
    }

    /**
     * WEIXIN and ALIPAY sit in the system map while their URL and full-name keys sit in the others
     * map.
     */
    public void setWeixin(String value)
    {
        mSystemSettingMap.put(WEIXIN, value);
    }

    public String getWeixin()
    {
        return mSystemSettingMap.get(WEIXIN);
    }

    public void setAlipay(String value)
    {
        mSystemSettingMap.put(ALIPAY, value);
    }

    public String getAlipay()
    {
        return mSystemSettingMap.get(ALIPAY);
    }

    /**
     * Returns null until a value is set; after restoreFromBundle it is at least "GBK".
     */
    public String getPrintCharset()
    {
        return mSystemSettingMap.get(PRINT_CHARSET);
    }

    public void setPrintCharset(String value)
    {
        mSystemSettingMap.put(PRINT_CHARSET, value);
    }

    /**
     * Returns null until a value is set; after restoreFromBundle it is at least "58mm".
     */
    public String getPrintSize()
    {
        return mSystemSettingMap.get(PRINT_SIZE);
    }

    public void setPrintSize(String value)
    {
        mSystemSettingMap.put(PRINT_SIZE, value);
    }

    /**
     * Stores under PRODUCT_DATA, whose key string is "productdate", the same key getProductDate
     * reads.
     */
    public void setProductData(String value)
    {
        mSystemSettingMap.put(PRODUCT_DATA, value);
    }

    /**
     * Falls back to "-1" when unset, as getSn does, so callers get a non-null string.
     */
    public String getProductDate()
    {
        if (null == mSystemSettingMap.get(PRODUCT_DATA))
        {
            return "-1";
        }

        return mSystemSettingMap.get(PRODUCT_DATA);
    }

    public boolean getProductDataBool()
    {
        return stringToBool(mSystemSettingMap.get(PRODUCT_DATA));
    }

    /**
     * Falls back to "-1" when unset; getExpireDateBool still reads the raw value, so unset means
     * false.
     */
    public String getExpireDate()
    {
        if (null == mSystemSettingMap.get(EXPIRE_DATE))
        {
            return "-1";
        }

        return mSystemSettingMap.get(EXPIRE_DATE);
    }

    public void setExpireDate(String value)
    {
        mSystemSettingMap.put(EXPIRE_DATE, value);
    }

    public boolean getExpireDateBool()
    {
        return stringToBool(mSystemSettingMap.get(EXPIRE_DATE));
    }

    /**
     * Voice and shock are the only settings in the notice map and therefore the only ones in
     * noticeSettingToJson.
     */
    public void setVoice(String value)
    {
        mNoticeSettingMap.put(VOICE, value);
    }

    public void setVoice(boolean bool)
    {
        mNoticeSettingMap.put(VOICE, boolToString(bool));
    }

    public String getVoice()
    {
        return mNoticeSettingMap.get(VOICE);
    }

    public boolean getVoiceBool()
    {
        return stringToBool(mNoticeSettingMap.get(VOICE));
    }

    public void setShock(String value)
    {
        mNoticeSettingMap.put(SHOCK, value);
    }

    /**
     * Boolean writer for SHOCK; it stores "1" or "0" in the notice map.
     */
    public void setShockBool(boolean bool)
    {
        mNoticeSettingMap.put(SHOCK, boolToString(bool));
    }

    public String getShock()
    {
        return mNoticeSettingMap.get(SHOCK);
    }

    public boolean getShockBool()
    {
        return stringToBool(mNoticeSettingMap.get(SHOCK));
    }

    /**
     * The payment URL and name keys are kept in the others map, which is also where get routes
     * them.
     */
    public void setAlipayUrl(String value)
    {
        mOthersSettingMap.put(ALIPAY_URL, value);
    }

    public String getAlipayUrl()
    {
        return mOthersSettingMap.get(ALIPAY_URL);
    }

    public void setAlipayFullname(String value)
    {
        mOthersSettingMap.put(ALIPAY_FULLNAME, value);
    }

    public String getAlipayFullName()
    {
        return mOthersSettingMap.get(ALIPAY_FULLNAME);
    }

    public void setWeixinUrl(String value)
    {
        mOthersSettingMap.put(WEIXIN_URL, value);
    }

    public String getWeixinUrl()
    {
        return mOthersSettingMap.get(WEIXIN_URL);
    }

    public void setWeixinFullname(String value)
    {
        mOthersSettingMap.put(WEIXIN_FULLNAME, value);
    }

    public String getWeixinFullname()
    {
        return mOthersSettingMap.get(WEIXIN_FULLNAME);
    }

    /**
     * PRICE_DIGIT is restored with default "", and get passes "" through unchanged because only
     * null becomes "0".
     */
    public String getPriceDigit()
    {
        return mOthersSettingMap.get(PRICE_DIGIT);
    }

    public void setPriceDigit(String digit)
    {
        mOthersSettingMap.put(PRICE_DIGIT, digit);
    }

    public String getShowWtype()
    {
        return mOthersSettingMap.get(SHOW_WTYPE);
    }

    /**
     * True only for the accepted true strings; the "" default from restoreFromBundle reads as
     * false.
     */
    public boolean getShowWtypeBool()
    {
        return stringToBool(getShowWtype());
    }

    public void setShowWtype(String value)
    {
        mOthersSettingMap.put(SHOW_WTYPE, value);
    }

    /**
     * Stores the flag as "1" or "0" under SHOW_WTYPE in the others map.
     */
    public void setShowWtype(boolean value)
    {
        mOthersSettingMap.put(SHOW_WTYPE, boolToString(value));
    }

    /**
     * Restored with default "", so getBtAddress returns "" rather than null after a restore with
     * no saved address.
     */
    public void setBtAddress(String address)
    {
        mOthersSettingMap.put(BT_ADDRESS, address);
    }

    public String getBtAddress()
    {
        return mOthersSettingMap.get(BT_ADDRESS);
    }

    public String getPropmultisel()
    {
        return mOthersSettingMap.get(PROP_MULTISEL);
    }

    /**
     * Boxes the primitive result, so the returned Boolean is never null even when the key is
     * unset.
     */
    public Boolean getPropmultiselBool()
    {
        return Boolean.valueOf(stringToBool(mOthersSettingMap.get(PROP_MULTISEL)));
    }

    /**
     * Returns what HashMap.put returns: the previous value, or null if there was none or it was
     * null.
     */
    public String setPropmultisel(String propmultisel)
    {
        return mOthersSettingMap.put(PROP_MULTISEL, propmultisel);
    }

    public String getJurcontrolsaleorder()
    {
        return mOthersSettingMap.get(JURCONTROL_SALEORDER);
    }

    public void setJurcontrolsaleorder(String value)
    {
        mOthersSettingMap.put(JURCONTROL_SALEORDER, value);
    }

    /**
     * Defaults to true after a restore with no saved value, since JURCONTROL_SALEORDER falls back
     * to "1".
     */
    public boolean getJurcontrolsaleorderBool()
    {
        return stringToBool(getJurcontrolsaleorder());
    }

    public String getShowWtypenReal()
    {
        return mOthersSettingMap.get(SHOW_WTYPEN_REAL);
    }

    public boolean getShowWtypenRealBool()
    {
        return stringToBool(getShowWtypenReal());
    }

    /**
     * Returns the previous SHOW_WTYPEN_REAL value from HashMap.put, or null.
     */
    public String setShowWtypenRealValue(String showWtypenReal)
    {
        return mOthersSettingMap.put(SHOW_WTYPEN_REAL, showWtypenReal);
    }

    /**
     * Reads the flag that restoreFromBundle puts directly into the others map with default "0".
     */
    public boolean getUnitconversionBool()
    {
        return stringToBool(mOthersSettingMap.get(UNITCONVERSION));
    }

    /**
     * Same pattern: false unless SN_NEED_SAME holds an accepted true string.
     */
    public boolean getSnNeedSameBool()
    {
        return stringToBool(mOthersSettingMap.get(SN_NEED_SAME));
    }

    /**
     * Customer, supplier and transfer warehouse ids and names live in the system map and may hold
     * null after a restore that lacked them.
     */
    public String getCtypeId()
    {
        return mSystemSettingMap.get(CTYPE_ID);
    }

    public void setCtypeId(String value)
    {
        mSystemSettingMap.put(CTYPE_ID, value);
    }

    public String getCfullName()
    {
        return mSystemSettingMap.get(CFULL_NAME);
    }

    /**
     * Returns the previous value stored under CFULL_NAME, or null.
     */
    public String setCfullName(String cfullName)
    {
        return mSystemSettingMap.put(CFULL_NAME, cfullName);
    }

    public String getBtypeId()
    {
        return mSystemSettingMap.get(BTYPE_ID);
    }

    /**
     * Returns the previous value stored under BTYPE_ID, or null.
     */
    public String setBtypeId(String btypeId)
    {
        return mSystemSettingMap.put(BTYPE_ID, btypeId);
    }

    public String getBfullName()
    {
        return mSystemSettingMap.get(BFULL_NAME);
    }

    public void setBfullName(String bfullName)
    {
        this.mSystemSettingMap.put(BFULL_NAME, bfullName);
    }

    /**
     * The inbound and outbound warehouse pairs are set and read separately; nothing here ties an
     * id to its name.
     */
    public void setInKtypeId(String value)
    {
        this.mSystemSettingMap.put(INKTYPE_ID, value);
    }

    public String getInktypeId()
    {
        return mSystemSettingMap.get(INKTYPE_ID);
    }

    public void setInkfullname(String value)
    {
        this.mSystemSettingMap.put(INKFULLNAME, value);
    }

    public String getInkfullname()
    {
        return mSystemSettingMap.get(INKFULLNAME);
    }

    public void setOutktypeId(String value)
    {
        this.mSystemSettingMap.put(OUTKTYPE_ID, value);
    }

    public String getOutktypeId()
    {
        return mSystemSettingMap.get(OUTKTYPE_ID);
    }

    public void setOutkfullname(String value)
    {
        this.mSystemSettingMap.put(OUTKFULLNAME, value);
    }

    public String getOutkfullname()
    {
        return mSystemSettingMap.get(OUTKFULLNAME);
    }

    /**
     * restoreFromBundle does not read PICPARAM_BODY_OR_URL, so this reflects only what put or
     * setOthersSetting wrote since the process started or since the last save was loaded.
     */
    public boolean getPicparamBodyOrUrlBool()
    {
        return stringToBool(mOthersSettingMap.get(PICPARAM_BODY_OR_URL));
    }

    public String getSnUseInkindKtype()
    {
        return mOthersSettingMap.get(SN_USE_INKIND_KTYPE);
    }

    public boolean getSnUseInkindKtypeBool()
    {
        // Delegates to the raw getter, so an unset key gives null and then false.
        return stringToBool(getSnUseInkindKtype());
    }

    /**
     * The default employee ids and names by customer and by supplier are plain others-map entries;
     * setters and getters here do no lookup or checking.
     */
    public String getDefaultEtypeidbyCtype(){
        return mOthersSettingMap.get(DEFAULT_ETYPEID_BYCTYPE);
    }

    public void setDefaultEtypeidbyCtype(String value){
        mOthersSettingMap.put(DEFAULT_ETYPEID_BYCTYPE,value);
    }

    public String getDefaultEfullnamebyCtype(){
        return mOthersSettingMap.get(DEFAULT_EFULLNAME_BYCTYPE);
    }

    public void setDefaultEfullnamebyCtype(String value){
        mOthersSettingMap.put(DEFAULT_EFULLNAME_BYCTYPE,value);
    }

    public String getDefaultEtypeidbyBtype(){
        return mOthersSettingMap.get(DEFAULT_ETYPEID_BYBTYPE);
    }

    public void setDefaultEtypeidbyBtype(String value){
        mOthersSettingMap.put(DEFAULT_ETYPEID_BYBTYPE,value);
    }

    public String getDefaultEfullnamebyBtype(){
        return mOthersSettingMap.get(DEFAULT_EFULLNAME_BYBTYPE);
    }

    public void setDefaultEfullnamebyBtype(String value){
        mOthersSettingMap.put(DEFAULT_EFULLNAME_BYBTYPE,value);
    }

    /**
     * The department defaults by customer and by supplier are routed to the others map by put but
     * are not read back by restoreFromBundle.
     */
    public String getDefaultDtypeidByctype(){
        return mOthersSettingMap.get(DEFAULT_DTYPEID_BYCTYPE);
    }

    public void setDefaultDtypeidByctype(String value){
        mOthersSettingMap.put(DEFAULT_DTYPEID_BYCTYPE,value);
    }

    public String getDefaultDfullnameByctype(){
        return mOthersSettingMap.get(DEFAULT_DFULLNAME_BYCTYPE);
    }

    public void setDefaultDfullnameByctype(String value){
        mOthersSettingMap.put(DEFAULT_DFULLNAME_BYCTYPE,value);
    }

    public String getDefaultDtypeidBybtype(){
        return mOthersSettingMap.get(DEFAULT_DTYPEID_BYBTYPE);
    }

    public void setDefaultDtypeidBybtype(String value){
        mOthersSettingMap.put(DEFAULT_DTYPEID_BYBTYPE,value);
    }

    public String getDefaultDfullnameBybtype(){
        return mOthersSettingMap.get(DEFAULT_DFULLNAME_BYBTYPE);
    }

    public void setDefaultDfullnameBybtype(String value){
        mOthersSettingMap.put(DEFAULT_DFULLNAME_BYBTYPE,value);
    }

    /**
     * Restored with default "", which reads as false until an accepted true string is stored.
     */
    public boolean getManualEntryBlocknoBool(){
        return stringToBool(mOthersSettingMap.get(MANUAL_ENTRY_BLOCKNO));
    }

    // 设置默认销售员
    public void setDefaultAgent(String value){
        // DEFAULT_AGENT and the related keys below are not in the routing lists, so put and get
        // reach them in the system map, where these setters also write.
        mSystemSettingMap.put(DEFAULT_AGENT, value);
    }

    public String getDefaultAgent(){
        return mSystemSettingMap.get(DEFAULT_AGENT);
    }

    // 设置默认业务员编码
    public void setDefaultAgentId(String value){
        mSystemSettingMap.put(DEFAULT_AGENT_ID, value);
    }

    public String getDefaultAgentId(){
        return mSystemSettingMap.get(DEFAULT_AGENT_ID);
    }

    // 设置默认部门
    public void setDefaultDepart(String value){
        mSystemSettingMap.put(DEFAULT_DEPART, value);
    }

    public String getDefaultDepart(){
        return mSystemSettingMap.get(DEFAULT_DEPART);
    }

    // 设置默认部门编码
    public void setDefaultDepartId(String value){
        mSystemSettingMap.put(DEFAULT_DEPART_ID, value);
    }

    public String getDefaultDepartId(){
        return mSystemSettingMap.get(DEFAULT_DEPART_ID);
    }

    /**
     * Empties all three maps but keeps toRestore, and getAppSetting still forces DISCOUNT and TAX
     * back to "1" on its next call.
     */
    public void clear()
    {
        mNoticeSettingMap.clear();
        mOthersSettingMap.clear();
        mSystemSettingMap.clear();
    }
}
