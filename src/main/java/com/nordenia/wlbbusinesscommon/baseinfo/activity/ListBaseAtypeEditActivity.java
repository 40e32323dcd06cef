/*
 * Shows a list of account rows fetched from the ERP server, prefilled with amounts passed in by
 * the caller, and lets the user edit each row's amount. Incoming entries are first merged by
 * stypeid, then matched to the fetched rows by full name, so a row shows the caller's amount
 * wherever one exists. Every finished edit writes the new amount into its row and re-sums all rows
 * into the total label. Saving returns only rows with a nonzero amount, both as the activity
 * result and through a broadcast, together with the last computed total.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListAtypeResonseModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeEditView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.ShowImageDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

@BaiduStatistics("单据上收付款科目")
public class ListBaseAtypeEditActivity extends BaseModelActivity {

    private static final String INTENT_TITLE = "title";
    private static final String INTENT_SUBTITLE = "subtitle";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_SHOULDBEPAID = "shouldbepaid";
    private static final String INTENT_ATYPEINFOS = "atypeInfos";
    private static final String INTENT_SHOW_BARCODE = "showbarcode";
    private static final String INTENT_CAN_INPUT_MINUS = "caninputminus";

    /**
     * These type values choose which server method createLiteHttp calls; getPageParam falls back
     * to RECIVERATYPE when the launching intent carries no type.
     */
    public static final int RECIVERATYPE = 1;
    public static final int PAYATYPE = 2;
    public static final int EXPANSETYPE = 3;
    public static final int EXPANSEPAYACCOUNT = 4;
    public static final String RESULT_DATA = "result";
    //改单的总计
    public static final String RESULT_INPUTTOTAL = "inputtotal";
    private RecyclerView mRecyclerView;
    private TextView tv_shouldbepayed;
    private TextView tv_total;
    /**
     * Replaced in getPageParam, which turns a missing extra into "0", so later formatting never
     * sees null.
     */
    private String shouldbepaid="";
    /**
     * Sum of all row amounts as formatted text. It is set in initData, refreshed after every
     * amount edit and returned on save.
     */
    private String total;
    private TextView label;

    private LeptonLoadMoreAdapter mAdapter;
    private LiteHttp mLiteHttp;
    private int type;
    private boolean showbarcode = false;
    private boolean canInputMinus = false;
    /**
     * Caller-supplied entries after duplicate stypeids are merged. They are used only to prefill
     * amounts on the fetched rows.
     */
    private ArrayList<BaseAtypeInfo> dataHasValue;

    private String subTitle = "";
    /**
     * One watcher instance is shared by every row's amount field, and each bind registers that
     * row's field with its own config.
     */
    private DecimalTextWhatcher watcher = new DecimalTextWhatcher();

    /**
     * Uses TO_SELECT_ATYPE. A null baseAtypeInfos or shouldBePaid is read as no entries and an
     * amount due of zero.
     */
    public static void startActivityForResult(Activity activity, String title, String subTitle, String shouldBePaid,
                                              ArrayList<BaseAtypeInfo> baseAtypeInfos, int type, boolean showBarcode, boolean canInputMinus) {
        Intent intent = new Intent(activity, ListBaseAtypeEditActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_SUBTITLE, subTitle);
        intent.putExtra(INTENT_SHOULDBEPAID, shouldBePaid);
        intent.putExtra(INTENT_ATYPEINFOS, baseAtypeInfos);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_SHOW_BARCODE, showBarcode);
        intent.putExtra(INTENT_CAN_INPUT_MINUS, canInputMinus);
        activity.startActivityForResult(intent,ConstResult.TO_SELECT_ATYPE);
    }

    /**
     * Opens the screen without expecting a result. No amount due, subtitle or entries are passed,
     * so getPageParam applies its defaults and no row starts prefilled.
     */
    public static void startActivity(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, ListBaseAtypeEditActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        // Falls back to the generic account title when the caller passed no title or an empty one.
        String title = getIntent().getStringExtra(INTENT_TITLE);
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.base_info_title_atype));
        } else {
            setTitle(title);
        }
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_list_base_atype_tobill);
    }

    @Override
    protected void getPageParam() {
        showbarcode = getIntent().getBooleanExtra(INTENT_SHOW_BARCODE, false);
        canInputMinus = getIntent().getBooleanExtra(INTENT_CAN_INPUT_MINUS, false);
        shouldbepaid = getIntent().getStringExtra(INTENT_SHOULDBEPAID);
        if (shouldbepaid == null) {
            shouldbepaid = "0";
        }
        type = getIntent().getIntExtra(INTENT_TYPE, RECIVERATYPE);
        // This can be null when the screen is started through startActivity; initView then keeps
        // the layout's own label text.
        subTitle = getIntent().getStringExtra(INTENT_SUBTITLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) findViewById(R.id.baseinfo_listview);
        label = (TextView) findViewById(R.id.label);
        tv_shouldbepayed=(TextView)findViewById(R.id.tv_shouldbepayed);
        tv_total=(TextView)findViewById(R.id.tv_total);
        if(!StringUtils.isNullOrEmpty(subTitle)){
            label.setText(subTitle);
        }
    }

    @Override
    protected void initData() {
        // The amount due is formatted as a number unless it is the literal "***", which is shown
        // unchanged.
        tv_shouldbepayed.setText(getResources().getString(R.string.symbol_money)+(shouldbepaid.equals("***")?shouldbepaid: DecimalUtils.priceToZeroWithStr(shouldbepaid)));
        dataHasValue = (ArrayList<BaseAtypeInfo>) getIntent().getSerializableExtra(INTENT_ATYPEINFOS);
        if (dataHasValue == null) {
            dataHasValue = new ArrayList<>();
        }
        BaseAtypeInfo baseAtypeInfo1;
        // Copies sfullname into fullname on every incoming entry, because getDataDetail later
        // matches fetched rows against these entries by fullname.
        for(int i=0;i<dataHasValue.size();i++){
            baseAtypeInfo1 = dataHasValue.get(i);
            baseAtypeInfo1.setFullname(baseAtypeInfo1.getSfullname());
        }
        //合并相同科目的金额
        int size = dataHasValue.size();
        int temp = 0;
        ArrayList<BaseAtypeInfo> removeList ;
        // Sums entries that share an stypeid into the first one and removes the rest. size shrinks
        // by the number removed, so the loops stay in range. Example: A(id 1, 10), B(id 2, 5),
        // C(id 1, 3). At i=0, C matches, A becomes 13, C is removed and size drops from 3 to 2. At
        // i=1, B finds no later match.
        for (int i = 0;i < size;i++){
            temp = 0;
            removeList = new ArrayList<>();
            baseAtypeInfo1 = dataHasValue.get(i);
            for (int j = i + 1;j < size;j++){
                BaseAtypeInfo baseAtypeInfo2 =  dataHasValue.get(j);
                if (baseAtypeInfo1.getStypeid().equals(baseAtypeInfo2.getStypeid())){
                    temp++;
                    double typeDouble1 = DecimalUtils.totalToZeroReturnDouble(baseAtypeInfo1.getSettletotal());
                    double typeDouble2 = DecimalUtils.totalToZeroReturnDouble(baseAtypeInfo2.getSettletotal());
                    baseAtypeInfo1.setSettletotal(DecimalUtils.totalToZeroWithDouble(typeDouble1+typeDouble2));
                    removeList.add(baseAtypeInfo2);
                }
            }
            dataHasValue.removeAll(removeList);
            size -= temp;
        }

        // Computed after merging, so the opening total is the sum of the caller's amounts.
        total = totalMoney(dataHasValue);
        tv_total.setText("总计:"+getResources().getString(R.string.symbol_money)+total);

        mLiteHttp = createLiteHttp();
        mAdapter = new BaseAtypeInfoListAdapter(mLiteHttp);
        // With a page size of 1000 and the footer hidden, rows are requested in pages of up to
        // 1000 and no load-more footer is shown.
        mAdapter.setPageSize(1000);
        mAdapter.setHideFooter(true); // 隐藏脚布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // Sends the first request. Fetched rows get the caller's amounts only when bindDataToView
        // overlays them from dataHasValue.
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        // Parses each response with Gson and overlays the caller's amounts. The first page then
        // replaces the adapter's rows and later pages are appended.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListAtypeResonseModel>() {
            @Override
            public BaseListAtypeResonseModel convert(String json, BaseListAtypeResonseModel originBean) {
                Gson gson = new Gson();
                return gson.fromJson(json, BaseListAtypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String json, BaseListAtypeResonseModel data,
                                       JSONObject jsonObj) {
                ArrayList<BaseAtypeInfo> detailBeen = data.getDetail();
                detailBeen = getDataDetail(detailBeen);
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(detailBeen);
                } else {
                    mAdapter.setDatas(detailBeen);
                }
            }
            // For each fetched row, copies settletotal and dlyorder from the first caller entry
            // with the same fullname. Rows without a match keep what the server sent.
            private ArrayList<BaseAtypeInfo> getDataDetail(ArrayList<BaseAtypeInfo> detailBeen){
                BaseAtypeInfo baseAtypeInfo1;
                BaseAtypeInfo baseAtypeInfo2;
                for(int i=0;i<detailBeen.size();i++){
                    baseAtypeInfo1 = detailBeen.get(i);
                    for(int j=0;j<dataHasValue.size();j++){
                        baseAtypeInfo2 = dataHasValue.get(j);
                        if(baseAtypeInfo1.getFullname().equals(baseAtypeInfo2.getFullname())){
                            baseAtypeInfo1.setSettletotal(baseAtypeInfo2.getSettletotal());
                            baseAtypeInfo1.setDlyorder(baseAtypeInfo2.getDlyorder());
                            break;
                        }
                    }
                }
                return detailBeen;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_baseinfo_atype, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_baseinfo_save) {
            // The launching intent is reused as the result intent, so its original extras go back
            // along with the results.
            Intent data = getIntent();
            ArrayList<BaseAtypeInfo> baseAtypeInfos = (ArrayList<BaseAtypeInfo>) mAdapter.getDatas();
            ArrayList<BaseAtypeInfo> results = new ArrayList<>();
            if(baseAtypeInfos!=null){
                for (int i = 0;i < baseAtypeInfos.size();i++){
                    BaseAtypeInfo atypeInfo =  baseAtypeInfos.get(i);
                    // Rows that came only from the server list may lack the s-prefixed fields, so
                    // these are filled from fullname and typeid before being returned.
                    if (StringUtils.isNullOrEmpty(atypeInfo.getSfullname())) {
                        atypeInfo.setSfullname(atypeInfo.getFullname());
                    }
                    if (StringUtils.isNullOrEmpty(atypeInfo.getStypeid())) {
                        atypeInfo.setStypeid(atypeInfo.getTypeid());
                    }
                    // Rows with an empty amount, or one whose priceToZeroWithStr form is "0", are
                    // left out. Kept rows have their amount reformatted with totalToZeroWithStr.
                    if(!StringUtils.isNullOrEmpty(atypeInfo.getSettletotal())){
                        if(!DecimalUtils.priceToZeroWithStr(atypeInfo.getSettletotal()).equals("0")){
                            atypeInfo.setSettletotal(DecimalUtils.totalToZeroWithStr(atypeInfo.getSettletotal()));
                            results.add(atypeInfo);
                        }
                    }
                }
            }
            data.putExtra(RESULT_DATA, results);
            // total covers every row, so dropping zero-amount rows from results leaves it
            // unchanged.
            data.putExtra(RESULT_INPUTTOTAL, total);
            setResult(Activity.RESULT_OK, data);
            // The same total and rows are also broadcast through BaseInfoSelectorAtypeEditView, so
            // receivers of that broadcast get them as well as the activity result.
            BaseInfoSelectorAtypeEditView.sendBroadcast(this,total, results);
            closeKeyboard();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class BaseAtypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseAtypeInfo> {
        public BaseAtypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
            return new BaseAtypeInfoListHolder(inflater.inflate(
                    R.layout.adapter_item_base_atype_tobill, parent,
                    false));
        }
    }

    private class BaseAtypeInfoListHolder extends LeptonViewHolder<BaseAtypeInfo> {

        private EditText tvMoney;
        private WLBButtonParent btn_name;
        public BaseAtypeInfoListHolder(View itemView) {
            super(itemView);
            tvMoney = (EditText) itemView.findViewById(R.id.tvMoney);
            btn_name = (WLBButtonParent) itemView.findViewById(R.id.btn_name);
        }

        @Override
        protected void bindDataToViewHolder(BaseAtypeInfo baseAtypeInfo, int position) {
            // The callback runs when an edit of this row's field finishes. It stores the text on
            // the bound item and re-sums every adapter row to refresh the total label.
            // canInputMinus, read from the launching intent, is passed through to the watcher
            // config.
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 2, canInputMinus,true,new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String s) {
                    baseAtypeInfo.setSettletotal(s);
                    total = totalMoney((ArrayList<BaseAtypeInfo>) mAdapter.getDatas());
                    tv_total.setText("总计:"+getResources().getString(R.string.symbol_money)+total);
                }
            });
            String fullname =  baseAtypeInfo.getFullname();
            btn_name.setText(fullname, TextView.BufferType.NORMAL);

            // The QR icon is shown and the name button enabled only when barcodes were requested
            // and the row has an image URL. A disabled view receives no clicks, so the dialog
            // below opens only for rows with a URL.
            if(showbarcode && !TextUtils.isEmpty(baseAtypeInfo.getArcodeurl())){
                Drawable drawable = getResources().getDrawable(R.drawable.qrcode);
                drawable.setBounds(0,0,50,50);
                btn_name.setCompoundDrawables(null,null,drawable,null);
                btn_name.setEnabled(true);
            }else{
                btn_name.setEnabled(false);
                btn_name.setCompoundDrawables(null,null,null,null);
            }
            // The field is registered with the watcher before its text is set, and the caret is
            // then placed after the last character of the amount.
            watcher.addTarget(tvMoney, config);
            tvMoney.setText(baseAtypeInfo.getSettletotal());
            tvMoney.setSelection(baseAtypeInfo.getSettletotal().length());
            btn_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowImageDialog.init(ListBaseAtypeEditActivity.this,baseAtypeInfo.getArcodeurl()).show();
                }
            });
        }
    }

    private LiteHttp createLiteHttp() {
        // Each of the four type constants maps to one server method. Any other type value leaves
        // the request without a method.
        LiteHttp liteHttp2Return = LiteHttp.with(this).erpServer();
        if (type == PAYATYPE) {
            liteHttp2Return.method("getbaseatypeapinfo");
        }else if(type==EXPANSETYPE){
            liteHttp2Return.method("getbaseexpensesinfo");
        }else if(type==RECIVERATYPE){
            liteHttp2Return.method("getbaseatypeinfo");
        }else if(type==EXPANSEPAYACCOUNT){
            liteHttp2Return.method("getbaseexpensesapinfo");
        }
        return liteHttp2Return;
    }

    /**
     * Parses each row's settletotal to a double, adds them up and formats the sum. For example,
     * "10" and "2.5" sum to 12.5 before formatting.
     */
    private String totalMoney(ArrayList<BaseAtypeInfo> atypeInfos){
        double total = 0;
        for(int i=0;i<atypeInfos.size();i++){
            double numberDouble= DecimalUtils.stringToDouble(atypeInfos.get(i).getSettletotal());
            total+=numberDouble;
        }
        return DecimalUtils.totalToZeroWithDouble(total);
    }
}
