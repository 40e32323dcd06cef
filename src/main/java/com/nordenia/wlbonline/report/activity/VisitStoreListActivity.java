/*
 * Lists customer store visit records, with a totals bar for time in store, record count and bill
 * amount, and a row of photo thumbnails for each visit. getPageParam reads the menu entry from the
 * launching intent and derives type from its parameter; type later picks the bill-type code passed
 * when the options menu opens the bill record screen. For non-manager users initParam fills the
 * operator filter with the logged-in user's default operator from the server. onResume reloads the
 * list on every return, setSum fills the totals bar from the summary JSON, and tapping a row opens
 * the visit view through VisitCtypeUtil. createButton and showMoreBillReportOptions lay out up to
 * four task buttons and put the rest in a popup list.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.tool.VisitCtypeUtil;
import com.nordenia.wlbonline.report.model.VisitStoreList_Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职能：客户拜访记录列表
 *
 */
public class VisitStoreListActivity extends VisitStoreListParentActivity<VisitStoreList_Item, VisitStoreList_Item.DetailBean> {

    WLBTextViewDark tvName;
    WLBTextView tvDisplayName;
    WLBTextView tvTime;
    WLBTextViewDark tvSpendTime;
    WLBTextView tvContent;
    Button moreBillReport;
    LinearLayout btnContainer;//包含所有的按钮容器
    private TextView tv_position,txt_sum_count;
    private WLBTextViewDark tv_cfullname, tv_operatorname, tv_arriveinfo;
    private WLBTextViewParent txt_sum_time,txt_sum_billtotal;
    private TextView tv_total;
    private LinearLayout imgcontainer;

    /**
     * Extra keys under which jumpToHistoryReport passes the action-bar flag, title and bill type
     * to the bill record screen.
     */
    private final String INTENT_CHANGE_ACTIONBAR = "CHANGE";
    private final String INTENT_TITLE_CONTENT = "CONTENT";
    private final String INTENT_BILL_TYPE = "BILL_TYPE";
    private final static String INTENT_MENUMODEL = "menuModel";
    /**
     * Menu parameter from the launching intent; "getsalearrivebilllist" selects the shop sale
     * type, any other value visit selling.
     */
    private String listMethod;
    /**
     * Either "shopsale" or "visitselling"; read in onOptionsItemSelected to choose the bill type
     * code.
     */
    private String type;

    private ImageView img1,img2,img3,img4,img5;
    private String title;
    private LinearLayout layout_report_bottom;

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // Throws if the launching intent has no extras; a missing menuModel extra yields null and
        // fails at getMenuparam.
        MenuModel menuModel = (MenuModel) Objects.requireNonNull(getIntent().getExtras()).getSerializable(INTENT_MENUMODEL);
        title = "客户拜访记录";
        listMethod = menuModel.getMenuparam();// 拜访客户还是客户门店拜访
        if (listMethod.equals("getsalearrivebilllist")) {
            type = "shopsale";
        } else {
            type = "visitselling";
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        // Managers keep the filter as it is; for others it is filled asynchronously in the success
        // callback, with bgValue holding the operator id and fgValue the name shown.
        if (null == queryHelper || ConfigComm.isManager()) return;
        QueryData operatorQuery = queryHelper.getBy("业务员");
        LiteHttp.with((ActivitySupportParent) mContext).method("getloginuserdefaultoperator")
                .jsonParams(new HashMap<String, String>())
                .erpServer()
                .successListener((code, msg, result, obj) -> {
                    // The result must be a JSON object with operatorid and fullname; a missing key
                    // throws JSONException inside the callback.
                    JSONObject operator = new JSONObject(result);
                    operatorQuery.setBgValue(operator.getString("operatorid"));
                    operatorQuery.setFgValue(operator.getString("fullname"));
                }).post();
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_store_list);
        txt_sum_count = findViewById(R.id.txt_sum_count);
        txt_sum_time = findViewById(R.id.txt_sum_time);
        txt_sum_billtotal = findViewById(R.id.txt_sum_billtotal);
        layout_report_bottom = findViewById(R.id.layout_report_bottom);
        // The totals bar stays hidden until setSum receives a non-empty summary.
        layout_report_bottom.setVisibility(View.GONE);
    }


    @Override
    protected void setSum(String sumJson, VisitStoreList_Item model) {
        try {
            // A later page that returns no rows leaves the totals from earlier pages untouched; on
            // the first page (index 0) an empty result still reads the summary.
            if (model.getDetail().size() == 0 && mAdapter.getPageIndex() > 0) {
                return;
            }
            if (!sumJson.equals("")) {
                JSONObject json = new JSONObject(sumJson);
                // Empty sum_time or sum_count is shown as zero, e.g. "" gives the time label with
                // 0 minutes; any other value is shown as sent, with no unit added.
                if (json.getString("sum_time").equals("")){
                    txt_sum_time.setText("在店总时长：" + "0分钟");
                }else {
                    txt_sum_time.setText("在店总时长：" + json.getString("sum_time"));
                }

                if (json.getString("sum_count").equals("")){
                    txt_sum_count.setText("合计：" + "0条");
                }else {
                    txt_sum_count.setText("合计：" + json.getString("sum_count"));
                }
                txt_sum_billtotal.setText("金额：" + DecimalUtils.FinanceTotalFormatZeroNoDouble(json.getString("sum_billtotal")));

                layout_report_bottom.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // On a parse error or a missing key the bar keeps its previous visibility, since the
            // VISIBLE step comes after every read.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, including the first start, so the list
        // is refetched on each return.
        refreshData();
    }

    @Override
    protected void detailInit() {
        // The list is fetched with getvisitstorelist; imgsource is sent as given.
        jsonParam.put("method", "getvisitstorelist");
        jsonParam.put("imgsource", "10");
        resource = R.layout.adapter_visitstore_list_item;
    }

    @Override
    protected void holderDeal(View itemView) {
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_cfullname = itemView.findViewById(R.id.tv_cfullname);
        tv_total = itemView.findViewById(R.id.tv_total);
        tv_operatorname = itemView.findViewById(R.id.tv_operatorname);
        tv_arriveinfo = itemView.findViewById(R.id.tv_arriveinfo);
        imgcontainer = itemView.findViewById(R.id.imgcontainer);
    }


    @Override
    protected void viewHolderBind(Object date, int position) {
        VisitStoreList_Item.DetailBean detailBean = (VisitStoreList_Item.DetailBean) date;
        tv_position.setText(detailBean.getRownum());
        tv_cfullname.setText(detailBean.getCfullname());
        // Bill total shown with a yuan sign before the formatted amount.
        tv_total.setText("￥" + DecimalUtils.FinanceTotalFormatZeroNoDouble(detailBean.getBilltotal()));
        tv_operatorname.setText(detailBean.getOperatorname());
        tv_arriveinfo.setText(detailBean.getArriveinfo());
        // The container is tagged with the row number and emptied first, because row views are
        // reused and thumbnails from the previous binding would otherwise remain.
        imgcontainer.setTag(detailBean.getRownum());
        imgcontainer.removeAllViews();
        ArrayList<String> picnamearray = new ArrayList<>();
        for (VisitStoreList_Item.DetailBean.PicNames pic : detailBean.getPicnames()) {
            picnamearray.add(pic.getPicurl());
        }
        int index = 0;
        // One 74 dp square thumbnail per picture, with a 15 dp left margin on all but the first:
        // three pictures take 74 + 15 + 74 + 15 + 74 = 252 dp.
        for (VisitStoreList_Item.DetailBean.PicNames pic : detailBean.getPicnames()) {
            ImageView imageView = new ImageView(mContext);
            RequestOptions placeholderImageRequestOptions = new RequestOptions().placeholder(R.drawable.image_placeholder_loading);
            RequestOptions transformImageRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(mContext, 4)));
            // Glide shows the loading placeholder, swaps in the error drawable on failure, rounds
            // corners by 4 dp and skips the fade animation.
            Glide.with(mContext).load(pic.getPicurl()).placeholder(R.drawable.image_placeholder_loading).dontAnimate().error(R.drawable.image_placeholder_error).apply(transformImageRequestOptions).into(imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = DimenUtil.dp2px(mContext, 74);
            params.height = DimenUtil.dp2px(mContext, 74);
            if (index != 0) {
                params.setMargins(DimenUtil.dp2px(mContext, 15), 0, 0, 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_visitctype_checkphoto));
            // Each thumbnail's tag is its position in picnames.
            imageView.setTag(index);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            imgcontainer.addView(imageView);
            index++;
        }
    }

    @Override
    protected void onDetailItemClick(View view, int position, Object item) {
        VisitStoreList_Item.DetailBean detailBean = (VisitStoreList_Item.DetailBean) item;
        // Opens the visit view screen by record id, passing an empty second argument.
        super.onDetailItemClick(view, position, item);
        // 跳转到查看界面
        VisitCtypeUtil.VisitStoreView(mContext, ((VisitStoreList_Item.DetailBean) item).getId(),"");
    }

    @Override
    protected void onDestroy() {
        // Drops view references after the parent's teardown.
        super.onDestroy();
        resource = 0;
        tvName = null;
        tvTime = null;
        tvSpendTime = null;
        tvContent = null;
        btnContainer = null;
        tv_position = null;
        tv_cfullname = null;
        tv_total = null;
        tv_operatorname = null;
        tv_arriveinfo = null;
        imgcontainer = null;
        layout_report_bottom = null;
    }



    /**
     * Tasks at indices 0 to 3 become buttons in the container; each later task adds its name to
     * titleContainer and sets the more view's click listener again. Since buttons come first, the
     * more view ends visible only with more than four tasks, hidden with one to four, and
     * untouched with none.
     */
    private void createButton(VisitStoreList_Item.DetailBean model, LinearLayout container,ArrayList visitctypelist) {
        getResources().getDrawable(R.drawable.visit_store_list_button_round_border);
        List titleContainer = new ArrayList();
        ListPopupWindow listPopupWindow = new ListPopupWindow(VisitStoreListActivity.this);
        for (int i = 0; i < visitctypelist.size(); i++) {
            VisitStoreList_Item.DetailBean.TaskArray taskArrayItem = (VisitStoreList_Item.DetailBean.TaskArray) visitctypelist.get(i);
            if (i <= 3) {
                //button
                Button btn = new Button(mContext);
                btn.setText(taskArrayItem.getTaskvchname());
                btn.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
                btn.setBackgroundResource(R.drawable.visit_store_list_button_round_border);
                btn.setOnClickListener(view -> onButtonClick(model,taskArrayItem));
                // Width is a quarter of the screen less 10 dp, minus the button's own 10 dp left
                // margin: on a 1080 px screen at 3 px per dp, (1080 − 30) / 4 − 30 = 262 − 30 =
                // 232 px with integer division; height is 35 dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth(mContext) - DimenUtil.dp2px(mContext, 10)) / 4 - DimenUtil.dp2px(mContext, 10), DimenUtil.dp2px(mContext, 35));
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.leftMargin = DimenUtil.dp2px(mContext, 10);
                btn.setLayoutParams(layoutParams);
                container.addView(btn);
                moreBillReport.setVisibility(View.GONE);
            } else {
                titleContainer.add(taskArrayItem.getTaskvchname());
                // Each pass builds a new listener, but all share the same titleContainer list, so
                // the last one set sees every overflow title.
                moreBillReport.setOnClickListener(new VisitStoreListClickListener(VisitStoreListActivity.this, listPopupWindow, titleContainer, model, taskArrayItem));
                moreBillReport.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the tasks from the fifth on in the popup list anchored at the "more" view.
     */
    void showMoreBillReportOptions(ListPopupWindow listPopupWindow, List titleContainer, VisitStoreList_Item.DetailBean model, VisitStoreList_Item.DetailBean.TaskArray taskArrayItem, View view) {
        // Titles are shown through an ArrayAdapter with the given row layout; a tap calls
        // onButtonClick with the model and task item given to this method, then closes the popup.
        listPopupWindow.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.adapter_more_bill_report_options, titleContainer));
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onButtonClick(model,taskArrayItem);
                listPopupWindow.dismiss();
            }
        });
        // Size and offsets are in pixels, not dp: 400 by 500, shifted 120 left and 5 down from the
        // anchor view.
        listPopupWindow.setWidth(400);
        listPopupWindow.setHeight(500);
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setDropDownGravity(Gravity.CENTER);
        listPopupWindow.setHorizontalOffset(-120);
        listPopupWindow.setVerticalOffset(5);
        listPopupWindow.setModal(true);
        listPopupWindow.show();
    }

    private void onButtonClick(VisitStoreList_Item.DetailBean model,VisitStoreList_Item.DetailBean.TaskArray item) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; super is still called for every item, including these two.
        if(item.getItemId() == android.R.id.home) {
            VisitStoreListActivity.this.finish();
        } else if(item.getItemId() == R.id.jump_to_history_report) {//跳转到单据记录
            String contentTitle = getTitle().toString();
            String billType = "";
            // A "shopsale" type maps to 2340103 and any other type to 2340105.
            if (type.equals("shopsale")) {
                billType = "2340103";
            } else {
                billType = "2340105";
            }
            jumpToHistoryReport(VisitStoreListActivity.this, BillRecordActivity.class, contentTitle, billType);
        }
        return super.onOptionsItemSelected(item);
    }

    public void jumpToHistoryReport(Activity fromActivity, Class billRecordActivity, String content, String billtype) {
        Intent intent;
        // Opens the given activity as the bill record menu entry, carrying the same menu id both
        // inside the MenuModel and as a separate menuId extra.
        String menuName = "单据记录";
        //00083 单据类型的菜单Id
        MenuModel menuModel = new MenuModel("", "", "00083", menuName, "", "", "", "", "", "", "");
        intent = new Intent(fromActivity, billRecordActivity);
        intent.putExtra("menuModel", menuModel);
        intent.putExtra(INTENT_CHANGE_ACTIONBAR, true);
        intent.putExtra(INTENT_BILL_TYPE, billtype);
        intent.putExtra(INTENT_TITLE_CONTENT, content);
        intent.putExtra("menuId", "00083");
        // The current screen's menuId extra is only logged; getExtras is expected to be non-null
        // here.
        String menuKind = getIntent().getExtras().getString("menuId");
        Log.d("菜单类型记录==", menuKind + "");
        fromActivity.startActivity(intent);
    }
}
