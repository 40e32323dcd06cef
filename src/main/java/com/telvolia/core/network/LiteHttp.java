/*
 * Builds, signs and sends form or multipart HTTP POST requests and query-string GET requests
 * through one shared OkHttp client, then turns the server's JSON reply of code, msg and json into
 * listener calls on the main thread. A with() factory creates an instance and fills mRequestParams
 * with device and account values read from AppConfig. It may also tie the instance to an activity,
 * fragment or service, so the progress dialog is dismissed on pause and the call cancelled on
 * stop. The caller then chains server() or wlbServer(), the method, parameter and listener
 * setters, and finishes with post() or get(). post() stamps a fresh timestamp, folds the json
 * builder into the "json" parameter, and signs every parameter with signTopRequest; when image
 * paths are set, it renames the images and zips them into a multipart upload. Replies with an HTTP
 * 502, a negative code or a checkcount field take separate paths, and the static hasMaxUsers flag
 * and the QUERYVERSION setting are shared by all instances.
 */
package com.telvolia.core.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.BaseService;
import com.telvolia.core.R;
import com.nordenia.wlbcore.tools.WLBLog;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.utils.ZipUtils;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.DeadLineDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.network.model.RegisterModel;

public final class LiteHttp {

    /**
     * Tag for the WLBLog debug lines written by the factories, the lifecycle observer and the
     * image renaming.
     */
    private static final String TAG = "LiteHttp";

    /**
     * One client built once in the static block and shared by every instance, so the interceptor
     * and timeouts below apply to every post() and get().
     */
    private static final OkHttpClient sOkHttpClient;

    static {
        //日志记录拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level makes the interceptor log full request and response bodies, including every
        // form field, alongside the manual parameter logs in post().
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Read, write and connect timeouts are all 120 seconds; when one expires the call fails
        // with SocketTimeoutException, which the failure callbacks turn into a timeout toast.
        sOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120,TimeUnit.SECONDS)
                .build();
    }

    /**
     * Instances come only from the with() factories, which run init() and commonParams() before
     * handing the object out.
     */
    private LiteHttp() {
    }

    /**
     * Context for the dialog, toasts and resource strings; many UI paths check it for null first
     * because getmActivity() throws when it is unset.
     */
    private FragmentActivity mActivity;
    private android.app.Service mService;
    private BaseFragment mFragment;

    /**
     * Listeners are all optional; each is checked for null before use and always invoked through
     * mHandler on the main thread.
     */
    private SuccessListener mSuccessListener;
    private AfterConnectListener mAfterConnectListener;
    private BeforeConnectListener mBeforeConnectListener;
    private FailureListener mFailureListener;
    private CodeLessZeroListener mCodeLessZeroListener;

    /**
     * Created lazily by post() or get() only when the default dialog is enabled and an activity is
     * present, shown before the call is enqueued, and dismissed on a response, on a failure, or on
     * the owner's pause.
     */
    private BaseDialog mDialog;
    /**
     * Custom toast text used by errorToast(); when it is null, the errMsg string resource is shown
     * instead.
     */
    private String mErrorMsg;
    /**
     * When true and the json parameters contain no "picnames" key, post() gives each image a
     * random name on disk before zipping and sends those names as picnames.
     */
    private boolean mUseNewImageName = true;   //是否使用随机的图片名字，默认值为 true
    private boolean mDialogCancelable = true;  //dialog 是否可以取消
    private boolean mDialogOutCancelable = true;

    /**
     * Besides the progress dialog, this flag also gates the timeout toasts and the toast for a
     * negative reply code, so turning it off silences those as well.
     */
    private boolean mUseDefaultDialog = true;
    //始终不启用默认的错误处理
    private boolean mUseDefaultErrorHandler = false;

    //是否保存用户配置的json参数
    private boolean mUserDefineJson = false;

    /**
     * A non-empty list switches post() from a plain form body to a multipart upload carrying a zip
     * of these files.
     */
    private List<String> mImgPaths;

    /**
     * Temporary zip written by post(); it is deleted in both OkHttp callbacks once the upload has
     * finished or failed.
     */
    private File mZipFile;

    /**
     * Most recently enqueued call, kept so cancle(), CurrentCallCancel() and the lifecycle hooks
     * can cancel it.
     */
    private Call mCurrentCall;

    //请求后是否还原图片文件名
    private boolean autoDealPicNames = true;

    /**
     * Bound to the main looper because OkHttp delivers its callbacks on a background thread, and
     * the dialog, the toasts and the listeners must run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until server() is called; post() throws when it is missing, and imgParam()
     * appends query parameters to it.
     */
    private HttpUrl.Builder mUrlBuilder;

    /**
     * Copied onto every request built by post() or get(), in insertion-independent HashMap order.
     */
    private Map<String, String> mHeaders = new HashMap<>();

    /**
     * An empty value makes post() sign with the SIGNKEY value from AppConfig instead; get() always
     * uses the AppConfig key.
     */
    private String mSignKey = "";

    /**
     * Bare method name without the prefix, kept only for the response log line.
     */
    private String methodlog = "";




    //****************************请求参数*****************************************//
    private HashMap mRequestParams;                  //存放请求参数
    /**
     * Collects the values that are serialized into the single "json" parameter unless the caller
     * set "json" directly.
     */
    private MapBuilder mMapBuilderForJson;           //存放 json string 参数

    /**
     * Throws NullPointerException instead of returning null, so UI code calls it only after
     * checking mActivity or the default-dialog flag.
     */
    public FragmentActivity getmActivity() {
        if (mActivity == null){
            throw new NullPointerException("activity context can not be null");
        }

        return mActivity;
    }

    /**
     * Static, so it is shared across every instance; it is reset to false when checkcount is "0"
     * and when the registration query in getDeadLineDate() succeeds.
     */
    private static boolean hasMaxUsers = false;

    // 获取实例
    public static LiteHttp with() {
        // Every factory starts here: init() gives the instance its own parameter map and json
        // builder, then commonParams() fills in the shared fields.
        final LiteHttp liteHttp = new LiteHttp();
        liteHttp.init();
        liteHttp.commonParams();
        return liteHttp;
    }

    // 获取实例
    public static LiteHttp with(final ActivitySupportParent activity) {
        // Callbacks hold the instance: pausing the activity dismisses the dialog, stopping it
        // cancels the pending call, and destroying it runs clear().
        final LiteHttp liteHttp = with();
        liteHttp.mActivity = activity;

        activity.addLifeCycleCallBack(new ActivitySupportParent.LifeCycleCallBack() {
            @Override
            protected void onPause() {
                super.onPause();
                if (liteHttp.mDialog != null) {
                    liteHttp.mDialog.dismiss();
                }
            }

            @Override
            protected void onStop() {
                super.onStop();
                if (liteHttp.mCurrentCall != null) {
                    liteHttp.mCurrentCall.cancel();
                }
            }

            @Override
            protected void onDestroy() {
                super.onDestroy();
                WLBLog.d(TAG, "destroy");
                liteHttp.clear();
            }
        });
        return liteHttp;
    }

    public static LiteHttp with(BaseService service) {
        // Services get no dialog and no error toasts; the pending call is cancelled when the
        // service is destroyed.
        final LiteHttp liteHttp = with();
        liteHttp.doNotUseDefaultDialog();       //默认不启用 dialog
        liteHttp.doNotUseErrorHandler();        //默认不启用 errorhandler
        liteHttp.mService = service;
        service.addCallBacks(new BaseService.LifeCycleCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                if (liteHttp.mCurrentCall != null) {
                    liteHttp.mCurrentCall.cancel();
                }
                liteHttp.clear();
            }
        });

        return liteHttp;
    }

    public static LiteHttp with(final BaseFragment fragment) {
        // The fragment must be attached to an ActivitySupportParent, because the dialog and toasts
        // use that activity; calling this outside onAttach/onDetach leaves getActivity() null and
        // throws.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !(activity instanceof ActivitySupportParent)) {
            throw new RuntimeException("activity must extends ActivitySupportParent and invoke this method before fragment#onDetach() after fragment#onAttach()");
        }

        final LiteHttp liteHttp = with();
        liteHttp.mActivity = (ActivitySupportParent) activity;
        liteHttp.mFragment = fragment;
        fragment.addLifeCycleCallback(new BaseFragment.LifeCycleCallback() {
            @Override
            public void onPause() {
                if (liteHttp.mDialog != null) {
                    liteHttp.mDialog.dismiss();
                }
            }

            @Override
            public void onStop() {
                if (liteHttp.mCurrentCall != null) {
                    liteHttp.mCurrentCall.cancel();
                }
            }

            @Override
            public void onDestroy() {
                liteHttp.clear();
            }
        });

        return liteHttp;
    }

    /**
     * This variant registers no lifecycle callback, so dismissing the dialog and cancelling the
     * call are left to the caller through cancle() or CurrentCallCancel().
     */
    public static LiteHttp with(final BaseFragment fragment, boolean customStrategy) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !(activity instanceof ActivitySupportParent)) {
            throw new RuntimeException("activity must extends ActivitySupportParent and invoke this method before fragment#onDetach() after fragment#onAttach()");
        }

        final LiteHttp liteHttp = with();
        liteHttp.mActivity = (ActivitySupportParent) activity;
        liteHttp.mFragment = fragment;

        return liteHttp;
    }

    /**
     * 获取实例（其他页面，如 wlbcore、wlbmiddleware 的页面）：随页面的生命周期关闭对话框、取消请求
     */
    public static LiteHttp with(final FragmentActivity activity) {
        final LiteHttp liteHttp = with();
        liteHttp.mActivity = activity;
        activity.getLifecycle().addObserver(liteHttp.lifecycleObserver());
        return liteHttp;
    }

    /**
     * 获取实例（其他 Fragment）：随 Fragment 的生命周期关闭对话框、取消请求
     */
    public static LiteHttp with(final Fragment fragment) {
        // Resolves to the Fragment overload with the boolean flag to get an instance bound to the
        // host activity, then adds the observer to the fragment's own lifecycle rather than the
        // activity's.
        final LiteHttp liteHttp = with(fragment, true);
        fragment.getLifecycle().addObserver(liteHttp.lifecycleObserver());
        return liteHttp;
    }

    /**
     * Accepts any FragmentActivity host and adds no lifecycle handling.
     */
    public static LiteHttp with(final Fragment fragment, boolean customStrategy) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new RuntimeException("invoke this method before fragment#onDetach() after fragment#onAttach()");
        }
        final LiteHttp liteHttp = with();
        liteHttp.mActivity = activity;
        return liteHttp;
    }

    /**
     * 获取实例（其他 Service）
     */
    public static LiteHttp with(android.app.Service service) {
        // A plain Service gets no lifecycle hook, so a pending call is not cancelled automatically
        // when the service stops.
        final LiteHttp liteHttp = with();
        liteHttp.doNotUseDefaultDialog();       //默认不启用 dialog
        liteHttp.doNotUseErrorHandler();        //默认不启用 errorhandler
        liteHttp.mService = service;
        return liteHttp;
    }

    /**
     * ON_PAUSE dismisses the dialog, ON_STOP cancels the call, and ON_DESTROY runs clear() and
     * removes the observer so the owner's lifecycle no longer holds this instance.
     */
    private LifecycleEventObserver lifecycleObserver() {
        return new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    if (mCurrentCall != null) {
                        mCurrentCall.cancel();
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    WLBLog.d(TAG, "destroy");
                    clear();
                    source.getLifecycle().removeObserver(this);
                }
            }
        };
    }

    private void init() {
        // A new map per instance keeps one request's parameters from leaking into another; the
        // listeners other than the failure listener keep their field defaults of null.
        mRequestParams = new HashMap();
        mFailureListener = null;
        mCurrentCall = null;
        mActivity = null;
        mService = null;
        mFragment = null;
        mDialog = null;
        mErrorMsg = null;
        mMapBuilderForJson = new MapBuilder();
        mDialogCancelable = true;
        mDialogOutCancelable = true;
    }

    /**
     * Only restores the two dialog cancel flags to true; the listeners, parameters and pending
     * call are left as they are.
     */
    private void clear() {
        Log.d("zzh", "destroy");
        mDialogCancelable = true;
        mDialogOutCancelable = true;
    }

    // 获取实例后必须立即调用
    public LiteHttp server(String server) {
        // HttpUrl.parse returns null for text that is not a well-formed http or https URL, which
        // becomes a RuntimeException here; calling server() again replaces the builder and drops
        // any query parameters added earlier.
        HttpUrl httpUrl = HttpUrl.parse(server);
        if (httpUrl == null){
            throw new RuntimeException("url 格式错误");
        }

        mUrlBuilder = httpUrl.newBuilder();
        return this;
    }

    /**
     * Returns 0 when the package lookup fails, so "version" is then sent as "0".
     */
    public int getVersionCode(Context paramContext) {
        int i = 0;
        try {
            PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
            i = localPackageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            localNameNotFoundException.printStackTrace();
        }
        return i;
    }

    /**
     * Values are read from AppConfig once, when the instance is created, so later changes to the
     * settings do not reach an existing instance; "token" is set here and requestParams() refuses
     * to overwrite it.
     */
    private LiteHttp commonParams() {
        mRequestParams.put("connectsys", AppConfig.getAppParams().getValue("CONNECTSYS"));
        mRequestParams.put("version", String.valueOf(getVersionCode(WlbCoreApplication.getContext())));
        mRequestParams.put("deviceid", AppConfig.getAppParams().getValue("DEVICEID"));
        mRequestParams.put("fromdevice", "android");
        mRequestParams.put("dbname", AppConfig.getAppParams().getValue("DBNAME"));
        mRequestParams.put("profileid", AppConfig.getAppParams().getValue("PROFILEID"));
        mRequestParams.put("appkey", AppConfig.getAppParams().getValue("APPKEY"));
        mRequestParams.put("query", AppConfig.getAppParams().getValue("QUERYVERSION"));
        // Second-precision timestamp with zone offset; post() replaces it with a millisecond
        // version just before signing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        String timestamp = format.format(new Date());
        mRequestParams.put("timestamp", timestamp);
        mRequestParams.put("operatorid", AppConfig.getAppParams().getValue("OPERATORID"));
        mRequestParams.put("localserialno", AppConfig.getAppParams().getValue("LOCALSERIALNO"));
        mRequestParams.put("phoneappname", "管家婆物联宝");
        mRequestParams.put("phonemachinaename", Build.MODEL);
        mRequestParams.put("linkurl", AppConfig.getAppParams().getValue("ERPURL"));
        // getIpAddress returns an empty string when there is no connected network, and that empty
        // value is then left out of the signature.
        mRequestParams.put("phoneip", getIpAddress(WlbCoreApplication.getContext()));
        mRequestParams.put("clothingcloud", AppConfig.getAppParams().getValue("CLOTHINGCLOUD"));
        mRequestParams.put("mobile", AppConfig.getAppParams().getValue("MOBILE"));
        mRequestParams.put("serviceid", AppConfig.getAppParams().getValue("SERVICEID"));
        mRequestParams.put("companyinfo", AppConfig.getAppParams().getValue("COMPANYINFO"));
        mRequestParams.put("token", AppConfig.getAppParams().getValue("TOKEN"));
        mRequestParams.put("gmpad", AppConfig.getAppParams().getValue("GMPAD"));
        //数据库升级版本号
        mRequestParams.put("dbupversion", ConstValue.DBUPVERSION);
        //服务类名
        mRequestParams.put("managename", "OnlinePhoneManage.dll");
        return this;
    }

    //设置 code 小于 0 时的监听
    public LiteHttp setCodeLessZeroListener(CodeLessZeroListener codeLessZeroListener) {
        // When set, this listener receives every negative code in place of the default toast and
        // failure callback.
        mCodeLessZeroListener = codeLessZeroListener;
        return this;
    }

    // 网络请求设置地址，供方法内调用。
    public LiteHttp wlbServer() {
        // An empty DEBUGLOGIN selects the regular server URL; any other value selects the debug
        // URL.
        if (ConstValue.DEBUGLOGIN.equals("")) {
            return server(ConstValue.WLBSERVERURL);
        } else {
            return server(ConstValue.WLBSERVERURLDEBUG);
        }
    }

    // 网络请求设置地址，供方法内调用。
    public LiteHttp erpServer() {
        // Uses the same ERPURL setting that commonParams() sends as "linkurl"; an empty or
        // malformed value makes server() throw.
        return server(AppConfig.getAppParams().getValue("ERPURL"));
    }

    // 设置方法。
    public LiteHttp method(String method) {
        // The prefix is added here, so method("getregisterinfo") sends "zyx.wlb.getregisterinfo";
        // the reply handling in post() compares against these full names.
        mRequestParams.put("method", "zyx.wlb." + method);
        methodlog = method;
        return this;
    }

    // 设置请求参数
    public LiteHttp requestParams(String key, String value) {
        // The json check runs before the token check, so any "json" key marks the json as
        // caller-defined, while a "token" key is ignored and the token from AppConfig is kept.
        if (key != null && key.equals("json")) {
            mUserDefineJson = true;
        }
        if ("token".equals(key))
            return this;
        mRequestParams.put(key, value);

        return this;
    }

    public LiteHttp requestParamsJson(String value) {
        mUserDefineJson = true;
        mRequestParams.put("json", value);
        return this;
    }

    // 设置请求的参数 map
    public LiteHttp requestParams(Map params) {
        // A map containing "token" is dropped as a whole, not just that key; for example {a=1,
        // token=t} adds nothing, though a "json" key in it still sets the flag.
        if (params.containsKey("json")) {
            mUserDefineJson = true;
        }

        if (params.containsKey("token")) {
            return this;
        }
        mRequestParams.putAll(params);
        return this;
    }

    // 设置请求参数json
    public LiteHttp jsonParam(String key, String value) {
        // Entries here reach the server only while mUserDefineJson is false, because otherwise the
        // caller's own "json" string is sent unchanged.
        mMapBuilderForJson.put(key, value);
        return this;
    }

    // 设置请求参数 json Map 键值对
    public LiteHttp jsonParams(Map map) {
        mMapBuilderForJson.put(map);
        return this;
    }

    // 替换请求参数 json 中的同名键值，其余参数保留
    public LiteHttp jsonParamsReplace(HashMap map) {
        mMapBuilderForJson.replace(map);
        return this;
    }

    // 设置错误时的提示语
    public LiteHttp errorMsg(String msg) {
        mErrorMsg = msg;
        return this;
    }

    // 设置错误时的提示语 string资源 当activity 不为空时使用
    public LiteHttp errorMsg(int strId) {
        // Without an activity the resource cannot be resolved and any earlier message is kept.
        if (mActivity != null) {
            mErrorMsg = mActivity.getResources().getString(strId);
        }
        return this;
    }

    public LiteHttp successListener(SuccessListener listener) {
        mSuccessListener = listener;
        return this;
    }

    public LiteHttp failureListener(FailureListener failureListener) {
        mFailureListener = failureListener;
        return this;
    }

    public LiteHttp beforeConnectListenr(BeforeConnectListener beforeConnectListener) {
        mBeforeConnectListener = beforeConnectListener;
        return this;
    }

    public LiteHttp afterConnectListener(AfterConnectListener afterConnectListener) {
        mAfterConnectListener = afterConnectListener;
        return this;
    }

    public LiteHttp doNotUseDefaultDialog() {
        mUseDefaultDialog = false;
        return this;
    }

    public LiteHttp useDefaultDialog() {
        mUseDefaultDialog = true;
        return this;
    }

    public LiteHttp doNotUseErrorHandler() {
        mUseDefaultErrorHandler = false;
        return this;
    }

    public LiteHttp dialogCancelable(boolean dialogCancel) {
        mDialogCancelable = dialogCancel;
        return this;
    }

    public LiteHttp dialogOutCancelable(boolean outCancel) {
        mDialogOutCancelable = outCancel;
        return this;
    }

    public LiteHttp useNewImageNames(boolean useNewImageNames) {
        mUseNewImageName = useNewImageNames;
        return this;
    }

    /**
     * Dismisses the dialog and cancels the call; OkHttp reports a cancelled enqueued call through
     * onFailure, so the failure listener can still run afterwards.
     */
    public void cancle() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (mCurrentCall != null) {
            mCurrentCall.cancel();
        }
    }

    // 只取消当前的请求，不关闭对话框
    public void CurrentCallCancel() {
        // Leaves the dialog showing; a cancelled call still triggers onFailure, which dismisses
        // it.
        if (mCurrentCall != null) {
            mCurrentCall.cancel();
        }
    }

    //添加请求 header
    public LiteHttp addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    //添加请求 headers
    public LiteHttp addHeaders(Map map) {
        mHeaders.putAll(map);
        return this;
    }

    public LiteHttp setSignKey(String signKey) {
        // Only post() reads this key; an empty string falls back to AppConfig's SIGNKEY.
        this.mSignKey = signKey;
        return this;
    }


    //post 请求
    public LiteHttp post() {
        // A millisecond timestamp replaces the one from commonParams before signing, so every
        // post() produces a different signature even with identical parameters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
        String timestamp = format.format(new Date());
        mRequestParams.put("timestamp", timestamp);

        List<File> files = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();

        try {
            // The dialog is only created here; it is shown after the request has been built, so a
            // build error never leaves it on screen.
            if (mUseDefaultDialog && mActivity != null) {
                if (mDialog == null){
                    mDialog = new PaoPaoDialog();
                    mDialog.setCancelable(mDialogCancelable);
                    mDialog.outCancel(mDialogOutCancelable);
                }

            }
            // Written once now and again after image naming, because picnames is added to the json
            // builder inside the image branch.
            if (!mUserDefineJson) { //用户没有主动设置 json
                mRequestParams.put("json", mMapBuilderForJson.toJson());
            }
            Request.Builder requestBuilder = new Request.Builder();
            // Images present means multipart upload plus URL query parameters; otherwise a
            // urlencoded form body carries the parameters.
            if (mImgPaths != null && mImgPaths.size() > 0) {
                StringBuilder imagePicName = new StringBuilder();
                // Random naming is skipped when the caller already supplied picnames, on the
                // assumption that those names match the files as they are.
                if (mUseNewImageName && !mMapBuilderForJson.build().containsKey("picnames")) {  //默认使用随机名字
                    for (int i = 0; i < mImgPaths.size(); i++) {
                        String path = mImgPaths.get(i);
                        String imageName = StringUtils.createImageNameNoSuffix();
                        // The base name without extension is kept so the finally block can rename
                        // the file back; changeFileName keeps the original extension.
                        String oldname = splitName(path);
                        String suffix = suffix(path);
                        // The file is renamed on disk before zipping, so the zip entries carry the
                        // new names; for two images x.jpg and y.png picnames becomes
                        // "N1.jpg,N2.png".
                        String newPath = changeFileName(path, imageName);
                        // fileNames and files are appended together only after a successful
                        // rename, so index i in both lists always refers to the same image.
                        fileNames.add(oldname);
                        if (mImgPaths.size() - 1 == i) {
                            imagePicName.append(imageName + "." + suffix);
                        } else {
                            imagePicName.append(imageName + "." + suffix + ",");
                        }
                        files.add(new File(newPath));
                    }

                    jsonParam("picnames", imagePicName.toString());
                    WLBLog.d(TAG, imagePicName.toString());
                } else {
                    // Original files are zipped under their own names, so there is nothing to
                    // restore afterwards.
                    autoDealPicNames = false;
                    for (int i = 0; i < mImgPaths.size(); i++) {
                        String path = mImgPaths.get(i);
                        files.add(new File(path));
                    }
                }

                //防止用户在post之前更改json参数后, 无法影响上传
                if (!mUserDefineJson) {
                    mRequestParams.put("json", mMapBuilderForJson.toJson());
                }
                WLBLog.d(TAG, mMapBuilderForJson.toJson());
                // Any earlier sign is removed so it is not fed into the new signature.
                mRequestParams.remove("sign");
                String signKey = "".equals(mSignKey) ? AppConfig.getAppParams().getValue("SIGNKEY") : mSignKey;

                // A null body means only the sorted key/value pairs and the key are hashed; an
                // empty key yields an empty sign.
                String sign = LiteHttp.signTopRequest(mRequestParams, null, signKey);

                mRequestParams.put("sign", sign);

                MultipartBody.Builder builder = new MultipartBody.Builder();
                // Every parameter, including sign, is also appended to the URL as a query
                // parameter, then sent a second time below as a text/plain form part.
                for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) mRequestParams.entrySet()) {
                    this.imgParam((String) entry.getKey(), (String) entry.getValue());
                }
                for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) mRequestParams.entrySet()) {
                    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), (String) entry.getValue());
                    builder.addFormDataPart((String) entry.getKey(), null, body);
                    // Logs each field as key*****value, replacing the token's value with
                    // asterisks.
                    Log.e("hxdrequest",(String) entry.getKey()+"*****"+("token".equals(entry.getKey()) ? "***" : (String) entry.getValue())) ;
                }
                if (mUrlBuilder != null) {
                    // The temp file lives in the app's files directory; getmActivity() throws when
                    // only a service is bound, and the outer catch then reports the failure.
                    String fileName = File.createTempFile("piczip", ".zip", getmActivity().getApplicationContext().getFilesDir()).toString();
                    File piczip = new File(fileName);
                    mZipFile = piczip;
                    // createTempFile has already created an empty file, so this branch always runs
                    // and leaves an empty file ready for the zip.
                    if (piczip.exists()) {
                        piczip.delete();
                        piczip.createNewFile();
                    }
                    // The zip is written synchronously here, before the call is enqueued, which is
                    // why the finally block may rename the originals back right away.
                    ZipUtils.zipFiles(files, piczip);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), piczip);
                    // Setting FORM makes the body multipart/form-data; all images travel as one
                    // part named "file" with filename piczip.zip.
                    builder.setType(MultipartBody.FORM)
                            .addFormDataPart("file", "piczip.zip", fileBody);
                    for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                    // The same archive name is also sent as a "filename" header next to the
                    // caller's headers.
                    requestBuilder.addHeader("filename", "piczip.zip")
                            .url(mUrlBuilder.build())
                            .post(builder.build());
                } else {
                    // Thrown inside the try, so a missing server() call is reported through
                    // errorToast and the failure listener rather than to the caller.
                    throw new RuntimeException("未正确配置 url ");
                }
            } else {
                // The form path signs the same way but sends parameters only in the body, not in
                // the URL.
                mRequestParams.remove("sign");

                String signKey = "".equals(mSignKey) ? AppConfig.getAppParams().getValue("SIGNKEY") : mSignKey;

                String sign = LiteHttp.signTopRequest(mRequestParams, null, signKey);

                mRequestParams.put("sign", sign);

                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) mRequestParams.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                    Log.e("hxdrequest",entry.getKey()+"*****"+("token".equals(entry.getKey()) ? "***" : entry.getValue())) ;
                }

                if (mUrlBuilder != null) {
                    FormBody formBody = formBuilder.build();
                    for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                    requestBuilder.url(mUrlBuilder.build()).post(formBody);
                } else {
                    throw new RuntimeException("未正确配置 url ");
                }
            }

            // Posted to the main thread, so the listener sees the final map including sign; when
            // post() runs on the main thread it fires after post() returns.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mBeforeConnectListener != null) {
                        mBeforeConnectListener.boforeConnect(mRequestParams);
                    }
                }
            });

            // The dialog is shown only after the request has been built successfully and just
            // before enqueueing.
            if (mDialog != null) {
                if (mUseDefaultDialog && mActivity != null) {
                    mDialog.show(getmActivity().getSupportFragmentManager());
                }
            }

            // enqueue runs the call on OkHttp's dispatcher threads, so post() returns immediately
            // and the results arrive through the callbacks below.
            mCurrentCall = sOkHttpClient.newCall(requestBuilder.build());
            mCurrentCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    e.printStackTrace();
                    // The zip is removed on the OkHttp thread as soon as the call fails, before
                    // the UI work is posted.
                    if (mZipFile != null) {
                        mZipFile.delete();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            // Timeout and refused-connection errors show a timeout toast only with
                            // an activity and the default dialog; every other failure goes to
                            // errorToast().
                            if (e instanceof SocketTimeoutException && mActivity != null && mUseDefaultDialog) {
                                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
                            } else if (e instanceof ConnectException && mActivity != null && mUseDefaultDialog) {
                                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
                            } else {
                                errorToast();
                            }
                            if (mFailureListener != null) {
                                mFailureListener.onFailure(e);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The archive is no longer needed once any response has arrived, whatever its
                    // status.
                    if (mZipFile != null) {
                        mZipFile.delete();
                    }
                    //回调到主线程
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            // Without a success listener the body is never read, so neither the
                            // 502 handling, the negative-code handling nor the failure listener
                            // runs.
                            if (mSuccessListener != null) {
                                try {
                                    // Only 502 is treated specially; any other non-JSON error page
                                    // fails in the JSON parsing and ends up in the catch block
                                    // below.
                                    if (response.code() == 502) {
                                        ToastUtils.getInstance().show(getmActivity().getApplicationContext(), getmActivity().getResources().getString(R.string.connect_error));
                                        if (mFailureListener != null) {
                                            mFailureListener.onFailure(new IOException("HTTP " + response.code()));
                                        }
                                    } else {
                                        // The body is read on the main thread, and string()
                                        // consumes it, so it can be read only once.
                                        String result = response.body().string();
                                        JSONObject jsonObject = new JSONObject(result);
                                        // code arrives as a string; a missing key throws
                                        // JSONException and a non-numeric value throws
                                        // NumberFormatException, and both lead to the catch block.
                                        Integer code = Integer.valueOf(jsonObject.getString("code"));
                                        String msg = jsonObject.getString("msg");
                                        String json = jsonObject.getString("json");
                                        Log.e("methodlogAndhxdresponse",methodlog + "*****code码：" + code + "$$$$$$" + msg+"*****"+json) ;
                                        // A negative code is an application error; this branch
                                        // always returns without calling the success listener.
                                        if (code < 0) {
                                            // An empty message on the login method and the "no
                                            // matching interface" message are both replaced with a
                                            // prompt to restart the server.
                                            if(msg.equals("")&&mRequestParams.get("method").equals("zyx.wlb.loginfromv20")){
                                                msg = "请重启服务器，无对应接口函数";
                                            }
                                            if(msg.equals("无对应接口函数")){
                                                msg = "请重启服务端，以升级获得新功能。" ;
                                            }
                                            if (mCodeLessZeroListener != null) {
                                                mCodeLessZeroListener.onCodeLessZero(code, msg);
                                            } else {
                                                if (mActivity != null && mUseDefaultDialog) {
                                                    ToastUtils.getInstance().show(getmActivity().getApplicationContext(), msg);
                                                }
                                                // After its toast, this specific message does not
                                                // reach the failure listener.
                                                if (msg.equals("请先期初结账后再进行查询。")) {
                                                    return;
                                                }
                                                if (mFailureListener != null) {
                                                    mFailureListener.onFailure(new Exception(msg));
                                                }
                                            }
                                            return;
                                        } else {
                                            //获取授权截至日期
                                            if(AppConfig.getAppParams().getValue("QUERYVERSION").equals("false")){
                                                if(jsonObject.has("checkcount")){
                                                    String count = jsonObject.getString("checkcount");
                                                    if(count!=null){
                                                        switch (count) {
                                                            case "0":
                                                                mSuccessListener.onSuccess(code, msg, json, new JSONObject(result));
                                                                hasMaxUsers = false;
                                                                AppConfig.getAppParams().setValueWithoutApply("QUERYVERSION", "true").apply();
                                                                break;
                                                            case "-1":
                                                                // Trimmed and lower-cased so the comparison ignores
                                                                // letter case and surrounding spaces in the stored
                                                                // method name.
                                                                String opartname=mRequestParams.get("method").toString().trim().toLowerCase();
                                                                if(opartname.equals("zyx.wlb.appsettingfromv300")||opartname.equals("zyx.wlb.appsetting")){
                                                                    mSuccessListener.onSuccess(code, msg, json, new JSONObject(result));
                                                                }
                                                                // getDeadLineDate() reuses this same instance: it
                                                                // replaces the URL, method and listeners and posts
                                                                // again, keeping the other parameters already in
                                                                // mRequestParams.
                                                                getDeadLineDate();
                                                                break;
                                                            default:
                                                                mSuccessListener.onSuccess(code, msg, json, new JSONObject(result));
                                                                break;
                                                        }
                                                    }else{
                                                        mSuccessListener.onSuccess(code, msg, json, new JSONObject(result));
                                                    }
                                                }else{
                                                    mSuccessListener.onSuccess(code, msg, json, new JSONObject(result));
                                                }
                                            }else{
                                                mSuccessListener.onSuccess(code, msg, json, new JSONObject(result));
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    // Collects parse errors, the NumberFormatException from code,
                                    // and any exception thrown by the success listener itself,
                                    // including its declared JSONException.
                                    e.printStackTrace();
                                    //添加超时转换的处理
                                    if (e instanceof SocketTimeoutException && mActivity != null && mUseDefaultDialog) {
                                        ToastUtils.getInstance().show(getmActivity().getApplicationContext(), getmActivity().getResources().getString(R.string.connect_error));
                                    } else if (e instanceof ConnectException && mActivity != null && mUseDefaultDialog) {
                                        ToastUtils.getInstance().show(getmActivity().getApplicationContext(), getmActivity().getResources().getString(R.string.connect_error));
                                    } else {
                                        errorToast();
                                    }
                                    if (mFailureListener != null) {
                                        mFailureListener.onFailure(e);
                                    }
                                }
                            }
                        }
                    });
                }
            });

            // Queued right after enqueue, so the callback does not wait for the response.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mAfterConnectListener != null) {
                        mAfterConnectListener.afterConnect();
                    }
                }
            });

        } catch (Exception e) {
            // Reached by build-time errors such as a missing URL, a zip or rename failure, or a
            // missing activity; these toasts run on the thread that called post().
            e.printStackTrace();
            if (e instanceof SocketTimeoutException && mActivity != null && mUseDefaultDialog) {
                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
            } else {
                if (e instanceof SocketTimeoutException && mActivity != null && mUseDefaultDialog) {
                    ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
                } else {
                    errorToast();
                }
                // The failure listener is still delivered on the main thread, even though the
                // toast above was not.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mFailureListener != null) {
                            mFailureListener.onFailure(e);
                        }
                    }
                });
            }
        } finally {
            // Runs on success and on error; by now the zip holds copies of the images, so renaming
            // the originals back does not affect the upload.
            if (autoDealPicNames && files.size() > 0) {
                //本地图片文件名字还原
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    String oldname = fileNames.get(i);
                    String unName = null;
                    try {
                        // Renames the random name back to the stored base name, keeping the
                        // extension; a failed rename is reported to the failure listener and
                        // logged as null.
                        unName = changeFileName(file.getPath(), oldname);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mFailureListener != null) {
                                    mFailureListener.onFailure(e);
                                }
                            }
                        });
                    }
                    WLBLog.d(TAG, "还原文件名" + unName);
                }
            }
        }

        return this;
    }


    // get 请求
    public LiteHttp get() {
        // Unlike post(), get() always signs with AppConfig's SIGNKEY, sends every parameter as a
        // URL query parameter, ignores image paths, and passes any parsed code straight to the
        // success listener.
        try {
            if (mUseDefaultDialog && mActivity != null) {       //判断是否需要建立一个默认的dialog
                // Unlike post(), the dialog cancel flags are not applied to the dialog created
                // here.
                if (mDialog == null){
                    mDialog = new PaoPaoDialog();
                }
            }
            if (!mUserDefineJson) { //用户没有主动设置 json
                mRequestParams.put("json", mMapBuilderForJson.toJson());
            }

            Request.Builder requestBuilder = new Request.Builder();
            //设置签名
            mRequestParams.remove("sign");
            String sign = LiteHttp.signTopRequest(mRequestParams, null, AppConfig.getAppParams().getValue("SIGNKEY"));
            mRequestParams.put("sign", sign);

            // The whole parameter set, including json and sign, ends up in the query string, so
            // long json values make long URLs.
            for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) mRequestParams.entrySet()) {
                this.imgParam((String) entry.getKey(), (String) entry.getValue());
            }

            for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }

            // Only IOException is caught here, so a missing server() call surfaces to the caller
            // as a NullPointerException.
            requestBuilder.url(mUrlBuilder.build()).get();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mBeforeConnectListener != null) {
                        mBeforeConnectListener.boforeConnect(mRequestParams);
                    }
                }
            });

            if (mDialog != null) {
                if (mUseDefaultDialog && mActivity != null) {
                    mDialog.show(getmActivity().getSupportFragmentManager());
                }
            }

            mCurrentCall = sOkHttpClient.newCall(requestBuilder.build());
            mCurrentCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    e.printStackTrace();

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (e instanceof SocketTimeoutException && mActivity != null && mUseDefaultDialog) {
                                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
                            } else {
                                errorToast();
                            }
                            if (mFailureListener != null) {
                                mFailureListener.onFailure(e);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    //回调到主线程
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (mSuccessListener != null) {
                                try {
                                    // No 502 or negative-code handling here: any reply with
                                    // numeric code, msg and json keys reaches onSuccess.
                                    String result = response.body().string();
                                    JSONObject jsonObject = new JSONObject(result);
                                    String code = jsonObject.getString("code");
                                    String msg = jsonObject.getString("msg");
                                    String json = jsonObject.getString("json");
                                    mSuccessListener.onSuccess(Integer.valueOf(code), msg, json, new JSONObject(result));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    //添加超时转换的处理
                                    if (e instanceof SocketTimeoutException && mActivity != null && mUseDefaultDialog) {
                                        ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
                                    } else {
                                        errorToast();
                                    }
                                    if (mFailureListener != null) {
                                        mFailureListener.onFailure(e);
                                    }
                                }
                            }
                        }
                    });
                }
            });

            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mAfterConnectListener != null) {
                        mAfterConnectListener.afterConnect();
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * Shows nothing unless mUseDefaultErrorHandler is true and an activity exists; a custom
     * mErrorMsg takes precedence over the errMsg resource.
     */
    private void errorToast() {
        if (mUseDefaultErrorHandler) {
            if (mErrorMsg != null && mActivity != null) {
                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), mErrorMsg);
            } else if (mActivity != null) {
                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), mActivity.getResources().getString(R.string.errMsg));
            }
        }
    }

    public LiteHttp imgParam(String key, String value) {
        // addQueryParameter appends rather than replaces, so repeated keys appear more than once;
        // server() must have been called first.
        mUrlBuilder.addQueryParameter(key, value);
        return this;
    }

    public LiteHttp imgParam(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            mUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Appends to the existing list, so repeated calls accumulate paths.
     */
    public LiteHttp imgPath(String... paths) {
        if (mImgPaths == null) {
            mImgPaths = new ArrayList<>();
        }

        for (String path : paths) {
            mImgPaths.add(path);
        }
        return this;
    }

    public LiteHttp imgPath(List<String> paths) {
        // Stores the caller's list itself, so later changes to that list are seen when post()
        // runs.
        mImgPaths = paths;
        return this;
    }


    /**
     * Deflates the UTF-8 bytes and Base64-encodes the result with DEFAULT flags, which adds line
     * breaks; on an IOException it reports the failure and returns an empty string.
     */
    private String jsonEncrypt(String result) {

        String encryptRes = "";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DeflaterOutputStream defStream = new DeflaterOutputStream(byteArrayOutputStream, new Deflater());
            byte[] buff = result.getBytes("UTF-8");
            defStream.write(buff);
            defStream.close();
            byte[] data = byteArrayOutputStream.toByteArray();
            encryptRes = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            if (e instanceof SocketTimeoutException && mActivity != null) {
                ToastUtils.getInstance().show(getmActivity().getApplicationContext(), "网络连接超时");
            } else {
                errorToast();
            }
            if (mFailureListener != null) {
                mFailureListener.onFailure(e);
            }
        }
        return encryptRes;
    }


    /**
     * Builds an uppercase MD5 hex signature: keys are sorted, each non-empty key/value pair is
     * concatenated, then the body and the key are appended; for example {b=2, a=1, c=""} with key
     * "s" hashes "a1b2s". An empty key returns "" without hashing.
     */
    public static String signTopRequest(Map<String, String> params, String body, String secret) throws IOException {
        if (secret.equals("")) {
            return "";
        }

        // 第一步：把字典按Key的字母顺序排序
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        // 第二步：把所有参数名和参数值串在一起
        int isqueryVersion = 0;
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // Pairs with an empty key or value are skipped, so adding an empty parameter does not
            // change the signature.
            if (areNotEmpty(key, value)) {
                // Only for this one method value is the concatenated string logged, with the key
                // trimmed off the end.
                if(value.equals("zyx.wlb.patrolshopvisitsetphototask")){
                    isqueryVersion = 1;
                }
                query.append(key).append(value);
            }
        }

        // 第三步：使用MD5加密

        if (body != null) {
            query.append(body);
        }
        query.append(secret);   //签名key

        byte[] bytes = new byte[0];
        try {
            if(isqueryVersion == 1){
                // 签名key不写入日志
                Log.i("上传   参数",query.substring(0, query.length() - secret.length()));
            }
            bytes = encryptMD5(query.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty byte array makes byte2hex return an empty signature.
            bytes = "".getBytes();
        }

        // 第四步：把二进制转化为大写的十六进制
        return byte2hex(bytes);
    }

    /**
     * Hashes the UTF-8 bytes into the 16-byte MD5 digest; either exception yields an empty array
     * instead of propagating.
     */
    private static byte[] encryptMD5(String data) throws NoSuchAlgorithmException {
        byte[] bytes = new byte[0];
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes("UTF-8"));
            bytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            bytes = "".getBytes();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = "".getBytes();
        }
        return bytes;
    }


    /**
     * Each byte is masked to 0..255 and padded to two digits, so 0x0A becomes "0A" and -1 becomes
     * "FF"; a 16-byte digest gives 32 characters.
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }


    /**
     * Returns the name between the last slash and the last dot, e.g. "/d/img.jpg" gives "img"; a
     * path without a slash or a dot gives "".
     */
    private String splitName(String oldname) {
        int start = oldname.lastIndexOf("/");  //获取文件名字 开始的点、结束的点
        int end = oldname.lastIndexOf(".");
        return start != -1 && end != -1 ? oldname.substring(start + 1, end) : "";  //返回文件名
    }

    /**
     * Returns the text after the last dot, e.g. "jpg" for "/d/img.jpg", or "" when there is no
     * dot.
     */
    private String suffix(String oldname) {
        int start = oldname.lastIndexOf(".");
        int end = oldname.length();
        return start != -1 && end != -1 ? oldname.substring(start + 1, end) : "";
    }


    /**
     * Keeps the directory and the extension and swaps only the base name, e.g. ("/d/x.jpg", "n")
     * gives "/d/n.jpg"; a path with no dot makes substring throw StringIndexOutOfBoundsException.
     */
    public String changeFileName(String filepath, String filename) throws IOException {
        File file = new File(filepath);
        String path = filepath.substring(0, filepath.lastIndexOf("/") + 1) + filename + filepath.substring(filepath.lastIndexOf("."), filepath.length());
        File newfile = new File(path);

        // An empty target file is created first when none exists, then the rename is attempted; a
        // false result from renameTo becomes an IOException.
        if (!newfile.exists()) {
            newfile.createNewFile();
        }

        if (!file.renameTo(newfile)) {
            throw new IOException("rename failed: " + filepath);
        }

        return newfile.getAbsolutePath();
    }

    /**
     * onSuccess may throw JSONException; post() and get() catch it and forward it to the failure
     * listener.
     */
    public interface SuccessListener {
        void onSuccess(int paramInt, String paramString1, String json, JSONObject paramString2) throws JSONException;
    }

    public interface FailureListener {
        void onFailure(Exception e);
    }

    /**
     * Receives the live parameter map after signing, so changes made here affect nothing already
     * sent.
     */
    public interface BeforeConnectListener {
        void boforeConnect(Map map);
    }

    public interface AfterConnectListener {
        void afterConnect();
    }

    public interface CodeLessZeroListener {
        void onCodeLessZero(int code, String msg);
    }

    /**
     * Mobile networks use the first non-loopback IPv4 address across all interfaces, Wi-Fi uses
     * the address reported by WifiManager, Ethernet uses getLocalIp(), and no or another
     * connection gives "".
     */
    public static String getIpAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> enNetI =
                            NetworkInterface.getNetworkInterfaces();
                    while (enNetI.hasMoreElements()) {
                        NetworkInterface netI = enNetI.nextElement();
                        Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                String ip = intIP2StringIP(ipAddress);
                return ip;
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return getLocalIp();
            }
        }
        return "";
    }

    private static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "."
                + ((ip >> 8) & 0xFF) + "."
                + ((ip >> 16) & 0xFF) + "."
                + (ip >> 24 & 0xFF);
    }

    private static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> enNetI =
                    NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "0.0.0.0";
    }

    /**
     * The activity is preferred over the service; with neither, the result is false, otherwise it
     * is true if Wi-Fi or the mobile network is connected, or the active network when no mobile
     * info exists.
     */
    public boolean checkNetState() {
        ConnectivityManager connectivity = null;
        if (mActivity != null) {
            connectivity = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        } else if (mService != null) {
            connectivity = (ConnectivityManager) mService.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Boolean wifiState = wifiInfo != null && wifiInfo.isConnected();
            NetworkInfo ni = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (ni == null) {
                ni = connectivity.getActiveNetworkInfo();
            }
            Boolean phoneState = ni != null && ni.isConnected();
            if (phoneState || wifiState) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * False for a null or empty array; otherwise true only when every value is non-null and
     * non-empty, e.g. ("a", "") gives false.
     */
    private static boolean areNotEmpty(String... values) {
        boolean result = true;

        if ((values == null) || (values.length == 0)) {
            result = false;
        } else {
            for (String value : values) {
                result &= !TextUtils.isEmpty(value);
            }
        }

        return result;
    }

    // 获取授权截至日期
    public void getDeadLineDate() {
            // Reuses this instance for a registration query with no dialog; the empty
            // negative-code and failure listeners replace the defaults, so errors show nothing. On
            // code 0 it sets QUERYVERSION to "true", clears hasMaxUsers and shows the date range
            // in a DeadLineDialog.
            wlbServer()
                    .method("getregisterinfo")
                    .jsonParam("company", AppConfig.getAppParams().getValue("COMPANYINFO"))
                    .doNotUseDefaultDialog()
                    .successListener(new SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                            if (code == 0) {
                                AppConfig.getAppParams().setValueWithoutApply("QUERYVERSION", "true").apply();
                                hasMaxUsers= false;
                                DeadLineDialog deadLineDialog = new DeadLineDialog();
                                RegisterModel registerModel = new Gson().fromJson(json, RegisterModel.class);
                                if (registerModel.getTryout().equals("1")) {
                                    // The dates are compared as strings, and the trial end is cut
                                    // to its first 10 characters when it is later than the expiry
                                    // date.
                                    if (registerModel.getTryoutexpireddate().compareTo(registerModel.getExpiredate()) > 0) {
                                        String data = registerModel.getBegindate() + "-" + registerModel.getTryoutexpireddate().substring(0, 10);
                                        deadLineDialog.setData(mActivity, data);
                                    } else {
                                        String data = registerModel.getBegindate() + "-" + registerModel.getEnddate();
                                        deadLineDialog.setData(mActivity, data);
                                    }
                                } else {
                                    String data = registerModel.getBegindate() + "-" + registerModel.getEnddate();
                                    deadLineDialog.setData(mActivity, data);
                                }
                                deadLineDialog.outCancel(true);
                                deadLineDialog.show();
                            }
                        }
                    })
                    .setCodeLessZeroListener(new CodeLessZeroListener() {
                        @Override
                        public void onCodeLessZero(int code, String msg) {

                        }
                    })
                    .failureListener(new FailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                        }
                    })
                    .post();
    }
}
