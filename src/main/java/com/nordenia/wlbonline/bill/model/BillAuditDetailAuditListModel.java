/*
 * Serializable audit step: actor name, date, comment, signature picture name and state code.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;

public class BillAuditDetailAuditListModel implements Serializable {
    public String comment;
    public String date;
    public String efullname;
    public String picnames;
    public String state;
}
