/*
 * Shows a page-by-page list of outbound stock types from the getbaseoutotypeinfo request and
 * returns the tapped one to the caller. The parent list activity calls the overridden hooks.
 * onCreate sets the title and the in/out stock search hint, and initListAdapter builds the private
 * adapter below on mLiteHttp. createLiteHttp adds the method and an empty searchstr, and
 * bindLoadMoreListener maps each response to rows. A tap finishes with RESULT_OK, with the type id
 * under TYPEID and the row under RESULT.
 */
package com.nordenia.business.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 出仓类型列表
 */
public class BaseListOutToTypeActivity extends BaseListParentActivity {

    //请求接口参数
    private String searchstr = ""; //查询表达式

    //返回结果键
    public static final String TYPEID = "typeid";
    public static final String RESULT = "result";



    /**
     * Opens the list for a result with TO_SELECT_OUT_TO_TYPE; the caller's onActivityResult checks for
     * 32 before reading TYPEID and RESULT.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BaseListOutToTypeActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_OUT_TO_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and hint are assigned before super.onCreate, so both are set while the parent's
        // creation runs.
        getActionBar().setTitle(R.string.baseinfo_title_outtotype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_inoroutstock);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        // No page size is set here, so the adapter keeps its own default.
        mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // searchstr is never reassigned in this class, so every request sends an empty string for
        // it.
        liteHttp.method("getbaseoutotypeinfo")
                .jsonParam("searchstr", searchstr);
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseOutToPtypeModel>() {
            @Override
            public BaseOutToPtypeModel convert(String response) {
                // Gson parses the whole response into the model, and its detail list carries the
                // rows.
                BaseOutToPtypeModel detail = new Gson().fromJson(response, BaseOutToPtypeModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int count, String message, BaseOutToPtypeModel dataObject, JSONObject response) {
                // With loadMore true, the page is added after the rows already shown; with false,
                // the list is replaced by this page.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(dataObject.getDetail());
                } else {
                    mAdapter.setDatas(dataObject.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(Object itemData) {
        // The cast matches the DetailBean rows the adapter was filled with in bindDataToView.
        BaseOutToPtypeModel.DetailBean model = (BaseOutToPtypeModel.DetailBean)itemData;
        Intent intent = new Intent();
        intent.putExtra(TYPEID, model.getTypeid());
        intent.putExtra(RESULT, model);
        // The result is set before finish, so the caller's onActivityResult receives RESULT_OK,
        // the type id and the full row together.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the same as the one passed to onPageEnd in onPause, so the statistics
        // library pairs the two calls into one visit.
        StatService.onPageStart(this, "BaseListOutToPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOutToPtypeActivityp");
    }


    /**
     * Each row inflates adapter_base_list_btype, with the type's fullname in text_name and its
     * afullname in text_number.
     */
    private class OutToTypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseOutToPtypeModel.DetailBean> {

        public OutToTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View view = layoutInflater.inflate(R.layout.adapter_base_list_btype, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<BaseOutToPtypeModel.DetailBean> {

            private TextView text_name;
            private TextView text_number;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseOutToPtypeModel.DetailBean detailModel, int position) {
                text_name.setText(detailModel.getFullname());
                text_number.setText(detailModel.getAfullname());
            }
        }
    }

}
