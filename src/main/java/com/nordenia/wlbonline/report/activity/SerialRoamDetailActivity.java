/*
 * Shows the movement history of one serial number. The header is filled from the DetailBean passed
 * as the "sn" extra. A paged list of vouchers is loaded by a RecycleViewHelper from jsonParam,
 * which holds the serial number, ktypeid, ignorestock, description and return type. initDetail
 * creates the adapter inside the helper's AdapterInit callback. Its load listener parses each JSON
 * page with Gson, takes the detail list through reflection, and either replaces or appends the
 * adapter data. Rows are bound by holderDeal and then viewHolderBind, which write into shared
 * activity fields. Tapping a row opens its voucher, and several empty protected methods serve as
 * hooks for subclasses.
 */
package com.nordenia.wlbonline.report.activity;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbrecycleview.RecycleViewHelper;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SerialBalance_Item;
import com.nordenia.wlbonline.report.model.SerialRoamDetail_Item;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SerialRoamDetailActivity extends ActivitySupportParent {


    protected RecycleViewHelper recycleViewHelper;
    protected SerialRoamDetailAdapter mAdapter;
    /**
     * Holds the most recently parsed page returned by the adapter's convert callback.
     */
    protected SerialRoamDetail_Item demo_item;

    private LinearLayout lldescription;
    private LinearLayout llkfullname;
    private TextView txt_vchname;
    private TextView mTxtSerialNo;
    private TextView mTxtKfullname;
    private TextView mTxtPname;
    private TextView mTxtUserCode;
    private TextView mTxtDescription;
    private TextView txt_stock;
    private TextView txt_date;

    private TextView mpfullnamelabel;
    private TextView mpusercodelabel;
    private TextView mdescriptionlabel;
    private TextView mkfullnamelabel;

    /**
     * Row layout id. detailInit sets it before the adapter exists, and viewHolder inflates it for
     * every row.
     */
    int resource;
    /**
     * Filled in onCreate and handed to RecycleViewHelper in initDetail as the request parameters.
     */
    protected Map<String, String> jsonParam = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("流转详情");
        setContentView(R.layout.activity_serial_roam_detail);

        mTxtSerialNo = (TextView) findViewById(R.id.txt_serial_no);

        lldescription = (LinearLayout) findViewById(R.id.lldescription);
        llkfullname = (LinearLayout) findViewById(R.id.llkfullname);

        mTxtKfullname = (TextView) findViewById(R.id.txt_kfullname);
        mTxtPname = (TextView) findViewById(R.id.txt_pname);
        mTxtUserCode = (TextView) findViewById(R.id.item_serialno_trace_pusercode);
        mTxtDescription = (TextView) findViewById(R.id.txt_description);
        mpfullnamelabel = (TextView) findViewById(R.id.txt_pnamelabel);
        mpusercodelabel = (TextView) findViewById(R.id.txt_pusercodelabel);
        mdescriptionlabel = (TextView) findViewById(R.id.txt_descriptionlabel);
        mkfullnamelabel = (TextView) findViewById(R.id.txt_kfullnamelabel);

        // The name and description get half the screen width minus 20 px; on a 1080 px screen that
        // is 1080 / 2 - 20 = 520 px.
        mTxtPname.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
        mTxtPname.setWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
        mTxtDescription.setWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);

        //提供传入的对象
        SerialBalance_Item.DetailBean item = (SerialBalance_Item.DetailBean) getIntent().getExtras().get("sn");

        // item is the bean SerialNumberTrackActivity put in the "sn" extra. The cast and
        // getExtras() assume this screen is started with that extra.
        mTxtSerialNo.setText(item.getSerialno());
        // When a caption label is GONE in the layout, its text is prefixed to the value so the
        // caption still shows. For example, label "L:" and value "V" give "L:V". If the label is
        // visible, the value is set alone.
        mTxtKfullname.setText(mkfullnamelabel.getVisibility() == View.GONE ? mkfullnamelabel.getText() + item.getKtypefullname() : item.getKtypefullname());
        mTxtPname.setText(mpfullnamelabel.getVisibility() == View.GONE ? mpfullnamelabel.getText() + item.getPtypename() : item.getPtypename());
        mTxtUserCode.setText(mpusercodelabel.getVisibility() == View.GONE ? mpusercodelabel.getText() + item.getUsercode() : item.getUsercode());

        String pStandardAndPType = BillUtils.calcPStandardAndPType(mContext, item.getStandard(), item.get_type(), true);
        // Same empty-or-"|" rule as the list screen. When the description is hidden, llkfullname
        // also loses its padding.
        if (StringUtils.isNullOrEmpty(pStandardAndPType) || "|".equals(pStandardAndPType)) {
            mTxtDescription.setVisibility(View.GONE);
            lldescription.setVisibility(View.GONE);
            llkfullname.setPadding(0, 0, 0, 0);
        } else {
            mTxtDescription.setVisibility(View.VISIBLE);
            lldescription.setVisibility(View.VISIBLE);
            mTxtDescription.setText(mdescriptionlabel.getVisibility() == View.GONE ? mdescriptionlabel.getText() + pStandardAndPType : pStandardAndPType);
        }
        jsonParam.put("sn", item.getSerialno());
        jsonParam.put("ktypeid", item.getKtypeid());

        // The ignoreStock extra is cast to String; the list screen passes "0".
        jsonParam.put("ignorestock", (String) getIntent().getExtras().get("ignoreStock"));

        jsonParam.put("discribe", "序列号流转详情");
        jsonParam.put("returntype", "jsonarray");
        // Called last so the parameter map is complete when RecycleViewHelper receives it.
        initDetail();
    }

    /**
     * The method's type parameter is named SerialRoamDetail_Item, so inside it that name means the
     * type variable. The model class therefore has to be written fully qualified. The text views
     * written here are the ones holderDeal pointed at just before.
     */
    protected <SerialRoamDetail_Item> void viewHolderBind(com.nordenia.wlbonline.report.model.SerialRoamDetail_Item.DetailBean demo, int position) {
        com.nordenia.wlbonline.report.model.SerialRoamDetail_Item.DetailBean demo_item = demo;
        txt_vchname.setText(demo_item.getVchname());
        txt_stock.setText("仓库:" + demo_item.getStockfullname());
        txt_date.setText("日期:" + demo_item.getDate());
    }

    //具体ListItem的点击响应(供子类复写)
    protected void onDetailItemClick(View view, int position, SerialRoamDetail_Item.DetailBean data) {
        // The integer voucher type and code are converted to strings for BillCommon.viewBill.
        BillCommon.viewBill(mContext, Integer.toString(data.getVchtype()), Integer.toString(data.getVchcode()), false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        demo_item = null;
        mTxtSerialNo = null;
        mTxtKfullname = null;
        mTxtPname = null;
        mTxtUserCode = null;
        mTxtDescription = null;
        txt_vchname = null;
        txt_stock = null;
        txt_date = null;
        mpfullnamelabel = null;
        mpusercodelabel = null;
        mdescriptionlabel = null;
        mkfullnamelabel = null;
        llkfullname = null;
        resource = 0;
    }

    protected void initDetail() {
        // Runs first so resource holds the row layout before the adapter can inflate any row.
        detailInit();
        recycleViewHelper = new RecycleViewHelper(this, R.id.recycleView, jsonParam,
                new RecycleViewHelper.AdapterInit() {
                    @Override
                    public LeptonLoadMoreAdapter doInit(LiteHttp liteHttp) {

                        // The adapter is built inside the helper's callback and uses the LiteHttp
                        // instance the helper supplies.
                        mAdapter = new SerialRoamDetailAdapter(liteHttp);
                        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SerialRoamDetail_Item>() {

                            @Override
                            public SerialRoamDetail_Item convert(String loadJson, SerialRoamDetail_Item data) {
                                // Each page is parsed into a fresh model, which is also kept in
                                // the demo_item field.
                                demo_item = new Gson().fromJson(loadJson, SerialRoamDetail_Item.class);
                                return demo_item;
                            }

                            @Override
                            public void bindDataToView(boolean appendData, int index, String loadJson, SerialRoamDetail_Item demo_item, JSONObject rootObject) {
                                Method method = null;
                                try {
                                    // getDetail is looked up reflectively on the model class and
                                    // invoked on the parsed page to get that page's rows.
                                    method = SerialRoamDetail_Item.class.getMethod("getDetail");// 获取getDetail方法
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }
                                method.setAccessible(true);// 设置可访问该方法
                                List<SerialRoamDetail_Item.DetailBean> organList = null;
                                try {
                                    organList = (List<SerialRoamDetail_Item.DetailBean>) method.invoke(demo_item);// 取出明细列表
                                    // appendData marks a load-more page: the hook runs, then
                                    // loadMoreDatasSuccess appends the rows. For a first page,
                                    // initSelfNdxData and handleLoadFirstData run and setDatas
                                    // replaces the whole list.
                                    if (appendData) {
                                        handleLoadMoreData(organList);
                                        mAdapter.loadMoreDatasSuccess(organList);
                                    } else {
                                        //初始化当前ndx
                                        initSelfNdxData(demo_item);
                                        handleLoadFirstData(organList);
                                        mAdapter.setDatas(organList);
                                    }
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Routes row taps to onDetailItemClick so subclasses can override the
                        // action.
                        mAdapter.setOnItemClickListener((view, position, data) -> onDetailItemClick(view, position, data));
                        //前面的页面传过来的参数
                        if (getIntent().hasExtra("initJsonObject")) {
                            try {
                                // An optional JSON string from the previous screen becomes the
                                // adapter's initial data. Malformed JSON is only printed, and
                                // loading continues.
                                mAdapter.setInitData(new JSONObject(getIntent().getStringExtra("initJsonObject")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The subclass hook runs after the listeners are set and before the
                        // adapter is returned to the helper.
                        initAdapter();
                        return mAdapter;
                    }

                });
    }

    protected void initAdapter() {

    }

    //在首次加载数据后,额外其他操作
    protected void handleLoadFirstData(List<SerialRoamDetail_Item.DetailBean> organList) {

    }

    //根据返回json，额外初始化实例变量
    protected void initSelfNdxData(SerialRoamDetail_Item demo_item) {

    }

    //在加载更多数据后,额外其他操作
    protected void handleLoadMoreData(List<SerialRoamDetail_Item.DetailBean> organList) {

    }

    protected void detailInit() {
        resource = R.layout.activity_serial_roam_detail_item;
    }

    protected void holderDeal(View view) {
        txt_vchname = (TextView) view.findViewById(R.id.txt_vchname);
        txt_stock = (TextView) view.findViewById(R.id.txt_stock);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
    }

    public class SerialRoamDetailAdapter extends LeptonLoadMoreAdapter<SerialRoamDetail_Item.DetailBean> {

        public SerialRoamDetailAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected DemoHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflates the layout chosen in detailInit for every row.
            View itemView = inflater.inflate(resource, parent, false);
            return new DemoHolder(itemView);
        }

        public class DemoHolder extends LeptonViewHolder<SerialRoamDetail_Item.DetailBean> {
            private final View rowView;

            public DemoHolder(View itemView) {
                super(itemView);
                rowView = itemView;
                // Points the shared activity fields at this row's views.
                holderDeal(itemView);

            }

            @Override
            protected void bindDataToViewHolder(SerialRoamDetail_Item.DetailBean bean, int position) {
                // The activity fields are shared by every holder, so they are re-pointed at this
                // row's views before viewHolderBind writes. Without this, the text would land in
                // whichever row was created last.
                holderDeal(rowView);
                viewHolderBind(bean, position);
            }
        }
    }


}
