/*
 * Holds one shared instance that callers use to hand data between screens: raw bill JSON, in and
 * out detail lists, serial-number lists and a bill type. A caller sets a field on one side and
 * reads it on the other through getInstance. Values stay until they are replaced, so callers of
 * setData are expected to clear earlier data first. The lists are raw ArrayLists, so callers alone
 * fix the element types.
 */
package com.nordenia.wlbbusinesscommon.bills;

import java.util.ArrayList;

/**
 * 传递复杂的数据
 */
public class BillViewDataHolder {
    /**
     * Created eagerly when the class loads; every getInstance call returns this same object.
     */
    private static final BillViewDataHolder holder = new BillViewDataHolder();

    /**
     * 单据原始数据，销售数据的保存点提交，销售主页的草稿，订单，创建配货单使用，传递json
     */
    private String data;

    /**
     * 商品列表页的传递数据
     */
    private ArrayList indetails;
    private ArrayList outdetails;

    //静态工厂方法
    public static BillViewDataHolder getInstance() {
        return holder;
    }

    /**
     * Creates and stores an empty list on the first read. This getter and the ones for outdetails,
     * inSns, outSns and billDetails therefore never return null, while billsSns and tempBillSns
     * have no such default and return null until set.
     */
    public ArrayList getIndetails() {
        if (indetails == null) {
            indetails = new ArrayList();
        }
        return indetails;
    }

    /**
     * Stores the caller's list reference, so later changes made through either side are seen by
     * both.
     */
    public void setIndetails(ArrayList indetails) {
        this.indetails = indetails;
    }

    public ArrayList getOutdetails() {
        if (outdetails == null) {
            outdetails = new ArrayList();
        }
        return outdetails;
    }

    public void setOutdetails(ArrayList outdetails) {
        this.outdetails = outdetails;
    }

    public ArrayList getInSns() {
        if (inSns == null) {
            inSns = new ArrayList();
        }
        return inSns;
    }

    public void setInSns(ArrayList inSns) {
        this.inSns = inSns;
    }

    /**
     * 商品列表页的传递数据
     */
    private ArrayList inSns;
    private ArrayList outSns;

    public ArrayList getOutSns() {
        if (outSns == null) {
            outSns = new ArrayList();
        }
        return outSns;
    }

    public void setOutSns(ArrayList outSns) {
        this.outSns = outSns;
    }

    private String billtype;

    /**
     * 单据商品列表操作数据
     * <p>
     * 只能在一个方法里面使用，使用之后要清空
     */
    private ArrayList billDetails;

    public ArrayList getBillDetails() {
        if (billDetails == null) {
            billDetails = new ArrayList();
        }
        return billDetails;
    }

    public void setBillDetails(ArrayList billDetails) {
        this.billDetails = billDetails;
    }

    /**
     * 商品主表序列号列表操作
     */
    private ArrayList billsSns;

    public ArrayList getBillsSns() {
        return billsSns;
    }

    public void setBillsSns(ArrayList billsSns) {
        this.billsSns = billsSns;
    }

    private ArrayList tempBillSns;

    public ArrayList getTempBillSns() {
        return tempBillSns;
    }

    public void setTempBillSns(ArrayList tempBillSns) {
        this.tempBillSns = tempBillSns;
    }

    /**
     * 利用这个传递数据，要先将之前的数据清空
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }


}
