/*
 * Carries one report submission as strings. The class comment divides them into product values and
 * values taken from a transfer bill. Apart from get_type, each getter returns an empty string for
 * a null field, and every setter stores its argument as given. Unlike the bill and list models in
 * this package, the class does not implement Serializable.
 */
package com.nordenia.wlbgmpad.report.pH;

public class ProcessSingleSubmitModel{
    //汇报次数

    private String again;

    //汇报工序

    private String gxtype;

    //日期

    private String date;

    //收方仓库
    private String rgxtypeid;

    //调出仓库
    private String sgxtypeid;

    //调入仓库
    private String retypeid;

    //调出仓库
    private String setypeid;

    //交接数量 金蝶是可领数量
    private String handoverqty;

    //交接辅助数量 金蝶是可领辅助数量
    private String handoverqtyother;

    /**
     * Kept as an unparsed string, like every field here.
     */
    private String ptypeid;

    //规格型号描述
    private String summary;


    /*以上为一体产品参数，以下为库房调拨单参数*/

    //调拨单子类型
    private String sourcevchtype;
    //来源单号
    private String sourcevchcode;
    //来源单据流水号
    private String sourcedlyorder;
    //工序顺序
    private String processorder;
    //本工序的几工序
    private String processorderstr;

    //报废数量
    private String scrapqty;
    //是否选择了后续工序
    private String isstrict;
    //是否为最后一道工序
    private String islastprocess;

    /**
     * An unset or null summary reads back as an empty string.
     */
    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * An empty string means no value was set; there is no numeric default.
     */
    public String getAgain() {
        return again == null ? "" : again;
    }

    public void setAgain(String again) {
        this.again = again;
    }

    public String getGxtype() {
        return gxtype == null ? "" : gxtype;
    }

    public void setGxtype(String gxtype) {
        this.gxtype = gxtype;
    }

    public String getPtypeid() {
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    /**
     * The date is stored as plain text with no format applied or checked here, so the text must
     * already have whatever format its reader expects.
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRgxtypeid() {
        return rgxtypeid == null ? "" : rgxtypeid;
    }

    public void setRgxtypeid(String rgxtypeid) {
        this.rgxtypeid = rgxtypeid;
    }

    public String getSgxtypeid() {
        return sgxtypeid == null ? "" : sgxtypeid;
    }

    public void setSgxtypeid(String sgxtypeid) {
        this.sgxtypeid = sgxtypeid;
    }

    public String getRetypeid() {
        return retypeid == null ? "" : retypeid;
    }

    public void setRetypeid(String retypeid) {
        this.retypeid = retypeid;
    }

    public String getSetypeid() {
        return setypeid == null ? "" : setypeid;
    }

    public void setSetypeid(String setypeid) {
        this.setypeid = setypeid;
    }

    /**
     * The quantities stay as text; an empty string from these getters means unset, not zero.
     */
    public String getHandoverqty() {
        return handoverqty == null ? "" : handoverqty;
    }

    public void setHandoverqty(String handoverqty) {
        this.handoverqty = handoverqty;
    }

    public String getHandoverqtyother() {
        return handoverqtyother == null ? "" : handoverqtyother;
    }

    public void setHandoverqtyother(String handoverqtyother) {
        this.handoverqtyother = handoverqtyother;
    }

    /**
     * Null reads back as an empty string, like the quantities above.
     */
    public String getScrapqty() {
        return scrapqty == null ? "" : scrapqty;
    }

    public void setScrapqty(String scrapqty) {
        this.scrapqty = scrapqty;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String getSourcevchtype() {
        return sourcevchtype == null ? "" : sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcevchcode() {
        return sourcevchcode == null ? "" : sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcedlyorder() {
        return sourcedlyorder == null ? "" : sourcedlyorder;
    }

    public void setSourcedlyorder(String sourcedlyorder) {
        this.sourcedlyorder = sourcedlyorder;
    }

    public String getProcessorder() {
        return processorder == null ? "" : processorder;
    }

    public void setProcessorder(String processorder) {
        this.processorder = processorder;
    }

    public String getProcessorderstr() {
        return processorderstr == null ? "" : processorderstr;
    }

    public void setProcessorderstr(String processorderstr) {
        this.processorderstr = processorderstr;
    }

    public String getIsstrict() {
        // Unlike the bill model's getIsstrict, which falls back to "true", a null here reads as an
        // empty string.
        return isstrict == null ? "" : isstrict;
    }

    public void setIsstrict(String isstrict) {
        this.isstrict = isstrict;
    }

    /**
     * Null reads as an empty string here, while the list row's islastgx getter falls back to "0".
     */
    public String getIslastprocess() {
        return islastprocess == null ? "" : islastprocess;
    }

    public void setIslastprocess(String islastprocess) {
        this.islastprocess = islastprocess;
    }

    public String get_type() {
        return "nomal";
    }

    private String _type;

}
