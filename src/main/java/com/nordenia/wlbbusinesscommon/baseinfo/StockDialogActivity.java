/*
 * Shows the stock list of one product as a single-column picker and returns the chosen
 * StockDetail.StockBean to the caller under "stock" with RESULT_OK. GetTCToReturn starts the
 * activity with the product and unit extras. onCreate reads them and calls getStockList, whose
 * success handler fills two parallel lists: the beans and their display labels.
 * showStockPickerView then shows the labels. Picking a row, cancelling, dismissing the picker or
 * touching the activity all end it with finish(); only picking sets a result.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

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
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StockDialogActivity extends BaseModelActivity {

    private String mPtypeid;
    private String mStorageunit;
    private String pageindex;
    private String pagesize;
    /**
     * options1Items and options1Itemsname stay index-aligned, so label i describes bean i;
     * onOptionsSelect depends on this to map the picker position back to a bean.
     */
    private ArrayList<StockDetail.StockBean> options1Items = new ArrayList<>();
    private ArrayList<String> options1Itemsname = new ArrayList<>();
    View view;


    public static void GetTCToNext(Activity mActivity, String s) {

    }

    /**
     * Opens the picker with TO_CHOOSE_STOCK, so the caller's onActivityResult must check for it.
     * ptypeid and storageunit are passed to the server unchanged.
     */
    public static void GetTCToReturn(Activity mActivity, String ptypeid, String storageunit) {
        Intent intent = new Intent(mActivity, StockDialogActivity.class);
        intent.putExtra("ptypeid", ptypeid);
        intent.putExtra("storageunit", storageunit);
        mActivity.startActivityForResult(intent, ConstResult.TO_CHOOSE_STOCK);
    }


    @Override
    protected void personalMethod() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent, and null is then sent as the
        // parameter value.
        mPtypeid = getIntent().getStringExtra("ptypeid");
        mStorageunit = getIntent().getStringExtra("storageunit");
        pageindex = "0";
        pagesize = "20";
        getStockList(mPtypeid, mStorageunit, pageindex, pagesize);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getPageParam() {

    }

    private void getStockList(final String ptypeID, final String storageunit, String pageindex,
                              String pagesize) {
        // Posts the request to the ERP server with these four JSON parameters;
        // dialogCancelable(false) keeps the user from cancelling the request dialog while it runs.
        LiteHttp.with(this)
                .erpServer()
                .method("getbasektypeinfohasstock")
                .jsonParam("ptypeid", ptypeID)
                .jsonParam("storageunit", storageunit)
                .jsonParam("pageindex", pageindex)
                .jsonParam("pagesize", "1000")
                .dialogCancelable(false)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String body, JSONObject response) {
                        try {
                            // Code 0 is success; any other code shows the server's "msg" and
                            // leaves the activity open.
                            if (code == 0) {
                                StockDetail stockDetail = new Gson().fromJson(body,
                                        StockDetail.class);
                                // An empty list is replaced by the response detail and a non-empty
                                // one is appended to; the labels are appended in the same order
                                // below, so both lists keep the same indexes.
                                if (options1Items == null || options1Items.size() == 0) {
                                    options1Items = stockDetail.getDetail();
                                } else if (stockDetail.getDetail() != null) {
                                    options1Items.addAll(stockDetail.getDetail());
                                }

                                // A null detail is treated as an empty list, so the loop adds no
                                // labels.
                                for (StockDetail.StockBean stockBean : stockDetail.getDetail() != null
                                        ? stockDetail.getDetail() : new ArrayList<StockDetail.StockBean>()) {
                                    // The quantity is shown only when RecheckMenuJur.getERPJur
                                    // grants "0505"; a bean named Main with qty 12 shows as
                                    // "Main:12", and otherwise as "Main:***".
                                    if (RecheckMenuJur.getERPJur("0505")) {
                                        options1Itemsname.add(stockBean.getFullname() + ":" + stockBean.getQty());
                                    } else {
                                        options1Itemsname.add(stockBean.getFullname() + ":***");
                                    }

                                }
                                // When there are no labels, a toast reports that the stock list is
                                // empty and the activity finishes without setResult, so the caller
                                // sees RESULT_CANCELED.
                                if (options1Itemsname != null && options1Itemsname.size() != 0) {
                                    showStockPickerView();
                                } else {
                                    ToastUtils.getInstance().show(StockDialogActivity.this, "获取的仓库列表为空。");
                                    finish();
                                }
                            } else {
                                showToast(response.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A JSONException is only logged, and the activity stays open with no
                            // picker.
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }


    private void showStockPickerView() {


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the picked row's index into options1Items, which is valid because of
                // the index alignment.
                StockDetail.StockBean bean = options1Items.get(options1);
                Intent intent = new Intent();
                // StockBean must be Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("stock", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
                // finish() does not stop this method, so both lists are still cleared after the
                // result is set.
                options1Items.clear();
                options1Itemsname.clear();

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel clears both lists and finishes without a result.
                options1Items.clear();
                options1Itemsname.clear();
                finish();
            }
        }).setTitleText("仓库选择")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // However the picker goes away, the activity finishes with it.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                finish();
            }
        });
        // Only one list is passed, so the picker has one column, and options2 and options3 in the
        // callbacks carry nothing used here.
        pvOptions.setPicker(options1Itemsname);
        pvOptions.show();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity, not the picker, closes it without a result.
        finish();
        return true;
    }

}
