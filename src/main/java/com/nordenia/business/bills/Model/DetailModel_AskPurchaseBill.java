/*
 * Extends DetailModel_Purchase with one public demanddate string, whose getter returns "" in place
 * of null.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 采购询价单详情数据
 */

public class DetailModel_AskPurchaseBill extends DetailModel_Purchase implements Serializable {
    public String demanddate = ""; //交货日期

    public String getDemanddate() {
        return demanddate==null?"":demanddate;
    }
}
