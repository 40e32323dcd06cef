/*
 * Purchase-order title screen that shows header fields from billNdxModel, writes edits back to it
 * and packages the header and lines as JSON for the "submitbuyorderbill" call. addNdxView builds
 * one view per header field and seeds it from billNdxModel; beforeSaveBill copies the view values
 * back; checkValidity checks the displayed total; packageBillTitle and packageBillDetail serialize
 * billNdxModel and billDetailList. billConfigModel flags decide which optional views exist, and
 * beforeSaveBill tests the same flags. Because of that, addNdxView must run before beforeSaveBill,
 * and the flags must not change between the two calls.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseOrderBillTitleActivity extends BaseBillTitle<NdxModel_PurchaseOrderBill, DetailModel_PurchaseOrderBill> {

    private BaseTextEditView commentEView;
    private BaseInfoSelectorView dtypIV;
    private BaseInfoSelectorView etypIV;
    private DateSelectorView dateView;
    private BaseMoneyEditView totalTotalMEView;
    /**
     * Each custom view exists only when its matching userdefined flag is set and stays null
     * otherwise, so every read of one must sit behind the same flag test.
     */
    private BaseTextEditView custom01EView,custom02EView,custom03EView,custom04EView,custom05EView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("采购订单");

        // Registers this screen with ActivityManager under the key "PurchaseOrderBillTitle"; any
        // code that looks the screen up by that key depends on this exact string.
        ActivityManager.getInstance().addActivity("PurchaseOrderBillTitle",this);
    }

    @Override
    public void addNdxView(ViewGroup ll) {

        //合计金额
        totalTotalMEView = ViewCommon.addMoneyEditView(this,"合计金额",false);
        // The total is display-only: the wrapper and its inner edit field are both disabled, so
        // the user cannot type a total.
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // When viewPrice is false the amount is shown as cipher text rather than as digits.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        // The view is seeded once from billtotal; checkValidity later reads the total from this
        // view rather than from the model.
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        ll.addView(totalTotalMEView);

        //交货日期
        dateView = ViewCommon.addDateSelect(this,"交货日期",false);
        // The delivery date is read back from this view into arrivedate in beforeSaveBill.
        dateView.setValue(billNdxModel.getArrivedate());
        ll.addView(dateView);

        //部门
        if(billConfigModel.dtype){
            // Department and handler selectors keep both an id (value) and a display name; both
            // are copied back on save.
            dtypIV = ViewCommon.addDTypeSelect(this,"部门",false);
            dtypIV.setName(billNdxModel.getDfullname());
            dtypIV.setValue(billNdxModel.getDtypeid());
            ll.addView(dtypIV);
        }

        //经办人
        if(billConfigModel.etype) {
            etypIV = ViewCommon.addETypeSelect(this, "经办人", false);
            etypIV.setName(billNdxModel.getEfullname());
            etypIV.setValue(billNdxModel.getEtypeid());
            ll.addView(etypIV);
        }

        //备注
        commentEView = ViewCommon.addTextEditView(this,"备注",false);
        commentEView.setValue(billNdxModel.getSummary());
        ll.addView(commentEView);

        //自定义区
        if (billConfigModel.userdefined01){
            // Labels for the custom fields come from billConfigModel.userdefinedname01 to
            // userdefinedname05, and each starting value comes from the matching model field.
            custom01EView = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname01,false);
            custom01EView.setValue(billNdxModel.userdefined01);
            ll.addView(custom01EView);
        }

        if (billConfigModel.userdefined02){
            custom02EView = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname02,false);
            custom02EView.setValue(billNdxModel.userdefined02);
            ll.addView(custom02EView);
        }

        if (billConfigModel.userdefined03){
            custom03EView = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname03,false);
            custom03EView.setValue(billNdxModel.userdefined03);
            ll.addView(custom03EView);
        }

        if (billConfigModel.userdefined04){
            custom04EView = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname04,false);
            custom04EView.setValue(billNdxModel.userdefined04);
            ll.addView(custom04EView);
        }

        if (billConfigModel.userdefined05){
            custom05EView = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname05,false);
            custom05EView.setValue(billNdxModel.userdefined05);
            ll.addView(custom05EView);
        }

    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbuyorderbill";
    }

    /**
     * Copies edited header values back into billNdxModel before packaging. The total is not
     * copied, because its view is read-only. Each guarded read repeats the flag from addNdxView so
     * that a view left null is never dereferenced.
     */
    @Override
    protected void beforeSaveBill() {

        //交货日期
        billNdxModel.arrivedate = dateView.getValue();

        //部门
        if(billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypIV.getValue();
            billNdxModel.dfullname = dtypIV.getName();
        }

        //经办人
        if(billConfigModel.etype){
            billNdxModel.etypeid = etypIV.getValue();
            billNdxModel.efullname = etypIV.getName();
        }

        //备注
        billNdxModel.summary = commentEView.getValue();

        //自定义区
        if(billConfigModel.userdefined01){
            billNdxModel.userdefined01 = custom01EView.getValue();
        }

        if(billConfigModel.userdefined02){
            billNdxModel.userdefined02 = custom02EView.getValue();
        }

        if(billConfigModel.userdefined03){
            billNdxModel.userdefined03 = custom03EView.getValue();
        }

        if(billConfigModel.userdefined04){
            billNdxModel.userdefined04 = custom04EView.getValue();
        }

        if(billConfigModel.userdefined05){
            billNdxModel.userdefined05 = custom05EView.getValue();
        }

    }

    /**
     * Parses the displayed total and rejects a negative value first, then any value beyond 1e8.
     * For example, 100000001 fails the second check, 100000000 passes, and -5 is stopped by the
     * first check with its own message. A false result shows a toast.
     */
    @Override
    public boolean checkValidity() {
        //判断金额是否合法
        double Total = ComFunc.StringToDouble(totalTotalMEView.getValue());
        if(Total < 0){
            showToast("金额合计不能为负数");
            return false;
        }

        if(Total > 1e8 || Total < -1e8){
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    /**
     * Builds the header JSON from billNdxModel, so beforeSaveBill must already have run for the
     * user's edits to appear. again and hintcode are passed through unchanged.
     */
    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            // A new bill always gets today's device date as billdate, formatted yyyy-MM-dd, so for
            // example 2-Mar becomes "...-03-02". A bill being modified keeps its stored date.
            if(isModifyBill == false){
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("btypeid", billNdxModel.getBtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", billNdxModel.ktypeid);
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("arrivedate", billNdxModel.getArrivedate());
            billTitle.put("summary", billNdxModel.getSummary());
            // The "billtotal" key takes its value from getBilltaxtotal, not from getBilltotal,
            // which feeds the total view.
            billTitle.put("billtotal", billNdxModel.getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);

            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billTitle;
    }

    /**
     * Produces one JSON object per line in billDetailList order; an empty list yields an empty
     * array. A line whose put throws is printed and left out of the array, and the loop moves on
     * to the next line.
     */
    @Override
    public JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();
        for (DetailModel_PurchaseOrderBill billDetailModel : billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("discountprice", billDetailModel.getDiscountprice());
                billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal());
                billDetailObj.put("discount", billDetailModel.getDiscount());
                billDetailObj.put("tax", billDetailModel.getTax());
                billDetailObj.put("taxprice", billDetailModel.getTaxprice());
                billDetailObj.put("tax_total", billDetailModel.getTax_total());
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("gift", billDetailModel.getGift());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                billDetailObj.put("productdate", billDetailModel.getProductdate());
                // The server key "deadlinedate" is filled from the model's expire date.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());

                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());

                // propid1 and propid2 are sent only when the props setting is on and both ids are
                // non-null, so a line never carries just one of them.
                if ( AppSetting.getAppSetting().getUsePropsBool() && (billDetailModel.getPropid1()!=null) && (billDetailModel.getPropid2()!=null) ) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }
                // unitrate is sent only when it is non-null; otherwise the key is absent from that
                // line.
                if (billDetailModel.getUnitrate() != null ) {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }

                billDetailObj.put("dlycomboid",billDetailModel.getDlycomboid());
                billDetailObj.put("comboid",billDetailModel.getComboid());
                billDetailObj.put("ptypesuiteqty",billDetailModel.getPtypesuiteqty());

                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }
}
