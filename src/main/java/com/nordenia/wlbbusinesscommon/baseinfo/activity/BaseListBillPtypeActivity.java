/*
 * Lets the user pick goods for a bill: a LiteHttp request is configured from the "config" bill
 * settings in the intent, pages of results fill a BaseListBillPtypeAdapter, and each row gets
 * default input values before it is shown. Search, the hardware PDA scanner, the barcode scan
 * screen, the class and brand pickers and the zero-stock toggle each change a parameter on the one
 * shared mLiteHttp and then call mAdapter.refresh(). On confirm, checked rows become
 * DetailModel_Bill lines returned under "resultlist". The type-4 bill builds DetailModel_CheckBill
 * lines and every other bill builds DetailModel_SaleBill lines. onCreate must run initView, then
 * initData, then initViewEvent, because each step uses fields the previous one set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListBillPtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.PDAManager;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaseListBillPtypeActivity extends ActivitySupportParent {
    /**
     * Preference key for the zero-stock toggle; its boolean value is sent to the server as the
     * "hasemptystock" parameter.
     */
    private static String SHOW_GOODS = "shownogoods";
    /**
     * Static handle to the live screen, set in onCreate and reset to null in onDestroy.
     */
    public static BaseListBillPtypeActivity INSTANCE;
    private EditText edtSearch;
    private Button btnSearch;
    private CustomButton btnSelect;
    private Button btnDelete;
    public RecyclerView mListView;
    private BaseListBillPtypeAdapter mAdapter;
    /**
     * The one request builder handed to the adapter in initData; the handlers below change its
     * parameters in place and then ask the adapter to reload.
     */
    private LiteHttp mLiteHttp;
    private SharePreferenceUtil util;
    private ImageButton barcode;
    private BaseListBillConfigModel mBaseListBillConfig;
    protected PDAManager mPDAManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
        ActivityManager.getInstance().addActivity("BaseListBillPtypeActivity", this);


        // Window attributes are captured here, before the content view is set, and the listener
        // puts them back on every layout change of the decor view.
        final android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                getWindow().setAttributes(attributes);
            }
        });
        setContentView(R.layout.activity_base_list_bill_ptype);
        getActionBar().setTitle(R.string.baseinfo_title_ptype);
        // Order matters: initData needs the views found by initView, and initViewEvent needs the
        // util, mAdapter and mLiteHttp created by initData.
        initView();
        initData();
        initViewEvent();

        // Hardware scanner results go to afterPDAScan; the scanner is started in onResume, stopped
        // in onPause and destroyed in onDestroy.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String code) {
                afterPDAScan(code);
            }
        });
    }

    /**
     * Handles a scan the same way as a result from the barcode screen: a null code becomes "", the
     * code is put in the search box with the cursor at its end, then it is sent as "searchstr" and
     * the list reloads from the first page.
     */
    private void afterPDAScan(String scan) {
        String barcode = scan;
        if (barcode == null) {barcode = "";}
        edtSearch.setText(barcode);
        edtSearch.setSelection(barcode.length());

        mLiteHttp.jsonParam("searchstr", barcode);
        mAdapter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPDAManager.startPDA();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPDAManager.stopPDA();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_basebillptypeinfo, menu);

        // The icon reflects the stored zero-stock preference when the menu is built;
        // onOptionsItemSelected swaps it again on each toggle.
        MenuItem menuItem = menu.findItem(R.id.menu_basebillptypeinfo_nogoods);
        if (util.getBoolean(SHOW_GOODS)) {
            menuItem.setIcon(R.drawable.icon_show_0_stock_dark);
        } else {
            menuItem.setIcon(R.drawable.icon_show_un_stock_dark);
        }

        MenuItem menuCombo = menu.findItem(R.id.menu_basebillptypeinfo_combo);
        // The combo item is shown only when the bill name is one of these six and the "usecombo"
        // app setting is on; otherwise it keeps the visibility it has in the menu resource.
        if ((mBaseListBillConfig.getBillName().equals("salebill") ||
                mBaseListBillConfig.getBillName().equals("saleorderbill") ||
                mBaseListBillConfig.getBillName().equals("salebackbill") ||
                mBaseListBillConfig.getBillName().equals("buybill") ||
                mBaseListBillConfig.getBillName().equals("buyorderbill") ||
                mBaseListBillConfig.getBillName().equals("barterbill")) &&AppSetting.getAppSetting().getBool("usecombo")) {
            menuCombo.setVisible(true);
        }


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Picking a class or a brand opens another screen; its choice comes back through
        // onActivityResult.
        if (id == R.id.menu_basebillptypeinfo_class) {
            // 类别
            BaseInfoCommon.BaseClassInfo(this, "ptype", false, true);
        } else if (id == R.id.menu_basebillptypeinfo_nogoods) {
            // 0库存商品
            util.save(SHOW_GOODS, !util.getBoolean(SHOW_GOODS));
            // The preference is flipped first and then read back, so the icon and the
            // "true"/"false" string sent as "hasemptystock" both match the new value.
            item.setIcon((util.getBoolean(SHOW_GOODS)) ? R.drawable.icon_show_0_stock_dark : R.drawable.icon_show_un_stock_dark);
            mLiteHttp.jsonParam("hasemptystock", String.valueOf(util.getBoolean(SHOW_GOODS)));
            mAdapter.refresh();
        } else if (id == R.id.menu_baseinfo_brand) {
            // 品牌
            BaseInfoCommon.baseBrandInfo(this);
        } else if (id == R.id.menu_basebillptypeinfo_combo) {

        }

        return super.onOptionsItemSelected(item);
    }

    //载入ListView控件
    private void initView() {
        edtSearch = (EditText) findViewById(R.id.baseinfo_edittext_search);
        btnSearch = (Button) findViewById(R.id.baseinfo_button_search);
        btnSelect = (CustomButton) findViewById(R.id.btn_selectptype);
        btnDelete = (Button) findViewById(R.id.baseinfo_button_delete);
        barcode = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        mListView = (RecyclerView) findViewById(R.id.basebillptypeinfo_listview);
    }

    /**
     * Creates the preference store, the request and the adapter; the first time this runs,
     * zero-stock goods are shown by default.
     */
    private void initData() {
        util = new SharePreferenceUtil(mContext);
        if (!util.contains(SHOW_GOODS)) {
            util.save(SHOW_GOODS, true);
        }

        // The bill configuration must be in the intent; the code below and the menu read it
        // without a null check.
        mBaseListBillConfig = (BaseListBillConfigModel) getIntent().getSerializableExtra("config");


        edtSearch.setHint(R.string.baseinfo_searchhint_ptype);
        mLiteHttp = LiteHttp.with(this).erpServer();
        // The server method depends on the bill kind, checked in this order: sale, buy,
        // customer/supplier bill, then type 4 (the check bill). Only the first match is used. If
        // none matches, no method is set here.
        if(mBaseListBillConfig.isSaleBill()){
            mLiteHttp.jsonParam("ctypeid", mBaseListBillConfig.getBctypeId())
                    .method("getbaseptypelist");
        } else if(mBaseListBillConfig.isBuyBill()){
            mLiteHttp.jsonParam("btypeid", mBaseListBillConfig.getBctypeId())
                    .method("getbaseptypelistbuy");
        } else if(mBaseListBillConfig.isBCtypeBill()){
            mLiteHttp.jsonParam("bctypeid", mBaseListBillConfig.getBctypeId())
                    .method("getbaseptypelistbctype");
        } else if(mBaseListBillConfig.getBillType() == 4) {
            mLiteHttp.jsonParam("deadlinedate", mBaseListBillConfig.getDeadLineDate())
                    .method("getbaseptypelistcheck");
        }

        // Parameters shared by every bill kind: an empty search, parent class "00000" with class
        // type "ptypeclass", the stored zero-stock flag, "loadimg" as the inverse of the
        // hide-image setting, and the warehouse and storage unit from the config.
        mLiteHttp.jsonParam("searchstr", "")
                .jsonParam("parid", "00000")
                .jsonParam("hasemptystock", String.valueOf(util.getBoolean(SHOW_GOODS)))
                .jsonParam("loadimg", AppSetting.getAppSetting().getHidePtypeImageBool()?"false":"true")
                .jsonParam("ktypeid", mBaseListBillConfig.getKtypeId())
                .jsonParam("storageunit", mBaseListBillConfig.getStorageunit())
                .jsonParam("custom01", "")
                .jsonParam("classtype", "ptypeclass");

        // The adapter keeps this same mLiteHttp, so later parameter changes reach its requests;
        // start() is called only after the layout manager, divider and adapter are attached.
        mAdapter = new BaseListBillPtypeAdapter(this, mLiteHttp, mBaseListBillConfig);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mListView.setAdapter(mAdapter);
        mAdapter.start();
    }

    private void initViewEvent() {
        btnSearch.setOnClickListener(onClickListener);
        btnSelect.setOnClickListener(onClickListener);
        btnDelete.setOnClickListener(onClickListener);
        barcode.setOnClickListener(onClickListener);

        // When the list takes focus, any open soft keyboard is hidden.
        mListView
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService
                                    (Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }
                    }
                });
        // Each checkbox change in a row recounts the selection and updates the confirm button.
        mAdapter.setAfterCheckChangeListener(afterCheckChangeListener);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseBillPtypeResonseModel>() {
            @Override
            public BaseBillPtypeResonseModel convert(String response) {
                // Parses the raw response text into the response model with Gson.
                BaseBillPtypeResonseModel detail = new Gson().fromJson(response, BaseBillPtypeResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int total, String page, BaseBillPtypeResonseModel list, JSONObject responseJson) {

                // Every page is normalised by calcBaseBillPTypeInfo before it reaches the adapter,
                // so rows always carry their input fields.
                List<BaseBillPtypeInfoModel> calcList = calcBaseBillPTypeInfo(list.getDetail());

                // A next page is appended to the data. A first page or a refresh replaces the
                // data, and the selection count is recomputed because the old rows are gone.
                if(isLoadMore){
                    mAdapter.loadMoreDatasSuccess((List)calcList);
                } else {
                    mAdapter.setDatas((List)calcList);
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
                // The clear button is shown only while the search box has text.
                if (editable.toString().equals("")) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private BaseListBillPtypeAdapter.AfterCheckChangeListener afterCheckChangeListener = new BaseListBillPtypeAdapter.AfterCheckChangeListener() {
        @Override
        public void afterCheckChange() {
            refreshSelectData();
        }
    };

    /**
     * The confirm button is enabled only when at least one row is checked; its label shows the
     * count, e.g. three checked rows give "确定(3)".
     */
    private void refreshSelectData(){
        int selectCount = getSelectCount();
        btnSelect.setEnabled(selectCount > 0);
        btnSelect.setText(String.format("确定(%d)", selectCount));
    }

    /**
     * Counts checked rows across all pages the adapter currently holds, not only the rows visible
     * on screen.
     */
    private int getSelectCount(){
        int selectCount = 0;

        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            BaseBillPtypeInfoModel model = mAdapter.getDatas().get(i);
            if(model.isChecked()){
                selectCount ++;
            }
        }
        return selectCount;
    }

    /**
     * Fills each row's input fields in place from its server values and returns the same list. The
     * unit string is parsed with Integer.valueOf, so a non-numeric unit throws
     * NumberFormatException. The input quantity starts at 1.0. A null "hasprops" becomes "false",
     * which afterSelectPTypeInfo relies on when it calls toLowerCase.
     */
    private List<BaseBillPtypeInfoModel>  calcBaseBillPTypeInfo(List<BaseBillPtypeInfoModel> list){

        for (int i = 0; i < list.size(); i++) {
            BaseBillPtypeInfoModel model = list.get(i);
            model.setStockqty(model.getQty());
            model.setInputunit(Integer.valueOf(model.getUnit()));
            model.setInputunitrate(model.getUnitrate());
            model.setInputunitname(model.getUnitname());
            model.setInputbarcode(model.getBarcode());
            model.setInputqty(1.0);
            model.setInputprice(ComFunc.PriceZeroToEmpty(model.getPrice()));
            model.setInputdiscount(model.getDiscount());
            model.setHasprops(model.getHasprops()==null?"false":model.getHasprops());
        }

        return list;
    }

    /**
     * The listener ignores rapid repeat clicks, so the confirm and search actions do not fire
     * twice.
     */
    private onDoubleClickListener onClickListener = new onDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == btnSelect.getId()) {
                afterSelectPTypeInfo();
            } else if (id == btnSearch.getId()) {
                // Searches with the current box text, which can be empty; the class or brand
                // filter set earlier stays on the request.
                mLiteHttp.jsonParam("searchstr", edtSearch.getText().toString());
                mAdapter.refresh();
            } else if (id == barcode.getId()) {
                // Opens the barcode scan screen; the code comes back through onActivityResult
                // under REQUEST_BARCODE.
                CommonScanActivity.toBarCodeScan(BaseListBillPtypeActivity.this, "条码扫描", "条码");
            } else if (id == btnDelete.getId()) {
                // Clearing the box does not reload the list; the old search stays in effect until
                // the next search.
                edtSearch.setText("");
                btnDelete.setVisibility(View.GONE);
            }
        }
    };

    // 类别选择、条形码扫描、品牌选择的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any picker are ignored, and the current filters stay as
        // they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A class choice sets "parid" to the chosen class's typeid and sets the class type back to
        // "ptypeclass". A brand choice reuses "parid" for the brand's typeid with "brandclass".
        // Either way, one filter replaces the other.
        if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
            mLiteHttp.jsonParam("classtype", "ptypeclass")
                    .jsonParam("parid", ((BaseClassInfoModel) data.getSerializableExtra("info")).getTypeid());
            mAdapter.refresh();
        } else if (requestCode == CommonScanActivity.REQUEST_BARCODE) {
            String barcode = data.getStringExtra("barcode");
            if (barcode == null) {barcode = "";}
            edtSearch.setText(barcode);
            edtSearch.setSelection(barcode.length());

            mLiteHttp.jsonParam("searchstr", barcode);
            mAdapter.refresh();
        } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {
            BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
            mLiteHttp.jsonParam("classtype", "brandclass")
                    .jsonParam("parid", baseInfoModel.getTypeid());
            mAdapter.refresh();
        }
    }

    /**
     * Converts each checked row into bill lines. A row without properties gives at most one line;
     * a row with properties gives one line per selected property combination. If no line results,
     * for example when every checked row has quantity 0 on a non-check bill, a toast is shown and
     * the screen stays open.
     */
    private void afterSelectPTypeInfo() {
        ArrayList<DetailModel_Bill> selectPtypeList = new ArrayList<>();

        // The soft keyboard is set to hidden before the result is built and the screen closes.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            BaseBillPtypeInfoModel arrDataList = mAdapter.getItemData(i);

            if(arrDataList.isChecked()){
                if(arrDataList.getHasprops().toLowerCase().equals("false")){
                    convertNonePropDetailBill(selectPtypeList, arrDataList);
                } else {
                    convertPropsDetailBill(selectPtypeList, arrDataList);
                }
            }
        }

        if (selectPtypeList.size() <= 0) {
            ToastUtil.showMessage(BaseListBillPtypeActivity.this, R.string.billptype_select_msg );
            return;
        }

        getIntent().putExtra("resultlist", selectPtypeList);
        // The selection is returned on the intent that started this screen, under "resultlist".
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * On any bill type except 4, a row with input quantity 0 is dropped. On the check bill, a zero
     * quantity is still returned as a line.
     */
    private void convertNonePropDetailBill(ArrayList<DetailModel_Bill> selectPtypeList, BaseBillPtypeInfoModel arrDataList){
        if(mBaseListBillConfig.getBillType() != 4 && arrDataList.getInputqty() == 0)
            return;

        DetailModel_Bill detailBill = convertDetailBill(arrDataList, arrDataList.getInputqty(), arrDataList.getInputprice());
        selectPtypeList.add(detailBill);
    }

    /**
     * Type 4 builds a check line; every other type builds a sale-style line with price.
     */
    private DetailModel_Bill convertDetailBill(BaseBillPtypeInfoModel arrDataList, double qty, String price){
        if(mBaseListBillConfig.getBillType() == 4){
            return convertDetailCheck(arrDataList, qty, price);
        } else {
            return convertBaseInfoByBaseBillPType(arrDataList, qty, price);
        }
    }

    /**
     * No selected property combinations means the row adds nothing. For each combination, the
     * property ids, names and barcode are set after conversion, so the combination's barcode
     * replaces the row's input barcode.
     */
    private void convertPropsDetailBill(ArrayList<DetailModel_Bill> selectPtypeList, BaseBillPtypeInfoModel arrDataList){
        if(arrDataList.propPtypeSelects == null || arrDataList.propPtypeSelects.size() == 0){
            return;
        }
        for (int j = 0; j < arrDataList.propPtypeSelects.size(); j++) {
            PtypePropModel selectItem = arrDataList.propPtypeSelects.get(j);
            DetailModel_Bill detailSale = convertPropDetailBill(arrDataList, selectItem);
            detailSale.setPropid1(selectItem.getPropid1());
            detailSale.setPropid2(selectItem.getPropid2());
            detailSale.setPropname1(selectItem.getPropname1());
            detailSale.setPropname2(selectItem.getPropname2());
            detailSale.setBarcode(selectItem.getBarcode());
            selectPtypeList.add(detailSale);
        }
    }

    private DetailModel_Bill convertPropDetailBill(BaseBillPtypeInfoModel arrDataList, PtypePropModel selectItem){
        if(mBaseListBillConfig.getBillType() == 4){
            return convertPropDetailCheck(arrDataList, selectItem);
        }else {
            // For property lines, the quantity and price come from the chosen combination, not the
            // row: the quantity is parsed from its string and the price is passed on as text.
            return convertBaseInfoByBaseBillPType(arrDataList, ComFunc.doubleFromString(selectItem.getInputQty()), String.valueOf(selectItem.getInputPrice()));
        }
    }

    /**
     * 盘点单属性商品
     * */
    private DetailModel_CheckBill convertPropDetailCheck (BaseBillPtypeInfoModel arrDataList, PtypePropModel selectItem){
        // Quantity and the paper, base-paper and marketable quantities come from the property
        // combination; batch, expiry and production dates come from the parent row.
        DetailModel_CheckBill infoModel = new DetailModel_CheckBill();
        convertDetailBill(arrDataList, infoModel, ComFunc.doubleFromString(selectItem.getInputQty()));

        infoModel.setBlockno(arrDataList.getBlockno());
        infoModel.setExpiredate(arrDataList.getExpiredate());
        infoModel.setProductdate(arrDataList.getProductdate());
        infoModel.setProdate(arrDataList.getProdate());

        infoModel.setPaperqty(selectItem.getPaperqty());
        infoModel.setBasepaperqty(selectItem.getBasepaperqty());
        infoModel.setMarketableqty(selectItem.getMarketableqty());

        return infoModel;
    }

    /**
     * Copies the fields shared by every bill line. Both inputunit and unit are the row's input
     * unit written as a decimal integer, e.g. 2 becomes "2". Comment, serial number fields and the
     * serial relation order are reset to fixed values, and qty is formatted by
     * ComFunc.QtyToString.
     */
    private void convertDetailBill(BaseBillPtypeInfoModel arrDataList, DetailModel_Bill infoModel, double qty){
        infoModel.setInputunit(String.format("%d",arrDataList.getInputunit()));
        infoModel.setImgurl(arrDataList.getImgurl());
        infoModel.set_typeid(arrDataList.getTypeid());
        infoModel.setFullname(arrDataList.getFullname());
        infoModel.setUsercode(arrDataList.getUsercode());
        infoModel.setStandard(arrDataList.getStandard());
        infoModel.set_type(arrDataList.getType());
        infoModel.setPcomment(arrDataList.getPcomment());
        infoModel.setUnit(String.valueOf(arrDataList.getInputunit()));
        infoModel.setUnitname(arrDataList.getInputunitname());
        infoModel.setBarcode(arrDataList.getInputbarcode());
        infoModel.setUnitrate(arrDataList.getInputunitrate());
        infoModel.setStockqty(arrDataList.getStockqty());
        infoModel.setAllqty(arrDataList.getAllqty());
        infoModel.setComment("");
        infoModel.setSnrelationdlyorder("0");
        infoModel.setSn("");
        infoModel.setSncomment("");

        infoModel.setHasprops(arrDataList.getHasprops());
        infoModel.setHasblockno(arrDataList.getHasblockno());
        infoModel.setHasserialno(arrDataList.getHasserialno());

        infoModel.setQty(ComFunc.QtyToString(qty));
        infoModel.setExpiredate(arrDataList.getExpiredate());
    }

    /**
     * 盘点单
     * */
    private DetailModel_CheckBill convertDetailCheck(BaseBillPtypeInfoModel arrDataList, double qty, String price){
        // A check line without properties takes the paper, base-paper and marketable quantities
        // from the row itself; the price argument is not used.
        DetailModel_CheckBill infoModel = new DetailModel_CheckBill();
        convertDetailBill(arrDataList, infoModel, qty);

        infoModel.setBlockno(arrDataList.getBlockno());
        infoModel.setExpiredate(arrDataList.getExpiredate());
        infoModel.setProductdate(arrDataList.getProductdate());
        infoModel.setPaperqty(arrDataList.getPaperqty());
        infoModel.setProdate(arrDataList.getProdate());

        infoModel.setMarketableqty(arrDataList.getMarketableqty());
        infoModel.setBasepaperqty(arrDataList.getBasepaperqty());

        return infoModel;
    }

    /***
     * 功能：将选择的商品转化为销售Model
     */
    private DetailModel_Sale convertBaseInfoByBaseBillPType(BaseBillPtypeInfoModel arrDataList, double qty, String price) {


        // Builds a DetailModel_SaleBill but returns it as DetailModel_Sale. Discount and tax come
        // from the row. The price is written only when the config shows prices. calculateByPrice
        // runs last, after quantity, discount, tax and any price are set.
        DetailModel_Sale infoModel = new DetailModel_SaleBill();
        convertDetailBill(arrDataList, infoModel, qty);
        infoModel.setDiscount(ComFunc.QtyToString(arrDataList.getInputdiscount()));
        infoModel.setTax(ComFunc.QtyToString(arrDataList.getTax()));
        if (mBaseListBillConfig.isShowPrice()) {
            infoModel.setPrice(ComFunc.priceToZero(price));
        }
        infoModel.calculateByPrice(this);

        return infoModel;
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before super.onDestroy, and the static handle is cleared last.
        mPDAManager.destroyPDA();
        super.onDestroy();
        INSTANCE = null;
    }

}
