/*
 * Shared base for sale bill screens. It wires the ctype header row (name text, arrow and balance
 * line) plus the textView_firstType and textView_KType rows to their click and long-click
 * handlers. It also shows the ctype's outstanding balance, recalculates each sale row's discount
 * and tax amounts, and totals rows for the bill. When a ctype is chosen, the balance line is
 * updated and removeDetailFromChooseBill is told whether the name changed. Rows merge only when
 * price, discount and tax also match, and a merged row is recalculated by calculatePrice.
 * calculateSum picks a per-row amount column from billConfigModel and also stores the
 * tax-inclusive sum in sTaxTotalSum.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;

public class SaleParent extends BillParent {

    protected TextView tvCfullname;
    protected TextView tvArtotal;// 合计
    protected TextView tvArtotalStatus; // 应收/预收/欠
    protected LinearLayout llyttotal;// 从未收/预付款出现，没有款不出现

    protected ImageView ivCfullname;
    protected LinearLayout llytCtypeWithArtotal;

    protected LinearLayout ll_firstType;
    protected TextView textView_firstType;
    protected ImageView img_firsttype;

    protected TextView textView_KType;
    protected ImageView img_ktype;
    protected LinearLayout ll_KType;

    protected LinearLayout llytBlockNo;
    protected View divBlockNo;
    protected TextView tvBlockNo;
    protected ImageView imgBlockNo;

    protected LinearLayout llytArriveDate;
    protected TextView tvArriveDate;
    protected View divArriveDate;
    protected ImageView imgArriveDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initNdxView() {
        // 欠款/应收行  【**欠/应收**：**】
        tvArtotalStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        tvArtotal = (TextView) findViewById(R.id.choosebill_tvtotal);

        tvCfullname = (TextView) findViewById(R.id.tv_cfullname);
        llyttotal = (LinearLayout) findViewById(R.id.layout_artotal_llyttotal);

        ivCfullname = (ImageView) findViewById(R.id.choosebill_ivright);
        llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);

        tvCfullname.setOnClickListener(new modifyCTypeOnClick());
        ivCfullname.setOnClickListener(new modifyCTypeOnClick());

        // The balance line starts hidden; only setCtypeTotal makes it visible once a ctype with a
        // nonzero balance is chosen.
        llyttotal.setVisibility(View.GONE);


        llytCtypeWithArtotal.setOnLongClickListener(onLongClickListener);
        tvCfullname.setOnLongClickListener(onLongClickListener);
        ivCfullname.setOnLongClickListener(onLongClickListener);

        ll_firstType = (LinearLayout) findViewById(R.id.ll_firstType);
        textView_firstType = (TextView) findViewById(R.id.textView_firstType);
        img_firsttype = (ImageView) findViewById(R.id.img_firstTtype);

        textView_firstType.setOnClickListener(new modifyCTypeOnClick());
        img_firsttype.setOnClickListener(new modifyCTypeOnClick());

        ll_firstType.setOnLongClickListener(onLongClickListener);
        textView_firstType.setOnLongClickListener(onLongClickListener);
        img_firsttype.setOnLongClickListener(onLongClickListener);

        ll_KType = (LinearLayout) findViewById(R.id.ll_KType);
        textView_KType = (TextView) findViewById(R.id.textView_KType);
        img_ktype = (ImageView) findViewById(R.id.img_ktype);

        textView_KType.setOnClickListener(new modifyKTypeOnClick());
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
    protected void onCtypeResult(BaseBCInfoModel bcInfoModel) {
        super.onCtypeResult(bcInfoModel);
        // The balance is receivable minus prepaid. For example, araptotal 500 and prearaptotal 200
        // give 300.
        double total = ComFunc.doubleFromString(bcInfoModel.getAraptotal()) - ComFunc.doubleFromString(bcInfoModel.getPrearaptotal());
        setCtypeTotal(total);

        // The name is compared before tvCfullname is updated below. Swapping these steps would
        // make isClear always false.
        boolean isClear = !tvCfullname.getText().toString().equals(bcInfoModel.getFullname());
        removeDetailFromChooseBill(isClear);

        tvCfullname.setText(bcInfoModel.getFullname());
    }

    protected void setCtypeTotal(double total) {
        // Any nonzero balance, positive or negative, shows the 欠 label with the amount. Zero
        // clears the text and hides the whole line.
        if (total != 0) {
            tvArtotalStatus.setText("欠");
            tvArtotalStatus.setVisibility(View.VISIBLE);
            tvArtotal.setText("￥" + ComFunc.totalToZero(total));
            llyttotal.setVisibility(View.VISIBLE);
        } else {
            tvArtotal.setText("");
            tvArtotalStatus.setVisibility(View.GONE);
            llyttotal.setVisibility(View.GONE);
        }
    }


    /**
     * Derives total, discounted and tax-inclusive amounts from the row's qty, price, discount and
     * tax strings, and writes them back into the same model, which is also returned. Example: qty
     * 2, price 10, discount 0, tax 13 gives total 20; discount becomes 1; discounttotal is 20,
     * discountprice 10, taxtotal 2.6, tax_total 22.6 and taxprice 11.3.
     */
    protected DetailModel_Sale calculatePrice(DetailModel_Sale model) {


        double qty = DecimalUtils.stringToDouble(model.getQty());
        double price = DecimalUtils.stringToDouble(model.getPrice());
        double discount = DecimalUtils.stringToDouble(model.getDiscount());
        double tax = DecimalUtils.stringToDouble(model.getTax());
        double total = price * qty;

        // 总金额
        model.setTotal(DecimalUtils.totalToZeroWithDouble(total));
        // 折扣
        if (discount < 0.0001) {
            // A discount below 0.0001, including an empty or zero one, is treated as no discount
            // (1) and stored back into the row.
            discount = 1;
            model.setDiscount(DecimalUtils.cutToDecimal(discount, 4, true));
        }

        // 折后金额
        double discounttotal = price * qty * discount;
        model.setDiscounttotal(DecimalUtils.totalToZeroWithDouble(discounttotal));
        // 折后单价
        double discountPrice;
        // With qty 0 the unit price cannot come from the total. Example: price 10 and discount 0.9
        // give 9 directly.
        if (qty != 0) {
            // 数量不为0的时候
            discountPrice = discounttotal / qty;
        } else {
            // 数量为0的时候
            discountPrice = price * discount;
        }
        model.setDiscountprice(DecimalUtils.priceToEmptyWithDouble(discountPrice));
        // Tax is computed from the rounded discounted total, so tax amounts match the stored
        // discounttotal rather than the unrounded product.
        discounttotal = Double.valueOf(DecimalUtils.totalToZeroWithDouble(discounttotal));

        // 税额
        double taxTotal = discounttotal * tax / 100;
        // 含税总金额
        double tax_total = discounttotal + taxTotal;
        // 含税单价
        double taxPrice;
        if (qty != 0) {
            // 数量不为0时
            taxPrice = tax_total / qty;
        } else {
            // 数量为0时
            taxPrice = (tax + 100) / 100 * discountPrice;
        }

        model.setTax(DecimalUtils.totalToEmptyWithDouble(tax));
        model.setTaxprice(DecimalUtils.priceToEmptyWithDouble(taxPrice));
        model.setTaxtotal(DecimalUtils.totalToEmptyWithDouble(taxTotal));
        model.setTax_total(DecimalUtils.totalToEmptyWithDouble(tax_total));

        return model;
    }

    @Override
    protected boolean isMerge(DetailModel_Bill oldDetail, DetailModel_Bill newDetail) {
        // The base rules run first; price, discount and tax are compared only for rows the base
        // already allows to merge.
        Boolean isMerge = super.isMerge(oldDetail, newDetail);
        if(!isMerge) {
            return isMerge;
        }

        // These casts require every detail row here to be a DetailModel_WithPrice.
        DetailModel_WithPrice oldPriceDetail = (DetailModel_WithPrice)oldDetail;
        DetailModel_WithPrice newPriceDetail = (DetailModel_WithPrice)newDetail;

        if(!oldPriceDetail.price .equals(newPriceDetail.price)) {
            return false;
        }

        if(!oldPriceDetail.discount .equals(newPriceDetail.discount)) {
            return false;
        }

        if(!oldPriceDetail.tax .equals(newPriceDetail.tax)) {
            return false;
        }

        return true;
    }

    @Override
    protected void mergeDetailForOtherInfo(int position) {
        super.mergeDetailForOtherInfo(position);
        // After the base merge changes the row, its derived amounts are recalculated in place so
        // they match the new quantity.
        DetailModel_Sale detail = (DetailModel_Sale)billDetailList.get(position);
        calculatePrice(detail);
    }



    @Override
    protected double calculateSum(double total) {
        double sumTaxTotal = 0;
        for (Object billDetail : billDetailList) {
            DetailModel_Sale billDetailTemp = (DetailModel_Sale) billDetail;
            String tempTotal = billDetailTemp.getTotal();
            if (billConfigModel.discount) {
                tempTotal = billDetailTemp.getDiscounttotal();
            }
            // hastax is checked last, so it wins over discount when both are set.
            if (billConfigModel.hastax) {
                tempTotal = billDetailTemp.getTax_total();
            }
            total += DecimalUtils.stringToDouble(tempTotal);
            // The tax-inclusive sum is collected for every row whatever the config, and stored in
            // sTaxTotalSum as a side effect.
            sumTaxTotal += DecimalUtils.stringToDouble(billDetailTemp.getTax_total());
        }

        sTaxTotalSum = DecimalUtils.priceToEmptyWithDouble(sumTaxTotal);
        return total;
    }
}
