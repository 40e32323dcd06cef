/*
 * Builds a text receipt for one business bill passed in through the Intent and sends it to one of
 * three printer paths. onCreate reads the bill header, the detail lines and two display flags.
 * initData then fixes the line width and renders the bill into txtContent with a TicketFormater.
 * It also restores the saved header and footer text and, on the ww808_emmc model, opens a serial
 * printer. printContent later rebuilds the ticket from what is on screen (the company line, title,
 * rendered content, comment and footer) and chooses the output by Build.MODEL. The voucher type
 * decides which rows and columns appear, and viewPrice decides whether amounts are shown or
 * masked.
 */
package com.nordenia.business.bills;

import android.device.PrinterManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.eztlib.PrinterEscCmd;
import com.nordenia.business.bills.Model.BillDetailModel;
import com.nordenia.business.bills.Model.BillNdxModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.pda3505.helper.printer.PrintService;
import com.pda3505.printer.PrinterClassSerialPort;

import java.util.ArrayList;
import java.util.Date;

public class BusinessBillPrint extends BusinessABillPrint {
    /**
     * ESC command printer used for the Bluetooth path; commonPrint sends the finished ticket
     * through it.
     */
    private PrinterEscCmd printer = new PrinterEscCmd();/*蓝牙打印*/
    //pda打印
    public static PrinterClassSerialPort printerClass = null;
    /**
     * Detail rows of the bill; createContentDetail turns each one into a table row.
     */
    private ArrayList<BillDetailModel> mBillDetailModelList;//单据必须的字段
    private BillNdxModel mBillNdxModel;
    private boolean viewPrice = false;
    /**
     * When true, receipt and payment bills (types 11 and 45) also print the wtypetotal and
     * realtotal lines in the footer.
     */
    private boolean showsrfree;//是否显示实收金额
    private SharePreferenceUtil util;
    /**
     * 获取前页传过来的model以及是否显示售价，初始化显示字节数，打印机连接信息等
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBillNdxModel = (BillNdxModel) getIntent().getSerializableExtra("billndxmodel");
        mBillDetailModelList = (ArrayList<BillDetailModel>) getIntent().getSerializableExtra("billdetaillist");
        // Only the exact string "true" turns the flag on; any other value leaves prices masked
        // with PASWORDDISP.
        viewPrice = getIntent().getStringExtra("viewprice").equals("true") ? true : false;
        showsrfree = getIntent().getStringExtra("showsrfree").equals("true") ? true:false;
        util = new SharePreferenceUtil(mContext,
                WlbMiddlewareApplication.SAVE_FILENAME);
        initData();
    }

    /**
     * 打印初始化的单据数据
     */
    private void initData() {
        // The line width must be set before displayBillData, because createContent builds its
        // TicketFormater from charPerLine.
        setCharPerLine();//设置字节数
        displayBillData();
        // Runs after displayBillData, so the saved header and footer are written into fields the
        // content rendering does not touch.
        loadCacheMsg();
        ww808_emmcInit();
    }

    @Override
    protected void saveInputMsg() {
        super.saveInputMsg();
        // The trimmed company header and footer are stored under the keys that loadCacheMsg reads
        // back, so they survive to the next bill.
        historyInputShareUtil.save("pageHeader", mABillPrintHolder.editCompany.getText().toString().trim());
        historyInputShareUtil.save("pageFooter", mABillPrintHolder.editFooter.getText().toString().trim());
    }

    @Override
    protected void loadCacheMsg() {
        super.loadCacheMsg();
        mABillPrintHolder.editCompany.setText(historyInputShareUtil.get("pageHeader"));
        mABillPrintHolder.editFooter.setText(historyInputShareUtil.get("pageFooter"));
    }

    /**
     * 往来单位方向
     * @return
     */
    protected String bname(){
        String result = "";
        // Types 150, 34 and 6 take the vfullname label and every other type takes bfullname; in
        // both cases the value printed after it comes from getBfullname.
        if (mBillNdxModel.getVchtype() == 150 || mBillNdxModel.getVchtype() == 34
                || mBillNdxModel.getVchtype() == 6){
            result = getResources().getString(R.string.BillPrint_sub_fieldvfullname);
        }else{
            result = getResources().getString(R.string.BillPrint_sub_fieldbfullname);
        }
        return result;
    }

    /**
     * 显示单据相关数据
     */
    @Override
    protected void displayBillData(){
        super.displayBillData();
        mABillPrintHolder.txtBillTitle.setText(getBillVchName(mBillNdxModel.vchtype));
        mABillPrintHolder.txtContent.setText(createContent());//单据内容添加
    }

    /**
     *区分大单与小开单返回不同的单据主要内容
     * @return
     */
    private String createContent() {
        // One formatter holds the whole body: the header, then the detail table unless the type is
        // 4, then the footer; the joined result becomes the on-screen text.
        TicketFormater formater = new TicketFormater(charPerLine);
        createContentHeader(formater);
        if (mBillNdxModel.getVchtype() == 4){
            //销售开单时不需要内容
        }else{
            createContentDetail(formater);
        }
        createFooter(formater);
        return formater.getResult();
    }

    /**
     * 单据头部参数
     * @param formater
     */
    private void createContentHeader(TicketFormater formater) {
        // Opens the header with a separator line; addNormalNoReturn on the last field leaves the
        // line break to whatever is appended next.
        formater.createLineWithoutTopReturn();
        formater.addNormal(getString(R.string.BillPrint_sub_fieldbillnumber) + mBillNdxModel.getBillnumber());
        formater.addNormal(getString(R.string.BillPrint_sub_fielddate) + mBillNdxModel.getBilldate());
        if (mBillNdxModel.getVchtype() == 151){//调拨单中添加到货日期
            formater.addNormal(getString(R.string.BillPrint_sub_fieldarrivedate) + mBillNdxModel.getArrivedate());
        }
        formater.addNormal(bname() + mBillNdxModel.getBfullname());
        if (mBillNdxModel.getVchtype() != 4){//销售开单时不添加仓库
            formater.addNormal(getResources().getString(R.string.BillPrint_sub_fieldkfullname) + mBillNdxModel.getKfullname());
        }
        formater.addNormal(getString(R.string.BillPrint_sub_fieldefullname) + mBillNdxModel.getEfullname());
        formater.addNormalNoReturn(getString(R.string.BillPrint_sub_fielddfullname) + mBillNdxModel.getDfullname());
    }

    /**
     * 大单内容
     * @param formater
     */
    private void createContentDetail(TicketFormater formater) {
        // The header and every row must have the same column count, because both use the same
        // width array.
        ArrayList<String> detailHeader = detailHeaderList();//获取表头数据
        ArrayList<ArrayList<String>> contentList = new ArrayList<ArrayList<String>>();
        for (BillDetailModel billDetail : mBillDetailModelList) {
            ArrayList<String> detailRow = new ArrayList<String>();
            detailRow.add(printPtypeName(billDetail));
            if (mBillNdxModel.getVchtype() != 4){//销售开单时不添加数量等信息
                detailRow.add(printQtyWithUnit(billDetail));
                // The unit price column is filled only for types other than 4, which keeps rows at
                // four columns, matching detailHeaderList.
                detailRow.add(viewPrice ? ComFunc.priceToZero(billDetail.getTaxprice()) : WlbMiddlewareApplication.PASWORDDISP);
            }
            detailRow.add(viewPrice ? ComFunc.totalToZero(billDetail.getTax_total()) : WlbMiddlewareApplication.PASWORDDISP);
            contentList.add(detailRow);
        }
        if (mBillNdxModel.getVchtype() == 4) {
            // The widths are fractions of the line that sum to 1; for example, with a 32-character
            // line the four-column layout gives about 13, 6, 6 and 6 characters.
            formater.addBillDetailNew(contentList, detailHeader, new double[]{0.5, 0.5}, new double[]{0.5, 0.5});//销售开单
        } else {
            formater.addBillDetailNew(contentList, detailHeader, new double[]{0.4, 0.2, 0.2, 0.2}, new double[]{0.4, 0.2, 0.2, 0.2});//大单
        }
    }

    /**
     * 获取中英文的表头数据
     * @return
     */
    private ArrayList<String> detailHeaderList(){
        ArrayList<String> header = new ArrayList<String>();
        header.add(getRString(R.string.BillPrint_sub_name));
        if (mBillNdxModel.getVchtype() != 4){//销售开单时表头数据不添加数量和单价
            header.add(getRString(R.string.BillPrint_sub_quantity));
            header.add(getRString(R.string.BillPrint_sub_unitprice));
        }
        header.add(getRString(R.string.BillPrint_sub_total));
        return header;
    }

    /***
     * 商品名称，当商品属性开启时根据颜色和尺码来打印
     * @param billDetail
     * @return
     */
    protected String printPtypeName(BillDetailModel billDetail){
        StringBuilder panme = new StringBuilder();
        //当商品属性开启时包含颜色和尺码
        if (util.getUseProps() != null && util.getUseProps().equals("True")){
            // Both property names must be non-null; if both are empty, or either is null, the name
            // stays unchanged.
            if (billDetail.getPropname1() != null && billDetail.getPropname2() != null ){
                if (billDetail.getPropname1().equals("") && !billDetail.getPropname2().equals("")){
                    // The result is written back into the model's namedisp, so each call appends
                    // the property names again; for example, "Shirt" with only prop2 "L" becomes
                    // "Shirt L", and with "Red" and "L" it becomes "Shirt(Red_L)".
                    billDetail.setNamedisp(billDetail.getNamedisp() + " " + billDetail.getPropname2());
                }else if (!billDetail.getPropname1().equals("") && billDetail.getPropname2().equals("")){
                    billDetail.setNamedisp(billDetail.getNamedisp() + " " + billDetail.getPropname1());
                }else if (!billDetail.getPropname2().equals("") && !billDetail.getPropname1().equals("")){
                    billDetail.setNamedisp(billDetail.getNamedisp() + "(" + billDetail.getPropname1() + "_" + billDetail.getPropname2() + ")");
                }
            }
        }
        panme.append(billDetail.getNamedisp());
        // Gift lines ("1") get the 【赠】 prefix in front of the name, for example "【赠】Shirt(Red_L)".
        if (billDetail.getGift().equals("1")){
            panme.insert(0, "【赠】");
        }
        return panme.toString();
    }

    /**
     * 数量和单位
     * @param billDetail
     * @return
     */
    protected String printQtyWithUnit(BillDetailModel billDetail) {
        StringBuilder qtywithUnit = new StringBuilder();
        // The qty string is parsed with Double.valueOf, so it must hold a number before it is
        // formatted.
        qtywithUnit.append(ComFunc.QtyZeroToEmpty(Double.valueOf(billDetail.getQty())));//数量
        qtywithUnit.append(billDetail.getUnitname());//单位
        // If the formatted quantity and the unit name are both empty, "0" is printed so the cell
        // is never blank.
        return qtywithUnit.toString().equals("") ? "0" : qtywithUnit.toString();
    }

    /**
     * Gives the account label for the settlement line: type 45 uses the pay account label, types
     * 11 and 4 use the receipt account label, and every other type gets an empty string.
     */
    private String sFullname(){
        String result = "";
        if (mBillNdxModel.getVchtype() == 45){
            result = getResources().getString(R.string.BillPrint_sub_payaccount);
        }else if (mBillNdxModel.getVchtype() == 11){
            result = getResources().getString(R.string.BillPrint_sub_receiptaccount);
        }else if (mBillNdxModel.getVchtype() == 4){
            result = getResources().getString(R.string.BillPrint_sub_receiptaccount);
        }
        return result;
    }
    /**
     * Gives the amount label that goes with sFullname, for the same three types; any other type
     * gets an empty string.
     */
    private String sValueName(){
        String result = "";
        if (mBillNdxModel.getVchtype() == 45){
            result = getResources().getString(R.string.BillPrint_sub_paytotal);
        }else if (mBillNdxModel.getVchtype() == 11){
            result = getResources().getString(R.string.BillPrint_sub_rtotal);
        }else if (mBillNdxModel.getVchtype() == 4){
            result = getResources().getString(R.string.BillPrint_sub_srtotal);
        }
        return result;
    }

    /**
     * 创建打印底部内容
     * @param formater
     */
    private void createFooter(TicketFormater formater) {
        if (mBillNdxModel.getVchtype() != 4){
            // Quantity and amount totals are printed only for types other than 4; with viewPrice
            // off, the amount total is replaced by PASWORDDISP.
            formater.addNormal(getRString(R.string.BillPrint_sub_quantityAll) + ComFunc.QtyZeroToEmpty(mBillNdxModel.getQtysum()));
            formater.addNormalNoReturn(getRString(R.string.BillPrint_sub_totalAll)+(viewPrice? ComFunc.TotalZeroToEmpty(mBillNdxModel.getTotalsum()):WlbMiddlewareApplication.PASWORDDISP));
        }
        formater.createLine();
        // Settlement details appear only when prices may be shown: types 45 and 11 print the
        // settlement account and total, and type 4 prints the afullname account and atotal.
        if (viewPrice){
            if (mBillNdxModel.getVchtype() == 45){
                formater.addNormal(sFullname() + mBillNdxModel.getSfullname());
                formater.addNormal(sValueName() + ComFunc.QtyZeroToEmpty(mBillNdxModel.getSettletotal()));
            }
            if (mBillNdxModel.getVchtype() == 11){
                formater.addNormal(sFullname() + mBillNdxModel.getSfullname());
                formater.addNormal(sValueName() + ComFunc.QtyZeroToEmpty(mBillNdxModel.getSettletotal()));
            }
            if (mBillNdxModel.getVchtype() == 4){
                formater.addNormal(sFullname() + mBillNdxModel.getAfullname());
                formater.addNormal(sValueName() + ComFunc.QtyZeroToEmpty(mBillNdxModel.getAtotal()));
            }
            //付款或者收款单根据小开单的配置来选择时候打印
            if ((mBillNdxModel.getVchtype() == 11 || mBillNdxModel.getVchtype() == 45) && showsrfree ){
                formater.addNormal(getResources().getString(R.string.BillPrint_sub_wtypetotal) + ComFunc.QtyZeroToEmpty(mBillNdxModel.getWtypetotal()));
                formater.addNormal(getResources().getString(R.string.BillPrint_sub_realtotal) + (viewPrice? ComFunc.QtyZeroToEmpty(mBillNdxModel.getRealtotal()):WlbMiddlewareApplication.PASWORDDISP));
            }
        }
        formater.addNormalNoReturn(getString(R.string.BillPrint_sub_fieldsummary) + mBillNdxModel.getSummary());
        formater.createLine();
        // The operator name is read from application-wide state, and the print time is taken when
        // the content is built, not when it is printed.
        formater.addNormal(getRString(R.string.BillPrint_sub_operator) + WlbMiddlewareApplication.OPERATORNAME );
        formater.addNormalNoReturn(getRString(R.string.BillPrint_sub_printtime) + ComFunc.DateTimeToString(new Date()));
    }

    /**
     * Adds up each detail line's discount total; an empty list gives 0.
     */
    private double getDiscoutTotal() {
        double discountTotal = 0;
        for (BillDetailModel billDetail : mBillDetailModelList) {
            discountTotal += billDetail.getDiscounttotalDouble();
        }
        return discountTotal;
    }

    /**
     * pda初始化打印机
     */
    private void ww808_emmcInit() {
        // The serial printer is set up only on this exact model; on any other model printerClass
        // stays null, and printContent never reaches pdaPrint.
        if (Build.MODEL.equals("ww808_emmc")) {
            // Receives printer events on the thread that created it: what 1 carries a connection
            // state in arg1, and what 2 carries bytes read from the printer in obj.
            Handler mhandler = new Handler() {

                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        /* 监听连接状态 */
                        case 1:
                            // arg1 连接状态
                            switch (msg.arg1) {
                                // 正在连接设备
                                case 2:
                                    ShowMsg("STATE_CONNECTING");
                                    break;
                                case 4:
                                    // 失去连接
                                    ShowMsg("LOSE_CONNECT");
                                    break;
                                case 5:
                                    // 连接失败
                                    ShowMsg("FAILED_CONNECT");
                                    break;
                                case 6:
                                    // 连接成功获取打印机状态
                                    printerClass.write(new byte[]{0x1b, 0x2b});
                                    ShowMsg("SUCCESS_CONNECT");
                                    break;

                            }
                            break;
                        case 2:
                            // 读取到数据
                            byte[] readBuf = (byte[]) msg.obj;
                            // The first byte is checked against the three status codes the code
                            // maps to no paper, high temperature and low power; any other reply is
                            // read as text.
                            if (readBuf[0] == 8) {
                                ShowMsg(getResources().getString(R.string.str_printer_state) + ":" + getResources().getString(R.string.str_printer_nopaper));
                            } else if (readBuf[0] == 4) {
                                ShowMsg(getResources().getString(R.string.str_printer_state) + ":" + getResources().getString(R.string.str_printer_hightemperature));
                            } else if (readBuf[0] == 2) {
                                ShowMsg(getResources().getString(R.string.str_printer_state) + ":" + getResources().getString(R.string.str_printer_lowpower));
                            } else {
                                // arg1 holds how many bytes were read, so only that part of the
                                // buffer becomes text.
                                String readMessage = new String(readBuf, 0,
                                        msg.arg1);
                                // A reply containing "800" sets PrintService.imageWidth to 72, and
                                // one containing "580" sets it to 48; any other reply leaves the
                                // width unchanged.
                                if (readMessage.contains("800")) {// 80mm
                                    PrintService.imageWidth = 72;
                                    ShowMsg("80mm");
                                } else if (readMessage.contains("580")) {// 58mm
                                    PrintService.imageWidth = 48;
                                    ShowMsg("58mm");
                                }
                            }
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
            printerClass = new PrinterClassSerialPort(mhandler);
            // The open state is reported back through mhandler as what 1 messages.
            printerClass.open(this);
        }
    }

    private void ShowMsg(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 蓝牙和pda打印
     * @param isPDA
     */
    @Override
    protected void printContent(boolean isPDA) {
        super.printContent(isPDA);
        TicketFormater formater = new TicketFormater(charPerLine);
        // The printed ticket is built separately from the preview; it reuses the already rendered
        // txtContent text, so the body matches what is on screen.
        formater.returnToNextLine();

        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        // The company line is printed only when the field is not empty; it is not trimmed here,
        // unlike the comment and footer checks.
        if (mABillPrintHolder.editCompany.getText().toString().compareTo("") != 0) {
            formater.addMiddle(mABillPrintHolder.editCompany.getText().toString());
        }
        formater.returnToNextLine();

        formater.addMiddle(mABillPrintHolder.txtBillTitle.getText().toString());
        String context = mABillPrintHolder.txtContent.getText().toString();
        formater.addFormated(context);

        if (!TextUtils.isEmpty(mABillPrintHolder.editComment.getText().toString().trim())) {
            formater.addNormal(mABillPrintHolder.editComment.getText().toString());
        }

        formater.returnToNextLine();

        if (!TextUtils.isEmpty(mABillPrintHolder.editFooter.getText().toString().trim())) {
            formater.addMiddle(mABillPrintHolder.editFooter.getText().toString());
        }


        // i9000s prints through PrinterManager; ww808_emmc uses the serial printer only when isPDA
        // is true; every other case goes through Bluetooth ESC commands.
        if (Build.MODEL.equals("i9000s")) {
            doprintwork(formater.getResult());
        } else if (Build.MODEL.equals("ww808_emmc")) {
            if (isPDA) {
                pdaPrint(formater, printerClass);
            } else {
                commonPrint(formater, printer);
            }
        } else {
            commonPrint(formater, printer);
        }

    }

    //i9000s机型专用打印
    private void doprintwork(String msg) {
        PrinterManager printer = new PrinterManager();
        // The page height comes from the line count; each group of ten lines lowers the size by 1,
        // from a base of 36 and never below 30.
        int line = linecount(msg);
        int fontsize = 36;
        // line / 10 is already integer division; for example, 25 lines give gap 2, fontsize 34 and
        // height 850, while 80 lines give 28, which is raised to 30, for height 2400.
        int gap = (int) Math.floor(line / 10);
        fontsize = fontsize - gap;
        if (fontsize < 30) fontsize = 30;
        int height = line * fontsize;
        if (height == 0) height = -1;
        // The page is 384 dots wide, and drawTextEx draws the text at size 24, so the computed
        // fontsize only sets the page height.
        printer.setupPage(384, height);
        printer.drawTextEx(msg, 0, 0, 384, -1, "黑体", 24,
                0, 0, 0);
        printer.printPage(0);
    }

    private int linecount(String msg) {
        // Counts the text split on "\n"; empty lines between others count as lines.
        String[] lines = msg.split("\n");
        return lines.length;
    }

    /**
     * pda打印
     * @param formater
     * @param printerClass
     */
    private void pdaPrint(TicketFormater formater, PrinterClassSerialPort printerClass) {
        // Four line returns are added after the content before it goes to the serial printer.
        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();
        String content = formater.getResult();
        printerClass.printText(content);
    }

    /**
     * 蓝牙打印
     * @param formater
     * @param printer
     */
    private void commonPrint(TicketFormater formater, PrinterEscCmd printer) {
        // Adds the same four trailing line returns as pdaPrint before sending the text with ESC
        // commands.
        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();
        String result = formater.getResult();

        boolean escPrintText = printer.escPrintText(result);
        // A false result from escPrintText shows the message asking the user to connect a
        // Bluetooth device; the ticket is not retried.
        if (!escPrintText) {
            ShowMsg(getResources().getString(R.string.BillPrint_msg_connectbluetoothdevice));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService page start and end are paired under the same page name, so onResume and
        // onPause must stay in step.
        StatService.onPageStart(this, "BusinessBillPrintp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BusinessBillPrintp");
    }

    @Override
    public void onDestroy() {
        // The printer is closed before super.onDestroy, and the static field is cleared so the
        // next instance opens a fresh connection.
        if (printerClass != null) {
            printerClass.close(this);
            printerClass = null;
        }
        super.onDestroy();
    }
}
