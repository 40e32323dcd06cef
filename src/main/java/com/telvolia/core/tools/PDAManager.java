/*
 * Gives an activity one barcode callback for several PDA scanner families. init stores the
 * listener and activity, and initPDA then runs five vendor setups. Each setup returns unless
 * Build.MODEL matches its list; the one that matches opens its scanner and registers a broadcast
 * receiver or a status listener. Results reach OnScanListener.onResult after a check of the static
 * canUseBluetoothScan flag, which startPDA and stopPDA toggle for every instance. destroyPDA
 * releases whatever the matching setup created.
 */
package com.telvolia.core.tools;

import android.app.Activity;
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
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.telvolia.core.controls.CommonViewAndDialog;
import com.zkc.Service.CaptureService;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.zltd.industry.ScannerManager;

import java.lang.reflect.Field;

public class PDAManager implements ScannerManager.IScannerStatusListener
{
	/************************************************************
	 * 定义变量
	 ************************************************************/
	private static final String RES_ACTION = "android.intent.action.SCANRESULT";
	private static final String SCAN_ACTION = "urovo.rcv.message";
	/** 扫码监听 */
	private OnScanListener listener;
	/** 子线程到主线程传值标志 */
	protected static final int UPDATE_LIST = 4096;
	/** 非主线程的数据传递（非主线程不能直接更新UI） */
	protected Handler mHandle = new Handler()
	{
		// NewLand results are posted here from onScannerResultChanage and delivered on the thread
		// that created the manager. The handler reads only obj and ignores what. It checks the
		// flag again because stopPDA may run between posting and delivery.
		@Override
		public void handleMessage(Message msg)
		{
			if (!canUseBluetoothScan) {
				return;
			}
			if (!StringUtils.isNullOrEmpty((String) msg.obj)) {
				listener.onResult((String) msg.obj);
			}
		}
	};
	// 兼容户华PDA可以同时使用蓝牙设备连接数
	/** 是否可以使用蓝牙扫码 */
	public static boolean canUseBluetoothScan = true;
	
	/*************************************
	 * 新大陆PDA
	 *************************************/
	/** 新大陆旧代码接口 */
	protected ScannerManager mScannerManager;

	/*************************************
	 * 烨辰星PDA
	 *************************************/
	/** 振动器 */
	private Vibrator mVibrator;
	/** 扫描服务 */
	private ScanManager mScanManager;
	/** 播放器 */
	private SoundPool soundpool = null;
	/** 播放器id */
	private int soundid;
	/** activity */
	private Activity mActivity;
	/** 广播 */
	private YBXPDAReceiver mYBXPDAReceiver;
	/** 共享首选项 */
	private SharePreferenceUtil mSharePreferenceUtil;
	/**扫码来源，此值与登录共用*/
	public static final String ScanFromPDA = "scanfrompda";
	
	/**
	 * Registered by initYBXPDA for the "urovo.rcv.message" action. It records the scan source,
	 * beeps and vibrates before it looks at the payload, so this feedback happens even when no
	 * barcode bytes arrive.
	 */
	class YBXPDAReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			// 兼容户华PDA可以同时使用蓝牙设备连接数
			if (!canUseBluetoothScan) {
				return;
			}
			// 烨辰星扫码来源
			mSharePreferenceUtil.save("scanFrom", ScanFromPDA);
			
			// PDA启动震动器
			soundpool.play(soundid, 1, 1, 0, 0, 1);
			mVibrator.vibrate(100);

			byte[] barocode = intent.getByteArrayExtra("barocode");
			if (barocode == null) {
				return;
			}
			int barocodelen = intent.getIntExtra("length", 0);
			// Clamps the declared length to the array. For example, length 20 with 12 bytes
			// decodes 12, and a missing extra gives 0, an empty string that is still passed to the
			// listener. The bytes are decoded with the platform default charset.
			barocodelen = Math.max(0, Math.min(barocodelen, barocode.length));
			String barcodeStr = new String(barocode, 0, barocodelen);

			listener.onResult(barcodeStr);
		}
	}
	
	/**************************************
	 * 户华扫码枪
	 **************************************/
	BroadcastReceiver scanReceiver;

	private class XunhuaResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String extra = intent.getStringExtra("data");
			String mateActionName = intent.getAction();
			// 扫码结果
			if ("com.rscja.android.DATA_RESULT".equals(mateActionName)) {
				if (extra != null && extra.length() > 0) {
					listener.onResult(extra);
				} else {
					ToastUtils.getInstance().show(mActivity, "解码失败");
				}
			}
		}
	}
	
	/***************************************
	 * 雷恩PDA
	 ***************************************/
	// 扫描接口
	ScannerInterface scanner;

	/** 扫描结果接收器 */
	private class ScannerResultReceiver extends BroadcastReceiver {
		/**
		 * Registered by initIDataPDA for SCANRESULT. An empty or missing "value" extra shows a
		 * decode-failure toast instead of calling the listener.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// 兼容户华PDA可以同时使用蓝牙设备连接数
			if (!canUseBluetoothScan) {
				return;
			}
			String strDecodeResult = intent.getStringExtra("value");
			String actionString = intent.getAction();
			// 扫码结果
			if ("android.intent.action.SCANRESULT".equals(actionString)) {
				if (strDecodeResult != null && strDecodeResult.length() > 0) {
					listener.onResult(strDecodeResult);
				} else {
					ToastUtils.getInstance().show(mActivity, "解码失败");
				}
			}
		}
	}

	/************************************************************
	 * PDA扫码器
	 ************************************************************/
	public static PDAManager init(Activity activity,
			OnScanListener onScanListener) {
		// initPDA runs before the preference helper below is assigned. Receivers only use the
		// helper when a broadcast arrives after init returns, and this assignment replaces the one
		// made in initYBXPDA.
		PDAManager mPDAManager = new PDAManager();
		mPDAManager.listener = onScanListener;
		mPDAManager.mActivity = activity;
		mPDAManager.initPDA();
		mPDAManager.mSharePreferenceUtil = new SharePreferenceUtil(activity);
		return mPDAManager;
	}

	/**
	 * The model names checked by these five setups do not overlap, so at most one of them does
	 * real work on a given device.
	 */
	private void initPDA() {
		initNewLandPDA();// 1
		initYBXPDA();// 2
		initYXLPDA();// 3
		initThimfonePDA();// 4
		initIDataPDA();// 5
	}

	/**
	 * 开启扫码器
	 */
	public PDAManager startPDA() {
		// Static flag: enabling or disabling affects every PDAManager and all of its receivers at
		// once. These calls touch no hardware and only gate delivery.
		canUseBluetoothScan = true;
		return this;
	}
	
	/**
	 * 关闭扫码器
	 */
	public PDAManager stopPDA() {
		canUseBluetoothScan = false;
		return this;
	}

	public PDAManager destroyPDA() {
		// Every release step runs inside one try. An exception skips the steps after it and is
		// ignored, so the steps near the top are attempted first.
		try {
			if (mScannerManager != null) {
				mScannerManager.removeScannerStatusListener(this);
				// The nls-mt90 model removes its status listener but stays connected to the
				// decoder service.
				if (!Build.MODEL.toLowerCase().equals("nls-mt90")) {
					mScannerManager.disconnectDecoderSRV();
				}
			}
			if (mScanManager != null) {
				mScanManager.stopDecode();
			}

			if (mYBXPDAReceiver != null) {
				mActivity.unregisterReceiver(mYBXPDAReceiver);
			}
			if (soundpool != null) {
				soundpool.release();
			}

			if (mScanBroadcastReceiver != null) {
				mActivity.unregisterReceiver(mScanBroadcastReceiver);
			}

			if (scanner != null) {
				scanner.resultScan();
			}

			if (scanReceiver != null) {
				mActivity.unregisterReceiver(scanReceiver);
			}

			if (mScanManager != null) {
				mScanManager.closeScanner();
			}
		} catch (Exception e) {

		}
		return this;
	}

	private void initNewLandPDA() {
		// NLS-MT66 and N5S are compared case-sensitively and nls-mt90 without regard to case. So
		// "NLS-MT90" matches but "n5s" does not.
		boolean bIsCorrectModel = Build.MODEL.equals("NLS-MT66")
				|| Build.MODEL.equals("N5S")
				|| Build.MODEL.toLowerCase().equals("nls-mt90");

		if (!bIsCorrectModel) {
			return;
		}
		// 新大陆扫码头的初始化
		mScannerManager = ScannerManager.getInstance();
		int type = mScannerManager.getDecoderType();
		mScannerManager.addScannerStatusListener(this);

		// When the decoder type is 4 and scanning is disabled, a dialog asks the user to turn it
		// on, and confirming it finishes the activity. The code below does not wait for the
		// dialog.
		if (type == 4) {
			boolean isOn = mScannerManager.getScannerEnable();
			if (!isOn) {
				CommonViewAndDialog.initNormalDialog(mActivity, "设置", "请打开扫码设置")
						.addButton("确定", new NormalDialog.DialogButtonOnClick() {
							@Override
							public void onButtonClick(NormalDialog dialog,
									View strContent) {
								dialog.dismiss();
								mActivity.finish();
							}
						}).show();
			}
		}

		mScannerManager.singleScan();

		// Only this path sends the SCANNER_TRIG broadcast after singleScan.
		Intent intent = new Intent("nlscan.action.SCANNER_TRIG");
		mActivity.sendBroadcast(intent);
	}

	@Override
	public void onScannerStatusChanage(int arg0) {
		// 兼容户华PDA可以同时使用蓝牙设备连接数
		if (!canUseBluetoothScan) {
			return;
		}
	}

	@Override
	public void onScannerResultChanage(byte[] arg0) {
		// 兼容户华PDA可以同时使用蓝牙设备连接数
		if (!canUseBluetoothScan) {
			return;
		}
		// The bytes are decoded with the platform default charset and passed to the handler
		// instead of straight to the listener.
		String resultStr = new String(arg0);
		Message msg = mHandle.obtainMessage(UPDATE_LIST, resultStr);
		mHandle.sendMessage(msg);
	}

	private void initYBXPDA() {
		// Both lists compare the lowercased model name, and a match in either list leads to the
		// same setup.
		boolean bIsI9000S = Build.MODEL.toLowerCase().equals("i9000s")
				|| Build.MODEL.toLowerCase().equals("sq27t")
				|| Build.MODEL.toLowerCase().equals("i6200 series")
				|| Build.MODEL.toLowerCase().equals("sq50")
				|| Build.MODEL.toLowerCase().equals("sq51")
				|| Build.MODEL.toLowerCase().equals("sq41")
				|| Build.MODEL.toLowerCase().equals("sq42")
				|| Build.MODEL.toLowerCase().equals("sq43")
				|| Build.MODEL.toLowerCase().equals("i6310c")
				|| Build.MODEL.toLowerCase().equals("sq52c")
				|| Build.MODEL.toLowerCase().equals("sq43t")
				|| Build.MODEL.toLowerCase().equals("i6310t")
				|| Build.MODEL.toLowerCase().equals("i6200 series");

		boolean bIsI9100 = Build.MODEL.toLowerCase().equals("i6310")
				|| Build.MODEL.toLowerCase().equals("i9100")
				|| Build.MODEL.toLowerCase().equals("sq29")
				|| Build.MODEL.toLowerCase().equals("cm2900")
				|| Build.MODEL.toLowerCase().equals("i6300a")
				|| Build.MODEL.toLowerCase().equals("sq42t")
				|| Build.MODEL.toLowerCase().equals("cm1600")
				|| Build.MODEL.toLowerCase().equals("i6200s");

		if (!bIsI9000S && !bIsI9100) {
			return;
		}

		mSharePreferenceUtil = new SharePreferenceUtil(mActivity);
		// Keeps the screen on for this activity and gets the vibrator used by the receiver.
		// initScan runs before registration so the scanner and sound are prepared before the first
		// broadcast.
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mVibrator = (Vibrator) mActivity
				.getSystemService(mActivity.VIBRATOR_SERVICE);
		initScan();
		IntentFilter filter = new IntentFilter();
		filter.addAction("urovo.rcv.message");
		mYBXPDAReceiver = new YBXPDAReceiver();
		mActivity.registerReceiver(mYBXPDAReceiver, filter);
	}

	protected void initScan() {
		try {
			mScanManager = new ScanManager();
			mScanManager.openScanner();

			mScanManager.switchOutputMode(0);
			// A one-stream pool on the notification channel, with the beep loaded from a system
			// file path. An exception anywhere in this block skips the remaining steps without
			// notice.
			soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
			soundid = soundpool.load("/etc/Scan_new.ogg", 1);
		} catch (Exception e) {

		}
	}

	private void initYXLPDA() {
		boolean bUseForWW808_EMMC = Build.MODEL.equals("ww808_emmc");

		if (!bUseForWW808_EMMC) {
			return;
		}
		// Starts the capture service with FLAG_ACTIVITY_NEW_TASK, then registers for
		// "com.zkc.scancode22" broadcasts.
		Intent CapIntent = new Intent(mActivity, CaptureService.class);
		CapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mActivity.startService(CapIntent);
		getOverflowMenu();
		mScanBroadcastReceiver = new ScanBroadcastReceiver();
		IntentFilter filtine = new IntentFilter();
		filtine.addAction("com.zkc.scancode22");
		mActivity.registerReceiver(mScanBroadcastReceiver, filtine);
	}

	class ScanBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 兼容户华PDA可以同时使用蓝牙设备连接数
			if (!canUseBluetoothScan) {
				return;
			}
			mSharePreferenceUtil.save("scanFrom", ScanFromPDA);
			String scanBarCode = intent.getStringExtra("code");
			// A missing "code" extra becomes "", which is still delivered to the listener.
			String barCodeStr = scanBarCode == null ? "" : scanBarCode;
			listener.onResult(barCodeStr);
		}
	}

	private ScanBroadcastReceiver mScanBroadcastReceiver;

	private void getOverflowMenu() {
		// Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false on this
		// activity's instance. If the field does not exist, getDeclaredField throws and the
		// exception is only printed.
		try {
			ViewConfiguration localObject = ViewConfiguration
					.get(mActivity);
			@SuppressWarnings("rawtypes")
			Class localClass = ViewConfiguration.class;
			Field localField = localClass
					.getDeclaredField("sHasPermanentMenuKey");
			if (localField != null) {
				localField.setAccessible(true);
				localField.setBoolean(localObject, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initThimfonePDA() {
		boolean bIsThimfone = Build.MODEL.toLowerCase().equals("thimfone");
		if (!bIsThimfone) {
			return;
		}
		mScannerManager = ScannerManager.getInstance();
		int type = mScannerManager.getDecoderType();
		// Unlike the NewLand path, this one sets a scan mode before registering and sends no
		// trigger broadcast after singleScan.
		mScannerManager.setScanMode(1); // 设置扫描模式
		mScannerManager.addScannerStatusListener(this);

		if (type == 4) {
			boolean isOn = mScannerManager.getScannerEnable();
			if (!isOn) {
				CommonViewAndDialog.initNormalDialog(mActivity, "设置", "请打开扫码设置")
						.addButton("确定", new NormalDialog.DialogButtonOnClick() {
							@Override
							public void onButtonClick(NormalDialog dialog,
									View strContent) {
								dialog.dismiss();
								mActivity.finish();
							}
						}).show();
			}
		}

		mScannerManager.singleScan();
	}

	private void initIDataPDA() {
		boolean bIsIuNi = Build.MODEL.toLowerCase().equals("50 series");
		if (!bIsIuNi) {
			return;
		}

		scanner = new ScannerInterface(mActivity);
		scanner.setOutputMode(1); // scanResult
		scanner.enableFailurePlayBeep(true);
		// 扫码结果接收器注册
		scanReceiver = new ScannerResultReceiver();
		IntentFilter filter = new IntentFilter("android.intent.action.SCANRESULT");
		mActivity.registerReceiver(scanReceiver, filter);
	}
	
	private void init_XUNHUA_PDA() {
		boolean bIsNewModel = Build.MODEL.equals("AndroidDev_413630");
		if (!bIsNewModel) {
			return;
		}
		
		// 扫码结果接收器注册
		scanReceiver = new XunhuaResultReceiver();
		IntentFilter filter = new IntentFilter("com.rscja.android.DATA_RESULT");
		mActivity.registerReceiver(scanReceiver, filter);
	}

	/**
	 * 扫码监听
	 */
	public interface OnScanListener {
		/**
		 * Receivers call this on the main thread, and NewLand results are routed through mHandle.
		 */
		void onResult(String scanStr);
	}

}
