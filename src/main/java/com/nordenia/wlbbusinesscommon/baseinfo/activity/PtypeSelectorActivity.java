/*
 * Multi-select product picker for a bill screen, configured by the BaseListBillConfigModel passed
 * as "config". The config decides which server method and partner parameter the list request uses.
 * The adapter pages through that request, and each page is pre-filled with default input values
 * before it is shown. Checking rows updates the count on the confirm button, and confirming turns
 * the checked rows into BillDetailModel rows returned under "resultlist". Bill type 4 follows its
 * own path throughout: its own request method, zero quantities allowed, extra quantities per
 * property combination, a separate conversion and no amount calculation.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListBillPtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.ModelTransformation;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.nordenia.wlbmiddleware.common.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据选择商品（多选），选中的商品转换为单据明细后通过 "resultlist" 返回
 */
public class PtypeSelectorActivity extends ActivitySupportParent {
    /**
     * Preferences key whose stored boolean is sent as hasemptystock. initData writes true the
     * first time, so the default is true.
     */
    private static final String SHOW_GOODS = "shownogoods";
    private EditText edtSearch;
    private Button btnSearch;
    private CustomButton btnSelect;
    private Button btnDelete;
    private ImageButton barcode;
    private RecyclerView mListView;
    private BaseListBillPtypeAdapter mAdapter;
    private LiteHttp mLiteHttp;
    private SharePreferenceUtil util;
    private BaseListBillConfigModel mBaseListBillConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_bill_ptype);
        getActionBar().setTitle(R.string.baseinfo_title_ptype);
        edtSearch = (EditText) findViewById(R.id.baseinfo_edittext_search);
        btnSearch = (Button) findViewById(R.id.baseinfo_button_search);
        btnSelect = (CustomButton) findViewById(R.id.btn_selectptype);
        btnDelete = (Button) findViewById(R.id.baseinfo_button_delete);
        barcode = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        mListView = (RecyclerView) findViewById(R.id.basebillptypeinfo_listview);
        initData();
        initViewEvent();
    }

    private void initData() {
        util = new SharePreferenceUtil(mContext);
        // Written only when the key is absent, so a value already saved under this key is kept.
        if (!util.contains(SHOW_GOODS)) {
            util.save(SHOW_GOODS, true);
        }
        // Required: every later step reads this config, so launching without the extra fails in
        // initData.
        mBaseListBillConfig = (BaseListBillConfigModel) getIntent().getSerializableExtra("config");

        edtSearch.setHint(R.string.baseinfo_searchhint_ptype);
        mLiteHttp = LiteHttp.with(this).erpServer();
        // The first matching bill kind picks the partner parameter and the method. If a config
        // answers true to more than one kind, the order of these checks decides the outcome.
        if (mBaseListBillConfig.isSaleBill()) {
            mLiteHttp.jsonParam("ctypeid", mBaseListBillConfig.getBctypeId())
                    .method("getbaseptypelist");
        } else if (mBaseListBillConfig.isBuyBill()) {
            mLiteHttp.jsonParam("btypeid", mBaseListBillConfig.getBctypeId())
                    .method("getbaseptypelistbuy");
        } else if (mBaseListBillConfig.isBCtypeBill()) {
            mLiteHttp.jsonParam("bctypeid", mBaseListBillConfig.getBctypeId())
                    .method("getbaseptypelistbctype");
        } else if (mBaseListBillConfig.getBillType() == 4) {
            mLiteHttp.jsonParam("deadlinedate", mBaseListBillConfig.getDeadLineDate())
                    .method("getbaseptypelistcheck");
        }
        // These parameters apply to every bill kind: empty search text, parent id "00000",
        // classtype "ptypeclass", and the warehouse and storage unit taken from the config.
        mLiteHttp.jsonParam("searchstr", "")
                .jsonParam("parid", "00000")
                .jsonParam("hasemptystock", String.valueOf(util.getBoolean(SHOW_GOODS)))
                .jsonParam("loadimg", AppSetting.getAppSetting().getHidePtypeImageBool() ? "false" : "true")
                .jsonParam("ktypeid", mBaseListBillConfig.getKtypeId())
                .jsonParam("storageunit", mBaseListBillConfig.getStorageunit())
                .jsonParam("custom01", "")
                .jsonParam("classtype", "ptypeclass");

        //列表适配器使用同字段的配置信息
        Gson gson = new Gson();
        // The Gson round trip also produces a separate object, so the adapter's copy of the config
        // and mBaseListBillConfig share no state. Fields that the target class lacks are dropped.
        mAdapter = new BaseListBillPtypeAdapter(this, mLiteHttp, gson.fromJson(gson.toJson(mBaseListBillConfig),
                com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel.class));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mListView.setAdapter(mAdapter);
        // Loading starts here, before initViewEvent attaches the page and check listeners.
        mAdapter.start();
    }

    private void initViewEvent() {
        btnSearch.setOnClickListener(onClickListener);
        btnSelect.setOnClickListener(onClickListener);
        btnDelete.setOnClickListener(onClickListener);
        barcode.setOnClickListener(onClickListener);
        // Each check toggle recounts the selection, so the confirm button stays in step with the
        // rows.
        mAdapter.setAfterCheckChangeListener(new BaseListBillPtypeAdapter.AfterCheckChangeListener() {
            @Override
            public void afterCheckChange() {
                refreshSelectData();
            }
        });
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseBillPtypeResonseModel>() {
            @Override
            public BaseBillPtypeResonseModel convert(String response) {
                return new Gson().fromJson(response, BaseBillPtypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int total, String page, BaseBillPtypeResonseModel list, JSONObject responseJson) {
                List<BaseBillPtypeInfoModel> calcList = calcBaseBillPTypeInfo(list.getDetail());
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess((List) calcList);
                } else {
                    // A fresh page replaces all rows and drops the earlier checks, so the count is
                    // refreshed here; appended pages do not call it.
                    mAdapter.setDatas((List) calcList);
                    refreshSelectData();
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the search box holds text.
                btnDelete.setVisibility(editable.toString().equals("") ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Counts checked rows among all loaded rows and enables confirm only when the count is above
     * zero. For example, 3 checked rows out of 20 loaded give an enabled "确定(3)".
     */
    private void refreshSelectData() {
        int selectCount = 0;
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isChecked())
                selectCount++;
        }
        btnSelect.setEnabled(selectCount > 0);
        btnSelect.setText(String.format("确定(%d)", selectCount));
    }

    /**
     * 初始化录入信息：数量1，单位、单价、折扣取商品信息
     */
    private List<BaseBillPtypeInfoModel> calcBaseBillPTypeInfo(List<BaseBillPtypeInfoModel> list) {
        // Changes the rows in place and returns the same list. Stock quantity keeps the server
        // qty, and the input barcode, unit rate and unit name also start from the product's own
        // values.
        for (BaseBillPtypeInfoModel model : list) {
            model.setStockqty(model.getQty());
            model.setInputunit(Integer.valueOf(model.getUnit()));
            model.setInputunitrate(model.getUnitrate());
            model.setInputunitname(model.getUnitname());
            model.setInputbarcode(model.getBarcode());
            model.setInputqty(1.0);
            model.setInputprice(ComFunc.PriceZeroToEmpty(model.getPrice()));
            model.setInputdiscount(model.getDiscount());
            // A null hasprops becomes "false"; afterSelectPTypeInfo relies on this when it
            // lower-cases the flag.
            model.setHasprops(model.getHasprops() == null ? "false" : model.getHasprops());
        }
        return list;
    }

    private onDoubleClickListener onClickListener = new onDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == btnSelect.getId()) {
                afterSelectPTypeInfo();
            } else if (id == btnSearch.getId()) {
                // The list reloads only when this button is pressed; typing alone does not reload
                // it.
                mLiteHttp.jsonParam("searchstr", edtSearch.getText().toString());
                mAdapter.refresh();
            } else if (id == barcode.getId()) {
                CommonScanActivity.toBarCodeScan(PtypeSelectorActivity.this, "条码扫描", "条码");
            } else if (id == btnDelete.getId()) {
                // Clears the text only; the list keeps its last query until the next search.
                edtSearch.setText("");
                btnDelete.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and missing result intents are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CommonScanActivity.REQUEST_BARCODE) {
            String code = data.getStringExtra("barcode");
            // A null barcode becomes empty, which reloads the list with no search text.
            if (code == null) code = "";
            edtSearch.setText(code);
            // Moves the cursor to the end of the scanned code.
            edtSearch.setSelection(code.length());
            mLiteHttp.jsonParam("searchstr", code);
            mAdapter.refresh();
        }
    }

    /**
     * 选中的商品转换为单据明细返回；有属性的商品按选择的每个属性组合各一行
     */
    private void afterSelectPTypeInfo() {
        ArrayList<BillDetailModel> selectPtypeList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            BaseBillPtypeInfoModel model = mAdapter.getItemData(i);
            if (!model.isChecked())
                continue;
            // Each product without properties gives one row. Outside bill type 4 a zero input
            // quantity skips the row, while type 4 keeps it.
            if (model.getHasprops().toLowerCase().equals("false")) {
                if (mBaseListBillConfig.getBillType() != 4 && model.getInputqty() == 0)
                    continue;
                selectPtypeList.add(convertDetailBill(model));
            } else if (model.propPtypeSelects != null) {
                for (PtypePropModel selectItem : model.propPtypeSelects) {
                    BillDetailModel detail = convertDetailBill(model);
                    // The combination's own quantity overrides the one set by the conversion. Type
                    // 4 then copies its paper, base paper and marketable quantities; other types
                    // take its price only when prices are shown.
                    detail.setQty(selectItem.getInputQty());
                    if (mBaseListBillConfig.getBillType() == 4) {
                        detail.setPaperqty(selectItem.getPaperqty());
                        detail.setBasepaperqty(selectItem.getBasepaperqty());
                        detail.setMarketableqty(selectItem.getMarketableqty());
                    } else if (mBaseListBillConfig.isShowPrice()) {
                        detail.setPrice(String.valueOf(selectItem.getInputPrice()));
                    }
                    detail.setPropid1(selectItem.getPropid1());
                    detail.setPropid2(selectItem.getPropid2());
                    detail.setPropname1(selectItem.getPropname1());
                    detail.setPropname2(selectItem.getPropname2());
                    detail.setBarcode(selectItem.getBarcode());
                    selectPtypeList.add(detail);
                }
            }
        }
        // 按数量和单价计算金额（单据不再计算所选商品；盘点单不计算）
        for (BillDetailModel detail : selectPtypeList) {
            if (mBaseListBillConfig.getBillType() != 4) detail.calculateByPrice(this);
        }
        // With nothing to return, the screen stays open and shows a message instead of finishing.
        if (selectPtypeList.size() <= 0) {
            ToastUtil.showMessage(PtypeSelectorActivity.this, R.string.billptype_select_msg);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("resultlist", selectPtypeList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each call converts into a new BillDetailModel, so rows built from one product never share an
     * object. Type 4 uses the check-bill mapping; every other type uses the sale-bill mapping.
     */
    private BillDetailModel convertDetailBill(BaseBillPtypeInfoModel model) {
        if (mBaseListBillConfig.getBillType() == 4)
            return ModelTransformation.BaseInfoToCheckBill(model, new BillDetailModel());
        return ModelTransformation.BaseInfoToDetailSaleBill(model, new BillDetailModel());
    }
}
