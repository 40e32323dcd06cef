/*
 * Shows, picks, uploads or deletes a WeChat or Alipay payment QR code image. Static launchers
 * build an Intent with boolean extras or a direct URL. onCreate reads those extras and either
 * loads the URL or calls showOrSelectQRCode, which takes the stored URL from AppSetting. Picking
 * goes through LCCSelectMediaDialog and onActivityResult. The upload is sent only when the user
 * backs out, and onBackPressed writes the returned URL into AppSetting. Deleting posts to the
 * server and, on success, sets the stored URL to "".
 */
package com.nordenia.business.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.photochooser.LCCSelectMediaDialog;
import com.telvolia.core.view.photoview.PhotoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class AttachmentChooseActivity extends ActivitySupportParent {
    private static final String TAG = "AttachmentChooseActivity";
    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_IMG = 18040;
    /**
     * These keys are shared by the static launchers and onCreate. If one side is renamed alone,
     * onCreate silently falls back to its defaults.
     */
    private static final String SHOW_OR_SELECT = "show_or_select";//显示还是选择二维码的请求
    private static final String WECHAT_OR_ALIPAY = "wechat_or_alipay";//微信还是支付宝类型
    private static final String DELETE_BUTTON = "delete_button";//是否显示删除按钮
    private static final String QRCODE_URL = "qrcode_url";//qrcode_url
    private ImageButton mBtnChooseAttachment;

    private PhotoView mPhotoView;

    /**
     * Holds either the remote URL being shown or the local path of a picked image. Only the picked
     * path is uploaded, because onBackPressed also requires mChoosePicSuccess.
     */
    private String mPicPath;

    /**
     * These initial values match the defaults that onCreate passes to getBooleanExtra.
     */
    private boolean mShowOrSelect = false;
    private boolean mWeChatOrAlipay = false;
    private boolean mDeleteBtn = true;

    /**
     * Set only in onActivityResult. Because of this, merely showing a stored URL never triggers an
     * upload on back.
     */
    private boolean mChoosePicSuccess = false;

    /**
     * Returns true when appType equals the configured Alipay type and the Alipay URL is non-null
     * and non-empty. It also returns true for the same match on the WeChat type and URL. A null
     * appType gives false.
     */
    public static boolean hasQrCode(String appType) {
        String weixinAppType = AppSetting.getAppSetting().getWeixin();
        String alipayAppType = AppSetting.getAppSetting().getAlipay();
        if (appType != null) {
            if (appType.equals(alipayAppType) && AppSetting.getAppSetting().getAlipayUrl() != null && !AppSetting.getAppSetting().getAlipayUrl().equals("")) {
                return true;
            }
            if (appType.equals(weixinAppType) && AppSetting.getAppSetting().getWeixinUrl() != null && !AppSetting.getAppSetting().getWeixinUrl().equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only for null, so a URL of "" (which deletion leaves behind) still counts as present
     * here, unlike in hasQrCode.
     */
    public static boolean hasWeChatQrCode() {
        if (AppSetting.getAppSetting().getWeixinUrl() == null) {
            return false;
        } else
            return true;
    }

    /**
     * Same null-only check as hasWeChatQrCode, applied to the Alipay URL.
     */
    public static boolean hasAlipayQrCode() {
        if (AppSetting.getAppSetting().getAlipayUrl() == null) {
            return false;
        } else
            return true;
    }

    /**
     * With QRCODE_URL set, onCreate loads that URL directly and skips showOrSelectQRCode. The
     * delete button is hidden.
     */
    public static void showQRCode(Activity activity, String qrCodeUrl) {
        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        intent.putExtra(QRCODE_URL, qrCodeUrl);
        intent.putExtra(DELETE_BUTTON, false);
        activity.startActivity(intent);
    }

    /**
     * hasQrCode runs first, so a missing or empty URL ends in a toast and no activity starts.
     * WeChat is matched before Alipay, and both branches hide the delete button.
     */
    public static void showQrCode(Activity activity, String appType) {
        if (!hasQrCode(appType)) {
            ToastUtils.getInstance().show(activity, "未设置二维码");
            return;
        }
        String weixinAppType = AppSetting.getAppSetting().getWeixin();
        String alipayAppType = AppSetting.getAppSetting().getAlipay();
        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        if (weixinAppType != null && weixinAppType.equals(appType)) {
            intent.putExtra(WECHAT_OR_ALIPAY, true);
            intent.putExtra(SHOW_OR_SELECT, true);
            intent.putExtra(DELETE_BUTTON, false);
            activity.startActivity(intent);
        } else if (alipayAppType != null && alipayAppType.equals(appType)) {
            intent.putExtra(WECHAT_OR_ALIPAY, false);
            intent.putExtra(SHOW_OR_SELECT, true);
            intent.putExtra(DELETE_BUTTON, false);
            activity.startActivity(intent);
        } else
            ToastUtils.getInstance().show(activity, "未设置");
    }

    /**
     * Opens show mode when a WeChat URL is non-null, and select mode otherwise. DELETE_BUTTON is
     * left unset, so onCreate's default of true shows the delete menu.
     */
    public static void selectWeixinCode(Activity activity) {

        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        if (hasWeChatQrCode()) {
            intent.putExtra(WECHAT_OR_ALIPAY, true);
            intent.putExtra(SHOW_OR_SELECT, true);
        } else {
            intent.putExtra(WECHAT_OR_ALIPAY, true);
            intent.putExtra(SHOW_OR_SELECT, false);
        }
        activity.startActivity(intent);
    }

    /**
     * Alipay counterpart of selectWeixinCode, with the same show or select choice and the same
     * default delete menu.
     */
    public static void selectAlipayCode(Activity activity) {

        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        if (hasAlipayQrCode()) {
            intent.putExtra(WECHAT_OR_ALIPAY, false);
            intent.putExtra(SHOW_OR_SELECT, true);
        } else {
            intent.putExtra(WECHAT_OR_ALIPAY, false);
            intent.putExtra(SHOW_OR_SELECT, false);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachmentchoose_tel);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("附件");
        mBtnChooseAttachment = (ImageButton) findViewById(R.id.choose_attachment);
        mPhotoView = (PhotoView) findViewById(R.id.photoView);

        mBtnChooseAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker only when the ISMANAGER app parameter converts to true through
                // AppSetting.stringToBool. Otherwise it only shows a toast.
                if (AppSetting.stringToBool(AppConfig.getAppParams().getValue("ISMANAGER"))) {
                    Intent intent = new Intent(AttachmentChooseActivity.this, LCCSelectMediaDialog.class);
                    // Limits the picker to one item, which is why onActivityResult reads only the
                    // first path.
                    intent.putExtra("maxMediaCount", 1);
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_IMG);
                } else
                    ToastUtils.getInstance().show(AttachmentChooseActivity.this, "仅会计主管能设置二维码");

            }
        });
        Intent intent = getIntent();
        mShowOrSelect = intent.getBooleanExtra(SHOW_OR_SELECT, false);//Activity显示还是选择
        mWeChatOrAlipay = intent.getBooleanExtra(WECHAT_OR_ALIPAY, false);//显示微信还是支付宝
        // Defaults to true, so launchers that omit this key get the delete menu.
        mDeleteBtn = intent.getBooleanExtra(DELETE_BUTTON, true);
        String qrCodeUrl = intent.getStringExtra(QRCODE_URL);

        // TextUtils.isEmpty treats null and "" alike, so either value falls through to
        // showOrSelectQRCode.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            mPhotoView.setVisibility(View.VISIBLE);
            // Skipping both the memory and disk caches makes every open fetch the image again
            // instead of reusing a stored copy.
            Glide.with(this).load(qrCodeUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                    .error(com.zalderex.R.drawable.image_placeholder_error)
                    .into(mPhotoView);
        } else {
            showOrSelectQRCode();
        }
    }

    private void showOrSelectQRCode() {
        if (mShowOrSelect) {//显示
            mBtnChooseAttachment.setVisibility(View.INVISIBLE);
            mPhotoView.setVisibility(View.VISIBLE);
            if (mWeChatOrAlipay) {//微信
                mPicPath = AppSetting.getAppSetting().getWeixinUrl();
            } else {//支付宝
                mPicPath = AppSetting.getAppSetting().getAlipayUrl();
            }

            // Even in show mode, a null or empty URL falls back to the choose button so an image
            // can be picked.
            if (mPicPath == null || mPicPath.equals("")) {
                mBtnChooseAttachment.setVisibility(View.VISIBLE);
                mPhotoView.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(this).load(mPicPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                        .error(com.zalderex.R.drawable.image_placeholder_error)
                        .into(mPhotoView);
            }
        } else {//选择
            mBtnChooseAttachment.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With mDeleteBtn false the delete item is never inflated, so the delete branch of
        // onOptionsItemSelected cannot be reached from the menu.
        if (mDeleteBtn) {
            MenuInflater menuInflater = new MenuInflater(mContext);
            menuInflater.inflate(R.menu.menu_chooseattachment, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // If no URL is stored for the current type, the view is reset and mPicPath is cleared
        // without a server call. This also drops a picked image that was never uploaded, because
        // onBackPressed then sees a null mPicPath.
        if (id == R.id.abtn_deleteattachment) {
            if (mWeChatOrAlipay) {
                if (AppSetting.getAppSetting().getWeixinUrl() == null || AppSetting.getAppSetting().getWeixinUrl().equals("")) {
                    mBtnChooseAttachment.setVisibility(View.VISIBLE);
                    mPhotoView.setVisibility(View.INVISIBLE);
                    mPicPath = null;
                    return true;
                }
            } else if (AppSetting.getAppSetting().getAlipayUrl() == null || AppSetting.getAppSetting().getAlipayUrl().equals("")) {
                mBtnChooseAttachment.setVisibility(View.VISIBLE);
                mPhotoView.setVisibility(View.INVISIBLE);
                mPicPath = null;
                return true;
            }
            // The request is only built here and sent below. On success the stored URL becomes ""
            // rather than null, and the choose button returns.
            LiteHttp liteHttp = LiteHttp.with(this).erpServer().successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int responseCode, String message, String response, JSONObject responseJson) {
                    ToastUtils.getInstance().show(AttachmentChooseActivity.this, "二维码删除成功");
                    if (mWeChatOrAlipay)
                        AppSetting.getAppSetting().setWeixinUrl("");
                    else
                        AppSetting.getAppSetting().setAlipayUrl("");
                    mPicPath = null;

                    mBtnChooseAttachment.setVisibility(View.VISIBLE);
                    mPhotoView.setVisibility(View.INVISIBLE);
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ToastUtils.getInstance().show(AttachmentChooseActivity.this, "二维码删除失败");
                }
            }).method("userreceiptcodedel");

            // The early returns above already handled empty URLs, so when this point is reached
            // the matching URL is non-empty and the post goes out.
            if (mWeChatOrAlipay) {
                if (AppSetting.getAppSetting().getWeixinUrl() != null && !AppSetting.getAppSetting().getWeixinUrl().equals("")) {
                    liteHttp.jsonParam("paymode", "weixin").post();
                }
            } else {
                if (AppSetting.getAppSetting().getAlipayUrl() != null && !AppSetting.getAppSetting().getAlipayUrl().equals("")) {
                    liteHttp.jsonParam("paymode", "alipay").post();
                }
            }

        } else if (id == android.R.id.home)
            onBackPressed();
        // Returns true for every item, including ones not matched above, so each selection counts
        // as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Uploads only a newly picked image. The activity closes only once the server answers,
        // through the success, parse-failure or failure path, so a back press waits on the
        // network.
        if (mPicPath != null && mChoosePicSuccess) {
            String paymode = mWeChatOrAlipay ? "weixin" : "alipay";    //点击回退保存图片路径
            LiteHttp.with(this).erpServer().method("userreceiptcodeset").jsonParam("paymode", paymode).imgPath(mPicPath).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int responseCode, String message, String response, JSONObject responseJson) {
                    try {
                        showToast("上传图片成功");
                        JSONObject json = new JSONObject(response);
                        // getString throws JSONException if "picadd" is absent. The catch then
                        // shows the failure toast and leaves AppSetting unchanged.
                        String url = json.getString("picadd");
                        if (mWeChatOrAlipay) {
                            AppSetting.getAppSetting().setWeixinUrl(url);
                        } else {
                            AppSetting.getAppSetting().setAlipayUrl(url);
                        }
                    } catch (JSONException e) {
                        showToast("上传图片失败");
                        e.printStackTrace();
                    } finally {
                        // Sits in finally so the activity closes whether or not the response
                        // parses.
                        AttachmentChooseActivity.super.onBackPressed();
                    }
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    showToast("上传图片失败");
                    AttachmentChooseActivity.super.onBackPressed();
                }
            }).post();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the current image and flags as they were.
        if (requestCode == REQUEST_CODE_CHOOSE_IMG && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("savePhotoPaths");
            // Takes the first path, since the picker was asked for at most one.
            mPicPath = paths.get(0);
            mChoosePicSuccess = true;
            mPhotoView.setVisibility(View.VISIBLE);
            mBtnChooseAttachment.setVisibility(View.INVISIBLE);
            // Unlike the remote loads, this local preview keeps Glide's default caching.
            Glide.with(this).load(mPicPath).into(mPhotoView);
        }

    }
}
