/*
 * Lets the user pick one purchase goods type from a paged list loaded from the server and return
 * it to the caller. start launches the screen for a result with request code TO_SELECT_IN_TO_TYPE.
 * createLiteHttp narrows the parent's request to getbaseinotypeinfo with a search string, Gson
 * turns each page into BaseInToPtypeModel, and the private adapter shows its detail rows, twenty
 * per page. Tapping a row sends back the type id and the whole row under TYPEID and RESULT.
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 购进商品显示界面
 */
public class BaseListInToPtypeActivity extends BaseListParentActivity {

    /**
     * Result keys; the caller must read the returned extras under these same names.
     */
    public static final String TYPEID = "typeid";
    public static final String RESULT = "result";
    /**
     * Sent as the searchstr parameter on every request; it starts empty and no line here changes
     * it.
     */
    private String searchstr = "";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BaseListInToPtypeActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_IN_TO_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and search hint are set before super.onCreate so they are in place while the
        // parent sets up; the hint reuses the operator search string.
        getActionBar().setTitle(R.string.baseinfo_title_intotype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_operator);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
        // Twenty rows per page.
        mAdapter.setPageSize(20);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbaseinotypeinfo");
        liteHttp.jsonParam("searchstr", searchstr);
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInToPtypeModel>() {

            @Override
            public BaseInToPtypeModel convert(String fullData) {
                BaseInToPtypeModel detail = new Gson().fromJson(fullData, BaseInToPtypeModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean moreData, int page, String nextUrl, BaseInToPtypeModel data, JSONObject fullJSONObject) {
                // A follow-up page appends its detail rows; a first or reloaded page replaces the
                // list.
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
        // itemData must be a BaseInToPtypeModel.DetailBean, the adapter's row type; any other
        // object fails here with ClassCastException.
        BaseInToPtypeModel.DetailBean model = (BaseInToPtypeModel.DetailBean) itemData;

        Intent intent = new Intent();
        intent.putExtra(TYPEID, model.getTypeid());
        intent.putExtra(RESULT, model);
        // The result is set before finish, so the caller receives it in onActivityResult with
        // RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Inflates the shared adapter_base_list_btype row layout for each view holder; page loading
     * goes through the LiteHttp handed to the LeptonLoadMoreAdapter base.
     */
    private class OutToTypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseInToPtypeModel.DetailBean> {

        public OutToTypeInfoListAdapter(LiteHttp lc) {
            super(lc);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_base_list_btype, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<BaseInToPtypeModel.DetailBean> {

            private TextView text_name;
            private TextView text_number;

            /**
             * Both text views are looked up once per row view, so binding a recycled row only sets
             * text.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseInToPtypeModel.DetailBean detailModel, int position) {
                // fullname fills the name line and afullname the number line.
                text_name.setText(detailModel.getFullname());
                text_number.setText(detailModel.getAfullname());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so start and end pair up in the statistics.
        StatService.onPageStart(this, "BaseListInToPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListInToPtypeActivityp");
    }

}
