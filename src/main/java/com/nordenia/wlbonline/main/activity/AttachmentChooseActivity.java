/*
 * Shows or sets a payment receipt QR code for WeChat or Alipay, and lets a manager delete it on
 * the server. The static launchers set intent extras for show or select mode, which channel,
 * whether the delete menu appears, or a direct image URL. onCreate reads those extras and either
 * loads the URL at once or calls showOrSelectQRCode. A picture picked in LCCSelectMediaDialog
 * comes back through onActivityResult and sets mPicPath and mChoosePicSuccess. onBackPressed
 * uploads only when both are set, and it closes the activity after the server replies.
 */
package com.nordenia.wlbonline.main.activity;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.photoview.PhotoView;
import com.nordenia.wlbcore.view.wlbphoto.LCCSelectMediaDialog;
import com.zalderex.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AttachmentChooseActivity extends ActivitySupportParent
{
    private static final String DELETE_BUTTON = "delete_button"; // 删除按钮

    private static final String QRCODE_URL = "qrcode_url"; // 二维码图片的url

    private static final String SHOW_OR_SELECT = "show_or_select"; // 显示还是选择

    private static final String WECHAT_OR_ALIPAY = "wechat_or_alipay"; // 微信还是支付宝

    private static final String TAG = "AttachmentChooseActivity";

    /**
     * Request code for the media picker; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_CODE_CHOOSE_IMG = 18040;

    private ImageButton mBtnChooseAttachment;

    private PhotoView mPhotoView;

    /**
     * Holds a local path to a newly picked image or the channel's configured URL, and is set to
     * null after a delete. Only a picked path is uploaded, because onBackPressed also needs
     * mChoosePicSuccess.
     */
    private String mPicPath;

    /**
     * True means show the configured code if there is one; false opens straight on the choose
     * button.
     */
    private boolean mShowOrSelect = false;

    /**
     * True selects WeChat and false selects Alipay; it also picks the paymode sent to the server
     * ("weixin" or "alipay").
     */
    private boolean mWeChatOrAlipay = false;

    /**
     * Defaults to true, so the delete menu appears unless a launcher passes false, as showQRCode
     * and showQrCode do.
     */
    private boolean mDeleteBtn = true;
    private boolean mChoosePicSuccess=false;
    /**
     * Returns true only when payMode equals one channel's mode and that channel's URL is non-null
     * and non-empty. A null payMode returns false.
     */
    public static boolean hasQrCode(String payMode)
    {
        String weiXinPayMode = ConfigComm.weiXin();
        String aliPayPayMode = ConfigComm.aliPay();
        if (payMode != null)
        {
            if (payMode.equals(aliPayPayMode) && ConfigComm.aliPayUrl() != null && !ConfigComm.aliPayUrl().equals(""))
            {
                return true;
            }
            else if (payMode.equals(weiXinPayMode) && ConfigComm.weiXinUrl() != null && !ConfigComm.weiXinUrl().equals(""))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Only null is tested here, so an empty URL counts as present; showOrSelectQRCode then falls
     * back to the choose button.
     */
    public static boolean hasWeChatQrCode()
    {
        return ConfigComm.weiXinUrl() != null;
    }

    public static boolean hasAlipayQrCode()
    {
        return ConfigComm.aliPayUrl() != null;
    }

    /**
     * View-only launch for an arbitrary URL: onCreate loads it and returns before any channel
     * logic, and the delete menu stays hidden.
     */
    public static void showQRCode(Activity activity, String picQrCodeUrl)
    {
        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        intent.putExtra(QRCODE_URL, picQrCodeUrl);
        intent.putExtra(DELETE_BUTTON, false);
        activity.startActivity(intent);
    }

    /**
     * Shows a toast and launches nothing when hasQrCode is false. Otherwise it opens show mode for
     * the matching channel with the delete menu hidden.
     */
    public static void showQrCode(Activity activity, String payMode)
    {
        if (!hasQrCode(payMode))
        {
            WLBToast.showToast(activity, R.string.no_qrcode);
            return;
        }
        String weiXinPayMode = ConfigComm.weiXin();
        String aliPayPayMode = ConfigComm.aliPay();

        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        // WeChat is tested first, so if both channel modes were the same string, WeChat would win.
        if (weiXinPayMode != null && weiXinPayMode.equals(payMode))
        {
            intent.putExtra(WECHAT_OR_ALIPAY, true);
            intent.putExtra(SHOW_OR_SELECT, true);
            intent.putExtra(DELETE_BUTTON, false);
            activity.startActivity(intent);
        }
        else if (aliPayPayMode != null && aliPayPayMode.equals(payMode))
        {
            intent.putExtra(WECHAT_OR_ALIPAY, false);
            intent.putExtra(SHOW_OR_SELECT, true);
            intent.putExtra(DELETE_BUTTON, false);
            activity.startActivity(intent);
        }
        else
        {
            WLBToast.showToast(activity, R.string.not_set);
        }
    }

    /**
     * Opens show mode if a WeChat URL exists, otherwise select mode. DELETE_BUTTON is not set, so
     * the delete menu is shown.
     */
    public static void selectWeixinCode(Activity activity)
    {
        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        if (hasWeChatQrCode())
        {
            intent.putExtra(WECHAT_OR_ALIPAY, true);
            intent.putExtra(SHOW_OR_SELECT, true);
        }
        else
        {
            intent.putExtra(WECHAT_OR_ALIPAY, true);
            intent.putExtra(SHOW_OR_SELECT, false);
        }

        activity.startActivity(intent);
    }

    public static void selectAlipayCode(Activity activity)
    {
        Intent intent = new Intent(activity, AttachmentChooseActivity.class);
        if (hasAlipayQrCode())
        {
            intent.putExtra(WECHAT_OR_ALIPAY, false);
            intent.putExtra(SHOW_OR_SELECT, true);
        }
        else
        {
            intent.putExtra(WECHAT_OR_ALIPAY, false);
            intent.putExtra(SHOW_OR_SELECT, false);
        }

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_attachmentchoose);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("附件");

        mBtnChooseAttachment = (ImageButton) this.findViewById(com.nordenia.wlbmiddleware.R.id.choose_attachment);
        mPhotoView = this.findViewById(com.nordenia.wlbmiddleware.R.id.photoView);
        mBtnChooseAttachment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only managers reach the picker, which is limited to one item without a
                // watermark; others get a toast.
                if (ConfigComm.isManager())
                {
                    Intent intent = new Intent(AttachmentChooseActivity.this, LCCSelectMediaDialog.class);
                    intent.putExtra("maxMediaCount", 1);
                    intent.putExtra("showWatermask", false);
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_IMG);
                }
                else
                {
                    WLBToast.showToast(AttachmentChooseActivity.this, R.string.manager_can_set_qrcode);
                }
            }
        });
        // Missing extras give select mode for Alipay with the delete menu shown.
        Intent intent = getIntent();
        mShowOrSelect = intent.getBooleanExtra(SHOW_OR_SELECT, false);
        mWeChatOrAlipay = intent.getBooleanExtra(WECHAT_OR_ALIPAY, false);
        mDeleteBtn = intent.getBooleanExtra(DELETE_BUTTON, true);
        String imgUrl = intent.getStringExtra(QRCODE_URL);

        // A direct URL skips showOrSelectQRCode. Memory and disk caching are off, so a code
        // replaced at the same URL is fetched fresh.
        if (!TextUtils.isEmpty(imgUrl))
        {
            mPhotoView.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgUrl).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(com.nordenia.wlbmiddleware.R.drawable.image_placeholder_loading)
                    .error(com.nordenia.wlbmiddleware.R.drawable.image_placeholder_error).into(mPhotoView);
            return;
        }
        showOrSelectQRCode();
    }

    /**
     * In show mode it hides the choose button and loads the channel's configured URL. If that URL
     * is null or empty, it swaps back to the choose button; select mode always shows the button.
     */
    private void showOrSelectQRCode()
    {

        if (mShowOrSelect)
        {
            mBtnChooseAttachment.setVisibility(View.INVISIBLE);
            mPhotoView.setVisibility(View.VISIBLE);
            if (mWeChatOrAlipay)
            {
                mPicPath = ConfigComm.weiXinUrl();
            }
            else
            {
                mPicPath = ConfigComm.aliPayUrl();
            }
            if (this.mPicPath == null || this.mPicPath.equals(""))
            {
                mBtnChooseAttachment.setVisibility(View.VISIBLE);
                mPhotoView.setVisibility(View.INVISIBLE);
            }
            else
            {
                Glide.with(this).load(mPicPath).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(com.nordenia.wlbmiddleware.R.drawable.image_placeholder_loading)
                        .error(com.nordenia.wlbmiddleware.R.drawable.image_placeholder_error).into(mPhotoView);
            }
        }
        else
        {
            mBtnChooseAttachment.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The delete menu is inflated only when the launching intent allowed it.
        if (mDeleteBtn)
        {
            MenuInflater inflater = new MenuInflater(mContext);
            inflater.inflate(com.nordenia.wlbmiddleware.R.menu.menu_chooseattachment, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == com.nordenia.wlbmiddleware.R.id.abtn_deleteattachment)
        {
            // If the channel has no configured URL, delete only resets the screen locally.
            // Clearing mPicPath also drops a picked but not uploaded image, because onBackPressed
            // needs a non-null path.
            if (mWeChatOrAlipay)
            {
                if (ConfigComm.weiXinUrl() == null || ConfigComm.weiXinUrl().equals(""))
                {
                    mBtnChooseAttachment.setVisibility(View.VISIBLE);
                    mPhotoView.setVisibility(View.INVISIBLE);
                    mPicPath = null;
                    return true;
                }
            }
            else
            {
                if (ConfigComm.aliPayUrl() == null || ConfigComm.aliPayUrl().equals(""))
                {
                    mBtnChooseAttachment.setVisibility(View.VISIBLE);
                    mPhotoView.setVisibility(View.INVISIBLE);
                    mPicPath = null;
                    return true;
                }
            }

            // The request is built first and posted below only when the channel's URL is
            // non-empty, which the checks above already guarantee at that point.
            LiteHttp liteHttp = LiteHttp.with(this).erpServer().successListener(new LiteHttp.SuccessListener()
            {
                @Override
                public void onSuccess(int state, String msg, String json, JSONObject fData)
                {
                    WLBToast.showToast(AttachmentChooseActivity.this, R.string.qrcode_delete_sucess);
                    // On success the stored app parameter for this channel is cleared and the
                    // screen returns to the choose button.
                    if (mWeChatOrAlipay)
                    {
                        AppConfig.getAppParams().setValueWithoutApply("user_weixinurl", "").apply();
                    }
                    else
                    {
                        AppConfig.getAppParams().setValueWithoutApply("user_alipayurl", "").apply();
                    }
                    mPicPath = null;
                    mBtnChooseAttachment.setVisibility(View.VISIBLE);
                    mPhotoView.setVisibility(View.INVISIBLE);
                }
            }).failureListener(new LiteHttp.FailureListener()
            {
                @Override
                public void onFailure(Exception exce)
                {
                    WLBToast.showToast(AttachmentChooseActivity.this, R.string.qrcode_delete_error);
                }
            }).method(
                    "userreceiptcodedel");
            if (mWeChatOrAlipay)
            {
                if (ConfigComm.weiXinUrl() != null && !ConfigComm.weiXinUrl().equals(""))
                {
                    liteHttp.jsonParam("paymode", "weixin").post();
                }
            }
            else
            {
                if (ConfigComm.aliPayUrl() != null && !ConfigComm.aliPayUrl().equals(""))
                {
                    liteHttp.jsonParam("paymode", "alipay").post();
                }
            }
        }
        else if (id == android.R.id.home)
        {
            onBackPressed();
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // The activity does not close straight away when an upload is pending. super.onBackPressed
        // runs from the success callback's finally block or from onFailure, so it closes after any
        // server reply.
        if (mPicPath != null&&mChoosePicSuccess)
        {
            String paymode = mWeChatOrAlipay ? "weixin" : "alipay";
            LiteHttp.with(this).erpServer().method("userreceiptcodeset").jsonParam("paymode", paymode).imgPath(mPicPath)
                    .successListener(new LiteHttp.SuccessListener()
                    {
                        @Override
                        public void onSuccess(int state, String msg, String json, JSONObject fData)
                        {
                            try
                            {
                                WLBToast.showToast(mContext, R.string.pic_update_right);
                                // The reply's "picadd" becomes the channel's stored URL. If the
                                // key is missing, a JSONException shows the error toast, and the
                                // finally block still closes the activity.
                                JSONObject jsonObject = new JSONObject(json);
                                String picUrl = jsonObject.getString("picadd");
                                if (mWeChatOrAlipay)
                                {
                                    AppConfig.getAppParams().setValueWithoutApply("user_weixinurl", picUrl).apply();
                                }
                                else
                                {
                                    AppConfig.getAppParams().setValueWithoutApply("user_alipayurl", picUrl).apply();
                                }
                            }
                            catch (JSONException e)
                            {
                                WLBToast.showToast(mContext, R.string.pic_update_error);
                                e.printStackTrace();
                            }
                            finally
                            {
                                AttachmentChooseActivity.super.onBackPressed();
                            }

                        }
                    }).failureListener(new LiteHttp.FailureListener()
            {
                @Override
                public void onFailure(Exception e)
                {
                    WLBToast.showToast(mContext, R.string.pic_update_error);
                    AttachmentChooseActivity.super.onBackPressed();
                }
            }).post();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The first returned path is taken as the picked image, and mChoosePicSuccess is set so
        // that leaving triggers the upload. This load uses Glide's default caching.
        if (requestCode == REQUEST_CODE_CHOOSE_IMG && resultCode == Activity.RESULT_OK)
        {

            List<String> paths = data.getStringArrayListExtra("savePhotoPaths");
            mPicPath = paths.get(0);
            mChoosePicSuccess=true;
            mPhotoView.setVisibility(View.VISIBLE);
            mBtnChooseAttachment.setVisibility(View.INVISIBLE);
            Glide.with(this).load(mPicPath).into(mPhotoView);
        }
    }
}
