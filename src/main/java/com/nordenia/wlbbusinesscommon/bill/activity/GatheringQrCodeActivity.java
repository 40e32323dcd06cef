/*
 * Shows a QR code for collecting payment on a bill and lets the user redraw it or save it as a
 * picture. The static start method first asks the ERP server for the QR text and opens the screen
 * only when a non-empty code comes back, passing bill type, bill code, amount, bill number and QR
 * text as intent extras. getPageParam copies those extras into fields, initView sizes the QR image
 * once the card has been laid out, and initData fills in the amount and bill number and draws the
 * code. Saving renders the whole card view into a bitmap and writes it to the shared Pictures
 * folder, asking for storage permission first on Android versions before Q.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbcore.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBBarCode;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("GatheringQrCodeActivity->收款码")
public class GatheringQrCodeActivity extends BaseModelActivity {
    /**
     * Intent extra keys read back in getPageParam; start is the only writer shown.
     */
    public static final String EXTRA_AMOUNT = "extra_amount";
    public static final String EXTRA_BILLNUMBER = "extra_billnumber";
    public static final String EXTRA_QR_CONTENT = "extra_qr_content";
    public static final String EXTRA_Vchcode = "extra_vchcode";
    public static final String EXTRA_Vchtype = "extra_vchtype";
    /**
     * Request code that links the storage permission prompt to its result in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 1001;
    private WLBButtonParent btn_refresh_qr_code;
    private WLBButtonParent btn_save_to_album;
    private View cardQrView;
    private ImageView ivQrCode;
    private LinearLayout ll_qr_code_tip;
    /**
     * Holds the bitmap rendered from the card, replaced on every save.
     */
    private Bitmap mQrBitmap;
    private WLBTextViewParent tvAmount;
    private WLBTextViewParent tv_billnumber;
    private WLBTextViewParent tv_qr_code_tip;
    private WLBTextViewParent tv_scan_tip;
    /**
     * These defaults apply when an extra is absent; getPageParam overwrites a field only if its
     * key is present, so an extra that is present but null replaces the default with null.
     */
    private String vchtype = "0";
    private String vchcode = "0";
    private String amount = "0";
    private String billNumber = "";
    /**
     * Side length in pixels, set by the layout listener. 0 means layout has not yet given a usable
     * width, and generateQrCode then falls back to an estimate from the screen width.
     */
    private int mQrSize = 0;
    private String qrContent = "";

    /**
     * Fetches the QR text before navigating, so the screen never opens with an empty code. context
     * must be an ActivitySupportParent or the cast throws ClassCastException. isSettlement picks
     * the server method, and showErrorMsg decides whether failures show a dialog or toast or stay
     * silent.
     */
    public static void start(final Context context, final String vchtype, final String vchcode, final String amount, final String billnumber, boolean isSettlement, final boolean showErrorMsg) {
        String method = !isSettlement ? "loadreceipedpayqrcode" : "loadbillpayqrcode";
        // "salebarter" is sent to the server as "11", but the intent below still carries the
        // caller's original vchtype.
        final String reqvchtype = vchtype.equals("salebarter") ? "11" : vchtype;
        LiteHttp.with((ActivitySupportParent) context).erpServer().method(method).jsonParam("vchtype", reqvchtype).jsonParam("vchcode", vchcode).jsonParam("total", amount).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                // The code sits under a nested "json" object in the response. A missing QrCode key
                // becomes "", and whitespace is trimmed before the empty check.
                String qrcode = json.getJSONObject("json").optString("QrCode", "").trim();
                if (StringUtils.isNullOrEmpty(qrcode)) {
                    if (showErrorMsg) {
                        NormalDialog.initOneBtnDiaog(context, "提示", msg).show();
                        return;
                    }
                    return;
                }
                Intent intent = new Intent(context, GatheringQrCodeActivity.class);
                intent.putExtra(GatheringQrCodeActivity.EXTRA_Vchtype, vchtype);
                intent.putExtra(GatheringQrCodeActivity.EXTRA_Vchcode, vchcode);
                intent.putExtra(GatheringQrCodeActivity.EXTRA_AMOUNT, amount);
                intent.putExtra(GatheringQrCodeActivity.EXTRA_BILLNUMBER, billnumber);
                intent.putExtra(GatheringQrCodeActivity.EXTRA_QR_CONTENT, qrcode);
                context.startActivity(intent);
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (showErrorMsg) {
                    // Covers network and parsing failures. A server code below zero is handled
                    // separately by the next listener, which shows the server's message.
                    WLBToast.showToast(context, R.string.common_connect_error);
                }
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                if (showErrorMsg) {
                    NormalDialog.initOneBtnDiaog(context, "提示", msg).show();
                }
            }
        }).post();
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(com.nordenia.wlbbusinesscommon.R.string.gathering_qr_code_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait keeps the QR card in a fixed layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityManager.getInstance().addActivity("GatheringQrCodeActivity", this);
    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbbusinesscommon.R.layout.activity_gathering_qr_code);
    }

    @Override
    protected void getPageParam() {
        if (getIntent().hasExtra(EXTRA_Vchtype)) {
            this.vchtype = getIntent().getStringExtra(EXTRA_Vchtype);
        }
        if (getIntent().hasExtra(EXTRA_Vchcode)) {
            this.vchcode = getIntent().getStringExtra(EXTRA_Vchcode);
        }
        if (getIntent().hasExtra(EXTRA_AMOUNT)) {
            this.amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        }
        if (getIntent().hasExtra(EXTRA_BILLNUMBER)) {
            this.billNumber = getIntent().getStringExtra(EXTRA_BILLNUMBER);
        }
        if (getIntent().hasExtra(EXTRA_QR_CONTENT)) {
            this.qrContent = getIntent().getStringExtra(EXTRA_QR_CONTENT);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.tvAmount = (WLBTextViewParent) findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_amount);
        this.tv_billnumber = (WLBTextViewParent) findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_billnumber);
        this.ivQrCode = (ImageView) findViewById(com.nordenia.wlbbusinesscommon.R.id.iv_qr_code);
        this.ll_qr_code_tip = (LinearLayout) findViewById(com.nordenia.wlbbusinesscommon.R.id.ll_qr_code_tip);
        this.tv_qr_code_tip = (WLBTextViewParent) findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_qr_code_tip);
        this.tv_scan_tip = (WLBTextViewParent) findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_scan_tip);
        this.btn_refresh_qr_code = (WLBButtonParent) findViewById(com.nordenia.wlbbusinesscommon.R.id.btn_refresh_qr_code);
        this.btn_save_to_album = (WLBButtonParent) findViewById(com.nordenia.wlbbusinesscommon.R.id.btn_save_to_album);
        this.cardQrView = findViewById(com.nordenia.wlbbusinesscommon.R.id.card_qr);
        // The card has zero width until it is laid out, so the size is computed in a global layout
        // callback.
        this.cardQrView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run once; otherwise every later
                // layout pass would reset the image size.
                GatheringQrCodeActivity.this.cardQrView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int horizontalPadding = GatheringQrCodeActivity.this.dpToPx(24) * 2;
                int cardPadding = GatheringQrCodeActivity.this.dpToPx(16) * 2;
                // Example at density 3 with a card 1080 px wide: 1080 - 144 - 96 = 840 px
                // available. minSize is 780 px, so the QR side becomes 840. A smaller width is
                // raised to 780, even if that is wider than the card.
                int availableWidth = (GatheringQrCodeActivity.this.cardQrView.getWidth() - horizontalPadding) - cardPadding;
                int minSize = GatheringQrCodeActivity.this.dpToPx(260);
                // If the width comes out zero or negative, mQrSize stays 0 and the image keeps its
                // layout size.
                if (availableWidth > 0) {
                    GatheringQrCodeActivity.this.mQrSize = Math.max(availableWidth, minSize);
                    ViewGroup.LayoutParams lp = GatheringQrCodeActivity.this.ivQrCode.getLayoutParams();
                    lp.width = GatheringQrCodeActivity.this.mQrSize;
                    lp.height = GatheringQrCodeActivity.this.mQrSize;
                    GatheringQrCodeActivity.this.ivQrCode.setLayoutParams(lp);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (!StringUtils.isNullOrEmpty(this.amount)) {
            // The amount is shown only when the user may see money values for this bill type.
            // Otherwise a masking string from resources takes its place.
            if (hasMoneyLimit()) {
                this.tvAmount.setText(formatAmount(this.amount));
            } else {
                this.tvAmount.setText(this.mContext.getResources().getString(com.nordenia.wlbbusinesscommon.R.string.passworddisp));
            }
        }
        if (!StringUtils.isNullOrEmpty(this.billNumber)) {
            this.tv_billnumber.setText(this.billNumber);
        }
        generateQrCode(this.qrContent);
    }

    @Override
    protected void personalMethod() {
        this.btn_refresh_qr_code.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Redraws from the same qrContent received at launch; no new request goes to the
                // server.
                GatheringQrCodeActivity.this.generateQrCode(GatheringQrCodeActivity.this.qrContent);
            }
        });
        this.btn_save_to_album.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GatheringQrCodeActivity.this.saveQrCodeToAlbum();
            }
        });
    }

    private boolean hasMoneyLimit() {
        // Wrapping both the list and the value in commas makes this an exact match: "150" matches,
        // but "15" or "1501" do not. Types 150 and 151 use the order-deposit setting, and all
        // others use the general money setting.
        if (",150,151,".contains("," + this.vchtype + ",")) {
            return BillCommon.getOrderDeposit(this.mContext, this.vchtype);
        }
        return BillCommon.getMoneyValue(this.mContext, this.vchtype);
    }

    private void generateQrCode(String content) {
        int minSize = dpToPx(260);
        // When layout has not set mQrSize yet, the size is estimated from the screen width, and
        // this subtracts 32dp more than the layout listener does. Example: a screen 1080 px wide
        // at density 3 gives 1080 - 144 - 96 - 96 = 744, which is raised to the 780 px minimum.
        int availableSize = this.mQrSize > 0 ? this.mQrSize : Math.max((getResources().getDisplayMetrics().widthPixels - (dpToPx(24) * 2)) - (dpToPx(16) * 2) - (dpToPx(16) * 2), minSize);
        // A null return from into counts as failure, and refreshQrCode then hides the image and
        // shows the error tip.
        if (WLBBarCode.builder(content).codeFormat(BarcodeFormat.QR_CODE).codeWidth(availableSize).codeHeight(availableSize).into(this.ivQrCode) == null) {
            refreshQrCode("", "二维码生成失败");
        }
    }

    private void saveQrCodeToAlbum() {
        // refreshQrCode hides the image on failure, which blocks saving a stale code.
        boolean qrLoaded = (this.ivQrCode.getDrawable() == null || this.ivQrCode.getVisibility() != View.VISIBLE) ? false : true;
        if (!qrLoaded) {
            WLBToast.showToast(this, "无二维码可保存");
        } else if (this.cardQrView == null || this.cardQrView.getWidth() == 0 || this.cardQrView.getHeight() == 0) {
            WLBToast.showToast(this, "生成图片失败，请重试");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request code must match the check in onRequestPermissionsResult, or the save
            // never resumes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        } else {
            // Reached on Android Q and later, or when the permission is already held. MediaStore
            // inserts of the app's own images need no storage permission.
            doSaveToAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Only one permission was requested, so only the first result is checked. An empty
            // array, as when the prompt is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doSaveToAlbum();
            } else {
                WLBToast.showToast(this, "未授予存储权限，无法保存图片");
            }
        }
    }

    private void doSaveToAlbum() {
        try {
            // The whole card view is captured, not only the QR image, so everything the card shows
            // ends up in the picture.
            this.mQrBitmap = createBitmapFromView(this.cardQrView);
            if (this.mQrBitmap == null) {
                WLBToast.showToast(this, "生成图片失败，请重试");
                return;
            }
            // The name combines bill number, bill type, bill code and the current date string from
            // DateTimeUtils, so saves for different bills get different names.
            String fileName = String.format("收款码_%s_%s_%s_%s.png", this.billNumber, this.vchtype, this.vchcode, DateTimeUtils.getNowDateString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // RELATIVE_PATH places the file under Pictures in shared storage. If the resolver
                // rejects the insert, uri is null and nothing is written.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    this.mQrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    WLBToast.showToast(this, "已保存到相册");
                }
            } else {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                File file = new File(path, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                this.mQrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // Files written directly are not indexed automatically. The media scanner
                // broadcast makes the picture visible in gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                WLBToast.showToast(this, "已保存到相册");
            }
        } catch (Exception e) {
            // Any exception, including I/O and security errors, ends the save with a toast that
            // includes the exception message.
            e.printStackTrace();
            WLBToast.showToast(this, "保存失败：" + e.getMessage());
        }
    }

    private Bitmap createBitmapFromView(View view) {
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            // ARGB_8888 uses 4 bytes per pixel, so a 900 x 1200 card takes about 4.3 MB. A zero
            // width or height makes createBitmap throw, and the catch below returns null.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws the view's current appearance, with its child views, onto the bitmap.
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String formatAmount(String amount) {
        try {
            double value = Double.parseDouble(amount);
            // Groups digits and keeps two decimals in the default locale, so "1234.5" becomes
            // "1,234.50". Text that is not a number is returned unchanged.
            return String.format("%,.2f", Double.valueOf(value));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, so 24dp at density 2.75 gives 66 px.
        return Math.round(dp * density);
    }

    /**
     * content is only tested for emptiness; the image itself is drawn by generateQrCode. A
     * non-empty errorMsg is added after a full-width colon.
     */
    private void refreshQrCode(String content, String errorMsg) {
        String errorTips = "获取二维码失败";
        if (!StringUtils.isNullOrEmpty(errorMsg)) {
            errorTips = errorTips + "：" + errorMsg;
        }
        if (StringUtils.isNullOrEmpty(content)) {
            // An empty content shows the tip and hides both the scan hint and the image.
            this.ll_qr_code_tip.setVisibility(View.VISIBLE);
            this.tv_qr_code_tip.setText(errorTips);
            this.tv_scan_tip.setVisibility(View.GONE);
            this.ivQrCode.setVisibility(View.GONE);
            return;
        }
        // Non-empty content restores the scan hint and the image that an earlier failure hid.
        this.ll_qr_code_tip.setVisibility(View.GONE);
        this.tv_scan_tip.setVisibility(View.VISIBLE);
        this.ivQrCode.setVisibility(View.VISIBLE);
    }
}
