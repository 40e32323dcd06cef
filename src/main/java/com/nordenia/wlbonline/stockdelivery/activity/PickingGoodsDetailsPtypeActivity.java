/*
 * Shows one goods line of a picking task and lets the user record what is picked from each stock
 * row. The screen shows the goods' attributes and waiting quantity, loads the stock rows it can be
 * picked from, and accepts per-row picked amounts and serial numbers. It then saves those picks
 * against the task's source-bill lines. startForResult fetches the summary model (ndxModel) and
 * opens the screen only when the server reports no error. initData then shows the header and calls
 * getData, which fills stockList, may auto-fill picks and builds the adapter whose edit and serial
 * callbacks write back into the same rows. Submitting runs a task-ownership check,
 * submitPickingBillData validates through getPickedInfo, SavePickingDataToServer splits each stock
 * row's quantities over the source lines, and savePickedBillData posts them and finishes with
 * RESULT_OK. stockList, ndxModel and dataChange are shared by all these steps and are changed in
 * place along the way.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.model.ResultModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;
import com.nordenia.wlbonline.stockdelivery.adapter.PickingGoodsDetailsPtypeAdapter;
import com.nordenia.wlbonline.stockdelivery.model.PickedAllocBillData;
import com.nordenia.wlbonline.stockdelivery.model.PickedGoodsValidateModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailBillData;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailConfigModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsPtypeNdxModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsStockDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.model.ShowInfoModel;
import com.nordenia.wlbonline.stockdelivery.tool.GetPickingServerBackListner;
import com.nordenia.wlbonline.stockdelivery.tool.PickingGoodsSNDataHolder;
import com.nordenia.wlbonline.stockdelivery.tool.SNReCheckDataHolder;
import com.nordenia.wlbonline.stockdelivery.tool.StockDeliveryUtil;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 拣货商品详情页
 */
@BaiduStatistics(value = "PickingGoodsDetailsPtypeActivity->拣货商品详情")
public class PickingGoodsDetailsPtypeActivity extends BaseModelActivity {

    /**
     * Extra keys written by startForResult and read back by getPageParam; a key changed in one
     * place must be changed in the other.
     */
    private static final String INTENT_QUERYSTATE = "querystate";
    private static final String INTENT_VCHTYPE = "vchtype";
    private static final String INTENT_PICKINGGOODS_CONFIG = "pickinggoodsdetailconfig";
    private static final String INTENT_PICKINGGOODS_PTYPE_NDX = "pickinggoodsptypendx";
    private static final String INTENT_RESULT = "result";
    private String queryState;
    /**
     * Voucher type string. "151" selects the branches the existing comments call sales: the serial
     * chooser, the over-pick allowance, posting zero-pick shares, and consuming serials by count.
     * Any other value takes the out-stock path with serial confirmation and exact quantities.
     */
    private String vchtype;
    private PickingGoodsDetailConfigModel configModel;                  //高级设置相关配置项
    private PickingGoodsPtypeNdxModel ndxModel;                         //拣货商品列表页中ndx的实体类
    /**
     * Built only inside getData's success callback, so it is null until the stock rows have
     * loaded; onActivityResult notifies it after editing a row.
     */
    private PickingGoodsDetailsPtypeAdapter mAdapter;
    /**
     * Rows are edited in place by the adapter callbacks and onActivityResult, and during saving
     * their qty1/qtyfz1/qtyfz2 fields are spent down to zero as shares are allotted.
     */
    private ArrayList<PickingGoodsStockDetailModel.DetailBean> stockList = new ArrayList<>(); //当前商品在仓库中的库存数（从服务器端获取）
    /**
     * Starts true, so pressing back before any result arrives still asks for confirmation.
     * refreshSumPickedQty sets it true, and each serial result resets it from the returned row
     * alone.
     */
    private boolean dataChange = true;                                 //是否修改过数据，true：修改过，false：没有修改过
    /**
     * Read once when the activity object is constructed. When true, the "151" type may not pick
     * above the waiting quantity, either while editing or at submit; when false, that type may
     * over-pick after a confirmation.
     */
    private boolean sysCon161 = ConfigComm.checkSysCon(161);               //系统参数161

    /*需要展示的控件*/
    private WLBTextViewParent txtPFullName;
    private RecyclerView recyclerView;
    private LinearLayout ll_OtherInfo;                                  //其它信息所放置的布局
    private LinearLayout ll_bottom;                                     //底部布局
    private LinearLayout ll_PickedQty;                                  //待拣数和已拣数
    private WLBTextViewParent txtPickingQty;                            //已拣数
    private WLBButtonParent btnConfirm;                                 //提交拣货数据

    /**
     * Looks up the summary for the clicked line, keyed by task, voucher type, goods, stock, batch,
     * production date and the four custom attributes. It starts the screen only when resultId is 0
     * and the parsed model has an empty errormsg; otherwise it shows the server or model message
     * as a toast. The config and summary models travel as Serializable extras, and the caller
     * receives RESULT_OK only after a successful save.
     */
    public static void startForResult(final Activity activity, final String queryState, final String vchtype, final PickingGoodsDetailConfigModel configModel,
                                      PickingGoodsDetailNewModel.DetailBean clickBean, final int RequestCode) {

        // The cast means the caller must be an ActivitySupportParent; any other Activity type
        // fails with ClassCastException here.
        LiteHttp.with((ActivitySupportParent)activity)
                .erpServer()                                                        //服务器路径
                .method("publicquery")
                .jsonParam("discribe", "获取拣货清单汇总信息和待拣货数量")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskid", clickBean.getTaskid())
                .jsonParam("vchtype", vchtype)
                .jsonParam("ptypeid", clickBean.getPtypeid())
                .jsonParam("ktypeid", clickBean.getKtypeid())
                .jsonParam("blockno", clickBean.getBlockno())
                .jsonParam("prodate", clickBean.getProdate())
                .jsonParam("userdefined01", clickBean.getUserdefined01())
                .jsonParam("userdefined02", clickBean.getUserdefined02())
                .jsonParam("custom3", clickBean.getCustom3())
                .jsonParam("custom4", clickBean.getCustom4())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultId, String resultInfo, String data, JSONObject jsonObject) throws JSONException {
                        if (resultId == 0) {
                            // Parsed from the raw data string rather than jsonObject. errormsg
                            // carries a business refusal even when the transport result id is 0,
                            // so both checks must pass.
                            PickingGoodsPtypeNdxModel ndxModel = ComFunc.parseJsonWithGson(data, PickingGoodsPtypeNdxModel.class);
                            if (StringUtils.isNullOrEmpty(ndxModel.getErrormsg())) {
                                //展示商品详情界面
                                Intent intent = new Intent(activity, PickingGoodsDetailsPtypeActivity.class);
                                intent.putExtra(INTENT_QUERYSTATE, queryState);
                                intent.putExtra(INTENT_VCHTYPE, vchtype);
                                intent.putExtra(INTENT_PICKINGGOODS_CONFIG, configModel);
                                intent.putExtra(INTENT_PICKINGGOODS_PTYPE_NDX, ndxModel);
                                activity.startActivityForResult(intent, RequestCode);
                            }else {
                                WLBToast.showToast(activity, ndxModel.getErrormsg());
                            }
                        } else {
                            WLBToast.showToast(activity, resultInfo);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(activity, e.getMessage());
                    }
                })
                .post();
    }

    /**
     * Keeps the base title setup and then replaces the text with the picking-detail title.
     */
    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.title_detail_ptype_pickinggoods);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Sends the toolbar arrow through the same unsaved-data check as the hardware back
            // key, so neither can leave without the prompt.
            case android.R.id.home://点击返回图标事件
                showBackNotice();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void ContentView() {
        // getPageParam and initView below read from this layout, so it has to be set first.
        setContentView(R.layout.activity_pickinggoods_details_ptype);
    }

    @Override
    protected void getPageParam() {
        // Runs before initData, which uses ndxModel and configModel without null checks, so the
        // launching intent must carry both extras.
        queryState = getIntent().getStringExtra(INTENT_QUERYSTATE);
        vchtype = getIntent().getStringExtra(INTENT_VCHTYPE);
        configModel = (PickingGoodsDetailConfigModel) getIntent().getSerializableExtra(INTENT_PICKINGGOODS_CONFIG);
        ndxModel = (PickingGoodsPtypeNdxModel) getIntent().getSerializableExtra(INTENT_PICKINGGOODS_PTYPE_NDX);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These lookups must match ids in the layout set by ContentView; initData writes to
        // several of these views right away.
        txtPFullName = findViewById(R.id.txtPFullName);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        ll_OtherInfo = findViewById(R.id.ll_OtherInfo);
        ll_bottom = findViewById(R.id.ll_bottom);

        ll_PickedQty = findViewById(R.id.ll_PickedQty);
        txtPickingQty = findViewById(R.id.txtPickingQty);
        btnConfirm = findViewById(R.id.btnConfirm);

    }

    /**
     * Fills the header from the summary model alone, then getData fetches the stock rows. The
     * submit button appears only when the summary's canedit flag is set, so read-only tasks can
     * still open rows but cannot save.
     */
    @Override
    protected void initData() {
        //可编辑时显示提交按钮，否则隐藏
        btnConfirm.setVisibility(ndxModel.isCanedit()?View.VISIBLE:View.GONE);

        txtPFullName.setText(ndxModel.getPfullname());
        // Waiting quantity shown at first is qty minus the server's pickedqty. For example, qty 10
        // with 4 picked shows 6, and a negative difference is clamped to 0 inside addOtherInfo.
        addOtherInfo(ndxModel.getQty() - ndxModel.getPickedqty());

        //已拣
        txtPickingQty.setText(ndxModel.getPickedAssQty());
        //联网获取库存详情
        getData();
    }

    /**
     * The confirm button ignores rapid double taps and first asks the server whether the task is
     * claimed by the current user (flag "1"). Only the success callback calls
     * submitPickingBillData; onFaild does nothing, so the user stays on the screen with the data
     * intact.
     */
    @Override
    protected void personalMethod() {
        //提交拣货数据
        btnConfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //联网校验任务是否由自己认领，校验通过后提交拣货数据
                StockDeliveryUtil.CheckTaskIsMySelf(PickingGoodsDetailsPtypeActivity.this, ndxModel.getTaskid(), "1", new GetPickingServerBackListner() {
                    @Override
                    public void onSuccess(int resultID, String resultInfo, String errorInfo, JSONObject json, ResultModel result) {
                        submitPickingBillData();
                    }

                    @Override
                    public void onFaild() {
                        //断网等情况
                    }
                });
            }
        });
    }

    /**
     * Skipping super for the back key keeps the default back handling from finishing the activity,
     * so showBackNotice alone decides whether to leave; other keys fall through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回按钮事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//捕获back事件
            showBackNotice();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 此方法为Activity返回数据时的回调方法
     *
     * @param requestCode：startActivityForResult时传递的requestCode
     * @param resultCode：A被B结束时B方法内直接写setResult
     * @param data：数据存储在intent中
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or missing data leaves every row as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Result carrying position, pickedQty and the three base quantities. position
                // falls back to 0 when absent, so this branch always edits some row.
                case 134:
                    int position = data.getIntExtra("position", 0);
                    double pickedQty = data.getDoubleExtra("pickedQty", 0);
                    double baseqty = data.getDoubleExtra("baseqty", 0);
                    double baseqtyfz1 = data.getDoubleExtra("baseqtyfz1", 0);
                    double baseqtyfz2 = data.getDoubleExtra("baseqtyfz2", 0);

                    //拣选完毕后则把对应的值给刷新了
                    PickingGoodsStockDetailModel.DetailBean bean = stockList.get(position);
                    //修改基1的数量
                    bean.setQty1(baseqty);
                    //如果SN选取的值为0的话，则需要把辅助1和辅助2置为0
                    if (baseqtyfz1 == 0){
                        // Only zeroes are applied to the auxiliary units; a nonzero returned
                        // auxiliary value leaves the row's own qtyfz1 or qtyfz2 unchanged.
                        bean.setQtyfz1(0);
                    }
                    if (baseqtyfz2 == 0){
                        bean.setQtyfz2(0);
                    }
                    //已拣货数量
                    bean.setPickedqty(pickedQty);
                    //内存中暂存一份数据以便防止重新选取序列号的时候数据错乱
                    bean.setAllSNList(PickingGoodsSNDataHolder.getInstance().getSnList());
                    //新增一份数据用来标记到底是哪些序列号被选中了
                    bean.setChoosesnlist(getPickedSNList(bean));
                    // Set from this row only: true when it now has at least one checked serial and
                    // false otherwise, whatever other rows hold.
                    dataChange = bean.getChoosesnlist().size() > 0;
                    // Redraws just the edited row; the header total is not recomputed here.
                    mAdapter.notifyItemChanged(position);
                    break;
                // Result TO_PICKINGORRECHECK_SN comes from goConfirmSN. A position of -1 means no row to update.
                case ConstResult.TO_PICKINGORRECHECK_SN:
                    // Unlike the request-code-134 branch, -1 is an explicit no-row marker here,
                    // and it skips all updates.
                    position = data.getIntExtra("position", 0);
                    if (position == -1){
                        //无效位置则不处理
                        break;
                    }
                    bean = stockList.get(position);
                    // The confirmed list is read from the SNReCheckDataHolder singleton, not from
                    // the result intent; only the position comes from the extras.
                    ArrayList<SNConfirmModel.DetailBean> checkedList = SNReCheckDataHolder.getInstance().getSns();
                    if (bean.getAllConfirmSNList().size()>0){
                        //先移除原来的SN信息
                        bean.getAllConfirmSNList().clear();
                    }
                    // Replaces the row's full list. Pickedqty and qty1 are then both set to the
                    // number of confirmed entries, so one serial counts as one base unit. For
                    // example, 3 of 5 entries confirmed gives pickedqty 3 and qty1 3.
                    bean.setAllConfirmSNList(checkedList);
                    //获取选中的序列号列表以及序列号的个数
                    ArrayList<SNConfirmModel.DetailBean> confirmSNList = getConfirmedSNList(bean);
                    //1、设置已拣货数量为选中的序列号的个数
                    bean.setPickedqty(confirmSNList.size());
                    //2、设置基1数量为选中的序列号的个数
                    bean.setQty1(confirmSNList.size());
                    //3、设置选择的序列号
                    if (bean.getConfirmSNList().size()>0){
                        //先移除原来的序列号信息
                        bean.getConfirmSNList().clear();
                    }
                    // The row keeps both the full list and the confirmed subset. getPickedInfo
                    // counts the subset, while hasUnCheckSN scans the full list.
                    bean.setConfirmSNList(confirmSNList);

                    // Same rule as the other branch: true only when this row now has confirmed
                    // serials.
                    dataChange = bean.getConfirmSNList().size() > 0;
                    mAdapter.notifyItemChanged(position);
                    break;
                default:
                    break;
            }

        }
    }

    /*获取选中的列表对应的模型数据*/
    private ArrayList<SNConfirmModel.DetailBean> getConfirmedSNList(PickingGoodsStockDetailModel.DetailBean detailBean) {
        // Filters the row's full confirm list in order and keeps the entries marked confirmed. An
        // empty list, or one with nothing confirmed, gives an empty result, which drives the row's
        // pick to zero.
        ArrayList<SNConfirmModel.DetailBean> callBackList = new ArrayList<>();
        for (SNConfirmModel.DetailBean model : detailBean.getAllConfirmSNList()) {
            //把已经选择了的序列号列表信息筛选出来
            if (model.isConfirmed()){
                callBackList.add(model);
            }
        }
        return callBackList;
    }

    /*获取选中的列表对应的模型数据*/
    private ArrayList<BillPositionAllotSNModel> getPickedSNList(PickingGoodsStockDetailModel.DetailBean detailBean) {
        // Keeps the checked entries of the row's full serial list, in order. Its size is what
        // getPickedInfo compares with the row's pick for the "151" type, and the list is consumed
        // later when serials are split across shares.
        ArrayList<BillPositionAllotSNModel> callBackList = new ArrayList<>();
        for (BillPositionAllotSNModel model : detailBean.getAllSNList()) {
            if (model.isChecked()){
                callBackList.add(model);
            }
        }
        return callBackList;
    }

    /*返回提示事件*/
    private void showBackNotice() {
        // With no pending change it finishes at once and hides the keyboard. Otherwise a
        // two-button dialog lets the user leave (finish) or stay (dismiss).
        if (!dataChange){
            //此时没有修改过数据
            finish();
            //隐藏键盘
            ComFunc.hideKeyboard((ActivitySupportParent)mContext);
            return;
        }
        //此时已经修改过数据
        NormalDialog.initTwoBtnDiaog(this, "提示", "数据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                // Finishes without setResult, so the caller gets RESULT_CANCELED and has no cue to
                // refresh.
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {

            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 获取效期
     *
     * @param shelfLifeManageCustom 制表日期
     * @param prodate               生产日期
     */
    private String getExpiryDate(String shelfLifeManageCustom, String prodate) {
        // Both inputs empty gives "", which addOtherInfo treats as nothing to show. With the
        // config flag "0" the text is "--" plus prodate; any other flag gives
        // shelfLifeManageCustom, "--", prodate. For example, "A" and "B" give "A--B". If only one
        // input is set, the separator still appears, e.g. "--" when the flag is "0" and prodate is
        // empty.
        if (StringUtils.isNullOrEmpty(shelfLifeManageCustom) && StringUtils.isNullOrEmpty(prodate)) {
            return "";
        }
        if (configModel.getUseshelflifemanage().equals("0")) {
            return String.format("--%s", prodate);
        } else {
            return String.format("%s--%s", shelfLifeManageCustom, prodate);
        }
    }

    /**
     * 设置其它信息
     */
    private void addOtherInfo(double waitingPicking) {
        /*待拣数小于0时按0显示*/
        waitingPicking = waitingPicking < 0 ? 0 : waitingPicking;
        // Collects label/value pairs in a fixed display order. Each optional attribute is added
        // only when non-empty, and the total and waiting quantities are appended at the end in
        // every case.
        List<ShowInfoModel> showInfoModelList = new ArrayList<>();
        if (!StringUtils.isNullOrEmpty(ndxModel.getPusercode())) {
            showInfoModelList.add(new ShowInfoModel("编号：", ndxModel.getPusercode()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getBarcode())) {
            showInfoModelList.add(new ShowInfoModel("条码：", ndxModel.getBarcode(),com.zalderex.R.color.color_777777,com.zalderex.R.color.color_00A870));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getPstandard())) {
            showInfoModelList.add(new ShowInfoModel("规格：", ndxModel.getPstandard()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getPtype())) {
            showInfoModelList.add(new ShowInfoModel("型号：", ndxModel.getPtype()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getUnitfz())) {
            showInfoModelList.add(new ShowInfoModel("单位关系：", ndxModel.getUnitfz()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getUserdefined01name())) {
            // Labels for the two user-defined fields and custom3 come from configModel, with a
            // full-width colon to match the fixed labels.
            showInfoModelList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom1name()), ndxModel.getUserdefined01name()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getUserdefined02name())) {
            showInfoModelList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom2name()), ndxModel.getUserdefined02name()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getCustom3())) {
            showInfoModelList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom3name()), ndxModel.getCustom3()));
        }
        // custom4 shows as its own line only when the shelf-life flag is "0". Under any other flag
        // getExpiryDate puts it in front of the production date instead, so a non-empty custom4
        // appears once either way.
        if (!StringUtils.isNullOrEmpty(ndxModel.getCustom4()) && configModel.getUseshelflifemanage().equals("0")) {
            //如果是使用效期管理的话，则制作日期不需要显示
            showInfoModelList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom4name()), ndxModel.getCustom4()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getBlockno())) {
            showInfoModelList.add(new ShowInfoModel("批号：", ndxModel.getBlockno()));
        }
        if (!StringUtils.isNullOrEmpty(ndxModel.getUntilexpiration())) {
            showInfoModelList.add(new ShowInfoModel("距到期：", ndxModel.getUntilexpiration()));
        }
        // Despite the name, this holds the composed expiry text from getExpiryDate, not the raw
        // production date.
        String prodate = getExpiryDate(ndxModel.getCustom4(), ndxModel.getProdate());
        if (!StringUtils.isNullOrEmpty(prodate)) {
            showInfoModelList.add(new ShowInfoModel("效期：", prodate));
        }
        /*数量*/
        String qty = String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(ndxModel.getQty()), ndxModel.getUnit1());
        // Gets the auxiliary-unit breakdown of the same formatted quantity in mode "1"; the line
        // below decides whether it is shown.
        String fzQty = ndxModel.getFZQty(DecimalUtils.qtyToZeroWithDouble(ndxModel.getQty()), "1");//商品总数量辅助量

        // An empty breakdown appends nothing; otherwise it is wrapped in parentheses. For example,
        // qty text "12pcs" with breakdown B becomes "12pcs(B)".
        qty = String.format("%s%s", qty, StringUtils.isNullOrEmpty(fzQty) ? fzQty : String.format("(%s)", fzQty));
        showInfoModelList.add(new ShowInfoModel("数量：", qty,com.zalderex.R.color.color_777777,com.zalderex.R.color.color_00A870));

        /*待拣数*/
        qty = String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(waitingPicking), ndxModel.getUnit1());
        fzQty = ndxModel.getFZQty(DecimalUtils.qtyToZeroWithDouble(waitingPicking), "1");//待拣数辅助量
        qty = String.format("%s%s", qty, StringUtils.isNullOrEmpty(fzQty) ? fzQty : String.format("(%s)", fzQty));
        showInfoModelList.add(new ShowInfoModel("待拣数：", qty,com.zalderex.R.color.color_777777,com.zalderex.R.color.color_00A870));

        if (showInfoModelList.size() == 0) {
            ll_OtherInfo.setVisibility(View.GONE);
            return;
        }
        ll_OtherInfo.setVisibility(View.VISIBLE);
        // removeAllViews lets refreshPickedTotalQty call this method again without stacking
        // duplicate rows.
        ll_OtherInfo.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object, with a 6dp top margin, is shared by every row container built below.
        params.setMargins(0, DimenUtil.dp2px(mContext, 6), 0, 0);

        LinearLayout linearLayout = null;
        // Items are laid out two per horizontal row. Even indexes start a new row and odd indexes
        // join it with a 3dp start margin, so 5 items give rows [0,1], [2,3], [4].
        for (int i = 0; i < showInfoModelList.size(); i++) {
            if (i % 2 == 0) {
                //此时为偶数
                linearLayout = new LinearLayout(mContext);//包含父容器
                linearLayout.setLayoutParams(params);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(getShowTextView(showInfoModelList.get(i), 0));
                ll_OtherInfo.addView(linearLayout);
            } else if (linearLayout != null){
                linearLayout.addView(getShowTextView(showInfoModelList.get(i), DimenUtil.dp2px(mContext, 3)));
            }
        }
    }

    /**
     * Zero width with weight 1 splits a row evenly between two views and lets a lone view fill its
     * row. The text is one line, cut with an ellipsis at the end. A two-colour span over
     * label+value colours the label and the value separately, using the colours held in the model.
     */
    private WLBTextViewParent getShowTextView(ShowInfoModel showInfoModel, int marginStart) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.setMarginStart(marginStart);
        WLBTextViewParent textViewParent = new WLBTextViewParent(mContext);
        textViewParent.setLayoutParams(params);
        textViewParent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textViewParent.setSingleLine(true);
        textViewParent.setLineSpacing(DimenUtil.dp2px(mContext,1.2f),1f);//行间距控制为1.2f
        textViewParent.setEllipsize(TextUtils.TruncateAt.END);
        textViewParent.setLabelStr(showInfoModel.getShowLabelStr());
        textViewParent.setText(ComFunc.getTwoColorSpannableString(mContext, showInfoModel.getShowLabelStr(), showInfoModel.getShowLabelColor(), String.format("%s%s", showInfoModel.getShowLabelStr(), showInfoModel.getShowValue()), showInfoModel.getShowValueColor()));
        return textViewParent;
    }

    /**
     * Loads the stock rows for the same key set that startForResult used, as a JSON array. On
     * success it replaces stockList, may auto-fill picks, and builds a new adapter and layout
     * manager. On a non-zero result the existing rows stay and a toast appears only if the server
     * sent text.
     */
    private void getData() {
        LiteHttp.with(this)
                .erpServer()                                                        //服务器路径
                .method("publicquery")                                                   //拣货清单获取库存详情服务方法
                .jsonParam("discribe", "获取拣货清单库存详情")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("taskid", ndxModel.getTaskid())
                .jsonParam("vchtype", vchtype)
                .jsonParam("ptypeid", ndxModel.getPtypeid())
                .jsonParam("ktypeid", ndxModel.getKtypeid())
                .jsonParam("blockno", ndxModel.getBlockno())
                .jsonParam("prodate", ndxModel.getProdate())
                .jsonParam("userdefined01", ndxModel.getUserdefined01())
                .jsonParam("userdefined02", ndxModel.getUserdefined02())
                .jsonParam("custom3", ndxModel.getCustom3())
                .jsonParam("custom4", ndxModel.getCustom4())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultId, String resultInfo, String data, JSONObject jsonObject) throws JSONException {
                        if (resultId == 0) {
                            stockList.clear();
                            // Rows come from json.detail; a response without either key throws
                            // JSONException out of onSuccess before stockList is refilled.
                            JSONArray jsonArray = jsonObject.getJSONObject("json").getJSONArray("detail");
                            ArrayList<PickingGoodsStockDetailModel.DetailBean> dataList = ComFunc.parseJsonArrayWithGson(jsonArray, PickingGoodsStockDetailModel.DetailBean.class);
                            stockList.addAll(dataList);
                            // Auto-fill runs only when the summary shows zero picked and the
                            // haspicked flag is false. Reopening a line that already has picks
                            // therefore keeps the server's row values.
                            if (ndxModel.getPickedqty() == 0 &&!ndxModel.isHaspicked()){
                                //之前未拣过货时才自动填充拣货数量
                                double alreadyPickedQty = getInitPickedQty(stockList);
                                // Serial-managed goods (manserialnum "1") are not auto-filled,
                                // because their picks come from scanned serials. The server total
                                // computed above still reaches refreshPickedTotalQty below.
                                if (!ndxModel.getManserialnum().equals("1")){
                                    //如果是需要进行序列号管理的，不需要自动填充值，需要自己扫码进行带出
                                    //需要填充的数量 = 待拣数量 - 已拣数量
                                    double waitPickingQty = ndxModel.getQty()-alreadyPickedQty;
                                    // Greedy fill in stockList order: each row gives up to its
                                    // remaining qty minus pickedqty until the waiting amount is
                                    // covered. For example, qty 10 with nothing picked and
                                    // remaining stock 4, 0 and 9 gives 4, skips the middle row,
                                    // gives 6, then stops. If the server rows already cover qty,
                                    // the amount starts at zero or below and the first row with
                                    // remaining stock takes that amount before the loop ends.
                                    for (PickingGoodsStockDetailModel.DetailBean detailBean : stockList){
                                        double rankStock = detailBean.getQty()-detailBean.getPickedqty();//每行剩余的量
                                        if (rankStock==0){
                                            //剩余的量为0，则直接过滤
                                            continue;
                                        }
                                        if (rankStock>=waitPickingQty){
                                            //如果每行剩余量大于等于待拣数量的话则一次性取走
                                            detailBean.setPickedqty(detailBean.getPickedqty()+waitPickingQty);
                                            // qty1 is raised together with pickedqty, because
                                            // getPickedInfo measures a row's pick from qty1 and
                                            // the auxiliary fields, not from pickedqty.
                                            detailBean.setQty1(detailBean.getQty1()+waitPickingQty);
                                            alreadyPickedQty = alreadyPickedQty+waitPickingQty;
                                            waitPickingQty = 0;
                                        }else {//如果小于待拣数量的话则把当前行剩余的量取走，再继续下一行
                                            detailBean.setPickedqty(detailBean.getPickedqty()+rankStock);
                                            detailBean.setQty1(detailBean.getQty1()+rankStock);
                                            alreadyPickedQty = alreadyPickedQty+rankStock;
                                            //计算剩余待拣数量=待拣数量-已拣数量
                                            waitPickingQty = waitPickingQty-rankStock;
                                        }
                                        if (waitPickingQty<=0){
                                            //直到满足已拣数量后，则直接跳出
                                            break;
                                        }
                                    }
                                }
                                // Writes the filled (or server) total into ndxModel and redraws
                                // the header with the new waiting quantity.
                                refreshPickedTotalQty(alreadyPickedQty);//刷新已拣货总数
                            }
                            // The adapter receives stockList itself; onActivityResult edits those
                            // same row objects before calling notifyItemChanged.
                            mAdapter = new PickingGoodsDetailsPtypeAdapter(mContext, vchtype,ndxModel,configModel, stockList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setPickingGoodsDetailsPtypeAdapterListener(new PickingGoodsDetailsPtypeAdapter.PickingGoodsDetailsPtypeAdapterListener() {
                                // Called by the adapter after a row edit. The total is recomputed
                                // over all rows, and if its absolute value exceeds qty while
                                // over-picking is not allowed, false goes back to the adapter with
                                // a toast saying the value will be restored. For example, qty 10
                                // with rows 6 and 5 totals 11, which a non-"151" type refuses.
                                @Override
                                public boolean refreshSumPickedQty(View v, int position, PickingGoodsStockDetailModel.DetailBean bean) {
                                    //总拣货已拣数量可以取到所有库存的拣货汇总
                                    PickedGoodsValidateModel validateModel = getPickedInfo();
                                    // Over-picking is allowed only for the "151" type, and only
                                    // while system parameter 161 is off.
                                    boolean isSaleBill = !sysCon161 && vchtype.equals("151");//是售出单并且系统参数161未打开的情况下则可以超拣
                                    boolean canOverQty = isSaleBill? true:false;
                                    if (Math.abs(validateModel.getAllPickedQty()) > ndxModel.getQty() && !canOverQty) {
                                        //此时已超拣
                                        WLBToast.showToast(mContext, "超待拣数，系统将自动还原为修改前值。");
                                        return false;
                                    }
                                    dataChange = true;
                                    //更新当前拣货数量
                                    refreshPickedTotalQty(validateModel.getAllPickedQty());
                                    return true;
                                }

                                // Serial button: "151" opens the chooser over stock serials, and
                                // every other type opens the confirm list of bill serials.
                                @Override
                                public void btnSNClick(View v, int position, PickingGoodsStockDetailModel.DetailBean bean) {
                                    if (vchtype.equals("151")){
                                        //售出
                                        goChooseOrderSN(position,bean);
                                    }else {
                                        //出库
                                        goConfirmSN(position,bean);
                                    }
                                }
                            });//拣货界面的点击事件
                        } else {
                            if (!StringUtils.isNullOrEmpty(resultInfo)){
                                WLBToast.showToast(mContext, resultInfo);
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /*获取已拣货数量*/
    private double getInitPickedQty(ArrayList<PickingGoodsStockDetailModel.DetailBean> stockList) {
        // Sums the server-side pickedqty of every row; an empty list gives 0.
        double totalPickedQty = 0;
        for (PickingGoodsStockDetailModel.DetailBean bean : stockList){
            totalPickedQty = totalPickedQty+bean.getPickedqty();
        }
        return totalPickedQty;
    }

    /*进入选择序列号界面*/
    private void goChooseOrderSN(int position,PickingGoodsStockDetailModel.DetailBean detailBean) {
        // The full stock serial list is fetched once per row and kept on the row. Later clicks
        // reopen the chooser with that cached list, including any checked marks.
        if (detailBean.getAllSNList().size()>0){
            //如果已经获取过数据了，则直接跳转到选择序列号界面
            PickedGoodsValidateModel validateModel = getPickedInfo();
            // Auxiliary quantities are turned into base units and rounded through the formatter so
            // they carry the same decimals as other quantities. For example, qtyfz1 2 at unitrate1
            // 12 passes 24.
            double tempQtyfz1 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz1() *
                    detailBean.getUnitrate1()));//计算终值则同小数位数保持位数一致
            double tempQtyfz2 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz2() *
                    detailBean.getUnitrate2()));//计算终值则同小数位数保持位数一致

            //剩余待拣数
            double remainQty = ndxModel.getQty() - validateModel.getAllSelectSNQty();
            // Remaining is qty minus every serial already chosen across all rows, floored at 0.
            // For example, qty 10 with 12 chosen shows 0.
            remainQty = remainQty < 0 ? 0 : remainQty;//如果小于0则默认显示为0
            SNPickingChooseActivity.startChooseSNActivity((ActivitySupportParent) mContext, detailBean.getAllSNList(), detailBean.getUnit1(),
                    "库存：", "当前拣货：", String.format("剩余待拣：%s%s", DecimalUtils.qtyToZeroWithDouble(remainQty), detailBean.getUnit1()),
                    position, detailBean.getPickedqty(),
                    ndxModel.getQty(), validateModel.getAllPickedQty(), true,
                    ndxModel.isCanedit(), tempQtyfz1, tempQtyfz2);
            return;
        }
        //首先联网获取库存表中这个商品（特指：商品id+库存id+批号+生产日期+自定义1+自定义2+自定义3+自定义4+仓位id）对应的序列号拣货库存表
        LiteHttp.with(this)
                .erpServer()                                                        //服务器路径
                .method("publicquery")
                .jsonParam("discribe", "获取拣货汇总明细所对应的库存序列号")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("taskid", ndxModel.getTaskid())
                .jsonParam("vchtype", vchtype)
                .jsonParam("ptypeid", detailBean.getPtypeid())
                .jsonParam("ndxktypeid", ndxModel.getKtypeid())
                .jsonParam("ktypeid", detailBean.getKtypeid())
                .jsonParam("ndxblockno", ndxModel.getBlockno())
                .jsonParam("blockno", detailBean.getBlockno())
                .jsonParam("ndxprodate", ndxModel.getProdate())
                .jsonParam("prodate", detailBean.getProdate())
                .jsonParam("ndxuserdefined01", ndxModel.getUserdefined01())
                .jsonParam("userdefined01", detailBean.getUserdefined01())
                .jsonParam("ndxuserdefined02", ndxModel.getUserdefined02())
                .jsonParam("userdefined02", detailBean.getUserdefined02())
                .jsonParam("ndxcustom3", ndxModel.getCustom3())
                .jsonParam("custom3", detailBean.getCustom3())
                .jsonParam("ndxcustom4", ndxModel.getCustom4())
                .jsonParam("custom4", detailBean.getCustom4())
                .jsonParam("gptypeid", detailBean.getGptypeid())
                .successListener(new LiteHttp.SuccessListener() {
                    // The detail array is stored on the row before the chooser opens. An empty
                    // array leaves the row's cache empty, so the next click queries the server
                    // again.
                    @Override
                    public void onSuccess(int resultId, String resultInfo, String data, JSONObject jsonObject) throws JSONException {
                        //获取到了之后就直接保存在这边数据中，后面不再重复获取
                        JSONArray jsonArray = jsonObject.getJSONObject("json").getJSONArray("detail");
                        ArrayList<BillPositionAllotSNModel> dataList = ComFunc.parseJsonArrayWithGson(jsonArray, BillPositionAllotSNModel.class);
                        detailBean.setAllSNList(dataList);
                        //获取已拣货信息
                        PickedGoodsValidateModel validateModel = getPickedInfo();
                        double tempQtyfz1 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz1() *
                                detailBean.getUnitrate1()));//计算终值则同小数位数保持位数一致
                        double tempQtyfz2 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz2() *
                                detailBean.getUnitrate2()));//计算终值则同小数位数保持位数一致

                        //剩余待拣数
                        double remainQty = ndxModel.getQty() - validateModel.getAllSelectSNQty();
                        remainQty = remainQty < 0 ? 0 : remainQty;//如果小于0则默认显示为0
                        SNPickingChooseActivity.startChooseSNActivity((ActivitySupportParent) mContext, detailBean.getAllSNList(), detailBean.getUnit1(),
                                "库存：", "当前拣货：", String.format("剩余待拣：%s%s", DecimalUtils.qtyToZeroWithDouble(remainQty), detailBean.getUnit1()),
                                position, detailBean.getPickedqty(),
                                ndxModel.getQty(), validateModel.getAllPickedQty(), true,
                                ndxModel.isCanedit(), tempQtyfz1, tempQtyfz2);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /*进入确认序列号界面*/
    private void goConfirmSN(int position,PickingGoodsStockDetailModel.DetailBean detailBean) {
        // A confirm list already loaded is reused, keeping confirmations made earlier.
        if (detailBean.getAllConfirmSNList().size()>0){
            SNPickingOrReCheckActivity.startForResult(this, "拣货-序列号", "拣货", null,
                    position, detailBean.getAllConfirmSNList(), ConstResult.TO_PICKINGORRECHECK_SN);
            return;
        }
        // The first visit loads the bill serials to confirm for this row. The query is keyed by
        // the row's own attributes plus its position id gptypeid.
        LiteHttp.with(this)
                .erpServer()                                                        //服务器路径
                .method("publicquery")
                .jsonParam("discribe", "获取拣货汇总明细需要确认的单据序列号")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("taskid", ndxModel.getTaskid())
                .jsonParam("vchtype", vchtype)
                .jsonParam("ptypeid", detailBean.getPtypeid())
                .jsonParam("ktypeid", detailBean.getKtypeid())
                .jsonParam("blockno", detailBean.getBlockno())
                .jsonParam("prodate", detailBean.getProdate())
                .jsonParam("userdefined01", detailBean.getUserdefined01())
                .jsonParam("userdefined02", detailBean.getUserdefined02())
                .jsonParam("custom3", detailBean.getCustom3())
                .jsonParam("custom4", detailBean.getCustom4())
                .jsonParam("gptypeid", detailBean.getGptypeid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultId, String resultInfo, String data, JSONObject jsonObject) throws JSONException {
                        //获取到了之后就直接保存在这边数据中，后面不再重复获取
                        JSONArray jsonArray = jsonObject.getJSONObject("json").getJSONArray("detail");
                        ArrayList<SNConfirmModel.DetailBean> dataList = ComFunc.parseJsonArrayWithGson(jsonArray, SNConfirmModel.DetailBean.class);
                        // The same list object is stored on the row and handed to the confirm
                        // screen.
                        detailBean.setAllConfirmSNList(dataList);
                        //跳转到确定序列号的界面
                        SNPickingOrReCheckActivity.startForResult(PickingGoodsDetailsPtypeActivity.this, "拣货-序列号", "拣货", null,
                                position, dataList, ConstResult.TO_PICKINGORRECHECK_SN);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /**
     * Makes one pass over stockList and produces the total pick in base units, the serial count
     * for the current type, and per-row mismatch messages for both types. The edit check, both
     * serial screens and every submit path read it, so its rules define what counts as picked.
     */
    private PickedGoodsValidateModel getPickedInfo() {
        PickedGoodsValidateModel validateModel = new PickedGoodsValidateModel();

        List<String> msgList = new ArrayList<>();//第一种：售出包含序列号个数验证
        List<String> confirmMsgList = new ArrayList<>();//第二种：出库包含序列号个数验证

        double allPickedQty = 0;
        int allSelectSNQty = 0;
        for (int i = 0; i<stockList.size();i++){
            PickingGoodsStockDetailModel.DetailBean bean = stockList.get(i);
            // A row's pick is qty1 plus each auxiliary count times its unit rate, each product
            // rounded as text. For example, qty1 3 with qtyfz1 1 at rate 10 and qtyfz2 0 gives 13.
            double tempQtyfz1 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(bean.getQtyfz1() *
                    bean.getUnitrate1()));//计算终值则同小数位数保持位数一致
            double tempQtyfz2 = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(bean.getQtyfz2() *
                    bean.getUnitrate2()));//计算终值则同小数位数保持位数一致
            //拣货数量 = 基1数量+辅助1数量+辅助2数量
            double pickedQty = bean.getQty1()+tempQtyfz1+tempQtyfz2;//已经拣货的数量

            //序列号的个数需要跟拣货数量进行比较，如果不一致则提示下。此时需要区分单据类型
            if (vchtype.equals("151")){//售出
                // Uses exact double inequality against the number of chosen serials. Messages are
                // built for every row, but the submit paths read them only for serial-managed
                // goods.
                if (pickedQty!=bean.getChoosesnlist().size()){
                    String fullName = bean.getKfullname();
                    if (!StringUtils.isNullOrEmpty(bean.getGpparname())){
                        //加仓位名
                        fullName = String.format("%s-%s",fullName,bean.getGpparname());
                    }
                    if (!StringUtils.isNullOrEmpty(bean.getGpfullname())){
                        fullName = String.format("%s-%s",fullName,bean.getGpfullname());
                    }
                    // Row numbers are 1-based. The name is the stock name, then the position
                    // parent name and position name when present, joined by hyphens, e.g. row 2
                    // [A-B-C].
                    msgList.add(String.format("第%d行【%s】拣货数量与序列号个数不一致。",i+1,fullName));
                }
            }else {//其它所有单据出库
                if (pickedQty!=bean.getConfirmSNList().size()){
                    String fullName = bean.getKfullname();
                    if (!StringUtils.isNullOrEmpty(bean.getGpparname())){
                        //加仓位名
                        fullName = String.format("%s-%s",fullName,bean.getGpparname());
                    }
                    if (!StringUtils.isNullOrEmpty(bean.getGpfullname())){
                        fullName = String.format("%s-%s",fullName,bean.getGpfullname());
                    }
                    confirmMsgList.add(String.format("第%d行【%s】拣货数量与序列号个数不一致。",i+1,fullName));
                }
            }

            allPickedQty =allPickedQty+pickedQty;
            // The serial total follows the same type split: the chosen list for "151", the
            // confirmed list otherwise.
            allSelectSNQty = allSelectSNQty + (vchtype.equals("151")?bean.getChoosesnlist().size():bean.getConfirmSNList().size());
        }

        validateModel.setAllPickedQty(allPickedQty);
        validateModel.setAllSelectSNQty(allSelectSNQty);

        validateModel.setMsgList(msgList);
        validateModel.setConfirmMsgList(confirmMsgList);

        return validateModel;
    }

    /*刷新当前拣货数量*/
    private void refreshPickedTotalQty(double totalPickedQty) {
        // Stores the new total in ndxModel so getPickedAssQty shows it. The info grid is then
        // rebuilt with waiting = qty minus total, e.g. qty 10 and total 7 shows 3.
        ndxModel.setPickedqty(totalPickedQty);

        //刷新已拣数量
        txtPickingQty.setText(ndxModel.getPickedAssQty());

        //刷新待拣数量
        addOtherInfo(ndxModel.getQty() - totalPickedQty);
    }

    /*判断是否存在未确认的SN信息*/
    private boolean hasUnCheckSN() {
        // Returns true as soon as any row's loaded confirm list holds an unconfirmed entry. Rows
        // whose list was never loaded are skipped and do not block.
        for (PickingGoodsStockDetailModel.DetailBean bean : stockList){
            if (bean.getAllConfirmSNList().size()==0){
                //如果没有数据则不需要验证
                continue;
            }
            for (SNConfirmModel.DetailBean snBean : bean.getAllConfirmSNList()){
                if (!snBean.isConfirmed()){
                    //此时从列表中找到了一个SN未确认数据，终止并且返回true
                    return true;
                }
            }
        }
        return false;
    }

    /*判断是否没有任何需要确认的SN信息*/
    private boolean hasNoSNConfirmData() {
        // Returns true only when no row has any confirm list loaded, meaning no confirm screen has
        // returned data for any row.
        int allConfirmSNQty = 0;
        for (PickingGoodsStockDetailModel.DetailBean bean : stockList){
            allConfirmSNQty = allConfirmSNQty + bean.getAllConfirmSNList().size();
        }
        return allConfirmSNQty==0?true:false;
    }

    /**
     * shutUp runs before say on the Speaker obtained for mContext; onDestroy calls shutUp too.
     */
    private void Say(String msg){
        Speaker.get(mContext).shutUp();
        Speaker.get(mContext).say(msg);
    }

    /**
     * Sums the raw qty of every row, i.e. the stock on offer, regardless of what has been picked
     * from it.
     */
    private double getStockQty() {
        double stockQty = 0;
        for (PickingGoodsStockDetailModel.DetailBean bean :stockList){
            stockQty = stockQty+bean.getQty();
        }
        return stockQty;
    }

    /************************************************提交单据逻辑*********************************************************/
    private void submitPickingBillData() {
        // Checks run in order: stock present (waived for "151"), total pick not above total stock,
        // then the type-specific rules. For example, rows with qty 5 and 3 give 8 in stock, so a
        // total pick of 9 is refused with speech and a toast.
        double stockQty = getStockQty();//这是当前库存数量
        if (stockQty == 0&&!vchtype.equals("151")){
            Say("库存数量不足。");
            WLBToast.showToast(mContext,"库存数量不足。");
            return;
        }
        PickedGoodsValidateModel validateModel = getPickedInfo();
        if (stockQty<validateModel.getAllPickedQty()){
            //拣货的库存量不能超过当前的库存量
            Say("库存数量不足。");
            WLBToast.showToast(mContext,"库存数量不足。");
            return;
        }
        //有数据以及满足相应条件才可以进行提交持久化
        if (!vchtype.equals("151")){//出库任务
            submitOutPickingBillData(validateModel);
        }else {
            //如果拣货数量大于待拣数量的话，则需要进行二次确认
            if (validateModel.getAllPickedQty()>ndxModel.getQty()){
                if (sysCon161){
                    //如果系统参数打开了的话，就不能超拣
                    Say("拣货数超待拣数，不能继续。");
                    WLBToast.showToast(mContext,"拣货数超待拣数，不能继续。");
                    return;
                }else {
                    //如果系统参数没有打开的话，则可以继续拣货
                    Say("拣货数超待拣数，请确认。");
                    // submitOrderPickingBillData runs only from the confirm button, after the
                    // dialog is dismissed.
                    NormalDialog.initTwoBtnDiaog(mContext, "提示", "拣货数超待拣数，请确认。", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                            submitOrderPickingBillData(validateModel);
                        }
                    }, null).show();
                }
            }else {
                submitOrderPickingBillData(validateModel);
            }
        }
    }

    /*提交出库相关的数据*/
    private void submitOutPickingBillData(PickedGoodsValidateModel validateModel) {
        //此时不能存在失败或者扫描数据未确认的信息
        if (validateModel.getAllPickedQty() != ndxModel.getQty()) {
            // Reached when the total pick differs from qty in either direction, e.g. qty 10 with
            // 9.5 or 10.5 picked; the values are compared as doubles.
            Say("拣货数量与待拣数量不一致。");
            WLBToast.showToast(mContext,"拣货数量与待拣数量不一致。");
            return;
        }
        // Goods without serial management are saved at this point. The serial checks below apply
        // only when manserialnum is "1".
        if (!ndxModel.getManserialnum().equals("1")){
            //此时不需要进行序列号管理，表示可以直接提交了
            SavePickingDataToServer();
            return;
        }
        /*开始判断此时是否可提交*/
        //1、根据每个行的list数据进行遍历，看其中是否有序列号扫描未确认的列表
        boolean hasUnCheckSN = hasUnCheckSN();
        //2、是否没有任何需要确认的序列号数据
        //3、获取过序列号的个数是否和已经拣货数量一致
        if (hasNoSNConfirmData() || hasUnCheckSN){
            // Refused when no confirm list was ever loaded, or when any loaded list still has an
            // unconfirmed serial. Only after those checks pass are per-row count mismatches shown
            // in a list dialog.
            Say("存在没有拣货的序列号，不能继续。");
            WLBToast.showToast(mContext, "存在没有拣货的序列号，不能继续。");
        }else if (validateModel.getConfirmMsgList().size() > 0){
            Say("拣货数量与序列号个数不一致。");
            //弹出提示分类的弹窗
            ListDialog.initStringListDialog(mContext, "提示", validateModel.getConfirmMsgList()).show();
        }else {//此时允许提交
            SavePickingDataToServer();
        }
    }

    /*提交订单相关的数据*/
    private void submitOrderPickingBillData(PickedGoodsValidateModel validateModel) {
        // For "151" there is no serial check unless the goods are serial-managed; then each row's
        // pick must equal its chosen serial count.
        if (!ndxModel.getManserialnum().equals("1")){
            //此时不需要进行序列号管理，表示可以直接提交了
            SavePickingDataToServer();
            return;
        }
        if (validateModel.getMsgList().size() > 0){
            Say("拣货数量与序列号个数不一致。");
            //弹出提示分类的弹窗
            ListDialog.initStringListDialog(mContext, "提示", validateModel.getMsgList()).show();
        }else {//此时允许提交
            SavePickingDataToServer();
        }
    }


    /******************************************以下为核心数据提交****************************************************/
    /*获取选择保存拣货数据，首先获取拣货记录原始的id*/
    private void SavePickingDataToServer() {
        //获取单据明细所有数据
        LiteHttp.with(this)
                .erpServer()                                                        //服务器路径
                .method("publicquery")
                .jsonParam("discribe", "获取拣货清单明细所有需要拣货的源单数据")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("taskid", ndxModel.getTaskid())
                .jsonParam("vchtype", vchtype)
                .jsonParam("ptypeid", ndxModel.getPtypeid())
                .jsonParam("ktypeid", ndxModel.getKtypeid())
                .jsonParam("blockno", ndxModel.getBlockno())
                .jsonParam("prodate", ndxModel.getProdate())
                .jsonParam("userdefined01", ndxModel.getUserdefined01())
                .jsonParam("userdefined02", ndxModel.getUserdefined02())
                .jsonParam("custom3", ndxModel.getCustom3())
                .jsonParam("custom4", ndxModel.getCustom4())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultId, String resultInfo, String data, JSONObject jsonObject) throws JSONException {
                        // On success, the source lines waiting for this goods key are matched
                        // against the stock rows that carry picks. Each part of a stock row that
                        // serves a source line becomes one PickedAllocBillData share, and
                        // savePickedBillData posts the shares. A non-zero result shows a toast
                        // only when the server sent text.
                        if (resultId == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("json").getJSONArray("detail");
                            ArrayList<PickingGoodsDetailBillData> dataList = ComFunc.parseJsonArrayWithGson(jsonArray, PickingGoodsDetailBillData.class);
                            // With no source lines nothing is posted, and the screen stays open
                            // with a toast.
                            if (dataList.size()==0){
                                WLBToast.showToast(mContext, "没有待拣货的明细。");
                                return;
                            }
                            // Only rows with a nonzero base or auxiliary quantity take part; rows
                            // (0,0,0) and (2,0,0) leave just the second.
                            ArrayList<PickingGoodsStockDetailModel.DetailBean> newStockList = new ArrayList<>();//为空的不需要提交
                            for (PickingGoodsStockDetailModel.DetailBean bean : stockList){
                                if (bean.getQty1()!=0||bean.getQtyfz1()!=0||bean.getQtyfz2()!=0){
                                    newStockList.add(bean);
                                }
                            }
                            // For "151", if nothing was picked but stock rows exist, the first row
                            // is added with its zero quantities. The matching loop below then
                            // still visits the source lines.
                            if (vchtype.equals("151")&&newStockList.size()==0&&stockList.size()>0){
                                //售出单没有任何拣货数量时取第一行库存提交
                                newStockList.add(stockList.get(0));
                            }

                            ArrayList<PickedAllocBillData> pickedAllocBillDataArrayList = new ArrayList<>();
                            /*****************************************库存和源单匹配规则（开始）************************************************************/
                            boolean canSaleZero = !sysCon161&&vchtype.equals("151");
                            //售出可超拣时记录已拣完的源单，超出部分分配到其中第一条
                            ArrayList<PickingGoodsDetailBillData> finishedBillDataList = new ArrayList<>();
                            // Each stock row is spent across the open source lines in order: base
                            // units first, then auxiliary 1, then auxiliary 2, with the auxiliary
                            // counts converted through their unit rates. A fully covered line is
                            // recorded and removed from dataList. If the row runs out first, that
                            // line keeps its reduced qty for the next row and the inner loop
                            // breaks. For example, a row with qty1 5 against lines needing 3 and 4
                            // fills the first (removed) and gives 2 to the second, which stays
                            // open with 2.
                            Iterator<PickingGoodsStockDetailModel.DetailBean> stockIterator = newStockList.iterator();
                            while (stockIterator.hasNext()){
                                PickingGoodsStockDetailModel.DetailBean bean = stockIterator.next();
                                Iterator<PickingGoodsDetailBillData> billIterator = dataList.iterator();
                                while (billIterator.hasNext()){
                                    // For non-"151" types an emptied row stops matching here. For
                                    // "151" the loop goes on, and an empty row facing an open line
                                    // records a zero share in the innermost else branch before
                                    // breaking.
                                    if (bean.getQty1()==0&&bean.getQtyfz1()==0&&bean.getQtyfz2()==0&&!vchtype.equals("151")){
                                        //如果库存的数量不够的话不需要继续进行源单匹配执行下一处理
                                        break;
                                    }else {
                                        PickingGoodsDetailBillData detailBillData = billIterator.next();
                                        /*开始匹配*/
                                        PickedAllocBillData itemAllocBillData = new PickedAllocBillData(detailBillData);
                                        //设置基础数据
                                        setPickedKeyValue(bean,itemAllocBillData);
                                        // Base units alone cover the line, so the share takes the
                                        // line's whole qty. For example, qty1 8 against a line of
                                        // 5 leaves qty1 3 on the row.
                                        if (bean.getQty1() >= detailBillData.getQty()) {
                                            itemAllocBillData.setPickedQty(detailBillData.getQty());
                                            itemAllocBillData.setQty1(detailBillData.getQty());
                                            // Serials for the share come from the row's chosen
                                            // list for "151" (by count) or from its confirm list
                                            // matched by source voucher. allocSNToBillDetail
                                            // consumes them from those lists.
                                            itemAllocBillData.getSnlist().addAll(allocSNToBillDetail(detailBillData,bean.getChoosesnlist(),itemAllocBillData.getPickedQty(),bean.getConfirmSNList()));

                                            pickedAllocBillDataArrayList.add(itemAllocBillData);

                                            //修改库存
                                            bean.setQty1(bean.getQty1() - detailBillData.getQty());
                                            // The line is zeroed before removal; the same object
                                            // may still sit in finishedBillDataList for the
                                            // leftover step.
                                            detailBillData.setQty(0);//已拣完

                                            if (canSaleZero){
                                                finishedBillDataList.add(detailBillData);
                                            }
                                            //已拣完的源单移除
                                            billIterator.remove();
                                        } else {
                                            // Base units fall short. All remaining qty1 goes to
                                            // the share and the line's open qty is reduced;
                                            // auxiliary 1 is then tried against the rest.
                                            detailBillData.setQty(detailBillData.getQty()-bean.getQty1());
                                            itemAllocBillData.setPickedQty(bean.getQty1());
                                            itemAllocBillData.setQty1(bean.getQty1());
                                            bean.setQty1(0);

                                            // Auxiliary stock is compared in base units, but the
                                            // share records auxiliary units. For example, 24 still
                                            // needed at rate 12 puts 2 into qtyfz1, and the row
                                            // keeps its remainder.
                                            if (bean.getQtyfz1() * bean.getUnitrate1() >= detailBillData.getQty()) {
                                                itemAllocBillData.setPickedQty(itemAllocBillData.getPickedQty()+detailBillData.getQty());
                                                itemAllocBillData.setQtyfz1(detailBillData.getQty()/ bean.getUnitrate1());

                                                bean.setQtyfz1(bean.getQtyfz1()-detailBillData.getQty()/ bean.getUnitrate1());

                                                itemAllocBillData.getSnlist().addAll(allocSNToBillDetail(detailBillData,bean.getChoosesnlist(),itemAllocBillData.getPickedQty(),bean.getConfirmSNList()));
                                                pickedAllocBillDataArrayList.add(itemAllocBillData);

                                                detailBillData.setQty(0);

                                                if (canSaleZero){
                                                    finishedBillDataList.add(detailBillData);
                                                }
                                                //已拣完的源单移除
                                                billIterator.remove();
                                            } else {
                                                // Auxiliary 1 also falls short, so it is spent
                                                // completely and auxiliary 2 is tried next in the
                                                // same way.
                                                detailBillData.setQty(detailBillData.getQty()-bean.getQtyfz1() * bean.getUnitrate1());

                                                itemAllocBillData.setPickedQty(itemAllocBillData.getPickedQty()+bean.getQtyfz1() * bean.getUnitrate1());
                                                itemAllocBillData.setQtyfz1(bean.getQtyfz1());
                                                bean.setQtyfz1(0);

                                                // Same test for auxiliary 2; when it covers the
                                                // rest, the line is finished and removed just as
                                                // above.
                                                if (bean.getQtyfz2() * bean.getUnitrate2() >= detailBillData.getQty()) {
                                                    itemAllocBillData.setPickedQty(itemAllocBillData.getPickedQty()+detailBillData.getQty());
                                                    itemAllocBillData.setQtyfz2(detailBillData.getQty()/ bean.getUnitrate2());

                                                    bean.setQtyfz2(bean.getQtyfz2()-detailBillData.getQty()/ bean.getUnitrate2());

                                                    itemAllocBillData.getSnlist().addAll(allocSNToBillDetail(detailBillData,bean.getChoosesnlist(),itemAllocBillData.getPickedQty(),bean.getConfirmSNList()));
                                                    pickedAllocBillDataArrayList.add(itemAllocBillData);

                                                    detailBillData.setQty(0);

                                                    if (canSaleZero){
                                                        finishedBillDataList.add(detailBillData);
                                                    }
                                                    //已拣完的源单移除
                                                    billIterator.remove();
                                                } else {
                                                    // Nothing is left on this row. The partial share is
                                                    // recorded and the inner loop ends, leaving the line
                                                    // open with its reduced qty for the next stock row.
                                                    detailBillData.setQty(detailBillData.getQty()-bean.getQtyfz2() * bean.getUnitrate2());

                                                    itemAllocBillData.setPickedQty(itemAllocBillData.getPickedQty()+ bean.getQtyfz2() * bean.getUnitrate2());
                                                    itemAllocBillData.setQtyfz2(bean.getQtyfz2());
                                                    itemAllocBillData.getSnlist().addAll(allocSNToBillDetail(detailBillData,bean.getChoosesnlist(),itemAllocBillData.getPickedQty(),bean.getConfirmSNList()));
                                                    pickedAllocBillDataArrayList.add(itemAllocBillData);

                                                    bean.setQtyfz2(0);
                                                    break;
                                                }
                                            }

                                        }
                                    }
                                }

                                //已拣完的库存移出
                                if (bean.getQty1()==0&&bean.getQtyfz1()==0&&bean.getQtyfz2()==0){
                                    // Fully spent rows leave newStockList, so the rows still in it
                                    // hold picks beyond every source line.
                                    stockIterator.remove();
                                }
                            }

                            // "151" only: each source line that got no share is added as built
                            // from the line alone, without the stock attributes from
                            // setPickedKeyValue.
                            if (vchtype.equals("151")){
                                //如果没有更新到pickedAllocBillDataArrayList中的源单的话则需要把新的源单的数据放进来
                                for (PickingGoodsDetailBillData billData : dataList){
                                    boolean hasInner = hasPickedBillDetail(pickedAllocBillDataArrayList, billData);
                                    if (!hasInner){
                                        pickedAllocBillDataArrayList.add(new PickedAllocBillData(billData));
                                    }
                                }
                                //库存还有剩余的拣货数量时，把剩余数量分配到第一条已拣完的源单
                                if (newStockList.size()>0&&canSaleZero&&finishedBillDataList.size()>0){
                                    PickingGoodsDetailBillData billData = finishedBillDataList.get(0);
                                    for (PickingGoodsStockDetailModel.DetailBean bean : newStockList){
                                        // A share already present for that line and the same stock
                                        // attributes is topped up; otherwise a new share is
                                        // created, so each line and stock-row pair appears once.
                                        PickedAllocBillData pickedAllocBillData = hasPickedBillOrderDetail(pickedAllocBillDataArrayList,billData,bean);
                                        if (pickedAllocBillData==null){
                                            //还没有该项
                                            PickedAllocBillData itemAllocBillData = new PickedAllocBillData(billData);
                                            //设置基础数据
                                            setPickedKeyValue(bean,itemAllocBillData);
                                            // Leftover pick in base units: qty1 2 with qtyfz1 1 at
                                            // rate 6 and no qtyfz2 gives 8.
                                            itemAllocBillData.setPickedQty(bean.getQty1()+bean.getQtyfz1() * bean.getUnitrate1()+bean.getQtyfz2() * bean.getUnitrate2());
                                            itemAllocBillData.setQty1(bean.getQty1());
                                            itemAllocBillData.setQtyfz1(bean.getQtyfz1());
                                            itemAllocBillData.setQtyfz2(bean.getQtyfz2());
                                            itemAllocBillData.getSnlist().addAll(allocSNToBillDetail(billData,bean.getChoosesnlist(),itemAllocBillData.getPickedQty(),bean.getConfirmSNList()));
                                            pickedAllocBillDataArrayList.add(itemAllocBillData);
                                        }else {
                                            //已有数据只需要累加即可
                                            pickedAllocBillData.setPickedQty(pickedAllocBillData.getPickedQty()+bean.getQty1()+bean.getQtyfz1() * bean.getUnitrate1()+bean.getQtyfz2() * bean.getUnitrate2());
                                            pickedAllocBillData.setQty1(pickedAllocBillData.getQty1()+bean.getQty1());
                                            pickedAllocBillData.setQtyfz1(pickedAllocBillData.getQtyfz1()+bean.getQtyfz1());
                                            pickedAllocBillData.setQtyfz2(pickedAllocBillData.getQtyfz2()+bean.getQtyfz2());
                                            // Serials are drawn for the quantity added in this
                                            // step, not for the share's new running total.
                                            pickedAllocBillData.getSnlist().addAll(allocSNToBillDetail(billData,bean.getChoosesnlist(),bean.getQty1()+bean.getQtyfz1() * bean.getUnitrate1()+bean.getQtyfz2() * bean.getUnitrate2(),bean.getConfirmSNList()));
                                        }
                                    }
                                }
                            }
                            /*************************************库存和源单匹配规则（结束）**************************************************************/
                            savePickedBillData(pickedAllocBillDataArrayList);
                        }else {
                            if (!StringUtils.isNullOrEmpty(resultInfo)){
                                WLBToast.showToast(mContext, resultInfo);
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /**
     * A source line is identified by taskid, id, vchtype, vchcode and dlyorder, all compared with
     * equals; returns true on the first match.
     */
    private boolean hasPickedBillDetail(ArrayList<PickedAllocBillData> pickedAllocBillDataArrayList, PickingGoodsDetailBillData billData) {
        for (PickedAllocBillData billDetail : pickedAllocBillDataArrayList){
            //是否存在相同的源单
            if (billDetail.getTaskid().equals(billData.getTaskid())&&
                    billDetail.getId().equals(billData.getId())&&
                    billDetail.getVchtype().equals(billData.getVchtype())&&
                    billDetail.getVchcode().equals(billData.getVchcode())&&
                    billDetail.getDlyorder().equals(billData.getDlyorder())){
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same source-line identity, plus the goods id on both sides and the stock attributes
     * written by setPickedKeyValue (stock id, position as gptypeid, batch, production date, the
     * four custom fields). Returns the first matching share or null.
     */
    private PickedAllocBillData hasPickedBillOrderDetail(ArrayList<PickedAllocBillData> pickedAllocBillDataArrayList,PickingGoodsDetailBillData billData,PickingGoodsStockDetailModel.DetailBean bean) {
        for (PickedAllocBillData billDetail : pickedAllocBillDataArrayList){
            //是否存在相同的源单
            if (billDetail.getTaskid().equals(billData.getTaskid())&&
                    billDetail.getId().equals(billData.getId())&&
                    billDetail.getVchtype().equals(billData.getVchtype())&&
                    billDetail.getVchcode().equals(billData.getVchcode())&&
                    billDetail.getDlyorder().equals(billData.getDlyorder())&&
                    billDetail.getPtypeid().equals(billData.getPtypeid())&&
                    billDetail.getPtypeid().equals(bean.getPtypeid())&&//商品id
                    billDetail.getKtypeid().equals(bean.getKtypeid())&&//库存id
                    billDetail.getPosition().equals(bean.getGptypeid())&&//仓位id
                    billDetail.getBlockno().equals(bean.getBlockno())&&//批号
                    billDetail.getProdate().equals(bean.getProdate())&&
                    billDetail.getUserdefined01().equals(bean.getUserdefined01())&&//自定义1
                    billDetail.getUserdefined02().equals(bean.getUserdefined02())&&//自定义2
                    billDetail.getCustom3().equals(bean.getCustom3())&&//自定义3
                    billDetail.getCustom4().equals(bean.getCustom4())){//自定义4
                return billDetail;
            }
        }
        return null;
    }

    /*为单据和库存之间进行分配对应的值*/
    private void setPickedKeyValue(PickingGoodsStockDetailModel.DetailBean bean, PickedAllocBillData itemAllocBillData) {
        //初始化商品相关值
        itemAllocBillData.setUserdefined01(bean.getUserdefined01());
        // Copies the stock row's attributes onto the share, with gptypeid stored as position,
        // which hasPickedBillOrderDetail compares later; ptypeid is not set here.
        itemAllocBillData.setUserdefined02(bean.getUserdefined02());
        itemAllocBillData.setCustom3(bean.getCustom3());
        itemAllocBillData.setCustom4(bean.getCustom4());
        itemAllocBillData.setBlockno(bean.getBlockno());
        itemAllocBillData.setProdate(bean.getProdate());
        itemAllocBillData.setPosition(bean.getGptypeid());
        itemAllocBillData.setKtypeid(bean.getKtypeid());
    }

    /*匹配序列号到记录中*/
    private ArrayList<String> allocSNToBillDetail(PickingGoodsDetailBillData billDetailBillData, ArrayList<BillPositionAllotSNModel> billPositionAllotSNModelArrayList, double takenOutQty,ArrayList<SNConfirmModel.DetailBean> confirmSNList) {
        // Returns the serials for one share. For "151" it takes entries in order from the row's
        // chosen list, removing each one, until the rounded quantity is used up. Other types take
        // every confirmed serial whose vchtype, vchcode and dlyorder match the source line,
        // whatever the quantity, and remove those too.
        ArrayList<String> supSnList = new ArrayList<>();

        if (vchtype.equals("151")){
            // Rounds to the nearest whole number, e.g. 2.6 becomes 3 serials at most.
            int takenQty = Long.valueOf(Math.round(takenOutQty)).intValue();//售出强制转换为整型数据，不带小数拣出
            Iterator<BillPositionAllotSNModel> iterator = billPositionAllotSNModelArrayList.iterator();
            while (iterator.hasNext()){
                BillPositionAllotSNModel itemBill = iterator.next();
                supSnList.add(itemBill.getSn());

                // Removing each taken serial keeps later shares built from the same row from
                // reusing it.
                iterator.remove();
                //如果拣取的数量为0的话则需要退出了，否者会循环往下走。
                takenQty = takenQty-1;
                if (takenQty==0){
                    break;
                }
            }
        }else {
            //此时是其它类型单据
            Iterator<SNConfirmModel.DetailBean> iterator = confirmSNList.iterator();
            while (iterator.hasNext()){
                SNConfirmModel.DetailBean detailBean = iterator.next();
                if (detailBean.getVchtype().equals(billDetailBillData.getVchtype())&&
                        detailBean.getVchcode().equals(billDetailBillData.getVchcode())&&detailBean.getDlyorder().equals(billDetailBillData.getDlyorder())){
                    //找到了对应的序列号
                    supSnList.add(detailBean.getSn());
                    // Matched serials leave the row's confirmed list, so a later share for another
                    // source line cannot take them again.
                    iterator.remove();
                }
            }
        }
        return supSnList;
    }

    /*提交拣货数据到服务端*/
    private void savePickedBillData(ArrayList<PickedAllocBillData> pickedAllocBillDataArrayList) {
        //存在多表明细以及每个商品多序列号的情况
        JSONArray packbillgroupdetailsJsonArray = new JSONArray();
        JSONArray packbillgroupsnsJsonArray = new JSONArray();
        try {
            // rowindex counts only the shares actually written, starting at 1, and every serial
            // object carries its share's rowindex. For example, shares A (zero pick, non-"151",
            // skipped), B and C get rows 1 and 2.
            int rowindex = 0;//每个明细的行号（保证明细和序列号上下对应）
            for (PickedAllocBillData billData : pickedAllocBillDataArrayList) {
                // Zero-pick shares are dropped except for "151", which posts them too.
                if (billData.getPickedQty()==0&&!vchtype.equals("151")){
                    //跳过数据
                    continue;
                }
                JSONObject packbillgroupdetailJsonObject = new JSONObject();
                packbillgroupdetailJsonObject.put("taskid", billData.getTaskid());
                packbillgroupdetailJsonObject.put("id", billData.getId());
                packbillgroupdetailJsonObject.put("rowno", billData.getRowno());
                //源单单据对应的明细信息
                packbillgroupdetailJsonObject.put("vchtype",billData.getVchtype());
                packbillgroupdetailJsonObject.put("vchcode",billData.getVchcode());
                packbillgroupdetailJsonObject.put("dlyorder",billData.getDlyorder());

                //商品相关的信息
                packbillgroupdetailJsonObject.put("ptypeid", billData.getPtypeid());
                packbillgroupdetailJsonObject.put("ktypeid", billData.getKtypeid());
                packbillgroupdetailJsonObject.put("blockno", billData.getBlockno());
                packbillgroupdetailJsonObject.put("prodate", billData.getProdate());
                packbillgroupdetailJsonObject.put("userdefined01", billData.getUserdefined01());
                packbillgroupdetailJsonObject.put("userdefined02", billData.getUserdefined02());
                packbillgroupdetailJsonObject.put("custom3", billData.getCustom3());
                packbillgroupdetailJsonObject.put("custom4", billData.getCustom4());
                //仓位保存
                packbillgroupdetailJsonObject.put("position",billData.getPosition());
                //拣货数量和基本信息
                packbillgroupdetailJsonObject.put("pickedqty", DecimalUtils.qtyToZeroWithDouble(billData.getPickedQty()));
                packbillgroupdetailJsonObject.put("qty1", DecimalUtils.qtyToZeroWithDouble(billData.getQty1()));
                packbillgroupdetailJsonObject.put("qtyfz1", DecimalUtils.qtyToZeroWithDouble(billData.getQtyfz1()));
                packbillgroupdetailJsonObject.put("qtyfz2", DecimalUtils.qtyToZeroWithDouble(billData.getQtyfz2()));
                //行号用于把序列号对应到明细行
                rowindex = rowindex + 1;
                packbillgroupdetailJsonObject.put("rowindex", String.valueOf(rowindex));
                packbillgroupdetailsJsonArray.put(packbillgroupdetailJsonObject);

                //保存每一行对应的序列号信息
                for (String sn : billData.getSnlist()) {
                    JSONObject packbillsnJsonObject = new JSONObject();
                    packbillsnJsonObject.put("taskid", billData.getTaskid());
                    packbillsnJsonObject.put("id", billData.getId());
                    //源单单据对应的明细信息
                    packbillsnJsonObject.put("vchtype",billData.getVchtype());
                    packbillsnJsonObject.put("vchcode",billData.getVchcode());
                    packbillsnJsonObject.put("dlyorder",billData.getDlyorder());

                    packbillsnJsonObject.put("sn", sn);
                    packbillsnJsonObject.put("rowindex", String.valueOf(rowindex));
                    packbillgroupsnsJsonArray.put(packbillsnJsonObject);
                }
            }

        } catch (JSONException e) {
            // A JSONException stops adding further shares, but the code below still posts whatever
            // was built before it.
            e.printStackTrace();
        }

        // The body holds taskid plus the details and serials arrays, sent as one "json" request
        // parameter rather than through jsonParam.
        JSONObject submitJsonBean = new JSONObject();
        try {
            submitJsonBean.put("taskid",ndxModel.getTaskid());
            submitJsonBean.put("packbilldetails", packbillgroupdetailsJsonArray);
            submitJsonBean.put("packbillsns", packbillgroupsnsJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with(this)
                .erpServer()                                                        //服务器路径
                .method("savepickinggroupdetailbilldata")                                                   //拣货清单保存拣货记录服务
                .requestParams("json", submitJsonBean.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultId, String resultInfo, String data, JSONObject jsonObject) throws JSONException {
                        // Only a zero result closes the screen with RESULT_OK; otherwise the
                        // screen stays open with the server message.
                        if (resultId == 0) {
                            backData();
                        } else {
                            WLBToast.showToast(mContext, resultInfo);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }


    /**
     * 告诉上个页面需要重新刷新
     */
    private void backData() {
        //返回主界面，并刷新主列表界面
        setResult(RESULT_OK, getIntent());
        // The launching intent is returned as the result data; the caller learns only that its
        // list should be refreshed.
        finish();
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
