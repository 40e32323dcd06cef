/*
 * Builds the header form of a goods pickup application bill and turns the bill into JSON for
 * submission. addNdxView adds department, handler, remark and up to five custom text fields to the
 * given container, each switched on by a flag in billConfigModel and filled from billNdxModel.
 * beforeSaveBill copies edited values back into billNdxModel under the same flags.
 * packageBillTitle and packageBillDetail then serialize that header and billDetailList. View
 * fields are only assigned when their flag is true, so beforeSaveBill depends on addNdxView having
 * run first with the same flags.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.controls.BaseTextEditView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提货申请标题界面
 */
public class GetGoodsApplyTitleActivity extends BaseBillTitle<NdxModel_GetGoodsApply, DetailModel_GetGoodsApply> {
    // 部门对应视图
    private BaseInfoSelectorView dtypISView;
    // 经办人对应视图
    private BaseInfoSelectorView etypISView;
    // 备注
    private BaseTextEditView commentEView;
    // 自定义项1对应视图
    private BaseTextEditView custom01EView;
    // 自定义项2对应视图
    private BaseTextEditView custom02EView;
    // 自定义项3对应视图
    private BaseTextEditView custom03EView;
    // 自定义项4对应视图
    private BaseTextEditView custom04EView;
    // 自定义项5对应视图
    private BaseTextEditView custom05EView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title string is fixed here rather than taken from billConfigModel; the activity is
        // then passed to ActivityManager under the key "GetGoodsApplyBillTitle".
        getActionBar().setTitle("提货申请");
        // 添加提货申请标题界面管理
        ActivityManager.getInstance().addActivity("GetGoodsApplyBillTitle", this);
    }

    /**
     * Controls are appended in a fixed order: department, handler, remark, then custom items 1 to
     * 5. Every ViewCommon factory call passes false as its third argument.
     */
    @Override
    public void addNdxView(ViewGroup view) {
        // 判断是否启用部门
        if (billConfigModel.dtype) {
            dtypISView = ViewCommon.addDTypeSelect(this, "部门", false);
            // The selector shows the full name and holds the id as its value; beforeSaveBill reads
            // both back into billNdxModel.
            dtypISView.setName(billNdxModel.getDfullname());
            dtypISView.setValue(billNdxModel
                    .getDtypeid());
            view.addView(dtypISView);
        }

        // 判断是否启用经办人
        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel
                    .getEtypeid());
            view.addView(etypISView);
        }

        // 备注
        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        // The remark view is created whatever the config says, so commentEView is never null after
        // this method and beforeSaveBill reads it without a flag check.
        commentEView.setValue(billNdxModel.getSummary());
        view.addView(commentEView);

        // 自定义项1的显示
        if (billConfigModel.userdefined01) {
            // The label is the configured userdefinedname01, not a fixed string; the same pattern
            // repeats for items 2 to 5.
            custom01EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            view.addView(custom01EView);
        }

        // 自定义项2的显示
        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel
                    .userdefined02);
            view.addView(custom02EView);
        }

        // 自定义项03的显示
        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel
                    .userdefined03);
            view.addView(custom03EView);
        }

        // 自定义项04的显示
        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel
                    .userdefined04);
            view.addView(custom04EView);
        }

        // 自定义项05的显示
        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel
                    .userdefined05);
            view.addView(custom05EView);
        }

    }

    /**
     * 获取提交提货申请要调用的方法名
     */
    @Override
    protected String getSubmitBillMethod() {
        // A string naming the submit operation for this bill type.
        return "submitgetgoodsapply";
    }

    /**
     * 提交前处理数据
     */
    @Override
    protected void beforeSaveBill() {
        // 获取部门信息
        if (billConfigModel.dtype) {
            // Guarded by the same flag as in addNdxView because dtypISView is only assigned when
            // that flag is true; the flags must not change between building the views and saving.
            billNdxModel.dtypeid = dtypISView.getValue();
            billNdxModel.dfullname = dtypISView.getName();
        }
        // 获取经办人信息
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }
        // 获取备注信息
        billNdxModel.summary = commentEView.getValue();

        // 获取自定义项value
        if (billConfigModel.userdefined01) {
            // When a custom item is disabled its model field keeps the value it had before, and
            // packageBillTitle still sends it.
            billNdxModel.userdefined01 = custom01EView.getValue();
        }
        // 获取自定义项value
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = custom02EView.getValue();
        }
        // 获取自定义项value
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = custom03EView.getValue();
        }
        // 获取自定义项value
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = custom04EView.getValue();
        }
        // 获取自定义项value
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = custom05EView.getValue();
        }
    }

    /**
     * 将表单头打包成json用于提交
     */
    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        // One try covers every put, so a JSONException stops the remaining puts and the partly
        // filled object is still returned.
        JSONObject billTitle = new JSONObject();
        try {
            // 不是修单(新增单据),日期取当天
            if (!isModifyBill) {
                // Only new bills get today's date, in "yyyy-MM-dd" form using the device's default
                // time zone; a modified bill keeps the billdate already in the model.
                SimpleDateFormat sDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            // hintcode and again come from the caller's arguments rather than from billNdxModel.
            billTitle.put("hintcode", hintcode);// 单据编号hintcode
            billTitle.put("timestamp", billNdxModel.getTimestamp());// 单据时间戳timestamp
            billTitle.put("_typevalue", billNdxModel.get_typevalue());// 单据类型_typevalue
            billTitle.put("vchcode", billNdxModel.getVchcode());// 单据前缀vchcode
            // Read after the date may have been overwritten above, so this put must stay below
            // that block.
            billTitle.put("date", billNdxModel.getBilldate());// 单据日期date
            billTitle.put("cartypeid", billNdxModel.getCartypeid());// 车牌cartypeid
            billTitle.put("ktypeid", billNdxModel.getKtypeid());// 仓库ktypeid
            // 经办人
            billTitle.put("etypeid", billNdxModel.getEtypeid());// 经办人etypeid
            // etypeid and dtypeid are sent even when their selectors are disabled, carrying
            // whatever billNdxModel already holds.
            billTitle.put("dtypeid", billNdxModel.getDtypeid());// 部门dtypeid
            billTitle.put("_type", billNdxModel.get_type());// 单据使用地方_type
            billTitle.put("guid", billNdxModel.getGuid());// 单据guid
            billTitle.put("again", again);// 是否重复业务again
            billTitle.put("summary", billNdxModel.getSummary());// 备注summary
            // All five custom fields are sent whether or not their flags are enabled.
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());// 自定义项1
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());// 自定义项2
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());// 自定义项3
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());// 自定义项4
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());// 自定义项5
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billTitle;
    }

    /**
     * 包裹提货申请明细
     */
    @Override
    public JSONArray packageBillDetail() {
        // The array holds one object per entry of billDetailList, in list order.
        JSONArray billDetailArr = new JSONArray();
        // 遍历界面传回的明细数组
        for (DetailModel_GetGoodsApply billDetailModel : billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            // The try is per row: a JSONException drops that row, because the put into the array
            // is never reached, while the remaining rows are still packaged.
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());// 商品dlyorder
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());// 商品wlbcustom01
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());// 商品wlbcustom02
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());// 商品wlbcustom03
                billDetailObj.put("_typeid", billDetailModel.get_typeid());// 商品_typeid
                billDetailObj.put("unit", billDetailModel.getUnit());// 商品unit
                billDetailObj.put("qty", billDetailModel.getQty());// 商品qty
                billDetailObj.put("comment", billDetailModel.getComment());// 商品comment
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());//序列号dlyorder
                billDetailObj.put("blockno", billDetailModel.getBlockno());// 商品blockno
                billDetailObj.put("prodate", billDetailModel.getProdate());// 生产日期prodate
                billDetailObj.put("productdate", billDetailModel.getProductdate());// 商品productdate
                // The key is "deadlinedate" but the value comes from getExpiredate.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());// 过期日期deadlinedate
                // 自定义表格
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());//freedom01
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());//freedom02
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());//freedom03
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());//freedom04
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());//freedom05
                // Both property ids are sent only when the app setting is on and both are
                // non-null. For example, propid1 set with propid2 null omits both keys.
                if (AppSetting.getAppSetting().getUsePropsBool()
                        && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }
                if (billDetailModel.getUnitrate() != null) {
                    // unitrate is left out entirely when null instead of being sent as an empty
                    // value.
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }

                // Only reached after every put above succeeded, so each object added is complete.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty billDetailList yields an empty array rather than null.
        return billDetailArr;
    }

}
