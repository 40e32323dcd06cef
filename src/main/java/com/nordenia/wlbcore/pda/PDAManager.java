/*
 * Routes barcode scans from several makes of handheld scanner device into one OnScanListener
 * callback. init builds a manager for an activity and runs every vendor initializer. Each
 * initializer checks Build.MODEL or Build.BRAND and returns early unless the device matches; a
 * matching one either attaches to a scanner SDK or registers a BroadcastReceiver on the activity.
 * Results reach onResult either through ScannerManager callbacks relayed by mHandle, or directly
 * from a receiver. The static canUseBluetoothScan flag, toggled by startPDA and stopPDA, is
 * checked on every path set up by init, and destroyPDA undoes whatever the matching initializer
 * created.
 */
package com.nordenia.wlbcore.pda;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.zkc.Service.CaptureService;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.zltd.industry.ScannerManager;

import java.lang.reflect.Field;

/**
 * Implements the ScannerManager status listener so the ScannerManager-based devices can push
 * decoded data into this object once it has been added as a listener.
 */
public class PDAManager implements ScannerManager.IScannerStatusListener {

    private Activity mActivity;
    /**
     * Static, so startPDA or stopPDA on any instance affects every PDAManager; it starts true, so
     * scans are delivered as soon as init returns.
     */
    public static boolean canUseBluetoothScan = true;

    /**
     * Set only by init; every result path calls it without a null check.
     */
    private OnScanListener listener;

    /**
     * initPDA runs before mSharePreferenceUtil is assigned here, so any helper an initializer
     * created is replaced by this one. Receivers only read the field when a broadcast arrives,
     * which is after init has returned.
     */
    public static PDAManager init(Activity activity, OnScanListener listener) {
        PDAManager pdaManager = new PDAManager();
        pdaManager.listener = listener;
        pdaManager.mActivity = activity;
        pdaManager.initPDA();
        pdaManager.mSharePreferenceUtil = new SharePreferenceUtil(activity);
        return pdaManager;
    }

    /**
     * Leaves mActivity and listener null; an instance built this way has no device set up, so init
     * is the usable entry point.
     */
    public PDAManager() {

    }

    /**
     * Every initializer is called in turn, and each one does nothing unless its own model or brand
     * test passes.
     */
    private void initPDA() {
        initNewLandPDA();
        initYBXPDA();
        initYXLPDA();
        initThimfonePDA();
        initIDataPDA();
        initSunMIPDA();
        initHKWSPDA();
        initCruisePDA();
        initYanWeiPDA();
    }

    /**
     * Returns this so calls can be chained on the result of init.
     */
    public PDAManager startPDA() {
        canUseBluetoothScan = true;
        return this;
    }

    /**
     * Receivers and SDK listeners stay registered while stopped; each callback just returns early,
     * so scans made in the meantime are dropped, not queued.
     */
    public PDAManager stopPDA() {
        canUseBluetoothScan = false;
        return this;
    }

    /**
     * The null checks limit cleanup to the resources the matched initializer created. All steps
     * share one try block, so the first exception, such as unregisterReceiver on a receiver that
     * is no longer registered, skips every later step and is swallowed.
     */
    public PDAManager destroyPDA() {
        try {
            if (mScannerManager != null) {
                mScannerManager.removeScannerStatusListener(this);
                // On the nls-mt90 model only the status listener is removed, and the decoder
                // service connection is left open.
                String nll_model = Build.MODEL.toLowerCase();

                if(!nll_model.equals("nls-mt90"))
                mScannerManager.disconnectDecoderSRV();
            }
            // Decoding is stopped here and the scanner closed at the end, so stopDecode always
            // runs before closeScanner.
            if (mScanManager != null) {
                mScanManager.stopDecode();
            }
            if (mYBXPDAReceiver != null) mActivity.unregisterReceiver(mYBXPDAReceiver);
            if (soundpool != null) soundpool.release();
            if (mScanBroadcastReceiver != null) mActivity.unregisterReceiver(mScanBroadcastReceiver);
            if (scanner != null) scanner.resultScan();
            if (scanReceiver != null) mActivity.unregisterReceiver(scanReceiver);
            if (mSUNMIScanReceiver != null) mActivity.unregisterReceiver(mSUNMIScanReceiver);
            if (mHKWSScanReceiver != null) mActivity.unregisterReceiver(mHKWSScanReceiver);
            if (mCruiseScanReceiver != null) mActivity.unregisterReceiver(mCruiseScanReceiver);
            if (mYanWeiScanReceiver != null) mActivity.unregisterReceiver(mYanWeiScanReceiver);
            if (mScanManager != null) mScanManager.closeScanner();
        } catch (Exception ex) {
        }

        return this;
    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that built the PDAManager. Both the flag and the empty-string check are applied again
     * when the message is handled, so a scan posted just before stopPDA is still dropped.
     */
    protected Handler mHandle = new Handler() {
        public void handleMessage(android.os.Message msg) {

            if (!canUseBluetoothScan)
                return;

            if (!StringUtils.isNullOrEmpty((String) msg.obj)) {
                listener.onResult((String) msg.obj) ;
            }
        }
    };
    /**
     * Used as the what of messages posted from onScannerResultChanage; handleMessage does not
     * check it.
     */
    protected static final int UPDATE_LIST = 4096;

    /**
     * Assigned only in initScan, for the models matched by initYBXPDA.
     */
    private ScanManager mScanManager;
    /**
     * Stays null unless initScan gets past openScanner and switchOutputMode.
     */
    private SoundPool soundpool = null;
    /**
     * Sound id returned by SoundPool.load and replayed on every scan broadcast.
     */
    private int soundid;
    private Vibrator mVibrator;
    private SharePreferenceUtil mSharePreferenceUtil;

    //intent返回的标记
    public static final String ScanFromPDA = "scanfrompda";

    /**
     * Each receiver field is non-null only when its initializer matched; destroyPDA relies on that
     * to know what to unregister.
     */
    private YBXPDAReceiver mYBXPDAReceiver;

    private ScanBroadcastReceiver mScanBroadcastReceiver;

    private SUNMIPDAReceiver mSUNMIScanReceiver;

    private HKWSPDAReceiver mHKWSScanReceiver;

    private CruisePDAReceiver mCruiseScanReceiver;

    private YanWeiPDAReceiver mYanWeiScanReceiver;

    /**
     * Shared by the Newland and Thimfone initializers; destroyPDA removes this object as listener
     * and, for most models, disconnects the decoder service.
     */
    protected ScannerManager mScannerManager;

    /**
     * 初始化新大陆的PDA
     */
    private void initNewLandPDA() {
        // NLS-MT66 and N5S are compared case-sensitively and the other model names in lower case;
        // a zltd or newland brand matches whatever the model.
        String mModel = Build.MODEL;
        boolean isNewLand = mModel.equals("NLS-MT66") || mModel.equals("N5S") ||
                mModel.toLowerCase().equals("nls-mt90")
                || mModel.toLowerCase().equals("n5l") || mModel.toLowerCase().equals("n5p")
                || mModel.toLowerCase().equals("nt20")
                || Build.BRAND.toLowerCase().equals("zltd")
                || Build.BRAND.toLowerCase().equals("newland");
        if (!isNewLand) return;

        // Registers this object for status and result callbacks before the enable check, so
        // results can still arrive while the dialog is showing.
        mScannerManager = ScannerManager.getInstance();

        int decoderType = mScannerManager.getDecoderType();

        mScannerManager.addScannerStatusListener(this);
        // When the decoder type is 4 and the scanner is disabled, a dialog asks the user to enable
        // scanning and its OK button finishes the activity; the method does not wait for the
        // dialog and goes on to singleScan.
        if (decoderType == 4 && !mScannerManager.getScannerEnable()) {
            NormalDialog
                    .instance(mActivity, "设置", "请打开扫码设置", Gravity.CENTER)
                    .addButton(
                            "确定",
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    dialog.dismiss();
                                    mActivity.finish();
                                }
                            })
                    .show();
        }
        // Requests one scan from the SDK, then sends the trigger broadcast as a second way to
        // start the scanner.
        mScannerManager.singleScan();
        Intent it = new Intent("nlscan.action.SCANNER_TRIG");
        mActivity.sendBroadcast(it);
    }

    /**
     * Status changes are ignored; the flag check is the whole body.
     */
    @Override
    public void onScannerStatusChanage(int i) {
        if (!canUseBluetoothScan)
            return;
    }

    /**
     * Does not call the listener directly but posts to mHandle, so onResult runs on the handler's
     * thread. new String(byte[]) decodes with the platform default charset.
     */
    @Override
    public void onScannerResultChanage(byte[] data) {
        if (!canUseBluetoothScan)
            return;
        String string = new String(data);
        Message msg = mHandle.obtainMessage(UPDATE_LIST, string);
        mHandle.sendMessage(msg);
    }

    /**
     * 1,初始化优博讯和大果皮的PDA
     * 2，初始化对应的工具
     */
    private void initYBXPDA() {
        // Both model lists below lead to the same setup; a device in either list gets the same
        // sound, vibration and receiver.
        String lowerCase = Build.MODEL.toLowerCase();
        boolean is_EasyDori = lowerCase.equals("i9000s") || lowerCase.equals("sq27t")
                || lowerCase.equals("i6200 series") || lowerCase.equals("sq50") || lowerCase.equals("sq51")
                || lowerCase.equals("sq41") || lowerCase.equals("sq42") || lowerCase.equals("sq43") || lowerCase.equals("i6310c")
                || lowerCase.equals("sq52c") || lowerCase.equals("sq43t") || lowerCase.equals("i6310t")
                || lowerCase.equals("i6200 series") ;
        boolean is_Dori = Build.MODEL.toLowerCase().equals("i6310") ||
                Build.MODEL.toLowerCase().equals("i9100")
                || Build.MODEL.toLowerCase().equals("sq29") || lowerCase.equals("cm2900")
                || lowerCase.equals("i6300a") || lowerCase.equals("sq42t")
                || lowerCase.equals("cm1600") || lowerCase.equals("i6200s")
                || lowerCase.equals("dt40") || lowerCase.equals("dt50");
        if (!is_EasyDori && !is_Dori) return;

        mSharePreferenceUtil = new SharePreferenceUtil(mActivity);
        // Keeps the screen on for as long as this activity's window is visible.
        mActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
        // Opens the SDK scanner and loads the sound before the receiver is registered, because the
        // receiver plays soundid on every broadcast.
        initScan();
        // 注册监听
        IntentFilter filter = new IntentFilter();

        filter.addAction(SCAN_ACTION);

        mYBXPDAReceiver = new YBXPDAReceiver();

        mActivity.registerReceiver(mYBXPDAReceiver, filter);
    }

    /**
     * 优博讯的工具初始化
     */
    protected void initScan() {
        // Any exception here is swallowed, leaving mScanManager, soundpool or both null;
        // destroyPDA checks both for null.
        try {
            mScanManager = new ScanManager();
            mScanManager.openScanner();

            mScanManager.switchOutputMode(0);
            // A pool with one stream, so a new scan sound cuts off one that is still playing.
            soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
            soundid = soundpool.load("/etc/Scan_new.ogg", 1);
        } catch (Exception e) {
        }
    }

    private static final String SCAN_ACTION = "urovo.rcv.message";//扫描结束action

    /**
     * 扫描广播接收者
     */
    class YBXPDAReceiver extends BroadcastReceiver {

        /**
         * The scanFrom value, sound and vibration happen before the barcode extra is read, so a
         * broadcast with no barcode still gives feedback. The length extra is clamped into the
         * array: length 20 with a 12-byte array gives 12, a negative length gives 0, and a missing
         * length defaults to 0 and delivers an empty string.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;

            mSharePreferenceUtil.save("scanFrom", "scanfrompda");
            soundpool.play(soundid, 1, 1, 0, 0, 1);
            mVibrator.vibrate(100);
            byte[] barocode = intent.getByteArrayExtra("barocode");
            if (barocode == null)
                return;
            int barocodelen = intent.getIntExtra("length", 0);
            barocodelen = Math.max(0, Math.min(barocodelen, barocode.length));
            String barcode1 = new String(barocode, 0, barocodelen);
            listener.onResult(barcode1);
        }

    }

    /**
     * 初始化印象力PDA
     */
    private void initYXLPDA() {
        // Exact, case-sensitive comparison, unlike most other initializers.
        String model = Build.MODEL;
        boolean isWw808 = model.equals("ww808_emmc");
        if (!isWw808) return;
        // Starts the capture service, whose results come back as com.zkc.scancode22 broadcasts
        // read by ScanBroadcastReceiver.
        Intent intent = new Intent(mActivity, CaptureService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startService(intent);

        getOverflowMenu();
        // 注册监听
        mScanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zkc.scancode22");
        mActivity.registerReceiver(mScanBroadcastReceiver, filter);
    }

    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey field to false, so
     * the framework acts as if there is no hardware menu key. getDeclaredField throws instead of
     * returning null when the field is absent, so that case lands in the catch and is only
     * printed.
     */
    private void getOverflowMenu() {

        try {
            ViewConfiguration config = ViewConfiguration.get(mActivity);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a missing code extra to an empty string, so this path never passes null to the
     * listener.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;
            mSharePreferenceUtil.save("scanFrom", "scanfrompda");
            String code = intent.getStringExtra("code");
            code = (code == null ? "" : code);

            listener.onResult(code);
        }
    }

    /**
     * Assigned by initIDataPDA; destroyPDA unregisters it.
     */
    BroadcastReceiver scanReceiver;

    ScannerInterface scanner;

    /**
     * Same SDK flow as initNewLandPDA, minus the trigger broadcast; setScanMode is called before
     * this object is added as listener.
     */
    private void initThimfonePDA() {
        String model = Build.MODEL;
        boolean isThimfone = model.toLowerCase().equals("thimfone");
        if (!isThimfone) return;

        mScannerManager = ScannerManager.getInstance();

        // 设置为键盘模式
        int decoderType = mScannerManager.getDecoderType();
        mScannerManager.setScanMode(1);
        mScannerManager.addScannerStatusListener(this);


        if (decoderType == 4 && !mScannerManager.getScannerEnable()) {
            NormalDialog
                    .instance(mActivity, "设置", "请打开扫码设置", Gravity.CENTER)
                    .addButton(
                            "确定",
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    dialog.dismiss();
                                    mActivity.finish();
                                }
                            })
                    .show();
        }


        mScannerManager.singleScan();
    }

    /**
     * i数据
     */
    private void initIDataPDA() {
        String model = Build.MODEL;
        boolean isWw808 = model.toLowerCase().equals("50 series");
        if (!isWw808) return;

        // Builds the device interface, sets its output mode to 1 and has it beep on failed
        // decodes, before the result receiver is registered.
        scanner = new ScannerInterface(mActivity);
        scanner.setOutputMode(1);
        scanner.enableFailurePlayBeep(true);
        scanReceiver = new ScannerResultReceiver();
        IntentFilter filter = new IntentFilter(RES_ACTION);
        mActivity.registerReceiver(scanReceiver, filter);
    }

    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    /**
     * 扫描广播接收者
     */
    private class ScannerResultReceiver extends BroadcastReceiver {
        /**
         * A non-empty value goes to the listener, and an empty one shows a decode-failed toast.
         */
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;
            String result = intent.getStringExtra("value");

            if (intent.getAction().equals(RES_ACTION)) {
                if (result.length() > 0) {
                    listener.onResult(result);
                } else {
                    WLBToast.showToast(mActivity, "解码失败");
                }
            }
        }
    }

    /**
     * 商米
     */
    private void initSunMIPDA() {
        String model = Build.MODEL.toLowerCase();

        // Model names are compared after lowercasing, so any letter case of these names matches.
        boolean isSUNMI = (model.equals("v2s_stcn") || model.equals("l2") || model.equals("l2ks") || model.equals("l2s_pro") || model.equals("v2splus_stcn"));
        if (!isSUNMI) return;

        mSharePreferenceUtil = new SharePreferenceUtil(mActivity);
        mActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);

        // 注册监听
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_DATA_CODE_RECEIVED);

        mSUNMIScanReceiver = new SUNMIPDAReceiver();

        mActivity.registerReceiver(mSUNMIScanReceiver, filter);
    }

    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Name of the string extra carrying the barcode.
     */
    private static final String SUNMI_DATA = "data"; // string

    /**
     * The extra is passed on as read, so the listener can get null here. The mHandle path, by
     * contrast, drops null and empty results.
     */
    private class SUNMIPDAReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;

            mSharePreferenceUtil.save("scanFrom", "scanfrompda");

            String barcode2 = intent.getStringExtra(SUNMI_DATA);

            listener.onResult(barcode2);
        }
    }

    /**
     * 海康威视
     */
    private void initHKWSPDA() {
        // All five models register HKWSPDAReceiver, but the broadcast action it listens for
        // depends on the model.
        String model = Build.MODEL.toLowerCase();

        boolean isHKWS = (model.equals("ds-mdt201") || model.equals("ds-mdt202") || model.equals("ds-mdt302") || model.equals("ds-mdt200-up") || model.equals("ds-mdt200"));
        if (!isHKWS) return;

        mSharePreferenceUtil = new SharePreferenceUtil(mActivity);
        mActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);

        // 注册监听
        IntentFilter filter = new IntentFilter();

        // Only ds-mdt201 listens on the ACTION_SCANRESULTvalue action; the other four use
        // ACTION_SCAN_OUTPUT. Both are read through the same barcode extra.
        if (model.equals("ds-mdt201")) {
            filter.addAction(HKWS_ACTION_DATA_CODE_RECEIVED);
        } else {
            filter.addAction(HKWS_ACTION_DATA_CODE_RECEIVEDOther);
        }

        mHKWSScanReceiver = new HKWSPDAReceiver();

        mActivity.registerReceiver(mHKWSScanReceiver, filter);
    }

    private static final String HKWS_ACTION_DATA_CODE_RECEIVED = "android.intent.ACTION_SCANRESULTvalue";

    private static final String HKWS_ACTION_DATA_CODE_RECEIVEDOther = "android.intent.ACTION_SCAN_OUTPUT";
    private static final String HKWS_DATA = "barcode"; // string

    /**
     * As with the SUNMI receiver, a missing barcode extra reaches the listener as null.
     */
    private class HKWSPDAReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;

            mSharePreferenceUtil.save("scanFrom", "scanfrompda");

            String barcode2 = intent.getStringExtra(HKWS_DATA);

            listener.onResult(barcode2);
        }
    }

    /**
     * 巡游者
     */
    private void initCruisePDA() {
        String model = Build.MODEL.toLowerCase();

        // Prefix match, so any model name starting with cruise or autoid, in any letter case,
        // takes this path.
        boolean isCruise = (model.startsWith("cruise")||model.startsWith("autoid"));
        if (!isCruise) return;

        mSharePreferenceUtil = new SharePreferenceUtil(mActivity);
        mActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);

        // 注册监听
        IntentFilter filter = new IntentFilter();

        filter.addAction(Cruise_ACTION_DATA_CODE_RECEIVED);

        mCruiseScanReceiver = new CruisePDAReceiver();

        mActivity.registerReceiver(mCruiseScanReceiver, filter);
    }

    private static final String Cruise_ACTION_DATA_CODE_RECEIVED = "com.android.server.scannerservice.broadcast";
    private static final String Cruise_DATA = "scannerdata"; // string

    /**
     * Reads the scannerdata extra, which may be null, and passes it straight to the listener.
     */
    private class CruisePDAReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;

            mSharePreferenceUtil.save("scanFrom", "scanfrompda");

            String barcode2 = intent.getStringExtra(Cruise_DATA);

            listener.onResult(barcode2);
        }
    }

    /**
     * 研唯
     */
    private void initYanWeiPDA() {
        String model = Build.MODEL.toLowerCase();

        // Matches only the exact lowercased model name t60.
        boolean isYanWei = (model.equals("t60"));
        if (!isYanWei) return;

        mSharePreferenceUtil = new SharePreferenceUtil(mActivity);
        mActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);

        // 注册监听
        IntentFilter filter = new IntentFilter();

        filter.addAction(T60_ACTION_DATA_CODE_RECEIVED);

        mYanWeiScanReceiver = new YanWeiPDAReceiver();

        mActivity.registerReceiver(mYanWeiScanReceiver, filter);
    }

    private static final String T60_ACTION_DATA_CODE_RECEIVED = "com.speedata.showdecodedata";
    private static final String T60_DATA = "message"; // string

    /**
     * Reads the message extra, which may be null, and passes it straight to the listener.
     */
    private class YanWeiPDAReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (!canUseBluetoothScan)
                return;

            mSharePreferenceUtil.save("scanFrom", "scanfrompda");

            String barcode2 = intent.getStringExtra(T60_DATA);

            listener.onResult(barcode2);
        }
    }

    /**
     * 讯华 PDA初始化
     */
    private void init_XUNHUA_PDA() {
        String model = Build.MODEL;

        boolean isHuaOasis = (model.equals("AndroidDev_413630"));
        if (!isHuaOasis) return;

        scanReceiver = new XunhuaResultReceiver();
        IntentFilter filter = new IntentFilter("com.rscja.android.DATA_RESULT");
        mActivity.registerReceiver(scanReceiver, filter);
    }

    /**
     * 扫描广播接收者
     */
    private class XunhuaResultReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("data");

            if (intent.getAction().equals("com.rscja.android.DATA_RESULT")) {
                if (result.length() > 0) {
                    listener.onResult(result);
                } else {
                    WLBToast.showToast(mActivity, "解码失败");
                }
            }
        }
    }

    /**
     * 扫码结果回调
     */
    public interface OnScanListener {
        /**
         * Receivers registered without a handler call this on the main thread, and the
         * ScannerManager path calls it on mHandle's thread. Whether null or empty values can
         * arrive depends on which device path is active.
         */
        void onResult(String result);
    }

}
