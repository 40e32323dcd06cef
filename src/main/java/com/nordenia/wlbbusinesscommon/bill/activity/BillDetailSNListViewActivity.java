/*
 * Shows a read-only vertical list of the serial numbers attached to a bill line. The list is
 * handed over through the BillDetailSNListViewDataHolder singleton rather than the intent, so
 * startActivity must store it before the screen reads it in getPageParam.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillDetailSNListViewAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDetailSNListViewDataHolder;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;

import java.util.ArrayList;

/**
 * Description:单据明细序列号List View界面
 */
@BaiduStatistics("单据明细序列号列表界面")
public class BillDetailSNListViewActivity extends BaseModelActivity {

    private ArrayList<BillSNModel> snModels = new ArrayList<>();

    /**RC控件*/
    private RecyclerView recyclerview;
    /**adapter*/
    private BillDetailSNListViewAdapter adapter;

    public static final void startActivity(Activity activity, ArrayList<BillSNModel> billSNModels) {
        Intent intent = new Intent(activity, BillDetailSNListViewActivity.class);
        // Stored before the launch so the holder already has the list when the new screen reads
        // it.
        BillDetailSNListViewDataHolder.getInstance().setSnList(billSNModels);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.billdetailsnlistview_title);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_billdetail_snlist_view);
    }

    @Override
    protected void getPageParam() {
        // Clearing before copying keeps a repeated call from duplicating entries. Adding or
        // removing items in the holder's list afterwards does not change this screen's list.
        snModels.clear();
        snModels.addAll(BillDetailSNListViewDataHolder.getInstance().getSnList());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter is built on snModels, which getPageParam has already filled.
        adapter = new BillDetailSNListViewAdapter(mContext, snModels);
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void personalMethod() {

    }
}
