/*
 * Shows and prints a daily sales settlement slip built from the SalesDailyModelToPrint passed in
 * the "printmodel" extra. onCreate reads the model, then displayData hides the parent's company
 * and comment inputs, shows the title and fills the content view with text from createContent.
 * Both print paths wrap that on-screen text, not the model, with a centred title and trailing
 * blank lines. They then choose a device-specific or a common printing call.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.wlbprint.model.SalesDailyModel;
import com.nordenia.wlbbusinesscommon.wlbprint.model.SalesDailyModelToPrint;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.TicketFormater;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;

public class SalesDailyPrint extends APrintParent {

    //传进来的打印数据模型
    private SalesDailyModelToPrint printModel;
    //打印内容中的货币符号
    private String moneySymbol = "";

    /**
     * Four spaces indent the sub-rows under a total: the sales and return amounts and each payment
     * line.
     */
    private String tabSpace = "    ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "printmodel" extra is required; displayData reads its title and fields without null
        // checks.
        printModel = (SalesDailyModelToPrint) getIntent().getSerializableExtra("printmodel");

        initData();
    }

    private void initData() {

        // Runs before displayData because createContent sizes its TicketFormater by charPerLine.
        setCharPerLine();

        displayData();

        loadCacheMsg();
    }

    @Override
    protected void displayData() {
        super.displayData();

        mAPrintHolder.editCompany.setVisibility(View.GONE);
        mAPrintHolder.editComment.setVisibility(View.GONE);
        mAPrintHolder.txt_printcomment.setVisibility(View.GONE);

        mAPrintHolder.txtBillTitle.setText(printModel.getTitle());
        // The title comes from the model and is disabled, so it cannot be edited before printing.
        mAPrintHolder.txtBillTitle.setEnabled(false);

        String content = createContent();

        mAPrintHolder.txtContent.setText(content);
    }

    /**
     * Builds the body section by section. Each amount is included only when its string is
     * non-empty and is prefixed with moneySymbol. Net sales, sales and returns come first, with
     * the sales and return rows indented by tabSpace.
     */
    private String createContent() {
        moneySymbol = getResources().getString(R.string.total_symbol);

        TicketFormater formater = new TicketFormater(charPerLine);

        formater.addLeftAlignString(getResources().getString(R.string.sales_daily_body_date) + printModel.getTime());
        formater.addLeftAlignString(getResources().getString(R.string.sales_daily_body_salesman) + printModel.getName());
        formater.createDoubleLineWithoutTopReturn();
        //净销售额
        if (!TextUtils.isEmpty(printModel.getNetsales())) {

            formater.addSideString(getString(R.string.sales_daily_body_net_sales), moneySymbol + printModel.getNetsales());
            formater.returnToNextLine();
        }

        //销售金额
        if (!TextUtils.isEmpty(printModel.getSaletotal())) {
            formater.addSideStringWithPrefix(tabSpace, getString(R.string.sales_daily_body_sales_amount), moneySymbol + printModel.getSaletotal());
            formater.returnToNextLine();
        }

        //退货金额
        if (!TextUtils.isEmpty(printModel.getBacktotal())) {
            formater.addSideStringWithPrefix(tabSpace, getString(R.string.sales_daily_body_return_amount), moneySymbol + printModel.getBacktotal());
            formater.returnToNextLine();
        }

        //优惠金额和应收账款前分隔线
        if (!(TextUtils.isEmpty(printModel.getPreferentialtotal()) && TextUtils.isEmpty(printModel.getArtotal()))) {
            formater.createLineWithoutTopReturn();
        }


        //优惠金额
        if (!TextUtils.isEmpty(printModel.getPreferentialtotal())) {
            formater.addSideString(getString(R.string.sales_daily_body_preferential_amount), moneySymbol + printModel.getPreferentialtotal());
            formater.returnToNextLine();
        }

        //应收账款
        if (!TextUtils.isEmpty(printModel.getArtotal())) {
            formater.addSideString(getString(R.string.sales_daily_body_receivable_amount), moneySymbol + printModel.getArtotal());
            formater.returnToNextLine();
        }

        //收款金额前分隔线
        if (!TextUtils.isEmpty(printModel.getGatheringtotal())) {
            formater.createLineWithoutTopReturn();
        }

        //收款总计
        if (!TextUtils.isEmpty(printModel.getGatheringtotal())) {
            formater.addSideString(getString(R.string.sales_daily_body_all_amount), moneySymbol + printModel.getGatheringtotal());
            formater.returnToNextLine();
        }

        //输出收款列表
        if (printModel.getDetailarray() != null && printModel.getDetailarray().size() > 0) {

            ArrayList<SalesDailyModel.Gathering> gatheringList = printModel.getDetailarray();
            if (gatheringList != null) {

                for (int i = 0; i < gatheringList.size(); i++) {
                    SalesDailyModel.Gathering gathering = gatheringList.get(i);

                    formater.addSideStringWithPrefix(tabSpace, gathering.getAtypename(), moneySymbol + gathering.getTotal());
                    formater.returnToNextLine();
                }
            }

        }

        formater.createLineWithoutTopReturn();
        // The time is taken when the text is built, not when it prints, because both print paths
        // reuse the displayed text.
        formater.addLeftAlignString(getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));

        if (!TextUtils.isEmpty(printModel.getRemarks())) {
            formater.createLineWithoutTopReturn();
            formater.addLeftAlignString(getString(R.string.sales_daily_body_remarks) + printModel.getRemarks());
        }

        // The closing double line and the signature prompt are always added, even when every
        // amount is empty.
        formater.createDoubleLineWithoutTopReturn();
        formater.addLeftAlignString(getString(R.string.sales_daily_body_sign));

        return formater.getResult();
    }

    @Override
    protected void printContentUsePrinter() {
        super.printContentUsePrinter();

        // Unlike createContent, this reads back the text shown in txtContent, so printing follows
        // whatever the content view holds.
        TicketFormater formater = new TicketFormater(charPerLine);

        formater.returnToNextLine();

        Paint mPaint = new Paint();
        mPaint.setTextSize(fontSize);

        formater.addMiddle(printModel.getTitle());
        formater.addFormated(mAPrintHolder.txtContent.getText().toString());

        // Three trailing blank lines add space after the body before the printing call.
        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();

        // The check uses mConnectedPrinterName; any name it rejects falls back to commonPrint.
        if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
            //优博讯K319打印机带签名打印
            commonPrintWithSign(formater);
        } else {
            commonPrint(formater);
        }
    }

    /**
     * Uses the same layout as printContentUsePrinter, but the branch tests the device model rather
     * than the connected printer name. The i9000/i9100 path receives the finished string instead
     * of the formatter. printLogoWhileNoBill only goes to the parent.
     */
    @Override
    protected void printContent(boolean printLogoWhileNoBill) {
        super.printContent(printLogoWhileNoBill);
        TicketFormater formater = new TicketFormater(charPerLine);

        formater.returnToNextLine();

        Paint mPaint = new Paint();
        mPaint.setTextSize(fontSize);

        formater.addMiddle(printModel.getTitle());
        formater.addFormated(mAPrintHolder.txtContent.getText().toString());

        formater.returnToNextLine();
        formater.returnToNextLine();
        formater.returnToNextLine();

        if (PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()) {
            //UBX i9000/i9100 使用PDA内置打印
            printWithUBXPDA(formater.getResult());
        } else {
            commonPrint(formater);
        }
    }

}
