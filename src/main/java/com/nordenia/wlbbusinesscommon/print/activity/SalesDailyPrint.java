/*
 * Builds a daily sales settlement ticket from a SalesDailyModelToPrint that arrives in the
 * launching Intent under "printmodel", shows it in the inherited preview holder, and sends it to a
 * printer. onCreate reads the model, then initData sets the line width, renders the preview and
 * loads cached messages. createContent lays the text out with a TicketFormater sized by
 * charPerLine. Both print methods rebuild the ticket from the title plus whatever text txtContent
 * holds at that moment, not from the model. Which print routine runs depends on the connected
 * printer name or on a device check.
 */
package com.nordenia.wlbbusinesscommon.print.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.print.model.SalesDailyModel;
import com.nordenia.wlbbusinesscommon.print.model.SalesDailyModelToPrint;
import com.nordenia.wlbbusinesscommon.print.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.print.tool.TicketFormater;
import com.nordenia.wlbcore.tools.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 销售日结
 */

public class SalesDailyPrint extends APrintParent {


    /**
     * Set once in onCreate from the Intent extra; every later method dereferences it with no null
     * check, so the extra must be present.
     */
    private SalesDailyModelToPrint printModel;

    /**
     * Filled from a string resource at the start of createContent and put in front of every
     * printed amount.
     */
    private String moneySymbol="";

    /**
     * Four-space prefix that indents the sales, return and per-payment-method rows under the
     * totals above them.
     */
    private String tabSpace = "    ";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the extra to be a SalesDailyModelToPrint or null; any other Serializable
        // throws ClassCastException here.
        printModel = (SalesDailyModelToPrint) getIntent().getSerializableExtra("printmodel");
        initData();

    }

    private void initData(){

        // Must run before displayData, because createContent sizes its TicketFormater with
        // charPerLine.
        setCharPerLine();
        displayData();
        loadCacheMsg();
    }

    @Override
    protected void displayData() {
        super.displayData();
        //隐藏“抬头”和“表尾”
        mAPrintHolder.editCompany.setVisibility(View.GONE);
        mAPrintHolder.editComment.setVisibility(View.GONE);
        mAPrintHolder.txt_printcomment.setVisibility(View.GONE);

        mAPrintHolder.txtBillTitle.setText(printModel.getTitle());
        mAPrintHolder.txtBillTitle.setEnabled(false);
        // Both print methods read this view's text back, so the printed body is whatever the
        // preview holds when printing starts.
        mAPrintHolder.txtContent.setText(createContent());


    }

    /**
     * Each optional amount row is added only when its getter returns non-empty text. The getters
     * turn null into "", so unset and blank fields both drop their row. For example, netsales
     * "120.00" gives the net sales label on the left and moneySymbol followed by 120.00 on the
     * right.
     */
    private String createContent(){
        moneySymbol = getResources().getString(R.string.total_symbol);

        // 初始化一个排版工具
        TicketFormater formater = new TicketFormater(charPerLine);

        //添加时间
        String time = getResources().getString(R.string.sales_daily_body_date)+ printModel.getTime();
        String name = getResources().getString(R.string.sales_daily_body_salesman)+printModel.getName();
        formater.addLeftAlignString(time);           //左对齐
        formater.addLeftAlignString(name);
        formater.createDoubleLineWithoutTopReturn();     //双实线

        if(!TextUtils.isEmpty(printModel.getNetsales())){
            formater.addSideString( getString(R.string.sales_daily_body_net_sales), moneySymbol + printModel.getNetsales());
            formater.returnToNextLine();
        }


        if(!TextUtils.isEmpty(printModel.getSaletotal())){
            formater.addSideStringWithPrefix( tabSpace,  getString(R.string.sales_daily_body_sales_amount), moneySymbol + printModel.getSaletotal());
            formater.returnToNextLine();
        }

        if(!TextUtils.isEmpty(printModel.getBacktotal())){
            formater.addSideStringWithPrefix( tabSpace,  getString(R.string.sales_daily_body_return_amount), moneySymbol + printModel.getBacktotal());
            formater.returnToNextLine();
        }


        // One rule comes before the discount and receivable rows only if at least one of them will
        // print, so no empty framed block appears.
        if(!TextUtils.isEmpty(printModel.getPreferentialtotal())||!TextUtils.isEmpty(printModel.getArtotal())){
            formater.createLineWithoutTopReturn();           // 实线
        }

        if(!TextUtils.isEmpty(printModel.getPreferentialtotal())){
            formater.addSideString( getString(R.string.sales_daily_body_preferential_amount), moneySymbol + printModel.getPreferentialtotal());
            formater.returnToNextLine();
        }


        if(!TextUtils.isEmpty(printModel.getArtotal())){
            formater.addSideString( getString(R.string.sales_daily_body_receivable_amount), moneySymbol + printModel.getArtotal());
            formater.returnToNextLine();
        }


        // The collected total gets its own rule and row. The per-method rows below are indented
        // under it whether or not this total printed.
        if(!TextUtils.isEmpty(printModel.getGatheringtotal())){
            formater.createLineWithoutTopReturn();
            formater.addSideString( getString(R.string.sales_daily_body_all_amount), moneySymbol + printModel.getGatheringtotal());
            formater.returnToNextLine();
        }

        //遍历各个收款方式
        if(printModel.getDetailarray() != null && printModel.getDetailarray().size()>0) {
            ArrayList<SalesDailyModel.Gathering> detailarray = printModel.getDetailarray();
            if (detailarray != null) {
                for (int i = 0; i < detailarray.size(); i++) {
                    SalesDailyModel.Gathering item = detailarray.get(i);
                    formater.addSideStringWithPrefix( tabSpace, item.getAtypename(), moneySymbol + item.getTotal());
                    formater.returnToNextLine();

                }
            }
        }

        formater.createLineWithoutTopReturn();
        // Stamps the device clock at the time the preview is built; the model's printTime field is
        // not read here.
        String printTime = getString(R.string.sales_daily_body_print_time) + DateTimeUtils.dateTimeToString(new Date());
        formater.addLeftAlignString(printTime);           //左对齐

        if(!TextUtils.isEmpty(printModel.getRemarks())){
            formater.createLineWithoutTopReturn();
            String remarks = getString(R.string.sales_daily_body_remarks) + printModel.getRemarks();
            formater.addLeftAlignString(remarks);           //左对齐

        }
        formater.createDoubleLineWithoutTopReturn();     //双实线
        formater.addLeftAlignString(getString(R.string.sales_daily_body_sign));


        return  formater.getResult();


    }


    /**
     * Centres the title, appends the preview text and adds three blank lines. A printer whose
     * connected name passes ubxK319Printer then goes through the signature routine, and every
     * other printer goes through commonPrint.
     */
    @Override
    protected void printContentUsePrinter() {
        super.printContentUsePrinter();


        TicketFormater formater = new TicketFormater(charPerLine);
        formater.returnToNextLine();                 // 空一行
        Paint p = new Paint();
        p.setTextSize(fontSize);

        formater.addMiddle(printModel.getTitle());
        formater.addFormated(mAPrintHolder.txtContent.getText().toString());

        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();

        if(PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
            commonPrintWithSign(formater);
        }else {
            commonPrint(formater);
        }

    }

    /**
     * Same layout as printContentUsePrinter. blackBox is only passed on to the superclass, and the
     * two handheld device checks send the plain result string to printWithUBXPDA instead of
     * commonPrint.
     */
    @Override
    protected void printContent(boolean blackBox) {
        super.printContent(blackBox);
        // 初始化一个排版工具
        TicketFormater formater = new TicketFormater(charPerLine);
        formater.returnToNextLine();                 // 空一行

        Paint p = new Paint();
        p.setTextSize(fontSize);

        formater.addMiddle(printModel.getTitle());
        formater.addFormated(mAPrintHolder.txtContent.getText().toString());


        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();

        if(PrinterDeviceTool.isUBXi9000()||PrinterDeviceTool.isUBXi9100()) {
            printWithUBXPDA(formater.getResult());
        }else {
            commonPrint(formater);
        }
    }

}
