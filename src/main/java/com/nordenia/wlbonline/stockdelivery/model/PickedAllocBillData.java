/*
 * Holds one picked allocation line: task and voucher identifiers, product, warehouse, slot, batch,
 * production date, four custom fields, quantities and serial numbers. The copying constructor
 * fills only the identifier and location fields from a PickingGoodsDetailBillData. It leaves qty1,
 * pickedQty and both auxiliary quantities at 0 and the serial list empty, so callers set those
 * afterwards. String getters never return null: taskid, id, rowno, vchcode and dlyorder fall back
 * to "0", the other strings to "".
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能: 拣配单
 */

public class PickedAllocBillData implements Serializable {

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
    private double qty1;

    //已拣配的数量
    private double pickedQty;

    //辅助数量1
    private double qtyfz1;

    //辅助数量2
    private double qtyfz2;

    //SN序列号
    private ArrayList<String> snlist = new ArrayList<>();



    /**
     * 以订单(PickingGoodsDetailBillData)为数据源，构造一个拣配货位(PickedAllocBillData)对象
     */
    public PickedAllocBillData(PickingGoodsDetailBillData order) {
        // A null order leaves every field at its default, giving the same object as the no-arg
        // constructor; the source's qty and snList are not copied in either case.
        if (order != null) {
            // Each source getter already turns null into "0" or "", so the fields here end up
            // non-null even when the source field was unset; for example, an order with a null
            // vchcode gives this.vchcode = "0".
            setTaskid(order.getTaskid());
            setId(order.getId());
            setRowno(order.getRowno());
            setVchtype(order.getVchtype());
            setVchcode(order.getVchcode());
            setDlyorder(order.getDlyorder());
            setPtypeid(order.getPtypeid());
            setKtypeid(order.getKtypeid());
            setPosition(order.getPosition());
            setBlockno(order.getBlockno());
            setProdate(order.getProdate());
            setUserdefined01(order.getUserdefined01());
            setUserdefined02(order.getUserdefined02());
            setCustom3(order.getCustom3());
            setCustom4(order.getCustom4());
        }
    }

    /**
     * Leaves all strings null (the getters report them as "0" or ""), all quantities at 0 and
     * snlist as an empty list.
     */
    public PickedAllocBillData() {}

    public String getTaskid() {
        // Returns "0" instead of null so callers can compare or send the value without a null
        // check; id, rowno, vchcode and dlyorder follow the same "0" rule.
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
        // Unlike vchcode, an unset vchtype comes back as "" rather than "0", so a test for a
        // missing voucher type must check the empty string.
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
     * Never set by the copying constructor, so it reads 0 until setQty1 is called.
     */
    public double getQty1() {
        return qty1;
    }

    public void setQty1(double qty1) {
        this.qty1 = qty1;
    }

    /**
     * Stored independently of qty1; this class keeps no relation between the picked amount and the
     * default quantity, so any bound is the caller's to enforce.
     */
    public double getPickedQty() {
        return pickedQty;
    }

    public void setPickedQty(double pickedQty) {
        this.pickedQty = pickedQty;
    }

    public double getQtyfz1() {
        return qtyfz1;
    }

    public void setQtyfz1(double qtyfz1) {
        this.qtyfz1 = qtyfz1;
    }

    public double getQtyfz2() {
        return qtyfz2;
    }

    public void setQtyfz2(double qtyfz2) {
        this.qtyfz2 = qtyfz2;
    }

    /**
     * Returns the stored list itself, so additions change this object. Only after setSnlist(null)
     * does it return a fresh empty list on each call, and additions to that list are not kept.
     */
    public ArrayList<String> getSnlist() {
        return snlist == null ? new ArrayList<String>() : snlist;
    }

    /**
     * Accepts null; after that, getSnlist hands out a new, detached empty list on every call.
     */
    public void setSnlist(ArrayList<String> snlist) {
        this.snlist = snlist;
    }
}
