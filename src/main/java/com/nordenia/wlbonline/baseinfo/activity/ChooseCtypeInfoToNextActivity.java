/*
 * Reads its parameters from the launching intent, builds one LiteHttp request for getbasectypeinfo
 * and hands it to a paging adapter, which parses each page with Gson and fills the RecyclerView.
 * The search view changes only the searchstr parameter of that same request object and then
 * refreshes the adapter. A row tap resolves className by reflection, builds the target intent from
 * the tapped row, and finishes this screen. getPageParam must run before initView, because the
 * request is built from the fields it fills.
 */
package com.nordenia.wlbonline.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ListBaseCtypeMultiSelModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;

/**
 * Customer picker of the menu hooks for visits and photos: lists the customers near the given
 * position (getbasectypeinfo), and a tap opens the screen named by className for that customer.
 * The customer goes along both as ctypeid / cfullname / useraddress and as clientId / clientName /
 * clientAddress / clientTotal (receivable minus prepaid), with the title as title and pageparam
 * and the position as longitude / latitude, so each target screen reads the keys it knows; the
 * extras the picker was given (e.g. the temporary visit's type) go along too.
 */
public class ChooseCtypeInfoToNextActivity extends ActivitySupportParent {
    /**
     * These are the keys of the extras this screen is started with. Since toNextActivity copies
     * all incoming extras, toclassname and searchstr also reach the next screen.
     */
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_CLASSNAME = "toclassname";
    private static final String INTENT_LONGITUDE = "longitude";
    private static final String INTENT_LATITUDE = "latitude";
    private static final String INTENT_SEARCHSTR = "searchstr";

    /**
     * Each field defaults to "", and getPageParam turns a missing extra into "" as well, so the
     * request parameters and outgoing extras are never null.
     */
    private String title = "";
    private String className = "";
    private String longitude = "";
    private String latitude = "";
    private String searchstr = "";

    /**
     * This is the one request object that the adapter and the search listener share. The listener
     * changes its searchstr parameter in place.
     */
    private LiteHttp mLiteHttp;
    private CtypeInfoAdapter adapter;
    private RecyclerView listView;

    /**
     * Short form with no title and no initial search text. Its argument order puts the position
     * before className, unlike the long form.
     */
    public static void startActivity(Activity activity, String longitude, String latitude, String className) {
        startActivity(activity, "", className, longitude, latitude, "");
    }

    public static void startActivity(Activity activity, String title, String className, String longitude, String latitude, String searchstr) {
        Intent intent = new Intent(activity, ChooseCtypeInfoToNextActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CLASSNAME, className);
        intent.putExtra(INTENT_LONGITUDE, longitude);
        intent.putExtra(INTENT_LATITUDE, latitude);
        intent.putExtra(INTENT_SEARCHSTR, searchstr);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_bill_ptype_wlbmiddleware);
        getPageParam();
        // The bar title is fixed; the title extra is only passed on to the next screen.
        getActionBar().setTitle("客户选择");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    private void getPageParam() {
        Intent intent = getIntent();
        title = intent.getStringExtra(INTENT_TITLE) == null ? "" : intent.getStringExtra(INTENT_TITLE);
        className = intent.getStringExtra(INTENT_CLASSNAME) == null ? "" : intent.getStringExtra(INTENT_CLASSNAME);
        longitude = intent.getStringExtra(INTENT_LONGITUDE) == null ? "" : intent.getStringExtra(INTENT_LONGITUDE);
        latitude = intent.getStringExtra(INTENT_LATITUDE) == null ? "" : intent.getStringExtra(INTENT_LATITUDE);
        searchstr = intent.getStringExtra(INTENT_SEARCHSTR) == null ? "" : intent.getStringExtra(INTENT_SEARCHSTR);
    }

    private void initView() {
        listView = findViewById(R.id.basebillptypeinfo_listview);
        CustomButton btnSelect = findViewById(R.id.btn_selectptype);
        // One tap picks the customer, so the confirm button of the shared layout is not used.
        btnSelect.setVisibility(View.GONE);
        WLBSearchView searchView = findViewById(R.id.billptype_searchview);
        // The lambda uses mLiteHttp and adapter, which are assigned further down. This works
        // because it runs only on a user search, after initView has finished.
        searchView.setOnSearchListener(searchStr -> {
            // Replaces the searchstr value set when the request was built, so the initial search
            // text from the intent gives way to the typed text.
            mLiteHttp.jsonParam("searchstr", searchStr);
            adapter.refresh();
            // Returns the view to the first row after the results are reloaded.
            listView.scrollToPosition(0);
        });

        // onlylocation and parid are sent with the same fixed values on every request.
        mLiteHttp = LiteHttp.with(this)
                .method("getbasectypeinfo")
                .erpServer()
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("searchstr", searchstr)
                .jsonParam("onlylocation", "0")
                .jsonParam("parid", "00000");
        adapter = new CtypeInfoAdapter(mLiteHttp);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // convert turns each raw response into a model. bindDataToView replaces the rows when
        // isLoadMore is false and appends them otherwise.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ListBaseCtypeMultiSelModel>() {
            @Override
            public ListBaseCtypeMultiSelModel convert(String s, ListBaseCtypeMultiSelModel model) {
                return new Gson().fromJson(s, ListBaseCtypeMultiSelModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String s, ListBaseCtypeMultiSelModel data, JSONObject json) {
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
        // The listener is set before start(), so the first response already has a parser and a
        // binder.
        adapter.start();
    }

    /**
     * Opens the next screen for the chosen customer and closes the picker.
     */
    private void toNextActivity(ListBaseCtypeMultiSelModel.DetailModel item) {
        Class next;
        try {
            // className must be a fully qualified class name. An unknown name shows a toast and
            // keeps the picker open, so the user can tap again.
            next = Class.forName(className);
        } catch (ClassNotFoundException e) {
            WLBToast.showToast(this, com.zalderex.R.string.main_no_menu);
            return;
        }
        Intent intent = new Intent(this, next);
        // Copies every extra this screen was started with before the explicit puts below. Those
        // puts overwrite same-named keys such as title, longitude and latitude with the same
        // values, apart from a null title, which becomes "".
        intent.putExtras(getIntent());
        intent.putExtra("title", title);
        intent.putExtra("pageparam", title);
        intent.putExtra("ctypeid", item.getTypeid());
        intent.putExtra("cfullname", item.getFullname());
        intent.putExtra("useraddress", item.getAddress());
        intent.putExtra("clientId", item.getTypeid());
        intent.putExtra("clientName", item.getFullname());
        intent.putExtra("clientAddress", item.getAddress());
        // clientTotal is sent as a double; for example, araptotal "150.5" and prearaptotal "50"
        // give 100.5.
        intent.putExtra("clientTotal", DecimalUtils.stringToDouble(item.getAraptotal()) - DecimalUtils.stringToDouble(item.getPrearaptotal()));
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
        // Because the picker finishes here, going back from the target screen does not return to
        // it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard first, since the search field may still hold it, and
        // then closes the screen. The event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            ComFunc.hideKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class CtypeInfoAdapter extends LeptonLoadMoreAdapter<ListBaseCtypeMultiSelModel.DetailModel> {

        public CtypeInfoAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            // Reuses the multi-selection row layout; the holder hides its checkbox because a tap
            // on the row picks the customer.
            View view = layoutInflater.inflate(R.layout.adapter_baseinfo_bctype_list_muti_selection, viewGroup, false);
            return new ViewHolder(view);
        }

        private class ViewHolder extends LeptonViewHolder<ListBaseCtypeMultiSelModel.DetailModel> {
            private TextView tvFullName, tvDistance, tvAddress;
            private ImageView img_location;

            public ViewHolder(View itemView) {
                super(itemView);
                tvFullName = itemView.findViewById(R.id.tvFullName);
                tvDistance = itemView.findViewById(R.id.tvDistance);
                tvAddress = itemView.findViewById(R.id.bctype_tv_address);
                img_location = itemView.findViewById(R.id.img_location);
                CheckBox checkBox = itemView.findViewById(R.id.checkBox);
                checkBox.setVisibility(View.GONE);
            }

            @Override
            protected void bindDataToViewHolder(final ListBaseCtypeMultiSelModel.DetailModel detailModel, int position) {
                tvFullName.setText(detailModel.getFullname());
                tvDistance.setText(detailModel.getDistance());
                // An empty or missing address swaps both the icon and the text for their
                // placeholder forms.
                if (StringUtils.isNullOrEmpty(detailModel.getAddress())) {
                    img_location.setBackgroundResource(R.drawable.ic_location_un_selected);
                    tvAddress.setText(com.zalderex.R.string.common_none_address);
                } else {
                    img_location.setBackgroundResource(R.drawable.ic_location_selected);
                    tvAddress.setText(detailModel.getAddress());
                }
                // The listener is set again on every bind, so a recycled row opens the customer it
                // now shows, not the one it showed before.
                itemView.setOnClickListener(v -> toNextActivity(detailModel));
            }
        }
    }
}
