/*
 * Screen for receiving one line of a warehouse receipt bill, started for a result by the bill
 * screen. The bill header and line arrive as Serializable extras, and the serial-number and batch
 * lists arrive through the InventoryPtypeDataHolder singleton. The three unit rows feed
 * refreshInventoryQty. That method writes the combined quantity back into detailBean, and the
 * batch screen's result overwrites the same fields. On confirm, the edited detailBean and the
 * current lists go back to the caller through saveClickDeal.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity;
import com.nordenia.wlbonline.stockdelivery.model.InventoryModel;
import com.nordenia.wlbonline.stockdelivery.tool.InventoryHelper;
import com.nordenia.wlbonline.stockdelivery.tool.InventoryPtypeDataHolder;

import java.util.ArrayList;

/**
 * desc   : 仓配收货商品详情：录入本次收货数量、货位、批号和序列号
 */
@BaiduStatistics(value = "InventoryPtypeActivity->收货商品详情")
public class InventoryPtypeActivity extends BaseModelActivity {

    /**
     * Request codes: REQUEST_DETAIL is the code the caller receives this screen's result under,
     * and onActivityResult matches the other two against returns from the position and batch
     * screens.
     */
    private static final int REQUEST_DETAIL = 121;
    private static final int REQUEST_BLOCKNO = 122;
    private static final int REQUEST_POSITION = 127;

    /**
     * billInfoNdx supplies the captions of the four custom rows; detailBean is edited in place and
     * returned whole on save.
     */
    private InventoryModel.NdxBean billInfoNdx;
    private InventoryModel.DetailBean detailBean;
    /**
     * The lists are taken from the data holder in getPageParam and replaced by the copies that
     * come back from BlocknoActivity.
     */
    private ArrayList<InventoryModel.SNBean> billSNList;
    private ArrayList<InventoryModel.SNBean> billSNCheckList;
    private ArrayList<InventoryModel.BlocknoBean> billBlocknoList;

    private WLBRowBySelect gptype;
    private WLBRowBySelect blockno;
    private WLBRowByEditQtyWithBtnBig qtyunit1;
    private WLBRowByEditQtyWithBtnBig qtyunit2;
    private WLBRowByEditQtyWithBtnBig qtyunit3;
    private WLBTextViewParent inventoryQty;
    private WLBTextViewParent toqtym;
    private WLBButtonParent btnConfirm;
    private WLBButtonParent btnPrint;
    private WLBButtonParent btnSN;

    public static void startActivity(Activity activity, InventoryModel.NdxBean billInfoNdx, InventoryModel.DetailBean detailBean,
                                     ArrayList<InventoryModel.SNBean> billSNList, ArrayList<InventoryModel.SNBean> billSNCheckList,
                                     ArrayList<InventoryModel.BlocknoBean> billBlocknoList) {
        Intent intent = new Intent(activity, InventoryPtypeActivity.class);
        intent.putExtra("billInfoNdx", billInfoNdx);
        intent.putExtra("billDetail", detailBean);
        //序列号和批号列表经InventoryPtypeDataHolder传递
        InventoryPtypeDataHolder.getInstance().setBillSNList(billSNList);
        InventoryPtypeDataHolder.getInstance().setBillSNCheckList(billSNCheckList);
        InventoryPtypeDataHolder.getInstance().setBillBlocknoList(billBlocknoList);
        // Uses startActivityForResult with REQUEST_DETAIL, so the caller gets the intent built in
        // saveClickDeal under code 121.
        activity.startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle("收货");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_inventory_ptype);
    }

    @Override
    protected void getPageParam() {
        // These extra keys must match the ones written in startActivity; the lists are read from
        // the holder instead of the intent.
        billInfoNdx = (InventoryModel.NdxBean) getIntent().getSerializableExtra("billInfoNdx");
        detailBean = (InventoryModel.DetailBean) getIntent().getSerializableExtra("billDetail");
        billSNList = InventoryPtypeDataHolder.getInstance().getBillSNList();
        billSNCheckList = InventoryPtypeDataHolder.getInstance().getBillSNCheckList();
        billBlocknoList = InventoryPtypeDataHolder.getInstance().getBillBlocknoList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        gptype = findViewById(R.id.gptype);
        blockno = findViewById(R.id.blockno);
        qtyunit1 = findViewById(R.id.qtyunit1);
        qtyunit2 = findViewById(R.id.qtyunit2);
        qtyunit3 = findViewById(R.id.qtyunit3);
        inventoryQty = findViewById(R.id.inventoryQty);
        toqtym = findViewById(R.id.toqtym);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnPrint = findViewById(R.id.btnPrint);
        btnSN = findViewById(R.id.btnSN);
    }

    @Override
    protected void initData() {
        setTextRow(R.id.pfullname, "商品", detailBean.pfullname);
        setTextRow(R.id.barcode, "条码", detailBean.barcode);
        // trim drops the joining space when one part is empty, for example standard "500ml" with
        // type "" gives "500ml".
        setTextRow(R.id.standardandtype, "规格型号", String.format("%s %s", detailBean.getStandard(), detailBean.getType()).trim());
        setTextRow(R.id.unitrelation, "单位关系", detailBean.unitfz);
        // For example qty "12" with unitname "箱" shows "12箱"; an empty qty gives "", so setTextRow
        // hides the row.
        setTextRow(R.id.allcheckqty, "应收数量", StringUtils.isNullOrEmpty(detailBean.qty) ? "" : detailBean.qty + detailBean.unitname);
        // Each custom row takes its caption from the bill header, and the row is hidden when the
        // line has no value for it.
        setTextRow(R.id.etCustom1, billInfoNdx.getCustom1caption(), detailBean.getCustom1());
        setTextRow(R.id.etCustom2, billInfoNdx.getCustom2caption(), detailBean.getCustom2());
        setTextRow(R.id.etCustom3, billInfoNdx.getCustom3caption(), detailBean.getCustom3());
        setTextRow(R.id.etCustom4, billInfoNdx.getCustom4caption(), detailBean.getCustom4());
        setTextRow(R.id.etShelfLife, "保质期", detailBean.getShelflife());

        ((WLBRowBySelect) findViewById(R.id.ktype)).setTitle("仓库");
        ((WLBRowBySelect) findViewById(R.id.ktype)).setNameAndValue(detailBean.getKfullname(), detailBean.getKtypeid());
        ((WLBRowBySelect) findViewById(R.id.prodate)).setVisibility(View.GONE);
        ((WLBRowBySelect) findViewById(R.id.productdate)).setVisibility(View.GONE);

        gptype.setTitle("货位");
        gptype.setNameAndValue(detailBean.getPositionfullname(), detailBean.position);
        blockno.setTitle("批号");
        blockno.setNameAndValue(detailBean.getBlockno(), detailBean.getBlockno());
        // Only the exact string "true" shows the batch row or the serial-number button; any other
        // value hides them.
        blockno.setVisibility("true".equals(detailBean.hasblockno) ? View.VISIBLE : View.GONE);
        btnSN.setVisibility("true".equals(detailBean.hasserialno) ? View.VISIBLE : View.GONE);

        //按明细当前单位带出已录入的本次收货数量
        initQtyRow(qtyunit1, detailBean.unit1, "1");
        initQtyRow(qtyunit2, detailBean.unit2, "2");
        initQtyRow(qtyunit3, detailBean.unit3, "3");
        // Runs after the rows are filled, so the summary text and detailBean's quantity fields are
        // rebuilt from what the rows now hold.
        refreshInventoryQty();
    }

    /**
     * Sets a read-only row and hides it when the value is null or empty, so lines without that
     * data take no space.
     */
    private void setTextRow(int id, String title, String value) {
        WLBRowByTextView row = findViewById(id);
        row.setTitle(title).setValue(value);
        row.setVisibility(StringUtils.isNullOrEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets up one receiving row for unit code "1", "2" or "3", and hides it when the line has no
     * name for that unit. For example, if detailBean.unit is "2" and inventoryqtynounit is "5",
     * only qtyunit2 starts at 5 and the other rows stay empty. A stored quantity of 0 prefills
     * nothing.
     */
    private void initQtyRow(WLBRowByEditQtyWithBtnBig row, String unitName, String unit) {
        row.setVisibility(StringUtils.isNullOrEmpty(unitName) ? View.GONE : View.VISIBLE);
        row.setTitle("本次收货").setUnitNameAndValue(unitName, unit);
        row.setShowBlockNo(false).setShowSN(false);
        if (unit.equals(detailBean.unit) && DecimalUtils.stringToDoubleQty(detailBean.getInventoryqtynounit()) != 0) {
            row.setValue(detailBean.getInventoryqtynounit());
        }
        // Only afterTextChanged does work, because the batch and serial-number buttons on these
        // rows are turned off just above; any edit recomputes the total.
        row.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void onBlockNoBtnClick(View view) {
            }

            @Override
            public void onSNBtnClick(View view) {
            }

            @Override
            public void onSelectClick(View view) {
            }

            @Override
            public void afterTextChanged(String values) {
                refreshInventoryQty();
            }
        });
    }

    /*本次收货数量*/
    private void refreshInventoryQty() {
        // InventoryHelper.inventoryQty combines the three row values for this line. The result
        // goes through a double and has its trailing zeros trimmed before it is stored.
        String qty = new InventoryHelper().inventoryQty(qtyunit1.getValue(), qtyunit2.getValue(), qtyunit3.getValue(), detailBean);
        setInventoryQty(DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDoubleQty(qty)));
    }

    /**
     * Writes all three quantity forms onto detailBean, so judge, printing and saveClickDeal read
     * the latest value. The display text comes from dealInventoryQty.
     */
    private void setInventoryQty(String qty) {
        detailBean.inventoryqtynounit = qty;
        detailBean.inventoryqty = qty + detailBean.unitname;
        detailBean.inventoryQtyAndFZQty = new InventoryHelper().dealInventoryQty(qty, detailBean);
        inventoryQty.setText(detailBean.inventoryQtyAndFZQty);
    }

    @Override
    protected void personalMethod() {
        gptype.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // The chosen position comes back through onActivityResult under REQUEST_POSITION,
                // along with the warehouse the position belongs to.
                PositionQtyActivity.startActivity(InventoryPtypeActivity.this, detailBean.getKtypeid(), detailBean.getPtypeid());
            }

            @Override
            public void onAfterSelectClick(View view, String name, String id, Object bean) {
            }

            @Override
            public void onAfterLongClick(View view) {
                // A long press clears the position and its warehouse id together, and the empty
                // full name then makes judge skip the warehouse match check.
                detailBean.position = "";
                detailBean.positionfullname = "";
                detailBean.assignktypeid = "";
                gptype.setNameAndValue("", "");
            }
        });
        blockno.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // The batch row and the serial-number button both open BlocknoActivity with the
                // current lists; its result replaces them under REQUEST_BLOCKNO.
                BlocknoActivity.startActivity(InventoryPtypeActivity.this, billInfoNdx, detailBean, billBlocknoList, billSNList);
            }

            @Override
            public void onAfterSelectClick(View view, String name, String id, Object bean) {
            }

            @Override
            public void onAfterLongClick(View view) {
            }
        });
        //序列号在批号界面中录入
        btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlocknoActivity.startActivity(InventoryPtypeActivity.this, billInfoNdx, detailBean, billBlocknoList, billSNList);
            }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the quantity summary as it stands now, so edits made after the
                // last refresh are already included.
                PtypeLablePrintByInventoryActivity.startActivity(InventoryPtypeActivity.this, detailBean.getPtypeid(),
                        "入库数量：" + detailBean.inventoryQtyAndFZQty, detailBean.unit, detailBean.getPositionfullname());
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens only through the listener on the dialog's confirm button; closing
                // the dialog leaves everything unchanged.
                NormalDialog.initTwoBtnDiaog(mContext, "提示", "确认收货？", new SaveConfirmClickListener(InventoryPtypeActivity.this), null).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so the line keeps its previous position and
        // batches.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_POSITION) {
            // assignktypeid is stored so judge can compare the position's warehouse with the
            // bill's warehouse.
            detailBean.position = data.getStringExtra("position");
            detailBean.positionfullname = data.getStringExtra("fullname");
            detailBean.assignktypeid = data.getStringExtra("assignktypeid");
            gptype.setNameAndValue(detailBean.positionfullname, detailBean.position);
        } else if (requestCode == REQUEST_BLOCKNO) {
            // The returned lists replace the local ones, and saveClickDeal sends these
            // replacements back to the bill screen.
            billBlocknoList = (ArrayList<InventoryModel.BlocknoBean>) data.getSerializableExtra("billBlocknoList");
            billSNList = (ArrayList<InventoryModel.SNBean>) data.getSerializableExtra("billSNList");
            int blocknoSize = data.getIntExtra("blocknoSize", 0);
            // For example, a blocknoSize of 3 shows "3个批号", and 0 clears the row; the value part
            // is always set to "".
            blockno.setNameAndValue(blocknoSize > 0 ? String.format("%d个批号", blocknoSize) : "", "");
            //数量按批号录入的合计
            qtyunit1.setValue("");
            qtyunit2.setValue("");
            qtyunit3.setValue("");
            // Runs after the rows are cleared. If clearing them fires the text listener and
            // recomputes 0 from empty rows, this batch total still overwrites it.
            setInventoryQty(data.getStringExtra("inventoryQtyNoUnit"));
            toqtym.setText(data.getStringExtra("toqtym"));
        }
    }

    /**
     * 保存前校验
     */
    boolean judge() {
        // The checks run in order and stop at the first failure, which shows a toast. A quantity
        // of 0 passes the first check and skips the third.
        double qty = DecimalUtils.stringToDoubleQty(detailBean.getInventoryqtynounit());
        if (qty < 0) {
            WLBToast.showToast(mContext, InventoryHelper.TOQTY + "数量不能小于0。");
            return false;
        }
        //选择的货位所属仓库必须为单据指定仓库
        if (detailBean.getPositionfullname().length() > 0 && !detailBean.getKtypeid().equals(detailBean.getAssignktypeid())) {
            WLBToast.showToast(mContext, detailBean.pfullname + "的货位所属仓库和单据仓库不匹配，不能入库。");
            return false;
        }
        // A positive quantity must also convert to a positive base-unit quantity in the line's
        // current unit.
        if (qty > 0 && DecimalUtils.stringToDoubleQty(detailBean.getBaseQty(false, detailBean.getInventoryqtynounit(), detailBean.unit)) <= 0) {
            WLBToast.showToast(mContext, detailBean.pfullname + InventoryHelper.TOQTY + "基本数量不能为0。");
            return false;
        }
        return true;
    }

    /**
     * 把收货明细和批号、序列号列表返回收货单界面
     */
    void saveClickDeal() {
        // Returns the edited line and both lists with RESULT_OK; the caller gets this under
        // REQUEST_DETAIL and then this screen finishes.
        Intent intent = new Intent();
        intent.putExtra("billBlocknoList", billBlocknoList);
        intent.putExtra("billSNList", billSNList);
        intent.putExtra("billDetail", detailBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
