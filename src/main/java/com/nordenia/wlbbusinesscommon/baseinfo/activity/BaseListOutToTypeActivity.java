/*
 * Shows a paged, searchable list of out/in-stock types loaded from the server method
 * getbaseoutotypeinfo, and returns the tapped entry to the caller. The parent's onCreate runs
 * createLiteHttp, initListAdapter and bindLoadMoreListener in that order, so this subclass only
 * changes the request method, the adapter and the response model. A tap puts the type id and the
 * whole row into the result intent, broadcasts the row with the selection tag, and closes the
 * screen.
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 出入库类型列表页
 *
 */
public class BaseListOutToTypeActivity extends BaseListParentActivity {
    /**
     * Only the first load sends this value; later searches in the parent write "searchstr"
     * straight onto the shared request and do not touch this field.
     */
    private String searchstr = "";
    /**
     * Extra key under which the whole tapped DetailBean is returned.
     */
    public static final String RESULT = "result";
    /**
     * Extra key under which only the tapped row's type id is returned.
     */
    public static final String TYPEID = "typeid";


    /**
     * Starts the picker with TO_SELECT_OUT_TO_TYPE. The caller's onActivityResult must check that code
     * and read TYPEID and RESULT from the returned intent.
     */
    public static void GetTCToNext(Activity activity) {
        Intent intent = new Intent(activity, BaseListOutToTypeActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_OUT_TO_TYPE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // searchPlaceHolder must be set before super.onCreate, because the parent copies it into
        // the search view's hint there.
        getActionBar().setTitle(R.string.baseinfo_title_outtotype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_inoroutstock);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        // mLiteHttp already exists here, since the parent's loadData calls createLiteHttp before
        // initListAdapter.
        mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();

        // The parent's loadData stores this object in mLiteHttp, and later search, filter and scan
        // changes edit it in place.
        liteHttp.method("getbaseoutotypeinfo")
                .jsonParam("searchstr", searchstr);

        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        // convert parses each raw response into BaseOutToPtypeModel; bindDataToView appends its
        // detail rows on a load-more page and replaces the whole list on the first load or a
        // refresh.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseOutToPtypeModel>() {
            @Override
            public BaseOutToPtypeModel convert(String resultJson) {
                return new Gson().fromJson(resultJson, BaseOutToPtypeModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCode, String msg,
                                       BaseOutToPtypeModel response, JSONObject originalJson) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                } else {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(Object data) {
        // The cast holds because OutToTypeInfoListAdapter only holds DetailBean rows.
        BaseOutToPtypeModel.DetailBean bean = (BaseOutToPtypeModel.DetailBean) data;

        Intent intent = new Intent();
        intent.putExtra(TYPEID, bean.getTypeid());
        intent.putExtra(RESULT, bean);
        setResult(RESULT_OK, intent);
        // The broadcast carries the row tagged with mSelectType, in addition to the activity
        // result set just above.
        BaseInfoSelectorView.sendBroadcast(this,bean,mSelectType);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name, so both names
        // must stay identical.
        StatService.onPageStart(this, "BaseListOutToPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOutToPtypeActivityp");
    }

    public static void GetTCToReturn(Activity activity, String title, String typeId, String typeName,
                                     ArrayList<BaseAtypeInfo> atypeList, int requestCode,
                                     boolean firstFlag, boolean secondFlag) {

    }

    /**
     * Each row inflates adapter_base_list_btype and shows two text fields from a DetailBean.
     */
    private class OutToTypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseOutToPtypeModel.DetailBean> {

        public OutToTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_base_list_btype, parent, false);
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
            protected void bindDataToViewHolder(BaseOutToPtypeModel.DetailBean detail, int position) {
                // The first line shows fullname and the second shows afullname, not a number.
                text_name.setText(detail.getFullname());
                text_number.setText(detail.getAfullname());
            }
        }
    }
}
