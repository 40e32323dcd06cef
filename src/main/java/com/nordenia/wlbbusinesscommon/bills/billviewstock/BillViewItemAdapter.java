/*
 * Adapts a list of bill line items to rows of activity_business_bill_list_item, with a bindData
 * hook for subclasses. getView converts the element to a DetailModel_Bill, and the row's
 * ViewHolder fills name, spec and quantity, reading the quantity back from the list by its stored
 * position. bindData then receives the holder and the raw element. Price and total are not written
 * by getView; setPriceAndTotal fills them when called, honouring the hasPriceLimit flag. The
 * setters return the adapter so they can be chained.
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
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class BillViewItemAdapter extends BaseAdapter {
	/**
	 * 界面样式
	 */
	protected BillConfigModel mBillConfigModel;

	/**
	 * Holds the list passed to the constructor; getQty casts its elements to DetailModel_Bill, so
	 * each must be one.
	 */
	private ArrayList<Object> mList;
    
	private Context mContext;
	private LayoutInflater mInflater;
	protected boolean showPrice;// 是否显示价格、合计

 	/** 是否有限价*/
	private boolean hasPriceLimit;

	public BillViewItemAdapter(Context context, ArrayList list, BillConfigModel mBillConfigModel) {
		super();
		mInflater = LayoutInflater.from(context);
		this.mList = list;
		this.mContext = context;
		this.mBillConfigModel = mBillConfigModel;
	}

	public BillViewItemAdapter setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
		return this;
	}

	public BillViewItemAdapter setHasPriceLimit(boolean hasPriceLimit) {
		this.hasPriceLimit = hasPriceLimit;
		return this;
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


		DetailModel_Bill detailModel = ComFunc.modelA2B(mList.get(position), DetailModel_Bill.class);

		((DetailModel_Bill)mList.get(position)).setNamedisp(BillUtils.calcDisplayName(mContext, detailModel));
		ViewHolder holder = null;
		// The converted model also gets a display name here, but setDetailData recomputes it with
		// calcDisplayNameForPrint, so that later value is the one the row's helpers see.
		detailModel.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel));
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.activity_business_bill_list_item, null);
			holder = new ViewHolder(convertView,position);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled holder must take the new position, since setDetailData reads the quantity
			// through getQty(mPosition); without this the row would show the quantity of the item
			// it last held.
			holder.mPosition = position;
		}
		holder.setDetailData(detailModel);

		// Runs after the base binding, so a subclass can overwrite any text or visibility set by
		// setDetailData.
		bindData(holder,mList.get(position)); // 绑定子类自定义数据
		return convertView;
	}

	public String getQty(int position) {
		return ((DetailModel_Bill)mList.get(position)).qty;
	}

	/**
	 * Both values pass through priceToZero and totalToZero before the ¥ sign is added; with
	 * hasPriceLimit false both views show the passworddisp string instead.
	 */
	public void setPriceAndTotal(BillViewItemAdapter.ViewHolder holder, String itemprice, String itemTotal) {
		if (hasPriceLimit) {
			holder.txtPrice.setText(String.format("¥%s ", ComFunc.priceToZero(itemprice)));
			holder.txtTotal.setText(String.format("¥%s ", ComFunc.totalToZero(itemTotal)));
		} else {
			holder.txtPrice.setText(String.format("¥%s ", mContext.getString(R.string.passworddisp)));
			holder.txtTotal.setText(String.format("¥%s ", mContext.getString(R.string.passworddisp)));
		}
	}

	/**
	 * 子类自定义绑定数据
	 * @param holder
	 * @param obj
	 */
	public void bindData(ViewHolder holder, Object obj){};

    public class ViewHolder {
        public TextView txtName;// 名称
		public TextView txtStandardInfo;// 规格
		public TextView txtSn;// 序列号
        public TextView txtPrice;// 单价
        public TextView txtQty;// 数量
        public TextView txtTotal;// 总额
		private int mPosition;
		public ViewHolder(View convertView,int position) {
			// 初始化ViewHolder
			txtName = (TextView) convertView.findViewById(R.id.textview_name);//商品名称
			txtStandardInfo = (TextView) convertView.findViewById(R.id.textview_stardandtype);//规格属性型号
			txtSn = (TextView) convertView.findViewById(R.id.textview_sn);
			txtPrice = (TextView) convertView.findViewById(R.id.bill_item_price);
			txtQty = (TextView) convertView.findViewById(R.id.bill_item_qty);
			txtTotal = (TextView) convertView.findViewById(R.id.bill_item_total);
			mPosition = position;
		}

		public void setDetailData(DetailModel_Bill detailModel) {
			String fullname = "";
			detailModel.setNamedisp(BillUtils.calcDisplayNameForPrint(mContext, detailModel));
			if (detailModel.isGift()) {
				fullname += "【赠】";
			}

			fullname += BillUtils.fullnameWithProperties(mContext, detailModel);
			txtName.setText(fullname);

			String ptypeAssistTypeName = BillUtils.calcPtypeAssistInfoWithoutSnAndGift(mContext, detailModel);//属性、条码、型号
			if (StringUtils.isNullOrEmpty(ptypeAssistTypeName)) {
				txtStandardInfo.setVisibility(View.GONE);
			} else {
				txtStandardInfo.setVisibility(View.VISIBLE);
				txtStandardInfo.setText(ptypeAssistTypeName);
			}

			//序列号
			txtSn.setVisibility(View.GONE);

			// The quantity comes from the list element at mPosition, not from detailModel; with
			// showPrice it gets an "x " prefix, for example "x 3kg".
			String qty = getQtyUnit(getQty(mPosition), detailModel.getUnitname());
			if (showPrice) {//是否显示金额和价格
				qty = "x " + qty;
			}
			txtQty.setText(qty);
		}

		/**
		 * 获取商品的数量+unit
		 */
		private String getQtyUnit(String qty,String unit){
			if (StringUtils.isNullOrEmpty(unit)) {//没有单位时只显示数量
				return DecimalUtils.qtyToZeroWithStr(qty);
			} else {
				return String.format("%s%s",DecimalUtils.qtyToZeroWithStr(qty), unit);
			}
		}

    }
    
}
