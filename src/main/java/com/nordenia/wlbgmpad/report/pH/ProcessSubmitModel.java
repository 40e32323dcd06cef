/*
 * Holds one submission line with an int position used for ordering. compareTo sorts by position in
 * ascending order, so Collections.sort on a list of these puts the lines in position order. Unlike
 * the other models in this package, its getters return the fields as they are, so an unset field
 * reads as null.
 */
package com.nordenia.wlbgmpad.report.pH;

public class ProcessSubmitModel implements Comparable<ProcessSubmitModel> {

    /**
     * Position is the only field compareTo reads, so two lines with the same position compare as
     * equal whatever their other values.
     */
    private int position;
    /**
     * The line number is a free string kept separately from position and plays no part in
     * ordering.
     */
    private String lineNumber;
    //工序顺序
    private String processorder;
    //本工序的几工序
    private String processorderstr;
    //汇报工序
    private String gxtype;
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
    //产品id
    private String ptypeid;
    //调拨单子类型
    private String sourcevchtype;
    //来源单号
    private String sourcevchcode;
    //来源单据流水号
    private String sourcedlyorder;
    //报废数量
    private String scrapqty;
    //是否为最后一道工序
    private String islastprocess;

    /**
     * Returns null when the field was never set, so callers must check for null before using the
     * result.
     */
    public String getIslastprocess() {
        return islastprocess;
    }

    public void setIslastprocess(String islastprocess) {
        this.islastprocess = islastprocess;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getSourcevchtype() {
        return sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcevchcode() {
        return sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcedlyorder() {
        return sourcedlyorder;
    }

    public void setSourcedlyorder(String sourcedlyorder) {
        this.sourcedlyorder = sourcedlyorder;
    }

    public String getProcessorder() {
        return processorder;
    }

    public void setProcessorder(String processorder) {
        this.processorder = processorder;
    }

    public String getProcessorderstr() {
        return processorderstr;
    }

    public void setProcessorderstr(String processorderstr) {
        this.processorderstr = processorderstr;
    }

    public String getGxtype() {
        return gxtype;
    }

    public void setGxtype(String gxtype) {
        this.gxtype = gxtype;
    }

    public String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getRgxtypeid() {
        return rgxtypeid;
    }

    public void setRgxtypeid(String rgxtypeid) {
        this.rgxtypeid = rgxtypeid;
    }

    public String getSgxtypeid() {
        return sgxtypeid;
    }

    public void setSgxtypeid(String sgxtypeid) {
        this.sgxtypeid = sgxtypeid;
    }

    public String getRetypeid() {
        return retypeid;
    }

    public void setRetypeid(String retypeid) {
        this.retypeid = retypeid;
    }

    public String getSetypeid() {
        return setypeid;
    }

    public void setSetypeid(String setypeid) {
        this.setypeid = setypeid;
    }

    /**
     * The quantities are text, and an unset one is null rather than empty, unlike in
     * ProcessSingleSubmitModel.
     */
    public String getHandoverqty() {
        return handoverqty;
    }

    public void setHandoverqty(String handoverqty) {
        this.handoverqty = handoverqty;
    }

    public String getHandoverqtyother() {
        return handoverqtyother;
    }

    public void setHandoverqtyother(String handoverqtyother) {
        this.handoverqtyother = handoverqtyother;
    }

    public String getScrapqty() {
        return scrapqty;
    }

    public void setScrapqty(String scrapqty) {
        this.scrapqty = scrapqty;
    }

    @Override
    public int compareTo(ProcessSubmitModel processSubmitModel) {
        // Compares the two positions directly instead of subtracting them, so extreme values
        // cannot overflow. For example, 2 against 5 gives -1, 5 against 5 gives 0, and 7 against 5
        // gives 1.
        return this.position < processSubmitModel.position ? -1 : (this.position == processSubmitModel.position ? 0 : 1);
    }
}
