/*
 * Lets the user pick one sales goods type from a paged list loaded from the server and return it
 * two ways. start opens the screen for a result with request code TO_SELECT_OUT_TO_TYPE.
 * createLiteHttp narrows the parent's request to getbaseoutotypeinfo with a search string, Gson
 * parses each page into BaseOutToPtypeModel, and the private adapter shows twenty detail rows per
 * page. A tapped row is both returned as the activity result and broadcast through
 * BaseInfoSelectorView together with mSelectType.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 销售商品类型界面
 */
public class BaseListOutToPtypeActivity extends BaseListParentActivity {

    /**
     * Keys under which the chosen type id and the full row are returned; callers must read the
     * same names.
     */
    public static final String TYPEID = "typeid";
    public static final String RESULT = "result";
    /**
     * Passed as searchstr with each request; it begins empty and nothing here assigns it again.
     */
    private String searchstr = "";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BaseListOutToPtypeActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_OUT_TO_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the title and hint exist before the parent's setup runs;
        // the hint text is the operator search string.
        getActionBar().setTitle(R.string.baseinfo_title_outtotype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_operator);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
        // Each page holds twenty rows.
        mAdapter.setPageSize(20);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbaseoutotypeinfo");
        liteHttp.jsonParam("searchstr", searchstr);
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseOutToPtypeModel>() {

            @Override
            public BaseOutToPtypeModel convert(String fullData) {
                // The whole response text is parsed, and only its detail list is used below.
                BaseOutToPtypeModel detail = new Gson().fromJson(fullData, BaseOutToPtypeModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean moreData, int page, String nextUrl, BaseOutToPtypeModel data, JSONObject fullJSONObject) {
                // More data means a later page whose rows go on the end; otherwise the first page
                // replaces the list.
                if (moreData) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(final Object itemData) {
        // The cast assumes the adapter's DetailBean row type; a different object throws
        // ClassCastException.
        BaseOutToPtypeModel.DetailBean model = (BaseOutToPtypeModel.DetailBean) itemData;

        Intent intent = new Intent();
        intent.putExtra(TYPEID, model.getTypeid());
        intent.putExtra(RESULT,model);
        setResult(Activity.RESULT_OK, intent);
        // The result is set first, then the same row is broadcast with mSelectType, then the
        // screen closes; the Serializable cast requires the row bean to implement Serializable.
        BaseInfoSelectorView.sendBroadcast(this, (Serializable) itemData, mSelectType);
        finish();
    }

    /**
     * Row adapter for DetailBean items; it reuses the adapter_base_list_btype layout and loads
     * pages through the LiteHttp given to its LeptonLoadMoreAdapter base.
     */
    private class OutToTypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseOutToPtypeModel.DetailBean> {

        public OutToTypeInfoListAdapter(LiteHttp lc) {
            super(lc);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_base_list_btype, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<BaseOutToPtypeModel.DetailBean> {

            private TextView text_name;
            private TextView text_number;

            /**
             * Finds both text views once when the row view is created, so later binds only set
             * their text.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseOutToPtypeModel.DetailBean detailModel, int position) {
                // The row shows fullname on the name line and afullname on the number line.
                text_name.setText(detailModel.getFullname());
                text_number.setText(detailModel.getAfullname());
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Uses the same page name as onPause so the start and end events match up.
        StatService.onPageStart(this, "BaseListOutToPtypeActivityp");
    }
    @Override
    public void onPause(){
        super.onPause();
        StatService.onPageEnd(this, "BaseListOutToPtypeActivityp");
    }
}
