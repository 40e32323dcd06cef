/*
 * Detail screen for one line of a picking task: it shows the line's fields, lets the user change
 * the position, confirm serial numbers and save the line. The bill keys, the task header and the
 * line come in as extras, and saving posts them to the server and returns RESULT_OK to the caller.
 * Serial numbers are fetched before the confirmation screen opens, and the confirmed ones are read
 * back from SNReCheckDataHolder. Several members are protected so that subclasses can change the
 * shown fields, the position handling and the save request.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.model.SNPickingOrReCheckParamsModel;
import com.nordenia.wlbonline.stockdelivery.tool.GetBillDetailSnsListner;
import com.nordenia.wlbonline.stockdelivery.tool.SNReCheckDataHolder;
import com.nordenia.wlbonline.stockdelivery.tool.StockDeliveryUtil;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 拣货明细商品详情页：选择货位、确认序列号后保存该明细行的拣货
 */
@BaiduStatistics(value = "PickingGoodsDetailPtypeActivity->拣货明细商品详情")
public class PickingGoodsDetailPtypeActivity extends BaseModelActivity {

    /**
     * Extra keys shared by startForResult and getPageParam; changing one side alone breaks reading
     * the page parameters.
     */
    private static final String INTENT_VCHTYPE = "vchtype";
    private static final String INTENT_VCHCODE = "vchcode";
    private static final String INTENT_PICKING_NDX = "pickingtaskndx";
    private static final String INTENT_PICKING_DETAIL = "pickingdetail";
    /**
     * Request codes matched in onActivityResult for the serial-number screen and the position
     * screen.
     */
    private static final int REQUEST_SN = 126;
    private static final int REQUEST_POSITION = 127;

    /**
     * Protected so that subclasses can read the bill keys and the line and build on them.
     */
    protected String vchtype;
    protected String vchcode;
    protected PickingGoodsTaskModel.DetailBean ndxModel;
    protected PickingGoodsDetailModel.DetailBean detailBean;
    private boolean manSerialNum;
    /**
     * Filled only when the serial-number screen returns, and cleared on each such return;
     * savePickingData sends these entries.
     */
    private ArrayList<SNConfirmModel.DetailBean> confirmedSns = new ArrayList<>();   //已确认的序列号

    private WLBRowBySelect gptypeView;
    protected WLBButtonParent btnConfirm;
    private WLBButtonParent btnSn;

    public static void startForResult(ActivitySupportParent activity, String vchtype, String vchcode, PickingGoodsTaskModel.DetailBean ndxModel,
                                      PickingGoodsDetailModel.DetailBean detailBean, int requestCode) {
        Intent intent = new Intent(activity, PickingGoodsDetailPtypeActivity.class);
        intent.putExtra(INTENT_VCHTYPE, vchtype);
        intent.putExtra(INTENT_VCHCODE, vchcode);
        intent.putExtra(INTENT_PICKING_NDX, ndxModel);
        intent.putExtra(INTENT_PICKING_DETAIL, detailBean);
        // Uses the caller's requestCode, so on a successful save the caller gets its original
        // intent back under that code.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.title_detail_ptype_pickinggoods);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_pickinggoods_detail_ptype);
    }

    @Override
    protected void getPageParam() {
        vchtype = getIntent().getStringExtra(INTENT_VCHTYPE);
        vchcode = getIntent().getStringExtra(INTENT_VCHCODE);
        ndxModel = (PickingGoodsTaskModel.DetailBean) getIntent().getSerializableExtra(INTENT_PICKING_NDX);
        detailBean = (PickingGoodsDetailModel.DetailBean) getIntent().getSerializableExtra(INTENT_PICKING_DETAIL);
        // Any value other than exactly "0" or "false" counts as serial-managed, so "1", "true" and
        // "" all turn it on.
        manSerialNum = !detailBean.getBmanserialnum().equals("0") && !detailBean.getBmanserialnum().equals("false");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        gptypeView = findViewById(R.id.gptypeView);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnSn = findViewById(R.id.btnSn);
    }

    @Override
    protected void initData() {
        setLabelValue(R.id.lbltext_pfullname, "商品：", detailBean.getPfullname());
        setLabelValue(R.id.lbltext_barcode, "条码：", detailBean.getBarcode());
        setLabelValue(R.id.lbltext_standardandtype, "规格型号：", String.format("%s %s", detailBean.getStandard(), detailBean.getType()).trim());
        setLabelValue(R.id.lbltext_unitrelation, "单位关系：", detailBean.getUnitrelation());
        initDetailData();
        // A line already marked "true" as confirmed cannot be saved again from here, because the
        // button is hidden.
        btnConfirm.setVisibility(detailBean.getHasconfirm().equals("true") ? View.GONE : View.VISIBLE);
    }

    /**
     * Protected so that subclasses can show a different set of line fields; setLabelValue hides
     * every row that has no value.
     */
    protected void initDetailData() {
        setLabelValue(R.id.ktypeView, "仓库：", detailBean.getKfullname());
        setLabelValue(R.id.lbltext_blockno, "批号：", detailBean.getBlockno());
        setLabelValue(R.id.lbltext_prodate, "效期：", detailBean.getProdate());
        setLabelValue(R.id.lbltext_productdate, "生产日期：", detailBean.getUserdefined04());
        setLabelValue(R.id.lbltext_shelflife, "保质期：", detailBean.getShelflife());
        setLabelValue(R.id.lbltext_weight, "重量：", detailBean.getWeight());
        // Each custom label comes from the task header name plus a full-width colon, for example a
        // header name "颜色" gives "颜色：".
        setLabelValue(R.id.lbltext_userdefined01, String.format("%s：", ndxModel.getCustom1name()), detailBean.getUserdefined01name());
        setLabelValue(R.id.lbltext_userdefined02, String.format("%s：", ndxModel.getCustom2name()), detailBean.getUserdefined02name());
        setLabelValue(R.id.lbltext_userdefined03, String.format("%s：", ndxModel.getCustom3name()), detailBean.getUserdefined03());
        //启用效期管理时生产日期已显示
        setLabelValue(R.id.lbltext_userdefined04, String.format("%s：", ndxModel.getCustom4name()),
                ndxModel.getUseshelflifemanage().equals("1") ? "" : detailBean.getUserdefined04());

        ((WLBTextViewParent) findViewById(R.id.txt_uncompletedqty_title)).setText("待拣：");
        // For example qty "10", unitname "箱" and assqty "2箱" give "10箱（2箱）"; an empty assqty
        // leaves "10箱".
        String qty = String.format("%s%s", detailBean.getQty(), detailBean.getUnitname());
        if (!StringUtils.isNullOrEmpty(detailBean.getAssqty())) {
            qty = String.format("%s（%s）", qty, detailBean.getAssqty());
        }
        ((WLBTextViewParent) findViewById(R.id.txt_uncompletedqty)).setText(qty);

        gptypeView.setTitle("货位");
        gptypeView.setNameAndValue(detailBean.getGpfullname(), detailBean.getGptypeid());
        //单据未启用货位时不选择货位
        gptypeView.setVisibility("0".equals(detailBean.getBposition()) || "false".equals(detailBean.getBposition()) ? View.GONE : View.VISIBLE);
        // The serial-number button is shown only for serial-managed lines, the same flag that
        // gates saving.
        btnSn.setVisibility(manSerialNum ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets one label row and hides it when the value is null or empty.
     */
    protected void setLabelValue(int id, String label, String value) {
        StockDeliveryLabelTextView labelTextView = findViewById(id);
        labelTextView.setLabel(label).setValue(value);
        labelTextView.setVisibility(StringUtils.isNullOrEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void personalMethod() {
        gptypeView.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // The chosen position comes back in onActivityResult under REQUEST_POSITION and
                // passes through onPositionChosen.
                PositionQtyActivity.startActivity(PickingGoodsDetailPtypeActivity.this, detailBean.getKtypeid(), detailBean.getPtypeid());
            }

            @Override
            public void onAfterSelectClick(View view, String name, String id, Object bean) {
            }

            @Override
            public void onAfterLongClick(View view) {
                // A long press clears the position, so the save then posts an empty position.
                detailBean.setGptypeid("");
                detailBean.setGpfullname("");
                gptypeView.setNameAndValue("", "");
            }
        });
        // Both buttons use onDoubleClickListener, and their handlers go in onNoDoubleClick instead
        // of onClick.
        btnSn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goConfirmSN();
            }
        });
        btnConfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //序列号商品需先确认序列号
                if (manSerialNum && confirmedSns.size() == 0) {
                    // For a serial-managed line with nothing confirmed, the tap only opens the
                    // serial-number screen; the user has to tap confirm again after it returns.
                    goConfirmSN();
                } else {
                    savePickingData();
                }
            }
        });
    }

    /*进入确认序列号界面*/
    private void goConfirmSN() {
        // final so that the success callback below can pass it on; it identifies the line by bill
        // type, bill code and dlyorder.
        final SNPickingOrReCheckParamsModel params = new SNPickingOrReCheckParamsModel();
        params.setVchtype(vchtype);
        params.setVchcode(vchcode);
        params.setDlyorder(detailBean.getDlyorder());
        // The line's serial numbers are fetched first, so the confirmation screen opens only after
        // they arrive.
        StockDeliveryUtil.getBillDetailSns(this, vchtype, vchcode, detailBean.getDlyorder(), new GetBillDetailSnsListner() {
            @Override
            public void onSuccess(int code, String msg, String result, JSONObject json, ArrayList<SNConfirmModel.DetailBean> detailBeans) {
                // The fetched list goes to the confirmation screen along with -1, and the result
                // returns under REQUEST_SN.
                SNPickingOrReCheckActivity.startForResult(PickingGoodsDetailPtypeActivity.this, "拣货-序列号", "拣货", params, -1, detailBeans, REQUEST_SN);
            }

            // On failure nothing opens and no message is shown here.
            @Override
            public void onFaild() {
            }
        });
    }

    /*保存该明细行的拣货数据*/
    private void savePickingData() {
        // Only the serial-number text of each confirmed entry is sent, for example ["A1","A2"] as
        // one string; with none confirmed it sends "[]".
        JSONArray snArray = new JSONArray();
        for (SNConfirmModel.DetailBean sn : confirmedSns) {
            snArray.put(sn.getSn());
        }
        // Adds the line's warehouse, its current position and the serial numbers to the shared
        // base request, then posts it.
        savePickingHttp()
                .jsonParam("ktypeid", detailBean.getKtypeid())
                .jsonParam("position", detailBean.getGptypeid())
                .jsonParam("sns", snArray.toString())
                .post();
    }

    /*保存拣货数据的请求，调用方补上明细参数后 post*/
    protected LiteHttp savePickingHttp() {
        // Builds the shared save request with the bill keys and dlyorder but does not post it.
        // Callers add their line parameters and then call post, which lets subclasses send
        // different fields.
        return LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "保存拣货单据明细临时操作数据")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", vchtype)
                .jsonParam("vchcode", vchcode)
                .jsonParam("dlyorder", detailBean.getDlyorder())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) throws JSONException {
                        // A non-zero code shows the server message and keeps the screen open, so
                        // the user can try again.
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        // Returns the original intent as the result, so the caller reads back the
                        // same extras it sent.
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network or parsing failure shows only the exception message and leaves
                        // the screen open.
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or a missing result intent leaves the position and the confirmed
        // serial numbers unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_POSITION) {
            // Passes the result through the protected hook so that subclasses can handle a chosen
            // position their own way.
            onPositionChosen(data.getStringExtra("position"), data.getStringExtra("fullname"));
        } else if (requestCode == REQUEST_SN) {
            // The confirmed list comes from SNReCheckDataHolder, not from the result intent.
            // Clearing it first means each return replaces the earlier selection instead of adding
            // to it.
            confirmedSns.clear();
            for (SNConfirmModel.DetailBean sn : SNReCheckDataHolder.getInstance().getSns()) {
                if (sn.isConfirmed()) {
                    confirmedSns.add(sn);
                }
            }
        }
    }

    /**
     * Stores the position id and name on the line and shows them; savePickingData later posts this
     * id as position.
     */
    protected void onPositionChosen(String position, String fullname) {
        detailBean.setGptypeid(position);
        detailBean.setGpfullname(fullname);
        gptypeView.setNameAndValue(fullname, position);
    }
}
