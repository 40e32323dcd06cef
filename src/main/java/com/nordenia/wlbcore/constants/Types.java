/*
 * Classifies column type keys by plain string lookup: one eagerly built instance holds sets that
 * say whether a key counts as a selector, editor, display, date or range-date type, plus maps from
 * a key to its hint label and to a BaseSettingUserConfig. The private constructor fills every
 * collection once through the init methods, and no method shown here changes them afterwards.
 * Callers get the instance from getType, pass a key string such as ctype, and receive a boolean, a
 * label or a config. A key can belong to several sets; date, for example, is both a selector and a
 * date type, so the caller's order of tests decides how it is treated. The string constants at the
 * bottom are the keys that every set, map and hard-coded test uses.
 */
package com.nordenia.wlbcore.constants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every lookup is an exact, case-sensitive match against the constant values below, and the
 * constructor is private, so getType is the only way to reach the lookups.
 */
public class Types {
    /**
     * Created during class initialization, which the JVM runs once, so every caller of getType
     * gets this same filled instance. This field comes before the string constants in the text,
     * but the constructor can still read them because they are compile-time constants inlined
     * where used. A constant changed to a computed value would still be null while the constructor
     * runs and would be stored as a null key.
     */
    private static final Types TYPE = new Types();
    
    /**
     * Keys reported by isSelectorType; the six date keys here are also in date, so they answer
     * true to both tests.
     */
    private Set<String> selectors;
    /**
     * Keys reported by isEditorType; it holds all nine keys that isQtyType recognizes, plus
     * billnumber, which is also in display.
     */
    private Set<String> editors;
    private Set<String> display;
    private Set<String> date;
    private Set<String> rangeDate;
    // 类型对应的提示文字
    private Map<String, String> hints;
    /**
     * Only nine keys get a config, so getUserBaseSetting returns null for every other key.
     */
    private Map<String, BaseSettingUserConfig> userSetting;
    
    /**
     * Initial capacity 0 lets each collection grow as the init methods add to it. The init calls
     * must come after the collections are created, since each adds into a field that would
     * otherwise be null; their order among themselves does not matter because no init method reads
     * another collection.
     */
    private Types() {
        selectors = new HashSet<String>(0);
        editors = new HashSet<String>(0);
        display = new HashSet<String>(0);
        date = new HashSet<String>(0);
        rangeDate = new HashSet<String>(0);
        hints = new HashMap<String, String>(0);
        userSetting = new HashMap<String, BaseSettingUserConfig>(0);
        // 初始化
        initSelectors();
        initEditors();
        initDisplay();
        initDateType();
        initRangeDateType();
        initHints();
        initBaseUserSetting();
    }
    
    public static Types getType() {
        return TYPE;
    }
    
    /**
     * HashSet.contains returns false for null or unknown keys rather than throwing, and the other
     * set tests behave the same way. For example, isSelectorType("ctype") is true and
     * isSelectorType("Ctype") is false, because the match is case-sensitive.
     */
    public boolean isSelectorType(String column) {
        return selectors.contains(column);
    }

    public boolean isEditorType(String column) {
        return editors.contains(column);
    }

    public boolean isDisplayType(String column) {
        return display.contains(column);
    }
    
    /**
     * 日期类型
     */
    public boolean isDateType(String column) {
        return date.contains(column);
    }
    
    /**
     * 范围日期类型
     */
    public boolean isRangeDateType(String column) {
        return rangeDate.contains(column);
    }
    
    /**
     * 类型提示
     */
    public String getTypeHint(String column) {
        // Returns null for keys with no hint, for example defaultdate, scraplfqty and all fifteen
        // keys of isCustomSelectType, so callers need a fallback label.
        return hints.get(column);
    }
    
    /**
     * 用户可配
     */
    public BaseSettingUserConfig getUserBaseSetting(String column) {
        // For example, getUserBaseSetting("ctype") yields title 客户 with setting names ctypeid and
        // cfullname, while "ptype" yields null.
        return userSetting.get(column);
    }
    
    /**
     * 数量类型
     */
    public boolean isQtyType(String column) {
        // Compares against nine fixed constants instead of a set. Unlike the other tests it calls
        // equals on the argument, so a null column throws NullPointerException. All nine keys are
        // also in editors, so a quantity key always passes isEditorType as well.
        return column.equals(Types.QTY)
           || column.equals(Types.SHOULDPROCESSQTY)
           || column.equals(Types.TOTALRECEIVEQTY)
           || column.equals(Types.TOTALTURNOUTQTY)
           || column.equals(Types.TOTALSCRAPQTY)
           || column.equals(Types.HANDOVERQTY)
           || column.equals(Types.HANDOVERQTYOTHER)
           || column.equals(Types.SCRAPQTY)
           || column.equals(Types.SCRAPLFQTY);
    }
    
    /**
     * 选择框类型
     */
    public boolean isCustomSelectType(String column) {
        // Calling equals on the constant makes a null column return false. None of these fifteen
        // keys is in selectors, editors or display, so this is the only test here that recognizes
        // them.
        return CHECKTYPE.equals(column)
                || CHECKBILLTYPE.equals(column)
                || BILLTYPE.equals(column)
                || BILLAUDITTYPE.equals(column)
                || BILLSTATUS.equals(column)
                || VISITSTATUS.equals(column)
                || FINISHSTATUS.equals(column)
                || VOUCHERAUDITTYPE.equals(column)
                || VOUCHERACCOUNTTYPE.equals(column)
                || PHOTOTYPE.equals(column)
                || VISITSTORESTATUS.equals(column)
                || INVENTORYBILLTYPE.equals(column)
                || DELIVERYOUTBILLTYPE.equals(column)
                || DELIVERYOUTRECHECKBILLTYPE.equals(column)
                || VALIDITYSTATUS.equals(column);
    }
    
    /**
     * Adding a key here changes only isSelectorType; getTypeHint returns a label for it only if
     * initHints also gets an entry.
     */
    private void initSelectors() {
        selectors.add(CTYPE);// 客户
        selectors.add(PTYPE);// 商品
        selectors.add(SCTYPE);// 结算客户
        selectors.add(BTYPE);// 供应商
        selectors.add(BCTYPE);// 往来单位
        selectors.add(ETYPE);// 经办人
        selectors.add(REQETYPE);// 请购人
        selectors.add(KTYPE);// 仓库
        selectors.add(INKTYPE);// 入库仓库
        selectors.add(OUTKTYPE);// 出库仓库
        selectors.add(INCARKTYPE);// 进入车辆
        selectors.add(OUTCARKTYPE);// 离开车辆
        selectors.add(DTYPE);// 部门
        selectors.add(REQDTYPE);// 请购部门
        selectors.add(BRANDTYPE);// 品牌
        selectors.add(MTYPE);// 项目
        // These two keys and the four dates below are also put into date by initDateType, so they
        // pass both isSelectorType and isDateType.
        selectors.add(DATE);// 日期
        selectors.add(DEFAULTDATE);// 日期
        selectors.add(SN);// 序列号
        selectors.add(WSTYPE);// 车间
        selectors.add(GXTYPE);// 工序
        selectors.add(WGTYPE);// 工作组
        selectors.add(UNLIMITEDKTYPE);// 仓库
        selectors.add(OUTTOTYPE);// 出库类型
        selectors.add(PRODATE);//到期日期
        selectors.add(PRODUCTDATE);//生产日期
        selectors.add(EXPIREDATE);//保质期
        selectors.add(DEADLINEDATE);//截止日期
        selectors.add(GPTYPE);// 货位
        selectors.add(GPTYPELEVEL1);// 货位
        selectors.add(UNIT);// 单位
        selectors.add(ATYPE);// 收款账户
        selectors.add(PAY_ATYPE);// 付款账户
        selectors.add(EXPANSE_ATYPE);// 费用项目
        selectors.add(EXPANSE_ACCOUNT_ATYPE);// 付款账户
        selectors.add(INTOTYPE);// 入库类型
        selectors.add(OVERTYPE);// 完工类型
        selectors.add(INGPTYPE);// 调入货位
        selectors.add(OUTGPTYPE);// 调出货位
        selectors.add(OTYPE);// 业务类型
        selectors.add(RETYPE);// 接收人;
        selectors.add(SETYPE);// 移交人;
        selectors.add(RGXTYPE);// 移入工序;
        selectors.add(SGXTYPE);// 移出工序;
        selectors.add(CUSTOM1);// 自定义项1;
        selectors.add(CUSTOM2);// 自定义项2;
        selectors.add(CUSTOM3);// 自定义项3;
        selectors.add(CUSTOM4);// 自定义项4;
        selectors.add(OPERATOR);// 操作员
        // atypevoucher, atypeall and expensewipeoutatype get no entry in initHints, so getTypeHint
        // returns null for them.
        selectors.add(ATYPE_VOUCHER);// 账户（制单）
        selectors.add(ATYPE_ALL);//收款账户（所有）
        selectors.add(EXPANSE_WIPEOUT);
        selectors.add(DISLINE);
    }

    private void initEditors() {
        editors.add(COMMENT);// 备注
        editors.add(QTY);// 数量
        editors.add(USERDEFINED01);// 自定义字段1
        editors.add(USERDEFINED02);// 自定义字段2
        editors.add(USERDEFINED03);// 自定义字段3
        editors.add(USERDEFINED04);// 自定义字段4
        editors.add(USERDEFINED05);// 自定义字段5
        editors.add(FREEDOM01);// 自由项1
        editors.add(FREEDOM02);// 自由项2
        editors.add(FREEDOM03);// 自由项3
        editors.add(FREEDOM04);// 自由项4
        editors.add(FREEDOM05);// 自由项5
        editors.add(SUMMARY);
        editors.add(BLOCKNO);
        
        // From here on are the processing quantities that isQtyType also recognizes.
        editors.add(SHOULDPROCESSQTY);
        editors.add(TOTALRECEIVEQTY);
        editors.add(TOTALTURNOUTQTY);
        editors.add(TOTALSCRAPQTY);
        editors.add(HANDOVERQTY);
        editors.add(HANDOVERQTYOTHER);
        editors.add(SCRAPQTY);
        editors.add(SCRAPLFQTY);
        editors.add(BLOCKNOEDIT);
        // billnumber is also added to display, so it passes both isEditorType and isDisplayType.
        editors.add(BILLNUMBER);
    }
    
    /**
     * Apart from billnumber, none of these keys is in selectors or editors. The quantity-like keys
     * here, such as sourceqty and fetchqty, are not among the nine that isQtyType accepts.
     */
    private void initDisplay() {
        display.add(STATUS);// 单据状态
        display.add(GIFT);// 赠品
        display.add(ONLYNAME);// 唯一名
        display.add(ONLYVALUE);// 唯一值
        display.add(BILLNUMBER);//单据编号
        display.add(BILLDATE);//单据日期
        display.add(SOURCEQTY);//原始数量
        display.add(UNDELIVERQTY);//未发货数量
        display.add(FULLNAME);
        display.add(FETCHQTY);
        display.add(USEDQTY);
        display.add(SHOWQTY);
        display.add(STEPORDER);
        
    }
    
    /**
     * Every key here is also in selectors. billdate is not included, so isDateType("billdate") is
     * false, and it passes isDisplayType instead.
     */
    private void initDateType() {
        date.add(DATE);// 日期
        date.add(DEFAULTDATE);// 日期
        date.add(PRODATE);//到期日期
        date.add(PRODUCTDATE);//生产日期
        date.add(EXPIREDATE);//保质期
        date.add(DEADLINEDATE);//截止日期
    }
    
    /**
     * rangedate is kept out of date and out of selectors, so only isRangeDateType reports it,
     * although it still has a hint.
     */
    private void initRangeDateType() {
        rangeDate.add(RANGEDATE);// 日期
    }
    
    /**
     * Several keys share text, for example incarktype and outcarktype both map to 车辆, and blockno
     * and blocknoedit both map to 批号. Putting the same key again would replace its earlier label.
     */
    private void initHints() {
        // bill is in no set, so getTypeHint is the only lookup that knows it.
        hints.put(BILL, "单据");// 单据
        hints.put(CTYPE, "客户");// 客户
        hints.put(PTYPE, "商品");// 商品
        hints.put(SCTYPE, "结算客户");// 结算客户
        hints.put(BTYPE, "供应商");// 供应商
        hints.put(BCTYPE, "往来单位");// 往来单位
        hints.put(ETYPE, "经办人");// 经办人
        hints.put(REQETYPE, "请购人");// 请购人
        hints.put(KTYPE, "仓库");// 仓库
        hints.put(INKTYPE, "入库仓库");// 入库仓库
        hints.put(OUTKTYPE, "出库仓库");// 出库仓库
        hints.put(INCARKTYPE, "车辆");// 车辆
        hints.put(OUTCARKTYPE, "车辆");// 车辆
        hints.put(DTYPE, "部门");// 部门
        hints.put(REQDTYPE, "请购部门");// 请购部门
        hints.put(BRANDTYPE, "品牌");// 品牌
        hints.put(MTYPE, "项目");// 项目
        hints.put(DATE, "日期");// 日期
        hints.put(BLOCKNO, "批号");// 批号
        hints.put(SN, "序列号");// 序列号
        hints.put(WSTYPE, "车间");// 车间
        hints.put(GXTYPE, "工序");// 工序
        hints.put(WGTYPE, "工作组");// 工作组
        hints.put(UNLIMITEDKTYPE, "仓库");// 仓库
        hints.put(OUTTOTYPE, "出库类型");// 出库类型
        hints.put(PRODATE, "到期日期");//到期日期
        hints.put(PRODUCTDATE, "生产日期");//生产日期
        hints.put(EXPIREDATE, "保质期");//保质期
        hints.put(DEADLINEDATE, "截止日期");//截止日期
        hints.put(QTY, "数量");// 数量
        hints.put(USERDEFINED01, "自定义字段01");// 自定义字段1
        hints.put(USERDEFINED02, "自定义字段02");// 自定义字段2
        hints.put(USERDEFINED03, "自定义字段03");// 自定义字段3
        hints.put(USERDEFINED04, "自定义字段04");// 自定义字段4
        hints.put(USERDEFINED05, "自定义字段05");// 自定义字段5
        hints.put(FREEDOM01, "自由项01");// 自由项1
        hints.put(FREEDOM02, "自由项02");// 自由项2
        hints.put(FREEDOM03, "自由项03");// 自由项3
        hints.put(FREEDOM04, "自由项04");// 自由项4
        hints.put(FREEDOM05, "自由项05");// 自由项5
        hints.put(GPTYPE, "货位");// 货位
        hints.put(GPTYPELEVEL1, "货位");// 货位
        hints.put(UNIT, "单位");// 单位
        hints.put(FULLNAME, "名称");//名称
        hints.put(ATYPE, "收款账户");// 收款账户
        hints.put(PAY_ATYPE, "付款账户");// 付款账户
        hints.put(EXPANSE_ATYPE, "费用项目");// 费用项目
        hints.put(EXPANSE_ACCOUNT_ATYPE, "付款账户");// 付款账户
        hints.put(INTOTYPE, "入库类型");// 入库类型
        hints.put(OVERTYPE, "完工类型");// 完工类型
        hints.put(INGPTYPE, "调入货位");// 调入货位
        hints.put(OUTGPTYPE, "调出货位");// 调出货位
        hints.put(SHOULDPROCESSQTY, "应加工数");
        hints.put(TOTALRECEIVEQTY, "累计接收数量");
        hints.put(TOTALTURNOUTQTY, "本工序累计已转出数量");
        hints.put(TOTALSCRAPQTY, "上游累计报废数量");
        hints.put(HANDOVERQTY, "移交数量");
        hints.put(HANDOVERQTYOTHER, "其他转出数量");
        hints.put(SCRAPQTY, "报废数量");
        hints.put(OTYPE, "业务类型");// 业务类型
        hints.put(RETYPE, "接收人");// 接收人;
        hints.put(SETYPE, "移交人");// 移交人;
        hints.put(RGXTYPE, "移入工序");// 移入工序;
        hints.put(SGXTYPE, "移出工序");// 移出工序;
        hints.put(BLOCKNOEDIT, "批号");
        hints.put(CUSTOM1, "自定义项1");
        hints.put(CUSTOM2, "自定义项2");
        hints.put(CUSTOM3, "自定义项3");
        hints.put(CUSTOM4, "自定义项4");
        hints.put(OPERATOR, "操作员");
        // fix is likewise in no set and is known only to getTypeHint.
        hints.put(FIX, "资产");
        hints.put(DISLINE, "配送线路");
        hints.put(RANGEDATE, "日期");
    }
    
    /**
     * The second and third arguments are the id and full-name setting names. dtype and etype use
     * defaultdtypeid and defaultetypeid instead of the plain key-plus-id form. A later put with
     * the same key would replace the earlier config.
     */
    private void initBaseUserSetting() {
        userSetting.put(Types.CTYPE, new BaseSettingUserConfig("客户", "ctypeid", "cfullname"));
        userSetting.put(Types.BTYPE, new BaseSettingUserConfig("供应商", "btypeid", "bfullname"));
        userSetting.put(Types.KTYPE, new BaseSettingUserConfig("仓库", "ktypeid", "kfullname"));
        userSetting.put(Types.INKTYPE, new BaseSettingUserConfig("入库仓库", "inktypeid", "inkfullname"));
        userSetting.put(Types.OUTKTYPE, new BaseSettingUserConfig("出库仓库", "outktypeid", "outkfullname"));
        userSetting.put(Types.DTYPE, new BaseSettingUserConfig("部门", "defaultdtypeid", "defaultdfullname"));
        userSetting.put(Types.ETYPE, new BaseSettingUserConfig("经办人", "defaultetypeid", "defaultefullname"));
        userSetting.put(Types.WSTYPE, new BaseSettingUserConfig("车间", "wstypeid", "wsfullname"));
        userSetting.put(Types.GXTYPE, new BaseSettingUserConfig("工序", "gxtypeid", "gxfullname"));
    }
    
    /**
     * areatype, and further down unitrate1, unitrate2, atypeedit, payatypeedit, commentvoucher,
     * modulename and settletype, are placed in no collection and appear in neither hard-coded
     * test, so every check here returns false or null for them.
     */
    public static final String AREATYPE = "areatype";
    public static final String BILL = "bill";
    public static final String CTYPE = "ctype";
    public static final String PTYPE = "ptype";
    public static final String SCTYPE = "sctype";
    public static final String BTYPE = "btype";
    public static final String BCTYPE = "bctype";
    public static final String ETYPE = "etype";
    public static final String REQETYPE = "reqetype";
    public static final String KTYPE = "ktype";
    public static final String INKTYPE = "inktype";// 入库仓库
    public static final String OUTKTYPE = "outktype";// 出库仓库
    public static final String INCARKTYPE = "incarktype"; // 进入车辆
    public static final String OUTCARKTYPE = "outcarktype"; // 离开车辆
    public static final String DTYPE = "dtype";
    public static final String REQDTYPE = "reqdtype";
    public static final String BRANDTYPE = "brandtype";
    public static final String MTYPE = "mtype";
    public static final String STATUS = "status";
    public static final String GIFT = "gift";
    public static final String DATE = "date";
    public static final String DEFAULTDATE = "defaultdate";
    public static final String SN = "sn";
    public static final String WSTYPE = "wstype";
    public static final String OPERATOR = "operator";
    public static final String GXTYPE = "gxtype";
    public static final String WGTYPE = "wgtype";
    public static final String UNLIMITEDKTYPE = "unlimitedktype";
    public static final String PRODATE = "prodate";//到期日期
    public static final String PRODUCTDATE = "productdate";//生产日期
    public static final String EXPIREDATE = "expiredate";//保质期
    public static final String DEADLINEDATE = "deadlinedate";//截止日期
    
    public static final String COMMENT = "comment";
    public static final String QTY = "qty";
    public static final String USERDEFINED01 = "userdefined01";
    public static final String USERDEFINED02 = "userdefined02";
    public static final String USERDEFINED03 = "userdefined03";
    public static final String USERDEFINED04 = "userdefined04";
    public static final String USERDEFINED05 = "userdefined05";
    public static final String FREEDOM01 = "freedom01";
    public static final String FREEDOM02 = "freedom02";
    public static final String FREEDOM03 = "freedom03";
    public static final String FREEDOM04 = "freedom04";
    public static final String FREEDOM05 = "freedom05";
    
    public static final String GPTYPE = "gptype";
    public static final String GPTYPELEVEL1 = "gptypelevel1";// 带货区
    public static final String UNIT = "unit";
    public static final String UNITRATE1 = "unitrate1";
    public static final String UNITRATE2 = "unitrate2";
    public static final String FULLNAME = "fullname";
    
    public static final String ATYPE = "atype";
    public static final String PAY_ATYPE = "payatype";
    public static final String EXPANSE_ATYPE = "expanseatype";
    public static final String EXPANSE_ACCOUNT_ATYPE = "expanseaccountatype";
    /**
     * Lookups compare the string value, which is inotype here and outotype for OUTTOTYPE, so that
     * value is what a column key must equal.
     */
    public static final String INTOTYPE = "inotype";
    public static final String OVERTYPE = "overtype";
    public static final String INGPTYPE = "ingptype"; // 调入货位
    public static final String OUTGPTYPE = "outgptype"; // 调出货位
    public static final String ONLYNAME = "onlyname";
    public static final String ONLYVALUE = "onlyvalue";
    // 加工信息
    public static final  String SHOULDPROCESSQTY = "shouldprocessqty";//应加工数量
    public static final  String TOTALRECEIVEQTY = "totalreceiveqty";//累计接收数量
    public static final  String TOTALTURNOUTQTY = "totalturnoutqty";//累计转出数量
    public static final  String TOTALSCRAPQTY = "totalscrapqty";//累计报废数量
    public static final  String HANDOVERQTY = "handoverqty";//移交数量
    public static final  String HANDOVERQTYOTHER = "handoverqtyother";//其他转出数量
    public static final  String SCRAPQTY = "scrapqty";//报废数量
    public static final  String SCRAPLFQTY = "scraplfqty";
    public static final String OTYPE = "otype";
    public static final String RETYPE = "retype";// 接收人
    public static final String SETYPE = "setype";// 移交人
    public static final String RGXTYPE = "rgxtype";// 移入工序
    public static final String SGXTYPE = "sgxtype";// 移出工序
    public static final String SUMMARY = "summary";// 摘要
    public static final String BLOCKNO = "blockno";// 批号
    public static final String BILLNUMBER = "billnumber";// 单据编号
    public static final String BLOCKNOEDIT = "blocknoedit";// 批号（可编辑）
    public static final String CHECKTYPE = "checktype";//盘点类型
    public static final String CHECKBILLTYPE = "checkbilltype";
    public static final String BILLTYPE = "billtype";
    public static final String BILLAUDITTYPE = "billaudittype";
    public static final String BILLSTATUS = "billstatus";
    public static final String VISITSTATUS = "visitstatus";
    public static final String FINISHSTATUS = "finishstatus";
    public static final String VOUCHERAUDITTYPE = "voucheraudittype";
    public static final String VOUCHERACCOUNTTYPE = "voucheraccounttype";
    public static final String PHOTOTYPE = "phototype";
    public static final String CUSTOM1 = "custom1";
    public static final String CUSTOM2 = "custom2";
    public static final String CUSTOM3 = "custom3";
    public static final String CUSTOM4 = "custom4";
    public static final String ATYPE_EDIT = "atypeedit";
    public static final String PAY_ATYPE_EDIT = "payatypeedit";// 付款账户
    public static final String COMMENT_VOUCHER = "commentvoucher";// 制单中的备注
    public static final String ATYPE_VOUCHER = "atypevoucher";
    public static final String ATYPE_ALL = "atypeall";
    public static final String BILLDATE = "billdate";
    public static final String VISITSTORESTATUS = "visitstorestatus";
    public static final String OUTTOTYPE = "outotype";
    public static final String EXPANSE_WIPEOUT = "expensewipeoutatype";// 费用冲减时候的费用项目
    public static final String INVENTORYBILLTYPE = "inventorybilltype";//盘点单的盘点单据
    public static final String DELIVERYOUTBILLTYPE = "deliveryoutbilltype";//分拣出库单的分拣出库单据
    public static final String DELIVERYOUTRECHECKBILLTYPE = "deliveryoutrecheckbilltype";//分拣出库复核单的分拣出库复核单据
    public static final String UNDELIVERQTY = "undeliverqty";//未发货数量
    public static final String FIX = "fix";// 资产
    public static final String FETCHQTY = "fetchqty";
    public static final String USEDQTY = "usedqty";
    public static final String SHOWQTY = "showqty";
    public static final String DISLINE = "disline";// 配送线路
    public static final String SOURCEQTY = "sourceqty";
    public static final String VALIDITYSTATUS = "validitystatus";
    public static final String STEPORDER = "steporder";
    public static final String MODULENAME = "modulename";
    public static final String SETTLETYPE = "settletype";
    public static final String RANGEDATE = "rangedate";//日期范围
    
    
    
    /**
     * Holds a label title and two setting names. All three are set once in the constructor and
     * only getters expose them. The only instances created in the code shown are the nine made in
     * initBaseUserSetting.
     */
    public static class BaseSettingUserConfig {
        private String mLableTitle;
        private String mSettingName_Id;// ID（关联）
        private String mSettingName_FullName;// 名称
        
        /**
         * Arguments are stored as given, without checks, so a null argument makes the matching
         * getter return null.
         */
        public BaseSettingUserConfig(String lableTitle, String settingName_Id, String settingName_FullName) {
            this.mLableTitle = lableTitle;
            this.mSettingName_Id = settingName_Id;
            this.mSettingName_FullName = settingName_FullName;
        }
        
        /**
         * Returns the label title, for example 客户 for the ctype entry.
         */
        public String getmLableTitle() {
            return this.mLableTitle;
        }
        
        /**
         * Returns the id setting name, for example ctypeid for the ctype entry or defaultdtypeid
         * for dtype.
         */
        public String getmSettingName_Id() {
            return this.mSettingName_Id;
        }
        
        /**
         * Returns the full-name setting name, for example cfullname for the ctype entry.
         */
        public String getmSettingName_FullName() {
            return this.mSettingName_FullName;
        }
    }
}
