/*
 * Serializable audit entry with public date, handler name, state and comment strings.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class BillAuditDetailAuditListModel implements Serializable {
    public String date;
    public String efullname;
    public String state;
    public String comment;
}
