/*
 * List adapter for subpart lines that reuses BillViewItemAdapter with the given config and adds a
 * lookup of a line's fetchqty.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;

import java.util.ArrayList;

public class BillViewItemSubpartAdapter extends BillViewItemAdapter
{

	public BillViewItemSubpartAdapter(Context context,
									  ArrayList<DetailModel_SubPartBill> list, BillConfigModel config)
	{
		super(context, list, config);

	}

	public String getQty(int poition)
	{
		// Casts the item at the position, so the list must hold only DetailModel_SubPartBill
		// entries.
		DetailModel_SubPartBill model = (DetailModel_SubPartBill) getItem(poition);
		return model.fetchqty;
	}

	


}
