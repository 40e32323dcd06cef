/*
 * Holds one work-process handover bill on top of NdxModel_Bill. It records the product being
 * processed, the task, work-plan and dispatch numbers it belongs to, the process step taken from
 * the work plan, and the quantities and destinations for what leaves this step. Each field is a
 * public string with a plain getter and setter that store and return the value unchanged, with no
 * defaults, parsing or cross-field checks. Unset fields therefore read back as null, and the code
 * that fills the object must keep the per-bill quantities consistent with their running totals.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

public class NdxModel_WorkProcessHandoverBill extends NdxModel_Bill {

    /**
     * 商品id
     */
    public String ptypeid;
    /**
     * 商品名称
     */
    public String pfullname;
    /**
     * 商品编码
     */
    public String pusercode;
    /**
     * 商品规格
     */
    public String pstandard;
    /**
     * 商品型号
     */
    public String ptype;
    /**
     * 商品描述
     */
    public String pcomment;
    /**
     * 商品图片地址
     */
    public String imgurl;
    /**
     * 任务单号
     */
    public String tasknumber;
    /**
     * 工单计划单下
     */
    public String workplannumber;
    /**
     * 派工单下
     */
    public String dispatcherworknumber;
    /***** 工单计划获得的工序信息 *****/
    /**
     * 工序id
     */
    public String gxtypeid;
    /**
     * 工序名称
     */
    public String gxfullname;
    /**
     * 派工数量
     */
    public String workingqty;
    /**
     * 接收数量合计值
     */
    public String receiptallqty;
    /**
     * 废品数量合计值
     */
    public String scrapallqty;
    /**
     * 本单移出继续加工数量
     */
    public String turnoverqty;
    /**
     * 本单移出其他工序加工数量
     */
    public String turnoutotherqty;
    /**
     * 本单报废数量
     */
    public String scrapqty;
    /**
     * 本单移出成品仓库数量、半成品
     */
    public String turnetypeid;
    /**
     * 本单移出成品仓库
     */
    public String turnefullname;
    /**
     * 本单接收成品仓id
     */
    public String receiptetypeid;
    /**
     * 本单接收成品仓
     */
    public String receiptefullname;
    /**
     * 本单移出继续加工数量合计值
     */
    public String turnoutallqty;
    /**
     * 是否安排返工
     */
    public String workplanback;
    /**
     * 本单移出其他工序加工id
     */
    public String turnoutgxtypeid;
    /**
     * 本单移出其他工序加工
     */
    public String turnoutgxfullname;
    /**
     * 工序加工进度记录
     */
    public String workingprocess;

    /**
     * Identifies the product; the name, code, standard, type, comment and image fields that follow
     * are descriptive copies this class never reloads from the id, so they stay as set even if the
     * id changes.
     */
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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * The task, work-plan and dispatch numbers are independent strings; setting one does not clear
     * or update the others.
     */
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

    public String getDispatcherworknumber() {
        return dispatcherworknumber;
    }

    public void setDispatcherworknumber(String dispatcherworknumber) {
        this.dispatcherworknumber = dispatcherworknumber;
    }

    /**
     * Target process for quantity moved to another step; it is meant to go with turnoutotherqty,
     * but nothing here requires both to be set together.
     */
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

    /**
     * The progress record is kept as a single opaque string; any structure inside it is handled by
     * callers.
     */
    public String getWorkingprocess() {
        return workingprocess;
    }

    public void setWorkingprocess(String workingprocess) {
        this.workingprocess = workingprocess;
    }

    /**
     * The process id and name are set separately, so changing gxtypeid alone leaves gxfullname
     * describing the old step.
     */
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

    public String getWorkingqty() {
        return workingqty;
    }

    public void setWorkingqty(String workingqty) {
        this.workingqty = workingqty;
    }

    /**
     * Running totals such as receiptallqty and scrapallqty are stored, not computed from the
     * per-bill quantities, so updating scrapqty does not change scrapallqty.
     */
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

    /**
     * turnetypeid/turnefullname and receiptetypeid/receiptefullname form two id-and-name pairs for
     * the outgoing and receiving stores; each half of a pair is set on its own.
     */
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
     * The rework flag is stored as a string with no default, so an unset bill returns null rather
     * than a negative value.
     */
    public String getWorkplanback() {
        return workplanback;
    }

    public void setWorkplanback(String workplanback) {
        this.workplanback = workplanback;
    }
}
