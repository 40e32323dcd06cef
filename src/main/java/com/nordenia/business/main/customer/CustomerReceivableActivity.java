/*
 * Shows a paged, searchable list of customers' receivables or suppliers' payables, chosen by the
 * "pageparam" intent extra, with a grand total banner above it. onCreate runs initData (picks the
 * view model and the "ctype" or "btype" kind), initView (binds views and the search box), initHttp
 * (builds the shared LiteHttp request and the adapter) and setListener (response parsing and
 * binding), in that order, because each step uses fields an earlier one set. The search box, the
 * show-zero query dialog and the class picker result each rewrite one parameter on the same
 * mLiteHttp and then call adapter.refresh(). Tapping a row opens a reconciliation or check screen
 * for that partner.
 */
package com.nordenia.business.main.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.customer.reconciliation.ReconciliationActivityfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.query.QueryData;
import com.nordenia.wlbbusinesscommon.query.QueryHelper;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.kotlin.SP;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerReceivableActivity extends ActivitySupportParent {

    private TextView tvTotal;
    /**
     * Sent as the "parid" request parameter; starts as "00000" and is replaced by the typeid of
     * the class chosen in the picker.
     */
    private String parid = "00000";
    private WLBSearchView mWLBSearchView;
    /**
     * Null until the user searches or picks a class, so the first request is built with a null
     * "searchstr".
     */
    private String searchStr;
    /**
     * "ctype" on the customer pages and "btype" on the supplier page; it picks the search hint and
     * the total label, and is passed to the class picker.
     */
    private String type = "";

    /**
     * Chosen in initData from the page parameter; supplies the title, the server method, the row
     * money label and the type that drives parsing and row clicks.
     */
    private CustomerReceivableViewModel viewModel;

    /**
     * 重要，所有参数通过此对象设置
     */
    private LiteHttp mLiteHttp;
    /**
     * 适配器
     */
    private CustomerReceivableAdapter adapter;
    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 控件
     */
    private RecyclerView recyclerView;

    /**
     * tvClass shows the name of the chosen class, llClass opens the class picker and tvQuery opens
     * the query dialog.
     */
    private TextView tvClass;
    private LinearLayout llClass;
    private LinearLayout tvQuery;

    /**
     * 存储本地配置
     */
    private SharePreferenceUtil sharePreferenceUtil;

    /**
     * The only query option: a toggle whose value is the string "true" or "false". initHttp
     * overwrites the value from saved preferences, and the supplier page renames it before
     * initView registers it.
     */
    private final QueryData qd = new QueryData(
            "显示金额为0的客户"
            , ""
            , "false"
            , 2
    );

    /**
     * Runs when the query dialog is confirmed. It copies the toggle into the "showzero" parameter
     * and saves it, so the next opening starts with the same setting. It then reloads the list. It
     * needs mLiteHttp, sharePreferenceUtil and adapter, which exist only after initHttp, and the
     * dialog is only reachable from the tvQuery click set in setListener.
     */
    private QueryHelper qh = new QueryHelper(helper -> {

        QueryData query = helper.getAt(0);

        if (query == null) {
            return null;
        }

        // Compared as a string, so any value other than "true" is treated as false.
        if (query.getBgValue().equals("true")) {
            mLiteHttp.jsonParam("showzero", "true");
            sharePreferenceUtil.setShowZeroInfo(true);
        } else {
            mLiteHttp.jsonParam("showzero", "false");
            sharePreferenceUtil.setShowZeroInfo(false);
        }

        adapter.refresh();
        return null;
    });

    /**
     * "2" maps to the visit-client receivables type in initData.
     */
    public static void startActivityClientDebt(Activity context) {
        Intent intent = new Intent(context, CustomerReceivableActivity.class);
        intent.putExtra("pageparam", "2");
        context.startActivity(intent);
    }

    /**
     * "PURCHASE_ARREARS" switches initData to the supplier payables type.
     */
    public static void startActivityCustomerDebt(Activity context) {
        Intent intent = new Intent(context, CustomerReceivableActivity.class);
        intent.putExtra("pageparam", "PURCHASE_ARREARS");

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_receivable);
        // Order matters: initView reads viewModel from initData, initHttp attaches the adapter to
        // the recyclerView found in initView, and setListener sets listeners on the adapter
        // created in initHttp.
        initData();
        initView();
        initHttp();
        setListener();
    }

    private void initData() {
        Intent intent = getIntent();

        if (intent != null) {

            // Customer kind by default; only the purchase case below changes it to "btype".
            type = "ctype";

            String pageParam = intent.getExtras().getString("pageparam");
            // "1" selects sales receivables, "2" visit receivables and "PURCHASE_ARREARS" supplier
            // payables.
            switch (pageParam) {
                case "1":
                    viewModel = new CustomerReceivableViewModel(
                            this,
                            CustomerReceivableViewModel.CustomerReceivableViewModelType.CustomerType_SALE_CLIENT_ARREARS_ID
                    );
                    break;

                case "2":
                    viewModel = new CustomerReceivableViewModel(
                            this,
                            CustomerReceivableViewModel.CustomerReceivableViewModelType.CustomerType_VISIT_CLIENT_ARREARS_ID
                    );
                    break;

                case "PURCHASE_ARREARS":

                    type = "btype";

                    // Must happen here, before initView adds qd to qh, so the dialog shows the
                    // supplier wording.
                    qd.setName("显示金额为0的供应商");

                    viewModel = new CustomerReceivableViewModel(
                            this,
                            CustomerReceivableViewModel.CustomerReceivableViewModelType.CustomerType_PURCHASE_ARREARS
                    );
                    break;

            }
        }
    }

    private void initView() {

        getActionBar().setTitle(viewModel.getTitleString());
        tvClass = findViewById(R.id.tvClass);
        llClass = findViewById(R.id.llClass);
        tvQuery = findViewById(R.id.tvQuery);
        tvTotal = findViewById(R.id.tvTotal);
        // Registering qd here makes it index 0, which the qh callback reads with getAt(0).
        qh.addData(qd);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        mWLBSearchView = findViewById(com.nordenia.wlbgmpad.R.id.wlbSearchView);

        // Builds the hint as the customer or supplier word followed by the searchable fields.
        String hint = type.equals("ctype") ? "客户" : "供应商";
        mWLBSearchView.setHintText(hint + "名称|编号|联系人|联系电话");
        mWLBSearchView.setShowScanBarcode(false);
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String text) {
                searchStr = text;
                // The value stays on mLiteHttp, so later page loads and class changes keep
                // filtering by it.
                mLiteHttp.jsonParam("searchstr", searchStr);
                adapter.refresh();
            }
        });
    }

    private void setListener() {

        // Turns one raw response into a model. The detail list is created empty first, so
        // malformed input still yields a model. If a field is missing, getString throws and the
        // catch returns what was parsed so far. For example, if the third row lacks its code, only
        // rows one and two are kept.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<CustomerReceivableModel>() {
            @Override
            public CustomerReceivableModel convert(String result) {
                Log.e("msg", "客户往来" + result);
                CustomerReceivableModel model = new CustomerReceivableModel();
                model.setDetail(new ArrayList<>());
                try {
                    JSONObject root = new JSONObject(result);

                    switch (viewModel.getType()) {
                        // Supplier responses use aptotal, bfullname, btypeid and busercode. They
                        // are stored in the same artotal and c fields, so the adapter and row
                        // binding never branch on the JSON shape.
                        case CustomerType_PURCHASE_ARREARS: {
                            model.setArtotal(root.getString("aptotal"));
                            model.setRecordcount(root.getString("recordcount"));
                            JSONArray detailArray = root.getJSONArray("detail");
                            for (int i = 0; i < detailArray.length(); i++) {
                                JSONObject childJsonObject = detailArray.getJSONObject(i);
                                CustomerReceivableModel.CustomerItemModel detailModel = new CustomerReceivableModel.CustomerItemModel();
                                detailModel.setArtotal(childJsonObject.getString("aptotal"));
                                detailModel.setCfullname(childJsonObject.getString("bfullname"));
                                detailModel.setCtypeid(childJsonObject.getString("btypeid"));
                                detailModel.setCusercode(childJsonObject.getString("busercode"));

                                // contact and mobile are optional; when absent the item keeps its
                                // "" defaults, which bindDataToViewHolder trims without a null
                                // check.
                                if (childJsonObject.has("contact")) {
                                    detailModel.setContact(childJsonObject.getString("contact"));
                                }

                                if (childJsonObject.has("mobile")) {
                                    detailModel.setMobile(childJsonObject.getString("mobile"));
                                }

                                model.getDetail().add(detailModel);
                            }
                            break;
                        }


                        // Both client page types share one response shape.
                        case CustomerType_VISIT_CLIENT_ARREARS_ID:
                        case CustomerType_SALE_CLIENT_ARREARS_ID: {
                            model.setArtotal(root.getString("artotal"));
                            model.setRecordcount(root.getString("recordcount"));
                            JSONArray detailArray = root.getJSONArray("detail");
                            for (int i = 0; i < detailArray.length(); i++) {
                                JSONObject childJsonObject = detailArray.getJSONObject(i);
                                CustomerReceivableModel.CustomerItemModel detailModel = new CustomerReceivableModel.CustomerItemModel();
                                detailModel.setArtotal(childJsonObject.getString("artotal"));
                                detailModel.setCfullname(childJsonObject.getString("cfullname"));
                                detailModel.setCtypeid(childJsonObject.getString("ctypeid"));
                                detailModel.setCusercode(childJsonObject.getString("cusercode"));

                                if (childJsonObject.has("contact")) {
                                    detailModel.setContact(childJsonObject.getString("contact"));
                                }

                                if (childJsonObject.has("mobile")) {
                                    detailModel.setMobile(childJsonObject.getString("mobile"));
                                }

                                model.getDetail().add(detailModel);
                            }


                            break;
                        }
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return model;

            }

            @Override
            public void bindDataToView(boolean loadMore, int pages, String getUrl, CustomerReceivableModel bean, JSONObject rootJsonObject) {
                Log.e("msg", "客户往来" + rootJsonObject);

                // The total is formatted through ComFunc, and the label is payable for suppliers
                // and receivable otherwise.
                String total = ComFunc.FinanceTotalFormatZeroNoDouble(bean.getArtotal());
                String value = type.equals("btype") ? "应付" : "应收";
                String T = value +
                        "\n" +
                        "¥" +
                        total;

                // The text is the label, a newline, then "¥" and the total. Only the "¥"+total
                // part is passed to spanSize with size 25 and white.
                tvTotal.setText(SP.INSTANCE.spanSize(
                        T,
                        "¥" + total,
                        25,
                        Color.WHITE));


                if (loadMore) {
                    adapter.loadMoreDatasSuccess(bean.getDetail());
                } else {
                    // A fresh load, such as a new search, class or toggle, jumps to the top so the
                    // new first rows are visible.
                    recyclerView.scrollToPosition(0);
                    adapter.setDatas(bean.getDetail());
                }
            }
        });

        // The picker gets the current kind; its result arrives in onActivityResult.
        llClass.setOnClickListener(v -> {
            // 选择分类
            BaseInfoCommon.SelectTypeAndBack(this, type, "false");
        });

        tvQuery.setOnClickListener(v -> {
            qh.start(this);
        });
    }


    private void initHttp() {

        // Seeded from the saved preference so the first request and the dialog toggle start in
        // agreement.
        Boolean showZero;
        sharePreferenceUtil = new SharePreferenceUtil(this);
        if (sharePreferenceUtil.getShowZeroInfo()) {
            showZero = true;
            qd.setBgValue("true");
        } else {
            showZero = false;
            qd.setBgValue("false");
        }


        // One request object shared by the adapter and every filter change; later jsonParam calls
        // on it change what following loads send.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method(viewModel.getApiMethod())
                .jsonParam("searchstr", searchStr)
                .jsonParam("showzero", Boolean.toString(showZero))
                .jsonParam("parid", parid);

        // The adapter gets the same mLiteHttp and viewModel the activity holds.
        adapter = new CustomerReceivableAdapter(mLiteHttp, viewModel);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        // Spaces rows with the divider drawable instead of the default line.
        Drawable mDivide = this.mContext.getResources().getDrawable(R.drawable.recyclerview_divider_10);
        decoration.setDrawable(mDivide);
        recyclerView.addItemDecoration(decoration);

        adapter.start();


    }

    /**
     * An inner class, so its holders can launch screens from CustomerReceivableActivity.this.
     */
    public class CustomerReceivableAdapter extends LeptonLoadMoreAdapter<CustomerReceivableModel.CustomerItemModel> {

        private CustomerReceivableViewModel viewModel;

        public CustomerReceivableAdapter(LiteHttp liteHttp, CustomerReceivableViewModel viewModel) {
            super(liteHttp);
            this.viewModel = viewModel;
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_customer_receivable, parent, false));
        }

        public class ViewHolder extends LeptonViewHolder<CustomerReceivableModel.CustomerItemModel> {
            private View itemView;

            /**
             * 单据金额title
             */
            private TextView text_price_title;
            private TextView text_name;
            private TextView text_number;
            private TextView text_price;
            private LinearLayout llContact;
            private TextView tvContact;
            private ImageView imgCall;

            /**
             * Views come from several R classes, and the ids must exist in
             * adapter_customer_receivable.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                text_price_title = itemView.findViewById(R.id.text_price_title);
                text_name = itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
                text_number = itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_number);
                text_price = itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_price);
                llContact = itemView.findViewById(R.id.ll_contact);
                tvContact = itemView.findViewById(R.id.tv_contact);
                imgCall = itemView.findViewById(R.id.imgCall);
            }

            @Override
            protected void bindDataToViewHolder(final CustomerReceivableModel.CustomerItemModel model, int position) {
                text_name.setText(model.getCfullname());
                text_number.setText(model.getCusercode());
                text_price.setText(model.getArtotal());
                // The money text is written as "¥ " plus the value formatted by ComFunc, and the
                // label comes from the view model.
                text_price.setText("¥ " + ComFunc.FinanceTotalFormatZeroNoDouble(model.getArtotal()));
                text_price_title.setText(viewModel.getCellMoneyNameString());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Receive is the default; the switch makes supplier rows use pay with
                        // isOutCheck true, and keeps receive with false for both client types.
                        ReceiveCheckViewModel.ReceiveCheckViewModelType checkType =
                                ReceiveCheckViewModel.ReceiveCheckViewModelType.ReceiveCheckViewModel_receive;

                        boolean isOutCheck = false;

                        switch (viewModel.getType()) {
                            case CustomerType_PURCHASE_ARREARS:
                                checkType =
                                        ReceiveCheckViewModel.ReceiveCheckViewModelType.ReceiveCheckViewModel_pay;
                                isOutCheck = true;
                                break;
                            case CustomerType_VISIT_CLIENT_ARREARS_ID:
                            case CustomerType_SALE_CLIENT_ARREARS_ID:
                                checkType =
                                        ReceiveCheckViewModel.ReceiveCheckViewModelType.ReceiveCheckViewModel_receive;
                                isOutCheck = false;
                                break;
                            default:
                                break;
                        }

                        // The newer screen takes name, id and the flag as 1 or 0. The older one
                        // takes id first, then name and the check type.
                        if (ComFunc.versionFromv300()) {
                            ReconciliationActivityfromv300.Companion.start(
                                    CustomerReceivableActivity.this,
                                    model.getCfullname(),
                                    model.getCtypeid(),
                                    isOutCheck ? 1 :0 );
                        } else {
                            ReceiveCheckActivity.startActivity(CustomerReceivableActivity.this,
                                    model.getCtypeid()
                                    , model.getCfullname()
                                    , checkType);
                        }


                    }
                });

                String contact = model.getContact();
                final String mobile = model.getMobile();

                // Holders are recycled, so both branches set visibility, and hidden rows never
                // keep a visible stale icon.
                if (TextUtils.isEmpty(mobile.trim())) {
                    imgCall.setVisibility(View.GONE);
                } else {
                    imgCall.setVisibility(View.VISIBLE);
                    imgCall.setOnClickListener(new onDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            // Dials this row's captured mobile through the row's own Activity
                            // context.
                            ComFunc.toDial((Activity) itemView.getContext(), mobile);
                        }
                    });
                }

                if (TextUtils.isEmpty(contact.trim())) {
                    // INVISIBLE keeps the label's space so row height stays the same, and clearing
                    // the text drops a recycled row's old contact.
                    tvContact.setVisibility(View.INVISIBLE);
                    tvContact.setText("");
                } else {
                    tvContact.setVisibility(View.VISIBLE);
                    tvContact.setText("联系人：" + contact);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the query helper when the page is destroyed.
        qh.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-start statistics, paired with the page end in onPause.
        StatService.onPageStart(this, "CustomerReceivableActivityp 客户往来应收界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "CustomerReceivableActivityp 客户往来应收界面");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns without data, such as a cancelled pick, change nothing.
        if (data == null) return;

        // 选择分类
        if (resultCode == Activity.RESULT_OK && requestCode == ConstResult.TO_SELECT_BASECLASS) {
            // Re-reads the search box so the reload uses the text currently typed, even if it was
            // never submitted.
            searchStr = mWLBSearchView.getSearchText();
            BaseClassInfoModel classInfoModel = (BaseClassInfoModel) data.getSerializableExtra("info");
            // The picked class's typeid becomes the new "parid" filter, and its full name is shown
            // in tvClass.
            parid = classInfoModel.getTypeid();
            tvClass.setText(classInfoModel.getFullname());
            mLiteHttp.jsonParam("searchstr", searchStr)
                    .jsonParam("parid", parid);
            adapter.refresh();
        }
    }
}
