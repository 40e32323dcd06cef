/*
 * Renders the line items of one delivery bill in a load-more list and lets the user open a dialog
 * to set each line's received quantity. The adapter inflates one view holder per row. The bill
 * type passed to the constructor decides whether the line total and unit price are shown with or
 * without tax. Each bind rebuilds the click listeners. When the dialog's button is pressed, the
 * row's received-quantity text is redrawn from the same bean, and the optional
 * DetailItemDataChange listener is told which bean changed.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbedittext.WLBMultiLineEditText;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.activity.DeliveryReceivedDialog;
import com.nordenia.wlbonline.other.model.MyDeliveryBillDetail;

public class MyDeliveryBillDetailAdapter extends LeptonLoadMoreAdapter<MyDeliveryBillDetail.DetailBean> {
    private Context mContext;

    //单据类型
    private String vchtype;

    /**
     * Optional listener told after a received quantity is confirmed in the dialog; it may stay
     * null, and every call is guarded.
     */
    private DetailItemDataChange onDetailItemDataChange;

    public void setOnDetailItemDataChange(DetailItemDataChange onDetailItemDataChange) {
        this.onDetailItemDataChange = onDetailItemDataChange;
    }

    /**
     * The type is wrapped in commas so that the contains check in binding matches whole codes
     * only; for example, "12" becomes ",12,", which is not found inside ",182,212,141,".
     */
    public MyDeliveryBillDetailAdapter(Context context, LiteHttp mLiteHttp, String vchtype) {
        super(mLiteHttp);
        this.mContext = context;
        this.vchtype = "," + vchtype + ",";
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_listitem_mydelivery_saledetail, parent, false);
        return new MyDeliveryBillDetailViewHolder(view);
    }

    private class MyDeliveryBillDetailViewHolder extends LeptonViewHolder<MyDeliveryBillDetail.DetailBean> {

        private WLBTextViewParent txt_rowno;
        private WLBTextViewParent txt_pfullname;
        private WLBTextViewParent txt_barcode;
        private WLBTextViewParent txt_total;
        private WLBTextViewParent txt_price;
        private WLBTextViewParent txt_qty;
        private LinearLayout ll_receivedqty;
        private WLBMultiLineEditText edt_receivedqty;


        public MyDeliveryBillDetailViewHolder(View view) {
            super(view);
            txt_rowno = view.findViewById(R.id.txt_rowno);
            txt_pfullname = view.findViewById(R.id.txt_pfullname);
            txt_barcode = view.findViewById(R.id.txt_barcode);
            txt_total = view.findViewById(R.id.txt_total);
            txt_price = view.findViewById(R.id.txt_price);
            txt_qty = view.findViewById(R.id.txt_qty);
            ll_receivedqty = view.findViewById(R.id.ll_receivedqty);
            edt_receivedqty = view.findViewById(R.id.edt_receivedqty);

            // Turning off focus keeps the keyboard from editing the quantity directly; it can only
            // change through the dialog opened by a click.
            edt_receivedqty.setFocusable(false);
            edt_receivedqty.setCursorVisible(true);
            edt_receivedqty.setTextIsSelectable(false);

        }

        @Override
        protected void bindDataToViewHolder(final MyDeliveryBillDetail.DetailBean detailBean, int position) {

            //行号
            txt_rowno.setText(String.format("%d", position + 1));
            //商品全名
            if(detailBean.getDetailsign().equals("0")){
                txt_pfullname.setText(detailBean.getPfullname());
            }else{
                // Any detailsign other than "0" prefixes the 【赠】 (gift) tag. detailsign must not
                // be null, or equals throws.
                txt_pfullname.setText(String.format("【赠】%s", detailBean.getPfullname()));
            }
            //条码

            txt_barcode.setText(detailBean.getBarcode());
            // Lines without a barcode collapse the barcode view instead of leaving an empty row.
            txt_barcode.setVisibility(StringUtils.isNullOrEmpty(detailBean.getBarcode()) ? View.GONE
                    : View.VISIBLE);

            //单价
            String _lblUnitName = StringUtils.isNullOrEmpty(detailBean.getUnitname()) ? ""
                    : String.format("/%s", detailBean.getUnitname());
            // For example, vchtype "212" was stored as ",212,", which is found in the list, so the
            // untaxed total and price are shown. Any unlisted type falls to the tax-inclusive
            // branch.
            if (",182,212,141,".contains(vchtype)) {//无税单价
                txt_total.setText(String.format("￥%s", DecimalUtils.FinanceTotalFormat(detailBean.getTotal())));
                txt_price.setText(String.format("￥%s%s", detailBean.getPrice(), _lblUnitName));
            } else {
                // For all other bill types, tax_total and taxprice are used. The unit suffix is
                // "/unitname", or nothing when the unit name is empty.
                txt_total.setText(String.format("￥%s", DecimalUtils.FinanceTotalFormat(detailBean.getTax_total())));
                txt_price.setText(String.format("￥%s%s", detailBean.getTaxprice(), _lblUnitName));
            }
            //单价可见
            txt_price.setVisibility(DecimalUtils.stringToDoubleQty(detailBean.getQty()) == 0 ? View.GONE
                    : View.VISIBLE);

            //数量
            txt_qty.setText(String.format("x%s%s", detailBean.getQty(), detailBean.getUnitname()));
            //数量可见
            txt_qty.setVisibility(detailBean.getQty().equals("0") ? View.GONE
                    : View.VISIBLE);

            // The price hides when the quantity parses to zero, but the quantity text hides only
            // for the exact string "0". After both, the received-quantity box is styled by
            // setReceivedQty.
            setReceivedQty(detailBean);

            // Listeners are set again on every bind, so a recycled holder always acts on the bean
            // it currently shows.
            edt_receivedqty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows whose ordered quantity is zero or negative never open the dialog.
                    if (DecimalUtils.stringToDoubleQty(detailBean.getQty()) <= 0) {
                        return;
                    }
                    DeliveryReceivedDialog.
                            initDialog(mContext,
                                    "签收数量",
                                    detailBean,
                                    new DeliveryReceivedDialog.DialogButtonOnClick() {
                                        @Override
                                        public void onButtonClick(DeliveryReceivedDialog dialog, MyDeliveryBillDetail.DetailBean model, View view) {
                                            dialog.dismiss();
                                            // The row is redrawn from the same detailBean object
                                            // handed to the dialog, so it shows whatever that
                                            // object now holds.
                                            setReceivedQty(detailBean);
                                            if (onDetailItemDataChange != null) {
                                                onDetailItemDataChange.onDataChange(detailBean);
                                            }
                                        }
                                    })
                            .show();
                }
            });

            ll_receivedqty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The surrounding box forwards its clicks so that tapping anywhere in it
                    // behaves like tapping the quantity field.
                    edt_receivedqty.performClick();
                }
            });
        }

        /**
         * Builds the received text as receivedqty + unitname + "(assqty)", with the brackets left
         * out when assqty is empty; for example, "5", "box", "2" gives "5box(2)". It then styles
         * and shows or hides the box from the ordered quantity.
         */
        private void setReceivedQty(MyDeliveryBillDetail.DetailBean detailbean) {
            //实发数量
            String _assqty = StringUtils.isNullOrEmpty(detailbean.getAssqty()) ? ""
                    : String.format("(%s)", detailbean.getAssqty());

            edt_receivedqty.setText(String.format("%s%s%s",
                    detailbean.getReceivedqty()
                    , detailbean.getUnitname()
                    , _assqty));
            //把光标设置到文本最后面
            edt_receivedqty.setSelection(edt_receivedqty.getText().length());

            //数量文本颜色
            if (DecimalUtils.stringToDoubleQty(detailbean.getQty()) <= 0) {
                // A quantity of zero or less gets grey text and a grey border, and a positive one
                // gets blue. Because the box is hidden at exactly zero, grey is seen only for
                // negative quantities.
                edt_receivedqty.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_666666));
            } else {
                edt_receivedqty.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
            }

            //数量背景
            if (DecimalUtils.stringToDoubleQty(detailbean.getQty()) <= 0) {
                ll_receivedqty.setBackgroundResource(com.zalderex.R.drawable.bg_btn_grey_border_1);
            } else {
                ll_receivedqty.setBackgroundResource(com.zalderex.R.drawable.bg_btn_blue_border_1);
            }

            //实签数量可见，匹配数量不为0
            ll_receivedqty.setVisibility(DecimalUtils.stringToDoubleQty(detailbean.getQty()) == 0 ? View.GONE
                    : View.VISIBLE);
        }
    }

    /**
     * Callback set by the owner of the adapter to learn which line's received quantity was just
     * confirmed.
     */
    public interface DetailItemDataChange {

        void onDataChange(MyDeliveryBillDetail.DetailBean model);
    }


}
