/*
 * Shows a server-loaded, searchable list of combos, lets the user check combos, and on confirm
 * turns the checked combos into bill lines for the bill type named by the caller. One LiteHttp
 * request object for "getcombolist" is built once and handed to the adapter; searching changes its
 * "searchstr" parameter on that same object and refreshes the adapter. Selection changes and full
 * reloads recount checked rows to update the confirm button. Confirm posts the checked combo ids
 * and quantities to "getptypebycombo" and hands the reply to the BillFactory method that matches
 * billtype.
 */
package com.nordenia.business.baseinfo;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ComboDetailActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListComboAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseComboModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseComboResponseModel;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseListComboActivity extends ActivitySupportParent {
    private Button btnDelete, btnSearch, btnConfirm;
    private EditText edtSearch;
    private ImageButton btnBarcode;
    private RecyclerView mListView;
    private BaseListComboAdapter adapter;

    private LiteHttp mLiteHttp;

    private String billtype = "", ktypeid = "";

    private View barcodeDiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_combo);
        getActionBar().setTitle(com.telvolia.core.R.string.baseinfo_title_combo);
        // Must run before initData, because billtype is copied into the list request when that
        // request is built.
        getPageParam();
        initView();
        initData();
        initEvent();
    }

    private void getPageParam(){
        billtype = getIntent().getStringExtra("billtype");
        ktypeid = getIntent().getStringExtra("ktypeid");
    }

    private void initView() {
        edtSearch = (EditText) findViewById(R.id.baseinfo_edittext_search);
        btnDelete = (Button) findViewById(R.id.baseinfo_button_delete);
        btnSearch = (Button) findViewById(R.id.baseinfo_button_search);
        btnConfirm = (Button) findViewById(R.id.btn_selectptype);
        btnBarcode = (ImageButton)findViewById(R.id.baseinfo_btn_barcode);
        mListView = (RecyclerView) findViewById(R.id.combolist_listview);
        barcodeDiv = findViewById(R.id.baseinfo_view_divider);
        // This screen offers no barcode entry, so the barcode button and its divider are hidden.
        btnBarcode.setVisibility(View.GONE);
        barcodeDiv.setVisibility(View.GONE);
    }

    private void initData() {
        edtSearch.setHint(com.telvolia.core.R.string.baseinfo_searchhint_combolist);
        // The search box is still empty at creation, so the first load sends the trimmed empty
        // text as searchstr; later searches overwrite this parameter on the same object.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("getcombolist")
                .jsonParam("billtype", billtype)
                .jsonParam("searchstr", edtSearch.getText().toString().trim());

        // The adapter receives the request object and issues the list loads itself.
        adapter = new BaseListComboAdapter(mContext, mLiteHttp);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mListView.setAdapter(adapter);
        adapter.start();
    }

    private void initEvent(){
        // Whenever the adapter reports a selection, the checked count and the confirm button are
        // recomputed.
        adapter.setOnSelectComboListener(new BaseListComboAdapter.OnSelectComboListener() {
            @Override
            public void onSelectCombo() {
                refreshSelectData();
            }
        });
        adapter.setOnComboItemClickListener(new BaseListComboAdapter.OnComboItemClickListener() {
            @Override
            public void onComboItemClick(BaseComboModel combo) {
                // Opens the detail screen for the tapped combo, passing its comboid and the
                // ktypeid received from the caller.
                Intent intent = new Intent(BaseListComboActivity.this, ComboDetailActivity.class);
                intent.putExtra("comboid",combo.comboid);
                intent.putExtra("ktypeid", ktypeid);
                startActivity(intent);
            }
        });
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseComboResponseModel>() {
            @Override
            public BaseComboResponseModel convert(String resultString) {
                // Parses each raw page response with Gson into the response model whose combolist
                // feeds the adapter.
                return new Gson().fromJson(resultString, BaseComboResponseModel.class);
            }

            @Override
            public void bindDataToView(boolean loadMore, int status, String message, BaseComboResponseModel obj, JSONObject resJson) {
                // A load-more response appends its page, while a first load or refresh replaces
                // the whole list, and the count is recomputed because the previously checked rows
                // are gone.
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(obj.getCombolist());
                } else {
                    adapter.setDatas(obj.getCombolist());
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
                // The delete button shows only when the trimmed text is non-empty, so text of only
                // spaces keeps it hidden.
                if (edtSearch.getText().toString().trim().equals("")) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        btnDelete.setOnClickListener(onClickListener);
        btnSearch.setOnClickListener(onClickListener);
        btnConfirm.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.baseinfo_button_delete) {
                // Clearing the text only hides the delete button through the text watcher, and the
                // list stays filtered by the last searched text until search is tapped again.
                edtSearch.setText("");

            } else if (id == R.id.btn_selectptype) {
                afterSelectPTypeInfo();

            } else if (id == R.id.baseinfo_button_search) {
                // Reads the current trimmed text into the shared request before refreshing, so the
                // reload and any later pages use the new filter.
                mLiteHttp.jsonParam("searchstr", edtSearch.getText().toString().trim());
                adapter.refresh();
            }
        }
    };

    private void refreshSelectData() {
        int count = getSelectCount();
        // With no checked rows the button is disabled; with 3 checked rows the label ends in
        // "(3)".
        btnConfirm.setEnabled(count > 0);
        btnConfirm.setText(String.format("确定(%d)", count));
    }

    /**
     * 选中的combo数量
     */
    private int getSelectCount() {
        // Counts only the rows the adapter currently holds, which are the pages loaded so far.
        int count = 0;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (adapter.getDatas().get(i).isChecked)
                count++;
        }
        return count;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Passes straight to the superclass, as no request code is handled here.
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }


    private void afterSelectPTypeInfo() {
        JSONArray jsonArray = new JSONArray();
        // Hides the soft keyboard before the selection is sent.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            BaseComboModel item = adapter.getItemData(i);
            // A row is sent only if it is checked and its quantity parses to non-zero; a checked
            // row with quantity "0" is skipped, while one with "2" becomes {"comboid": id, "qty":
            // "2"}, keeping the quantity as its original string.
            if (item.isChecked && ComFunc.StringToDouble(item.getComboqty()) != 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("comboid", item.getComboid());
                    jsonObject.put("qty", item.getComboqty());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // If nothing qualifies, a toast is shown and no request is made.
        if (jsonArray.length() <= 0) {
            ToastUtil.showMessage(BaseListComboActivity.this ,com.telvolia.core.R.string.billcombo_select_msg);
            return;
        } else {
            // Sends the whole array as one "json" form parameter.
            LiteHttp.with(this).erpServer().method("getptypebycombo")
                    .requestParams("json", jsonArray.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int status, String message, String result, JSONObject resJson) {
                            // Status 0 means success: the result text is parsed into a JSONObject
                            // and passed to the BillFactory method for billtype, and a billtype
                            // matching none of the six branches does nothing. Any other status
                            // shows the server's message.
                            if (status == 0) {
                                try {
                                    if(billtype.equals("salebill")){
                                        BillFactory.selectComboToSaleBill(BaseListComboActivity.this, new JSONObject(result));
                                    }else if(billtype.equals("salebackbill")){
                                        BillFactory.selectComboToSaleBackBill(BaseListComboActivity.this, new JSONObject(result));
                                    }else if(billtype.equals("saleorderbill")){
                                        BillFactory.selectComboToSaleOrderBill(BaseListComboActivity.this,new JSONObject(result));
                                    }else if(billtype.equals("buybill")){
                                        BillFactory.selectComboToPurchaseBill(BaseListComboActivity.this,new JSONObject(result));
                                    }else if(billtype.equals("buyorderbill")){
                                        BillFactory.selectComboToPurchaseOrderBill(BaseListComboActivity.this,new JSONObject(result));
                                    }else if(billtype.equals("barterbill")){
                                        BillFactory.selectComboToSaleExchangeBill(BaseListComboActivity.this, new JSONObject(result));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else
                                ToastUtil.showMessage(mContext, message);
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception ex) {
                        }
                    }).post();

        }
    }

}
