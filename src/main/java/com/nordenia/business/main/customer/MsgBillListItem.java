/*
 * Holds the two styled text columns, left and right, of one bill row.
 */
package com.nordenia.business.main.customer;

import android.text.SpannableStringBuilder;

public class MsgBillListItem {
    public SpannableStringBuilder leftMsg;// 单据信息左侧文本
    public SpannableStringBuilder rightMsg;// 单据信息右侧文本
}
