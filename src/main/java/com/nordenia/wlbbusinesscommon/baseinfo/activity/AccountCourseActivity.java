/*
 * Loads every voucher subject from the ERP server in one request and groups the subjects by
 * category for AccountCourseView, which draws them, filters them and reports taps. The
 * parentCanclick flag is read from the launching intent and copied as a string onto each subject
 * before grouping. Text from WLBSearchView goes straight to the view's search and cancel calls.
 * The view's search and cancel callbacks show or hide the title. A tapped subject ends the
 * activity.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.AcoountCousrseResonseModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.google.gson.reflect.TypeToken;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.accountcourseview.AccountCourseView;
import com.telvolia.core.view.accountcourseview.Atypemodel;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks an accounting subject from a list grouped by category. The chosen Atypemodel is returned
 * under "result" with TO_CHOOSE_VOUCHER_ATYPE, and it is also broadcast through BaseInfoSelectorView.
 */
public class AccountCourseActivity extends ActivitySupportParent  {
    protected LiteHttp mLiteHttp;

    //扫码
    protected boolean showScan = false;
    //搜索
    protected boolean showSearch = true;
    protected String searchPlaceHolder;
    AccountCourseView accountCourseView;
    private WLBSearchView wlbSearchView;
    private TextView tv_title;
    /**
     * Keys are category names in the order the server sends them; if two categories share a name,
     * the later put replaces the earlier list.
     */
    private LinkedHashMap<String, List<Atypemodel>> mDatas = new LinkedHashMap<String, List<Atypemodel>>();
    /**
     * Stays true when the activity is started through GetTCToNext, which passes no extra.
     */
    boolean parentCanclick = true;

    public static void GetTCToReturn(Activity mActivity, boolean parentCanclick) {
        Intent intent = new Intent(mActivity, AccountCourseActivity.class);
        intent.putExtra("parentCanclick", parentCanclick);
        mActivity.startActivityForResult(intent, ConstResult.TO_CHOOSE_VOUCHER_ATYPE);
    }

    public static void GetTCToNext(Activity mActivity) {
        Intent intent = new Intent(mActivity, AccountCourseActivity.class);
        mActivity.startActivityForResult(intent, ConstResult.TO_CHOOSE_VOUCHER_ATYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountcourse);
        searchPlaceHolder = "请输入科目名称|编码";
        // A missing extra defaults to true.
        parentCanclick = this.getIntent().getBooleanExtra("parentCanclick", true);
        setTitle("会计科目选择");
        initViews();
    }

    /**
     * The views must be bound before initsearchview and loadData, because both use them.
     */
    protected void initViews() {
        accountCourseView = (AccountCourseView) findViewById(R.id.ac_view);
        wlbSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        wlbSearchView.setShowScanBarcode(showScan);
        wlbSearchView.setHintText(searchPlaceHolder);
        initsearchview();
        loadData();
    }

    protected void initsearchview() {
        wlbSearchView.setOnChangeListener(new WLBSearchView.OnChangeListener() {
            @Override
            public void onChangeListener(String text) {

                // Each text change is forwarded at once, so filtering follows every keystroke.
                accountCourseView.search(text);
            }
        });
        wlbSearchView.setOnSearchCancelListener(new WLBSearchView.OnSearchCancelListener() {
            @Override
            public void onCancel() {
                accountCourseView.cancel();
            }
        });

    }

    private void loadData() {
        LiteHttp.with(this)
                .erpServer()
                .method("getvoucheratypelist")
                .jsonParam("searchstr", "")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String body, JSONObject response) throws JSONException {
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        JsonElement jsonElement = jsonParser.parse(body);
                        // The body must be a JSON array; Gson's getAsJsonArray throws
                        // IllegalStateException for any other element.
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        for (JsonElement element : jsonArray) {
                            AcoountCousrseResonseModel model = gson.fromJson(element, AcoountCousrseResonseModel.class);
                            // 设置科目的parentcanclick属性值
                            for (int j = 0; j < model.getAtypelist().size(); j++) {
                                // The flag is stored as the strings "true" and "false", not as a
                                // boolean.
                                model.getAtypelist().get(j).setParentcanclick(parentCanclick ? "true" : "false");
                            }
                            // The subject list is serialized and parsed back with a TypeToken, so
                            // the map values are List<Atypemodel> whatever element type
                            // getAtypelist declares.
                            mDatas.put(model.getAtypecategoryname(), gson.<List<Atypemodel>>fromJson(gson.toJson(model.getAtypelist()), new TypeToken<List<Atypemodel>>() {}.getType()));
                        }
                        // Binds the view again now that mDatas holds the parsed categories.
                        initData();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // Network failures show no message, and the list keeps whatever it held.
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int i, String s) {
                        // Falls back to a default load-failed message when the server text is null
                        // or empty.
                        Toast.makeText(AccountCourseActivity.this, s == null || s.isEmpty() ? "会计科目加载失败" : s, Toast.LENGTH_SHORT).show();
                    }
                })
                .post();

        // Binds the view and its listeners straight after posting, with mDatas as it is at this
        // point.
        initData();
    }

    private void initData() {
        // The map itself is passed, not a copy, so later puts change the same object the view
        // holds.
        accountCourseView.setmDatas(mDatas, this);
        accountCourseView.setOnViewClickListener(new AccountCourseView.OnViewClickListener() {

            @Override
            public void onViewClick(View view, int position) {

                // position indexes the view's getmContentList(), not mDatas, so the view maps the
                // tapped row to a subject.
                Atypemodel atype =(Atypemodel)accountCourseView.getmContentList().get(position);
                // The result is put into the launching intent and that intent is returned, so its
                // original extras, such as parentCanclick, go back to the caller as well.
                getIntent().putExtra("result", atype);
                AccountCourseActivity.this.setResult(Activity.RESULT_OK, getIntent());
                BaseInfoSelectorView.sendBroadcast(AccountCourseActivity.this, atype, "");
                finish();
                // The keyboard is hidden after finish() because finish does not end this method.
                ComFunc.hideKeyboard(AccountCourseActivity.this);
            }
        });
        accountCourseView.setSearchListener(new AccountCourseView.OnSearchListener() {
            @Override
            public void onSearch(boolean isSearch) {
                // The title is hidden while a search is active and shown again when it ends.
                tv_title.setVisibility(isSearch ? View.GONE : View.VISIBLE);

            }
        });
        accountCourseView.setCancelListener(new AccountCourseView.OnCancelListener() {
            @Override
            public void onCancel(boolean isSearch) {
                // Cancelling a search also closes the keyboard before the title visibility is
                // updated.
                ComFunc.hideKeyboard(AccountCourseActivity.this);
                tv_title.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            }
        });

    }

}
