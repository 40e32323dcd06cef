/*
 * Shows a wheel picker of warehouses that hold stock for a product, with no layout of its own, and
 * returns the chosen warehouse to the caller. initData sends one request filtered by product and
 * unit, and by batch number, custom4 and production date when the longer launcher supplied them.
 * The success handler fills two parallel lists, one of objects and one of display labels, then
 * opens the picker. Picking an item returns its StockBean under the stock extra; cancelling,
 * dismissing or touching the activity finishes it without setting a result here.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.StockDetail;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 选择仓库-(对话框带数量)
 */
@BaiduStatistics("仓库选择(对话框滑动带数量)")
public class StockDialogActivity extends BaseModelActivity {
    private static final String INTENT_PTYPEID = "ptypeid";     //商品id
    private static final String INTENT_STORAGEUNIT = "storageunit"; //计量单位
    private static final String INTENT_BLOCKNO = "blockNo";     //批号
    private static final String INTENT_CUSTOM4 = "custom4";     //自定义4
    private static final String INTENT_PRODATE = "prodate";     //生产日期

    /**
     * Kept index-aligned with optionsItemsname, because the picker's selected index is used to
     * fetch the object from this list.
     */
    private ArrayList<StockDetail.StockBean> optionsItems = new ArrayList<>();  //仓库对象
    private ArrayList<String> optionsItemsname = new ArrayList<>();             //仓库名
    private String mPtypeid = "";   //商品id
    private String mStorageunit = "";   //计量单位
    private String mBlockNo = "";   //批号
    private String mCustom4 = "";   //自定义4
    private String mProdate = "";   //生产日期
    /**
     * Only page 0 with up to 10000 rows is requested; no further page is fetched.
     */
    private String pageindex = "0";
    private String pagesize = "10000";

    /**
     * Leaves batch number, custom4 and production date unset, so getPageParam sets those fields to
     * null in place of their empty defaults.
     */
    public static void startActivityForResult(Activity mContext, String ptypeid, String storageUnit) {
        Intent intent = new Intent(mContext, StockDialogActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeid);
        intent.putExtra(INTENT_STORAGEUNIT, storageUnit);
        mContext.startActivityForResult(intent, ConstResult.TO_CHOOSE_STOCK);
    }

    public static void startActivityForResult(Activity mContext,String ptypeid, String storageUnit, String blockNo, String custom4, String prodate) {
        Intent intent = new Intent(mContext, StockDialogActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeid);
        intent.putExtra(INTENT_STORAGEUNIT, storageUnit);
        intent.putExtra(INTENT_BLOCKNO, blockNo);
        intent.putExtra(INTENT_CUSTOM4, custom4);
        intent.putExtra(INTENT_PRODATE, prodate);
        mContext.startActivityForResult(intent, ConstResult.TO_CHOOSE_STOCK);
    }

    @Override
    protected void getPageParam() {
        mPtypeid = getIntent().getStringExtra(INTENT_PTYPEID);
        mStorageunit = getIntent().getStringExtra(INTENT_STORAGEUNIT);
        mBlockNo = getIntent().getStringExtra(INTENT_BLOCKNO);
        mCustom4 = getIntent().getStringExtra(INTENT_CUSTOM4);
        mProdate = getIntent().getStringExtra(INTENT_PRODATE);
    }

    /**
     * No content view is set; the picker dialog is the only visible UI.
     */
    @Override
    protected void ContentView() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) { }

    @Override
    protected void initData() {
        getStockList(mPtypeid,mBlockNo,mProdate,mCustom4,mStorageunit,pageindex,pagesize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself closes it, so tapping outside the picker ends
        // the screen.
        finish();
        return true;
    }

    @Override
    protected void personalMethod() { }

    private void getStockList(String ptypeid, String blockNo, String prodate, String custom4, String storageUnit, String pageIndex, String pageSize) {
        LiteHttp.with(this)
                .erpServer()
                .method("getbasektypeinfohasstock")
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("blockno", blockNo)
                .jsonParam("prodate", prodate)
                .jsonParam("custom4", custom4)
                .jsonParam("storageunit", storageUnit)
                .jsonParam("pageindex", pageIndex)
                .jsonParam("pagesize", pageSize)
                .dialogCancelable(false)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        // A non-zero code only shows the server message; no picker opens, and the
                        // activity stays until it is touched.
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        StockDetail stockDetail = new Gson().fromJson(json, StockDetail.class);
                        // The first response replaces the list outright and later ones append
                        // non-null details, keeping it aligned with optionsItemsname, which is
                        // appended from the same details in the same order.
                        if (optionsItems == null || optionsItems.size() == 0) {
                            optionsItems = stockDetail.getDetail();
                        } else if (stockDetail.getDetail() != null) {
                            optionsItems.addAll(stockDetail.getDetail());
                        }
                        String name;
                        for (StockDetail.StockBean stockBean : stockDetail.getDetail() != null
                                ? stockDetail.getDetail() : new ArrayList<StockDetail.StockBean>()) {
                            // Names of 10 or more characters are cut to the first 10 plus "..."; a
                            // 12-character name shows 10 characters and the ellipsis, and so does
                            // a 10-character one.
                            if (stockBean.getFullname().length() < 10) {
                                name = stockBean.getFullname();
                            } else {
                                name = stockBean.getFullname().substring(0, 10) + "...";
                            }
                            // The right is checked for each row; without it the quantity is masked
                            // as ***.
                            if (RightsCommon.checkLimit("1057")) {
                                optionsItemsname.add(name + ":" + stockBean.getQty());
                            } else {
                                optionsItemsname.add(name + ":***");
                            }
                        }

                        // An empty label list only shows a toast; the picker opens only when at
                        // least one label exists.
                        if (optionsItemsname == null || optionsItemsname.size() == 0){
                            WLBToast.showToast(mContext, "获取的仓库列表为空。");
                        }else{
                            showStockPickerView();
                        }
                    }
                })
                .post();
    }

    private void showStockPickerView() {
        OptionsPickerView ktypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists, because the labels were built from the same detail
                // entries in the same order.
                StockDetail.StockBean stockBean = optionsItems.get(options1);
                Intent intent = new Intent();
                intent.putExtra("stock", stockBean);
                setResult(RESULT_OK, intent);
                finish();
                // Both lists are emptied together, so they stay the same length.
                optionsItems.clear();
                optionsItemsname.clear();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) { }
                })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsItems.clear();
                        optionsItemsname.clear();
                        finish();
                    }
                })
                .setTitleText(getString(R.string.baseinfo_title_ktype))
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Finishing on dismiss ties the activity's lifetime to the picker.
        ktypePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                finish();
            }
        });
        // The wheel shows labels, not objects; position n on the wheel is position n in
        // optionsItems.
        ktypePickerView.setPicker(optionsItemsname);
        ktypePickerView.show();
    }
}
