/*
 * Shows a production task bill read-only, with three switchable detail tabs. After the bill data
 * arrives, afterHttpData parses the title, product, subpart and process arrays plus optional
 * serial numbers. createDetailView then builds the tab labels, one adapter per list and a single
 * ListView. Tapping a tab refills the shared billDetails list and swaps the adapter and the footer
 * total. mSelectTag records the active tab, so OnItemClick casts the tapped line to the right type
 * and opens the matching edit screen.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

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
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GxBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ProductionTaskBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ProductionTaskBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillViewProductionTaskActivity extends BillViewParentActivity {
    /**
     * Tag of the active tab: "0" for products, "1" for subparts, "2" for processes; it starts at
     * "0" to match the product tab shown first.
     */
    private String mSelectTag = "0";
    private NdxModel_ProductionTaskBill productionTaskBill;
    private ArrayList ptypedetails;
    private ArrayList subpartbilldetails;
    private ArrayList gxbilldetails;
    private ArrayList<BillSNModel> ptypeSNs;
    private ArrayList<BillSNModel> subpartSNs;
    public TextView txtDetailGx, txtDetailSubpart, txtDetailCount;
    BillItemAdapter mBillDetailAdapter;
    BillViewItemSubpartAdapter mSubpartAdapter;
    BillViewItemGXAdapter mGxbillAdapter;

    /**
     * The caller passes the bill data and the voucher code as the "data" and "vchcode" extras.
     */
    public static void startActivity(Activity activity, String data, String vchcode) {
        Intent intent = new Intent(activity, BillViewProductionTaskActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("vchcode", vchcode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are assigned before super.onCreate, so the parent already sees the web
        // method name and the price permission during its own creation.
        webMethod = "viewproductiontaskbill";
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("productiontaskbill");
        setTitle(getString(R.string.title_production_task_bill));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            String billtitleStr = result.getString("billtitle");
            productionTaskBill = ComFunc.parseJsonWithGson(billtitleStr, NdxModel_ProductionTaskBill.class);
            productionTaskBill.vchcode = vchcode;
            billNdxModel = productionTaskBill;
            // billdetail, subpartbilldetail and gxbilldetail are required: if any is missing,
            // getJSONArray throws and the catch shows a toast, leaving the later fields unset.
            JSONArray jsonDetails = result.getJSONArray("billdetail");
            ptypedetails = ComFunc.parseJsonArrayWithGson(jsonDetails, DetailModel_ProductionTaskBill.class);
            JSONArray jsonSubpartDetails = result.getJSONArray("subpartbilldetail");
            subpartbilldetails = ComFunc.parseJsonArrayWithGson(jsonSubpartDetails, DetailModel_SubPartBill.class);
            JSONArray jsonGxDetails = result.getJSONArray("gxbilldetail");
            gxbilldetails = ComFunc.parseJsonArrayWithGson(jsonGxDetails, DetailModel_GxBill.class);
            // billsn is optional; when the key is absent, an empty array is parsed instead of
            // throwing.
            JSONArray jsonSnBills = new JSONArray();
            if (result.has("billsn")) {
                jsonSnBills = result.getJSONArray("billsn");
            }
            ptypeSNs = ComFunc.parseJsonArrayWithGson(jsonSnBills, BillSNModel.class);
            initDetail();
            // billDetails starts with the product lines, matching the product tab that is
            // highlighted by default.
            billDetails.addAll(ptypedetails);
            billsSns.addAll(ptypeSNs);
            setCanmodify("productiontaskbill");
        } catch (JSONException e) {
            ToastUtils.getInstance().show(this, "数据解析出错:" + e.getMessage());
        }
    }

    /**
     * 初始化商品明细
     */
    private void initDetail() {
        // For each product line, sets its display name and the serial numbers whose relation
        // matches its snrelationdlyorder.
        for (int i = 0; i < ptypedetails.size(); i++) {
            DetailModel_ProductionTaskBill detailModel_productionTaskBill = (DetailModel_ProductionTaskBill) ptypedetails.get(i);
            String displayName = BillUtils.calcDisplayName(this, detailModel_productionTaskBill);
            detailModel_productionTaskBill.setNamedisp(displayName);
            detailModel_productionTaskBill.sn = BillUtils.getSN(ptypeSNs, detailModel_productionTaskBill.snrelationdlyorder);

        }
    }


    @Override
    protected void createHeaderView() {
        super.createHeaderView();
        createCommonHeaderView(productionTaskBill.wsfullname);
        createHeaderBillInfo(getString(R.string.billSummary), billNdxModel.summary);
        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        llDetail.setVisibility(View.VISIBLE);


        // A single params object with width 0 and weight 1 is shared by all tab labels, so the
        // labels split the title row evenly.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.weight = 1;

        txtDetailCount = new TextView(this);
        txtDetailCount.setLayoutParams(param);
        txtDetailCount.setPadding(6, 6, 6, 6);
        txtDetailCount.setBackgroundColor(getResources().getColor(
                R.color.backgroundcolor));
        txtDetailCount.setTextColor(getResources().getColor(R.color.color_4F60CB));
        txtDetailCount.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDetailCount.setClickable(true);
        // detailOnClick copies the tags "0", "1" and "2" into mSelectTag; the product label also
        // starts in the highlight colour.
        txtDetailCount.setTag("0");
        txtDetailCount.setOnClickListener(detailOnClick);
        txtDetailCount.setText("商品明细(" + (ptypedetails.size()) + ")");
        mLinearDetailTitle.addView(txtDetailCount);

        txtDetailSubpart = new TextView(this);
        txtDetailSubpart.setLayoutParams(param);
        txtDetailSubpart.setPadding(6, 6, 6, 6);
        txtDetailSubpart.setVisibility(View.VISIBLE);
        txtDetailSubpart.setClickable(true);
        txtDetailSubpart.setTag("1");
        txtDetailSubpart.setBackgroundColor(getResources().getColor(
                R.color.backgroundcolor));
        txtDetailSubpart.setText("领用明细(" + subpartbilldetails.size() + ")");
        txtDetailSubpart.setOnClickListener(detailOnClick);
        txtDetailSubpart.setGravity(Gravity.CENTER_HORIZONTAL);
        mLinearDetailTitle.addView(txtDetailSubpart);

        txtDetailGx = new TextView(this);
        txtDetailGx.setLayoutParams(param);
        txtDetailGx.setPadding(6, 6, 6, 6);
        txtDetailGx.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDetailGx.setClickable(true);
        txtDetailGx.setTag("2");
        txtDetailGx.setBackgroundColor(getResources().getColor(
                R.color.backgroundcolor));
        txtDetailGx.setOnClickListener(detailOnClick);
        txtDetailGx.setText("工序明细(" + (gxbilldetails.size()) + ")");
        // The process tab is added only when billtype is not "0"; the label is still created
        // because detailOnClick recolours all three labels.
        if (!"0".equals(productionTaskBill.billtype)) {
            mLinearDetailTitle.addView(txtDetailGx);
        }


        // The product adapter reads billDetails, while the subpart and process adapters are built
        // on their own lists. Each tab switch refills billDetails with the same items, so click
        // positions agree with the rows.
        mBillDetailAdapter = new BillItemAdapter(BillViewProductionTaskActivity.this, billDetails, billConfigModel);
        mBillDetailAdapter.setShowPrice(false);
        mBillDetailAdapter.setHasPriceLimit(hasPriceLimit);

        mSubpartAdapter = new BillViewItemSubpartAdapter(BillViewProductionTaskActivity.this, subpartbilldetails, billConfigModel);
        mSubpartAdapter.setShowPrice(false);
        mSubpartAdapter.setHasPriceLimit(hasPriceLimit);

        mGxbillAdapter = new BillViewItemGXAdapter(BillViewProductionTaskActivity.this, gxbilldetails);

        // One ListView serves all tabs; its adapter is swapped rather than a list being created
        // per tab.
        listView = new ListView(this);
        listView.setTag("0");
        listView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        llDeliveryDetail.addView(listView);
        listView.setAdapter(mBillDetailAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                OnItemClick(position);
            }
        });
    }

    private View.OnClickListener detailOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtDetailSubpart.setTextColor(getResources().getColor(R.color.color_333333));
            txtDetailCount.setTextColor(getResources().getColor(R.color.color_333333));
            txtDetailGx.setTextColor(getResources().getColor(R.color.color_333333));
            ((TextView) view).setTextColor(getResources().getColor(R.color.color_4F60CB));
            // Refilling billDetails with the chosen tab's lines keeps OnItemClick's
            // billDetails.get(position) aligned with the rows shown. For example, tapping the
            // subpart label (tag "1") puts the subpart total in the footer, loads subpart lines
            // into billDetails and sets mSubpartAdapter.
            billDetails.clear();
            // The old footer is removed first, so totals from earlier tabs do not stack up.
            llDeliveryFooter.removeAllViews();
            mSelectTag = (String) view.getTag();
            if (view.getTag() == "0") {
                createFooterBillInfo(getString(R.string.billQty), productionTaskBill.getBillqty(), "");
                billDetails.addAll(ptypedetails);
                listView.setAdapter(mBillDetailAdapter);
            } else if (view.getTag() == "1") {
                createFooterBillInfo(getString(R.string.subpartBillAllQty), productionTaskBill.getSubpartbillqty(), "");
                billDetails.addAll(subpartbilldetails);
                listView.setAdapter(mSubpartAdapter);
            } else {
                createFooterBillInfo(getString(R.string.workingBillQty), productionTaskBill.getWorkingbillqty(), "");
                billDetails.addAll(gxbilldetails);
                listView.setAdapter(mGxbillAdapter);
            }
            // Makes the rows redraw with the newly selected data.
            listView.invalidateViews();
        }
    };

    @Override
    protected void createFooterView() {
        // The first footer shows the product quantity, matching the default tab.
        createFooterBillInfo(getString(R.string.billQty), productionTaskBill.getBillqty(), "");
    }

    @Override
    protected void print() {
        // All three detail lists are passed, so printing covers products, subparts and processes
        // whichever tab is shown.
        BillPrintActivity.start(BillViewProductionTaskActivity.this, productionTaskBill,
                "productiontaskbill", ptypedetails, subpartbilldetails, gxbilldetails, true);
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
        // These config flags are set on every click, before any branch, so each edit screen allows
        // negative quantities and hides product management.
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setHideProductManage(true);
        if (mSelectTag.equals("0")) {
            DetailModel_ProductionTaskBill detailSale = (DetailModel_ProductionTaskBill) billDetails.get(position);
            // For a product line, the last argument is true when the bill type is "0", the type
            // for which no process tab is shown.
            toBillDetailItem(ProductionTaskBillDetailEdit.class, detailSale, "0".equals(productionTaskBill.billtype));

        } else if (mSelectTag.equals("1")) {
            DetailModel_SubPartBill gxBill = (DetailModel_SubPartBill) billDetails.get(position);
            // For a subpart line, the warehouse chooser is hidden and the line's own warehouse
            // name and id are passed on.
            baseListBillConfig.setShowKtype(false);
            baseListBillConfig.setKfullname(gxBill.getKfullname());
            baseListBillConfig.setKtypeId(gxBill.getKtypeid());
            toBillDetailItem(ProductionTaskBillSubpartDetailEdit.class, gxBill);
        } else {
            DetailModel_GxBill gxBill = (DetailModel_GxBill) billDetails.get(position);
            toBillDetailItem(ProductionTaskBillGXDetailEdit.class, gxBill);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page start here and page end in onPause bracket the time the screen is visible, for
        // StatService.
        StatService.onPageStart(this, "BillViewProductionTaskActivityp 生产任务单调阅单据");
    }

    @Override
    public void onPause() {
        super.onPause();

        StatService.onPageEnd(this, "BillViewProductionTaskActivityp  生产任务单调阅单据");
    }
}
