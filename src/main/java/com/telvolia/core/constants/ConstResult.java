/*
 * Holds integer codes, a few short string codes and one numeric cap for the rest of the program to
 * share. Every field is static final and set from a literal, so each is a compile-time constant
 * that Java copies into the classes that read it, and changing a value means recompiling those
 * readers. Values are not unique across the class, so a value only tells which constant matched
 * where the compared constants differ.
 */
package com.telvolia.core.constants;

public class ConstResult {
    /**
     * The ACTIVE_CUSTOMERS_RES_ constants run from 2 to 14 with no gap, each spelled-out word
     * matching its value, so _THIRD is 3 and _FOURTEEN is 14; none holds 1.
     */
    public static final int ACTIVE_CUSTOMERS_RES_EIGHT = 8;
    public static final int ACTIVE_CUSTOMERS_RES_ELEVEN = 11;
    public static final int ACTIVE_CUSTOMERS_RES_FIVE = 5;
    public static final int ACTIVE_CUSTOMERS_RES_FOUR = 4;
    public static final int ACTIVE_CUSTOMERS_RES_FOURTEEN = 14;
    public static final int ACTIVE_CUSTOMERS_RES_NINE = 9;
    public static final int ACTIVE_CUSTOMERS_RES_SEVEN = 7;
    public static final int ACTIVE_CUSTOMERS_RES_SIX = 6;
    public static final int ACTIVE_CUSTOMERS_RES_TEN = 10;
    public static final int ACTIVE_CUSTOMERS_RES_THIRD = 3;
    public static final int ACTIVE_CUSTOMERS_RES_THIRTEEN = 13;
    public static final int ACTIVE_CUSTOMERS_RES_TWELVE = 12;
    public static final int ACTIVE_CUSTOMERS_RES_TWO = 2;

    /**
     * HomeGetRegisterInfoS and HomeGetRegisterInfoF are 1 and 2, and LoginGetToken,
     * LoginGetProductType, Login and LoginMachine are 1 to 4, so each group is distinct within
     * itself but overlaps the other.
     */
    public static final int HomeGetRegisterInfoF = 0x02;
    public static final int HomeGetRegisterInfoS = 0x01;
    /**
     * 返回首页数据
     */
    public static final int HomeResultForBoard = 0x03;
    public static final int HomeResultForInquiryVersion = 0x05;
    /**
     * Login and HomeResultForBoard are both 3, so a switch with both as case labels would not
     * compile.
     */
    public static final int Login = 0x03;
    /**
     * 返回登陆数据
     */
    public static final int LoginGetProductType = 0x02;
    /**
     * 返回token
     */
    public static final int LoginGetToken = 0x01;
    public static final int LoginMachine = 0x04;
    public static final int NORMAL = 100;
    /**
     * Hex and decimal literals are mixed here: 0x1B is 27, the same value as TO_BASE_CLASS, so the
     * two cannot be told apart by value.
     */
    public static final int REQUEST_CODE_CHOOSE_MEDIA = 0x1B;
    /**
     * 电源白名单的requestCode
     */
    public static final int REQUEST_IGNORE_BATTERY_CODE = 0x37;
    public static final int REQUEST_QTYEDIT = 14;
    public static final int REQUEST_TO_BILL_GXTYPE = 0x22;
    /**
     * The custom codes are 0x32, 0x33, 0x34 and 0x36, that is 50, 51, 52 and 54; 0x32 equals
     * TO_SELECT_AREA's 50.
     */
    public static final int REQUEST_TO_CUSTOM1 = 0x32;
    public static final int REQUEST_TO_CUSTOM2 = 0x33;
    public static final int REQUEST_TO_CUSTOM3 = 0x34;
    public static final int REQUEST_TO_CUSTOM4 = 0x36;
    /**
     * 跳转到过滤界面
     */
    public static final int REQUEST_TO_FILTER = 0x38;
    /**
     * GPtype, GXtype, WGtype, WStype and Otype take 0x1D to 0x21, that is 29 to 33, the same
     * numbers as TO_SELECT_CARSTOCK, TO_SELECT_OPERATOR, TO_SELECT_VISIT_ITEM, TO_SELECT_INKTYPE
     * and TO_SELECT_OUTKTYPE in that order.
     */
    public static final int REQUEST_TO_GPtype = 0x1D;
    public static final int REQUEST_TO_GXtype = 0x1E;
    public static final int REQUEST_TO_Otype = 0x21;
    public static final int REQUEST_TO_SELECT_SN = 0x1C;
    /**
     * 0x13 and 0x14 are 19 and 20, the values of TO_SCAN and TO_DEFINE_CAMERA.
     */
    public static final int REQUEST_TO_SELECT_SN_CHILD = 0x13;
    public static final int REQUEST_TO_SELECT_SN_GROUP = 0x14;
    public static final int REQUEST_TO_WGtype = 0x1F;
    public static final int REQUEST_TO_WStype = 0x20;
    /**
     * The string codes must be compared with equals, because == compares references and a string
     * read or built at run time need not be the same object; several share text, e.g.
     * SALE_CUSTOMER and SALE_SALE_DAILY are both "1".
     */
    public static final String SALE_CUSTOMER = "1";
    public static final String SALE_DAILY_TO_PRINT = "2";
    public static final String SALE_SALE_DAILY = "1";
    public static final String SHOPPING_STOCK = "3";
    public static final int TO_ACCESS_CAMERA = 24;
    public static final int TO_ACCESS_STORAGE = 25;
    public static final int TO_ADD_BLOCKNO = 0x3E;
    public static final int TO_ADD_PTYPE_INFO = 0x39;
    public static final int TO_ADD_PTYPE_INFO_FOR_CHILD = 0x4F;
    public static final int TO_ADD_VISIT_PLAN = 0x23;
    public static final int TO_ADD_VOUCHER = 0x31;
    public static final int TO_BANLANCE_DETAIL = 0x45;
    public static final int TO_BASE_BRAND_TYPE = 26;
    public static final int TO_BASE_CLASS = 27;
    public static final int TO_BASE_STOCK = 28;
    public static final int TO_BILL_AUDIT = 0x29;
    public static final int TO_CHOOSE_BLOCKNO = 0x3B;
    public static final int TO_CHOOSE_DATE_RANGE = 0x3F;
    public static final int TO_CHOOSE_STOCK = 0x3D;
    public static final int TO_CHOOSE_VOUCHER_ATYPE = 0x40;
    public static final int TO_COMMON_VOUCHER = 0x43;
    public static final int TO_DEFINE_CAMERA = 20;
    public static final int TO_EDIT_DETAIL = 12;
    /**
     * 扫码获取ptype的requestCode
     */
    public static final int TO_GET_BARCODE_OR_PTYPE = 13;
    public static final int TO_GOODS_INFO = 72;
    public static final int TO_GOODS_SET = 0x21;
    public static final int TO_PRINT_SET = 0x3C;
    public static final int TO_PROFIT_DETAIL = 70;
    public static final int TO_RECEIPT_SETTING = 0x3A;
    /**
     * TO_RETURN is -100, the only negative value in the class and the negation of NORMAL's 100.
     */
    public static final int TO_RETURN = -100;
    public static final int TO_SCAN = 19;
    /**
     * 摘要选择回调
     */
    public static final int TO_SELECT_ABSTRACT = 0x2D;
    public static final int TO_SELECT_ACCOUNT_BILL = 0x65;
    public static final int TO_SELECT_ACCOUNT_COURSE = 0x2C;
    public static final int TO_SELECT_ANNEX = 0x30;
    public static final int TO_SELECT_AREA = 50;
    public static final int TO_SELECT_ATYPE = 10;
    /**
     * Repeats TO_SELECT_ATYPE's 10, so code comparing values cannot distinguish the two.
     */
    public static final int TO_SELECT_ATYPE_NEW = 10;
    public static final int TO_SELECT_AUDITOR_LIST = 0x4A;
    public static final int TO_SELECT_BASECLASS = 16;
    public static final int TO_SELECT_BCTYPE = 4;
    public static final int TO_SELECT_BILLPTYPE = 9;
    public static final int TO_SELECT_BILL_OPERATOR = 0x2A;
    /**
     * 批次号
     */
    public static final int TO_SELECT_BLOCKNO = 23;
    public static final int TO_SELECT_BTYPE = 3;
    /**
     * 选择库存
     */
    public static final int TO_SELECT_CARSTOCK = 29;
    public static final int TO_SELECT_CTYPE = 2;
    /**
     * 选择往来单位
     */
    public static final int TO_SELECT_CTYPE_MUTL = 0x22;
    public static final int TO_SELECT_CURRENCY = 0x2F;
    /**
     * Protected, unlike the rest: visible only inside com.telvolia.core.constants and to subclasses of
     * ConstResult. The same holds for TO_SYSTEM_CAMERA.
     */
    protected static final int TO_SELECT_CUSTOMERCLASS = 22;
    public static final int TO_SELECT_DATE = 15;
    public static final int TO_SELECT_DEPARTMENT = 6;
    public static final int TO_SELECT_EMPLOYEE = 7;
    public static final int TO_SELECT_GPTYPE = 0x24;
    public static final int TO_SELECT_GXTYPE = 0x26;
    public static final int TO_SELECT_HISTORYRECORD = 0x66;
    /**
     * 0x20 and 0x21 are 32 and 33: TO_SELECT_INKTYPE and TO_SELECT_OUT_TO_TYPE share 32, while
     * TO_SELECT_IN_TO_TYPE, TO_SELECT_OUTKTYPE and TO_GOODS_SET share 33.
     */
    public static final int TO_SELECT_INKTYPE = 0x20;
    public static final int TO_SELECT_IN_TO_TYPE = 0x21;
    public static final int TO_SELECT_LOAN_BILL = 0x4E;
    public static final int TO_SELECT_MTY = 0x41;
    public static final int TO_SELECT_OPERATOR = 30;
    public static final int TO_SELECT_OTYPE = 0x28;
    public static final int TO_SELECT_OUTKTYPE = 0x21;
    public static final int TO_SELECT_OUT_TO_TYPE = 0x20;
    /**
     * 职位回调
     */
    public static final int TO_SELECT_POSITION = 18;
    public static final int TO_SELECT_PROJECT = 0x2E;
    public static final int TO_SELECT_PTYPE = 1;
    public static final int TO_SELECT_PTYPEPRICE = 17;
    public static final int TO_SELECT_QUEST_BILL = 0x4C;
    public static final int TO_SELECT_RECEIPTSTOCK = 0x1A;
    public static final int TO_SELECT_RECEIVEINFO_LIST = 0x4B;
    public static final int TO_SELECT_REFERORDER = 0x67;
    public static final int TO_SELECT_REIMBURSEMENTFEE_ITEM = 0x4D;
    public static final int TO_SELECT_REQDTYPE = 0x1D;
    public static final int TO_SELECT_REQWTYPE = 8;
    public static final int TO_SELECT_SCAN_BLOCK_NO = 0x2B;
    public static final int TO_SELECT_SETTLE = 0x42;
    public static final int TO_SELECT_STOCK = 5;
    public static final int TO_SELECT_STYPE = 11;
    public static final int TO_SELECT_VISIT_ITEM = 0x1F;
    public static final int TO_SELECT_WGTYPE = 0x27;
    public static final int TO_SELECT_WSTYPE = 0x25;
    protected static final int TO_SYSTEM_CAMERA = 21;
    public static final int TO_VOUCHER_COMMONT = 0x44;
    public static final int TO_VOUCHER_LOOK = 0x48;
    /**
     * 拜访对象
     */
    public static final String VISIT_CUSTOMER = "2";
    /**
     * 拜访流水
     */
    public static final String VISIT_SALE_DAILY = "3";
    public static final String VISIT_SALE_SEARCH_INVENTORY = "5";
    public static final String VISIT_STOCK = "2";
    /**
     * A cap of 1e8 held as a double; an integer of this size is exact in a double, so a total of
     * exactly 100000000.0 compares equal rather than merely close.
     */
    public static final double VOUCHER_ITEM_MAX_TOTAL = 100000000.0;
    public static final String WAREHOUSE_MANAGER_SEARCH_INVENTORY = "4";
    public static final String ARREARS_CUSTOMER  = "PURCHASE_ARREARS";
    /**
     * Single lower-case letters, and equals is case-sensitive, so "D" does not match
     * FLAG_DIRECTION_DEBIT.
     */
    public static final String FLAG_DIRECTION_DEBIT = "d";
    public static final String FLAG_DIRECTION_LEND = "l";
    /**
     * Reuses "1" and "2", also held by the SALE_ and VISIT_ codes, so the text alone does not say
     * which group a value came from.
     */
    public static final String CARSALE_STOCK     = "1";
    public static final String CARSALE_SALE_DAILY = "2";
    public static final String BASEBOARD_SEARCH_INVENTORY = "6";
}
