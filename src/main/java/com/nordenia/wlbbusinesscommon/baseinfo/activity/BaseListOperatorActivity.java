/*
 * Shows the paged list from the getoperatorlist request, started for a result with a fixed request
 * code so the caller can receive the chosen entry. Both static launchers end in the titled
 * variant. onCreate sets the title and hint before the parent's setup. bindLoadMoreListener turns
 * each reply's detail array into a list of BaseOperatorModel and appends it to the adapter or
 * replaces the adapter's rows. BaseOperatorAdapter receives the activity and the parent's request
 * object. Page start and end are reported to StatService.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseOperatorAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOperatorModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseListOperatorActivity extends BaseListParentActivity {

    public static void startActivity(Activity activity) {
        // Delegates with an empty title, leaving the choice of title to the null-or-empty check in
        // onCreate.
        startActivity(activity, "");
    }

    public static void startActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, BaseListOperatorActivity.class);
        intent.putExtra("title", title);
        // Despite the name, this always starts for a result with the fixed request code TO_SELECT_OPERATOR.
        activity.startActivityForResult(intent,ConstResult.TO_SELECT_OPERATOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.baseinfo_title_employee));
        } else {
            setTitle(title);
        }
        // Assigned before super.onCreate, so the hint is already set while the parent's onCreate
        // runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_operator);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BaseOperatorAdapter(this,mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // Only the method name is set, so no filter parameters are sent.
        liteHttp.method("getoperatorlist");
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<BaseOperatorModel>>() {
            @Override
            public List<BaseOperatorModel> convert(String res) {
                try {
                    JSONObject jsonObj = new JSONObject(res);
                    // Rows are read from the "detail" array and converted by
                    // ComFunc.parseJsonArrayWithGson. Malformed JSON or a missing "detail" key
                    // raises JSONException.
                    JSONArray jsonArray =jsonObj.getJSONArray("detail");
                    List<BaseOperatorModel>  list = ComFunc.parseJsonArrayWithGson( jsonArray, BaseOperatorModel.class);
                    return   list;
                } catch (JSONException e) {
                    // On a parse error the message is shown as a toast and the method falls
                    // through to return an empty list, so bindDataToView gets an empty list rather
                    // than null.
                    ToastUtils.getInstance().show(BaseListOperatorActivity.this, e.getMessage());
                }
                return new ArrayList<>();
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String res, List<BaseOperatorModel> response, JSONObject error) {
                // The converted value is already the row list, so it goes to the adapter as it is:
                // appended for load-more, otherwise replacing the current rows.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(response);
                } else {
                    mAdapter.setDatas(response);
                }

            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so StatService can pair the two calls.
        StatService.onPageStart(this, "BaseListOperatorActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOperatorActivityp");
    }
}
