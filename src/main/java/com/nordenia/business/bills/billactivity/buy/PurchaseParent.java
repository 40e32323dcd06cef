/*
 * Shared base for purchase bill screens: it wires the supplier and warehouse header views, shows
 * the supplier balance and keeps the per-line price, discount and tax amounts consistent. Clicking
 * the supplier or warehouse views opens their pickers through modifyBTypeOnClick and
 * modifyKTypeOnClick, and long clicks go to onLongClickListener. A supplier picked through
 * onBtypeResult updates the balance row and clears chosen-bill lines when the supplier changes.
 * calculatePrice recomputes the amounts of a merged line. calculateSum totals the column chosen by
 * billConfigModel and stores the summed tax_total in sTaxTotalSum.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Purchase;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.DecimalUtils;

public class PurchaseParent extends BillParent {

    protected TextView tvArtotalStatus, tvArtotal, tvCfullname;

    protected LinearLayout llyttotal, llytCtypeWithArtotal,llytArriveDate;

    protected ImageView ivCfullname;

    protected TextView labelFullname;

    // 仓库
    protected LinearLayout ll_KType;
    protected TextView textView_KType;
    protected ImageView img_ktype;

    protected LinearLayout llytBlockNo;
    protected TextView tvBlockNo,tvArriveDate;
    protected String title;

    @Override
    protected void initNdxView() {
        labelFullname = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.label_fullname);
        labelFullname.setText(R.string.bfullname);
        tvArtotalStatus = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_tvstatus);
        tvArtotal = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_tvtotal);
        tvCfullname = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.tv_cfullname);
        llyttotal = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.layout_artotal_llyttotal);
        ivCfullname = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_ivright);
        llytCtypeWithArtotal = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.layout_ctype_with_artotal);
        tvCfullname.setOnClickListener(new modifyBTypeOnClick());
        ivCfullname.setOnClickListener(new modifyBTypeOnClick());
        // The balance row starts hidden and is shown only by setCtypeTotal for a non-zero balance.
        llyttotal.setVisibility(View.GONE);

        llytCtypeWithArtotal.setOnLongClickListener(onLongClickListener);
        tvCfullname.setOnLongClickListener(onLongClickListener);
        ivCfullname.setOnLongClickListener(onLongClickListener);

        ll_KType = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_KType);
        textView_KType = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textView_KType);
        textView_KType.setOnClickListener(new modifyKTypeOnClick());
        img_ktype = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_ktype);
        img_ktype.setOnClickListener(new modifyKTypeOnClick());

        ll_KType.setOnLongClickListener(onLongClickListener);
        textView_KType.setOnLongClickListener(onLongClickListener);
        img_ktype.setOnLongClickListener(onLongClickListener);

    }

    @Override
    protected void initDetailView() {
        initPtypeDetailView();
    }

    @Override
    protected void onBtypeResult(BTypeInfoListModel.DetailModel bcInfoModel) {
        super.onBtypeResult(bcInfoModel);

        // Balance is araptotal minus prearaptotal; for example, 500 - 120 gives 380, which is then
        // shown in the balance row.
        double total = ComFunc.doubleFromString(bcInfoModel.getAraptotal()) - ComFunc.doubleFromString(bcInfoModel.getPrearaptotal());

        setCtypeTotal(total);

        // The name comparison must happen before setText overwrites the label, so
        // removeDetailFromChooseBill gets true only when the chosen supplier actually differs from
        // the current one.
        removeDetailFromChooseBill(!(tvCfullname.getText().toString().equals(bcInfoModel.getFullname())));

        tvCfullname.setText(bcInfoModel.getFullname());
    }

    protected void setCtypeTotal(double total){
        // Any non-zero balance, negative ones included, shows the status text and the amount;
        // exactly 0 clears the amount and hides the row.
        if(total != 0){
            tvArtotalStatus.setText("欠");
            tvArtotalStatus.setVisibility(View.VISIBLE);
            tvArtotal.setText("￥" + ComFunc.totalToZero(total));
            llyttotal.setVisibility(View.VISIBLE);
        }else{
            tvArtotal.setText("");
            tvArtotalStatus.setVisibility(View.GONE);
            llyttotal.setVisibility(View.GONE);
        }
    }

    //计算价格关系
    protected DetailModel_Purchase calculatePrice(DetailModel_Purchase model) {

        double qty = DecimalUtils.stringToDouble(model.getQty());
        double price = DecimalUtils.stringToDouble(model.getPrice());
        double discount = DecimalUtils.stringToDouble(model.getDiscount());
        double tax = DecimalUtils.stringToDouble(model.getTax());
        double discountPrice;
        double taxPrice;
        double taxTotal;
        double taxTotal_;
        double discountTotal;


        // Worked example: qty 10, price 5, discount 0.9, tax 13. This gives total 50, discount
        // total 45, discount price 4.5, tax amount 5.85, amount with tax 50.85 and tax price
        // 5.085, each then formatted by DecimalUtils.
        model.setTotal(DecimalUtils.totalToZeroWithDouble(price * qty));

        // A discount below 0.0001, such as an empty or zero value, is treated as 1 (no discount)
        // and written back as a 4-decimal string.
        if (discount < 0.0001) {
            discount = 1;
            model.setDiscount(DecimalUtils.cutToDecimal(discount, 4, true));
        }

        discountTotal = price * qty * discount;
        model.setDiscounttotal(DecimalUtils.totalToZeroWithDouble(discountTotal));

        // With a zero quantity the unit prices are derived from price and discount directly, which
        // avoids dividing by zero and keeps them meaningful.
        if (qty != 0) {
            discountPrice = discountTotal / qty;
        } else {
            discountPrice = price * discount;
        }
        model.setDiscountprice(DecimalUtils.priceToEmptyWithDouble(discountPrice));


        // Tax is computed on the discount total as formatted for the line, so the tax and with-tax
        // amounts match the stored discounttotal rather than the unrounded product.
        discountTotal = Double.valueOf(DecimalUtils.totalToZeroWithDouble(discountTotal));
        taxTotal = discountTotal * tax / 100;
        taxTotal_ = discountTotal + taxTotal;
        if (qty != 0) {
            taxPrice = taxTotal_ / qty;
        } else {
            taxPrice = (100 + tax) / 100 * discountPrice;
        }
        model.setTax(DecimalUtils.totalToEmptyWithDouble(tax));
        model.setTaxprice(DecimalUtils.priceToEmptyWithDouble(taxPrice));
        // taxtotal holds the tax amount alone, while tax_total holds the discount total plus tax.
        model.setTaxtotal(DecimalUtils.totalToEmptyWithDouble(taxTotal));
        model.setTax_total(DecimalUtils.totalToEmptyWithDouble(taxTotal_));
        return model;
    }

    /**
     * Two lines merge only if the base check passes and their price, discount and tax strings are
     * equal. The comparison is textual, so "5" and "5.00" keep lines apart.
     */
    @Override
    protected boolean isMerge(DetailModel_Bill oldDetail, DetailModel_Bill newDetail) {
        Boolean isMerge = super.isMerge(oldDetail, newDetail);
        if (!isMerge) {
            return isMerge;
        }
        DetailModel_WithPrice oldPriceDetail = (DetailModel_WithPrice) oldDetail;
        DetailModel_WithPrice newPriceDetail = (DetailModel_WithPrice) newDetail;

        if (!oldPriceDetail.price.equals(newPriceDetail.price)) {
            return false;
        }
        if (!oldPriceDetail.discount.equals(newPriceDetail.discount)) {
            return false;
        }
        if (!oldPriceDetail.tax.equals(newPriceDetail.tax)) {
            return false;
        }
        return true;
    }

    /**
     * After the base merge combines two lines at position, that line's amounts are recomputed from
     * its new quantity.
     */
    @Override
    protected void mergeDetailForOtherInfo(int position) {
        super.mergeDetailForOtherInfo(position);

        DetailModel_Purchase billDetailTemp = (DetailModel_Purchase) billDetailList.get(position);

        calculatePrice(billDetailTemp);
    }

    /**
     * Adds to the incoming total one amount per line: total by default, discounttotal if discount
     * is enabled, and tax_total if hastax is enabled, with hastax winning when both are set. The
     * tax_total of every line is summed separately, whatever the flags, and stored formatted in
     * sTaxTotalSum.
     */
    @Override
    protected double calculateSum(double total) {
        double sumTaxTotal = 0;
        String tempTotal;
        for (Object billDetail : billDetailList) {
            DetailModel_Purchase billDetailTemp = (DetailModel_Purchase) billDetail;
            tempTotal = billDetailTemp.getTotal();
            if (billConfigModel.discount) {
                tempTotal = billDetailTemp.getDiscounttotal();
            }
            if (billConfigModel.hastax) {
                tempTotal = billDetailTemp.getTax_total();
            }
            total =total+DecimalUtils.stringToDouble(tempTotal);
            sumTaxTotal =sumTaxTotal+DecimalUtils.stringToDouble(billDetailTemp.getTax_total());

        }
        sTaxTotalSum = DecimalUtils.priceToEmptyWithDouble(sumTaxTotal);
        return total;
    }
}
