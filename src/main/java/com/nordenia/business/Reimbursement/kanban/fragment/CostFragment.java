/*
 * Inflates the reimbursement analysis layout and, each time the fragment starts, looks up its
 * total, time and list views. It then posts a PUBLICQUERY request to the ERP server with begindate
 * and enddate parameters. The success and failure handlers are empty, so neither the response nor
 * an error changes any view. beginData and endData are never assigned in this class, so they are
 * null when passed.
 */
package com.nordenia.business.Reimbursement.kanban.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成本 Fragment
 * 报销管理→成本
 **/
public class CostFragment extends Fragment {

    private View view;
    private TextView textTotal, textTime;
    private RecyclerView recyclerView;
    private String beginData,endData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.adapter_reimburse_analysis_info, container, false);
        return view;
    }

    @Override
    public void onStart() {
        // onStart runs every time the fragment becomes visible, so the view lookups and the
        // request repeat on each return.
        super.onStart();
        // initView must run first, because it reads from the view that onCreateView stored.
        initView();
        initData();
        personalMethod();
    }

    private void initView() {
        textTotal = (TextView) view.findViewById(R.id.textTotal);
        textTime = (TextView) view.findViewById(com.zalderex.R.id.textTime);
        recyclerView = (RecyclerView) view.findViewById(com.zalderex.R.id.recyclerView);
    }


    private void initData() {
        getCostHttp();
    }

    /**
     * 请求成本数据
     */
    private void getCostHttp(){
        // Both date parameters come from fields that are null here, since nothing in the class
        // sets them.
        LiteHttp.with().erpServer().method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("begindate",beginData).jsonParam("enddate",endData)
                .successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String contentType, String data, JSONObject source) throws JSONException {

            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    private void personalMethod() {
    }

}
