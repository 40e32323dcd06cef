/*
 * One shown name and value pair, with a color string for the value.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class BillAuditDynamicFieldModel implements Serializable {
    public String showname;
    public String showvalue;
    public String valuecolor;
}
