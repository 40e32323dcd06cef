/*
 * Serializable display field: label, value, and the colour to draw the value in.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;

public class BillAuditDynamicFieldModel implements Serializable {
    public String showname;
    public String showvalue;
    public String valuecolor;
}
