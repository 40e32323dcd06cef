/*
 * Routes bill actions to the right screen or server method, keyed by a vchtype string: view,
 * create, edit, delete, reverse-audit, print, cloud print and share. It also answers per-vchtype
 * display and permission questions. A lazily built static map from vchtype to BillInfo supplies
 * each action's activity class, server method and optional plugin APK name. That map is parsed
 * from semicolon-separated entries in AppConfig. View, new and modify share one launch path: look
 * up BillInfo, then either load the plugin APK and hook before starting by component name, or
 * resolve the class in-process. Bulk bill data is handed over through the BillViewDataHolder
 * singleton, which is always filled before startActivity.
 */
package com.nordenia.wlbbusinesscommon.bill;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.activity.BillPrintActivity;
import com.nordenia.wlbbusinesscommon.bill.activity.BillServerPrintActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillServerPrintInfoModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillWebShareModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.plug.HookUtil;
import com.nordenia.wlbcore.plug.LoadUtil;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.ShareUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.ViewToImgUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.WxShareUtils;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members; billList is process-wide shared state, so every caller sees the same
 * cached bill definitions until clearBillInfo runs.
 */
public class BillCommon {

    /**
     * Plain view with fromAudit false and an empty dbname; the in-process class is used unless the
     * BillInfo entry names a manage package.
     */
    public static void viewBill(Context context, String vchtype, String vchcode, boolean isNext, AfterViewBill afterViewBill) {
        viewBillFunc(false, "", context, vchtype, vchcode, isNext, false, afterViewBill, "");
    }

    /**
     * Audit variant that forwards dbname both to the server request and to the launched activity
     * as an extra.
     */
    public static void viewBillFromAudit(Context context, String vchtype, String vchcode, boolean isNext, boolean fromAudit, AfterViewBill afterViewBill, String dbname) {
        viewBillFunc(false, "", context, vchtype, vchcode, isNext, fromAudit, afterViewBill, dbname);
    }

    /**
     * Same as the dbname overload but sends an empty dbname.
     */
    public static void viewBillFromAudit(Context context, String vchtype, String vchcode, boolean isNext, boolean fromAudit, AfterViewBill afterViewBill) {
        viewBillFunc(false, "", context, vchtype, vchcode, isNext, fromAudit, afterViewBill, "");
    }

    /**
     * Forces the plugin path with the caller's apkName, which may be given with or without the
     * ".apk" suffix.
     */
    public static void viewBillFromPlugin(Context context, String apkName, String vchtype, String vchcode, boolean isNext, AfterViewBill afterViewBill) {
        viewBillFunc(true, apkName, context, vchtype, vchcode, isNext, false, afterViewBill, "");
    }

    /**
     * Validates the vchtype and checks rights, then posts the view method to the ERP server and
     * starts the view activity from the response. Every failure branch shows a dialog and reports
     * "0","0" to afterViewBill. Success reports the real vchtype and vchcode after startActivity.
     * The callback can therefore fire at once or only after the network reply.
     */
    private static void viewBillFunc(boolean fromPlugin, String apkName, Context context, String vchtype, String vchcode, boolean isNext, boolean fromAudit, AfterViewBill afterViewBill, final String dbname) {
        try {
            BillInfo billInfo = getBillInfo(vchtype);
            // A vchtype missing from billList gives null here and gets the same message as an
            // entry lacking a view class or view method.
            if ((billInfo == null) || TextUtils.isEmpty(billInfo.getViewBillClass()) || StringUtils.isNullOrEmpty(billInfo.getViewBillMethod())) {
                NormalDialog.initOneBtnDiaog(context, "提示", "当前版本不支持该类型的单据调阅").show();
                if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                return;
            }

            // Vchtype 250000 is also gated by the app parameter user_invoiceopenaccount; a value
            // of "0" makes it report that the bill type does not exist.
            if (vchtype.equals("250000")) {
                if (AppConfig.getAppParams().getValue("user_invoiceopenaccount").equals("0")) {
                    NormalDialog.initOneBtnDiaog(context, "提示", "单据类型不存在").show();
                    if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                    return;
                }
            }

            // The three vchtypes 260000, 250000 and 300000 skip checkVchtypeLimit and are each
            // checked below against their own plugin right. Every other vchtype must pass
            // checkVchtypeLimit or it falls through to the no-permission dialog at the final else.
            if (vchtype.equals("260000") || vchtype.equals("250000") || vchtype.equals("300000") || RightsCommon.checkVchtypeLimit(vchtype)) {
                if (vchtype.equals("260000")) {
                    if (!RightsCommon.checkPlugInLimit("InvoiceOpenAccount.dll", "22385")) {
                        NormalDialog.initOneBtnDiaog(context, "提示", String.format("你没有%s的权限，不能调阅", billInfo.getName())).show();
                        if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                        return;
                    }
                }

                if (vchtype.equals("300000")) {
                    if (!RightsCommon.checkPlugInLimit("InvoiceOpenAccount.dll", "22384")) {
                        NormalDialog.initOneBtnDiaog(context, "提示", String.format("你没有%s的权限，不能调阅", billInfo.getName())).show();
                        if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                        return;
                    }
                }

                if (vchtype.equals("250000")) {
                    if (!RightsCommon.checkPlugInLimit("InvoiceOpenAccount.dll", "22383")) {
                        NormalDialog.initOneBtnDiaog(context, "提示", String.format("你没有%s的权限，不能调阅", billInfo.getName())).show();
                        if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                        return;
                    }
                }

                // Parameters travel as one JSON string under the "json" request key; dbname is an
                // empty string for non-audit views.
                JSONObject httpParams = new JSONObject();
                httpParams.put("vchcode", vchcode);
                httpParams.put("vchtype", vchtype);
                httpParams.put("dbname", dbname);

                // The cast requires context to be an ActivitySupportParent; any other Context
                // throws ClassCastException, which the outer catch turns into a dialog.
                LiteHttp.with((ActivitySupportParent) context)
                        .erpServer()
                        .method(billInfo.getViewBillMethod())
                        .requestParams("json", httpParams.toString())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String message, String data, JSONObject returnValue) throws JSONException {
                                // A non-zero code delivered to the success listener is treated as
                                // a refusal and its message is shown as is.
                                if (code != 0) {
                                    NormalDialog.initOneBtnDiaog(context, "提示", message).show();
                                    if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                                    return;
                                }

                                try {
                                    // Copies into locals because the captured parameters are
                                    // effectively final. A non-plugin call is switched to the
                                    // plugin path whenever BillInfo names a manage package.
                                    boolean isPlugin = fromPlugin;
                                    String manageName = apkName;
                                    if (!isPlugin && !StringUtils.isNullOrEmpty(billInfo.getManageName())) {
                                        isPlugin = true;
                                        manageName = billInfo.getManageName();
                                    }
                                    Intent intent;
                                    if (isPlugin) {
                                        String systemClass = billInfo.getViewBillClass();
                                        // Derives the package by dropping the last dotted segment,
                                        // e.g. "a.b.ViewActivity" gives "a.b"; the class name
                                        // therefore must contain at least one dot.
                                        String packageName = systemClass.substring(0, systemClass.lastIndexOf("."));
                                        String apkFilePath;
                                        // The suffix test is case-insensitive, e.g. "sale" becomes
                                        // DownloadPath + "sale.apk" while "Sale.APK" is used
                                        // unchanged.
                                        if (manageName.toLowerCase().contains(".apk")) {
                                            apkFilePath = ConstValue.DownloadPath + manageName;
                                        } else {
                                            apkFilePath = ConstValue.DownloadPath + manageName + ".apk";
                                        }
                                        // 判断插件是否存在
                                        if (!ComFunc.fileIsExists(apkFilePath)) {
                                            NormalDialog.initOneBtnDiaog(context, "提示", String.format("未安装插件%s", manageName)).show();
                                            if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                                            return;
                                        }
                                        // 加载插件
                                        LoadUtil.loadClass(context, apkFilePath);
                                        // 劫持AMS
                                        HookUtil.hookAMS();
                                        // 劫持Activity中的Handler
                                        HookUtil.hookHandler();
                                        // Addresses the target by package and class name strings,
                                        // so no Class object from the APK is needed in the host.
                                        intent = new Intent(); // 无需使用setClass
                                        intent.setComponent(new ComponentName(packageName, systemClass));
                                        intent.putExtra("hasPlugin", true); // 有插件
                                        intent.putExtra("apkPath", apkFilePath);
                                    } else {
                                        // An unknown class name throws ClassNotFoundException,
                                        // handled by the catch below with the same "0","0"
                                        // callback.
                                        Class<?> homeClass = Class.forName(billInfo.getViewBillClass());
                                        intent = new Intent(context, homeClass);
                                    }
                                    // Asks ActivityManager to drop any open BillViewParentActivity
                                    // before the new view is launched.
                                    ActivityManager.getInstance().delActivity("BillViewParentActivity");
                                    // 用新的数据进行覆盖
                                    BillViewDataHolder.getInstance().setData(data);
                                    intent.putExtra("vchcode", vchcode);
                                    intent.putExtra("vchtype", vchtype);
                                    intent.putExtra("dbname", dbname);
                                    // isNext is delivered under the key "fromBill", not "isNext".
                                    intent.putExtra("fromBill", isNext); // 由单据跳转，上一份、下一份功能
                                    intent.putExtra("fromAudit", fromAudit);

                                    context.startActivity(intent);
                                    // Reached only after startActivity returns, and the only
                                    // branch that reports the real vchtype and vchcode.
                                    if (afterViewBill != null) afterViewBill.onAfterViewBill(vchtype, vchcode);
                                } catch (ClassNotFoundException e) {
                                    NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
                                    if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                                    return;
                                }
                            }
                        })
                        .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                            @Override
                            public void onCodeLessZero(int code, String message) {
                                NormalDialog.initOneBtnDiaog(context, "提示", message).show();
                                if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
                            }
                        }).post();
            } else {
                // Reached for any vchtype outside the three special ones that fails
                // checkVchtypeLimit.
                NormalDialog.initOneBtnDiaog(context, "提示", String.format("你没有%s的权限，不能调阅", billInfo.getName())).show();
                if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
            }
        } catch (Exception e) {
            // Catches synchronous setup errors such as JSON building, the cast and the BillInfo
            // checks, reported with the exception message.
            NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
            if (afterViewBill != null) afterViewBill.onAfterViewBill("0", "0");
        }
    }

    /**
     * Opens an empty editor for vchtype through the in-process class unless BillInfo names a
     * manage package.
     */
    public static void newBill(Context context, String vchtype) {
        newBillFunc(false, "", context, vchtype);
    }

    /**
     * Forces the plugin path with the given apkName for a new bill.
     */
    public static void newBillFormPlugin(Context context, String apkName, String vchtype) {
        newBillFunc(true, apkName, context, vchtype);
    }

    /**
     * Same launch path as viewing but uses the edit class (getBillClass). There is no rights
     * check, no server call and no callback. Failures only show a dialog.
     */
    private static void newBillFunc(boolean fromPlugin, String apkName, Context context, String vchtype) {
        try {
            BillInfo billInfo = getBillInfo(vchtype);
            // The view method must be present here too, even though this path never calls it.
            if ((billInfo == null) || TextUtils.isEmpty(billInfo.getBillClass()) || StringUtils.isNullOrEmpty(billInfo.getViewBillMethod())) {
                NormalDialog.initOneBtnDiaog(context, "提示", "不能新增").show();
                return;
            }
            try {
                boolean isPlugin = fromPlugin;
                String manageName = apkName;
                if (!isPlugin && !StringUtils.isNullOrEmpty(billInfo.getManageName())) {
                    isPlugin = true;
                    manageName = billInfo.getManageName();
                }
                Intent intent;
                if (isPlugin) {
                    String systemClass = billInfo.getBillClass();
                    String packageName = systemClass.substring(0, systemClass.lastIndexOf("."));
                    String apkFilePath;
                    if (manageName.toLowerCase().contains(".apk")) {
                        apkFilePath = ConstValue.DownloadPath + manageName;
                    } else {
                        apkFilePath = ConstValue.DownloadPath + manageName + ".apk";
                    }
                    // 判断插件是否存在
                    if (!ComFunc.fileIsExists(apkFilePath)) {
                        NormalDialog.initOneBtnDiaog(context, "提示", String.format("未安装插件%s", manageName)).show();
                        return;
                    }
                    // 加载插件
                    LoadUtil.loadClass(context, apkFilePath);
                    // 劫持AMS
                    HookUtil.hookAMS();
                    // 劫持Activity中的Handler
                    HookUtil.hookHandler();
                    intent = new Intent(); // 无需使用setClass
                    intent.setComponent(new ComponentName(packageName, systemClass));
                    intent.putExtra("hasPlugin", true); // 有插件
                    intent.putExtra("apkPath", apkFilePath);
                } else {
                    Class<?> homeClass = Class.forName(billInfo.getBillClass());
                    intent = new Intent(context, homeClass);
                }

                // Removes any open BillParentActivity so the new editor replaces it.
                ActivityManager.getInstance().delActivity("BillParentActivity");
                // "0" marks a bill that does not exist yet; operation is empty, so the editor
                // receives no "new" or "edit" flag.
                intent.putExtra("vchcode", "0");
                intent.putExtra("vchtype", vchtype);
                intent.putExtra("operation", "");

                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
            }
        } catch (Exception e) {
            NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
        }
    }

    // 根据外部给的参数新增单据
    public static void newBillByParam(Context context, String vchtype, BillNdxModel model) {
        // Goes through the edit path with vchcode "0" and operation "new". The header comes from
        // the model, and the seven empty lists start the editor with no rows, settlements, SNs or
        // attachments.
        modifyBill(context, vchtype, "0", "new", model, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    public static void newBillByParamFromPlugin(Context context, String apkName, String vchtype, BillNdxModel model) {
        // Plugin variant of newBillByParam with the same "0"/"new" and empty-list arguments.
        modifyBillFromPlugin(context, apkName, vchtype, "0", "new", model, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Opens the edit screen for an existing or prefilled bill using the in-process class unless
     * BillInfo names a manage package.
     */
    public static void modifyBill(Context context, String vchtype, String vchcode, String operation, BillNdxModel model, ArrayList<BillDetailModel> billDetails, ArrayList<BillDetailModel> billDetails2, ArrayList<BillDetailModel> billDetails3, ArrayList<BaseAtypeInfo> settles, ArrayList<BillSNModel> billSns, ArrayList<BillSNModel> billSns2, ArrayList<BillAttachModel> attachs) {
        modifyBillFunc(false, "", context, vchtype, vchcode, operation, model, billDetails, billDetails2, billDetails3, settles, billSns, billSns2, attachs);
    }

    /**
     * Forces the plugin path with apkName for editing.
     */
    public static void modifyBillFromPlugin(Context context, String apkName, String vchtype, String vchcode, String operation, BillNdxModel model, ArrayList<BillDetailModel> billDetails, ArrayList<BillDetailModel> billDetails2, ArrayList<BillDetailModel> billDetails3, ArrayList<BaseAtypeInfo> settles, ArrayList<BillSNModel> billSns, ArrayList<BillSNModel> billSns2, ArrayList<BillAttachModel> attachs) {
        modifyBillFunc(true, apkName, context, vchtype, vchcode, operation, model, billDetails, billDetails2, billDetails3, settles, billSns, billSns2, attachs);
    }

    /**
     * Shares the launch logic of newBillFunc, but hands the full bill to the editor. The header,
     * attachments and settlements go both as Intent extras and into BillViewDataHolder. The three
     * detail lists and two SN lists go only through the holder.
     */
    private static void modifyBillFunc(boolean fromPlugin, String apkName, Context context, String vchtype, String vchcode, String operation, BillNdxModel model, ArrayList<BillDetailModel> billDetails, ArrayList<BillDetailModel> billDetails2, ArrayList<BillDetailModel> billDetails3, ArrayList<BaseAtypeInfo> settles, ArrayList<BillSNModel> billSns, ArrayList<BillSNModel> billSns2, ArrayList<BillAttachModel> attachs) {
        try {
            BillInfo billInfo = getBillInfo(vchtype);
            if ((billInfo == null) || TextUtils.isEmpty(billInfo.getBillClass()) || StringUtils.isNullOrEmpty(billInfo.getViewBillMethod())) {
                NormalDialog.initOneBtnDiaog(context, "提示", "不能修改").show();
                return;
            }
            // A null or empty operation becomes "edit"; newBillByParam supplies "new" explicitly.
            operation = StringUtils.isNullOrEmpty(operation) ? "edit" : operation;
            try {
                boolean isPlugin = fromPlugin;
                String manageName = apkName;
                if (!isPlugin && !StringUtils.isNullOrEmpty(billInfo.getManageName())) {
                    isPlugin = true;
                    manageName = billInfo.getManageName();
                }
                Intent intent;
                if (isPlugin) {
                    String systemClass = billInfo.getBillClass();
                    String packageName = systemClass.substring(0, systemClass.lastIndexOf("."));
                    String apkFilePath;
                    if (manageName.toLowerCase().contains(".apk")) {
                        apkFilePath = ConstValue.DownloadPath + manageName;
                    } else {
                        apkFilePath = ConstValue.DownloadPath + manageName + ".apk";
                    }
                    // 判断插件是否存在
                    if (!ComFunc.fileIsExists(apkFilePath)) {
                        NormalDialog.initOneBtnDiaog(context, "提示", String.format("未安装插件%s", manageName)).show();
                        return;
                    }
                    // 加载插件
                    LoadUtil.loadClass(context, apkFilePath);
                    // 劫持AMS
                    HookUtil.hookAMS();
                    // 劫持Activity中的Handler
                    HookUtil.hookHandler();
                    intent = new Intent(); // 无需使用setClass
                    intent.setComponent(new ComponentName(packageName, systemClass));
                    intent.putExtra("hasPlugin", true); // 有插件
                    intent.putExtra("apkPath", apkFilePath);
                } else {
                    Class<?> homeClass = Class.forName(billInfo.getBillClass());
                    intent = new Intent(context, homeClass);
                }
                // Removes any open BillParentActivity before the editor with the new data starts.
                ActivityManager.getInstance().delActivity("BillParentActivity");
                intent.putExtra("vchcode", vchcode);
                intent.putExtra("vchtype", vchtype);
                intent.putExtra("operation", operation);
                // model must be non-null because getExternalvchtype and getExternalvchcode are
                // called on it. A null model throws and is reported by the outer catch.
                intent.putExtra("billndx", model);
                intent.putExtra("billattach", attachs);
                intent.putExtra("settle", settles);
                intent.putExtra("externalvchtype", model.getExternalvchtype()); // 外部传入的vchtype
                intent.putExtra("externalvchcode", model.getExternalvchcode()); // 外部传入的vchcode
                // 单据修改，保存数据到传输类
                BillViewDataHolder.getInstance().setBillNdx(model);
                BillViewDataHolder.getInstance().setBillAttachs(attachs);
                BillViewDataHolder.getInstance().setBillSettles(settles);
                BillViewDataHolder.getInstance().setBillDetails(billDetails);
                BillViewDataHolder.getInstance().setBillDetails2(billDetails2);
                BillViewDataHolder.getInstance().setBillDetails3(billDetails3);
                BillViewDataHolder.getInstance().setBillSns(billSns);
                BillViewDataHolder.getInstance().setBillSns2(billSns2);

                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
            }
        } catch (Exception e) {
            NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
        }
    }

    //删除
    public static void deleteBill(ActivitySupportParent activity, Context context, Context mContext, String vchtype, String vchcode, String again, DeleteBillSucc deleteBillSuccAction) {
        // Shows the success toast by default.
        deleteBill(activity, context, mContext, vchtype, vchcode, again, true, deleteBillSuccAction);
    }

    /**
     * Posts deletebill with a loading dialog. context is used for toasts and mContext for dialogs,
     * so both must be valid when the reply arrives. again starts as the caller's value and becomes
     * "true" on a confirmed retry. deleteBillSuccAction runs only for code 0.
     */
    public static void deleteBill(ActivitySupportParent activity, Context context, Context mContext, String vchtype, String vchcode, String again, boolean showSucessMessage, DeleteBillSucc deleteBillSuccAction) {
        String paramVchtype = vchtype;
        // Maps some vchtypes before sending, e.g. "2340101" and "2340102" go as "21" and
        // "salebarter" as "11"; all others are sent unchanged.
        if ((vchtype.equals("2340101") || vchtype.equals("2340102"))) {
            paramVchtype = "21";
        } else if (vchtype.equals("salebarter")) {
            // 换货的删除单据类型为11
            paramVchtype = "11";
        }

        LiteHttp.with(activity)
                .useDefaultDialog()
                .erpServer()
                .method("deletebill")
                .jsonParam("again", again)
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", paramVchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject returnValue) {
                        // code 的特殊情况
                        if (code == 0) {
                            if (showSucessMessage) {
                                WLBToast.showToast(context, "删除成功");
                            }
                            if (deleteBillSuccAction != null) {
                                deleteBillSuccAction.onDeleteSucc(code, message, data, returnValue);
                            }
                        } else if (code == 101) {
                            NormalDialog.initTwoBtnDiaog(mContext, "提示", message, new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    dialog.dismiss();
                                    // The retry keeps the caller's showSucessMessage setting for
                                    // the success toast.
                                    BillCommon.deleteBill(activity, context, mContext, vchtype, vchcode, "true", showSucessMessage, deleteBillSuccAction);
                                }
                            }, null).show();
                        } else {
                            // Any other non-zero code is shown as a toast and the success callback
                            // is not called.
                            WLBToast.showToast(context, message);
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        // Shown as a dialog on mContext, unlike the toasts used for other
                        // outcomes.
                        NormalDialog.showInfoMessage(mContext, "提示", message, null);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network or transport failures give a fixed toast and no callback.
                        WLBToast.showToast(context, "删除失败");
                    }
                })
                .post();
    }

    /**
     * Posts reverseaudit with the same vchtype mapping and retry pattern as deleteBill, plus
     * dbname. The success toast is always shown, and reAuditBillSucc runs only for code 0.
     */
    public static void reAuditBill(ActivitySupportParent activity, Context context, Context mContext, String vchtype, String vchcode, String again, ReAuditBillSucc reAuditBillSucc, final String dbname) {
        String paramVchtype = vchtype;
        if ((vchtype.equals("2340101") || vchtype.equals("2340102"))) {
            paramVchtype = "21";
        } else if (vchtype.equals("salebarter")) {
            // 换货的反审核类型为11
            paramVchtype = "11";
        }

        LiteHttp.with(activity)
                .useDefaultDialog()
                .erpServer()
                .method("reverseaudit")
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", paramVchtype)
                .jsonParam("dbname", dbname)
                .jsonParam("again", again)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject eobject) {
                        // code 的特殊情况
                        if (code == 0) {
                            WLBToast.showToast(context, "反审核成功");
                            if (reAuditBillSucc != null) reAuditBillSucc.onReAuditSucc(code, message, data, eobject);
                        } else if (code == 101 | code == 2) {
                            NormalDialog.initTwoBtnDiaog(mContext, "提示", message, new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    dialog.dismiss();
                                    // Retries with the caller's original vchtype, not the mapped
                                    // one, so the mapping is applied again on the next call.
                                    reAuditBill(activity, context, mContext, vchtype, vchcode, "true", reAuditBillSucc, dbname);
                                }
                            }, null).show();
                        } else {
                            WLBToast.showToast(context, message);
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        NormalDialog.showInfoMessage(mContext, "提示", message, null);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(context, "反审核失败");
                    }
                })
                .post();
    }

    /**
     * Starts BillPrintActivity with "viewBill" set to "1" or "0". Header, detail and settlement
     * lists reach it only through BillViewDataHolder, which is set before the start. The lists are
     * raw types and go to the holder unchecked.
     */
    public static void printBill(Context context, boolean showDetailPrice, BillNdxModel billNdx, ArrayList billDetails, ArrayList billDetail2, ArrayList billDetail3, ArrayList billSettles) {
        Intent intent = new Intent();
        intent.setClass(context, BillPrintActivity.class);
        intent.putExtra("viewBill", showDetailPrice ? "1" : "0");

        BillViewDataHolder.getInstance().setBillNdx(billNdx);
        BillViewDataHolder.getInstance().setBillDetails(billDetails);
        BillViewDataHolder.getInstance().setBillDetails2(billDetail2);
        BillViewDataHolder.getInstance().setBillDetails3(billDetail3);
        BillViewDataHolder.getInstance().setBillSettles(billSettles);
        context.startActivity(intent);
    }

    // 截取recycleView，然后分享朋友圈
    public static void screenshotAndShare(Context context, RecyclerView recyclerView, int detailCount, AfterShareBill afterShareBill) {
        // Posting defers the capture to the view's message queue, so it runs after pending layout
        // work rather than during the caller's frame.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int shareBillCount = ConfigComm.shareBillCount();
                    // 默认值 50
                    shareBillCount = shareBillCount <= 0 ? 50 : shareBillCount;
                    if (detailCount > shareBillCount) { // 明细总行数比配置大，不给分享图片
                        WLBToast.showToast(context, String.format("单据明细数据大于%d行，暂不支持分享图片 ", shareBillCount));
                        // afterShareBill fires on refusal, success and failure alike, so callers
                        // can always clear a busy state.
                        if (afterShareBill != null) afterShareBill.onAfterShareBill();
                        return;
                    }

                    // Captures the whole RecyclerView into one bitmap and passes it to
                    // ShareUtil.shareToMoment; exceptions from either step land in the catch
                    // below.
                    Bitmap bmp = ViewToImgUtil.shotRecyclerView(recyclerView);
                    ShareUtil.shareToMoment(bmp, context);
                    if (afterShareBill != null) afterShareBill.onAfterShareBill();
                } catch (Exception e) {
                    WLBToast.showToast(context, "分享图片失败，单据数据量过大");
                    if (afterShareBill != null) afterShareBill.onAfterShareBill();
                    e.printStackTrace();
                }
            }
        });
    }

    // 微信单据分享
    public static void billShareWeb(Context context, String vchtype, String vchcode, AfterShareBill afterShareBill) {
        try {
            JSONObject httpParams = new JSONObject();
            httpParams.put("vchcode", vchcode);
            httpParams.put("vchtype", vchtype);
            httpParams.put("logondate", DataBoardTimeUtil.getTimeNow());
            httpParams.put("operatorname", ConfigComm.getCurrentOperatorName());
            httpParams.put("operatorid", ConfigComm.getCurrentOperatorId());
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer()
                    .method("sharebillforpdf")
                    .requestParams("json", httpParams.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String data, JSONObject returnValue) throws JSONException {
                            if (code == 0) {
                                // Parses the data string with Gson; the fields weburl, title and
                                // content are read directly from the result.
                                BillWebShareModel share = ComFunc.parseJsonWithGson(data, BillWebShareModel.class);
                                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wxsharebill);
                                WxShareUtils.shareWeb(context, "YOUR_WX_APP_ID", share.weburl, share.title, share.content, bmp);
                                if (afterShareBill != null) afterShareBill.onAfterShareBill();
                            } else {
                                NormalDialog.showInfoMessage(context, "提示", message, null);
                                if (afterShareBill != null) afterShareBill.onAfterShareBill();
                            }
                        }
                    })
                    .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                        @Override
                        public void onCodeLessZero(int code, String message) {
                            NormalDialog.showInfoMessage(context, "提示", message, null);
                            if (afterShareBill != null) afterShareBill.onAfterShareBill();
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            NormalDialog.showInfoMessage(context, "提示", e.getMessage(), null);
                            if (afterShareBill != null) afterShareBill.onAfterShareBill();
                        }
                    }).post();
        } catch (Exception e) {
            NormalDialog.showInfoMessage(context, "提示", e.getMessage(), null);
            if (afterShareBill != null) afterShareBill.onAfterShareBill();
        }
    }

    /**
     * Callback with no arguments, invoked once a share attempt ends whatever the outcome.
     */
    public interface AfterShareBill {
        void onAfterShareBill();
    }

    // 云打印机打印单据
    public static void printServerBill(Context context, String vchtype, String vchcode) {
        try {
            JSONObject httpParams = new JSONObject();
            httpParams.put("vchcode", vchcode);
            httpParams.put("vchtype", vchtype);
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer()
                    .method("billserverprintinfo")
                    .requestParams("json", httpParams.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String data, JSONObject returnValue) throws JSONException {
                            if (code != 0) {
                                NormalDialog.initOneBtnDiaog(context, "提示", message).show();
                                return;
                            }

                            BillServerPrintInfoModel info = ComFunc.parseJsonWithGson(data, BillServerPrintInfoModel.class);
                            // A printer counts as bound only when both machinecode and machinename
                            // are non-empty.
                            if (StringUtils.isNullOrEmpty(info.machinecode) || StringUtils.isNullOrEmpty(info.machinename)) {
                                NormalDialog.initOneBtnDiaog(context, "提示", "还未绑定云打印机，请到ERP软件中进行绑定").show();
                                return;
                            }

                            // styles must be non-empty; stylename and currmachinecode are
                            // forwarded without checks.
                            if (StringUtils.isNullOrEmpty(info.styles)) {
                                NormalDialog.initOneBtnDiaog(context, "提示", "没有打印模板，不能进行打印").show();
                                return;
                            }

                            Intent intent = new Intent();
                            intent.setClass(context, BillServerPrintActivity.class);
                            intent.putExtra("vchcode", vchcode);
                            intent.putExtra("vchtype", vchtype);

                            intent.putExtra("machinecode", info.machinecode);
                            intent.putExtra("machinename", info.machinename);
                            intent.putExtra("currmachinecode", info.currmachinecode);

                            intent.putExtra("stylename", info.stylename);
                            intent.putExtra("styles", info.styles);
                            context.startActivity(intent);
                        }
                    })
                    .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                        @Override
                        public void onCodeLessZero(int code, String message) {
                            NormalDialog.initOneBtnDiaog(context, "提示", message).show();
                        }
                    }).post();
        } catch (Exception e) {
            NormalDialog.initOneBtnDiaog(context, "提示", e.getMessage()).show();
        }
    }

    /**
     * Receives the real vchtype and vchcode after a successful launch, and "0","0" on every
     * failure path of viewBillFunc.
     */
    public interface AfterViewBill {
        void onAfterViewBill(String vchtype, String vchcode);
    }

    /**
     * Called by deleteBill only for code 0, with the server's raw reply.
     */
    public interface DeleteBillSucc {
        void onDeleteSucc(int code, String message, String data, JSONObject returnValue);
    }

    /**
     * Called by reAuditBill only for code 0, with the server's raw reply.
     */
    public interface ReAuditBillSucc {
        void onReAuditSucc(int code, String message, String data, JSONObject returnValue);
    }

    /**
     * Wraps the vchtype in commas so a contains() test on a comma list matches whole entries only.
     * For example, "1" becomes ",1,", which is not found in ",11,45,".
     */
    public static String getCheckVchtype(String vchType) {
        return "," + vchType + ",";
    }

    // 单据编辑时是否修改价格
    public static boolean modifyBillPrice(String vchtype) {
        // Vchtypes outside the list may always edit prices. Listed ones need right "1557", e.g.
        // "6" without that right gives false.
        return !",150,151,11,45,34,6,161,25,30,salebarter,".contains(getCheckVchtype(vchtype))
                || RightsCommon.checkLimit("1557");
    }

    public static boolean showGift(String vchtype) {
        // All three conditions must hold: vchtype in the list, bill detail right 62 for that
        // vchtype, and version2 not equal to "880".
        return ",6,34,150,11,45,151,salebarter,25,26,30,143,260000,250000,161,300000,".contains(getCheckVchtype(vchtype))
                && RightsCommon.checkBillDetailLimit(vchtype, 62)
                && !ConfigComm.version2().equals("880");
    }

    // 单据编辑时是否隐藏批号
    public static boolean hideBlockNo(String vchtype) {
        // True for every vchtype not in the list, including unknown or empty ones.
        return !(",6,11,45,151,141,143,21,2340101,2340102,salebarter,0511,260000,49,".contains(getCheckVchtype(vchtype)));
    }

    // 单据编辑时是否隐藏SN
    public static boolean hideSN(String vchtype) {
        // Order matters: 46, 47 and 48 always show SN even when snOnlyUseInFactStock is on. Every
        // other vchtype is hidden while that setting is on. Otherwise only the listed vchtypes are
        // hidden.
        String checkVchtype = getCheckVchtype(vchtype);
        if (",46,47,48,".contains(checkVchtype)) {
            return false;
        } else {
            // SN模式是仅在库存系统启用
            if (ConfigComm.snOnlyUseInFactStock()) {
                return true;
            }
        }
        return ",142,143,150,151,81,82,36,93,4,66,190,191,192,77,".contains(checkVchtype) ? true : false;
    }

    // 是否是入库单类型
    public static boolean instockVchtype(String vchtype) {
        // The in-stock and out-stock lists share no entries, so a vchtype is at most one of the
        // two; unknown ones are neither.
        return ",201,142,150,34,6,161,146,147,140,21,14,46,48,49,".contains(getCheckVchtype(vchtype));
    }

    // 是否是出库单类型
    public static boolean outStockVchtype(String vchtype) {
        // Includes 260000, which is also a special case for viewing rights and IgnoreLimit.
        return ",143,151,11,45,25,30,26,141,9,47,260000,".contains(getCheckVchtype(vchtype));
    }

    // 获取价格的保留小数
    public static int priceDigit(String vchtype) {
        return ConfigComm.getPriceDigit();
    }

    // detail Model-SN的合并
    public static void setSnForDetailModel(ArrayList<BillDetailModel> detailModels, List<BillSNModel> snModels){
        // A null SN list leaves the details untouched; detailModels itself must be non-null.
        if (snModels == null) return;

        // Only rows with a non-empty relation key get their SN overwritten; other rows keep
        // whatever SN they had.
        for (int i = 0; i < detailModels.size(); i++) {
            BillDetailModel detail = detailModels.get(i);
            String relationDlyOrder = detail.getSnrelationdlyorder();
            if (!StringUtils.isNullOrEmpty(relationDlyOrder)) detail.setSn(getSN(snModels, relationDlyOrder));
        }
    }

    // 获取明细行对应的sn
    public static String getSN(List<BillSNModel> snModels, String relationdlyorder){
        // Joins the SN of every entry whose snrelationdlyorder equals the key, each followed by a
        // space. For example, matches "A1" and "A2" give "A1 A2 ", and no match gives "". Each
        // entry's key must be non-null.
        StringBuilder sn = new StringBuilder();
        for (int i = 0; i < snModels.size(); i++) {
            BillSNModel snModel = snModels.get(i);
            if (snModel.snrelationdlyorder.equals(relationdlyorder)) {
                sn.append(snModel.sn).append(" ");
            }
        }
        return sn.toString();
    }


    // 返回请求的参数
    public static JSONObject httpParams(String vchcode){
        // Builds the single-key {"vchcode": ...} request body; a JSONException is only logged and
        // the object is returned anyway.
        JSONObject param = new JSONObject();
        try {
            param.put("vchcode", vchcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Cache from vchtype to BillInfo, filled by iniData on first lookup. A repeated vchtype in the
     * config keeps the last entry.
     */
    private static Map<String, BillInfo> billList = new HashMap<String, BillInfo>();

    private static void iniData() {
        // Fills only while empty. A config with no usable entries is therefore re-read on every
        // lookup, and clearBillInfo forces a fresh read.
        if (billList.isEmpty()) {
            ArrayList<String> list = AppConfig.getAppParams().getBillInfo();
            for (int i = 0; i < list.size(); i++) {
                String info = list.get(i);
                // Each entry has at least ten semicolon fields in fixed order, and extra fields
                // are ignored. Java's split drops trailing empty fields, so an entry whose last
                // field is empty yields nine parts and is skipped.
                String[] infoArr = info.split(";");
                if (infoArr.length >= 10) {
                    BillInfo billInfo = new BillInfo();
                    billInfo.setVchtype(infoArr[0]);
                    billInfo.setName(infoArr[1]);
                    billInfo.setFunctionNo(infoArr[2]);
                    billInfo.setViewBillMethod(infoArr[3]);
                    billInfo.setInitBillMethod(infoArr[4]);
                    billInfo.setSubmitBillMethod(infoArr[5]);
                    billInfo.setViewBillClass(infoArr[6]);
                    billInfo.setBillClass(infoArr[7]);
                    // The ninth field is turned into an int through DecimalUtils.stringToInt.
                    billInfo.setBillPriceType(DecimalUtils.stringToInt(infoArr[8]));
                    billInfo.setManageName(infoArr[9]);
                    billList.put(billInfo.getVchtype(), billInfo);
                }
            }
        }
    }

    /**
     * Returns null for an unknown vchtype; callers above treat that as unsupported.
     */
    public static BillInfo getBillInfo(String vchtype) {
        iniData();
        return billList.get(vchtype);
    }

    /**
     * Unlike getBillInfo, these getters return "" for an unknown vchtype, or 0 for the price type,
     * instead of null.
     */
    public static String getBillName(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? "" : item.getName();
    }

    public static String getBillFunctionNo(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? "" : item.getFunctionNo();
    }

    public static String getViewBillMethod(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? "" : item.getViewBillMethod();
    }

    public static String getInitBillMethod(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? "" : item.getInitBillMethod();
    }

    public static String getSubmitBillMethod(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? "" : item.getSubmitBillMethod();
    }

    public static int getBillPriceType(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? 0 : item.getBillPriceType();
    }

    public static String getBillManageName(String vchtype) {
        iniData();
        BillInfo item = billList.get(vchtype);
        return item == null ? "" : item.getManageName();
    }

    public static void clearBillInfo() {
        // The next lookup of any kind rebuilds the map from AppConfig, picking up changed bill
        // definitions.
        billList.clear();
    }

    // 获取显示的钱，如果有权限，就值，没有就***
    public static String getMoneyValue(Context context, String money, String billType) {
        // Empty or null money becomes "0". With right 145, or a vchtype exempt via IgnoreLimit,
        // "12.5" gives "￥12.5"; otherwise the currency symbol plus the masking string from
        // resources is returned.
        if(TextUtils.isEmpty(money)) money = "0";
        if (RightsCommon.checkBillDetailLimit(billType, 145)||IgnoreLimit(billType)) {
            return  "￥" + money;
        } else {
            return context.getResources().getString(R.string.symbol_money) + context.getResources().getString(R.string.passworddisp);
        }
    }

    public static boolean getMoneyValue(Context context, String billType) {
        // Boolean form of the same test: true when the value may be shown.
        if (RightsCommon.checkBillDetailLimit(billType, 145)||IgnoreLimit(billType)) {
          return true;
        } else {
            return false;
        }
    }

    // 定金
    public static String getOrderDeposit(Context context, String deposit, String vchtype) {
        // Same rule as getMoneyValue but gated by bill detail right 83; an empty deposit shows as
        // "￥0" when allowed.
        if(TextUtils.isEmpty(deposit)) deposit = "0";
        if (RightsCommon.checkBillDetailLimit(vchtype,83)||IgnoreLimit(vchtype)) {
            return  "￥"+deposit;
        } else {
            return context.getResources().getString(R.string.symbol_money)+context.getResources().getString(R.string.passworddisp);
        }
    }
    // 定金
    public static boolean getOrderDeposit(Context context, String vchtype) {
        // Boolean form of the deposit test using right 83 or IgnoreLimit.
        if (RightsCommon.checkBillDetailLimit(vchtype,83)||IgnoreLimit(vchtype)) {
            return true;
        } else {
            return false;
        }
    }

    // 是否展示金额，单据类型16按position区分权限
    public static String getMoneyValue(Context context, String money, String vchtype, int position) {
        // For vchtype 16 the right depends on position: 0 needs 145, 1 needs 62, and any other
        // position is masked. IgnoreLimit is not consulted there. Other vchtypes use right 145 or
        // IgnoreLimit.
        String billType = "," + vchtype + ",";
        if(TextUtils.isEmpty(money)) money = "0";
        if (",16,".contains(billType)) {
            if(position == 0 && RightsCommon.checkBillDetailLimit(vchtype,145)){
                return  "￥"+money;
            }
            if(position == 1 && RightsCommon.checkBillDetailLimit(vchtype,62)) {
                return "￥" + money;
            }
            return context.getResources().getString(R.string.symbol_money)+context.getResources().getString(R.string.passworddisp);
        } else if (RightsCommon.checkBillDetailLimit(vchtype,145)||IgnoreLimit(vchtype)) {
            return  "￥"+money;
        } else {
            return context.getResources().getString(R.string.symbol_money)+context.getResources().getString(R.string.passworddisp);
        }
    }
    // 以下单据类型不受权限约束
    public static boolean IgnoreLimit(String vchType){
        String billType = "," + vchType + ",";
        // Only 260000 is exempt; for it, the money and discount getters show values without any
        // right check.
        return ",260000,".contains(billType);
    }

    // 是否展示打折率，单据类型16按position区分权限
    public static String getDiscountValue(Context context, String discount, String vchtype, int position) {
        String billType = "," + vchtype + ",";
        // An empty discount shows as "1". The masked result carries no currency symbol, unlike the
        // money getters; the rules for vchtype 16 match getMoneyValue.
        if(TextUtils.isEmpty(discount)) discount = "1";
        if (",16,".contains(billType)) {
            if(position == 0 && RightsCommon.checkBillDetailLimit(vchtype,145)){
                return  discount;
            }
            if(position == 1 && RightsCommon.checkBillDetailLimit(vchtype,62)) {
                return discount;
            }
            return context.getResources().getString(R.string.passworddisp);
        } else if (RightsCommon.checkBillDetailLimit(vchtype,145)||IgnoreLimit(vchtype)) {
            return discount;
        } else {
            return context.getResources().getString(R.string.passworddisp);
        }
    }

    // 现金 折扣率
    public static String getMoneyAndDiscountValue(Context context, String money, String discount, String vchtype, int position) {
        // For vchtypes 11, 45, 151, salebarter and 260000, a discount rate suffix is appended when
        // the discount differs from "" and "1". For example, vchtype "11", money "100" and
        // discount "0.9" with right 145 give "￥100  折0.9".
        String billType = "," + vchtype + ",";
        if(TextUtils.isEmpty(money)) money = "0";
        String rate = "";
        // 以下单据类型显示打折率
        if (",11,45,151,salebarter,260000,".contains(billType)) {
            if(!"".equals(discount) && !"1".equals(discount)) {
                // Only null can reach this line, since "" is excluded above; it becomes "1",
                // giving the suffix "  折1".
                if(TextUtils.isEmpty(discount)) discount = "1";
                // The amount and the rate are masked independently by the same right, so a masked
                // amount still carries a masked rate suffix.
                rate = "  折"+(RightsCommon.checkBillDetailLimit(vchtype, 145)||IgnoreLimit(vchtype)?discount:context.getResources().getString(R.string.passworddisp));

            }
        }
        // Vchtype 16 never appears in the rate list, so its results never carry a suffix; position
        // selects right 145 or 62 as in getMoneyValue.
        if (",16,".contains(billType)) {
            // 按position区分权限
            if(position == 0 && RightsCommon.checkBillDetailLimit(vchtype,145)){
                return  "￥"+money;
            }
            if(position == 1 && RightsCommon.checkBillDetailLimit(vchtype,62)) {
                return "￥" + money;
            }
            return context.getResources().getString(R.string.symbol_money)+context.getResources().getString(R.string.passworddisp);
        } else if (RightsCommon.checkBillDetailLimit(vchtype,145)||IgnoreLimit(vchtype)) {
            return  "￥"+money+rate;
        } else {
            return context.getResources().getString(R.string.symbol_money)+context.getResources().getString(R.string.passworddisp)+rate;
        }
    }

    // 收款金额合计
    public static double getReceiptAmount(ArrayList<BaseAtypeInfo> billSettles) {
        // Adds each settlement's settletotal parsed by DecimalUtils.stringToDoubleTotal, e.g. "10"
        // and "5.5" give 15.5. An empty list gives 0, and the list must be non-null.
        double totalReceiptAmount = 0;
        for (BaseAtypeInfo settle : billSettles) {
            totalReceiptAmount += DecimalUtils.stringToDoubleTotal(settle.getSettletotal());
        }
        return totalReceiptAmount;
    }

}
