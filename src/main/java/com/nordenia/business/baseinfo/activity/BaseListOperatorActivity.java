/*
 * Lists operators page by page for selection; callers open it for a result under
 * TO_SELECT_OPERATOR, with an optional title. The parent list activity calls the overridden hooks.
 * initListAdapter builds a BaseOperatorAdapter, and createLiteHttp names the getoperatorlist
 * request. bindLoadMoreListener parses the detail array of each response into models. No
 * item-click handler is overridden here, so taps go to the parent's handling.
 */
package com.nordenia.business.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.baseinfo.adapter.BaseOperatorAdapter;
import com.nordenia.business.baseinfo.model.BaseOperatorModel;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务员
 *
 */
public class BaseListOperatorActivity extends BaseListParentActivity {

    public static void startActivity(Activity preActivity) {
        // The empty title is replaced in onCreate by the default employee title.
        startActivity(preActivity, "");
    }

    public static void startActivity(Activity preActivity, String title) {
        Intent intent = new Intent(preActivity, BaseListOperatorActivity.class);
        intent.putExtra("title", title);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_OPERATOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the baseinfo_title_employee string; any other
        // value is shown as given.
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.baseinfo_title_employee));
        } else {
            setTitle(title);
        }
        // searchPlaceHolder is set before super.onCreate, like the title, so it is ready while the
        // parent's creation runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_operator);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BaseOperatorAdapter(this, mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // Only the method name is set here; any other request settings come from
        // super.createLiteHttp().
        liteHttp.method("getoperatorlist");
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<BaseOperatorModel>>() {
            @Override
            public List<BaseOperatorModel> convert(String response) {
                // The list starts empty so that a parse failure still hands bindDataToView a list.
                // On a JSONException, the exception message is shown as a toast and an empty page
                // is returned.
                List<BaseOperatorModel> dataObject = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("detail");
                    // Only the detail array of the response object is read, and ComFunc maps each
                    // element to a BaseOperatorModel.
                    dataObject = ComFunc.parseJsonArrayWithGson(jsonArray, BaseOperatorModel.class);
                } catch (JSONException e) {
                    ToastUtil.showMessage(BaseListOperatorActivity.this, e.getMessage());
                }
                return dataObject;
            }

            @Override
            public void bindDataToView(boolean loadMore, int count, String message, List<BaseOperatorModel> dataObject, JSONObject response) {
                // With loadMore true, the page is appended to the rows already shown; with false,
                // it replaces them.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(dataObject);
                } else {
                    mAdapter.setDatas(dataObject);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the two calls mark the start and end of one
        // visit.
        StatService.onPageStart(this, "BaseListOperatorActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOperatorActivityp");
    }
}
