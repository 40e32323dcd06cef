/*
 * Shows the header and a paged list of rows for one recheck detail line, and lets a pending line
 * be confirmed. initData fills the header and the optional info block, then starts the adapter
 * with a publicquery keyed by the task's voucher and the line's detail order. Confirming a
 * serial-number line fetches the bill's serials and marks those already confirmed in saveSns
 * before opening the serial page. Confirming any other line posts a temporary save and resets the
 * serial holder. Both paths end in backData, which returns the detail line under "result".
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.adapter.ReCheckDetailsPtypeAdapter;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailsPtypeModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.model.SNPickingOrReCheckParamsModel;
import com.nordenia.wlbonline.stockdelivery.tool.GetBillDetailSnsListner;
import com.nordenia.wlbonline.stockdelivery.tool.SNReCheckDataHolder;
import com.nordenia.wlbonline.stockdelivery.tool.StockDeliveryUtil;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 复核商品详情页
 */
@BaiduStatistics(value = "RecheckDetailsPtypeNewActivity->复核商品详情")
public class RecheckDetailsPtypeNewActivity extends BaseModelActivity {

    /**
     * Extra keys are shared by startForResult and getPageParam.
     */
    private static final String INTENT_QUERYSTATE = "querystate";
    private static final String INTENT_RECHECK_NDX = "rechecktaskndx";
    private static final String INTENT_RECHECK_DETAIL = "recheckdetail";
    private static final String INTENT_SAVE_SNS = "savesns";
    private static final String INTENT_RESULT = "result";
    /**
     * Request code for the serial confirmation page; an OK result returns the line.
     */
    private static final int REQUEST_SN = 126;

    private String queryState;
    private ReCheckTaskModel.DetailBean ndxBean;                 //复核任务
    private ReCheckDetailNewModel.DetailBean detailBean;         //复核明细行
    /**
     * Serials confirmed earlier are matched to freshly fetched ones by voucher type, code, detail
     * order and serial number.
     */
    private ArrayList<SNConfirmModel.DetailBean> saveSns;        //已确认的序列号

    private WLBTextViewParent txtPFullName;
    private LinearLayout ll_OtherInfo;
    private WLBTextViewParent txtReCheckQty;
    private RecyclerView recyclerView;
    private WLBButtonParent btnConfirm;
    private ReCheckDetailsPtypeAdapter mAdapter;

    public static void startForResult(ActivitySupportParent activity, String queryState, ReCheckTaskModel.DetailBean ndxBean,
                                      ReCheckDetailNewModel.DetailBean detailBean, ArrayList<SNConfirmModel.DetailBean> saveSns, int requestCode) {
        Intent intent = new Intent(activity, RecheckDetailsPtypeNewActivity.class);
        intent.putExtra(INTENT_QUERYSTATE, queryState);
        intent.putExtra(INTENT_RECHECK_NDX, ndxBean);
        intent.putExtra(INTENT_RECHECK_DETAIL, detailBean);
        intent.putExtra(INTENT_SAVE_SNS, saveSns);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle("复核商品详情");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_recheck_details_ptype_new);
    }

    @Override
    protected void getPageParam() {
        queryState = getIntent().getStringExtra(INTENT_QUERYSTATE);
        ndxBean = (ReCheckTaskModel.DetailBean) getIntent().getSerializableExtra(INTENT_RECHECK_NDX);
        detailBean = (ReCheckDetailNewModel.DetailBean) getIntent().getSerializableExtra(INTENT_RECHECK_DETAIL);
        // The serial list comes back as a Serializable and is cast unchecked to the list type.
        saveSns = (ArrayList<SNConfirmModel.DetailBean>) getIntent().getSerializableExtra(INTENT_SAVE_SNS);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtPFullName = findViewById(R.id.txtPFullName);
        ll_OtherInfo = findViewById(R.id.ll_OtherInfo);
        txtReCheckQty = findViewById(R.id.txtReCheckQty);
        // This id is resolved from the com.zalderex resource class, not from this module's R.
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        btnConfirm = findViewById(R.id.btnConfirm);
    }

    @Override
    protected void initData() {
        //待复核时可提交
        btnConfirm.setVisibility("待复核".equals(queryState) ? View.VISIBLE : View.GONE);
        txtPFullName.setText(detailBean.getPfullname());
        // Uses unitname1 and ASCII parentheses, e.g. "6" + "pcs" with assqty "1box" gives
        // "6pcs(1box)".
        String qty = String.format("%s%s", detailBean.getQty(), detailBean.getUnitname1());
        if (!StringUtils.isNullOrEmpty(detailBean.getAssqty())) {
            qty = String.format("%s(%s)", qty, detailBean.getAssqty());
        }
        txtReCheckQty.setText(qty);
        addOtherInfo();

        // Rows are queried by the task's voucher and the line's detail order only.
        LiteHttp liteHttp = LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取复核清单明细商品详情")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("dlyorder", detailBean.getDlyorder());
        mAdapter = new ReCheckDetailsPtypeAdapter(mContext, detailBean, liteHttp);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReCheckDetailsPtypeModel>() {
            @Override
            public void bindDataToView(boolean isLoadMore, int code, String msg, ReCheckDetailsPtypeModel convertData, JSONObject jsonObject) {
                // A load-more page is appended; a first load or a refresh replaces the list.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(convertData.getDetail());
                } else {
                    mAdapter.setDatas(convertData.getDetail());
                }
            }

            @Override
            public ReCheckDetailsPtypeModel convert(String json, ReCheckDetailsPtypeModel model) {
                return new Gson().fromJson(json, ReCheckDetailsPtypeModel.class);
            }
        });
        mAdapter.setReCheckDetailsPtypeAdapterListener(new ReCheckDetailsPtypeAdapter.ReCheckDetailsPtypeAdapterListener() {
            @Override
            public void btnSNClick(View view, int position, ReCheckDetailsPtypeModel.DetailBean bean) {
                goConfirmSN();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Starts the first load after the listeners are set, so the first page is bound.
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        btnConfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //序列号商品需要确认序列号，否则直接保存复核数据
                if (detailBean.getBmanserialnum().equals("true")) {
                    goConfirmSN();
                } else {
                    saveRecheckData();
                }
            }
        });
    }

    /*设置其它信息*/
    private void addOtherInfo() {
        // Label/value pairs in display order. A pair with a null or empty value is skipped, e.g.
        // an empty barcode shows no barcode line.
        String[][] infos = {{"编号：", detailBean.getPusercode()}, {"条码：", detailBean.getBarcode()},
                {"规格：", detailBean.getStandard()}, {"型号：", detailBean.getType()},
                {"仓库：", detailBean.getKfullname()}, {"单位关系：", detailBean.getUnitrelation()},
                {"批号：", detailBean.getBlockno()}, {"生产日期：", detailBean.getProdate()},
                {"距到期：", detailBean.getUntilexpiration()}};
        // Clears the block first so a repeated call does not duplicate lines.
        ll_OtherInfo.removeAllViews();
        for (String[] info : infos) {
            if (StringUtils.isNullOrEmpty(info[1])) {
                continue;
            }
            WLBTextViewParent textView = new WLBTextViewParent(mContext);
            textView.setLabelStr(info[0]);
            // The shown text includes its label, e.g. "批号：" with "A01" gives "批号：A01".
            textView.setText(String.format("%s%s", info[0], info[1]));
            ll_OtherInfo.addView(textView);
        }
        // The block is hidden when every value was empty.
        ll_OtherInfo.setVisibility(ll_OtherInfo.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /*进入确认序列号界面*/
    private void goConfirmSN() {
        final SNPickingOrReCheckParamsModel params = new SNPickingOrReCheckParamsModel();
        params.setVchtype(ndxBean.getVchtype());
        params.setVchcode(ndxBean.getVchcode());
        params.setDlyorder(detailBean.getDlyorder());
        StockDeliveryUtil.getBillDetailSns(this, ndxBean.getVchtype(), ndxBean.getVchcode(), detailBean.getDlyorder(), new GetBillDetailSnsListner() {
            @Override
            public void onSuccess(int code, String msg, String result, JSONObject json, ArrayList<SNConfirmModel.DetailBean> detailBeans) {
                //已确认过的序列号保持确认状态
                for (SNConfirmModel.DetailBean item : detailBeans) {
                    for (SNConfirmModel.DetailBean saved : saveSns) {
                        if (saved.getVchtype().equals(item.getVchtype()) && saved.getVchcode().equals(item.getVchcode())
                                && saved.getDlyorder().equals(item.getDlyorder()) && saved.getSn().equals(item.getSn())) {
                            item.setConfirmed(saved.isConfirmed());
                        }
                    }
                }
                SNPickingOrReCheckActivity.startForResult(RecheckDetailsPtypeNewActivity.this, "复核-序列号", "复核", params, -1, detailBeans, REQUEST_SN);
            }

            @Override
            public void onFaild() {
            }
        });
    }

    /*保存非序列号商品的复核数据*/
    private void saveRecheckData() {
        // Sends only the voucher and detail-order keys; no quantities or serials are posted for a
        // non-serial line.
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "保存复核单据明细临时操作数据")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("dlyorder", detailBean.getDlyorder())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {
                        // On success the shared serial holder is left with an empty list, then the
                        // line is returned.
                        SNReCheckDataHolder.getInstance().setSns(new ArrayList<SNConfirmModel.DetailBean>());
                        backData();
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String result) {
                        WLBToast.showToast(mContext, result);
                    }
                })
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the page open.
        super.onActivityResult(requestCode, resultCode, data);
        //序列号确认页已保存确认的序列号，确认的序列号在SNReCheckDataHolder中
        if (requestCode == REQUEST_SN && resultCode == Activity.RESULT_OK) {
            backData();
        }
    }

    /**
     * 把复核的明细行返回上个页面
     */
    private void backData() {
        // Reuses the launching intent, so its original extras go back along with "result".
        Intent intent = getIntent();
        intent.putExtra(INTENT_RESULT, detailBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
