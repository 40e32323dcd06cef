/*
 * Loads a bill from the server using the source voucher code and type and the target type, shows
 * its header rows and detail sections, lets the user edit the rows, and submits the edited data
 * back as JSON. onCreate reads the intent extras in init, starts the handheld scanner in initPDA,
 * then getBillData deserializes the response into billJsonModel, which nearly every later method
 * reads and changes in place. Submitting runs checkValidity, then checkQty, then doSubmitNext,
 * whose SubmitBillTool asks getJsonString to build the payload from billJsonModel. currTable and
 * curPosition record which section and row a returning child screen or scan applies to.
 * Serial-number lists in billJsonModel.getBillsn() are indexed by section and tied to detail rows
 * through each row's hidden snrelationdlyorder value.
 */
package com.nordenia.wlbonline.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBlockNoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseGPtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseOtypeActivity;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListGXTypeProcessModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.activity.BillOptionActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseBlockNoInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillSubmitType;
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.Types;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.scanner.adapter.ScanBillRecyclerAdapter;
import com.nordenia.wlbonline.scanner.model.ScanBillDetailJsonModel;
import com.nordenia.wlbonline.scanner.model.ScanBillDetailModel;
import com.nordenia.wlbonline.scanner.model.ScanBillJsonModel;
import com.nordenia.wlbonline.scanner.model.ScanBillRowModel;
import com.nordenia.business.statement.model.SegementModel;
import com.nordenia.wlbonline.scanner.tools.RowViewFactory;
import com.nordenia.wlbonline.scanner.tools.ValueChangedLinstener;
import com.nordenia.wlbonline.scanner.view.ScanBillTotalView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码开单页面
 */
public class ScanBillActivity extends ActivitySupportParent implements ScanBillRecyclerAdapter.OnValueChanged, SubmitBillTool.OnSubmitListener, SuspendingScrollView.Scrollable, ScanVerifyActivity.ScanVerfyActivityCallback {
    //原单据vchcode
    private String vchcode = "";
    //源单vchtype
    private String vchtype = "";
    //目标单据vchtype
    private String tovchtype = "";
    //目标单据名称
    private String tovchname = "";
    //是否自动关联上一单据
    private String dlyorder = "";
    /**
     * Passed to SubmitBillTool as its vchtype, compared with "workprocesshandoverbill" in
     * checkValidity, and forwarded to the SN scan and bill option screens; defaults to "" when the
     * extra is missing.
     */
    private String billtype = "";
    /**
     * Collapse state that toggleCollapse applies to every detail model in every section; it starts
     * true, matching the close icon that onPrepareOptionsMenu sets.
     */
    private boolean isClosed = true;
    private LinearLayout billContent;
    private SuspendingScrollView scrollView;
    private WLBButton btnSubmit;
    /**
     * Set only after getBillData gets resultCode 0. The submit button stays disabled until
     * setNextEnable runs on the loaded model, so the submit path always finds it populated.
     */
    private ScanBillJsonModel billJsonModel;
    /**
     * One adapter serves all sections. addListViews creates it for section 0, and changeTable
     * points it at another section's detail list instead of building a new list.
     */
    private ScanBillRecyclerAdapter adapter;
    /**
     * Stays null unless goods checking is on and vchtype is in initPDA's list, so onDestroy
     * null-checks it before releasing the scanner.
     */
    protected PDAManager mPDAManager;
    /**
     * Created once, for section 0, in addTotalView; changeTable then switches its sum visibility
     * and values to the chosen section.
     */
    private ScanBillTotalView totalView;
    private RecyclerView recyclerView;
    /**
     * Time in milliseconds of the last accepted collapse toggle; toggleCollapse ignores taps that
     * come less than 1000 ms after it.
     */
    private long period = 0;
    /**
     * Index of the section the shared adapter is showing. Selection results, the SN result and
     * scanner hits all write into this section.
     */
    private int currTable = 0;
    /**
     * Index of the row last passed to onRowSelected, and -1 before any selection; onActivityResult
     * uses it with currTable to find the row to update.
     */
    private int curPosition = -1;
    /**
     * Sent as "_type" in the submit JSON. It starts as the normal type and is replaced by whatever
     * SubmitBillTool passes to onPresubmit.
     */
    private String submitType = BillSubmitType.nomal;


    /**
     * Order matters: init must fill vchtype and the other extras before initPDA switches on
     * vchtype and before getBillData sends them to the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the app-wide ActivityManager before the layout is set.
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_scanner_bill);
        init();
        initPDA();
        getBillData();
    }

    private void init() {
        vchcode = getIntent().getStringExtra("vchcode");
        // A missing extra becomes "" so that the many equals() calls on these fields never meet
        // null. dlyorder falls back to "0" instead.
        vchcode = vchcode == null ? "" : vchcode;

        vchtype = getIntent().getStringExtra("vchtype");
        vchtype = vchtype == null ? "" : vchtype;

        tovchtype = getIntent().getStringExtra("tovchtype");
        tovchtype = tovchtype == null ? "" : tovchtype;

        tovchname = getIntent().getStringExtra("tovchname");
        tovchname = tovchname == null ? "" : tovchname;

        billtype = getIntent().getStringExtra("billtype");
        billtype = billtype == null ? "" : billtype;

        dlyorder = getIntent().getStringExtra("dlyorder");
        dlyorder = dlyorder == null ? "0" : dlyorder;

        btnSubmit = findViewById(R.id.scanbill_btnsubmit);
        // Disabled until the bill has loaded and setNextEnable finds every required header field
        // filled and the needed sections non-empty; the label shows the target bill name.
        btnSubmit.setEnabled(false);
        btnSubmit.setText("提交" + tovchname);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBill();
            }
        });

        // Header rows, the section tabs, the detail list and the total view are all added to this
        // scroll view after the bill loads.
        scrollView = findViewById(R.id.scan_bill_scrollview);
    }

    /**
     * 提交
     */
    private void submitBill() {
        // Blocking errors stop the submit at once, and checkValidity has already shown them in a
        // dialog.
        if (!checkValidity())
            return;

        // A true result means a confirm dialog is now open; its OK button calls doSubmitNext
        // itself, so this method must not continue.
        if (checkQty()) return;

        doSubmitNext();
    }

    /**
     * 监测合法性并展示error message
     *
     * @return 检测结果
     */
    private boolean checkValidity() {
        // Work-process handover bills cannot be checked until a current process is set in
        // settings, so this test runs before any row is read.
        if (billtype.equals("workprocesshandoverbill") && StringUtils.isNullOrEmpty(ConfigComm.gxFullName())) {
            DialogHelper.showOneBtnDiaog(this, "", "请在【我的-系统设置--当前工序】中设置默认“当前工序”");
            return false;
        }
        boolean isExist = false;
        StringBuilder message = new StringBuilder();
        boolean ismovetrue = false;
        // Walks every section, then every detail, then every row, and collects all problems into
        // one message grouped by section name. It does not stop at the first error.
        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
            //分区名称
            String section;
            // A section with an empty name adds no heading, so its errors appear without a title
            // line.
            if (model.getDetailname().equals("")) {
                section = "";
            } else {
                section = model.getDetailname() + "：\n";
            }

            StringBuilder detailMessage = new StringBuilder();
            String itemName;
            for (int j = 0; j < model.getDetail().size(); j++) {
                ScanBillDetailModel detailJSONModel = model.getDetail().get(j);
                String rowNo = RowViewFactory.findHide("rowno", detailJSONModel.getHide());
                // Uses the hidden "rowno" when it parses to a positive integer, else the 1-based
                // position. For example a missing or "0" rowno at j = 2 is shown as row 3.
                rowNo = DecimalUtils.stringToInt(rowNo) > 0 ? rowNo : String.valueOf(j + 1);
                //商品名称
                itemName = "第" + rowNo + "行" + detailJSONModel.getRow().get(0).getValue();
                for (int k = 0; k < detailJSONModel.getRow().size(); k++) {
                    ScanBillRowModel rowJson = detailJSONModel.getRow().get(k);
                    // Only quantity-typed rows that the user may modify are checked against the
                    // size limit.
                    if (Types.getType().isQtyType(rowJson.get_type())) {
                        if(StringUtils.stringToBool(rowJson.getModify())) {
                            double qty = DecimalUtils.stringToDouble(rowJson.getValue());
                            String str;
                            if (rowJson.getName().contains("数量")) {
                                str = rowJson.getName();
                            } else {
                                str = rowJson.getName() + "数量";
                            }
                            // For the two source/target type pairs named here, the row number is
                            // left out of the label.
                            if (!((tovchtype.equals("191") && vchtype.equals("190")) || (tovchtype.equals("174") && vchtype.equals("191")))) {
                                str = "第" + rowNo + "行" + str;
                            }
                            // The limit applies to the absolute value, so -2e11 is rejected just
                            // like 2e11; 1e11 itself still passes.
                            if (Math.abs(qty) > 100000000000.0) {
                                detailMessage.append(str + "超过系统允许值，不能继续\n");
                                isExist = true;
                            }
                        }
                    }
                    //必输字段
                    if (StringUtils.stringToBool(rowJson.getMustinput()) && StringUtils.stringToBool(rowJson.getModify())) {
                        if (Types.getType().isQtyType(rowJson.get_type())) {
                            //数量类型的值为空时 转换成0
                            if (DecimalUtils.stringToDouble(rowJson.getValue()) <= 0) {
                                // For this type pair the first section skips the positive-quantity
                                // check.
                                if (!(i == 0 && tovchtype.equals("172") && vchtype.equals("171"))) {
                                    // For this pair the rule is that at least one of four
                                    // quantities is non-zero. ismovetrue makes that combined
                                    // message appear only once; after the first failure, later
                                    // failing rows of this pair go to the else branch and get the
                                    // general "must be greater than 0" message.
                                    if (!ismovetrue && (tovchtype.equals("191") && vchtype.equals("190"))) {
                                        double handoverqty = DecimalUtils.stringToDouble(RowViewFactory.findValue("handoverqty", detailJSONModel.getRow()));
                                        double handoverotherqty = DecimalUtils.stringToDouble(RowViewFactory.findValue("handoverqtyother", detailJSONModel.getRow()));
                                        double scrapqty = DecimalUtils.stringToDouble(RowViewFactory.findValue("scrapqty", detailJSONModel.getRow()));
                                        double scraplfqty = DecimalUtils.stringToDouble(RowViewFactory.findValue("scraplfqty", detailJSONModel.getRow()));
                                        // Any one non-zero value among the four is enough. The
                                        // empty branch means the row passes.
                                        if (handoverqty != 0 || handoverotherqty != 0 || scrapqty != 0 || scraplfqty != 0) {
                                        } else {
                                            detailMessage.append(itemName + "本次移交/其他转出/报废(工废)数量/报废(料废)数量不能同时为0\n");
                                            isExist = true;
                                            ismovetrue = true;
                                        }
                                    } else {
                                        detailMessage.append(itemName + rowJson.getName() + "必须大于0\n");
                                        isExist = true;
                                    }
                                }
                            }
                        } else {

                            // Required non-quantity rows only need a non-empty value.
                            if (StringUtils.isNullOrEmpty(rowJson.getValue())) {
                                detailMessage.append(itemName + rowJson.getName() + "不能为空\n");
                                isExist = true;
                            }
                        }
                    }
                }
            }
            String detailMessageStr = detailMessage.toString();
            // The section heading is added only when its rows produced text, so error-free
            // sections leave no empty titles.
            if (!detailMessageStr.trim().equals("")) {
                message.append(section);
                message.append(detailMessage.toString());
            }
        }

        // All collected messages are shown in one dialog with an empty title. The method returns
        // true only when nothing was found.
        if (isExist) {
            String title = "";
            String msg = message.toString();
            DialogHelper.showOneBtnDiaog(this, title, msg);
        }
        return !isExist;
    }

    /**
     * Compares each detail's qty with its undeliverqty and lists every row where they differ in
     * either direction. For example qty 5 against undeliverqty 8 gives "less than". Returns false
     * when nothing differs, so submitBill goes straight on; returns true after opening a confirm
     * dialog.
     */
    private boolean checkQty() {
        String message = "";
        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
            ScanBillDetailModel detailJSONModel;
            for (int j = 0; j < model.getDetail().size(); j++) {
                detailJSONModel = model.getDetail().get(j);
                String rowNo = RowViewFactory.findHide("rowno", detailJSONModel.getHide());
                rowNo = DecimalUtils.stringToInt(rowNo) > 0 ? rowNo : String.valueOf(j + 1);
                ScanBillRowModel qtyModel = RowViewFactory.findRow("qty", detailJSONModel.getRow());
                ScanBillRowModel undeliverqtyModel = RowViewFactory.findRow("undeliverqty", detailJSONModel.getRow());
                String itemName = detailJSONModel.getRow().get(0).getValue();
                if (qtyModel != null && undeliverqtyModel != null) {
                    String symbol = "";
                    // The second line overrides the first only when qty is smaller. Equal values
                    // leave symbol empty and the row is not reported.
                    symbol = DecimalUtils.stringToDouble(qtyModel.getValue()) > DecimalUtils.stringToDouble(undeliverqtyModel.getValue()) ? "大于" : symbol;
                    symbol = DecimalUtils.stringToDouble(qtyModel.getValue()) < DecimalUtils.stringToDouble(undeliverqtyModel.getValue()) ? "小于" : symbol;
                    if (symbol.length() > 0) {
                        String str = "第" + rowNo + "行" + itemName + "数量" + symbol + "未选数量,请核对\n";
                        message += str;
                    }
                }
            }
        }
        if (message.length() == 0) {
            return false;
        }
        String title = "提示";
        String msg = message + "\n\"取消\"回到原单 \"确定\"生成单据";

        // Only the OK button gets a handler. It submits despite the differences and then closes
        // the dialog; no listener is passed for the other button.
        DialogHelper.showTwoBtnDiaog(this, title, msg, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                doSubmitNext();
                dialog.dismiss();
            }
        }, null);
        return true;
    }

    private void doSubmitNext() {
        // A fresh tool is set up on every submit as a final, non-modify submission with the
        // "submitqrcodebill" method. The JSON is built lazily through the listener, so it reflects
        // billJsonModel and the again/hintCode values at the moment the tool asks for it.
        SubmitBillTool submitBillTool = new SubmitBillTool(this, this);
        submitBillTool.setDraft(false);
        submitBillTool.setModifyBill(false);
        submitBillTool.setVchtype(this.billtype);
        // The tool's save permission comes from the bill type's limitsavebill flag.
        submitBillTool.setSavePermission(StringUtils.stringToBool(billJsonModel.getBilltype().getLimitsavebill()));
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isDraft, String again, String hintCode) {
                return getJsonString(again, hintCode);
            }
        });
        submitBillTool.setMethod("submitqrcodebill");
        submitBillTool.submit(true);
    }

    /**
     * Builds the submit payload. If a JSONException occurs, it is printed and the object is
     * returned with only the fields put before the failure.
     */
    private String getJsonString(String again, String hintCode) {
        JSONObject jsonObject = new JSONObject();
        //本单据拥有的权限
        billJsonModel.getBilltype();
        try {
            //单据类型
            jsonObject.put("vchtype", tovchtype);
            //源单据类型
            jsonObject.put("sourcevchtype", vchtype);
            //源单据编号
            jsonObject.put("sourcevchcode", vchcode);
            //源单据是否自动关联上一单据
            jsonObject.put("sourcedlyorder", dlyorder);
            //操作类型
            jsonObject.put("_type", submitType);
            jsonObject.put("_typevalue", "");
            //GUID
            jsonObject.put("guid", billJsonModel.getBilltitle().getGuid());
            //是否二次提交
            jsonObject.put("again", again);
            //不会变化
            jsonObject.put("timestamp", "0");
            //提示码
            jsonObject.put("hintcode", hintCode);
            //构造单据抬头
            jsonObject.put("billtitle", getBillTItle());
            //构造detail
            jsonObject.put("billdetail", getBillDetail());
            //构造sn列表
            jsonObject.put("billsn", getBillSn());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //构造单据抬头
    private JSONObject getBillTItle() throws JSONException {
        JSONObject billTitle = new JSONObject();
        ArrayList<ScanBillRowModel> billTitleRows = billJsonModel.getBilltitle().getRow();
        if (billTitleRows == null) {
            billTitle.put("hide", new JSONArray());
            billTitle.put("row", new JSONObject());
            return billTitle;
        }
        JSONArray hideArray = new JSONArray(new Gson().toJson(billJsonModel.getBilltitle().getHide()));
        //构造行
        JSONObject rows = new JSONObject();
        String key;
        String value;
        for (ScanBillRowModel row : billTitleRows) {
            // Selector-typed rows send their selected _id. Date rows and all other rows send their
            // displayed value.
            if (Types.getType().isDateType(row.get_type())) {
                key = row.get_type();
                value = row.getValue();
            } else if (Types.getType().isSelectorType(row.get_type())) {
                key = row.get_type();
                value = row.get_id();
            } else {
                key = row.get_type();
                value = row.getValue();
            }
            rows.put(key, value);
        }
        billTitle.put("hide", hideArray);
        billTitle.put("row", rows);
        return billTitle;
    }

    //构造detail
    private JSONArray getBillDetail() throws JSONException {
        // Produces an array of arrays, one inner array per section in billdetail order. Each
        // detail becomes an object with the same hide/row shape as the header, and selector rows
        // again send their _id.
        JSONArray detail = new JSONArray();
        for (ScanBillDetailJsonModel model : billJsonModel.getBilldetail()) {
            JSONArray item = new JSONArray();
            for (ScanBillDetailModel detailItem : model.getDetail()) {
                JSONObject detailJson = new JSONObject();
                //hide
                JSONArray hideArray = new JSONArray(new Gson().toJson(detailItem.getHide()));
                //构造行
                JSONObject rows = new JSONObject();
                String key;
                String value;
                for (ScanBillRowModel row : detailItem.getRow()) {
                    if (Types.getType().isDateType(row.get_type())) {
                        key = row.get_type();
                        value = row.getValue();
                    } else if (Types.getType().isSelectorType(row.get_type())) {
                        key = row.get_type();
                        value = row.get_id();
                    } else {
                        key = row.get_type();
                        value = row.getValue();
                    }
                    rows.put(key, value);
                }
                detailJson.put("hide", hideArray);
                detailJson.put("row", rows);
                item.put(detailJson);
            }
            detail.put(item);
        }
        return detail;
    }

    //构造sn列表
    private JSONArray getBillSn() throws JSONException {
        // Keeps the same per-section nesting as billdetail. Each serial number is turned into a
        // JSONObject by a Gson round trip, so every field Gson serializes is sent.
        JSONArray billSnList = new JSONArray();
        for (List<BillSNModel> itemSCNList : billJsonModel.getBillsn()) {
            JSONArray itemScnInfo = new JSONArray();
            for (BillSNModel billSnModel : itemSCNList) {
                JSONObject sn = new JSONObject(new Gson().toJson(billSnModel));
                itemScnInfo.put(sn);
            }
            billSnList.put(itemScnInfo);
        }
        return billSnList;
    }

    /**
     * The hardware scanner starts only when goods checking is enabled and the source type is in
     * this list, the same list that shows the scan menu item in onPrepareOptionsMenu.
     */
    private void initPDA() {
        if (!ConfigComm.examineGoods()) return;
        switch (vchtype) {
            case "11":
            case "45":
            case "34":
            case "6":
            case "21":
            case "174":
            case "172":
            case "173":
                //初始化pda
                mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
                    @Override
                    public void onResult(String code) {
                        // An empty scan gives a toast and skips the server lookup.
                        if (StringUtils.isNullOrEmpty(code)) {
                            WLBToast.showToast(mContext, "未识别条码");
                            return;
                        }

                        LiteHttp.with(ScanBillActivity.this)
                                .erpServer()
                                .doNotUseDefaultDialog()
                                .jsonParam("barcode", code)
                                .method("getptypescanbysalebill")
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int resultCode, String message, String data, JSONObject json) throws JSONException {
                                        // Success is the string "0" in the response's "code"
                                        // field. The first element of the "json" array is then
                                        // passed to scanVerfyActivityCallback, the same path the
                                        // verify screen uses, so a hardware scan adds one to the
                                        // matching row's qty.
                                        String jsonString = json.getString("code");
                                        if (jsonString.equals("0")) {
                                            JSONObject object = json.getJSONArray("json").getJSONObject(0);
                                            //传递信息给验货页面，修改并显示
                                            scanVerfyActivityCallback(
                                                    object.getString("_typeid"),
                                                    object.getString("fullname"),
                                                    object.getString("standard"),
                                                    object.getString("_type"),
                                                    object.getString("unitname")
                                            );
                                        } else {
                                            // For any other code the request's message is shown as
                                            // a toast.
                                            WLBToast.showToast(mContext, message);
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
                });
                // Starts the scanner only after the scan listener is in place.
                mPDAManager.startPDA();
                break;
        }
    }

    /**
     * Requests the bill with the four intent values. Its loading dialog cannot be cancelled by
     * touching outside. A non-zero resultCode, a parse or build exception, or a network failure
     * each show a toast and close the screen, since there is nothing to edit.
     */
    private void getBillData() {
        LiteHttp.with(this)
                .dialogOutCancelable(false)
                .method("getqrcodebill")
                .erpServer()
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .jsonParam("tovchtype", tovchtype)
                .jsonParam("dlyorder", dlyorder)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String result, String data, JSONObject json) {
                        if (resultCode == 0) {
                            try {
                                Gson gson = new Gson();
                                billJsonModel = gson.fromJson(data, ScanBillJsonModel.class);
                                //把sn关联到明细
                                RowViewFactory.notifyAllAttachSn(billJsonModel.getBilldetail(), billJsonModel.getBillsn());
                                getActionBar().setTitle(billJsonModel.getVchname());
                                // Header rows, then the section tabs and list, then the total view
                                // for section 0 are added to the scroll view in this order.
                                addNdx(billJsonModel.getBilltitle().getRow());
                                addTabIndicator();
                                addTotalView(0);
                                // Runs now that the model exists, so the button is enabled if the
                                // loaded data already meets the required-field and section rules.
                                setNextEnable();
                            } catch (Exception e) {
                                e.printStackTrace();
                                WLBToast.showToast(ScanBillActivity.this, e.getMessage() != null ? e.getMessage() : e.toString());
                                //没有返回数据，没法看了
                                finish();
                                return;
                            }

                        } else {
                            WLBToast.showToast(ScanBillActivity.this, result);
                            //没有返回数据，没法看了
                            finish();
                            return;
                        }
                        // Reached only on success; it rebuilds the menu so the scan item's
                        // visibility is evaluated again.
                        invalidateOptionsMenu();

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(ScanBillActivity.this, getRString(com.zalderex.R.string.common_connect_error));
                        //没有返回数据，没法看了
                        finish();
                    }
                })
                .post();
    }

    @Override
    public void finish() {
        // The soft keyboard is hidden after every finish, including the error exits in
        // getBillData.
        super.finish();
        ComFunc.hideKeyboard(this);
    }

    /**
     * 添加单据编辑控件
     *
     * @param rows 抬头内容
     */
    private void addNdx(ArrayList<ScanBillRowModel> rows) {
        // With no header rows, nothing is added and billContent stays null.
        if (rows == null || rows.size() == 0) return;

        billContent = new LinearLayout(this);
        billContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams billContentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //为了让editText失去焦点
        billContent.setFocusable(true);
        billContent.setFocusableInTouchMode(true);
        billContent.setLayoutParams(billContentLayoutParams);

        for (ScanBillRowModel rowModel : rows) {
            // Rows whose model gives no view are skipped entirely, including the otype handling
            // and the change listener.
            View rowView = rowModel.getView(this);
            if (rowView != null) {
                // Rows of type "otype" get a custom picker that stores the chosen value and id in
                // the row model.
                if (rowModel.get_type().equals("otype")) {
                    dealWithOtype(rowModel, rowView);
                }
                billContent.addView(rowView);
                // Only modifiable, mandatory header rows check the submit button again when they
                // change, because setNextEnable depends only on mandatory rows.
                if (StringUtils.stringToBool(rowModel.getModify()) && StringUtils.stringToBool(rowModel.getMustinput())) {
                    rowModel.setValueChangedLinstener(new ValueChangedLinstener<String>() {
                        @Override
                        public void onValueChanged(String result) {
                            setNextEnable();
                        }
                    });
                }
            }
        }
        scrollView.addView(billContent);
    }

    private void dealWithOtype(final ScanBillRowModel rowModel, View rowView) {
        // Assumes an otype row's view is a WLBRowBySelect. Tapping opens the list screen for the
        // target type, a selection stores its value and id in the row, and a long press clears
        // both.
        WLBRowBySelect view = (WLBRowBySelect) rowView;
        view.setIsLongPressCancel(false);
        //选择响应函数被调用
        view.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                ListBaseOtypeActivity.GetTCToNext(ScanBillActivity.this, rowModel.getName() + "选择", tovchtype);
            }

            @Override
            public void onAfterSelectClick(View view, String value, String id, Object obj) {
                rowModel.setValue(value);
                rowModel.set_id(id);
            }

            @Override
            public void onAfterLongClick(View view) {
                rowModel.set_id("");
                rowModel.setValue("");
            }
        });
    }

    /**
     * The button is enabled only when every mandatory header row has a non-empty value and every
     * section has at least one detail. Section 0 may be empty when vchtype is "172". For example,
     * with three sections and the second one empty, the button stays disabled.
     */
    private void setNextEnable() {
        boolean isFinish = true;
        ArrayList<ScanBillRowModel> billTitleRows = billJsonModel.getBilltitle().getRow();
        if (billTitleRows != null) {
            for (ScanBillRowModel titleRow : billTitleRows) {
                //必输字段没有填写完整
                if (StringUtils.stringToBool(titleRow.getMustinput()) && StringUtils.isNullOrEmpty(titleRow.getValue())) {
                    isFinish = false;
                    break;
                }
            }
        }

        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            int detailCount = billJsonModel.getBilldetail().get(i).getDetail().size();
            //仓间调拨第一张表不需要卡提交按钮
            if (i == 0 && vchtype.equals("172") && detailCount == 0) {
                continue;
            }

            if (detailCount == 0) {
                isFinish = false;
                break;
            }
        }
        btnSubmit.setEnabled(isFinish);
    }


    /**
     * Section names in billdetail order. GetTag uses it to turn a clicked tab title back into a
     * section index, and it stays empty when there is only one section.
     */
    protected ArrayList<String> tableTitleList = new ArrayList<>();

    /**
     * 添加分区标题
     */
    private void addTabIndicator() {
        // With one section, only the list is added, with an 8 dp top margin. With several, a 50 dp
        // tab strip comes first, then addListViews runs for each index, and only index 0 builds a
        // view.
        int tableCount = billJsonModel.getBilldetail().size();
        if (tableCount == 1) {
            addListViews(0, true);
        } else {
            //初始化标题
            for (int i = 0; i < tableCount; i++) {
                ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
                tableTitleList.add(model.getDetailname());
            }

            //创建scrollTab标题
            WLBViewTabTitle wlbViewTabTitle = new WLBViewTabTitle(this, tableTitleList, tableTitleList.get(0));
            LinearLayout.LayoutParams wlbViewTabTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getApplicationContext(), 50));
            wlbViewTabTitleLayoutParams.topMargin = DimenUtil.dp2px(getApplicationContext(), 8);
            scrollView.addView(wlbViewTabTitle, wlbViewTabTitleLayoutParams);
            //添加listview
            ArrayList<SegementModel> segementList = new ArrayList<>(tableCount);
            for (int i = 0; i < tableCount; i++) {
                ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
                SegementModel segModel = new SegementModel();
                segModel.setName(model.getDetailname());

                segementList.add(segModel);
                addListViews(i, false);
            }
            // The first segment is marked as the default, matching the first title that the tab
            // strip starts on.
            segementList.get(0).setDefaultX(true);

            //切换分区事件
            wlbViewTabTitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
                @Override
                public void onTabTitleClick(View view, String title) {
                    int tag = GetTag(title);
                    changeTable(tag);
                }
            });
        }
    }


    //根据标题获取分区序号
    private int GetTag(String title) {
        // Returns the first index whose name matches, so sections with the same name all resolve
        // to the first one, and an unknown title falls back to 0.
        int tag = 0;
        for (int i = 0; i < tableTitleList.size(); i++) {
            if (tableTitleList.get(i).equals(title)) {
                tag = i;
                break;
            }
        }
        return tag;
    }

    //添加listviews
    private void addListViews(int tag, boolean isTableOnly) {
        // Zero height with weight 1 makes the list take the space left in the layout. The top
        // margin is 8 dp when it is the only table and 1 dp below a tab strip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.topMargin = DimenUtil.dp2px(getApplicationContext(), isTableOnly ? 8 : 1);
        layoutParams.weight = 1;

        switch (tag) {
            //只有第一个分区创建列表，切换分区时复用
            case 0:
                //展示详情的recyclerview
                recyclerView = new RecyclerView(this);
                //设置布局管理器
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                //设置分隔线
                recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                //设置适配器
                adapter = new ScanBillRecyclerAdapter(this, tag, billJsonModel.getBilldetail().get(tag).getDetail(), this);
                // Swipe-to-delete is set for section 0 here; changeTable sets it again for each
                // section it shows.
                adapter.setEnableSwipe(enableSwipe(tag));
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutParams(layoutParams);
                scrollView.addView(recyclerView);
                break;
            default:
                break;
        }
    }

    /**
     * 是否开启滑动删除
     */
    private boolean enableSwipe(int tag) {
        //仓间调拨第一张表不需要滑动删除
        if (tag == 0 && vchtype.equals("172")) {
            return false;
        } else if (tovchtype.equals("190") && vchtype.equals("171")) {
            //委外转移单仅最后一个分区可滑动删除
            return tag == (billJsonModel.getBilldetail().size() - 1) && !RowViewFactory.findHide("workprocesstype", billJsonModel.getBilltitle().getHide()).equals("1");
        } else if (!tovchtype.equals("172") || !vchtype.equals("171") || tag != 2 || RowViewFactory.findHide("workprocesstype", billJsonModel.getBilltitle().getHide()).equals("0")) {
            if (tovchtype.equals("191") && vchtype.equals("190")) {
                return false;
            } else if (tovchtype.equals("174") && vchtype.equals("191")) {
                return false;
            } else if (tovchtype.equals("173") && vchtype.equals("171") && tag == 2) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 切换tag
     */
    private void changeTable(int tag) {
        // Updates currTable first so later results target the new section. The adapter's tag is
        // changed so its callbacks report the right section index.
        currTable = tag;
        ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(tag);
        adapter.setDatas(model.getDetail());
        adapter.setEnableSwipe(enableSwipe(tag));
        adapter.setTag(tag);

        // The sum view is shown or hidden by this section's flag. calculateTotal then fills it
        // only when the flag is set.
        boolean isShowSum = StringUtils.stringToBool(model.getShowsum());
        totalView.setShowSum(isShowSum);
        calculateTotal(tag);
    }

    //添加合计 表格中的数量列的合计
    private void addTotalView(int tag) {
        // Built once, for section 0. The sum visibility comes straight from the section's showsum
        // value.
        totalView = new ScanBillTotalView(this);
        ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(tag);
        totalView.setShowSum(model.getShowsum());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DimenUtil.dp2px(getApplicationContext(), 8);
        scrollView.addView(totalView, layoutParams);
        calculateTotal(tag);
    }

    /**
     * 计算分区的源单数量与数量合计
     */
    private void calculateTotal(int tag) {
        // When the section hides sums, it returns early and leaves the values from the last
        // computation. Otherwise it adds up every "sourceqty" row and every "qty" row across all
        // details. For example, qty values "2" and "3.5" give 5.5.
        ScanBillDetailJsonModel model = billJsonModel.getBilldetail().get(tag);
        if (!StringUtils.stringToBool(model.getShowsum())) return;
        double sourceQtySum = 0;
        double qtySum = 0;
        for (ScanBillDetailModel detailModel : model.getDetail()) {
            for (ScanBillRowModel rowModel : detailModel.getRow()) {
                if (rowModel.get_type().equals("sourceqty")) {
                    sourceQtySum += DecimalUtils.stringToDouble(rowModel.getValue());
                } else if (rowModel.get_type().equals("qty")) {
                    qtySum += DecimalUtils.stringToDouble(rowModel.getValue());
                }
            }
        }
        totalView.setBothQty(DecimalUtils.qtyToZeroWithDouble(sourceQtySum), DecimalUtils.qtyToZeroWithDouble(qtySum));
    }

    @Override
    public void onSubmitSuccsess(String vchtype, String vchcode) {
        // Opens the bill options for the new bill using the saved target type, the code the tool
        // returned, billtype and the limitannex flag. The vchtype parameter is not used.
        BillOptionActivity.startScan(ScanBillActivity.this, this.tovchtype, vchcode, billtype, StringUtils.stringToBool(billJsonModel.getBilltype().getLimitannex()));
    }

    @Override
    public void onPresubmit(String stype) {
        // Stores the operation type so the next getJsonString call sends it as "_type".
        submitType = stype;
    }

    @Override
    public void onValueChanged(int tag, int position, ScanBillDetailModel model, ScanBillRowModel row) {
        // Any edited cell recalculates the totals for the section that reported it.
        calculateTotal(tag);
    }

    @Override
    public void onItemDeleted(int tag, int position, ScanBillDetailModel model) {
        // Order after a swipe delete: drop the row's SNs, recalculate totals, then check the
        // button again, because the section may now be empty.
        deleteSn(tag, model);
        calculateTotal(tag);
        setNextEnable();
    }

    /**
     * 在表格内滑动删除后，移除对应的sn
     */
    private void deleteSn(int tag, ScanBillDetailModel model) {
        // Does nothing when the row has no SN link (empty or "0") or when the section has no SN
        // list. Otherwise it removes every SN in the section that carries the same link.
        String snrelationdlyorder = RowViewFactory.findHide("snrelationdlyorder", model.getHide());
        if (StringUtils.isNullOrEmpty(snrelationdlyorder) || snrelationdlyorder.equals("0")) return;


        if (billJsonModel.getBillsn().size() <= tag) return;
        List<BillSNModel> SNList = billJsonModel.getBillsn().get(tag);
        Iterator<BillSNModel> snListIterator = SNList.iterator();
        while (snListIterator.hasNext()) {
            BillSNModel sn = snListIterator.next();

            if (sn.getSnrelationdlyorder().equals(snrelationdlyorder)) {
                snListIterator.remove();
            }
        }
    }

    @Override
    public void onRowSelected(int tag, int position, ScanBillDetailModel model, ScanBillRowModel row) {
        // Only the position is stored. Results are written to section currTable, which is the
        // section the adapter is showing.
        curPosition = position;
        String rowTag = row.get_type();
        // The warehouse id is worked out once and used by the batch picker and the unit lookup.
        String ktype = findKtype(model, row);
        BaseListGXTypeProcessModel processModel = new BaseListGXTypeProcessModel();

        if (rowTag.equals("blockno")) {
            //批号
            ListBaseBlockNoActivity.BlockNoParams blockNoParams = new ListBaseBlockNoActivity.BlockNoParams();
            // The batch picker gets the row's hidden product, warehouse and custom fields, plus
            // the source and target bill types.
            blockNoParams.bwtypeId = RowViewFactory.findHide("bwtype", model.getHide());

            if (tovchtype.equals("48")) {
                //该单据类型取ingptype
                blockNoParams.gptypeid = RowViewFactory.findId("ingptype", model.getRow());
            } else {
                blockNoParams.gptypeid = RowViewFactory.findId("gptype", model.getRow());
            }
            blockNoParams.ktypeId = ktype;
            blockNoParams.prodate = RowViewFactory.findValue("prodate", model.getRow());
            blockNoParams.ptypeId = RowViewFactory.findHide("_typeid", model.getHide());
            blockNoParams.sourcevchtype = vchtype;
            blockNoParams.sourcevchcode = vchcode;
            blockNoParams.vchcode = "0";
            blockNoParams.vchtype = tovchtype;

            blockNoParams.custom1 = RowViewFactory.findHide("custom1", model.getHide());
            blockNoParams.custom2 = RowViewFactory.findHide("custom2", model.getHide());
            blockNoParams.custom3 = RowViewFactory.findHide("custom3", model.getHide());
            blockNoParams.custom4 = RowViewFactory.findHide("custom4", model.getHide());
            BaseInfoCommon.baseScanBlockNoInfo(ScanBillActivity.this, row.getName() + "选择", blockNoParams);
        } else if (rowTag.equals("sn")) {
            // The SN screen gets a new list holding this row's SNs, so edits there do not touch
            // the model until the result is merged in setSelfSNList.
            WlbScanSNActivity.startScanSnWithResult(this, getSelfSNList(tag, RowViewFactory.findHide("snrelationdlyorder", model.getHide())), billtype);
        } else if (rowTag.equals("unit")) {
            selectUnitClick(model, ktype);
        } else if (rowTag.equals("gptype") || rowTag.equals("ingptype") || rowTag.equals("outgptype")) {
            if (rowTag.equals("gptype")) {
                // Each location column uses its own request code, and the warehouse is the one
                // findKtype pairs with that column.
                ListBaseGPtypeActivity.GetTCToReturn((Activity) mContext, row.getName() + "选择", findKtype(model, row), 0x24);
            } else if (rowTag.equals("ingptype")) {
                ListBaseGPtypeActivity.GetTCToReturn((Activity) mContext, row.getName() + "选择", findKtype(model, row), 0x8a);
            } else {
                ListBaseGPtypeActivity.GetTCToReturn((Activity) mContext, row.getName() + "选择", findKtype(model, row), 0x8b);
            }
        } else if (rowTag.equals("rgxtype")) {
            // Choosing the receiving process sends the id of the sending process, and the sgxtype
            // branch below does the reverse.
            processModel.setVchtype(vchtype);
            processModel.setVchcode(vchcode);
            processModel.setGxtypeid(RowViewFactory.findId("sgxtype", model.getRow()));
            ListBaseGXTypeActivity.startActivity(this, row.getName() + "选择", "gxtype", processModel, false);
        } else if (rowTag.equals("sgxtype")) {
            processModel.setVchtype(vchtype);
            processModel.setVchcode(vchcode);
            processModel.setGxtypeid(RowViewFactory.findId("rgxtype", model.getRow()));
            ListBaseGXTypeActivity.startActivity(this, row.getName() + "选择", "gxtype", processModel, false);
        }

    }

    /**
     * Maps gptype to ktype, ingptype to inktype and outgptype to outktype; any other type uses
     * ktype. The detail's own id is used first and the header's second. For example, an ingptype
     * row with an empty inktype id uses the header's inktype.
     */
    private String findKtype(ScanBillDetailModel model, ScanBillRowModel row) {
        String tag = row.get_type();
        String rowTag;
        if (tag.equals("gptype")) {
            rowTag = "ktype";
        } else if (tag.equals("ingptype")) {
            rowTag = "inktype";
        } else if (tag.equals("outgptype")) {
            rowTag = "outktype";
        } else {
            rowTag = "ktype";
        }
        String ktype = RowViewFactory.findId(rowTag, model.getRow());
        if (ktype.equals("")) {
            ktype = RowViewFactory.findId(rowTag, billJsonModel.getBilltitle().getRow());
        }
        return ktype;
    }


    /**
     * Returns a new list with the section's SNs whose link equals the given value. It is empty
     * when the section has no list or the list is empty.
     */
    protected ArrayList<BillSNModel> getSelfSNList(int tag, String snrelationdlyorder) {
        ArrayList<BillSNModel> snlist = new ArrayList<>();
        if (billJsonModel.getBillsn().size() <= tag) return snlist;
        ArrayList<BillSNModel> AllSnlist = billJsonModel.getBillsn().get(tag);
        if (AllSnlist == null || AllSnlist.size() == 0) return snlist;
        for (BillSNModel sn : AllSnlist) {
            if (sn.getSnrelationdlyorder().equals(snrelationdlyorder)) {
                snlist.add(sn);
            }
        }
        return snlist;
    }

    /**
     * 选择计量单位
     */
    protected void selectUnitClick(final ScanBillDetailModel model, String ktype) {
        // Looks up the product's units for the given warehouse, keeps only entries with a
        // non-empty unitname, and returns without a dialog when none remain. The chosen dialog
        // position is passed on as an index into unitList.
        String ptype = RowViewFactory.findHide("_typeid", model.getHide());
        BaseInfoCommFunc.getBasePtypeUnit(mContext, ptype, "", ktype, "", "", new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray json) {
                final ArrayList<BillPtypeQtyPriceDataModel> unitList = new ArrayList<>();
                try {
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject temp = json.getJSONObject(i);
                        if (!temp.getString("unitname").equals(""))
                            unitList.add(ComFunc.parseJsonWithGson(temp.toString(), BillPtypeQtyPriceDataModel.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (unitList.size() <= 0) return;
                //选择单位
                DialogHelper.initJsonArrayListDialog(ScanBillActivity.this, "切换单位", json, "unitname", "").
                        setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                                changePriceAndUnit(model, unitList, position);
                            }
                        }).show();
            }
        });
    }

    /**
     * 计量单位改变，更新明细的计量单位
     *
     * @param model    商品的详情
     * @param units    商品所有计量单位的列表
     * @param position 商品新计量单位的位置
     */
    protected void changePriceAndUnit(ScanBillDetailModel model, ArrayList<BillPtypeQtyPriceDataModel> units, int position) {

        // Checks the current qty against the new unit using the row's hidden unit rates. Any
        // message from the check is shown and the old unit is kept.
        BillPtypeQtyPriceDataModel unit = units.get(position);
        String unitrate1 = RowViewFactory.findHide("unitrate1", model.getHide());
        String unitrate2 = RowViewFactory.findHide("unitrate2", model.getHide());
        ScanBillRowModel qtyModel = RowViewFactory.findRow("qty", model.getRow());
        String message = BillUtils.qtyMaxValueVerification(unitrate1, unitrate2, unit.getUnit(), DecimalUtils.stringToDoubleQty(qtyModel.getValue()));
        if (!StringUtils.isNullOrEmpty(message)) {
            WLBToast.showToast(mContext, message);
            return;
        }

        //修改计量单位
        ScanBillRowModel unitModel = RowViewFactory.findRow("unit", model.getRow());
        unitModel.set_id(unit.getUnit());
        unitModel.setValue(unit.getUnitname());

        notifyTableDataChanged(currTable);
    }

    /**
     * 验货界面的回调函数
     */
    @Override
    public void scanVerfyActivityCallback(String _typeId, String fullName, String standard, String type, String unitname) {
        //将选中的产品进行操作

        ScanBillDetailJsonModel modelJson = billJsonModel.getBilldetail().get(currTable);
        // Finds the first detail in the current section whose hidden _typeid and unit value both
        // match the scan. A mismatch resets strKind to "", so the loop goes on; a match breaks out
        // with strKind and ItemtModel still set.
        ScanBillRowModel unitRowModel = null;
        ScanBillDetailModel ItemtModel = null;
        String strKind = "";
        String ptype = "";
        for (int i = 0; i < modelJson.getDetail().size(); i++) {
            ItemtModel = modelJson.getDetail().get(i);
            if (strKind.length() > 0) break;
            strKind = RowViewFactory.findHide("_typeid", ItemtModel.getHide());
            unitRowModel = RowViewFactory.findRow("unit", ItemtModel.getRow());
            ptype = unitRowModel == null ? "" : unitRowModel.getValue();
            //存在并且单位一致
            if (strKind.equals(_typeId) && ptype.equals(unitname)) {
                break;
            }
            strKind = "";
        }
        // On a match, qty goes up by one. For example "2" becomes "3.0", because String.valueOf is
        // applied to a double. Totals and the list are refreshed.
        if (_typeId.equals(strKind)) {
            //存在此商品
            ScanBillRowModel qtyModel = RowViewFactory.findRow("qty", ItemtModel.getRow());
            double no = DecimalUtils.stringToDouble(qtyModel.getValue()) + 1;
            qtyModel.setValue(String.valueOf(no));
            calculateTotal(currTable);
            notifyTableDataChanged(currTable);
        } else {
            String title = "提示";
            // An item not found in this section shows a dialog with its name, spec and type; no
            // row is changed.
            String msg = fullName + "\n" + standard + " " + type + "\n该商品不在本单验货之列\n请核对";
            DialogHelper.showOneBtnDiaog(this, title, msg);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on each prepare. The scan item is visible under exactly the
        // conditions in which initPDA starts the scanner.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_scanner_bill, menu);
        MenuItem collapseItem = menu.findItem(R.id.menu_collapse);
        collapseItem.setIcon(com.zalderex.R.mipmap.icon_detail_close);
        MenuItem scanItem = menu.findItem(R.id.scan);
        boolean enable = false;
        if (ConfigComm.examineGoods()) {
            switch (vchtype) {
                case "11":
                case "45":
                case "34":
                case "6":
                case "21":
                case "174":
                case "172":
                case "173":
                    enable = true;
                    break;
                default:
                    break;
            }
        }
        scanItem.setVisible(enable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_collapse) {
            // Sets the icon from isClosed after the toggle. A tap ignored by the debounce leaves
            // isClosed as it was, so the icon still matches.
            toggleCollapse();
            item.setIcon(isClosed ? com.zalderex.R.mipmap.icon_detail_close : com.zalderex.R.mipmap.icon_detail_open);
        } else if (item.getItemId() == R.id.scan) {
            ScanVerifyActivity.startActivity(this);
            // The verify screen reports back through this static callback, so scans made there
            // reach scanVerfyActivityCallback on this instance.
            ScanVerifyActivity.callback = this;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 展开或闭拢详情
     */
    private void toggleCollapse() {
        // Debounce: a second tap 400 ms after an accepted one is ignored. The new state then
        // applies to every detail in every section, not only the one shown.
        if (System.currentTimeMillis() - period < 1000) return;

        period = System.currentTimeMillis();
        isClosed = !isClosed;
        //更新数据
        List<ScanBillDetailJsonModel> billDetail = billJsonModel.getBilldetail();
        for (ScanBillDetailJsonModel detailJSONModel : billDetail) {
            for (ScanBillDetailModel model : detailJSONModel.getDetail()) {
                model.setClosed(isClosed);
            }
        }
        notifyTableDataChanged(0);
    }

    private void notifyTableDataChanged(int tag) {
        // Redraws the shared adapter, which always shows the current section.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled. Each branch writes into the detail at currTable and
        // curPosition, and the superclass is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_BLOCKNO) {
                //批号选择返回
                BaseBlockNoInfo blockNoInfo = (BaseBlockNoInfo) data.getSerializableExtra("result");
                ScanBillRowModel blocknoModel;
                ScanBillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);
                blocknoModel = RowViewFactory.findRow("blockno", model.getRow());
                blocknoModel.setValue(blockNoInfo.getBlockno());
                blocknoModel.set_id(blockNoInfo.getBlockno());

                //productdate取自定义4
                blocknoModel = RowViewFactory.findRow("productdate", model.getRow());
                if (blocknoModel != null) {
                    blocknoModel.setValue(blockNoInfo.getCustom4());
                    blocknoModel.set_id(blockNoInfo.getCustom4());
                }
                // 有生产日期
                blocknoModel = RowViewFactory.findRow("prodate", model.getRow());
                if (blocknoModel != null) {
                    blocknoModel.setValue(blockNoInfo.getArrivedate());
                    blocknoModel.set_id(blockNoInfo.getArrivedate());
                }
                notifyTableDataChanged(currTable);
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {

                // Skipped when the row has no SN link. Otherwise the section's SNs for this link
                // are replaced, attached to the row again, and qty is set to the count; for
                // example, three returned SNs make qty "3".
                ArrayList<BillSNModel> snList = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");

                ScanBillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);

                String snrelationDlyorder = RowViewFactory.findHide("snrelationdlyorder", model.getHide());

                if (StringUtils.isNullOrEmpty(snrelationDlyorder) || snrelationDlyorder.equals("0"))
                    return;

                setSelfSNList(currTable, snrelationDlyorder, snList);

                //设置sn
                RowViewFactory.attachSn(model, RowViewFactory.findSN(snrelationDlyorder, billJsonModel.getBillsn().get(currTable)), snrelationDlyorder);

                //数量取序列号个数
                ScanBillRowModel qtyModel = RowViewFactory.findRow("qty", model.getRow());
                qtyModel.setValue(snList.size() + "");
                qtyModel.set_id(snList.size() + "");

                calculateTotal(currTable);
                notifyTableDataChanged(currTable);
            } else if (requestCode == ConstResult.TO_SELECT_GPTYPE) {
                //仓位
                BaseInfoModel info = (BaseInfoModel) data.getSerializableExtra("result");
                ScanBillRowModel gptypeModel;
                ScanBillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);
                gptypeModel = RowViewFactory.findRow("gptype", model.getRow());
                gptypeModel.setValue(info.getFullname());
                gptypeModel.set_id(info.getTypeid());
                notifyTableDataChanged(currTable);
            } else if (requestCode == ConstResult.TO_SELECT_INGPTYPE) {
                //入仓仓位
                BaseInfoModel info = (BaseInfoModel) data.getSerializableExtra("result");
                ScanBillRowModel gptypeModel;
                ScanBillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);
                gptypeModel = RowViewFactory.findRow("ingptype", model.getRow());
                gptypeModel.setValue(info.getFullname());
                gptypeModel.set_id(info.getTypeid());
                notifyTableDataChanged(currTable);
            } else if (requestCode == ConstResult.TO_SELECT_OUTGPTYPE) {
                //出仓仓位
                BaseInfoModel info = (BaseInfoModel) data.getSerializableExtra("result");
                ScanBillRowModel gptypeModel;
                ScanBillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);
                gptypeModel = RowViewFactory.findRow("outgptype", model.getRow());
                gptypeModel.setValue(info.getFullname());
                gptypeModel.set_id(info.getTypeid());
                notifyTableDataChanged(currTable);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the section's list at index tag if it does not exist yet. It then removes every SN
     * carrying this link and appends copies of the new ones. A scanned SN whose link is "0" takes
     * this row's link; for example, row link "15" makes it "15".
     */
    protected void setSelfSNList(int tag, String snrelationdlyorder, ArrayList<BillSNModel> snlist) {
        List<BillSNModel> SNList = null;
        if (billJsonModel.getBillsn().size() <= tag) {
            SNList = new ArrayList<>(0);
            billJsonModel.getBillsn().add(tag, (ArrayList<BillSNModel>) SNList);
        } else {
            SNList = billJsonModel.getBillsn().get(tag);
        }
        //删除原来的sn
        Iterator<BillSNModel> snListIterator = SNList.iterator();
        while (snListIterator.hasNext()) {
            BillSNModel sn = snListIterator.next();
            if (sn.getSnrelationdlyorder().equals(snrelationdlyorder)) {
                snListIterator.remove();
            }
        }
        //添加sn
        for (BillSNModel sn : snlist) {
            BillSNModel s = new BillSNModel();
            s.snrelationdlyorder = sn.getSnrelationdlyorder().equals("0") ? snrelationdlyorder : sn.getSnrelationdlyorder();
            s.externalvchcode = sn.getExternalvchcode();
            s.comment = sn.getComment();
            s.sn = sn.getSn();
            SNList.add(s);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    @Override
    protected void onDestroy() {
        // Clears the bill data bound in RowViewFactory and the swipe state, releases the scanner
        // if it was started, and clears the adapter.
        super.onDestroy();
        //退出这个界面后，将绑定的单据数据清除
        RowViewFactory.getFactory().clear();
        if (mPDAManager != null) {
            mPDAManager.destroyPDA();
        }
        SwipeViewSubject.get().clear();
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * These interface methods return null; this screen supplies its JSON through the
     * OnPackageJSONStringListener registered in doSubmitNext.
     */
    @Override
    public String getBillPackageJson(boolean isDraft, String method, String hintcode) {
        return null;
    }

    @Override
    public JSONArray packageBillDetail(ArrayList<BillDetailModel> billDetail, String hintcode) {
        return null;
    }

    @Override
    public JSONArray packageBillSN(ArrayList<BillSNModel> billSNModel) {
        return null;
    }

    @Override
    public JSONObject packageBillTitle(boolean isDraft, String method, String hintcode) {
        return null;
    }
}
