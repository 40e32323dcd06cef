/*
 * Binds read-only bill rows. Each row shows a line item's number, name, code, spec, batch text,
 * flag icons and a combined quantity-and-unit label, plus unit price and total when showPrice is
 * set. bindAViewHolder fills the holder via initView and then registers content, arrow, long-click
 * and swipe-delete handlers via initEvent. The quantity text comes from getQtyUnit in
 * BillItemParentAdapter. Price and total come from the tax pair or the plain pair chosen by
 * isShowTaxInfo, and are replaced by the passworddisp string unless viewPrice is set. No text
 * watcher is attached to any view here.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

import java.util.ArrayList;

/**
 * @Description: WLB_SGM 单据商品列表Item
 */
public class BillItemWithPriceAdapter extends BillItemParentAdapter {

    public BillItemWithPriceAdapter(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super( context, datas,  billConfigModel,showPrice,isShowTaxInfo);
    }
    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // Uses a different row layout from the exchange adapter, with text labels in place of edit
        // fields.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_business_bill_list_item_new, parent, false);
        return new BillItemWithPriceHolder(view);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        BillItemWithPriceHolder holderWithPrice = (BillItemWithPriceHolder) holder;
        holderWithPrice.initView(position, data);
        holderWithPrice.initEvent(position, data);
    }

    /**
     * 显示数量单位，以及单价与合计
     *
     * @param qtyUnit
     * @param holder
     * @param data
     */
    protected void showQtyPriceTotal(String qtyUnit, BillItemWithPriceHolder holder, Object data) {
        // For example, if qtyUnit is "2box", the label reads " x 2box" after the price with
        // showPrice, and "2box" without it; the price views are left untouched in the latter case.
        if (showPrice) {
            setPriceAndTotal(data, holder);
            holder.lable_qty.setText(String.format(" x %s", qtyUnit));
        } else {
            holder.lable_qty.setText(qtyUnit);
        }
    }

    /**
     * 设置单价和总价
     *
     * @param data
     * @param holder
     */
    protected void setPriceAndTotal(Object data, BillItemWithPriceHolder holder) {
        DetailModel_WithPrice model_withPrice = (DetailModel_WithPrice) data;
        String price, subTotal;
        // The flag picks the tax price and tax total together, or the plain price and total
        // together, so the two shown values always come from one pair.
        if (isShowTaxInfo) {
            price = model_withPrice.getTaxprice();
            subTotal = model_withPrice.getTax_total();
        } else {
            price = model_withPrice.getPrice();
            subTotal = model_withPrice.getTotal();
        }
        // Without viewPrice, both views show the passworddisp string after the "¥" sign in place
        // of the amounts.
        if (viewPrice) {
            holder.textview_price.setText(String.format("¥%s", price));
            holder.lable_total.setText(String.format("¥%s ", subTotal));
        } else {
            holder.textview_price.setText(String.format("¥%s", context.getString(com.telvolia.core.R.string.passworddisp)));
            holder.lable_total.setText(String.format("¥%s ", context.getString(com.telvolia.core.R.string.passworddisp)));
        }
    }

    @Override
    public int getAItemViewType(int position) {
        // One view type per position, so a recycled holder only returns to the same position.
        return position;
    }

    /**
     * Views are looked up once in the constructor; the arrow, delete button and swipe view serve
     * only initEvent.
     */
    public class BillItemWithPriceHolder extends RecyclerView.ViewHolder {
        public SwipeView bill_item_swipeview;//侧滑菜单
        public LinearLayout bill_item_content;//内容
        public TextView textview_num;//序号textview_num
        public TextView textview_name;//名称
        public TextView textview_code;//编码标签
        public TextView lable_standardandtype;//规格标签
        public TextView lable_blocknoprodate;//批号标签
        public ImageView imgview_arrow;//条目操作折叠箭头
        public ImageView imgview_blockno;//是否需要批号
        public ImageView imgview_sn;//是否需要sn
        private ImageView imgview_gift;//促销品
        public TextView textview_price;//单价
        public TextView lable_qty;//数量
        public TextView lable_total;//合计
        public Button btndelete;//侧滑删除按钮
        public BillItemWithPriceHolder(View view) {
            super(view);
            bill_item_swipeview = (SwipeView) view.findViewById(R.id.bill_item_swipeview);
            bill_item_content = (LinearLayout) view.findViewById(R.id.bill_item_content);
            textview_num = (TextView) view.findViewById(R.id.textview_num);
            textview_name = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_name);
            textview_code = (TextView) view.findViewById(R.id.textview_code);
            lable_standardandtype = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_stardandtype);
            lable_blocknoprodate = (TextView) view.findViewById(R.id.textView_blocknoprodate);
            imgview_arrow = (ImageView) view.findViewById(R.id.bill_imgview_arrow);
            imgview_blockno = (ImageView) view.findViewById(R.id.imgview_blockno);
            imgview_sn = (ImageView) view.findViewById(R.id.imgview_sn);
            imgview_gift = (ImageView) view.findViewById(R.id.imgview_gift);
            textview_price = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_price);
            lable_qty = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_qty);
            lable_total = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_total);
            btndelete = (Button) view.findViewById(R.id.bill_btndelete);
        }

        /**
         * 显示基础字段数据(用于隐藏数据初始化)
         *
         * @param position
         * @param data
         */
        public void initView(int position, Object data) {
            // As in the exchange adapter, getGift, getHasblockno and getHasserialno must not
            // return null.
            DetailModel_Bill model_bill = (DetailModel_Bill) data;
            //设置序号
            textview_num.setText(String.format("%d", position + 1));
            //设置商品名称 显示属性
            textview_name.setText(BillUtils.fullnameWithProperties(context, model_bill));
            //是否是促销品
            if (model_bill.getGift().equals("1")) {
                imgview_gift.setVisibility(View.VISIBLE);
            } else {
                imgview_gift.setVisibility(View.GONE);
            }
            //商品编码与条码
            String usercodeAndBarcode = BillUtils.calcPUserCodeAndBarCode(context, model_bill);
            if (StringUtils.isNullOrEmpty(usercodeAndBarcode)) {
                textview_code.setVisibility(View.GONE);
            } else {
                textview_code.setVisibility(View.VISIBLE);
                textview_code.setText(usercodeAndBarcode);
            }

            //规格型号
            String standarndAndType = BillUtils.calcPStandardAndPType(context, model_bill);
            if (StringUtils.isNullOrEmpty(standarndAndType)) {
                lable_standardandtype.setVisibility(View.GONE);
            } else {
                lable_standardandtype.setVisibility(View.VISIBLE);
                lable_standardandtype.setText(standarndAndType);
            }

            //批号生产日期
            String blocknoAndProdate = BillUtils.calcBlockAndProdate(context, model_bill);
            if (StringUtils.isNullOrEmpty(blocknoAndProdate)) {
                lable_blocknoprodate.setVisibility(View.GONE);
            } else {
                lable_blocknoprodate.setVisibility(View.VISIBLE);
                lable_blocknoprodate.setText(blocknoAndProdate);
            }

            if (model_bill.getHasblockno().toLowerCase().equals("true")) {
                imgview_blockno.setVisibility(View.VISIBLE);
            } else {
                imgview_blockno.setVisibility(View.GONE);
            }

            if (model_bill.getHasserialno().toLowerCase().equals("true")) {
                imgview_sn.setVisibility(View.VISIBLE);
            } else {
                imgview_sn.setVisibility(View.GONE);
            }

            //数量单位合并
            String strQtyUnit = getQtyUnit(model_bill.qty, model_bill.getUnitname());
            //显示数量、单价及合计
            showQtyPriceTotal(strQtyUnit, this, model_bill);
        }

        public void initEvent(final int position, final Object data) {
            //数据条监听
            bill_item_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doItemClick(position, data);
                }
            });
            //箭头监听
            imgview_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow triggers the same doItemClick as tapping the row content.
                    doItemClick(position, data);
                }

            });

            //数据条监听
            bill_item_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    doItemLongClick(position, data);
                    // Returning false leaves the long press unconsumed, so a regular click can
                    // still follow.
                    return false;
                }
            });

            //实现删除回调
            btndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes immediately, with no confirmation dialog, passing the row's
                    // SwipeView as the third argument.
                    doItemDeleted(position, data, bill_item_swipeview);
                }

            });
        }
    }
}
