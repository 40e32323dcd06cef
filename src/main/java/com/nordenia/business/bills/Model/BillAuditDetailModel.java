/*
 * Bundles one audit detail: a title model, a list of tail fields and the list of audit entries,
 * all public.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;
import java.util.List;

public class BillAuditDetailModel implements Serializable {
    public BillAuditDetailTitleModel billtitle;
    public List<BillAuditDynamicFieldModel> billtail;
    public List<BillAuditDetailAuditListModel> billauditlist;
}
