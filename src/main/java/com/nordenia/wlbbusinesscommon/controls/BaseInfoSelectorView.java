/*
 * Lets the user pick a base-info item or a date, using a type string set through a factory or
 * setter. A click calls selectBaseInfo. Date types open an in-place date picker. Every other type
 * first registers selectReceiver for a broadcast action built from the type, then starts the
 * matching list screen. sendBroadcast builds the same action when a result is reported, so the
 * receiver unregisters itself, casts the "result" extra to the model for that type, and writes the
 * name to txtValue's text and the id to its tag. It then notifies mOnSelectClickListener.
 * unRegistBroadcast sends a close code on the same action, which releases any view still waiting
 * on it.
 */
package com.nordenia.wlbbusinesscommon.controls;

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
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBCTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCustomActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListDTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListETypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListInToTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListMTYActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListOperatorActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListOutToTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListPTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListSettleActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListStockActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListWGTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListWSTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListGXTypeProcessModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOperatorModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.accountcourseview.Atypemodel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseInfoSelectorView extends RootSelectorView {

    //Activity返回结果
    public static final int RESULT_OK = 1;

    /**
     * Also the default when the extra is missing; on this code the receiver just unregisters.
     */
    public static final int RESULT_CLOSE = 2;

    /**
     * Types in the shared list get this action plus "." and the type; all other types listen on
     * this action unchanged.
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.baseselectorview";

    /**
     * Passed as the screen title to most list activities; it may be null if never set.
     */
    private String mSelectorTitle;
    /**
     * Chooses both which screen opens and how the returned result is cast, so a type must match in
     * selectBaseInfo, sendBroadcast and afterSelectBaseInfo.
     */
    private String mSelectType;

    /**
     * Used only by the "gxtype" branch, which creates an empty model if none was set.
     */
    private BaseListGXTypeProcessModel model;

    public BaseInfoSelectorView(Context context) {
        this(context, null);
    }

    public BaseInfoSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfoSelectorView(Context context, AttributeSet attrs, int deforStyleAttr) {
        super(context, attrs, deforStyleAttr);
        mContext = context;
        // An empty type makes selectBaseInfo return at once, so a click does nothing until a type
        // is given.
        mSelectType = "";
    }

    /**
     * 初始化 选择类
     *
     */
    public static BaseInfoSelectorView init(Context mContext) {
        BaseInfoSelectorView view = new BaseInfoSelectorView(mContext);
        view.mContext = mContext;
        return view;
    }

    public static BaseInfoSelectorView init(Context mContext, String type) {
        BaseInfoSelectorView view = new BaseInfoSelectorView(mContext);
        view.mContext = mContext;
        view.mSelectType = type;
        return view;
    }

    /**
     * 设置标题
     */
    public static BaseInfoSelectorView init(Context mContext, String type,
                                            String label) {
        BaseInfoSelectorView view = new BaseInfoSelectorView(mContext);
        view.mContext = mContext;
        view.mSelectType = type;
        view.setLabel(label);
        return view;
    }

    public BaseInfoSelectorView setSelectorTitle(String title) {
        this.mSelectorTitle = title;
        return this;
    }

    public BaseInfoSelectorView setSelectType(String type) {
        this.mSelectType = type;
        return this;
    }

    /**
     * 设置 工序规格
     */
    public void setModel(BaseListGXTypeProcessModel model) {
        this.model = model;
    }

    @Override
    protected void selectOnClick() {
        // The base click handling runs before the type-specific picker opens.
        super.selectOnClick();
        selectBaseInfo();
    }

    private void selectBaseInfo() {

        if (StringUtils.isNullOrEmpty(this.mSelectType)) { //如果类型为空
            return;
        }

        //选择日期
        if (this.mSelectType.equals("date")//交易日期
                || this.mSelectType.equals("defaultdate")//默认交易日期
                || this.mSelectType.equals("prodate")//生产日期
                || this.mSelectType.equals("productdate")//生产日期
                || this.mSelectType.equals("expiredate")//有效日期
                || this.mSelectType.equals("deadlinedate")//有效日期
            ) {
            // Dates are picked in place, so no receiver is registered and no broadcast is
            // involved.
            showDateSelector();
            return;
        }

        String action = BROADCAST_ACTION;

        // This list must stay the same as the ones in sendBroadcast and unRegistBroadcast, or
        // results would go to an action nobody listens on. For example, "etype" gives
        // BROADCAST_ACTION + ".etype", so employee results reach only receivers registered for
        // employees.
        if (mSelectType.equals("dtype") //往来单位
                || mSelectType.equals("reqdtype") //往来单位
                || mSelectType.equals("etype")  //员工
                || mSelectType.equals("retype") //员工
                || mSelectType.equals("setype") //员工
                || mSelectType.equals("reqetype") //员工
                || mSelectType.equals("btype")  //分店单位
                || mSelectType.equals("bctype")  //客户
                || mSelectType.equals("ctype") //部门
                || mSelectType.equals("sctype") //部门
                ) {
            action = String.format("%s.%s", BROADCAST_ACTION, mSelectType);
        }

        // The filter matches only the exact action computed above.
        IntentFilter myIntentFilter = new IntentFilter(action);

        //先取消注册
        // This view's own receiver (still registered if its picker was backed out of) goes first,
        // then a close that reaches only another view still waiting on this action (a broadcast
        // goes to the receivers registered when it is sent), so the view clicked last takes the
        // next result.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            unRegistBroadcast(mContext, mSelectType);
        } catch (Exception e) {
        }

        //注册监听广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, runtime registration takes a flag; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out, and older releases use the two-argument form.
            mContext.registerReceiver(selectReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(selectReceiver, myIntentFilter);
        }

        // Each branch casts mContext to Activity, so the view must be created with an Activity
        // context. A type matching no branch still leaves the receiver registered until the next
        // click, a close broadcast or detach.
        if (mSelectType.equals("etype")  //员工
                || mSelectType.equals("retype") //员工
                || mSelectType.equals("setype") //员工
                || mSelectType.equals("reqetype") //员工
                ) {//选择员工
            BaseListETypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, mSelectType);
        } else if (this.mSelectType.equals("btype")) { //选择分店单位
            BaseListBTypeActivity.GetTCToNext((Activity) mContext, mSelectType);
        } else if (this.mSelectType.equals("bctype")) { //选择客户 bctype
            BaseListBCTypeActivity.GetTCToNext((Activity) mContext, mSelectType);
        } else if (this.mSelectType.equals("ctype")  //选择部门
                || this.mSelectType.equals("sctype")) { //选择部门
            BaseListCtypeActivity.GetTCToNext((Activity) mContext, true, true, mSelectType);
        } else if (this.mSelectType.equals("ktype") ||
                this.mSelectType.equals("inktype") || //有效仓库
                this.mSelectType.equals("outktype") ||
                this.mSelectType.equals("incarktype")
                || this.mSelectType.equals("outcarktype")) { //有效仓库
            // The stock types share one screen with the "true" flag; "unlimitedktype" below passes
            // "false" instead.
            BaseListStockActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, "true");
        } else if (this.mSelectType.equals("brand")) { //品牌列表
            BaseInfoCommon.baseBrandInfo((Activity) mContext, false);
        } else if (this.mSelectType.equals("unlimitedktype")) {//无限制的仓库
            BaseListStockActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, "false");
        } else if (mSelectType.equals("dtype") || mSelectType.equals("reqdtype")) {
            BaseListDTypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, mSelectType);
        }  else if (this.mSelectType.equals("atype")) { //选择 回款的会计科目
            // The same account screen opens in four modes, numbered 1 to 4 according to the type.
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, 1);
        } else if (this.mSelectType.equals("payatype")) { //选择 付款的会计科目
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, 2);
        } else if (this.mSelectType.equals("expanseatype")) { //选择 费用的会计科目
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, 3);
        } else if (this.mSelectType.equals("expanseaccountatype")) { //选择 摊销费用的会计科目
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, 4);
        } else if (this.mSelectType.equals("atypevoucher")) { //输入凭证时 选择 会计科目
            AccountCourseActivity.GetTCToReturn((Activity) mContext, false);
        } else if (this.mSelectType.equals("mtype")) { //选择 币种
            BaseListMTYActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle);
        } else if (this.mSelectType.equals("settletype")) { //选择 结算方式
            BaseListSettleActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle);
        } else if (this.mSelectType.equals("ptype")) { //选择 商品
            BaseListPTypeActivity.startActivity((Activity) mContext, this.mSelectorTitle);
        } else if (this.mSelectType.equals("outotype")) { //选择 出入库类型
            BaseListOutToTypeActivity.GetTCToNext((Activity) mContext);
        } else if (this.mSelectType.equals("inotype")) { //选择 出入库类型
            BaseListInToTypeActivity.GetTCToNext((Activity) mContext);
        } else if (this.mSelectType.equals("wgtype")) {//选择标签
            BaseListWGTypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle);
        } else if (this.mSelectType.equals("wstype")) { //选择 仓位
            BaseListWSTypeActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle);
        } else if (this.mSelectType.equals("gxtype")) { //选择 工序
            // Created on demand, so the process screen always gets a model; a model set earlier
            // through setModel is passed as is.
            if (this.model == null) {
                model = new BaseListGXTypeProcessModel();
            }
            BaseListGXTypeActivity.startActivity((Activity) mContext, this.mSelectorTitle, model);
        }  else if (this.mSelectType.equals("custom1")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, "custom1");
        } else if (this.mSelectType.equals("custom2")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, "custom2");
        } else if (this.mSelectType.equals("custom3")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, "custom3");
        } else if (this.mSelectType.equals("custom4")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, this.mSelectorTitle, "custom4");
        } else if (this.mSelectType.equals("operator")) {
            // Uses a fixed title literal, not mSelectorTitle.
            BaseListOperatorActivity.startActivity((Activity) mContext, "操作员选择");
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDateSelector() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();

        // Presets the picker from the current text in yyyy-MM-dd form. Empty text, or text that
        // fails to parse, leaves the calendar at the current time.
        if (!StringUtils.isNullOrEmpty(txtValue.getText().toString())) {
            try {
                SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
                calendar.setTime(simpleDateFormat.parse(txtValue.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
                String selectDateStr = simpleDateFormat.format(date);
                txtValue.setText(selectDateStr);
                // A date has no id, so the tag is cleared to an empty string. The listener gets
                // the date string as both label and data, with an empty id.
                txtValue.setTag("");

                if (mOnSelectClickListener != null) {
                    mOnSelectClickListener.onAfterSelectClick(BaseInfoSelectorView.this, selectDateStr, "", selectDateStr);
                }
            }
        })
                .setDate(calendar)
                .setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .build();

        pvTime.show();
    }

    /**
     * 发广播
     */
    public static void sendBroadcast(Context context, Serializable result, String type) {
        // Computes the action the same way selectBaseInfo does, so the result reaches the receiver
        // of that type. setPackage keeps the intent inside this app. The result must be the model
        // class that afterSelectBaseInfo casts to for that type.
        String action = BROADCAST_ACTION;

        if (type.equals("dtype") //往来单位
                || type.equals("reqdtype") //往来单位
                || type.equals("etype")  //员工
                || type.equals("retype") //员工
                || type.equals("setype")  //员工
                || type.equals("reqetype")  //员工
                || type.equals("btype")  //分店单位
                || type.equals("bctype")  //客户
                || type.equals("ctype") //部门
                || type.equals("sctype") //部门
                ) {
            action = String.format("%s.%s", BROADCAST_ACTION, type);
        }

        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", result);
        intent.putExtra("resultcode", RESULT_OK);
        context.sendBroadcast(intent);
    }

    /**
     * 取消注册广播
     */
    public static void unRegistBroadcast(Context context, String type) {
        // Does not call unregisterReceiver itself; it broadcasts RESULT_CLOSE on the type's
        // action, and each selectReceiver listening there unregisters itself when it receives it.
        String action = BROADCAST_ACTION;
        if (type.equals("dtype") //往来单位
                || type.equals("reqdtype") //往来单位
                || type.equals("etype")  //员工
                || type.equals("retype") //员工
                || type.equals("setype")  //员工
                || type.equals("reqetype")  //员工
                || type.equals("btype")  //分店单位
                || type.equals("bctype")  //客户
                || type.equals("ctype") //部门
                || type.equals("sctype") //部门
                ) {
            action = String.format("%s.%s", BROADCAST_ACTION, type);
        }

        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("resultcode", RESULT_CLOSE);
        context.sendBroadcast(intent);
    }

    /**
     * 选择广播接收
     */
    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent
        ) {
            try {
                int resultCode = intent.getIntExtra("resultcode", RESULT_CLOSE);//广播接收码
                // Unregisters before checking the code, so an OK result and a close both end the
                // registration.
                mContext.unregisterReceiver(selectReceiver);//注销接收器

                if (resultCode != RESULT_OK) {
                    return;
                }

                // Any exception raised here or while unregistering, such as a result of an
                // unexpected class, is caught below and dropped.
                afterSelectBaseInfo(intent);
            } catch (Exception e) {
            }
        }
    };

    /**
     * init already sets the label; this factory also sets the required-input flag.
     */
    public static BaseInfoSelectorView addSelect(Context context, String selType, String label, boolean isrequire) {
        BaseInfoSelectorView selectorView = init(context, selType, label);
        selectorView.setLabel(label);
        selectorView.setIsMustInput(isrequire);
        return selectorView;
    }

    /**
     * 接收到广播选中数据后进行赋值
     */
    private void afterSelectBaseInfo(Intent intent) {

        // Each branch casts the "result" extra to the model class for its type and fills text and
        // tag from that model's getFullname and getTypeid.
        if (mSelectType.equals("outotype")) {
            BaseOutToPtypeModel.DetailBean detailBean = (BaseOutToPtypeModel.DetailBean) intent.getExtras().getSerializable("result");
            setTextAndValue(detailBean.getFullname(), detailBean.getTypeid());
            if (this.mOnSelectClickListener != null) {
                this.mOnSelectClickListener.onAfterSelectClick(this, detailBean.getFullname(), detailBean.getTypeid(), detailBean);
            }
        } else if (mSelectType.equals("inotype")) {
            BaseInToPtypeModel.DetailBean detailBean = (BaseInToPtypeModel.DetailBean) intent.getExtras().getSerializable("result");
            setTextAndValue(detailBean.getFullname(), detailBean.getTypeid());
            if (this.mOnSelectClickListener != null) {
                this.mOnSelectClickListener.onAfterSelectClick(this, detailBean.getFullname(), detailBean.getTypeid(), detailBean);
            }
        } else if (mSelectType.equals("overtype")) {
            //overtype 不做处理
        } else if (mSelectType.equals("btype")) { //选择 分店
            BTypeInfoListModel.DetailModel atypeModel = (BTypeInfoListModel.DetailModel) intent.getExtras().getSerializable("result");
            setTextAndValue(atypeModel.getFullname(), atypeModel.getTypeid());
            if (mIsShowStatus) {
                // Shows getAraptotal minus getPrearaptotal as the status value, e.g. "500" and
                // "120" give 380.0.
                setStatusValue(DecimalUtils.stringToDouble(atypeModel.getAraptotal()) - DecimalUtils.stringToDouble(atypeModel.getPrearaptotal()));
            }

            if (this.mOnSelectClickListener != null) {
                this.mOnSelectClickListener.onAfterSelectClick(this, atypeModel.getFullname(), atypeModel.getTypeid(), atypeModel);
            }
        } else if (mSelectType.equals("atypevoucher")) {
            Atypemodel atypemodel = (Atypemodel) intent.getExtras().getSerializable("result");
            setTextAndValue(atypemodel.getFullname(), atypemodel.getTypeid());
            if (this.mOnSelectClickListener != null) {
                this.mOnSelectClickListener.onAfterSelectClick(this, atypemodel.getFullname(), atypemodel.getTypeid(), atypemodel);
            }
        } else if (mSelectType.equals("operator")) {
            BaseOperatorModel operatorModel = (BaseOperatorModel) intent.getExtras().getSerializable("result");
            setTextAndValue(operatorModel.getFullname(), operatorModel.getTypeid());
            if (this.mOnSelectClickListener != null) {
                // The row shows getFullname and getTypeid, but the listener receives
                // getOperatorname and getOperatorid.
                this.mOnSelectClickListener.onAfterSelectClick(this, operatorModel.getOperatorname(), operatorModel.getOperatorid(), operatorModel);
            }
        } else {
            // Covers every type without its own branch, so the result must be a BaseInfoModel.
            BaseInfoModel dInfoModel = (BaseInfoModel) intent.getExtras().getSerializable("result");

            setTextAndValue(dInfoModel.getFullname(), dInfoModel.getTypeid());

            if (mIsShowStatus) {
                // When status is shown, the result is cast further to BaseBCInfoModel, so any type
                // shown with status must deliver that class.
                BaseBCInfoModel baseBCInfoModel = (BaseBCInfoModel) dInfoModel;
                setStatusValue(DecimalUtils.stringToDouble(baseBCInfoModel.getAraptotal()) - DecimalUtils.stringToDouble(baseBCInfoModel.getPrearaptotal()));
            }

            //本地数据赋值
            if (mOnSelectClickListener != null) {
                this.mOnSelectClickListener.onAfterSelectClick(this, dInfoModel.getFullname(), dInfoModel.getTypeid(), dInfoModel);
            }
        }
    }


    /**
     * The id is kept in txtValue's tag rather than displayed.
     */
    private void setTextAndValue(String label, String vlalue) {

        txtValue.setText(label);
        txtValue.setTag(vlalue);
    }


    public void setTextColor(int color) {
        this.txtValue.setTextColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases a receiver still waiting when the view leaves the window. unregisterReceiver
        // throws if nothing is registered, so that case is caught and ignored.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }


}
