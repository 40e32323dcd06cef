/*
 * Shows and prints a daily sales summary read from the SalesDailyModelToPrint passed as
 * "printmodel". onCreate loads the model, then initData sets the line width, builds the ticket
 * text into txtContent through displayData and createContent, and loads cached settings.
 * printContent later prints whatever txtContent holds under a centered title. The printed body is
 * therefore the text built when the screen was filled, not text rebuilt at print time.
 */
package com.nordenia.business.wlbprinter;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nordenia.business.main.salesdaily.SalesDailyModel;
import com.nordenia.business.main.salesdaily.SalesDailyModelToPrint;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;

/**
 * 日结清单打印
 *
 */

public class SalesDailyPrint extends APrintParent {
    /**
     * Set once in onCreate from the intent extra and read by displayData, createContent and
     * printContent.
     */
    private SalesDailyModelToPrint printModel;
    private String moneySymbol = "";  //金额前的符号
    private String tabSpace = "    "; //缩进前缀,用于子项名称之前
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printModel = (SalesDailyModelToPrint) getIntent().getSerializableExtra("printmodel");
        initData();
    }
    private void initData(){
        // charPerLine must be set before displayData, because createContent sizes its
        // TicketFormater with it.
        setCharPerLine();
        displayData();
        loadCacheMsg();
    }
    @Override
    protected void displayData() {
        super.displayData();
        // The company and comment inputs are hidden, and txtBillTitle is disabled while showing
        // the model's title.
        mAPrintHolder.editCompany.setVisibility(View.GONE);
        mAPrintHolder.editComment.setVisibility(View.GONE);
        mAPrintHolder.txt_printcomment.setVisibility(View.GONE);

        mAPrintHolder.txtBillTitle.setText(printModel.getTitle());
        mAPrintHolder.txtBillTitle.setEnabled(false);
        mAPrintHolder.txtContent.setText(createContent());
    }

    private String createContent() {
        // Reloaded on each build and put in front of every amount below, so an amount "100" prints
        // as this symbol followed by 100.
        moneySymbol = getResources().getString(R.string.total_symbol);
        //统计销售内容的打印
        TicketFormater format = new TicketFormater(charPerLine);
        // The date and salesman lines always print; each amount line after them prints only when
        // its value is a non-empty string.
        format.addLeftAlignString(getResources().getString(R.string.sales_daily_body_date) + printModel.getTime());
        format.addLeftAlignString(getResources().getString(R.string.sales_daily_body_salesman) + printModel.getName());
        format.createDoubleLineWithoutTopReturn();
        //净销售额
        if (!TextUtils.isEmpty(printModel.getNetsales())) {
            format.addSideString(getString(R.string.sales_daily_body_net_sales),moneySymbol + printModel.getNetsales());
            format.returnToNextLine();
        }
        //销售额
        if (!TextUtils.isEmpty(printModel.getSaletotal())) {
            format.addSideStringWithPrefix(tabSpace,getString(R.string.sales_daily_body_sales_amount),moneySymbol + printModel.getSaletotal());
            format.returnToNextLine();
        }
        //退货额
        if (!TextUtils.isEmpty(printModel.getBacktotal())) {
            format.addSideStringWithPrefix(tabSpace,getString(R.string.sales_daily_body_return_amount),moneySymbol + printModel.getBacktotal());
            format.returnToNextLine();
        }
        //分割线
        if (!TextUtils.isEmpty(printModel.getPreferentialtotal()) || !TextUtils.isEmpty(printModel.getArtotal())) {
            // One separator serves both the preferential and receivable lines and is drawn if
            // either of them is present.
            format.createLineWithoutTopReturn();
        }
        //优惠金额
        if (!TextUtils.isEmpty(printModel.getPreferentialtotal())) {
            format.addSideString(getString(R.string.sales_daily_body_preferential_amount),moneySymbol + printModel.getPreferentialtotal());
            format.returnToNextLine();
        }
        //应收金额
        if (!TextUtils.isEmpty(printModel.getArtotal())) {
            format.addSideString(getString(R.string.sales_daily_body_receivable_amount),moneySymbol + printModel.getArtotal());
            format.returnToNextLine();
        }
        //收款合计
        if (!TextUtils.isEmpty(printModel.getGatheringtotal())) {
            // The collection total brings its own separator, so it stands apart even when no
            // preferential or receivable line printed.
            format.createLineWithoutTopReturn();
            format.addSideString(getString(R.string.sales_daily_body_all_amount),moneySymbol + printModel.getGatheringtotal());
            format.returnToNextLine();
        }
        //各个收款方式
        if(printModel.getDetailarray().size() > 0 ) {
            ArrayList<SalesDailyModel.Gathering> gatheringArrayList = printModel.getDetailarray();
            if(gatheringArrayList != null) {
                // Each payment method prints indented with tabSpace, its name on the left and its
                // symbol-prefixed total on the right.
                for(int i = 0 ; i < gatheringArrayList.size() ; i ++) {
                    SalesDailyModel.Gathering model = gatheringArrayList.get(i);
                    format.addSideStringWithPrefix(tabSpace,model.getAtypename(),moneySymbol + model.getTotal());
                    format.returnToNextLine();
                }
            }
        }
        format.createLineWithoutTopReturn();
        // The time is taken when this text is built; printContent reuses the built text, so the
        // ticket shows when the screen was filled.
        format.addLeftAlignString(getString(R.string.sales_daily_body_print_time)+ComFunc.DateTimeToString(new Date()));
        //备注
        if(!TextUtils.isEmpty(printModel.getRemarks())) {
            format.createLineWithoutTopReturn();
            format.addLeftAlignString(getString(R.string.sales_daily_body_remarks) + printModel.getRemarks());
        }
        // A double line and the signature label always close the ticket.
        format.createDoubleLineWithoutTopReturn();
        format.addLeftAlignString(getString(R.string.sales_daily_body_sign));
        return format.getResult();
    }


    @Override
    protected void printContent(boolean isPDA) {
        super.printContent(isPDA);
        // A new formatter of the same width wraps the on-screen text: a blank line, the centered
        // title, the content, then three blank lines before commonPrint sends it.
        TicketFormater format = new TicketFormater(charPerLine);
        format.returnToNextLine();
        Paint mPaint = new Paint();
        mPaint.setTextSize(fontSize);
        format.addMiddle(printModel.getTitle());
        String context = mAPrintHolder.txtContent.getText().toString();
        format.addFormated(context);
        format.returnToNextLine();
        format.returnToNextLine();
        format.returnToNextLine();
        commonPrint(format);
    }
}
