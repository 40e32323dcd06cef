/*
 * Builds and submits the header of an other-inbound stock bill: the header form is filled from the
 * inherited index model and shown or hidden by the inherited config flags. Edits flow back into
 * the model in beforeSaveBill, checkValidity requires an inbound type, and packageBillTitle and
 * packageBillDetail turn the model and the inherited detail list into JSON for the remote method
 * named by getSubmitBillMethod. addNdxView must run before beforeSaveBill or checkValidity,
 * because both read views that only addNdxView creates.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherInStockBillTitleActivity extends BaseBillTitle<NdxModel_OtherOutInStockBill, DetailModel_OtherOutInStockBill> {
    //合计金额
    private BaseMoneyEditView totalTotalMEView;
    //入库类型
    private BaseInfoSelectorView stockTypeView;
    /**
     * Stays null unless billConfigModel.dtype was true when addNdxView ran; the same holds for
     * etypISView with the etype flag.
     */
    private BaseInfoSelectorView dtypeISView;
    private BaseInfoSelectorView etypISView;
    private BaseTextEditView commentEView;
    /**
     * Each custom view exists only when its matching userdefined flag is set; otherwise it stays
     * null.
     */
    private BaseTextEditView custom01EView;
    private BaseTextEditView custom02EView;
    private BaseTextEditView custom03EView;
    private BaseTextEditView custom04EView;
    private BaseTextEditView custom05EView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setTitle("其他入库单");

        // Registered under a fixed key, so this key must stay unique among registered screens.
        ActivityManager.getInstance().addActivity("OtherInStockBillTitle", this);
    }

    @Override
    public void addNdxView(ViewGroup ndxViewLayout) {
        // The total is display-only: both the wrapper and its inner edit field are disabled, so
        // the user cannot change the amount here.
        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // When the user lacks price permission (viewPrice false), the total is shown masked rather
        // than as a number.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        ndxViewLayout.addView(totalTotalMEView);

        // Always created, unlike the optional fields, so beforeSaveBill and checkValidity read it
        // without a flag check.
        stockTypeView = ViewCommon.addInToTypeSelect(this, "入库类型", false);
        stockTypeView.setName(billNdxModel.getOfullname());
        stockTypeView.setValue(billNdxModel.getOtypeid());
        ndxViewLayout.addView(stockTypeView);

        // Added only when the config enables departments; beforeSaveBill repeats the same test, so
        // both must change together.
        if (billConfigModel.dtype) {
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            ndxViewLayout.addView(dtypeISView);
        }

        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            ndxViewLayout.addView(etypISView);
        }

        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        ndxViewLayout.addView(commentEView);

        if (billConfigModel.userdefined01) {
            // The label comes from the config's name for this slot and the value from the model's
            // matching field; the other four slots follow the same pattern.
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            ndxViewLayout.addView(custom01EView);
        }

        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel.userdefined02);
            ndxViewLayout.addView(custom02EView);
        }

        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel.userdefined03);
            ndxViewLayout.addView(custom03EView);
        }

        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel.userdefined04);
            ndxViewLayout.addView(custom04EView);
        }

        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel.userdefined05);
            ndxViewLayout.addView(custom05EView);
        }
    }

    @Override
    protected String getSubmitBillMethod() {
        // Name of the server method that receives this bill type on submit.
        return "submitinstorageotherbill";
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the selected inbound type id and display name into the model so packageBillTitle
        // can send them.
        billNdxModel.otypeid = stockTypeView.getValue();
        billNdxModel.ofullname = stockTypeView.getName();

        // Guard matches addNdxView; without it a disabled department field would be read while
        // still null.
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }
        // The remark view is always present, so the summary is always overwritten from the form.
        billNdxModel.summary = commentEView.getValue();
        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = custom01EView.getValue();
        }
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = custom02EView.getValue();
        }
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = custom03EView.getValue();
        }
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = custom04EView.getValue();
        }
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = custom05EView.getValue();
        }
    }

    @Override
    public boolean checkValidity() {
        // The display name, not the id, decides whether a type was chosen; an empty name blocks
        // saving with a prompt.
        if (stockTypeView.getName().equals("")) {
            showToast("请选择入库类型");
            return false;
        }
        return true;
    }

    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            // 如果是新建 单据日期为系统时间
            if (!isModifyBill) {
                // Dates are sent as four-digit year, month and day joined by hyphens; the new date
                // is also kept in the model, not only in the JSON.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            // With org.json, putting a null value removes the key, so any null model field is left
            // out of the header instead of being sent as null.
            billTitle.put("hintcode", hintcode);                                    //提示码
            billTitle.put("timestamp", billNdxModel.getTimestamp());                //时间戳
            billTitle.put("_typevalue", billNdxModel.get_typevalue());              //范畴
            billTitle.put("vchcode", billNdxModel.getVchcode());                    //单号
            billTitle.put("date", billNdxModel.getBilldate());                      //单据日期
            billTitle.put("bctypeid", billNdxModel.getBctypeid());

            // These external references and the warehouse id are read as-is from the model; this
            // screen never edits them.
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", billNdxModel.ktypeid);

            billTitle.put("otypeid", billNdxModel.getOtypeid());                    //入库类型
            // When the employee or department field is disabled, the value already loaded in the
            // model is sent unchanged.
            billTitle.put("etypeid", billNdxModel.getEtypeid());                    //员工
            billTitle.put("dtypeid", billNdxModel.getDtypeid());                    //部门
            billTitle.put("summary", billNdxModel.getSummary());                    //备注
            billTitle.put("billtotal", billNdxModel.getBilltotal());                //合计金额
            billTitle.put("_type", billNdxModel.get_type());                        //记录类型
            billTitle.put("guid", billNdxModel.getGuid());                          //guid
            // The again and hintcode values are passed straight through from the caller and are
            // not stored in the model.
            billTitle.put("again", again);
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());        //自定义字段1
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());        //自定义字段2
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());        //自定义字段3
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());        //自定义字段4
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());        //自定义字段5

        } catch (JSONException e) {
            // A failure here only logs; the caller still receives whatever keys were added before
            // the exception.
            e.printStackTrace();
        }
        return billTitle;
    }

    @Override
    public JSONArray packageBillDetail() {
        // 单据明细
        JSONArray billDetailArr = new JSONArray();
        // Builds one JSON object per detail line, in list order; an empty list gives an empty
        // array.
        for (DetailModel_OtherOutInStockBill billDetailModel : billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());

                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("gift", billDetailModel.getGift());

                // 批次 生产日期 保质期
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                billDetailObj.put("productdate", billDetailModel.getProductdate());
                // The server key deadlinedate carries the model's expire date value.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());

                // 自由项
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());

                //换算率处理
                if(billDetailModel.getUnitrate()!=null){
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }
                // Added to the array only after all of the line's fields succeed, so a line that
                // throws is dropped while the others are still sent.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }
}
