package com.nordenia.wlbbusinesscommon.bill.activity;
import android.content.Intent;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.bill.BillComFunc;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.bill.tool.JudgeHasSamePtype;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.other.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillParentActivity extends BaseModelActivity implements IBill, SubmitBillTool.OnSubmitListener {

    protected BaseInfoSelectorAtypeListView receiptAccountView;
    protected WLBRowBySelect billDateView, btypeView, ctypeView, ktypeView, inKtypeView, settletypeView;
    protected BillParentItemAdapter recyclerAdapter;

    protected String sCheckVchtype;
    protected String sVchcode;
    protected String sVchtype;
    protected int detailType;

    // 蓝牙打印连接
    protected BluetoothSPP bt;
    protected boolean bUploadAnnexFile; //是否上传附件

    protected SubmitBillTool submitBillTool;

    protected BillNdxModel billNdx;
    protected ArrayList<BillDetailModel> billDetails;
    protected ArrayList<BillDetailModel> billDetails2;
    protected ArrayList<BillDetailModel> billDetails3;
    protected ArrayList<BillSNModel> billsSns;
    protected ArrayList<BillSNModel> billsSns2;
    protected ArrayList<BillAttachModel> billAttachs;
    protected ArrayList<BaseAtypeInfo> billSettles;
    protected Boolean BillChanged;
    protected Boolean NewStyle;
    protected String externalVchtypeExtra;
    protected String sourceVchtypeExtra;


    // 判断列表中是否有可合并的相同商品，有则累加数量，返回其位置及是否需要添加序列号
    protected JudgeHasSamePtype hasSamePtype(ArrayList<BillDetailModel> list, BillDetailModel tmp, BillSNModel billSNtmp) {
        JudgeHasSamePtype judgeHasSamePtype = new JudgeHasSamePtype();
        for (int i = 0; i < list.size(); i++) {
            BillDetailModel model = list.get(i);
            if (BillComFunc.isMerge(this, sVchtype, model, tmp)) {
                judgeHasSamePtype.setIndex(i);
                // Old quantity kept so the merge can be rolled back. For example, 1.5 on the row
                // plus 2 scanned gives 3.5, but a failed calculation restores 1.5.
                String qty = model.qty;
                model.qty = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(model.qty) + DecimalUtils.stringToDouble(tmp.qty));
                if (model.calculateByPrice(mContext)) {
                    // A merged serial inherits the row's delivery-order link, so it stays tied to
                    // the row it was folded into.
                    if (!StringUtils.isNullOrEmpty(model.getSnrelationdlyorder()) && billSNtmp != null) {
                        billSNtmp.snrelationdlyorder = model.getSnrelationdlyorder();
                    }
                } else {
                    // Merging failed the price calculation, so the previous quantity comes back
                    // and is recalculated so the row's derived amounts match it again. The serial
                    // flag is cleared so the caller does not record the scanned serial.
                    model.qty = qty;
                    model.calculateByPrice(mContext);
                    judgeHasSamePtype.setAddSNModel(false);
                }
                // Only the first mergeable row takes the quantity. Other matching rows stay
                // unchanged.
                break;
            }
        }
        return judgeHasSamePtype;
    }

    // 扫描返回结果，增加或合并明细，同时更新底部数量金额
    protected void scanSnResult(BillDetailModel model) {
        BillSNModel sn = BillComFunc.handleDetailSN(model);
        // detailType 0 works on billDetails and billsSns. Any other value uses the second pair of
        // lists.
        if (detailType == 0) {
            if (ConfigComm.ptypeMerge()) {
                JudgeHasSamePtype judgeHasSamePtype = hasSamePtype(billDetails, model, sn);
                if (judgeHasSamePtype.getIndex() >= 0) {
                    // The list index is reused as the adapter position, so list and adapter must
                    // keep the same order. Both follow isReverseOrder.
                    recyclerAdapter.modifyData(billDetails.get(judgeHasSamePtype.getIndex()), judgeHasSamePtype.getIndex());
                } else {
                    // In reverse order the newest row goes first in both the list and the adapter.
                    if (isReverseOrder()) {
                        billDetails.add(0, model);
                    } else {
                        billDetails.add(model);
                    }
                    recyclerAdapterAddOneData(model);
                }

                // 如果扫描出来，有序列号
                if (sn != null) {
                    // With merging, the serial is recorded only if the merge helper still allows
                    // it.
                    if (judgeHasSamePtype.isAddSNModel()) {
                        billsSns.add(sn);
                    }
                }
            } else {

                if (isReverseOrder()) {
                    billDetails.add(0, model);
                } else {
                    billDetails.add(model);
                }
                recyclerAdapterAddOneData(model);
                // Without merging, every scan is a new row and its serial is always kept.
                if (sn != null) {
                    billsSns.add(sn);
                }
            }
        } else {
            if (ConfigComm.ptypeMerge()) {
                JudgeHasSamePtype judgeHasSamePtype = hasSamePtype(billDetails2, model, sn);
                if (judgeHasSamePtype.getIndex() >= 0) {
                    recyclerAdapter.modifyData(billDetails2.get(judgeHasSamePtype.getIndex()), judgeHasSamePtype.getIndex());
                } else {
                    if (isReverseOrder()) {
                        billDetails2.add(0, model);
                    } else {
                        billDetails2.add(model);
                    }
                    recyclerAdapterAddOneData(model);
                }

                // 如果扫描出来，有序列号
                if (sn != null) {
                    if (judgeHasSamePtype.isAddSNModel()) {
                        billsSns2.add(sn);
                    }
                }
            } else {
                if (isReverseOrder()) {
                    billDetails2.add(0, model);
                } else {
                    billDetails2.add(model);
                }
                recyclerAdapterAddOneData(model);
                if (sn != null) {
                    billsSns2.add(sn);
                }
            }
        }

        refreshSumValue();
        setQtyDialogInstanceToNull();
    }

    // 反单据配置
    protected boolean isReverseOrder() {
        // The reverse-order setting has no effect in plugin mode.
        return ConfigComm.reverse() && !isPlugin();
    }

    protected void billDetailAddInfoByOrder(ArrayList<BillDetailModel> baseList, ArrayList<BillDetailModel> addList,
                                   ArrayList<BillSNModel> baseSNList, ArrayList<BillSNModel> addSNlist) {
        boolean reverse = isReverseOrder();
        if (isMergePtype()) {
            mergePtypeBase(baseList, addList, baseSNList, addSNlist, reverse);
        } else {
            // Without merging, the serial lists are not touched, so callers add serials
            // themselves, as the non-merge branches do.
            if (reverse) {
                baseList.addAll(0, addList);
            } else {
                baseList.addAll(addList);
            }
        }
    }

    /**
     * 按排序方式向列表添加多条明细
     * @param models
     */
    protected void recyclerAdapterAddDatas(ArrayList<BillDetailModel> models){
        if (isReverseOrder()){
            recyclerAdapter.addDatasReverse(models);
        }else {
            recyclerAdapter.addDatas(models);
        }
    }

    /**
     * 按排序方式向列表添加一条明细
     * @param model
     */
    protected void recyclerAdapterAddOneData(BillDetailModel model){
        if (isReverseOrder()){
            recyclerAdapter.addOneDataReverse(model);
        }else {
            recyclerAdapter.addOneData(model,NewStyle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the RESULT_OK branch and independently of it. A connection is attempted
        // only on success.
        if (requestCode == 384) {
            if (resultCode == RESULT_OK) {
                bt.connect(data);
            }
        }
        if (resultCode == RESULT_OK) {

            if (requestCode == 9 || requestCode == 51) {
                addBillDetailByBillPtype(data, resultList -> {
                    ArrayList<BillDetailModel> addList = doAddPtype(resultList);
                    ArrayList<BillSNModel> listSn = GoodsSaveData.getInstance().getListSn();
                    if (detailType == 0) {
                        billDetailAddInfoByOrder(billDetails, addList, billsSns, listSn);
                        if (isMergePtype()) {
                            // With merging, rows may have folded into existing ones, so the whole
                            // list is handed to the adapter rather than appended.
                            recyclerAdapter.setBillDetails(billDetails);
                        } else {
                            billsSns.addAll(listSn);
                            recyclerAdapterAddDatas(addList);
                        }
                    } else {
                        billDetailAddInfoByOrder(billDetails2, addList, billsSns2, listSn);
                        if (isMergePtype()) {
                            recyclerAdapter.setBillDetails(billDetails2);
                        } else {
                            billsSns2.addAll(listSn);
                            recyclerAdapterAddDatas(addList);
                        }
                    }
                    // The shared selection holder is emptied after use, so the next selection does
                    // not re-add these rows and serials.
                    GoodsSaveData.getInstance().clear();
                    refreshSumValue();
                    ComFunc.hideKeyboard(this);
                });
            } else if (requestCode == 13) {
                addBillDetailByBillPtype(data, resultList -> {
                    ArrayList<BillDetailModel> addList = doAddPtype(resultList);
                    ArrayList<BillDetailModel> validList = new ArrayList<>();
                    boolean removed = false;
                    // 运算失败的明细不添加，并移除其序列号
                    for (BillDetailModel model : addList) {
                        // Rows already calculated pass. Others must calculate from the input
                        // quantity, or they are dropped together with their serials.
                        if (model.getHascalculated() || model.calculateByinputqty(this, false)) {
                            validList.add(model);
                        } else {
                            removeSNFromList(detailType == 0 ? billsSns : billsSns2, model.getSn());
                            removed = true;
                        }
                    }
                    if (removed) {
                        WLBToast.showToast(mContext, "运算结果中超过最大值的明细将被移除");
                    }
                    if (detailType == 0) {
                        // No new serial list is passed, so this path only appends detail rows.
                        billDetailAddInfoByOrder(billDetails, validList, billsSns, new ArrayList<>());
                        if (isMergePtype()) {
                            recyclerAdapter.setBillDetails(billDetails);
                        } else {
                            recyclerAdapterAddDatas(validList);
                        }
                    } else {
                        billDetailAddInfoByOrder(billDetails2, validList, billsSns2, new ArrayList<>());
                        if (isMergePtype()) {
                            recyclerAdapter.setBillDetails(billDetails2);
                        } else {
                            recyclerAdapterAddDatas(validList);
                        }
                    }
                    refreshSumValue();
                });
            } else if (requestCode == 14) { // 扫码入口
                ArrayList<BillDetailModel> models = (ArrayList<BillDetailModel>) data.getSerializableExtra("resultlist");
                // An empty scan result ends here. Only the first returned model is used.
                if (models.size() == 0) return;
                BillDetailModel model = models.get(0);
                model = addCalcDetailModel(model);
                if (!model.getHascalculated() && !model.calculateByinputqty(this, false)) {
                    WLBToast.showToast(mContext, "运算结果超过允许值，不能添加明细");
                    return;
                }
                scanSnResult(model);
            } else if (requestCode == 103) {
                BillNdxModel billNdx = (BillNdxModel) data.getSerializableExtra("billndx");
                if (billNdx == null) return;
                externalVchtypeExtra = data.getStringExtra("externalvchtype");
                if (isModifyBill()) {
                    // The local billNdx shadows the field, and this.billNdx is the bill currently
                    // open. When editing, its operation, voucher code and timestamp are kept so
                    // the save still targets the same bill.
                    billNdx.setOperation(this.billNdx.getOperation());
                    billNdx.setVchcode(this.billNdx.getVchcode());
                    billNdx.setTimestamp(this.billNdx.getTimestamp());
                } else {
                    // A loaded bill otherwise becomes new, with "0" as voucher code and timestamp.
                    billNdx.setOperation("new");
                    billNdx.setVchcode("0");
                    billNdx.setTimestamp("0");
                }
                // Draft and edit flags follow the incoming header, matching how initSubmitBillTool
                // sets them.
                if (submitBillTool != null) {
                    submitBillTool.setDraft(billNdx.get_type().equals("草稿"));
                    submitBillTool.setModifyBill(billNdx.getOperation().equals("edit"));
                }
                BillChanged = true;

                setBillNdxModelUserDefinedName(billNdx);
                // Settlement accounts start empty in this path.
                ArrayList<BaseAtypeInfo> settles = new ArrayList<>();

                ArrayList<BillAttachModel> billAttachs = (ArrayList<BillAttachModel>) data.getSerializableExtra("billattach");

                ArrayList<BillDetailModel> billDetails;
                ArrayList<BillSNModel> billsSns;
                ArrayList<BillDetailModel> billDetails2;
                ArrayList<BillSNModel> billsSns2;

                billDetails = new ArrayList<BillDetailModel>();
                billsSns = new ArrayList<BillSNModel>();
                ArrayList<BillDetailModel> tmpbillDetails = BillViewDataHolder.getInstance().getBillDetails();
                ArrayList<BillSNModel> tmpbillsSns = BillViewDataHolder.getInstance().getBillSns();

                billDetails2 = new ArrayList<BillDetailModel>();
                billsSns2 = new ArrayList<BillSNModel>();
                ArrayList<BillDetailModel> tmpbillDetails2 = BillViewDataHolder.getInstance().getBillDetails();
                ArrayList<BillSNModel> tmpbillsSns2 = BillViewDataHolder.getInstance().getBillSns();

                if (isMergePtype()) {
                    mergePtype(billDetails, tmpbillDetails, billsSns, tmpbillsSns);
                    mergePtype(billDetails2, tmpbillDetails2, billsSns2, tmpbillsSns2);
                } else {
                    billDetails.addAll(tmpbillDetails);
                    billsSns.addAll(tmpbillsSns);

                    billDetails2.addAll(tmpbillDetails2);
                    billsSns2.addAll(tmpbillsSns2);
                }
                displayDataFromModel(billNdx, settles, billDetails, billsSns, billDetails2, billsSns2,billAttachs);

                getGuid();
                BillChanged = true;
            } else if (requestCode == 102) {
                BillNdxModel billNdx = (BillNdxModel) data.getSerializableExtra("billndx");
                if (billNdx == null) return;
                // Both extras are reset here, unlike the 103 path, which sets externalVchtypeExtra
                // from the intent.
                externalVchtypeExtra = "";
                sourceVchtypeExtra = "";
                if (isModifyBill()) {
                    billNdx.setOperation(this.billNdx.getOperation());
                    billNdx.setVchcode(this.billNdx.getVchcode());
                    billNdx.setTimestamp(this.billNdx.getTimestamp());
                } else {
                    billNdx.setOperation("new");
                    billNdx.setVchcode("0");
                    billNdx.setTimestamp("0");
                }
                if (submitBillTool != null) {
                    submitBillTool.setDraft(billNdx.get_type().equals("草稿"));
                    submitBillTool.setModifyBill(billNdx.getOperation().equals("edit"));
                }
                Boolean useSettle = data.getBooleanExtra("byptype", false);

                ArrayList<BaseAtypeInfo> settles = (ArrayList<BaseAtypeInfo>) data.getSerializableExtra("settle");

                ArrayList<BillAttachModel> billAttachs = (ArrayList<BillAttachModel>) data.getSerializableExtra("billattach");

                ArrayList<BillDetailModel> billDetails;
                ArrayList<BillSNModel> billsSns;
                ArrayList<BillDetailModel> billDetails2;
                ArrayList<BillSNModel> billsSns2;

                billDetails = new ArrayList<BillDetailModel>();
                billsSns = new ArrayList<BillSNModel>();
                billDetails2 = new ArrayList<BillDetailModel>();
                billsSns2 = new ArrayList<BillSNModel>();

                // 保留当前已有明细
                if (useSettle) {
                    billDetails.addAll(this.billDetails);
                    billsSns.addAll(this.billsSns);

                    billDetails2.addAll(this.billDetails2);
                    billsSns2.addAll(this.billsSns2);
                }

                ArrayList<BillDetailModel> tmpbillDetails = BillViewDataHolder.getInstance().getBillDetails();
                ArrayList<BillSNModel> tmpbillsSns = BillViewDataHolder.getInstance().getBillSns();
                ArrayList<BillDetailModel> tmpbillDetails2 = BillViewDataHolder.getInstance().getBillDetails2();
                ArrayList<BillSNModel> tmpbillsSns2 = BillViewDataHolder.getInstance().getBillSns2();

                billDetailAddInfoByOrder(billDetails, tmpbillDetails, billsSns, tmpbillsSns);
                billDetailAddInfoByOrder(billDetails2, tmpbillDetails2, billsSns2, tmpbillsSns2);
                // With merging, billDetailAddInfoByOrder already handled the serials. Adding them
                // again here would only happen without merging.
                if (!isMergePtype()) {
                    billsSns.addAll(tmpbillsSns);
                    billsSns2.addAll(tmpbillsSns2);
                }
                displayDataFromModel(billNdx, settles, billDetails, billsSns, billDetails2, billsSns2,billAttachs);
                getGuid();
                BillChanged = true;
            } else if (requestCode == 12) {
                ArrayList<BillDetailModel> modelList = BillViewDataHolder.getInstance().getBillDetails();
                ArrayList<BillSNModel> snList = BillViewDataHolder.getInstance().getBillSns();

                if (detailType == 0) {
                    // The row count before rebuilding decides the refresh. If it is unchanged,
                    // rows are updated in place; otherwise the adapter is reset.
                    int size = billDetails.size();
                    billDetails.clear();
                    billsSns.clear();
                    if (isMergePtype()) mergePtype(billDetails, modelList, billsSns, snList);
                    else {
                        billDetails.addAll(modelList);
                        billsSns.addAll(snList);
                    }
                    if (billDetails.size() == size)
                        recyclerAdapter.modifyDetailDatas(billDetails);
                    else recyclerAdapter.setBillDetails(billDetails);
                } else {
                    int size = billDetails2.size();
                    billDetails2.clear();
                    billsSns2.clear();
                    if(isMergePtype()) mergePtype(billDetails2, modelList, billsSns2, snList);
                    else {
                        billDetails2.addAll(modelList);
                        billsSns2.addAll(snList);
                    }
                    if (billDetails2.size() == size)
                        recyclerAdapter.modifyDetailDatas(billDetails2);
                    else recyclerAdapter.setBillDetails(billDetails2);
                }

                refreshSumValue();
                ComFunc.hideKeyboard(this);
            }
        } else if (requestCode == 14) {//取消时清空数量弹窗实例
            // Cancelling a scan also drops the quantity dialog instance, as a successful scan
            // does.
            setQtyDialogInstanceToNull();
        }
    }

    /**
     * 初始化提单工具类
     */
    protected void initSubmitBillTool() {
        // billNdx must be set before this call, since draft and edit flags are read from it.
        submitBillTool = new SubmitBillTool(this, sVchtype, BillCommon.getSubmitBillMethod(sVchtype), this);
        submitBillTool.setDraft(billNdx.get_type().equals("草稿"));
        submitBillTool.setModifyBill(billNdx.getOperation().equals("edit"));
    }

    /**
     * 单据提交
     */
    @Override
    public void submitBill(boolean validate) {
        if (!checkValidity(validate)) {
            return;
        }

        // In the old layout, saving needs at least one footer in the adapter.
        if (!NewStyle && recyclerAdapter.getFootersCount() <= 0) {

            return;
        }
        if (null == submitBillTool) return;
        // Runs before the permission and packaging listener are set. The listener is built on
        // every submit, so the JSON reflects the state at packaging time.
        beforeSaveBill();
        //校验单据明细权限
        submitBillTool.setSavePermission(RightsCommon.checkBillDetailLimit(sVchtype, 11));
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean bSaveTemp, String validatetime, String validateKey) {
                return getBillJSONString(bSaveTemp, validatetime, validateKey);
            }
        });

        submitBillTool.submit(validate);
    }


    /**
     * 获取提单 json string
     *
     * @param bSaveTemp
     * @param validatetime
     * @param validateKey
     * @return
     */
    @Override
    public String getBillPackageJson(boolean bSaveTemp, String validatetime, String validateKey) {
        return getBillJSONString(bSaveTemp, validatetime, validateKey);
    }


    /*
     * 获取 json string
     * */
    protected String getBillJSONString(boolean bSaveTemp, String validatetime, String validateKey) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billtitle", packageBillTitle(bSaveTemp, validatetime, validateKey));
            if (receiptAccountView != null) {
                // billsettle is always present. Without a receipt view it is built from an empty
                // list.
                jsonObject.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            } else {
                // 保证 billsettle 字段存在且为空
                jsonObject.put("billsettle", packageSettleAccount(new ArrayList<BaseAtypeInfo>()));
            }
            // Commas on both sides stop partial matches. "66" finds ",66," but "6" gives ",6,",
            // which is absent. For these types billsettle is overwritten with billSettles instead
            // of the receipt view's list.
            if (",4,66,".contains("," + sCheckVchtype + ",")){
                jsonObject.put("billsettle", packageSettleAccount(billSettles));
            }
            // Only the first detail and serial lists are packaged here. billDetails2 and billsSns2
            // are not.
            jsonObject.put("billdetail", packageBillDetail(billDetails, getPackageDetailNdxKtypeId()));
            jsonObject.put("billsn", packageBillSN(billsSns));
        } catch (JSONException e) {
            // On a JSON error, the string returned holds only the keys put before the failure.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    protected String getPackageDetailNdxKtypeId() {
        // Without a warehouse row, the detail header gets an empty warehouse id.
        return ktypeView == null ? "" : ktypeView.getValue();
    }

    // 跳转到单据选项界面
    @Override
    public void toBillOption(String validateKey) {
        // Settlements are copied from the receipt view only when none exist yet, so repeated calls
        // do not duplicate them.
        if (billSettles.size() == 0 && null != receiptAccountView){
            billSettles.addAll(receiptAccountView.getEditAccountList());
        }


        BillOptionActivity.start(this, sVchtype, validateKey, sVchcode, billNdx,
                billDetails, billDetails2, billDetails3,
                billsSns, billsSns2, billSettles,
                billAttachs,
                0, bUploadAnnexFile,true);
    }


    // 校验单据是否有效
    @Override
    public boolean checkValidity(boolean show) {
        List<String> msg = new ArrayList<>(0);
        // Title checks always run. Settlement and detail checks run only when show is true.
        checkTitleData(show, msg);
        if(show) {
            msg.addAll(billSettleDetailValidate(show, billSettles));
            msg.addAll(billDetailCheckValidate(show, billDetails));
            msg.addAll(billDetailCheckValidate(show, billDetails2));
        }

        // Any message blocks submission and is shown in one list dialog.
        if (msg.size() > 0) {
            ListDialog.initStringListDialog(mContext, "提示", msg).setCancelText("确定").show();
            return false;
        }
        return true;
    }
    protected void checkTitleData(boolean show, List<String> msg) {
        if (billDateView.getValue().equals("")) {
            // %1$s is used twice, so the row title appears in both halves of the message.
            msg.add(String.format("%1$s不能为空，请选择%1$s", billDateView.getTitle()));
        }
    }

    protected void checkStype(List<String> msg) {
        // Checks the displayed name, not the value, so a row with a value but no name still counts
        // as empty.
        if (btypeView.getName().equals("")) {
            msg.add(String.format("%1$s不能为空，请选择%1$s", btypeView.getTitle()));
        }
    }

    protected void checkCtype(List<String> msg) {
        if (ctypeView.getName().equals("")) {
            msg.add(String.format("%1$s不能为空，请选择%1$s", ctypeView.getTitle()));
        }
    }

    protected void checkSettletype(List<String> msg) {
        if (settletypeView.getName().equals("")) {
            msg.add(String.format("%1$s不能为空，请选择%1$s", settletypeView.getTitle()));
        }
    }

    protected void checkKtype(List<String> msg) {
        if (ktypeView.getName().equals("")) {
            msg.add(String.format("%1$s不能为空，请选择%1$s", ktypeView.getTitle()));
        }
    }

    protected void checkInKtype(List<String> msg) {
        if (inKtypeView.getName().equals("")) {
            msg.add(String.format("%1$s不能为空，请选择%1$s", inKtypeView.getTitle()));
        }
    }

    protected void checkSameKtype(List<String> msg) {
        // Two empty warehouses are not reported here. Emptiness is left to checkKtype and
        // checkInKtype.
        if (ktypeView.getName().equals(inKtypeView.getName()) && !ktypeView.getName().equals("") && !inKtypeView.getName().equals("")) {
            msg.add(String.format("%1$s和%2$s不能相同",
                    ktypeView.getTitle(), inKtypeView.getTitle()));
        }
    }

}
