/*
 * Provides the auditor-picking screen on top of the shared multiple-choice list. It sets the title
 * and search hint, starts with an empty selection list, and builds the ERP "publicquery" request
 * that the base adapter pages through. Gson parses each response into an auditor model. Its detail
 * rows replace the list on a fresh load and are appended on load-more. Checked auditors go back to
 * the caller through the base class confirm button.
 */
package com.nordenia.business.Reimbursement.billsubsidiary.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.AuditorAndReceiverModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActiveAuditorListActivity extends BaseListMultipleChoiceParentActivity {

    /**
     * Started for a result with the auditor request code, so the picked rows return to the
     * caller's activity-result handler under the "result" extra.
     */
    public static void startActiveAuditorListActivity(ActivitySupportParent activity){
        activity.startActivityForResult(new Intent(activity,ActiveAuditorListActivity.class), ConstResult.TO_SELECT_AUDITOR_LIST);
    }


    @Override
    protected void setTitle() {
        title = "选择审核人";
    }

    @Override
    protected void setSearchHint() {
        searchHint = "名称|编号";
    }

    @Override
    protected void setSelectedAuditor(){
        selectedDataList = new ArrayList<>();
    }

    @Override
    protected void setmLiteHttp() {
        // searchstr starts empty; the base search listener overwrites it on this same object
        // before each refresh.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取申请审核人")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", "");
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AuditorAndReceiverModel>() {
            @Override
            public AuditorAndReceiverModel convert(String response) {
                AuditorAndReceiverModel auditorAndReceiverModel = new Gson().fromJson(response, AuditorAndReceiverModel.class);
                return auditorAndReceiverModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String message, AuditorAndReceiverModel model, JSONObject jsonObject) {
                if(isLoadMore){
                    mAdapter.loadMoreDatasSuccess(model.getDetail());
                    return;
                }
                mAdapter.setDatas(model.getDetail());
            }


        });
    }
}
