package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 调拨单详情数据
 */

public class DetailModel_Allot extends DetailModel_Bill implements Serializable {
}
