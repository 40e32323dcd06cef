/*
 * Inflates the reimbursement analysis layout and, each time the fragment starts, looks up its
 * total, time and list views. It then posts a PUBLICQUERY request to the ERP server with begindate
 * and enddate taken from fields this class never assigns, so both are null. The success and
 * failure handlers are empty, so the response is dropped and the looked-up views keep their
 * inflated content.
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
 * 员工 Fragment
 * 报销管理→员工
 **/
public class StaffFragment extends Fragment {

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
        // onStart fires on every return to the foreground, so the lookups and the network post
        // repeat each time rather than once.
        super.onStart();
        // Reads from the view stored by onCreateView, so it relies on onCreateView having run
        // first.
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
        getStaffHttp();
    }

    /**
     * 请求员工数据
     */
    private void getStaffHttp(){
        // The request is the same PUBLICQUERY call with the same two date parameters as the cost
        // and department screens.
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
