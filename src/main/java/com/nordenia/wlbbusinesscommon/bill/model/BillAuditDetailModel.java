/*
 * Groups one audited bill's detail page: the header, the tail fields and the audit progress
 * entries, all as public fields.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.List;

/**
 * 单据详情
 */
public class BillAuditDetailModel implements Serializable {
    public BillAuditDetailTitleModel billtitle; //单据头
    public List<BillAuditDynamicFieldModel> billtail; //尾部单据
    public List<BillAuditDetailAuditListModel> billauditlist;   //审核进度
}
