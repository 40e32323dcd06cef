/*
 * One label and value to display, with the value's colour kept as a string.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

public class BillAuditDynamicFieldModel implements Serializable {
    public String showname;
    public String showvalue;
    public String valuecolor;
}
