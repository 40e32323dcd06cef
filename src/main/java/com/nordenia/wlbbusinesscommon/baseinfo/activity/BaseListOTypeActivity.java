/*
 * Lets the user pick one entry from a paged list returned by the getbaseotypeinfolist request,
 * filtered by the vchtype extra. Both launchers store their last argument under the vchtype extra,
 * and one of them expects a result. onCreate chooses the title and hint before the parent sets up.
 * The inner adapter renders rows from the parent's request, and bindLoadMoreListener parses each
 * reply with Gson. Tapping a row returns its type id and the whole row as the result, broadcasts
 * it through BaseInfoSelectorView, and finishes. StatService records page start and end.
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOTypeModelResponse;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseListOTypeActivity extends BaseListParentActivity {

    /**
     * Sent as the searchstr parameter alongside vchtype. It starts as an empty string.
     */
    private String searchstr="";
    /**
     * RESULT and TYPEID are the extra keys doSomethingonItemClick uses for the chosen row and its
     * type id.
     */
    public static final String RESULT ="result";
    public static final String TYPEID ="typeid";
    public static void GetTCToReturn(Activity activity, String title, String vchtype, int requestCode)
    {
        Intent intent = new Intent(activity, BaseListOTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("vchtype", vchtype);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * The typeid argument is stored under the vchtype extra, so createLiteHttp sends it as the
     * vchtype parameter.
     */
    public static void GetTCToNext(Activity activity, String title, String typeid)
    {
        Intent intent = new Intent(activity, BaseListOTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("vchtype", typeid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null or empty title extra falls back to the title from the string resources.
        String title = getIntent().getStringExtra("title");
        if(StringUtils.isNullOrEmpty(title))
        {
            setTitle(getString(R.string.baseinfo_title_otype));
        }
        else
        {
            setTitle(title);
        }
        // Assigned before super.onCreate, so the hint is already set while the parent's onCreate
        // runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_otype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
     mAdapter =   new OTypeListAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // vchtype comes from the intent extra that both launchers fill. It is null if the activity
        // is started any other way.
        liteHttp.method("getbaseotypeinfolist")
                .jsonParam("vchtype",getIntent().getStringExtra("vchtype"))
                .jsonParam("searchstr",searchstr);
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseOTypeModelResponse>() {
            @Override
            public BaseOTypeModelResponse convert(String res) {
                Gson gosn = new Gson();
                // Gson maps the reply onto BaseOTypeModelResponse, whose detail list supplies the
                // rows.
                BaseOTypeModelResponse baseOTypeModelResponse  = gosn.fromJson(res ,BaseOTypeModelResponse.class);
              return   baseOTypeModelResponse;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String res, BaseOTypeModelResponse response, JSONObject error) {
                // Load-more pages are appended to the rows already shown. A first load or refresh
                // replaces them.
                if(isLoadMore)
                {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                }
                else
                {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(Object item) {
        // The clicked item is cast to BaseOTypeModel, the row type the view holder binds.
        BaseOTypeModelResponse.BaseOTypeModel baseOTypeModel =((BaseOTypeModelResponse.BaseOTypeModel)item);
        Intent intent = new Intent();
        intent.putExtra(TYPEID, baseOTypeModel.getTypeid());
        intent.putExtra(RESULT, baseOTypeModel);
        // The result is set before finish, so the caller receives RESULT_OK with the type id and
        // the full row.
        setResult(RESULT_OK, intent);

        // The same item is also broadcast through BaseInfoSelectorView as a Serializable, tagged
        // with mSelectType.
        BaseInfoSelectorView.sendBroadcast(this, (Serializable)item, mSelectType);
        finish();
    }

    /**
     * Builds rows from adapter_base_list_btype and binds them through BaseOTypeHolder, using the
     * request object passed in.
     */
    private  class   OTypeListAdapter  extends LeptonLoadMoreAdapter<BaseOTypeModelResponse>{
        public OTypeListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_base_list_btype, parent, false);
            return  new BaseOTypeHolder(view);
        }

        public class  BaseOTypeHolder extends  LeptonViewHolder<BaseOTypeModelResponse.BaseOTypeModel>{
            private TextView text_name;
            private TextView text_number;
            public BaseOTypeHolder(View itemView) {
                super(itemView);
                text_name = (TextView)itemView.findViewById(R.id.text_name);
                text_number = (TextView)itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseOTypeModelResponse.BaseOTypeModel model, int position) {
                // The name field shows fullname and the number field shows afullname.
                text_name.setText(model.getFullname());
                text_number.setText(model.getAfullname());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause passes the same label, so StatService can match start and end.
        StatService.onPageStart(this, "BaseListOTypeActivityp  业务类型选择");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOTypeActivityp  业务类型选择");
    }
}
