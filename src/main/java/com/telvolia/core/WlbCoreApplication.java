package com.telvolia.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.telvolia.core.constants.ConstValue;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * The app's Application: holds the application context, the WeChat api and the
 * Bluetooth printer connections shared by the print screens. It also runs the
 * wlbcore delegate (SampleApplicationLike), so the wlbcore classes find their
 * context through SampleApplicationContext.
 */
public class WlbCoreApplication extends Application {

    /** the connected Bluetooth (SPP) printer, kept between print screens */
    public static BluetoothSPP sBluetoothSPP;
    /** the connected zp (UBX) printer, kept between print screens */
    public static zpBluetoothPrinter ubxPrinter;

    private static WlbCoreApplication mInstance;
    private static Context context;
    // 微信授权
    private IWXAPI api;
    private SampleApplicationLike mApplicationLike;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mApplicationLike = new SampleApplicationLike(this, 0, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), new Intent());
        mApplicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mInstance = this;
        api = WXAPIFactory.createWXAPI(context, ConstValue.WECHAT_APP_ID, true);
        api.registerApp(ConstValue.WECHAT_APP_ID);
        mApplicationLike.onCreate();
    }

    public IWXAPI getApi() {
        return api;
    }

    public static WlbCoreApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return context;
    }
}
