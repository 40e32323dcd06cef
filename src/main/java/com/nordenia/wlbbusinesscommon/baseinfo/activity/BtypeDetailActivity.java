/*
 * Shows one supplier's details read-only, loaded from the ERP server by a type id passed in the
 * launching intent. getPageParam copies that id into typeid. initData posts it to the
 * "getsupplierinfo" method, and afterHttpRequest parses the reply into btypemodel and fills the
 * rows that initView set up as display-only. A tab bar switches between the account and contact
 * sections. The edit menu item hands btypemodel to AddBTypeActivity. A successful edit comes back
 * through onActivityResult, which reloads the page and sets needRefresh, and that flag is returned
 * to the caller when the user leaves through the home button.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBViewTabTitle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last parsed model and a refresh flag across edits, so the edit screen and the result
 * sent back on exit both use the latest state.
 */
@BaiduStatistics("供应商详情")
public class BtypeDetailActivity extends BaseModelActivity {

    /*************************关于页面的常量******************************/
    private static final String INTENT_TYPEID = "typeid";

    /**
     * Extra key for a boolean put on this activity's own intent when it finishes through home; it
     * tells the caller whether a supplier edit succeeded while this page was open.
     */
    private static final String INTENT_NEEDREFRESH = "needrefresh";

    //需要传入的typeid
    private String typeid = "";

    //返回数据所返回的model
    private BTypeInfoListModel.DetailModel btypemodel;

    /*****************************关于界面的控件************************************/
    public static void startActivity(Activity activity, String typeId) {
        // The type id is the only extra set here; getPageParam reads it back under the same key.
        Intent intent = new Intent(activity, BtypeDetailActivity.class);
        intent.putExtra(INTENT_TYPEID, typeId);
        activity.startActivity(intent);
    }

    private WLBRowBySelect btype_detail_classify;

    private WLBRowBySelect btype_detail_usercode;

    private WLBRowBySelect btype_detail_fullname;

    private WLBRowBySelect btype_detail_preprice;

    private WLBRowBySelect btype_detail_etype;

    private WLBComment btype_detail_comment;

    private WLBViewTabTitle btype_detail_tabtitle;

    private LinearLayout ll_account_info;

    private WLBRowBySelect btype_detail_openingbank;

    private WLBRowBySelect btype_detail_account;

    private LinearLayout ll_contact_info;

    private WLBRowBySelect btype_detail_contact;

    private WLBRowBySelect btype_detail_mobile;

    private WLBRowBySelect btype_detail_tel;

    private WLBRowBySelect btype_detail_email;

    //是否需要刷新
    private boolean needRefresh = false;

    /**
     * Used twice: scrolled to the top after each data fill, and to the bottom after each tab
     * switch.
     */
    private ScrollView scrollView;

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.bar_title_btype_detail));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_btype_detail);
    }

    @Override
    protected void getPageParam() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default, and
        // that null is what initData then sends.
        typeid = getIntent().getStringExtra(INTENT_TYPEID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each row is set up the same way: not required, disabled, no arrow, long-press cancel off
        // and a dark value colour. It only displays the value that afterHttpRequest writes later.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        btype_detail_classify = (WLBRowBySelect) findViewById(R.id.btype_detail_classify);
        btype_detail_classify.setIsMustInput(false);
        btype_detail_classify.setEnabled(false);
        btype_detail_classify.setArrowImgVisible(false);
        btype_detail_classify.setTitle(getString(R.string.name_class));
        btype_detail_classify.setEnabled(false);
        btype_detail_classify.setIsLongPressCancel(false);
        btype_detail_classify.setValueColor(R.color.color_111111);

        btype_detail_usercode = (WLBRowBySelect) findViewById(R.id.btype_detail_usercode);
        btype_detail_usercode.setIsMustInput(false);
        btype_detail_usercode.setEnabled(false);
        btype_detail_usercode.setArrowImgVisible(false);
        btype_detail_usercode.setTitle(getString(R.string.name_usercode));
        btype_detail_usercode.setIsLongPressCancel(false);
        btype_detail_usercode.setValueColor(R.color.color_111111);

        btype_detail_fullname = (WLBRowBySelect) findViewById(R.id.btype_detail_fullname);
        btype_detail_fullname.setIsMustInput(false);
        btype_detail_fullname.setEnabled(false);
        btype_detail_fullname.setArrowImgVisible(false);
        btype_detail_fullname.setTitle(getString(R.string.name_fullname));
        btype_detail_fullname.setIsLongPressCancel(false);
        btype_detail_fullname.setValueColor(R.color.color_111111);

        btype_detail_preprice = (WLBRowBySelect) findViewById(R.id.btype_detail_preprice);
        btype_detail_preprice.setIsMustInput(false);
        btype_detail_preprice.setEnabled(false);
        btype_detail_preprice.setArrowImgVisible(false);
        btype_detail_preprice.setTitle(getString(R.string.name_preprice_buy));
        btype_detail_preprice.setIsLongPressCancel(false);
        btype_detail_preprice.setValueColor(R.color.color_111111);

        btype_detail_etype = (WLBRowBySelect) findViewById(R.id.btype_detail_etype);
        btype_detail_etype.setIsMustInput(false);
        btype_detail_etype.setEnabled(false);
        btype_detail_etype.setArrowImgVisible(false);
        btype_detail_etype.setTitle(getString(R.string.contact_etype));
        btype_detail_etype.setIsLongPressCancel(false);
        btype_detail_etype.setValueColor(R.color.color_111111);

        btype_detail_comment = (WLBComment) findViewById(R.id.btype_detail_comment);
        btype_detail_comment.setEnabled(false);
        btype_detail_comment.setValueColor(R.color.color_111111);

        btype_detail_tabtitle = (WLBViewTabTitle) findViewById(R.id.btype_detail_tabtitle);
        ll_account_info = (LinearLayout) findViewById(R.id.ll_account_info);

        btype_detail_openingbank = (WLBRowBySelect) findViewById(R.id.btype_detail_openingbank);
        btype_detail_openingbank.setIsMustInput(false);
        btype_detail_openingbank.setEnabled(false);
        btype_detail_openingbank.setArrowImgVisible(false);
        btype_detail_openingbank.setTitle(getString(R.string.name_openingbank));
        btype_detail_openingbank.setIsLongPressCancel(false);
        btype_detail_openingbank.setValueColor(R.color.color_111111);

        btype_detail_account = (WLBRowBySelect) findViewById(R.id.btype_detail_account);
        btype_detail_account.setIsMustInput(false);
        btype_detail_account.setEnabled(false);
        btype_detail_account.setArrowImgVisible(false);
        // This row and the email row are the only ones with the divider hidden.
        btype_detail_account.setDivideVisible(false);
        btype_detail_account.setTitle(getString(R.string.name_bankaccount));
        btype_detail_account.setIsLongPressCancel(false);
        btype_detail_account.setValueColor(R.color.color_111111);

        ll_contact_info = (LinearLayout) findViewById(R.id.ll_contact_info);

        btype_detail_contact = (WLBRowBySelect) findViewById(R.id.btype_detail_contact);
        btype_detail_contact.setIsMustInput(false);
        btype_detail_contact.setEnabled(false);
        btype_detail_contact.setArrowImgVisible(false);
        btype_detail_contact.setTitle(getString(R.string.name_contact));
        btype_detail_contact.setIsLongPressCancel(false);
        btype_detail_contact.setValueColor(R.color.color_111111);

        btype_detail_mobile = (WLBRowBySelect) findViewById(R.id.btype_detail_mobile);
        btype_detail_mobile.setIsMustInput(false);
        btype_detail_mobile.setEnabled(false);
        btype_detail_mobile.setArrowImgVisible(false);
        btype_detail_mobile.setTitle(getString(R.string.name_mobile));
        btype_detail_mobile.setIsLongPressCancel(false);
        btype_detail_mobile.setValueColor(R.color.color_111111);

        btype_detail_tel = (WLBRowBySelect) findViewById(R.id.btype_detail_tel);
        btype_detail_tel.setIsMustInput(false);
        btype_detail_tel.setEnabled(false);
        btype_detail_tel.setArrowImgVisible(false);
        btype_detail_tel.setTitle(getString(R.string.name_tel));
        btype_detail_tel.setIsLongPressCancel(false);
        btype_detail_tel.setValueColor(R.color.color_111111);

        btype_detail_email = (WLBRowBySelect) findViewById(R.id.btype_detail_email);
        btype_detail_email.setIsMustInput(false);
        btype_detail_email.setEnabled(false);
        btype_detail_email.setArrowImgVisible(false);
        btype_detail_email.setDivideVisible(false);
        btype_detail_email.setTitle(getString(R.string.name_email));
        btype_detail_email.setIsLongPressCancel(false);
        btype_detail_email.setValueColor(R.color.color_111111);

        // The page opens on the account section. After this, the tab listener in personalMethod is
        // the only code that changes these two visibilities.
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Posts the current typeid to the server. initData runs again from onActivityResult with
        // the id returned by the edit screen. On failure it shows a toast and leaves the rows as
        // they were.
        LiteHttp.with(this).erpServer()
                .method("getsupplierinfo")
                .jsonParam("typeid", typeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String datetime, JSONObject json) {
                        // A non-zero code shows the server's message and skips parsing, so
                        // btypemodel keeps its previous value, which is null if no load has
                        // succeeded yet.
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        afterHttpRequest(json);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                }).post();
    }

    @Override
    protected void personalMethod() {
        btype_detail_tabtitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View view, String name) {
                // Both visibilities come from the same string test, so exactly one section is
                // shown. Any tab name other than the account label shows the contact section.
                ll_account_info.setVisibility(name.equals("账户信息") ? View.VISIBLE : View.GONE);
                ll_contact_info.setVisibility(name.equals("账户信息") ? View.GONE : View.VISIBLE);
                //切换之后滚到底部
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    /**
     * 网络数据加载完成之后，加载到页面
     *
     * @param json
     */
    private void afterHttpRequest(JSONObject json) {
        try {
            // The reply's "json" field is itself a JSON string, and Gson turns it into
            // DetailModel. If the key is missing, getString throws before btypemodel is assigned,
            // and the catch below only shows the message.
            btypemodel = ComFunc.parseJsonWithGson(json.getString("json"), BTypeInfoListModel.DetailModel.class);
            // The category and employee rows receive both a display name and an id through
            // setNameAndValue. Every other row gets only the display text.
            btype_detail_classify.setNameAndValue(btypemodel.getCpartype(), btypemodel.getCpartypeid());
            btype_detail_usercode.setName(btypemodel.getUsercode());
            btype_detail_fullname.setName(btypemodel.getFullname());
            btype_detail_preprice.setName(btypemodel.getIpreprice());
            btype_detail_etype.setNameAndValue(btypemodel.getEfullname(), btypemodel.getEtypeid());
            btype_detail_comment.setValue(btypemodel.getComment());
            btype_detail_openingbank.setName(btypemodel.getOpeningbank());
            btype_detail_account.setName(btypemodel.getAccount());
            btype_detail_contact.setName(btypemodel.getContact());
            btype_detail_mobile.setName(btypemodel.getMobile());
            btype_detail_tel.setName(btypemodel.getTel());
            btype_detail_email.setName(btypemodel.getEmail());
            // Resets the scroll position after every fill, including reloads after an edit.
            scrollView.scrollTo(0, 0);
        } catch (JSONException e) {
            WLBToast.showToast(mContext, e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_detail_edit, menu);

        MenuItem item = menu.findItem(R.id.menu_detail_edit);
        // The item shows only when the rights check for "1021" with 4 passes and the app parameter
        // "queryversion" is not the string "true". Otherwise it stays hidden.
        if (RightsCommon.checkDetailLimit("1021", 4)
                && !AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        if (i == R.id.menu_detail_edit) {
            // The passed model is null until the first load succeeds. TO_EDIT must match
            // the check in onActivityResult.
            AddBTypeActivity.startActivityForResult(BtypeDetailActivity.this, btypemodel, ConstResult.TO_EDIT);

            //返回,结束当前页面
        } else if (i == android.R.id.home) {
            // The flag goes onto the intent this activity was started with, and that same intent
            // is returned as the RESULT_OK data. needRefresh is false unless an edit returned
            // RESULT_OK.
            getIntent().putExtra(INTENT_NEEDREFRESH, needRefresh);
            setResult(RESULT_OK, getIntent());
            finish();
        }
        // The superclass handler runs for both the edit and home items and for any other item as
        // well.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed edit changes nothing: no reload and no refresh flag.
        if (resultCode != RESULT_OK) {
            return;
        }

        //如果是修改供应商返回的
        if (requestCode == ConstResult.TO_EDIT) {
            // Once set, needRefresh stays true for the life of this activity, even if later
            // reloads fail.
            needRefresh = true;
            // The edit screen's result replaces typeid before the reload. If that result has no
            // "typeid" extra, initData sends null.
            typeid = intent.getStringExtra("typeid");
            initData();
        }
    }
}
