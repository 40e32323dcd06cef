package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 退货单详情数据
 */

public class DetailModel_BackGoodsApply extends DetailModel_Bill implements Serializable {
}
