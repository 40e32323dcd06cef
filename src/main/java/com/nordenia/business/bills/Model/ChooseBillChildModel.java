/*
 * One child line under a chosen bill, with public fields for a checked flag, quantities, product
 * data and serial numbers; quantities are held as strings. sns starts as an empty list, and
 * isSNLoaded records whether it has been filled. The getters turn a null propname1, propname2,
 * comboid or dlycomboid into "", because the public fields can be set to null despite their ""
 * defaults.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillSNModel;

import java.util.ArrayList;

public class ChooseBillChildModel {
//单据子项

    //是否选中
    public boolean checked = false;
    public String dlyorder;
    public String deliverqty;
    //pusercode 货号
    public String pusercode;
    //商品名称
    public String pfullname;
    public String linesummary;

    public String hasserialno;
    //已下单数量
    public String orderqty;
    //未下单数量
    public String undeliverqty;
    public String recordcount;

    public boolean loadmore;

    //是否是赠品   0 不是赠品 1 是赠品
    public String gift = "0";

    //属性1名称
    public String propname1 = "";
    //属性2名称
    public String propname2 = "";
    //商品id
    public String ptypeid = "";
    //库房
    public String ktypeid = "";
    //sn码
    public ArrayList<ChooseBillSNModel> sns = new ArrayList<>();
    //是否已获得SN
    public boolean isSNLoaded = false;
    //产品组合明细 订单单据
    public String comboid = "";
    //销售单商品组合id
    public String dlycomboid = "";

    /**
     * Guards against null put straight into the public field; an empty string is returned as is.
     */
    public String getPropname1() {
        return propname1==null?"":propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1;
    }

    public String getPropname2() {
        return propname2==null?"":propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2;
    }

    public String getComboid() {
        return comboid==null?"":comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    public String getDlycomboid() {
        return dlycomboid==null?"":dlycomboid;
    }

    public void setDlycomboid(String dlycomboid) {
        this.dlycomboid = dlycomboid;
    }
}
