/*
 * Builds the header section of a sale-order bill and packs its header and rows into JSON for
 * submission. addNdxView creates the header widgets from billNdxModel, adding the department and
 * handler selectors and the five user-defined text fields only when the matching billConfigModel
 * flags are set. beforeSaveBill copies widget values back into billNdxModel under the same flags,
 * and checkValidity checks the displayed total. packageBillTitle and packageBillDetail then
 * serialise billNdxModel and billDetailList. The widgets exist only after addNdxView, so it must
 * run before beforeSaveBill and checkValidity, and the config flags must not change in between.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleOrderBillTitleActivity extends BaseBillTitle<NdxModel_SaleOrderBill, DetailModel_SaleOrderBill> {

    private DateSelectorView arriveDateView;
    private BaseTextEditView commentEView;
    private BaseTextEditView custom01EView;
    private BaseTextEditView custom02EView;
    private BaseTextEditView custom03EView;
    private BaseTextEditView custom04EView;
    private BaseTextEditView custom05EView;

    /**
     * Both selectors stay null unless billConfigModel.dtype or billConfigModel.etype was true when
     * addNdxView ran. The same holds for the custom text fields above and their userdefined flags.
     */
    private BaseInfoSelectorView dtypeISView;
    private BaseInfoSelectorView etypISView;

    /**
     * Read-only display of the header total; checkValidity parses its text rather than reading the
     * model.
     */
    private BaseMoneyEditView   totalTotalMEView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addNdxView(ViewGroup parentViews) {

        // 合计总金额
        totalTotalMEView = ViewCommon.addMoneyEditView(SaleOrderBillTitleActivity.this, "合计金额",false);
        // Disabling both the wrapper and its inner editValue keeps the total from being typed
        // into. The total is shown, not entered.
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // When viewPrice is false the amount is masked, so users without price rights still see
        // the field but not the figure.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        // Shows getBilltotal from the model. beforeSaveBill never writes this value back, so the
        // total comes only from the model.
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        parentViews.addView(totalTotalMEView);

        // 交货日期
        arriveDateView = ViewCommon.addDateSelect(this, "交货日期", false);
        arriveDateView.setValue(billNdxModel.getArrivedate());
        parentViews.addView(arriveDateView);

        // 部门
        if( billConfigModel.dtype ) {
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            parentViews.addView(dtypeISView);
        }

        // 经办人
        if( billConfigModel.etype ) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            parentViews.addView(etypISView);
        }
        // 备注
        commentEView = ViewCommon.addTextEditView(SaleOrderBillTitleActivity.this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        parentViews.addView(commentEView);

        // Each user-defined field takes its label from billConfigModel.userdefinednameNN and its
        // value from the same-numbered model field. The five blocks differ only in the number.
        if( billConfigModel.userdefined01 ) {
            custom01EView = ViewCommon.addTextEditView(SaleOrderBillTitleActivity.this, billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            parentViews.addView(custom01EView);
        }
        if( billConfigModel.userdefined02 ) {
            custom02EView = ViewCommon.addTextEditView(SaleOrderBillTitleActivity.this, billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel.userdefined02);
            parentViews.addView(custom02EView);
        }

        if( billConfigModel.userdefined03 ) {
            custom03EView = ViewCommon.addTextEditView(SaleOrderBillTitleActivity.this, billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel.userdefined03);
            parentViews.addView(custom03EView);
        }

        if( billConfigModel.userdefined04 ) {
            custom04EView = ViewCommon.addTextEditView(SaleOrderBillTitleActivity.this, billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel.userdefined04);
            parentViews.addView(custom04EView);
        }

        if( billConfigModel.userdefined05 ) {
            custom05EView = ViewCommon.addTextEditView(SaleOrderBillTitleActivity.this, billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel.userdefined05);
            parentViews.addView(custom05EView);
        }

    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitsaleorderbill";
    }

    @Override
    protected void beforeSaveBill() {
        // arriveDateView and commentEView are always created in addNdxView, so they are read
        // without a flag check.
        billNdxModel.arrivedate = arriveDateView.getValue();

        // 部门
        if( billConfigModel.dtype ) {
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }

        // 经办人
        if( billConfigModel.etype ) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }

        billNdxModel.summary = commentEView.getValue();

        if( billConfigModel.userdefined01 ) {
            billNdxModel.userdefined01 = custom01EView.getValue();
        }

        if( billConfigModel.userdefined02 ) {
            billNdxModel.userdefined02 = custom02EView.getValue();
        }

        if( billConfigModel.userdefined03 ) {
            billNdxModel.userdefined03 = custom03EView.getValue();
        }

        if( billConfigModel.userdefined04 ) {
            billNdxModel.userdefined04 = custom04EView.getValue();
        }

        if( billConfigModel.userdefined05 ) {
            billNdxModel.userdefined05 = custom05EView.getValue();
        }

    }

    @Override
    public boolean checkValidity() {
        // The total is parsed from the view's text. For example, "-5" gives -5, which fails the
        // first check; "150000000" gives 1.5E8, which exceeds 1E08 and fails the second.
        double totalSum = ComFunc.StringToDouble(totalTotalMEView.getValue());
        if (totalSum < 0) {
            showToast("金额合计不能为负数");
            return false;
        }
        // Values up to 100,000,000 inclusive pass; any larger amount is rejected with a toast.
        if (totalSum > 1E08 || totalSum < -1E08) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }


    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {

        JSONObject billTitle = new JSONObject();

        try {

            // Only a new bill has its date reset to today, formatted as four-digit year, two-digit
            // month and two-digit day. A modified bill keeps its stored billdate.
            if( !isModifyBill ) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date = sDateFormat.format(new Date());
                billNdxModel.billdate = date;
            }

            // hintcode and again are passed straight through from the caller into the header
            // object.
            billTitle.put("hintcode", hintcode);

            // timestamp, _typevalue and vchcode identify the stored record and come from the model
            // unchanged.
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());

            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("ctypeid", billNdxModel.getCtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", billNdxModel.ktypeid);
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("arrivedate", billNdxModel.getArrivedate());
            billTitle.put("summary", billNdxModel.getSummary());
            // The billtotal key is filled from getBilltaxtotal, a different getter from the
            // getBilltotal value shown in the header total view.
            billTitle.put("billtotal", billNdxModel.getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());

            billTitle.put("again", again);

            // 附加信息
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

    @Override
    public JSONArray packageBillDetail() {
        // Each row in billDetailList becomes one JSON object, in list order.
        JSONArray billDetailArr = new JSONArray();

        for (DetailModel_SaleOrderBill billDetailModel : billDetailList) {

            JSONObject billDetailObj = new JSONObject();

            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());      // 存货ID
                billDetailObj.put("unit", billDetailModel.getUnit());          // 单位
                billDetailObj.put("qty", billDetailModel.getQty());           // 数量
                billDetailObj.put("price", billDetailModel.getPrice());         // 单价
                billDetailObj.put("total", billDetailModel.getTotal());

                billDetailObj.put("discountprice", billDetailModel.getDiscountprice()); // 折后单价
                billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal()); // 折后金额
                billDetailObj.put("discount", billDetailModel.getDiscount());           // 折扣
                billDetailObj.put("tax", billDetailModel.getTax());                     // 税率
                billDetailObj.put("taxprice", billDetailModel.getTaxprice());           // 含税单价
                billDetailObj.put("tax_total", billDetailModel.getTax_total());         // 价税合计
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());     // 税额

                billDetailObj.put("comment", billDetailModel.getComment());            // 备注
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());// 关联序号
                billDetailObj.put("gift", billDetailModel.getGift());                   // 赠品

                billDetailObj.put("blockno", billDetailModel.getBlockno());          // 批号
                billDetailObj.put("prodate", billDetailModel.getProdate());           // 生产日期
                billDetailObj.put("productdate", billDetailModel.getProductdate());   // 生产日期
                // The deadlinedate key is filled from getExpiredate.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());         // 有效期日期

                // 自由项
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());

                // Property ids are sent only when the app-wide props setting is on and both ids
                // are non-null; otherwise both keys are left out.
                if (AppSetting.getAppSetting().getUsePropsBool() && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }

                // unitrate is omitted when null rather than sent as an empty value.
                if (billDetailModel.getUnitrate() != null) {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());    // 换算率
                }

                // 组合销售字段
                billDetailObj.put("dlycomboid",billDetailModel.getDlycomboid());// 所属组合行序号
                billDetailObj.put("comboid",billDetailModel.getComboid());// 组合ID
                billDetailObj.put("ptypesuiteqty",billDetailModel.getPtypesuiteqty());// 套件数量

                // This append is inside the try, so a row whose put throws is left out of the
                // array entirely.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return billDetailArr;
    }

}
