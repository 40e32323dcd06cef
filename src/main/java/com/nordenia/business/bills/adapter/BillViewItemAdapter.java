/*
 * Renders bill detail lines as list rows, as a plain item list does, but lets subclasses extend
 * each row through bindData. getView converts the element to DetailModel_Bill and caches a
 * ViewHolder in the row tag. The holder's setDetailData fills name, spec line and quantity.
 * getView then passes the raw element to bindData, where a subclass can add price or other fields
 * using setPriceAndTotal. The setters return this, so flags can be set in one chained expression
 * before the list is shown.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.Model.BillConfigModel;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class BillViewItemAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Object> mList;
    private Context mContext;

    /**
     * In this class it only adds the "x " prefix to the quantity. Price and total views are
     * written only through setPriceAndTotal.
     */
    protected boolean showPrice;
    protected boolean viewPrice;

    //是否有价格权限，false，隐藏单价合计，显示空心符
    private boolean hasPriceLimit;

    protected BillConfigModel mBillConfigModel;

    /**
     * Returns this so calls chain, e.g. adapter.setShowPrice(true).setHasPriceLimit(false).
     */
    public BillViewItemAdapter setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        return this;
    }

    public BillViewItemAdapter setViewPrice(boolean viewPrice) {
        this.viewPrice = viewPrice;
        return this;
    }

    public BillViewItemAdapter setHasPriceLimit(boolean hasPriceLimit) {
        this.hasPriceLimit = hasPriceLimit;
        return this;
    }

    /**
     * The raw-typed list is kept by reference. getView casts its elements to DetailModel_Bill, so
     * they must be of that type.
     */
    public BillViewItemAdapter(Context context, ArrayList list, BillConfigModel mBillConfigModel){
        mInflater = LayoutInflater.from(context);
        this.mList = list;
        mContext = context;
        this.mBillConfigModel = mBillConfigModel;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mList.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 子类override 绑定本地的数据
     * @param holder
     * @param model
     */
    public void bindData(ViewHolder holder,Object model){};

    /**
     * With hasPriceLimit true, it formats price through ComFunc.priceToZero and total through
     * ComFunc.totalToZero, each after a ¥ sign and followed by a space. Otherwise both show the
     * passworddisp string.
     */
    public void setPriceAndTotal(ViewHolder holder,String price,String total) {
        if(hasPriceLimit){
            holder.txtPrice.setText(String.format("¥%s ", ComFunc.priceToZero(price)));
            holder.txtTotal.setText(String.format("¥%s ", ComFunc.totalToZero(total)));
        }else{
            holder.txtPrice.setText(String.format("¥%s ", mContext.getString(R.string.passworddisp)));
            holder.txtTotal.setText(String.format("¥%s ",mContext.getString(R.string.passworddisp)));
        }
    }

    class ViewHolder{
        public TextView txtName;
        public TextView txtStandardInfo;
        public TextView txtSn;
        public TextView txtPrice;
        public TextView txtQty;
        public TextView txtTotal;

        /**
         * All six views are looked up once per inflated row, so rebinding a recycled row needs no
         * findViewById calls.
         */
        public ViewHolder(View view) {
            /**得到各个控件的对象*/
            txtName = (TextView) view.findViewById(R.id.textview_name);
            txtStandardInfo = (TextView) view.findViewById(R.id.textview_stardandtype);
            txtSn = (TextView) view.findViewById(R.id.textview_sn);
            txtPrice = (TextView) view.findViewById(R.id.bill_item_price);
            txtQty = (TextView) view.findViewById(R.id.bill_item_qty);
            txtTotal = (TextView) view.findViewById(R.id.bill_item_total);
        }

        public void setDetailData(DetailModel_Bill detailModel) {

            // Stores the computed display name on the model before the name and spec text are
            // built.
            detailModel.setNamedisp(BillFactory.calcDisplayName(mContext, detailModel));
            StringBuilder sb = new StringBuilder();
            // Gift lines get the gift tag before the full name. This uses isGift rather than
            // comparing getGift with "1".
            if (detailModel.isGift()) {
                sb.append("【赠】");
            }
            sb.append(BillFactory.fullnameWithProperties(mContext, detailModel));
            txtName.setText(sb.toString());

            String stardandType = BillFactory.calcPtypeAssistInfoWithoutSnAndGift(mContext, detailModel);
            if (StringUtils.isNullOrEmpty(stardandType)) {
                txtStandardInfo.setVisibility(View.GONE);
            } else {
                txtStandardInfo.setVisibility(View.VISIBLE);
                txtStandardInfo.setText(stardandType);
            }

            // The serial number view is hidden on every bind.
            txtSn.setVisibility(View.GONE);

            String qtyunit = getQtyUnit(detailModel.qty, detailModel.unitname);
            // If qtyRemoveZero gives "2" and the unit is "box", the text is "x 2box" with
            // showPrice set and "2box" without.
            if (showPrice) {
                qtyunit = "x " + qtyunit;
            }
            txtQty.setText(qtyunit);
        }

        /**
         * Returns the qtyRemoveZero result alone when the unit is null or empty, and otherwise
         * appends the unit with no separator.
         */
        private String getQtyUnit(String qty, String unitname) {
            if (StringUtils.isNullOrEmpty(unitname))
                return StringUtils.qtyRemoveZero(qty);
            else
                return String.format("%s%s", StringUtils.qtyRemoveZero(qty), unitname);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list element must be a DetailModel_Bill for the cast below. The modelA2B result is
        // the model that fills the row.
        DetailModel_Bill detailModel = ComFunc.modelA2B(mList.get(position), DetailModel_Bill.class);
        ((DetailModel_Bill) mList.get(position)).setNamedisp(BillFactory.calcDisplayName(mContext,detailModel));
        ViewHolder holder;

        detailModel.setNamedisp(BillFactory.calcDisplayName(mContext, detailModel));
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_business_bill_list_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setDetailData(detailModel);
        // bindData runs last, after setDetailData has filled the holder. It receives the original
        // list element rather than the converted model, so an override can read that element's own
        // fields and overwrite any text already set.
        bindData(holder, mList.get(position));

        return convertView;
    }
}
