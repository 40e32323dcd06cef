package com.nordenia.wlbcore.three.tinker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.entry.DefaultApplicationLike;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import com.nordenia.wlbcore.printer.wlbBluetoothPrinter;

/**
 * The application delegate that SampleApplication names: it publishes the application through
 * SampleApplicationContext, holds the WeChat api and the Bluetooth printer connections shared by
 * the print screens.
 */
public class SampleApplicationLike extends DefaultApplicationLike {

    /** the connected Bluetooth (SPP) printer, kept between print screens */
    public static BluetoothSPP sBluetoothSPP;
    /** the connected zp (UBX) printer, kept between print screens */
    public static wlbBluetoothPrinter ubxPrinter;

    private static SampleApplicationLike mInstance;
    // 微信授权
    private IWXAPI api;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        mInstance = this;
        SampleApplicationContext.application = getApplication();
        SampleApplicationContext.context = getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = WXAPIFactory.createWXAPI(getApplication(), ConstValue.WECHAT_APP_ID, true);
        api.registerApp(ConstValue.WECHAT_APP_ID);
        // 插件下载（FileDownloadUtils）用
        FileDownloader.setup(getApplication());
    }

    public IWXAPI getApi() {
        return api;
    }

    public static SampleApplicationLike getInstance() {
        return mInstance;
    }
}
