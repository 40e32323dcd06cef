/*
 * Shows a preview of a recheck box label, filled from the detail bean passed in the intent, and
 * prints it one page at a time. getPageParam reads the bean and can speak a message after a delay,
 * initChildView binds the views, initChildData fills the preview, and setResumeData sizes the
 * preview to the configured paper. toPrint checks the printer and input, then sets totalPageCount
 * and currentPageCount. toPrintData prints a single page, and doSomethingOnPrinted reports it to
 * the server, moves the counter on and calls toPrintData again until every page is done.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.print.activity.LabelPrintParent;
import com.nordenia.wlbbusinesscommon.print.activity.PtypeLabelPrintSet;
import com.nordenia.wlbbusinesscommon.print.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.print.tool.gprinter.GPrinter;
import com.nordenia.wlbbusinesscommon.print.tool.niimbotprinter.NIIMBOTPrintUtil;
import com.nordenia.wlbbusinesscommon.view.LabelEditNumber;
import com.nordenia.wlbbusinesscommon.view.LabelEditText;
import com.nordenia.wlbcore.barcode.Code128;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.DraggableLinearLayout;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;
import com.zalderex.speech.Speaker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 复核标签打印页面
 *
 * 入参：
 *  intent.putExtra(INTENT_RECHECK_MODEL, model);单据model,具体见 ReCheckTaskModel
 */
@BaiduStatistics("RecheckLabelPrintActivity->复核标签打印")
public class RecheckLabelPrintActivity extends LabelPrintParent {

    /**
     * Intent extra keys: startActivity writes and getPageParam reads under these same constants,
     * so changing one side alone loses the extras.
     */
    private static final String INTENT_RECHECK_MODEL = "recheckmodel";
    private static final String INTENT_SAYMSG = "saymsg";
    private static final String INTENT_SAYMSGCONTENT = "saymsgcontent";

    private WLBRowBySelectParent LabelPrint_selectPrinter;
    private LabelEditText edt_bcfullname;
    private StockDeliveryLabelTextView txt_qty;
    private LabelEditNumber edt_printscore;


    private DraggableLinearLayout ll_label_info;
    private WLBTextViewParent txt_company;
    private WLBTextViewParent txt_printtime1;
    private WLBTextViewParent txt_printtime;
    private WLBTextViewParent txt_bcfullname;
    private WLBTextViewParent txt_area;
    private WLBTextViewParent txt_score_title1;
    private WLBTextViewParent txt_score_title2;
    private WLBTextViewParent txt_printscore;
    private WLBTextViewParent txt_perprintscore;
    private WLBTextViewParent txt_phone;

    private ImageView img_barcode;
    private WLBButtonParent btn_cancel;
    private WLBButtonParent btn_labelprint;

    /**
     * Detail bean from the intent; initChildData and updateRecheckPrintQty read it without a null
     * check, so the launcher must always supply it.
     */
    private ReCheckTaskModel.DetailBean ndxBean;

    /**
     * These two counters drive the print loop: toPrint sets the total from the print-count field
     * and resets current to 1, each finished page adds one, and toPrintData stops once current
     * exceeds total. With a total of 3, pages 1, 2 and 3 print and the fourth call only shows the
     * finished toast.
     */
    private int totalPageCount = 0;//总页数
    private int currentPageCount = 1;//当前页数


    /**
     * Launches the page with the bean, whether to speak a message, and the text to speak (empty
     * falls back to a default in getPageParam).
     */
    public static void startActivity(Activity activity, ReCheckTaskModel.DetailBean model, boolean saymsg, String saymsgcontent) {
        Intent intent = new Intent(activity, RecheckLabelPrintActivity.class);
        intent.putExtra(INTENT_RECHECK_MODEL, model);
        intent.putExtra(INTENT_SAYMSG, saymsg);
        intent.putExtra(INTENT_SAYMSGCONTENT, saymsgcontent);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        setTitle(getString(R.string.tilte_print_recheck));
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        ndxBean = (ReCheckTaskModel.DetailBean)getIntent().getSerializableExtra(INTENT_RECHECK_MODEL);
        showPrintSuccesMsg = false;//关闭打印成功提示

        boolean saymsg = getIntent().getBooleanExtra(INTENT_SAYMSG,false);
        String saymsgcontent = getIntent().getStringExtra(INTENT_SAYMSGCONTENT);
        // A null or empty message is replaced with the default text, so a caller can pass only
        // saymsg=true.
        if(StringUtils.isNullOrEmpty(saymsgcontent)){
            saymsgcontent = "复核登记成功。";
        }
        if(saymsg){
            final String finalSayMsgContent = saymsgcontent;
            // The speech runs 500 ms later on a Handler bound to the current thread's looper;
            // shutUp is called first so any speech already playing is cut off before the new text.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Speaker.get(mContext).shutUp();
                    Speaker.get(mContext).say(finalSayMsgContent);
                }
            },500);
        }
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_recheck_label_print);
    }

    @Override
    protected void personalMethod() {
        // Tapping the printer row opens the Bluetooth selector; the chosen device comes back
        // through setPrinterNameAndAdrress, so the other two callbacks stay empty.
        LabelPrint_selectPrinter.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View v) {
                toBluetoothSelector();
            }

            @Override
            public void onAfterSelectClick(View view, String name, String addr, Object o) {

            }

            @Override
            public void onAfterLongClick(View view) {

            }
        });

        //如果标签中的文字与输入框有联动关系，则需要处理
        edt_bcfullname.getEditText().removeTextChangedListener(edt_bcfullname.getEditText().getTextWatcher());
        // The field's current watcher is detached before it is replaced, and the new one from
        // getTextWatcher is attached afterwards, so the old listener does not stay registered; the
        // new one copies finished input into the preview name.
        edt_bcfullname.getEditText().setInputTextWatcher(new InputTextWatcher(edt_bcfullname.getEditText(), new InputTextWatcher.Callback(){
            @Override
            public void onChangeFinished(String str) {
                txt_bcfullname.setText(str);
            }
        }));
        edt_bcfullname.getEditText().addTextChangedListener(edt_bcfullname.getEditText().getTextWatcher());

        //如果标签中的文字与输入框有联动关系，则需要处理
        edt_printscore.getEditNumber().removeTextChangedListener(edt_printscore.getEditNumber().getNumberWatcher());
        // Same pattern for the print count: finished input is mirrored into txt_printscore on the
        // label preview, and toPrint later reads the field itself as the page total.
        edt_printscore.getEditNumber().setNumberWhatcher(new NumberWhatcher(edt_printscore.getEditNumber(),0, new NumberWhatcher.Callback() {
            @Override
            public void onChangeFinished(String str) {
                txt_printscore.setText(str);
            }

            @Override
            public void beforeTextChanged(String value) {

            }
        },false,new boolean[]{false}));
        edt_printscore.getEditNumber().addTextChangedListener(edt_printscore.getEditNumber().getNumberWatcher());

        btn_labelprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPrint();
            }
        });

        // Cancel closes the page and hides the soft keyboard.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecheckLabelPrintActivity.this.finish();
                ComFunc.hideKeyboard(RecheckLabelPrintActivity.this);
            }
        });
    }

    @Override
    protected void toSet() {
        // The settings button opens the shared label print settings page, where the paper size
        // read by setCharPerLine is chosen.
        PtypeLabelPrintSet.startActivity(this,true);
    }

    @Override
    protected void initChildView(Bundle savedInstanceState) {
        LabelPrint_selectPrinter = findViewById(R.id.LabelPrint_selectPrinter);//标签打印机列表
        //设置显示内容
        LabelPrint_selectPrinter.setTitle(getRString(R.string.printer_connect));//标题
        LabelPrint_selectPrinter.setIsMustInput(false);
        LabelPrint_selectPrinter.setRowFontSize(com.zalderex.R.dimen.fontsize_15);

        edt_bcfullname = findViewById(R.id.edt_bcfullname);//往来单位/商品名称
        edt_bcfullname.setLabel("往来单位");

        txt_qty = findViewById(R.id.txt_qty);//商品数量，格式：商品数量（辅1数量:XXX;辅2数量:XXX）
        txt_qty.setLabel("商品数量");

        edt_printscore = findViewById(R.id.edt_printscore);//打印数
        edt_printscore.setLabel(getString(R.string.tilte_print_recheck_score));

        //标签内容
        ll_label_info = findViewById(R.id.ll_label_info);//整个通用标签信息布局，用来做截图使用
        txt_company = findViewById(R.id.txt_company);//公司
        txt_printtime1 = findViewById(R.id.txt_printtime1);//打印时间1
        txt_printtime = findViewById(R.id.txt_printtime);//打印时间2
        txt_bcfullname = findViewById(R.id.txt_bcfullname);
        txt_area = findViewById(R.id.txt_area);
        txt_score_title1 = findViewById(R.id.txt_score_title1);
        txt_score_title2 = findViewById(R.id.txt_score_title2);
        txt_printscore = findViewById(R.id.txt_printscore);
        txt_perprintscore = findViewById(R.id.txt_perprintscore);
        txt_phone = findViewById(R.id.txt_phone);

        img_barcode = findViewById(R.id.img_barcode);//条码图片

        btn_cancel = findViewById(com.zalderex.R.id.btn_cancel);
        btn_labelprint = findViewById(R.id.btn_labelprint);
    }

    @Override
    protected void initChildData() {
        //设置打印机列表显示内容
        if (PrinterDeviceTool.isGPrinter(dev.name)) {
            // A GPrinter shows only while its port manager reports a connection, and other
            // printers only if paired; otherwise the row is blanked, which toPrint treats as "no
            // printer connected".
            if(GPrinter.getPortManager().getConnectStatus())
                LabelPrint_selectPrinter.setNameAndValue(name, address);
            else
                LabelPrint_selectPrinter.setNameAndValue("", "");
        } else if(PrinterDeviceTool.hasPairedDevice(dev.name, dev.address)){
            LabelPrint_selectPrinter.setNameAndValue(name, address);
        }else {
            LabelPrint_selectPrinter.setNameAndValue("", "");
        }

        //标签内容
        txt_company.setText(ndxBean.getCompany());

        edt_bcfullname.setValue(ndxBean.getBfullname());
        txt_bcfullname.setText(ndxBean.getBfullname());

        // Main quantity followed by the two auxiliary quantities, e.g. "5（辅1数量：1;辅2数量：0）".
        txt_qty.setValue(String.format("%s（辅1数量：%s;辅2数量：%s）",
                ndxBean.getQty(),
                ndxBean.getFzqty(),
                ndxBean.getFzqty2()));

        txt_area.setText(ndxBean.getArea());
        // The area line is hidden when the bean has no area, so the label has no blank row.
        txt_area.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getArea())? View.GONE:View.VISIBLE);

        // Mobile is preferred and the landline is the fallback; the phone line is hidden only when
        // both are empty.
        if(!StringUtils.isNullOrEmpty(ndxBean.getMobile())){
            txt_phone.setText(
                    String.format("电话：%s",ndxBean.getMobile())
            );
        }else{
            txt_phone.setText(
                    String.format("电话：%s",ndxBean.getTelphone())
            );
        }
        txt_phone.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getMobile()) && StringUtils.isNullOrEmpty(ndxBean.getTelphone())? View.GONE:View.VISIBLE);

        //用于显示与打印
        double scoredb = Math.ceil(DecimalUtils.stringToDoubleQty(ndxBean.getQty()));//向上取整
        // The editable count is the quantity rounded up, e.g. qty "2.3" gives ceil 3.0, so three
        // labels print by default; the preview keeps the raw quantity text.
        edt_printscore.setValue(DecimalUtils.qtyToZeroWithDouble(scoredb));
        txt_printscore.setText(ndxBean.getQty());

        // Page index on the label; toPrintData replaces it with the current page number before
        // each print.
        txt_perprintscore.setText("1");

        // The barcode encodes the document number.
        buildBarCode(ndxBean.getNumber());//条码内容

        reFreshPrintTime();//刷新打印时间
    }

    @Override
    protected void setPrinterNameAndAdrress(String a, String b) {
        LabelPrint_selectPrinter.setNameAndValue(a, b);
    }

    @Override
    protected void setResumeData() {
        // On every resume the time stamp is refreshed and the preview is re-laid out, so a paper
        // size changed on the settings page takes effect on return.
        reFreshPrintTime();

        setCharPerLine();
    }

    /**
     * 获取一张标签图片（用来做打印或预览）
     */
    @Override
    protected Bitmap getLabelPreViewDrawingCache(){
        // The preview layout is rendered through its drawing cache and copied into a new bitmap
        // before caching is switched off; this image is what the preview and print paths use.
        ll_label_info.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(ll_label_info.getDrawingCache());
        ll_label_info.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected Bitmap getBarcodeBitMap(String content,int textSiz,int width,int height){
        // Encodes the content as Code 128 at the requested size; buildBarCode treats a null result
        // as failure.
        Code128 mCode128 = new Code128(this);
        mCode128.setData(content,false);
        Bitmap _Bimage = mCode128.getBitmap(width, height);
        return _Bimage;
    }

    /**
     * 条码
     */
    protected void buildBarCode(String barcode) {
        // Text size is 60 when scale is at most 1 (portrait or square paper) and 50 otherwise; the
        // bitmap is always 1000×250, and if encoding fails an image of the same size from
        // createExpMap is shown instead.
        int textSize = scale <= 1.0? 60:50;
        int barcodeWidth = 1000;
        int barcodeSize = 250;
        Bitmap _Bimage = getBarcodeBitMap(barcode,textSize,barcodeWidth,barcodeSize);
        if(_Bimage == null){
            _Bimage = createExpMap(barcodeWidth,barcodeSize);
        }

        img_barcode.setImageBitmap(_Bimage);
    }

    /**
     * 根据标签宽窄，设置相应的标签尺寸
     */
    protected void setCharPerLine() {
        try {
            String size = ConfigComm.getPrintlabelSize();
            // Maps the configured size string to millimetres; any value not matched here,
            // including the 60×40 option, falls back to 60×40.
            if (size.equals(getString(R.string.set_labelprint_size_40_60))) {
                paperWidth = 40;
                paperHeight = 60;
            } else if (size.equals(getString(R.string.set_labelprint_size_40_70))) {
                paperWidth = 40;
                paperHeight = 70;
            } else if (size.equals(getRString(R.string.set_labelprint_size_70_40))) {
                paperWidth = 70;
                paperHeight = 40;
            } else if (size.equals(getString(R.string.set_labelprint_size_30_40))) {
                paperWidth = 30;
                paperHeight = 40;
            } else if (size.equals(getString(R.string.set_labelprint_size_40_30))) {
                paperWidth = 40;
                paperHeight = 30;
            } else if (size.equals(getString(R.string.set_labelprint_size_50_30))) {
                paperWidth = 50;
                paperHeight = 30;
            }  else {
                paperWidth = 60;
                paperHeight = 40;
            }
            // Width over height, e.g. 40×60 gives about 0.67 and 70×40 gives 1.75; below 1 means
            // portrait, and the barcode view then gets 80 dp of height instead of 60.
            scale = (double)paperWidth/paperHeight;

            //设置标签总布局
            int width = DimenUtil.mm2px(mContext,paperWidth);
            //条码
            if(scale < 1.0){
                ViewGroup.LayoutParams layoutParams = img_barcode.getLayoutParams();
                layoutParams.height = DimenUtil.dp2px(mContext,80);
                img_barcode.setLayoutParams(layoutParams);
            }else {
                ViewGroup.LayoutParams layoutParams = img_barcode.getLayoutParams();
                layoutParams.height = DimenUtil.dp2px(mContext,60);
                img_barcode.setLayoutParams(layoutParams);
            }
            //标签总高度
            int height = DimenUtil.mm2px(mContext,paperHeight);
            // The preview container is sized to the real paper size in pixels with a 50 dp top
            // margin; it is left-aligned when wider than the screen so its left edge stays
            // visible, otherwise centred.
            LinearLayout.LayoutParams rl_paramsqrshow = new LinearLayout.LayoutParams(width,height);
            rl_paramsqrshow.topMargin = DimenUtil.dp2px(mContext,50);
            if(width > DimenUtil.getScreenWidth(mContext)){
                rl_paramsqrshow.gravity = Gravity.LEFT;
            }else {
                rl_paramsqrshow.gravity = Gravity.CENTER;
            }
            ll_label_info.setLayoutParams(rl_paramsqrshow);

            resetViewAttribute();

            // Cleared after a successful re-layout; toPrint refuses to print while it is true.
            buildBarcodeError = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void reFreshPrintTime(){
        // Both time views get the same text; resetViewAttribute decides which one is visible for
        // the paper shape.
        txt_printtime.setText(DateTimeUtils.getNowDateTimeToString());
        txt_printtime1.setText(DateTimeUtils.getNowDateTimeToString());
    }

    private void resetViewAttribute(){
        // Three layouts: exactly 30×40 is the narrow case; wider-than-tall paper splits on height
        // (70×40 and 60×40 use 15 sp, 40×30 and 50×30 use 13 sp); the rest, such as 40×60 and
        // 40×70, use the portrait sizes.
        if(paperWidth == 30 && paperHeight == 40){
            //窄
            txt_printtime1.setVisibility(View.GONE);
            txt_printtime.setVisibility(View.VISIBLE);

            setTextViewFontSize(11);

            //自定义大小
            txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            txt_bcfullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            txt_printscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            txt_perprintscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else if(paperWidth > paperHeight){
            //横放，宽（宽>高）
            txt_printtime1.setVisibility(View.VISIBLE);
            txt_printtime.setVisibility(View.GONE);

            if(paperHeight >= 40) {
                setTextViewFontSize(15);

                //自定义大小
                txt_printtime1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt_bcfullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                txt_printscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                txt_perprintscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            }else{
                setTextViewFontSize(13);

                //自定义大小
                txt_printtime1.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                txt_bcfullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                txt_printscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                txt_perprintscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
        }else{
            //除上边两种情况，宽度小的不做特殊处理
            txt_printtime1.setVisibility(View.GONE);
            txt_printtime.setVisibility(View.VISIBLE);

            setTextViewFontSize(13);

            //自定义大小
            txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            txt_bcfullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            txt_printscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            txt_perprintscore.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
    }

    /**
     * Base size for the static label texts; callers then set larger sizes on the time, name and
     * count fields.
     */
    private void setTextViewFontSize(float size){
        txt_company.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_area.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_score_title1.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_score_title2.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    /**
     * 重写打印完后回调函数，用以多打使用
     */
    @Override
    protected void doSomethingOnPrinted(){
        // Runs the follow-up on the UI thread, because toPrintData updates views and takes the
        // label snapshot. Each finished page reports one copy, advances the counter and prints the
        // next page, so a run is a chain of single-page prints.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecheckPrintQty();

                currentPageCount += 1;

                toPrintData();
            }
        });
    }

    private void toPrint(){
        reFreshPrintTime();

        // Checks run in order and each one stops printing with a toast; the printer row value is
        // empty when initChildData found no connected or paired device.
        if(StringUtils.isNullOrEmpty(LabelPrint_selectPrinter.getValue())) {
            WLBToast.showToast(mContext,"未连接标签打印机。");
            return;
        }

        // A count of zero cannot start a print.
        if (DecimalUtils.stringToDouble(edt_printscore.getValue()) == 0) {
            WLBToast.showToast(mContext,"请录入箱标打印数。");
            return;
        }

        //条码异常，不能交付打印
        if(buildBarcodeError){
            WLBToast.showToast(mContext,"生成条码图片异常，不能打印，请检查条码规格和对应条码是否正确。");
            return;
        }

        // Only NIIMBOT, SW400 and GPrinter names pass this check.
        if(!PrinterDeviceTool.isNIIMBOTPrinter(name) && !PrinterDeviceTool.isSW400Printer(name) && !PrinterDeviceTool.isGPrinter(name)){
            WLBToast.showToast(mContext,"无法识别的蓝牙设备，无法打印。");
            return;
        }

        // For NIIMBOT, any non-zero connection status counts as not connected.
        if(PrinterDeviceTool.isNIIMBOTPrinter(name) && NIIMBOTPrintUtil.isConnection() != 0){
            WLBToast.showToast(mContext,"未连接打印");
            return;
        }

        //若连续打印张数超过2000，则提示需要分次打印，且一次最多只能打印2000张
        totalPageCount = DecimalUtils.stringToInt(edt_printscore.getValue());
        // Counting restarts at page 1 for each new print. A total over 2000 waits for the dialog;
        // confirming caps it at 2000 (e.g. 2500 entered prints 2000) and starts printing, so the
        // direct call below is skipped.
        currentPageCount = 1;
        if (totalPageCount > 2000) {
            NormalDialog.initContinueWarningDialog(mContext,
                    "提示",
                    com.zalderex.R.color.red,
                    "打印数超过2000，将导致大量的耗材使用以及服务器开销，系统将自动按2000份打印，确定继续？",
                    0,"确定",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            totalPageCount = 2000;

                            toPrintData();
                        }
                    }).show();
            return;
        }

        toPrintData();
    }

    private void toPrintData(){
        // End of the chain: once the counter passes the total, nothing more is printed.
        if(currentPageCount > totalPageCount){
            WLBToast.showToast(mContext,"复核箱标已打印完毕。");
            return;
        }

        // The page number and time are written before printing, so each snapshot carries its own
        // index and time stamp.
        txt_perprintscore.setText(String.format("%d",currentPageCount));
        reFreshPrintTime();

        // One copy per call, sent to the printer type chosen by the connected device name; later
        // pages come from doSomethingOnPrinted.
        if (PrinterDeviceTool.isNIIMBOTPrinter(name)) {
            printWithNIIMBOT(1);
        } else if (PrinterDeviceTool.isSW400Printer(name)) {
            printWithSW400Printer(1);
        } else if (PrinterDeviceTool.isGPrinter(name)) {
            printWithGPrinter(1);
        }else if(PrinterDeviceTool.isSunMiV2sPrinter(name)){
            printWithSunMiV2sPrinter(1);
        }
    }

    private void updateRecheckPrintQty(){
        // Posts one printed copy to the publicquery endpoint for this document each time a page
        // finishes. Success is ignored and a failure only shows its message, and printing does not
        // wait for the reply, so the next page goes out either way.
        LiteHttp.with().erpServer()
                .method("publicquery")
                .jsonParam("discribe","更新复核标签份数")
                .jsonParam("returntype","jsonobject")
                .jsonParam("vchtype",ndxBean.getVchtype())
                .jsonParam("vchcode",ndxBean.getVchcode())
                .jsonParam("printqty","1")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String resultMsg, String resultString, JSONObject resultJson) throws JSONException {

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext,e.getMessage());
                    }
                })
                .post();
    }

    @Override
    protected void onDestroy() {
        // Stops any speech started in getPageParam when the page is destroyed; exceptions,
        // including any from super.onDestroy, are only logged.
        try {
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
            }

            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
