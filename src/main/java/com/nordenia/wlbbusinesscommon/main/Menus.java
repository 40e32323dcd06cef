/*
 * Holds string menu ids as interface constants, running from 1601 to 1610 plus 1614; the members
 * are implicitly public static final and the interface declares no methods.
 */
package com.nordenia.wlbbusinesscommon.main;

public interface Menus {
    String TODO_TASK = "1601";//待办任务
    String WORK_GUIDE = "1602";
    String GET_MATERIAL_T = "1603";
    String GX_HANDOVER_CARD = "1604";//工序交接卡
    String COMPLET_WORK = "1605";//完工
    String SN_TRACE = "1606";//SN追溯
    String PRODUCE_SEARCH = "1607";//生产查询
    String SHOP_CHANGE = "1608";
    String GET_MATERIAL_P = "1609";
    String GX_HANDOVER = "1610";//工序交接
    String SN_TRACE_FOR_CHECK = "1614";
}
