/*
 * Shows a read-only material requisition bill with two switchable detail lists: product rows and
 * subpart rows. afterHttpData parses the header, both row lists and the subpart serial numbers,
 * and seeds the inherited billDetails with the product rows. createDetailView then builds two tab
 * labels and one ListView that starts on the product adapter. detailOnClick swaps billDetails,
 * billsSns, the footer and the adapter to match the tapped tab, and records its tag in mSelectTag.
 * OnItemClick uses that tag to pick the edit screen and row type for a tapped position. Printing
 * passes both lists and the subpart serial numbers to BillPrintActivity.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillViewItemMaterialRequisitionAdapter;
import com.nordenia.business.bills.adapter.BillViewItemSubRequisitionAdapter;
import com.nordenia.business.bills.billactivity.production.MaterailRequisitionBillDetailEdit;
import com.nordenia.business.bills.billactivity.production.MaterailRequisitionBillSubpartDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.ToastUtils;
import com.zalderex.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：领料单
 */

public class BillViewMaterialRequisitionActivity extends
        BillViewParentActivity {

    private NdxModel_MaterialRequisitionBill materialRequisitionBill;
    /**
     * Product rows and subpart rows are kept in separate lists here. billDetails is refilled from
     * whichever list belongs to the selected tab.
     */
    private ArrayList ptypedetails;
    private ArrayList subpartbilldetails;
    private ArrayList<BillSNModel> subpartSNs;
    public TextView txtDetailSubpart;
    public TextView txtDetailCount;
    BillViewItemMaterialRequisitionAdapter mBillDetailAdapter;
    BillViewItemSubRequisitionAdapter mSubpartAdapter;
    /**
     * Tag of the selected tab, "0" for products and "1" for subparts. It starts at "0" to match
     * the product adapter that createDetailView puts on the list first.
     */
    private String mSelectTag = "0";

    /**
     * Launches this screen with the bill type under the extra "data" and the bill code under
     * "vchcode".
     */
    public static void startActivity(Activity activity, String vchType, String vchCode) {
        Intent intent = new Intent(activity, BillViewMaterialRequisitionActivity.class);
        intent.putExtra("data", vchType);
        intent.putExtra("vchcode", vchCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        webMethod = "viewmaterialrequisitionbill";
        // Both adapters receive this flag through setHasPriceLimit.
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("materialrequisitionbill");
        setTitle(getString(com.telvolia.core.R.string.title_material_requisition_bill));
        setVchtype("materialrequisitionbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject jsonObject) {
        try {
            String bill = jsonObject.getString("billtitle");
            materialRequisitionBill = ComFunc.parseJsonWithGson(bill, NdxModel_MaterialRequisitionBill.class);
            materialRequisitionBill.vchcode = vchcode;
            billNdxModel = materialRequisitionBill;
            JSONArray ptypeDetails = jsonObject.getJSONArray("billdetail");
            ptypedetails = ComFunc.parseJsonArrayWithGson(ptypeDetails, DetailModel_MaterialRequisitionBill.class);
            JSONArray subpartbillDetails = jsonObject.getJSONArray("subpartbilldetail");
            subpartbilldetails = ComFunc.parseJsonArrayWithGson(subpartbillDetails, DetailModel_SubPartBill.class);
            JSONArray subpartbillsnArray = jsonObject.getJSONArray("subpartbillsn");
            subpartSNs = ComFunc.parseJsonArrayWithGson(subpartbillsnArray, BillSNModel.class);

            // initDetail must run after subpartSNs is parsed, because it looks up each subpart
            // row's serial numbers in that list.
            initDetail();

            //保存数据
            billDetails.addAll(ptypedetails);

            setCanmodify("materialrequisitionbill");
        } catch (JSONException e) {
            // A parse failure is reported in a toast with the exception message. Fields parsed
            // before the failing key keep their values.
            ToastUtils.getInstance().show(this, "数据解析出错:" + e.getMessage());
        }
    }

    /**
     * Fills in each subpart row's display name through BillUtils.calcDisplayName. It also sets the
     * row's serial numbers by matching snrelationdlyorder against subpartSNs. Product rows are not
     * touched, and an empty subpart list leaves the loop with nothing to do.
     */
    private void initDetail() {
        for (int i = 0; i < subpartbilldetails.size(); i++) {
            DetailModel_SubPartBill detailModel = (DetailModel_SubPartBill) subpartbilldetails.get(i);
            detailModel.setNamedisp(BillUtils.calcDisplayName(this, detailModel));
            detailModel.sn = BillFactory.getSN(subpartSNs, detailModel.snrelationdlyorder);
        }
    }

    @Override
    protected void createHeaderView() {
        super.createHeaderView();
        createCommonHeaderView(materialRequisitionBill.kfullname);
        //供货单位
        createHeaderBillInfo(getString(com.telvolia.core.R.string.wsFullName), materialRequisitionBill.wsfullname);

        //生产部门
        createHeaderBillInfo(getString(com.telvolia.core.R.string.OFullname), materialRequisitionBill.ofullname);
        createHeaderBillInfo(getString(com.telvolia.core.R.string.usingEfullname),
                billNdxModel.efullname);
        createHeaderBillInfo(getString(com.telvolia.core.R.string.billSummary),
                billNdxModel.summary);
        createUserDefineInfo();

    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        llDetail.setVisibility(View.VISIBLE);
        //第一个
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams with zero width and weight 1 is shared by both tab labels, so the two
        // split the title row evenly.
        ll.weight = 1;
        txtDetailCount = new TextView(this);
        txtDetailCount.setLayoutParams(ll);
        txtDetailCount.setPadding(6, 6, 6, 6);
        // The product tab starts highlighted because the list opens on product rows.
        txtDetailCount.setTextColor(getResources().getColor(R.color.color_4F60CB));
        txtDetailCount.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDetailCount.setClickable(true);
        // Tags "0" and "1" identify the two tabs. detailOnClick copies the tapped one into
        // mSelectTag.
        txtDetailCount.setTag("0");
        txtDetailCount.setOnClickListener(detailOnClick);
        txtDetailCount.setText("商品明细(" + ptypedetails.size() + ")");
        txtDetailCount.setBackgroundColor(getResources().getColor(com.telvolia.core.R.color.backgroundcolor));
        mLinearDetailTitle.addView(txtDetailCount);
        //第二个
        txtDetailSubpart = new TextView(this);
        txtDetailSubpart.setLayoutParams(ll);
        txtDetailSubpart.setPadding(6, 6, 6, 6);
        txtDetailSubpart.setVisibility(View.VISIBLE);
        txtDetailSubpart.setClickable(true);
        txtDetailSubpart.setTag("1");
        txtDetailSubpart.setText("领用明细(" + subpartbilldetails.size() + ")");
        txtDetailSubpart.setOnClickListener(detailOnClick);
        txtDetailSubpart.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDetailSubpart.setBackgroundColor(getResources().getColor(com.telvolia.core.R.color.backgroundcolor));
        mLinearDetailTitle.addView(txtDetailSubpart);

        // This adapter shows billDetails, which detailOnClick refills. The subpart adapter reads
        // subpartbilldetails directly.
        mBillDetailAdapter = new BillViewItemMaterialRequisitionAdapter(this, billDetails, billConfigModel);
        mBillDetailAdapter.setShowPrice(false);
        mBillDetailAdapter.setHasPriceLimit(hasPriceLimit);

        mSubpartAdapter = new BillViewItemSubRequisitionAdapter(this, subpartbilldetails, billConfigModel);
        // Unlike the product list, subpart rows show prices.
        mSubpartAdapter.setShowPrice(true);
        mSubpartAdapter.setHasPriceLimit(hasPriceLimit);
        listView = new ListView(this);
        listView.setTag("0");
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        llDeliveryDetail.addView(listView);
        listView.setAdapter(mBillDetailAdapter);
        // Taps go through OnItemClick, which reads the row from billDetails by position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnItemClick(position);
            }
        });
    }

    /**
     * Resets both labels to the neutral colour and highlights the tapped one. It then empties
     * billDetails, billsSns and the footer before refilling them for that tab, so the list, the
     * footer and OnItemClick all see the same rows.
     */
    private View.OnClickListener detailOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            txtDetailSubpart.setTextColor(getResources().getColor(R.color.color_333333));
            txtDetailCount.setTextColor(getResources().getColor(R.color.color_333333));
            ((TextView) v).setTextColor(getResources().getColor(R.color.color_4F60CB));

            billDetails.clear();
            billsSns.clear();
            llDeliveryFooter.removeAllViews();
            mSelectTag = (String) v.getTag();
            // The product tab gets one footer line with the requisition quantity and no serial
            // numbers. Any other tag selects the subpart tab, which shows its quantity and a total
            // with a ¥ sign and loads subpartSNs into billsSns.
            if (v.getTag() == "0") {
                createFooterBillInfo(getString(com.telvolia.core.R.string.useBillQty), materialRequisitionBill.getBillqty(), "");
                billDetails.addAll(ptypedetails);
                listView.setAdapter(mBillDetailAdapter);
            } else {
                createFooterBillInfo(getString(com.telvolia.core.R.string.subpartBillAllQty), materialRequisitionBill.getSubpartbillqty(), "");
                createFooterBillInfo(getString(com.telvolia.core.R.string.billTotal), materialRequisitionBill.getSubpartbilltotal(), "¥");

                billDetails.addAll(subpartbilldetails);
                billsSns.addAll(subpartSNs);
                listView.setAdapter(mSubpartAdapter);
            }
            // invalidateViews redraws the visible rows after the data behind the adapter has been
            // replaced.
            listView.invalidateViews();
        }
    };

    @Override
    protected void createFooterView() {
        // Only the product footer is built at first, matching the initial tab.
        createFooterBillInfo(getString(com.telvolia.core.R.string.useBillQty), materialRequisitionBill.getBillqty(), "");
    }

    @Override
    protected void print() {
        // Passes the product list, the subpart list and the subpart serial numbers separately, not
        // billDetails, so the print output does not depend on which tab is selected.
        BillPrintActivity.start(this, materialRequisitionBill, "materialrequisitionbill",
                ptypedetails, subpartbilldetails, null, subpartSNs, true);
    }

    @Override
    protected void OnItemClick(int position) {
        // The config is created before super.OnItemClick, so if the parent touches
        // baseListBillConfig it works on this new object and not on one from an earlier tap.
        baseListBillConfig = new BaseListBillConfigModel();
        super.OnItemClick(position);
        baseListBillConfig.billName = "materialrequisitionbill";
        baseListBillConfig.setHideProductManage(true);
        // Each cast matches the row type because detailOnClick keeps billDetails in step with
        // mSelectTag. Subpart rows also get setShowKtype(true).
        if (mSelectTag.equals("0")) {
            toBillDetailItem(MaterailRequisitionBillDetailEdit.class,
                    (DetailModel_MaterialRequisitionBill) billDetails.get(position));
        } else {
            baseListBillConfig.setShowKtype(true);
            toBillDetailItem(MaterailRequisitionBillSubpartDetailEdit.class,
                    (DetailModel_SubPartBill) billDetails.get(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same fixed label.
        StatService.onPageStart(this, "BillViewMaterialRequisitionActivityp 领料单调阅单据");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewMaterialRequisitionActivityp 领料单调阅单据");
    }
}
