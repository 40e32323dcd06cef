/*
 * Receives a broadcast that carries a voucher type and a voucher code, and passes the code to the
 * registered Message callback in one of three slots chosen by the type. setMessage must be called
 * before any broadcast arrives, because onReceive calls the stored callback directly.
 */
package com.nordenia.wlbonline.other.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordenia.wlbcore.tools.StringUtils;

public class VisitStoreReceiver extends BroadcastReceiver {


    private Message message;


    @Override
    public void onReceive(Context context, Intent intent) {

        String vchtype = intent.getStringExtra("vchtype");
        if (StringUtils.isNullOrEmpty(vchtype))
            vchtype = "";

        String vchcode = intent.getStringExtra("vchcode");
        if (StringUtils.isNullOrEmpty(vchcode))
            vchcode = "0";


        String guobieOnevalue = "0";
        String benyueDijiuvalue = "0";
        String yiwanchengDisivalue = "0";
        // Only the types "11", "151" and "4" route the code; any other type, including the empty
        // default, leaves all three values at "0". For vchtype "151" and vchcode "7", the call is
        // getMsg("0", "7", "0").
        if (vchtype.equals("11")){
            guobieOnevalue = vchcode;
        }else if (vchtype.equals("151")){
            benyueDijiuvalue = vchcode;
        }else if (vchtype.equals("4")){
            yiwanchengDisivalue = vchcode;
        }

        message.getMsg(guobieOnevalue,benyueDijiuvalue,yiwanchengDisivalue);
    }


    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 此广播需创建的方法接口
     */
    public interface Message {

        void  getMsg(String str, String msg, String message);
    }


}
