/*
 * Sends requests through the app's shared WeChat SDK API: one opens a mini program, the other
 * opens the invoice card picker. Both first check that WeChat is installed and otherwise show a
 * toast. Each request is sent only when its checkArgs passes. The invoice request carries a
 * signature built by createSign, which sorts the parameters, joins them and hashes them with
 * shaEncode.
 */
package com.telvolia.core.utils;

import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.telvolia.core.WlbCoreApplication;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class InvoiceListUntil {



    /**
     * 调用小程序
     */
    public static final void getWxMiniProgram() {
        if(WlbCoreApplication.getInstance().getApi().isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req ();
            req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
            req.path =  "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 正式版
            // A request that fails checkArgs is dropped with no message.
            if(req.checkArgs())
                WlbCoreApplication.getInstance().getApi().sendReq (req);
        } else {
            ToastUtils.getInstance().show(WlbCoreApplication.getContext(),"未安装微信，无法分享");
        }
    }

    /**
     * 发票用的
     */
    public static final void getWxInvoice() {
        if(WlbCoreApplication.getInstance().getApi().isWXAppInstalled()) {
            String appId = "WX_APP_ID";

            // Seconds since the epoch; the same value is reused as the nonce, so two calls in the
            // same second share a nonce.
            long timestamp = System.currentTimeMillis()/1000;

            String nonceStr = String.valueOf(timestamp);

            ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
            req.appId = appId;
            req.cardType = "INVOICE";
            req.nonceStr = nonceStr;
            req.timeStamp = String.valueOf(timestamp);//获取时间戳
            req.signType = "SHA1";
            req.locationId = "";
            req.cardId = "";
            req.canMultiSelect = "1";

            // Signs after the fields are set, so the hash covers the exact strings that are sent.
            req.cardSign = createSign(req.appId, req.nonceStr, req.cardType, req.timeStamp);


            if(req.checkArgs()) {
                WlbCoreApplication.getInstance().getApi().sendReq (req);
            }
        } else {
            ToastUtils.getInstance().show(WlbCoreApplication.getContext(),"未安装微信，无法分享");
        }
    }

    //创建发票签名：参数按key排序拼接后做SHA1并转大写
    private static String createSign(String appid, String noncestr, String cardtype, String timestamp) {
        // TreeMap orders keys alphabetically, giving app_id, card_type, nonce_str, time_stamp
        // whatever the insertion order.
        SortedMap<String, String> mapParams = new TreeMap<String, String>();
        mapParams.put("app_id", appid);
        mapParams.put("nonce_str", noncestr);
        mapParams.put("card_type", cardtype);
        mapParams.put("time_stamp", timestamp);


        StringBuffer sb = new StringBuffer();
        Set es = mapParams.entrySet();
        Iterator it = es.iterator();

        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                // Empty values and keys named sign or key are skipped, and a trailing & remains,
                // e.g. "app_id=A&card_type=INVOICE&nonce_str=N&time_stamp=T&".
                sb.append(k + "=" + v + "&");
            }
        }

        String sha1String = shaEncode(sb.toString()).toUpperCase();
        return sha1String;//返回签名
    }

    public static String shaEncode(String inStr) {
        MessageDigest sha = null;
        try {
            // Java's "SHA" algorithm is SHA-1; if it is unavailable, an empty string is returned.
            sha = MessageDigest.getInstance("SHA");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        byte[] byteArray = new byte[0];
        try {
            byteArray = inStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each digest byte becomes two lowercase hex digits, zero-padded below 16, giving 40
        // characters for SHA-1; createSign uppercases the result.
        byte[] md5Bytes = sha.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
