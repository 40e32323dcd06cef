/*
 * Connects the pad app's menu ids to what a tap on each does, and to the icon each tile shows. A
 * lazily created singleton passes its menu entries to setActivity once. Some ids are paired
 * directly with an activity class. Others get a touch handler that opens WlbScannerActivity, reads
 * the scan, posts an ERP server method through LiteHttp and, on success, opens the matching detail
 * screen and finishes the scanner. On a bad code or a server error, the handlers show a toast,
 * call onScanFailed on the scanner, or do both. getIconWithMENU_ID is static and does not depend
 * on the instance.
 */
package com.nordenia.wlbgmpad.main;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.main.model.MenuToolModel;
import com.nordenia.wlbbusinesscommon.main.tool.BaseMenuTool;
import com.nordenia.wlbbusinesscommon.scanbill.BillModel;
import com.nordenia.wlbbusinesscommon.scanbill.ScanResultTool;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.bill.checkaccept.BillModel_CheckAccept;
import com.nordenia.wlbgmpad.bill.checkaccept.CheckAcceptActivity;
import com.nordenia.wlbgmpad.report.materialAcquisite.MaterialAcquisiteActivity;
import com.nordenia.wlbgmpad.report.pH.ProcessHandoverActivity;
import com.nordenia.wlbgmpad.report.pH.ProcessHandoverSingleChooseActivity;
import com.nordenia.wlbgmpad.report.sn_scan_for_check.SnScanForCheckAcceptBillActivity;
import com.nordenia.wlbgmpad.report.sntrack.SNTrackActivity;
import com.nordenia.wlbgmpad.report.soc.SOCActivity;
import com.nordenia.wlbgmpad.report.soc.SOCScanModel;
import com.nordenia.wlbgmpad.report.tasksprocessed.TasksProcessedActivity;
import com.nordenia.wlbgmpad.report.workshopTransferCard.WorkshopTransferCardActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GMTMenuTool extends BaseMenuTool {

    /**
     * The single shared instance; it stays null until the first getInstance call.
     */
    private static GMTMenuTool mGMTMenuTool;

    /**
     * Creates the instance on first use and calls addMenuData only at that point, so the entries
     * are set up once for the life of the static field. Every later call returns the same object.
     */
    public static GMTMenuTool getInstance() {
        if (mGMTMenuTool == null) {
            mGMTMenuTool = new GMTMenuTool();
            mGMTMenuTool.addMenuData();
        }
        return mGMTMenuTool;
    }

    @Override
    protected void addMenuData() {
        // The parent's entries are set up before the pad-specific ids below.
        super.addMenuData();

        //已处理任务
        setActivity(TasksProcessedActivity.class, "1601", "1601");
        // TasksProcessedActivity is given two ids, 1601 and 1607, and each passes its own id again
        // as the third argument. 1603 and 1609 below do the same with MaterialAcquisiteActivity.
        setActivity(TasksProcessedActivity.class, "1607", "1607");
        //扫码后按所选工序获取作业指导书
        setActivity("1602", new MenuToolModel.getTouch() {
            @Override
            public void getTouch(Activity activity, Map params) {
                // The scanner is opened with "true" plus the process type id and full name
                // currently held in AppSetting. The useful result arrives through onScanResultSOC
                // together with the chosen process, and onScanResult is left empty.
                WlbScannerActivity.startNormalScanWithResult(activity, "true", AppSetting.getAppSetting().getGXtypeId(), AppSetting.getAppSetting().getGXfullname(), new OnScanResultListener() {
                    @Override
                    public void onScanResult(ActivitySupportParent aty, String s) {

                    }

                    @Override
                    public void onScanResultSOC(final ActivitySupportParent aty, String s, final String gxtypeid, final String gxFullname) {
                        // With no process chosen, the scan is rejected with a toast and the method
                        // returns at once without calling onScanFailed.
                        if (gxFullname.equals("")) {
                            aty.showToast("请选择工序");
                            return;
                        }
                        SOCScanModel model = null;
                        // Any exception while parsing the scan as SOCScanModel shows a code error
                        // toast, reports the failed scan to the scanner and stops before any
                        // request is made.
                        try {
                            model = new Gson().fromJson(s, SOCScanModel.class);
                        } catch (Exception e) {

                            aty.showToast("二维码错误");
                            ((WlbScannerActivity) aty).onScanFailed();
                            return;
                        }
                        // String.valueOf turns the model's vchcode and vchtype into strings. The
                        // same values are then used for both the request parameters and the intent
                        // extras, whatever types the getters return.
                        final String vchcode = String.valueOf(model.getVchcode());
                        final String vchtype = String.valueOf(model.getVchtype());

                        // Posts GETWORKINGINSTRUCTIONLIST with the chosen process id and the
                        // scanned bill's key. The final locals let the callbacks below reuse the
                        // same values.
                        LiteHttp.with(aty).erpServer()
                                .method(HttpsMethodName.GETWORKINGINSTRUCTIONLIST)
                                .jsonParam("gxtypeid", gxtypeid)
                                .jsonParam("vchcode", vchcode)
                                .jsonParam("vchtype", vchtype)
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) {
                                        // The raw response data goes to SOCActivity as "json",
                                        // together with the request values and the process name.
                                        // The scanner is then finished, so Back skips it.
                                        Intent intent = new Intent(aty, SOCActivity.class);
                                        intent.putExtra("json", data);
                                        intent.putExtra("vchcode", vchcode);
                                        intent.putExtra("vchtype", vchtype);
                                        intent.putExtra("gxtypeid", gxtypeid);
                                        intent.putExtra("gxFullname", gxFullname);
                                        aty.startActivity(intent);
                                        aty.finish();
                                    }
                                })
                                .failureListener(new LiteHttp.FailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        ((ScanResultTool.OnGetResultListener) aty).onScanFailed();
                                        // A transport failure reports the failed scan to the
                                        // scanner first, then shows the exception message.
                                        aty.showToast(e.getMessage());
                                    }
                                })
                                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                                    @Override
                                    public void onCodeLessZero(int code, String msg) {
                                        // The server message is shown and the scan is reported as
                                        // failed, so the scanner can handle a rejected code the
                                        // same way as a transport failure.
                                        aty.showToast(msg);
                                        ((ScanResultTool.OnGetResultListener) aty).onScanFailed();
                                    }
                                })
                                .post();
                    }
                });

            }
        });

        setActivity(MaterialAcquisiteActivity.class, "1603", "1603");
        setActivity(MaterialAcquisiteActivity.class, "1609", "1609");
        // 1604 here and 1608 below pass an empty third argument, unlike the entries above, which
        // repeat their id.
        setActivity(ProcessHandoverActivity.class, "1604", "");
        //工序流转卡
        setActivity("1610", new MenuToolModel.getTouch() {
            @Override
            public void getTouch(Activity activity, Map params) {

                WlbScannerActivity.startNormalScanWithResult(activity, new OnScanResultListener() {
                    @Override
                    public void onScanResult(final ActivitySupportParent aty, String s) {

                        // The scan string is handed to ScanResultTool, whose "bill" action
                        // delivers a parsed BillModel. The scanner activity itself is set as the
                        // result listener, so it must implement ScanResultTool.OnGetResultListener
                        // for the cast to succeed.
                        ScanResultTool.getInstance(aty)
                                .addAction("bill", new ScanResultTool.ScanResultCallback<BillModel>() {
                                    @Override
                                    public void callback(ScanResultTool scanResultTool, BillModel entity) {
                                        // The intent is built before the request, so the success
                                        // callback only has to start it.
                                        final Intent intent = new Intent(aty, ProcessHandoverSingleChooseActivity.class);
                                        intent.putExtra("vchcode", entity.getVchcode());
                                        intent.putExtra("vchtype", entity.getVchtype());

                                        // Only vchtype "190" is sent to the server. Any other bill
                                        // type is rejected locally with a toast and a failed scan.
                                        // For example, a bill with vchtype "190" posts
                                        // GETGXBYDISPATCHERWORK, while one with vchtype "11" never
                                        // reaches the network.
                                        if (entity.getVchtype().equals("190")) {
                                            // The default loading dialog is turned off for this
                                            // request.
                                            LiteHttp.with(aty)
                                                    .erpServer()
                                                    .doNotUseDefaultDialog()
                                                    .method(HttpsMethodName.GETGXBYDISPATCHERWORK)
                                                    .jsonParam("vchcode", entity.getVchcode())
                                                    .jsonParam("vchtype", entity.getVchtype())
                                                    .successListener(new LiteHttp.SuccessListener() {
                                                        @Override
                                                        public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                                                            // Code 1 shows the server message and fails the
                                                            // scan. Code 0 opens
                                                            // ProcessHandoverSingleChooseActivity and finishes
                                                            // the scanner. Any other code does nothing in this
                                                            // listener.
                                                            if (code == 1) {
                                                                ToastUtils.getInstance().show(aty, message);
                                                                ((WlbScannerActivity) aty).onScanFailed();
                                                            }
                                                            if (code == 0) {
                                                                aty.startActivity(intent);
                                                                aty.finish();
                                                            }
                                                        }
                                                    })
                                                    .failureListener(new LiteHttp.FailureListener() {
                                                        @Override
                                                        public void onFailure(Exception e) {
                                                            // Here a transport failure only shows the message;
                                                            // onScanFailed is not called.
                                                            aty.showToast(e.getMessage());
                                                        }
                                                    })
                                                    .post();
                                        } else {
                                            ToastUtils.getInstance().show(aty, "当前单据不是派工单");
                                            ((WlbScannerActivity) aty).onScanFailed();
                                        }
                                    }
                                }).setOnGetResultListener((ScanResultTool.OnGetResultListener) aty)
                                .getResultFromJson(s);
                    }

                    @Override
                    public void onScanResultSOC(ActivitySupportParent aty, String s, String s1, String s2) {

                    }
                });

            }
        });

        //验货
        setActivity("1605", new MenuToolModel.getTouch() {
            @Override
            public void getTouch(Activity activity, Map params) {

                WlbScannerActivity.startNormalScanWithResult(activity, new OnScanResultListener() {
                    @Override
                    public void onScanResult(final ActivitySupportParent aty, String s) {

                        ScanResultTool.getInstance(aty)
                                .addAction("bill", new ScanResultTool.ScanResultCallback<BillModel>() {
                                    @Override
                                    public void callback(ScanResultTool scanResultTool, BillModel entity) {
                                        // Posts scanbuildcheckacceptbill with the scanned bill's
                                        // vchtype and vchcode.
                                        LiteHttp.with(aty).erpServer()
                                                .method("scanbuildcheckacceptbill")
                                                .jsonParam("vchtype", entity.getVchtype())
                                                .jsonParam("vchcode", entity.getVchcode())
                                                .successListener(new LiteHttp.SuccessListener() {
                                                    @Override
                                                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                                                        // Any non-zero code counts as a failure: the message
                                                        // is shown and the scan is reported as failed. On
                                                        // zero, the raw response data and the bill key go to
                                                        // CheckAcceptActivity and the scanner finishes.
                                                        if (code != 0) {
                                                            aty.showToast(message);
                                                            ((ScanResultTool.OnGetResultListener) aty).onScanFailed();
                                                        } else {

                                                            CheckAcceptActivity.startActivity(aty, data, entity.getVchcode(), entity.getVchtype());
                                                            aty.finish();
                                                        }
                                                    }
                                                }).failureListener(new LiteHttp.FailureListener() {
                                            // A transport failure here only reports the failed
                                            // scan; no toast is shown.
                                            @Override
                                            public void onFailure(Exception e) {
                                                ((ScanResultTool.OnGetResultListener) aty).onScanFailed();
                                            }
                                        })
                                                .post();
                                    }
                                })
                                .setOnGetResultListener((ScanResultTool.OnGetResultListener) aty)
                                .getResultFromJson(s);

                    }

                    @Override
                    public void onScanResultSOC(ActivitySupportParent aty, String s, String s1, String s2) {

                    }
                });
            }
        });

        //序列号追溯
        setActivity("1606", new MenuToolModel.getTouch() {
            @Override
            public void getTouch(Activity activity, Map params) {
                WlbScannerActivity.startNormalScanWithResult(activity, new OnScanResultListener() {
                    @Override
                    public void onScanResult(final ActivitySupportParent aty, final String ndxsn) {
                        // The whole scanned string is used as the serial number ndxsn without
                        // parsing. It is sent to getsnreviewbybill with the default dialog shown.
                        LiteHttp.with(aty).erpServer()
                                .useDefaultDialog()
                                .method("getsnreviewbybill")
                                .jsonParam("ndxsn", ndxsn)
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                                        // SNTrackActivity receives the serial number and the raw
                                        // response data as pageparam.
                                        Intent intent = new Intent(aty, SNTrackActivity.class);
                                        intent.putExtra("ndxsn", ndxsn);
                                        intent.putExtra("pageparam", data);
                                        aty.startActivity(intent);
                                        aty.finish();
                                    }
                                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                            @Override
                            public void onCodeLessZero(int code, String msg) {
                                // The code is checked again to be below zero before the toast and
                                // the failed-scan report.
                                if (code < 0) {
                                    ToastUtils.getInstance().show(aty, msg);
                                    ((WlbScannerActivity) aty).onScanFailed();
                                }
                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // Shows the exception message and reports the failed scan, so both
                                // failure paths leave the scanner in the same state.
                                ToastUtils.getInstance().show(aty, e.getMessage());
                                ((WlbScannerActivity) aty).onScanFailed();
                            }
                        }).post();
                    }

                    @Override
                    public void onScanResultSOC(ActivitySupportParent aty, String s, String s1, String s2) {

                    }
                });

            }
        });
        //转移卡下达
        setActivity(WorkshopTransferCardActivity.class, "1608", "");
        //序列号验货
        setActivity("1614", new MenuToolModel.getTouch() {
            @Override
            public void getTouch(Activity activity, Map params) {

                WlbScannerActivity.startNormalScanWithResult(activity, new OnScanResultListener() {
                    @Override
                    public void onScanResult(final ActivitySupportParent aty, final String s) {
                        // The scanned text is sent whole as sn to
                        // PLUGINFROM260SNCHECKACCEPTSCANFIRST.
                        LiteHttp.with(aty).erpServer()
                                .method(HttpsMethodName.PLUGINFROM260SNCHECKACCEPTSCANFIRST)
                                .jsonParam("sn", s)
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {

                                        // A non-zero code shows the message and fails the scan.
                                        if (code != 0) {
                                            aty.showToast(message);
                                            ((WlbScannerActivity) aty).onScanFailed();
                                        } else {

                                            // On code 0, the response is parsed as
                                            // BillModel_CheckAccept only to read vchcode and
                                            // vchtype. The scanned serial and the raw data are
                                            // also passed to the next screen.
                                            BillModel_CheckAccept entity = new Gson().fromJson(data, BillModel_CheckAccept.class);

                                            SnScanForCheckAcceptBillActivity.startActivity(aty, s, data, entity.getVchcode(), entity.getVchtype());
                                            aty.finish();
                                        }
                                    }
                                }).failureListener(new LiteHttp.FailureListener() {
                            // A transport failure reports the failed scan with no toast.
                            @Override
                            public void onFailure(Exception e) {
                                ((ScanResultTool.OnGetResultListener) aty).onScanFailed();
                            }
                        })
                                .post();

                    }

                    @Override
                    public void onScanResultSOC(ActivitySupportParent aty, String s, String s1, String s2) {

                    }
                });
            }
        });
    }

    /**
     * Unknown ids fall back to the shared more_application icon. The imported R belongs to
     * wlbbusinesscommon, so the pad drawables need the fully qualified com.nordenia.wlbgmpad.R. Some
     * ids share an icon: 1601/1607, 1603/1609 and 1604/1608.
     */
    public static int getIconWithMENU_ID(String menuID) {
        int icon;
        // menuID must not be null, because a switch on a null String throws NullPointerException.
        // Any other unlisted id, such as "1611", takes the default icon.
        switch (menuID) {
            case "1601":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_drwcl;
                break;
            case "1602":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_zyzds;
                break;
            case "1603":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_wlly;
                break;
            case "1604":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_gxjj;
                break;
            case "1605":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_wgys;
                break;
            case "1606":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_xlhzs;
                break;
            case "1607":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_drwcl;
                break;
            case "1608":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_gxjj;
                break;
            case "1609":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_wlly;
                break;
            case "1610":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_gxlzk;
                break;
            case "1614":
                icon = com.nordenia.wlbgmpad.R.drawable.icon_xlhwg;
                break;
            default:
                icon = R.drawable.more_application;
                break;
        }

        return icon;
    }
}
