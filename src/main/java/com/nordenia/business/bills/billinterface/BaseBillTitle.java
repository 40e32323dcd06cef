/*
 * Base screen for entering a bill header. onCreate reads the bill configuration, header model,
 * serial list and type from the launching intent and the detail list from the shared
 * BillViewDataHolder, then builds the layout and hands its content container to the subclass.
 * Pressing submit runs validation and the beforeSaveBill hook, then sets up a SubmitBillTool with
 * draft, edit and save-permission flags and lets it submit. The tool reports back through
 * onPresubmit and onSubmitSuccsess. On success the bill number is stored, a broadcast is sent and
 * BillOptionActivity is opened with the header and details.
 */
package com.nordenia.business.bills.billinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * N is the header model type, cast from the billndxmodel extra; D is the detail type held in
 * billDetailList.
 */
public abstract class BaseBillTitle<N extends NdxModel_Bill, D extends DetailModel_Bill> extends ActivitySupportParent
        implements
        IBillTitle, SubmitBillTool.OnSubmitListener {
    /**
     * Used as the key for the save-permission lookup and for the success broadcast's extra, and
     * forwarded to the option screen.
     */
    protected String billtype;
    protected N billNdxModel;
    /**
     * Replaced in initParams by the list held in BillViewDataHolder, so this empty default lasts
     * only until onCreate runs.
     */
    protected ArrayList<D> billDetailList = new ArrayList<>();
    /**
     * Becomes null in initParams when the billsnlist extra is absent; packageBillSN handles that
     * case.
     */
    protected ArrayList<BillSNModel> billSNList = new ArrayList<>();
    protected BillConfigModel billConfigModel;
    /**
     * Read from the viewprice extra; it is true when that extra is absent.
     */
    protected boolean viewPrice;
    protected Button btnSubmit;
    private LinearLayout llytContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_bill_title);
        // Order matters: the models are read before initView calls addNdxView, and setDefaultData
        // runs last, after the subclass views exist.
        initParams();
        initView();
        setDefaultData();
    }


    /**
     * Empty hook called at the end of onCreate.
     */
    protected void setDefaultData() {

    }

    protected void initParams() {
        billConfigModel = (BillConfigModel) getIntent().getSerializableExtra("billconfigmodel");
        billDetailList = BillViewDataHolder.getInstance().getBillDetails();
        billSNList = (ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsnlist");
        billNdxModel = (N) getIntent().getSerializableExtra("billndxmodel");
        billtype = getIntent().getStringExtra("billtype");
        viewPrice = getIntent().getBooleanExtra("viewprice", true);
    }

    protected void initView() {
        btnSubmit = (Button) findViewById(R.id.bill_title_btnsubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBill();
            }
        });

        llytContent = (LinearLayout) findViewById(R.id.llyt_content);
        // The content container is passed to the subclass's addNdxView.
        addNdxView(llytContent);
    }

    /**
     * 添加ndxview
     *
     * @param llytContent
     */
    public abstract void addNdxView(ViewGroup llytContent);

    /**
     * 提交单据所用的方法名
     */
    protected abstract String getSubmitBillMethod();

    /**
     * 点击提交后首先，校验一些东西，保存单据
     */
    @Override
    public void submitBill() {
        // When checkValidity returns false, submission stops before beforeSaveBill runs or any
        // SubmitBillTool is created.
        if (!checkValidity()) {
            return;
        }
        beforeSaveBill();
        // This activity is both the context and the listener, so the tool's callbacks reach this
        // class's OnSubmitListener methods.
        SubmitBillTool submitBillTool = new SubmitBillTool(this, billtype, this.getSubmitBillMethod(), this);
        // The bill is a draft when the header's _type equals the draft marker string, and in edit
        // mode when its operation is edit.
        submitBillTool.setDraft(billNdxModel.get_type().equals("草稿"));
        submitBillTool.setModifyBill(billNdxModel.getOperation().equals("edit"));
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(billtype));
        submitBillTool.submit();
    }

    protected abstract void beforeSaveBill();

    /**
     * The default accepts every bill.
     */
    public boolean checkValidity() {
        return true;
    }

    /**
     * 提交数据之后跳转到保存成功之后页面
     */
    @Override
    public void toBillOption(String vchcode) {
        Intent intent = new Intent(this, BillOptionActivity.class);
        intent.putExtra("billndxmodel", billNdxModel);
        intent.putExtra("billtype", billtype);
        // Details go through the singleton holder rather than the intent, and BillOptionActivity
        // reads them back from there.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("classname", getClass().getName());
        startActivity(intent);
    }

    @Override
    public void onSubmitSuccsess(String billnumber, String vchcode) {
        // The returned number is stored on the header before the header is passed to the option
        // screen.
        billNdxModel.billnumber = billnumber;
        showToast(String.format("保存成功，单号：%s", billnumber));
        Intent serviceintent = new Intent("com.nordenia.business.bills.MYRECEIVER");
        // The extra is keyed by the bill type and holds the voucher code as its value.
        serviceintent.putExtra(billtype, vchcode);
        sendBroadcast(serviceintent);
        setResult(Activity.RESULT_OK);
        toBillOption(vchcode);
    }

    @Override
    public void onPresubmit(String _type) {
        // Stores the _type passed in by the submit tool on the header model.
        billNdxModel._type = _type;
    }

    /**
     * The base version returns an empty object and ignores its arguments.
     */
    public JSONObject packageBillTitle(boolean isDraft, String vchcode, String status) {
        return new JSONObject();
    }

    public JSONArray packageBillDetail() {
        return new JSONArray();
    }

    /**
     * Builds one object per serial with sn, comment, snrelationdlyorder and externalvchcode. A
     * null or empty list gives an empty array.
     */
    public JSONArray packageBillSN() {
        JSONArray jsonArray = new JSONArray();
        if (billSNList == null || billSNList.size() == 0)
            return jsonArray;
        for (BillSNModel model : billSNList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sn", model.getSn());
                jsonObject.put("comment", model.getComment());
                jsonObject.put("snrelationdlyorder", model.getSnrelationdlyorder());
                jsonObject.put("externalvchcode", model.getExternalvchcode());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }
}
