/*
 * Backs the receipt or payment settlement bill screen. The user picks settlement accounts, whose
 * amounts add up to the bill total. In bybill mode the user also picks bill rows, and each row
 * gets a settle amount either typed in or auto-apportioned. The billSettles and billDetails lists,
 * the billNdx header and the totalView and checkTotalView rows are shared by every method. After
 * each change refreshSumValue recomputes the sums and setViewVisible shows or hides the footer.
 * isPayBill and bybill are set once in initData and then steer the labels, the menu, the
 * validation and the header fields written by beforeSaveBill.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算单据（收付款）
 */

public class BillSettleBillParent extends BillParentActivity {
    /**
     * 是否为付款单据
     */
    private boolean isPayBill = false;

    /**
     * True when the matching settle-type setting (ap for payment bills, ar for receipts) equals
     * "bybill". It gates the add view, the check-total row, the auto-apportion menu item and the
     * clearing of rows when the settlement unit changes.
     */
    private boolean bybill = false;

    /**
     * The four strings tag the apportion rules that check returns and autoApportion1 dispatches
     * on; only their equality matters.
     */
    private String typeA = "A";
    private String typeB = "B";
    private String typeC = "C";
    private String typeD = "D";

    /**
     * 不结算计入预收
     */
    private boolean notsettletoar=true;


    @Override
    protected void initData() {
        super.initData();
        // Reads sVchtype only after super.initData() has run; isPayBill is true only for vchtype
        // "66", and any other vchtype is treated as a receipt.
        isPayBill = sVchtype.equals("66"); // 判断该单据是否为付款单据
        // Picks the ap setting for payment bills and the ar setting for receipts, so each bill
        // kind follows its own settle-type configuration.
        bybill = (isPayBill ? ConfigComm.apSettleType() : ConfigComm.arSettleType()).equals("bybill");
    }


    @Override
    protected BillParentItemAdapter getBillAdapter() {
        return getSettleBillAdapter();
    }


    /**
     * 添加头部视图
     */
    @Override
    protected void addChildHeaderView(ViewGroup llytAdd) {
        super.addChildHeaderView(llytAdd);
        addSettletypeView(llytAdd);
        addSettleBillHederButton(llytAdd);
        // view_addptype is shown only in bybill mode and removed from layout (GONE) otherwise.
        view_addptype.setVisibility(bybill ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加脚布局
     */
    @Override
    protected void addChildFooterView(ViewGroup llytAdd) {
        addDividerView(llytAdd);
        addSumTotal(llytAdd);
        // The same "66" test as isPayBill picks the payment or receipt label for the account-sum
        // row.
        totalView.setLabel(sVchtype.equals("66") ? "付款金额" : "收款金额");
        addCheckSumTotal(llytAdd);
        // The check total is the sum of the bill rows' settle amounts, so it is shown only when
        // rows can exist, which is bybill mode.
        checkTotalView.setVisible(bybill);

        addDividerView(llytAdd);
        addEtype(llytAdd);
        addDtype(llytAdd);
        addMtype(llytAdd);
        addUserDefined(llytAdd);
        addSummary(llytAdd);
    }


    @Override
    protected void userCreateOptionsMenu(Menu menu) {
        // 调用菜单资源
        getMenuInflater().inflate(R.menu.menu_options_settlebill, menu);
        MenuItem menu_autoApportion = menu.findItem(R.id.menu_receipt_auto);
        // Auto apportion only makes sense with bill rows, so the item is hidden unless bybill.
        menu_autoApportion.setVisible(bybill);
    }

    /**
     * 检测表头数据
     */
    @Override
    protected void checkTitleData(boolean isSave, List<String> result) {
        super.checkTitleData(isSave, result);
        // A save checks the settlement type, while the other pass only requires at least one
        // settlement account.
        if (isSave) {
            checkSettletype(result);
        } else {
            if (billSettles.size() <= 0) {
                result.add(isPayBill ? "请选择结算账户设置付款金额" : "请选择结算账户设置收款金额");
            }
        }
    }

    /**
     * 结算分摊校验
     */
    @Override
    protected List<String> billSettleDetailValidate(boolean isSave,
                                                    ArrayList<BaseAtypeInfo> billSettles) {
        List<String> result = super.billSettleDetailValidate(isSave, billSettles);

        // flag becomes true only when the bill rows' settle amounts cancel to zero while some row
        // is non-zero, e.g. rows +50 and -50 give a check total of 0 with a non-zero row, so no
        // account is then demanded.
        boolean flag = false;
        //结算数为0的时候 直接通过分摊之间判断
        if (DecimalUtils.stringToDouble(checkTotalView.getValue()) == 0) {
            for (BillDetailModel billDetail : billDetails) {
                if (DecimalUtils.stringToDouble(billDetail.getSettletotal()) != 0)
                    flag = true;
            }
        }

        // Without that case, an empty account list adds the "choose a settlement account" error.
        if (!flag) { // 单据是否结算
            if (!(billSettles.size() > 0))
                result.add(isPayBill ? "请选择结算账户设置付款金额" : "请选择结算账户设置收款金额");
        }

        // Every account row whose amount is zero adds its own error; index counts from 1 to match
        // the row shown to the user.
        int index = 1;
        for (BaseAtypeInfo billSettle : billSettles) {
            if (DecimalUtils.stringToDouble(billSettle.getSettletotal()) == 0)
                result.add(String.format("第%d行结算账户金额不能为0", index));
            index++;
        }
        return result;
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isSave, ArrayList<BillDetailModel> billDetails) {
        // Starts a fresh list rather than using the parent's result, so only the sign rule below
        // applies to bill rows.
        List<String> result = new ArrayList<>(0);
        int index = 1;
        for (BillDetailModel billDetail : billDetails) {
            double total = DecimalUtils.stringToDouble(billDetail.getNotsettletotal());
            double settletotal = DecimalUtils.stringToDouble(billDetail.getSettletotal());
            // A negative product means the settle amount and the unsettled amount have opposite
            // signs, e.g. unsettled -30 with settle 10 gives -300, which reports "must not be
            // greater than 0". A zero in either value always passes.
            if (settletotal * total < 0) {
                if (total < 0)
                    result.add(String.format("第%d行结算金额不能大于0", index));
                else
                    result.add(String.format("第%d行结算金额不能小于0", index));
            }
            index++;
        }
        return result;
    }


    /**
     * 设置结算账户
     */
    @Override
    protected void setSettleAccountInfo(ArrayList<BaseAtypeInfo> settles, int requestCode) {
        super.setSettleAccountInfo(settles, requestCode);

        // Sums the picked accounts' amounts; refreshSumValue below sets totalView again, masking
        // it when prices are hidden.
        double totals = 0.0;
        for (BaseAtypeInfo one : settles) {
            totals += DecimalUtils.stringToDouble(one.getSettletotal());
        }
        totalView.setValue(DecimalUtils.totalToZeroWithDouble(totals));
        // Keeps the passed list itself as billSettles, so later changes to either list are seen by
        // the adapter and the sums.
        this.billSettles = settles;
        recyclerAdapter.setBillSettles(settles);
        refreshSumValue();
        setViewVisible();
    }

    /**
     * 设置结算单据分摊信息
     */
    @Override
    protected void setSettleSettleInfo(int requestCode) {
        super.setSettleSettleInfo(requestCode);

        recyclerAdapter.setBillDetails(billDetails);
        refreshSumValue();
        setViewVisible();
    }

    @Override
    protected boolean hasDetailInfo(ArrayList<BaseAtypeInfo> settles, ArrayList<BillDetailModel> stockdetails, ArrayList<BillDetailModel> sndetails) {
        // The serial-number list is ignored; stock rows or account rows alone count as detail.
        return (stockdetails != null && stockdetails.size() > 0) || (settles != null && settles.size() > 0);
    }

    @Override
    protected void displayAllDetail(ArrayList<BaseAtypeInfo> settles, ArrayList<BillDetailModel> stockdetails, ArrayList<BillDetailModel> snum) {
        // Accounts and rows are shown first so refreshSumValue and setViewVisible work on the
        // loaded lists.
        displaySettleData(settles);
        displayDetailData(stockdetails);
        refreshSumValue();
        setViewVisible();
    }

    /**
     * 刷新总金额
     */
    @Override
    protected void refreshSumValue() {
        // Every recompute marks the bill as changed.
        BillChanged = true;
        double total = 0.0;
        double settleTotal = 0.0;
        // total is the sum of all account amounts, e.g. accounts 30 and 70 give 100, and it
        // becomes both billNdx.total and billNdx.settletotal.
        for (BaseAtypeInfo one : billSettles) {
            total += DecimalUtils.stringToDouble(one.getSettletotal());
        }
        double checkSumTotal = 0;
        // checkSumTotal sums the bill rows' settle amounts, e.g. rows 60 and 40 give 100, and
        // feeds only the check-total view.
        for (BillDetailModel detail : billDetails) {
            checkSumTotal += DecimalUtils.stringToDouble(detail.getSettletotal());
        }
        settleTotal = total;
        billNdx.total = DecimalUtils.totalToZeroWithDouble(total);
        billNdx.settletotal = DecimalUtils.totalToZeroWithDouble(settleTotal);
        // The header fields keep real numbers while both views show ConstValue.PASWORDDISP when
        // viewPrice is false.
        totalView.setValue(viewPrice ? billNdx.getTotal() : ConstValue.PASWORDDISP);
        checkTotalView.setValue(viewPrice ? DecimalUtils.totalToZeroWithDouble(checkSumTotal) : ConstValue.PASWORDDISP);
    }

    @Override
    protected void setSettleBillSettleTotal() {
        super.setSettleBillSettleTotal();
        refreshSumValue();
    }

    @Override
    protected void afterSettleBtypeChange() {
        super.afterSettleBtypeChange();
        // In bybill mode, changing the settlement unit drops every chosen bill row; the refresh
        // runs only when there was something to clear.
        if (bybill) {
            if (billDetails.size() > 0) {
                billDetails.clear();
                recyclerAdapter.setBillDetails(billDetails);
                setViewVisible();
                refreshSumValue();
            }
        }
    }

    /**
     * 返回获取的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TO_SELECT_ATYPE returns settlement accounts, TO_SELECT_ACCOUNT_BILL returns the chosen bill rows, and TO_RECEIPT_SETTING
        // returns from the settings screen. super is always called afterwards, including when the
        // result is not OK.
        if (resultCode == RESULT_OK) { // 有回传值
            if (requestCode == ConstResult.TO_SELECT_ATYPE) { //选择分摊
                // The extra "result" must hold an ArrayList of BaseAtypeInfo; a null extra is not
                // guarded here.
                ArrayList<BaseAtypeInfo> settle = (ArrayList<BaseAtypeInfo>) data.getSerializableExtra("result");
                recyclerAdapter.setBillSettles(settle);
                // Clear and addAll keep the same billSettles object, unlike setSettleAccountInfo,
                // which swaps the reference.
                billSettles.clear();  //清空结算账户分摊。
                billSettles.addAll(settle);
                setViewVisible();
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_SELECT_ACCOUNT_BILL) {//单据明细信息

                // Replaces the chosen rows in place the same way, with the checked rows read from
                // the "datachecked" extra.
                ArrayList<BillDetailModel> data_checked = (ArrayList<BillDetailModel>) data.getSerializableExtra("datachecked");
                recyclerAdapter.setBillDetails(data_checked);
                billDetails.clear();  //清空结算单据
                billDetails.addAll(data_checked);
                setViewVisible();
                // The first checked row supplies the header's user-defined fields and mtype; with
                // no rows the header keeps its old values.
                if (data_checked.size() > 0) {
                    BillDetailModel bd = data_checked.get(0);
                    billNdx.setUserdefined01(bd.getUserdefined01());
                    billNdx.setUserdefined02(bd.getUserdefined02());
                    billNdx.setUserdefined03(bd.getUserdefined03());
                    billNdx.setUserdefined04(bd.getUserdefined04());
                    billNdx.setUserdefined05(bd.getUserdefined05());

                    billNdx.setMtypeid(bd.getMtypeid());
                    billNdx.setMfullname(bd.getMfullname());
                    // Each view is null-checked, so a view that was never created is skipped while
                    // billNdx is still updated.
                    if (userdefined01View != null) {
                        userdefined01View.setValue(bd.getUserdefined01());
                    }
                    if (userdefined02View != null) {
                        userdefined02View.setValue(bd.getUserdefined02());
                    }
                    if (userdefined03View != null) {
                        userdefined03View.setValue(bd.getUserdefined03());
                    }
                    if (userdefined04View != null) {
                        userdefined04View.setValue(bd.getUserdefined04());
                    }
                    if (userdefined05View != null) {
                        userdefined05View.setValue(bd.getUserdefined05());
                    }

                    if (mtypeView != null) {
                        mtypeView.setNameAndValue(bd.getMfullname(), bd.getMtypeid());
                    }
                }
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_RECEIPT_SETTING) { // 设置
                setNotsettletoar();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 配置不计入预收的参数
     */
    private void setNotsettletoar() {
        // Payment bills read the ap option and receipts the ar option; the value is later sent to
        // the settings screen and saved with the bill.
        if (isPayBill)
            notsettletoar = ConfigComm.notSettleToAp();
        else
            notsettletoar = ConfigComm.notSettleToAr();
    }


    @Override
    protected void setViewVisible() {
        setBottomOnlySaveVisible();

        // The footer is built on first use, so later calls reuse the same llytFooter.
        if (llytFooter == null) addFooterView();

        // With no accounts and no bill rows, the footer and the bottom bar are hidden; otherwise
        // they are shown.
        if ((billSettles.size() <= 0) && billDetails.size() <= 0) {
            if (llytFooter != null)
                recyclerAdapter.removeFooterView(llytFooter);
            llytBottom.setVisibility(View.GONE);
        } else {
            // Checking the footer count keeps the footer from being added twice on repeated calls.
            if (recyclerAdapter.getFootersCount() == 0) {
                recyclerAdapter.addFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打包多行明细的 分摊字段
     */
    @Override
    public JSONArray packageBillDetail(ArrayList<BillDetailModel> billDetails, String typeid) {
        JSONArray detailsJson = new JSONArray();
        for (int i = 0; i < billDetails.size(); i++) {
            JSONObject detailJson = new JSONObject();
            BillDetailModel billDetail = billDetails.get(i);
            // Rows with a zero settle amount are left out of the upload.
            if (DecimalUtils.stringToDouble(billDetail.getSettletotal()) == 0) {
                continue;
            }
            try {
                detailJson.put("settletotal", billDetail.getSettletotal());
                // A dlyorder of "0" is replaced by the row's 1-based position in the full list,
                // counting skipped rows, e.g. the third row becomes 3.
                detailJson.put("dlyorder", billDetail.getDlyorder().equals("0") ? (i + 1) : billDetail.getDlyorder());
                detailJson.put("vchcode", billDetail.getVchcode());
                detailJson.put("vchtype", billDetail.getVchtype());
                detailJson.put("timestamp", billDetail.getTimestamp());
            } catch (JSONException e) {
                // A failed put is only logged, and the partly filled object is still appended
                // below.
                e.printStackTrace();
            }
            detailsJson.put(detailJson);
        }
        return detailsJson;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 各种选项的选择功能
        int itemId = item.getItemId();
        if (itemId == R.id.menu_receipt_auto) { // 自动分摊数据
            autoApportion();
        } else if (itemId == R.id.menu_receipt_setting) { // 单据参数控制
            SettleBillSettingActivity.toSetting(this, notsettletoar, isPayBill);
        } else if (itemId == android.R.id.home) {
            showBackNotice();
        } else if (itemId == R.id.jump_to_history_report) {
            toOptionsHistoryBillReport();
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }


    /**
     * 自动分摊
     */
    private void autoApportion() {
        // Checks run in order (accounts, then settlement unit, then bill rows); the first one
        // missing opens a dialog whose button starts that picker, and nothing is apportioned.
        if (billSettles.size() == 0) {
            NormalDialog.initContinueDialogL(mContext,
                    "提示",
                    "请选择结算账户设置"+(isPayBill ? "付款" : "收款") + "金额",
                    "选择结算账户",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                            selectSettleAccount();
                        }
                    }).show();
            return;
        } else if (settletypeView.getName().equals("")) {
            NormalDialog.initContinueDialogL(mContext,
                    "提示",
                    "请选择结算单位",
                    "选择结算单位",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                            settletypeView.performClick();
                        }
                    }).show();
            return;
        } else if (billDetails.size() == 0) {
            NormalDialog.initContinueDialogL(mContext,
                    "提示",
                    "请选择结算单据",
                    "选择结算单据",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                            selectSettleBill();
                        }
                    }).show();
            return;
        }

        // After the rows get their amounts, refreshSumValue updates the check total, then the
        // adapter is rebound to show the new values.
        autoApportion1();
        refreshSumValue();
        recyclerAdapter.setBillDetails(billDetails);
    }

    /**
     * check is re-run for each comparison, but billDetails does not change in between, so exactly
     * one rule runs.
     */
    private void autoApportion1() {
        if (check(billDetails).equals(typeA)) {
            autoApportionA();
        } else if (check(billDetails).equals(typeB)) {
            autoApportionB();
        } else if (check(billDetails).equals(typeC)) {
            autoApportionC();
        } else if (check(billDetails).equals(typeD)) {
            autoApportionD();
        }
    }

    //明细分摊规则判断：
    //结算总金额大于0：明细未结算金额都不为负走规则A，否则走规则C
    //结算总金额不大于0：明细未结算金额存在正数走规则D，否则走规则B
    public String check(ArrayList<BillDetailModel> billDetails) {
        // The account sum is read from billNdx.total, which holds a number even when prices are
        // hidden.
        double settletotal = DecimalUtils.stringToDouble(billNdx.getTotal());
        // With a positive account sum, any negative unsettled row selects C, otherwise A. With a
        // zero or negative sum, any positive row selects D, otherwise B. A zero row counts as
        // neither.
        if (settletotal > 0) {
            for (int i = 0; i < billDetails.size(); i++) {
                double d = Double.valueOf(billDetails.get(i).getNotsettletotal());
                if (d < 0) {
                    return typeC;
                }
            }
            return typeA;
        } else {
            // A zero account sum takes this branch, so with all rows non-positive it ends in rule
            // B, which sets every row to "0".
            for (int i = 0; i < billDetails.size(); i++) {
                double d = Double.valueOf(billDetails.get(i).getNotsettletotal());
                if (d > 0) {
                    return typeD;
                }
            }
            return typeB;
        }
    }

    //明细分摊规则A
    public void autoApportionA() {
        BillDetailModel billDetail; //获取指定位置的detail；
        // Rule A fills rows in list order, each up to its unsettled amount, e.g. sum 100 over rows
        // 60 and 70 gives 60, then 40, and any later row gets "0".
        double settletotal = DecimalUtils.stringToDouble(billNdx.getTotal());
        for (int j = 0; j < billDetails.size(); j++) {
            billDetail = billDetails.get(j);
            if (settletotal == 0) {
                billDetail.setSettletotal("0");
            } else {
                //结算明细金额
                double settledetail = DecimalUtils.stringToDouble(billDetail.getNotsettletotal());
                // When the remainder fits in the row, the row takes all of it and the rest of the
                // loop writes zeros.
                if (settletotal <= settledetail) {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settletotal));
                    settletotal = 0;
                } else {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settledetail));
                    settletotal = settletotal - settledetail;
                }
            }
        }
    }

    //明细分摊规则B
    public void autoApportionB() {
        BillDetailModel billDetail; //获取指定位置的detail；
        // Rule B works on magnitudes and writes negatives, e.g. sum -50 over rows -30 and -40
        // gives -30, then -20.
        double settletotal = Math.abs(DecimalUtils.stringToDouble(billNdx.getTotal()));
        for (int j = 0; j < billDetails.size(); j++) {
            billDetail = billDetails.get(j);
            if (settletotal == 0) {
                billDetail.setSettletotal("0");
            } else {
                //结算明细金额
                double settledetail = Math.abs(DecimalUtils.stringToDouble(billDetail.getNotsettletotal()));
                if (settletotal <= settledetail) {
                    // The remainder is negated back so the row keeps the sign of its negative
                    // unsettled amount.
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(-settletotal));
                    settletotal = 0;
                } else {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(-settledetail));
                    settletotal = settletotal - settledetail;
                }
            }
        }
    }

    //明细分摊规则C
    public void autoApportionC() {
        // Rule C settles each negative row in full first, which raises the remainder, then fills
        // the positive rows as in rule A; e.g. 100 over rows -20, 50, 90 gives -20, 50, 70,
        // summing to 100.
        double settletotal = DecimalUtils.stringToDouble(billNdx.getTotal());

        ArrayList<BillDetailModel> billYReturn = new ArrayList<>();
        ArrayList<BillDetailModel> billNReturn = new ArrayList<>();

        // Rows are split by the sign of the unsettled amount, and a zero row joins the positive
        // group; order within each group follows the list.
        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel billDetail = billDetails.get(i);
            if (DecimalUtils.stringToDouble(billDetail.getNotsettletotal()) < 0) { //负数
                billYReturn.add(billDetail);
            } else { //正数
                billNReturn.add(billDetail);
            }
        }
        // Subtracting a negative amount makes the remainder grow, e.g. 100 - (-20) = 120.
        for (BillDetailModel billDetail : billYReturn) {
            if (settletotal == 0) {
                billDetail.setSettletotal("0");
            } else {
                double settledetail = DecimalUtils.stringToDouble(billDetail.getNotsettletotal());
                settletotal = settletotal - settledetail;
                billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settledetail));
            }
        }

        // The positive rows then share the enlarged remainder in list order, each capped at its
        // unsettled amount.
        for (BillDetailModel billDetail : billNReturn) {
            if (settletotal == 0) {
                billDetail.setSettletotal("0");
            } else {
                //结算明细金额
                double settledetail = DecimalUtils.stringToDouble(billDetail.getNotsettletotal());
                if (settletotal <= settledetail) {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settletotal));
                    settletotal = 0;
                } else {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settledetail));
                    settletotal = settletotal - settledetail;
                }
            }
        }
    }

    //明细分摊规则D
    public void autoApportionD() {
        // Rule D mirrors C for a non-positive sum; e.g. -10 over rows 30, -25, -40 gives 30, -25,
        // -15, summing to -10.
        double settletotal = DecimalUtils.stringToDouble(billNdx.getTotal());

        ArrayList<BillDetailModel> billYReturn = new ArrayList<>();
        ArrayList<BillDetailModel> billNReturn = new ArrayList<>();

        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel billDetail = billDetails.get(i);
            if (DecimalUtils.stringToDouble(billDetail.getNotsettletotal()) < 0) { //负数
                billYReturn.add(billDetail);
            } else { //正数
                billNReturn.add(billDetail);
            }
        }
        // Positive rows are settled in full first, which lowers the remaining amount, and the
        // negative rows are then filled from it.
        for (BillDetailModel billDetail : billNReturn) {
            if (settletotal == 0) {
                billDetail.setSettletotal("0");
            } else {
                double settledetail = DecimalUtils.stringToDouble(billDetail.getNotsettletotal());
                settletotal = settletotal - settledetail;
                billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settledetail));
            }
        }
        for (BillDetailModel billDetail : billYReturn) {
            if (settletotal == 0) {
                billDetail.setSettletotal("0");
            } else {
                //结算明细金额
                double settledetail = DecimalUtils.stringToDouble(billDetail.getNotsettletotal());
                // Here both values are non-positive, so a larger remainder is the smaller
                // magnitude, e.g. -15 > -40 puts -15 on the row and ends the fill.
                if (settletotal > settledetail) {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settletotal));
                    settletotal = 0;
                } else {
                    billDetail.setSettletotal(DecimalUtils.totalToEmptyWithDouble(settledetail));
                    settletotal = settletotal - settledetail;
                }
            }
        }
    }
    @Override
    protected void beforeSaveBill() {
        // refreshSumValue keeps the account sum in billNdx.total; the parent replaces it with the
        // goods sum.
        String accountTotal = billNdx.getTotal();
        // accountTotal is captured before super runs, so the value used for the totals is the sum
        // that refreshSumValue left in billNdx.total.
        super.beforeSaveBill();
        // 通过单据类型判断是付款单还是收款单，设置不同字段上传
        if (isPayBill) {
            billNdx.btypeid = settletypeView.getValue();
            billNdx.bfullname = settletypeView.getName();
        } else {
            billNdx.ctypeid = settletypeView.getValue();
            billNdx.cfullname = settletypeView.getName();
        }
        // Saves the option as the text of the boolean, which displayBillData reads back when the
        // bill is edited.
        billNdx.setNotsettletoar(String.valueOf(notsettletoar));
        billNdx.setBilltotal(accountTotal);
        // total and billtaxtotal mirror billtotal, so the header's billtotal carries the account sum
        // held in billNdx.total whatever the bill's price type.
        billNdx.setTotal(billNdx.getBilltotal());
        billNdx.setBilltaxtotal(billNdx.getBilltotal());
        double checkSumTotal = 0;
        for (BillDetailModel detail : billDetails) {
            checkSumTotal += DecimalUtils.stringToDouble(detail.getSettletotal());
        }
        // settletotal is recomputed from the bill rows on save, replacing the account sum that
        // refreshSumValue had put there.
        billNdx.settletotal = DecimalUtils.totalToZeroWithDouble(checkSumTotal);
        // An empty formatted result is stored as "0".
        billNdx.settletotal = StringUtils.isNullOrEmpty(billNdx.settletotal) ? "0" : billNdx.settletotal;
    }

    @Override
    protected void displayBillData() {
        super.displayBillData();
        // The settlement unit is locked, including long-press clearing, when the bill comes from
        // an external vchtype.
        if (isFromExternalVchtype()) {
            settletypeView.setEnabled(false);
            settletypeView.setIsLongPressCancel(false);
        } else {
            settletypeView.setEnabled(true);
            // Bills being edited keep their saved notsettletoar, while other operations reload it
            // from the ap or ar configuration.
            settletypeView.setIsLongPressCancel(true);
        }
        //编辑单据时沿用单据中的设置
        if (StringUtils.isNullOrEmpty(billNdx.operation) || !billNdx.operation.equals("edit"))
            setNotsettletoar();
        else
            notsettletoar = StringUtils.stringToBool(billNdx.getNotsettletoar());
    }

}
