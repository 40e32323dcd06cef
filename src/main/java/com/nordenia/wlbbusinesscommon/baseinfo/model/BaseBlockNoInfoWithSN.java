/*
 * Carries one stock lot row on top of BaseInfoModel: lot dates, lot number, warehouse id, name and
 * position, stock quantity, a serial number, whether that serial is bound to another bill, the
 * entered quantity, a row position and a page index. Some getters substitute defaults for null and
 * others return null as is, so callers must know which ones do.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

/**
 * 仓库批号信息（包含仓库）
 */
public class BaseBlockNoInfoWithSN extends BaseInfoModel {
    // 生产日期
    private String productdate;
    // 失效日期
    private String expiredate;
    /**
     * 入库日期
     */
    private String arrivedate;
    /**
     * 批号
     */
    private String blockno;
    /**
     * 仓库标识
     */
    private String ktypeid;
    /**
     * 仓库名称
     */
    private String kfullname;
    /**
     * ktitlename 仓库仓位
     */
    private String ktitlename;
    /**
     * 库存数量
     */
    private String qty;

    /**
     * Held as an int, so it reads 0 until setLine is called.
     */
    private int line;
    /**
     * SN号
     */
    private String sn;

    // 上页索引
    private int pageIndex;
    /**
     * 是否绑定其他单据 "" 没有绑定单据
     */
    private String snrelationdlyorder;
    // 录入数量
    private String inputqty;

    /**
     * Also an int, defaulting to 0 until setPageIndex is called.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getKtypeid() {
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public String getProductdate() {
        // Null becomes an empty string, so the date can be shown or compared without a null check;
        // the expiry getter does the same, but the arrival date getter does not.
        return productdate == null ? "" : productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getExpiredate() {
        return expiredate == null ? "" : expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getBlockno() {
        return blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getArrivedate() {
        return arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getKfullname() {
        return kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getKtitlename() {
        return ktitlename;
    }

    public void setKtitlename(String ktitlename) {
        this.ktitlename = ktitlename;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSnrelationdlyorder() {
        // Per the field note, an empty string means no other bill is bound; a value that was never
        // set comes back as null, not as "".
        return snrelationdlyorder;
    }

    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = snrelationdlyorder;
    }

    public String getInputqty() {
        // Null reads back as "0" so the entered quantity can be parsed as a number directly; an
        // empty string is returned unchanged, unlike getDlyorder in BaseAtypeInfo.
        return inputqty == null ? "0" : inputqty;
    }

    public void setInputqty(String inputqty) {
        this.inputqty = inputqty;
    }
}
