/*
 * Edits the quantity of one bill detail line in a dialog-style screen and returns the result to
 * the bill. onCreate reads the line from the "model" extra and the bill type from "billtype", sets
 * up PtypeEditView, fills it in, and then publishes itself in the static instance. Saving, whether
 * from the save button or from backToBill, copies the typed quantity into the model and validates
 * it. If it passes, the model is returned as a list under "resultlist" with RESULT_OK. The delete
 * button closes the dialog without setting a result.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.view.PtypeEditView;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;

public class QtyEditDialogActivity extends ActivitySupportParent {

    /**
     * This is assigned at the end of onCreate and cleared in onDestroy. It lets other code call
     * backToBill on the open dialog.
     */
    public static QtyEditDialogActivity instance;

    public static QtyEditDialogActivity getInstance() {
        return instance;
    }

    /**
     * This view is static, so it is shared across instances. onDestroy clears it only when the
     * destroyed activity is still the registered instance.
     */
    private static PtypeEditView ptypeEditView;
    private String vchtype = "";

    public BillDetailModel currentModel = null;

    /**
     * Each successful save appends currentModel here, and the whole list is sent as the result
     * extra.
     */
    private ArrayList<BillDetailModel> models = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qty_edit_dialog);

        currentModel = (BillDetailModel) getIntent().getSerializableExtra("model");
        // vchtype must be set before initPtypeView, because that method decides from it whether
        // negative input is allowed.
        vchtype = getIntent().getStringExtra("billtype");
        initPtypeView();
        displayMsg(currentModel);
        // instance is assigned last, so backToBill cannot be reached before the view and the model
        // are ready.
        instance = this;

    }

    protected void initPtypeView(){
        ptypeEditView =  findViewById(R.id.ptypeEditView);
        ptypeEditView.setShowScanNextBtn(false);

        ptypeEditView.setCanInputMinus(WlbScanTool.canPtypeViewInputMinus(vchtype));
        ptypeEditView.setSaveBtnEnabled(true);

        ptypeEditView.setOnSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDataAndFinish();
            }
        });

        ptypeEditView.setOnDeleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because setResult is never called on this path, the caller receives the default
                // RESULT_CANCELED.
                finish();
            }
        });

    }

    private void saveDataAndFinish(){
        if(currentModel != null){
            // The quantity is written into the model before it is validated, so a rejected save
            // still leaves the edited quantity in currentModel.
            currentModel.setQty(ptypeEditView.getQty());

            if(canSaveScanData(currentModel)){
                Intent intent = new Intent();
                models.add(currentModel);
                intent.putExtra("resultlist",models);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Builds the name shown in the dialog: the full name with its properties, then the standard on
     * a new line, then the type after a space. For example, standard "A" and type "B" produce the
     * name followed by "\nA B".
     */
    private SpannableStringBuilder ptypeNameString(BillDetailModel scanDataModel) {
        SpannableStringBuilder fullname = BillUtils.fullnameWithProperties(getApplicationContext(), scanDataModel);

        if (!TextUtils.isEmpty(scanDataModel.getStandard())) {
            fullname.append("\n" + scanDataModel.getStandard());
        }

        if (!TextUtils.isEmpty(scanDataModel.get_type())) {
            fullname.append(" " + scanDataModel.get_type());
        }

        return fullname;
    }

    private void displayMsg(BillDetailModel scanDataModel) {
        ptypeEditView.setPtypeName(ptypeNameString(scanDataModel));

        ptypeEditView.setUnit(scanDataModel.getUnitname());

        // Check bills start from the line's existing quantity, while every other bill type starts
        // at "1".
        if (WlbScanTool.isCheckBill(vchtype)) {
            ptypeEditView.setQty(scanDataModel.getQty());
        } else {
            ptypeEditView.setQty("1");
        }
    }

    private boolean canSaveScanData(BillDetailModel scanDataModel) {

        if (scanDataModel == null) {
            return false;
        }

        // Check bills skip the zero check, so any quantity, including empty, is accepted for them.
        if (WlbScanTool.isCheckBill(vchtype)) {
            return true;
        }

        String qtyStr = scanDataModel.getQty();

        // Empty text or text that parses to zero, such as "0" or "0.00", is rejected with a toast,
        // and the dialog stays open.
        if (TextUtils.isEmpty(qtyStr) || Double.valueOf(qtyStr) == 0) {
            WLBToast.showToast(this, "商品数量不能为0");
            return false;
        }

        return true;
    }

    /**
     * Returns true only when the line was saved and the dialog finished. It returns false when
     * there is no model or validation fails, and in that case the dialog stays open.
     */
    public boolean backToBill(){
            if(currentModel == null){
                return false;
            }else{
                currentModel.setQty(ptypeEditView.getQty());
                boolean tempbool = canSaveScanData(currentModel);

                if(tempbool){
                    models.add(currentModel);
                    Intent intent = new Intent();
                    intent.putExtra("resultlist",models);
                    setResult(RESULT_OK, intent);
                    finish();

                }

                return tempbool;
            }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older dialog that is destroyed late from clearing the
        // references of a newer one.
        if (instance == this) {
            instance = null;
            ptypeEditView = null;
        }
    }

        public void finish() {
            super.finish();
        }


    public void onResume() {
        super.onResume();
        // The page start and page end calls are paired in onResume and onPause and use the same
        // page name.
        StatService.onPageStart(this, "QtyEditDialogActivityp");
    }

    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "QtyEditDialogActivityp");
    }
}
