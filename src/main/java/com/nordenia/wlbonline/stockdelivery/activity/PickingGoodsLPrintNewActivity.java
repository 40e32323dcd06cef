/*
 * Shows an on-screen preview of a picking-task label and prints it on a connected label printer.
 * startActivity passes a task detail, a flag and optional speech text; getPageParam reads them
 * and, when the flag is set, speaks the text 500 ms later. initChildView binds the views, and
 * initChildData fills the label text and barcode from the task detail and sets the printer row.
 * setResumeData sizes the preview from the configured label size. toPrint checks the printer, copy
 * count and barcode state, then picks a printer-specific print method by device name. Printer
 * identity, paper size, scale and the barcode error flag are inherited from LabelPrintParent.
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
import com.nordenia.wlbcore.barcode.Code128;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.DraggableLinearLayout;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskNewModel;
import com.zalderex.speech.Speaker;

/**
 * 拣货标签打印
 */
@BaiduStatistics(value = "PickingGoodsLPrintNewActivity->拣货标签打印25.0")
public class PickingGoodsLPrintNewActivity extends LabelPrintParent {

	//#region 控件

    //region 标签打印
    private WLBRowBySelectParent LabelPrint_selectPrinter;//已安装打印机
    private DraggableLinearLayout ll_label_info;//label（可拖动线性布局）
    private WLBTextView labelprint_printscore_title;//打印份数标题
    private WLBPlusReduceEditText labelprint_edtprintscore;//打印份数（加减控件）
    private ImageView img_barcode;
    private WLBButtonParent btn_cancel;//取消
    private WLBButtonParent btn_labelprint;//打印
    private WLBTextViewParent txt_MainContent;//客户或配送线路
    private WLBTextViewParent txt_TaskNumber;//编号
    private WLBTextViewParent txt_SubContent;//仓库或货位
    private WLBTextViewParent txt_EFullName;//拣货人
    private WLBTextViewParent txt_Variety;//品种
    private WLBTextViewParent txt_BeginTime;//开始时间
    private WLBTextViewParent txt_EndTime;//结束时间
    private WLBTextViewParent txt_PrintTime;//打印时间
    //endregion
    //#endregion

    //#region 跳转
    private static final String INTENT_PICKINGGOODS_MODEL = "pickinggoodsmodel";
    /**
     * Task detail that supplies every label line and the barcode text; initChildData dereferences
     * it without a null check, so the extra must be present.
     */
    private PickingGoodsTaskNewModel.DetailBean ndxBean;
    private static final String INTENT_SAY_SUCCESS = "saysuccesss";
    /**
     * When true, getPageParam speaks a confirmation message shortly after the page opens.
     */
    private boolean saySuccess = false;
    private static final String INTENT_SAYMSGCONTENT = "saymsgcontent";

    /**
     * The detail is read back with getSerializableExtra, so it has to travel as a Serializable
     * extra; a null or empty sayMsgContent is replaced by a default message.
     */
    public static void startActivity(Activity context, PickingGoodsTaskNewModel.DetailBean chooseModel, boolean saySuccess, String sayMsgContent) {
        Intent intent = new Intent(context, PickingGoodsLPrintNewActivity.class);
        intent.putExtra(INTENT_PICKINGGOODS_MODEL, chooseModel);
        intent.putExtra(INTENT_SAY_SUCCESS, saySuccess);
        intent.putExtra(INTENT_SAYMSGCONTENT, sayMsgContent);
        context.startActivity(intent);

    }
    //#endregion

    //#region 初始化

    @Override
    protected void setDefaultTitle() {
        setTitle(getString(R.string.tilte_print_pickinggoods));
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        ndxBean = (PickingGoodsTaskNewModel.DetailBean) getIntent().getSerializableExtra(INTENT_PICKINGGOODS_MODEL);
        saySuccess = getIntent().getBooleanExtra(INTENT_SAY_SUCCESS, false);
        String sayMsgContent = getIntent().getStringExtra(INTENT_SAYMSGCONTENT);
        // Falls back to the fixed default text "拣货登记成功。", so the speaker never receives an empty
        // message.
        if (StringUtils.isNullOrEmpty(sayMsgContent)) {
            sayMsgContent = "拣货登记成功。";
        }
        if (saySuccess) {
            // The message is copied into an effectively final local because the anonymous Runnable
            // can't capture sayMsgContent, which is reassigned above.
            String finalSayMsgContent = sayMsgContent;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 500 ms after the page parameters are read. It calls shutUp on the
                    // speaker before speaking the message.
                    Speaker.get(mContext).shutUp();
                    Speaker.get(mContext).say(finalSayMsgContent);
                }
            }, 500);
        }
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_pickinggoods_label_print_new);
    }

    @Override
    protected void personalMethod() {
        LabelPrint_selectPrinter.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View v) {
                toBluetoothSelector();
            }

            @Override
            public void onAfterSelectClick(View v, String fullname, String id, Object bean) {

            }

            @Override
            public void onAfterLongClick(View v) {

            }
        });

        //region 打印
        btn_labelprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPrint();
            }
        });

        //endregion


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

                /**
                 * 隐藏输入法
                 */
                ComFunc.hideKeyboard(PickingGoodsLPrintNewActivity.this);
            }
        });


    }

    @Override
    protected void toSet() {
        // The true argument is passed unchanged to the label print settings screen.
        PtypeLabelPrintSet.startActivity(this, true);
    }

    @Override
    protected void initChildView(Bundle savedInstanceState) {
        LabelPrint_selectPrinter = (WLBRowBySelectParent) findViewById(R.id.LabelPrint_selectPrinter);
        LabelPrint_selectPrinter.setTitle(getRString(R.string.printer_connect));
        LabelPrint_selectPrinter.setIsMustInput(false);


        ll_label_info = (DraggableLinearLayout) findViewById(R.id.ll_label_info);

        labelprint_printscore_title = (WLBTextView) findViewById(R.id.labelprint_printscore_title);

        labelprint_edtprintscore = (WLBPlusReduceEditText) findViewById(R.id.labelprint_edtprintscore);
        // Only whole, non-negative copy counts are accepted, and the count starts at 1.
        labelprint_edtprintscore.GetBtnPlus().setBackground(getDrawable(com.zalderex.R.drawable.wlb_plus_button));
        labelprint_edtprintscore.GetBtnReduce().setBackground(getDrawable(com.zalderex.R.drawable.wlb_reduce_button));
        labelprint_edtprintscore.getValueEdit().setMinWidth(DimenUtil.dp2px(mContext,120));
        labelprint_edtprintscore.setCanInputNegivite(false);
        labelprint_edtprintscore.setmDecimal(0);
        labelprint_edtprintscore.setValue("1");

        img_barcode = (ImageView) findViewById(R.id.img_barcode);

        btn_cancel = (WLBButtonParent) findViewById(com.zalderex.R.id.btn_cancel);
        btn_labelprint = (WLBButtonParent) findViewById(R.id.btn_labelprint);

        txt_MainContent = findViewById(R.id.txt_MainContent);
        txt_TaskNumber = findViewById(R.id.txt_TaskNumber);
        txt_SubContent = findViewById(R.id.txt_SubContent);
        txt_EFullName = findViewById(R.id.txt_EFullName);
        txt_Variety = findViewById(R.id.txt_Variety);
        txt_BeginTime = findViewById(R.id.txt_BeginTime);
        txt_EndTime = findViewById(R.id.txt_EndTime);
        txt_PrintTime = findViewById(R.id.txt_PrintTime);

    }

    @Override
    protected void initChildData() {

        // The printer row is filled only when the saved printer looks usable: a GPrinter must
        // report an open port, and any other printer must be paired. Otherwise the row is blanked,
        // which makes toPrint refuse with "未连接标签打印机".
        if (PrinterDeviceTool.isGPrinter(dev.name)) {
            if (GPrinter.getPortManager().getConnectStatus()) {
                LabelPrint_selectPrinter.setNameAndValue(name, address);
            } else {
                LabelPrint_selectPrinter.setNameAndValue("", "");
            }
        } else if (PrinterDeviceTool.hasPairedDevice(dev.name, dev.address)) {
            LabelPrint_selectPrinter.setNameAndValue(name, address);
        } else {
            LabelPrint_selectPrinter.setNameAndValue("", "");
        }
        String mainInfo = "";
        String slaveIfo = "";
        // The main line prefers the customer name over the delivery line, and the sub line prefers
        // the warehouse over the position.
        if (!StringUtils.isNullOrEmpty(ndxBean.getBcfullname())) {
            mainInfo = String.format("客户名称: %s", ndxBean.getBcfullname());
        } else if (!StringUtils.isNullOrEmpty(ndxBean.getDislinename())) {
            mainInfo = String.format("配送线路：%s", ndxBean.getDislinename());
        }
        if (!StringUtils.isNullOrEmpty(ndxBean.getKfullname())) {
            slaveIfo = String.format("仓库名称: %s", ndxBean.getKfullname());
        } else if (!StringUtils.isNullOrEmpty(ndxBean.getGpfullname())) {
            slaveIfo = String.format("货位名称：%s", ndxBean.getGpfullname());
        }
        // If only the sub line has text, that text moves up into the main line. Example: no
        // customer and no delivery line but warehouse "A" gives a main line of "仓库名称: A" and hides
        // the sub line.
        if (StringUtils.isNullOrEmpty(mainInfo) && StringUtils.isNullOrEmpty(slaveIfo)) {
            txt_MainContent.setVisibility(View.GONE);
            txt_SubContent.setVisibility(View.GONE);
        } else if (StringUtils.isNullOrEmpty(mainInfo)) {
            txt_MainContent.setText(slaveIfo);
            txt_MainContent.setVisibility(View.VISIBLE);
            txt_SubContent.setVisibility(View.GONE);
        } else {
            txt_MainContent.setText(mainInfo);
            txt_MainContent.setVisibility(View.VISIBLE);
            txt_SubContent.setText(slaveIfo);
            txt_SubContent.setVisibility(StringUtils.isNullOrEmpty(slaveIfo) ? View.GONE : View.VISIBLE);
        }
        txt_TaskNumber.setText(String.format("编号：%s", ndxBean.getPrintnumber()));
        txt_EFullName.setText(String.format("拣货人：%s", ndxBean.getPicker()));
        txt_Variety.setText(String.format("品种：%s", ndxBean.getVariety()));
        txt_BeginTime.setText(String.format("拣货开始时间：%s", ndxBean.getBegintime()));
        txt_EndTime.setText(String.format("拣货结束时间：%s", ndxBean.getEndtime()));
        // The barcode encodes the task's print number, so the printed label can be scanned back to
        // this task.
        buildBarCode(ndxBean.getPrintnumber());
        reFreshPrintTime();
    }


    @Override
    protected void setPrinterNameAndAdrress(String name, String address) {
        LabelPrint_selectPrinter.setNameAndValue(name, address);
    }

    @Override
    protected void setResumeData() {
        reFreshPrintTime();
        setCharPerLine();
    }

    @Override
    protected Bitmap getLabelPreViewDrawingCache() {
        // The cache is copied with createBitmap before caching is switched off, because disabling
        // the drawing cache destroys the cached bitmap.
        ll_label_info.setDrawingCacheEnabled(true);
        Bitmap drawingCache = ll_label_info.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        ll_label_info.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected Bitmap getBarcodeBitMap(String barcode, int codePage, int width, int height) {
        //自己封装
        Code128 code = new Code128(this);
        // Only the barcode text and the requested size reach the Code128 renderer; codePage is not
        // passed on.
        code.setData(barcode, false);

        return code.getBitmap(width, height);
    }

    //endregion

    //#region 标签打印

    protected void buildBarCode(String data) {

        // Uses 60 for portrait or square labels (scale ≤ 1) and 50 for landscape; scale is the
        // value set by the last setCharPerLine call.
        int codePage = scale <= 1 ? 60 : 50;
        int width = 1000;
        int height = 250;
        Bitmap bitmap = getBarcodeBitMap(data, codePage, width, height);
        // A null barcode bitmap is replaced by createExpMap at the same size, so the image view
        // always gets something to show.
        if (bitmap == null) bitmap = createExpMap(width, height);

        img_barcode.setImageBitmap(bitmap);
    }

    protected void setCharPerLine() {
        try {
            // Maps the configured size string to paper width and height in mm. Any string that
            // matches none of the options falls back to 60×40. If anything throws, such as a null
            // size string, the exception is only logged and the layout and buildBarcodeError are
            // left unchanged.
            String printlabelsize = ConfigComm.getPrintlabelSize();

            if (printlabelsize.equals(getString(R.string.set_labelprint_size_40_60))) {
                paperWidth = 40;
                paperHeight = 60;
            } else if (printlabelsize.equals(getString(R.string.set_labelprint_size_40_70))) {
                paperWidth = 40;
                paperHeight = 70;
            } else if (printlabelsize.equals(getRString(R.string.set_labelprint_size_70_40))) {
                paperWidth = 70;
                paperHeight = 40;
            } else if (printlabelsize.equals(getString(R.string.set_labelprint_size_30_40))) {
                paperWidth = 30;
                paperHeight = 40;
            } else if (printlabelsize.equals(getString(R.string.set_labelprint_size_40_30))) {
                paperWidth = 40;
                paperHeight = 30;
            } else if (printlabelsize.equals(getString(R.string.set_labelprint_size_50_30))) {
                paperWidth = 50;
                paperHeight = 30;
            } else {
                paperWidth = 60;
                paperHeight = 40;
            }

            // Example: 40×60 gives scale ≈ 0.67, so the barcode is 80 dp tall; 70×40 gives 1.75,
            // so it is 60 dp tall.
            scale = (double) paperWidth / (double) paperHeight;
            int showPaperW = DimenUtil.mm2px(mContext, paperWidth);
            if (scale < 1) {
                ViewGroup.LayoutParams params = img_barcode.getLayoutParams();
                params.height = DimenUtil.dp2px(mContext, 80);
                img_barcode.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = img_barcode.getLayoutParams();
                params.height = DimenUtil.dp2px(mContext, 60);
                img_barcode.setLayoutParams(params);
            }

            // Preview size is the real label size in mm converted to pixels, so the on-screen
            // preview matches the printed label's proportions.
            int showPaperH = DimenUtil.mm2px(mContext, paperHeight);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(showPaperW, showPaperH);
            params.topMargin = DimenUtil.dp2px(mContext, 50);
            // A preview wider than the screen is left-aligned so its start stays on screen and
            // only the right side runs past the edge.
            if (showPaperW > DimenUtil.getScreenWidth(mContext)) {
                params.gravity = Gravity.LEFT;
            } else {
                params.gravity = Gravity.CENTER;
            }
            ll_label_info.setLayoutParams(params);

            // Must run after paperWidth and paperHeight are set above, because it picks line
            // limits and font size from them.
            resetViewAttribute();

            // The error flag is cleared only after a layout pass completes without an exception.
            buildBarcodeError = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void reFreshPrintTime() {
        txt_PrintTime.setText(String.format("打印时间: %s", DateTimeUtils.getNowDateTimeToString()));
    }

    /**
     * 30×40 is checked first and gets single lines at 11 sp even though it is portrait. Other
     * sizes allow one line when landscape and two when portrait. The font is 16 sp for 70×40, 11
     * sp when the height is under 40 (40×30, 50×30), and 14 sp otherwise. Example: 50×30 gives
     * single lines at 11 sp.
     */
    private void resetViewAttribute() {
        if (paperWidth == 30 && paperHeight == 40) {
            txt_MainContent.setSingleLine(true);
            txt_MainContent.setMaxLines(1);
            txt_TaskNumber.setSingleLine(true);
            txt_TaskNumber.setMaxLines(1);
            float textSize = 11f;
            setTextViewFontSize(textSize);
        } else {
            if (paperWidth > paperHeight) {
                //如果标签是横向的，提供单行显示
                txt_MainContent.setSingleLine(true);
                txt_MainContent.setMaxLines(1);
                txt_TaskNumber.setSingleLine(true);
                txt_TaskNumber.setMaxLines(1);
            } else {
                txt_MainContent.setSingleLine(false);
                txt_MainContent.setMaxLines(2);
                txt_TaskNumber.setSingleLine(false);
                txt_TaskNumber.setMaxLines(2);
            }
            if (paperWidth == 70 && paperHeight == 40) {
                float textSize = 16f;
                setTextViewFontSize(textSize);
            } else if (paperHeight < 40) {
                float textSize = 11f;
                setTextViewFontSize(textSize);
            } else {
                float textSize = 14f;
                setTextViewFontSize(textSize);
            }
        }
    }

    /**
     * All eight label lines share one size in sp, so the preview scales uniformly.
     */
    private void setTextViewFontSize(float fontSize) {
        txt_MainContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_TaskNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_SubContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_EFullName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_Variety.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_BeginTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_EndTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        txt_PrintTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    //#endregion

    //#region 打印

    private void toPrint() {
        // The print time is refreshed before the checks, so any label printed from this call shows
        // the current time.
        reFreshPrintTime();
        // An empty row value means no usable printer was found or chosen; see initChildData.
        if (StringUtils.isNullOrEmpty(LabelPrint_selectPrinter.getValue())) {
            WLBToast.showToast(mContext, "未连接标签打印机。");
            return;
        }

        // Rejects zero copies. The check parses the count as a double, while the count actually
        // used is parsed as an int.
        if (DecimalUtils.stringToDouble(labelprint_edtprintscore.getValue()) == 0) {
            WLBToast.showToast(mContext, "请录入打印份数。");
            return;
        }

        if (buildBarcodeError) {
            WLBToast.showToast(mContext, "生成条码图片异常，不能打印，请检查条码规格和对应条码是否正确。");
            return;
        }

        int mulcount = DecimalUtils.stringToInt(labelprint_edtprintscore.getValue());

        // The printer type is recognised from its device name. A NIIMBOT printer also needs
        // isConnection() to return 0, and any other result counts as not connected. Unrecognised
        // names print nothing and show a toast.
        if (PrinterDeviceTool.isNIIMBOTPrinter(name)) {
            if (NIIMBOTPrintUtil.isConnection() != 0) {
                WLBToast.showToast(mContext, "未连接打印");
                return;
            }
            printWithNIIMBOT(mulcount);
        } else if (PrinterDeviceTool.isSW400Printer(name)) {
            printWithSW400Printer(mulcount);
        } else if (PrinterDeviceTool.isGPrinter(name)) {
            printWithGPrinter(mulcount);
        } else if (PrinterDeviceTool.isSunMiV2sPrinter(name)) {
            printWithSunMiV2sPrinter(mulcount);
        } else {
            WLBToast.showToast(mContext, "无法识别的蓝牙设备，无法打印。");
        }
    }

    //endregion

    @Override
    protected void onDestroy() {
        try {
            // Silences any speech started by this page when it closes; super.onDestroy sits inside
            // the same try block.
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
