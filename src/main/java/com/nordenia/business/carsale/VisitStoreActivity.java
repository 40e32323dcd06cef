/*
 * Runs one store-visit screen through a small status machine: a client is chosen, an arrival is
 * posted, bill and summary screens can be opened, and a departure is posted. All visit data lives
 * in one VisitStoreModel, which is filled from the launching intent and then updated by location
 * callbacks, server replies, returned activity results and a broadcast receiver. Most of these
 * updates end in updateView, which redraws the client text, the time labels, the completion
 * markers and which rows can be tapped, based on the current VISIT_STATUS. Arrival and departure
 * are posted through LiteHttp to one of two server method pairs, which initData picks from the
 * pageparam extra, and each successful reply moves the status forward. The receiver is registered
 * just before a bill screen opens, and it is removed after it delivers codes, before the next
 * registration, or on destroy.
 */
package com.nordenia.business.carsale;

import com.nordenia.wlbonline.other.receiver.VisitStoreReceiver;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.carsale.model.VisitStoreModel;
import com.nordenia.business.main.MenuTool;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.wlblocation.WlbLocationUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreActivity extends ActivitySupportParent implements VisitStoreReceiver.Message, View.OnClickListener {

    protected ScrollView scrollView;

    protected RelativeLayout client, arrive, task, leave;

    protected RelativeLayout salesOrder, sales, moneyRegister, summary;

    protected RelativeLayout arriveTapView, leaveTapView;

    protected ImageView clientImage;

    protected TextView clientDetail;

    protected TextView arriveName;

    protected TextView arriveStatus;

    protected TextView arriveTime;

    protected TextView salesOrderTitle, salesTitle, moneyRegisterTitle, summaryTitle;

    protected TextView salesOrderPerform, salesPerform, moneyRegisterPerform, summaryPerfom;

    protected TextView leaveName;

    protected TextView leaveStatus;

    protected TextView leaveTime;

    /**
     * Current step of the visit, and the value updateView and onClick switch on. In practice
     * VISIT_LEAVE means the arrival is recorded and the departure is open, and VISIT_AFTER_LEAVE
     * means the departure is recorded.
     */
    protected VISIT_STATUS visit_status;

    /**
     * Server method name for the arrival post, set by initData to either the shop-sale or the
     * visit-selling variant. arriveOrLeave reads it.
     */
    protected String arriveMethod;

    protected String leaveMethod;

    /**
     * Either "shopsale" or "visitselling". It is passed to BillFactory.toBill so the bill screen
     * knows which visit flow opened it.
     */
    protected String type;

    /**
     * Single holder of the client, location, times and bill codes. The server requests, the bill
     * screens and the summary screens all read from it.
     */
    protected VisitStoreModel model;

    /**
     * Replaced with a new instance each time a bill row is tapped. getMsg receives its callback.
     */
    protected VisitStoreReceiver myReceiver;

    /**
     * True only while myReceiver is registered. Every unregister goes through the guarded
     * unregisterReceiver(), so one receiver is never unregistered twice.
     */
    private boolean mReceiverTag = false;


    /**
     * 拜访状态枚举
     * 0未确定客户 1到达客户 2已离开客户 3查看详情
     */
    public enum VISIT_STATUS {
        /**
         * 未选择客户状态
         */
        VISIT_CHOSE_CLIENT("0"),
        /**
         * 到达客户
         */
        VISIT_ARRIVE("1"),
        /**
         * 离开客户
         */
        VISIT_LEAVE("2"),
        /**
         * 查看详情
         */
        VISIT_AFTER_LEAVE("3");


        /**
         * Code string for each constant, from "0" for VISIT_CHOSE_CLIENT up to "3" for
         * VISIT_AFTER_LEAVE. getVisitStatus returns it.
         */
        private String visitStatus;

        VISIT_STATUS(String visitStatus) {
            this.visitStatus = visitStatus;
        }

        public String getVisitStatus() {
            return visitStatus;
        }
    }

    /**
     * Callback from VisitStoreReceiver with the three bill codes. A "0" means that bill was not
     * produced, so only codes other than "0" overwrite the model, and a code stored earlier
     * survives a later "0". Example: ("0", "SO1", "0") updates only the sale-order code, and
     * updateView then shows the sales-order marker.
     */
    @Override
    public void getMsg(String SaleVchcode, String SaleOrderVchcode, String ReceiptVchcode) {
        if (!SaleVchcode.equals("0")) {
            model.setSaleVchcode(SaleVchcode);
        }
        if (!SaleOrderVchcode.equals("0")) {
            model.setSaleOrderVchcode(SaleOrderVchcode);
        }
        if (!ReceiptVchcode.equals("0")) {
            model.setReceiptVchcode(ReceiptVchcode);
        }
        // Drops the receiver after one delivery, so the next bill row registers a fresh one.
        // Because of mReceiverTag, this does nothing if the receiver is already gone.
        unregisterReceiver();
        // Redraws without changing the status; only the completion markers can differ from before.
        updateView(visit_status);
    }

    /**
     * Keeps the latest fix and address in the model for the next arrival or departure JSON. It
     * does not redraw, because no view shows these values.
     */
    @Override
    protected void onLocationRecivedBase(BDLocation location, String address) {
        super.onLocationRecivedBase(location, address);
        String longitude = String.valueOf(location.getLongitude());
        String latitude = String.valueOf(location.getLatitude());
        //4.9E-324 is treated as no value
        longitude = longitude.equals("4.9E-324") ? "" : longitude;
        latitude = latitude.equals("4.9E-324") ? "" : latitude;
        model.setLongitude(longitude);
        model.setLatitude(latitude);
        model.setAddress(address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_store);
        // Order matters here: initModel builds the model and sets the first status, initData needs
        // the pageparam extra, and initView must find the views before updateView at the end
        // writes to them.
        initModel();
        initData();
        initAction();
        initView();
        // Without location permission, only a toast is shown here and tracking is not started.
        // onResume still calls initLocationAndStart on its own.
        if (!ComFunc.hasLocationPermission(this)) {
            ToastUtils.getInstance().show(this, getString(com.nordenia.wlbgmpad.R.string.location_forbidden));
        } else {
            initLocationAndStart();
        }
        // The status from initModel is VISIT_ARRIVE, so the first draw enables only the arrival
        // tap and keeps the task rows greyed.
        updateView(visit_status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is restarted every time the screen becomes visible and stopped again in
        // onPause, so fixes only arrive while it is in front.
        initLocationAndStart();
        // Recomputes the method names and type from the current intent's pageparam each time the
        // screen resumes.
        initData();
        // The page name must match the one passed to onPageEnd in onPause so the statistics
        // service can pair the two calls.
        StatService.onPageStart(this,"VisitStoreActivityp");
    }


    @Override
    public void onPause() {
        super.onPause();
        WlbLocationUtil.getInstance(this).stopLocate();
        StatService.onPageEnd(this,"VisitStoreActivityp");
    }

    @Override
    public void onDestroy() {
        // Runs before super so a receiver still registered from an open bill screen is released
        // together with the activity.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * 初始化model
     */
    protected void initModel() {
        model = new VisitStoreModel();
        model.context = this;
        model.setClientId(getIntent().getStringExtra("clientId"));
        model.setClientAddress(getIntent().getStringExtra("clientAddress"));
        model.setClientName(getIntent().getStringExtra("clientName"));
        // "0" stands for "no arrival recorded yet". A successful arrival reply replaces it with
        // the server's code, which the bill and summary screens then receive.
        model.setExternalvchcode("0");
        model.setExternalvchtype("2340103");
        model.setFullName(getIntent().getStringExtra("clientName"));
        // Falls back to 0 when the intent carries no clientTotal.
        model.setClientTotal(getIntent().getDoubleExtra("clientTotal", 0));
        // The client passed in the intent counts as already chosen, so the screen starts at the
        // arrival step and not at VISIT_CHOSE_CLIENT.
        visit_status = VISIT_STATUS.VISIT_ARRIVE;
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Either of the two visit-store titles selects the shop-sale method pair, and any other
        // pageparam value selects the visit-selling pair. The extra must be present, because
        // equals is called on it directly.
        if (getIntent().getStringExtra("pageparam").equals(getString(com.telvolia.core.R.string.visitStore))
                || getIntent().getStringExtra("pageparam").equals(getString(com.telvolia.core.R.string.visitStoreDetail))) {
            arriveMethod = "submitbillsalearrive";
            leaveMethod = "submitbillsaleleave";
            type = "shopsale";
        } else {
            arriveMethod = "submitvisitsellingarrive";
            leaveMethod = "submitvisitsellingleave";
            type = "visitselling";
        }

    }

    /**
     * 设置四个条目可点状态
     *
     * @param flag true 可点 false不可点
     */
    private void setTaskEnable(boolean flag) {
        // Covers the four task rows, including summary. The arrival and departure taps are enabled
        // separately in updateView.
        salesOrder.setEnabled(flag);
        sales.setEnabled(flag);
        moneyRegister.setEnabled(flag);
        summary.setEnabled(flag);
    }

    /**
     * 初始化ActionBar
     */
    private void initAction() {
        // The screen title is the same pageparam text that initData and the summary branch of
        // onClick compare against.
        getActionBar().setTitle(getIntent().getStringExtra("pageparam"));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化View
     */
    protected void initView() {
        scrollView = (ScrollView) findViewById(R.id.visit_store_scrollView);
        // Every row is looked up inside the scroll view. The arrive and leave rows use the same
        // row layout, so each one searches its own container for the same ids.
        client = (RelativeLayout) scrollView.findViewById(R.id.clientView);
        client.setOnClickListener(VisitStoreActivity.this);
        clientImage = (ImageView) client.findViewById(R.id.visit_store_client_imageView);
        clientDetail = (TextView) client.findViewById(R.id.visit_store_client_name);
        arrive = (RelativeLayout) scrollView.findViewById(R.id.arriveView);
        // Clicks go to the inner tapView and not to the whole arrive row, so updateView enables
        // and disables this inner view.
        arriveTapView = (RelativeLayout) arrive.findViewById(R.id.tapView);
        arriveTapView.setOnClickListener(VisitStoreActivity.this);
        arriveName = (TextView) arrive.findViewById(R.id.visit_store_arrive_name);
        arriveStatus = (TextView) arrive.findViewById(R.id.visit_store_arrive_status);
        arriveTime = (TextView) arrive.findViewById(R.id.visit_store_time);
        // Hides the arrive row's top line. The leave row's bottom line is hidden further down, so
        // the column of rows has no line beyond its first and last entries.
        arrive.findViewById(R.id.visit_store_arrive_topLine).setVisibility(View.INVISIBLE);
        task = (RelativeLayout) scrollView.findViewById(R.id.taskView);
        salesOrder = (RelativeLayout) task.findViewById(R.id.visit_store_task_salesOrder);
        salesOrder.setOnClickListener(VisitStoreActivity.this);
        salesOrderTitle = (TextView) salesOrder.findViewById(R.id.visit_store_task_salesOrder_name);
        salesOrderPerform = (TextView) salesOrder.findViewById(R.id.visit_store_task_salesOrder_perform);
        sales = (RelativeLayout) task.findViewById(R.id.visit_store_task_sales);
        sales.setOnClickListener(VisitStoreActivity.this);
        salesTitle = (TextView) sales.findViewById(R.id.visit_store_task_sales_name);
        salesPerform = (TextView) sales.findViewById(R.id.visit_store_task_sales_perform);
        moneyRegister = (RelativeLayout) task.findViewById(R.id.visit_store_task_moneyRegister);
        moneyRegister.setOnClickListener(VisitStoreActivity.this);
        moneyRegisterTitle = (TextView) moneyRegister.findViewById(R.id.visit_store_task_moneyRegister_name);
        moneyRegisterPerform = (TextView) moneyRegister.findViewById(R.id.visit_store_task_moneyRegister_perform);
        summary = (RelativeLayout) task.findViewById(R.id.visit_store_task_summary);
        summary.setOnClickListener(VisitStoreActivity.this);
        summaryTitle = (TextView) summary.findViewById(R.id.visit_store_task_summary_name);
        summaryPerfom = (TextView) summary.findViewById(R.id.visit_store_task_summary_perform);
        leave = (RelativeLayout) scrollView.findViewById(R.id.leaveView);
        leaveTapView = (RelativeLayout) leave.findViewById(R.id.tapView);
        leaveTapView.setOnClickListener(VisitStoreActivity.this);
        leaveName = (TextView) leave.findViewById(R.id.visit_store_arrive_name);
        // The shared row layout has the arrival label, so the leave row's name is overwritten
        // here.
        leaveName.setText(com.telvolia.core.R.string.leaveTime);
        leaveStatus = (TextView) leave.findViewById(R.id.visit_store_arrive_status);
        leaveTime = (TextView) leave.findViewById(R.id.visit_store_time);
        leave.findViewById(R.id.visit_store_arrive_bottomLine).setVisibility(View.INVISIBLE);
        //没有权限的条目要隐藏
        int totalHeight = task.getLayoutParams().height;
        if (!RecheckMenuJur.getERPJur(MenuTool.MENU_ID.SALE_ORDER.getMenuid())) {
            totalHeight -= DimenUtil.dp2px(getApplicationContext(), 50);
            salesOrder.setVisibility(View.GONE);
        }
        if (!RecheckMenuJur.getERPJur(MenuTool.MENU_ID.SALE_SALES.getMenuid())) {
            totalHeight -= DimenUtil.dp2px(getApplicationContext(), 50);
            sales.setVisibility(View.GONE);
        }
        if (!RecheckMenuJur.getERPJur(MenuTool.MENU_ID.MONEY_VOUCHER.getMenuid())) {
            totalHeight -= DimenUtil.dp2px(getApplicationContext(), 50);
            moneyRegister.setVisibility(View.GONE);
        }
        // Writes into the existing LayoutParams. This happens in onCreate, before the first layout
        // pass, so the reduced height is used without another request.
        task.getLayoutParams().height = totalHeight;
    }

    /**
     * Rebuilds the whole screen from the model and the given status. It is called after every
     * state change except location updates.
     */
    protected void updateView(VISIT_STATUS status) {
        String clientName = model.getClientName();
        String clientAddress = model.getClientAddress();
        // Adds a newline only when a real client is named and an address exists. With the
        // choseClient placeholder, or with no address, the two strings are joined directly.
        // Example: name "A" and address "B" give "A\nB", with the name span over 0 to 2 (including
        // the newline) and the address span over 2 to 3.
        if (!clientName.equals(getString(com.telvolia.core.R.string.choseClient)) && clientAddress.length() != 0) {
            clientName += "\n";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(clientName + clientAddress);
        // The larger font and black colour cover the name and its added newline. The address gets
        // the smaller grey style only when it is not empty.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(com.telvolia.core.R.dimen.fontsize_14)), 0, clientName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.telvolia.core.R.color.black)), 0, clientName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clientAddress.length() != 0) {
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(com.telvolia.core.R.dimen.fontsize_12)), clientName.length(), clientName.length() + clientAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_666666)), clientName.length(), clientName.length() + clientAddress.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        clientDetail.setText(spannableStringBuilder);
        // Both labels show the HH:mm strings that onClick stored in the model when building the
        // request.
        arriveTime.setText(model.getArriveTime());
        leaveTime.setText(model.getLeaveTime());
        // Hides all four markers first, then shows each one whose bill or task code is not "0".
        // This way a redraw also hides a marker whose code went back to "0".
        salesOrderPerform.setVisibility(View.INVISIBLE);
        salesPerform.setVisibility(View.INVISIBLE);
        moneyRegisterPerform.setVisibility(View.INVISIBLE);
        summaryPerfom.setVisibility(View.INVISIBLE);
        if (!model.getSaleOrderVchcode().equals("0")) {
            salesOrderPerform.setVisibility(View.VISIBLE);
        }
        if (!model.getSaleVchcode().equals("0")) {
            salesPerform.setVisibility(View.VISIBLE);
        }
        if (!model.getReceiptVchcode().equals("0")) {
            moneyRegisterPerform.setVisibility(View.VISIBLE);
        }
        // The task code is set from the summary screen's result in onActivityResult.
        if (!model.getTaskVchcode().equals("0")) {
            summaryPerfom.setVisibility(View.VISIBLE);
        }
        switch (status) {
            /**
             * 未选择客户状态
             */
            case VISIT_CHOSE_CLIENT:
                // No client yet: every tap is disabled and every label greyed. arriveStatus text
                // is not set here, so it keeps whatever it showed before.
                arriveTapView.setEnabled(false);
                leaveTapView.setEnabled(false);
                setTaskEnable(false);
                arriveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                arriveStatus.setBackgroundResource(R.drawable.visit_store_gray_round);
                salesOrderTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                salesTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                moneyRegisterTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                summaryTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                leaveStatus.setBackgroundResource(R.drawable.visit_store_gray_round);
                leaveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                leaveStatus.setText(com.telvolia.core.R.string.leave);
                break;
            /**
             * 到达客户
             */
            case VISIT_ARRIVE:
                // Client known but not arrived: only the arrival tap is active. The task container
                // and its four rows are disabled and greyed.
                arriveTapView.setEnabled(true);
                leaveTapView.setEnabled(false);
                task.setEnabled(false);
                setTaskEnable(false);
                arriveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                arriveStatus.setBackgroundResource(R.drawable.more_application_item_subtract_status);
                salesOrderTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                salesTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                moneyRegisterTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                summaryTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                leaveStatus.setBackgroundResource(R.drawable.visit_store_gray_round);
                leaveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_858585));
                leaveStatus.setText(com.telvolia.core.R.string.leave);
                break;
            /**
             * 离开客户
             */
            case VISIT_LEAVE:
                // Arrival recorded: the arrival label switches to arrived, and the task rows and
                // the departure tap become active. The departure label still reads leave.
                arriveTapView.setEnabled(true);
                leaveTapView.setEnabled(true);
                setTaskEnable(true);
                arriveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                arriveStatus.setBackgroundResource(R.drawable.more_application_item_subtract_status);
                arriveStatus.setText(com.telvolia.core.R.string.arrived);
                salesOrderTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                salesTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                moneyRegisterTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                summaryTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                leaveStatus.setBackgroundResource(R.drawable.more_application_item_add_status);
                leaveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                leaveStatus.setText(com.telvolia.core.R.string.leave);
                break;
            /**
             * 查看详情
             */
            case VISIT_AFTER_LEAVE:
                // Same as VISIT_LEAVE except that the departure label reads leaved. The rows stay
                // enabled, so bills and the summary can still be opened after leaving.
                arriveTapView.setEnabled(true);
                leaveTapView.setEnabled(true);
                setTaskEnable(true);
                arriveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                arriveStatus.setBackgroundResource(R.drawable.more_application_item_subtract_status);
                arriveStatus.setText(com.telvolia.core.R.string.arrived);
                salesOrderTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                salesTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                moneyRegisterTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                summaryTitle.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                leaveStatus.setBackgroundResource(R.drawable.more_application_item_add_status);
                leaveName.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
                leaveStatus.setText(com.telvolia.core.R.string.leaved);
                break;
            default:
                break;
        }
    }

    /**
     * 到达离开方法
     *
     * @param arrive true为到达，false为离开
     * @param json   JSONObject
     */
    protected void arriveOrLeave(boolean arrive, JSONObject json) {
        // Both branches post the given JSON as the "json" parameter to the ERP server. They differ
        // only in the method name, the status they move to, and the arrival branch reading back
        // the external code.
        if (arrive) {
            LiteHttp.with(this)
                    .method(arriveMethod)
                    .requestParams("json", json.toString())
                    .erpServer()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int errorCode, String msg, String strResult, JSONObject json) {
                            // Error code 0 is success and moves the status to VISIT_LEAVE, which
                            // opens the task rows and the departure tap. Any other code keeps the
                            // status, so arrival can be tapped again.
                            if (errorCode == 0) {
                                visit_status = VISIT_STATUS.VISIT_LEAVE;
                                ToastUtils.getInstance().show(VisitStoreActivity.this, getString(com.telvolia.core.R.string.updateStatusSuccess));
                                try {
                                    // Reads json.json.externalvchcode from the reply. If that path
                                    // is missing, the exception is only logged, externalvchcode
                                    // keeps its previous value, and the status still advances.
                                    model.setExternalvchcode(String.valueOf(json.getJSONObject("json").getString("externalvchcode")));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                updateView(visit_status);
                            } else {
                                ToastUtils.getInstance().show(VisitStoreActivity.this, getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            // A transport failure is only logged. No toast is shown and the status
                            // does not change.
                            exception.printStackTrace();
                        }
                    })
                    .post();
        } else {
            LiteHttp.with(this)
                    .method(leaveMethod)
                    .requestParams("json", json.toString())
                    .erpServer()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int errorCode, String msg, String strResult, JSONObject json) {
                            if (errorCode == 0) {
                                // A successful departure is the last transition. After it, the
                                // arrival and departure taps only show the "already" toasts.
                                visit_status = VISIT_STATUS.VISIT_AFTER_LEAVE;
                                updateView(visit_status);
                                ToastUtils.getInstance().show(VisitStoreActivity.this, getString(com.telvolia.core.R.string.updateStatusSuccess));
                            } else {
                                ToastUtils.getInstance().show(VisitStoreActivity.this, getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            exception.printStackTrace();
                        }
                    })
                    .post();
        }
    }


    @Override
    public void onClick(View v) {
        /**
         * 客户窗体点击事件
         * 请求CTYPE打开选择窗体
         */
        if (v == client) {
            // The client can be changed only before arrival. BaseInfoCommon opens the picker, and
            // the chosen client comes back to onActivityResult with TO_SELECT_CTYPE.
            if (visit_status == VISIT_STATUS.VISIT_CHOSE_CLIENT
                    || visit_status == VISIT_STATUS.VISIT_ARRIVE) {
                BaseInfoCommon.baseCtypeInfo(this);
            } else {
                ToastUtils.getInstance().show(this, getString(com.telvolia.core.R.string.couldNotChangeClient));
            }
        }
        /**
         * 到达窗体点击事件
         * 请求到达接口
         */
        else if (v == arriveTapView) {
            // Arrival is posted only in VISIT_ARRIVE. In VISIT_CHOSE_CLIENT this branch is not
            // reached, because updateView disables the arrival tap.
            if (visit_status == VISIT_STATUS.VISIT_ARRIVE) {
                // One clock reading gives two strings: the full timestamp with milliseconds is
                // sent as signdate, and the HH:mm form is shown in the label once updateView runs.
                // Example: 14:05:09.123 is sent with milliseconds and shown as "14:05".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                model.setArriveDateString(format.format(date));
                model.setArriveTime(format1.format(date));
                JSONObject json = new JSONObject();
                try {
                    // The location fields come from the most recent onLocationRecivedBase call and
                    // are empty strings when that fix was blanked. externalvchcode is still "0"
                    // for a first arrival.
                    json.put("ctypeid", model.getClientId());
                    json.put("signdate", model.getArriveDateString());
                    json.put("address", model.getAddress());
                    json.put("longitude", model.getLongitude());
                    json.put("latitude", model.getLatitude());
                    json.put("comment", model.getComment());
                    json.put("externalvchtype", model.getExternalvchtype());
                    json.put("externalvchcode", model.getExternalvchcode());
                    json.put("signfrom", model.getArrive());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The status changes only in the reply callback, so a second tap before the reply
                // arrives posts again.
                arriveOrLeave(true, json);
            } else if (visit_status == VISIT_STATUS.VISIT_LEAVE
                    || visit_status == VISIT_STATUS.VISIT_AFTER_LEAVE) {
                ToastUtils.getInstance().show(this, getString(com.telvolia.core.R.string.alreadyArrive));
            }
        }
        /**
         * 销售订单窗体点击事件
         * 跳转到销售订单
         * 传入model的externalvchcode（外部单据编号） type（shopsale或visitselling） 单据类型'saleorderbill'
         */
        else if (v == salesOrder) {
            // Removes any earlier receiver before registering a new one, so at most one receiver
            // is registered at a time. The bill screen's result comes back through getMsg, not
            // through onActivityResult.
            unregisterReceiver();
            myReceiver = new VisitStoreReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.nordenia.business.bills.MYRECEIVER");
            registerAppReceiver(myReceiver, filter);
            mReceiverTag = true;
            myReceiver.setMessage(this);
            // Passes the flow type, the arrival's external code, the bill kind, and this kind's
            // current code from the model. getMsg and updateView treat a code of "0" as "not
            // created yet".
            BillFactory.toBill(VisitStoreActivity.this, type, model.getExternalvchcode(), "saleorderbill", model.getSaleOrderVchcode(), model.getFullName(), model.getClientId(), model.getClientTotal());
        }
        /**
         * 销售单据窗体点击事件
         * 跳转到销售单据
         * 传入model的externalvchcode（外部单据编号） type（shopsale或visitselling） 单据类型'salebill'
         */
        else if (v == sales) {
            // Same registration steps as the sales-order row, but for the sale bill.
            unregisterReceiver();
            myReceiver = new VisitStoreReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.nordenia.business.bills.MYRECEIVER");
            registerAppReceiver(myReceiver, filter);
            mReceiverTag = true;
            myReceiver.setMessage(this);
            BillFactory.toBill(VisitStoreActivity.this, type, model.getExternalvchcode(), "salebill", model.getSaleVchcode(), model.getFullName(), model.getClientId(), model.getClientTotal());
        }
        /**
         * 收款窗体点击事件
         * 跳转到收款
         * 传入model的externalvchcode（外部单据编号） type（shopsale或visitselling） 单据类型'receiptbill'
         */
        else if (v == moneyRegister) {
            // Same registration steps again, for the receipt bill. The flag is set after
            // setMessage here, which makes no difference because both run before the bill screen
            // opens.
            unregisterReceiver();
            myReceiver = new VisitStoreReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.nordenia.business.bills.MYRECEIVER");
            registerAppReceiver(myReceiver, filter);
            myReceiver.setMessage(this);
            mReceiverTag = true;
            BillFactory.toBill(VisitStoreActivity.this, type, model.getExternalvchcode(), "receiptbill", model.getReceiptVchcode(), model.getFullName(), model.getClientId(), model.getClientTotal());
        }
        /**
         * 总结窗体点击事件
         * 跳转到VisitStoreSummaryActivity或VisitStoreSummaryDetailActivity
         * 传入parseString 标记页面类型
         */
        else if (v == summary) {
            // Uses the same pageparam test as initData: 0 for the two visit-store titles and 1 for
            // anything else. It tells the summary screens which flow they belong to.
            int parseString = getIntent().getStringExtra("pageparam").equals(getString(com.telvolia.core.R.string.visitStore)) || getIntent().getStringExtra("pageparam").equals(getString(com.telvolia.core.R.string.visitStoreDetail)) ? 0 : 1;
            // A task code of "0" opens the summary entry screen for a result. The returned code is
            // stored by the request-code-10 branch of onActivityResult. Otherwise, the detail
            // screen opens for the existing summary.
            if (model.getTaskVchcode().equals("0")) {
                VisitStoreSummaryActivity.fromActivityWithResult(this, model.getExternalvchcode(), "0", parseString);
            } else {
                VisitStoreSummaryDetailActivity.fromActivity(this, model.getExternalvchcode(), model.getTaskVchcode(), parseString);
            }
        }
        /**
         * 离开窗体点击事件
         * 请求离开接口
         */
        else if (v == leaveTapView) {
            // Departure is posted only in VISIT_LEAVE. In the earlier states the departure tap is
            // disabled, so this branch is not reached.
            if (visit_status == VISIT_STATUS.VISIT_LEAVE) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                model.setLeaveDateString(format.format(date));
                model.setLeaveTime(format1.format(date));
                JSONObject json = new JSONObject();
                try {
                    json.put("ctypeid", model.getClientId());
                    json.put("signdate", model.getLeaveDateString());
                    json.put("address", model.getAddress());
                    json.put("longitude", model.getLongitude());
                    json.put("latitude", model.getLatitude());
                    json.put("comment", model.getComment());
                    json.put("externalvchtype", model.getExternalvchtype());
                    json.put("externalvchcode", model.getExternalvchcode());
                    // Built the same way as the arrival JSON, except for the leave timestamp and
                    // getLeave for signfrom.
                    json.put("signfrom", model.getLeave());
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                arriveOrLeave(false, json);

            } else if (visit_status == VISIT_STATUS.VISIT_AFTER_LEAVE) {
                ToastUtils.getInstance().show(this, getString(com.telvolia.core.R.string.alreadyLeave));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or summary screen leaves the model and
        // status unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //CTYPE选择返回
            if (requestCode == ConstResult.TO_SELECT_CTYPE) {
                // Switching client replaces the client fields, resets externalvchcode to "0" and
                // goes back to VISIT_ARRIVE. Bill codes, the task code and the stored times are
                // not reset here.
                BaseBCInfoModel clientModel = (BaseBCInfoModel) data.getSerializableExtra("result");
                model.setClientId(clientModel.getTypeid());
                model.setClientAddress(clientModel.getAddress());
                model.setClientName(clientModel.getFullname());
                model.setExternalvchcode("0");
                model.setExternalvchtype("2340103");
                model.setFullName(clientModel.getFullname());
                // Converts the client's receivable total with Double.valueOf for the bill screens.
                model.setClientTotal(Double.valueOf(clientModel.getAraptotal()));
                visit_status = VISIT_STATUS.VISIT_ARRIVE;
                updateView(visit_status);
            }
            //Summary返回
            else if (requestCode == 10) {
                // The summary screen returns its code as a serializable String. Storing it shows
                // the summary marker, and the next summary tap opens the detail screen.
                String result = (String) data.getSerializableExtra("result");
                model.setTaskVchcode(result);
                updateView(visit_status);
            }
        }
    }

    /**
     * From API 33, RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts. Below that,
     * senders must hold the package-named permission.
     */
    private void registerAppReceiver(VisitStoreReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".permission.INTERNAL_BROADCAST", null);
        }
    }

    /**
     * Android throws IllegalArgumentException when a receiver that is not registered is
     * unregistered, so the flag is checked first and cleared before the call.
     */
    private void unregisterReceiver() {
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(myReceiver);
        }
    }
}
