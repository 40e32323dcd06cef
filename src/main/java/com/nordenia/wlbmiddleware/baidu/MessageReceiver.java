/*
 * Receives callbacks from the Baidu push SDK through PushMessageReceiver and turns them into
 * server calls and notifications. After a successful bind, the channel and user ids are posted to
 * the server together with the stored company and operator id. After a successful unbind, the same
 * request is sent with empty ids. A pass-through message is parsed as JSON and shown as a
 * status-bar notification whose tap goes to NotificationClickReceiver. A click on an SDK-shown
 * notification fetches that bill's audit detail and opens BillAuditDetailActivity with the
 * response, while the tag and arrival callbacks do nothing.
 */
package com.nordenia.wlbmiddleware.baidu;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.nordenia.business.main.login.consts.ConstUrl;
import com.nordenia.business.message.NotificationClickReceiver;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends PushMessageReceiver {

    /**
     * 调用PushManager.startWork后，sdk将对push
     * server发起绑定请求，这个过程是异步的。绑定请求的结果通过onBind返回。 如果您需要用单播推送，需要把这里获取的channel
     * id和user id上传到应用server中，再调用server接口用channel id和user id给单个手机或者用户推送。
     *
     * @param context      BroadcastReceiver的执行Context
     * @param errorCode    绑定接口返回值，0 - 成功
     * @param appid        应用id。errorCode非0时为null
     * @param userId       应用user id。errorCode非0时为null
     * @param channelId    应用channel id。errorCode非0时为null
     * @param requestId    向服务端发起的请求id。在追查问题时有用；
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // The log line carries every argument, so on a failed bind the null appid, userId and
        // channelId show up as the text null.
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d("PushMessageReceiver", responseString);

        // Only a zero errorCode means the ids are valid; any other code is just logged and nothing
        // is sent to the server.
        if (errorCode == 0) {
            //绑定成功，上传ChannelId和UserId到服务器，用于发送信息
            updateChannelIdAndUserId(context, channelId, userId);
        }

    }


    /**
     * Sends the push ids to the server together with the company and operator id read from the
     * "saveFileName_wlb" preferences. The WlbMiddlewareApplication instance is taken from the
     * context's application context. Unbind calls this with empty ids.
     */
    public void updateChannelIdAndUserId(Context context, String channelId, String userId) {
        // The preferences are read fresh on every call, so the request carries whatever company
        // and operator id are stored at that moment.
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(context, "saveFileName_wlb");
        // When WlbMiddlewareApplication.DEBUGLOGIN is empty, ConstUrl.WLBSERVERURL is used; any
        // other value selects ConstUrl.WLBSERVERURLDEBUG.
        String url = WlbMiddlewareApplication.DEBUGLOGIN.equals("") ? ConstUrl.WLBSERVERURL : ConstUrl.WLBSERVERURLDEBUG;
        // LiteHttp is bound to the application's activity at index 0 and runs with no default
        // dialog and no success listener, so the outcome of the request is never checked here.
        LiteHttp.with(((WlbMiddlewareApplication) context.getApplicationContext()).getActivity(0))
                .server(url)
                .setSignKey("YOUR_SIGN_KEY")
                .method("rigisterbaiduid")
                .doNotUseDefaultDialog()
                .jsonParam("channelid", channelId)
                .jsonParam("userid", userId)
                .jsonParam("company", sharePreferenceUtil.getCompany())
                .jsonParam("operatorid", sharePreferenceUtil.OPERATORID())
                .jsonParam("fromdevice", "android")
                .post();
    }


    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        //收到消息显示
        notifyShow(context, message);
    }

    /**
     * Expects message to be a JSON object with string keys title and content; if the text is not
     * JSON or either key is missing, the JSONException is caught, its stack trace printed, and no
     * notification is shown.
     */
    public void notifyShow(Context context, String message) {

        try {
            JSONObject jpushMsg = new JSONObject(message);


            // 点击通知时发给NotificationClickReceiver
            Intent clickIntent = new Intent(context, NotificationClickReceiver.class);
            // The whole raw JSON text, not just the parsed fields, travels to
            // NotificationClickReceiver under the content extra.
            clickIntent.putExtra("content", message);
            // 以当前秒数作为requestCode
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() / 1000), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // 创建Builder
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default")
                    .setSmallIcon(R.drawable.wlb_icon_barcode)
                    .setContentTitle(jpushMsg.getString("title"))
                    .setContentText(jpushMsg.getString("content"))
                    .setContentIntent(contentIntent)
                    .setTicker(jpushMsg.getString("title"))
                    .setSmallIcon(R.drawable.icon_small_app)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_small_app)); // 设置通知头像
            // 获取Manager
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id set here matches the channel created just below; on API 26 and later
            // a notification posted to a channel that does not exist is not shown, so both steps
            // are needed.
            if (Build.VERSION.SDK_INT>=26){
                builder.setChannelId("com.nordenia.wlbmiddleware");
            }
            // 判断Android版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                // Recreating the channel on every message does no harm, because
                // createNotificationChannel with an existing id does not reset the user's settings
                // for that channel.
                NotificationChannel channel = new NotificationChannel(
                        "com.nordenia.wlbmiddleware", "wlbmiddleware",
                        NotificationManager.IMPORTANCE_DEFAULT);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            // The fixed id 1 means each new message replaces the notification shown for the
            // previous one instead of stacking beside it.
            manager.notify(1, builder.build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(final Context context, String title,
                                      String description, String customContentString) {
        try {
            // customContentString must be a JSON object holding vchcode and vchtype; otherwise the
            // JSONException is caught and the click has no effect beyond a stack trace.
            JSONObject jsonObject = new JSONObject(customContentString);
            // Both values are final so the anonymous success listener below can reuse them as
            // intent extras.
            final String vchcode = jsonObject.getString("vchcode");
            final String vchtype = jsonObject.getString("vchtype");
            // The request goes to the ERP server configured in LiteHttp, hosted on the
            // application's activity at index 0.
            LiteHttp.with(((WlbMiddlewareApplication)context.getApplicationContext()).getActivity(0)).erpServer()
                    .method("billauditdetail")
                    .jsonParam("vchcode", vchcode)
                    .jsonParam("vchtype", vchtype)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int businessCode, String message, String responseJson, JSONObject jsonObject) {
                            // A negative businessCode counts as a business failure: the server
                            // message is shown as a toast and no screen opens.
                            if(businessCode < 0)
                            {
                                ToastUtil.showMessage(context, message);
                                return;
                            }
                            // The activity is started from the application context because a
                            // receiver's context is not an Activity, which is why Android requires
                            // the FLAG_ACTIVITY_NEW_TASK flag added below.
                            Intent intent = new Intent(context.getApplicationContext(), BillAuditDetailActivity.class);
                            intent.putExtra("vchcode", vchcode);
                            intent.putExtra("vchtype", vchtype);
                            // 这个必须要，不然会报错
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The raw response JSON goes along under json, next to vchcode and
                            // vchtype, so the detail screen receives exactly what the server
                            // returned.
                            intent.putExtra("json", responseJson);
                            context.getApplicationContext().startActivity(intent);
                        }
                    }).post();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * setTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param sucessTags 设置成功的tag
     * @param failTags   设置失败的tag
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }


    /**
     * delTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param sucessTags 成功删除的tag
     * @param failTags   删除失败的tag
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }


    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {

    }


    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d("PushMessageReceiver", responseString);

        //解绑定成功，清除channelId和userId
        if (errorCode == 0) {
            // Sending empty strings reuses the bind request to overwrite, on the server side, the
            // ids that were sent after binding.
            updateChannelIdAndUserId(context, "","");
        }
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {

    }

}
