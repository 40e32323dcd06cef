/*
 * One step in a bill's audit history: who handled it, the state, date, comment and picture names,
 * all kept as raw strings.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

public class BillAuditDetailAuditListModel implements Serializable {
    public String efullname;
    public String state;
    public String date;
    public String comment;
    public String picnames;
}
