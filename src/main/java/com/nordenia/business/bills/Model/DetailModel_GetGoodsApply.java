package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 货品领用申请单
 */


public class DetailModel_GetGoodsApply extends DetailModel_Bill implements Serializable {}
