/*
 * Routes a scanned string to an action: plain text without "{" is treated as a goods barcode, and
 * a JSON-like payload is parsed into a model chosen by its "method" field and handed to the
 * matching registered callback. One shared instance holds the action map, the failure listener and
 * a weak reference to the current activity. getInstance sets that reference, and every toast and
 * navigation reads it, so callers obtain the tool through getInstance first. The constructor
 * registers "ctype" and "ptype" actions, and addAction adds more. The optional listener hears
 * about each rejected payload.
 */
package com.nordenia.wlbonline.scanner.tools;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.scan.model.BaseScanModel;
import com.nordenia.wlbbusinesscommon.scan.model.BillModel;
import com.nordenia.wlbcore.constants.Types;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbonline.report.activity.SearchGoodsActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * ScanResultTool
 * 第一步：
 * 重写ScanResultCallback，编写对应的扫码行为
 * 第二步：
 * 调用addAction()，添加自定义扫码
 * 调用getResultFromJson/getResultXFromJson()，参数为String类型的json串
 * 第三步：
 * 重写OnGetResultListener，编写扫码失败行为，可传null
 */

public class ScanResultTool {
    /**
     * Static and replaced on every getInstance call; get() returns null once the activity has been
     * collected, so it only serves the most recent caller.
     */
    private static WeakReference<ActivitySupportParent> context;
    private static final ScanResultTool TOOL = new ScanResultTool();
    /**
     * Stored on the shared instance, so a listener set by one caller stays in place for later
     * scans until another call replaces it.
     */
    private OnGetResultListener mOnScanResultListener;
    /*存放键值对*/
    private Map<String, ScanResultCallback> actions = new HashMap<>(0);

    private ScanResultTool() {
        init();
    }

    public ScanResultTool setOnGetResultListener(OnGetResultListener OnGetResultListener) {
        this.mOnScanResultListener = OnGetResultListener;
        return this;
    }

    public static ScanResultTool getInstance(ActivitySupportParent ct) {
        context = new WeakReference<>(ct);
        return TOOL;
    }

    /**
     * Text with no "{" opens the goods search page when the rights check passes, and otherwise
     * only shows a toast; the failure listener is not called on this path.
     */
    public void getResultFromJson(String code) {
        if (!code.contains("{")) {
            if (RightsCommon.checkLimit("1023")) {
                // 扫描商品条码，进商品档案详情页
                SearchGoodsActivity.startActivity(context.get(), code);
            } else {
                WLBToast.showToast(context.get(), "无存货档案权限");
            }
            return;
        }
        delayScanCode(code);
    }

    /**
     * Same split as getResultFromJson, but non-JSON input only notifies the failure listener, with
     * no navigation or toast.
     */
    public void getResultXFromJson(String str) {
        if (!str.contains("{")) {
            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();
            return;
        }
        delayScanCode(str);
    }

    /**
     * Cleans the payload and parses it; any exception from getModel, such as malformed JSON for
     * Gson, is turned into a listener failure plus a retry toast.
     */
    private void delayScanCode(String strCode) {
        /*去除字符串开头的垃圾字符，即找到"{" */
        char[] strChar = strCode.toCharArray();
        int index = 0;
        for (char c : strChar) {
            if (c == "{".charAt(0)) {
                index = strCode.indexOf(c);
                break;
            }
        }
        // Both callers check for "{" first, so the loop always finds it; for example "xy{a=1}"
        // gives index 2 and code2 "{a=1}".
        String code2 = strCode.substring(index);
        /*把"="替换成":" */
        strCode = code2.replaceAll("=", ":");
        //取归类后的model
        try {
            getModel(strCode);
        } catch (Exception e) {
            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();
            WLBToast.showToast(context.get(), "获取扫码信息失败，请重试");
        }
    }

    /**
     * Parses the payload twice, first as BaseScanModel to read method and dbname, then as the
     * callback's concrete type, after checking that the method is present and the code belongs to
     * this account set.
     */
    private void getModel(String strCode) {
        String currentDBName = AppConfig.getAppParams().getValue("dbname");
        BaseScanModel jsonBean = new Gson().fromJson(strCode, BaseScanModel.class);
        String function = jsonBean.getMethod();
        if (StringUtils.isNullOrEmpty(function)) {
            WLBToast.showToast(context.get(), "暂不支持该扫码类型");
            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();
            return;
        }
        String scanId = jsonBean.getDbname();
        String sysDBName = AppConfig.getAppParams().getValue("sys_dbalias");
        boolean isDBSame = false;
        /*校验是否是当前账套的*/
        if (currentDBName.equals(scanId) || sysDBName.equals(scanId)) {
            isDBSame = true;
        }
        if (!isDBSame) {
            WLBToast.showToast(context.get(), "找不到对应" + Types.getType().getTypeHint(function));
            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();
            return;
        }
        BaseScanModel model = null;
        // The loop works as a key lookup; model stays null when no action is registered for the
        // method.
        for (String key : actions.keySet()) {
            if (key.equals(function)) {
                ScanResultCallback callback = actions.get(key);
                // typeOf supplies the class fixed by the callback's type argument, so the built-in
                // actions get a BillModel.
                model = (BaseScanModel) new Gson().fromJson(strCode, callback.typeOf());
                break;
            }
        }
        if (model == null) {
            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();
            WLBToast.showToast(context.get(), "暂不支持该扫码类型");
            return;
        }
        // Reached only when the loop found the key, so the lookup cannot miss here.
        actions.get(function).callback(this, model);
    }

    /**
     * An existing key, including "ctype" or "ptype", is overwritten; the action stays on the
     * shared instance for all later scans.
     */
    public ScanResultTool addAction(String key, ScanResultCallback callBack) {
        actions.put(key, callBack);
        return this;
    }

    /**
     * Runs once, from the private constructor of the single shared instance.
     */
    private void init() {
        // ctype 条码，打开对应详情页
        actions.put("ctype", new ScanResultCallback<BillModel>() {
            @Override
            public void callback(ScanResultTool scanResultTool, BillModel billModel) {
                BaseInfoCommon.gotoCtypeDetail(context.get(), billModel.getTypeid());
            }
        });

        // 商品条码，打开商品详情页
        actions.put("ptype", new ScanResultCallback<BillModel>() {
            @Override
            public void callback(ScanResultTool scanResultTool, BillModel billModel) {
                BaseInfoCommon.gotoPtypeDetail(context.get(), billModel.getTypeid());
            }
        });
    }

    public interface OnGetResultListener {
        void onScanFailed();
    }

    /**
     * Subclasses must fix T directly in their declaration, as in new
     * ScanResultCallback<BillModel>() {...}, because typeOf reads it from the subclass's generic
     * superclass.
     */
    public static abstract class ScanResultCallback<T extends BaseScanModel> {

        abstract public void callback(ScanResultTool scanResultTool, T BaseScanModel);

        /**
         * Needs the direct superclass to be parameterized; the first type argument is returned as
         * the class for Gson.
         */
        Class typeOf() {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            return (Class) type.getActualTypeArguments()[0];
        }
    }
}
