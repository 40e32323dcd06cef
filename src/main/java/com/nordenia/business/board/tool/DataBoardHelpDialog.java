/*
 * Fetches the help text for one data-board panel from the server and shows it in a small dialog.
 * Each public per-panel method looks up a localized title string and passes it, with a fixed
 * interface identifier, to getHelpFromServer. That method posts a getmodelhelpcontent request with
 * the identifier as modelintf. When the reply's code is 0, the success listener takes helpsource
 * and helpcontent out of the nested json object and hands them to showDialog; any other code shows
 * the server's msg as a toast. Network failures and malformed JSON are only logged, so the user
 * sees nothing in those cases.
 */
package com.nordenia.business.board.tool;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.LiteDialog;

import niuedu.com.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and keeps no state between calls.
 */
public class DataBoardHelpDialog {

    /**
     * The context must be an ActivitySupportParent because it is cast before the request is built;
     * any other Context throws ClassCastException here. The title is only kept for the dialog,
     * while controlid is only sent as the modelintf request parameter.
     */
    public static void getHelpFromServer(final Context context, final FragmentManager manager, final String title , String controlid){
        // The server base URL is read from the ERPURL app parameter on every call, so a changed
        // setting applies to the next request.
        LiteHttp.with((ActivitySupportParent) context)
                .server(AppConfig.getAppParams().getValue("ERPURL"))
                .method("getmodelhelpcontent")
                .jsonParam("modelintf", controlid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultFlag, String url, String requestJson, JSONObject responseJson) {
                        try {
                            // getInt throws JSONException if code is missing or not numeric, which
                            // goes to the catch below and shows nothing.
                            if (responseJson.getInt("code")==0){
                                JSONObject content = responseJson.getJSONObject("json");
                                // Both keys must be present in the json object; getString throws
                                // on a missing key, so a success reply that lacks either one also
                                // ends in the catch with no dialog.
                                showDialog(manager, title, content.getString("helpsource"),content.getString("helpcontent"));
                            }else{
                                // For a non-zero code the server's own msg text is shown as-is in
                                // a toast.
                                ToastUtils.getInstance().show(context,responseJson.getString("msg").toString());
                            }
                        } catch (JSONException e) {
                            // Parse errors are logged and then dropped; no toast or dialog
                            // appears.
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Transport failures are only logged, with no toast and no retry.
                        exception.printStackTrace();
                    }
                })
                .post();
    }

    /**
     * Builds a dialog from the help layout, 300 wide with wrap-content height, and fills in three
     * texts: title, data source and retrieval rule. The views are bound in initView, which the
     * dialog calls with the inflated layout, so the captured strings are applied only when the
     * dialog is shown.
     */
    private static void showDialog(FragmentManager manager,final String title,final String datafrom,final String rule){
        LiteDialog.instance()
                .layoutId(com.nordenia.wlbmiddleware.R.layout.dialog_databoard_help)
                .width(300)
                .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                .initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View view, final BaseDialog baseDialog) {
                        // The ids come from several different R classes; each one must exist in
                        // dialog_databoard_help, otherwise findViewById returns null and the
                        // setText or listener call on it throws.
                        TextView txt_title =view.findViewById(R.id.title);
                        txt_title.setText(title);

                        TextView txt_datafrom =view.findViewById(com.nordenia.wlbmiddleware.R.id.datafrom_report);
                        txt_datafrom.setText(datafrom);

                        TextView txt_rule =view.findViewById(com.nordenia.wlbmiddleware.R.id.getdata_rule);
                        txt_rule.setText(rule);

                        TextView txt_ok = view.findViewById(com.nordenia.wlbgmpad.R.id.ok);
                        txt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes through the BaseDialog passed to initView, which is the
                                // instance being shown.
                                baseDialog.dismiss();
                            }
                        });

                    }
                }).show(manager);
    }

    /**
     * 经营日报帮助信息
     */
    public static void bossKeyDataHelp(Context context,FragmentManager manager){
        // Every help method follows this pattern: a title string resource plus the identifier the
        // server uses to find that panel's help text. Adding a panel means adding another such
        // pair.
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.bosskeydata_title),
                "zyx.wlb.getkeydataofboss");
    }

    /**
     * 客户欠款帮助信息
     */
    public static void clientDebetHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.clientdebet_title),
                "zyx.wlb.getcustomerarrears");
    }

    /**
     * 库存信息帮助信息
     */
    public static void repoInfoHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.repoinfo_title),
                "zyx.wlb.getstockinfo");
    }

    /**
     * 热销单品帮助信息
     */
    public static void hotProductHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.hotproduct_title),
                "zyx.wlb.getbestsellinggoods");
    }

    /**
     * 采购趋势帮助信息
     */
    public static void buyTrendHelp(Context context,FragmentManager manager){
        SharePreferenceUtil spUtil = new SharePreferenceUtil(context);
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.buytrend_title),
                "zyx.wlb.getpurchasingtrend");
    }

    /**
     * 采购日报帮助信息
     */
    public static void buyKeyDataHelp(Context context,FragmentManager manager){
        SharePreferenceUtil spUtil = new SharePreferenceUtil(context);
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.buykeydata_title),
                "zyx.wlb.getpurchasingkeydata");
    }

    /**
     * 销售趋势帮助信息
     */
    public static void saleTrendHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.saletrend_title),
                "zyx.wlb.getsalestrend");
    }

    /**
     * 销售日报帮助信息
     */
    public static void saleKeyDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.salekeydata_title),
                "zyx.wlb.getsalekeydata");
    }

    /**
     * 毛利分析帮助信息
     */
    public static void crossProfitDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.crossprofit_title),
                "zyx.wlb.getsaleprofitanalysis");
    }

    /**
     * 活跃客户帮助信息
     */
    public static void activeClientRankDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.activeclientrank_title),
                "zyx.wlb.getactivecustomerrankings");
    }

    /**
     * 资金结构帮助信息
     */
    public static void moneyStructureDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.moneystructure_title),
                "zyx.wlb.getcapitalcomposition");
    }

    /**
     * 收银日报帮助信息
     */
    public static void cashierChangeDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.cashierchange_title),
                "zyx.wlb.getreceiveandpaychanges");
    }

    /**
     * 客户销售分析帮助信息
     */
    public static void customerSaleAnalyzeDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.customersaleanalyze_title),
                "zyx.wlb.getcustomersaleanalyze");
    }

    /**
     * 员工销售分析帮助信息
     */
    public static void staffSaleAnalyzeDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.staffsaleanalyze_title),
                "zyx.wlb.getstaffsaleanalysis");
    }

    /**
     * 商品销售帮助信息
     */
    public static void productSaleAnalyzeDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.productsaleanalyze_title),
                "zyx.wlb.getproductsaleanalyze");
    }

    /**
     * 品牌销售帮助信息
     */
    public static void brandSaleAnalyzeDataHelp(Context context,FragmentManager manager){
        getHelpFromServer(context, manager,
                context.getResources().getString(com.telvolia.core.R.string.brandsaleanalyze_title),
                "zyx.wlb.getbrandsaleanalyze");
    }

}
