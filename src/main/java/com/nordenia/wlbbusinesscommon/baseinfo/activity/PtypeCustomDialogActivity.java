/*
 * Runs as a transparent picker screen with no content view of its own, started for a result with
 * product, stock, unit, batch and date ids plus the current custom1/custom2 ids. On initData it
 * posts one publicquery request, and Gson parses the response into PtypeCustomDetail. Each detail
 * entry becomes one label, holding both custom names and either the quantity or a mask depending
 * on a rights check. A single-column options picker then opens on the entry that matches the
 * current ids. Choosing an entry returns that bean under "custom" with RESULT_OK. Cancelling,
 * dismissing the picker or touching the screen finishes the activity without setting a result.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeCustomDetail;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义项选择列表
 */
@BaiduStatistics("自定义项1,2选择(对话框滑动带数量)")
public class PtypeCustomDialogActivity extends BaseModelActivity {

    /**
     * These extra keys are shared by startActivityForResult and getPageParam, so both must change
     * together.
     */
    private final static String INTENT_PTYPEID = "ptypeid";
    private final static String INTENT_KTYPEID = "ktypeid";
    private final static String INTENT_STORAGEUNIT = "storageunit";
    private final static String INTENT_BLOCKNO = "blockno";
    private final static String INTENT_PRODATE = "prodate";
    private final static String INTENT_CUSTOM1 = "custom1";
    private final static String INTENT_CUSTOM2 = "custom2";
    /**
     * This list and optionsItemsname run in parallel: the picker shows the labels, and the
     * selection handler uses the chosen index to look up the bean here, so both lists must keep
     * the same order and length.
     */
    private ArrayList<PtypeCustomDetail.PtypeCustomBean> optionsItems = new ArrayList<>();
    private ArrayList<String> optionsItemsname = new ArrayList<>();
    private String mPtypeid = "";
    private String mStorageunit = "";
    private String mKtypeid = "";
    private String mBlockno = "";
    private String mProdate = "";
    private String mCustom1 = "";
    private String mCustom2 = "";
    private String pageindex = "0";
    private String pagesize = "100000";

    /**
     * The caller receives the chosen bean in onActivityResult under the request code
     * TO_SELECT_PCUSTOM_COMBINATION.
     */
    public static void startActivityForResult(Activity activity, String ptypeid, String ktypeid, String storageunit, String blockno, String prodate, String custom1, String custom2) {
        Intent intent = new Intent(activity, PtypeCustomDialogActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeid);
        intent.putExtra(INTENT_KTYPEID, ktypeid);
        intent.putExtra(INTENT_STORAGEUNIT, storageunit);
        intent.putExtra(INTENT_BLOCKNO, blockno);
        intent.putExtra(INTENT_PRODATE, prodate);
        intent.putExtra(INTENT_CUSTOM1, custom1);
        intent.putExtra(INTENT_CUSTOM2, custom2);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_PCUSTOM_COMBINATION);
    }

    @Override
    protected void ContentView() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void getPageParam() {
        // A missing extra gives null. For mCustom1 and mCustom2 that just means no entry matches,
        // because the ids are compared with bean.getCustom1id().equals(mCustom1).
        mPtypeid = getIntent().getStringExtra(INTENT_PTYPEID);
        mKtypeid = getIntent().getStringExtra(INTENT_KTYPEID);
        mStorageunit = getIntent().getStringExtra(INTENT_STORAGEUNIT);
        mBlockno = getIntent().getStringExtra(INTENT_BLOCKNO);
        mProdate = getIntent().getStringExtra(INTENT_PRODATE);
        mCustom1 = getIntent().getStringExtra(INTENT_CUSTOM1);
        mCustom2 = getIntent().getStringExtra(INTENT_CUSTOM2);
    }

    @Override
    protected void initData() {
        // The picker can only appear after this request succeeds, so until then the activity shows
        // nothing.
        loadCustomLit();
    }

    @Override
    protected void personalMethod() {

    }

    /**
     * 触摸弹窗外部时关闭页面
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself, rather than the picker, closes it with no
        // result.
        finish();
        return true;
    }

    /**
     * 获取自定义项列表
     */
    private void loadCustomLit() {
        //是否显示零库存商品
        boolean showzerostock = AppConfig.getAppParams().getBool("user_hasemptystock");
        // The boolean setting is sent as the string "true" or "false".
        String showZeroStock = showzerostock ? "true" : "false";
        LiteHttp.with((ActivitySupportParent) mContext)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选商品支持多属性获取自定义项组合及库存")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("ptypeid", mPtypeid)
                .jsonParam("ktypeid", mKtypeid)
                .jsonParam("blockno", mBlockno)
                .jsonParam("prodate", mProdate)
                .jsonParam("storageunit", mStorageunit)
                .jsonParam("showzerostock", showZeroStock)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String data, JSONObject jsonObject) throws JSONException {
                        // On a nonzero result code the server message is shown and no picker
                        // opens.
                        if (resultCode != 0) {
                            WLBToast.showToast(PtypeCustomDialogActivity.this, msg);
                            return;
                        }
                        Gson gson = new Gson();
                        PtypeCustomDetail detail = gson.fromJson(data, PtypeCustomDetail.class);
                        // On the first load the server list replaces the empty list. Later results
                        // are appended after the existing items.
                        if (optionsItems.size() == 0 || optionsItems == null) {
                            optionsItems = detail.getDetail();
                        } else {
                            optionsItems.addAll(detail.getDetail());
                        }
                        // If no entry matches, the picker starts at index 0. If several match, the
                        // last match wins.
                        int currentIndex = 0;
                        for (int i = 0; i < detail.getDetail().size(); i++) {
                            PtypeCustomDetail.PtypeCustomBean bean = detail.getDetail().get(i);
                            if (bean.getCustom1id().equals(mCustom1) && bean.getCustom2id().equals(mCustom2)) {//判断库存弹出框选中默认位置
                                currentIndex = i;
                            }
                            // Names longer than 5 characters are cut to 5 characters plus "...",
                            // so "ABCDEFG" becomes "ABCDE..." while "ABCDE" stays unchanged.
                            String c1 = bean.getCustom1name().length() > 5 ? bean.getCustom1name().substring(0, 5) + "..." : bean.getCustom1name();
                            String c2 = bean.getCustom2name().length() > 5 ? bean.getCustom2name().substring(0, 5) + "..." : bean.getCustom2name();
                            // Only when the rights check for "1057" passes is the stock quantity
                            // shown; otherwise it is replaced by "***".
                            if (RightsCommon.checkLimit("1057"))
                                optionsItemsname.add(String.format("%s %s:%s", c1, c2, bean.getQty()));
                            else
                                optionsItemsname.add(String.format("%s %s:***", c1, c2));
                        }
                        // An empty detail list leaves no labels, so the user sees a toast instead
                        // of an empty picker.
                        if (optionsItemsname == null || optionsItemsname.size() == 0) {
                            WLBToast.showToast(mContext, "获取的自定义项列表为空。");
                            return;
                        }

                        showStockPickerView(detail.getCustomtitle(), currentIndex);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(PtypeCustomDialogActivity.this, "获取自定义项数据失败");
                    }
                })
                .post();
    }

    /**
     * 自定义项1、2库存弹出框
     */
    private void showStockPickerView(String title, int addr) {
        OptionsPickerView stockPicker = null;
        // The title text size is 18, or 15 for titles longer than 15 characters, so a 16-character
        // title is drawn at 15.
        int size = 18;
        if (title.length() > 15) {
            size = 15;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in optionsItemsname, which maps to the same position in
                // optionsItems.
                PtypeCustomDetail.PtypeCustomBean bean = optionsItems.get(options1);
                Intent data = new Intent();
                data.putExtra("custom", bean);
                setResult(RESULT_OK, data);
                finish();
                // Both lists are cleared after the result is set, so a later load starts empty and
                // replaces the list again.
                optionsItems.clear();
                optionsItemsname.clear();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            //取消按钮监听
            @Override
            public void onClick(View v) {
                optionsItems.clear();
                optionsItemsname.clear();
                finish();
            }
        }).setTitleText(title)
                .setTitleSize(size)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK);
        stockPicker = builder.build();
        // Dismissing the picker in any way also finishes the activity. When no option was chosen,
        // no result was set.
        stockPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                finish();
            }
        });
        stockPicker.setPicker(optionsItemsname);
        // The picker opens on the entry that matches the caller's current custom1/custom2 pair.
        stockPicker.setSelectOptions(addr);
        stockPicker.show();

    }
}
