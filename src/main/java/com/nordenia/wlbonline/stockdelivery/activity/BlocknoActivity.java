/*
 * Lets the user split one inbound stock detail line into several batch rows, each with a batch
 * number, production and expiry dates, quantities in up to three units and, when enabled, serial
 * numbers. The launching Intent supplies the detail plus the document-wide batch and serial lists;
 * initData rebuilds the rows for this detail's dlyorder into billDetails, and the inner adapter's
 * holders write edits straight back into those row objects. Each quantity edit recomputes the
 * row's inbound quantity (userdefined04) and the header totals through refreshSumValue. On
 * confirm, judge validates the rows, blocknoDeal rewrites this detail's batch entries, and both
 * lists go back as the result with the computed totals. The static BillChanged flag tracks unsaved
 * edits, and indexByBlocknoTemp remembers which row opened the batch selector until its result
 * arrives.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BaseBlockNoInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSnForPdaActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.InventoryModel;
import com.nordenia.wlbonline.stockdelivery.tool.InventoryHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen state lives in the fields below: the detail being edited, the shared batch and serial
 * lists, and the row list the adapter displays.
 */
public class BlocknoActivity extends BaseModelActivity {

    /**
     * Static unsaved-edit flag read by backClick. Row edits set it, and so does refreshSumValue,
     * so any recalculation of totals counts as a change. onCreate clears it once super.onCreate
     * returns.
     */
    public static boolean BillChanged;
    /**
     * Position of the row whose batch selector was opened last. It is static, so it survives until
     * onActivityResult's TO_SELECT_BLOCKNO branch reads it to find the row to update.
     */
    public static int indexByBlocknoTemp = 0;

    //已选中的商品信息
    protected InventoryModel.NdxBean billInfoNdx;
    /**
     * The detail line being split. Its dlyorder picks out which entries in the shared batch and
     * serial lists belong to this screen, and inventoryQty writes the computed totals into it that
     * confirm sends back.
     */
    InventoryModel.DetailBean detailBean;

    /*
     * 属于该单的序列号
     */
    ArrayList<InventoryModel.SNBean> billSNList = new ArrayList<>();
    /*
     * 属于该单的批号
     */
    ArrayList<InventoryModel.BlocknoBean> billBlocknoList = new ArrayList<>();

    protected BillParentItemAdapter recyclerAdapter;
    protected RecyclerView recyclerBill;

    /**
     * One BillDetailModel per batch row. userdefined01 to userdefined03 hold the unit 1 to 3
     * quantities as strings, userdefined04 holds the computed inbound quantity, and rowindex links
     * the row to its serials. The adapter is built on this same list object.
     */
    protected ArrayList<BillDetailModel> billDetails = new ArrayList<>();

    /**
     * Header labels: allcheckqty shows the quantity still to receive, toqtym the total volume,
     * toqty this entry's inbound quantity. Their texts are set in initData, toqtymSum and
     * inventoryQty.
     */
    WLBTextViewParent allcheckqty;
    WLBTextViewParent toqtym;
    WLBTextViewParent toqty;

    //本界面启动的方法
    public static void startActivity(Activity activity,
                                     InventoryModel.NdxBean billInfoNdx,
                                     InventoryModel.DetailBean billInfoDetail,
                                     ArrayList<InventoryModel.BlocknoBean> billBlocknoList,
                                     ArrayList<InventoryModel.SNBean> billSNList) {
        // The lists are put in as Serializable extras, and initData reads them back by these same
        // keys.
        Intent intent = new Intent(activity, BlocknoActivity.class);
        intent.putExtra("billInfoNdx", billInfoNdx);
        intent.putExtra("billInfoDetail", billInfoDetail);
        intent.putExtra("billBlocknoList", billBlocknoList);
        intent.putExtra("billSNList", billSNList);

        // The result comes back under TO_BLOCKNO_INVENTORY with the edited batch and serial lists. The
        // caller has to take them from the result.
        activity.startActivityForResult(intent, ConstResult.TO_BLOCKNO_INVENTORY);
    }

    @Override
    protected void ContentView() {
        // The layout must hold the header labels, btnConfirm, lladd, btnAdd and recycler_bill that
        // initView and addSelectBlocknoView look up.
        setContentView(R.layout.activity_blockno);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same unsaved-changes check as the back key.
        if (item.getItemId() == android.R.id.home) {
            backClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each visit with no pending changes, so leaving without edits skips the dialog.
        BillChanged = false;
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    /**
     * With pending edits a two-button dialog asks before leaving. Its first button finishes and
     * hides the keyboard, and the second only dismisses it. Without edits the screen closes right
     * away. Neither path sets a result, so the caller gets no data back.
     */
    private void backClick() {
        if (BillChanged) {
            NormalDialog.initTwoBtnDiaog(this,
                    "提示",
                    "当前页面信息尚未保存，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            finish();
                            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                        }
                    }, (dialog, view) -> {
                        dialog.dismiss();
                    }).show();
        } else {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        }
    }

    @Override
    protected void getPageParam() {
    }

    @Override
    protected void initView(Bundle viewHierarchyState) {
        // Views must be found before initRecycleView and the add buttons are wired, because
        // initData later writes into the header labels and the adapter.
        setTitle("入库商品-批号录入");

        allcheckqty = (WLBTextViewParent) findViewById(R.id.allcheckqty);
        toqtym = (WLBTextViewParent) findViewById(R.id.toqtym);
        toqty = (WLBTextViewParent) findViewById(R.id.toqty);

        WLBButtonParent confirm = (WLBButtonParent) findViewById(R.id.btnConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard(BlocknoActivity.this);
                // Nothing is written to the lists or returned unless every row passes validation.
                if (judge()) {
                    confirm();
                }
            }
        });

        //初始化RecyclerView
        initRecycleView();

        //关联选择批号的按钮
        addSelectBlocknoView();
    }

    /**
     * 判断是否可以保存
     */
    private boolean judge() {
        // Checks every row and gathers all failures before showing any of them, so the user sees
        // the full list in one dialog. index is the 1-based row number used in the messages.
        List<String> items = new ArrayList<>(0);
        int index = 0;
        for (BillDetailModel mode : billDetails) {
            index += 1;

            // Each unit quantity goes through qtyToZeroWithStr before parsing. Only these three
            // values feed the limit, zero and negative checks below.
            double mode1 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(mode.userdefined01));
            double mode2 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(mode.userdefined02));
            double mode3 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(mode.userdefined03));
            // userdefined04 is the row's inbound quantity that getInventoryQtyByRow last wrote
            // while binding or on a quantity edit. allqty is the detail's full document quantity.
            double toqty = DecimalUtils.stringToDoubleQty(mode.userdefined04);
            double allqty = DecimalUtils.stringToDoubleQty(detailBean.qty);

            //运算结果是否超过允许值
            boolean isCheckTOQTY;
            //数量与单据数量一致时按价税合计校验
            if (Math.abs(toqty) == Math.abs(allqty)) {
                isCheckTOQTY = new InventoryHelper().alwaysCalculateBytax_total(mContext,
                        mode.userdefined04,
                        detailBean.price,
                        detailBean.discount,
                        detailBean.tax,
                        detailBean.tax_total);
            } else {
                isCheckTOQTY = new InventoryHelper().alwaysCalculateByinputqty(mContext,
                        mode.userdefined04,
                        detailBean.price,
                        detailBean.discount,
                        detailBean.tax);
            }
            if (!isCheckTOQTY) {
                String msg = String.format("第%1$s行运算结果超过允许值，请修改。", "" + index);
                items.add(msg);
            }
            //是否超系统允许的数量判断
            if (Math.abs(mode1) > 1E11
                    || Math.abs(mode2) > 1E11
                    || Math.abs(mode3) > 1E11) {
                String msg = String.format("数量超过系统允许值。");
                items.add(msg);
            }

            //0判断
            if (mode1 == 0 && mode2 == 0 && mode3 == 0) {
                String msg = String.format("第%1$s行数量不能为0或空。", "" + index);
                items.add(msg);
            }

            //负数判断
            if (mode1 < 0 || mode2 < 0 || mode3 < 0) {
                String msg = String.format("第%1$s行数量不能为负数。", "" + index);
                items.add(msg);
            }

            //空判断
            if (mode.blockno.trim().equals("")) {
                String msg = String.format("第%1$s行批号不能为空，请录入批号。", "" + index);
                items.add(msg);
            }

            //序列号和数量判断
            if (detailBean.hasserialno.equals("true")) {
                int sncount = 0;
                for (InventoryModel.SNBean sn : billSNList) {
                    if (sn.dlyorder.equals(detailBean.dlyorder) && Integer.valueOf(sn.index) == mode.rowindex) {
                        sncount += 1;
                    }
                }
                if (DecimalUtils.stringToDoubleQty(mode.userdefined01) != sncount) {
                    String msg = String.format("第%2$s行%1$s个数与数量不符。", "序列号", "" + index);
                    items.add(msg);
                }
            }
        }

        // Any message blocks saving. The dialog only offers a cancel button labelled as confirm,
        // so the user stays on the screen.
        if (items.size() > 0) {
            ListDialog.initStringListDialog(mContext, "提示", items)
                    .setCancelText("确定").show();
            return false;
        }

        return true;
    }

    //保存并返回
    private void confirm() {
        // Batch entries are rebuilt before the Intent is filled, so the returned billBlocknoList
        // already holds this detail's new rows. The inventory fields come from the last
        // inventoryQty run, which refreshSumValue triggers after every quantity edit.
        blocknoDeal();

        Intent intent = new Intent();

        intent.putExtra("billBlocknoList", billBlocknoList);
        intent.putExtra("billSNList", billSNList);
        intent.putExtra("inventoryQty", detailBean.inventoryqty);//保存后，计算出来的本次入库数量
        intent.putExtra("inventoryQtyNoUnit", detailBean.inventoryqtynounit);//保存后，计算出来的本次入库数量(不带单位)
        intent.putExtra("inventoryQtyAndFZQty", detailBean.inventoryQtyAndFZQty);//保存后，计算出来的本次入库数量(含辅助数量)
        // Number of batch rows on screen at confirm time.
        intent.putExtra("blocknoSize", billDetails.size());//批号数量

        // Sends the volume label's full text, prefix included, not a bare number.
        intent.putExtra("toqtym", toqtym.getText().toString());

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 清除当前商品的批号
     */
    private void blocknoClear() {
        //保存前，清除之前的批号信息
        if (billBlocknoList != null && billBlocknoList.size() > 0) {
            // Removes every batch entry of this detail and leaves other details' entries in place.
            // It goes through the iterator's remove because removing from the list inside a
            // for-each would throw ConcurrentModificationException.
            Iterator<InventoryModel.BlocknoBean> it = billBlocknoList.iterator();
            while (it.hasNext()) {
                InventoryModel.BlocknoBean mx = it.next();
                if (detailBean.dlyorder.equals(mx.dlyorder)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 重新将批号放入到批号的列表中
     */
    private void blocknoDeal() {

        //去除原有当前的批号
        blocknoClear();

        // Appends one batch entry per row, stopping at the first row whose batch number is exactly
        // empty. judge has already rejected blank batch numbers on the confirm path, so there
        // every row is appended.
        for (BillDetailModel model : billDetails) {
            //有批号行为空则表示没有增加
            if (model.blockno.equals("")) {
                break;
            }

            InventoryModel.BlocknoBean mx = new InventoryModel.BlocknoBean();
            mx.dlyorder = detailBean.dlyorder;
            mx.ptypeid = detailBean.ptypeid;
            // The batch number is saved trimmed, though the row model keeps whatever was typed.
            mx.blockno = model.blockno.trim();//批号去空格
            mx.prodate = model.prodate;

            mx.setCustom04(model.getCustom4());//生产日期
            mx.setShelflife(detailBean.getShelflife());//保质期

            //商品Dlyorder 与 批号之间的关系字段
            mx.index = String.valueOf(model.rowindex);
            // Each missing or empty quantity string is stored as 0.
            mx.qty1 = (model.userdefined01 != null && !model.userdefined01.equals("")) ? DecimalUtils.stringToDoubleQty(model.userdefined01) : 0D;
            mx.qty2 = (model.userdefined02 != null && !model.userdefined02.equals("")) ? DecimalUtils.stringToDoubleQty(model.userdefined02) : 0D;
            mx.qty3 = (model.userdefined03 != null && !model.userdefined03.equals("")) ? DecimalUtils.stringToDoubleQty(model.userdefined03) : 0D;
            mx.toqty = (model.userdefined04 != null && !model.userdefined04.equals("")) ? DecimalUtils.stringToDoubleQty(model.userdefined04) : 0D;
            billBlocknoList.add(mx);
        }
    }

    @Override
    protected void initData() {

        // Rebuilds the rows from the extras passed in by startActivity. The loop below reads
        // billBlocknoList straight away, so the caller must pass a non-null list.
        billInfoNdx = (InventoryModel.NdxBean) getIntent().getSerializableExtra("billInfoNdx");
        detailBean = (InventoryModel.DetailBean) getIntent().getSerializableExtra("billInfoDetail");

        //批号(默认存在于一条单据的详细里面，取出来)
        billBlocknoList = (ArrayList<InventoryModel.BlocknoBean>) getIntent().getSerializableExtra("billBlocknoList");
        //SN
        billSNList = (ArrayList<InventoryModel.SNBean>) getIntent().getSerializableExtra("billSNList");

        int isSelect = 0;
        // Each stored batch entry for this dlyorder becomes a row, in list order. Quantities are
        // converted from doubles with String.valueOf, so 2 becomes "2.0".
        for (InventoryModel.BlocknoBean blockno : billBlocknoList) {
            if (detailBean.dlyorder.equals(blockno.dlyorder)) {
                BillDetailModel mx = firstGetBillDetailModel();

                mx.userdefined01 = String.valueOf(blockno.qty1);
                mx.userdefined02 = String.valueOf(blockno.qty2);
                mx.userdefined03 = String.valueOf(blockno.qty3);

                mx.blockno = blockno.blockno;
                mx.prodate = blockno.prodate;

                mx.setCustom4(blockno.getCustom04());//生产日期
                mx.setShelfLife(blockno.getShelflife());//保质期

                // Reuses the saved index so serials linked to the row before still match it.
                mx.rowindex = Integer.valueOf(blockno.index);

                billDetails.add(mx);
                isSelect += 1;
            }
        }

        //初始化赋值
        if (isSelect == 0) {
            BillDetailModel mx = firstGetBillDetailModel();

            mx.userdefined01 = String.valueOf(detailBean.qty1);
            mx.userdefined02 = String.valueOf(detailBean.qty2);
            mx.userdefined03 = String.valueOf(detailBean.qty3);

            mx.blockno = detailBean.blockno;
            mx.prodate = detailBean.prodate;

            mx.setCustom4(detailBean.getCustom4());//生产日期
            mx.setShelfLife(detailBean.getShelflife());//保质期

            mx.rowindex = 0;

            billDetails.add(mx);
        }

        // The adapter already wraps billDetails from initRecycleView. Setting it again makes it
        // pick up the rows just added.
        recyclerAdapter.setBillDetails(billDetails);

        //头部待入库数量显示
        String allValue = detailBean.allcheckqty + detailBean.unitname;
        if (!detailBean.getFZQty(detailBean.allcheckqty, detailBean.unit).equals("")) {
            //获得辅助值
            allValue += "(" + detailBean.getFZQty(detailBean.allcheckqty, detailBean.unit) + ")";
        }
        allcheckqty.setText("待入数：" + allValue);

        // Fills both total labels and the detail's inventory fields from the loaded rows. This
        // also sets BillChanged.
        refreshSumValue();
    }

    /**
     * 初始化BillDetailModel
     *
     * @return -
     */
    private BillDetailModel firstGetBillDetailModel() {
        // Copies the identifying and unit fields a row needs from detailBean. The caller still
        // sets the quantities, batch, dates and rowindex. qty is "0", and initView later uses it
        // as the row's reference quantity.
        BillDetailModel mx = new BillDetailModel();
        mx.dlyorder = detailBean.dlyorder;

        mx._typeid = detailBean.ptypeid;
        mx.ktypeid = detailBean.ktypeid;
        mx.unit = detailBean.unit;
        mx.unit1 = detailBean.unit1;
        mx.unit2 = detailBean.unit2;
        mx.unit3 = detailBean.unit3;
        mx.hasserialno = detailBean.hasserialno;
        mx.hasblockno = detailBean.hasblockno;
        mx.setHasCustom4(detailBean.bcustom4);

        mx.qty = "0";

        return mx;
    }

    /**
     * True only for a non-null, non-empty string that parses to a nonzero quantity, so blank unit
     * fields add no volume.
     */
    private boolean judgeTemp(String data) {
        return !(data == null || data.equals("") || DecimalUtils.stringToDoubleQty(data) == 0);
    }

    /**
     * 体积的计算
     */
    private void toqtymSum() {
        // Sums quantity times unit volume over the three units of every row. For example, a row
        // with qty1 2 at volume1 0.5 and qty2 1 at volume2 3 adds 2 × 0.5 + 1 × 3 = 4.
        double sumTotalCar = 0d;
        for (int i = 0; i < billDetails.size(); i++) {
            double totalCarT = 0d;
            if (judgeTemp(billDetails.get(i).userdefined03)) {
                totalCarT += DecimalUtils.stringToDoubleQty(billDetails.get(i).userdefined03) * DecimalUtils.stringToDoubleVolume(detailBean.volume3);
            }
            if (judgeTemp(billDetails.get(i).userdefined02)) {
                totalCarT += DecimalUtils.stringToDoubleQty(billDetails.get(i).userdefined02) * DecimalUtils.stringToDoubleVolume(detailBean.volume2);
            }
            if (judgeTemp(billDetails.get(i).userdefined01)) {
                totalCarT += DecimalUtils.stringToDoubleQty(billDetails.get(i).userdefined01) * DecimalUtils.stringToDoubleVolume(detailBean.volume1);
            }
            sumTotalCar += totalCarT;
        }

        // A zero total shows the label with no value instead of "0m³".
        if (sumTotalCar == 0) {
            toqtym.setText(InventoryHelper.TOQTY + "：");
        } else {
            toqtym.setText(InventoryHelper.TOQTY + "：" + DecimalUtils.volumeRemoveEndZero(sumTotalCar) + "m³");
        }
    }

    /**
     * 本次入库数量的计算
     */
    private void inventoryQty() {
        // Each row's three unit quantities go through InventoryHelper.inventoryQty into a single
        // number, and the numbers are summed over all rows.
        double sumqty = 0;

        for (int i = 0; i < billDetails.size(); i++) {
            String qty = new InventoryHelper().inventoryQty(billDetails.get(i).userdefined01,
                    billDetails.get(i).userdefined02,
                    billDetails.get(i).userdefined03,
                    detailBean
            );
            sumqty += DecimalUtils.stringToDoubleQty(qty);
        }

        // Stores the total in three forms (with unit name, bare, and with auxiliary quantity).
        // confirm returns these exact fields, so they must be recomputed after the last edit.
        detailBean.inventoryqty = DecimalUtils.qtyRemoveEndZero(sumqty) + detailBean.unitname;
        detailBean.inventoryqtynounit = DecimalUtils.qtyRemoveEndZero(sumqty);

        String temp = new InventoryHelper().dealInventoryQty(DecimalUtils.qtyRemoveEndZero(sumqty), detailBean);
        detailBean.inventoryQtyAndFZQty = temp;

        toqty.setText("本次入：" + temp);
    }

    /**
     * 关联选择批号的按钮
     */
    protected void addSelectBlocknoView() {
        // The whole add area and its button both call add, so either tap creates a row.
        LinearLayout lladd = (LinearLayout) findViewById(R.id.lladd);
        lladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        Button btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
    }

    /**
     * 添加
     */
    private void add() {
        // Both branches build the same empty row. An empty list gets rowindex 0 and resets the
        // adapter data. Otherwise the new row's rowindex equals the current row count, which is
        // the next number while rowindexes run 0..n-1 as deleteRowData keeps them, and it is
        // appended with addOneData.
        ComFunc.hideKeyboard(this);

        BillDetailModel mx;
        if (billDetails.size() <= 0) {
            mx = new BillDetailModel();
            mx.dlyorder = detailBean.dlyorder;
            mx._typeid = detailBean.ptypeid;
            mx.ktypeid = detailBean.ktypeid;
            mx.unit = detailBean.unit;
            mx.unit1 = detailBean.unit1;
            mx.unit2 = detailBean.unit2;
            mx.unit3 = detailBean.unit3;
            mx.userdefined01 = "";
            mx.userdefined02 = "";
            mx.userdefined03 = "";
            mx.hasserialno = detailBean.hasserialno;
            mx.setHasblockno(detailBean.hasblockno);
            mx.setHasCustom4(detailBean.bcustom4);
            mx.setShelfLife(detailBean.getShelflife());
            mx.rowindex = 0;
            mx.qty = "0";

            billDetails.add(mx);
            recyclerAdapter.setBillDetails(billDetails);
        } else {
            mx = new BillDetailModel();
            mx.dlyorder = detailBean.dlyorder;
            mx._typeid = detailBean.ptypeid;
            mx.ktypeid = detailBean.ktypeid;
            mx.unit = detailBean.unit;
            mx.unit1 = detailBean.unit1;
            mx.unit2 = detailBean.unit2;
            mx.unit3 = detailBean.unit3;
            mx.userdefined01 = "";
            mx.userdefined02 = "";
            mx.userdefined03 = "";
            mx.hasserialno = detailBean.hasserialno;
            mx.setHasblockno(detailBean.hasblockno);
            mx.setHasCustom4(detailBean.bcustom4);
            mx.setShelfLife(detailBean.getShelflife());
            mx.rowindex = billDetails.size();
            mx.qty = "0";

            billDetails.add(mx);
            recyclerAdapter.addOneData(mx, false);
        }

        // Adding a row alone counts as an unsaved change, even before anything is typed into it.
        BillChanged = true;
    }

    /**
     * Factory used by initRecycleView. A subclass can supply another adapter over the same
     * billDetails list.
     */
    protected BillParentItemAdapter getAdapter() {
        return new MyAdapter(mContext, "", billDetails);
    }

    //RecyclerView的初始化
    protected void initRecycleView() {
        recyclerBill = (RecyclerView) findViewById(R.id.recycler_bill);

        recyclerBill.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter has to be set up here before initData calls setBillDetails on it.
        recyclerAdapter = getAdapter();
        recyclerBill.setAdapter(recyclerAdapter);

        // Row events from the parent adapter are ignored. Deletion is handled by each holder's
        // imageDelete button.
        recyclerAdapter.setOnItemEventListener(new BillParentItemAdapter.OnItemEventListener() {
            @Override
            public void onItemClick(int position, BillDetailModel mode) {

            }

            @Override
            public void onItemDelete(final int position, final BillDetailModel mode) {
            }

            @Override
            public void onItemLongClick(int position, BillDetailModel mode) {

            }
        });

        // When the parent adapter reports a value change, both header totals are recomputed.
        recyclerAdapter.setOnValueChanged(new BillParentItemAdapter.OnValueChanged() {
            @Override
            public void onValueChanged() {
                refreshSumValue();
            }
        });
    }

    /**
     * 刷新所有数量之和
     */
    protected void refreshSumValue() {
        // Every recalculation marks the screen dirty, including the one at the end of initData.
        BillChanged = true;

        //容积的计算
        toqtymSum();

        //本次入库数量的计算
        inventoryQty();
    }

    /**
     * 删除商品
     * <p>
     * 序列号最后处理完
     *
     * @param position -
     * @param data     -
     */
    protected void deleteRowData(int position, Object data) {
        // Deletes a row and keeps rowindexes contiguous. The deleted row's serials (same dlyorder
        // and index) go first, so that the renumbering below cannot mix them with a shifted row's
        // serials.
        BillDetailModel temp = billDetails.get(position);

        //删除当前商品下面的序列号的信息
        if (billSNList != null && billSNList.size() > 0) {
            Iterator<InventoryModel.SNBean> it = billSNList.iterator();
            while (it.hasNext()) {
                InventoryModel.SNBean mx = it.next();
                if (mx.dlyorder.equals(temp.dlyorder) && Integer.valueOf(temp.getRowindex()).intValue() == Integer.valueOf(mx.getIndex())) {
                    it.remove();
                }
            }
        }

        // After the removal, positions from the deleted one onward refer to the rows that used to
        // sit one place lower down the list.
        billDetails.remove(position);

        //修改RowIndex
        for (int y = 0; y < billDetails.size(); y++) {

            //从删除行开始，用下面行的RowIndex来减一,用于保证集合中的数据的RowIndex值是连续的
            if (y >= position) {
                BillDetailModel resetTemp = billDetails.get(y);

                //遍历序列号
                for (int sn_i = 0; sn_i < billSNList.size(); sn_i++) {
                    InventoryModel.SNBean detailTemp = billSNList.get(sn_i);
                    if (resetTemp.rowindex == Integer.valueOf(detailTemp.getIndex())) {
                        detailTemp.index = String.valueOf(resetTemp.rowindex - 1);
                        billSNList.set(sn_i, detailTemp);
                    }
                }

                resetTemp.rowindex = resetTemp.rowindex - 1;
                billDetails.set(y, resetTemp);
            }
        }

        // Rebinds every holder so the positions captured in each holder's listeners match the new
        // order.
        recyclerAdapter.addDatasAndClear(billDetails);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 修改当前行的信息
     *
     * @param dataTemp -
     * @param mPos     -
     */
    private void modifyDataAndRefresh(BillDetailModel dataTemp, int mPos) {
        // Replaces the row and rebinds all holders so the changed fields show.
        billDetails.set(mPos, dataTemp);
        recyclerAdapter.addDatasAndClear(billDetails);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void personalMethod() {

    }

    /**
     * REQUEST_TO_SELECT_SN comes back from the scan screen that toScanSN opens. TO_SELECT_BLOCKNO
     * carries the chosen batch for the row saved in indexByBlocknoTemp.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave the rows untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                afterScanOperator(detailBean,
                        (ArrayList<BillSNModel>) data.getSerializableExtra("sns"),
                        data.getStringExtra("dlyorder"));
            } else if (requestCode == ConstResult.TO_SELECT_BLOCKNO) {
                // The selected batch fills the batch number, takes its arrivedate as the row's
                // expiry date (prodate) and its custom4 as the production date.
                BaseBlockNoInfo info = (BaseBlockNoInfo) data.getExtras().getSerializable("result");
                BillDetailModel temp = billDetails.get(indexByBlocknoTemp);
                temp.blockno = info.getBlockno();
                temp.prodate = info.getArrivedate();
                temp.custom4 = info.getCustom4();
                modifyDataAndRefresh(temp, indexByBlocknoTemp);
                BillChanged = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 扫描序列号后对商品数量进行修改
     *
     * @param dryorder ：当前商品详细
     * @param sns      ：序列号界面返回的已选择序列号
     * @param key      ：商品对象——序列号_num
     */
    protected void afterScanOperator(InventoryModel.DetailBean dryorder, ArrayList<BillSNModel> sns, String key) {

        // setSelfSNList stores the scanned serials under the row number parsed from the key. That
        // same number then picks the row whose base-unit quantity becomes the serial count; for
        // example, three serials set userdefined01 to "3".
        String currentindex = setSelfSNList(dryorder, sns, key);
        Integer index = Integer.valueOf(currentindex);

        billDetails.get(index).userdefined01 = String.valueOf(sns.size());

        // Totals are recomputed before the adapter refresh, so the rebind shows the new count and
        // row quantity.
        refreshSumValue();
        recyclerAdapter.notifyDataSetChanged();
        setRecyclerFocusable();
    }

    private void setRecyclerFocusable() {
        // Drops focus from any field inside the list after the rebind.
        recyclerBill.clearFocus();
    }

    /**
     * 设置单行序列号的集合
     *
     * @param detail -商品详细，用于获取商品信息，保存到序列号中
     * @param sns    -获取序列号的号码和备注
     * @param index  -获取行号
     * @return -
     */
    protected String setSelfSNList(InventoryModel.DetailBean detail,
                                   ArrayList<BillSNModel> sns,
                                   String index) {
        //获取当前index
        int currentindex = -1;
        // The key has the form "<dlyorder>_<row>", as toScanSN builds it. The text after the first
        // underscore is parsed as the row number. If there is no underscore or the parse fails,
        // currentindex stays -1.
        try {
            //11_0
            int uidindex = index.indexOf('_');
            if (uidindex > 0) {
                String fentryid = index.substring(uidindex + 1, index.length());
                currentindex = Integer.valueOf(fentryid);
            }
        } catch (Exception e) {
        }

        //保存前，清除之前的序列号信息
        if (billSNList != null && billSNList.size() > 0) {
            Iterator<InventoryModel.SNBean> it = billSNList.iterator();
            while (it.hasNext()) {
                InventoryModel.SNBean mx = it.next();
                // Only entries of this detail and this row are dropped; serials of other rows and
                // details stay.
                if (mx.dlyorder.equals(detail.dlyorder) && Integer.valueOf(mx.index) == currentindex) {
                    it.remove();
                }
            }
        }

        //重新赋值
        for (BillSNModel model : sns) {
            // Each scanned serial becomes a new entry tagged with the detail's dlyorder and the
            // row number as index, which judge and deleteRowData compare with rowindex.
            InventoryModel.SNBean mx = new InventoryModel.SNBean();
            mx.dlyorder = detail.dlyorder;
            mx.index = String.valueOf(currentindex);

            mx.sn = model.sn;
            mx.comment = model.comment;
            mx.ptypeid = model._typeid;

            if (billSNList == null) {
                billSNList = new ArrayList<>();
            }

            billSNList.add(mx);
        }

        return String.valueOf(currentindex);
    }

    /**
     * Row adapter over the activity's own billDetails list. The three lists and two flags passed
     * to the parent are empty and false. qtyDigit, the configured number of quantity decimals, is
     * applied to each quantity field.
     */
    public class MyAdapter extends BillParentItemAdapter {
        protected int qtyDigit = ConfigComm.getQtyDigit();

        public MyAdapter(Context context,
                         String type,
                         ArrayList<BillDetailModel> billDetails) {
            super(context, type, billDetails, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false, false);
        }

        @Override
        public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_blockno_inventory, parent, false);
            MyItemHolder myItemHolder = new MyItemHolder(view);
            // Holders are never recycled, so each keeps the listeners bound to its own row object.
            myItemHolder.setIsRecyclable(false);
            return myItemHolder;
        }

        @Override
        public void bindAViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            // Moves the adapter position past any header rows so it indexes billDetails.
            position = position - this.getHeadersCount();
            MyItemHolder mh = (MyItemHolder) holder;

            BillDetailModel mode = billDetails.get(position);

            // initView runs before initEvent, so on a holder's first binding the values set in
            // initView are in place before the listeners are attached.
            mh.initView(position, mode);
            mh.initEvent(position, mode);
        }

        @Override
        public int getAItemViewType(int position) {
            // Every position gets its own view type, so RecyclerView never hands one row's holder
            // to another row.
            return position;
        }

        public class MyItemHolder extends RecyclerView.ViewHolder {
            //左滑滑动删除的 Holder
            SwipeView swipeView;

            //本行入库数量
            WLBTextViewParent inventoryQtyShow;

            //可能使用批号
            WLBRowBySelectAndEdit blockno;
            //生产日期
            WLBRowBySelect productdate;
            //到期日期
            WLBRowBySelect prodate;
            //可能支持SN
            WLBButtonParent btnSN;
            //商品数量1,2,3
            WLBRowByEditQtyWithBtnBig qtyunit1;
            WLBRowByEditQtyWithBtnBig qtyunit2;
            WLBRowByEditQtyWithBtnBig qtyunit3;

            //删除按钮
            Button btnDelete;
            //序号
            TextView tvIdx;
            //图标删除按钮
            ImageView imageDelete;

            /**
             * One-time setup of a row's views. The per-row values are filled later by initView.
             */
            public MyItemHolder(View itemView) {
                super(itemView);

                swipeView = (SwipeView) itemView.findViewById(R.id.expense_item_swpieview);
                blockno = (WLBRowBySelectAndEdit) itemView.findViewById(R.id.blockno);
                blockno.setTitle("批号");
                //批号为非必填
                blockno.setIsMustInput(false);
                // The three quantity fields reject negative input and use the configured decimals.
                // Their unit labels here are placeholders, which unitAndBarcodeDeal replaces with
                // the detail's unit names.
                blockno.setSelected(true);

                productdate = (WLBRowBySelect) itemView.findViewById(R.id.productdate);
                productdate.setTitle("生产日期");
                productdate.setSelectorType("date");
                //生产日期为非必填
                productdate.setIsMustInput(false);
                prodate = (WLBRowBySelect) itemView.findViewById(R.id.prodate);
                prodate.setTitle("到期日期");
                prodate.setIsMustInput(false);
                prodate.setSelectorType("date");

                qtyunit1 = (WLBRowByEditQtyWithBtnBig) itemView.findViewById(R.id.qtyunit1);
                qtyunit1.setTitle("");
                qtyunit1.setShowUnit(true);
                qtyunit1.setCanInputNegivite(false);
                qtyunit1.setDecimalCount(qtyDigit);
                qtyunit1.setUnitNameAndValue("基本单位", "1");

                qtyunit2 = (WLBRowByEditQtyWithBtnBig) itemView.findViewById(R.id.qtyunit2);

                qtyunit2.setTitle("");
                qtyunit2.setShowUnit(true);
                qtyunit2.setCanInputNegivite(false);
                qtyunit2.setDecimalCount(qtyDigit);
                qtyunit2.setUnitNameAndValue("辅1单位", "1");

                qtyunit3 = (WLBRowByEditQtyWithBtnBig) itemView.findViewById(R.id.qtyunit3);
                qtyunit3.setTitle("");
                qtyunit3.setShowUnit(true);
                qtyunit3.setCanInputNegivite(false);
                qtyunit3.setDecimalCount(qtyDigit);
                qtyunit3.setUnitNameAndValue("辅2单位", "1");

                inventoryQtyShow = (WLBTextViewParent) itemView.findViewById(R.id.inventoryQty);

                btnSN = (WLBButtonParent) itemView.findViewById(R.id.btnSN);
                // The serial button appears only when the detail's hasserialno is exactly "true".
                if (detailBean.hasserialno != null && detailBean.hasserialno.equals("true")) {
                    btnSN.setVisibility(View.VISIBLE);
                } else {
                    btnSN.setVisibility(View.GONE);
                }
                btnDelete = (Button) itemView.findViewById(R.id.btnDelete);

                imageDelete = (ImageView) itemView.findViewById(R.id.image_delete);

                tvIdx = (TextView) itemView.findViewById(R.id.tvIdx);
            }

            /**
             * Builds a throwaway DetailBean from the row just to drive the display. It is never
             * stored, and the row itself stays in model.
             */
            public void initView(final int position, final BillDetailModel model) {
                InventoryModel.DetailBean modelTemp = new InventoryModel.DetailBean();
                modelTemp.ptypeid = model._typeid;
                modelTemp.ktypeid = model.ktypeid;
                modelTemp.unit = model.unit;
                modelTemp.unit1 = model.unit1;
                modelTemp.unit2 = model.unit2;
                modelTemp.unit3 = model.unit3;
                // The row's qty ("0" for rows created in this class) serves as the reference
                // quantity that unitAndBarcodeDeal fills in when all three unit quantities are
                // zero.
                modelTemp.allcheckqty = model.qty;
                modelTemp.hasblockno = model.hasblockno;

                modelTemp.qty1 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(model.userdefined01));
                modelTemp.qty2 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(model.userdefined02));
                modelTemp.qty3 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(model.userdefined03));

                modelTemp.index = model.rowindex;

                //批号
                blockno.setValue(model.blockno);

                //到期日期
                prodate.setValue(model.prodate);
                // The expiry date is set both as value and as name/value pair, so the selector
                // shows it and passes it back as valueName.
                prodate.setNameAndValue(model.prodate, model.prodate);

                //生产日期
                productdate.setNameAndValue(model.getCustom4(), model.getCustom4());
                // The production date row is shown only when the document uses shelf-life
                // management ("1") and the row's custom4 flag is "1"; the date listeners use the
                // same test.
                productdate.setVisibility(
                        billInfoNdx.getUseshelflifemanage().equals("1")
                                && model.getHasCustom4().equals("1") ? View.VISIBLE : View.GONE);
                modelTemp.setShelflife(model.getExpiredate());

                //单位1-3
                qtyunit1.setValue(DecimalUtils.qtyToEmptyWithDouble(modelTemp.qty1));
                qtyunit2.setValue(DecimalUtils.qtyToEmptyWithDouble(modelTemp.qty2));
                qtyunit3.setValue(DecimalUtils.qtyToEmptyWithDouble(modelTemp.qty3));

                //单位
                unitAndBarcodeDeal(modelTemp);

                //序号
                tvIdx.setText(String.valueOf(position + 1));

                //行操作对该行数量的影响（inventoryQty）
                inventoryQtyShow.setText(getInventoryQtyByRow(model));
            }

            /**
             * 单位的处理
             *
             * @param modelTemp ：当前Class
             */
            private void unitAndBarcodeDeal(InventoryModel.DetailBean modelTemp) {

                // Unit 1 is always shown. Units 2 and 3 are hidden when the detail has no name for
                // them.
                qtyunit1.setVisibility(View.VISIBLE);
                qtyunit1.setUnitNameAndValue(modelTemp.unit1, "");
                qtyunit1.setValue(DecimalUtils.qtyToEmptyWithDouble(modelTemp.qty1));

                //单位2
                if (detailBean.unit2.equals("")) {
                    qtyunit2.setVisibility(View.GONE);
                } else {
                    qtyunit2.setVisibility(View.VISIBLE);
                    qtyunit2.setUnitNameAndValue(modelTemp.unit2, ComFunc.QtyZeroToEmpty(String.valueOf(modelTemp.qty2)));
                }
                //单位3
                if (detailBean.unit3.equals("")) {
                    qtyunit3.setVisibility(View.GONE);
                } else {
                    qtyunit3.setVisibility(View.VISIBLE);
                    qtyunit3.setUnitNameAndValue(modelTemp.unit3, ComFunc.QtyZeroToEmpty(String.valueOf(modelTemp.qty3)));
                }

                //启用序列号时隐藏辅助单位
                if (Boolean.valueOf(detailBean.hasserialno)) {
                    qtyunit2.setVisibility(View.GONE);
                    qtyunit3.setVisibility(View.GONE);
                }

                //当前单位的数量为空时，录入数量
                if (modelTemp.qty1 == 0 && modelTemp.qty2 == 0 && modelTemp.qty3 == 0) {
                    //设置回数量的参考值在正确的单位上
                    //单位为基本单位时
                    if (modelTemp.unit.equals("1")) {
                        qtyunit1.setValue(DecimalUtils.qtyToEmptyWithStr(modelTemp.allcheckqty));
                    }
                    //单位为单位2时 或者 序列号不为启用状态时
                    if (modelTemp.unit.equals("2")
                            || !Boolean.valueOf(detailBean.hasserialno)) {
                        qtyunit2.setValue(DecimalUtils.qtyToEmptyWithStr(modelTemp.allcheckqty));
                    }
                    //单位为单位3时 或者 序列号不为启用状态时
                    if (modelTemp.unit.equals("3")
                            || !Boolean.valueOf(detailBean.hasserialno)) {
                        qtyunit3.setValue(DecimalUtils.qtyToEmptyWithStr(modelTemp.allcheckqty));
                    }
                }
            }

            public void initEvent(final int position, final BillDetailModel temp) {

                //【Event】到期日期的选择
                prodate.setWLBSelectListener(new WLBSelectListener() {
                    @Override
                    public void onSelectClick(View v) {

                    }

                    @Override
                    public void onAfterSelectClick(View view, String value, String valueName, Object data) {
                        boolean canCalc = billInfoNdx.getUseshelflifemanage().equals("1")
                                && temp.getHasCustom4().equals("1");
                        if (canCalc) {
                            String result = BillUtils.calcProduceDateByProDate(valueName, temp.getShelfLife());
                            if (!StringUtils.isNullOrEmpty(result)) {
                                // A derived production date before 1989-12-30 is rejected: the
                                // picker goes back to the previous expiry and nothing in the row
                                // changes.
                                boolean isValid = DateTimeUtils.dateBeginBeforeDateEnd(DateTimeUtils.stringToDate(result), DateTimeUtils.stringToDate("1989-12-30"));
                                if (isValid) {
                                    WLBToast.showToast(mContext, "生产日期超过允许的值，到期日期自动还原为修改前的值。");
                                    MyItemHolder.this.prodate.setValue(temp.prodate);
                                    return;
                                }
                                //更新
                                temp.custom4 = result;
                                productdate.setValue(temp.custom4);
                            }
                        }
                        // The expiry is stored only after the derived production date, if any, has
                        // been accepted.
                        temp.prodate = valueName;

                        BillChanged = true;

                        try {
                            // Moves focus to the batch field once a date is chosen.
                            blockno.requestFocus();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAfterLongClick(View view) {
                        // A long press clears the expiry but leaves the production date as it is.
                        temp.prodate = "";

                        BillChanged = true;
                    }
                });

                //【Event】生产日期的选择
                productdate.setWLBSelectListener(new WLBSelectListener() {
                    @Override
                    public void onSelectClick(View v) {

                    }

                    @Override
                    public void onAfterSelectClick(View view, String value, String valueName, Object data) {
                        // The reverse of the expiry logic: a chosen production date derives the
                        // expiry date. A result after 2099-12-31 is rejected and the previous
                        // production date restored.
                        boolean canCalc = billInfoNdx.getUseshelflifemanage().equals("1")
                                && temp.getHasCustom4().equals("1");
                        if (canCalc) {
                            String result = BillUtils.calcProDateByProduceDate(valueName, temp.getShelfLife());
                            if (!StringUtils.isNullOrEmpty(result)) {
                                boolean isValid = DateTimeUtils.dateBeginAfterDateEnd(DateTimeUtils.stringToDate(result), DateTimeUtils.stringToDate("2099-12-31"));
                                if (isValid) {
                                    WLBToast.showToast(mContext, "到期日期超过允许的值，生产日期自动还原为修改前的值。");
                                    MyItemHolder.this.productdate.setValue(temp.custom4);
                                    return;
                                }
                                //更新
                                temp.prodate = result;
                                prodate.setValue(temp.prodate);
                            }
                        }

                        // Stored only after the derived expiry, if any, has been accepted.
                        temp.custom4 = valueName;
                        BillChanged = true;

                        try {
                            blockno.requestFocus();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAfterLongClick(View view) {
                        // A long press clears the production date but leaves the expiry as it is.
                        temp.custom4 = "";

                        BillChanged = true;
                    }
                });

                //批号的选择
                blockno.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
                    @Override
                    public void onSelectClick(View v) {
                        // Remembers the row before opening the batch picker for this product and
                        // warehouse, because the picked batch arrives in onActivityResult without
                        // a row reference.
                        indexByBlocknoTemp = position;

                        BaseInfoCommon.baseBlockNoInfo((Activity) mContext,
                                "",
                                detailBean.ptypeid,
                                detailBean.ktypeid,
                                "",
                                "");
                    }

                    @Override
                    public void afterTextChanged(String currentValue) {
                        // Typed batch text goes straight into the row, with no trimming until
                        // blocknoDeal.
                        temp.blockno = currentValue;
                        BillChanged = true;
                    }

                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                    }
                });

                //绑定删除商品事件
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        NormalDialog.initTwoBtnDiaog(mContext,
                                "提示",
                                "确认删除此商品？",
                                new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog dialog, View view) {
                                    }
                                }, null)
                                .show();
                    }
                });

                //绑定图标删除按钮
                imageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirmation, the row and its serials are deleted and the totals
                        // recalculated. The position was captured at bind time and stays right
                        // because deleteRowData rebinds every holder.
                        NormalDialog.initTwoBtnDiaog(mContext,
                                "提示",
                                "确认删除？",
                                new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog dialog, View view) {
                                        dialog.dismiss();

                                        deleteRowData(position, temp);

                                        //刷新总数
                                        refreshSumValue();
                                    }
                                }, null)
                                .show();
                    }
                });

                //绑定序列号的编辑
                btnSN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toScanSN(position, temp);
                    }
                });

                //绑定UI改动后数据的改变
                //本次入库数量 inventoryQty
                inventoryQtyInit(temp);
            }

            /**
             * 扫描序列号
             *
             * @param position-RecycleView的index
             * @param temp-当前对象
             */
            protected void toScanSN(int position, BillDetailModel temp) {

                // The PDA scan screen is used when either PDA setting is on, otherwise the
                // standard scan screen.
                boolean isTablet = ConfigComm.morePDA() || BillUtils.isSupportPDA();
                Class<?> target = isTablet ? WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;

                Intent intent = new Intent(BlocknoActivity.this, target);
                // The key is the dlyorder plus the adapter position, which setSelfSNList parses
                // back to find the row on return.
                intent.putExtra("dlyorder", temp.dlyorder + "_" + position);//这样保证唯一
                intent.putExtra("ptypeid", temp.get_typeid());
                intent.putExtra("ktypeid", temp.ktypeid);
                intent.putExtra("vchtype", "150");

                //当前单据行中，已选的序列号
                ArrayList<BillSNModel> sns = getSelfSNList(temp, position);
                intent.putExtra("sns", sns);
                startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
            }

            /**
             * 取出特定商品的序列号集合数据
             *
             * @param detail   特定商品
             * @param position 对应行，这个再加上detail的dlyorder来对应序列号的商品行
             * @return -
             */
            protected ArrayList<BillSNModel> getSelfSNList(BillDetailModel detail, int position) {

                // Returns an empty list when there are no serials, so the scan screen always gets
                // a list.
                ArrayList<BillSNModel> models = new ArrayList<>();
                if (billSNList == null || billSNList.size() == 0) {
                    return models;
                }

                for (InventoryModel.SNBean mx : billSNList) {
                    if (mx.dlyorder.equals(detail.dlyorder) && Integer.valueOf(mx.index) == position) {
                        BillSNModel snm = new BillSNModel();
                        // Both the dlyorder and snrelationdlyorder fields carry the same
                        // "<dlyorder>_<index>" key used for the scan request.
                        snm.dlyorder = mx.dlyorder + "_" + mx.index;
                        snm.sn = mx.sn;
                        snm.comment = mx.comment;
                        snm._typeid = mx.ptypeid;
                        snm.snrelationdlyorder = mx.dlyorder + "_" + mx.index;
                        models.add(snm);
                    }
                }

                return models;
            }

            /**
             * 当前行的本次入库数量的计算
             *
             * @param mode 当前行的详细
             * @return 结果
             */
            private String getInventoryQtyByRow(BillDetailModel mode) {
                //本次入库数量计算
                mode.userdefined04 = new InventoryHelper().inventoryQty(mode.userdefined01, mode.userdefined02, mode.userdefined03, detailBean);
                return new InventoryHelper().dealInventoryQty(mode.userdefined04, detailBean);
            }

            /**
             * 绑定UI改动后数据的改变
             * <p>
             * 本次入库数量 inventoryQty
             *
             * @param mode - 对应行内容
             */
            private void inventoryQtyInit(final BillDetailModel mode) {
                // Each quantity field follows the same steps: store the normalised value in its
                // userdefined slot, mark the screen dirty, recompute the row label (which also
                // updates userdefined04), then recompute the header totals. The row must be
                // updated first so the totals read current values.
                qtyunit1.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
                    @Override
                    public void onSelectClick(View v) {

                    }

                    @Override
                    public void onSNBtnClick(View v) {

                    }

                    @Override
                    public void onBlockNoBtnClick(View v) {

                    }

                    @Override
                    public void afterTextChanged(String currentValue) {
                        // The value is read from the field and normalised with qtyToZeroWithStr
                        // instead of taking currentValue raw.
                        mode.userdefined01 = DecimalUtils.qtyToZeroWithStr(qtyunit1.getValue());//qty1
                        BillChanged = true;

                        //当前行的本次入库数量计算
                        inventoryQtyShow.setText(getInventoryQtyByRow(mode));

                        //处理完后发出数量改变的消息
                        refreshSumValue();
                    }
                });

                //数量2
                qtyunit2.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
                    @Override
                    public void onSelectClick(View v) {

                    }

                    @Override
                    public void onSNBtnClick(View v) {

                    }

                    @Override
                    public void onBlockNoBtnClick(View v) {

                    }

                    @Override
                    public void afterTextChanged(String currentValue) {
                        mode.userdefined02 = DecimalUtils.qtyToZeroWithStr(qtyunit2.getValue());//qty2
                        BillChanged = true;

                        //当前行的本次入库数量计算
                        inventoryQtyShow.setText(getInventoryQtyByRow(mode));

                        //处理完后发出数量改变的消息
                        refreshSumValue();
                    }
                });

                //数量3
                qtyunit3.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
                    @Override
                    public void onSelectClick(View v) {

                    }

                    @Override
                    public void onSNBtnClick(View v) {

                    }

                    @Override
                    public void onBlockNoBtnClick(View v) {

                    }

                    @Override
                    public void afterTextChanged(String currentValue) {
                        mode.userdefined03 = DecimalUtils.qtyToZeroWithStr(qtyunit3.getValue());//qty3
                        BillChanged = true;

                        //当前行的本次入库数量计算
                        inventoryQtyShow.setText(getInventoryQtyByRow(mode));

                        //处理完后发出数量改变的消息
                        refreshSumValue();
                    }
                });
            }
        }
    }
}
