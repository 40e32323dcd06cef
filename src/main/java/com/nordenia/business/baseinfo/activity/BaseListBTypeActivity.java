/*
 * Picker list for the "btype" entries, built on BaseListParentActivity. It loads
 * "getbasebtypeinfo" at root "00000" with an empty search string and shows each entry's name and
 * user code. An options-menu item opens the class picker through BaseInfoCommon. A row tap either
 * uses the parent's default handling or, when the "user_define_click" extra is set, opens the
 * activity named by the "classname" extra with the chosen entry and closes this screen.
 */
package com.nordenia.business.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

/*
  供应商 客户
 */
public class BaseListBTypeActivity extends BaseListParentActivity {

    /**
     * parid and searchstr are never reassigned in this class, so every request is for the root
     * level with an empty search.
     */
    private String parid = "00000";
    private String searchstr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTitle(R.string.baseinfo_title_btype);
        // The hint text is fixed here rather than taken from a string resource.
        searchPlaceHolder = "名称|手机";
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // The inflated menu supplies the menu_baseinfo_class item handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void clickItemToPage(Object itemData)
    {
        BTypeInfoListModel.DetailModel model = (BTypeInfoListModel.DetailModel)itemData;
        try {
            // The target screen is found by its fully qualified class name in the "classname"
            // extra. If no such class exists, the error is printed and this screen stays open
            // without navigating.
            Class act = Class.forName(getIntent().getStringExtra("classname"));
            Intent intent = new Intent(BaseListBTypeActivity.this,act);
            // The selection is sent forward to the next screen as "result" rather than returned
            // with setResult, and this screen then finishes.
            intent.putExtra("result",model);
            startActivity(intent);
            finish();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void doSomethingonItemClick(Object itemData) {
        // The extra defaults to false, so without it the parent's item-click handling applies.
        if(getIntent().getBooleanExtra("user_define_click",false))
        {
            clickItemToPage(itemData);
        }
        else {
            super.doSomethingonItemClick(itemData);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            // Opens the category picker for the "btype" base type; the item is still passed on to
            // super afterwards.
            BaseInfoCommon.BaseClassInfo(this, "btype", false);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initListAdapter() {
        // The adapter is built on the mLiteHttp supplied by the parent, so it loads with the
        // method and parameters set in createLiteHttp.
        mAdapter = new BTypeInfoListAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbasebtypeinfo")
                .jsonParam("searchstr", searchstr)
                .jsonParam("parid", parid);

        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BTypeInfoListModel>() {
            @Override
            public BTypeInfoListModel convert(String json) {
                BTypeInfoListModel detail = new Gson().fromJson(json, BTypeInfoListModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int errorCode, String errorMessage, BTypeInfoListModel data, JSONObject originalJson) {
                // Later pages are appended; the first page replaces the rows.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }

    private class BTypeInfoListAdapter extends LeptonLoadMoreAdapter<BTypeInfoListModel.DetailModel> {

        public BTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.adapter_base_list_btype,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<BTypeInfoListModel.DetailModel> {

            private TextView text_name;
            private TextView text_number;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView)itemView.findViewById(R.id.text_name);
                text_number = (TextView)itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BTypeInfoListModel.DetailModel detailModel, int position) {
                text_name.setText(detailModel.getFullname());
                text_number.setText(detailModel.getUsercode());
            }
        }
    }
}
