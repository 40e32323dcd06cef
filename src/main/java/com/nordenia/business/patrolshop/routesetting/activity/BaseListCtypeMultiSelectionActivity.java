/*
 * Lets the user pick several customers from a paged list that the server sorts around the device's
 * position, and returns them to the caller. Once the location callback reports a fix, or fails,
 * initData builds the getbasectypeinfo request with the coordinates (or empty strings) and hands
 * it to a load-more adapter. personalMethod then wires the confirm button and the JSON-to-model
 * conversion. Checkbox states live in map, keyed by list position, and hasCheck recounts them to
 * label and enable the confirm button. Class, search and route screens reply through
 * onActivityResult, which either changes request parameters and refreshes the list or passes a
 * route's customer list straight back as the result.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.nordenia.wlbonline.patrolshop.routesetting.model.BaseListCtypeMultiSelectionModel;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.view.GlobalSearchActivity2;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseListCtypeMultiSelectionActivity extends ActivitySupportParent {

    private RecyclerView basebillptypeinfo_listview;
    private LinearLayout billptype_searchview;
    private BCtypeInfoListMultiSelectionAdapter adapter;
    private LinearLayoutManager layoutManager;


    private ImageButton barcodeScan;
    private CustomButton btn_selectptype;

    protected LiteHttp mLiteHttp;

    /**
     * Checked state per adapter position, where an absent key means unchecked. The checkbox reads
     * it on rebind and the confirm count is taken from it. It is cleared whenever a child screen
     * returns RESULT_OK.
     */
    private Map<Integer,Boolean> map;
    private ArrayList<RouteSetInfoModel> listInfo;

    /**
     * Only the exact string "false" hides the route-line menu item. getPageParam replaces this
     * value with the launch extra, or with "true" when the extra is missing; it stays "false" only
     * when there is no intent at all.
     */
    private String isShowLine = "false";
    private static final String Data1 = "isShowLine";
    /**
     * Request code for RouteChooseActivity; onActivityResult matches it and forwards that screen's
     * result unchanged.
     */
    private int RouteChooseRequestCode=99;

    /**
     * Current search text, kept so that the class and brand filter branches can re-send it as
     * searchstr on the reused request.
     */
    private String searchStr = "";
    private String longitude = "";
    private String latitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_bill_ptype);

            // getPageParam sets isShowLine, which onCreateOptionsMenu reads later. initView looks
            // up the list view and confirm button that initData and hasCheck use.
            getPageParam();
            initView();
    }

    /**
     * Launches without a request code, so the caller gets no onActivityResult callback with the
     * chosen customers. isShowLine travels under the isShowLine extra.
     */
    public static void startActivity(Activity activity, String isShowLine) {
        Intent intent = new Intent(activity, BaseListCtypeMultiSelectionActivity.class);
        intent.putExtra(Data1, isShowLine);
        activity.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK with an ArrayList<RouteSetInfoModel> under the resultlist
     * extra, either built from the ticked rows or forwarded from the route chooser.
     */
    public static void startActivityResult(Activity activity, String isShowLine, int RequestCode) {
        Intent intent = new Intent(activity, BaseListCtypeMultiSelectionActivity.class);
        intent.putExtra(Data1, isShowLine);
        activity.startActivityForResult(intent, RequestCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_base_list_ctype_multi, menu);
        MenuItem MenuItem = menu.findItem(R.id.menu_baseinfo_route_line);
        // Any value other than "false" shows the route line item, including the "true" that
        // getPageParam substitutes when the extra is absent.
        if (isShowLine.equals("false")) {
            MenuItem.setVisible(false);
        } else {
            MenuItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The class, search and route items each open another screen. onActivityResult receives
        // their answers and tells them apart by request code.
        if (id == R.id.menu_baseinfo_class) {
            BaseInfoCommon.SelectTypeAndBack(this, "ctype", "false");
        } else if (id == R.id.menu_baseinfo_route_search) {
            GlobalSearchActivity2.startActivityForResult(this, "名称/地址/手机", false);
        } else if (id == R.id.menu_baseinfo_route_line) {
            RouteChooseActivity.startActivityResult(this,"2",RouteChooseRequestCode);
        } else if (id == android.R.id.home) {
            ComFunc.hideKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        ComFunc.hideKeyboard(this);
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onLocationRecivedBase(BDLocation location, String errorInfo) {
        // Coordinates are passed on as strings. initData runs on every such callback, building a
        // new request and a new adapter each time.
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        initData(longitude,latitude);
    }

    @Override
    protected void onLocationFaildBase() {
        super.onLocationFaildBase();

        // Without a fix the list is still loaded, sending empty longitude and latitude.
        initData("", "");
    }

    protected  void initView()
    {
        getActionBar().setTitle("客户选择");
        initLocationAndStart();
        billptype_searchview = (LinearLayout) findViewById(R.id.billptype_searchview);
        billptype_searchview.setVisibility(View.GONE);
        // map must exist before hasCheck runs, because hasCheck iterates it.
        map=new HashMap<Integer,Boolean>();

        barcodeScan = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        barcodeScan.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        basebillptypeinfo_listview = (RecyclerView) findViewById(R.id.basebillptypeinfo_listview);
        btn_selectptype = (CustomButton) findViewById(R.id.btn_selectptype);
        hasCheck();//未选客户：确定(0)，不可用
    }

    /**
     * The request is kept in mLiteHttp so that onActivityResult can add or overwrite classtype,
     * parid and searchstr before adapter.refresh reloads it. personalMethod runs after the adapter
     * is created because it registers listeners on it.
     */
    protected void initData(String longitude, String latitude) {
        mLiteHttp = LiteHttp.with(this).erpServer();

        // This request replaces the one assigned just above. searchStr carries any earlier search
        // text, and onlylocation is always sent as "0".
        mLiteHttp = LiteHttp
                .with(this)
                .method("getbasectypeinfo")
                .erpServer()
                .jsonParam("searchstr", searchStr)
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("onlylocation", "0")
        ;

        adapter = new BCtypeInfoListMultiSelectionAdapter(mLiteHttp);
        basebillptypeinfo_listview.setLayoutManager(layoutManager);
        basebillptypeinfo_listview.setAdapter(adapter);
        basebillptypeinfo_listview.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter.start();
        personalMethod();
    }


    protected void getPageParam()
    {
        if (getIntent()==null) {
            return;
        }
        isShowLine=getIntent().getStringExtra(Data1);
        if(isShowLine==null)
        {
            isShowLine="true";
        }
    }


    /**
     * Counts only true entries, because unchecking stores false instead of removing the key.
     * Example: map {0:true, 3:false, 5:true} gives a label count of 2 and an enabled button; an
     * empty map gives 0 and a disabled button.
     */
    public void hasCheck(){
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) count++;
        }
        btn_selectptype.setText("确定("+count+")");
        if (count > 0){
            btn_selectptype.setEnabled(true);
        }else {
            btn_selectptype.setEnabled(false);
        }
    }

    protected void personalMethod() {
        btn_selectptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection is read from each model's check flag rather than from map, and only
                // rows already loaded into the adapter are scanned.
                ArrayList<BaseListCtypeMultiSelectionModel.DetailModel> mWorkRoutePlanDetailModel = new ArrayList<>();
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    BaseListCtypeMultiSelectionModel.DetailModel mPlanDetailModel = adapter.getItemData(i);
                    if (mPlanDetailModel.isCheck() == true) {
                        mWorkRoutePlanDetailModel.add(mPlanDetailModel);
                    }
                }
                if (mWorkRoutePlanDetailModel.size() > 0) {
                    listInfo = new ArrayList<RouteSetInfoModel>();
                    for (int j = 0; j < mWorkRoutePlanDetailModel.size() ;j++) {
                        // Each chosen customer becomes a RouteSetInfoModel holding its name and
                        // id, with the telephone set to an empty string.
                        RouteSetInfoModel model = new RouteSetInfoModel();
                        model.setCfullname(mWorkRoutePlanDetailModel.get(j).getFullname());
                        model.setCtypeid(mWorkRoutePlanDetailModel.get(j).getTypeid());
                        model.setTelphone("");
                        listInfo.add(model);
                    }
                    // The result is carried on this activity's own launch intent.
                    getIntent().putExtra("resultlist", listInfo);
                    setResult(RESULT_OK, getIntent());
                    finish();
                }else {
                    // With nothing ticked, a toast is shown and the screen stays open.
                    ToastUtils.getInstance().show(BaseListCtypeMultiSelectionActivity.this, "请至少选择一个客户");
                }



            }
        });



        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListCtypeMultiSelectionModel>() {
            @Override
            public BaseListCtypeMultiSelectionModel convert(String data) {
                // Each page's raw data string is parsed into the list model with a new Gson
                // instance.
                return new Gson().fromJson(data, BaseListCtypeMultiSelectionModel.class);
            }

            @Override
            public void bindDataToView(boolean loadMoreEnable,int loadMorePos,String message,BaseListCtypeMultiSelectionModel model, JSONObject originalJson) {
                // loadMoreEnable decides between appending a further page and replacing the whole
                // list, as happens on the first load or a refresh.
                if(loadMoreEnable)
                {
                    adapter.loadMoreDatasSuccess(model.getDetail());
                }
                else
                {
                    adapter.setDatas(model.getDetail());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any successful return first clears all selections and resets the button to zero, because
        // the list is about to be reloaded or the screen closed. Otherwise the stored positions
        // would mark rows of the new list.
        if (resultCode == Activity.RESULT_OK) {
            btn_selectptype.setEnabled(false);
            btn_selectptype.setText("确定("+0+")");
            if (map!=null){
                map.clear();
            }
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                BaseClassInfoModel model = (BaseClassInfoModel) data.getSerializableExtra("info");
                // Before the first location callback, adapter and mLiteHttp are still null, so
                // this return skips the refresh.
                if (adapter == null) return;
                // Filters with classtype ptypeclass and the picked parid on the kept request, and
                // re-sends searchstr so the current search still applies.
                mLiteHttp.jsonParam("classtype", "ptypeclass");
                mLiteHttp.jsonParam("parid", model.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);
                adapter.refresh();

                // The list has been replaced, so the view scrolls back to its top.
                basebillptypeinfo_listview.scrollToPosition(0);
            } else if(requestCode==ConstResult.TO_BASE_BRAND_TYPE){
                BaseInfoModel model = (BaseInfoModel) data.getSerializableExtra("result");
                if (adapter == null) return;
                mLiteHttp.jsonParam("classtype", "brandclass");
                mLiteHttp.jsonParam("parid", model.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);
                adapter.refresh();

                basebillptypeinfo_listview.scrollToPosition(0);
            } else if (requestCode == GlobalSearchActivity2.REQUEST_GLOBALSEARCH) {
                // The text is stored before the null check, so a later initData still uses it even
                // if the list did not exist yet.
                String str = data.getStringExtra("result");
                searchStr = str;
                if (adapter == null) return;
                mLiteHttp.jsonParam("searchstr", str);
                adapter.refresh();

                basebillptypeinfo_listview.scrollToPosition(0);
            }else if(requestCode==RouteChooseRequestCode){
                // A route chosen in RouteChooseActivity closes this picker too. That screen's
                // resultlist is forwarded unchanged through this activity's own intent.
                ArrayList<RouteSetInfoModel> routeSetInfoModelArrayList = (ArrayList<RouteSetInfoModel>) data
                        .getSerializableExtra("resultlist");
                getIntent().putExtra("resultlist", routeSetInfoModelArrayList);
                setResult(RESULT_OK, getIntent());
                finish();
            }

        }
    }

    /**
     * A load-more adapter that fetches its pages with the given request and shows one checkable
     * row per customer.
     */
    private class BCtypeInfoListMultiSelectionAdapter extends LeptonLoadMoreAdapter<BaseListCtypeMultiSelectionModel.DetailModel>{

        public BCtypeInfoListMultiSelectionAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(com.nordenia.wlbmiddleware.R.layout.adapter_baseinfo_bctype_list_muti_selection_tel, parent, false);
            return new ViewHolder(view);
        }


        private class ViewHolder extends LeptonViewHolder<BaseListCtypeMultiSelectionModel.DetailModel> {

            private EllipsizeTextView tvFullName;
            private TextView tvDistance;
            private TextView tvAddress;
            private CheckBox checkBox;
            private ImageView img_location;

            public ViewHolder(View itemView) {
                super(itemView);
                tvFullName = (EllipsizeTextView) itemView.findViewById(R.id.tvFullName);
                tvDistance=(TextView)itemView.findViewById(R.id.tvDistance);
                tvAddress = (TextView) itemView.findViewById(R.id.bctype_tv_address);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                img_location = (ImageView) itemView.findViewById(com.nordenia.wlbmiddleware.R.id.img_location);
            }

            @Override
            protected void bindDataToViewHolder(final BaseListCtypeMultiSelectionModel.DetailModel detailModel, final int position) {
                // The listener is bound to the current position before setChecked runs. So when
                // restoring the state from map changes a recycled box, the change is recorded for
                // this row and not for the row the view showed last. Each toggle updates map, the
                // button label and the model flag that the confirm button reads.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        map.put(position,isChecked);
                        hasCheck();
                        detailModel.setCheck(isChecked);
                    }
                });
                // A position that was never toggled has no entry and is shown unchecked.
                if (map.get(position) == null){
                    checkBox.setChecked(false);
                }else {
                    checkBox.setChecked(map.get(position));
                }
                tvFullName.setText(detailModel.getFullname());
                tvDistance.setText(detailModel.getDistance());
                // Rows without an address get the unselected location icon and a placeholder
                // string resource in place of the address.
                if (StringUtils.isNullOrEmpty(detailModel.getAddress())){
                    img_location.setBackgroundResource(com.zalderex.R.drawable.ic_location_un_selected);
                    tvAddress.setText(com.telvolia.core.R.string.warn_none_address);
                }else {
                    img_location.setBackgroundResource(com.zalderex.R.drawable.ic_location_selected);
                    tvAddress.setText(detailModel.getAddress());
                }
            }

        }
    }
}
