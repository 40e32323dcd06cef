/*
 * Defines the key strings used to look up hidden detail entries, such as the serial delivery-order
 * key that notifyAllAttachSn passes to findHide.
 */
package com.nordenia.wlbonline.scanner.model;

import java.io.Serializable;

public class ScanBillHide implements Serializable {
    /**
     * The constants are compared with equals against each hidden entry's key, so they must match
     * the stored keys exactly, including the leading underscore in _typeid.
     */
    public static final String ROWNO = "rowno";

    public static final String CUSTOM1 = "custom1";

    /*[源单中的id]
    类型：val
            */
    public static final String CUSTOM2 = "custom2";
    public static final String CUSTOM3 = "custom3";
    public static final String CUSTOM4 = "custom4";
    /*
        [源单中id]
    类型：val
      */
    public static final String TYPEID = "_typeid";
    /*
        [工序流转类型]
    类型：val
      */
    public static final String WORKPROCESSTYPE = "workprocesstype";
    /*
        [表单明细源单类型/编号]
    类型：val
      */
    public static final String SOURCEVCHTYPE = "sourcevchtype";
    public static final String SOURCEVCHCODE = "sourcevchcode";
    /*
    [记录序列号关联的发货网店订单编号]
    类型：val
  */
    public static final String SNRELATIONDLYORDER = "snrelationdlyorder";
    public static final String DLYORDER = "dlyorder";
    /*
            [是否为买就送的单据]
        类型：val

          */
    public static final String BWTYPE = "bwtype";


}
