/*
 * Shows the stock rows behind one sale-order picking detail line and saves the quantities and
 * serial numbers picked from them. initDetailData builds one LiteHttp query keyed by voucher,
 * detail order, product, warehouse and position, and gives it to the adapter, which loads rows in
 * pages. Each edit in the adapter recomputes the total shown in the pick-count label. Changing the
 * position filter, whether by choosing a position or by long-press clearing it, rewrites the
 * query's "position" parameter and refreshes the adapter. Serial selections come back through
 * onActivityResult into the matching row, and savePickingData posts every row whose quantity is
 * not zero.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity;
import com.nordenia.wlbonline.bill.activity.BillPositionAllotChoseSNActivity;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;
import com.nordenia.wlbonline.bill.tool.BillPositionAllotChooseSNDataHolder;
import com.nordenia.wlbonline.stockdelivery.adapter.PickingGoodsDetailPtypeOfSaleOrderAdapter;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 售出（订单）拣货明细商品详情页：按库存行录入拣货数量或选择序列号后保存该明细行的拣货
 */
@BaiduStatistics(value = "PickingGoodsDetailPtypeOfSaleOrderActivity->拣货明细商品详情")
public class PickingGoodsDetailPtypeOfSaleOrderActivity extends PickingGoodsDetailPtypeActivity {

    /**
     * Pick-count label; the adapter's value-changed callback rewrites it with the sum from
     * getPickedQty.
     */
    private StockDeliveryLabelTextView lbltextCurrentqty;
    private WLBRowBySelect edtPosition;
    private RecyclerView recycleView;
    /**
     * The same builder object the adapter queries with, so a later jsonParam("position", ...)
     * change takes effect on the next refresh.
     */
    private LiteHttp mLiteHttp;
    private PickingGoodsDetailPtypeOfSaleOrderAdapter mAdapter;

    /**
     * Packs the voucher keys, the task header and the detail line into extras and starts this page
     * for a result under requestCode.
     */
    public static void startForResult(ActivitySupportParent activity, String vchtype, String vchcode, PickingGoodsTaskModel.DetailBean ndxModel,
                                      PickingGoodsDetailModel.DetailBean detailBean, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PickingGoodsDetailPtypeOfSaleOrderActivity.class)
                .putExtra("vchtype", vchtype).putExtra("vchcode", vchcode)
                .putExtra("pickingtaskndx", ndxModel).putExtra("pickingdetail", detailBean), requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_pickinggoods_saleorder_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lbltextCurrentqty = findViewById(R.id.lbltext_currentqty);
        edtPosition = findViewById(R.id.edtPosition);
        recycleView = findViewById(R.id.recycleView);
    }

    @Override
    protected void initDetailData() {
        // Quantity and unit are joined with no space, e.g. qty "5" and unit "box" give "5box"; the
        // adapter receives the same string.
        String unpickedQty = String.format("%s%s", detailBean.getQty(), detailBean.getUnitname());
        setLabelValue(R.id.lbltext_qty, "待拣：", unpickedQty);
        lbltextCurrentqty.setLabel("拣货数：");

        WLBRowBySelect edtKtype = findViewById(R.id.edtKtype);
        edtKtype.setTitle("仓库");
        edtKtype.setNameAndValue(detailBean.getKfullname(), detailBean.getKtypeid());
        edtPosition.setTitle("货位");
        edtPosition.setNameAndValue(detailBean.getGpfullname(), detailBean.getGptypeid());

        // The first load is filtered by the detail line's own position; a filter change later
        // overwrites only "position".
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取拣货明细库存详情")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", vchtype)
                .jsonParam("vchcode", vchcode)
                .jsonParam("dlyorder", detailBean.getDlyorder())
                .jsonParam("ptypeid", detailBean.getPtypeid())
                .jsonParam("ktypeid", detailBean.getKtypeid())
                .jsonParam("position", detailBean.getGptypeid());
        mAdapter = new PickingGoodsDetailPtypeOfSaleOrderAdapter(this, ndxModel, unpickedQty, mLiteHttp);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PickingGoodsDetailModel>() {
            @Override
            public void bindDataToView(boolean isLoadMore, int code, String msg, PickingGoodsDetailModel convertData, JSONObject jsonObject) {
                // A load-more page is appended; a first load or a refresh replaces the whole list.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(convertData.getDetail());
                } else {
                    mAdapter.setDatas(convertData.getDetail());
                }
            }

            @Override
            public PickingGoodsDetailModel convert(String json, PickingGoodsDetailModel model) {
                // The model argument is ignored; each response is parsed anew by Gson.
                return new Gson().fromJson(json, PickingGoodsDetailModel.class);
            }
        });
        mAdapter.setOnValueChanged(new PickingGoodsDetailPtypeOfSaleOrderAdapter.OnValueChanged() {
            @Override
            public void onValueChanged() {
                // The total uses the detail line's unit, e.g. rows of 2 and 3 with unit "box" show
                // "5box" after qtyToZeroWithDouble formatting.
                lbltextCurrentqty.setValue(String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(getPickedQty()), detailBean.getUnitname()));
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        // Starts the first load; it runs after both listeners are set, so the first page is bound
        // and counted.
        mAdapter.start();
    }

    /*各库存行拣货数量合计*/
    private double getPickedQty() {
        // Sums only the rows the adapter currently holds. Rows with qty "2", "0" and "3" give 5.0.
        double pickedQty = 0;
        for (PickingGoodsDetailModel.DetailBean bean : mAdapter.getDatas()) {
            pickedQty += DecimalUtils.stringToDoubleQty(bean.getQty());
        }
        return pickedQty;
    }

    @Override
    protected void personalMethod() {
        //按货位筛选库存
        edtPosition.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                PositionQtyActivity.startActivity(PickingGoodsDetailPtypeOfSaleOrderActivity.this, detailBean.getKtypeid(), detailBean.getPtypeid());
            }

            @Override
            public void onAfterSelectClick(View view, String name, String id, Object bean) {
            }

            @Override
            public void onAfterLongClick(View view) {
                // Clears the position filter on screen and in the query, then reloads the stock
                // rows without a position filter.
                edtPosition.setNameAndValue("", "");
                mLiteHttp.jsonParam("position", "");
                mAdapter.refresh();
            }
        });
        btnConfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                savePickingData();
            }
        });
    }

    /*保存该明细行按库存行的拣货数据*/
    private void savePickingData() {
        // Builds one JSON object per row with a picked quantity. Each object carries the row's
        // stock identity (product, warehouse, position, batch, dates, custom fields), the quantity
        // in three units and its checked serials.
        JSONArray detailArray = new JSONArray();
        try {
            for (PickingGoodsDetailModel.DetailBean bean : mAdapter.getDatas()) {
                // Rows left at zero are not sent. With rows "0" and "4", only the second is
                // posted.
                if (DecimalUtils.stringToDoubleQty(bean.getQty()) == 0) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("ptypeid", bean.getPtypeid());
                item.put("ktypeid", bean.getKtypeid());
                item.put("position", bean.getGptypeid());
                item.put("blockno", bean.getBlockno());
                item.put("prodate", bean.getProdate());
                item.put("userdefined01", bean.getUserdefined01());
                item.put("userdefined02", bean.getUserdefined02());
                item.put("userdefined03", bean.getUserdefined03());
                item.put("userdefined04", bean.getUserdefined04());
                item.put("qty", bean.getQty());
                item.put("qtyunit1", DecimalUtils.qtyToZeroWithDouble(bean.getQtyunit1()));
                item.put("qtyunit2", DecimalUtils.qtyToZeroWithDouble(bean.getQtyunit2()));
                item.put("qtyunit3", DecimalUtils.qtyToZeroWithDouble(bean.getQtyunit3()));
                JSONArray snArray = new JSONArray();
                // Only checked serials are sent. An unchecked serial stays in the row's list but
                // is left out of "sns".
                for (BillPositionAllotSNModel sn : bean.getSnList()) {
                    if (sn.isChecked()) {
                        snArray.put(sn.getSn());
                    }
                }
                item.put("sns", snArray);
                detailArray.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When every row is zero, a toast asks for a picking quantity and nothing is posted.
        if (detailArray.length() == 0) {
            WLBToast.showToast(mContext, "请录入拣货数量");
            return;
        }
        // The base save request comes from savePickingHttp; this page adds only the row array,
        // serialized as a string under "detail".
        savePickingHttp().jsonParam("detail", detailArray.toString()).post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == BillPositionAllotChoseSNActivity.REQUEST_CHOSE_SN) {
            //序列号选择后，拣货数量为选中的序列号个数
            int position = data.getIntExtra("position", -1);
            if (position < 0 || position >= mAdapter.getDatas().size()) {
                return;
            }
            PickingGoodsDetailModel.DetailBean bean = mAdapter.getDatas().get(position);
            // The serial list is read from the shared holder singleton, not from the intent. The
            // returned pickedQty goes wholly into unit 1, so three chosen serials give qtyunit1 3
            // and units 2 and 3 are 0.
            bean.setSnList(BillPositionAllotChooseSNDataHolder.getInstance().getSnList());
            bean.setQtyunit1(data.getDoubleExtra("pickedQty", 0));
            bean.setQtyunit2(0);
            bean.setQtyunit3(0);
            // Redraws only the changed row.
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onPositionChosen(String position, String fullname) {
        // Applies the chosen position as the new filter, both on screen and in the query, then
        // reloads the stock rows.
        edtPosition.setNameAndValue(fullname, position);
        mLiteHttp.jsonParam("position", position);
        mAdapter.refresh();
    }
}
