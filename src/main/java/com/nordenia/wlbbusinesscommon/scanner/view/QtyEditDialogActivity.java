/*
 * Shows one scanned bill item in a PtypeEditView so its quantity can be edited, then returns it to
 * the caller. onCreate reads the "model" and "billtype" extras, sets up the view, which needs
 * billtype for the minus rule, and fills it from the model. Saving, through the save button or
 * backToBill, writes the view's quantity into the model, checks it with canSaveScanData and, if it
 * passes, sets RESULT_OK with the model in a list under "resultlist" and finishes. The static
 * instance lets other code reach the open dialog.
 */
package com.nordenia.wlbbusinesscommon.scanner.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.telvolia.core.ActivitySupportParent;

import java.util.ArrayList;

/**
 * 该类用来弹出商品数量编辑框
 * 商品数量编辑里面有一个商品名称,有一个输入商品数量,有两个按钮,加号,减号.
 */
public class QtyEditDialogActivity extends ActivitySupportParent {

    /**
     * Set at the end of onCreate, so it stays null until the view is filled.
     */
    public static QtyEditDialogActivity instance = null;
    //自定义的编辑视图
    private static PtypeEditView ptypeEditView;

    //单据类型
    private String billtype = "";

    /**
     * 当前扫获商品
     */
    public DetailModel_Bill currentModel = null;

    /**
     * List returned under "resultlist"; each successful save appends currentModel to it.
     */
    private ArrayList<DetailModel_Bill> models = new ArrayList<>();

    public static QtyEditDialogActivity getInstance() {

        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.business_bill_alert_inputnumwhenscanbarcode);

        currentModel = (DetailModel_Bill) getIntent().getSerializableExtra("model");
        // billtype must be read before initPtypeView, which passes it to WlbScanTool to decide
        // whether '-' can be typed.
        billtype = getIntent().getStringExtra("billtype");

        //初始化扫码页面
        initPtypeView();

        //显示界面消息
        displayMsg(currentModel);
        instance = this;
    }

    /**
     * 初始化扫码之后编辑框布局
     */
    protected void initPtypeView() {

        // Kept in a static field, so it is shared with any other instance until onDestroy clears
        // it.
        ptypeEditView = (PtypeEditView) findViewById(R.id.ptypeEditView);
        ptypeEditView.setShowScanNextBtn(false);

        //设置编辑View负数可不可以输入
        ptypeEditView.setCanInputMinus(WlbScanTool.canPtypeViewInputMinus(billtype));

        ptypeEditView.setSaveBtnEnabled(true);

        ptypeEditView.setOnSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDataAndFinish();
            }
        });
        // The delete button, visible only when the layout sets showDeleteBtn, closes the dialog
        // with no result set.
        ptypeEditView.setOnDeleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void saveDataAndFinish() {
        if (currentModel != null) {
            currentModel.setQty(ptypeEditView.getQty());
            if (canSaveScanData(currentModel)) {
                Intent intent = new Intent();
                models.add(currentModel);
                intent.putExtra("resultlist", models);
                setResult(RESULT_OK, intent);
                QtyEditDialogActivity.this.finish();
            }
        }
    }

    private SpannableStringBuilder ptypeNameString(DetailModel_Bill currentModel){
        SpannableStringBuilder spannableStringBuilder = BillUtils.fullnameWithProperties(getApplicationContext(),currentModel);
        // The standard goes on a new line and the type after a space, each only when non-empty.
        if (!TextUtils.isEmpty(currentModel.getStandard())) {
            spannableStringBuilder.append("\n" +  currentModel.getStandard());
        }
        if (!TextUtils.isEmpty(currentModel.get_type())) {
            spannableStringBuilder.append(" " + currentModel.get_type());
        }
        return spannableStringBuilder;
    }

    /**
     * 显示界面消息
     *
     * @param model
     */
    private void displayMsg(DetailModel_Bill model) {

        ptypeEditView.setPtypeName(ptypeNameString(model));
        ptypeEditView.setUnit(model.getUnitname());
        // Check bills show the model's stored quantity instead of the default.
        if (WlbScanTool.isCheckBill(billtype)) {
            ptypeEditView.setQty(model.getQty());
        } else {
            //此处设置默认数量1
            ptypeEditView.setQty("1");
        }
    }

    /**
     * 判断是否可以保存扫码result
     * 盘点单据可直接保存,其他单据数量不能为空或0
     * @param model 扫码获取的商品
     */
    private boolean canSaveScanData(DetailModel_Bill model) {
        boolean canSave = true;
        if (model == null) {
            canSave = false;
            return canSave;
        }
        if (WlbScanTool.isCheckBill(billtype)) {
            canSave = true;
        } else {
            String qty = model.getQty();
            // An empty quantity, including the "" that getQty gives for a lone "-" or ".", or any
            // value equal to zero such as "0.0", blocks saving with a toast.
            if (TextUtils.isEmpty(qty) || Double.valueOf(qty) == 0) {
                canSave = false;
                showToast("商品数量不能为0");
            }
        }
        return canSave;
    }


    //保存数量并返回单据,返回是否保存成功
    public boolean backToBill(){
        boolean canSave = true;
        if(currentModel == null){
            canSave = false;
            return canSave;
        }
        // Same steps as saveDataAndFinish, but the return value tells the caller whether the
        // dialog closed.
        currentModel.setQty(ptypeEditView.getQty());
        canSave = canSaveScanData(currentModel);
        if(canSave){
            //可以返回
            models.add(currentModel);
            Intent intent = new Intent();
            intent.putExtra("resultlist", models);
            setResult(RESULT_OK, intent);
            QtyEditDialogActivity.this.finish();
        }
        return canSave;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the statics, so only the registered one
        // clears them.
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
        // Page start here and page end in onPause use the same name so the statistics can pair
        // them.
        StatService.onPageStart(this, "QtyEditDialogActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "QtyEditDialogActivityp");
    }
}
