/*
 * Wraps a single, lazily created JCPrintApi instance that all the static methods share.
 * getInstance creates the instance on first use with a callback whose handlers do nothing. It then
 * initialises the instance with the application context and the default image processing.
 * openPrinter, close and isConnection call getInstance first so that the api field is set before
 * they forward to it. getErrorMsg stands apart from the rest: it maps print failure codes 1 to 31
 * to Chinese messages.
 */
package com.nordenia.wlbbusinesscommon.print.tool.niimbotprinter;

import com.gengcon.www.jcprintersdk.JCPrintApi;
import com.gengcon.www.jcprintersdk.callback.Callback;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;

/**
 * Description:  精臣打印工具类
 */
public class NIIMBOTPrintUtil {

    private static final String TAG = "NIIMBOTPrintUtil";

    /**
     * Stays null until getInstance runs, then holds the shared instance. The other methods read
     * this field directly rather than using getInstance's return value.
     */
    private static JCPrintApi api;


    /**
     * Passed to JCPrintApi.getInstance. Every override is empty, so disconnect, cover, paper,
     * battery, heartbeat and RFID notifications arriving through it are ignored.
     */
    private static final Callback CALLBACK = new Callback() {
        @Override
        public void onDisConnect() {

        }

        @Override
        public void onFirmErrors() {

        }

        @Override
        public void onPrinterIsFree(int i) {

        }

        @Override
        public void onCoverStatus(int i) {

        }

        @Override
        public void onElectricityChange(int i) {

        }

        @Override
        public void onPaperStatus(int i) {

        }

        @Override
        public void onHeartDisConnect() {

        }

        @Override
        public void onConnectSuccess(String s) {

        }

        @Override
        public void onRfidReadStatus(int i) {

        }

    };


    /**
     * 获取 API 实例
     */
    public static JCPrintApi getInstance() {
        // Only the first call creates and initialises the API. Later calls return the cached
        // instance, so init and the image-processing setup run only once.
        if (api == null) {
            api = JCPrintApi.getInstance(CALLBACK);
            api.init(SampleApplicationContext.getInstance());
            //默认图片处理算法
            api.initImageProcessingDefault("","");
        }
        return api;
    }

    /**
     * 连接打印机
     *
     * @return 打开结果
     */
    public static int openPrinter(String address) {
        // Called only for its side effect of making sure api is non-null before the next line
        // dereferences it. Its return value is discarded.
        NIIMBOTPrintUtil.getInstance();
        // Returns the SDK's int result unchanged. The meaning of the values is defined by
        // JCPrintApi, not here.
        return api.openPrinterByAddress(address);
    }


    /**
     * 关闭打印机连接
     */
    public static void close() {
        // Makes sure an instance exists even when close is called before any connection. Without
        // it, the next line would hit a null api.
        NIIMBOTPrintUtil.getInstance();
        api.close();
    }

    /**
     * 是否已连接打印机
     */
    public static int isConnection() {
        // The status comes back as the SDK's raw int rather than a boolean, so callers must
        // interpret the value themselves.
        NIIMBOTPrintUtil.getInstance();
        return api.isConnection();
    }

    /**
     * 获取打印失败原因
     */
    public static String getErrorMsg(int errCode) {
        // Default for any code not listed, including 0 and negatives. Such codes yield an empty
        // string rather than null. For example, getErrorMsg(32) returns "".
        String errCodeMsg = "";
        switch (errCode) {
            case 1:
                errCodeMsg = "盒盖打开";
                break;
            case 2:
                errCodeMsg = "缺纸";
                break;
            case 3:
                errCodeMsg = "电量不足";
                break;
            case 4:
                errCodeMsg = "电池异常";
                break;
            case 5:
                errCodeMsg = "手动停止";
                break;
            case 6:
                errCodeMsg = "数据错误";
                break;
            case 7:
                errCodeMsg = "温度过高";
                break;
            case 8:
                errCodeMsg = "出纸异常";
                break;
            case 9:
                errCodeMsg = "正在打印";
                break;
            case 10:
                errCodeMsg = "没有检测到打印头";
                break;
            case 11:
                errCodeMsg = "环境温度过低";
                break;
            case 12:
                errCodeMsg = "打印头未锁紧";
                break;
            case 13:
                errCodeMsg = "未检测到碳带";
                break;
            case 14:
                errCodeMsg = "不匹配的碳带";
                break;
            case 15:
                errCodeMsg = "用完的碳带";
                break;
            case 16:
                errCodeMsg = "不支持的纸张类型";
                break;
            case 17:
                errCodeMsg = "纸张类型设置失败";
                break;
            case 18:
                errCodeMsg = "打印模式设置失败";
                break;
            case 19:
                errCodeMsg = "设置浓度失败";
                break;
            case 20:
                errCodeMsg = "写入rfid失败";
                break;
            case 21:
                errCodeMsg = "边距设置失败";
                break;
            case 22:
                errCodeMsg = "通讯异常";
                break;
            case 23:
                errCodeMsg = "打印机连接断开";
                break;
            case 24:
                errCodeMsg = "画板参数错误";
                break;
            case 25:
                errCodeMsg = "旋转角度错误";
                break;
            case 26:
                errCodeMsg = "json参数错误";
                break;
            case 27:
                errCodeMsg = "出纸异常(B3S)";
                break;
            case 28:
                errCodeMsg = "检查纸张类型";
                break;
            case 29:
                errCodeMsg = "RFID标签未进行写入操作";
                break;
            case 30:
                errCodeMsg = "不支持浓度设置";
                break;
            case 31:
                errCodeMsg = "不支持的打印模式";
                break;
        }
        return errCodeMsg;
    }




}
