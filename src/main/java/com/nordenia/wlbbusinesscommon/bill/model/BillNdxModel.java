/*
 * Holds the header of one bill as a flat set of public String fields. Callers can fill it directly
 * or through setters, and read it back through getters that supply defaults. Most getters turn a
 * null field into "" so callers can display or concatenate without null checks, while identifier,
 * amount and timestamp getters such as getVchcode, getDebttotal, getSpecifycost and getTimestamp
 * fall back to "0". A few amount getters pass non-null text through ComFunc or DecimalUtils
 * helpers, and getCanmodify turns the canmodify text into a boolean. Every field is public, so
 * code that reads a field directly sees the raw value, null included, and bypasses these defaults.
 * Each getter reads only its own field, so no call order is required.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

/**
 * 单据首部信息实体类
 *
 */
public class BillNdxModel implements Serializable {
    /**
     * 对应外部单据id
     */
    public String externalvchcode = "";
    /**
     * 对应外部单据类型
     */
    public String externalvchtype = "";
    /**
     * 操作
     */
    public String operation;

    /**
     * Starts as "" and its getter returns the field unchanged, so a caller only sees null here
     * after explicitly storing null.
     */
    public String unablemodifycause = "";

    /**
     * Has no default in its getter, so getTitle can return null when nothing was assigned.
     */
    public String title;

    /**
     * 单据类型id
     */
    public String vchtype;

    /**
     * 单据ID
     */
    public String vchcode;

    /**
     * 是否可以修改
     */
    public String canmodify;

    /**
     * A primitive boolean, so it is false until setReadOnly or a direct assignment changes it. Its
     * accessor isReadOnly() shares the field's name, which Java allows because fields and methods
     * live in separate namespaces.
     */
    public boolean isReadOnly;
    /**
     * 单据号
     */
    public String billnumber;

    /**
     * 经办人ID
     */
    public String etypeid;

    /**
     * 经办人名称
     */
    public String efullname;
    /**
     * 部门id
     */
    public String dtypeid;

    /**
     * 部门名称
     */
    public String dfullname;
    /**
     * 摘要
     */
    public String summary;
    /**
     * 制单人
     */
    public String maker;
    /**
     * 来源单据id
     */
    public String sourcevchcode = "";
    /**
     * 来源单据类型id
     */
    public String sourcevchtype = "";
    /**
     * 来源单据编码
     */
    public String sourcenumber = "";
    /**
     * 来源单据经办人名称
     */
    public String sourceefullname = "";
    /**
     * 单据日期
     */
    public String billdate;

    /**
     * 对应那个表
     */
    public String _type;

    /**
     * 单据GUID
     */
    public String guid;

    /**
     * _type=sysbill
     * 对方仓库
     */
    public String _instorage;

    /**
     * _type=sysbill
     * 本方仓库
     */
    public String _outstorage;

    /**
     * _type=syssbill
     * 自定义字段01
     */
    public String userdefined01;
    /**
     * _type=syssbill
     * 自定义字段02
     */
    public String userdefined02;
    /**
     * _type=syssbill
     * 自定义字段03
     */
    public String userdefined03;
    /**
     * _type=syssbill
     * 自定义字段04
     */
    public String userdefined04;
    /**
     * _type=syssbill
     * 自定义字段05
     */
    public String userdefined05;
    /**
     * _type=syssbill
     * 自定义字段名称01
     */
    public String userdefinedname01;
    /**
     * _type=syssbill
     * 自定义字段名称02
     */
    public String userdefinedname02;
    /**
     * _type=syssbill
     * 自定义字段名称03
     */
    public String userdefinedname03;
    /**
     * _type=syssbill
     * 自定义字段名称04
     */
    public String userdefinedname04;
    /**
     * _type=syssbill
     * 自定义字段名称05
     */
    public String userdefinedname05;

    /**
     * 审批用，需要申请类型
     */
    public String applytype;

    /**
     * 审批用，需要申请类型名称
     */
    public String applytypename;

    /**
     * 审批单编码
     */
    public String notecode;

    /**
     * 增生品id
     */
    public String stypeid;

    /**
     * 增生品名称
     */
    public String sfullname;

    /**
     * 实收金额
     */
    public String realtotal;

    /**
     * 次品id
     */
    public String ctypeid;
    /**
     * 次品名称
     */
    public String cfullname;

    /**
     * Kept as text rather than boolean. getPtypeHideHead substitutes the string "false" for null,
     * so callers compare strings, not booleans.
     */
    public String ptypeHideHead;

    /**
     * 领用使用人id
     */
    public String reqetypeid;

    /**
     * 领用使用人名称
     */
    public String reqefullname;

    /**
     * 领用部门id
     */
    public String reqdtypeid;

    /**
     * 领用部门名称
     */
    public String reqdfullname;

    /**
     * 车牌编号id
     */
    public String cartypeid;

    /**
     * 车牌编号名字
     */
    public String carfullname;

    /**
     * 调入仓库id
     */
    public String receiptktypeid = "";

    /**
     * 调入仓库名称
     */
    public String receiptkfullname;

    /**
     * 往来单位id
     */
    public String otypeid = "";

    /**
     * 往来单位名称
     */
    public String ofullname = "";

    /**
     * 指定费用
     */
    public String specifycost = "";

    /**
     * 其它已收
     */
    public String paidtotal = "";

    /**
     * 其它未收
     */
    public String unpaidtotal = "";

    /**
     * 其它已收类型名称
     */
    public String paidfullname = "";

    /**
     * 其它未收类型名称
     */
    public String unpaidfullname = "";

    /**
     * Initialised to "" and read back raw by getSubpartbilltotal, with no numeric default unlike
     * most other totals in this class.
     */
    public String subpartbilltotal = "";

    /**
     * 收款日
     */
    public String checkbilldate = "";

    /**
     * 截至日
     */
    public String deadlinedate = "";

    /**
     * 不关联应收金额
     */
    public String notsettletoar;

    /**
     * The getter maps an absent value to "", so callers that test for the flag should compare
     * against the stored text rather than expect null.
     */
    public String fromvaluationinstoragebill;

    /**
     * 调入仓库
     */
    public String inktypeid;
    /**
     * Paired with inktypeid. Their getters are spelled getInKtypeid and getInKfullname with a
     * capital K, while the setters are setInktypeid and setInkfullname, so a search for one
     * spelling will not find the other.
     */
    public String inkfullname;

    /**
     * 调出仓库
     */
    public String outktypeid;
    /**
     * Unlike outktypeid, whose getter replaces null with "", this name is returned raw by
     * getOutkfullname and may be null.
     */
    public String outkfullname;

    /**
     * 易物类型
     */
    public String bartertype;

    /**
     * 易物类型名称
     */
    public String bartertypename;

    /**
     * 到账期限
     */
    public String arrivedate;

    /**
     * 客户账户id
     */
    public String bctypeid;
    /**
     * 客户账户名称
     */
    public String bcfullname;

    /**
     * 定金
     */
    public String deposit;

    /**
     * 关联应收id
     */
    public String atypeid;

    /**
     * 关联应收名称
     */
    public String afullname;

    /**
     * 应收帐期
     */
    public String arlimit;


    /**
     * 收款人id
     */
    public String btypeid;
    /**
     * 收款人名称
     */
    public String bfullname;

    /**
     * 资金帐户id
     */
    public String ktypeid;
    /**
     * 资金帐户名称
     */
    public String kfullname;

    /**
     * 单据合计
     */
    public String billtotal;

    /**
     * 单据合计(含税)
     */
    public String billtaxtotal;

    /**
     * 单据数量
     */
    public String billqty;

    /**
     * 已提货金额
     */
    public String wtypetotal;

    /**
     * 应收总金额
     */
    public String debttotal;

    /**
     * 转出工序
     */
    public String turnoutgxtypeid;
    /**
     * Both this name and turnoutgxtypeid are returned raw by their getters, so either may be null
     * when the bill carries no outgoing process.
     */
    public String turnoutgxfullname;

    /**
     * 转出人id
     */
    public String turnetypeid;

    /**
     * 转出人名称
     */
    public String turnefullname;

    /**
     * 转入人id
     */
    public String receiptetypeid;

    /**
     * 转入人名称
     */
    public String receiptefullname;

    /**
     * 返修种类id
     */
    public String wstypeid;

    /**
     * 返修种类名称
     */
    public String wsfullname;

    /**
     * 工序id
     */
    public String gxtypeid;

    /**
     * 工序名字
     */
    public String gxfullname;

    /**
     * 生产开工单数量
     */
    public String workingbillqty;

    /**
     * 返修中单据数量
     */
    public String subpartbillqty;

    /**
     * 单据总类
     */
    public String billtype;

    /**
     * 库存货品id
     */
    public String ptypeid;
    /**
     * 库存货品名称
     */
    public String pfullname;
    /**
     * 货品编号
     */
    public String pusercode;
    /**
     * 规格
     */
    public String pstandard;
    /**
     * 型号
     */
    public String ptype;
    /**
     * 备注
     */
    public String pcomment;
    /**
     * 照片path
     */
    public String imgurl;

    /**
     * 任务单单号
     */
    public String tasknumber;

    /**
     * 派工单单号
     */
    public String dispatcherworknumber;

    /**
     * 计量单位id
     */
    public String unit;
    /**
     * 计量单位名称
     */
    public String unitname;


    /**
     * 生产计划单单号
     */
    public String workplannumber;
    /**
     * 生成工序
     */
    public String workingprocess;
    /**
     * 生产批次数量
     */
    public String workingqty;

    /**
     * 工序转出总量
     */
    public String turnoutallqty;

    /**
     * 工序转入数量
     */
    public String receiptallqty;

    /**
     * 报工单转出总量
     */
    public String scrapallqty;

    /**
     * 报工单转入本仓
     */
    public String turnoverqty;

    /**
     * 报工单转入他仓
     */
    public String turnoutotherqty;

    /**
     * 报工单报废数量
     */
    public String scrapqty;

    /**
     * 是否变为等外品处理
     */
    public String workplanback;

    /**
     * 显示所属类型
     */
    public String showmtype;

    /**
     * 所属类型id
     */
    public String mtypeid;
    /**
     * 所属类型名称
     */
    public String mfullname;

    /**
     * 还款日
     */
    public String repaymentdate;

    /**
     * 合计
     */
    public String total;

    /**
     * 开户行
     */
    public String openingbank;

    /**
     * 开户人
     */
    public String openingowner;

    /**
     * 银行卡号
     */
    public String bankcardno;

    /**
     * 支行名称
     */
    public String branchbank;

    /**
     * 质疑单单据id
     */
    public String questbillvchcode;

    /**
     * 质疑单日期
     */
    public String questbilldate;

    /**
     * 质疑单单号
     */
    public String questbillnumber;

    /**
     * 质疑原因
     */
    public String questreason;

    /**
     * 质疑人
     */
    public String questperson;

    /**
     * 质疑金额
     */
    public String questtotal;

    /**
     * getLefttotal replaces only null with "0". A stored "" is passed through as "", so callers
     * parsing it as a number must handle both.
     */
    public String lefttotal;

    /**
     * 返还总金额
     */
    public String returntotal;

    /**
     * 借款单单据id
     */
    public String loanbillvchcode;

    /**
     * 借款单日期
     */
    public String loanbilldate;

    /**
     * 借款单单号
     */
    public String loanbillnumber;

    /**
     * 借款事由
     */
    public String loanreason;

    /**
     * 借款人
     */
    public String loanperson;

    /**
     * 未结金额
     */
    public String unusedtotal;

    /**
     * 联系手机
     */
    public String mobile;

    /**
     * 电话
     */
    public String telphone;

    /**
     * 传真
     */
    public String fax;

    /**
     * 邮箱
     */
    public String email ;

    /*
    * 时间戳
    */
    public String timestamp;


    /**
     * The three setters for underscore-prefixed fields keep the underscore in their names so they
     * line up with the field names _type, _instorage and _outstorage.
     */
    public void set_type(String _type) {
        this._type = _type;
    }

    public void set_instorage(String _instorage) {
        this._instorage = _instorage;
    }

    public void set_outstorage(String _outstorage) {
        this._outstorage = _outstorage;
    }

    /**
     * The field already starts as "", so the null branch only matters after a setter or direct
     * assignment stores null.
     */
    public String getExternalvchcode() {
        return externalvchcode == null ? "" : externalvchcode;
    }

    public String getExternalvchtype() {
        return externalvchtype == null ? "" : externalvchtype;
    }

    /**
     * operation has no initial value, so before any assignment this getter returns "" rather than
     * null.
     */
    public String getOperation() {
        return operation == null ? "" : operation;
    }

    /**
     * Unlike most identifier getters here, this returns the field as is, so callers must be ready
     * for a null bill type.
     */
    public String getVchtype() {
        return vchtype;
    }

    /**
     * Falls back to "0" rather than "" whenever StringUtils.isNullOrEmpty reports true, so a bill
     * without a code reads as id "0". Any other stored value is returned unchanged.
     */
    public String getVchcode() {
        return StringUtils.isNullOrEmpty(vchcode) ? "0" : vchcode;
    }

    /**
     * Reads the same-named boolean field. It is the only boolean getter here that maps one field
     * directly with no conversion.
     */
    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * Like most text getters in this class, this one maps null to "" and returns everything else
     * unchanged.
     */
    public String getBillnumber() {
        return billnumber == null ? "" : billnumber;
    }

    public String getEtypeid() {
        return etypeid == null ? "" : etypeid;
    }

    public String getEfullname() {
        return efullname == null ? "" : efullname;
    }

    /**
     * The setter for dtypeid sits right after this getter, while most other setters are grouped
     * further down. Both styles behave the same.
     */
    public String getDtypeid() {
        return dtypeid == null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname == null ? "" : dfullname;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    public String getMaker() {
        return maker == null ? "" : maker;
    }

    public String getSourcevchcode() {
        return sourcevchcode == null ? "" : sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcevchtype() {
        return sourcevchtype == null ? "" : sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcenumber() {
        return sourcenumber == null ? "" : sourcenumber;
    }

    public void setSourcenumber(String sourcenumber) {
        this.sourcenumber = sourcenumber;
    }

    /**
     * Reads sourceefullname, with a double e, although the getter is named getSourcefullname. The
     * matching setter keeps the double e as setSourceefullname.
     */
    public String getSourcefullname() {
        return sourceefullname == null ? "" : sourceefullname;
    }

    public void setSourceefullname(String sourceefullname) {
        this.sourceefullname = sourceefullname;
    }

    /**
     * Dates are held and returned as plain text. No parsing or format check happens here, and null
     * becomes "".
     */
    public String getBilldate() {
        return billdate == null ? "" : billdate;
    }

    public String getGuid() {
        return guid == null ? "" : guid;
    }

    /**
     * Returns "" for a null _type, so callers comparing the table kind should compare against text
     * rather than test for null.
     */
    public String get_type() {
        return _type == null ? "" : _type;
    }

    public String get_instorage() {
        return _instorage == null ? "" : _instorage;
    }

    public String get_outstorage() {
        return _outstorage == null ? "" : _outstorage;
    }

    /**
     * The five userdefined getters and the five userdefinedname getters all use the same rule:
     * null becomes "", anything else is returned as stored.
     */
    public String getUserdefined01() {
        return userdefined01 == null ? "" : userdefined01;
    }

    public String getUserdefined02() {
        return userdefined02 == null ? "" : userdefined02;
    }

    public String getUserdefined03() {
        return userdefined03 == null ? "" : userdefined03;
    }

    public String getUserdefined04() {
        return userdefined04 == null ? "" : userdefined04;
    }

    public String getUserdefined05() {
        return userdefined05 == null ? "" : userdefined05;
    }

    public String getUserdefinedname01() {
        return userdefinedname01 == null ? "" : userdefinedname01;
    }

    public String getUserdefinedname02() {
        return userdefinedname02 == null ? "" : userdefinedname02;
    }

    public String getUserdefinedname03() {
        return userdefinedname03 == null ? "" : userdefinedname03;
    }

    public String getUserdefinedname04() {
        return userdefinedname04 == null ? "" : userdefinedname04;
    }

    public String getUserdefinedname05() {
        return userdefinedname05 == null ? "" : userdefinedname05;
    }

    public String getApplytype() {
        return applytype == null ? "" : applytype;
    }

    public String getApplytypename() {
        return applytypename == null ? "" : applytypename;
    }

    /**
     * Derives the boolean on every call from the canmodify text, so storing new text through
     * setCanmodify changes the answer right away. A null value yields false before toLowerCase is
     * reached, which keeps it from throwing NullPointerException.
     */
    public boolean getCanmodify() {
        if (canmodify == null)
            return false;
        // Case is ignored only for the words. For example "TRUE" and "Yes" give true, "1" gives
        // true by exact match, while " 1", "0", "no" or "" all give false.
        return canmodify.toLowerCase().equals("true")
                || canmodify.toLowerCase().equals("yes")
                || canmodify.equals("1");
    }

    /**
     * The default is "0", so a missing receivable total reads as zero instead of empty text.
     */
    public String getDebttotal() {
        return StringUtils.isNullOrEmpty(debttotal) ? "0" : debttotal;
    }

    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
    }

    /**
     * Reads _typevalue, which is declared further down the class. A method may refer to a field
     * declared later in the same class.
     */
    public String get_typevalue() {
        return _typevalue == null ? "" : _typevalue;
    }

    public void set_typevalue(String _typevalue) {
        this._typevalue = _typevalue;
    }

    /**
     * Declared among the methods rather than with the other fields. It starts as null, and its
     * getter maps null to "".
     */
    public String _typevalue;

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public void setExternalvchtype(String externalvchtype) {
        this.externalvchtype = externalvchtype;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    /**
     * Writes the isReadOnly field. The parameter name drops the "is" prefix, so the assignment
     * needs no "this." qualifier.
     */
    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
    }

    public void setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
    }

    public void setUserdefined03(String userdefined03) {
        this.userdefined03 = userdefined03;
    }

    public void setUserdefined04(String userdefined04) {
        this.userdefined04 = userdefined04;
    }

    public void setUserdefined05(String userdefined05) {
        this.userdefined05 = userdefined05;
    }

    public void setUserdefinedname01(String userdefinedname01) {
        this.userdefinedname01 = userdefinedname01;
    }

    public void setUserdefinedname02(String userdefinedname02) {
        this.userdefinedname02 = userdefinedname02;
    }

    public void setUserdefinedname03(String userdefinedname03) {
        this.userdefinedname03 = userdefinedname03;
    }

    public void setUserdefinedname04(String userdefinedname04) {
        this.userdefinedname04 = userdefinedname04;
    }

    public void setUserdefinedname05(String userdefinedname05) {
        this.userdefinedname05 = userdefinedname05;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    public void setApplytypename(String applytypename) {
        this.applytypename = applytypename;
    }

    /**
     * Stores the raw text only. The boolean interpretation happens in getCanmodify, so any
     * spelling is accepted here.
     */
    public void setCanmodify(String canmodify) {
        this.canmodify = canmodify;
    }

    /**
     * Falls back to "0" when StringUtils.isNullOrEmpty reports true, so callers always receive
     * some text to send or compare.
     */
    public String getTimestamp() {
        return StringUtils.isNullOrEmpty(timestamp) ? "0" : timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Unlike most text getters, this one applies no null default. It relies on the field's ""
     * initial value.
     */
    public String getUnablemodifycause() {
        return unablemodifycause;
    }

    public void setUnablemodifycause(String unablemodifycause) {
        this.unablemodifycause = unablemodifycause;
    }

    /**
     * Returns title unchanged, so the caller sees null when no title was set.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null realtotal gives "". Any other value is handed to ComFunc.TotalZeroToEmpty, and its
     * result is returned.
     */
    public String getRealtotal() {
        return realtotal == null ? "" : ComFunc.TotalZeroToEmpty(realtotal);
    }


    public String getStypeid() {
        return stypeid == null ? "" : stypeid;
    }

    public String getSfullname() {
        return sfullname == null ? "" : sfullname;
    }

    /**
     * Declared between the getters. It starts as null and is read through getSettletotal.
     */
    public String settletotal;

    public String getSettletotal() {

        // Follows the same path as getRealtotal: null becomes "", and every other value goes
        // through ComFunc.TotalZeroToEmpty.
        return settletotal == null ? "" : ComFunc.TotalZeroToEmpty(settletotal);
    }

    /**
     * Uses StringUtils.isNullOrEmpty rather than a plain null test, so whatever that helper counts
     * as empty is normalised to "".
     */
    public String getNotsettletoar() {
        return StringUtils.isNullOrEmpty(notsettletoar) ? "" : notsettletoar;
    }

    public void setNotsettletoar(String notsettletoar) {
        this.notsettletoar = notsettletoar;
    }

    public String getFromvaluationinstoragebill() {
        return StringUtils.isNullOrEmpty(fromvaluationinstoragebill) ? "" : fromvaluationinstoragebill;
    }

    public void setFromvaluationinstoragebill(String fromvaluationinstoragebill) {
        this.fromvaluationinstoragebill = fromvaluationinstoragebill;
    }

    /**
     * Returns the picked-up amount raw, with no formatting helper and no null default.
     */
    public String getWtypetotal() {
        return wtypetotal;
    }

    public String getBtypeid() {
        return btypeid == null ? "" : btypeid;
    }

    public void setBtypeid(String btypeid) {
        this.btypeid = btypeid;
    }

    public String getBfullname() {
        return bfullname == null ? "" : bfullname;
    }

    public void setBfullname(String bfullname) {
        this.bfullname = bfullname;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * For null it returns "0", while getBilltaxtotal returns "" for null. Callers that show both
     * totals side by side can therefore see different placeholders.
     */
    public String getBilltotal() {
        return billtotal == null ? "0" : ComFunc.TotalZeroToEmpty(billtotal);
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    /**
     * A null tax total gives "". Other values pass through ComFunc.TotalZeroToEmpty, as
     * getBilltotal does.
     */
    public String getBilltaxtotal() {
        return billtaxtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtaxtotal);
    }

    public void setBilltaxtotal(String billtaxtotal) {
        this.billtaxtotal = billtaxtotal;
    }

    /**
     * Uses ComFunc.QtyZeroToEmpty instead of the total helper, so quantities and amounts are
     * formatted by different routines. A null quantity gives "".
     */
    public String getBillqty() {
        return billqty == null ? "" : ComFunc.QtyZeroToEmpty(billqty);
    }

    public String getCtypeid() {
        return ctypeid == null ? "" : ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getCfullname() {
        return cfullname == null ? "" : cfullname;
    }

    public void setCfullname(String cfullname) {
        this.cfullname = cfullname;
    }

    /**
     * Returns the text "false" for null, so callers that test it with Boolean.parseBoolean or
     * string comparison get a stable answer.
     */
    public String getPtypeHideHead() {
        return ptypeHideHead == null ? "false" : ptypeHideHead;
    }

    public void setPtypeHideHead(String ptypeHideHead) {
        this.ptypeHideHead = ptypeHideHead;
    }

    /**
     * The four requisition getters for person and department ids and names all map null to "", and
     * each setter stores its argument as given.
     */
    public String getReqetypeid() {
        return reqetypeid == null ? "" : reqetypeid;
    }

    public void setReqetypeid(String reqetypeid) {
        this.reqetypeid = reqetypeid;
    }

    public String getReqefullname() {
        return reqefullname == null ? "" : reqefullname;
    }

    public void setReqefullname(String reqefullname) {
        this.reqefullname = reqefullname;
    }

    public String getReqdtypeid() {
        return reqdtypeid == null ? "" : reqdtypeid;
    }

    public void setReqdtypeid(String reqdtypeid) {
        this.reqdtypeid = reqdtypeid;
    }

    public String getReqdfullname() {
        return reqdfullname == null ? "" : reqdfullname;
    }

    public void setReqdfullname(String reqdfullname) {
        this.reqdfullname = reqdfullname;
    }

    /**
     * The vehicle id and name are exposed only through getters in this listing, both replacing
     * null with "".
     */
    public String getCartypeid() {
        return cartypeid == null ? "" : cartypeid;
    }

    public String getCarfullname() {
        return carfullname == null ? "" : carfullname;
    }

    /**
     * Returned raw. The field starts as "", so it is non-null unless null is assigned later.
     */
    public String getReceiptktypeid() {
        return receiptktypeid;
    }

    public void setReceiptktypeid(String receiptktypeid) {
        this.receiptktypeid = receiptktypeid;
    }

    /**
     * Has no initial value and no null default, so it can be null while receiptktypeid is "".
     */
    public String getReceiptkfullname() {
        return receiptkfullname;
    }

    public void setReceiptkfullname(String receiptkfullname) {
        this.receiptkfullname = receiptkfullname;
    }

    /**
     * The contact unit id and name start as "" and their getters still guard against a later null
     * assignment.
     */
    public String getOtypeid() {
        return otypeid == null ? "" : otypeid;
    }

    public void setOtypeid(String otypeid) {
        this.otypeid = otypeid;
    }

    public String getOfullname() {
        return ofullname == null ? "" : ofullname;
    }

    public void setOfullname(String ofullname) {
        this.ofullname = ofullname;
    }

    /**
     * Defaults to "0" when StringUtils.isNullOrEmpty reports true. Because the field starts as "",
     * that is the usual case until a cost is stored.
     */
    public String getSpecifycost() {
        return StringUtils.isNullOrEmpty(specifycost) ? "0" : specifycost;
    }

    public void setSpecifycost(String specifycost) {
        this.specifycost = specifycost;
    }

    /**
     * Null becomes "" here, matching getOutktypeid on the other side of a transfer.
     */
    public String getInKtypeid() {
        return inktypeid == null ? "" : inktypeid;
    }

    public String getInKfullname() {
        return inkfullname == null ? "" : inkfullname;
    }

    public void setInktypeid(String inktypeid) {
        this.inktypeid = inktypeid;
    }

    public void setInkfullname(String inkfullname) {
        this.inkfullname = inkfullname;
    }

    public String getOutktypeid() {
        return outktypeid == null ? "" : outktypeid;
    }

    public void setOutktypeid(String outktypeid) {
        this.outktypeid = outktypeid;
    }

    /**
     * Returned without a null default, unlike the matching outgoing warehouse id.
     */
    public String getOutkfullname() {
        return outkfullname;
    }

    public void setOutkfullname(String outkfullname) {
        this.outkfullname = outkfullname;
    }

    /**
     * Defaults the barter type to "0". The name held in bartertypename is returned raw by
     * getBartertypename.
     */
    public String getBartertype() {
        return StringUtils.isNullOrEmpty(bartertype) ? "0" : bartertype;
    }

    public void setBartertype(String bartertype) {
        this.bartertype = bartertype;
    }

    public String getBartertypename() {
        return bartertypename;
    }

    public void setBartertypename(String bartertypename) {
        this.bartertypename = bartertypename;
    }

    /**
     * Due date kept as text, with null mapped to "".
     */
    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    /**
     * The customer account id and name both map null to "".
     */
    public String getBctypeid() {
        return bctypeid == null ? "" : bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    public String getBcfullname() {
        return bcfullname == null ? "" : bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }

    public void setStypeid(String stypeid) {
        this.stypeid = stypeid;
    }

    public void setSfullname(String sfullname) {
        this.sfullname = sfullname;
    }

    /**
     * Returns "0" when StringUtils.isNullOrEmpty reports true. Otherwise it returns
     * DecimalUtils.totalToZeroWithStr applied to the stored text, so the formatting comes from
     * that helper, not from ComFunc as in the bill totals.
     */
    public String getPaidtotal() {
        return StringUtils.isNullOrEmpty(paidtotal) ? "0" : DecimalUtils.totalToZeroWithStr(paidtotal);
    }

    public void setPaidtotal(String paidtotal) {
        this.paidtotal = paidtotal;
    }

    /**
     * Same path as getPaidtotal: an absent value gives "0", and any other value goes through
     * DecimalUtils.totalToZeroWithStr.
     */
    public String getUnpaidtotal() {
        return StringUtils.isNullOrEmpty(unpaidtotal) ? "0" : DecimalUtils.totalToZeroWithStr(unpaidtotal);
    }

    public void setUnpaidtotal(String unpaidtotal) {
        this.unpaidtotal = unpaidtotal;
    }

    /**
     * The names for the other paid and unpaid types start as "" and map a later null back to "".
     */
    public String getPaidfullname() {
        return paidfullname == null ? "" : paidfullname;
    }

    public void setPaidfullname(String paidfullname) {
        this.paidfullname = paidfullname;
    }

    public String getUnpaidfullname() {
        return unpaidfullname == null ? "" : unpaidfullname;
    }

    public void setUnpaidfullname(String unpaidfullname) {
        this.unpaidfullname = unpaidfullname;
    }

    /**
     * From here through getShowmtype, the production and repair getters return their fields raw,
     * so any of them may return null.
     */
    public String getSubpartbillqty() {
        return subpartbillqty;
    }

    public void setSubpartbillqty(String subpartbillqty) {
        this.subpartbillqty = subpartbillqty;
    }

    public String getWorkingbillqty() {
        return workingbillqty;
    }

    public void setWorkingbillqty(String workingbillqty) {
        this.workingbillqty = workingbillqty;
    }

    public String getWstypeid() {
        return wstypeid;
    }

    public void setWstypeid(String wstypeid) {
        this.wstypeid = wstypeid;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String wsfullname) {
        this.wsfullname = wsfullname;
    }

    /**
     * Returns billtype raw. The separate ndxbilltype field, read by getNdxbilltype, defaults to ""
     * instead.
     */
    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getSubpartbilltotal() {
        return subpartbilltotal;
    }

    public void setSubpartbilltotal(String subpartbilltotal) {
        this.subpartbilltotal = subpartbilltotal;
    }

    public String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getPusercode() {
        return pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getPstandard() {
        return pstandard;
    }

    public void setPstandard(String pstandard) {
        this.pstandard = pstandard;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getPcomment() {
        return pcomment;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment;
    }

    /**
     * The image path is returned exactly as stored, with no null default.
     */
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    public String getWorkplannumber() {
        return workplannumber;
    }

    public void setWorkplannumber(String workplannumber) {
        this.workplannumber = workplannumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getDispatcherworknumber() {
        return dispatcherworknumber;
    }

    public void setDispatcherworknumber(String dispatcherworknumber) {
        this.dispatcherworknumber = dispatcherworknumber;
    }

    public String getTurnoutgxtypeid() {
        return turnoutgxtypeid;
    }

    public void setTurnoutgxtypeid(String turnoutgxtypeid) {
        this.turnoutgxtypeid = turnoutgxtypeid;
    }

    public String getTurnoutgxfullname() {
        return turnoutgxfullname;
    }

    public void setTurnoutgxfullname(String turnoutgxfullname) {
        this.turnoutgxfullname = turnoutgxfullname;
    }

    public String getWorkingprocess() {
        return workingprocess;
    }

    public void setWorkingprocess(String workingprocess) {
        this.workingprocess = workingprocess;
    }

    public String getGxtypeid() {
        return gxtypeid;
    }

    public void setGxtypeid(String gxtypeid) {
        this.gxtypeid = gxtypeid;
    }

    public String getGxfullname() {
        return gxfullname;
    }

    public void setGxfullname(String gxfullname) {
        this.gxfullname = gxfullname;
    }

    /**
     * Batch quantities are text and are returned unparsed, so callers convert and validate them.
     */
    public String getWorkingqty() {
        return workingqty;
    }

    public void setWorkingqty(String workingqty) {
        this.workingqty = workingqty;
    }

    public String getReceiptallqty() {
        return receiptallqty;
    }

    public void setReceiptallqty(String receiptallqty) {
        this.receiptallqty = receiptallqty;
    }

    public String getScrapallqty() {
        return scrapallqty;
    }

    public void setScrapallqty(String scrapallqty) {
        this.scrapallqty = scrapallqty;
    }

    public String getTurnoverqty() {
        return turnoverqty;
    }

    public void setTurnoverqty(String turnoverqty) {
        this.turnoverqty = turnoverqty;
    }

    public String getTurnoutotherqty() {
        return turnoutotherqty;
    }

    public void setTurnoutotherqty(String turnoutotherqty) {
        this.turnoutotherqty = turnoutotherqty;
    }

    public String getScrapqty() {
        return scrapqty;
    }

    public void setScrapqty(String scrapqty) {
        this.scrapqty = scrapqty;
    }

    public String getTurnetypeid() {
        return turnetypeid;
    }

    public void setTurnetypeid(String turnetypeid) {
        this.turnetypeid = turnetypeid;
    }

    public String getTurnefullname() {
        return turnefullname;
    }

    public void setTurnefullname(String turnefullname) {
        this.turnefullname = turnefullname;
    }

    public String getReceiptetypeid() {
        return receiptetypeid;
    }

    public void setReceiptetypeid(String receiptetypeid) {
        this.receiptetypeid = receiptetypeid;
    }

    public String getReceiptefullname() {
        return receiptefullname;
    }

    public void setReceiptefullname(String receiptefullname) {
        this.receiptefullname = receiptefullname;
    }

    public String getTurnoutallqty() {
        return turnoutallqty;
    }

    public void setTurnoutallqty(String turnoutallqty) {
        this.turnoutallqty = turnoutallqty;
    }

    /**
     * Holds the flag for treating goods as substandard as text. Its getter applies no default, so
     * null means unset.
     */
    public String getWorkplanback() {
        return workplanback;
    }

    public void setWorkplanback(String workplanback) {
        this.workplanback = workplanback;
    }

    public String getShowmtype() {
        return showmtype;
    }

    public void setShowmtype(String showmtype) {
        this.showmtype = showmtype;
    }

    /**
     * The owning type id and name both map null to "".
     */
    public String getMtypeid() {
        return mtypeid == null ? "" : mtypeid;
    }

    public void setMtypeid(String mtypeid) {
        this.mtypeid = mtypeid;
    }

    public String getMfullname() {
        return mfullname == null ? "" : mfullname;
    }

    public void setMfullname(String mfullname) {
        this.mfullname = mfullname;
    }

    public String getRepaymentdate() {
        return repaymentdate == null ? "" : repaymentdate;
    }

    public void setRepaymentdate(String repaymentdate) {
        this.repaymentdate = repaymentdate;
    }

    /**
     * Replaces only null with "0". A stored "" comes back as "", so "" and "0" are distinct
     * results.
     */
    public String getTotal() {
        return total == null ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The bank-related getters, for bank, owner, card number and branch, all map null to "".
     */
    public String getOpeningbank() {
        return openingbank == null ? "" : openingbank;
    }

    public void setOpeningbank(String openingbank) {
        this.openingbank = openingbank;
    }

    public String getOpeningowner() {
        return openingowner == null ? "" : openingowner;
    }

    public void setOpeningowner(String openingowner) {
        this.openingowner = openingowner;
    }

    public String getBankcardno() {
        return bankcardno == null ? "" : bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBranchbank() {
        return branchbank == null ? "" : branchbank;
    }

    public void setBranchbank(String branchbank) {
        this.branchbank = branchbank;
    }

    /**
     * Maps only null to "0", while getVchcode also maps whatever StringUtils.isNullOrEmpty flags.
     * So here a stored "" is returned as "".
     */
    public String getQuestbillvchcode() {
        return questbillvchcode == null ? "0" : questbillvchcode;
    }

    public void setQuestbillvchcode(String questbillvchcode) {
        this.questbillvchcode = questbillvchcode;
    }

    public String getQuestbilldate() {
        return questbilldate == null ? "" : questbilldate;
    }

    public void setQuestbilldate(String questbilldate) {
        this.questbilldate = questbilldate;
    }

    public String getQuestbillnumber() {
        return questbillnumber == null ? "" : questbillnumber;
    }

    public void setQuestbillnumber(String questbillnumber) {
        this.questbillnumber = questbillnumber;
    }

    public String getQuestreason() {
        return questreason == null ? "" : questreason;
    }

    public void setQuestreason(String questreason) {
        this.questreason = questreason;
    }

    public String getQuestperson() {
        return questperson == null ? "" : questperson;
    }

    public void setQuestperson(String questperson) {
        this.questperson = questperson;
    }

    /**
     * Like getTotal, only null is replaced with "0".
     */
    public String getQuesttotal() {
        return questtotal == null ? "0" : questtotal;
    }

    public void setQuesttotal(String questtotal) {
        this.questtotal = questtotal;
    }

    public String getLefttotal() {
        return lefttotal == null ? "0" : lefttotal;
    }

    public void setLefttotal(String lefttotal) {
        this.lefttotal = lefttotal;
    }

    /**
     * Returned raw with no "0" default, unlike the neighbouring questtotal and lefttotal getters.
     */
    public String getReturntotal() {
        return returntotal;
    }

    public void setReturntotal(String returntotal) {
        this.returntotal = returntotal;
    }

    /**
     * Mirrors getQuestbillvchcode: null becomes "0", and everything else, "" included, is returned
     * as stored.
     */
    public String getLoanbillvchcode() {
        return loanbillvchcode == null ? "0" : loanbillvchcode;
    }

    public void setLoanbillvchcode(String loanbillvchcode) {
        this.loanbillvchcode = loanbillvchcode;
    }

    public String getLoanbilldate() {
        return loanbilldate == null ? "" : loanbilldate;
    }

    public void setLoanbilldate(String loanbilldate) {
        this.loanbilldate = loanbilldate;
    }

    public String getLoanbillnumber() {
        return loanbillnumber == null ? "" : loanbillnumber;
    }

    public void setLoanbillnumber(String loanbillnumber) {
        this.loanbillnumber = loanbillnumber;
    }

    public String getLoanreason() {
        return loanreason == null ? "" : loanreason;
    }

    public void setLoanreason(String loanreason) {
        this.loanreason = loanreason;
    }

    public String getLoanperson() {
        return loanperson == null ? "" : loanperson;
    }

    public void setLoanperson(String loanperson) {
        this.loanperson = loanperson;
    }

    /**
     * The unsettled amount defaults to "0" only when null.
     */
    public String getUnusedtotal() {
        return unusedtotal == null ? "0" : unusedtotal;
    }

    public void setUnusedtotal(String unusedtotal) {
        this.unusedtotal = unusedtotal;
    }

    /**
     * The collection date and deadline start as "" and their getters guard against a later null.
     */
    public String getCheckbilldate() {
        return checkbilldate == null ? "" : checkbilldate;
    }

    public void setCheckbilldate(String checkbilldate) {
        this.checkbilldate = checkbilldate;
    }

    public String getDeadlinedate() {
        return deadlinedate == null ? "" : deadlinedate;
    }

    public void setDeadlinedate(String deadlinedate) {
        this.deadlinedate = deadlinedate;
    }

    /**
     * Contact getters for mobile, telephone, fax and email all map null to "".
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelphone() {
        return telphone == null ? "" : telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getFax() {
        return fax == null ? "" : fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The approval note code maps null to "".
     */
    public String getNotecode() {
        return notecode == null ? "" : notecode;
    }

    public void setNotecode(String notecode) {
        this.notecode = notecode;
    }


    /**
     * The receivable term defaults to "0" when StringUtils.isNullOrEmpty reports true, so callers
     * can always parse a number-like value.
     */
    public String getArlimit() {
        return StringUtils.isNullOrEmpty(arlimit) ? "0" : arlimit;
    }

    public void setArlimit(String arlimit) {
        this.arlimit = arlimit;
    }


    /**
     * The five ndxspare getters use StringUtils.isNullOrEmpty and return "" in that case. The
     * backing fields, declared further down, start as "".
     */
    public String getNdxspare1() {
        return StringUtils.isNullOrEmpty(ndxspare1) ? "" : ndxspare1;
    }

    public void setNdxspare1(String ndxspare1) {
        this.ndxspare1 = ndxspare1;
    }

    public String getNdxspare2() {
        return StringUtils.isNullOrEmpty(ndxspare2) ? "" : ndxspare2;
    }

    public void setNdxspare2(String ndxspare2) {
        this.ndxspare2 = ndxspare2;
    }

    public String getNdxspare3() {
        return StringUtils.isNullOrEmpty(ndxspare3) ? "" : ndxspare3;
    }

    public void setNdxspare3(String ndxspare3) {
        this.ndxspare3 = ndxspare3;
    }

    public String getNdxspare4() {
        return StringUtils.isNullOrEmpty(ndxspare4) ? "" : ndxspare4;
    }

    public void setNdxspare4(String ndxspare4) {
        this.ndxspare4 = ndxspare4;
    }

    public String getNdxspare5() {
        return StringUtils.isNullOrEmpty(ndxspare5) ? "" : ndxspare5;
    }

    public void setNdxspare5(String ndxspare5) {
        this.ndxspare5 = ndxspare5;
    }

    /**
     * Uses StringUtils.isNullOrEmpty instead of a plain null test, so the linked receivable id is
     * normalised to "" whenever that helper reports it empty.
     */
    public String getAtypeid() {
        return StringUtils.isNullOrEmpty(atypeid) ? "" : atypeid;

    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }

    public String getAfullname() {
        return StringUtils.isNullOrEmpty(afullname) ? "" : afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    /**
     * The deposit defaults to "0" only for null. A stored "" is passed through.
     */
    public String getDeposit() {
        return deposit == null ? "0" : deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * These five fields are declared after the methods that read them and start as "", so their
     * getters return "" until a value is stored.
     */
    public String ndxspare1 = "";
    public String ndxspare2 = "";
    public String ndxspare3 = "";
    public String ndxspare4 = "";
    public String ndxspare5 = "";

    /**
     * Returns "" whenever StringUtils.isNullOrEmpty reports true. The backing field, declared just
     * below, starts as "".
     */
    public String getChoosebillinfo() {
        return StringUtils.isNullOrEmpty(choosebillinfo) ? "" : choosebillinfo;
    }

    public void setChoosebillinfo(String choosebillinfo) {
        this.choosebillinfo = choosebillinfo;
    }

    /**
     * 可配置信息
     */
    public String choosebillinfo = "";

    /**
     * Follows the same rule as getChoosebillinfo. The backing field below starts as "".
     */
    public String getShareweb() {
        return StringUtils.isNullOrEmpty(shareweb) ? "" : shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }

    //生产开工单共享web地址
    public String shareweb = "";

    /**
     * Defaults to "" and is independent of the billtype field, which has no default.
     */
    public String getNdxbilltype() {
        return StringUtils.isNullOrEmpty(ndxbilltype) ? "" : ndxbilltype;
    }

    public void setNdxbilltype(String ndxbilltype) {
        this.ndxbilltype = ndxbilltype;
    }

    public String getNdxbilltypename() {
        return StringUtils.isNullOrEmpty(ndxbilltypename) ? "" : ndxbilltypename;
    }

    public void setNdxbilltypename(String ndxbilltypename) {
        this.ndxbilltypename = ndxbilltypename;
    }

    /**
     * These two fields are initialised to "" and read through getNdxbilltype and
     * getNdxbilltypename.
     */
    public String ndxbilltype = "";
    public String ndxbilltypename = "";

}
