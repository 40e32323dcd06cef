/*
 * An Android screen for entering a new batch number, an optional production date and a quantity
 * for one product in a warehouse chosen by the caller, optionally with serial numbers, and for
 * returning the entry to the caller. startActivity packs the parameters into the Intent and
 * getPageParam reads them back. initData then builds the batch model and decides whether
 * serial-number selection is offered. Serial numbers picked on the scan screen come back through
 * onActivityResult and are kept in billSNList, keyed by the model's snrelationdlyorder. The save
 * handler validates the input and returns the model and billSNList with RESULT_OK.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.StockDialogActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.StockDetail;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithSelect;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import java.util.ArrayList;
import java.util.Iterator;

@BaiduStatistics(value = "添加批号")
public class BlockNoAddActivity extends BaseModelActivity {
    /**
     * Extra keys shared by startActivity and getPageParam, so a key renamed on one side must be
     * renamed on the other.
     */
    private static final String INTENT_CONFIGMODEL="configModel";
    private static final String INTENT_PTYPEID = "ptypeid";
    private static final String INTENT_KTYPEID = "ktypeid";
    private static final String INTENT_KTYPENAME = "ktypename";
    private static final String INTENT_BILLTYPE = "billtype";
    private static final String INTENT_ISMANAGERSN = "ismanagersn";
    private static final String INTENT_STORAGEUNIT = "storageunit";
    private String ptypeid;
    private String ismanagersn;
    private String ktypeid = "";
    private String ktypename = "";
    private String billtype = "";
    private String storageunit = "";
    /**
     * The batch record being built; its snrelationdlyorder is the key that ties entries in
     * billSNList to this batch.
     */
    private BaseBlockNoInfoWithSN model;
    private BaseListBillConfigModel configModel;

    private WLBRowByEditText blocknoView;
    private WLBRowBySelect prodateView;
    private WLBRowBySelect ktypeView;
    private WLBRowByEditQtyWithSelect qtyView;
    private WLBButtonParent btn_cancel;
    private WLBButtonParent btn_save;
    /**
     * Serial numbers chosen for this batch, returned under "billSNList" on save and rebuilt by
     * setSelfSNList after each scan.
     */
    private ArrayList<BillSNModel> billSNList = new ArrayList<>();

    /**
     * 跳转页面必要参数
     *
     * @param activity
     * @param ktypeid
     * @param ktypename
     * @param ptypeid
     * @param ismanagersn  是否启用序列号
     * @param billtype
     * @param storageunit
     * @param configModel  配置表
     */
    public static void startActivity(Activity activity, String ktypeid, String ktypename, String ptypeid, String ismanagersn,
                                     String billtype, String storageunit, BaseListBillConfigModel configModel) {
        Intent intent = new Intent(activity, BlockNoAddActivity.class);
        intent.putExtra(INTENT_KTYPEID, ktypeid);
        intent.putExtra(INTENT_PTYPEID, ptypeid);
        intent.putExtra(INTENT_KTYPENAME, ktypename);
        intent.putExtra(INTENT_ISMANAGERSN, ismanagersn);
        intent.putExtra(INTENT_BILLTYPE, billtype);
        intent.putExtra(INTENT_STORAGEUNIT, storageunit);
        // The literal key equals INTENT_CONFIGMODEL, so getPageParam finds the config under that
        // constant.
        intent.putExtra("configModel",configModel);
        // The result comes back to the caller's onActivityResult with TO_ADD_BLOCKNO.
        activity.startActivityForResult(intent, ConstResult.TO_ADD_BLOCKNO);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_blockno_add);
    }

    @Override
    protected void getPageParam() {
        ptypeid=getIntent().getStringExtra(INTENT_PTYPEID);
        ismanagersn=getIntent().getStringExtra(INTENT_ISMANAGERSN);
        ktypeid = getIntent().getStringExtra(INTENT_KTYPEID);
        ktypename = getIntent().getStringExtra(INTENT_KTYPENAME);
        billtype=getIntent().getStringExtra(INTENT_BILLTYPE);
        storageunit = getIntent().getStringExtra(INTENT_STORAGEUNIT);
        // initData and the save handler both read configModel.hideSN, so the caller has to pass a
        // non-null config.
        configModel= (BaseListBillConfigModel) getIntent().getSerializableExtra(INTENT_CONFIGMODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ktypeView = (WLBRowBySelect) findViewById(R.id.ktypeView);
        ktypeView.setTitle(getString(R.string.name_ktype));
        ktypeView.setIsMustInput(false);
        blocknoView = (WLBRowByEditText) findViewById(R.id.blocknoView);
        blocknoView.setTitle(getString(R.string.name_blockno));
        blocknoView.setIsMustInput(true);
        blocknoView.setMaxLength(200);
        prodateView = (WLBRowBySelect) findViewById(R.id.prodateView);
        prodateView.setTitle(getString(R.string.name_prodate));
        // Makes this row a date picker; its value becomes the model's arrivedate on save.
        prodateView.setSelectorType("date");
        prodateView.setIsMustInput(false);
        qtyView = (WLBRowByEditQtyWithSelect) findViewById(R.id.qtyView);
        qtyView.setTitle(getString(R.string.name_qty));
        btn_cancel = (WLBButtonParent) findViewById(R.id.btn_cancel);
        btn_save = (WLBButtonParent) findViewById(R.id.btn_save);
    }

    @Override
    protected void initData() {
        model = new BaseBlockNoInfoWithSN();
        // A new model has no relation key, so the current millisecond count, as a decimal string,
        // becomes the key that matches serial numbers to this screen's batch.
        if (StringUtils.isNullOrEmpty(model.getSnrelationdlyorder())) {
            model.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        // The warehouse comes from the caller and is shown greyed out as not editable.
        ktypeView.setNameAndValue(ktypename, ktypeid);
        ktypeView.setEnabled(false);
        ktypeView.setValueColor(R.color.color_999999);
        // hideSN hides serial numbers outright; otherwise purchase orders, sales orders and
        // stock-check bills hide them, and any other bill shows them only when ismanagersn is
        // exactly "true".
        if(configModel.hideSN){
            qtyView.setShowSN(false);
        }
        else{
            // 采购订单、销售订单、盘点单不能选序列号
            if(billtype.equals("buyorderbill")
                    ||billtype.equals("saleorderbill")
                    ||billtype.equals("checkbill")){
                qtyView.setShowSN(false);
            }
            else{
                qtyView.setShowSN(ismanagersn.equals("true"));
            }
        }

    }

    @Override
    protected void personalMethod() {
        ktypeView.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // Opens the warehouse picker for this product and storage unit; the chosen stock
                // is applied in onActivityResult.
                StockDialogActivity.startActivityForResult(BlockNoAddActivity.this, ptypeid, storageunit);
            }

            @Override
            public void onAfterSelectClick(View view, String text, String value, Object model) {

            }

            @Override
            public void onAfterLongClick(View view) {
                // A long press clears the warehouse fields on the model only; save later copies
                // ktypeid and kfullname from ktypeView again.
                BlockNoAddActivity.this.model.setKfullname("");
                BlockNoAddActivity.this.model.setKtypeid("");
                BlockNoAddActivity.this.model.setQty("");
            }
        });

        qtyView.setWLBRowByEditQtyWithSelectListener(new WLBRowByEditQtyWithSelect.WLBRowByEditQtyWithSelectListener() {
            @Override
            public void beforeTextChanged(View view, String value) {

            }

            @Override
            public void afterTextChanged(View view, String value) {
                // Empty text is ignored, so clearing the field keeps the previous inputqty on the
                // model.
                if (!StringUtils.isNullOrEmpty(value))
                    model.setInputqty(value);
            }

            @Override
            public void onSNClick(View view) {
                // Passes the serial numbers already held under this model's key, so the scan
                // screen opens with the current selection; the answer returns under
                // REQUEST_TO_SELECT_SN.
                WlbScanSNActivity.startScanSnWithResultFrom300(BlockNoAddActivity.this, billtype, ptypeid, ktypeid, model.getSnrelationdlyorder(), getSelfSNList(model), ConstResult.REQUEST_TO_SELECT_SN);
            }

            @Override
            public void onSelectClick(View view) {

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlockNoAddActivity.this.finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据校验 1.批号不能为空
                if (StringUtils.isNullOrEmpty(blocknoView.getValue())) {
                    WLBToast.showToast(mContext,"批号不能为空");
                    return;
                }
                // The stored qty is reset to "0"; the amount the user typed travels in inputqty.
                model.setQty("0");
                model.setBlockno(blocknoView.getValue());
                model.setArrivedate(prodateView.getValue());
                model.setKtypeid(ktypeView.getValue());
                model.setKfullname(ktypeView.getName());

                // Uses the same condition as initData, so the count check runs only when serial
                // numbers were offered to the user.
                if(!configModel.hideSN){
                    // 采购订单、销售订单、盘点单不能选序列号
                    if(ismanagersn.equals("true") &&
                            !(billtype.equals("buyorderbill")
                                    ||billtype.equals("saleorderbill")
                                    ||billtype.equals("checkbill"))){
                        // The list size is compared with the absolute typed quantity: "-3" or "3"
                        // needs exactly 3 serial numbers, and a fractional amount such as "2.5"
                        // can never match.
                        if(billSNList.size()!=Math.abs(Double.valueOf(model.getInputqty()))){
                            WLBToast.showToast(mContext,"序列号和选择基本数量不一致");
                            return;
                        }
                    }
                }

                // The caller reads the batch under "model" and its serial numbers under
                // "billSNList".
                Intent intent = new Intent();
                intent.putExtra("model", model);
                intent.putExtra("billSNList", billSNList);
                BlockNoAddActivity.this.setResult(RESULT_OK, intent);
                BlockNoAddActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the opened screen returned nothing, so there is nothing to apply.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case ConstResult.TO_CHOOSE_STOCK:
                // A picked warehouse updates both the row and the model, and the stored qty is
                // reset to "0".
                StockDetail.StockBean stockBean = (StockDetail.StockBean) data.getSerializableExtra("stock");
                if (stockBean != null) {
                    ktypeView.setNameAndValue(stockBean.getFullname(), stockBean.getTypeid());
                    model.setKfullname(stockBean.getFullname());
                    model.setKtypeid(stockBean.getTypeid());
                    model.setQty("0");
                }
                break;
            case ConstResult.REQUEST_TO_SELECT_SN:
                // The scan screen returns its list under "sns"; a null list leaves the current
                // serial numbers unchanged.
                ArrayList<BillSNModel> list=(ArrayList<BillSNModel>)data.getSerializableExtra("sns");
                if(list!=null)
                afterScanOperator(model,list);
                break;
        }
    }


    /**
     * Replaces this batch's serial numbers, stores them as one string, and sets the quantity field
     * to their count, so the quantity follows the number scanned.
     */
    private void afterScanOperator(BaseBlockNoInfoWithSN model, ArrayList<BillSNModel> sns) {
        setSelfSNList(model, sns);
        //有扫码利用扫码等于实际的数量的原理。
        model.setSn(snStringFromList(sns));
        qtyView.setValue(sns.size()+"");
    }

    /**
     * Returns the entries of billSNList whose relation key equals the model's key; an empty
     * billSNList gives an empty list.
     */
    private ArrayList<BillSNModel> getSelfSNList(BaseBlockNoInfoWithSN model) {
        String snrelationdlyorder = model.getSnrelationdlyorder();
        ArrayList<BillSNModel> sns = new ArrayList<>();
        if (this.billSNList != null && this.billSNList.size() != 0) {
            for (BillSNModel snModel : this.billSNList) {
                if (snModel.getSnrelationdlyorder().equals(snrelationdlyorder)) {
                    BillSNModel sn = new BillSNModel();
                    sn.sn = snModel.getSn();
                    sn.comment = snModel.getComment();
                    sn.externalvchcode = snModel.getExternalvchcode();
                    sn.snrelationdlyorder = snModel.getSnrelationdlyorder();
                    sns.add(snModel);
                }
            }
        }
        return sns;
    }

    /**
     * First drops every entry held under the model's key, then appends copies of the incoming
     * list, so a repeated scan replaces the old set instead of adding to it.
     */
    private void setSelfSNList(BaseBlockNoInfoWithSN model, ArrayList<BillSNModel> sns) {
        String snrelationdlyorder = model.getSnrelationdlyorder();
        Iterator<BillSNModel> iterator = this.billSNList.iterator();
        BillSNModel sn1;
        while (iterator.hasNext()) {
            sn1 = iterator.next();
            // Every stored entry needs a non-null relation key, or equals is called on null.
            if (sn1.getSnrelationdlyorder().equals(snrelationdlyorder)) {
                iterator.remove();
            }
        }

        for (BillSNModel sn : sns) {
            BillSNModel sn2 = new BillSNModel();
            String ss = "0";
            // Incoming entries keyed "0" are moved onto the model's key. Any other key is kept as
            // it is, so getSelfSNList will not return those entries on the next scan.
            sn2.snrelationdlyorder = sn.getSnrelationdlyorder().equals(ss) ? snrelationdlyorder : sn.getSnrelationdlyorder();
            sn2.externalvchcode = sn.getExternalvchcode();
            sn2.comment = sn.getComment();
            sn2.sn = sn.getSn();
            this.billSNList.add(sn2);
        }
    }

    /**
     * Joins the serial numbers with single spaces and no trailing space: A1, B2, C3 gives "A1 B2
     * C3", and an empty list gives "".
     */
    private String snStringFromList(ArrayList<BillSNModel> snList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < snList.size(); i++) {
            builder.append(snList.get(i).getSn());
            if (i != snList.size() - 1) {
                builder.append(" ");
            }
        }
        return builder.toString();
    }
}
