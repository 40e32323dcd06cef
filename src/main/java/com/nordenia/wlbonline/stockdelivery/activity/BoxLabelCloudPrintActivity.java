/*
 * Lets the user submit a server-side box-label print job for one detail line of a document,
 * choosing a printer, a template and a label count. start() packs the document type and code, the
 * print info model and the detail bean into the Intent, and getPageParam reads them back. initData
 * splits the semicolon-separated printer and template lists from the print info, preselects the
 * current ones and prefills the count from the line quantity. initData depends on fields set by
 * getPageParam and initView, so those must run first. The pickers and printBillForServer share the
 * two selected-index fields, so what is shown is what gets sent.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nordenia.wlbbusinesscommon.bill.model.BillServerPrintInfoModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxLabelCloudPrintActivity extends BaseModelActivity {

    /**
     * Extra keys shared by start() and getPageParam(); a change to one must be matched in the
     * other.
     */
    private static final String PARAM_PRINTINFO = "printInfo";
    private static final String PARAM_VCHTYPE = "vchtype";
    private static final String PARAM_VCHCODE = "vchcode";
    private static final String PARAM_NDXBEAN = "ndxBean";

    protected ReCheckTaskModel.DetailBean ndxBean;

    /**
     * Index into both machineCodeList and machineList, so the i-th non-empty code is paired with
     * the i-th non-empty name.
     */
    protected int mMachinePosition = 0;
    /**
     * Index into stylesList; like mMachinePosition, it starts at 0 and is overwritten by
     * initData's preselection and by the picker dialog.
     */
    protected int mStylePosition = 0;

    protected ArrayList<String> stylesList = new ArrayList<>();
    protected ArrayList<String> machineList = new ArrayList<>();
    /**
     * Printer codes are what the request sends, while machineList holds the names shown to the
     * user; the two lists are matched only by position.
     */
    protected ArrayList<String> machineCodeList = new ArrayList<>();

    /**
     * Both BillServerPrintInfoModel and the detail bean travel as Serializable extras and are read
     * back with getSerializableExtra.
     */
    public static void start(Context context,
                             String vchType,
                             String vchCode,
                             BillServerPrintInfoModel printInfoModel,
                             ReCheckTaskModel.DetailBean ndxBean) {
        Intent starter = new Intent(context, BoxLabelCloudPrintActivity.class);
        starter.putExtra(PARAM_VCHTYPE, vchType);
        starter.putExtra(PARAM_VCHCODE, vchCode);
        starter.putExtra(PARAM_PRINTINFO, printInfoModel);
        starter.putExtra(PARAM_NDXBEAN,ndxBean);
        context.startActivity(starter);
    }

    protected BillServerPrintInfoModel printInfo;
    protected String vchtype;
    protected String vchcode;

    protected WLBTextViewParent tv_goods_qty;
    protected EditText et_print_qty;
    protected WLBButtonParent btnPrint;
    protected WLBRowBySelectAndEdit edtPrintMachine;
    protected WLBRowBySelectAndEdit edtPrintStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_box_label_cloud_print);
    }

    @Override
    protected void getPageParam() {
        // Each field is set only when its extra exists, otherwise it stays null; initData
        // dereferences printInfo and ndxBean directly, so those two extras are required.
        if (getIntent().hasExtra(PARAM_VCHTYPE)) {
            vchtype = getIntent().getStringExtra(PARAM_VCHTYPE);
        }
        if (getIntent().hasExtra(PARAM_VCHCODE)) {
            vchcode = getIntent().getStringExtra(PARAM_VCHCODE);
        }
        if (getIntent().hasExtra(PARAM_PRINTINFO)) {
            printInfo = (BillServerPrintInfoModel) getIntent().getSerializableExtra(PARAM_PRINTINFO);
        }
        if (getIntent().hasExtra(PARAM_NDXBEAN)){
            ndxBean = (ReCheckTaskModel.DetailBean) getIntent().getSerializableExtra(PARAM_NDXBEAN);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_goods_qty = findViewById(R.id.tv_goods_qty);
        et_print_qty = findViewById(R.id.et_print_qty);
        btnPrint = findViewById(R.id.btnPrint);
        edtPrintMachine = findViewById(R.id.edtPrintMachine);
        edtPrintMachine.setTitle("打印机");
        // Both rows take no typed input; their values change only through the list dialogs wired
        // in personalMethod.
        edtPrintMachine.setCanInput(false);
        edtPrintMachine.setHint("");
        edtPrintStyle = findViewById(R.id.edtPrintStyle);
        edtPrintStyle.setTitle("打印模板");
        edtPrintStyle.setCanInput(false);
        edtPrintStyle.setHint("");
    }

    @Override
    protected void initData() {
        ActionBar actionBar = getActionBar();
        actionBar.setTitle("箱标云打印");

        // The lists are cleared before refilling, so a repeated initData does not append
        // duplicates.
        machineCodeList.clear();
        // Empty segments are dropped, so for example "A;;B;" yields the list [A, B] (split
        // discards the trailing empty string and the loop skips the middle one).
        String[] machineCodes = printInfo.getMachinecode().split(";");
        for (int i = 0; i < machineCodes.length; i++) {
            String machineCode = machineCodes[i];
            if (!StringUtils.isNullOrEmpty(machineCode)) {
                machineCodeList.add(machineCode);
            }
        }

        machineList.clear();
        String[] machines = printInfo.getMachinename().split(";");
        for (int i = 0; i < machines.length; i++) {
            String machine = machines[i];
            if (!StringUtils.isNullOrEmpty(machine)) {
                machineList.add(machine);
            }
        }
        stylesList.clear();
        String[] styles = printInfo.getStyles().split(";");
        for (int i = 0; i < styles.length; i++) {
            String style = styles[i];
            if (!StringUtils.isNullOrEmpty(style)) {
                stylesList.add(style);
            }
        }
        // Falls back to the first template when the print info names no current style or its name
        // matches none in the list; only an exact, case-sensitive match counts.
        mStylePosition = 0;
        if (!StringUtils.isNullOrEmpty(printInfo.getStylename())) {
            for (int i = 0; i < stylesList.size(); i++) {
                if (stylesList.get(i).equals(printInfo.getStylename())) {
                    mStylePosition = i;
                    break;
                }
            }
        }

        // Preselection matches the current printer by code, not by name, and defaults to the first
        // entry when no code matches.
        mMachinePosition = 0;
        if (!StringUtils.isNullOrEmpty(printInfo.getCurrmachinecode())) {
            for (int i = 0; i < machineCodeList.size(); i++) {
                if (machineCodeList.get(i).equals(printInfo.getCurrmachinecode())) {
                    mMachinePosition = i;
                    break;
                }
            }
        }

        // Requires at least one template and one printer name, since get(0) on an empty list
        // throws.
        edtPrintStyle.setValue(stylesList.get(mStylePosition));
        edtPrintMachine.setValue(machineList.get(mMachinePosition));

        tv_goods_qty.setText(String.format("%s（辅1数量：%s;辅2数量：%s）",ndxBean.getQty(),ndxBean.getFzqty(),ndxBean.getFzqty2()));

        // The quantity is rounded up so a fractional amount still gets a whole label count, for
        // example 3.2 becomes 4.
        double qty = DecimalUtils.stringToDoubleQty(ndxBean.getQty());
        double i = Math.ceil(qty);
        et_print_qty.setText(DecimalUtils.qtyToZeroWithDouble(i));
        // Puts the caret after the prefilled number so typing appends rather than inserts at the
        // start.
        et_print_qty.setSelection(et_print_qty.getText().length());
    }

    @Override
    protected void personalMethod() {
        et_print_qty.addTextChangedListener(new NumberWhatcher(et_print_qty, 0, new NumberWhatcher.Callback() {
            @Override
            public void onChangeFinished(String newString) {
            }

            @Override
            public void beforeTextChanged(String oldString) {
            }
        }, false, new boolean[]{false}));

        et_print_qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the caret to the end again each time the field regains focus.
                    et_print_qty.setSelection(et_print_qty.getText().length());
                }
            }
        });

        edtPrintMachine.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void onSelectClick(View view) {
                ListDialog.initStringListDialog(mContext, "选择打印机",
                        machineList).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        // The clicked position from the dialog over machineList also selects the
                        // matching code in machineCodeList for the request.
                        mMachinePosition = position;
                        edtPrintMachine.setValue(machineList.get(mMachinePosition));
                    }
                }).show();
            }

            @Override
            public void onFocusChange(View view, boolean b) {

            }

            @Override
            public void afterTextChanged(String s) {

            }
        });

        edtPrintStyle.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void onSelectClick(View view) {
                ListDialog.initStringListDialog(mContext, "选择打印模板",
                        stylesList).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        // Only the index and the displayed value change here; the chosen template
                        // is read from stylesList again when the request is built.
                        mStylePosition = position;
                        edtPrintStyle.setValue(stylesList.get(mStylePosition));
                    }
                }).show();
            }

            @Override
            public void onFocusChange(View view, boolean b) {

            }

            @Override
            public void afterTextChanged(String s) {

            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 0 or less only shows a toast. A count above 2000 asks for
                // confirmation and then prints exactly 2000, so an entry of 2500 sends 2000. Any
                // other count, from 1 to 2000, is sent unchanged.
                int i = DecimalUtils.stringToInt(et_print_qty.getText().toString());
                if (i <= 0) {
                    WLBToast.showToast(mContext, "请输入打印数");
                } else if (i > 2000) {
                    NormalDialog.initContinueWarningDialog(mContext, "提示", com.zalderex.R.color.red,
                            "打印数超过2000，将导致大量的耗材使用以及服务器开销，系统将自动按2000份打印，确定继续？", 0, "确定", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            printBillForServer(2000);
                        }
                    }).show();
                } else {
                    printBillForServer(i);
                }
            }
        });
    }

    /**
     * Builds the print request from the current selections and posts it. The vchtype field is
     * fixed at "-11", and the screen's own document type goes in billvchtype. The count is sent as
     * a string with one copy. If a request is accepted, the screen closes.
     */
    private void printBillForServer(int printcount) {
        try {
            JSONObject jsonObject = new JSONObject();
            //单据编码
            jsonObject.put("vchcode", vchcode);
            //单据类型
            jsonObject.put("vchtype", "-11");
            // 具体单据类型（箱标打印时会用到）
            jsonObject.put("billvchtype", this.vchtype);
            //打印次数
            jsonObject.put("printcount", printcount + "");
            //默认打印份数
            jsonObject.put("copys", "1");
            //打印机号码
            jsonObject.put("machinecode", machineCodeList.get(mMachinePosition));
            //当前打印的风格模板
            jsonObject.put("stylename", stylesList.get(mStylePosition));
            //当前时间
            jsonObject.put("logondate", DataBoardTimeUtil.getTimeNow());
            //当前操作员名称
            jsonObject.put("operatorname", ConfigComm.getCurrentOperatorName());
            //操作员Id
            jsonObject.put("operatorid", ConfigComm.getCurrentOperatorId());

            // Posts the JSON string as the single "json" parameter to the ERP server method
            // printbillforserver. The outcome is routed to one of three listeners: success, a
            // negative code, or a transport failure.
            LiteHttp.with(this).erpServer().method("printbillforserver")
                    .requestParams("json", jsonObject.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String msgDetail, JSONObject data) throws JSONException {
                            // Any non-zero code shows the server message and keeps the screen open
                            // so the user can change settings and retry.
                            if (code != 0) {
                                NormalDialog.initOneBtnDiaog(BoxLabelCloudPrintActivity.this, "提示", msg).show();
                                return;
                            }
                            // Supplies a default confirmation text when the server returns an
                            // empty message.
                            if (StringUtils.isNullOrEmpty(msg)) {
                                msg = "提交打印成功";
                            }
                            NormalDialog.showInfoMessage(BoxLabelCloudPrintActivity.this, "提示", msg, new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View v) {
                                    // The activity closes only after the user dismisses the
                                    // success message.
                                    finish();
                                }
                            });
                        }
                    }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                @Override
                public void onCodeLessZero(int code, String msg) {
                    NormalDialog.initOneBtnDiaog(BoxLabelCloudPrintActivity.this, "提示", msg).show();

                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception error) {
                    NormalDialog.initOneBtnDiaog(BoxLabelCloudPrintActivity.this, "提示", error.getMessage()).show();
                }
            }).post();
        } catch (Exception ex) {
            NormalDialog.initOneBtnDiaog(BoxLabelCloudPrintActivity.this, "提示", ex.getMessage()).show();
        }
    }

    /**
     * 设置按钮选中状态
     *
     * @param clickButton
     */
    private void setCurrPrintCopysButton(Button clickButton) {
        clickButton.setBackgroundColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        clickButton.setTextColor(getResources().getColor(com.zalderex.R.color.white));
    }

}
