/*
 * Holds six string keys as compile-time constants; intentType holds the text "type", and BeginData
 * and EndData hold lower-case "begindata" and "enddata".
 */
package com.telvolia.core.constants;

public class ConstString {
    public static final String BeginData = "begindata";
    public static final String COST = "cost";
    public static final String DEPARTMENT = "department";
    public static final String EndData = "enddata";
    public static final String STAFF = "staff";
    public static final String intentType = "type";

}
