/*
 * Lets the user tick which serial numbers of one goods line are picked, by tapping rows, using the
 * select-all and clear-all buttons or menu items, or scanning with the camera or a handheld
 * scanner. The serial list travels through the PickingGoodsSNDataHolder singleton instead of the
 * intent: startChooseSNActivity stores it, init reads it, and backData writes it back. Each change
 * of ticks is tested against the total still to pick when sysCon161 is on, then refreshBottomText
 * recounts. On confirm, the incoming intent is returned with the picked count and the two adjusted
 * base quantities.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;
import com.nordenia.wlbonline.stockdelivery.adapter.SNPickingChooseAdapter;
import com.nordenia.wlbonline.stockdelivery.model.CashCodeSNInitDataModel;
import com.nordenia.wlbonline.stockdelivery.tool.PickingGoodsSNDataHolder;

import java.util.ArrayList;
import java.util.List;

public class SNPickingChooseActivity extends ActivitySupportParent {

    //所有的序列号集合
    protected ArrayList<BillPositionAllotSNModel> snList = new ArrayList<>();
    protected ArrayList<String> snSelectList = new ArrayList<>();
    //单位
    protected String unit1Name;
    //提示信息
    protected String otherInfo;
    //当前拣货的商品的索引
    protected int position;
    //拣货的数量
    protected double pickedQty = 0.0;
    //总待拣数量
    protected double needAllCheckQty = 0.0;
    //其他商品的已拣数量
    protected double otherAllCheckedQty = 0.0;
    //所有的已拣数量
    protected double allCheckedQty = 0.0;

    //是否需要验货
    protected boolean needCheckQty = false;
    //是否允许编辑序列号
    protected boolean canEdit = true;
    //基本数量
    protected double baseQtyFZ1 = 0.0;
    protected double baseQtyFZ2 = 0.0;
    /**
     * Read once when the instance is built; when true, ticks that push the total picked above
     * needAllCheckQty are refused, and when false every overflow check is skipped.
     */
    protected boolean sysCon161 = ConfigComm.checkSysCon(161);

    /**
     *
     * @param mContext
     * @param snList 当前商品的序列号集合
     * @param otherInfo  其他信息
     * @param position 当前展示商品的第几个商品
     * @param pickedQty  当前商品已经拣货的数量
     * @param allCheckedQty  本单已拣数量
     * @param needAllCheckQty  该拣货的总数量
     */
    public static void startChooseSNActivity(ActivitySupportParent mContext, ArrayList<BillPositionAllotSNModel> snList, String unit1Name,String selectLeftName,String selectRightName,  String otherInfo, int position,
                                             double pickedQty,  double needAllCheckQty, double allCheckedQty,
                                             boolean needCheckQty, boolean canEdit,double baseqtyfz1, double baseqtyfz2) {
        Intent mIntent = new Intent(mContext, SNPickingChooseActivity.class);
        // The serial list is put in the shared holder rather than in the extras, so it must be
        // stored before the activity starts, because init reads it from there.
        PickingGoodsSNDataHolder.getInstance().setSnList(snList);
        mIntent.putExtra("unit1Name", unit1Name);
        mIntent.putExtra("selectLeftName",selectLeftName);
        mIntent.putExtra("selectRightName",selectRightName);
        mIntent.putExtra("otherInfo", otherInfo);
        mIntent.putExtra("position", position);
        mIntent.putExtra("pickedQty", pickedQty);
        mIntent.putExtra("needAllCheckQty", needAllCheckQty);
        mIntent.putExtra("allCheckedQty", allCheckedQty);
        mIntent.putExtra("needCheckQty", needCheckQty);
        mIntent.putExtra("canEdit", canEdit);
        mIntent.putExtra("baseqtyfz1", baseqtyfz1);
        mIntent.putExtra("baseqtyfz2", baseqtyfz2);
        // The caller's onActivityResult has to match this request code to read the extras that
        // backData returns.
        mContext.startActivityForResult(mIntent, 0X86);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActionBar().setTitle("序列号详情");
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_sn_picking_choose);

        // init must run first, because initPDA and refreshBottomText use the views and quantities
        // it sets.
        init();
        initPDA();
        refreshBottomText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The scan, select-all and clear-all menu appears only in edit mode, so a read-only screen
        // offers no way to change ticks from the menu.
        if (canEdit) {
            getMenuInflater().inflate(R.menu.menu_scan_select, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.menu_sn_scan) {
            cameraScan();
            return true;
        }
        if (item.getItemId() == R.id.menu_sn_selectall) {
            // Like the button, select-all ticks every serial without the over-limit test; an
            // overflow is only caught when OK is pressed.
            selectAll(true);
            return true;
        }
        if (item.getItemId() == R.id.menu_sn_clearall) {
            selectAll(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //初始化数据和控件
    protected void init() {

        snList = PickingGoodsSNDataHolder.getInstance().getSnList();
        unit1Name = getIntent().getStringExtra("unit1Name");
        selectLeftName = getIntent().getStringExtra("selectLeftName");
        selectRightName = getIntent().getStringExtra("selectRightName");
        otherInfo = getIntent().getStringExtra("otherInfo");
        position = getIntent().getIntExtra("position", 0);
        //当前拣货总数量
        pickedQty = getIntent().getDoubleExtra("pickedQty", 0);

        //所有的需要拣货的总数
        needAllCheckQty = getIntent().getDoubleExtra("needAllCheckQty", 0);
        allCheckedQty = getIntent().getDoubleExtra("allCheckedQty", 0);
        needCheckQty = getIntent().getBooleanExtra("needCheckQty", false);
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        baseQtyFZ1 = getIntent().getDoubleExtra("baseqtyfz1", 0);
        baseQtyFZ2 = getIntent().getDoubleExtra("baseqtyfz2", 0);
        //所有的拣货总数-当前已拣货数量=其它的

        otherAllCheckedQty = allCheckedQty - pickedQty;
        if (otherAllCheckedQty < 0) {
            otherAllCheckedQty = 0;
        }

        lbOtherInfo = findViewById(R.id.lbOtherInfo);
        lbAll = findViewById(R.id.lbAll);
        lbSelect = findViewById(R.id.lbSelect);

        btnSelAll = findViewById(R.id.btnSelAll);
        btnSelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(true);
            }
        });

        btnClearAll = findViewById(R.id.btnClearAll);
        btnClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(false);
            }
        });

        btnOk = findViewById(R.id.btnOk);
        // Hidden when editing is off, so backData, the only place that sets a result here, cannot
        // be reached.
        btnOk.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total picked if confirmed now, e.g. 7 picked on other goods plus 3 ticked here
                // gives 10; with needAllCheckQty 10 it returns at once.
                double sub = otherAllCheckedQty + getPickedSNList().size();

                if (sub == needAllCheckQty) {
                    backData();
                } else if (sub > needAllCheckQty && sysCon161) {
                    NormalDialog.showInfoMessage(mContext, "提示", String.format("当前勾选的序列号个数将导致总拣货数超过总待拣数【%s%s】，请取消掉多余的序列号勾选。", DecimalUtils.qtyToZeroWithDouble(needAllCheckQty), unit1Name), null);
                } else if (needAllCheckQty - sub > 0) {
                    NormalDialog.initContinueDialog(mContext, "提示", String.format("剩余待拣%s%s，是否继续？", DecimalUtils.qtyToZeroWithDouble(needAllCheckQty - sub), unit1Name), new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            backData();
                        }
                    }).show();
                } else {
                    backData();
                }
            }
        });

        mRecyclerView = findViewById(com.zalderex.R.id.recyclerView);
        //设置布局管理器
        try {
            recyclerAdapter = new SNPickingChooseAdapter(mContext, snList, canEdit);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            //设置适配器
            mRecyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.setCallBack(new SNPickingChooseAdapter.CallBack() {
                @Override
                public void checkedChange(CompoundButton buttonView, int position, boolean isChecked) {
                    // Only a new tick is tested; unticking always passes through to the normal
                    // update below.
                    if (isChecked && (otherAllCheckedQty + getPickedSNList().size()) > needAllCheckQty && sysCon161) {
                        //超出的情况下 允许点击 但是不需要勾选
                        WLBToast.showToast(mContext, String.format("当前操作将导致总拣货数超过总待拣数【%s%s】，系统自动取消勾选。", DecimalUtils.qtyToZeroWithDouble(needAllCheckQty), unit1Name));

                        //去掉勾选 不能加入到list
                        buttonView.setChecked(false);

                        // The entry in the adapter's list and the entry in snList are both
                        // cleared, so the row and the counts agree that the item is unticked.
                        BillPositionAllotSNModel billPositionAllotSNModel = recyclerAdapter.getSnList().get(position);
                        billPositionAllotSNModel.setChecked(false);
                        snList.get(position).setChecked(false);
                        return;
                    }

                    BillPositionAllotSNModel billPositionAllotSNModel = snList.get(position);
                    billPositionAllotSNModel.setChecked(isChecked);
                    // The same object is written back, so the model that setChecked changed is
                    // what every later count reads.
                    snList.set(position, billPositionAllotSNModel);
                    refreshBottomText();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void backData() {
        // The number of ticked serials becomes the new pickedQty, whatever value came in the
        // extras.
        double currentSub = getPickedSNList().size();

        pickedQty = currentSub;

        // The ticked count is used up by baseQtyFZ2 first, then baseQtyFZ1, and the rest is
        // returned as baseqty; e.g. 5 ticked with fz2 2 and fz1 1 returns 2, 2, 1, while 1 ticked
        // with fz2 2 zeroes fz2, keeps fz1 1, and leaves baseqty 0.
        if (currentSub >= baseQtyFZ2) {
            currentSub -= baseQtyFZ2;
        } else {
            baseQtyFZ2 = 0;
        }
        if (currentSub >= baseQtyFZ1) {
            currentSub -= baseQtyFZ1;
        } else {
            baseQtyFZ1 = 0;
        }

        // Ticks are stored back in the holder, where the caller reads which serials were chosen.
        PickingGoodsSNDataHolder.getInstance().setSnList(snList);

        // The incoming intent is reused as the result, so every original extra goes back too, with
        // only these keys overwritten.
        getIntent().putExtra("baseqty", currentSub);
        getIntent().putExtra("baseqtyfz1", baseQtyFZ1);
        getIntent().putExtra("baseqtyfz2", baseQtyFZ2);
        getIntent().putExtra("pickedQty", pickedQty);
        getIntent().putExtra("position", position);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * A new list is built on every call by scanning all serials, so every count check costs one
     * pass over snList.
     */
    private ArrayList<BillPositionAllotSNModel> getPickedSNList() {
        ArrayList<BillPositionAllotSNModel> chooseSNList = new ArrayList<>();

        for (BillPositionAllotSNModel snb : snList) {
            if (snb.isChecked()) {
                chooseSNList.add(snb);
            }
        }
        return chooseSNList;
    }

    private void cameraScan() {
        CommonScanActivity.startNormalScanWithResult(this, new CommonScanActivity.OnScanResultListener() {
            @Override
            public void onScanResult(ActivitySupportParent activity, String code) {
                // The scanner screen is closed before the code is handled; failed scans and the
                // SOC result do nothing.
                activity.finish();
                afterScanSN(code);
            }

            @Override
            public void onScanFailed(ActivitySupportParent activity) {

            }

            @Override
            public void onScanResultSOC(ActivitySupportParent activity, String SONumber, String BillNumber, String code) {
            }
        });

    }

    private void selectAll(boolean isChecked) {

        // Every serial is set the same way with no over-limit test; set(i) puts the same object
        // back.
        for (int i = 0; i < snList.size(); i++) {
            BillPositionAllotSNModel billPositionAllotSNModel = snList.get(i);
            billPositionAllotSNModel.setChecked(isChecked);
            snList.set(i, billPositionAllotSNModel);
        }
        // The adapter is handed the list again so the rows redraw with the new ticks.
        recyclerAdapter.setSnList(snList);
        refreshBottomText();
    }

    protected WLBTextView lbOtherInfo;
    protected WLBTextView lbAll;
    protected WLBTextView lbSelect;
    /**
     * Label prefixes for the total serial count and the ticked count in the bottom bar.
     */
    protected String selectLeftName;
    protected String selectRightName;
    protected RecyclerView mRecyclerView;
    protected SNPickingChooseAdapter recyclerAdapter;
    protected Button btnSelAll;
    protected Button btnClearAll;
    protected Button btnOk;

    /**
     * 初始化PDA扫码枪
     */
    protected PDAManager mPDAManager;

    private void initPDA() {
        // Hardware scans take the same path as camera scans through afterScanSN; the scanner
        // starts here, restarts in onResume and stops in onPause.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                afterScanSN(result);
            }
        }).startPDA();
    }

    private void afterScanSN(String result) {
        // 箱码和单个序列号分别处理
        if (ComFunc.containsBoxCodeSeparator(result)) {
            CashCodeDeal(result);
        } else {
            OneSNDeal(result);
        }

    }

    private void CashCodeDeal(String result) {

        // This local snList hides the field, so the stock list is reached through this.snList
        // below.
        List<String> snList = ComFunc.boxCodeSplitByMultiSeparator(result);
        ArrayList<CashCodeSNInitDataModel> stringList = new ArrayList<>();


        // Each scanned serial is compared with every stock serial; for each match, the index and
        // its earlier tick are recorded before it is ticked, so an overflow can be undone.
        for (String sn : snList) {

            for (int i = 0; i < this.snList.size(); i++) {
                BillPositionAllotSNModel billSnModel = this.snList.get(i);
                if (billSnModel.getSn().equals(sn)) {
                    stringList.add(new CashCodeSNInitDataModel(i, billSnModel.isChecked()));
                    billSnModel.setChecked(true);
                }
            }
        }

        // No scanned serial matched, so nothing was ticked and nothing needs undoing.
        if (stringList.size() == 0) {
            WLBToast.showToast(mContext, "该箱码中没有序列号在库存列表中");

        } else if ((otherAllCheckedQty + getPickedSNList().size()) > needAllCheckQty && sysCon161) {
            WLBToast.showToast(mContext, String.format("当前操作将导致总拣货数超过总待拣数【%s%s】，系统自动取消勾选。", DecimalUtils.qtyToZeroWithDouble(needAllCheckQty), unit1Name));
            for (CashCodeSNInitDataModel initDataModel : stringList) {
                this.snList.get(initDataModel.getIndex()).setChecked(initDataModel.isChecked());
            }
        } else {
            recyclerAdapter.setSnList(this.snList);
            refreshBottomText();
        }

    }

    private void OneSNDeal(String result) {
        // -1 marks "not found"; the loop stops at the first match, so only the first serial with
        // that text is ticked.
        int index = -1;
        boolean wasChecked = false;
        for (int i = 0; i < snList.size(); i++) {
            BillPositionAllotSNModel billSnModel = snList.get(i);
            if (billSnModel.getSn().equals(result)) {
                index = i;
                wasChecked = billSnModel.isChecked();
                billSnModel.setChecked(true);
                break;
            }
        }
        // An unknown serial changes nothing, so the list is not redrawn.
        if (index == -1) {
            WLBToast.showToast(mContext, "不存在该序列号");

        } else if ((otherAllCheckedQty + getPickedSNList().size()) > needAllCheckQty && sysCon161) {
            WLBToast.showToast(mContext, String.format("当前操作将导致总拣货数超过总待拣数【%s%s】，系统自动取消勾选。", DecimalUtils.qtyToZeroWithDouble(needAllCheckQty), unit1Name));
            // The scanned serial gets its earlier state back to undo the overflow, and the list is not refreshed.
            snList.get(index).setChecked(wasChecked);
        } else {
            recyclerAdapter.setSnList(snList);
            refreshBottomText();
        }
    }

    //刷新底部数据
    private void refreshBottomText() {
        // Without otherInfo, lbAll shows the total serial count and lbOtherInfo is hidden; with
        // otherInfo, lbAll shows what remains to pick and the total count moves to lbOtherInfo,
        // which never shows the otherInfo text.
        if (StringUtils.isNullOrEmpty(otherInfo)) {
            lbOtherInfo.setVisibility(View.GONE);
            lbAll.setText(selectLeftName + snList.size() + unit1Name);
        } else {
            lbOtherInfo.setVisibility(View.VISIBLE);
            // Remaining = total to pick − other goods − ticked here, e.g. 10 − 7 − 5 = −2, clamped
            // to 0.
            double subtract = needAllCheckQty - otherAllCheckedQty - getPickedSNList().size();
            if (subtract < 0) subtract = 0.0;
            lbAll.setText("剩余待拣：" + DecimalUtils.qtyToZeroWithDouble(subtract) + unit1Name);
            lbOtherInfo.setText(selectLeftName + snList.size() + unit1Name);
        }
        // Same count that getPickedSNList gives, worked out inline for the ticked label.
        int count = 0;
        for (int i = 0; i < snList.size(); i++) {
            if (snList.get(i).isChecked()) {
                count++;
            }
        }

        lbSelect.setText(selectRightName + count + unit1Name);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPDAManager != null) {
            // The scanner is started again on return, after being stopped in onPause.
            mPDAManager.startPDA();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPDAManager != null) {
            // Stopping the scanner while paused keeps scans from being handled here while another
            // screen is in front.
            mPDAManager.stopPDA();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPDAManager != null) {
            // Releases the scanner that initPDA set up, once the screen is gone.
            mPDAManager.destroyPDA();
        }
    }


}
