/*
 * Builds a text preview of a business bill, lets the user edit a page header and a closing
 * comment, and prints the result. On creation it reads the bill header, up to three detail lists
 * and the settlement accounts from the BillViewDataHolder singleton. displayData then starts a
 * worker thread whose createContent uses the bill type code to choose header lines, detail
 * sections and totals, writing them into three TicketFormater objects and the inherited printList.
 * The joined string returns to the main thread through a Handler and fills txtContent. The print
 * methods later combine that text, or the before and after formatter results, with the edited
 * company line and comment, and pick a print route from the connected printer model.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.print.activity.APrintParent;
import com.nordenia.wlbbusinesscommon.print.model.BillPrintModel;
import com.nordenia.wlbbusinesscommon.print.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.print.tool.TicketFormater;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * 单据打印界面
 */
public class BillPrintActivity extends APrintParent {
    /**
     * Bill header read in initData; the type code taken from it decides which header lines, detail
     * sections and totals are produced, so it must be set before any content is built.
     */
    private BillNdxModel billNdx;                 // 单据表头实体
    /**
     * First detail list, used by most type branches; its raw elements are cast to BillDetailModel
     * wherever they are read, and initData replaces this initial empty list with the holder's
     * list.
     */
    private ArrayList billDetails = new ArrayList();                 // 单据表体实体
    /**
     * Second detail list, read by the salebarter branch as the swapped-out goods, by 171 and 172
     * for the 领用明细 section and by 174 for the 使用明细 section; elements are cast to BillDetailModel.
     */
    private ArrayList billDetails2 = new ArrayList();                 // 单据表体实体2
    /**
     * Third detail list, read only by type 171, both for the 工序明细 section and by its footer to
     * decide whether 应加工数 is printed.
     */
    private ArrayList billDetails3 = new ArrayList();                 // 单据表体实体3
    /**
     * Settlement entries cast to BaseAtypeInfo; printed only for types 4 and 66, as numbered name
     * and amount rows in mBeforeTicketFormater.
     */
    private ArrayList billSettles = new ArrayList();                 // 单据相关帐户
    /**
     * Column titles for the first header row of a detail section; centerTitle reads this list, so
     * each branch must fill it before calling centerTitle, and setBillPrintDetailText clears it on
     * entry.
     */
    private ArrayList<String> headerFour = new ArrayList<String>();      // 打印首行
    /**
     * Column titles for the second header row; their order matches the values the row builders add
     * to getRowInfo, e.g. 数量, 单价, 金额 against quantity, price and total. It is cleared and refilled
     * the same way as headerFour.
     */
    private ArrayList<String> headerFour2 = new ArrayList<String>();     // 打印首行

    /**
     * Receives the header and footer lines, the section rows and most separators; its getResult is
     * not used for the on-screen text, but createContent renders each printList entry through its
     * getPrintModeArrStr.
     */
    private TicketFormater mTicketFormater;

    /**
     * Collects the header lines plus the salebarter count lines, the type 4 and 66 settlement
     * section and the type 36 fee section; its result opens the preview and is the top part on the
     * SW printer route.
     */
    private TicketFormater mBeforeTicketFormater;
    /**
     * Collects the closing part: the type 190 dispatch entries, the double lines that end some
     * detail sections, the totals and the print time; its result closes the preview and is the
     * after part on the SW printer route.
     */
    private TicketFormater mAfterTicketFormater;
    /**
     * Prefix from R.string.total_symbol placed before each settle total in the type 4 and 66
     * account rows.
     */
    private String moneySymbol;
    private String sVchtype;                      // 单据类型
    /**
     * Type code wrapped in commas so that list checks such as ",4,66,".contains(...) match whole
     * codes. For type 6 the probe is ",6,", which is found in ",6,34,161,150," but not inside
     * ",4,66," because no comma follows the first 6 of 66.
     */
    private String sCheckVchtype;                 // 用于检测单据类型
    private boolean isViewBill; // viewBill=1,查看单据
    protected String passwordSymbol;
    /**
     * Dialog shown when content building starts and dismissed on the UI thread once txtContent has
     * been filled.
     */
    PaoPaoDialog mBaseDialog;
    /**
     * Rows of the detail section being built; cleared before each section and handed to
     * addDetailBillWithDefineColumnNoBottomLineNew after the section's loop, while the same row
     * objects also go into printList.
     */
    private ArrayList<BillPrintModel> currPrintList = new ArrayList<>();

    /**
     * Registers the activity with ActivityManager under the key "BillPrintActivity" after the
     * parent's setup, then loads the bill and starts building the preview.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillPrintActivity", this);
        initData();
    }

    /**
     * Loads the bill and its lists, derives the type code and resource strings, then calls
     * setCharPerLine, displayData and loadCacheMsg in that order.
     */
    private void initData() {
        // The intent must carry a "viewBill" extra, because equals is called on it directly; only
        // the value "1" sets isViewBill.
        isViewBill = getIntent().getStringExtra("viewBill").equals("1");
        // 获取单据信息
        billNdx = BillViewDataHolder.getInstance().getBillNdx();
        // The lists come from the same holder as the header, so BillViewDataHolder has to be
        // filled before this activity starts.
        billDetails = BillViewDataHolder.getInstance().getBillDetails();
        billDetails2 = BillViewDataHolder.getInstance().getBillDetails2();
        billDetails3 = BillViewDataHolder.getInstance().getBillDetails3();
        billSettles = BillViewDataHolder.getInstance().getBillSettles();
        // billNdx must be non-null here; its vchtype becomes sVchtype and, comma-wrapped,
        // sCheckVchtype for the whole-code list checks.
        sVchtype = billNdx.getVchtype();
        sCheckVchtype = "," + sVchtype + ",";
        moneySymbol = getResources().getString(R.string.total_symbol);
        passwordSymbol = getResources().getString(R.string.passworddisp);
        // setCharPerLine runs before displayData because the worker thread started there reads
        // charPerLine when it creates its formatters.
        setCharPerLine();
        //初始化打印场景中的打印数据
        displayData();
        //加载上一次的页头、页尾信息
        loadCacheMsg();
    }

    /**
     * Extends the parent's line setup by applying fontSize, in dp units, to the company and
     * comment edit fields and to the comment label.
     */
    @Override
    protected void setCharPerLine() {
        super.setCharPerLine();
        mAPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txt_printcomment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }

    /**
     * 保存用户输入的页头、页尾的数据
     */
    @Override
    protected void saveInputMsg() {
        // Stores the trimmed page header and comment under the keys "pageHeader" and
        // "pageComment", the same keys loadCacheMsg reads back.
        historyInputShareUtil.save("pageHeader", mAPrintHolder.editCompany.getText().toString().trim());
        historyInputShareUtil.save("pageComment", mAPrintHolder.editComment.getText().toString().trim());
    }

    @Override
    protected void loadCacheMsg() {
        super.loadCacheMsg();
        // Restores the header and comment saved by saveInputMsg; initData calls this after
        // displayData has already started the worker thread.
        mAPrintHolder.editCompany.setText(historyInputShareUtil.get("pageHeader"));
        mAPrintHolder.editComment.setText(historyInputShareUtil.get("pageComment"));
    }

    /**
     * After the parent's display step, sets the barcode and clears txtBillTitle, so the
     * TextUtils.isEmpty checks in both print methods skip the title line, then starts the content
     * worker.
     */
    @Override
    protected void displayData() {
        super.displayData();
        addBarCode();
        // 设置标题
        mAPrintHolder.txtBillTitle.setText("");
        // Content is built off the main thread; txtContent stays unset until the Handler delivers
        // the result.
        dataThread();
    }


    /**
     * 添加条形码
     */
    private void addBarCode() {
        // Chooses the caption and value passed to setBarCode. Example: a type 11 bill with details
        // and ConfigComm.showBarcode() on gets the first detail's full name as caption and an
        // empty barcode; type 174 also gets that detail's barcode; excluded types such as 4 or
        // 0511 get both empty.
        String barCodeTitle = "";
        String barcode = "";
        // Only the first detail row is consulted; an empty list leaves both strings empty.
        if (billDetails.size() > 0 && !",0511,148,144,145,4,66,36,190,191,".contains(sCheckVchtype) && ConfigComm.showBarcode()) {
            BillDetailModel billDetailModel = (BillDetailModel) billDetails.get(0);
            barCodeTitle = billDetailModel.getFullname();
            barcode = billDetailModel.getBarcode();
        }
        // The barcode value itself is forwarded only for type 174; every other type passes an
        // empty string even when a caption was found.
        setBarCode(barCodeTitle, ",174,".contains(sCheckVchtype) ? barcode : "");
    }


    /**
     * Shows the dialog, creates a Handler on the calling thread's Looper, which is the main thread
     * when reached from onCreate, and starts a worker that runs createContent and sends the string
     * back as a message.
     */
    private void dataThread() {
        //新建dialog
        mBaseDialog = new PaoPaoDialog();
        mBaseDialog.show(getSupportFragmentManager());
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // The worker stores the text under "content"; toString turns the Serializable
                // value back into a String.
                final String content = bundle.getSerializable("content").toString();
                // The text update and the dialog dismissal are queued together on the view's UI
                // thread, so the dialog closes in the same step that shows the text.
                mAPrintHolder.txtContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mAPrintHolder.txtContent.setText(content);
                        if (mBaseDialog != null)
                            mBaseDialog.dismissAllowingStateLoss();
                    }
                });

                return true;
            }
        });
        // The worker does all formatting, writing the formatter fields and printList from this
        // background thread; the print methods read those fields afterwards.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String content = createContent();
                Message msg = mHandler.obtainMessage();
                Bundle bundle = msg.getData();
                // The finished text goes into the message's Bundle under "content", the key
                // handleMessage reads.
                bundle.putSerializable("content", content);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * Handler bound to the thread that ran dataThread; it carries the built text from the worker
     * back for display.
     */
    Handler mHandler;

    HandlerThread dataPreT;

    /**
     * Worker thread started by dataThread to run createContent.
     */
    Thread thread;

    /**
     * Creates fresh formatters at the current charPerLine, fills them through the header, detail
     * and footer builders, and joins the result: the before part, then for each printList entry
     * its fullName followed by its rendered row, then the after part. Example: two product rows
     * give the header lines, the section heading entries, a separator, row 1, a separator, row 2,
     * then the totals and print time.
     */
    private String createContent() {
        mBeforeTicketFormater = new TicketFormater(charPerLine);
        mTicketFormater = new TicketFormater(charPerLine);
        mAfterTicketFormater = new TicketFormater(charPerLine);
        // The order matters: the detail builder clears printList and appends after the header
        // lines, and the footer adds the totals and print time last.
        setBillPrintHeaderText();
        setBillPrintDetailText();
        setBillPrintFooterText();
        String result = mBeforeTicketFormater.getResult();
        for (int i = 0; i < printList.size(); i++) {
            BillPrintModel billPrintModel = printList.get(i);
            // Heading and separator entries hold their whole text in fullName; row entries hold
            // the numbered, cut product name there.
            if (!StringUtils.isNullOrEmpty(billPrintModel.getFullName())) {
                result += billPrintModel.getFullName();
            }
            // The rendering from getPrintModeArrStr is appended only when it is neither null nor
            // empty.
            String result2 = mTicketFormater.getPrintModeArrStr(billPrintModel);
            if (!StringUtils.isNullOrEmpty(result2)) {
                result += result2;
            }
        }
        result += mAfterTicketFormater.getResult();
        return result;
    }

    /**
     * Appends header lines to both mTicketFormater and mBeforeTicketFormater. Type-specific blocks
     * come first, then department, handler, user-defined fields, deposit, order date and remark.
     * Most optional lines are skipped when their value is null or empty, so a missing field drops
     * the whole labeled line instead of printing a bare label.
     */
    private void setBillPrintHeaderText() {
        // 单据名称
        String billName = "单据名称:" + (sVchtype.equals("0511") ? "商品盘点" : BillCommon.getBillName(sVchtype));
        // Type 0511 gets the fixed name 商品盘点 instead of the name from BillCommon.getBillName.
        mTicketFormater.addLeftAlignString(billName);
        mBeforeTicketFormater.addLeftAlignString(billName);

        // 单号
        if (!sVchtype.equals("0511")) {
            // 0511 has no bill number line; its block further down prints the count and deadline
            // dates instead.
            String billNumber = billNdx.getBillnumber();
            if (!TextUtils.isEmpty(billNumber)) {
                billNumber = "单号:" + billNumber;
                mTicketFormater.addLeftAlignString(billNumber);
                mBeforeTicketFormater.addLeftAlignString(billNumber);
            }
        }

        // 供应商
        if (",6,34,161,150,".contains(sCheckVchtype)) {
            // Types 6, 34, 161 and 150 print the supplier and the warehouse.
            String bFullName = billNdx.getBfullname();
            if (!TextUtils.isEmpty(bFullName)) {
                bFullName = "供应商:" + bFullName;
                mTicketFormater.addLeftAlignString(bFullName);
                mBeforeTicketFormater.addLeftAlignString(bFullName);
            }

            //仓库
            String kFullName = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kFullName)) {
                kFullName = "仓库:" + kFullName;
                mTicketFormater.addLeftAlignString(kFullName);
                mBeforeTicketFormater.addLeftAlignString(kFullName);
            }
        }
        // 客户
        if (",11,250000,57,45,151,300000,".contains(sCheckVchtype)) {
            // Types 11, 250000, 57, 45, 151 and 300000 print the customer and the warehouse; 150
            // and 151 also get the delivery date in the next block.
            String cName = billNdx.getCfullname();
            if (!TextUtils.isEmpty(cName)) {
                cName = "客户:" + cName;
                mTicketFormater.addLeftAlignString(cName);
                mBeforeTicketFormater.addLeftAlignString(cName);
            }

            // 仓库
            String kFullName = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kFullName)) {
                kFullName = "仓库:" + kFullName;
                mTicketFormater.addLeftAlignString(kFullName);
                mBeforeTicketFormater.addLeftAlignString(kFullName);
            }
        }
        // 预定订单需要显示
        if (",150,151,".contains(sCheckVchtype)) {
            //交货日期
            String arrivedate = billNdx.getArrivedate();
            if (!TextUtils.isEmpty(arrivedate)) {
                arrivedate = "交货日期:" + arrivedate;
                mTicketFormater.addLeftAlignString(arrivedate);
                mBeforeTicketFormater.addLeftAlignString(arrivedate);
            }
        }
        // 采购申请
        if (sVchtype.equals("142")) {
            // Type 142 prints the requester and the requesting department, each only when set.
            String requestqty = billNdx.getReqefullname();
            if (!TextUtils.isEmpty(requestqty)) {
                requestqty = "请购人:" + requestqty;
                mTicketFormater.addLeftAlignString(requestqty);
                mBeforeTicketFormater.addLeftAlignString(requestqty);
            }
            String requestdept = billNdx.getReqdfullname();
            if (!TextUtils.isEmpty(requestdept)) {
                requestdept = "请购部门:" + requestdept;
                mTicketFormater.addLeftAlignString(requestdept);
                mBeforeTicketFormater.addLeftAlignString(requestdept);
            }
        }
        // 结算单位
        if (",4,66,".contains(sCheckVchtype)) {
            // Types 4 and 66 share the 结算单位 label but read different fields: 66 takes bfullname, 4
            // takes cfullname.
            String cfullname = "";
            if (sVchtype.equals("66")) {
                cfullname = billNdx.getBfullname();
            } else {
                cfullname = billNdx.getCfullname();
            }
            if (!TextUtils.isEmpty(cfullname)) {
                cfullname = "结算单位:" + cfullname;
                mTicketFormater.addLeftAlignString(cfullname);
                mBeforeTicketFormater.addLeftAlignString(cfullname);
            }
        }

        // Types 46, 47, 140 and 141 print the counterparty and the warehouse; 140 and 141 also
        // print a business type line.
        if (",46,47,140,141,".contains(sCheckVchtype)) {
            // 往来单位
            String bcfullname = billNdx.getBcfullname();
            if (!TextUtils.isEmpty(bcfullname)) {
                String bcfullnamestr = "往来单位:" + bcfullname;
                mTicketFormater.addLeftAlignString(bcfullnamestr);
                mBeforeTicketFormater.addLeftAlignString(bcfullnamestr);
            }

            // 仓库
            String kFullName = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kFullName)) {
                kFullName = "仓库:" + kFullName;
                mTicketFormater.addLeftAlignString(kFullName);
                mBeforeTicketFormater.addLeftAlignString(kFullName);
            }

            //入库类型、出库类型
            if (",140,141,".contains(sVchtype)) {
                // Here sVchtype is one of 46, 47, 140 or 141, and the plain contains check matches
                // only 140 and 141, since neither "46" nor "47" occurs in ",140,141,".
                String ofullname = billNdx.getOfullname();
                if (!TextUtils.isEmpty(ofullname)) {
                    // 141 labels ofullname as 出库类型, 140 as 入库类型.
                    ofullname = sVchtype.equals("141") ? "出库类型:" + ofullname : "入库类型:" + ofullname;
                    mTicketFormater.addLeftAlignString(ofullname);
                    mBeforeTicketFormater.addLeftAlignString(ofullname);
                }
            }
        }

        // Types 2340101 and 2340102 print the vehicle, and the warehouse labeled 发货仓库 for 2340101
        // or 收货仓库 for 2340102.
        if (",2340101,2340102,".contains(sCheckVchtype)) {
            // 提货车辆
            String warehouseqty = billNdx.getCarfullname();
            if (!TextUtils.isEmpty(warehouseqty)) {
                warehouseqty = "提货车辆:" + warehouseqty;
                mTicketFormater.addLeftAlignString(warehouseqty);
                mBeforeTicketFormater.addLeftAlignString(warehouseqty);
            }

            String kfullname2 = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kfullname2)) {
                kfullname2 = sVchtype.equals("2340101") ? "发货仓库:" + kfullname2 : "收货仓库:" + kfullname2;
                mTicketFormater.addLeftAlignString(kfullname2);
                mBeforeTicketFormater.addLeftAlignString(kfullname2);
            }
        }

        //调拨、借用
        if (",21,48,".contains(sCheckVchtype)) {
            //发货仓库
            String kfullname = billNdx.getKfullname();
            // Types 21 and 48 print both the sending and the receiving warehouse; only 21 adds the
            // business type.
            if (!TextUtils.isEmpty(kfullname)) {
                kfullname = "发货仓库:" + kfullname;
                mTicketFormater.addLeftAlignString(kfullname);
                mBeforeTicketFormater.addLeftAlignString(kfullname);
            }

            //收货仓库
            String receiptkfullname = billNdx.getReceiptkfullname();
            if (!TextUtils.isEmpty(receiptkfullname)) {
                receiptkfullname = "收货仓库:" + receiptkfullname;
                mTicketFormater.addLeftAlignString(receiptkfullname);
                mBeforeTicketFormater.addLeftAlignString(receiptkfullname);
            }
            if (sVchtype.equals("21")) {
                //业务类型
                String ofullname = billNdx.getOfullname();
                if (!TextUtils.isEmpty(ofullname)) {
                    ofullname = "业务类型:" + ofullname;
                    mTicketFormater.addLeftAlignString(ofullname);
                    mBeforeTicketFormater.addLeftAlignString(ofullname);
                }
            }
        }

        // 以货换货出库单
        if (sVchtype.equals("salebarter")) {
            // 客户
            String cName = billNdx.getCfullname();
            // salebarter prints the customer, the incoming warehouse from getInKfullname, the
            // outgoing warehouse from getKfullname and the exchange type.
            if (!TextUtils.isEmpty(cName)) {
                cName = "客户:" + cName;
                mTicketFormater.addLeftAlignString(cName);
                mBeforeTicketFormater.addLeftAlignString(cName);
            }
            //换入仓库
            String kinfullname = billNdx.getInKfullname();
            if (!TextUtils.isEmpty(kinfullname)) {
                kinfullname = "换入仓库:" + kinfullname;
                mTicketFormater.addLeftAlignString(kinfullname);
                mBeforeTicketFormater.addLeftAlignString(kinfullname);
            }
            //换出仓库
            String kfullname = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                kfullname = "换出仓库:" + kfullname;
                mTicketFormater.addLeftAlignString(kfullname);
                mBeforeTicketFormater.addLeftAlignString(kfullname);
            }
            //换货类型
            String bartertypename = billNdx.getBartertypename();
            if (!TextUtils.isEmpty(bartertypename)) {
                bartertypename = "换货类型:" + bartertypename;
                mTicketFormater.addLeftAlignString(bartertypename);
                mBeforeTicketFormater.addLeftAlignString(bartertypename);
            }
        }

        // 0511 prints count date, deadline, warehouse and the counter from getEfullname; the
        // shared 经办人 line below excludes 0511, so that name is not printed twice.
        if (sVchtype.equals("0511")) {
            // 盘点日期
            String checkbilldate = billNdx.getCheckbilldate();
            if (!TextUtils.isEmpty(checkbilldate)) {
                checkbilldate = "盘点日期:" + checkbilldate;
                mTicketFormater.addLeftAlignString(checkbilldate);
                mBeforeTicketFormater.addLeftAlignString(checkbilldate);
            }

            // 截止日期
            String deadlinedate = billNdx.getDeadlinedate();
            if (!TextUtils.isEmpty(deadlinedate)) {
                deadlinedate = "截止日期:" + deadlinedate;
                mTicketFormater.addLeftAlignString(deadlinedate);
                mBeforeTicketFormater.addLeftAlignString(deadlinedate);
            }

            // 仓库
            String kfullname = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                kfullname = "仓库:" + kfullname;
                mTicketFormater.addLeftAlignString(kfullname);
                mBeforeTicketFormater.addLeftAlignString(kfullname);
            }

            // 盘点人
            String efullname = billNdx.getEfullname();
            if (!TextUtils.isEmpty(efullname)) {
                efullname = "盘点人:" + efullname;
                mTicketFormater.addLeftAlignString(efullname);
                mBeforeTicketFormater.addLeftAlignString(efullname);
            }
        }

        if (sVchtype.equals("36")) {
            //往来单位
            String bcfullname = billNdx.getBcfullname();
            if (!TextUtils.isEmpty(bcfullname)) {
                bcfullname = "往来单位:" + bcfullname;
                mTicketFormater.addLeftAlignString(bcfullname);
                mBeforeTicketFormater.addLeftAlignString(bcfullname);
            }
        }

        //领料单
        if (",171,".contains(sCheckVchtype)) {
            // Type 171 prints only the workshop here; the shared 经办人 line is suppressed for it
            // further down.
            String wsfullname = billNdx.getWsfullname();
            if (!TextUtils.isEmpty(wsfullname)) {
                wsfullname = "车间:" + wsfullname;
                mTicketFormater.addLeftAlignString(wsfullname);
                mBeforeTicketFormater.addLeftAlignString(wsfullname);
            }
        }

        //领料单/退料单
        if (",172,173,".contains(sCheckVchtype)) {
            //领料人/退料人
            String efullname = billNdx.getEfullname();
            if (!TextUtils.isEmpty(efullname)) {
                // The same efullname is labeled 领料人 for 172 and 退料人 for 173.
                efullname = sVchtype.equals("172") ? "领料人:" + efullname : "退料人:" + efullname;
                mTicketFormater.addLeftAlignString(efullname);
                mBeforeTicketFormater.addLeftAlignString(efullname);
            }

            String kfullname = billNdx.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                kfullname = "仓库:" + kfullname;
                mTicketFormater.addLeftAlignString(kfullname);
                mBeforeTicketFormater.addLeftAlignString(kfullname);
            }

            String wsfullname = billNdx.getWsfullname();
            if (!TextUtils.isEmpty(wsfullname)) {
                wsfullname = "车间:" + wsfullname;
                mTicketFormater.addLeftAlignString(wsfullname);
                mBeforeTicketFormater.addLeftAlignString(wsfullname);
            }

            if (sVchtype.equals("173")) {
                // Only 173 adds the product name and code taken from the bill header.
                String pfullname = billNdx.getPfullname();
                if (!TextUtils.isEmpty(pfullname)) {
                    pfullname = "商品名称:" + pfullname;
                    mTicketFormater.addLeftAlignString(pfullname);
                    mBeforeTicketFormater.addLeftAlignString(pfullname);
                }

                String pusercode = billNdx.getPusercode();
                if (!TextUtils.isEmpty(pusercode)) {
                    pusercode = "商品编号:" + pusercode;
                    mTicketFormater.addLeftAlignString(pusercode);
                    mBeforeTicketFormater.addLeftAlignString(pusercode);
                }
            }

            // 业务类型
            String ofullname = billNdx.getOfullname();
            if (!TextUtils.isEmpty(ofullname)) {
                ofullname = "业务类型:" + ofullname;
                mTicketFormater.addLeftAlignString(ofullname);
                mBeforeTicketFormater.addLeftAlignString(ofullname);
            }
        }

        // 验收单
        if (sVchtype.equals("174")) {
            // 仓库
            String kfullname = billNdx.getKfullname();
            // Type 174 prints the warehouse and the business type.
            if (!TextUtils.isEmpty(kfullname)) {
                kfullname = "仓库:" + kfullname;
                mTicketFormater.addLeftAlignString(kfullname);
                mBeforeTicketFormater.addLeftAlignString(kfullname);
            }

            // 业务类型
            String ofullname = billNdx.getOfullname();
            if (!TextUtils.isEmpty(ofullname)) {
                ofullname = "业务类型:" + ofullname;
                mTicketFormater.addLeftAlignString(ofullname);
                mBeforeTicketFormater.addLeftAlignString(ofullname);
            }
        }

        if (sVchtype.equals("190")) {
            // Types 190 and 191 describe one finished product; only the name is checked, so code,
            // standard and type are appended after it, separated by spaces, whatever their values.
            String productName = billNdx.getPfullname();
            if (!TextUtils.isEmpty(productName)) {
                String productCode = billNdx.getPusercode();
                productName = "产成品:" + productName + " " + productCode + " " + billNdx.getPstandard() + " " + billNdx.getPtype();
                mTicketFormater.addLeftAlignString(productName);
                mBeforeTicketFormater.addLeftAlignString(productName);
            }

            //派工数量
            String amount = billNdx.getBillqty();
            if (!TextUtils.isEmpty(amount)) {
                // The unit name is appended directly after the quantity, with no separator.
                amount = "派工数量:" + amount + billNdx.getUnitname();
                mTicketFormater.addLeftAlignString(amount);
                mBeforeTicketFormater.addLeftAlignString(amount);
            }

            //任务单号
            String taskno = billNdx.getTasknumber();
            if (!TextUtils.isEmpty(taskno)) {
                taskno = "任务单号:" + taskno;
                mTicketFormater.addLeftAlignString(taskno);
                mBeforeTicketFormater.addLeftAlignString(taskno);
            }

            //工序计划
            String processName = billNdx.getWorkplannumber();
            if (!TextUtils.isEmpty(processName)) {
                processName = "工序计划:" + processName;
                mTicketFormater.addLeftAlignString(processName);
                mBeforeTicketFormater.addLeftAlignString(processName);
            }
        }

        if (sVchtype.equals("191")) {
            String productName = billNdx.getPfullname();
            if (!TextUtils.isEmpty(productName)) {
                String productCode = billNdx.getPusercode();
                productName = "产成品:" + productName + " " + productCode + " " + billNdx.getPstandard() + " " + billNdx.getPtype();
                mTicketFormater.addLeftAlignString(productName);
                mBeforeTicketFormater.addLeftAlignString(productName);
            }


            //任务单号
            String taskno = billNdx.getTasknumber();
            if (!TextUtils.isEmpty(taskno)) {
                taskno = "任务单号:" + taskno;
                mTicketFormater.addLeftAlignString(taskno);
                mBeforeTicketFormater.addLeftAlignString(taskno);
            }

            //派工单号
            String dispatcherworknumber = billNdx.getDispatcherworknumber();
            if (!TextUtils.isEmpty(dispatcherworknumber)) {
                dispatcherworknumber = "派工号:" + dispatcherworknumber;
                mTicketFormater.addLeftAlignString(dispatcherworknumber);
                mBeforeTicketFormater.addLeftAlignString(dispatcherworknumber);
            }

            //工序返工
            String workplanback = billNdx.getWorkplanback();
            if (!TextUtils.isEmpty(workplanback)) {
                workplanback = "工序返工:" + workplanback;
                mTicketFormater.addLeftAlignString(workplanback);
                mBeforeTicketFormater.addLeftAlignString(workplanback);
            }

            //移出工序
            String turnoutgxfullname = billNdx.getTurnoutgxfullname();
            if (!TextUtils.isEmpty(turnoutgxfullname)) {
                turnoutgxfullname = "移出工序:" + turnoutgxfullname;
                mTicketFormater.addLeftAlignString(turnoutgxfullname);
                mBeforeTicketFormater.addLeftAlignString(turnoutgxfullname);
            }

            //移入工序
            String gxfullname = billNdx.getGxfullname();
            if (!TextUtils.isEmpty(gxfullname)) {
                gxfullname = "移入工序:" + gxfullname;
                mTicketFormater.addLeftAlignString(gxfullname);
                mBeforeTicketFormater.addLeftAlignString(gxfullname);
            }

            //本次移交
            String turnoverqty = billNdx.getTurnoverqty();
            if (!TextUtils.isEmpty(turnoverqty)) {
                turnoverqty = "本次移交:" + turnoverqty;
                mTicketFormater.addLeftAlignString(turnoverqty);
                mBeforeTicketFormater.addLeftAlignString(turnoverqty);
            }

            //其他转出
            String turnoutotherqty = billNdx.getTurnoutotherqty();
            if (!TextUtils.isEmpty(turnoutotherqty)) {
                turnoutotherqty = "其他转出:" + turnoutotherqty;
                mTicketFormater.addLeftAlignString(turnoutotherqty);
                mBeforeTicketFormater.addLeftAlignString(turnoutotherqty);
            }

            //报废数量
            String scrapqty = billNdx.getScrapqty();
            if (!TextUtils.isEmpty(scrapqty)) {
                scrapqty = "报废数量:" + scrapqty;
                mTicketFormater.addLeftAlignString(scrapqty);
                mBeforeTicketFormater.addLeftAlignString(scrapqty);
            }

            //移交人
            String turnefullname = billNdx.getTurnefullname();
            if (!TextUtils.isEmpty(turnefullname)) {
                turnefullname = "移交人:" + turnefullname;
                mTicketFormater.addLeftAlignString(turnefullname);
                mBeforeTicketFormater.addLeftAlignString(turnefullname);
            }

            //接收人
            String receiptefullname = billNdx.getReceiptefullname();
            if (!TextUtils.isEmpty(receiptefullname)) {
                receiptefullname = "接收人:" + receiptefullname;
                mTicketFormater.addLeftAlignString(receiptefullname);
                mBeforeTicketFormater.addLeftAlignString(receiptefullname);
            }
        }


        // 部门
        String dfullname = billNdx.getDfullname();
        // The department line also requires ConfigComm.showDType(), whatever the type.
        if (!TextUtils.isEmpty(dfullname) && ConfigComm.showDType()) {
            String dfullname2 = dfullname;
            dfullname2 = "部门:" + dfullname2;
            mTicketFormater.addLeftAlignString(dfullname2);
            mBeforeTicketFormater.addLeftAlignString(dfullname2);
        }

        //经办人(领料单/退料单/验收单/盘点单除外)
        if (!",171,172,173,174,0511,".contains(sCheckVchtype)) {
            // 经办人
            String efullname = billNdx.getEfullname();
            // For 172, 173 and 0511 efullname already appeared under its own label above, which is
            // why the enclosing check excludes them along with 171 and 174; the line also requires
            // ConfigComm.showEType().
            if (!TextUtils.isEmpty(efullname) && ConfigComm.showEType()) {
                efullname = "经办人:" + efullname;
                mTicketFormater.addLeftAlignString(efullname);
                mBeforeTicketFormater.addLeftAlignString(efullname);
            }
        }
        // 用户自定义项01
        String userdefined01 = billNdx.getUserdefined01();
        // Each user-defined value is labeled with its matching getUserdefinednameNN and needs both
        // a value and its ConfigComm switch; the five blocks differ only in the index.
        if (!TextUtils.isEmpty(userdefined01) && ConfigComm.showUserDefined01()) {
            userdefined01 = billNdx.getUserdefinedname01() + ":" + userdefined01;
            mTicketFormater.addLeftAlignString(userdefined01);
            mBeforeTicketFormater.addLeftAlignString(userdefined01);
        }
        // 用户自定义项02
        String userdefined02 = billNdx.getUserdefined02();
        if (!TextUtils.isEmpty(userdefined02) && ConfigComm.showUserDefined02()) {
            userdefined02 = billNdx.getUserdefinedname02() + ":" + userdefined02;
            mTicketFormater.addLeftAlignString(userdefined02);
            mBeforeTicketFormater.addLeftAlignString(userdefined02);
        }
        // 用户自定义项03
        String userdefined03 = billNdx.getUserdefined03();
        if (!TextUtils.isEmpty(userdefined03) && ConfigComm.showUserDefined03()) {
            userdefined03 = billNdx.getUserdefinedname03() + ":" + userdefined03;
            mTicketFormater.addLeftAlignString(userdefined03);
            mBeforeTicketFormater.addLeftAlignString(userdefined03);
        }
        // 用户自定义项04
        String userdefined04 = billNdx.getUserdefined04();
        if (!TextUtils.isEmpty(userdefined04) && ConfigComm.showUserDefined04()) {
            userdefined04 = billNdx.getUserdefinedname04() + ":" + userdefined04;
            mTicketFormater.addLeftAlignString(userdefined04);
            mBeforeTicketFormater.addLeftAlignString(userdefined04);
        }
        // 用户自定义项05
        String userdefined05 = billNdx.getUserdefined05();
        if (!TextUtils.isEmpty(userdefined05) && ConfigComm.showUserDefined05()) {
            userdefined05 = billNdx.getUserdefinedname05() + ":" + userdefined05;
            mTicketFormater.addLeftAlignString(userdefined05);
            mBeforeTicketFormater.addLeftAlignString(userdefined05);
        }

        // Type 151 prints deposit and receiving account only when RightsCommon.checkDetailLimit
        // passes for the given arguments.
        if (",151,".contains(sCheckVchtype) && RightsCommon.checkDetailLimit("1152", 83)) {
            // 定金
            String deposit = billNdx.getDeposit();

            // 收款账户
            String afullname = billNdx.getAfullname();
            // Both lines appear together only when the account is set and the deposit is non-empty
            // and not the exact string "0"; the deposit is prefixed with R.string.symbol_money.
            if (!TextUtils.isEmpty(afullname) && !TextUtils.isEmpty(deposit) && !"0".equals(deposit)) {
                String deposit2 = "订金:" + mContext.getResources().getString(R.string.symbol_money) + deposit;
                mTicketFormater.addLeftAlignString(deposit2);
                mBeforeTicketFormater.addLeftAlignString(deposit2);
                afullname = "收款账户:" + afullname;
                mTicketFormater.addLeftAlignString(afullname);
                mBeforeTicketFormater.addLeftAlignString(afullname);
            }
        }

        // The order date is added with no emptiness check, unlike the other header lines.
        String billdateStr = "下单日期:" + billNdx.getBilldate();
        mTicketFormater.addLeftAlignString(billdateStr);
        mBeforeTicketFormater.addLeftAlignString(billdateStr);

        // 备注
        String summary = billNdx.getSummary();
        // The remark, when present, is the last header line for every type.
        if (!TextUtils.isEmpty(summary)) {
            summary = "备注:" + summary;
            mTicketFormater.addLeftAlignString(summary);
            mBeforeTicketFormater.addLeftAlignString(summary);
        }
    }

    //计算出共有几种并把商品清单的第一行加上
    private void centerTitle(String detailTitle, double size, boolean ifReturnNextLine) {
        // Appends the section heading entries to printList: a leading separator when
        // ifReturnNextLine is true, which every caller here passes; a line with detailTitle on one
        // side and the count as 共N种 on the other; a rule; then the headerFour and headerFour2
        // column rows. The column rows are read at call time, so the lists must be filled first.
        BillPrintModel headerModel = new BillPrintModel();
        if (ifReturnNextLine) {
            headerModel.setFullName(mTicketFormater.createLineWithoutTopReturn());
            printList.add(headerModel);
        }
        // size is the section's row count, passed as a double to DecimalUtils.qtyToZeroWithDouble;
        // a gift section with 3 rows is headed 赠品清单 with a 共…种 count built from 3.
        String qtyTitleStr = mTicketFormater.addSideString(detailTitle, "共" + DecimalUtils.qtyToZeroWithDouble(size) + "种");
        BillPrintModel headerModel2 = new BillPrintModel();
        headerModel2.setFullName(qtyTitleStr);
        printList.add(headerModel2);
        String productLine = mTicketFormater.createLine();
        BillPrintModel headerModel3 = new BillPrintModel();
        headerModel3.setFullName(productLine);
        printList.add(headerModel3);
        String detailStr = mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);
        BillPrintModel headerModel4 = new BillPrintModel();
        headerModel4.setFullName(detailStr);
        printList.add(headerModel4);
        // The second column row starts with a newline so it prints below the first instead of
        // continuing it.
        String productLine2 = "\n" + mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour2);
        BillPrintModel headerModel5 = new BillPrintModel();
        headerModel5.setFullName(productLine2);
        printList.add(headerModel5);
    }

    /**
     * Rebuilds the detail part: clears the column lists and printList, then runs each block whose
     * type test matches. Most blocks add printList sections through centerTitle and the row
     * builders; the 4, 66 and 36 blocks write only to mBeforeTicketFormater, and the 190 block
     * writes plain lines to mTicketFormater and mAfterTicketFormater.
     */
    private void setBillPrintDetailText() {
        // Clearing here keeps a repeated build from appending a second copy of the sections and
        // column titles.
        headerFour.clear();
        headerFour2.clear();
        printList.clear();
        //销售、调拨、借用
        if (",6,34,161,11,250000,57,45,142,150,151,260000,300000,".contains(sCheckVchtype) ||
                sVchtype.equals("21") && billNdx.getSpecifycost().equals("1")) {
            // Reached for the listed types, or for type 21 only when specifycost is "1", because
            // && binds tighter than ||; type 21 without it falls into the quantity-only block.
            // Columns are 商品名称 over 数量, 单价, 金额.
            if (billDetails.size() > 0) {
                headerFour.add("商品名称");
                headerFour2.add("数量");
                headerFour2.add("单价");
                headerFour2.add("金额");
                addBuyAndSalePtype(billDetails, true);
            }
        }

        // 以货换货出库单
        if (sVchtype.equals("salebarter")) {
            // salebarter sets its columns before checking the lists, since either list may be
            // empty while the other still needs them.
            headerFour.add("商品名称");
            headerFour2.add("数量");
            headerFour2.add("单价");
            headerFour2.add("金额");
            // Both count lines go to mTicketFormater and mBeforeTicketFormater; because
            // createContent emits the before part ahead of printList, on screen both counts appear
            // above both product lists.
            if (billDetails.size() > 0) {
                mTicketFormater.createDoubleLine();
                mTicketFormater.addLeftAlignString("换入商品" + ":" + "共" + DecimalUtils.qtyToZeroWithDouble(billDetails.size()) + "种");
                mBeforeTicketFormater.createDoubleLine();
                mBeforeTicketFormater.addLeftAlignString("换入商品" + ":" + "共" + DecimalUtils.qtyToZeroWithDouble(billDetails.size()) + "种");
                // Incoming goods are listed without the closing separator entry; outgoing goods
                // from billDetails2 get one.
                addBuyAndSalePtype(billDetails, false);
            }
            if (billDetails2.size() > 0) {
                mTicketFormater.createDoubleLineWithoutTopReturn();
                mTicketFormater.addLeftAlignString("换出商品" + ":" + "共" + DecimalUtils.qtyToZeroWithDouble(billDetails2.size()) + "种");

                mBeforeTicketFormater.createDoubleLineWithoutTopReturn();
                mBeforeTicketFormater.addLeftAlignString("换出商品" + ":" + "共" + DecimalUtils.qtyToZeroWithDouble(billDetails2.size()) + "种");
                addBuyAndSalePtype(billDetails2, true);
            }
        }


        //商品盘点
        if (sVchtype.equals("0511")) {
            // 0511 shows book quantity, counted quantity and difference for each item.
            headerFour.add("商品名称");
            headerFour2.add("账面");
            headerFour2.add("实盘");
            headerFour2.add("差异");
            if (billDetails.size() > 0) {
                currPrintList.clear();
                centerTitle("商品清单", billDetails.size(), true);
                for (int i = 0; i < billDetails.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    // The first row is preceded by getLine and later rows by
                    // getLineWithoutTopReturn, each stored as its own separator entry; every
                    // printList row loop below follows this pattern.
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowCheckPtypeQtyArrNew(i, (BillDetailModel) billDetails.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                // After the loop the collected section rows go to mTicketFormater as one batch.
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }
        }

        // 入库类型、出库类型单据
        if (",140,141,".contains(sCheckVchtype)) {
            if (billDetails.size() > 0) {
                headerFour.add("商品名称");
                headerFour2.add("数量");
                // 141 labels the third column 成本 instead of 单价; both read getPrice through
                // getrowPtypeCostArrNew.
                headerFour2.add(sVchtype.equals("140") ? "单价" : "成本");
                headerFour2.add("金额");
                if (billDetails.size() > 0) {
                    currPrintList.clear();
                    centerTitle("商品清单", billDetails.size(), true);
                    for (int i = 0; i < billDetails.size(); i++) {
                        BillPrintModel detailModel = new BillPrintModel();
                        detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                        printList.add(detailModel);
                        BillPrintModel detailModel2 = getrowPtypeCostArrNew(i, (BillDetailModel) billDetails.get(i));
                        currPrintList.add(detailModel2);
                        printList.add(detailModel2);
                    }
                    mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
                    //底部显示一条虚线
                    mTicketFormater.createLineWithoutTopReturn();
                    // A closing separator entry ends the section in printList.
                    BillPrintModel bottomLineModel = new BillPrintModel();
                    bottomLineModel.setFullName(mTicketFormater.getLineWithoutTopReturn());
                    printList.add(bottomLineModel);
                }
            }
        }

        // 只显示数量的单据
        if (",46,47,48,2340101,2340102,".contains(sCheckVchtype) ||
                sVchtype.equals("21") && !billNdx.getSpecifycost().equals("1")) {
            // Reached for 46, 47, 48, 2340101 and 2340102, and for type 21 when specifycost is not
            // "1"; getSpecifycost must be non-null for type 21, since equals is called on it. Only
            // the quantity column is shown.
            headerFour.add("商品名称");
            headerFour2.add("数量");
            if (billDetails.size() > 0) {
                currPrintList.clear();
                centerTitle("商品清单", billDetails.size(), true);
                for (int i = 0; i < billDetails.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeQtyArrNew(i, (BillDetailModel) billDetails.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
                //底部显示一条虚线
                mTicketFormater.createLineWithoutTopReturn();
                BillPrintModel bottomLineModel = new BillPrintModel();
                bottomLineModel.setFullName(mTicketFormater.getLineWithoutTopReturn());
                printList.add(bottomLineModel);
            }
        }

        // 结算账户
        if (",4,66,".contains(sCheckVchtype)) {
            // Settlement accounts for 4 and 66 go only into mBeforeTicketFormater, not printList,
            // so they follow the header on screen and belong to the top part on the SW route.
            mBeforeTicketFormater.createLineWithoutTopReturn();
            mBeforeTicketFormater.addNormalNoReturn("结算账户");
            // 输出帐户实体集合
            if (billSettles.size() > 0) {
                ArrayList<ArrayList<String>> entries = new ArrayList<ArrayList<String>>();
                for (int i = 0; i < billSettles.size(); i++) {
                    BaseAtypeInfo billSettle = (BaseAtypeInfo) billSettles.get(i);
                    ArrayList<String> listParams = new ArrayList<String>();
                    // Rows are numbered from 1: the first account prints as "1 " plus its name,
                    // with moneySymbol before its settle total.
                    String sfullname2 = (i + 1) + " " + billSettle.getSfullname();
                    listParams.add(sfullname2);
                    listParams.add(moneySymbol + billSettle.getSettletotal());

                    entries.add(listParams);
                }
                // This overload takes lists of strings, unlike the printList sections, which pass
                // BillPrintModel rows to the New variant.
                mBeforeTicketFormater.addDetailBillWithDefineColumnNoBottomLine(entries);
                mBeforeTicketFormater.createLineWithoutTopReturn();
            } else {
                // With no accounts, only a line break follows the 结算账户 heading.
                mBeforeTicketFormater.returnToNextLine();
            }
        }

        // 费用单
        if (",36,".contains(sCheckVchtype)) {
            // Type 36 lists each expense in mBeforeTicketFormater with a 费用N label and the account
            // name beside the amount from BillCommon.getMoneyValue.
            mBeforeTicketFormater.createLineWithoutTopReturn();
            // 输出费用明细
            if (billDetails.size() > 0) {
                BillDetailModel billDetailModel;
                for (int i = 0; i < billDetails.size(); i++) {
                    billDetailModel = (BillDetailModel) billDetails.get(i);
                    String afullname = billDetailModel.getAfullname();
                    mBeforeTicketFormater.addLeftAlignString("费用" + (i + 1));
                    String total2 = BillCommon.getMoneyValue(this, billDetailModel.getTotal(), sVchtype);
                    mBeforeTicketFormater.addSideString(afullname, total2);
                    // When a comment exists it goes on its own line followed by a rule; otherwise
                    // createLine ends the item.
                    if (!TextUtils.isEmpty(billDetailModel.getComment())) {
                        mBeforeTicketFormater.returnToNextLine();
                        mBeforeTicketFormater.addLeftAlignString(billDetailModel.getComment());
                        mBeforeTicketFormater.createLineWithoutTopReturn();
                    } else {
                        mBeforeTicketFormater.createLine();
                    }
                }
            } else {
                mBeforeTicketFormater.returnToNextLine();
            }
        }

        // 领料单
        if (",171,".contains(sCheckVchtype)) {
            // Type 171 can print up to three sections: products with quantity, fetched items with
            // getFetchqty, and processes.
            headerFour.add("商品名称");
            headerFour2.add("数量");
            if (billDetails.size() > 0) {
                currPrintList.clear();
                centerTitle("商品明细", billDetails.size(), true);
                for (int i = 0; i < billDetails.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeQtyArrNew(i, (BillDetailModel) billDetails.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            if (billDetails2.size() > 0) {
                currPrintList.clear();
                centerTitle("领用明细", billDetails2.size(), true);
                for (int i = 0; i < billDetails2.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowFetchQtyArrNew(i, (BillDetailModel) billDetails2.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            // The process section replaces both column lists with 名称 and 应加工 before centerTitle
            // reads them; it is the last section of this type, so no later section sees these
            // titles.
            if (billDetails3.size() > 0) {
                headerFour.clear();
                headerFour.add("名称");
                headerFour2.clear();
                headerFour2.add("应加工");
                currPrintList.clear();
                centerTitle("工序明细", billDetails3.size(), true);
                for (int i = 0; i < billDetails3.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowProcessQtyArrNew(i, (BillDetailModel) billDetails3.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            // The closing double line is drawn once, in both mTicketFormater and
            // mAfterTicketFormater, if any of the three sections was printed.
            if (billDetails.size() > 0 || billDetails2.size() > 0 || billDetails3.size() > 0) {
                mTicketFormater.createDoubleLineWithoutTopReturn();
                mAfterTicketFormater.createDoubleLineWithoutTopReturn();
            }
        }

        if (",172,".contains(sCheckVchtype)) {
            headerFour.add("商品名称");
            headerFour2.add("数量");
            if (billDetails.size() > 0) {
                currPrintList.clear();
                centerTitle("商品明细", billDetails.size(), true);
                for (int i = 0; i < billDetails.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeQtyArrNew(i, (BillDetailModel) billDetails.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            // 172's second section switches to four columns and price rows, so the column lists
            // are reset before centerTitle.
            if (billDetails2.size() > 0) {
                headerFour.clear();
                headerFour.add("商品名称");
                headerFour2.clear();
                headerFour2.add("数量");
                headerFour2.add("单价");
                headerFour2.add("金额");
                currPrintList.clear();
                centerTitle("领用明细", billDetails2.size(), true);
                for (int i = 0; i < billDetails2.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeCostArrNew(i, (BillDetailModel) billDetails2.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            if (billDetails.size() > 0 || billDetails2.size() > 0) {
                mTicketFormater.createDoubleLineWithoutTopReturn();
                mAfterTicketFormater.createDoubleLineWithoutTopReturn();
            }
        }

        // 退料单
        if (sVchtype.equals("173")) {
            // Type 173 prints returned items with price columns and a closing separator entry.
            headerFour.add("商品名称");
            headerFour2.add("数量");
            headerFour2.add("单价");
            headerFour2.add("金额");
            if (billDetails.size() > 0) {
                currPrintList.clear();
                centerTitle("退料明细", billDetails.size(), true);
                for (int i = 0; i < billDetails.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeCostArrNew(i, (BillDetailModel) billDetails.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
                //底部显示一条虚线
                mTicketFormater.createLineWithoutTopReturn();
                BillPrintModel bottomLineModel = new BillPrintModel();
                bottomLineModel.setFullName(mTicketFormater.getLineWithoutTopReturn());
                printList.add(bottomLineModel);
            }
        }

        // 验收单
        if (",174,".contains(sCheckVchtype)) {
            // 174 prints received and used items under the same four columns; the used section
            // reuses the column lists set here.
            headerFour.add("商品名称");
            headerFour2.add("数量");
            headerFour2.add("单价");
            headerFour2.add("金额");
            if (billDetails.size() > 0) {
                currPrintList.clear();
                centerTitle("验收明细", billDetails.size(), true);
                for (int i = 0; i < billDetails.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeCostArrNew(i, (BillDetailModel) billDetails.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            if (billDetails2.size() > 0) {
                currPrintList.clear();
                centerTitle("使用明细", billDetails2.size(), true);
                for (int i = 0; i < billDetails2.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeCostArrNew(i, (BillDetailModel) billDetails2.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
            }

            if (billDetails.size() > 0 || billDetails2.size() > 0) {
                mTicketFormater.createDoubleLineWithoutTopReturn();
                mAfterTicketFormater.createDoubleLineWithoutTopReturn();
            }
        }


        // 派工明细
        if (sVchtype.equals("190")) {
            // Type 190 does not use printList: each dispatch entry becomes six labeled lines in
            // mTicketFormater and mAfterTicketFormater, so on screen they sit in the after part,
            // ahead of the totals.
            if (billDetails.size() > 0) {
                mTicketFormater.createLineWithoutTopReturn();
                mAfterTicketFormater.createLineWithoutTopReturn();
                for (int i = 0; i < billDetails.size(); i++) {
                    BillDetailModel billDetailModel = (BillDetailModel) billDetails.get(i);

                    //派工号
                    String dispatcherworkno = billDetailModel.getDispatcherworkno();
                    // Unlike the header lines, these labeled values are added without an emptiness
                    // check.
                    dispatcherworkno = "派工号:" + dispatcherworkno;
                    mTicketFormater.addLeftAlignString(dispatcherworkno);
                    mAfterTicketFormater.addLeftAlignString(dispatcherworkno);

                    // 工作组全名
                    String wgfullname = billDetailModel.getWgfullname();
                    wgfullname = "工作组名:" + wgfullname;
                    mTicketFormater.addLeftAlignString(wgfullname);
                    mAfterTicketFormater.addLeftAlignString(wgfullname);

                    // 设备全名
                    String devicefullname = billDetailModel.getDevicefullname();
                    devicefullname = "设备全名:" + devicefullname;
                    mTicketFormater.addLeftAlignString(devicefullname);
                    mAfterTicketFormater.addLeftAlignString(devicefullname);

                    //工序全名
                    String gxfullname = billDetailModel.getGxfullname();
                    gxfullname = "工序全名:" + gxfullname;
                    mTicketFormater.addLeftAlignString(gxfullname);
                    mAfterTicketFormater.addLeftAlignString(gxfullname);

                    //累计已转出
                    String turnoutqty = billDetailModel.getTurnoutqty();
                    turnoutqty = "累计已转出:" + turnoutqty;
                    mTicketFormater.addLeftAlignString(turnoutqty);
                    mAfterTicketFormater.addLeftAlignString(turnoutqty);

                    //工票统计数
                    String workticketqty = billDetailModel.getWorkticketqty();
                    workticketqty = "工票统计数:" + workticketqty;
                    mTicketFormater.addLeftAlignString(workticketqty);
                    mAfterTicketFormater.addLeftAlignString(workticketqty);

                    // A rule follows every dispatch entry, separating consecutive ones and closing
                    // the last.
                    mTicketFormater.createLineWithoutTopReturn();
                    mAfterTicketFormater.createLineWithoutTopReturn();
                }
            }
        }
    }

    //添加商品清单，名称、数量、金额一条信息
    private void addBuyAndSalePtype(ArrayList billDetails, boolean showBottomLine) {
        // Splits the given list into regular items and gifts, those whose getGift() equals "1",
        // keeping input order, and prints them as separate 商品清单 and 赠品清单 sections each numbered
        // from 1. The parameter hides the billDetails field, so salebarter can pass billDetails2.
        // Example: A (gift 0), B (gift 1), C (gift 0) give 商品清单 with 1 A, 2 C and 赠品清单 with 1 B.
        if (billDetails.size() > 0) {
            ArrayList list1 = new ArrayList();
            ArrayList list2 = new ArrayList();
            for (int i = 0; i < billDetails.size(); i++) {
                BillDetailModel billDetailModel = (BillDetailModel) billDetails.get(i);
                // getGift() must be non-null for every row, as equals is called on it.
                if (billDetailModel.getGift().equals("1")) {
                    list2.add(billDetailModel);
                } else {
                    list1.add(billDetailModel);
                }
            }
            if (list1.size() > 0) {
                currPrintList.clear();
                centerTitle("商品清单", list1.size(), true);
                for (int i = 0; i < list1.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeArrNew(i, (BillDetailModel) list1.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
                // showBottomLine adds a closing separator entry after each non-empty section.
                if (showBottomLine) {
                    //底部显示一条虚线
                    mTicketFormater.createLineWithoutTopReturn();
                    BillPrintModel bottomLineModel = new BillPrintModel();
                    bottomLineModel.setFullName(mTicketFormater.getLineWithoutTopReturn());
                    printList.add(bottomLineModel);
                }
            }
            if (list2.size() > 0) {
                currPrintList.clear();
                centerTitle("赠品清单", list2.size(), true);
                for (int i = 0; i < list2.size(); i++) {
                    BillPrintModel detailModel = new BillPrintModel();
                    detailModel.setFullName(i == 0 ? mTicketFormater.getLine() : mTicketFormater.getLineWithoutTopReturn());
                    printList.add(detailModel);
                    BillPrintModel detailModel2 = getrowPtypeArrNew(i, (BillDetailModel) list2.get(i));
                    currPrintList.add(detailModel2);
                    printList.add(detailModel2);
                }
                mTicketFormater.addDetailBillWithDefineColumnNoBottomLineNew(currPrintList);
                if (showBottomLine) {
                    //底部显示一条虚线
                    mTicketFormater.createLineWithoutTopReturn();
                    BillPrintModel bottomLineModel = new BillPrintModel();
                    bottomLineModel.setFullName(mTicketFormater.getLineWithoutTopReturn());
                    printList.add(bottomLineModel);
                }
            }
        }
    }

    //添加商品清单信息，例如名称、数量、金额
    private BillPrintModel getrowPtypeArrNew(int i, BillDetailModel billDetailModel) {
        // Builds one priced row: the 1-based number and the BillUtils display name, cut by
        // mBeforeTicketFormater.cutStringWithLetterCount, the barcode, and three column values in
        // headerFour2 order. For i = 0 the name starts with "1 ".
        BillPrintModel printModel = new BillPrintModel();
        String pFullName = (i + 1) + " " + BillUtils.calcDisplayNameForPrint(mContext, billDetailModel);
        String sumPFullName = mBeforeTicketFormater.cutStringWithLetterCount(pFullName, -1);
        printModel.setFullName(sumPFullName);
        printModel.setBarcode(billDetailModel.getBarcode());

        printModel.getRowInfo().add(billDetailModel.getQty() + billDetailModel.getUnitname());
        // When BillCommon.getBillPriceType returns 1 the plain price and total are shown; any
        // other value shows the tax-inclusive price and tax_total formatted together with the
        // discount.
        if (BillCommon.getBillPriceType(sVchtype) == 1) {
            printModel.getRowInfo().add(BillCommon.getMoneyValue(this, billDetailModel.getPrice(), sVchtype));
            printModel.getRowInfo().add(BillCommon.getMoneyValue(this, billDetailModel.getTotal(), sVchtype));
        } else {
            //含税单价、含税金额
            printModel.getRowInfo().add(BillCommon.getMoneyValue(this, billDetailModel.getTaxprice(), sVchtype));
            printModel.getRowInfo().add(BillCommon.getMoneyAndDiscountValue(this, billDetailModel.getTax_total(), billDetailModel.getDiscount(), sVchtype, BillCommon.getBillPriceType(sVchtype)));
        }
        return printModel;
    }

    //添加商品清单信息，只显示数量
    private BillPrintModel getrowPtypeQtyArrNew(int i, BillDetailModel billDetailModel) {
        // Same name and barcode handling as getrowPtypeArrNew, with quantity plus unit as the
        // single column.
        BillPrintModel printModel = new BillPrintModel();
        String pFullName = (i + 1) + " " + BillUtils.calcDisplayNameForPrint(mContext, billDetailModel);
        String sumPFullName = mBeforeTicketFormater.cutStringWithLetterCount(pFullName, -1);
        printModel.setFullName(sumPFullName);
        printModel.setBarcode(billDetailModel.getBarcode());

        printModel.getRowInfo().add(billDetailModel.getQty() + billDetailModel.getUnitname());
        return printModel;
    }


    //领料单显示领料数量
    private BillPrintModel getrowFetchQtyArrNew(int i, BillDetailModel billDetailModel) {
        // Like getrowPtypeQtyArrNew, but the column is getFetchqty, for the 领用明细 section of type
        // 171.
        BillPrintModel printModel = new BillPrintModel();
        String pFullName = (i + 1) + " " + BillUtils.calcDisplayNameForPrint(mContext, billDetailModel);
        String sumPFullName = mBeforeTicketFormater.cutStringWithLetterCount(pFullName, -1);
        printModel.setFullName(sumPFullName);
        printModel.setBarcode(billDetailModel.getBarcode());

        printModel.getRowInfo().add(billDetailModel.getFetchqty() + billDetailModel.getUnitname());
        return printModel;
    }


    //商品盘点打印(账面、实盘、差异)
    private BillPrintModel getrowCheckPtypeQtyArrNew(int i, BillDetailModel billDetailModel) {
        // Three columns: book quantity, counted quantity and their difference, each followed by
        // the unit.
        BillPrintModel printModel = new BillPrintModel();
        String pFullName = (i + 1) + " " + BillUtils.calcDisplayNameForPrint(mContext, billDetailModel);
        String sumPFullName = mBeforeTicketFormater.cutStringWithLetterCount(pFullName, -1);
        printModel.setFullName(sumPFullName);
        printModel.setBarcode(billDetailModel.getBarcode());

        printModel.getRowInfo().add(billDetailModel.getPaperqty() + billDetailModel.getUnitname());
        printModel.getRowInfo().add(billDetailModel.getQty() + billDetailModel.getUnitname());
        // The difference is counted minus book; book 10 and counted 8 give -2, which
        // qtyRemoveEndZero formats before the unit is appended.
        double subPaperQty = DecimalUtils.stringToDouble(billDetailModel.getQty()) - DecimalUtils.stringToDouble(billDetailModel.getPaperqty());
        printModel.getRowInfo().add(DecimalUtils.qtyRemoveEndZero(subPaperQty) + billDetailModel.getUnitname());
        return printModel;
    }


    //工序明细打印
    private BillPrintModel getrowProcessQtyArrNew(int i, BillDetailModel billDetailModel) {
        // Process rows take their name from the process, work group and device names joined by
        // spaces, with no sequence number, and one column holding shouldworkingqty without a unit.
        BillPrintModel printModel = new BillPrintModel();
        String gxFullName = "";
        gxFullName = billDetailModel.gxfullname + " " + billDetailModel.wgfullname + " " + billDetailModel.devicename;
        String sumProcessName = mBeforeTicketFormater.cutStringWithLetterCount(gxFullName, -1);
        printModel.setFullName(sumProcessName);
        printModel.setBarcode(billDetailModel.getBarcode());

        printModel.getRowInfo().add(billDetailModel.shouldworkingqty);
        return printModel;
    }


    //添加商品清单信息，名称、数量、单价、金额
    private BillPrintModel getrowPtypeCostArrNew(int i, BillDetailModel billDetailModel) {
        // Four-column row with quantity plus unit, plain price and plain total; used for 140, 141,
        // 173, 174 and the second section of 172.
        BillPrintModel printModel = new BillPrintModel();
        String pFullName = (i + 1) + " " + BillUtils.calcDisplayNameForPrint(mContext, billDetailModel);
        String sumPFullName = mBeforeTicketFormater.cutStringWithLetterCount(pFullName, -1);
        printModel.setFullName(sumPFullName);
        printModel.setBarcode(billDetailModel.getBarcode());

        printModel.getRowInfo().add(billDetailModel.getQty() + billDetailModel.getUnitname());
        printModel.getRowInfo().add(BillCommon.getMoneyValue(this, billDetailModel.getPrice(), sVchtype));
        printModel.getRowInfo().add(BillCommon.getMoneyValue(this, billDetailModel.getTotal(), sVchtype));
        return printModel;
    }

    /**
     * Appends totals to mTicketFormater and mAfterTicketFormater by type, then a double line and
     * the print time. Most amounts print only when non-empty and not parsing to zero, so a total
     * of "0" or "0.00" is left out.
     */
    private void setBillPrintFooterText() {
        // The type lists overlap: type 34 gets quantity and amount totals here and also a 付款金额
        // line in the 34, 161, 45 block.
        if (",6,34,161,11,250000,57,45,140,141,142,150,151,salebarter,260000,300000,".contains(sCheckVchtype)) {
            String billqty = billNdx.getBillqty(); //数量合计
            if (!StringUtils.isNullOrEmpty(billqty) && DecimalUtils.stringToDouble(billqty) != 0) {
                String billqtyStr = "数量合计:" + billqty;
                mTicketFormater.addLeftAlignString(billqtyStr);
                mAfterTicketFormater.addLeftAlignString(billqtyStr);
            }
            String billtotal = billNdx.getBilltotal(); //金额合计
            if (!StringUtils.isNullOrEmpty(billtotal) && DecimalUtils.stringToDouble(billtotal) != 0) {
                String billtotalStr = "金额合计:" + BillCommon.getMoneyValue(this, billtotal, sVchtype);
                mTicketFormater.addLeftAlignString(billtotalStr);
                mAfterTicketFormater.addLeftAlignString(billtotalStr);
            }
        }
        // Quantity-based types get only the quantity total; type 21 also gets the amount total
        // when specifycost is "1", matching its priced detail layout.
        if (",21,46,47,48,2340101,2340102,".contains(sCheckVchtype)) {
            String billqty = billNdx.getBillqty(); //数量合计
            if (!StringUtils.isNullOrEmpty(billqty) && DecimalUtils.stringToDouble(billqty) != 0) {
                String billqtyStr = "数量合计:" + billqty;
                mTicketFormater.addLeftAlignString(billqtyStr);
                mAfterTicketFormater.addLeftAlignString(billqtyStr);
            }
            if (sVchtype.equals("21") && billNdx.getSpecifycost().equals("1")) {
                String billtotal = billNdx.getBilltotal(); //金额合计
                if (!StringUtils.isNullOrEmpty(billtotal) && DecimalUtils.stringToDouble(billtotal) != 0) {
                    String billtotalStr = "金额合计:" + BillCommon.getMoneyValue(this, billtotal, sVchtype);
                    mTicketFormater.addLeftAlignString(billtotalStr);
                    mAfterTicketFormater.addLeftAlignString(billtotalStr);
                }
            }
        }
        // For 34, 161 and 45 the settle total is labeled 付款金额, while the next block labels the
        // same field 收款金额 for its types.
        if (",34,161,45,".contains(sCheckVchtype)) {
            String paidtotal = billNdx.getSettletotal(); //付款金额
            if (!StringUtils.isNullOrEmpty(paidtotal) && DecimalUtils.stringToDouble(paidtotal) != 0) {
                String paidtotalStr = "付款金额:" + BillCommon.getMoneyValue(this, paidtotal, sVchtype);
                mTicketFormater.addLeftAlignString(paidtotalStr);
                mAfterTicketFormater.addLeftAlignString(paidtotalStr);
            }
        }
        if (",6,11,250000,57,salebarter,260000,".contains(sCheckVchtype)) {
            // 应收金额 is skipped for type 6 and requires ConfigComm.checkSysCon(70) for the other
            // types of this list.
            if (!sVchtype.equals("6") && ConfigComm.checkSysCon(70)) {
                String realtotal = billNdx.getRealtotal(); //应收金额
                if (!StringUtils.isNullOrEmpty(realtotal) && DecimalUtils.stringToDouble(realtotal) != 0) {
                    String realtotalStr = "应收金额:" + BillCommon.getMoneyValue(this, realtotal, sVchtype);
                    mTicketFormater.addLeftAlignString(realtotalStr);
                    mAfterTicketFormater.addLeftAlignString(realtotalStr);
                }
            }
            String settletotal = billNdx.getSettletotal(); //收款金额
            if (!StringUtils.isNullOrEmpty(settletotal) && DecimalUtils.stringToDouble(settletotal) != 0) {
                String settletotalStr = "收款金额:" + BillCommon.getMoneyValue(this, settletotal, sVchtype);
                mTicketFormater.addLeftAlignString(settletotalStr);
                mAfterTicketFormater.addLeftAlignString(settletotalStr);
            }
            String wtypetotal = billNdx.getWtypetotal(); //优惠金额
            if (!StringUtils.isNullOrEmpty(wtypetotal) && DecimalUtils.stringToDouble(wtypetotal) != 0) {
                String wtypetotalStr = "优惠金额:" + BillCommon.getMoneyValue(this, wtypetotal, sVchtype);
                mTicketFormater.addLeftAlignString(wtypetotalStr);
                mAfterTicketFormater.addLeftAlignString(wtypetotalStr);
            }
        }
        if (sVchtype.equals("36")) {
            String billtotal = billNdx.getBilltotal(); //金额合计
            if (!StringUtils.isNullOrEmpty(billtotal) && DecimalUtils.stringToDouble(billtotal) != 0) {
                String billtotalStr = "金额合计:" + BillCommon.getMoneyValue(this, billtotal, sVchtype);
                mTicketFormater.addLeftAlignString(billtotalStr);
                mAfterTicketFormater.addLeftAlignString(billtotalStr);
            }
            // With ConfigComm.showPaidTotal() on, type 36 prints paid amount, paying account and
            // unpaid amount; otherwise just the account.
            if (ConfigComm.showPaidTotal()) {
                String paidtotal = billNdx.getPaidtotal(); //实付金额
                if (!StringUtils.isNullOrEmpty(paidtotal) && DecimalUtils.stringToDouble(paidtotal) != 0) {
                    String paidtotalStr = "实付金额:" + BillCommon.getMoneyValue(this, paidtotal, sVchtype);
                    mTicketFormater.addLeftAlignString(paidtotalStr);
                    mAfterTicketFormater.addLeftAlignString(paidtotalStr);
                }
                String sfullname = billNdx.getSfullname(); //付款账户
                if (!StringUtils.isNullOrEmpty(sfullname)) {
                    String sfullnameStr = "付款账户:" + sfullname;
                    mTicketFormater.addLeftAlignString(sfullnameStr);
                    mAfterTicketFormater.addLeftAlignString(sfullnameStr);
                }
                String unpaidtotal = billNdx.getUnpaidtotal(); //未付金额
                if (!StringUtils.isNullOrEmpty(unpaidtotal) && DecimalUtils.stringToDouble(unpaidtotal) != 0) {
                    String unpaidtotalStr = "未付金额:" + BillCommon.getMoneyValue(this, unpaidtotal, sVchtype);
                    mTicketFormater.addLeftAlignString(unpaidtotalStr);
                    mAfterTicketFormater.addLeftAlignString(unpaidtotalStr);
                }
            } else {
                String sfullname = billNdx.getSfullname(); //付款账户
                if (!StringUtils.isNullOrEmpty(sfullname)) {
                    String sfullnameStr = "付款账户:" + sfullname;
                    mTicketFormater.addLeftAlignString(sfullnameStr);
                    mAfterTicketFormater.addLeftAlignString(sfullnameStr);
                }
            }
        }
        if (",4,66,".contains(sCheckVchtype)) {
            String billtotal = billNdx.getBilltotal(); //金额合计
            if (!StringUtils.isNullOrEmpty(billtotal) && DecimalUtils.stringToDouble(billtotal) != 0) {
                String billtotalStr = "金额合计:" + BillCommon.getMoneyValue(this, billtotal, sVchtype);
                mTicketFormater.addLeftAlignString(billtotalStr);
                mAfterTicketFormater.addLeftAlignString(billtotalStr);
            }
        }

        // Type 171 prints the quantity and fetched totals, and the processing total only when the
        // process section exists.
        if (sVchtype.equals("171")) {
            String billqty = billNdx.getBillqty(); //数量合计
            if (!StringUtils.isNullOrEmpty(billqty) && DecimalUtils.stringToDouble(billqty) != 0) {
                String billqtyStr = "数量合计:" + billqty;
                mTicketFormater.addLeftAlignString(billqtyStr);
                mAfterTicketFormater.addLeftAlignString(billqtyStr);
            }
            String subpartbillqty = billNdx.getSubpartbillqty(); //领用合计
            if (!StringUtils.isNullOrEmpty(subpartbillqty) && DecimalUtils.stringToDouble(subpartbillqty) != 0) {
                String subpartbillqtyStr = "领用合计:" + subpartbillqty;
                mTicketFormater.addLeftAlignString(subpartbillqtyStr);
                mAfterTicketFormater.addLeftAlignString(subpartbillqtyStr);
            }

            if (billDetails3.size() > 0) {
                String workingbillqty = billNdx.getWorkingbillqty(); //应加工数
                if (!StringUtils.isNullOrEmpty(workingbillqty) && DecimalUtils.stringToDouble(workingbillqty) != 0) {
                    String workingbillqtyStr = "应加工数:" + workingbillqty;
                    mTicketFormater.addLeftAlignString(workingbillqtyStr);
                    mAfterTicketFormater.addLeftAlignString(workingbillqtyStr);
                }
            }
        }

        if (sVchtype.equals("172")) {
            String billqty = billNdx.getBillqty(); //领用套数
            // A missing 领用套数 becomes "0", which the zero check that follows then skips.
            if (StringUtils.isNullOrEmpty(billqty)) {
                billqty = "0";
            }
            if (!StringUtils.isNullOrEmpty(billqty) && DecimalUtils.stringToDouble(billqty) != 0) {
                String billqtyStr = "领用套数:" + billqty;
                mTicketFormater.addLeftAlignString(billqtyStr);
                mAfterTicketFormater.addLeftAlignString(billqtyStr);
            }
            String subpartbillqty = billNdx.getSubpartbillqty(); //领用合计
            if (!StringUtils.isNullOrEmpty(subpartbillqty) && DecimalUtils.stringToDouble(subpartbillqty) != 0) {
                String subpartbillqtyStr = "领用合计:" + subpartbillqty;
                mTicketFormater.addLeftAlignString(subpartbillqtyStr);
                mAfterTicketFormater.addLeftAlignString(subpartbillqtyStr);
            }
            String subpartbilltotal = billNdx.getSubpartbilltotal(); //金额合计
            if (!StringUtils.isNullOrEmpty(subpartbilltotal) && DecimalUtils.stringToDouble(subpartbilltotal) != 0) {
                String subpartbilltotalStr = "金额合计:" + BillCommon.getMoneyValue(this, subpartbilltotal, sVchtype);
                mTicketFormater.addLeftAlignString(subpartbilltotalStr);
                mAfterTicketFormater.addLeftAlignString(subpartbilltotalStr);
            }
        }

        // Type 173 prints its return total and amount total under the same non-zero rule.
        if (sVchtype.equals("173")) {
            String billqty = billNdx.getBillqty(); //退料合计
            if (!StringUtils.isNullOrEmpty(billqty) && DecimalUtils.stringToDouble(billqty) != 0) {
                String billqtyStr = "退料合计:" + billqty;
                mTicketFormater.addLeftAlignString(billqtyStr);
                mAfterTicketFormater.addLeftAlignString(billqtyStr);
            }
            String billtotal = billNdx.getBilltotal(); //金额合计
            if (!StringUtils.isNullOrEmpty(billtotal) && DecimalUtils.stringToDouble(billtotal) != 0) {
                String billtotalStr = "金额合计:" + BillCommon.getMoneyValue(this, billtotal, sVchtype);
                mTicketFormater.addLeftAlignString(billtotalStr);
                mAfterTicketFormater.addLeftAlignString(billtotalStr);
            }
        }


        if (sVchtype.equals("174")) {
            String billqty = billNdx.getBillqty(); //验收数量
            if (!StringUtils.isNullOrEmpty(billqty) && DecimalUtils.stringToDouble(billqty) != 0) {
                String billqtyStr = "验收数量:" + billqty;
                mTicketFormater.addLeftAlignString(billqtyStr);
                mAfterTicketFormater.addLeftAlignString(billqtyStr);
            }
            String subpartbillqty = billNdx.getSubpartbillqty(); //使用数量
            if (!StringUtils.isNullOrEmpty(subpartbillqty) && DecimalUtils.stringToDouble(subpartbillqty) != 0) {
                String subpartbillqtyStr = "使用数量:" + subpartbillqty;
                mTicketFormater.addLeftAlignString(subpartbillqtyStr);
                mAfterTicketFormater.addLeftAlignString(subpartbillqtyStr);
            }
            String subpartbilltotal = billNdx.getSubpartbilltotal(); //使用金额
            if (!StringUtils.isNullOrEmpty(subpartbilltotal) && DecimalUtils.stringToDouble(subpartbilltotal) != 0) {
                String subpartbilltotalStr = "使用金额:" + BillCommon.getMoneyValue(this, subpartbilltotal, sVchtype);
                mTicketFormater.addLeftAlignString(subpartbilltotalStr);
                mAfterTicketFormater.addLeftAlignString(subpartbilltotalStr);
            }
        }

        // The closing double line and the print time are added for every type.
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mAfterTicketFormater.createDoubleLineWithoutTopReturn();
        // The time is taken when createContent runs; both print methods reuse text already built
        // rather than calling createContent again.
        String printBillTime = "打印时间:" + DateTimeUtils.dateTimeToString(new Date());
        mTicketFormater.addLeftAlignString(printBillTime);
        mAfterTicketFormater.addLeftAlignString(printBillTime);
    }

    /**
     * Prints through a directly connected printer. It builds a full formatter with company line,
     * title, on-screen text and comment; a top formatter with company line, title and
     * mBeforeTicketFormater's result; and an after formatter with mAfterTicketFormater's result
     * and the comment. It relies on createContent having finished, since it reads those two
     * fields.
     */
    @Override
    protected void printContentUsePrinter() {
        super.printContentUsePrinter();
        //直连打印机
        TicketFormater ticketFormaterAll = new TicketFormater(charPerLine);
        TicketFormater ticketFormaterAfter = new TicketFormater(charPerLine);
        // This local variable hides the mTicketFormater field for the rest of the method and holds
        // only the top part.
        TicketFormater mTicketFormater = new TicketFormater(charPerLine);
        Paint paint = new Paint();
        //设置字体
        paint.setTextSize(fontSize);
        //页头
        if (mAPrintHolder.editCompany.getText().toString().compareTo("") != 0) {
            // compareTo returns 0 only for an empty string, so the company line is added whenever
            // the field has text.
            ticketFormaterAll.addMiddle(mAPrintHolder.editCompany.getText().toString());
            mTicketFormater.addMiddle(mAPrintHolder.editCompany.getText().toString());
        }
        if (!TextUtils.isEmpty(mAPrintHolder.txtBillTitle.getText().toString())) {
            ticketFormaterAll.addMiddle(mAPrintHolder.txtBillTitle.getText().toString());
            mTicketFormater.addMiddle(mAPrintHolder.txtBillTitle.getText().toString());
        }
        // txtContent holds the complete preview built by createContent, so the full formatter adds
        // it as already formatted text.
        String str = mAPrintHolder.txtContent.getText().toString();
        ticketFormaterAll.addFormated(str);
        mTicketFormater.addFormated(mBeforeTicketFormater.getResult());
        ticketFormaterAfter.addFormated(mAfterTicketFormater.getResult());
        // The comment is tested after trimming but printed untrimmed, prefixed with
        // R.string.print_summary, in both the full and the after parts.
        if (!TextUtils.isEmpty(mAPrintHolder.editComment.getText().toString().trim())) {
            ticketFormaterAll.addLeftAlignString(getResources().getString(R.string.print_summary) + mAPrintHolder.editComment.getText().toString());
            ticketFormaterAfter.addLeftAlignString(getResources().getString(R.string.print_summary) + mAPrintHolder.editComment.getText().toString());
        }
        // Both outgoing formatters end with a line break before they are sent.
        ticketFormaterAll.returnToNextLine();
        ticketFormaterAfter.returnToNextLine();
        // A printer matching ubxK319 gets the full text through commonPrintWithSign; one
        // identified by isSWPrinter gets the top and after parts as two pieces; any other gets the
        // full text through commonPrint.
        if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) { //UBX_K319
            commonPrintWithSign(ticketFormaterAll);
        } else if (PrinterDeviceTool.isSWPrinter(mConnectedPrinterName)) {
            commonSWPrinterWithSign(mTicketFormater, ticketFormaterAfter);
        } else {
            commonPrint(ticketFormaterAll);
        }
    }

    /**
     * 打印
     */
    @Override
    protected void printContent(boolean withSign) {
        // Builds one full formatter from the company line, title, on-screen text and comment;
        // withSign is only passed on to the parent.
        super.printContent(withSign);
        TicketFormater ticketFormaterAll = new TicketFormater(charPerLine);
        Paint paint = new Paint();
        //设置字体
        paint.setTextSize(fontSize);
        //页头
        if (mAPrintHolder.editCompany.getText().toString().compareTo("") != 0) {
            // The company line is added when the field is not empty, as in printContentUsePrinter.
            ticketFormaterAll.addMiddle(mAPrintHolder.editCompany.getText().toString());
        }
        if (!TextUtils.isEmpty(mAPrintHolder.txtBillTitle.getText().toString())) {
            ticketFormaterAll.addMiddle(mAPrintHolder.txtBillTitle.getText().toString());
        }
        // The preview text is reused as it is; nothing is rebuilt here.
        String str = mAPrintHolder.txtContent.getText().toString();
        ticketFormaterAll.addFormated(str);


        //页尾
        if (!TextUtils.isEmpty(mAPrintHolder.editComment.getText().toString().trim())) {
            // The comment is tested after trimming and printed untrimmed after
            // R.string.print_summary.
            ticketFormaterAll.addLeftAlignString(getResources().getString(R.string.print_summary) + mAPrintHolder.editComment.getText().toString());
        }
        ticketFormaterAll.returnToNextLine();
        // On UBX i9000 or i9100 devices the finished string goes to printWithUBXPDA; on others the
        // formatter goes to commonPrint.
        if (PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()) {
            printWithUBXPDA(ticketFormaterAll.getResult());
        } else {
            commonPrint(ticketFormaterAll);
        }
    }
}
