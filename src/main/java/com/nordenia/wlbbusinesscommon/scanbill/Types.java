/*
 * Central registry of field and scan type keys. The string constants name fields, and one eagerly
 * built instance sorts them into selector, editor, display and date sets, maps most of them to
 * display labels and nine of them to user default-setting field names. Callers get the instance
 * through getType() and query it by key; ScanResultTool uses getTypeHint(method) to name the
 * record type a scan could not find. The collections are filled once in the constructor and no
 * method here changes them afterwards. A key absent from a set answers false, and a key absent
 * from a map answers null.
 */
package com.nordenia.wlbbusinesscommon.scanbill;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Types {
    /**
     * Values double as method names inside scan payloads and as the lookup keys below; CTYPE and
     * PTYPE are the two ScanResultTool registers actions for by default. BILL is only in the hint
     * map, so it has a label but every is*Type check returns false for it.
     */
    public static final String BILL = "bill";//单据
    public static final String ETYPE = "etype";//员工id
    public static final String REQETYPE = "reqetype";//请购人id
    public static final String CTYPE = "ctype"; // 客户id
    public static final String PTYPE = "ptype"; // 商品id
    public static final String SCTYPE = "sctype"; // 结算客户id
    public static final String BTYPE = "btype"; // 供应商id
    public static final String BCTYPE = "bctype"; // 往来单位id
    public static final String KTYPE = "ktype"; // 仓库id
    public static final String INKTYPE = "inktype"; // 入库仓库id
    public static final String OUTKTYPE = "outktype"; // 出库仓库id
    /**
     * INCARKTYPE and OUTCARKTYPE are separate keys in the selector set that share one label in
     * initHints.
     */
    public static final String INCARKTYPE = "incarktype"; // 车辆id
    public static final String OUTCARKTYPE = "outcarktype"; // 车辆id
    public static final String DTYPE = "dtype"; // 部门id
    public static final String REQDTYPE = "reqdtype"; // 请购部门id
    public static final String BLOCKNO = "blockno"; // 批号
    public static final String BLOCKNOEDIT = "blocknoedit"; // 批号编辑
    /**
     * SOURCEQTY, UNDELIVERQTY and the other display-only quantity keys are not among the keys
     * isQtyType accepts.
     */
    public static final String SOURCEQTY = "sourceqty"; // 原始数量
    public static final String UNDELIVERQTY = "undeliverqty"; // 未交数量
    public static final String FULLNAME = "fullname"; // 名称
    public static final String BRAND = "brand"; // 品牌
    public static final String DATE = "date"; // 日期
    public static final String DEFAULTDATE = "defaultdate"; // 日期
    public static final String SN = "sn"; // 序列号
    public static final String WSTYPE = "wstype"; // 车间
    public static final String GXTYPE = "gxtype"; // 工序
    public static final String WGTYPE = "wgtype"; // 工作组
    public static final String UNLIMITEDKTYPE = "unlimitedktype"; // 仓库
    public static final String OUTTOTYPE = "outotype"; //出库类型
    public static final String INTOTYPE = "inotype"; //入库类型

    /**
     * Like DATE and DEFAULTDATE, these four keys are in both the selector and date sets, so
     * isSelectorType and isDateType both return true for them.
     */
    public static final String PRODATE = "prodate";//到期日期
    public static final String PRODUCTDATE = "productdate";//生产日期
    public static final String EXPIREDATE = "expiredate";//有效日期
    public static final String DEADLINEDATE = "deadlinedate";//截止日期
    /**
     * QTY is one of the eight keys isQtyType accepts. That method calls equals on its argument, so
     * passing null throws NullPointerException. All eight keys are also editors, so a true result
     * there implies isEditorType is true.
     */
    public static final String QTY = "qty"; // 数量
    public static final String GPTYPE = "gptype"; // 货位
    public static final String UNIT = "unit"; // 辅助单位
    public static final String COMMENT = "comment"; // 备注
    public static final String VOUCHERCOMMONT = "vouchercommonttype"; // 单据备注
    public static final String STATUS = "status"; // 单据状态
    public static final String GIFT = "gift"; // 赠品标记
    public static final String ONLYNAME = "onlyname"; // 名称
    public static final String ONLYVALUE = "onlyvalue"; // 值
    public static final String BILLNUMBER = "billnumber"; // 单号
    public static final String BILLDATE = "billdate"; // 单据日期
    public static final String STEPORDER = "steporder"; // 工艺路线
    public static final String SHOWQTY = "showqty"; //可参照数量
    public static final String USEDQTY = "usedqty"; //参照数量
    public static final String FETCHQTY = "fetchqty"; //提货数量
    /**
     * MTYPE and SETTLETYPE are in no set and have no hint, so every is*Type check returns false
     * and getTypeHint returns null for them.
     */
    public static final String MTYPE = "mtype"; //运输方式
    public static final String SETTLETYPE = "settletype"; //结算类型
    public static final String SUMMARY = "summary";//摘要


    /**
     * Only ATYPE, PAY_ATYPE and the two expense keys are selectors; the edit and voucher variants
     * are in no set and have no hint.
     */
    public static final String ATYPE = "atype";//收款账户
    public static final String ATYPE_EDIT = "atypeedit";//收款账户
    public static final String ATYPE_VOUCHER = "atypevoucher";//回执单
    public static final String PAY_ATYPE = "payatype";//付款账户
    public static final String PAY_ATYPE_EDIT = "payatypeedit";//付款账户
    public static final String EXPANSE_ATYPE = "expanseatype";//费用项目
    public static final String EXPANSE_ACCOUNT_ATYPE = "expanseaccountatype";//费用账户
    /**
     * 链接参照 专用
     */
    public static final String SGXTYPE = "sgxtype";//链接参照 移出工序id
    /**
     * The eight id and location keys in this link-reference group are all selectors, and the seven
     * quantity keys after them are all editors.
     */
    public static final String RGXTYPE = "rgxtype";//链接参照 移入工序id
    public static final String SETYPE = "setype";//链接参照 移交人id
    public static final String RETYPE = "retype";//链接参照 接收人id
    public static final String OTYPE = "otype";//链接参照 业务类型id
    public static final String OVERTYPE = "overtype";//链接参照 完工类型id
    public static final String INGPTYPE = "ingptype";//链接参照 入库货位
    public static final String OUTGPTYPE = "outgptype";//链接参照 出库货位
    public static final String SHOULDPROCESSQTY = "shouldprocessqty";// 应加工数量
    public static final String TOTALRECEIVEQTY = "totalreceiveqty";// 累计接收数量
    public static final String TOTALTURNOUTQTY = "totalturnoutqty";// 本工序累计已转出数量
    public static final String TOTALSCRAPQTY = "totalscrapqty";// 上游累计废弃数量
    public static final String HANDOVERQTY = "handoverqty";// 移交数量
    public static final String HANDOVERQTYOTHER = "handoverqtyother";// 其他转出数量
    public static final String SCRAPQTY = "scrapqty";// 报废数量


    /**
     * The custom items are selectors, while the userdefined and freedom fields below are editors;
     * the two groups share no set.
     */
    public static final String CUSTOM1 = "custom1";//自定义项1
    public static final String CUSTOM2 = "custom2";//自定义项2
    public static final String CUSTOM3 = "custom3";//自定义项3
    public static final String CUSTOM4 = "custom4";//自定义项4

    public static final String USERDEFINED01 = "userdefined01";//自定义字段01
    public static final String USERDEFINED02 = "userdefined02";//自定义字段02
    public static final String USERDEFINED03 = "userdefined03";//自定义字段03
    public static final String USERDEFINED04 = "userdefined04";//自定义字段04
    public static final String USERDEFINED05 = "userdefined05";//自定义字段05
    public static final String FREEDOM01 = "freedom01";//自由项01
    public static final String FREEDOM02 = "freedom02";//自由项02
    public static final String FREEDOM03 = "freedom03";//自由项03
    public static final String FREEDOM04 = "freedom04";//自由项04
    public static final String FREEDOM05 = "freedom05";//自由项05


    /**
     * 标记可用于选择的类型
     */
    private Set<String> selectors;

    /**
     * 标记可用于编辑的类型
     */
    private Set<String> editors;

    /**
     * 标记可用于显示的类型，本身无逻辑
     */
    private Set<String> display;

    /**
     * 标记时间类型
     */
    private Set<String> date;

    /**
     * 标记对应类型的显示名称
     */
    private Map<String, String> hints;

    /**
     * 表格控件中的字段名称，用于获取用户默认设置
     */
    private Map<String, BaseSettingUserConfig> userSetting;

    /**
     * Built eagerly when the class loads, so getType() never returns null and every caller reads
     * the same collections.
     */
    private static final Types TYPE = new Types();

    private Types() {
        // The collections must exist before the init calls below, because each init method adds
        // straight into one of them.
        hints = new HashMap<>(0);
        selectors = new HashSet<>(0);
        editors = new HashSet<>(0);
        display = new HashSet<>(0);
        date = new HashSet<>(0);
        userSetting = new HashMap<>(0);
        // Each init method fills only its own collection, so their order does not change the
        // result.
        initSelectors();
        initEditors();
        initDisplay();
        initDateType();
        initHints();
        initBaseUserSetting();
    }

    public static Types getType() {
        return TYPE;
    }

    /**
     * 标记为可选择的类型
     *
     * @param key 字段名称
     */
    public boolean isSelectorType(String key) {
        // Uses HashSet.contains: an exact, case-sensitive match, and a null key returns false.
        return selectors.contains(key);
    }

    /**
     * 标记为可编辑的类型
     *
     * @param key 字段名称
     */
    public boolean isEditorType(String key) {
        return editors.contains(key);
    }

    /**
     * 标记为可显示的类型
     *
     * @param key 字段名称
     */
    public boolean isDisplayType(String key) {
        // The selector, editor and display sets share no key, so at most one of these three checks
        // is true for any key.
        return display.contains(key);
    }

    /**
     * 标记为时间类型
     *
     * @param key 字段名称
     */
    public boolean isDateType(String key) {
        // Every date key is also a selector, so a true result here implies isSelectorType is true.
        return date.contains(key);
    }

    /**
     * 获取字段对应的显示名称
     *
     * @param key 字段名称
     */
    public String getTypeHint(String key) {
        // Returns null for keys without a label, such as COMMENT, STATUS or DEFAULTDATE.
        return hints.get(key);
    }

    /**
     * 获取对应选择类型和用户的标题，ID字段名和Fullname字段名的对应关系
     */
    public BaseSettingUserConfig getUserBaseSetting(String key) {
        // Only the nine keys put in initBaseUserSetting have an entry; any other key, PTYPE
        // included, returns null.
        return userSetting.get(key);
    }

    //是否是所有数量类型
    public boolean isQtyType(String hint) {

        // 数量相关
        return  hint.equals(QTY) || hint.equals(SHOULDPROCESSQTY)
                || hint.equals(TOTALRECEIVEQTY) || hint.equals(TOTALTURNOUTQTY)
                || hint.equals(TOTALSCRAPQTY)  || hint.equals(HANDOVERQTY)
                || hint.equals(HANDOVERQTYOTHER)  || hint.equals(SCRAPQTY);
    }

    /**
     * 初始化只能选择的类型
     */
    private void initSelectors() {
        // A HashSet keeps no order and no repeats, so only membership matters here, not the
        // sequence of adds.
        selectors.add(CTYPE);
        selectors.add(PTYPE);
        selectors.add(SCTYPE);
        selectors.add(BTYPE);
        selectors.add(BCTYPE);
        selectors.add(ETYPE);
        selectors.add(REQETYPE);
        selectors.add(KTYPE);
        selectors.add(INKTYPE);
        selectors.add(OUTKTYPE);
        selectors.add(INCARKTYPE);
        selectors.add(OUTCARKTYPE);
        selectors.add(DTYPE);
        selectors.add(REQDTYPE);
        selectors.add(BRAND);
        selectors.add(DATE);
        selectors.add(DEFAULTDATE);
        selectors.add(SN);
        selectors.add(WSTYPE);
        selectors.add(GXTYPE);
        selectors.add(WGTYPE);
        selectors.add(UNLIMITEDKTYPE);
        selectors.add(OUTTOTYPE);


        // 商品
        selectors.add(PRODATE);
        selectors.add(PRODUCTDATE);
        selectors.add(EXPIREDATE);
        selectors.add(DEADLINEDATE);

        //已选择商品
        selectors.add(GPTYPE);
        selectors.add(UNIT);


        // 资金，回执单
        selectors.add(ATYPE);
        selectors.add(PAY_ATYPE);
        selectors.add(EXPANSE_ATYPE);
        selectors.add(EXPANSE_ACCOUNT_ATYPE);

        //移库
        selectors.add(INTOTYPE);

        //完工录入
        selectors.add(OVERTYPE);
        //调入调出货位
        selectors.add(INGPTYPE);
        selectors.add(OUTGPTYPE);

        // 链接查询
        selectors.add(OTYPE);
        selectors.add(RETYPE);
        selectors.add(SETYPE);
        selectors.add(RGXTYPE);
        selectors.add(SGXTYPE);

        //自定义项
        selectors.add(CUSTOM1);
        selectors.add(CUSTOM2);
        selectors.add(CUSTOM3);
        selectors.add(CUSTOM4);

        selectors.add(CUSTOM4);

    }

    /**
     * 初始化可编辑类型
     */
    private void initEditors() {
        // COMMENT and SUMMARY are editors with no hint, so getTypeHint returns null for them.
        editors.add(COMMENT);
        editors.add(QTY);
        editors.add(USERDEFINED01);
        editors.add(USERDEFINED02);
        editors.add(USERDEFINED03);
        editors.add(USERDEFINED04);
        editors.add(USERDEFINED05);
        editors.add(FREEDOM01);
        editors.add(FREEDOM02);
        editors.add(FREEDOM03);
        editors.add(FREEDOM04);
        editors.add(FREEDOM05);

        editors.add(SUMMARY);
        // BLOCKNO and BLOCKNOEDIT are both editors and carry the same label in initHints.
        editors.add(BLOCKNO);


        // These seven keys plus QTY are exactly the keys isQtyType accepts.
        editors.add(SHOULDPROCESSQTY);// 应加工数量
        editors.add(TOTALRECEIVEQTY);// 累计接收数量
        editors.add(TOTALTURNOUTQTY);// 本工序累计已转出数量
        editors.add(TOTALSCRAPQTY);// 上游累计废弃数量
        editors.add(HANDOVERQTY);// 移交数量
        editors.add(HANDOVERQTYOTHER);// 其他转出数量
        editors.add(SCRAPQTY);// 报废件数
        editors.add(BLOCKNOEDIT);// 批号
    }

    /**
     * 只用于显示的类型
     */
    private void initDisplay() {

        // Of the display keys, only FULLNAME has a hint; each of the others returns null from
        // getTypeHint.
        display.add(STATUS);
        display.add(GIFT);
        display.add(ONLYNAME);
        display.add(ONLYVALUE);

        display.add(BILLNUMBER);
        display.add(BILLDATE);
        display.add(SOURCEQTY);
        display.add(UNDELIVERQTY);

        display.add(FULLNAME);
        display.add(FETCHQTY);
        display.add(USEDQTY);
        display.add(SHOWQTY);
        display.add(STEPORDER);

    }

    /**
     * 标记时间类型
     */
    private void initDateType() {

        // All six keys are also selectors; DEFAULTDATE is the only one of them with no label.
        date.add(DATE);
        date.add(DEFAULTDATE);
        date.add(PRODATE);
        date.add(PRODUCTDATE);
        date.add(EXPIREDATE);
        date.add(DEADLINEDATE);

    }


    /**
     * Labels shown to the user; several keys share text, so a label does not identify a single
     * key.
     */
    private void initHints() {

        hints.put(BILL, "单据");
        hints.put(CTYPE, "客户");
        hints.put(PTYPE, "商品");
        hints.put(SCTYPE, "结算客户");
        hints.put(BTYPE, "供应商");
        hints.put(BCTYPE, "往来单位");
        hints.put(ETYPE, "经办人");
        hints.put(REQETYPE, "请购人");
        hints.put(KTYPE, "仓库");
        hints.put(INKTYPE, "入库仓库");
        hints.put(OUTKTYPE, "出库仓库");
        hints.put(INCARKTYPE, "车辆");
        hints.put(OUTCARKTYPE, "车辆");
        hints.put(DTYPE, "部门");
        hints.put(REQDTYPE, "请购部门");
        hints.put(BRAND, "品牌");
        hints.put(DATE, "日期");
        hints.put(BLOCKNO, "批号");
        hints.put(SN, "序列号");
        hints.put(WSTYPE, "车间");
        hints.put(GXTYPE, "工序");
        hints.put(WGTYPE, "工作组");
        hints.put(UNLIMITEDKTYPE, "仓库");
        hints.put(OUTTOTYPE, "出库类型");
        hints.put(PRODATE, "到期日期");
        hints.put(PRODUCTDATE, "生产日期");
        hints.put(EXPIREDATE, "保质期");
        hints.put(DEADLINEDATE, "截止日期");

        hints.put(QTY, "数量");

        hints.put(USERDEFINED01, "自定义字段01");
        hints.put(USERDEFINED02, "自定义字段02");
        hints.put(USERDEFINED03, "自定义字段03");
        hints.put(USERDEFINED04, "自定义字段04");
        hints.put(USERDEFINED05, "自定义字段05");

        hints.put(FREEDOM01, "自由项01");
        hints.put(FREEDOM02, "自由项02");
        hints.put(FREEDOM03, "自由项03");
        hints.put(FREEDOM04, "自由项04");
        hints.put(FREEDOM05, "自由项05");
        hints.put(GPTYPE, "货位");
        hints.put(UNIT, "单位");
        hints.put(FULLNAME, "名称");
        hints.put(ATYPE, "收款账户");
        hints.put(PAY_ATYPE, "付款账户");
        hints.put(EXPANSE_ATYPE, "费用项目");
        hints.put(EXPANSE_ACCOUNT_ATYPE, "付款账户");

        hints.put(INTOTYPE, "入库类型");
        hints.put(OVERTYPE, "完工类型");
        hints.put(INGPTYPE, "调入货位");
        hints.put(OUTGPTYPE, "调出货位");

        hints.put(SHOULDPROCESSQTY, "应加工数");
        hints.put(TOTALRECEIVEQTY, "累计接收数量");
        hints.put(TOTALTURNOUTQTY, "本工序累计已转出数量");
        hints.put(TOTALSCRAPQTY, "上游累计报废数量");
        hints.put(HANDOVERQTY, "移交数量");
        hints.put(HANDOVERQTYOTHER, "其他转出数量");
        hints.put(SCRAPQTY, "报废数量");

        hints.put(OTYPE, "业务类型");
        hints.put(RETYPE, "接收人");
        hints.put(SETYPE, "移交人");
        hints.put(RGXTYPE, "移入工序");
        hints.put(SGXTYPE, "移出工序");

        hints.put(BLOCKNOEDIT, "批号");

        //自定义项
        hints.put(CUSTOM1, "自定义项1");
        hints.put(CUSTOM2, "自定义项2");
        hints.put(CUSTOM3, "自定义项3");
        hints.put(CUSTOM4, "自定义项4");
    }

    /**
     * Each entry holds a label title, the id setting name and the full-name setting name, read
     * back through getUserBaseSetting.
     */
    private void initBaseUserSetting() {

        userSetting.put(CTYPE, new BaseSettingUserConfig("客户", "ctypeid", "cfullname"));
        userSetting.put(BTYPE, new BaseSettingUserConfig("供应商", "btypeid", "bfullname"));
        userSetting.put(KTYPE, new BaseSettingUserConfig("仓库", "ktypeid", "kfullname"));
        userSetting.put(INKTYPE, new BaseSettingUserConfig("入库仓库", "inktypeid", "inkfullname"));
        userSetting.put(OUTKTYPE, new BaseSettingUserConfig("出库仓库", "outktypeid", "outkfullname"));
        // DTYPE and ETYPE use setting names with a default prefix, unlike the other seven, e.g.
        // CTYPE maps to ctypeid and cfullname.
        userSetting.put(DTYPE, new BaseSettingUserConfig("部门", "defaultdtypeid", "defaultdfullname"));
        userSetting.put(ETYPE, new BaseSettingUserConfig("经办人", "defaultetypeid", "defaultefullname"));
        userSetting.put(WSTYPE, new BaseSettingUserConfig("车间", "wstypeid", "wsfullname"));
        userSetting.put(GXTYPE, new BaseSettingUserConfig("工序", "gxtypeid", "gxfullname"));
    }

    /**
     * Fields are set only in the constructor and exposed only through getters, so an entry never
     * changes after initBaseUserSetting.
     */
    public static class BaseSettingUserConfig {

        private String mLableTitle;
        private String mSettingName_Id;
        private String mSettingName_FullName;

        /**
         * Stores its arguments in order as label title, id setting name and full-name setting
         * name, without checks.
         */
        public BaseSettingUserConfig(String mLableTitle, String mSettingName_Id, String mSettingName_FullName) {
            this.mLableTitle = mLableTitle;
            this.mSettingName_Id = mSettingName_Id;
            this.mSettingName_FullName = mSettingName_FullName;
        }

        //标题名
        public String getmLableTitle() {
            return mLableTitle;
        }

        //id
        public String getmSettingName_Id() {
            return mSettingName_Id;
        }

        //Name
        public String getmSettingName_FullName() {
            return mSettingName_FullName;
        }
    }

}
