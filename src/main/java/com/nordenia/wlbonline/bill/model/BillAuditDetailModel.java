/*
 * Serializable bill audit detail: the title block, the list of audit steps, and a list of tail
 * display fields.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.List;

public class BillAuditDetailModel implements Serializable {
    public BillAuditDetailTitleModel billtitle;//title栏
    public List<BillAuditDetailAuditListModel> billauditlist;//审核流程
    public List<BillAuditDynamicFieldModel> billtail;//basetail栏
}
