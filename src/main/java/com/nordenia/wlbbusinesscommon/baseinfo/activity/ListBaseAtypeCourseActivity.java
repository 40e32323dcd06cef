/*
 * Lets the user pick one accounting subject from a list grouped by category, with live search, and
 * hands the choice back both as an activity result and as a broadcast. The launch helpers pass a
 * title, a selector type string and a flag for whether parent nodes can be chosen, and
 * getPageParam reads the latter two back. initData fetches the whole list once, tags every item
 * with that flag and gives the grouped map to AccountCourseView. personalMethod wires the search
 * box to that view's search and cancel, and turns a row click into the returned result.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.AcoountCousrseResonseModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.accountcourseview.AccountCourseView;
import com.nordenia.wlbcore.view.accountcourseview.Atypemodel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description:会计科目列表
 */
@BaiduStatistics("凭证-会计科目列表")
public class ListBaseAtypeCourseActivity extends BaseModelActivity {
    private static final String INTENT_TITLE = "title";
    protected static final String BROADCAST_ACTION_SELECT_TYPE = "broadcast_action_select_type";
    private static final String INTENT_PARENTCANCLICK = "parentcanclick";//父节点能不能直接点击返回选中 true 是 false 否
    private String mSelectorType = "";//选择类型
    private AccountCourseView accountCourseView;
    private WLBSearchView wlbSearchView;
    /**
     * Maps each category name to its subjects. LinkedHashMap keeps categories in the order the
     * server returned them, and a repeated category name replaces the earlier list while keeping
     * its first position.
     */
    private LinkedHashMap<String, List<Atypemodel>> mDatas = new LinkedHashMap<>();
    private boolean parentCanclick = true;//父节点能不能直接点击
    private WLBTextViewDark tv_title;

    public static void startActivityForResult(Activity activity, String title, String broadcast_ation, boolean parentClick, int code) {
        Intent intent = new Intent(activity, ListBaseAtypeCourseActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(BROADCAST_ACTION_SELECT_TYPE, broadcast_ation);
        intent.putExtra(INTENT_PARENTCANCLICK, parentClick);//父节点能不能直接点击  true 是 false 否
        activity.startActivityForResult(intent, code);
    }

    public static void startActivity(Activity activity, String title, String broadcast_ation, boolean parentClick) {
        Intent intent = new Intent(activity, ListBaseAtypeCourseActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(BROADCAST_ACTION_SELECT_TYPE, broadcast_ation);
        intent.putExtra(INTENT_PARENTCANCLICK, parentClick);//父节点能不能直接点击  true 是 false 否
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        String title = getIntent().getStringExtra(INTENT_TITLE);
        if (StringUtils.isNullOrEmpty(title)) {
            // Falls back to a fixed heading when no title extra was passed or it is empty.
            setTitle("会计科目选择");
        } else {
            setTitle(title);
        }
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_list_baseatype_course);
    }

    @Override
    protected void getPageParam() {
        mSelectorType = getIntent().getStringExtra(BROADCAST_ACTION_SELECT_TYPE);
        // Defaults to true when the caller passed no flag, matching the field's initial value.
        parentCanclick = getIntent().getBooleanExtra(INTENT_PARENTCANCLICK, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        accountCourseView = findViewById(R.id.ac_view);
        wlbSearchView = findViewById(R.id.wlbSearchView);
        tv_title = findViewById(R.id.tv_title);
        wlbSearchView.setShowScanBarcode(false);
        wlbSearchView.setHintText("请输入科目名称|编码");
    }

    @Override
    protected void initData() {
        // Requests the whole list once with an empty search string; later searches go to
        // AccountCourseView.search, not back to this request.
        LiteHttp.with(this)
                .erpServer()
                .method("getvoucheratypelist")
                .jsonParam("searchstr", "")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String originalJson, String item, JSONObject jsonObject) throws JSONException {
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        // item must be a JSON array of categories, each parsed into an
                        // AcoountCousrseResonseModel holding a category name and its subject list,
                        // otherwise getAsJsonArray throws.
                        JsonElement jsonArray = jsonParser.parse(item);
                        for (JsonElement parentModel : jsonArray.getAsJsonArray()) {
                            AcoountCousrseResonseModel model = gson.fromJson(parentModel, AcoountCousrseResonseModel.class);
                            for (int i = 0; i < model.getAtypelist().size(); i++) {
                                // The flag read in getPageParam is copied onto every item as the
                                // string "true" or "false" rather than as a boolean.
                                model.getAtypelist().get(i).setParentcanclick(parentCanclick ? "true" : "false");
                            }
                            mDatas.put(model.getAtypecategoryname(), model.getAtypelist());
                        }
                        accountCourseView.setmDatas(mDatas, mContext);
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        // Shows the server message, or a generic load-failure text when the
                        // message is null or empty.
                        Toast.makeText(ListBaseAtypeCourseActivity.this, message == null || message.isEmpty() ? "会计科目加载失败" : message, Toast.LENGTH_SHORT).show();
                    }
                })
                .post();
    }


    @Override
    protected void personalMethod() {
        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                accountCourseView.search(result);
            }
        });
        wlbSearchView.setOnChangeListener(new WLBSearchView.OnChangeListener() {
            @Override
            public void onChangeListener(String editable) {
                accountCourseView.search(editable);
            }
        });
        wlbSearchView.setOnSearchCancelListener(new WLBSearchView.OnSearchCancelListener() {
            @Override
            public void onCancel() {
                accountCourseView.cancel();
            }
        });
        accountCourseView.setOnViewClickListener(new AccountCourseView.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos) {
                // pos indexes the view's current content list, which may be a search result rather
                // than the full list; the cast assumes that entry is an Atypemodel.
                Atypemodel atypemodel = (Atypemodel) accountCourseView.getmContentList().get(pos);
                // The launching intent is reused as the result intent, carrying the chosen subject
                // under "result", and the same subject is also broadcast tagged with the selector
                // type.
                getIntent().putExtra("result", atypemodel);
                setResult(Activity.RESULT_OK, getIntent());
                WLBRowBySelect.sendBroadcast(ListBaseAtypeCourseActivity.this, atypemodel, mSelectorType);
                finish();
                ComFunc.hideKeyboard(ListBaseAtypeCourseActivity.this);
            }
        });
        accountCourseView.setSearchListener(new AccountCourseView.OnSearchListener() {
            @Override
            public void onSearch(boolean issearch) {
                // The category heading is hidden while search results are shown and restored
                // otherwise.
                tv_title.setVisibility(issearch ? View.GONE : View.VISIBLE);
            }
        });
        accountCourseView.setCancelListener(new AccountCourseView.OnCancelListener() {
            @Override
            public void onCancel(boolean isCancel) {
                // Cancelling the search closes the keyboard and sets the heading's visibility from
                // the flag the view reports.
                ComFunc.hideKeyboard(ListBaseAtypeCourseActivity.this);
                tv_title.setVisibility(isCancel ? View.GONE : View.VISIBLE);
            }
        });

    }


}
