package com.zalderex.unit;

/**
 * Intent name constants for opening bills, sales orders and stock; each value equals its
 * constant's name, so it can be matched against intent strings.
 */
public class UnitIntent {

    /**
     * 打开单据
     */
    public final static String OPEN_BILL = "OPEN_BILL";
    /**
     * 选择库存
     */
    public final static String OPEN_PTYPE_STOCK = "OPEN_PTYPE_STOCK";
    /**
     * 打开销售订单
     */
    public final static String OPEN_SALEORDERBILL = "OPEN_SALEORDERBILL";

    public final static String INTENT_SELECT_STOCK = "INTENT_SELECT_STOCK";

    public final static String INTENT_SELECT_RECORD = "INTENT_SELECT_RECORD";

    public final static String OPEN_SALEBILL = "OPEN_SALEBILL";

}
