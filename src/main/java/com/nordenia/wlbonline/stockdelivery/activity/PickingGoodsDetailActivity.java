/*
 * Shows one picking bill: startForResult first fetches the bill header from the server, then this
 * screen displays it with a paged, filterable list of picked-goods lines. The list comes from one
 * shared LiteHttp request. The sort and state pop-ups, the search box and barcode scans (PDA,
 * Bluetooth gun or a barcode-returning screen) rewrite its "order", "state" and "searchstr"
 * parameters and then refresh the adapter. The flags billconfirmed and haspicked come from the
 * server on open, after deleting a line and after re-checks; they decide whether the finish button
 * is enabled, whether leaving asks first, and the finish dialog text. Submitting sends vchtype,
 * vchcode and timestamp, may open label printing, and returns RESULT_OK with a "saysuccess" extra.
 * The scan and pop-up callbacks write into mLiteHttp and mAdapter, which only exist after getData
 * has run.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.adapter.PickingGoodsDetailAdapter;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：单据明细
 */

@BaiduStatistics("PickingGoodsDetailActivity->拣货清单")
public class PickingGoodsDetailActivity extends BaseModelActivity {
    /**
     * Extra key under which startForResult passes the header bean that getPageParam reads back.
     */
    private static final String INTENT_PICKINGGOODS_MODEL = "pickinggoodsmodel";

    private WLBTextViewParent txt_billnumber;
    private WLBTextViewParent txt_bfullname;
    private WLBTextViewParent txt_kfullname;
    private WLBTextViewParent txt_variety;
    private LinearLayout ll_deliveryroute;
    private WLBTextViewParent txt_deliveryroute;
    private LinearLayout ll_summary;
    private WLBTextViewParent txt_summary;
    private WLBSearchView searchview;
    private WLBQueryOrder queryorder;
    private WLBQueryOrder querystate;
    private RecyclerView recycleView;
    private WLBButtonParent btn_finished_pickinggoods;

    /**
     * Set in getPageParam; its vchtype and vchcode go with every request here, and
     * submitPickingGoodsData may overwrite some of its fields before label printing.
     */
    private PickingGoodsTaskModel.DetailBean ndxBean;//检查单据主表模型数据
    /**
     * Detail-list request built in getData and also handed to the adapter; the search, scan and
     * pop-up handlers change its parameters in place and then call mAdapter.refresh().
     */
    private LiteHttp mLiteHttp;
    /**
     * 排序
     */
    private ArrayList<String> listOrder = new ArrayList<>(Arrays.asList("货位升序", "货位降序"));

    /**
     * 拣货状态
     */
    private ArrayList<String> listState = new ArrayList<>(Arrays.asList("待完成", "已拣货"));

    /**
     * Created in getData as a PickingGoodsDetailAdapter; the casts elsewhere rely on that concrete
     * type.
     */
    private LeptonLoadMoreAdapter mAdapter;
    /**
     * 半透明背景
     */
    private LinearLayout linear_shadow;
    /**
     * Set true by each scan path and read by the next non-load-more bind to decide whether to
     * speak a not-found message; every bind resets it.
     */
    private boolean isScanSearch = false;
    /**
     * Set by refreshPickinggoodsBtnState; if still true when the next page binds and the finish
     * button is enabled, the finish dialog is opened automatically. Every bind clears it.
     */
    private boolean bAutoConfirm = false;
    /**
     * Last chosen state label, so the search is cleared only when the state really changes.
     */
    private String preQueryState = "";


    /**
     * PDA扫码
     */
    private PDAManager mPDAManager;
    /**
     * Used only to blank the saved Bluetooth device name when the gun disconnects.
     */
    private SharePreferenceUtil mSharePreferenceUtil;

    //region 蓝牙扫码
    private BluetoothSPP bt;
    /**
     * 是否响应扫码结果
     */
    private boolean canUseBluetoothScan = true;
    /**
     * Both flags come from comparing server strings with "true"; when both are false, back and
     * home leave without a prompt.
     */
    private boolean haspicked = false;
    private boolean billconfirmed = false;


    /**
     * 启动活动
     *
     * @param c           activity
     * @param model       model
     * @param requestCode requestCode
     */
    //region 启动活动
    public static void startForResult(final Activity c, PickingGoodsTaskModel.DetailBean model, final int requestCode) {
        // The header query runs before the activity starts. Only a code 0 reply starts it; a
        // nonzero code or a network failure shows a toast and nothing opens.
        LiteHttp.with((ActivitySupportParent) c)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "拣货清单表头信息")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", model.getVchtype())
                .jsonParam("vchcode", model.getVchcode())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(c, msg);
                            return;
                        }
                        // The whole response JSON becomes a fresh bean that shadows the argument,
                        // so only the argument's vchtype and vchcode are used.
                        PickingGoodsTaskModel.DetailBean model = ComFunc.parseJsonWithGson(json, PickingGoodsTaskModel.DetailBean.class);


                        Intent i = new Intent(c, PickingGoodsDetailActivity.class);
                        i.putExtra(INTENT_PICKINGGOODS_MODEL, model);
                        c.startActivityForResult(i, requestCode);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(c, e.getMessage());
                    }
                })
                .post();
    }

    //endregion


    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Scanner hooks are installed here; their callbacks act on mLiteHttp and mAdapter, which
        // getData creates later.
        super.onCreate(savedInstanceState);
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.title_detail_pickinggoods);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_pickinggoods_detail);
    }

    @Override
    protected void getPageParam() {
        // Any flag value other than the exact string "true", including "false", gives false.
        ndxBean = (PickingGoodsTaskModel.DetailBean) getIntent().getSerializableExtra(INTENT_PICKINGGOODS_MODEL);
        billconfirmed = ndxBean.getBillconfirmed().equals("true");
        haspicked = ndxBean.getHaspicked().equals("true");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txt_billnumber = findViewById(R.id.txt_billnumber);
        txt_bfullname = findViewById(R.id.txt_bfullname);
        txt_kfullname = findViewById(R.id.txt_kfullname);
        txt_variety = findViewById(R.id.txt_variety);
        ll_deliveryroute = findViewById(R.id.ll_deliveryroute);
        txt_deliveryroute = findViewById(R.id.txt_deliveryroute);
        ll_summary = findViewById(R.id.ll_summary);
        txt_summary = findViewById(R.id.txt_summary);
        searchview = findViewById(R.id.searchview);
        // For vchtype "151" only the search hint changes here; the same value also changes button
        // rules and submit handling below.
        if (ndxBean.getVchtype().equals("151"))
            searchview.setHintText("商品条码|名称");
        queryorder = findViewById(R.id.queryorder);
        querystate = findViewById(R.id.querystate);
        linear_shadow = findViewById(R.id.linear_shadow);
        // The chosen label text itself is sent as "order"; for example, position 1 sends "货位降序".
        queryorder.initParam(linear_shadow, listOrder, listOrder.get(0), new WLBQueryOrder.QueryOrderListener() {
            @Override
            public void OnPopItemClick(int position) {
                mLiteHttp.jsonParam("order", listOrder.get(position));
                mAdapter.refresh();
            }
        });
        querystate.resetImage(true, R.drawable.icon_arrow_down);
        preQueryState = listState.get(0);
        querystate.initParam(linear_shadow, listState, listState.get(0), new WLBQueryOrder.QueryOrderListener() {
            @Override
            public void OnPopItemClick(int position) {
                // The adapter is told the new state as well as the request, so both stay in step.
                String queryState = listState.get(position);

                ((PickingGoodsDetailAdapter) mAdapter).setQueryState(queryState);
                mLiteHttp.jsonParam("state", queryState);
                // Switching, for example, from 待完成 to 已拣货 empties the search box and "searchstr";
                // picking the same state again keeps the current search.
                if (!preQueryState.equals(queryState)) {
                    searchview.clearSearchText();
                    mLiteHttp.jsonParam("searchstr", "");
                }
                preQueryState = queryState;
                mAdapter.refresh();
            }
        });

        recycleView = findViewById(R.id.recycleView);
        btn_finished_pickinggoods = findViewById(R.id.btn_finished_pickinggoods);
    }

    @Override
    protected void initData() {
        txt_billnumber.setText(ndxBean.getNumber());
        txt_bfullname.setText(ndxBean.getBfullname());
        // Empty header fields are hidden with their word rather than shown blank.
        ((View) txt_bfullname.getParent()).setVisibility(StringUtils.isNullOrEmpty(ndxBean.getBfullname()) ? View.GONE : View.VISIBLE);
        txt_kfullname.setText(ndxBean.getKfullname());
        txt_variety.setText(ndxBean.getVariety());
        ll_deliveryroute.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getDeliveryroute()) ? View.GONE : View.VISIBLE);
        txt_deliveryroute.setText(ndxBean.getDeliveryroute());
        ll_summary.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getSummary()) ? View.GONE : View.VISIBLE);
        txt_summary.setText(ndxBean.getSummary());
        // This also sets bAutoConfirm before getData, so the very first list load may open the
        // finish dialog by itself.
        refreshPickinggoodsBtnState(ndxBean.getBillconfirmed().equals("true"), ndxBean.getHaspicked().equals("true"));
        getData();
    }

    @Override
    protected void personalMethod() {
        searchview.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String keyWord) {
                // A typed search is not marked as a scan, so an empty result here is not spoken.
                mLiteHttp.jsonParam("searchstr", keyWord);
                mAdapter.refresh();

            }
        });
        btn_finished_pickinggoods.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The message inserts "不" when billconfirmed is false. The first callback submits
                // with showLabel false and the second with true.
                NormalDialog.initTwoBtnDiaog(mContext
                        , "完成拣货"
                        , "拣货商品品类|数量与源单" + (billconfirmed ? "" : "不") + "一致"
                        , new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                submitPickingGoodsData(false);
                            }
                        }
                        , new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                submitPickingGoodsData(true);
                            }
                        }, "完成拣货", "完成拣货并打印").show();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns or returns without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null)
            return;
        // TO_GET_BARCODE_OR_PTYPE returns a "barcode" extra that is handled like a hardware scan.
        // TO_PICKINGGOODS_PTYPE_DETAIL re-checks the bill's picking state.
        if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
            String strBarcode = data.getStringExtra("barcode");
            if (strBarcode == null) return;
            // A barcode picked on another screen is handled exactly like a hardware scan,
            // including the spoken not-found message.
            isScanSearch = true;
            searchview.setSearchText(strBarcode);
            mLiteHttp.jsonParam("searchstr", strBarcode);

            mAdapter.refresh();
        } else if (requestCode == ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL) {
            // 判断单据是否拣货完成
            checkBillHasConfirmed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag gates both the PDA and the Bluetooth scan handlers, so scans are acted on only
        // while this screen is resumed.
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();
        StatService.onPageStart(this, "PickingGoodsDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();
        StatService.onPageEnd(this, "PickingGoodsDetailActivity");
    }

    @Override
    protected void onDestroy() {
        canUseBluetoothScan = false;
        if (stateChangeReceiver != null) {
            unregisterReceiver(stateChangeReceiver);
        }
        if (mPDAManager != null)
            mPDAManager.destroyPDA();
        // bt is the application-wide SampleApplicationLike.sBluetoothSPP, so its listeners are
        // cleared to stop it calling into this finished activity.
        if (bt != null) {
            bt.setOnDataReceivedListener(null);
            bt.setBluetoothConnectionListener(null);
        }
        super.onDestroy();
        SwipeViewSubject.get().clear(this);
        if (mContext != null) {
            Speaker.get(mContext).shutUp();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and back both go through showBackNotice and return false, so every exit goes
        // through the same flag check.
        if (item.getItemId() == android.R.id.home) {
            showBackNotice();
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        showBackNotice();
        return false;
    }

    private void showBackNotice() {
        // Leaves at once only when neither flag is set; otherwise the user must confirm.
        if (!haspicked && !billconfirmed) {
            this.finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        } else {
            backNotice("数据未提交，确定离开？");
        }
    }

    private void backNotice(String msg) {
        // Confirm finishes without calling setResult, so the caller gets RESULT_CANCELED unless a
        // result was set earlier. Cancel only dismisses the dialog.
        final NormalDialog dialog = NormalDialog.initTwoBtnDiaog(mContext,
                "提示", msg, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }

                }, (dialog1, view) -> {
                    dialog1.dismiss();
                }
        );
        dialog.show();
    }


    //region 拣货明细
    private void getData() {

        // The first load asks for state 待完成, order 货位升序 and an empty search, matching the pop-ups'
        // initial selections.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "拣货清单明细")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("state", listState.get(0))
                .jsonParam("order", listOrder.get(0))
                .jsonParam("searchstr", "")
        ;


        // The adapter gets the state pop-up's current name plus the bill keys and the shared
        // request it loads pages with.
        mAdapter = new PickingGoodsDetailAdapter(mContext, ndxBean.getVchtype(), ndxBean.getVchcode(),
                querystate.getCurrPosName(), ndxBean, mLiteHttp);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.start();
        //自定义怎么取数据
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PickingGoodsDetailModel>() {
            @Override
            public PickingGoodsDetailModel convert(String responseBody, PickingGoodsDetailModel pickingGoodsDetailModel) {
                // Each page's whole response body is parsed as one PickingGoodsDetailModel.
                return new Gson().fromJson(responseBody, PickingGoodsDetailModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String sourceUrlData, PickingGoodsDetailModel analyticDataObject, JSONObject jsonObject) {
                // The label is read from the pop-up's current position, so the spoken text names
                // the list being shown.
                String currQueryState = listState.get(querystate.getCurrPosition());
                if (!isLoadMore && isScanSearch) {
                    // Speaks only on a fresh load started by a scan, with non-empty search text
                    // and zero rows. For example, a scan with 已拣货 selected and no match says
                    // "该商品不在已拣货清单中".
                    if (!searchview.getSearchText().equals("") && analyticDataObject.getDetail().size() == 0) {
                        Speaker.get(mContext).shutUp();
                        Speaker.get(mContext).say(String.format("该商品不在%s清单中", currQueryState));
                    }
                }
                isScanSearch = false;
                if (isLoadMore) {
                    //加载下一页数据
                    mAdapter.loadMoreDatasSuccess(analyticDataObject.getDetail());
                } else {
                    //重新加载数据
                    mAdapter.setDatas(analyticDataObject.getDetail());
                }

                // An auto-opened finish dialog still needs the user to pick one of its buttons
                // before anything is submitted.
                if (btn_finished_pickinggoods.isEnabled() && bAutoConfirm) {
                    btn_finished_pickinggoods.performClick();
                }
                bAutoConfirm = false;
            }
        });

        ((PickingGoodsDetailAdapter) mAdapter).setmOnItemDelClickListener(new PickingGoodsDetailAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position, Object item) {
                // Items from the adapter are cast to the model's DetailBean; only its dlyorder is
                // sent for the delete.
                PickingGoodsDetailModel.DetailBean data = (PickingGoodsDetailModel.DetailBean) item;
                deletePickingGoodsDetail(data);
            }

        });


    }
    //endregion

    //region 删除拣货明细
    private void deletePickingGoodsDetail(PickingGoodsDetailModel.DetailBean data) {
        // Deletes one line by its dlyorder. On code 0 the reply's "json" object carries fresh
        // flags, which update the button and reload the list.
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "删除拣货明细行数据")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("dlyorder", data.getDlyorder())

                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }

                        // These assignments update the fields as well, so the back check and the
                        // finish dialog text use the new values.
                        billconfirmed = data.getJSONObject("json").getString("billconfirmed").equals("true");
                        haspicked = data.getJSONObject("json").getString("haspicked").equals("true");
                        refreshPickinggoodsBtnState(billconfirmed, haspicked);



                        mAdapter.refresh();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }
    //endregion

    //region 判断单据是否确认
    private void checkBillHasConfirmed() {
        // Runs after returning from the line-detail screen and re-reads both flags for the whole
        // bill.
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "判断单据明细是否拣货完毕")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }

                        // The fields are updated here so that the back check and the finish dialog
                        // text use the fresh values.
                        billconfirmed = data.getJSONObject("json").getString("billconfirmed").equals("true");
                        haspicked = data.getJSONObject("json").getString("haspicked").equals("true");
                        refreshPickinggoodsBtnState(
                                billconfirmed,
                                haspicked);
                        mAdapter.refresh();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed check leaves the flags as they were but disables and greys the
                        // finish button.
                        btn_finished_pickinggoods.setEnabled(false);
                        btn_finished_pickinggoods.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
                    }
                })
                .post();
    }
    //endregion

    //region 刷新拣货按钮状态
    private void refreshPickinggoodsBtnState(boolean billconfirmed, boolean haspicked) {
        // For vchtype "151" the button follows haspicked and auto-confirm follows billconfirmed;
        // for any other type both follow billconfirmed. Example: "151" with haspicked true and
        // billconfirmed false leaves the button enabled with no auto-open.
        if (ndxBean.getVchtype().equals("151")) {
            if (haspicked) {
                btn_finished_pickinggoods.setEnabled(true);
                btn_finished_pickinggoods.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_blue_radius_8));
            } else {
                btn_finished_pickinggoods.setEnabled(false);
                btn_finished_pickinggoods.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
            }
            this.bAutoConfirm = billconfirmed;
        } else {
            if (billconfirmed) {
                btn_finished_pickinggoods.setEnabled(true);
                btn_finished_pickinggoods.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_blue_radius_8));
                bAutoConfirm = true;
            } else {
                btn_finished_pickinggoods.setEnabled(false);
                btn_finished_pickinggoods.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
                bAutoConfirm = false;

            }
        }
    }
    //endregion

    //region 提交拣货数据
    private void submitPickingGoodsData(final boolean showLabel) {
        // A JSONException here is only logged, and the request is still sent with whatever fields
        // were added.
        JSONObject param = new JSONObject();
        try {
            param.put("vchtype", ndxBean.getVchtype());
            param.put("vchcode", ndxBean.getVchcode());
            // The header's timestamp is sent with the bill keys.
            param.put("timestamp", ndxBean.getTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteHttp.with(this).erpServer()
                .method("submitpickinggoods")
                .requestParams("json", param.toString())
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // Code -2 closes the screen with RESULT_OK and "saysuccess" false after a
                        // toast saying the bill was already picked. Any other negative code shows
                        // the server message for 6000 ms and keeps the screen open.
                        if (code == -2) {

                            WLBToast.showToast(mContext, String.format("单据%s已拣货，拣货失败。", ndxBean.getNumber()));
                            getIntent().putExtra("saysuccess", false);
                            setResult(Activity.RESULT_OK, getIntent());
                            finish();
                            return;
                        }
                        WLBToast.showToast(mContext, msg, 6000);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) throws JSONException {
                        // The server message is shown even when the code is nonzero; only code 0
                        // goes on to print and close.
                        WLBToast.showToast(mContext, msg, 6000);
                        if (code != 0) {
                            return;
                        }
                        if (showLabel) {
                            // For "151" the reply carries new vchtype, vchcode, number, variety
                            // and sumqty; these replace the header fields (sumqty into qty) before
                            // the label screen opens.
                            if (ndxBean.getVchtype().equals("151")) {
                                JSONObject json1 = new JSONObject(json);
                                ndxBean.setVchtype(json1.getString("vchtype"));
                                ndxBean.setVchcode(json1.getString("vchcode"));
                                ndxBean.setNumber(json1.getString("number"));
                                ndxBean.setVariety(json1.getString("variety"));
                                ndxBean.setQty(json1.getString("sumqty"));
                            }

                            PickingGoodsLabelPrintActivity.startActivity(PickingGoodsDetailActivity.this, ndxBean);
                        }
                        // 给清单列表页返回成功刷新状态
                        getIntent().putExtra("saysuccess", !showLabel);
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(mContext, e.getMessage());
            }
        })
                .post();
    }
    //endregion

    //endregion

    //region PDA扫描
    private void initPDA() {
        // The PDA handler follows the same path as the Bluetooth handler: ignore while paused,
        // toast on an empty barcode, otherwise mark as a scan and reload with the barcode as
        // "searchstr".
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {

            @Override
            public void onResult(String barcode) {
                if (!canUseBluetoothScan) return;
                if (StringUtils.isNullOrEmpty(barcode)) {
                    WLBToast.showToast(PickingGoodsDetailActivity.this, "未识别条码");
                    return;
                }
                isScanSearch = true;
                searchview.setSearchText(barcode);
                mLiteHttp.jsonParam("searchstr", barcode);
                mAdapter.refresh();
            }
        });

        // Started here as well as in onResume; onPause stops it and onDestroy releases it.
        mPDAManager.startPDA();
    }
    //endregion

    //region 初始化蓝牙
    private void initBluetoothScanner() {
        // The receiver is registered before the gun listeners and is unregistered in onDestroy.
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    //region 初始化蓝牙扫码


    private void initBluetoothScannerGun() {
        // When no application-level instance exists, no Bluetooth listeners are attached and only
        // PDA and screen-returned barcodes reach the list.
        bt = SampleApplicationLike.sBluetoothSPP;

        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, final String barcode) {
                    if (!canUseBluetoothScan) return;
                    if (StringUtils.isNullOrEmpty(barcode)) {
                        WLBToast.showToast(PickingGoodsDetailActivity.this, "未识别条码");
                        return;
                    }
                    isScanSearch = true;
                    searchview.setSearchText(barcode);
                    mLiteHttp.jsonParam("searchstr", barcode);
                    mAdapter.refresh();

                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {

                @Override
                public void onDeviceConnected(String name, String address) {
                }

                @Override
                public void onDeviceDisconnected() {
                    // A disconnect clears the shared instance and the saved device name for the
                    // whole app, not just this screen.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");

                }

                @Override
                public void onDeviceConnectionFailed() {
                }
            });
        }
    }
    //endregion

    private void registerBoradcastReceiver() {
        // One receiver is registered for both adapter-state and connection-state actions.
        IntentFilter stateChangeFilter = new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectFilter = new IntentFilter(
                BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectFilter);
    }

    //蓝牙状态变化
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {

        // Both actions only show the same toast; no scan or list state changes.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };
    //endregion

}
