/*
 * Lets the user find an asset in a stock-taking task, either by scanning its QR code with the HMS
 * scan kit's RemoteView or by typing its number. It then asks the ERP server whether that asset
 * belongs to the task and opens AssetDetailsActivity for it. The scan view is built only after
 * camera permission is granted, so remoteView stays null until then and every lifecycle method
 * checks it. stopScan acts as a latch: a scan sets it so later frames are ignored, and a parse
 * failure or any server reply or failure clears it.
 */
package com.nordenia.wlbonline.other.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.AssetScanModel;
import com.nordenia.wlbonline.other.model.AssetsCheckModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资产盘点扫码：扫资产二维码或输入资产编号，找到任务中的资产后进入资产盘点
 */
public class AssetPandianScanActivity extends ActivitySupportParent {

    private static final String INTENT_TASKVCHCODE = "taskvchcode";
    /**
     * Request code for AssetDetailsActivity; onActivityResult matches on it to pass the result
     * back.
     */
    private static final int REQUEST_ASSET_DETAIL = 118;
    /**
     * Side of the square scan box in dp; initScanView multiplies it by the screen density.
     */
    private static final int SCAN_FRAME_SIZE = 240;

    private String taskvchcode;
    private RemoteView remoteView;
    private EditText edtFixusercode;
    private WLBTextViewParent txtLight;
    /**
     * Set by the first usable scan so later frames do not start a second lookup; cleared again
     * when parsing fails or the server call ends.
     */
    private boolean stopScan = false;
    /**
     * Tracks whether onResume has run without a matching onPause. Permission can be granted after
     * onResume, so a scan view built late can still be resumed.
     */
    private boolean activityResumed = false;

    public static void startForResult(Activity activity, String taskvchcode, int requestCode) {
        Intent intent = new Intent(activity, AssetPandianScanActivity.class);
        intent.putExtra(INTENT_TASKVCHCODE, taskvchcode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资产盘点");
        setContentView(R.layout.activity_hms_pandianasset_scan_capture);
        taskvchcode = getIntent().getStringExtra(INTENT_TASKVCHCODE);
        edtFixusercode = findViewById(R.id.edt_fixusercode);
        txtLight = findViewById(R.id.txt_light);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchStr = edtFixusercode.getText().toString().trim();
                // Blank input shows a prompt and sends nothing; trimming makes input of only
                // spaces count as empty.
                if (StringUtils.isNullOrEmpty(searchStr)) {
                    WLBToast.showToast(mContext, "请输入资产编号");
                    return;
                }
                // A manual search sends an empty fixid and the typed text as searchstr; a scan
                // does the reverse.
                AssetsCheckFromServer("", searchStr);
            }
        });
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The scan view needs the camera, so it is built only here; if permission
                        // is denied, the manual search still works.
                        initScanView(savedInstanceState);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        WLBToast.showToast(mContext, "无相机权限，请到设置中启用");
                    }
                });
    }

    private void initScanView(Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, density 3 gives a 720 px box, which on a 1080x2340 screen sits at left 180,
        // top 810, right 900, bottom 1530.
        int frameSize = (int) (SCAN_FRAME_SIZE * density);
        Rect rect = new Rect(screenWidth / 2 - frameSize / 2, screenHeight / 2 - frameSize / 2,
                screenWidth / 2 + frameSize / 2, screenHeight / 2 + frameSize / 2);
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Uses only the first result, and only when its text is non-empty and no lookup is
                // already running.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue()) && !stopScan) {
                    stopScan = true;
                    getResultFromJson(result[0].getOriginalValue());
                }
            }
        });
        // RemoteView is driven through the lifecycle by hand: onCreate and onStart here, then
        // onResume only if the activity is already resumed. The overrides below pass on later
        // events.
        remoteView.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.rim);
        frameLayout.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        remoteView.onStart();
        if (activityResumed) {
            remoteView.onResume();
        }
        //闪光灯
        findViewById(R.id.flush_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remoteView.switchLight();
                // Reads the light state back after switching, so the label matches the torch's
                // actual state.
                txtLight.setText(remoteView.getLightStatus() ? "轻触关闭" : "轻触照亮");
            }
        });
    }

    /**
     * 解析资产二维码，取得资产id
     */
    private void getResultFromJson(String jsonStr) {
        // Drops anything before the first "{". If there is no "{", indexOf gives -1 and max keeps
        // the whole text.
        int startPosition = Math.max(jsonStr.indexOf("{"), 0);
        // Turns every "=" into ":", so text such as {a=1} becomes {a:1} before it reaches the JSON
        // parser.
        String needJson = jsonStr.substring(startPosition).replaceAll("=", ":");
        try {
            AssetScanModel fix = ComFunc.parseJsonWithGson(needJson, AssetScanModel.class);
            // A null model or an empty fixid is thrown on purpose so it ends in the same catch as
            // a parse error.
            if (fix == null || StringUtils.isNullOrEmpty(fix.getFixid())) {
                throw new IllegalArgumentException(jsonStr);
            }
            AssetsCheckFromServer(fix.getFixid(), "");
        } catch (Exception ex) {
            WLBToast.showToast(mContext, "无法识别的二维码，请检查");
            // Reopens scanning so the next frame can be tried.
            stopScan = false;
        }
    }

    /**
     * 检查当前盘点任务中是否有指定资产
     */
    private void AssetsCheckFromServer(String fixId, String searchStr) {
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "检查当前盘点任务中是否有指定资产")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskvchcode", taskvchcode)
                .jsonParam("fixid", fixId)
                .jsonParam("searchstr", searchStr)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int result, String msg, String json, JSONObject object) throws JSONException {
                        // Cleared before any check, so every reply, good or bad, lets the scanner
                        // take a new code.
                        stopScan = false;
                        if (result != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        AssetsCheckModel model = ComFunc.parseJsonWithGson(json, AssetsCheckModel.class);
                        // A negative errorcode inside a successful reply marks a server-side
                        // refusal; its message is shown and nothing opens.
                        if (model.getErrorcode() < 0) {
                            WLBToast.showToast(mContext, model.getErrormsg());
                            return;
                        }
                        // Opens the asset with the task code and row order from the reply, not
                        // with the local taskvchcode.
                        AssetDetailsActivity.startForResult(AssetPandianScanActivity.this, model.getTaskvchcode(), model.getDlyorder(), REQUEST_ASSET_DETAIL);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request also reopens scanning, so the screen is not stuck after
                        // a network error.
                        stopScan = false;
                    }
                })
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //盘点结果返回任务明细页
        if (requestCode == REQUEST_ASSET_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // Any other result, or a missing Intent, keeps this screen open for the next asset.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed = true;
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityResumed = false;
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (remoteView != null) {
            // onStart is not overridden, so after a stop this is where the scan view is started
            // again, following the first start in initScanView.
            remoteView.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }
}
