/*
 * Shared string constants used as keys for begin and end dates, department, staff, cost and a type
 * value.
 */
package com.nordenia.wlbonline.board.tool;

public class ConstString {

    public static final String BeginData = "begindata";
    public static final String EndData = "enddata";
    public static final String DEPARTMENT = "department";
    public static final String STAFF = "staff";
    public static final String COST = "cost";


    public static final String intentType = "type";
}
