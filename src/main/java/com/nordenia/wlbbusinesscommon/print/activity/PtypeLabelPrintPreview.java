/*
 * Shows a product label preview and prints it on a Bluetooth label printer. The product id comes
 * from the intent and is read in getPageParam. initChildData fills the printer row and calls
 * getPtypeInfo, which posts a query and then fills the barcode image, the QR code image and both
 * info texts from the returned model. setResumeData calls setCharPerLine, which sizes both label
 * layouts to the configured paper proportions and reloads product data after the first load.
 * toPrint checks the printer, barcode, copy count and barcode error flag before it sends the job
 * to a method chosen by printer name.
 */
package com.nordenia.wlbbusinesscommon.print.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.print.model.PtypeLabelPrintModel;
import com.nordenia.wlbbusinesscommon.print.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.print.tool.niimbotprinter.NIIMBOTPrintUtil;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("商品标签打印预览界面")
public class PtypeLabelPrintPreview extends LabelPrintParent {
    /**
     * Intent extra key under which startActivity stores the product id and getPageParam reads it
     * back.
     */
    protected static final String INTENT_PTYPEID = "ptypeid";
    /**
     * Stays empty when the extra is absent, and is then sent as-is as the ptypeid request
     * parameter.
     */
    protected String ptypeid = "";  //商品ID

    private WLBButtonParent btn_cancel;
    private WLBButtonParent btn_labelprint;
    private LinearLayout ll_label_info;
    private WLBPlusReduceEditText labelprint_edtprintscore;
    private WLBRowBySelectParent LabelPrint_selectPrinter;  //蓝牙名称
    private WLBTextView labelprint_printscore_title;    //打印份数名称

    protected ImageView img_barcode;    //商品条码
    protected WLBTextViewParent text_showinfo;    //要显示的商品信息

    //条码用二维码的时候的参数 start
    protected ImageView img_barcode_qrcode;
    private LinearLayout ll_label_info_qrcode;
    protected WLBTextViewParent text_showinfo_qrcode;
    protected WLBTextViewParent txtqrcodeBarCode;
    //end

    protected WLBRowByChange chkPrintQrCode;    //是根据条码打印还是根据二维码打印

    /**
     * Null until the first successful query, so toPrint checks it before reading the barcode.
     */
    protected PtypeLabelPrintModel ptypeLabelPrintModel;    //商品打印对象

    /**
     * Stays true until setResumeData has run once, so setCharPerLine does not request product info
     * a second time while initChildData has already requested it.
     */
    private boolean isFirstLoad = true;

    /**
     * The belong argument is the product id passed on to the preview.
     */
    public static void startActivity(Activity activity, String belong){
        Intent intent = new Intent(activity,PtypeLabelPrintPreview.class);
        intent.putExtra(INTENT_PTYPEID,belong);
        activity.startActivity(intent);
    }

    @Override
    protected void getPageParam() {
        if (getIntent().hasExtra(INTENT_PTYPEID)){
            ptypeid = getIntent().getStringExtra(INTENT_PTYPEID);
        }
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_ptypelabel_printpreview);
    }

    @Override
    protected void initChildView(Bundle saveInstanceState) {
        LabelPrint_selectPrinter = findViewById(R.id.LabelPrint_selectPrinter);
        LabelPrint_selectPrinter.setTitle(getRString(R.string.printer_connect));
        LabelPrint_selectPrinter.setIsMustInput(false);

        ll_label_info = findViewById(R.id.ll_label_info);
        labelprint_printscore_title = findViewById(R.id.labelprint_printscore_title);
        labelprint_edtprintscore = findViewById(R.id.labelprint_edtprintscore);
        //加减按钮样式不相同，分别更换背景图片
        labelprint_edtprintscore.GetBtnPlus().setBackground(getDrawable(R.drawable.wlb_plus_button));
        labelprint_edtprintscore.GetBtnReduce().setBackground(getDrawable(R.drawable.wlb_reduce_button));
        labelprint_edtprintscore.getValueEdit().setMinWidth(DimenUtil.dp2px(mContext, 120));
        labelprint_edtprintscore.setCanInputNegivite(false);
        labelprint_edtprintscore.setmDecimal(0);
        labelprint_edtprintscore.setValue("1");

        img_barcode = findViewById(R.id.img_barcode);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_labelprint = findViewById(R.id.btn_labelprint);
        text_showinfo = findViewById(R.id.text_showinfo);

        ll_label_info_qrcode = findViewById(R.id.ll_label_info_qrcode);
        img_barcode_qrcode = findViewById(R.id.img_barcode_qrcode);
        txtqrcodeBarCode = findViewById(R.id.txtqrcodeBarCode);
        text_showinfo_qrcode = findViewById(R.id.text_showinfo_qrcode);
        //是否用二维码打印切换监听事件
        chkPrintQrCode = findViewById(R.id.chkPrintQrCode);
        // A toggle change stores the choice in app config, shows only the matching layout (barcode
        // or QR code), and uploads the user settings.
        chkPrintQrCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //先将是否使用二维码的配置信息保存下来
                setPrintLabelUseQrCode(isChecked);
                if (isChecked) {
                    ll_label_info.setVisibility(View.GONE);
                    ll_label_info_qrcode.setVisibility(View.VISIBLE);
                } else {
                    ll_label_info.setVisibility(View.VISIBLE);
                    ll_label_info_qrcode.setVisibility(View.GONE);
                }
                upLoadSetting();
            }
        });

        // The saved choice is restored and visibility is then set directly, so the correct layout
        // shows whether or not the restore triggers the listener.
        chkPrintQrCode.setChecked(ConfigComm.getPrintlabelUseQrCode());
        if (chkPrintQrCode.isChecked()) {
            ll_label_info.setVisibility(View.GONE);
            ll_label_info_qrcode.setVisibility(View.VISIBLE);
        } else {
            ll_label_info.setVisibility(View.VISIBLE);
            ll_label_info_qrcode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initChildData() {
        // The printer row is pre-filled only when the remembered device is still paired; otherwise
        // it is left empty, which toPrint treats as "no printer connected".
        if (PrinterDeviceTool.hasPairedDevice(dev.name, dev.address))
            //初次加载页面时，检查是否有可用蓝牙，有则显示在蓝牙选择的位置上
            LabelPrint_selectPrinter.setNameAndValue(name, address);
        else
            LabelPrint_selectPrinter.setNameAndValue("", "");
        // The product query is sent here on first load; later reloads come from setCharPerLine
        // once isFirstLoad is false.
        getPtypeInfo();
    }

    @Override
    protected void personalMethod() {
        //选择蓝牙设备监听
        LabelPrint_selectPrinter.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // Opens the printer chooser; the chosen device comes back through
                // setPrinterNameAndAdrress.
                toBluetoothSelector();
            }

            @Override
            public void onAfterLongClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view,String name,String value,Object obj) {

            }
        });

        //打印标签按钮监听事件
        btn_labelprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPrint();
            }
        });

        //返回按钮监听事件
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden after finish so that no soft keyboard stays open over the
                // previous screen.
                finish();
                ComFunc.hideKeyboard(PtypeLabelPrintPreview.this);
            }
        });
    }

    /**
     * 获得AppConfig
     */
    protected AppConfig appConfigSetValueInstance() {
        // Each call first writes "true" to systemsettingactivityischange and applies it, so any
        // setting written through this instance also marks the settings as changed.
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "true").apply();
        return AppConfig.getAppParams();
    }

    /**
     * 设置打印时是否使用二维码配置
     */
    protected void setPrintLabelUseQrCode(boolean printLabelUseQrCode) {
        // Stored as "1" or "0" under user_printlabeluseqrcode.
        appConfigSetValueInstance().setValueWithoutApply("user_printlabeluseqrcode", printLabelUseQrCode ? "1" : "0").apply();
    }

    /**
     * 请求该商品信息
     */
    protected void getPtypeInfo() {
        // The configured barcode unit becomes the nunit parameter: "unit1" gives "1", "unit2"
        // gives "2", and any other value gives "3".
        String key = ConfigComm.getPrintlabelShowbarcode();
        String nunit = "";
        //非第一、第二单位时取第三个单位
        if (key.equals("unit1"))
            nunit = "1";
        else if (key.equals("unit2"))
            nunit = "2";
        else
            nunit = "3";

        // mContext is cast to ActivitySupportParent here, so this page must run inside such an
        // activity.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("publicquery")
                .jsonParam("discribe", "标签打印获取商品信息")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("nunit", nunit)
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int backcode, java.lang.String msg, java.lang.String error, JSONObject jsonobject) throws JSONException {
                        // On a non-zero backcode the server message is shown and the previous
                        // model and views stay as they were.
                        if (backcode != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }

                        //解析返回的数据，绑定显示
                        ptypeLabelPrintModel = ComFunc.parseJsonWithGson(jsonobject.getString("json"), PtypeLabelPrintModel.class);

                        //获取图片
                        if (StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getBarcode()))
                            img_barcode.setVisibility(View.GONE);
                        else {
                            // The barcode image is built only when the model has a barcode,
                            // because toPrint refuses to print without one.
                            img_barcode.setVisibility(View.VISIBLE);
                            buildBarCode(ptypeLabelPrintModel.getBarcode());
                        }

                        //商品信息文本
                        String showinfo = getShowPtypeInfo();
                        //根据文本的长度确定显示的字体大小
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                            setPtypeInfoTextFont(showinfo);
                        // The same info text is bound to both layouts and hidden when empty. The
                        // length-based font size applies only below Android O and only to the
                        // barcode layout's text.
                        text_showinfo.setText(showinfo);
                        text_showinfo.setVisibility(StringUtils.isNullOrEmpty(showinfo) ? View.GONE : View.VISIBLE);

                        //二维码用的字段绑定
                        txtqrcodeBarCode.setText(ptypeLabelPrintModel.getBarcode());
                        text_showinfo_qrcode.setText(showinfo);
                        text_showinfo_qrcode.setVisibility(StringUtils.isNullOrEmpty(showinfo) ? View.GONE : View.VISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network failures only show the exception message, and the model keeps
                        // its earlier value (null on first load).
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /**
     * 根据文本的长度确定显示的字体大小
     */
    protected void setPtypeInfoTextFont(String showinfo) {
        // The font shrinks as the text grows: up to 50 characters gives 20, 51–150 gives 14,
        // 151–300 gives 10, and anything longer gives 9. For example, 120 characters gives size
        // 14.
        int stringsize = showinfo.length();
        int fontsize = 9;
        if (stringsize <= 50) {
            fontsize = 20;
        } else if (stringsize > 50 && stringsize <= 150) {
            fontsize = 14;
        } else if (stringsize > 150 && stringsize <= 300) {
            fontsize = 10;
        } else
            fontsize = 9;
        text_showinfo.setTextSize(fontsize);
    }

    /**
     * 生成商品条码照片
     */
    protected void buildBarCode(String barcode) {
        // Paper that is portrait or square (scale ≤ 1) gets font 70, and landscape paper gets 50.
        // For example, 40×60 paper (scale about 0.67) gives 70, and 60×40 paper (scale 1.5) gives
        // 50. The image is 1000×300.
        int fontsize = scale <= 1 ? 70 : 50;
        //生成条码图片，失败时使用异常提示图片
        Bitmap bitmap = getBarcodeBitMap(barcode, fontsize, 1000, 300);
        // A null barcode bitmap is replaced by createExpMap at the same size, so the preview still
        // shows an image.
        if (bitmap == null)
            bitmap = createExpMap(1000, 300);
        img_barcode.setImageBitmap(bitmap);

        //二维码转换方法
        try {
            // Builds a 300×300 QR code from the same barcode text. On WriterException only the
            // stack trace is printed and the QR view keeps its previous image.
            Bitmap qrbitmap = ScanUtil.buildBitmap(barcode, 3, 300, 300, new HmsBuildBitmapOption.Creator().create());
            img_barcode_qrcode.setImageBitmap(qrbitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得要商品信息描述
     */
    protected String getShowPtypeInfo() {
        //描述信息
        String showinfo = ptypeLabelPrintModel.getFullname();
        // Subclass text from getShowSelfInfo is appended directly after the full name, with no
        // separator; the base version adds nothing.
        if (getShowSelfInfo().length() > 0)
            showinfo += getShowSelfInfo();
        // Each field that is enabled in config and non-empty is appended after a "/". For example,
        // full name "Tea" with standard "500g", and type, brand and area disabled, gives
        // "Tea/500g".
        if (ConfigComm.getPrintlabelFieldstandard() && !StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getStandard()))
            showinfo = String.format("%s/%s", showinfo, ptypeLabelPrintModel.getStandard());//规格
        if (ConfigComm.getPrintlabelFieldtype() && !StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getType()))
            showinfo = String.format("%s/%s", showinfo, ptypeLabelPrintModel.getType());//型号
        if (ConfigComm.getPrintlabelFieldbrand() && !StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getBrandfullname()))
            showinfo = String.format("%s/%s", showinfo, ptypeLabelPrintModel.getBrandfullname());//品牌
        if (ConfigComm.getPrintlabelFieldarea() && !StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getArea()))
            showinfo = String.format("%s/%s", showinfo, ptypeLabelPrintModel.getArea());//产地
        //零售价不为空，在商品描述的下行显示
        if (ConfigComm.getPrintlabelFieldretailprice() && !StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getRetailprice())) {
            // The retail price goes on its own line after a blank line, or alone when the
            // description is empty. With unit name "box" it reads "¥ <price>/box".
            String price = DecimalUtils.priceRemoveEndZero(DecimalUtils.stringToDouble(ptypeLabelPrintModel.getRetailprice()));
            if (!StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getUnitname()))
                price = String.format("%s/%s", price, ptypeLabelPrintModel.getUnitname());//单位
            if (StringUtils.isNullOrEmpty(showinfo))
                showinfo = String.format("¥ %s", price);
            else
                showinfo = String.format("%s\n\n¥ %s", showinfo, price);
        }

        return showinfo;
    }

    /**
     * Hook for subclasses to add extra text after the product name; the default adds nothing.
     */
    protected String getShowSelfInfo() {
        return "";
    }

    @Override
    protected void setPrinterNameAndAdrress(String name, String address) {
        // Callback that shows the printer name chosen in the Bluetooth selector and stores its
        // address as the row value that toPrint checks.
        LabelPrint_selectPrinter.setNameAndValue(name, address);
    }

    @Override
    protected void setResumeData() {
        // setCharPerLine runs while isFirstLoad is still true, so the first resume does not query
        // again; the flag is cleared only afterwards.
        setCharPerLine();
        isFirstLoad = false;
    }

    @Override
    protected Bitmap getLabelPreViewDrawingCache() {
        //将整个布局的图片返回作为要打印的图片
        Bitmap bitmap;
        // Only the visible layout is captured. Its drawing cache is enabled, copied with
        // createBitmap, and then disabled, so the returned bitmap outlives the cache.
        if (chkPrintQrCode.isChecked()) {
            ll_label_info_qrcode.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(ll_label_info_qrcode.getDrawingCache());
            ll_label_info_qrcode.setDrawingCacheEnabled(false);
        } else {
            ll_label_info.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(ll_label_info.getDrawingCache());
            ll_label_info.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * 根据纸张大小确定布局显示
     */
    protected void setCharPerLine() {
        // 获取系统配置信息 标签纸大小
        String labelsize = ConfigComm.getPrintlabelSize();
        // 纸张大小的中文和数值的转换//单位为毫米
        if (labelsize.equals(getString(R.string.set_labelprint_size_40_60))) {
            // Paper size is found by matching the configured text against the localized size
            // strings. Any value that matches none of them falls back to 60×40 mm.
            paperWidth = 40;
            paperHeight = 60;
        } else if (labelsize.equals(getString(R.string.set_labelprint_size_40_70))) {
            paperWidth = 40;
            paperHeight = 70;
        } else if (labelsize.equals(getRString(R.string.set_labelprint_size_70_40))) {
            paperWidth = 70;
            paperHeight = 40;
        } else if (labelsize.equals(getString(R.string.set_labelprint_size_30_40))) {
            paperWidth = 30;
            paperHeight = 40;
        } else if (labelsize.equals(getString(R.string.set_labelprint_size_40_30))) {
            paperWidth = 40;
            paperHeight = 30;
        } else if (labelsize.equals(getString(R.string.set_labelprint_size_50_30))) {
            paperWidth = 50;
            paperHeight = 30;
        } else {
            paperWidth = 60;
            paperHeight = 40;
        }

        //计算宽度和高度的比例
        scale = (double) paperWidth / (double) paperHeight;
        //设置控件的实际宽度以及高度
        //主容器宽度取屏幕宽度减去左右两边的间隔宽度（暂时定为20dp）
        int width = DimenUtil.getScreenWidth(mContext) - DimenUtil.dp2px(mContext, 20) * 2;
        //条码高度按比例进行调整，当比例大于1时，纸张宽度大于高度，按宽度进行缩放，当比例小于1时，按纸张高度进行缩放
        if (scale < 1) {//当比例小于1时，按纸张高度进行缩放
            // For portrait paper the width is scaled down so the height fits. For example, 960 px
            // available and 30×40 paper give width 720 and height 720/0.75 = 960. Landscape paper
            // keeps the full width, so 60×40 gives a height of about 640.
            width = (int) (width * scale);

            ViewGroup.LayoutParams lxxf = img_barcode.getLayoutParams();//获取当前控件的布局对象
            lxxf.height = DimenUtil.dp2px(mContext, 80);//设置高度
            img_barcode.setLayoutParams(lxxf);//将设置好的布局参数应用到控件中
        } else {
            ViewGroup.LayoutParams lxxf = img_barcode.getLayoutParams();//获取当前控件的布局对象
            lxxf.height = DimenUtil.dp2px(mContext, 60);//设置高度
            img_barcode.setLayoutParams(lxxf);//将设置好的布局参数应用到控件中
        }

        int height = (int) (width / scale);

        // One params object is shared by both layouts, so the barcode and QR previews have the
        // same size and margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.rightMargin = DimenUtil.dp2px(mContext, 20);
        params.leftMargin = DimenUtil.dp2px(mContext, 20);
        params.topMargin = DimenUtil.dp2px(mContext, 50);
        params.bottomMargin = DimenUtil.dp2px(mContext, 30);
        params.gravity = Gravity.CENTER;
        ll_label_info.setLayoutParams(params);
        ll_label_info_qrcode.setLayoutParams(params);
        //重置条码生成出错标记
        buildBarcodeError = false;
        // After the first load, a resume rebuilds the barcode for the new paper scale by querying
        // the product again.
        if (!isFirstLoad)
            getPtypeInfo();
    }

    /**
     * 标签打印方法
     */
    private void toPrint() {
        //判断是否连接打印机
        if (StringUtils.isNullOrEmpty(LabelPrint_selectPrinter.getValue())) {
            // An empty row value means no printer was selected or the remembered one is no longer
            // paired.
            WLBToast.showToast(mContext, "未连接标签打印机。");
            return;
        }

        // A missing model (query not yet returned or failed) is handled the same way as a missing
        // barcode.
        if (ptypeLabelPrintModel == null || StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getBarcode())) {
            WLBToast.showToast(mContext, "当前商品未设置单位条码，不能打印。");
            return;
        }

        //判断打印份数是否已经进行输入
        if (DecimalUtils.stringToDouble(labelprint_edtprintscore.getValue()) == 0) {
            // A copy count that parses to zero, including an empty field, stops printing.
            WLBToast.showToast(mContext, "请录入打印份数。");
            return;
        }
        //是否生成条码成功
        if (buildBarcodeError) {
            WLBToast.showToast(mContext, "生成条码图片异常，不能打印，请检查条码规格和对应条码是否正确。");
            return;
        }

        // All checks have passed here, so count is the validated number of copies passed to the
        // printer method.
        int count = DecimalUtils.stringToInt(labelprint_edtprintscore.getValue());

        // The printer type is chosen by device name in a fixed order. A NIIMBOT printer must also
        // report isConnection() == 0 before it is used.
        if (PrinterDeviceTool.isNIIMBOTPrinter(name)) {
            if (!(NIIMBOTPrintUtil.isConnection()==0)){
                WLBToast.showToast(mContext,"未连接打印");
                return;
            }
            printWithNIIMBOT(count);
        } else if (PrinterDeviceTool.isSW400Printer(name)) {
            printWithSW400Printer(count);
        } else if (PrinterDeviceTool.isGPrinter(name)) {
            printWithGPrinter(count);
        } else if (PrinterDeviceTool.isSunMiV2sPrinter(name)) {
            printWithSunMiV2sPrinter(count);
        } else {
            // Reached when the name matches none of the printer families checked above, so nothing
            // is printed.
            WLBToast.showToast(mContext, "无法识别的蓝牙设备，无法打印。");
        }
    }

    /**
     * 将打印设置保存到后台
     */
    private void upLoadSetting() {
        // Uploads the full system and user config map. Only a negative backcode shows a message;
        // success and failure are silent.
        AppConfig.uploadUserSet(PtypeLabelPrintPreview.this, AppConfig.getAppParams().getConfigMapBySysAndUser(true), new AppConfig.Callback() {
            @Override
            public void onSuccess(int backcode, String msg, String error, JSONObject jsonobject) {

            }

            @Override
            public void onCodeLessZero(int backcode, String msg) {
                WLBToast.showToast(PtypeLabelPrintPreview.this, msg);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
