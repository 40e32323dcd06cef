package com.nordenia.business.billsnew.billinterface;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.tool.ScanPtypeChooseTool;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.scanner.view.QtyEditDialogActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.PDABarCodeScanView;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.tools.PDAManager;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.zalderex.speech.Speaker;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：单据抽象类
 */
public abstract class BaseBillNewfromv300<N extends NdxModel_Bill, D extends DetailModel_Bill> extends ActivitySupportParent implements IBillfromv300, SubmitBillToolfromv300.OnSubmitListener {
    /**************** views ****************/
    protected RecyclerView recyclerBill;
    /**
     * Root of the activity layout; the bottom bar is appended to it, and resetDefaultFocus makes
     * it take focus so edit fields in the rows give theirs up.
     */
    private LinearLayout llytRoot;
    protected LinearLayout llytHeader;
    protected LinearLayout llytFooter;
    protected LinearLayout llytBottom;
    /**
     * Built by getBillAdapter in initRecycleView, which only runs after the init request succeeds,
     * so it is null before then.
     */
    protected BillItemParentAdapterfromv300 recyclerAdapter;
    /**************** data ****************/
    //提交工具类
    protected SubmitBillToolfromv300 submitBillTool;
    //单据主表数据
    protected N billNdxModel;
    //单据配置
    protected BillConfigModel billConfigModel;
    //收付款方式列表
    protected ArrayList<BaseAtypeInfo> billSettle = new ArrayList<>(0);
    //单据明细
    protected ArrayList<D> billDetailList = new ArrayList<>(0);
    //出库明细
    protected ArrayList<D> outDetailsList = new ArrayList<>();
    //序列号列表
    protected ArrayList<BillSNModel> billSNList = new ArrayList<>(0);
    //出库序列号列表
    protected ArrayList<BillSNModel> outSnsList = new ArrayList<>();
    //附件
    protected ArrayList<BillAnnexModel> billsAnnex = new ArrayList<>();

    /**
     * Assigned only when a subclass calls addSelectPtypeView while building its header or footer.
     */
    protected Button btnScanBarcode;
    protected Button btnAddPtype;
    /**
     * Bottom-bar labels filled by refreshSumValue: quantity sum and number of distinct product
     * types.
     */
    protected TextView label_BillQty;
    protected TextView label_BillCategory;
    protected TextView label_BillQtyOther;
    protected TextView label_BillCategoryOther;
    /**
     * Its caption follows isSubmitFormalBill through setSaveButtonName, switching between the save
     * and save-draft strings.
     */
    protected Button btnSave;
    protected LinearLayout llyt_bill_Categoryandqty_other;
    protected ImageView image_change;
    /**
     * 是否可以上传附件文件
     */
    protected boolean bUploadAnnexFile;

    //Pda广播类
    protected PDAManager mPDAManager;
    //蓝牙扫描枪
    protected BluetoothSPP bt;
    //蓝牙扫描枪配置
    protected BluetoothScannerModel mBluetoothScannerModel = new BluetoothScannerModel();

    /**
     * Computed during construction by calling getBillType(), before any subclass field initializer
     * has run, so a subclass's getBillType has to return its value without relying on its own
     * instance fields.
     */
    protected String vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType());
    protected boolean modifyPrice;              //是否修改金额权限
    /**
     * Read once when the activity object is created; a later change to the setting is not seen by
     * this instance.
     */
    protected boolean isSupportMorePda = AppSetting.getAppSetting().getBool("morepda");        //是否支持更多PDA
    protected boolean viewPrice;              //是否查看金额权利
    protected boolean hasGiftLimit;            //是否赠品权利

    protected String choosebillbctypeid = "";
    protected String choosebillbcfullname = "";
    protected String billTitle = "";
    /**
     * Shared number watcher; displayDataFromModel clears it before filling the header views and
     * addTextWhatcher adds listeners back afterwards.
     */
    protected DecimalTextWhatcher watcher = new DecimalTextWhatcher();

    /**
     * String sums written by refreshSumValue; sTotalSum and sTax_TotalSum keep their previous
     * values when a row has no money fields.
     */
    protected String sQtySum = "";
    protected String sTotalSum = "";
    protected String sTax_TotalSum = "";
    //相关单据类型
    protected String externalVchtypeExtra = "";
    //单据保存权限
    protected boolean saveLimit;
    //是否提交正式单
    protected boolean isSubmitFormalBill = saveLimit = RecheckMenuJur.getBillSaveJur(getBillType());
    /**
     * 是否支持蓝牙扫描枪
     */
    protected boolean bWillUseScanner = true;

    //蓝牙状态变化广播
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {

        // The same receiver is registered for both adapter-state and connection-state actions, and
        // both show the same toast.
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                showToast("蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                showToast("蓝牙设备连接状态已变更");
            }
        }
    };

    /**
     * Created in initParams; used when the Bluetooth scanner disconnects to clear the saved device
     * name.
     */
    private SharePreferenceUtil mSharePreferenceUtil;

    /**
     * 抽象方法 重要
     */
    //提交单据方法
    protected abstract String getSubmitBillMethod();

    //主表设置views
    public abstract void displayNdxDataByView(N billNdxModel);

    //表体列表适配器
    protected abstract BillItemParentAdapterfromv300 getBillAdapter();

    //初始化单据接口方法
    protected abstract String getInitBillMethod();

    //提交前的详情单据的数据处理
    protected abstract void beforeSaveBill();

    //获取单据类型
    public abstract String getBillType();


    /**
     * 初始化views
     */
    protected abstract void addChildHeaderView(ViewGroup headerContainer);

    /**
     * Called from addFooterView with the freshly inflated footer container; the subclass adds its
     * own views to it, for example through addDividerView or addSelectPtypeView.
     */
    protected abstract void addChildFooterView(ViewGroup footerContainer);

    /**
     * 设置默认数据
     */
    public abstract void setDefaultData();

    /************* 初始化设置 ***************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order matters: initParams needs billNdxModel already created by the subclass,
        // the scanners are wired next, and getInitBillData then requests settings, building the
        // rest of the screen only when they arrive.
        billTitle = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(billTitle)) {
            getActionBar().setTitle(getActionBarTitle());
        } else {
            getActionBar().setTitle(billTitle);
        }
        super.onCreate(savedInstanceState);
        // This layout must hold llyt_root and recycler_bill, which initView and initRecycleView
        // look up once the init request succeeds.
        setContentView(R.layout.activity_base_bill_new_fromv300);
        //初始化参数
        initParams();
        //初始化PDA
        initPDA();
        //初始化蓝牙扫描枪
        initBluetoothScanner();
        //获取初始化数据
        getInitBillData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated on every options-menu creation, and subclasses show or hide its
        // items through setMenuItemVisible.
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(com.nordenia.wlbmiddleware.R.menu.menu_bill_options_fromv300, menu);
        setMenuItemVisible(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home button goes to the same leave-confirm dialog as the hardware back key.
        if (itemId == android.R.id.home) {
            showBackNotice();
            // Returns before calling super, so pressing home only opens the dialog; the activity
            // closes only when its confirm button calls finish.
            return false;
        } else if (itemId == com.nordenia.wlbmiddleware.R.id.menu_bill_options_historyrecord) {
            toOptionsHistoryrecord();
        } else if (itemId == com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder) {
            toOptionsReferorder();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置右上角菜单是否显示
     */
    protected void setMenuItemVisible(Menu menu) {

    }

    /**
     * 选中了查阅历史记录
     */
    protected void toOptionsHistoryrecord() {

    }

    protected void toOptionsReferorder() {

    }

    //初始化参数
    protected void initParams() {
        // Reads the bill settings and the per-bill-type permissions, then copies edit parameters
        // from the intent into billNdxModel; missing operation and external fields become empty
        // strings, while vchcode may stay null.
        mBluetoothScannerModel.setBilltype(getBillType());
        billConfigModel = BillUtils.getBillConfigData(BaseBillNewfromv300.this);
        modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo(getBillType());
        //附件是否可以上传
        bUploadAnnexFile = RecheckMenuJur.getBillAnnexJur(getBillType());
        hasGiftLimit = RecheckMenuJur.getGiftBillModifyJur(getBillType());
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        //是否查看金额权利
        viewPrice = RecheckMenuJur.getMoneyBillModifyJur(getBillType());
        //编辑单据的参数
        billNdxModel.operation = getIntent().getStringExtra("operation") == null ? "" : getIntent().getStringExtra("operation");
        billNdxModel.vchcode = getIntent().getStringExtra("vchcode");
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        // Kept in its own field because choosing another bill later (request 102) clears it and a
        // channel bill (request 103) replaces it, while billNdxModel itself may be swapped.
        externalVchtypeExtra = billNdxModel.externalvchtype;
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    /**
     * 初始化单据列表布局
     */
    protected void initView() {
        // Called from the init-request success callback, so the list and bottom bar appear only
        // once the server has answered.
        llytRoot = (LinearLayout) findViewById(R.id.llyt_root);
        initRecycleView();
        //初始化底部加按钮
        addBottomView(llytRoot);
    }

    /**
     * 初始化单据布局
     */
    protected void initRecycleView() {
        // The header and footer are created here through the subclass hooks, so addChildHeaderView
        // and addChildFooterView run only after initParams and the init request.
        recyclerBill = (RecyclerView) findViewById(R.id.recycler_bill);
        recyclerBill.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAdapter = getBillAdapter();
        recyclerAdapter.setViewPrice(viewPrice);
        // The adapter is given the price-view permission before its views are built so rows can
        // hide money fields.
        recyclerAdapter.addHeaderView(addHeaderView());
        recyclerAdapter.addFooterView(addFooterView());
        recyclerBill.setAdapter(recyclerAdapter);

        //添加布局事件
        recyclerAdapter.setOnItemEventListener(new ABillAdapter.OnItemEventListener() {
            // A row tap first clears focus inside toEditDetailItem; subclasses override that
            // method to open their edit screen.
            @Override
            public void onItemClick(int position, Object data) {
                //跳转编辑
                toEditDetailItem(position);
            }

            // The position is used directly as an index into billDetailList, after which the
            // totals and footer visibility are recomputed.
            @Override
            public void onItemDelete(int position, Object data) {
                //删除表体行
                deleteRowData(position, data);
                //更新底部数据
                refreshSumValue();
            }

            @Override
            public void onItemLongClick(int position, Object data) {

            }
        });
        //添加 value change listener
        recyclerAdapter.setOnValueChanged(new BillItemParentAdapterfromv300.OnValueChanged() {
            // Called when a value inside a row changes, so the bottom-bar sums track edits made in
            // place.
            @Override
            public void onValueChanged() {
                //更新底部数据
                refreshSumValue();
            }
        });
    }

    /**
     * 跳到编辑界面
     */
    protected void toEditDetailItem(int position) {
        //清除焦点
        resetDefaultFocus();
    }

    /**
     * 清除焦点
     */
    protected void resetDefaultFocus() {
        // Hides the soft keyboard, then moves focus to the root layout so no row edit field keeps
        // it; does nothing more if initView has not run yet.
        ComFunc.hideKeyboard(BaseBillNewfromv300.this);
        if (llytRoot != null) {
            llytRoot.setFocusable(true);
            llytRoot.setFocusableInTouchMode(true);
            llytRoot.requestFocus();
        }
    }

    /**
     * 是否支持PDA
     * @return
     */
    protected boolean isSupportPDA(){

        // Each configured value is a text of device models; a match means the lower-cased
        // Build.MODEL occurs anywhere inside it, e.g. value "k10,m5" and model "K10" gives true.
        // The six keys are checked in turn and the first match returns.
        if (AppConfig.getAppParams().getValue("ybxpda").toLowerCase().contains(Build.MODEL.toLowerCase())){
            return true;
        }

        if (AppConfig.getAppParams().getValue("xunhuapda").toLowerCase().contains(Build.MODEL.toLowerCase())){
            return true;
        }
        if (AppConfig.getAppParams().getValue("thimfonepda").toLowerCase().contains(Build.MODEL.toLowerCase())){
            return true;
        }
        if (AppConfig.getAppParams().getValue("yxlpda").toLowerCase().contains(Build.MODEL.toLowerCase())){
            return true;
        }
        if (AppConfig.getAppParams().getValue("newlandpda").toLowerCase().contains(Build.MODEL.toLowerCase())){
            return true;
        }
        if (AppConfig.getAppParams().getValue("idatapda").toLowerCase().contains(Build.MODEL.toLowerCase())){
            return true;
        }

        // False when the model appears in none of the six configured values.
        return false;
    }

    /**
     * 删除表体行
     */
    protected void deleteRowData(int position, Object data) {
        // A row whose snrelationdlyorder is "0" has no serial numbers; any other value removes
        // every serial entry carrying that same link before the row itself is dropped. The link
        // value must be non-null.
        DetailModel_Bill item = billDetailList.get(position);
        if (!item.getSnrelationdlyorder().equals("0")) {
            Iterator<BillSNModel> it = billSNList.iterator();
            while (it.hasNext()) {
                BillSNModel x = it.next();
                if (x.getSnrelationdlyorder().equals(item.getSnrelationdlyorder())) {
                    it.remove();
                }
            }
        }
        // Removed after the serial cleanup because the row is still needed to read its link value.
        billDetailList.remove(position);
    }

    /**
     * 表头视图
     *
     * @return
     */
    protected View addHeaderView() {
        // Inflated with a null parent so the adapter can place it as a header item.
        llytHeader = (LinearLayout) LayoutInflater.from(BaseBillNewfromv300.this).inflate(com.nordenia.wlbmiddleware.R.layout.activity_bill_header_container_fromv300, null);
        //设置主表内容
        addChildHeaderView(llytHeader);
        return llytHeader;
    }

    /**
     * 表尾视图
     *
     * @return
     */
    protected View addFooterView() {
        // Stored in llytFooter so setViewVisible can later remove and re-add this same view as
        // rows come and go.
        llytFooter = (LinearLayout) LayoutInflater.from(BaseBillNewfromv300.this).inflate(com.nordenia.wlbmiddleware.R.layout.activity_bill_footer_container_fromv300, null);
        //设置表尾内容
        addChildFooterView(llytFooter);
        return llytFooter;
    }

    /**
     * 添加分割线
     *
     * @param footerContainer
     */
    protected void addDividerView(ViewGroup footerContainer) {
        // A full-width strip 10 dp high in the background colour, used as a gap between footer
        // sections.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 10));
        LinearLayout v = new LinearLayout(this);
        v.setLayoutParams(params);
        v.setBackgroundColor(getResources().getColor(com.telvolia.core.R.color.backgroundcolor));
        v.setOrientation(LinearLayout.HORIZONTAL);
        footerContainer.addView(v);
    }

    /**
     * 添加选择商品的布局
     *
     * @param footerContainer
     */
    protected void addSelectPtypeView(ViewGroup footerContainer) {
        // Inflates the two add-goods buttons into the given container and stores them in
        // btnScanBarcode and btnAddPtype.
        LinearLayout v = (LinearLayout) LayoutInflater.from(BaseBillNewfromv300.this).inflate(com.nordenia.wlbmiddleware.R.layout.activity_first_bill_addptype_common_new_fromv300, null);
        footerContainer.addView(v);
        btnScanBarcode = (Button) v.findViewById(com.nordenia.wlbmiddleware.R.id.btn_Scan_AddPType);
        btnAddPtype = (Button) v.findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        // Both buttons clear focus first so a value still being typed in a row is committed before
        // another screen opens.
        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除焦点
                resetDefaultFocus();
                //跳转二维码扫描界面
                toScanBarcode();
            }
        });
        btnAddPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除焦点
                resetDefaultFocus();
                //跳转商品选择界面
                toSelectPtype();
            }
        });

    }

    /**
     * 跳到二维码扫描界面
     */
    protected void toScanBarcode() {

    }

    /**
     * 跳到商品选择界面
     */
    protected void toSelectPtype() {

    }

    /**
     * 底部视图
     */
    @Override
    public void addBottomView(ViewGroup rootContainer) {
        // The bottom bar holds the quantity and category labels, the save button and the save-type
        // switch, and is appended to the root layout below the list.
        llytBottom = (LinearLayout) LayoutInflater.from(BaseBillNewfromv300.this).inflate(com.nordenia.wlbmiddleware.R.layout.activity_first_bill_bottom_common_new_fromv300, null);
        //商品数量
        label_BillQty = (TextView) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.label_BillQty);
        //品种
        label_BillCategory = (TextView) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.label_BillCategory);
        label_BillQtyOther = (TextView) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.label_BillQtyOther);
        //提交按钮
        btnSave = (Button) llytBottom.findViewById(R.id.btnSave);
        // Submits as formal or draft according to the current state of isSubmitFormalBill.
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitBill(isSubmitFormalBill);
            }
        });
        image_change = (ImageView) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.change_submittype);
        image_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips between formal save and draft save and updates the button caption
                // to match.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();

            }
        });
        setSaveButtonName();
        // Users without save permission never see the switch; INVISIBLE keeps its space in the
        // layout. With the switch hidden, isSubmitFormalBill stays false, so the button saves as
        // draft.
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);
        rootContainer.addView(llytBottom);
    }

    //非编辑单据且非选择单据时 按配置合并商品
    protected Boolean isMergePtype() {
        // Rows are merged by product only for a new, non-chosen bill with the "ptypemerge" setting
        // on; an "edit" operation or a choose-bill subclass returns false.
        boolean bIsModifyBill = false;
        if (billNdxModel != null) {
            bIsModifyBill = billNdxModel.getOperation().equals("edit");
        }
        return !bIsModifyBill && !isChooseBill() && AppSetting.getAppSetting().getBool("ptypemerge");
    }

    protected void setSaveButtonName() {
        // Called from addBottomView and from the switch, so btnSave must already be looked up.
        if (isSubmitFormalBill) {
            btnSave.setText(getResources().getString(com.telvolia.core.R.string.save));
        } else {
            btnSave.setText(getResources().getString(com.telvolia.core.R.string.savedraft));
        }
    }

    /**
     * 初始化提交工具类
     */
    protected void initSubmitBillTool() {
        // Created after displayBillData, because that call may replace billNdxModel; the draft and
        // edit flags are read from the model that is on screen.
        submitBillTool = new SubmitBillToolfromv300(this, getBillType(), getSubmitBillMethod(), this);
        //是否是草单
        submitBillTool.setDraft(billNdxModel.get_type().equals("草稿"));
        //是否是编辑单据
        submitBillTool.setModifyBill(billNdxModel.getOperation().equals("edit"));
    }

    //提交单据
    public void submitBill(boolean isFormal) {
        //验证必输项
        if (!checkValidity(isFormal)) {
            return;
        }

        //判断是否有表尾
        if (recyclerAdapter.getFootersCount() <= 0) {
            // The footer is present only while the bill has rows (see setViewVisible), so an empty
            // bill stops here.
            return;
        }

        //判断提交工具是否为空
        if (submitBillTool == null) {
            // The tool is null until the init request succeeds. The save permission is read again
            // just before submitting, after beforeSaveBill has prepared the rows.
            return;
        }
        //提交前的详情单据的数据处理
        beforeSaveBill();

        //判断单据保存权限
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));

        //提交单据
        submitBillTool.submit(isFormal);
    }

    @Override
    public boolean checkValidity(boolean isFormal) {
        // Default accepts every bill; subclasses override it to check required fields, and
        // returning false stops submitBill before anything is sent.
        return true;
    }

    @Override
    public void toBillOption(String billtype) {
        // Opens the post-save options screen with the bill header, rows, outbound rows, both
        // serial lists and attachments; the raw casts let the typed lists pass as plain
        // ArrayLists.
        BillOptionActivity.start(BaseBillNewfromv300.this, BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType()), billtype, getBillType(),
                billNdxModel, (ArrayList) billDetailList, (ArrayList) outDetailsList, billSNList, outSnsList,
                billsAnnex, 0, bUploadAnnexFile);
    }

    @Override
    public void onPresubmit(String billType) {
        // The submit tool reports the chosen type before sending, and it is stored on the header
        // model.
        billNdxModel._type = billType;
    }

    @Override
    public void onSubmitSuccsess(String billNumber, String vchcode) {
        // On success the bill number is kept, a broadcast carries the new vchcode under an extra
        // named by the bill type, the caller gets RESULT_OK, and the options screen opens with
        // that vchcode.
        billNdxModel.billnumber = billNumber;
        //发送提交成功广播
        Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
        intent.putExtra(getBillType(), vchcode);
        sendBroadcast(intent);
        setResult(RESULT_OK);
        toBillOption(vchcode);
    }

    /**
     * 单据单据头信息 - json
     *
     * @param copystate 复制状态
     * @param vchcode   单据编号
     * @param vchtype   单据类型
     * @return
     */
    @Override
    public JSONObject packageBillTitle(boolean copystate, String vchcode, String vchtype) {
        // Base version returns an empty object; subclasses build the real header JSON.
        JSONObject mJsonObject = new JSONObject();
        return mJsonObject;
    }

    /**
     * 打包收款方式
     *
     * @param billSettle
     * @return
     */
    protected JSONArray packageSettleAccount(ArrayList<BaseAtypeInfo> billSettle) {
        JSONArray mJSonArray = new JSONArray();
        // dlyorder numbers the entries from 1 in list order, e.g. three settle accounts give "1",
        // "2", "3"; the counter moves only after an entry was put into the array.
        int i = 1;
        for (BaseAtypeInfo modelSettle : billSettle) {
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("dlyorder", String.valueOf(i));
                mJsonObject.put("stypeid", modelSettle.getStypeid());
                mJsonObject.put("settletotal", modelSettle.getSettletotal());
                mJSonArray.put(mJsonObject);
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return mJSonArray;
    }

    /**
     * 单据详情明细 - json
     *
     * @return
     */
    @Override
    public JSONArray packageBillDetail() {
        // Base version returns an empty array; subclasses serialise their rows.
        JSONArray mJSonArray = new JSONArray();
        return mJSonArray;
    }

    /**
     * 序列号 -json
     *
     * @return
     */
    @Override
    public JSONArray packageBillSN() {
        JSONArray mJSonArray = new JSONArray();
        // Each serial becomes an object with sn, comment, snrelationdlyorder and externalvchcode;
        // a null or empty list gives an empty array.
        if (billSNList != null && billSNList.size() != 0) {
            for (BillSNModel model : billSNList) {
                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("sn", model.getSn());
                    mJsonObject.put("comment", model.getComment());
                    mJsonObject.put("snrelationdlyorder", model.getSnrelationdlyorder());
                    mJsonObject.put("externalvchcode", model.getExternalvchcode());
                    mJSonArray.put(mJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mJSonArray;
    }

    /**
     * 是否来自外部单据（拜访、门店销售等）
     */
    protected boolean isFromExternalVchtype() {
        // True only for the four external types listed; a missing header model counts as not
        // external.
        if (billNdxModel == null) {
            return false;
        }
        return billNdxModel.getExternalvchtype().equals("visitselling")
                || billNdxModel.getExternalvchtype().equals("shopsale")
                || billNdxModel.getExternalvchtype().equals("visitplan")
                || billNdxModel.getExternalvchtype().equals("tempvisit");
    }

    //有明细时显示表尾和底部栏，否则隐藏
    protected void setViewVisible() {
        // The footer is re-inflated if it was never built, added to the adapter only when rows
        // exist and no footer is there, and removed when the list is empty; the bottom bar is
        // shown or hidden with it.
        if (llytFooter == null) {
            addFooterView();
        }
        if (billDetailList.size() > 0) {
            if (recyclerAdapter.getFootersCount() == 0) {
                recyclerAdapter.addFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            if (llytFooter != null) {
                recyclerAdapter.removeFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 获取初始化参数
     */
    protected void getInitBillData() {

        // Posts to the subclass's init method on the ERP server. Failures are only logged, and the
        // screen then stays without list, bottom bar or submit tool.
        LiteHttp.with(this).method(getInitBillMethod())
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String jsonResult, JSONObject jsonObject) {
                        try {
                            Log.d("BaseBillNew", "onSuccess");
                            JSONObject tjsonObject = new JSONObject(jsonResult);
                            // The five userdefinedname fields are required: a missing key throws,
                            // the catch below ends the callback, and the views are never built.
                            billConfigModel.userdefinedname01 = tjsonObject.getString("userdefinedname01");
                            billConfigModel.userdefinedname02 = tjsonObject.getString("userdefinedname02");
                            billConfigModel.userdefinedname03 = tjsonObject.getString("userdefinedname03");
                            billConfigModel.userdefinedname04 = tjsonObject.getString("userdefinedname04");
                            billConfigModel.userdefinedname05 = tjsonObject.getString("userdefinedname05");
                            // The five freedomname fields are optional and default to empty
                            // strings.
                            billConfigModel.freedomname01 = tjsonObject.has("freedomname01") ? tjsonObject.getString("freedomname01") : "";
                            billConfigModel.freedomname02 = tjsonObject.has("freedomname02") ? tjsonObject.getString("freedomname02") : "";
                            billConfigModel.freedomname03 = tjsonObject.has("freedomname03") ? tjsonObject.getString("freedomname03") : "";
                            billConfigModel.freedomname04 = tjsonObject.has("freedomname04") ? tjsonObject.getString("freedomname04") : "";
                            billConfigModel.freedomname05 = tjsonObject.has("freedomname05") ? tjsonObject.getString("freedomname05") : "";
                            // Copying the labels onto the header model before displayBillData lets
                            // a new bill show them; a chosen or edited bill replaces the model
                            // afterwards.
                            billNdxModel.userdefinedname01 = billConfigModel.userdefinedname01;
                            billNdxModel.userdefinedname02 = billConfigModel.userdefinedname02;
                            billNdxModel.userdefinedname03 = billConfigModel.userdefinedname03;
                            billNdxModel.userdefinedname04 = billConfigModel.userdefinedname04;
                            billNdxModel.userdefinedname05 = billConfigModel.userdefinedname05;

                            // Views first, then data into them, then the submit tool, which reads
                            // flags from the final header model.
                            initView();
                            displayBillData();
                            //初始化提交工具类
                            initSubmitBillTool();
                        } catch (Exception ex) {
                            // Any error in parsing or in the subclass display hooks lands here and
                            // is only logged, leaving the screen partly built.
                            ex.printStackTrace();
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                })
                .post();
    }

    /**
     * 获取相关联的自定义字段信息
     *
     * @param basetype
     * @param typeid
     */
    protected void getUserdefinedRelationInfo(String basetype, String typeid) {
        // The request uses the bill's own vchtype except for barterbill, which asks with "11", and
        // the two goods-apply bills, which ask with "21".
        String tvchtype = vchtype;
        if ("barterbill".equals(getBillType())) {
            tvchtype = "11";
        } else if ("backgoodsapply".equals(getBillType()) || "getgoodsapply".equals(getBillType())) {
            tvchtype = "21";
        }
        LiteHttp.with(BaseBillNewfromv300.this).erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "获取基础资料关联的单据自定义字段1-5")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", tvchtype)
                .jsonParam("basetype", basetype)
                .jsonParam("basetypeid", typeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String jsonResult, JSONObject jsonObject) throws JSONException {
                        // A negative result code shows the server message and leaves the header
                        // untouched.
                        if (code < 0) {
                            showToast(msg);
                            return;
                        }
                        // Each detail item names a field by its type (compared in lower case) and
                        // carries a value; only userdefined01 to 05 are handled and other types
                        // are skipped.
                        JSONArray mJSONArray = jsonObject.getJSONObject("json").getJSONArray("detail");
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject item = mJSONArray.getJSONObject(i);
                            // The value is stored on the header model first, then passed to the
                            // matching hook so a subclass can show it.
                            String key = item.getString("type").toLowerCase();
                            if (key.equals("userdefined01")) {
                                //自定义字段赋值
                                billNdxModel.setUserdefined01(item.getString("value"));
                                setUserdefined01RelationInfo(item.getString("value"));
                            } else if (key.equals("userdefined02")) {
                                billNdxModel.setUserdefined02(item.getString("value"));
                                setUserdefined02RelationInfo(item.getString("value"));
                            } else if (key.equals("userdefined03")) {
                                billNdxModel.setUserdefined03(item.getString("value"));
                                setUserdefined03RelationInfo(item.getString("value"));
                            } else if (key.equals("userdefined04")) {
                                billNdxModel.setUserdefined04(item.getString("value"));
                                setUserdefined04RelationInfo(item.getString("value"));
                            } else if (key.equals("userdefined05")) {
                                billNdxModel.setUserdefined05(item.getString("value"));
                                setUserdefined05RelationInfo(item.getString("value"));
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

    /**
     * Empty hooks for the five custom fields; getUserdefinedRelationInfo calls them after it
     * stores the value.
     */
    protected void setUserdefined01RelationInfo(String text) {

    }

    protected void setUserdefined02RelationInfo(String text) {

    }

    protected void setUserdefined03RelationInfo(String text) {

    }

    protected void setUserdefined04RelationInfo(String text) {

    }

    protected void setUserdefined05RelationInfo(String text) {

    }


    /**
     * 获取guid 如果找不到 就生成保存
     */
    protected void getGuid() {
        // A guid is created only when the header has none, so an edited or chosen bill keeps the
        // one it came with.
        if (StringUtils.isNullOrEmpty(billNdxModel.getGuid())) {
            billNdxModel.guid = BillFactory.getGuid(this.getBaseContext());
        }
    }

    /**
     * 获取单据配置
     *
     * @return
     */
    protected BaseListBillConfigModel getBaseListBillConfigModel() {

        // Base version returns a config built from two empty strings; subclasses return their own.
        return new BaseListBillConfigModel("", "");
    }

    //-------------------表体数据设置--------------------

    /**
     * 将基础资料转成明细
     *
     * @param allList
     */
    protected ArrayList<D> getBillDetailByBillPtype(ArrayList<D> allList, boolean bIsCalcPrice) {

        // Each picked item is copied into a new instance of the row class D, found from this
        // activity's generic superclass; the concrete activity therefore has to extend
        // BaseBillNewfromv300 directly with real type arguments, or the cast to ParameterizedType
        // fails.
        ArrayList<D> newList = new ArrayList<>();
        Class clazz = (Class<D>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];

        for (int i = 0; i < allList.size(); i++) {
            DetailModel_Bill model = (DetailModel_Bill) ComFunc.modelA2B(allList.get(i), clazz);
            //判断是否存在相同的序列号
            if (hasSameSN(model.getSn())) {
                continue;
            }
            // Price calculation returns the same object it received, so setting snrelationdlyorder
            // on model below also changes the row just added.
            Object o = addCalcDetailModel((D) model, bIsCalcPrice);
            newList.add((D) o);
            //计算序列号
            if (!StringUtils.isNullOrEmpty(model.getSn())) {
                //序列号
                model.snrelationdlyorder = model.getSn();
                // A serial row is linked by using the serial itself as its snrelationdlyorder, and
                // a matching serial entry is appended directly to billSNList.
                BillSNModel snModel = new BillSNModel();
                snModel.sn = model.getSn();
                snModel.comment = model.getSncomment();
                snModel.externalvchcode = model.getExternalvchcode();
                snModel.snrelationdlyorder = model.getSnrelationdlyorder();
                billSNList.add(snModel);
            }
        }
        return newList;
    }

    //添加
    protected ArrayList<D> addBillDetailByBillPtype(Intent data, boolean bIsCalcPrice) {
        // The picker returns its rows in the "resultlist" extra.
        ArrayList<D> allList = (ArrayList<D>) data.getSerializableExtra("resultlist");
        return getBillDetailByBillPtype(allList, bIsCalcPrice);
    }

    /**
     * 计算金额
     *
     * @param detailModel
     * @param bIsCalcPrice
     * @return
     */
    protected D addCalcDetailModel(D detailModel, boolean bIsCalcPrice) {
        // Sets the display name and, when asked, recalculates money through the row type: full
        // price calculation for priced rows, price times quantity for stock rows; other row types
        // are returned unchanged.
        Object o = detailModel;
        //生成显示名称
        detailModel.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel));
        if (bIsCalcPrice && detailModel instanceof DetailModel_WithPrice) {
            o = calculateprice((DetailModel_WithPrice) detailModel);
        } else if (bIsCalcPrice && detailModel instanceof DetailModel_OtherOutInStockBill) {
            o = calculateStockPrice((DetailModel_OtherOutInStockBill) detailModel);
        }
        return (D) o;
    }

    protected ArrayList<D> addCalcDetailsModel(ArrayList<D> allList, boolean bIsCalcPrice) {
        // Same work as addCalcDetailModel, done in place on every element; the same list is
        // returned.
        for (D detailModel : allList) {
            //生成显示名称
            detailModel.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel));
            if (bIsCalcPrice && detailModel instanceof DetailModel_WithPrice) {
                calculateprice((DetailModel_WithPrice) detailModel);
            } else if (bIsCalcPrice && detailModel instanceof DetailModel_OtherOutInStockBill) {
                calculateStockPrice((DetailModel_OtherOutInStockBill) detailModel);
            }
        }
        return allList;
    }

    /**
     * 判断序列号是否存在
     *
     * @param sn
     * @return
     */
    protected boolean hasSameSN(String sn) {
        // Spaces are removed from both sides before comparing, e.g. "AB 12" matches a row with
        // "AB12"; a null serial, or one that is empty after stripping, never counts as a
        // duplicate.
        if (sn == null) {
            return false;
        }
        String tsn = sn.replaceAll(" ", "");  //去掉空格
        for (int i = 0; i < billDetailList.size(); i++) {
            DetailModel_Bill modelBillD = billDetailList.get(i);
            if (modelBillD.getSn() != null) {
                if (!tsn.equals("") && modelBillD.getSn().replaceAll(" ", "").equals(tsn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 重新计算明细行金额
     *
     * @param detailModel
     */
    private D calculateprice(DetailModel_WithPrice detailModel) {
        //金额计算
        detailModel.calculateByPrice(mContext);
        // Returns the object it was given, recalculated in place by calculateByPrice.
        return (D) detailModel;
    }

    /**
     * 重新计算其他出入库明细金额
     *
     * @param detailModel
     */
    private D calculateStockPrice(DetailModel_OtherOutInStockBill detailModel) {
        // Total is price times quantity, formatted by totalToZeroWithDouble; e.g. price "2.5" and
        // qty "4" give a total from 10.0.
        double qty = DecimalUtils.stringToDouble(detailModel.getQty());
        //重新计算商品总额
        detailModel.setTotal(DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(detailModel.getPrice()) * qty));
        return (D) detailModel;
    }

    /**
     * 基本信息验证
     */
    protected List<String> billDetailCheckValidate(ArrayList<D> billDetailList) {
        // Collects one message per row whose quantity parses to zero or less, numbering rows from
        // 1; an empty result means every row passed.
        List<String> errlst = new ArrayList<>(0);
        int i = 1;//索引值从1开始
        for (D mo :billDetailList) {
            if (DecimalUtils.stringToDouble(mo.getQty()) <= 0) {
                errlst.add(String.format("第%d行明细数量不能为负数、空或零", i));
            }
            i++;
        }
        return errlst;
    }

    /**
     * 对象非空验证
     *
     * @param field
     * @param msg
     * @param btntext
     * @return
     */
    protected boolean doBaseInfoValidate(final BaseInfoSelectorViewfromv300 field, String msg, String btntext) {
        // A non-empty name passes. Otherwise a dialog is shown and false returns at once; the
        // dialog's button closes it and clicks the selector so the user can pick a value.
        if (!field.getName().equals("")) {
            return true;
        }
        // The dialog does not block, so callers must stop their own flow on false rather than
        // wait.
        NormalDialog.initContinueDialogL(mContext, "提示", msg, btntext, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog v, View view) {
                v.dismiss();
                field.performClick();
            }
        }).show();
        return false;
    }

    /**
     * 日期非空验证
     *
     * @param dateSelectorView
     * @param msg
     * @param btntext
     * @return
     */
    protected boolean doDateValidate(final DateSelectorView dateSelectorView, String msg, String btntext) {
        // An empty date shows a dialog with fixed text whose button opens the date picker, and
        // false returns immediately.
        if (!dateSelectorView.getValue().equals("")) {
            return true;
        }

        NormalDialog.initContinueDialogL(mContext, "提示", "请选择日期", "选择日期", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog v, View view) {
                v.dismiss();
                dateSelectorView.performClick();

            }
        }).show();


        return false;
    }

    /**
     * 设置单据
     *
     * @param bill
     */
    protected void setBillNdxModelUserDefinedName(N bill) {
        //设置值
        if (bill.getUserdefinedname01().equals("")) {
            // Only blank labels are filled from the downloaded bill settings; labels already on
            // the bill are kept, and a null billConfigModel leaves them blank. Each getter must
            // return a non-null string.
            if (billConfigModel != null) {
                bill.setUserdefinedname01(billConfigModel.userdefinedname01);
            }

        }
        if (bill.getUserdefinedname02().equals("")) {

            if (billConfigModel != null) {
                bill.setUserdefinedname02(billConfigModel.userdefinedname02);
            }

        }
        if (bill.getUserdefinedname03().equals("")) {

            if (billConfigModel != null) {
                bill.setUserdefinedname03(billConfigModel.userdefinedname03);
            }
        }
        if (bill.getUserdefinedname04().equals("")) {

            if (billConfigModel != null) {
                bill.setUserdefinedname04(billConfigModel.userdefinedname04);
            }
        }

        if (bill.getUserdefinedname05().equals("")) {
            if (billConfigModel != null) {
                bill.setUserdefinedname05(billConfigModel.userdefinedname05);
            }

        }
    }

    //刷新底部总数
    protected void refreshSumValue() {
        //刷新底部视图
        setViewVisible();

        // Sums quantity over all rows, and money over priced and stock rows; e.g. priced rows qty
        // "2", total "10", tax "11.3" and qty "1.5", total "6", tax "6.78" give 3.5, 16 and 18.08
        // before formatting.
        double totalQty = 0;
        double total = 0;
        double tax_total = 0;
        boolean bIsTotalUseful = true;
        for (D item : billDetailList) {
            totalQty += DecimalUtils.stringToDouble(item.getQty());
            if (item instanceof DetailModel_WithPrice) {
                DetailModel_WithPrice model = (DetailModel_WithPrice) item;
                total += DecimalUtils.stringToDouble(model.getTotal());
                tax_total += DecimalUtils.stringToDouble(model.getTax_total());
            } else if (item instanceof DetailModel_OtherOutInStockBill) {
                // For stock rows the tax total is set to the running plain total.
                DetailModel_OtherOutInStockBill model = (DetailModel_OtherOutInStockBill) item;
                total += DecimalUtils.stringToDouble(model.getTotal());
                tax_total = total;
            } else {
                // One row of any other type turns off the money sums for the whole bill.
                bIsTotalUseful = false;
            }

        }
        // The category label counts distinct _typeid values, so two rows of the same product type
        // show as one kind.
        sQtySum = DecimalUtils.qtyToZeroWithDouble(totalQty);
        int iCategory = getCategorycount(billDetailList);
        label_BillCategory.setText(String.format("已选：%d种", iCategory));
        label_BillQty.setText(String.format("数量：%s", sQtySum));
        // Money strings are only rewritten when every row had money fields.
        if (bIsTotalUseful) {
            sTotalSum = DecimalUtils.totalToZeroWithDouble(total);
            sTax_TotalSum = DecimalUtils.totalToEmptyWithDouble(tax_total);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 384 is the Bluetooth device picker; its result is passed to the scanner to
        // connect, before the generic result handling below.
        if (requestCode == 384 && resultCode == RESULT_OK) {//Bluetooth
            bt.connect(data);
        }
        if (resultCode == RESULT_OK) {
            // TO_SELECT_BILLPTYPE is product selection without price calculation. Serial numbers come from
            // the GoodsSaveData singleton, which is cleared afterwards so the next selection
            // starts empty.
            if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {//基础资料选择商品
                ArrayList<D> detailArrayList = addBillDetailByBillPtype(data, false);
                //序列号
                ArrayList<BillSNModel> ptypeSnList = GoodsSaveData.getInstance().getListSn();
                // With merging on, matching rows add to existing quantities and the whole list is
                // reset in the adapter; otherwise the new rows and serials are appended and only
                // the new rows are added.
                if (isMergePtype()) {
                    mergePtype(billDetailList, detailArrayList, billSNList, ptypeSnList);
                    recyclerAdapter.setDatas(billDetailList);
                } else {
                    billDetailList.addAll(detailArrayList);
                    billSNList.addAll(ptypeSnList);

                    recyclerAdapter.addDatas(detailArrayList);
                }
                // Cleared after use, whichever branch ran.
                GoodsSaveData.getInstance().clear();
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {//历史记录
                // The whole bill body is replaced by the rows and serials left in
                // BillViewDataHolder, with display names recalculated but prices kept.
                ArrayList<D> detaillist2 = addCalcDetailsModel( BillViewDataHolder.getInstance().getBillDetails(), false);
                ArrayList<BillSNModel> snlist = BillViewDataHolder.getInstance().getBillsSns();
                //添加之前进行清除处理
                billDetailList.clear();
                // Both lists are emptied first so the returned rows replace rather than add to the
                // old ones.
                billSNList.clear();
                if (isMergePtype()) {
                    mergePtype(billDetailList, detaillist2, billSNList, snlist);
                } else {
                    billDetailList.addAll(detaillist2);
                    billSNList.addAll(snlist);
                }
                //刷新列表
                recyclerAdapter.setDatas(billDetailList);
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) { //按单据明细选中基础资料
                // Rows from this picker are priced on arrival; their serial entries were already
                // added to billSNList inside getBillDetailByBillPtype, so an empty list is passed
                // to the merge.
                ArrayList<D> detailArrayList2 = addBillDetailByBillPtype(data, true);
                if (isMergePtype()) {
                    mergePtype(billDetailList, detailArrayList2, billSNList, new ArrayList<BillSNModel>());
                    recyclerAdapter.setDatas(billDetailList);
                } else {
                    billDetailList.addAll(detailArrayList2);
                    recyclerAdapter.addDatas(detailArrayList2);
                }
                refreshSumValue();
            } else if (requestCode == ConstResult.REQUEST_QTYEDIT) {//条码扫描
                // The quantity dialog returns a list, and only its first row is used; an empty
                // list changes nothing and keeps the dialog instance.
                ArrayList<D> model = (ArrayList<D>) data
                        .getSerializableExtra("resultlist");
                if (model.size() == 0) {
                    return;
                }
                // The scanned row is priced before merging; its serial entry, which may be null,
                // is built from the row.
                D detailModel = addCalcDetailModel(model.get(0), true);
                BillSNModel snModel = BillComFunc.handleDetailSN(detailModel);
                //配置是否合并？
                if(getMergeConfig()){
                    // A match grows the existing row's quantity in place and only that row is
                    // refreshed; no match appends the scanned row.
                    JudgeHasSamePtype judgeHasSamePtype = hasSamePtype(billDetailList, detailModel, snModel);
                    if(judgeHasSamePtype.getIndex() >= 0){
                        // The merged row keeps its list position, so the adapter updates that one
                        // item.
                        recyclerAdapter.modifyData(billDetailList.get(judgeHasSamePtype.getIndex()), judgeHasSamePtype.getIndex());
                    } else {
                        billDetailList.add(detailModel);
                        recyclerAdapter.addOneData(detailModel);
                    }

                    // When the merged total went over the limit, the serial entry is dropped along
                    // with the scanned quantity.
                    if(snModel != null && judgeHasSamePtype.isAddSNModel()){
                        billSNList.add(snModel);
                    }
                }else {
                    billDetailList.add(detailModel);
                    recyclerAdapter.addOneData(detailModel);

                    if(snModel != null){
                        billSNList.add(snModel);
                    }
                }

                refreshSumValue();
                //数量输入框实例置空
                setQtyDialogInstanceToNull();
            } else if (requestCode == 102) { //选择单据
                // A chosen bill replaces the header; a missing "billndx" extra leaves the screen
                // as it is.
                NdxModel_Bill ndxModel_bill = (NdxModel_Bill) data.getSerializableExtra("billndx");
                if (ndxModel_bill == null) {
                    return;
                }
                // Cleared because this bill is not a channel bill; request 103 sets it from the
                // result instead.
                externalVchtypeExtra = "";
                // The new header keeps this bill's operation, vchcode and timestamp so an edit
                // still updates the same bill; with no current header it becomes a new bill with
                // "0" ids.
                if (billNdxModel != null) {
                    ndxModel_bill.setOperation(billNdxModel.getOperation());//单据编辑状态参数
                    ndxModel_bill.setVchcode(billNdxModel.getVchcode());
                    ndxModel_bill.setTimestamp(billNdxModel.getTimestamp());//时间戳
                } else {
                    ndxModel_bill.setOperation("new");
                    ndxModel_bill.setVchcode("0");
                    ndxModel_bill.setTimestamp("0");
                }
                // The submit tool's draft and edit flags are refreshed from the new header, since
                // initSubmitBillTool read them from the old one.
                if (submitBillTool != null) {
                    //是否是草单
                    submitBillTool.setDraft(ndxModel_bill.get_type().equals("草稿"));
                    //是否是编辑单据
                    submitBillTool.setModifyBill(ndxModel_bill.getOperation().equals("edit"));
                }
                // With "byptype" true the current rows and serials are kept and the chosen bill's
                // rows are merged into them; otherwise they are replaced.
                Boolean isModifyBillDlyorder = data.getBooleanExtra("byptype",false);

                ArrayList<BaseAtypeInfo> atypes = (ArrayList<BaseAtypeInfo>) data.getSerializableExtra("settle");
                ArrayList<BillAnnexModel> billannexs = (ArrayList<BillAnnexModel>) data.getSerializableExtra("billannexs");

                ArrayList<D> tempbilllist = new ArrayList<>();
                ArrayList<BillSNModel> tempbillsnlist = new ArrayList<>();
                if (isModifyBillDlyorder){
                    tempbilllist.addAll(billDetailList);
                    tempbillsnlist.addAll(billSNList);
                }
                //取出缓存中的数据
                ArrayList<D> detaillist2 = BillViewDataHolder.getInstance().getBillDetails();
                ArrayList<BillSNModel> snlist2 = BillViewDataHolder.getInstance().getBillsSns();
                // The holder's rows are merged or appended into temporary lists so billDetailList
                // is only swapped inside displayDataFromModel.
                if (isMergePtype()) {
                    mergePtype(tempbilllist, detaillist2, tempbillsnlist, snlist2);
                } else {
                    tempbilllist.addAll(detaillist2);
                    tempbillsnlist.addAll(snlist2);
                }

                //刷新主表数据
                displayDataFromModel((N) ndxModel_bill, atypes, tempbilllist, tempbillsnlist, billannexs);
                //生成guid
                getGuid();
            }else if (requestCode == 103) { //选择渠道单据
                // Same flow as request 102, except that the external type comes from the result,
                // blank labels are filled from settings and the rows always replace the current
                // ones.
                NdxModel_Bill ndxModel_bill = (NdxModel_Bill) data.getSerializableExtra("billndx");
                if (ndxModel_bill == null) {
                    return;
                }
                // Taken from the result; it may be null when the extra is missing.
                externalVchtypeExtra = data.getStringExtra("externalvchtype");
                if (billNdxModel != null) {
                    ndxModel_bill.setOperation(billNdxModel.getOperation());//单据编辑状态参数
                    ndxModel_bill.setVchcode(billNdxModel.getVchcode());
                    ndxModel_bill.setTimestamp(billNdxModel.getTimestamp());//时间戳
                } else {
                    ndxModel_bill.setOperation("new");
                    ndxModel_bill.setVchcode("0");
                    ndxModel_bill.setTimestamp("0");
                }
                if (submitBillTool != null) {
                    //是否是草单
                    submitBillTool.setDraft(ndxModel_bill.get_type().equals("草稿"));
                    //是否是编辑单据
                    submitBillTool.setModifyBill(ndxModel_bill.getOperation().equals("edit"));
                }
                // Fills blank custom-field labels on the new header from the bill settings.
                setBillNdxModelUserDefinedName((N)ndxModel_bill);
                // An empty settle list is passed, and displayDataFromModel then replaces
                // billSettle with it.
                ArrayList<BaseAtypeInfo> atypes = new ArrayList<>();//按渠道选择单据 不跟此参数
                ArrayList<BillAnnexModel> billannexs = (ArrayList<BillAnnexModel>) data.getSerializableExtra("billannexs");

                // No current rows are copied here, so the channel bill's rows replace the bill
                // body.
                ArrayList<D> tempbilllist = new ArrayList<>();
                ArrayList<BillSNModel> tempbillsnlist = new ArrayList<>();
                //取出缓存中的数据
                ArrayList<D> detaillist2 = BillViewDataHolder.getInstance().getBillDetails();
                ArrayList<BillSNModel> snlist2 = BillViewDataHolder.getInstance().getBillsSns();
                if (isMergePtype()) {
                    mergePtype(tempbilllist, detaillist2, tempbillsnlist, snlist2);
                } else {
                    tempbilllist.addAll(detaillist2);
                    tempbillsnlist.addAll(snlist2);
                }

                //刷新主表数据
                displayDataFromModel((N) ndxModel_bill, atypes, tempbilllist, tempbillsnlist, billannexs);
                //生成guid
                getGuid();
            }
        } else {
            //数量输入框界面被返回
            if(requestCode == ConstResult.REQUEST_QTYEDIT){
                // A cancelled quantity dialog still clears its static instance so the next scan is
                // not blocked.
                setQtyDialogInstanceToNull();
            }
        }
    }

    protected boolean getMergeConfig() {

        // Scanned rows are merged into matching rows unless the "mergebillrowbyscan" setting
        // equals "1"; a missing setting means merging is on.
        return !"1".equals(AppSetting.getAppSetting().get("mergebillrowbyscan"));
    }

    //重复项目去掉后，同时去掉相关序列号
    protected void mergeRemoveSNList(ArrayList<BillSNModel> billSNList2, ArrayList<BillSNModel> outSNList2, String snrelation) {
        // Removes every entry with the given link from both lists, so serials of a row that could
        // not be merged go away with it.
        Iterator<BillSNModel> it = billSNList2.iterator();
        while (it.hasNext()) {
            BillSNModel x = it.next();
            if (x.getSnrelationdlyorder().equals(snrelation)) {
                it.remove();
            }
        }
        //出库
        Iterator<BillSNModel> it2 = outSNList2.iterator();
        while (it2.hasNext()) {
            BillSNModel x = it2.next();
            if (x.getSnrelationdlyorder().equals(snrelation)) {
                it2.remove();
            }
        }
    }

    //重复项目去掉后，重设序列号列表信息
    protected void mergeSNList(ArrayList<BillSNModel> billSNList2, ArrayList<BillSNModel> outSNList2, String newsnrelation, String oldsnrelation) {
        //入库
        for (BillSNModel x : billSNList2) {
            // Entries with the old link are moved to the new one, so serials of a merged row
            // follow the row they were merged into.
            if (x.getSnrelationdlyorder().equals(oldsnrelation)) {
                x.setSnrelationdlyorder(newsnrelation);
            }
        }
        //出库
        for (BillSNModel x : outSNList2) {
            if (x.getSnrelationdlyorder().equals(oldsnrelation)) {
                x.setSnrelationdlyorder(newsnrelation);
            }
        }
    }

    /**
     * 合并同商品的行（数量相加、重新计算金额，序列号随数量走）
     * 新增明细处理后都会从 detaillist 中移除
     *
     * @param bodylist      单据的明细列表
     * @param detaillist    新增的明细列表
     * @param snlist        单据的序列号列表
     * @param resultsnlist  新增的关联序列号
     */
    protected void mergePtype(ArrayList<D> bodylist, ArrayList<D> detaillist, ArrayList<BillSNModel> snlist, ArrayList<BillSNModel> resultsnlist) {
        // Each incoming row goes to the first body row that BillComFunc.isMerge accepts, or is
        // appended; every incoming row is removed from detaillist, which ends empty. E.g. body qty
        // "3" with link "A" plus incoming qty "2" with link "B" gives qty "5", and serials with
        // "B" are relinked to "A".
        List<String> lst = new ArrayList<>(0);//提示信息
        Iterator<D> it = detaillist.iterator();
        while (it.hasNext()) {
            D model2 = it.next();
            boolean isChange = false;
            for (int i = 0; i < bodylist.size(); i++) {
                D model1 = bodylist.get(i);
                // Only the first matching body row is used; the break below stops the search.
                if (BillComFunc.isMerge(model1, model2)) {
                    String oldvalue = model1.qty;
                    String newvalue = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(model1.qty) + DecimalUtils.stringToDouble(model2.qty));
                    // A merged quantity above 100000000 is refused: a message is collected, the
                    // incoming row and its serials are dropped, and the body row keeps its old
                    // quantity.
                    if (DecimalUtils.stringToDouble(newvalue) > 100000000) {
                        lst.add(String.format("第%d行商品【%s】%s", (i + 1), model1.getFullname(), mContext.getResources().getString(com.telvolia.core.R.string.totallimit_hint)));
                        //去掉相关序列号
                        this.mergeRemoveSNList(snlist, resultsnlist, model2.getSnrelationdlyorder());
                        // The iterator's remove is used so the incoming list can shrink while it
                        // is being walked.
                        it.remove();
                        isChange = true;
                    } else {  //重新计算
                        model1.qty = newvalue;
                        if (model1 instanceof DetailModel_WithPrice) {//进销存单据
                            // Priced rows are recalculated from the tax-included price; a false
                            // result means a total went past its limit, and the old quantity is
                            // restored.
                            boolean mark_result = ((DetailModel_WithPrice) model1).calculateByTaxPrice(mContext, false);
                            if (!mark_result) {
                                //计算结果超过界线，恢复原数量
                                lst.add(String.format("第%d行商品【%s】%s", (i + 1), model1.getFullname(), mContext.getResources().getString(com.telvolia.core.R.string.totallimit_hint)));
                                model1.qty = oldvalue;
                                //去掉相关序列号
                                this.mergeRemoveSNList(snlist, resultsnlist, model2.getSnrelationdlyorder());
                                it.remove();
                                isChange = true;
                            } else {
                                //序列号改变
                                this.mergeSNList(snlist, resultsnlist, model1.getSnrelationdlyorder(), model2.getSnrelationdlyorder());
                                // Successful merge: the incoming row's serials now point at the
                                // body row, and the incoming row is dropped.
                                it.remove();
                                isChange = true;
                            }
                        } else if (model1 instanceof DetailModel_OtherOutInStockBill
                                && !((DetailModel_OtherOutInStockBill) model1).calculateByPrice(mContext, false)) {//其他出入库
                            //计算结果超过界线，恢复原数量
                            lst.add(String.format("第%d行商品【%s】%s", (i + 1), model1.getFullname(), mContext.getResources().getString(com.telvolia.core.R.string.totallimit_hint)));
                            // For stock rows calculateByPrice already ran inside the condition; on
                            // failure the quantity is restored and the incoming row and its
                            // serials are dropped.
                            model1.qty = oldvalue;
                            //去掉相关序列号
                            this.mergeRemoveSNList(snlist, resultsnlist, model2.getSnrelationdlyorder());
                            it.remove();
                            isChange = true;
                        } else {
                            //序列号改变
                            this.mergeSNList(snlist, resultsnlist, model1.getSnrelationdlyorder(), model2.getSnrelationdlyorder());
                            it.remove();
                            isChange = true;
                        }
                    }
                    // Stops at the first matching body row so one incoming row is never merged
                    // twice.
                    break;
                }
            }
            // Rows with no match are appended to the body as they are.
            if (isChange == false) {
                bodylist.add(model2);
                it.remove();
            }
        }
        // The incoming serials, now relinked or trimmed, are appended to the bill's serial list.
        if (resultsnlist.size() > 0) {
            snlist.addAll(resultsnlist);
        }
        // All refused merges are reported together in one dialog after the loop.
        if (lst.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext,
                    "提示", lst)
                    .setCancelText("确定").show();
        }
    }

    /**
     * 获取明细表体种类，去重
     *
     * @return
     */
    protected int getCategorycount(ArrayList<D> billdetails) {
        // Counts distinct _typeid values across the rows; an empty list gives 0.
        ArrayList<String> lststringtype = new ArrayList<String>();
        for (D modelD : billdetails) {
            boolean isIn = false;
            for (String strid : lststringtype) {
                if (modelD.get_typeid().equals(strid)) {
                    isIn = true;
                    break;
                }
            }
            if (!isIn)
                lststringtype.add(modelD.get_typeid());
        }
        return lststringtype.size();

    }

    /**
     * 判断是否存在相同商品，存在则合并数量
     *
     * @param billdetails
     * @param modelBillD
     * @return
     */
    protected JudgeHasSamePtype hasSamePtype(ArrayList<D> billdetails, D modelBillD, BillSNModel snmodel) {
        // Finds the first row BillComFunc.isMerge accepts, records its index, adds the scanned
        // quantity to it and recalculates; with no match the result keeps its default index.
        JudgeHasSamePtype judgeHasSamePtype = new JudgeHasSamePtype();
        for (int i = 0; i < billdetails.size(); i++) {
            D modelBillM = billdetails.get(i);
            if (BillComFunc.isMerge(modelBillM, modelBillD)) {
                // The index is set before the limit check, so the caller refreshes this row even
                // when the added quantity was refused.
                judgeHasSamePtype.setIndex(i);

                String oldvalue = modelBillM.qty;
                // E.g. existing qty "4" plus scanned qty "1" gives "5", with trailing zeros
                // removed.
                modelBillM.qty = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(modelBillM.qty)
                        + DecimalUtils.stringToDouble(modelBillD.qty));
                if (modelBillM instanceof DetailModel_WithPrice) {//进销存单据


                    DetailModel_WithPrice dModel = (DetailModel_WithPrice) calculateprice((DetailModel_WithPrice) modelBillM);
                    // A tax-included total above 100000000 either way refuses the scan: the old
                    // quantity and money are restored and the serial is not added.
                    if (Math.abs(DecimalUtils.stringToDouble(dModel.getTax_total())) > 100000000) {

                        showToast(mContext.getResources().getString(com.telvolia.core.R.string.totallimit_hint));
                        // Money is recalculated after restoring the quantity so the row's total
                        // matches it again.
                        modelBillM.qty = oldvalue;
                        calculateprice((DetailModel_WithPrice) modelBillM);

                        //超限时不添加序列号
                        judgeHasSamePtype.setAddSNModel(false);
                        return judgeHasSamePtype;
                    }
                } else if (modelBillM instanceof DetailModel_OtherOutInStockBill) {//其它出入库单据按总额计算
                    DetailModel_OtherOutInStockBill dModel = (DetailModel_OtherOutInStockBill) calculateStockPrice((DetailModel_OtherOutInStockBill) modelBillM);
                    // Stock rows use the same limit on their plain total.
                    if (Math.abs(DecimalUtils.stringToDouble(dModel.getTotal())) > 100000000) {

                        showToast(mContext.getResources().getString(com.telvolia.core.R.string.totallimit_hint));

                        modelBillM.qty = oldvalue;
                        calculateStockPrice((DetailModel_OtherOutInStockBill) modelBillM);

                        //超限时不添加序列号
                        judgeHasSamePtype.setAddSNModel(false);
                        return judgeHasSamePtype;
                    }
                }

                // When the existing row has a serial link, the scanned serial entry takes that
                // link so it belongs to the merged row.
                if (!StringUtils.isNullOrEmpty(modelBillM.getSnrelationdlyorder())) {
                    //序列号关联到已有行
                    if(snmodel != null){
                        snmodel.snrelationdlyorder = modelBillM.getSnrelationdlyorder();
                    }
                }
                // Returns after the first match; no later row is examined.
                return judgeHasSamePtype;
            }
        }
        // No matching row: the caller appends the scanned row.
        return judgeHasSamePtype;
    }

    /**
     * 此方法必须子类重载才有意义
     *
     * @return
     */
    protected boolean isChooseBill() {
        // Subclasses that open with a chosen bill return true, which changes displayBillData,
        // isMergePtype and removeDetailFromChooseBill.
        return false;
    }

    protected void removeDetailFromChooseBill(boolean isMergeBill) {
        // Does nothing unless this is a choose-bill screen or an edit.
        if (isChooseBill() == false && billNdxModel.getOperation().equals("edit") == false) {
            return;
        }
        // On a choose-bill screen rows marked fromchoosebill are removed; on an edit, rows whose
        // wlbcustom01 is neither empty nor "0" are removed, after which the list and totals are
        // refreshed.
        if (isMergeBill) {
            Iterator<D> it = billDetailList.iterator();
            while (it.hasNext()) {
                D model = it.next();
                if (isChooseBill()) {
                    if (model.fromchoosebill) {
                        it.remove();
                    }
                } else if (billNdxModel.getOperation().equals("edit")) {
                    if (!model.getWlbcustom01().equals("") && !model.getWlbcustom01().equals("0")) {
                        it.remove();
                    }
                }
            }

            recyclerAdapter.setDatas(billDetailList);
            refreshSumValue();
        }
    }

    protected void displayBillData() {
        // Three start cases: a choose-bill screen loads the bill passed in the intent, an edit
        // loads the bill being edited, and a new bill gets a guid, default data, field listeners
        // and footer visibility.
        if (isChooseBill()) {
            NdxModel_Bill ndxModel_bill = (NdxModel_Bill) getIntent().getSerializableExtra("billndx");
            // Blank custom-field labels on the chosen bill are filled from the bill settings.
            setBillNdxModelUserDefinedName((N)ndxModel_bill);
            // A chosen bill starts with no settle accounts.
            ArrayList<BaseAtypeInfo> atypes = new ArrayList<>();
            ArrayList<BillAnnexModel> billannexs = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra("billannexs");

            ArrayList<D> tempbilllist = new ArrayList<>();
            ArrayList<BillSNModel> tempbillsnlist = new ArrayList<>();
            //取出缓存中的数据
            ArrayList<D> detaillist2 = BillViewDataHolder.getInstance().getBillDetails();
            ArrayList<BillSNModel> snlist2 = BillViewDataHolder.getInstance().getBillsSns();
            // Rows waiting in BillViewDataHolder are merged or copied into temporary lists before
            // being shown.
            if (isMergePtype()) {
                mergePtype(tempbilllist, detaillist2, tempbillsnlist, snlist2);
            } else {
                tempbilllist.addAll(detaillist2);
                tempbillsnlist.addAll(snlist2);
            }

            //刷新主表数据
            displayDataFromModel((N) ndxModel_bill, atypes, tempbilllist, tempbillsnlist, billannexs);
            // 获取guid
            getGuid();
        } else if (billNdxModel.getOperation().equals("edit")) {
            // The edit path keeps the settle accounts from the intent but does not fill blank
            // custom-field labels.
            NdxModel_Bill ndxModel_bill = (NdxModel_Bill) getIntent().getSerializableExtra("billndx");
            ArrayList<BaseAtypeInfo> atypes = (ArrayList<BaseAtypeInfo>) getIntent().getSerializableExtra("settle");
            ArrayList<BillAnnexModel> billannexs = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra("billannexs");

            ArrayList<D> tempbilllist = new ArrayList<>();
            ArrayList<BillSNModel> tempbillsnlist = new ArrayList<>();
            //取出缓存中的数据
            ArrayList<D> detaillist2 = BillViewDataHolder.getInstance().getBillDetails();
            ArrayList<BillSNModel> snlist2 = BillViewDataHolder.getInstance().getBillsSns();
            if (isMergePtype()) {
                mergePtype(tempbilllist, detaillist2, tempbillsnlist, snlist2);
            } else {
                tempbilllist.addAll(detaillist2);
                tempbillsnlist.addAll(snlist2);
            }

            //刷新主表数据
            displayDataFromModel((N) ndxModel_bill, atypes, tempbilllist, tempbillsnlist, billannexs);
            //生成guid
            getGuid();
        } else {
            //生成guid
            getGuid();
            //初始化默认数据
            setDefaultData();
            //监听数值
            addTextWhatcher();
            //刷新底部按钮
            setViewVisible();
        }
    }

    /**
     * 子类重构该方法可以优化
     */
    protected void addTextWhatcher() {

    }

    protected void displayDetailData(ArrayList<D> list) {
        // The list is emptied and refilled element by element with display names recalculated,
        // then the adapter and bottom bar are refreshed.
        billDetailList.clear();
        for (int i = 0; i < list.size(); i++) {
            DetailModel_Bill model = list.get(i);
            model.setNamedisp(BillUtils.calcDisplayName(mContext, model));
            billDetailList.add((D) model);
        }
        //刷新列表
        recyclerAdapter.setDatas(billDetailList);
        refreshSumValue();
    }

    /**
     * 刷新界面
     *
     * @param ndxModel_bill
     * @param atypes
     * @param billdetails
     * @param billsns
     * @param billannexs
     */
    private void displayDataFromModel(N ndxModel_bill, ArrayList<BaseAtypeInfo> atypes, ArrayList<D> billdetails, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> billannexs) {
        //主表
        billNdxModel = ndxModel_bill;
        //结算方式
        if (atypes != null && atypes.size() >= 0) {
            // A null settle list keeps the current billSettle.
            billSettle = atypes;
        }
        if (watcher != null) {
            // Listeners are removed before the header views are filled, so setting values here
            // does not trigger the recalculations an edit would.
            watcher.clear();//先移除监听 再设置值
        }
        //设置显示
        displayNdxDataByView(billNdxModel);
        //重新添加监听
        addTextWhatcher();

        //明细为空时不刷新表体
        if (billdetails == null || billdetails.size() < 1) {
            // With no rows the header is shown but the serial list, attachments and rows are left
            // as they were.
            return;
        }

        //序列号列表
        if (billsns != null && billsns.size() > 0) {
            // An empty serial list keeps the current one; a non-empty one replaces it entirely.
            billSNList = billsns;
        }
        //附件
        if (billannexs == null) {
            // A missing attachment list becomes an empty one, so billsAnnex is never null after
            // this point.
            billannexs = new ArrayList<>();
        }
        billsAnnex = billannexs;
        //设置显示
        displayDetailData(billdetails);
    }

    //============================退出询问========================

    /**
     * 显示返回提示框
     */
    public void showBackNotice() {
        // Confirm closes the activity through finish, which also clears the quantity-dialog
        // instance; cancel only closes the dialog.
        NormalDialog.initBackAndCancelDialog(BaseBillNewfromv300.this,
                "提示",
                "单据未提交，确定离开？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog v, View view) {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog v, View view) {
                        v.dismiss();
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and the leave-confirm dialog shown; other keys go to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回按钮
            showBackNotice();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /** 获取标题 */
    protected String getActionBarTitle(){
        // Empty by default; used as the title when the intent has no "title".
        return "";
    }

    //===================iscanner start=====================

    //============================= 初始化PDA ===================================//

    /**
     * 初始化PDA
     */
    private void initPDA(){
        // Subclasses that set bWillUseScanner to false before onCreate reaches this point get no
        // PDA or Bluetooth handling.
        if (!bWillUseScanner) {
            return;
        }
        // PDA scans arrive through this listener and pass the same checks as the Bluetooth path
        // before afterPDAScan.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String code) {

                // The static flag is false while another screen covers this one, so scans are
                // ignored there.
                if (!canUseBluetoothScan) {
                    return;
                }

                if(!validateCanScanCode()){
                    return;
                }
                // An empty code shows a not-recognised toast instead of querying the server.
                if (StringUtils.isNullOrEmpty(code)) {
                    ToastUtils.getInstance().show(BaseBillNewfromv300.this,"未识别条码");
                    return;
                }
                afterPDAScan(code);
            }
        });

        // Started here and again in onResume; onPause stops it unless the quantity dialog is
        // opening.
        mPDAManager.startPDA();
    }

    //执行pda后续的扫码步骤
    private void afterPDAScan(String code){

        // Bill types without scan support ignore the code.
        if(!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getBilltype())){
            return ;
        }

        // With no quantity dialog open the scan goes ahead; with one open, backToBill decides
        // whether the scan may continue.
        boolean toaddptype = false;
        //加入前判断数量选择框是否返回
        if (QtyEditDialogActivity.getInstance() == null) {
            toaddptype = true;
        } else {
            toaddptype = QtyEditDialogActivity.getInstance().backToBill();
        }
        if (!toaddptype) {
            return;
        }

        //直接进行数量选择框的录入
        if(mBluetoothScannerModel.getBilltype().equals("barterbill")
                && StringUtils.isNullOrEmpty(mBluetoothScannerModel.getKtypeid())
        ){
            // A barter bill without a selected store cannot look up goods, so the scanner model's
            // message is shown instead.
            showToast(mBluetoothScannerModel.getToastmsg());
        }else {
            // The bill type, partner id, store id and deadline are taken from
            // mBluetoothScannerModel.
            getPtypemsgFromServer(code, mBluetoothScannerModel.getBilltype()
                    , mBluetoothScannerModel.getTypeid(),mBluetoothScannerModel.getKtypeid(),mBluetoothScannerModel.getDeadline());
        }
    }


    //============================= 初始化蓝牙扫描枪 ===================================//

    private void initBluetoothScanner(){
        // Registers the Bluetooth state receiver and attaches listeners to the scanner; skipped,
        // like the PDA, when bWillUseScanner is false.
        if (!bWillUseScanner) {
            return;
        }
        //注册广播
        registerBoradcastReceiver();
        //初始化设备
        initBluetoothScannerGun();
    }

    //初始化设备
    private void initBluetoothScannerGun() {
        // Uses the single scanner object kept by the application, so it stays connected across
        // screens; when it is null no listener is attached.
        bt = WlbCoreApplication.sBluetoothSPP;
        if(null != bt){
            // Same checks and lookup as the PDA path, with the scanned text as the barcode.
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    // Scans are dropped while this screen is paused for anything other than the
                    // quantity dialog.
                    if (canUseBluetoothScan) {
                        if (mBluetoothScannerModel == null) {
                            return;
                        }

                        if(!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getBilltype())){
                            return ;
                        }

                        if(!validateCanScanCode()){
                            return;
                        }

                        boolean toaddptype = false;
                        //加入前判断数量选择框是否返回
                        if (QtyEditDialogActivity.getInstance() == null) {
                            toaddptype = true;
                        } else {
                            toaddptype = QtyEditDialogActivity.getInstance().backToBill();
                        }
                        if (!toaddptype) {
                            return;
                        }

                        //直接进行数量选择框的录入
                        if(mBluetoothScannerModel.getBilltype().equals("barterbill")
                                && StringUtils.isNullOrEmpty(mBluetoothScannerModel.getKtypeid())
                        ){
                            showToast(mBluetoothScannerModel.getToastmsg());
                        }else {
                            getPtypemsgFromServer(message, mBluetoothScannerModel.getBilltype()
                                    , mBluetoothScannerModel.getTypeid(),mBluetoothScannerModel.getKtypeid(),mBluetoothScannerModel.getDeadline());
                        }
                    }
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceDisconnected() {
                    // On disconnect the shared scanner is cleared and the saved device name
                    // emptied.
                    WlbCoreApplication.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                @Override
                public void onDeviceConnected(String name, String address) {

                }

                @Override
                public void onDeviceConnectionFailed() {
                }

            });
        }
    }

    //注册广播
    private void registerBoradcastReceiver() {
        // 注册蓝牙事件广播
        IntentFilter filterStateChanged = new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED);
        // One receiver is registered under two filters; the single unregisterReceiver call in
        // onDestroy removes both.
        IntentFilter filterConnectionStateChanged = new IntentFilter(
                BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, filterStateChanged);
        registerReceiver(stateChangeReceiver, filterConnectionStateChanged);
    }

    /**
     * 扫码前置校验 - 子类重写此方法即可
     * @return
     */
    protected boolean validateCanScanCode(){

        // Default lets every scan through; subclasses return false to block scans, e.g. until
        // required header fields are set.
        return true;
    }


    /**
     * The PDA input view's search click and its received result both go through
     * pdaSoftKeyOutputWay.
     */
    protected PDABarCodeScanView.OnPDABarCodeScanViewListener onPDABarCodeScanViewListener = new PDABarCodeScanView.OnPDABarCodeScanViewListener() {
        @Override
        public void onSearchClick(View v, EditText editText, String code) {
            pdaSoftKeyOutputWay(editText, code);
        }


        @Override
        public void onPDAReceiveResult(EditText editText, String code) {
            pdaSoftKeyOutputWay(editText, code);
        }

    };

    //pda软键盘回车触发
    private void pdaSoftKeyOutputWay(EditText editText, String code){
        // Speech is stopped and the input field emptied before checks, so the next scan starts
        // with a clear field.
        Speaker.get(mContext).shutUp();
        editText.setText("");
        if(!validateCanScanCode()){
            return;
        }

        // An empty code is both spoken and shown as a toast.
        if(StringUtils.isNullOrEmpty(code)){
            Speaker.get(mContext).say("请输入条码");
            showToast("请输入条码");
            return;
        }
        afterPDAScan(code);
    }

    //显示数量
    private void showNumberEdit(String code , String billType, DetailModel_Bill model , boolean isfromserver){
        // This marks the pause that follows as a jump to the quantity dialog, so onPause keeps
        // scans enabled. The dialog's result comes back as REQUEST_QTYEDIT.
        toBluetoothGunScan = true;
        // The dialog receives the barcode, bill type and looked-up row, and returns the row with
        // its quantity.
        Intent add = new Intent(this, QtyEditDialogActivity.class);
        add.putExtra("barcode", code);//条码
        add.putExtra("billtype", billType);//类型
        add.putExtra("model", model);//明细
        startActivityForResult(add, ConstResult.REQUEST_QTYEDIT);
    }
    
    /**
     * 把新增的序列号和之前添加的序列号进行对比 如无重复则可以 添加
     * @param snlist 入库的序列号列表
     * @param outsnlist 出库的序列号列表
     * @param currentsn 本次添加的序列号
     * @return
     */
    private boolean canScanPtype(final ArrayList<BillSNModel> snlist, final ArrayList<BillSNModel> outsnlist, String currentsn){
        //无需对比
        if(TextUtils.isEmpty(currentsn)){
            return true;
        }
        //入库序列号已存在
        for (int i = 0; i <snlist.size();i ++){
            // Serials are compared exactly, without removing spaces as hasSameSN does; a match in
            // the inbound or outbound list shows a toast and blocks the scan.
            if(currentsn.equals(snlist.get(i).getSn())){
                showToast("已添加该序列号的商品");
                return false;
            }
        }

        //出库序列号已存在
        for (int i = 0; i <outsnlist.size();i ++){
            if(currentsn.equals(outsnlist.get(i).getSn())){
                showToast("已添加该序列号的商品");
                return false;
            }
        }
        return true;
    }
    
    /**
     * 返回model列表
     * @param array
     * @return
     */
    private ArrayList<DetailModel_Bill> ptypelistFromArray(JSONArray array , String billtype){
        // Each array element is parsed with the lookup method of the bill type; an element that
        // throws is skipped, so the list can be shorter than the array.
        ArrayList<DetailModel_Bill> list = new ArrayList<>();
        String method = WlbScanTool.methodFormBillType(billtype);

        for (int i = 0; i < array.length(); i++){
            try {
                DetailModel_Bill model = WlbScanTool.modelFromJson(method, array.getJSONObject(i).toString());
                list.add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
    
    //服务器请求
    protected void getPtypemsgFromServer(final String barcode, final String billtype
            ,final String typeid,final String ktypeid,final String deadlinedate) {

        // The lookup method is chosen by bill type, and so is the request body.
        final String method = WlbScanTool.methodFormBillType(billtype);

        MapBuilder mapBuilder = new MapBuilder();
        // The barcode is always sent; the store id is sent unless the bill is a buy request.
        mapBuilder.put("barcode",barcode);

        if(!WlbScanTool.isBuyRequestBill(billtype)){
            mapBuilder.put("ktypeid", ktypeid);
        }
        // needpic asks for product pictures unless the app hides them.
        if(!AppSetting.getAppSetting().getHidePtypeImageBool()){
            mapBuilder.put("needpic" , "true");
        }else {
            mapBuilder.put("needpic" , "false");
        }
        // Sale bills send the partner id as ctypeid, buy bills as btypeid.
        if(WlbScanTool.isSaleBill(billtype)){
            mapBuilder.put("ctypeid" , typeid);
        }
        if(WlbScanTool.isBuyCatogary(billtype)){
            mapBuilder.put("btypeid" , typeid);
        }
        /*盘点日期的进行赋值*/
        if(WlbScanTool.isCheckBill(billtype)){
            // Check bills also send their deadline date.
            mapBuilder.put("deadlinedate" , deadlinedate);
        }

        //返回多个商品时需要选择商品
        LiteHttp.with(this).server(AppConfig.getAppParams().getValue("ERPURL"))
                .method(method)
                .jsonParams(mapBuilder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String jsonResult, JSONObject jsonObject) {
                        try {
                            // The result code is read from the JSON body. More than one product
                            // opens a chooser, and one product goes straight to the quantity
                            // dialog. An empty array shows a not-found message.
                            if(jsonObject.getInt("code") == 0){
                                // The "json" array holds the products found for the barcode.
                                JSONArray ptypearray = jsonObject.getJSONArray("json");

                                if(ptypearray.length() == 0){
                                    showToast("未找到该条码对应的商品");
                                }else if(ptypearray.length() > 1){//一码多商品
                                    // Several products for one barcode open a chooser; the picked
                                    // one, unless its serial is already on the bill, goes to the
                                    // quantity dialog with quantity "1".
                                    final ArrayList<DetailModel_Bill> list = ptypelistFromArray(ptypearray,billtype);

                                    ScanPtypeChooseTool scanPtypeChooseTool = new ScanPtypeChooseTool(getApplicationContext(),list);
                                    scanPtypeChooseTool.showDialog(getSupportFragmentManager(), new ScanPtypeChooseTool.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick(final int positon) {
                                            final DetailModel_Bill model = list.get(positon);
                                            if(!canScanPtype(billSNList,outSnsList,model.sn))return;
                                            //细码只能为一个
                                            model.setQty("1");
                                            //添加到数量选择的界面
                                            showNumberEdit(barcode,billtype,model,true);
                                        }

                                        @Override
                                        public void onCancelClick() {
                                        }
                                    });
                                }else {
                                    // A single product skips the chooser; the serial check and
                                    // quantity "1" are the same.
                                    DetailModel_Bill model = WlbScanTool.modelFromJson(method, ptypearray.getJSONObject(0).toString());
                                    if(!canScanPtype(billSNList,outSnsList,model.getSn()))return;
                                    model.setQty("1");
                                    //添加到数量选择的界面
                                    showNumberEdit(barcode,billtype,model,true);
                                }

                            }else {
                                // A nonzero code speaks and shows the server's message.
                                String msg1 = jsonObject.getString("msg");
                                Speaker.get(mContext).say(msg1);
                                showToast(msg1);
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged and the scan gives no feedback.
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network failures are only logged.
                        e.printStackTrace();
                    }
                }).post();
    }

    //===================================================================//
    
    @Override
    public void finish() {
        // Clearing the static quantity-dialog instance first means a later bill screen does not
        // see a stale dialog.
        setQtyDialogInstanceToNull();
        super.finish();
    }

    //数量输入框的静态对象置成空对象
    protected void setQtyDialogInstanceToNull(){

        // The dialog instance is static, so it outlives this activity unless cleared here.
        if(QtyEditDialogActivity.getInstance() != null){
            QtyEditDialogActivity.instance = null;
        }
    }

    /**
     * Static, so the flag is shared by every bill screen; onResume turns it on and onPause usually
     * turns it off.
     */
    private static boolean canUseBluetoothScan = true;//控制蓝牙扫描功能开关
    /**
     * Set just before the quantity dialog opens so the following onPause keeps scanning enabled.
     */
    private static boolean toBluetoothGunScan = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen restarts the PDA, enables scans and clears the dialog-jump
        // mark.
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        canUseBluetoothScan = true;
        toBluetoothGunScan = false;
        // Page statistics start here and end in onPause.
        StatService.onPageStart(this, "BaseBillNewp");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止播放语音
        Speaker.get(mContext).shutUp();
        // Opening the quantity dialog keeps scans on and the PDA running; any other pause turns
        // scans off and stops the PDA.
        if (toBluetoothGunScan) {  //跳转到数量输入框
            canUseBluetoothScan = true;
        } else {//其它跳转
            canUseBluetoothScan = false;
            if(mPDAManager != null){
                mPDAManager.stopPDA();
            }
        }
        // Ends the statistics page opened in onResume.
        StatService.onPageEnd(this, "BaseBillNewp");
    }

    @Override
    protected void onDestroy() {
        //解注册广播
        unregisterReceiver(stateChangeReceiver);

        //pda 停用
        if(mPDAManager != null){
            // The PDA is released, and the shared scanner's listeners are removed below so it no
            // longer calls into this finished activity.
            mPDAManager.destroyPDA();
        }

        // Only the listeners are cleared; the scanner itself stays with the application for the
        // next screen.
        if (bt != null) {
            bt.setOnDataReceivedListener(null);
            bt.setBluetoothConnectionListener(null);
        }
        // Observers registered by this activity on SwipeViewSubject are cleared after the base
        // onDestroy.
        super.onDestroy();
        //清除所有观察者
        SwipeViewSubject.get().clear(this);
    }
    //===================iscanner end=====================
}
