/*
 * Lets the user send one bill to the server for cloud printing by choosing a printer, a print
 * template and a copy count. onCreate runs initView, initData and initEvent in that order. Views
 * are bound first, then the intent's ';'-separated printer codes, printer names and template names
 * are split into lists with preselected positions, and finally listeners are attached. Pressing
 * print posts a JSON request with method "printbillforserver" through LiteHttp. Success closes the
 * screen after the user dismisses the info dialog; every other outcome shows a one-button dialog
 * with the message.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillServerPrintActivity extends ActivitySupportParent implements View.OnClickListener {


    protected Button btnOneCopy, btnTwoCopy, btnThreeCopy;
    protected WLBButton btnPrint;

    protected String vchtype, vchcode;
    protected WLBRowBySelectAndEdit edtPrintMachine, edtPrintStyle;
    /**
     * Copy count sent as "copys". It starts at 1 and is changed only by the three copy buttons, to
     * 1, 2 or 3.
     */
    protected int printCopy = 1;
    /**
     * mMachinePosition indexes both machineList and machineCodeList, so one index picks both the
     * displayed name and the submitted code. mStylePosition indexes stylesList.
     */
    protected int mMachinePosition = 0, mStylePosition = 0;
    /**
     * Filled by initData from intent extras and read by the pickers and the print request.
     */
    protected ArrayList<String> stylesList = new ArrayList<>(),
            machineList = new ArrayList<>(),
            machineCodeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_bill_serve_print);
        // initView must run first, because initData writes into the rows it finds and initEvent
        // attaches listeners to them.
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        btnOneCopy = (Button) findViewById(R.id.btnOneCopy);
        btnTwoCopy = (Button) findViewById(R.id.btnTwoCopy);
        btnThreeCopy = (Button) findViewById(R.id.btnThreeCopy);
        btnPrint = (WLBButton) findViewById(R.id.btnPrint);

        edtPrintMachine = (WLBRowBySelectAndEdit) findViewById(R.id.edtPrintMachine);
        edtPrintMachine.setTitle("打印机");
        //不可编辑
        edtPrintMachine.setCanInput(false);
        edtPrintMachine.setHint("");
        edtPrintStyle = (WLBRowBySelectAndEdit) findViewById(R.id.edtPrintStyle);
        edtPrintStyle.setTitle("打印模板");
        edtPrintStyle.setCanInput(false);
        edtPrintStyle.setHint("");

        btnOneCopy.setOnClickListener(this);
        btnTwoCopy.setOnClickListener(this);
        btnThreeCopy.setOnClickListener(this);
    }

    protected void initData() {
        vchtype = getIntent().getStringExtra("vchtype");
        vchcode = getIntent().getStringExtra("vchcode");

        // Only the literal vchtype "-10" gets the fixed title; any other value builds the title
        // from BillCommon.getBillName plus a suffix.
        if ("-10".equals(vchtype))
            getActionBar().setTitle("打印装车单");
        else
            getActionBar().setTitle(BillCommon.getBillName(vchtype) + "云打印");

        String machinecode = getIntent().getStringExtra("machinecode");// 打印机code，以;分隔
        String machinename = getIntent().getStringExtra("machinename");// 打印机名称，以;分隔
        String styles = getIntent().getStringExtra("styles");// 打印模板

        String stylename = getIntent().getStringExtra("stylename");
        String currmachinecode = getIntent().getStringExtra("currmachinecode");

        // Lists are cleared before refilling so a repeated call does not append duplicates. Empty
        // pieces are dropped: for example "A;;B;" splits to "A", "", "B", because Java drops
        // trailing empties, and yields [A, B].
        machineCodeList.clear();
        String[] machinecodes = machinecode.split(";");
        for (int i = 0; i < machinecodes.length; i++) {
            if (!StringUtils.isNullOrEmpty(machinecodes[i])) {
                machineCodeList.add(machinecodes[i]);
            }
        }

        machineList.clear();
        String[] machinenames = machinename.split(";");
        for (int i = 0; i < machinenames.length; i++) {
            if (!StringUtils.isNullOrEmpty(machinenames[i])) {
                machineList.add(machinenames[i]);
            }
        }

        stylesList.clear();
        String[] stylenames = styles.split(";");
        for (int i = 0; i < stylenames.length; i++) {
            if (!StringUtils.isNullOrEmpty(stylenames[i])) {
                stylesList.add(stylenames[i]);
            }
        }

        // Preselects the template whose name equals the stylename extra, and the first match wins.
        // If stylename is empty or not in the list, the position stays 0; for example stylename
        // "S2" with list [S1, S2] gives position 1.
        mStylePosition = 0;
        if (!StringUtils.isNullOrEmpty(stylename)) {
            for (int i = 0; i < stylesList.size(); i++) {
                if (stylesList.get(i).equals(stylename)) {
                    mStylePosition = i;
                    break;
                }
            }
        }

        // Same rule for the printer, but matched against codes rather than names, so the current
        // printer is identified by currmachinecode.
        mMachinePosition = 0;
        if (!StringUtils.isNullOrEmpty(currmachinecode)) {
            for (int i = 0; i < machineCodeList.size(); i++) {
                if (machineCodeList.get(i).equals(currmachinecode)) {
                    mMachinePosition = i;
                    break;
                }
            }
        }

        // Shows the preselected entries; these get calls require each list to hold at least one
        // entry.
        edtPrintStyle.setValue(stylesList.get(mStylePosition));
        edtPrintMachine.setValue(machineList.get(mMachinePosition));
    }

    protected void initEvent() {
        edtPrintMachine.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }

            @Override
            public void afterTextChanged(String str) {

            }

            @Override
            public void onSelectClick(View v) {
                //选择完之后数据的攫取
                ListDialog.initStringListDialog(mContext, "选择打印机", machineList)
                        .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int index, ListDialog.ItemBean itemBean) {
                                mMachinePosition = index;
                                edtPrintMachine.setValue(machineList.get(mMachinePosition));
                            }
                        })
                        .show();
            }
        });

        edtPrintStyle.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }

            @Override
            public void afterTextChanged(String str) {

            }

            @Override
            public void onSelectClick(View v) {
                //选择完之后数据的攫取
                ListDialog.initStringListDialog(mContext, "选择打印模板", stylesList)
                        .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int index, ListDialog.ItemBean itemBean) {
                                mStylePosition = index;
                                edtPrintStyle.setValue(stylesList.get(mStylePosition));
                            }
                        })
                        .show();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {
                    // The request carries the bill identity, the copy count as a string, the
                    // selected printer code and template name, and the current time and operator
                    // taken from DataBoardTimeUtil and ConfigComm.
                    JSONObject object = new JSONObject();
                    object.put("vchcode", vchcode);
                    object.put("vchtype", vchtype);
                    object.put("copys", "" + printCopy);
                    object.put("machinecode", machineCodeList.get(mMachinePosition));
                    object.put("stylename", stylesList.get(mStylePosition));

                    object.put("logondate", DataBoardTimeUtil.getTimeNow());
                    object.put("operatorname", ConfigComm.getCurrentOperatorName());
                    object.put("operatorid", ConfigComm.getCurrentOperatorId());

                    LiteHttp.with(BillServerPrintActivity.this)
                            .erpServer()
                            .method("printbillforserver")
                            .requestParams("json", object.toString())
                            .successListener(new LiteHttp.SuccessListener() {
                                @Override
                                public void onSuccess(int code, String msg, String response, JSONObject json) throws JSONException {
                                    // A code of 0 counts as success. An empty msg is replaced with
                                    // a default text, and the activity finishes only after the
                                    // dialog's button is pressed.
                                    if (code == 0) {
                                        msg = StringUtils.isNullOrEmpty(msg) ? "提交打印成功" : msg;
                                        NormalDialog.showInfoMessage(BillServerPrintActivity.this, "提示", msg, new NormalDialog.DialogButtonOnClick() {
                                            @Override
                                            public void onButtonClick(NormalDialog dlg, View v) {
                                                finish();
                                            }
                                        });
                                    } else {
                                        NormalDialog.initOneBtnDiaog(BillServerPrintActivity.this, "提示", msg).show();
                                    }
                                }
                            }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                        @Override
                        public void onCodeLessZero(int code, String msg) {
                            // 接口返回<0
                            NormalDialog.initOneBtnDiaog(BillServerPrintActivity.this, "提示", msg).show();
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // 网络连接失败
                            NormalDialog.initOneBtnDiaog(BillServerPrintActivity.this, "提示", e.getMessage()).show();
                        }
                    }).post();
                } catch (Exception e) {
                    NormalDialog.initOneBtnDiaog(BillServerPrintActivity.this, "提示", e.getMessage()).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each copy button sets printCopy to its own count and highlights itself; clicks from any
        // other view change nothing.
        int id = v.getId();

        // 按钮打印份数操作
        if (id == R.id.btnOneCopy) {
            setCurrPrintCopysButton(btnOneCopy);
            printCopy = 1;
        } else if (id == R.id.btnTwoCopy) {
            setCurrPrintCopysButton(btnTwoCopy);
            printCopy = 2;
        } else if (id == R.id.btnThreeCopy) {
            setCurrPrintCopysButton(btnThreeCopy);
            printCopy = 3;
        }
    }

    /**
     * Resets all three buttons to a white background and black text, then marks btn with the
     * highlight color and white text, so exactly one copy button appears selected.
     */
    private void setCurrPrintCopysButton(Button btn) {
        btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.white));
        btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.white));
        btnOneCopy.setBackgroundColor(getResources().getColor(R.color.white));

        btnThreeCopy.setTextColor(getResources().getColor(R.color.black));
        btnTwoCopy.setTextColor(getResources().getColor(R.color.black));
        btnOneCopy.setTextColor(getResources().getColor(R.color.black));

        btn.setBackgroundColor(getResources().getColor(R.color.color_4F60CB));
        btn.setTextColor(getResources().getColor(R.color.white));
    }
}
