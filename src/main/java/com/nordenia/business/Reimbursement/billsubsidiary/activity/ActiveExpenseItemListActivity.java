/*
 * Provides the expense-item picker on the shared multiple-choice list. It supplies the title,
 * hint, an empty selection list and a "publicquery" request that asks for a JSON array. The
 * "singleChoice" extra picks the mode. In multiple choice, rows are checked and the base confirm
 * button returns them as a list. In single choice, tapping a row returns that one row at once.
 */
package com.nordenia.business.Reimbursement.billsubsidiary.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ExpenseItemModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseMultiInfoModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActiveExpenseItemListActivity extends BaseListMultipleChoiceParentActivity {

    /**
     * Adds no singleChoice extra, so the base class reads it as false and the screen runs in
     * multiple-choice mode.
     */
    public static void startActiveExpenseItemListActivity(ActivitySupportParent activity){
        // Both launchers use the same request code, so the result shape (list or single item) depends on
        // the singleChoice extra, not the code.
        activity.startActivityForResult(new Intent(activity,ActiveExpenseItemListActivity.class), ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM);
    }

    public static void startActiveExpenseItem(ActivitySupportParent activity,boolean singleChoice){
        Intent intent=new Intent(activity,ActiveExpenseItemListActivity.class);
        intent.putExtra("singleChoice",singleChoice);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM);
    }

    @Override
    protected void setTitle() {
        title = "选择费用项目";
    }

    @Override
    protected void setSearchHint() {
        searchHint = "名称";
    }

    @Override
    protected void setSelectedAuditor(){
        selectedDataList = new ArrayList<>();
    }

    @Override
    protected void setmLiteHttp() {
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选择费用项目")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("searchstr", "");
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ExpenseItemModel>() {
            @Override
            public ExpenseItemModel convert(String response) {
                ExpenseItemModel expenseItemModel = new Gson().fromJson(response, ExpenseItemModel.class);
                return expenseItemModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String message, ExpenseItemModel model, JSONObject jsonObject) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(model.getDetail());
                } else {
                    mAdapter.setDatas(model.getDetail());
                }
            }


        });
        // In single-choice mode the base class hides the confirm button and makes the check images
        // invisible, so this row tap is how a choice is made.
        if(singleChoice){
            mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<BaseMultiInfoModel>() {
                @Override
                public void onItemClick(View view, int position, BaseMultiInfoModel data) {
                    // One BaseMultiInfoModel is returned under "result", whereas the
                    // multiple-choice path puts an ArrayList under the same key, so the caller
                    // must know which mode it launched.
                    getIntent().putExtra("result",data);
                    setResult(Activity.RESULT_OK,getIntent());
                    finish();
                }
            });
        }
    }


}
