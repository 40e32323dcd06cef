/*
 * Shows one saved backgoodsapply bill fetched from the server, and routes the user to printing,
 * whole-bill editing or editing one detail line. onCreate sets the endpoint, title and bill type
 * before the parent starts. afterHttpData parses the header and the detail, serial and attachment
 * lists into shared fields, then runs initDetailSn on them. getShowModel, OnItemClick, print and
 * gotoBillDetail all work from that parsed state.
 */
package com.nordenia.business.bills.billview.billviewcarsale;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.allot.BackGoodsApplyDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewBackGoodsApplyActivity extends BillViewParentActivity_2<NdxModel_BackGoodsApply> {


    /**
     * Typed header filled by afterHttpData; billNdxModel refers to the same object, so the display
     * and the print or edit paths share it.
     */
    private NdxModel_BackGoodsApply backGoodsApplyNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so these values exist while the parent's onCreate runs.
        webMethod = "viewbackgoodsapply";
        setTitle(getString(R.string.title_back_goods_apply));
        setVchtype("backgoodsapply");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject obj) {
        try {
            String ndx_s = obj.getString("billtitle");
            // The header is a JSON string parsed with Gson and then stamped with the activity's
            // vchcode, which print and gotoBillDetail pass on.
            backGoodsApplyNdxModel = ComFunc.parseJsonWithGson(ndx_s, NdxModel_BackGoodsApply.class);
            backGoodsApplyNdxModel.vchcode = vchcode;
            // A missing array key throws JSONException: lists parsed before it keep their new
            // values, while initDetailSn, billNdxModel and setCanmodify are skipped and the error
            // is only printed.
            billDetails = ComFunc.parseJsonArrayWithGson(obj.getJSONArray("billdetail"), DetailModel_BackGoodsApply.class);
            billsSns = ComFunc.parseJsonArrayWithGson(obj.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson(obj.getJSONArray("annex"), BillAnnexModel.class);
            // Runs only after billDetails and billsSns both come from this response.
            initDetailSn();
            billNdxModel = backGoodsApplyNdxModel;
            setCanmodify("backgoodsapply");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        toPrint("backgoodsapply",backGoodsApplyNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
            super.OnItemClick(position);
            // The line editor takes the warehouse id from the bill header. These settings are
            // written after super.OnItemClick, so they override the parent's config values; prices
            // are hidden, negative quantities refused, and block number and serial fields stay
            // visible.
            baseListBillConfig.setKtypeId(backGoodsApplyNdxModel.getKtypeid());

            baseListBillConfig.setShowPrice(false);
            baseListBillConfig.setInputNegativeQty(false);
            baseListBillConfig.setShowKtype(false);

            baseListBillConfig.setStorageunit("true");
            baseListBillConfig.hideBlockNo=false;
            baseListBillConfig.hideSN=false;
            baseListBillConfig.billName="backgoodsapply";
            // The cast relies on afterHttpData having filled billDetails with
            // DetailModel_BackGoodsApply; position must be in range.
            toBillDetailItem(BackGoodsApplyDetailEdit.class, (DetailModel_BackGoodsApply) billDetails.get(position));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The label must equal the one in onPause so start and end are counted as the same page.
        StatService.onPageStart(this, "BillViewBackGoodsApplyActivityp  回库申请单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewBackGoodsApplyActivityp  回库申请单界面");

    }

    @Override
    protected void gotoBillDetail() {
        BillFactory.BackGoodsApplyEdit(BillViewBackGoodsApplyActivity.this, backGoodsApplyNdxModel, billDetails, billsSns, billsAnnex);
    }

    @Override
    protected BillViewShowModel getShowModel(int detailposition) {
        // Builds one row per detail, numbered from one; rows carry quantity, unit and batch data
        // but no price or total.
        List<BillViewPtypeInfoShowModel> ptypeList = new ArrayList<>();
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_BackGoodsApply model_ca = (DetailModel_BackGoodsApply) billDetails.get(i);
            ptypeList.add(new BillViewPtypeInfoShowModel()
                    .setBillnum(i + 1)
                    .setFullname(model_ca.getFullname())
                    .set_type(model_ca.get_type())
                    .setUsercode(model_ca.getUsercode())
                    .setBarcode(model_ca.getBarcode())
                    .setProdate(model_ca.getProdate())
                    .setStandard(model_ca.getStandard())
                    .setQty(model_ca.getQty())

                    .setBlockno(model_ca.getBlockno())
                    .setUnitname(model_ca.getUnitname())

                    .setBilltype("backgoodsapply")
                    .setGift(model_ca.getGift()));
        }
        // The car field is labelled 提货车辆 and the warehouse field 收货仓库; unlike the rows, the header
        // takes its data from billNdxModel, and no bill total is set.
        return new BillViewShowModel()
                .setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate())
                .setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname())
                .setCarfullname(billNdxModel.getCarfullname())
                .setCarfullnamelabel("提货车辆")
                .setKfullnamelabel("收货仓库")

                .setBillqty(billNdxModel.getBillqty())
                .set_type(billNdxModel.get_type())
                .setEfullname(billNdxModel.getEfullname())
                .setDfullname(billNdxModel.getDfullname())
                .setSummary(billNdxModel.getSummary())
                .setUserdefinedname01(billNdxModel.getUserdefinedname01())
                .setUserdefinedname02(billNdxModel.getUserdefinedname02())
                .setUserdefinedname03(billNdxModel.getUserdefinedname03())
                .setUserdefinedname04(billNdxModel.getUserdefinedname04())
                .setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01())
                .setUserdefined02(billNdxModel.getUserdefined02())
                .setUserdefined03(billNdxModel.getUserdefined03())
                .setUserdefined04(billNdxModel.getUserdefined04())
                .setUserdefined05(billNdxModel.getUserdefined05())
                .setPtypes(ptypeList)
                .setAttachmentlist(billsAnnex)
                .setBilltype("backgoodsapply");

    }


}
