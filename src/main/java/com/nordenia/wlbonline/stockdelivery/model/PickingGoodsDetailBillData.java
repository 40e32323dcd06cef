/*
 * Holds one ordered detail line for picking: identifiers, product, warehouse, slot, batch,
 * production date, four custom fields, the ordered quantity and its serial records.
 * PickedAllocBillData's constructor reads the identifier and location getters from here, so the
 * null defaults in this class carry over into the allocation line. String getters return "0" for
 * taskid, id, rowno, vchcode and dlyorder when unset, and "" for the others.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能: 订货单
 */

public class PickingGoodsDetailBillData implements Serializable {

    // 任务ID
    private String taskid;

    private String id;

    //明细表行号，默认为0
    private String rowno;

    private String vchtype;

    private String vchcode;

    private String dlyorder;

    //商品编号
    private String ptypeid;

    //仓库编号
    private String ktypeid;

    //货位
    private String position;

    //批号
    private String blockno;

    //生产日期
    private String prodate;

    //自定义字段 1
    private String userdefined01;

    //自定义字段 2
    private String userdefined02;

    //自定义字段 3
    private String custom3;

    //自定义字段 4
    private String custom4;

    //默认数量
    private double qty;


    // 序列号信息
    private ArrayList<BillPositionAllotSNModel> snList;

    public String getTaskid() {
        // The "0" default matches PickedAllocBillData's, so an unset taskid arrives there as "0",
        // not null, after copying.
        return taskid == null ? "0" : taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getId() {
        return id == null ? "0" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRowno() {
        return rowno == null ? "0" : rowno;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public String getVchtype() {
        // Defaults to "" rather than "0"; the allocation line copies whatever this returns, so
        // changing this default changes what it stores.
        return vchtype == null ? "" : vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getVchcode() {
        return vchcode == null ? "0" : vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getDlyorder() {
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getPtypeid() {
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBlockno() {
        return blockno == null ? "" : blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getProdate() {
        return prodate == null ? "" : prodate;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }

    public String getUserdefined01() {
        return userdefined01 == null ? "" : userdefined01;
    }

    public void setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
    }

    public String getUserdefined02() {
        return userdefined02 == null ? "" : userdefined02;
    }

    public void setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
    }

    public String getCustom3() {
        return custom3 == null ? "" : custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getCustom4() {
        return custom4 == null ? "" : custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    /**
     * The ordered amount; PickedAllocBillData's constructor does not copy it, so the allocation
     * line's qty1 starts at 0.
     */
    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Returns the stored list directly, so edits made through it persist. When none has been
     * stored, each call builds a new empty list and additions are lost, so store a list with
     * setSnList first.
     */
    public ArrayList<BillPositionAllotSNModel> getSnList() {
        return snList == null ? new ArrayList<BillPositionAllotSNModel>() : snList;
    }

    public void setSnList(ArrayList<BillPositionAllotSNModel> snList) {
        this.snList = snList;
    }
}
