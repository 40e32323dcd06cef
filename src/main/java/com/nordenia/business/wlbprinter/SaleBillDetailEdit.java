/*
 * Edits one sale bill detail line on top of BillDetailEdit. getIntentData loads the
 * DetailModel_Sale passed under "billDetail". initData copies its price, total, comment and, when
 * the bill config enables them, its discount and tax fields into the editor holder. saveData
 * writes the edited text back to the model. Prices also change in two other ways: a fetched price
 * list opened by selectPriceClick, and a unit switch in changePriceAndUnit; both update the model
 * and then call afterChange on the price field. Every hook calls its super method first, and all
 * of them share mBillDetailModel, so getIntentData must run before the others.
 */
package com.nordenia.business.wlbprinter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.business.baseinfo.BaseInfoCommFunc;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.business.bills.BillDetailEdit;
import com.nordenia.business.bills.Model.DetailModel_Sale;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;

import java.util.ArrayList;

import org.json.JSONArray;

public class SaleBillDetailEdit extends BillDetailEdit {
    /**
     * The detail being edited; getIntentData assigns it and every other override reads or writes
     * it, so it is null until then.
     */
    DetailModel_Sale mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The extra must be a DetailModel_Sale; the cast throws ClassCastException for any other
        // serializable type.
        mBillDetailModel = (DetailModel_Sale) getIntent().getExtras().getSerializable("billDetail");
    }

    @Override
    protected void saveData() {
        super.saveData();
        // Editor text is stored as-is, with no number parsing. When hastax is on, the tax block
        // below overwrites the taxprice and tax_total written here with edtTaxPrice and
        // edtTax_Total, so the later assignment wins.
        mBillDetailModel.setTax_total(mBillDetailEditHolder.editTotal.getText().toString());
        mBillDetailModel.setTaxprice(mBillDetailEditHolder.editPrice.getText().toString());
        if (billConfigModel.discount) {
            mBillDetailModel.setDiscount(mBillDetailEditHolder.edtDiscount.getText().toString());
            mBillDetailModel.setDiscountprice(mBillDetailEditHolder.edtDiscountPrice.getText().toString());
            mBillDetailModel.setDiscounttotal(mBillDetailEditHolder.edtDiscountTotal.getText().toString());

        }
        if (billConfigModel.hastax) {
            mBillDetailModel.setTax(mBillDetailEditHolder.edtTax.getText().toString());
            mBillDetailModel.setTaxprice(mBillDetailEditHolder.edtTaxPrice.getText().toString());
            mBillDetailModel.setTaxtotal(mBillDetailEditHolder.edtTaxTotal.getText().toString());
            mBillDetailModel.setTax_total(mBillDetailEditHolder.edtTax_Total.getText().toString());

        }


    }


    @Override
    protected void initData() {
        super.initData();
        // When PriceZeroToEmpty yields an empty string, the editor shows "0" with its hint
        // cleared; otherwise the converted value is shown.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()).equals("")) {
            mBillDetailEditHolder.editPrice.setHint("");
            mBillDetailEditHolder.editPrice.setText("0");
        } else {
            mBillDetailEditHolder.editPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
        }
        // An empty result shows "0"; unlike the price field, no hint is changed for the total.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTax_total()).equals("")) {
            mBillDetailEditHolder.editTotal.setText("0");
        } else {
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }


        mBillDetailEditHolder.editComment.setText(mBillDetailModel.getComment());
        if (billConfigModel.discount) {
            mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
            mBillDetailEditHolder.edtDiscountPrice.setText(mBillDetailModel.getDiscountprice());
            mBillDetailEditHolder.edtDiscountTotal.setText(mBillDetailModel.getDiscounttotal());

        }
        if (billConfigModel.hastax) {
            // These fields receive the raw model strings, without the zero-to-empty conversion
            // used for editPrice and editTotal above.
            mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
            mBillDetailEditHolder.edtTaxPrice.setText(mBillDetailModel.getTaxprice());
            mBillDetailEditHolder.edtTaxTotal.setText(mBillDetailModel.getTaxtotal());
            mBillDetailEditHolder.edtTax_Total.setText(mBillDetailModel.getTax_total());

        }


    }


    @Override
    protected void selectPriceClick() {


        // Fetches the price list for this item's type id and unit through a listener; the callback
        // opens the price picker with the returned array plus the model's tax and discount,
        // converted with StringToDouble.
        BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailModel.getUnit()), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray jArray) {
                BaseInfoCommon.SelectPtypePrice((Activity) mContext, ComFunc.StringToDouble(mBillDetailModel.getTax()), ComFunc.StringToDouble(mBillDetailModel.getDiscount()), jArray);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //价格选择返回
        if (resultCode == Activity.RESULT_OK && requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
            // Only TO_SELECT_PTYPEPRICE with RESULT_OK reaches here, and data is expected to carry
            // "price". The price goes to both the editor and the model before afterChange runs.
            Bundle extraBundle = data.getExtras();
            String price = extraBundle.getString("price");
            mBillDetailEditHolder.editPrice.setText(price);
            mBillDetailModel.setPrice(price);
            afterChange(mBillDetailEditHolder.editPrice);

        }
    }


    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int which) {
        super.changePriceAndUnit(unitArr, which);
        // The rate is read from the model's unit after super.changePriceAndUnit has run; an empty
        // unit maps to 0, other text goes through Integer.valueOf, which throws
        // NumberFormatException on non-numeric text.
        double unitrate = getUnitRate(unitArr, mBillDetailModel.getUnit().equals("") ? 0 : Integer.valueOf(mBillDetailModel.getUnit()));
        BillPtypeQtyPriceDataModel Model = unitArr.get(which);
        double taxprice = taxPriceConvert(unitrate, Double.valueOf(mBillDetailModel.getTaxprice()), Model);
        mBillDetailModel.setDiscount(Model.getDiscount());
        mBillDetailModel.setPrice(Model.getPrice());
        // Concatenation with "" uses Java's double-to-string form, so 12.5 is stored as "12.5" and
        // 10 as "10.0".
        mBillDetailModel.setTaxprice(taxprice + "");
        // afterChange is called only after all three setters have run, the same order used in
        // onActivityResult.
        afterChange(mBillDetailEditHolder.editPrice);
    }


}
