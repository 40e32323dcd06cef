/*
 * Lists the sub-items of one combo, identified by the "comboid" and "ktypeid" extras, with a text
 * search. onCreate reads those extras before initData, because the "getcombodetail" request is
 * built from them together with the trimmed search text. BaseComboDetailAdapter pages through that
 * request, with a listener that maps JSON to ComboDetailModel and uses its detail list. The search
 * button rewrites "searchstr" on the same request and refreshes it. Tapping a row returns nothing
 * to the caller.
 */
package com.nordenia.business.baseinfo.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseComboDetailAdapter;
import com.nordenia.business.baseinfo.model.ComboDetailModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 套餐子项资料
 */

public class ComboDetailActivity extends ActivitySupportParent {

    /**
     * Replaced in getPageParam by intent extras, which are null when the caller omits them.
     */
    private String comboid = "";
    private String ktypeid = "";
    private RecyclerView mListView;
    private BaseComboDetailAdapter adapter;
    private LiteHttp mLiteHttp;
    private EditText edtSearch;
    private Button btnSearch;
    private Button btnDelete;
    private ImageButton btnBarcode;
    private View barcodeDiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_detail);
        getActionBar().setTitle(R.string.title_detail_combo);

        // Must run before initData, since the request is built from comboid and ktypeid.
        getPageParam();
        initView();
        initData();

    }

    private void getPageParam() {
        comboid = getIntent().getStringExtra("comboid");
        ktypeid = getIntent().getStringExtra("ktypeid");
    }

    private void initView() {
        edtSearch = (EditText) findViewById(R.id.baseinfo_edittext_search);
        mListView = (RecyclerView) findViewById(R.id.combo_detail_listview);
        btnDelete = (Button) findViewById(R.id.baseinfo_button_delete);
        btnSearch = (Button) findViewById(R.id.baseinfo_button_search);
        btnBarcode = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        barcodeDiv = findViewById(R.id.baseinfo_view_divider);
        // The barcode button and its divider are always hidden on this screen.
        btnBarcode.setVisibility(View.GONE);
        barcodeDiv.setVisibility(View.GONE);
    }

    private void initData() {
        edtSearch.setHint(R.string.baseinfo_searchhint_combolist);
        // The first request sends the box text as it is at creation, trimmed.
        mLiteHttp = LiteHttp.with(this).erpServer().method("getcombodetail")
                .jsonParam("comboid", comboid).jsonParam("ktypeid", ktypeid)
                .jsonParam("searchstr", edtSearch.getText().toString().trim());
        adapter = new BaseComboDetailAdapter(mLiteHttp);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ComboDetailModel>() {
            @Override
            public ComboDetailModel convert(String json) {
                ComboDetailModel detail = new Gson().fromJson(json, ComboDetailModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, ComboDetailModel comboDetailModel, JSONObject jsonObject) {
                // On load-more, getDetaillist rows are appended. Otherwise they replace the list.
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(comboDetailModel.getDetaillist());
                } else {
                    adapter.setDatas(comboDetailModel.getDetaillist());
                }
            }
        });
        // Starts the first page load with the combo, ktype and search parameters.
        adapter.start();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces keeps the delete button
                // hidden.
                if (edtSearch.getText().toString().trim().equals("")) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        btnDelete.setOnClickListener(onClickListener);
        btnSearch.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.baseinfo_button_delete) {
                // Clearing the box does not reload the list. The old results stay until search is
                // tapped.
                edtSearch.setText("");
            } else if (id == R.id.baseinfo_button_search) {
                // This sends the text trimmed, like the value set when the request was built.
                mLiteHttp.jsonParam("searchstr", edtSearch.getText().toString().trim());
                // Reloads using the updated "searchstr" on the shared request.
                adapter.refresh();
            }

        }
    };
}
