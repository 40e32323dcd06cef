/*
 * Shows one recheck detail line as read-only labels and returns that line to the caller once it is
 * confirmed. getPageParam reads the voucher keys, task header and detail line from the intent, and
 * initData fills the labels, hiding any whose value is empty. Confirming a line without serial
 * numbers returns at once. For a serial-number line, the bill's serials are fetched, the serial
 * confirmation page opens under REQUEST_SN, and only an OK result from it returns the line. Both
 * paths end in backData, which puts the line under "result" and finishes.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.model.SNPickingOrReCheckParamsModel;
import com.nordenia.wlbonline.stockdelivery.tool.GetBillDetailSnsListner;
import com.nordenia.wlbonline.stockdelivery.tool.StockDeliveryUtil;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * desc   : 复核明细商品详情页
 */
@BaiduStatistics(value = "RecheckDetailPtypeActivity->复核商品详情")
public class RecheckDetailPtypeActivity extends BaseModelActivity {

    /**
     * Extra keys are shared by startForResult and getPageParam, so both sides must keep the same
     * strings.
     */
    private static final String INTENT_VCHTYPE = "vchtype";
    private static final String INTENT_VCHCODE = "vchcode";
    private static final String INTENT_RECHECK_NDX = "rechecktaskndx";
    private static final String INTENT_RECHECK_DETAIL = "recheckdetail";
    /**
     * The caller reads the returned detail line under this key.
     */
    private static final String INTENT_RESULT = "result";
    /**
     * Request code for the serial confirmation page; only an OK result with this code returns the
     * line.
     */
    private static final int REQUEST_SN = 126;

    private String vchtype;
    private String vchcode;
    private ReCheckTaskModel.DetailBean ndxModel;
    private ReCheckDetailModel.DetailBean detailBean;
    /**
     * Decides whether the serial button is shown and whether confirm goes through serial
     * confirmation.
     */
    private boolean manSerialNum;

    private WLBButtonParent btnConfirm;
    private WLBButtonParent btnSn;

    public static void startForResult(ActivitySupportParent activity, String vchtype, String vchcode, ReCheckTaskModel.DetailBean ndxModel,
                                      ReCheckDetailModel.DetailBean detailBean, int requestCode) {
        Intent intent = new Intent(activity, RecheckDetailPtypeActivity.class);
        intent.putExtra(INTENT_VCHTYPE, vchtype);
        intent.putExtra(INTENT_VCHCODE, vchcode);
        intent.putExtra(INTENT_RECHECK_NDX, ndxModel);
        intent.putExtra(INTENT_RECHECK_DETAIL, detailBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle("复核商品详情");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_recheck_detail_ptype);
    }

    @Override
    protected void getPageParam() {
        vchtype = getIntent().getStringExtra(INTENT_VCHTYPE);
        vchcode = getIntent().getStringExtra(INTENT_VCHCODE);
        ndxModel = (ReCheckTaskModel.DetailBean) getIntent().getSerializableExtra(INTENT_RECHECK_NDX);
        detailBean = (ReCheckDetailModel.DetailBean) getIntent().getSerializableExtra(INTENT_RECHECK_DETAIL);
        // Only the exact string "true" marks a serial-number line; any other value, such as "1",
        // is treated as not serial-managed.
        manSerialNum = detailBean.getBmanserialnum().equals("true");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btnConfirm = findViewById(R.id.btn_confirm);
        btnSn = findViewById(R.id.btnSn);
    }

    @Override
    protected void initData() {
        setLabelValue(R.id.lbltext_pfullname, "商品：", detailBean.getPfullname());
        setLabelValue(R.id.lbltext_barcode, "条码：", detailBean.getBarcode());
        // Standard and type are joined with a space and trimmed, e.g. "500ml" and "" give "500ml".
        // Both empty give "", which hides the label.
        setLabelValue(R.id.lbltext_standardandtype, "规格型号：", String.format("%s %s", detailBean.getStandard(), detailBean.getType()).trim());
        setLabelValue(R.id.lbltext_unitrelation, "单位关系：", detailBean.getUnitrelation());
        setLabelValue(R.id.lbltext_ktypeview, "仓库：", detailBean.getKfullname());
        setLabelValue(R.id.lbltext_gptypeView, "仓位：", detailBean.getGpfullname());
        setLabelValue(R.id.lbltext_blockno, "批号：", detailBean.getBlockno());
        setLabelValue(R.id.lbltext_prodate, "效期：", detailBean.getProdate());
        setLabelValue(R.id.lbltext_productdate, "生产日期：", detailBean.getUserdefined04());
        setLabelValue(R.id.lbltext_shelflife, "保质期：", detailBean.getShelflife());
        // The custom-field labels come from the task header's names, e.g. a name "Color" gives the
        // label "Color：".
        setLabelValue(R.id.lbltext_userdefined01, String.format("%s：", ndxModel.getCustom1name()), detailBean.getUserdefined01());
        setLabelValue(R.id.lbltext_userdefined02, String.format("%s：", ndxModel.getCustom2name()), detailBean.getUserdefined02());
        setLabelValue(R.id.lbltext_userdefined03, String.format("%s：", ndxModel.getCustom3name()), detailBean.getUserdefined03());
        //启用效期管理时生产日期已显示
        setLabelValue(R.id.lbltext_userdefined04, String.format("%s：", ndxModel.getCustom4name()),
                ndxModel.getUseshelflifemanage().equals("1") ? "" : detailBean.getUserdefined04());

        ((WLBTextViewParent) findViewById(R.id.txt_uncompletedqty_title)).setText("待复核：");
        // An auxiliary quantity is appended in full-width parentheses, e.g. "10" + "box" with
        // assqty "1x10" gives "10box（1x10）".
        String qty = String.format("%s%s", detailBean.getQty(), detailBean.getUnitname());
        if (!StringUtils.isNullOrEmpty(detailBean.getAssqty())) {
            qty = String.format("%s（%s）", qty, detailBean.getAssqty());
        }
        ((WLBTextViewParent) findViewById(R.id.txt_uncompletedqty)).setText(qty);

        // The serial button exists only for serial-number lines.
        btnSn.setVisibility(manSerialNum ? View.VISIBLE : View.GONE);
        //已复核时不再提交
        btnConfirm.setVisibility(detailBean.getHasconfirm().equals("true") ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides a label whose value is null or empty, so missing fields take no space.
     */
    private void setLabelValue(int id, String label, String value) {
        StockDeliveryLabelTextView labelTextView = findViewById(id);
        labelTextView.setLabel(label).setValue(value);
        labelTextView.setVisibility(StringUtils.isNullOrEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void personalMethod() {
        btnSn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goConfirmSN();
            }
        });
        btnConfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //序列号商品需确认序列号后返回
                if (manSerialNum) {
                    goConfirmSN();
                } else {
                    backData();
                }
            }
        });
    }

    /*进入确认序列号界面*/
    private void goConfirmSN() {
        // Voucher type, code and detail order identify the line on the serial page.
        final SNPickingOrReCheckParamsModel params = new SNPickingOrReCheckParamsModel();
        params.setVchtype(vchtype);
        params.setVchcode(vchcode);
        params.setDlyorder(detailBean.getDlyorder());
        // The serial page opens only after the bill's serials load. onFaild does nothing, so on
        // failure the user stays on this page.
        StockDeliveryUtil.getBillDetailSns(this, vchtype, vchcode, detailBean.getDlyorder(), new GetBillDetailSnsListner() {
            @Override
            public void onSuccess(int code, String msg, String result, JSONObject json, ArrayList<SNConfirmModel.DetailBean> detailBeans) {
                // Passes -1 as the position argument along with the fetched serials, titled and
                // moded for recheck.
                SNPickingOrReCheckActivity.startForResult(RecheckDetailPtypeActivity.this, "复核-序列号", "复核", params, -1, detailBeans, REQUEST_SN);
            }

            @Override
            public void onFaild() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the page open.
        if (requestCode == REQUEST_SN && resultCode == Activity.RESULT_OK) {
            backData();
        }
    }

    /**
     * 把复核的明细行返回上个页面
     */
    private void backData() {
        // Reuses the launching intent as the result, so the original extras travel back along with
        // "result".
        Intent intent = getIntent();
        intent.putExtra(INTENT_RESULT, detailBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
