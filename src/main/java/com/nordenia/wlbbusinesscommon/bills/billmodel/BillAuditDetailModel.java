/*
 * Groups a bill's audit detail into one title block, the list of audit steps and the trailing
 * dynamic fields, all held in public fields.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;
import java.util.List;

public class BillAuditDetailModel implements Serializable{
    public BillAuditDetailTitleModel billtitle;
    public List<BillAuditDetailAuditListModel> billauditlist;
    public List<BillAuditDynamicFieldModel> billtail;
}
