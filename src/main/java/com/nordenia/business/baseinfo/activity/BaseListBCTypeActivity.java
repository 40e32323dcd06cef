/*
 * Picker for BC-type entries built on BaseListParentActivity through its overridable hooks:
 * initListAdapter, createLiteHttp, bindLoadMoreListener and doSomethingonItemClick. It loads
 * "getbasebctypeinfo" at root level "00000" in pages of 20 and shows each entry's name and user
 * code. Tapping a row returns the entry and its type id to the caller under the TYPEID and RESULT
 * keys.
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

public class BaseListBCTypeActivity extends BaseListParentActivity {

    /**
     * Never reassigned in this class, so the request is always sent with an empty "searchstr".
     */
    private String searchstr = "";
    /**
     * TYPEID and RESULT are the extra keys the caller reads the chosen entry from.
     */
    public final static String TYPEID = "typeid";
    public final static String RESULT = "result";

    /**
     * The caller gets TO_SELECT_BCTYPE in onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BaseListBCTypeActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BCTYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and search hint are set before the parent's onCreate runs.
        getActionBar().setTitle(R.string.baseinfo_title_bctype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_bctypenew);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initListAdapter() {
        mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
        // Rows are requested 20 at a time.
        mAdapter.setPageSize(20);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();

        // "parid" is fixed at "00000", so only root-level entries are requested.
        liteHttp.method("getbasebctypeinfo")
                .jsonParam("searchstr", searchstr)
                .jsonParam("parid", "00000");

        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseBCtypeModel>() {
            @Override
            public BaseBCtypeModel convert(String json) {
                BaseBCtypeModel detail = new Gson().fromJson(json, BaseBCtypeModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int errorCode, String errorMessage, BaseBCtypeModel data, JSONObject originalJson) {
                // Later pages are appended; the first page replaces the current rows.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }
    @Override
    protected void doSomethingonItemClick(Object itemData) {
         // The row data is cast to BaseBCtypeModel.DetailBean; because putExtra accepts it, the
         // model is Serializable or Parcelable.
         BaseBCtypeModel.DetailBean model = (BaseBCtypeModel.DetailBean) itemData;
        Intent intent = new Intent();
        // Both the bare type id and the whole entry are returned, so the caller can use either
        // one.
        intent.putExtra(TYPEID, model.getTypeid());
        intent.putExtra(RESULT, model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing is paired with onPause through the same page name.
        StatService.onPageStart(this, "BaseListOutToPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOutToPtypeActivityp");
    }

    private class OutToTypeInfoListAdapter extends LeptonLoadMoreAdapter<BTypeInfoListModel.DetailModel> {

        public OutToTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.adapter_base_list_btype, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<BaseBCtypeModel.DetailBean> {

            private TextView text_name;
            private TextView text_number;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseBCtypeModel.DetailBean detailModel, int position) {
                text_name.setText(detailModel.getFullname());
                text_number.setText(detailModel.getUsercode());
            }
        }
    }
}
