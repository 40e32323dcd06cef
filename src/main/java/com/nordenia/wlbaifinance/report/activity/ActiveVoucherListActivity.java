package com.nordenia.wlbaifinance.report.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.report.adapter.ActiveVoucherListAdapter;
import com.nordenia.wlbaifinance.report.model.ActiveVoucherListModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 凭证记录：经办人凭证列表，点击查看凭证
 */
public class ActiveVoucherListActivity extends BaseModelActivity {

    private RecyclerView recycleView;
    private ActiveVoucherListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up recycleView by id, so the layout is set before super.onCreate.
        setContentView(R.layout.activity_choose_process_single);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycleView = findViewById(R.id.recycleView);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("凭证记录");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter adds the page index and size to this request on every load.
        LiteHttp liteHttp = LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("activevoucherlist");
        adapter = new ActiveVoucherListAdapter(liteHttp, this);
        recycleView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // A load-more response appends its rows, and any other response replaces the list.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ActiveVoucherListModel>() {
            @Override
            public ActiveVoucherListModel convert(String resultString) {
                return new Gson().fromJson(resultString, ActiveVoucherListModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int code, String desc, ActiveVoucherListModel model, JSONObject response) {
                if (isLoadMore)
                    adapter.loadMoreDatasSuccess(model.getDetail());
                else
                    adapter.setDatas(model.getDetail());
            }
        });
    }
}
