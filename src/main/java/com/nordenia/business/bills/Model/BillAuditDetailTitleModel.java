/*
 * Serializable header of an audit detail: public string fields plus a list of name and value
 * fields shown with it. No field has a default, so unset ones stay null.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;
import java.util.List;

public class BillAuditDetailTitleModel implements Serializable {
    public String detailtitle;
    public String detailtype;
    public String vchname;
    public String billnumber;
    public String date;
    public String state;
    public String isrefuse;
    public String statename;
    public String mainfield;
    public List<BillAuditDynamicFieldModel> showfields;
}
