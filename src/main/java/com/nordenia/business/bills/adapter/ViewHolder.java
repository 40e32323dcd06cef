/*
 * Package-private holder for a row's name label, tax icon, price-or-quantity label and line-total
 * label.
 */
package com.nordenia.business.bills.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class ViewHolder {
	 public TextView textview_name;
 	public ImageView tax_icon;
	 //采购价、销售价、批发价、零售价、调价、盘点（账面库存、盈亏、变价、实际库存）
    public TextView lable_priceqtydisp;
	 //分录总金额
	 public TextView lable_total;
}
