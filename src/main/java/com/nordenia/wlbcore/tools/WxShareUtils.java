/*
 * Shares a web page link with a title, description and optional thumbnail to a WeChat chat through
 * the WeChat OpenSDK, and shows a toast instead when WeChat is not installed.
 */
package com.nordenia.wlbcore.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    public static void shareWeb(Context context,String appId,String url,String title,String desc,Bitmap bitmap){
        // A new API handle is created on each call for the given appId.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        if(!wxapi.isWXAppInstalled()){
            WLBToast.showToast(context,"未安装微信，无法分享");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        mediaMessage.description = desc;
        // The thumbnail is attached only when a bitmap is given; otherwise thumbData is left
        // unset.
        if(bitmap!=null) {
            mediaMessage.thumbData = ImageTools.bitmapToBytes(bitmap);
        }


        SendMessageToWX.Req sendRequest = new SendMessageToWX.Req();
        sendRequest.transaction = "webpage";
        sendRequest.message = mediaMessage;
        // WXSceneSession sends to a chat conversation rather than the timeline.
        sendRequest.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(sendRequest);
    }
}
