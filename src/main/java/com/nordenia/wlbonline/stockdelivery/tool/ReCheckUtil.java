/*
 * Starts cloud printing of a recheck box label. It asks the ERP server for the bill's cloud print
 * settings, checks that a printer and a template are present, then opens
 * BoxLabelCloudPrintActivity and notifies the listener. Each rejected response or missing setting
 * ends in a one-button dialog, and the listener is not called.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bill.model.BillServerPrintInfoModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbonline.stockdelivery.activity.BoxLabelCloudPrintActivity;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ReCheckUtil {
    public interface PrintServerReCheckSuccessListener {
        void onSuccess();

    }

    /**
     * context must be an ActivitySupportParent because it is cast for LiteHttp. Otherwise the
     * ClassCastException is caught below and its message is shown.
     */
    public static void printServerReCheckLabel(final Context context, final String vchtype, final String vchcode, final ReCheckTaskModel.DetailBean ndxBean, final PrintServerReCheckSuccessListener listener) {
        try {
            JSONObject imprintinfojson = new JSONObject();
            imprintinfojson.put("vchcode", vchcode);
            // The query always sends vchtype -11, not the vchtype argument. The argument is only
            // passed on to BoxLabelCloudPrintActivity.start.
            imprintinfojson.put("vchtype", -11);
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer()
                    .method("billserverprintinfo")
                    .requestParams("json", imprintinfojson.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int flag, String result, String notes, JSONObject json) throws JSONException {
                            if (flag != 0) {
                                NormalDialog.initOneBtnDiaog(context, "提示", result).show();
                            } else {
                                //解析返回的云打印信息
                                BillServerPrintInfoModel model = ComFunc.parseJsonWithGson(notes, BillServerPrintInfoModel.class);
                                // Machine code and machine name must both be present, and then a
                                // template style, before the print page opens. A failing check
                                // returns without calling the listener.
                                if (StringUtils.isNullOrEmpty(model.machinecode) || StringUtils.isNullOrEmpty(model.machinename)) {
                                    NormalDialog.initOneBtnDiaog(context, "提示", "还未绑定云打印机，请到ERP软件中进行绑定").show();
                                    return;
                                }
                                if (StringUtils.isNullOrEmpty(model.styles)) {
                                    NormalDialog.initOneBtnDiaog(context, "提示", "没有打印模板，不能进行打印").show();
                                    return;
                                }
                                BoxLabelCloudPrintActivity.start(context, vchtype, vchcode, model, ndxBean);
                                // The listener runs only after the print page has been started,
                                // and it may be null.
                                if (null != listener) {
                                    listener.onSuccess();
                                }

                            }
                        }
                    })
                    .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                        @Override
                        public void onCodeLessZero(int i, String s) {
                            NormalDialog.initOneBtnDiaog(context, "提示", s).show();
                        }
                    })
                    .post();
        } catch (Exception ex) {
            NormalDialog.initOneBtnDiaog(context, "提示", ex.getMessage()).show();
        }
    }
}
