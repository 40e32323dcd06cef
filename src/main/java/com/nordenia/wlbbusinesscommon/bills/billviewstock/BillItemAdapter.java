/*
 * Adapts a list of bill line items to rows of activity_business_bill_list_item in a list view. For
 * each position getView converts the element to a DetailModel_Bill, writes a display name back
 * into the element, and fills the name, spec and quantity views. showQtyPriceTotal then fills
 * price and total from a DetailModel_Sale view of the same element. The flags set through
 * setShowPrice and setHasPriceLimit decide whether amounts appear and whether they are masked, and
 * take effect on the next bind.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.util.List;

public class BillItemAdapter extends BaseAdapter {
	/**
	 * 界面样式
	 */
	protected BillConfigModel mBillConfigModel;

	/**
	 * Read by position in getView and cast to DetailModel_Bill there, so every element must be a
	 * DetailModel_Bill or a subclass.
	 */
	protected List mList;
	protected Context mContext;

	private LayoutInflater mInflater;
	protected boolean showPrice;// 是否显示价格、合计
	/**
	 * 查看价格权限
	 */
	protected boolean viewPrice;
	/**
	 * 是否有限价
	 */
	private boolean hasPriceLimit;

	public BillItemAdapter(Context context, List list, BillConfigModel mBillConfigModel) {
		super();
		mInflater = LayoutInflater.from(context);
		this.mList = list;
		this.mContext = context;
		this.mBillConfigModel = mBillConfigModel;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
	}

	public void setViewPrice(boolean viewPrice) {
		this.viewPrice = viewPrice;
	}

	public void setHasPriceLimit(boolean hasPriceLimit) {
		this.hasPriceLimit = hasPriceLimit;
	}

	public int getCount() {
		return this.mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {


		// The helper calls below use this converted model, while the next statement writes the
		// computed display name into the list element itself.
		DetailModel_Bill detailModel = ComFunc.modelA2B(mList.get(position), DetailModel_Bill.class);

		((DetailModel_Bill)mList.get(position)).setNamedisp(BillUtils.calcDisplayName(mContext, detailModel));
		ViewHolder holder = null;
		if (convertView == null) {

			// Inflated without a parent; the holder stored as tag lets recycled rows skip the
			// findViewById lookups.
			convertView = mInflater.inflate(R.layout.activity_business_bill_list_item, null);
			holder = new ViewHolder();

			holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);//商品名称
			holder.lable_stardandtype = (TextView) convertView.findViewById(R.id.textview_stardandtype);//规格属性型号
			holder.lable_sn = (TextView) convertView.findViewById(R.id.textview_sn);

			holder.textview_price = (TextView) convertView.findViewById(R.id.bill_item_price);
			holder.lable_qty = (TextView) convertView.findViewById(R.id.bill_item_qty);
			holder.lable_total = (TextView) convertView.findViewById(R.id.bill_item_total);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CharSequence billName = "";
		// A gift flag of "1" prefixes the name with the gift marker; any other value shows the
		// plain name.
		if (detailModel.getGift().equals("1")) {
			billName = "【赠】" + BillUtils.fullnameWithProperties(mContext, detailModel);
		} else {
			billName = BillUtils.fullnameWithProperties(mContext, detailModel);
		}
		holder.textview_name.setText(billName);

		String ptypeAssistTypeName = BillUtils.calcPtypeAssistInfoWithoutSnAndGift(mContext, detailModel);//属性、条码、型号
		if (StringUtils.isNullOrEmpty(ptypeAssistTypeName)) {
			holder.lable_stardandtype.setVisibility(View.GONE);
		} else {
			holder.lable_stardandtype.setVisibility(View.VISIBLE);
			holder.lable_stardandtype.setText(ptypeAssistTypeName);
		}

		// The serial number view is always hidden in this adapter.
		holder.lable_sn.setVisibility(View.GONE);
		String qty = getQtyUnit(detailModel.qty,detailModel.getUnitname());
		showQtyPriceTotal(qty, holder, position);
		return convertView;
	}


	/**
	 * With showPrice the quantity gets an "x " prefix, for example "x 3kg", and price and total
	 * are filled; without it only the quantity text is set and the price and total views are left
	 * as they are.
	 */
	protected void showQtyPriceTotal(String qty, ViewHolder holder, int position) {
		if (showPrice) {
			DetailModel_Sale salesDetailModel = ComFunc.modelA2B(mList.get(position), DetailModel_Sale.class);

			setPriceAndTotal(salesDetailModel, holder);

			holder.lable_qty.setText(String.format("x %s", qty));
		} else {
			holder.lable_qty.setText(qty);
		}
	}

	protected void setPriceAndTotal(DetailModel_Sale salesDetailModel, ViewHolder holder) {
		String price = salesDetailModel.getTaxprice();// 含税单价;
		String total = salesDetailModel.getTax_total();
		// With hasPriceLimit the tax-inclusive price and total are shown, for example "¥12.50";
		// otherwise both are replaced by the passworddisp string.
		if (hasPriceLimit) {
			holder.textview_price.setText(String.format("¥%s", price));
			holder.lable_total.setText(String.format("¥%s ", total));
		} else {
			holder.textview_price.setText(String.format("¥%s", mContext.getString(R.string.passworddisp)));
			holder.lable_total.setText(String.format("¥%s ", mContext.getString(R.string.passworddisp)));
		}
	}


	/**
	* @Description 获取商品的数量+unit
	*
	* @param qty
	* @param unit
	* @return String
	 */
	private String getQtyUnit(String qty,String unit){
		// Formatted quantity and unit are joined with no space, so a unit "kg" gives "3kg" if the
		// formatted quantity is "3".
		if (StringUtils.isNullOrEmpty(unit)) {//没有单位时只显示数量
			return DecimalUtils.qtyToZeroWithStr(qty);
		} else {
			return String.format("%s%s",DecimalUtils.qtyToZeroWithStr(qty), unit);
		}
	}
	public class ViewHolder {
		public TextView textview_name;// 名称
		public TextView lable_stardandtype;// 规格
		public TextView lable_sn;// 保修卡号

		public TextView textview_price;// 单价
		public TextView lable_qty;// 数量
		public TextView lable_total;// 总额

	}
}
