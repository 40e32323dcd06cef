/*
 * Lets the user pick one entry from a paged list returned by the getbaseinotypeinfo request, then
 * returns it to the caller. GetTCToNext starts it for a result with a fixed request code. An inner
 * adapter and view holder render each DetailBean row, fed through bindLoadMoreListener after Gson
 * parses the reply. Tapping a row puts the type id and the whole row into the result intent,
 * broadcasts the row through BaseInfoSelectorView, and closes the screen. Page start and end go to
 * StatService.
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class BaseListInToTypeActivity extends BaseListParentActivity {
    /**
     * Sent as the searchstr parameter in each request built by createLiteHttp. It starts as an
     * empty string.
     */
    private String searchstr="";

    /**
     * TYPEID and RESULT are the extra keys that doSomethingonItemClick uses to return the chosen
     * row's type id and the row itself. Callers read the result with these constants.
     */
    public static final String TYPEID = "typeid";
    public static final String RESULT = "result";

    /**
     * Uses the fixed request code TO_SELECT_IN_TO_TYPE, so the caller's onActivityResult has to check for it.
     */
    public static void GetTCToNext(Activity activity)
    {
        Intent intent = new Intent(activity, BaseListInToTypeActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_IN_TO_TYPE);
    }

    public static void GetTCToReturn(Activity activity,String listtitle,String processname,String dbdate,final ArrayList<BaseAtypeInfo> billinfo,int requestCode,boolean ischeckfx,boolean isReady){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is always the fixed resource, set on the action bar before super.onCreate.
        // This screen reads no title extra.
        getActionBar().setTitle(R.string.baseinfo_title_intotype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_inoroutstock);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
         // Uses the inner OutToTypeInfoListAdapter, built from the parent's request object alone.
         mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // The request sends only searchstr, with no other filter.
        liteHttp.method("getbaseinotypeinfo").jsonParam("searchstr",searchstr);
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInToPtypeModel>() {

            @Override
            public BaseInToPtypeModel convert(String res) {
                Gson gosn = new Gson();
                // Gson fills BaseInToPtypeModel straight from the response text. Its detail list
                // supplies the rows.
                return  gosn.fromJson(res,BaseInToPtypeModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String res, BaseInToPtypeModel model, JSONObject error) {
                // Load-more results are appended. A first load replaces the list.
                if(isLoadMore)
                {
                    mAdapter.loadMoreDatasSuccess(model.getDetail());
                }
                else
                {
                    mAdapter.setDatas(model.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(Object item) {
        // The clicked item is cast to DetailBean, the row type the inner adapter binds.
        BaseInToPtypeModel.DetailBean detailBean =((BaseInToPtypeModel.DetailBean)item);
        Intent intent = new Intent();
        intent.putExtra(TYPEID, detailBean.getTypeid());
        intent.putExtra(RESULT, detailBean);
        // The result is set before finish, so the caller's onActivityResult gets RESULT_OK with
        // both the type id and the full row.
        setResult(RESULT_OK, intent);

        // Besides the activity result, the selected row is broadcast through BaseInfoSelectorView,
        // tagged with mSelectType.
        BaseInfoSelectorView.sendBroadcast(this, detailBean, mSelectType);
        finish();
    }
    /**
     * Loads rows through the given LiteHttp and renders each one with the adapter_base_list_btype
     * layout.
     */
    private class OutToTypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseInToPtypeModel.DetailBean>{
        public OutToTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_base_list_btype, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<BaseInToPtypeModel.DetailBean>{

            private TextView text_name;
            private TextView text_number;
            public ViewHolder(View itemView) {
                super(itemView);
                 text_name = (TextView) itemView.findViewById(R.id.text_name);
                 text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseInToPtypeModel.DetailBean model, int position) {
                 // The row's fullname goes into the name field and its afullname into the number
                 // field.
                 text_name.setText(model.getFullname());
                 text_number.setText(model.getAfullname());
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page name, so StatService can pair start and end.
        StatService.onPageStart(this, "BaseListInToPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListInToPtypeActivityp");
    }


}
