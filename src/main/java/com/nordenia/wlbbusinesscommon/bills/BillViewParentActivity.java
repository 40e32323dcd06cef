/*
 * Generic base for read-only bill view screens. onCreate builds the layout, reads vchcode and the
 * bill config, then either parses bill JSON already waiting in BillViewDataHolder or posts vchcode
 * to the server method named by webMethod; both routes end in showBill. showBill passes the JSON
 * to afterHttpData, and only when that sets billNdxModel does it clear and rebuild the header,
 * detail and footer through the create hooks and add the bottom buttons. Helpers build label-value
 * rows, apply config and permission checks, and start the print and detail screens with the
 * current details, serials and config.
 */
package com.nordenia.wlbbusinesscommon.bills;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.databinding.ActivityBillViewParentBinding;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单据调阅父类（仓库、生产、收付款单据）：表头、明细列表、表尾三段，底部修改、打印按钮。
 * 子类在 super.onCreate 之前设置 webMethod 和 vchtype，在 afterHttpData 中解析单据，
 * 在 createHeaderView、createDetailView、createFooterView 中生成界面。
 */
public class BillViewParentActivity<T extends NdxModel_Bill> extends ActivitySupportParent implements SuspendingScrollView.Scrollable {
    //修改
    private static final String btnModify = "修改";
    //打印
    private static final String btnPrint = "打印";
    //调阅单据的服务端方法名
    protected String webMethod = "";
    //单据号
    protected String vchcode = "";
    //单据类型
    protected String vchtype = "";
    //查看金额权限
    protected boolean hasPriceLimit = true;
    //单据表头
    protected T billNdxModel;
    //单据明细、序列号
    protected ArrayList billDetails = new ArrayList();
    /**
     * Serials that initDetailSn matches to detail rows; they are also sent to the print and detail
     * screens.
     */
    protected ArrayList<BillSNModel> billsSns = new ArrayList<>();
    protected ArrayList<BillAnnexModel> billsAnnex = new ArrayList<>();
    protected BillConfigModel billConfigModel;
    /**
     * Starts as a non-null instance because detailItemIntent reads its customer and warehouse ids.
     */
    protected BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel();
    //是否可修改、打印
    protected boolean canModify = false;
    /**
     * Read only in createBottomView, so setmCanPrint(false) must come before the bill is shown.
     */
    private boolean mCanPrint = true;

    protected LinearLayout llHeader, llDeliveryHeaderInfo, llDetail, mLinearDetailTitle, llDeliveryDetail, llDeliveryFooter;
    protected ListView listView;
    protected RadioGroup radioGroup;

    /**
     * webMethod and vchtype must be set before super.onCreate, because the vchtype check and the
     * server call both happen inside it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // A missing extra becomes "", so the request JSON still carries a vchcode value.
        vchcode = getIntent().getStringExtra("vchcode");
        if (vchcode == null) {
            vchcode = "";
        }
        billConfigModel = BillUtils.getBillConfigData(this);

        // BillFactory 已取得单据数据时经 BillViewDataHolder 传入，否则按 webMethod 向服务端调阅
        String data = BillViewDataHolder.getInstance().getData();
        String billtype = BillViewDataHolder.getInstance().getBilltype();
        // Example: screen vchtype "11" with holder billtype "11" uses the held data; holder
        // billtype "12" ignores it and loads from the server. An empty vchtype accepts any held
        // data.
        if (!TextUtils.isEmpty(data) && (TextUtils.isEmpty(vchtype) || vchtype.equals(billtype))) {
            // Cleared before parsing, so the held data is used at most once, even when parsing
            // fails.
            BillViewDataHolder.getInstance().setData(null);
            try {
                showBill(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
                // Data that does not parse falls back to a server load.
                loadBill();
            }
        } else {
            loadBill();
        }
    }

    /**
     * 界面：表头、明细、表尾三段和底部按钮栏
     */
    protected void initView() {
        ActivityBillViewParentBinding binding = ActivityBillViewParentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        llHeader = binding.llHeader;
        llDeliveryHeaderInfo = binding.llDeliveryHeaderInfo;
        llDetail = binding.llDetail;
        mLinearDetailTitle = binding.linearDetailTitle;
        llDeliveryDetail = binding.llDeliveryDetail;
        llDeliveryFooter = binding.llDeliveryFooter;
        radioGroup = binding.radiogroup;
        // Stays hidden until createListViewDetail shows it.
        llDetail.setVisibility(View.GONE);
    }

    /** The layout's SuspendingScrollView scrolls the detail list. */
    @Override
    public View getScrollableView() {
        // Null until createListViewDetail has run.
        return listView;
    }

    protected void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    protected void setmCanPrint(boolean canPrint) {
        this.mCanPrint = canPrint;
    }

    private void loadBill() {
        JSONObject json = new JSONObject();
        try {
            json.put("vchcode", vchcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts {"vchcode": ...} as the "json" parameter; only a success listener is set, so a
        // failed request builds no views here.
        LiteHttp.with(this).erpServer().method(webMethod).requestParams("json", json.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        showBill(new JSONObject(data));
                    }
                }).post();
    }

    private void showBill(JSONObject jsonObject) {
        afterHttpData(jsonObject);
        // afterHttpData must assign billNdxModel; if it does not, no sections and no buttons are
        // created.
        if (billNdxModel == null) {
            return;
        }
        showViews();
        createBottomView();
    }

    /**
     * 依次生成表头、明细、表尾
     */
    protected void showViews() {
        // The sections are emptied first, so a second showBill does not duplicate rows; the button
        // bar is cleared in createBottomView.
        llHeader.removeAllViews();
        llDeliveryHeaderInfo.removeAllViews();
        mLinearDetailTitle.removeAllViews();
        llDeliveryDetail.removeAllViews();
        llDeliveryFooter.removeAllViews();
        createHeaderView();
        createDetailView();
        createFooterView();
    }

    /**
     * 解析调阅结果，子类实现
     */
    protected void afterHttpData(JSONObject jsonObject) {
    }

    protected void createHeaderView() {
    }

    protected void createDetailView() {
    }

    protected void createFooterView() {
    }

    protected void print() {
    }

    protected void gotoBillDetail() {
    }

    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        return baseListBillConfig;
    }

    /**
     * 点击明细行，子类设置 baseListBillConfig 后调用 toBillDetailItem
     */
    protected void OnItemClick(int position) {
        // The base getBaseListBillConfigModel returns this same field, so this does nothing unless
        // one of the two is overridden.
        baseListBillConfig = getBaseListBillConfigModel();
    }

    /**
     * 单据可修改：服务端允许且有修改正式单据的权限
     */
    protected void setCanmodify(String billtype) {
        // All three must hold: a header, the server's canmodify flag and the formal-bill modify
        // permission for billtype.
        canModify = billNdxModel != null && billNdxModel.getCanmodify()
                && RecheckMenuJur.getFormalBillModifyJur(billtype);
    }

    /**
     * 为每条明细写入显示名称和对应的序列号
     */
    protected void initDetailSn() {
        // Every entry must be a DetailModel_Bill, or the cast throws.
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_Bill item = (DetailModel_Bill) billDetails.get(i);
            item.setNamedisp(BillUtils.calcDisplayName(this, item));
            // snrelationdlyorder is the key that links a detail row to its serials in billsSns.
            item.setSn(BillUtils.getSN(billsSns, item.snrelationdlyorder));
        }
    }

    /**
     * Needs billNdxModel set; the title goes into llHeader, while the number and date rows go into
     * llDeliveryHeaderInfo.
     */
    protected void createCommonHeaderView(String name) {
        TextView tvName = new TextView(this);
        tvName.setPadding(12, 12, 12, 6);
        tvName.setTextSize(18);
        tvName.setText(name);
        llHeader.addView(tvName);
        createHeaderBillInfo("单据编号", billNdxModel.billnumber);
        createHeaderBillInfo(getString(R.string.billDate), billNdxModel.billdate);
    }

    protected void createHeaderBillInfo(String label, String value) {
        llDeliveryHeaderInfo.addView(createInfoView(label, value));
    }

    /**
     * 按配置项（如 dtypeid、etypeid）决定是否显示
     */
    protected void createHeaderBillInfoHasConfig(String configKey, String label, String value) {
        // The row appears only when the app setting under configKey converts to true.
        if (AppSetting.stringToBool(AppSetting.getAppSetting().get(configKey))) {
            createHeaderBillInfo(label, value);
        }
    }

    /**
     * 自定义项，名称为空的不显示
     */
    protected void createUserDefineInfo() {
        String[] names = {billNdxModel.getUserdefinedname01(), billNdxModel.getUserdefinedname02(),
                billNdxModel.getUserdefinedname03(), billNdxModel.getUserdefinedname04(), billNdxModel.getUserdefinedname05()};
        String[] values = {billNdxModel.getUserdefined01(), billNdxModel.getUserdefined02(),
                billNdxModel.getUserdefined03(), billNdxModel.getUserdefined04(), billNdxModel.getUserdefined05()};
        // Only an empty name skips an item; an empty value still shows as a row.
        for (int i = 0; i < names.length; i++) {
            if (!TextUtils.isEmpty(names[i])) {
                createHeaderBillInfo(names[i], values[i]);
            }
        }
    }

    /**
     * 明细列表：点击行进入明细查看
     */
    protected void createListViewDetail(BaseAdapter adapter) {
        // A new ListView is created on each call and added to llDeliveryDetail, which showViews
        // empties first.
        llDetail.setVisibility(View.VISIBLE);
        listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setDividerHeight(1);
        llDeliveryDetail.addView(listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // No header views are added to this list, so position matches the adapter index.
                OnItemClick(position);
            }
        });
    }

    /**
     * 表尾，unit 为 "¥" 的金额无查看金额权限时以 *** 显示
     */
    protected void createFooterBillInfo(String label, String value, String unit) {
        String text = value == null ? "" : value;
        // Example: unit "¥" with value "12.5" gives "¥12.5" when hasPriceLimit is true, or the
        // passworddisp string when it is false; unit "件" gives "12.5件".
        if ("\u00A5".equals(unit) || "¥".equals(unit)) {
            text = hasPriceLimit ? unit + text : getString(R.string.passworddisp);
        } else {
            text = text + unit;
        }
        llDeliveryFooter.addView(createInfoView(label, text));
    }

    protected void createFooterBillInfoHasConfig(String configKey, String label, String value, String unit) {
        if (AppSetting.stringToBool(AppSetting.getAppSetting().get(configKey))) {
            createFooterBillInfo(label, value, unit);
        }
    }

    /**
     * 只在有值（非空且不为 0）时显示
     */
    protected void createFooterBillInfoNeed(String label, String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            // "0.00" parses to 0 and is skipped, while "abc" throws, is caught and still shows.
            if (Double.parseDouble(value) == 0) {
                return;
            }
        } catch (NumberFormatException e) {
            // 非数字照常显示
        }
        createFooterBillInfo(label, value, unit);
    }

    private View createInfoView(String label, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(12, 6, 12, 6);
        TextView tvLabel = new TextView(this);
        // Adds the full-width colon only when it is missing, so "单据编号" becomes "单据编号："; label must
        // not be null.
        tvLabel.setText(label.endsWith("：") ? label : label + "：");
        TextView tvValue = new TextView(this);
        tvValue.setText(value == null ? "" : value);
        row.addView(tvLabel);
        row.addView(tvValue);
        return row;
    }

    protected void createBottomView() {
        radioGroup.removeAllViews();
        // The modify button is always added; canModify is checked at click time, so setCanmodify
        // only has to run before the user clicks.
        Button buttonModify = createBottomButton(btnModify);
        buttonModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canModify) {
                    gotoBillDetail();
                } else {
                    // Shows the server's reason, or a default text when the reason is empty.
                    String cause = billNdxModel.getUnablemodifycause();
                    ToastUtils.getInstance().show(BillViewParentActivity.this,
                            TextUtils.isEmpty(cause) ? "单据不能修改" : cause);
                }
            }
        });
        if (mCanPrint) {
            Button buttonPrint = createBottomButton(btnPrint);
            buttonPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    print();
                }
            });
        }
    }

    protected Button createBottomButton(String text) {
        Button button = new Button(this);
        // Width 0 with weight 1 makes the buttons share the bar equally.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        button.setLayoutParams(params);
        button.setText(text);
        radioGroup.addView(button);
        return button;
    }

    /**
     * 打印：单据表头、当前明细和序列号
     */
    protected void toPrint(String billtype, NdxModel_Bill ndxModel) {
        // Prints the whole billDetails and billsSns as they stand at call time.
        BillPrintActivity.start(this, billtype, ndxModel, billDetails, billsSns, true);
    }

    /**
     * 以只读方式打开明细编辑界面
     */
    protected void toBillDetailItem(Class<?> cls, Serializable rowData) {
        startActivity(detailItemIntent(cls, rowData));
    }

    /**
     * 生产任务单商品明细：isSelfMade 为自制（显示车间），否则为委外（显示加工单位）
     */
    protected void toBillDetailItem(Class<?> cls, Serializable rowData, boolean isSelfMade) {
        Intent intent = detailItemIntent(cls, rowData);
        intent.putExtra("isselfmade", isSelfMade);
        startActivity(intent);
    }

    private Intent detailItemIntent(Class<?> cls, Serializable rowData) {
        Intent intent = new Intent(this, cls);
        // The detail screen reads these keys; canedit false and isReadOnly true both ask for
        // read-only mode.
        intent.putExtra("billdetail_rowdata", rowData);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", baseListBillConfig);
        intent.putExtra("billdetail_snlist", billsSns);
        intent.putExtra("billdetail_ctypeid", baseListBillConfig.getBctypeId());
        intent.putExtra("billdetail_ktypeid", baseListBillConfig.getKtypeId());
        intent.putExtra("billDetail_viewprice", hasPriceLimit);
        intent.putExtra("billdetail_canedit", false);
        intent.putExtra("isReadOnly", true);
        // The serials go into the holder as well as into the intent extra.
        BillViewDataHolder.getInstance().setBillsSns(billsSns);
        return intent;
    }
}
