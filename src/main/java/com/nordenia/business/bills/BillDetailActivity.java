/*
 * Shows one bill fetched from the ERP server. onCreate looks up the views, then initData posts the
 * intent's vchtype and vchcode to the "viewbill" method; on success the reply's billtitle becomes
 * billNdxModel, each billdetail entry is appended to billDetails, and bindView runs. Helper
 * methods build title/value rows at run time for the header and footer containers and skip empty
 * values, and a static helper sizes a ListView to fit its rows. The nested SaleBillDetailEdit
 * copies one sale line between its edit form and a DetailModel_Sale, touching the discount and tax
 * fields only when billConfigModel enables them.
 */
package com.nordenia.business.bills;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.model.OrderConfigModel;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillDetailActivity extends ActivitySupportParent {
    private TextView txtNumber, txtState,txtDetailCount,txtOperatorName;
    /**
     * Containers that createHeaderBillInfo and createFooterBillInfo append rows to; initView must
     * have found them before either helper runs.
     */
    private LinearLayout llDeliveryHeaderInfo,llDeliveryDetail,
                         llDeliveryFooter;

    /**
     * Display and stock settings for the bill; initConfigData fills it from the saved order
     * configuration.
     */
    protected BillConfigModel billConfigModel = new BillConfigModel();
    /**
     * Bill header parsed from the response's billtitle; it stays null until a request succeeds.
     */
    private NdxModel_Bill billNdxModel;
    /**
     * Detail lines appended by initBillDetail; the list is never cleared here, so parsing a second
     * response would add to the first.
     */
    private ArrayList<DetailModel_Bill> billDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);

        // Views are looked up before the request starts, so they already exist when the
        // asynchronous success callback runs.
        initView();
        initData();
    }

    private void initView(){
        txtNumber = findViewById(R.id.txt_delivery_number);
        txtState = findViewById(R.id.txt_delivery_state);
        txtDetailCount = findViewById(R.id.ll_delivery_detail_count);
        txtOperatorName = findViewById(R.id.txt_delivery_operator_name);
        // These three ids come from the com.nordenia.wlbgmpad resource class rather than R; they
        // must be present in the inflated activity_bill_detail layout, or findViewById returns
        // null.
        llDeliveryHeaderInfo = findViewById(com.nordenia.wlbgmpad.R.id.ll_delivery_header_info);
        llDeliveryDetail = findViewById(com.nordenia.wlbgmpad.R.id.ll_delivery_detail);
        llDeliveryFooter = findViewById(com.nordenia.wlbgmpad.R.id.ll_delivery_footer);
    }


    /**
     * Copies the saved order configuration into billConfigModel: the sending stock id and name,
     * the photo flag, print-after-submit, and which product attributes (user code, barcode,
     * standard, model, serial number) to show.
     */
    private void initConfigData() {
        OrderConfigSharePreference orderConfigSharePreference = new OrderConfigSharePreference(mContext);
        OrderConfigModel model = orderConfigSharePreference.getOrderConfig();
        billConfigModel.ktypeid = model.getSendStockId();
        billConfigModel.kfullname = model.getSendStockName();
        billConfigModel.usepic = model.isHidePtypePhoto();
        //提交后打印订单
        billConfigModel.printaftersubmit = model.isPrintAfterSubmit();
        //显示代码
        billConfigModel.pdispusercode = model.isShowPtypeUsercode();
        //显示条码
        billConfigModel.pdispbarcode = model.isShowPtypeBarcode();
        //显示规格
        billConfigModel.pdispstandard = model.isShowPtypeStartand();
        //显示型号
        billConfigModel.pdisptype = model.isShowPtypeModel();
        //显示串号
        billConfigModel.pdispsn = model.isShowPtypeSerialNumber();
    }

    private void initData() {
        JSONObject object = new JSONObject();
        try {
            // A missing extra makes getStringExtra return null, and org.json's put removes the key
            // for a null value, so the request then lacks that field.
            object.put("vchtype", getIntent().getStringExtra("vchtype"));
            object.put("vchcode", getIntent().getStringExtra("vchcode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the request JSON under the parameter "json" to the viewbill method; the call is
        // asynchronous and its result arrives only through the listeners below.
        LiteHttp.with(this).erpServer().method("viewbill")
                .requestParams("json", object.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String uploadBase64, JSONObject json) {
                        try {
                            // The reply's "json" object holds billtitle as a string, parsed with
                            // Gson, and billdetail as an array; a JSONException at any step skips
                            // the rest, so a missing billdetail leaves the header set but bindView
                            // not called.
                            billNdxModel = ComFunc.parseJsonWithGson(json.getJSONObject("json").getString("billtitle"),
                                    NdxModel_Bill.class);
                            initBillDetail(json.getJSONObject("json").getJSONArray("billdetail"));
                            bindView() ;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            // Failures are swallowed: no message is shown and the bill fields stay empty.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();

    }

    private void bindView() {
    }

    private void initBillDetail(JSONArray billDetailArr) {
        // A null or empty array returns at once and leaves billDetails unchanged.
        if (billDetailArr == null || billDetailArr.length() == 0) return;
        try {
            for (int i = 0; i < billDetailArr.length(); i++) {
                // Each element is turned back into a JSON string and parsed with Gson; if an
                // element fails, the rows added before it stay in the list.
                DetailModel_Bill detailModel = ComFunc.parseJsonWithGson(billDetailArr.get(i).toString(), DetailModel_Bill.class);
                billDetails.add(detailModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 依据标题、内容动态创建表头信息
     * @param title
     * @param desc
     */
    private void createHeaderBillInfo(String title,String desc) {
        // A null or empty value creates no row, so blank header fields take no space.
        if (StringUtils.isNullOrEmpty(desc)){
            return;
        }
        LinearLayout layout = createLinearLayout();
        TextView txtTitle = createLabelText(title);
        TextView txtDesc = createLeftLabelText(desc);

        layout.addView(txtTitle);
        layout.addView(txtDesc);
        llDeliveryHeaderInfo.addView(layout);
    }


    /**
     * 依据标题、内容动态创建表头信息（用户自定义表头栏信息，仅在设置为显示时创建）
     * @param key
     * @param title
     * @param desc
     */
    private void createUserdefinedHeaerBillInfo(String key,String title,String desc) {
        // The key names a system setting; the row is built only when stringToBool of its value is
        // true, and then the empty-value check in createHeaderBillInfo still applies.
        String appSettingValue = AppSetting.getAppSetting().getSystemSetting(key);
        if (!AppSetting.stringToBool(appSettingValue)){
            return;
        }
        createHeaderBillInfo(title,desc);
    }


    /**
     * 创建收款信息
     */
    private void createReceiptBillInfo() {
    }

    /**
     * 创建表尾信息
     * @param title
     * @param desc
     * @param prefix
     */
    private void createFooterBillInfo(String title,String desc,String prefix) {
        if (StringUtils.isNullOrEmpty(desc)){
            return;
        }

        // The prefix is put before the value only when it is non-empty; for example prefix "$"
        // with desc "12.50" gives "$12.50", while a null prefix leaves "12.50".
        if (!StringUtils.isNullOrEmpty(prefix)){
            desc = prefix + desc;
        }

        LinearLayout layout = createLinearLayout();
        TextView txtTitle = createLabelText(title);
        // Footer values are right-aligned, whereas header values use the left-aligned text.
        TextView txtDesc = createRightLabelText(desc);

        layout.addView(txtTitle);
        layout.addView(txtDesc);
        llDeliveryFooter.addView(layout);
    }

    /**
     * 返回一个线性布局
     * @return
     */
    private LinearLayout createLinearLayout(){
        // A full-width horizontal row that holds a fixed-width label followed by its value.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    /**
     * 创建左侧定宽Label
     * @param title
     * @return
     */
    private TextView createLabelText(String title) {
        Rect bounds = new Rect();
        String innerText = getString(com.nordenia.wlbgmpad.R.string.simpleMSg);
        TextView textView = new TextView(this);
        // The label width is measured from the simpleMSg string resource with this TextView's
        // paint, so every label gets the same width and the values line up in one column; a longer
        // title must fit inside that width.
        textView.getPaint().getTextBounds(innerText, 0, innerText.length(), bounds);


        textView.setText(title);
        textView.setWidth(bounds.width());
        return textView;
    }

    /**
     * 创建一个左对齐的TextView
     * @param content
     * @return
     */
    private TextView createLeftLabelText(String content) {
        TextView textView = new TextView(this);
        // In the horizontal row, MATCH_PARENT lets the value take the width left over after the
        // fixed-width label.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT);
        textView.setText(content);
        return textView;
    }

    /**
     * 创建一个右对齐的TextView
     * @param text
     * @return
     */
    private TextView createRightLabelText(String text) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.RIGHT);
        textView.setText(text);
        return textView;
    }

    /**
     * 设置listView的高度根据子项而定
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // The cast requires a BillItemAdapter, and any other adapter type throws
        // ClassCastException; with no adapter the method returns without changing the height.
        BillItemAdapter adapter = (BillItemAdapter) listView.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is created fresh with a null convertView and measured with an unspecified
            // spec, which gives its natural height.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: for example 3 rows of 40px with a 1px
        // divider give 120 + 2 = 122.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        // Setting the params again triggers a new layout pass that uses the changed height.
        listView.setLayoutParams(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates menu_delivery; returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_delivery, menu);
        return true;
    }

    /**
     * 单据内容编辑
     */
    public static class SaleBillDetailEdit extends BillDetailEdit {
        /**
         * The sale line being edited; getIntentData reads it from the "billDetail" extra, so that
         * must run before initData or saveData use it.
         */
        DetailModel_Sale mBillDetailModel;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void getIntentData() {
            super.getIntentData();
            // The intent must carry extras, and the "billDetail" value must be a DetailModel_Sale,
            // or the cast fails.
            mBillDetailModel = (DetailModel_Sale) getIntent().getExtras().getSerializable("billDetail");
        }

        @Override
        protected void saveData() {
            // The order matters: the tax block runs last, so when hastax is true its tax price and
            // tax total replace the values taken from priceView and editTotal.
            super.saveData();
            mBillDetailModel.setTax_total(mBillDetailEditHolder.editTotal.getText().toString());
            mBillDetailModel.setTaxprice(mBillDetailEditHolder.priceView.getValue());
            //不是该版，有折扣才有值
            if(billConfigModel.discount){
                mBillDetailModel.setDiscount(mBillDetailEditHolder.edtDiscount.getText().toString());
                mBillDetailModel.setDiscountprice(mBillDetailEditHolder.edtDiscountPrice.getText().toString());
                mBillDetailModel.setDiscounttotal(mBillDetailEditHolder.edtDiscountTotal.getText().toString());
            }
            //销售不是该版或者统一该版，有含税价才有值
            if (billConfigModel.hastax){
                mBillDetailModel.setTax(mBillDetailEditHolder.edtTax.getText().toString());
                mBillDetailModel.setTaxprice(mBillDetailEditHolder.edtTaxPrice.getText().toString());
                mBillDetailModel.setTaxtotal(mBillDetailEditHolder.edtTaxTotal.getText().toString());
                mBillDetailModel.setTax_total(mBillDetailEditHolder.edtTax_Total.getText().toString());
            }
        }

        protected  void initData(){
            super.initData();
            // When PriceZeroToEmpty gives an empty string for the tax price, the field shows "0"
            // with its hint cleared; otherwise it shows the converted price.
            if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()).equals("")){
                mBillDetailEditHolder.priceView.editValue.setHint("");
                mBillDetailEditHolder.priceView.editValue.setText("0");
            }else {
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            }
            // The empty check uses PriceZeroToEmpty, while the displayed value goes through
            // TotalZeroToEmpty.
            if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTax_total()).equals("")){
                mBillDetailEditHolder.editTotal.setText("0");
            }else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
            }
            mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

            //不是该版，才有值
            if(billConfigModel.discount) {
                mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
                mBillDetailEditHolder.edtDiscountPrice.setText(mBillDetailModel.getDiscountprice());
                mBillDetailEditHolder.edtDiscountTotal.setText(mBillDetailModel.getDiscounttotal());
            }
            //销售不是该版或者统一该版，有含税价才有值
            if(billConfigModel.hastax){
                mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
                mBillDetailEditHolder.edtTaxPrice.setText(mBillDetailModel.getTaxprice());
                mBillDetailEditHolder.edtTaxTotal.setText(mBillDetailModel.getTaxtotal());
                mBillDetailEditHolder.edtTax_Total.setText(mBillDetailModel.getTax_total());
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // TO_SELECT_PTYPEPRICE returns the chosen price in the "price" extra. afterChange then
            // recomputes the fields that depend on the price.
            if (resultCode==RESULT_OK &&requestCode==ConstResult.TO_SELECT_PTYPEPRICE){
                // Needs a non-null data intent with extras; if there is no "price" extra,
                // getString returns null and that null is set on both the field and the model.
                String value = data.getExtras().getString("price");
                mBillDetailEditHolder.priceView.editValue.setText(value);
                mBillDetailModel.setPrice(value);
                afterChange(mBillDetailEditHolder.priceView.editValue);
            }
        }

        @Override
        protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> mPriceQuantityList, int priceType) {
            super.changePriceAndUnit(mPriceQuantityList,priceType);
            // An empty unit maps to 0; any other value is parsed as an integer, and a non-numeric
            // unit throws NumberFormatException.
            double rate = getUnitRate(mPriceQuantityList, mBillDetailModel.getUnit().equals("") ? 0 :
                    Integer.valueOf(mBillDetailModel.getUnit()));
            // priceType is used directly as an index into the list, so it must be within the
            // list's range.
            BillPtypeQtyPriceDataModel priceModel = mPriceQuantityList.get(priceType);
            //单价转换
            double newtaxprice = taxPriceConvert(rate, Double.valueOf(mBillDetailModel.getTaxprice()), priceModel);
            mBillDetailModel.setDiscount(priceModel.getDiscount());
            mBillDetailModel.setPrice(priceModel.getPrice());
            mBillDetailModel.setTaxprice(newtaxprice + "");
            // Calls afterChange so the fields that depend on the price are recomputed from the new
            // tax price.
            afterChange(mBillDetailEditHolder.priceView.editValue);
        }

        @Override
        protected void selectPriceClick() {
        }
    }
}
