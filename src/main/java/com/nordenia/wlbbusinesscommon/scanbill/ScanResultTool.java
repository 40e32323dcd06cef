/*
 * Turns scanned text into an action. Text without a brace opens a goods search. Text with one is
 * cut to its JSON part and read once as BaseScanModel to get method and dbname. It is then checked
 * against the local database name, read again into the class the matching callback declares, and
 * handed to that callback. One eagerly built instance serves every caller, so the action map, the
 * failure listener and the static activity reference are shared, and getInstance must run before
 * getResultFromJson. Each failure path shows a toast and, when a listener is set, calls
 * onScanFailed.
 */
package com.nordenia.wlbbusinesscommon.scanbill;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbonline.report.activity.SearchGoodsActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ScanResultTool {

    //按请求的methodname进行回调
    private Map<String, ScanResultCallback> actions;

    private OnGetResultListener mOnScanResultListener;

    /**
     * Static and weak: each getInstance call replaces it with the latest activity, and get()
     * returns null once that activity has been collected.
     */
    private static WeakReference<ActivitySupportParent> context;
    private static final ScanResultTool TOOL = new ScanResultTool();

    /**
     * Runs once, from the static field, so the customer and product actions exist before any
     * caller can add or replace actions.
     */
    private ScanResultTool() {
        actions = new HashMap<>(0);
        init();
    }

    /**
     * Returns this for chaining; the listener stays on the shared instance for later scans until
     * replaced.
     */
    public ScanResultTool setOnGetResultListener(OnGetResultListener onScanResultListener) {

        this.mOnScanResultListener = onScanResultListener;

        return this;

    }

    public static ScanResultTool getInstance(ActivitySupportParent context) {

        ScanResultTool.context = new WeakReference<>(context);

        return TOOL;

    }

    public void getResultFromJson(String param) {

        // 无{}
        if (!param.contains("{")) {
            //跳转商品档案
            if (!RecheckMenuJur.getERPJur("0504")){
                ToastUtils.getInstance().show(context.get(),"无存货档案权限");
                return;
            }
            // Text with no brace is passed as-is to the goods search, but only after the
            // permission check above passes.
            SearchGoodsActivity.startActivity(context.get(), param);
            return;
        }

        // 如果扫码结果中带有{}
        char[] chars = param.toCharArray();

        // Finds the first brace, the same position indexOf would give; e.g. 'abc{method=ctype}'
        // gives begin 3 and json '{method:ctype}'.
        int begin = 0;

        for (char k :
                chars) {
            if (k == "{".charAt(0)) {
                begin = param.indexOf(k);
                break;
            }
        }

        // Every '=' anywhere in the text becomes ':', so key=value pairs read as JSON fields;
        // Gson's fromJson(String) parses leniently, so unquoted names and values are accepted.
        String json = param.substring(begin).replaceAll("=", ":");

        try {

            // Exceptions from both parsing and the invoked callback land in the catch below and
            // are reported as a failed scan.
            getModel(json);

        } catch (Exception e) {

            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();

            ToastUtils.getInstance().show(context.get(), "获取扫码信息失败，请重试");

        }

    }

    @SuppressWarnings("unchecked")
    private void getModel(String json) {

        String localdbname = AppConfig.getAppParams().getValue("DBNAME");

        // The first pass reads only the shared routing fields, method and dbname, before the
        // concrete type is known.
        BaseScanModel model = new Gson().fromJson(json, BaseScanModel.class);

        final String method = model.getMethod();

        if (StringUtils.isNullOrEmpty(method)) {

            ToastUtils.getInstance().show(context.get(), "暂不支持该扫码类型");

            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();

            return;

        }

        // A scan whose dbname differs from the app's DBNAME parameter is rejected even when its
        // method is registered.
        if (!localdbname.equals(model.getDbname())) {

            ToastUtils.getInstance().show(context.get(), "找不到对应" + Types.getType().getTypeHint(method));

            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();

            return;

        }

        BaseScanModel result = null;

        // 按method对应的类型重新解析
        for (String key : actions.keySet()) {

            // Comparing each key with equals gives the same entry as actions.get(method); an
            // unregistered method leaves result null.
            if (key.equals(method)) {

                ScanResultCallback action = actions.get(key);

                // typeOf() supplies the callback's generic argument, so a ctype scan is read a
                // second time as BaseInfoModel.
                result = (BaseScanModel) new Gson().fromJson(json, action.typeOf());

                break;

            }

        }

        if (result == null) {

            if (mOnScanResultListener != null)
                mOnScanResultListener.onScanFailed();

            ToastUtils.getInstance().show(context.get(), "暂不支持该扫码类型");

            return;
        }

        //执行回调
        actions.get(method).callback(this, result);
    }

    /**
     * Adds or replaces the callback for a method name on the shared instance, so it stays for
     * every later scan and can override ctype or ptype.
     */
    public ScanResultTool addAction(String type, ScanResultCallback action) {
        actions.put(type, action);
        return this;
    }

    private void init() {

        // 客户
        actions.put(Types.CTYPE, new ScanResultCallback<BaseInfoModel>() {

            @Override
            public void callback(ScanResultTool that, BaseInfoModel model) {

                // 客户详情
                BaseInfoCommon.gotoCtypeDetail(context.get(), model.getTypeid());

            }

        });

        // 商品
        actions.put(Types.PTYPE, new ScanResultCallback<BaseInfoModel>() {

            @Override
            public void callback(ScanResultTool that, BaseInfoModel model) {

                // 商品详情
                BaseInfoCommon.gotoPtypeDetail(context.get(), model.getTypeid());

            }

        });
    }

    /**
     * Reports only failures; a successful scan is handled entirely by the matched callback.
     */
    public interface OnGetResultListener {

        void onScanFailed();

    }

    @SuppressWarnings("unchecked")
    public abstract static class ScanResultCallback<T extends BaseScanModel> {

        /**
         * 获取对应类型的Class
         */
        Class typeOf() {

            // Works only for a direct subclass with a concrete type argument, like the anonymous
            // classes in init; otherwise the cast or index fails, and inside getModel that counts
            // as a failed scan.
            ParameterizedType getType = (ParameterizedType) this.getClass().getGenericSuperclass();

            Type[] params = getType.getActualTypeArguments();

            return (Class) params[0];
        }

        /**
         * Receives the shared tool and the model already read into T; the two built-in callbacks
         * navigate by model.getTypeid().
         */
        public abstract void callback(ScanResultTool that, T t);

    }

}
