/*
 * Collects string keys for kinds of base information, along with small static tests on them. Each
 * test compares its argument with one or more keys by exact, case-sensitive equality.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

/**
 * 类型
 */
public class BaseInfoType {

    public static final String WSTYPE = "wstype";
    /**
     * MTYTYPE and SETTLETYPE hold the same string, so no equality test can tell them apart.
     */
    public static final String MTYTYPE = "mtytype";
    /**
     * 结算账户类型
     */
    public static final String SETTLETYPE = "mtytype";
    /**
     * 客户、供应商类型
     */
    public static final String BCTYPE = "bctype";
    public static final String BTYPE = "btype";
    public static final String ATYPE = "atype";
    public static final String CTYPE = "ctype";
    public static final String PTYPE = "ptype";
    public static final String DTYPE = "dtype";
    public static final String ETYPE = "etype";
    public static final String KTYPE = "ktype";
    public static final String GXTYPE = "gxtype";
    public static final String GPTYPE = "gptype";

    public static final String CUSTOM1 = "custom1";
    public static final String CUSTOM2 = "custom2";
    public static final String CUSTOM3 = "custom3";
    public static final String CUSTOM4 = "custom4";

    /**
     * 商品拼装类型
     */
    public static final String IN_TO_PTYPE = "intoptype";
    public static final String OUT_TO_PTYPE = "outtoptype";

    public static final String AREATYPE = "areatype";
    public static final String BRANDTYPE = "brandtype";
    public static final String BLOCKNO = "blockno";

    /**
     * Calls equals on the argument, so a null typeStr throws NullPointerException. The same holds
     * for every isXxx test below.
     */
    public static boolean isBCTypeInfoOrBTypeOrCType(String typeStr) {
        return typeStr.equals(BCTYPE) || typeStr.equals(BTYPE) || typeStr.equals(CTYPE);
    }

    public static boolean isAType(String typeStr) {
        return typeStr.equals(ATYPE);
    }

    public static boolean isCtype(String typeStr) {
        return typeStr.equals(CTYPE);
    }

    public static boolean isBCtype(String typeStr) {
        return typeStr.equals(BCTYPE);
    }

    public static boolean isBtype(String typeStr) {
        return typeStr.equals(BTYPE);
    }

    public static boolean isPtype(String typeStr) {
        return typeStr.equals(PTYPE);
    }

    /**
     * Maps a type key to a number: ctype gives 1, btype gives 0, bctype gives 2, and any other
     * value, including null, also gives 1. Null is accepted here because the constant is the
     * receiver of equals.
     */
    public static int getIsClient(String type) {
        if (CTYPE.equals(type)) {
            return 1;
        } else if (BTYPE.equals(type)) {
            return 0;
        } else if (BCTYPE.equals(type)) {
            return 2;
        }else {
            return 1;
        }
    }
}
