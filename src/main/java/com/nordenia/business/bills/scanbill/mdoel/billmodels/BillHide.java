/*
 * String keys looked up in a hide list through RowViewFactory.findHide, which compares them with
 * equals against each entry's key.
 */
package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import java.io.Serializable;

/**
 * Description 单据隐藏字段可能对应的值
 */
public class BillHide implements Serializable {

    /**
     * notifyAllAttachSn attaches serials only when this key's value is neither empty nor "0".
     */
    public static final String SNRELATIONDLYORDER = "snrelationdlyorder";

    public static final String DLYORDER = "dlyorder";

    public static final String BWTYPE = "bwtype";

    public static final String CUSTOM1 = "custom1";

    public static final String CUSTOM2 = "custom2";

    public static final String CUSTOM3 = "custom3";

    public static final String CUSTOM4 = "custom4";

    public static final String SOURCEVCHTYPE = "sourcevchtype";

    public static final String SOURCEVCHCODE = "sourcevchcode";

    public static final String WORKPROCESSTYPE = "workprocesstype";

    public static final String TYPEID = "_typeid";

}
