/*
 * Shows bill detail lines as list rows, each with a display name, an optional spec line and a
 * quantity with its unit. When showPrice is set, a row also shows price and total. getView
 * converts the list element with ComFunc.modelA2B to DetailModel_Bill, writes the computed display
 * name back onto the element, and fills a ViewHolder cached in the row tag. Price text comes from
 * setPriceAndTotal, which reads a DetailModel_Sale conversion of the same element. getView reads
 * the boolean flags on every bind, so rows bound before a setter call keep the old behaviour until
 * they are rebound.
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
import com.nordenia.business.bills.Model.DetailModel_Sale;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class BillItemAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Object> mList;
    private Context mContext;

    /**
     * When true, rows get price and total text and an "x " before the quantity. When false, the
     * price and total views are not written.
     */
    protected boolean showPrice;
    protected boolean viewPrice;

    /**
     * Read only by setPriceAndTotal. False replaces both amounts with the passworddisp string.
     */
    private boolean hasPriceLimit; //是否有价格权限

    protected BillConfigModel mBillConfigModel;

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setViewPrice(boolean viewPrice) {
        this.viewPrice = viewPrice;
    }

    public void setHasPriceLimit(boolean hasPriceLimit) {
        this.hasPriceLimit = hasPriceLimit;
    }

    public BillItemAdapter(Context context,ArrayList<Object> mList,BillConfigModel mBillConfigModel){
        mInflater = LayoutInflater.from(context);
        this.mList = mList;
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

    class ViewHolder{
        public TextView textview_name;
        public TextView lable_stardandtype;
        public TextView lable_sn;
        public TextView textview_price;
        public TextView lable_qty;
        public TextView lable_total;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // modelA2B supplies the model used for reading. The display name is written onto the list
        // element itself, so the elements must be DetailModel_Bill instances for that cast to
        // hold.
        DetailModel_Bill detailModel = ComFunc.modelA2B(mList.get(position), DetailModel_Bill.class);
        ((DetailModel_Bill) mList.get(position)).setNamedisp(BillFactory.calcDisplayName(mContext,detailModel));
        ViewHolder holder;
        // Views are looked up only when a row is first inflated. Recycled rows reuse the holder
        // kept in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_business_bill_list_item, null);
            holder = new ViewHolder();

            /**得到各个控件的对象*/
            holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            holder.lable_stardandtype = (TextView) convertView.findViewById(R.id.textview_stardandtype);
            holder.lable_sn = (TextView) convertView.findViewById(R.id.textview_sn);
            holder.textview_price = (TextView) convertView.findViewById(R.id.bill_item_price);
            holder.lable_qty = (TextView) convertView.findViewById(R.id.bill_item_qty);
            holder.lable_total = (TextView) convertView.findViewById(R.id.bill_item_total);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // name
        if(detailModel.getGift().equals("1")){
            // getGift must not return null. "1" marks a gift line, whose name is prefixed with the
            // gift tag.
            holder.textview_name.setText("【赠】"+ BillFactory.fullnameWithProperties(mContext,detailModel));
        }else{
            holder.textview_name.setText(BillFactory.fullnameWithProperties(mContext,detailModel));
        }

        // standdardtype
        String stardandType = BillFactory.calcPtypeAssistInfoWithoutSnAndGift(mContext, detailModel);
        // The spec text leaves out serial number and gift. A null or empty result hides the view
        // with GONE so it takes no space. A non-empty one sets VISIBLE again, which recycled rows
        // hidden earlier need.
        if (StringUtils.isNullOrEmpty(stardandType)) {
            holder.lable_stardandtype.setVisibility(View.GONE);
        } else {
            holder.lable_stardandtype.setVisibility(View.VISIBLE);
            holder.lable_stardandtype.setText(stardandType);
        }
        //sn
        holder.lable_sn.setVisibility(View.GONE);

        //qty
        String qtyunit = getQtyUnit(detailModel.qty,detailModel.unitname);
        // Example: if qtyRemoveZero(qty) gives "2" and the unit is "box", the row reads "x 2box"
        // with showPrice and "2box" without.
        if(showPrice){
            // The sale view of the same element supplies taxprice and tax_total for the price and
            // total views.
            DetailModel_Sale saleDetailItem = ComFunc.modelA2B(mList.get(position), DetailModel_Sale.class);
            setPriceAndTotal(saleDetailItem, holder);
            holder.lable_qty.setText(String.format("x %s", qtyunit));
        }else{
            holder.lable_qty.setText(qtyunit);
        }
        return convertView;
    }

    protected void setPriceAndTotal(DetailModel_Sale saleDetailItem,ViewHolder holder){
        String price,total;
        price = saleDetailItem.getTaxprice();
        total = saleDetailItem.getTax_total();
        if(hasPriceLimit){
            holder.textview_price.setText(String.format("\u00a5%s", price) );
            holder.lable_total.setText(String.format("\u00a5%s ", total));
        }else{
            holder.textview_price.setText(String.format("\u00a5%s", mContext.getString(R.string.passworddisp)));
            holder.lable_total.setText(String.format("\u00a5%s ", mContext.getString(R.string.passworddisp)));
        }
    }

    /**
     * Returns the qtyRemoveZero result alone when the unit is null or empty. Otherwise it returns
     * that result directly followed by the unit, with no separator.
     */
    private String getQtyUnit(String qty,String unitname){
        if(StringUtils.isNullOrEmpty(unitname))
            return  StringUtils.qtyRemoveZero(qty);
        else
            return String.format("%s%s", StringUtils.qtyRemoveZero(qty), unitname);
    }
}
