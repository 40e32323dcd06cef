/*
 * A dialog-style screen for entering the quantity of one scanned bill line. It reads the line and
 * bill type from intent extras, shows the line in a PtypeEditView, and returns it under
 * "resultlist" when the quantity is non-empty and non-zero. A static instance is held so
 * backToBill can be reached from outside the activity.
 */
package com.nordenia.business.bills.scanptype;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class QtyEditDialogActivity extends ActivitySupportParent {
    public static QtyEditDialogActivity instance;

    public static QtyEditDialogActivity getInstance() {
        return instance;
    }

    /**
     * This view is static, and so is instance; onDestroy clears both only when the destroyed
     * activity is the registered instance.
     */
    private static PtypeEditView ptypeEditView;
    public DetailModel_Bill currentModel = null;
    private String billtype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_bill_alert_inputnumwhenscanbarcode_tel);
        currentModel = (DetailModel_Bill) getIntent().getSerializableExtra("model");
        // billtype must be read before initPtypeView, which uses it to decide whether negatives
        // are allowed.
        billtype = getIntent().getStringExtra("billtype");
        initPtypeView();
        displayMsg(currentModel);
        // The instance is registered only after the view is set up and showing the line.
        instance = this;
    }

    protected void initPtypeView() {
        ptypeEditView = (PtypeEditView) findViewById(R.id.ptypeEditView);
        ptypeEditView.setShowScanNextBtn(false);//不显示继续选择商品按钮
        ptypeEditView.setCanInputMinus(canPtypeViewInputMinus());
        ptypeEditView.setSaveBtnEnabled(true);
        ptypeEditView.setOnSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDataAndFinish();
            }
        });
        ptypeEditView.setOnDeleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private ArrayList<DetailModel_Bill> models = new ArrayList<>();

    /**
     * Keeps only the models whose quantity is non-empty and non-zero. When none remain, it clears
     * the list, shows a toast and returns false.
     */
    private boolean dataCheck() {
        ArrayList<DetailModel_Bill> tempModels = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            DetailModel_Bill model = models.get(i);
            String stringqty = model.getQty();
            if (TextUtils.isEmpty(stringqty) || Double.valueOf(stringqty) == 0) {
                continue;
            }
            tempModels.add(model);
        }
        if (tempModels.size() == 0) {
            models.clear();
            Toast.makeText(this, "至少添加一种数量不为0的商品", Toast.LENGTH_SHORT).show();
            return false;
        }
        models.clear();
        models= tempModels;
        return true;
    }

    private void saveDataAndFinish() {
        if (currentModel != null) {
            // The view's quantity overwrites the line's quantity before validation. A failed check
            // leaves the screen open after the toast.
            currentModel.setQty(ptypeEditView.getQty());
            boolean canFinish = canSaveScanData(currentModel);
            if (canFinish) {
                Intent data = new Intent();
                // currentModel is appended to models and the whole list is returned as the
                // "resultlist" extra.
                models.add(currentModel);
                data.putExtra("resultlist", models);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    private SpannableStringBuilder ptypeNameString(DetailModel_Bill model) {
        // Produces the name with properties, then the spec on a new line and the type after a
        // space, adding each only when it is non-empty.
        SpannableStringBuilder buf = BillFactory.fullnameWithProperties(getApplicationContext(), model);
        if (!TextUtils.isEmpty(model.getStandard())) {
            buf.append("\n" + model.getStandard());
        }
        if (!TextUtils.isEmpty(model.get_type())) {
            buf.append(" " + model.get_type());
        }
        return buf;
    }

    private void displayMsg(DetailModel_Bill model) {
        //set name, unit and qty
        ptypeEditView.setPtypeName(ptypeNameString(model));
        ptypeEditView.setUnit(model.getUnitname());
        ptypeEditView.setQty("1");
    }

    private boolean canPtypeViewInputMinus() {
        // Negative quantities are refused for these five bill types and allowed for any other.
        return !billtype.equals("saleorderbill") && !billtype.equals("getgoodsapply")
                && !billtype.equals("backgoodsapply") && !billtype.equals("allotbill")
                && !billtype.equals("barterbill");
    }

    private boolean canSaveScanData(DetailModel_Bill currentModel) {
        if (currentModel == null)
            return false;
        String stringqty = currentModel.getQty();
        // For example, input "-" reaches this check as "" and "0.00" parses to 0, and both are
        // rejected.
        if (TextUtils.isEmpty(stringqty) || Double.valueOf(stringqty) == 0) {
            Toast.makeText(this, "商品数量不能为0", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean saveDataAndContinue(DetailModel_Bill currentModel) {
        if (ptypeEditView != null)
            currentModel.setQty(ptypeEditView.getQty());
        boolean saveSuccessfully = canSaveScanData(currentModel);
        if (saveSuccessfully) {
            ArrayList<Object> resultList = new ArrayList<>();
            resultList.add(currentModel);
        }
        return saveSuccessfully;
    }


    /**
     * 将数据传给上一个界面
     */
    public boolean backToBill() {
        if (currentModel == null)
            return false;
        currentModel.setQty(ptypeEditView.getQty());
        boolean canFinish = canSaveScanData(currentModel);
        if (canFinish) {
            models.add(currentModel);
            Intent data = new Intent();
            data.putExtra("resultlist", models);
            setResult(RESULT_OK, data);
            finish();
        }
        return canFinish;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
            ptypeEditView = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same page name.
        StatService.onPageStart(this, "QtyEditDialogActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "QtyEditDialogActivityp");
    }
}
