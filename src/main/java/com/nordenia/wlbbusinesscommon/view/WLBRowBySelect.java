/*
 * Provides a form row that lets the user pick either a date or a base-data record, then shows the
 * choice as the row's name and value. A click runs selectBaseInfo. For the six date types it opens
 * a date picker. For every other type it registers selectReceiver on an action built from the
 * selector type, then starts the list activity for that type. The static sendBroadcast, called
 * with the chosen Serializable and the same type string, delivers the record. The receiver
 * unregisters itself and hands the intent to afterSelectBaseInfo, which casts the record by type,
 * fills the row and notifies mWLBSelectListener.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAreaActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeCourseActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBCTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBrandActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseCustomActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseDTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseDisLineActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseEtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseExpenseItemActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseGPtypeLevel1Activity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseInToTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseKtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseMtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseOperatorActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseOutToTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBasePTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseSettleTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseWGTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseWSTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListGXTypeProcessModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseMultiInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOperatorModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PositionModel;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.accountcourseview.Atypemodel;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 选择基础资料的行控件
 *
 * 选择结果通过广播返回
 */
public class WLBRowBySelect extends WLBRowBySelectParent {

    /** 选择基础资料 广播 **/
    public static final String BROADCAST_ACTION = "com.nordenia.wlbbusinesscommon.view.wlbrowbyselect";
    /** 选择结果 & 关闭 **/
    public static final int RESULT_OK = 1, RESULT_CLOSE = 2;
    /** selector的类型 **/
    private String mSelectorType = "";
    /** selector的标题 **/
    private String mSelectorTitle = "";
    /** 工序model **/
    private BaseListGXTypeProcessModel model;
    /** 是否自行显示选择界面（只注册广播，不打开选择页面） **/
    private boolean selfShowSelect = false;

    /**
     * Every shorter constructor chains down to the four-argument one, filling null attributes and
     * zero style ids, so all setup happens in the parent class.
     */
    public WLBRowBySelect(Context context) {
        this(context, null);
    }

    public WLBRowBySelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowBySelect(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }
    public WLBRowBySelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /** 设置属性 **/
    public WLBRowBySelect setSelectorTitle(String title){
        // Shown as the date picker's title and passed as the title to most list activities;
        // returns this so the setters can be chained.
        mSelectorTitle = title;
        return this;
    }
    public WLBRowBySelect setSelectorType(String type){
        // The type string chooses the picker, the broadcast action and the cast used on the
        // result; an empty type makes a click do nothing.
        mSelectorType = type;
        return this;
    }
    public void setModel(BaseListGXTypeProcessModel m){
        // Read only for the "gxtype" selector, where it is passed to the process list; a null
        // model is replaced at click time.
        model = m;
    }
    /** 设置value and name, 若类型是日期，则name即为日期 **/
    @Override
    public WLBRowBySelectParent setValue(String value){
        // Only the plain "date" type mirrors the value into the name; the other date types such as
        // "prodate" keep their name unchanged.
        super.setValue(value);
        if ("date".equals(mSelectorType)){
            setName(value);
        }
        return this;
    }

    /** 点击选择事件 **/
    @Override
    protected void selectOnClick() {
        // The parent's click handling runs first, then the type-specific selection.
        super.selectOnClick();
        selectBaseInfo();
    }
    /** 移除时取消注册 **/
    @Override
    protected void onDetachedFromWindow() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after a date pick or after a result already arrived, so the exception is
        // swallowed here.
        try { mContext.unregisterReceiver(this.selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }
    /** 选择基础资料 **/
    private void selectBaseInfo(){
        // A null or empty type returns before the keyboard is hidden or anything is registered.
        if (StringUtils.isNullOrEmpty(mSelectorType)){
            return;
        }
        // The keyboard is hidden only when the context is an Activity, so the picker is not
        // covered by it.
        if (mContext != null && mContext instanceof Activity){
            ComFunc.hideKeyboard((Activity) mContext);
        }
        // Date types never register the receiver: the picker writes the result directly in its
        // callback.
        if (mSelectorType.equals("date") || mSelectorType.equals("defaultdate")
            || mSelectorType.equals("prodate") || mSelectorType.equals("productdate")
                || mSelectorType.equals("expiredate") || mSelectorType.equals("deadlinedate")) {
            showDateSelector();
            return;
        }
        // The 13 types listed here get their own action, the base action plus "." plus the type,
        // so "etype" listens on "com.nordenia.wlbbusinesscommon.view.wlbrowbyselect.etype". Every
        // other type, such as "ktype", shares BROADCAST_ACTION. sendBroadcast and
        // unRegistBroadcast repeat this list, and all three must stay identical or the result is
        // sent on an action no row listens to.
        String action = mSelectorType.equals("dtype")
                || mSelectorType.equals("reqdtype")
                || mSelectorType.equals("etype")
                || mSelectorType.equals("retype")
                || mSelectorType.equals("setype")
                || mSelectorType.equals("reqetype")
                || mSelectorType.equals("btype")
                || mSelectorType.equals("bctype")
                || mSelectorType.equals("ctype")
                || mSelectorType.equals("sctype")
                || mSelectorType.equals("brandtype")
                || mSelectorType.equals("gptype")
                || mSelectorType.equals("gptypelevel1")
                ? String.format("%s.%s",BROADCAST_ACTION,mSelectorType) : BROADCAST_ACTION;
        // The filter holds the single action chosen above, so this row reacts only to results sent
        // with a type that maps to that action.
        IntentFilter filter = new IntentFilter(action);
        // Drops any registration left from an earlier click, so the receiver ends up registered
        // once, on the current action only.
        try { mContext.unregisterReceiver(this.selectReceiver); } catch (Exception e) { }
        try {
            // Sends RESULT_CLOSE on this row's action before registering, once this row's own
            // receiver (still registered if its picker was backed out of) is dropped above: a
            // broadcast reaches only the receivers registered when it is sent. Any other row still
            // waiting on the same action unregisters and ignores it, so the row clicked last is
            // the one that takes the next result.
            unRegistBroadcast(mContext, mSelectorType);
        }catch (Exception e){

        }
        // From Android 13 a runtime receiver is registered with an export flag.
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, which matches sendBroadcast
        // setting the package to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(this.selectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(this.selectReceiver, filter);
        }

        // In self-show mode the row only waits for a result. The caller shows its own selection UI
        // and must call sendBroadcast with this row's type for the row to be filled.
        if (selfShowSelect){
            return;//不显示
        }
        // A type that matches no branch, such as "overtype", opens nothing but leaves the receiver
        // registered until detach or the next click.
        if (mSelectorType.equals("etype") || mSelectorType.equals("retype")
                || mSelectorType.equals("setype")
                || mSelectorType.equals("reqetype")){
            ListBaseEtypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("btype")){
            ListBaseBtypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("bctype")){
            ListBaseBCTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("ctype") || mSelectorType.equals("sctype")){
            ListBaseCtypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("ktype") || mSelectorType.equals("inktype")
                || mSelectorType.equals("outktype")
                || mSelectorType.equals("incarktype")
                || mSelectorType.equals("outcarktype")){
            // The five warehouse-style types pass true as the last argument, while
            // "unlimitedktype" below passes false to the same activity.
            ListBaseKtypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType, true);
        }else if (mSelectorType.equals("unlimitedktype")) {
            ListBaseKtypeActivity.startActivity((Activity) mContext, mSelectorTitle, mSelectorType, false);
        }else if (mSelectorType.equals("dtype") || mSelectorType.equals("reqdtype")){
            ListBaseDTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("atype") || mSelectorType.equals("payatype")
                || mSelectorType.equals("expanseatype") || mSelectorType.equals("expanseaccountatype")){
            ListBaseAtypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("expensewipeoutatype")){
            // This activity receives no title, only the type and true.
            ListBaseExpenseItemActivity.startActivity((Activity) mContext, mSelectorType, true);
        }else if (mSelectorType.equals("atypevoucher")){
            // "atypevoucher" and "atypeall" open the same course list and differ only in the final
            // flag, false here and true for "atypeall".
            ListBaseAtypeCourseActivity.startActivity((Activity) mContext, mSelectorTitle, mSelectorType, false);
        }else if (mSelectorType.equals("atypeall")){
            ListBaseAtypeCourseActivity.startActivity((Activity) mContext, mSelectorTitle, mSelectorType, true);
        }else if (mSelectorType.equals("mtype")){
            ListBaseMtypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("settletype")){ // 结算方式
            ListBaseSettleTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("ptype")){
            ListBasePTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("outotype")){ // 出库单
            ListBaseOutToTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("inotype")){ //入库单
            ListBaseInToTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("wgtype")){
            ListBaseWGTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("wstype")){
            ListBaseWSTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType);
        }  else if (mSelectorType.equals("gxtype")){
            // A model created here is kept in the field, so later clicks pass the same instance
            // instead of a fresh one.
            if (this.model == null){
                this.model = new BaseListGXTypeProcessModel();
            }
            ListBaseGXTypeActivity.startActivity((Activity)mContext, mSelectorTitle, mSelectorType, this.model);
        }else if (this.mSelectorType.equals("custom1")){
            // Each custom slot passes its literal type name, which equals mSelectorType in that
            // branch.
            ListBaseCustomActivity.startActivity((Activity) mContext, mSelectorTitle, "custom1");
        }else if (this.mSelectorType.equals("custom2")){
            ListBaseCustomActivity.startActivity((Activity) mContext, mSelectorTitle, "custom2");
        }else if (this.mSelectorType.equals("custom3")){
            ListBaseCustomActivity.startActivity((Activity) mContext, mSelectorTitle, "custom3");
        }else if (this.mSelectorType.equals("custom4")){
            ListBaseCustomActivity.startActivity((Activity) mContext, mSelectorTitle, "custom4");
        }else if (mSelectorType.equals("operator")){
            // These two activities are started with the ForResult variants, but this row still
            // takes their selection only through the broadcast receiver.
            ListBaseOperatorActivity.startActivityForResult((Activity) mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("areatype")){
            ListBaseAreaActivity.startActivityForResult((Activity) mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("brandtype")){
            ListBaseBrandActivity.startActivity((Activity) mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("disline")){
            ListBaseDisLineActivity.startActivity((Activity) mContext, mSelectorTitle, mSelectorType);
        }else if (mSelectorType.equals("gptypelevel1")){
            ListBaseGPtypeLevel1Activity.startActivity((Activity) mContext, mSelectorTitle, mSelectorType);
        }
    }
    /** 选择日期 **/
    private void showDateSelector(){
        // The allowed range runs from 1989-12-30 to 2099-12-31. If parsing failed, that bound
        // would stay at the current time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            startDate.setTime(format.parse("1989-12-30"));
            endDate.setTime(format.parse("2099-12-31"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Preselects the date already shown in the row. Empty or unparsable text leaves the picker
        // on today.
        if (!StringUtils.isNullOrEmpty(wlbrowbyselect_value.getText().toString())){
            try {
                selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(wlbrowbyselect_value.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // On confirm, any date before DateTimeUtils.minDate() is raised to that minimum before
        // formatting. The "yyyy-MM-dd" string is written to both the value text and its tag, then
        // passed to the listener as name, value and model alike.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date min = DateTimeUtils.minDate();
                String result = format.format(date.before(min) ? min : date);
                wlbrowbyselect_value.setText(result);
                wlbrowbyselect_value.setTag(result);
                /**对外触发事件**/
                if (mWLBSelectListener != null){
                    mWLBSelectListener.onAfterSelectClick(WLBRowBySelect.this, result, result, result);
                }
            }
        });
        // The range set here bounds what the wheels can reach, and setDate positions them on the
        // preselected day.
        TimePickerView timePickerView =  timePickerBuilder.setDate(selectedDate)
                .setDividerColor(getResources().getColor(R.color.greywhite))
                .setSubmitColor(getResources().getColor(R.color.greyblack))
                .setCancelColor(getResources().getColor(R.color.greyblack))
                .setRangDate(startDate, endDate)
                .build();

        // The title comes from setSelectorTitle, so an unset title shows the empty string.
        timePickerView.setTitleText(mSelectorTitle);
        timePickerView.show();
    }

    /** 发送 **/
    public static void sendBroadcast(Context context, Serializable model, String type){
        // Builds the action with the same 13-type rule as selectBaseInfo. For example, "btype"
        // goes to BROADCAST_ACTION plus ".btype", while "ptype" goes to BROADCAST_ACTION itself.
        // The record travels in the "result" extra that afterSelectBaseInfo reads.
        String action = type.equals("dtype")
                || type.equals("reqdtype")
                || type.equals("etype")
                || type.equals("retype")
                || type.equals("setype")
                || type.equals("reqetype")
                || type.equals("btype")
                || type.equals("bctype")
                || type.equals("ctype")
                || type.equals("sctype")
                || type.equals("brandtype")
                || type.equals("gptype")
                || type.equals("gptypelevel1")
                ? String.format("%s.%s",BROADCAST_ACTION,type) : BROADCAST_ACTION;
        Intent intent = new Intent(action);
        // Setting the package keeps the broadcast inside this app, which is what a receiver
        // registered as not exported accepts.
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", model);
        intent.putExtra("resultcode", RESULT_OK);
        context.sendBroadcast(intent);
    }
    /** 反注册 **/
    public static void unRegistBroadcast(Context context, String type){
        // Sends RESULT_CLOSE with no "result" extra. Every receiver waiting on that action
        // unregisters itself and returns without touching its row.
        String action = type.equals("dtype")
                || type.equals("reqdtype")
                || type.equals("etype")
                || type.equals("retype")
                || type.equals("setype")
                || type.equals("reqetype")
                || type.equals("btype")
                || type.equals("bctype")
                || type.equals("ctype")
                || type.equals("sctype")
                || type.equals("brandtype")
                || type.equals("gptype")
                || type.equals("gptypelevel1")
                ? String.format("%s.%s",BROADCAST_ACTION,type) : BROADCAST_ACTION;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("resultcode", RESULT_CLOSE);
        context.sendBroadcast(intent);
    }
    /** Result receiver **/
    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到消息后，取消注册
            try {
                // The receiver unregisters before checking the code, so a close message also ends
                // the wait. A missing "resultcode" counts as RESULT_CLOSE.
                mContext.unregisterReceiver(selectReceiver);
                int result = intent.getIntExtra("resultcode", RESULT_CLOSE);
                if(result != RESULT_OK){
                    return;
                }
                // Any exception thrown while applying the result, including a failed cast, is
                // dropped, and the receiver stays unregistered.
                afterSelectBaseInfo(intent);
            }catch (Exception e){

            }

        }
    };
    /** 创建选择行，设置类型、标题及是否必填 **/
    public static WLBRowBySelect addSelector(Context context,String name, String value, boolean ismust){
        // The name argument becomes the selector type and value becomes the title, through init
        // and again through setTitle.
        WLBRowBySelect wlbrowByselect = WLBRowBySelect.init(context, name, value);
        wlbrowByselect.setTitle(value);
        wlbrowByselect.setIsMustInput(ismust);
        return wlbrowByselect;

    }
    /**
     * Creates the row with the one-argument constructor and sets only title and type; the selector
     * title stays empty until set.
     */
    public static WLBRowBySelect init(Context context,String type,String selector_title){
        WLBRowBySelect wlbrowByselect = new WLBRowBySelect(context);
        wlbrowByselect.setTitle(selector_title);
        wlbrowByselect.setSelectorType(type);
        return wlbrowByselect;
    }
    /** After select base info **/
    private void afterSelectBaseInfo(Intent intent){
        // The branch must match the class that the sender put in "result". Each branch sets name
        // and value from the record, then passes name, id and the full record to the listener.
        if (mSelectorType.equals("outotype")){
            BaseOutToPtypeModel.DetailBean model = (BaseOutToPtypeModel.DetailBean)intent.getExtras().getSerializable("result");
            /** set name & value **/
            setNameAndValue(model.getFullname(), model.getTypeid());
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }else if (mSelectorType.equals("inotype")){
            BaseInToPtypeModel.DetailBean model = (BaseInToPtypeModel.DetailBean)intent.getExtras().getSerializable("result");
            /** set name & value **/
            setNameAndValue(model.getFullname(), model.getTypeid());
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }else if (mSelectorType.equals("overtype")){

        }else if (mSelectorType.equals("btype")) {
            BTypeInfoListModel.DetailModel model = (BTypeInfoListModel.DetailModel) intent.getExtras().getSerializable("result");
            setNameAndValue(model.getFullname(), model.getTypeid());
            // The total shown is the receivable minus the prepaid amount; for example, araptotal
            // "500" and prearaptotal "120" give 380.
            if (mShowTotalInfo){
                setTotalValue(DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal()));
            }
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }else if (mSelectorType.equals("atypevoucher") || mSelectorType.equals("atypeall")){ // 凭证
            Atypemodel model = (Atypemodel)intent.getExtras().getSerializable("result");
            setNameAndValue(model.getFullname(), model.getTypeid());
            /** 对外触发 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }else if (mSelectorType.equals("operator")){ // 操作员
            // Operators use their own name and id getters instead of fullname and typeid.
            BaseOperatorModel model = (BaseOperatorModel)intent.getExtras().getSerializable("result");
            setNameAndValue(model.getOperatorname(), model.getOperatorid());
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getOperatorname(), model.getOperatorid(), model);
            }
        }else if (mSelectorType.equals("expensewipeoutatype")){ // 费用项目
            BaseMultiInfoModel model = (BaseMultiInfoModel)intent.getExtras().getSerializable("result");
            setNameAndValue(model.getFullname(), model.getTypeid());
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }else if (mSelectorType.equals("gptype")){ // 职位
            PositionModel model = (PositionModel)intent.getExtras().getSerializable("result");
            setNameAndValue(model.getFullname(), model.getTypeid());
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }
        else{
            // Every type not named above, including each of the "ktype" variants, must send a
            // BaseInfoModel.
            BaseInfoModel model = (BaseInfoModel)intent.getExtras().getSerializable("result");
            setNameAndValue(model.getFullname(), model.getTypeid());
            if (mShowTotalInfo){
                // With totals enabled, the record must also be a BaseBCInfoModel. Otherwise the
                // cast throws after name and value are set, and the listener is not called.
                BaseBCInfoModel bcInfoModel = (BaseBCInfoModel)model;
                setTotalValue(DecimalUtils.stringToDouble(bcInfoModel.getAraptotal()) - DecimalUtils.stringToDouble(bcInfoModel.getPrearaptotal()));
            }
            /** 对外触发接口 **/
            if (mWLBSelectListener != null){
                mWLBSelectListener.onAfterSelectClick(this, model.getFullname(), model.getTypeid(), model);
            }
        }
    }

    /**
     * Reports whether a click only registers for the result without opening a list.
     */
    public boolean isSelfShowSelect() {
        return selfShowSelect;
    }

    /**
     * Checked on each click after the receiver is registered, so it can be changed between clicks.
     */
    public void setSelfShowSelect(boolean selfShowSelect) {
        this.selfShowSelect = selfShowSelect;
    }
}
