/*
 * Shows expense items loaded from the server on top of a multiple-select list parent. The two
 * result-based launchers hand the choice back through onActivityResult. startActivity instead
 * carries a selector type, which tags the broadcasts sent through WLBRowBySelect. Each JSON page
 * is parsed with Gson into ExpenseItemModel, and its detail list either replaces the adapter data
 * or is appended to it. In single-choice mode a tap returns the entity both as the activity result
 * and as a broadcast, then closes the screen. Leaving by back or the home button broadcasts null
 * under the same selector type.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseMultiInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ExpenseItemModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListBaseExpenseItemActivity extends ListBaseMultipleSelectParentActivity {

    /**
     * Intent extra key for the selector type: startActivity writes it, getPageParam reads it back,
     * and the value tags every broadcast this screen sends.
     */
    private static final String BROADCAST_ACTION_SELECT_TYPE = "broadcast_action_select_type";
    /**
     * Holds the selector type read in getPageParam, where a missing or empty extra becomes ""
     * rather than null.
     */
    private String mSelectorType = "";

    public static void startActiveExpenseItemListActivity(ActivitySupportParent activity) {
        Intent intent = new Intent(activity, ListBaseExpenseItemActivity.class);
        // Both result-based launchers use TO_SELECT_REIMBURSEMENTFEE_ITEM, so the caller's onActivityResult has to
        // check for it.
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM);
    }

    public static void startActiveExpenseItem(ActivitySupportParent activity, boolean singlechoice) {
        Intent intent = new Intent(activity, ListBaseExpenseItemActivity.class);
        intent.putExtra("singlechoice", singlechoice);

        activity.startActivityForResult(intent, ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM);
    }

    /**
     * No result is returned to this caller, so the choice reaches it only through the broadcast
     * tagged with selectType.
     */
    public static void startActivity(Activity activity, String selectType, boolean singlechoice) {
        Intent intent = new Intent(activity, ListBaseExpenseItemActivity.class);
        intent.putExtra(BROADCAST_ACTION_SELECT_TYPE, selectType);
        intent.putExtra("singlechoice", singlechoice);
        activity.startActivity(intent);
    }

    @Override
    public void setDefaultTitle() {
        getActionBar().setTitle("费用项目选择");
    }

    @Override
    protected void setSearchHint() {
        searchHint = "名称";
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        mSelectorType = getIntent().getStringExtra(BROADCAST_ACTION_SELECT_TYPE);
        // Neither result-based launcher puts this extra, so without this fallback every broadcast
        // from those launches would carry a null type.
        if (StringUtils.isNullOrEmpty(mSelectorType)) {
            mSelectorType = "";
        }
    }

    @Override
    protected void setSelectedAuditor() {
        // The selection always starts empty; nothing from the launching screen is carried over.
        selectedDataList = new ArrayList<>();
    }

    @Override
    protected void setmLiteHttp() {
        // A publicquery request with a fixed description asks for a JSON array, and searchstr
        // starts empty so the first load is unfiltered.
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
            public ExpenseItemModel convert(String response, ExpenseItemModel entity) {
                return new Gson().fromJson(response, ExpenseItemModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, ExpenseItemModel entity, JSONObject jsonObj) {

                // A follow-up page appends its detail list; any other load, such as a first page
                // or a refresh, replaces the list.
                if (isLoadMore)
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                else
                    mAdapter.setDatas(entity.getDetail());
            }
        });
        // Tap-to-return is wired only when singleChoice is true.
        if (singleChoice) {
            mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<BaseMultiInfoModel>() {
                @Override
                public void onItemClick(View view, int position, BaseMultiInfoModel entity) {
                    // The tapped entity is put on this activity's own intent, which then becomes
                    // the result data. A startActivityForResult caller finds it under "result"
                    // with RESULT_OK, and the broadcast covers callers that used startActivity.
                    getIntent().putExtra("result", entity);
                    setResult(RESULT_OK, getIntent());
                    WLBRowBySelect.sendBroadcast(ListBaseExpenseItemActivity.this, entity, mSelectorType);
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home sends a null selection tagged with the selector type before finishing, so a
            // broadcast listener learns that nothing was chosen.
            WLBRowBySelect.sendBroadcast(this, (Serializable) null, mSelectorType);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the same null broadcast, and the key event is still passed on to super.
            WLBRowBySelect.sendBroadcast(this, (Serializable) null, mSelectorType);
        }
        return super.onKeyDown(keyCode, event);
    }
}
