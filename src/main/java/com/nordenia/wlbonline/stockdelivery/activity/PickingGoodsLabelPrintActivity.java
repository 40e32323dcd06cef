/*
 * Shows a preview of a picking label for one picked item and sends it to a Bluetooth label
 * printer. The item arrives as a serialized intent extra, and the other overrides fill the preview
 * from it: voucher-type-dependent captions, operator name, current times and a Code128 barcode of
 * the bill number. setCharPerLine reads the configured paper size from ConfigComm and sizes the
 * preview and its fonts to match, storing paperWidth, paperHeight and scale in inherited fields
 * that buildBarCode and resetViewAttribute read. The item must be read before initChildData runs,
 * since every text there comes from ndxBean.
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
import com.nordenia.wlbbusinesscommon.print.tool.niimbotprinter.NIIMBOTPrintUtil;
import com.nordenia.wlbcore.barcode.Code128;
import com.nordenia.wlbcore.other.AppConfig;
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
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.zalderex.speech.Speaker;

@BaiduStatistics("PickingGoodsLabelPrintActivity->拣货标签打印")
public class PickingGoodsLabelPrintActivity extends LabelPrintParent{
    /**
     * Intent extra key shared by startActivity, which writes the item, and getPageParam, which
     * reads it back.
     */
    private static final String INTENT_PICKINGGOODS_MODEL="pickinggoodsmodel";
    //----Start页面Child控件定义----
    private WLBRowBySelectParent LabelPrint_selectPrinter;// 打印机
    private DraggableLinearLayout ll_label_info;// 标签主体
    private WLBTextView labelprint_printscore_title;// 打印份数label
    private WLBPlusReduceEditText labelprint_edtprintscore;// 打印份数 edit
    private ImageView img_barcode;// 条码图片
    private WLBButtonParent btn_cancel;// 取消
    private WLBButtonParent btn_labelprint;// 打印
    private WLBTextViewParent txt_bcfullname;// 单位/客户
    private WLBTextViewParent txt_billnumber;// 单据编号
    private WLBTextViewParent txt_kfullname;// 出库仓库
    private WLBTextViewParent txt_qty;// 数量
    private WLBTextViewParent txt_variety;// 品种
    private WLBTextViewParent txt_efullname;// 拣货人
    private WLBTextViewParent txt_pickingdate;// 拣货时间
    private WLBTextViewParent txt_efullname1;// 拣货人
    private WLBTextViewParent txt_pickingdate1;// 拣货时间
    private WLBTextViewParent txt_printtime;// 打印时间
    private LinearLayout ll_pickinginfo;
    //----End页面Child空间定义----
    private PickingGoodsTaskModel.DetailBean ndxBean;// 拣货商品

    /**
     * 启动当前Activity
     * @param model 拣货商品
     */
    public static void startActivity(Activity activity, PickingGoodsTaskModel.DetailBean model) {
        // The bean travels as a Serializable extra, so the activity works on its own deserialized
        // instance rather than the caller's object.
        Intent intent = new Intent(activity, PickingGoodsLabelPrintActivity.class);
        intent.putExtra(INTENT_PICKINGGOODS_MODEL,model);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        this.setTitle(getString(R.string.tilte_print_pickinggoods));
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        Intent m_intent = getIntent();
        // This cast requires the caller to have gone through startActivity; with no extra, ndxBean
        // is null and initChildData fails on its first getter.
        ndxBean = (PickingGoodsTaskModel.DetailBean) m_intent.getSerializableExtra(INTENT_PICKINGGOODS_MODEL);
        // The spoken confirmation ("picking registration succeeded") is delayed by 500 ms on the
        // main thread; onDestroy silences the same Speaker if the page closes first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Speaker.get(mContext).say("拣货登记成功。");
            }
        },500);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_pickinggoods_label_print);
    }

    @Override
    protected void personalMethod() {
        //----Start 页面Child控件内容----
        //打印机
        LabelPrint_selectPrinter.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onAfterLongClick(View view) { }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object valueObj) {
            }

            @Override
            public void onSelectClick(View view) {
                // Tapping the printer row opens the inherited Bluetooth selector, which reports
                // its choice back through setPrinterNameAndAdrress.
                toBluetoothSelector();
            }
        });
        //打印
        btn_labelprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPrint();
            }
        });
        //取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden after finish() is requested, because the activity is
                // still alive until the current callback returns.
                PickingGoodsLabelPrintActivity.this.finish();
                ComFunc.hideKeyboard(PickingGoodsLabelPrintActivity.this);
            }
        });
        //----End 页面Child控件内容----
    }

    @Override
    protected void toSet() {
        // Opens the shared label print settings page; on return setResumeData rereads the paper
        // size, so a size change there reshapes this preview.
        PtypeLabelPrintSet.startActivity(this,true);
    }

    @Override
    protected void initChildView(Bundle savedInstanceState) {
        //---Start 页面Child控件find---
        //打印机
        LabelPrint_selectPrinter = findViewById(R.id.LabelPrint_selectPrinter);
        LabelPrint_selectPrinter.setTitle(getRString(R.string.printer_connect));
        LabelPrint_selectPrinter.setIsMustInput(false);
        //标签主体
        ll_label_info = findViewById(R.id.ll_label_info);
        //打印份数label
        labelprint_printscore_title = findViewById(R.id.labelprint_printscore_title);
        //打印份数
        labelprint_edtprintscore = findViewById(R.id.labelprint_edtprintscore);
        // The plus and minus buttons get the drawables from the common library's resources, not
        // this module's R.
        labelprint_edtprintscore.GetBtnPlus().setBackground(this.getDrawable(com.zalderex.R.drawable.wlb_plus_button));
        labelprint_edtprintscore.GetBtnReduce().setBackground(this.getDrawable(com.zalderex.R.drawable.wlb_reduce_button));
        labelprint_edtprintscore.getValueEdit().setMinWidth(DimenUtil.dp2px(mContext,120));
        // Copies are restricted to non-negative whole numbers starting at 1, so toPrint only has
        // to reject zero.
        labelprint_edtprintscore.setCanInputNegivite(false);
        labelprint_edtprintscore.setmDecimal(0);
        labelprint_edtprintscore.setValue("1");
        //条码图片
        img_barcode = findViewById(R.id.img_barcode);
        //取消
        btn_cancel = findViewById(com.zalderex.R.id.btn_cancel);
        //打印
        btn_labelprint = findViewById(R.id.btn_labelprint);
        //单位/客户
        txt_bcfullname = findViewById(R.id.txt_bcfullname);
        //单据编号
        txt_billnumber = findViewById(R.id.txt_billnumber);
        //出库仓库
        txt_kfullname = findViewById(R.id.txt_kfullname);
        //数量
        txt_qty = findViewById(R.id.txt_qty);
        //品种
        txt_variety = findViewById(R.id.txt_variety);
        //拣货人
        txt_efullname = findViewById(R.id.txt_efullname);
        //拣货时间
        txt_pickingdate = findViewById(R.id.txt_pickingdate);
        //拣货人
        txt_efullname1 = findViewById(R.id.txt_efullname1);
        //拣货时间
        txt_pickingdate1 = findViewById(R.id.txt_pickingdate1);
        //打印时间
        txt_printtime = findViewById(R.id.txt_printtime);
        ll_pickinginfo = findViewById(R.id.ll_pickinginfo);
        //---End 页面Child控件find---
    }

    @Override
    protected void initChildData() {
        //---Start 页面Child控件赋值---
        //打印机
        if(PrinterDeviceTool.hasPairedDevice(dev.name,dev.address)){
            // The row is prefilled only when the device described by dev is still paired;
            // otherwise it is cleared, and toPrint then refuses to print.
            LabelPrint_selectPrinter.setNameAndValue(name,address);
        }else{
            LabelPrint_selectPrinter.setNameAndValue("","");
        }
        String operatorname = AppConfig.getAppParams().getValue("operatorname");
        // Wrapping the voucher type in commas makes contains() match whole codes only: type 11
        // gives ",11,", found in ",250000,11,", while type 1 gives ",1,", which matches nothing
        // there.
        String vchtypeStr = ","+ndxBean.getVchtype()+",";
        // The first line names the counterparty according to voucher type; types 16 and 21 show
        // the destination warehouse from getKfullname2, type 9 hides the line, and any unlisted
        // type leaves the layout's own text.
        if(",250000,11,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("客户: %s",ndxBean.getBfullname()));
        }else if(",25,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("收货单位: %s",ndxBean.getBfullname()));
        }else if(",6,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("供应商: %s",ndxBean.getBfullname()));
        }else if(",16,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("入库仓库: %s",ndxBean.getKfullname2()));
        }else if(",21,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("收货仓库: %s",ndxBean.getKfullname2()));
        }else if(",141,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("往来单位: %s",ndxBean.getBfullname()));
        }else if(",9,".contains(vchtypeStr)){
            txt_bcfullname.setVisibility(View.GONE);
        }else if(",172,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("车间: %s",ndxBean.getWfullname()));
        }else if(",182,212,".contains(vchtypeStr)){
            txt_bcfullname.setText(String.format("加工单位: %s",ndxBean.getBfullname()));
        }
        txt_billnumber.setText(String.format("单据编号: %s",ndxBean.getNumber()));
        // For the two transfer-like types 16 and 21 the source warehouse gets a specific caption;
        // every other type uses the generic "warehouse" caption.
        if(",16,".contains(vchtypeStr)){
            txt_kfullname.setText(String.format("出库仓库: %s",ndxBean.getKfullname()));
        }else if(",21,".contains(vchtypeStr)){
            txt_kfullname.setText(String.format("发货仓库: %s",ndxBean.getKfullname()));
        }else{
            txt_kfullname.setText(String.format("仓库: %s",ndxBean.getKfullname()));
        }
        txt_qty.setText(String.format("数量: %s",ndxBean.getQty()));
        txt_variety.setText(String.format("品种: %s",ndxBean.getVariety()));
        // The picker name and picking time are written twice because resetViewAttribute shows
        // either the standalone pair or the pair inside ll_pickinginfo, depending on label
        // orientation.
        txt_efullname.setText(String.format("拣货人: %s",operatorname));
        txt_pickingdate.setText(String.format("拣货时间: %s",DateTimeUtils.getNowDateTimeToString()));
        txt_efullname1.setText(String.format("拣货人: %s",operatorname));
        txt_pickingdate1.setText(String.format("拣货时间: %s",DateTimeUtils.getNowDateTimeToString()));
        // The barcode encodes the bill number, and its left margin depends on scale, which is left
        // over from the last setCharPerLine run.
        buildBarCode(ndxBean.getNumber());
        reFreshPrintTime();
        //---End 页面Child控件赋值---
    }

    @Override
    protected void setPrinterNameAndAdrress(String printerName, String address) {
        LabelPrint_selectPrinter.setNameAndValue(printerName,address);
    }

    @Override
    protected void setResumeData() {
        reFreshPrintTime();
        setCharPerLine();
    }

    @Override
    protected Bitmap getLabelPreViewDrawingCache() {
        ll_label_info.setDrawingCacheEnabled(true);
        // The bitmap is built from the drawing cache while it is enabled, and the cache is turned
        // off only afterwards.
        Bitmap bitmap = Bitmap.createBitmap(ll_label_info.getDrawingCache());
        ll_label_info.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected Bitmap getBarcodeBitMap(String msg,int format, int w, int h) {
        Code128 b = new Code128(this);
        b.setData(msg, false);
        return b.getBitmap(w, h);
    }

    /**
     * 构建条码
     * @param number 单号
     */
    protected void buildBarCode(String number){
        // 60 for upright or square paper (scale at most 1), 50 for landscape; e.g. 70x40 has scale
        // 1.75 and gets 50.
        int marginLeft = 60;
        if(scale <= 1){
            marginLeft = 60;
        }else{
            marginLeft = 50;
        }
        // The image is drawn at a fixed 1000x250 pixels and scaled by the ImageView, whose height
        // setCharPerLine sets.
        Bitmap barcode_bitmap = getBarcodeBitMap(number,marginLeft,1000,250);
        if(barcode_bitmap == null){
            // A null bitmap falls back to createExpMap at the same size, so the preview keeps its
            // layout.
            barcode_bitmap = createExpMap(1000,250);
        }
        img_barcode.setImageBitmap(barcode_bitmap);
    }

    /**
     * 设置纸张大小
     */
    protected void setCharPerLine(){
        //打印标签大小
        String boxCode= ConfigComm.getPrintlabelSize();
        //（宽 * 高） 单位毫米
        if(boxCode.equals(getString(R.string.set_labelprint_size_40_60))){//40*60
            // Dimensions are in millimetres, and the configured size is matched against the
            // localized size strings; any text that matches none of them, including an empty one,
            // falls through to 60x40.
            paperWidth = 40;
            paperHeight = 60;
        }else if(boxCode.equals(getString(R.string.set_labelprint_size_40_70))){//40*70
            paperWidth = 40;
            paperHeight = 70;
        }else if(boxCode.equals(getRString(R.string.set_labelprint_size_70_40))){//70*40
            paperWidth = 70;
            paperHeight = 40;
        }else if(boxCode.equals(getString(R.string.set_labelprint_size_30_40))){//30*40
            paperWidth = 30;
            paperHeight = 40;
        }else if(boxCode.equals(getString(R.string.set_labelprint_size_40_30))){//40*30
            paperWidth = 40;
            paperHeight = 30;
        }else if(boxCode.equals(getString(R.string.set_labelprint_size_50_30))){//50*30
            paperWidth = 50;
            paperHeight = 30;
        }else{//60*40
            paperWidth = 60;
            paperHeight = 40;
        }
        // The ratio decides orientation: 40x60 gives about 0.67, so the barcode row is 80 dp high;
        // 60x40 gives 1.5 and a 60 dp row.
        scale = (double)paperWidth/paperHeight;
        // The preview is sized in real millimetres, so large labels can be wider than the screen.
        int width = DimenUtil.mm2px(mContext,paperWidth);
        if(scale<1){
            ViewGroup.LayoutParams layoutParams=img_barcode.getLayoutParams();
            layoutParams.height=DimenUtil.dp2px(mContext,80);
            img_barcode.setLayoutParams(layoutParams);
        }else{
            ViewGroup.LayoutParams layoutParams=img_barcode.getLayoutParams();
            layoutParams.height=DimenUtil.dp2px(mContext,60);
            img_barcode.setLayoutParams(layoutParams);
        }
        int height = DimenUtil.mm2px(mContext,paperHeight);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        int margin = 50;
        params.topMargin = DimenUtil.dp2px(mContext,margin);
        // A preview wider than the screen is pinned to the left edge so its start stays visible
        // instead of being cropped on both sides.
        if(width > DimenUtil.getScreenWidth(mContext)){
            params.gravity = Gravity.LEFT;
        }else{
            params.gravity = Gravity.CENTER;
        }
        ll_label_info.setLayoutParams(params);
        resetViewAttribute();
        // Clears the barcode error flag after each size change, so toPrint's barcode check starts
        // fresh for the new layout.
        buildBarcodeError = false;
    }

    /**
     * 重新设置打印时间文本
     */
    private void reFreshPrintTime(){
        // Called on resume and again at the start of toPrint, so the preview snapshot shows the
        // moment of printing.
        txt_printtime.setText(String.format("打印时间: %s",DateTimeUtils.getNowDateTimeToString()));
    }

    /**
     * 重新设置文字属性
     */
    private void resetViewAttribute(){
        // The narrow 30x40 label gets single-line texts, the standalone picker lines and the
        // smallest font, all before the general orientation rules run.
        if(paperWidth == 30 && paperHeight == 40){
            txt_bcfullname.setSingleLine(true);
            txt_bcfullname.setMaxLines(1);
            txt_billnumber.setSingleLine(true);
            txt_billnumber.setMaxLines(1);
            ll_pickinginfo.setVisibility(View.GONE);
            txt_efullname.setVisibility(View.VISIBLE);
            txt_pickingdate.setVisibility(View.VISIBLE);
            setTextViewFontSize(11);
        }else{
            // Landscape labels keep the texts to one line and switch to the ll_pickinginfo pair;
            // upright labels allow two lines and show the standalone picker name and time.
            if(paperWidth > paperHeight){
                txt_bcfullname.setSingleLine(true);
                txt_bcfullname.setMaxLines(1);
                txt_billnumber.setSingleLine(true);
                txt_billnumber.setMaxLines(1);
                ll_pickinginfo.setVisibility(View.VISIBLE);
                txt_efullname.setVisibility(View.GONE);
                txt_pickingdate.setVisibility(View.GONE);
            }else{
                txt_bcfullname.setSingleLine(false);
                txt_bcfullname.setMaxLines(2);
                txt_billnumber.setSingleLine(false);
                txt_billnumber.setMaxLines(2);
                ll_pickinginfo.setVisibility(View.GONE);
                txt_efullname.setVisibility(View.VISIBLE);
                txt_pickingdate.setVisibility(View.VISIBLE);
            }
            // Font choice: 70x40 gets 16 sp, labels shorter than 40 mm (40x30, 50x30) get 11 sp,
            // and the rest (60x40, 40x60, 40x70) get 14 sp.
            if(paperWidth == 70 && paperHeight == 40){
                setTextViewFontSize(16);
            }else{
                if(paperHeight < 40){
                    setTextViewFontSize(11);
                }else{
                    setTextViewFontSize(14);
                }
            }
        }
    }

    /**
     * 设置TextView大小
     */
    private void setTextViewFontSize(float size){
        // All ten texts share one size in scaled pixels, including both picker pairs, so switching
        // visibility never mixes sizes.
        txt_bcfullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_billnumber.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_kfullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_qty.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_variety.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_efullname.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_pickingdate.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_efullname1.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_pickingdate1.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        txt_printtime.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    /**
     * 打印
     */
    private void toPrint(){
        // The print time is refreshed before any check, so even a rejected attempt updates the
        // preview.
        reFreshPrintTime();
        // The printer row's value holds the device address; if it is empty no printer is chosen
        // and printing stops.
        if (StringUtils.isNullOrEmpty(LabelPrint_selectPrinter.getValue())) {
            WLBToast.showToast(mContext,"未连接标签打印机。");
            return;
        }
        //打印份数
        double printScore = DecimalUtils.stringToDouble(labelprint_edtprintscore.getValue());
        if(printScore == 0){
            WLBToast.showToast(mContext,"请录入打印份数。");
            return;
        }
        // The flag is reset by setCharPerLine, so a barcode failure blocks printing until the
        // paper size is applied again.
        if(buildBarcodeError){
            WLBToast.showToast(mContext,"生成条码图片异常，不能打印，请检查条码规格和对应条码是否正确。");
            return;
        }
        int printNum = DecimalUtils.stringToInt(labelprint_edtprintscore.getValue());
        // The printer model is chosen from the inherited device name; a NIIMBOT device also needs
        // its own connection state to report 0 before anything is sent.
        if(PrinterDeviceTool.isNIIMBOTPrinter(name)){
            //NIIMBOT标签打印机
            if(NIIMBOTPrintUtil.isConnection() != 0){
                WLBToast.showToast(mContext,"未连接打印");
                return;
            }
            //立即打印
            printWithNIIMBOT(printNum);
        }else if(PrinterDeviceTool.isSW400Printer(name)){
            //SW400打印机
            //立即打印
            printWithSW400Printer(printNum);
        }else if(PrinterDeviceTool.isGPrinter(name)){
            //GPrinter打印机
            //立即打印
            printWithGPrinter(printNum);
        }else{
            // A device whose name matches none of the three supported models is not printed to,
            // even when it is connected.
            WLBToast.showToast(mContext,"无法识别的蓝牙设备，无法打印。");
        }
    }


    @Override
    protected void onDestroy() {
        if(null != mContext){
            // Stops any speech still queued, such as the delayed confirmation from getPageParam,
            // before the activity is destroyed.
            Speaker.get(mContext).shutUp();
        }
        super.onDestroy();
    }
}
