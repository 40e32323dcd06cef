/*
 * A selector row that, when tapped, either opens a date picker or opens a list screen chosen by
 * the selection type string, then shows the picked entry's name with its id kept as the text
 * view's tag. Before a list opens, the view registers selectReceiver for a broadcast action
 * derived from the type. A caller of sendBroadcast sends the chosen model back under "result" with
 * RESULT_OK. The receiver unregisters itself on any broadcast, and only on RESULT_OK does it pass
 * the intent to afterSelectBaseInfo, which casts the result by type, fills text and tag, and calls
 * the select listener. The type must be set through init or setSelectType before a click does
 * anything.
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
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.accountcourseview.Atypemodel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseInfoSelectorViewfromv300 extends RootSelectorViewfromv300 {
    /**
     * Drives both which screen a click opens and which class afterSelectBaseInfo casts the
     * returned result to.
     */
    private String mSelectType;
    /**
     * Title handed to the list screens; it stays null unless setSelectorTitle is called, and it is
     * separate from the row label set by init(context, type, title).
     */
    private String mSelectorTitle;
    /**
     * Value of the "resultcode" extra that makes the receiver apply a result; any other value, or
     * a missing extra (read as RESULT_CLOSE), only unregisters the receiver.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CLOSE = 2;
    /**
     * Base action. The ten types dtype, reqdtype, etype, retype, setype, reqetype, btype, bctype,
     * ctype and sctype each append ".type", so a "btype" view listens on BROADCAST_ACTION +
     * ".btype"; every other type shares the bare action.
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.baseselectorview";
    /**
     * Passed to the gxtype list screen; created empty on the first gxtype click if none was set,
     * then reused by later clicks.
     */
    private BaseListGXTypeProcessModel model;

    public BaseInfoSelectorViewfromv300(Context context) {
        this(context, null);
    }

    public BaseInfoSelectorViewfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfoSelectorViewfromv300(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Starts empty so a view built without a type ignores clicks until a type is given.
        mSelectType = "";
    }

    /**
     * 实例化对象
     *
     * @param mContext
     * @return
     */
    public static BaseInfoSelectorViewfromv300 init(Context mContext) {
        // Built through the one-argument constructor, so no XML attributes or style apply; the
        // mContext assignment repeats what the constructor already did.
        BaseInfoSelectorViewfromv300 selector = new BaseInfoSelectorViewfromv300(mContext);
        selector.mContext = mContext;
        return selector;
    }
    /**
     * 实例化对象
     *
     * @param mContext (type)
     * @return
     */
    public static BaseInfoSelectorViewfromv300 init(Context mContext, String type) {
        BaseInfoSelectorViewfromv300 selector = new BaseInfoSelectorViewfromv300(mContext);
        selector.mContext = mContext;
        selector.mSelectType = type;
        return selector;
    }
    /**
     * 实例化对象
     *
     * @param mContext （type,显示的提示）
     * @return
     */
    public static BaseInfoSelectorViewfromv300 init(Context mContext, String type,String title) {
        BaseInfoSelectorViewfromv300 selector = new BaseInfoSelectorViewfromv300(mContext);
        selector.mContext = mContext;
        selector.mSelectType = type;
        // The title goes to the row label, not to mSelectorTitle, so list screens still get a null
        // title unless setSelectorTitle is also called.
        selector.setLabel(title);
        return selector;
    }
    /**
     * 选择器标题
     *
     * @param selectorTitle 标题
     * @return
     */
    public BaseInfoSelectorViewfromv300 setSelectorTitle(String selectorTitle) {
        this.mSelectorTitle = selectorTitle;
        return this;
    }
    /**
     * 选择类型
     *
     * @param selectType 当前选择类型
     * @return
     */
    public BaseInfoSelectorViewfromv300 setSelectType(String selectType) {
        this.mSelectType = selectType;
        return this;
    }

    public void setModel(BaseListGXTypeProcessModel model) {
        this.model = model;
    }
    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, which the empty catch absorbs when nothing was pending.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Drops a receiver still waiting on a list that was backed out of.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }

    /**
     * 点击选择
     */
    @Override
    protected void selectOnClick() {
        super.selectOnClick();
        selectBaseInfo();
    }

    /**
     * 选择基础资料
     */
    private void selectBaseInfo() {
        // A null or empty type returns before any receiver is registered or screen opened.
        if (StringUtils.isNullOrEmpty(mSelectType))
            return;
        //有些时间控件，添加上了选择资料的功能。需要排除
        if (mSelectType.equals("date") || mSelectType.equals("defaultdate") ||
                mSelectType.equals("prodate") || mSelectType.equals("productdate")
                ||mSelectType.equals("expiredate") || mSelectType.equals("deadlinedate")) {
            //日期选择
            showDateSelector();
            // Date types return before the receiver is registered, so their result arrives through
            // the OnTimeSelectListener, not a broadcast.
            return;
        } else {
            // This action rule is repeated in sendBroadcast and unRegistBroadcast; all three
            // copies must match, or a result is sent on an action no view listens to.
            String action = mSelectType.equals("dtype") ||
                    mSelectType.equals("reqdtype") ||
                    mSelectType.equals("etype") ||
                    mSelectType.equals("retype") ||
                    mSelectType.equals("setype") ||
                    mSelectType.equals("reqetype") ||
                    mSelectType.equals("btype") ||
                    mSelectType.equals("bctype") ||
                    mSelectType.equals("ctype") ||
                    mSelectType.equals("sctype") ? String.format("%s.%s",BROADCAST_ACTION,mSelectType) : BROADCAST_ACTION;
            IntentFilter filter = new IntentFilter(action);
            //注册广播，以接收选择信息
            try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
            try {
                // Sends a RESULT_CLOSE broadcast on this action once this view's own receiver
                // (still registered if its picker was backed out of) is dropped above: a broadcast
                // reaches only the receivers registered when it is sent, so only another view
                // still waiting on it unregisters without applying a result, and the view clicked
                // last takes the next one. Failures here are ignored so that registration still
                // goes ahead.
                unRegistBroadcast(mContext,mSelectType);
            }catch (Exception ex){

            }
            // On API 33 and up the receiver is registered as not exported; sendBroadcast and
            // unRegistBroadcast set this app's package on their intents, so those broadcasts still
            // arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(selectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(selectReceiver, filter);
            }
        }

        // Each branch below opens one screen and returns. Each of them casts mContext to Activity,
        // so the view must be created with an Activity context or a ClassCastException is thrown.
        // A type matched by no branch, such as "overtype", still leaves the receiver registered
        // but opens nothing.
        if (mSelectType.equals("etype") || mSelectType.equals("retype") || mSelectType.equals("setype") ||
                mSelectType.equals("reqetype")) {
            //选择员工
            BaseListETypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle, mSelectType);
            return;
        }

        if (mSelectType.equals("btype")) {
            BaseListBTypeActivity.GetTCToNext((Activity) mContext, mSelectType);
            return;
        }

        if (mSelectType.equals("bctype")) {
            BaseListBCTypeActivity.GetTCToNext((Activity) mContext, mSelectType);
            return;
        }

        if (mSelectType.equals("ctype") || mSelectType.equals("sctype")) {
            BaseListCtypeActivity.GetTCToNext((Activity) mContext, true, true, mSelectType);
            return;
        }

        // All five warehouse types share one screen call with "true", and only unlimitedktype
        // passes "false". None of these types is in the ten-type list, so they listen on the bare
        // action shared with most other types.
        if (mSelectType.equals("ktype") || mSelectType.equals("inktype") ||
                mSelectType.equals("outktype") || mSelectType.equals("incarktype") ||
                mSelectType.equals("outcarktype")) {
            //选择仓库
            BaseListStockActivity.GetTCToNext((Activity) mContext, mSelectorTitle, "true");
            return;
        }
        if (mSelectType.equals("unlimitedktype")) {
            //选择仓库
            BaseListStockActivity.GetTCToNext((Activity) mContext, mSelectorTitle, "false");
            return;
        }
        if (mSelectType.equals("dtype") || mSelectType.equals("reqdtype")) {
            BaseListDTypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle, mSelectType);
            return;
        }
        // The four account types open the same screen with the numbers 1 to 4 as its last
        // argument.
        if (mSelectType.equals("atype")) {
            //科目
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle, 1);
            return;
        }

        if (mSelectType.equals("payatype")) {
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle, 2);
            return;
        }

        if (mSelectType.equals("expanseatype")) {
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle, 3);
            return;
        }
        if (mSelectType.equals("expanseaccountatype")) {
            BaseListAtypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle, 4);
            return;
        }
        // Its result is cast to Atypemodel in afterSelectBaseInfo rather than to BaseInfoModel.
        if (mSelectType.equals("atypevoucher")) {
            AccountCourseActivity.GetTCToReturn((Activity)mContext,false);
            return;
        }

        if (mSelectType.equals("mtype")) {
            BaseListMTYActivity.GetTCToNext((Activity) mContext, mSelectorTitle);
            return;
        }
        if (mSelectType.equals("settletype")) {
            //结算方式
            BaseListSettleActivity.GetTCToNext((Activity) mContext, mSelectorTitle);
            return;
        }

        // The result of this screen falls to the final BaseInfoModel branch of
        // afterSelectBaseInfo.
        if (mSelectType.equals("ptype")) {
            BaseListPTypeActivity.startActivity((Activity) mContext, mSelectorTitle);
            return;
        }

        if (mSelectType.equals("outotype")) {
            BaseListOutToTypeActivity.GetTCToNext((Activity) mContext);
            return;
        }

        if (mSelectType.equals("inotype")) {
            BaseListInToTypeActivity.GetTCToNext((Activity) mContext);
            return;
        }

        if (mSelectType.equals("wgtype")) {
            // 委托工序
            BaseListWGTypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle);
            return;
        }

        if (mSelectType.equals("wstype")) {
            // 完成工序
            BaseListWSTypeActivity.GetTCToNext((Activity) mContext, mSelectorTitle);
            return;
        }

        if (mSelectType.equals("gxtype")) {
            // 工序
            if (model == null) {
                model = new BaseListGXTypeProcessModel();
            }
            BaseListGXTypeActivity.startActivity((Activity) mContext, mSelectorTitle, model);
            return;
        }

        //自定义资料
        if (mSelectType.equals("custom1")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, mSelectorTitle, "custom1");
            return;
        }
        if (mSelectType.equals("custom2")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, mSelectorTitle, "custom2");
            return;
        }
        if (mSelectType.equals("custom3")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, mSelectorTitle, "custom3");
            return;
        }
        if (mSelectType.equals("custom4")) {
            BaseListCustomActivity.GetTCToNext((Activity) mContext, mSelectorTitle, "custom4");
            return;
        }

        // This screen gets a fixed title instead of mSelectorTitle.
        if (mSelectType.equals("operator")) {
            BaseListOperatorActivity.startActivity((Activity) mContext, "操作员选择");
            return;
        }

    }

    /**
     * 选择日期
     */
    private void showDateSelector() {
        // The picker starts at the current time. When the text holds a value in yyyy-MM-dd form,
        // it starts at that day instead. Text that fails to parse only prints the stack trace and
        // keeps the current time.
        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isNullOrEmpty(txtValue.getText().toString())) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                calendar.setTime(sdf.parse(txtValue.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateValue = sdf.format(date);
                txtValue.setText(dateValue);
                // A date has no id, so the tag is reset to "". The listener receives the date
                // string as the text and as the result, with an empty id.
                txtValue.setTag("");
                if (mOnSelectClickListener!=null){
                    mOnSelectClickListener.onAfterSelectClick(BaseInfoSelectorViewfromv300.this,dateValue,"",dateValue);
                }
            }
        });
        pickerBuilder.setDate(calendar);
        pickerBuilder.setDividerColor(getResources().getColor(R.color.color_DDDDDD));
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_333333));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        TimePickerView timePickerView = pickerBuilder.build();
        timePickerView.show();

    }


    /**
     * 选择回调方法
     */
    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first, on every broadcast, means one click takes at most one result. A
            // RESULT_CLOSE sent by another view's unRegistBroadcast ends this wait without
            // touching the text. Any exception, including a failed cast in afterSelectBaseInfo, is
            // swallowed here.
            try {
                mContext.unregisterReceiver(selectReceiver);
                int returnCode = intent.getIntExtra("resultcode", RESULT_CLOSE);
                if (returnCode == RESULT_OK) {
                    //选择完成后，进行处理
                    afterSelectBaseInfo(intent);
                }
            } catch (Exception ex) {

            }

        }
    };

    /**
     * 通过广播直接调用资料选择完成
     */
    public static void sendBroadcast(Context context,Serializable result,String selectType) {
        // The package is set so the broadcast stays within this app. The result must be the class
        // afterSelectBaseInfo casts to for the listening view's type, for example a
        // BTypeInfoListModel.DetailModel for "btype". A null selectType throws
        // NullPointerException at the first equals.
        String action = selectType.equals("dtype") ||
                selectType.equals("reqdtype") ||
                selectType.equals("etype") ||
                selectType.equals("retype") ||
                selectType.equals("setype") ||
                selectType.equals("reqetype") ||
                selectType.equals("btype") ||
                selectType.equals("bctype") ||
                selectType.equals("ctype") ||
                selectType.equals("sctype") ? String.format("%s.%s",BROADCAST_ACTION,selectType) : BROADCAST_ACTION;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", result);
        intent.putExtra("resultcode", RESULT_OK);
        context.sendBroadcast(intent);
    }

    /**
     * 取消广播注册
     */
    public static void unRegistBroadcast(Context context,String selectType) {
        // Unregisters nothing itself; it sends RESULT_CLOSE with no result on the type's action,
        // so every receiver registered there unregisters without applying anything.
        String action = selectType.equals("dtype") ||
                selectType.equals("reqdtype") ||
                selectType.equals("etype") ||
                selectType.equals("retype") ||
                selectType.equals("setype") ||
                selectType.equals("reqetype") ||
                selectType.equals("btype") ||
                selectType.equals("bctype") ||
                selectType.equals("ctype") ||
                selectType.equals("sctype") ? String.format("%s.%s",BROADCAST_ACTION,selectType) : BROADCAST_ACTION;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("resultcode", RESULT_CLOSE);
        context.sendBroadcast(intent);
    }

    //region--辅助方法
    /**
     * 传入类型,标题,是否必填
     *
     * @param context
     * @param type       选择类型
     * @param leftText   标题
     * @param isMustFill
     * @return
     */
    public static BaseInfoSelectorViewfromv300 addSelect(Context context, String type, String leftText, boolean isMustFill) {
        // init already applied leftText as the label, so the second setLabel repeats it.
        BaseInfoSelectorViewfromv300 baseTypeAndCountEditView = BaseInfoSelectorViewfromv300.init(context, type,leftText);
        baseTypeAndCountEditView.setLabel(leftText);
        baseTypeAndCountEditView.setIsMustInput(isMustFill);
        return baseTypeAndCountEditView;
    }

    /**
     * Picks the result class by type; the intent's "result" extra must be that class, or the cast
     * throws inside the receiver's catch. Any type not named in a branch, such as ptype, the
     * warehouse types or custom1 to custom4, ends in the final BaseInfoModel branch.
     */
    private void afterSelectBaseInfo(Intent intent) {
        if (mSelectType.equals("outotype")) {
            BaseOutToPtypeModel.DetailBean result = (BaseOutToPtypeModel.DetailBean) intent.getExtras().getSerializable("result");
            setTextAndValue(result.getFullname(), result.getTypeid());
            if (mOnSelectClickListener!=null){
                mOnSelectClickListener.onAfterSelectClick(this,result.getFullname(),result.getTypeid(),result);
            }
        } else if (mSelectType.equals("inotype")) {
            BaseInToPtypeModel.DetailBean result = (BaseInToPtypeModel.DetailBean) intent.getExtras().getSerializable("result");
            setTextAndValue(result.getFullname(), result.getTypeid());
            if (mOnSelectClickListener!=null){
                mOnSelectClickListener.onAfterSelectClick(this,result.getFullname(),result.getTypeid(),result);
            }
        } else if (mSelectType.equals("overtype")) {
            // overtype 选择结果不做处理
        } else if (mSelectType.equals("btype")) {
            BTypeInfoListModel.DetailModel result = (BTypeInfoListModel.DetailModel) intent.getExtras().getSerializable("result");
            setTextAndValue(result.getFullname(), result.getTypeid());
            // The status is araptotal minus prearaptotal, each read through
            // DecimalUtils.stringToDouble; if they read as 150.5 and 50, setStatusValue gets
            // 100.5.
            if (mIsShowStatus) {
                double status = DecimalUtils.stringToDouble(result.getAraptotal()) - DecimalUtils.stringToDouble(result.getPrearaptotal());
                setStatusValue(status);
            }
            if (mOnSelectClickListener!=null){
                mOnSelectClickListener.onAfterSelectClick(this,result.getFullname(),result.getTypeid(),result);
            }
        }else if (mSelectType.equals("atypevoucher")){
            Atypemodel atypemodel = (Atypemodel) intent.getExtras().getSerializable("result");
            setTextAndValue(atypemodel.getFullname(),atypemodel.getTypeid());
            if (mOnSelectClickListener != null){
                mOnSelectClickListener.onAfterSelectClick(this,atypemodel.getFullname(),atypemodel.getTypeid(),atypemodel);
            }
        } else if (mSelectType.equals("operator")) {
            BaseOperatorModel operatorModel = (BaseOperatorModel) intent.getExtras().getSerializable("result");
            setTextAndValue(operatorModel.getFullname(), operatorModel.getTypeid());
            if (mOnSelectClickListener != null) {
                mOnSelectClickListener.onAfterSelectClick(this, operatorModel.getOperatorname(), operatorModel.getOperatorid(), operatorModel);
            }
        } else {
            BaseInfoModel result = (BaseInfoModel) intent.getExtras().getSerializable("result");
            setTextAndValue(result.getFullname(), result.getTypeid());
            // With the status shown, this branch requires the result to be a BaseBCInfoModel,
            // since it is cast to that class to read the two totals.
            if (mIsShowStatus) {
                BaseBCInfoModel bcInfoModel = (BaseBCInfoModel) result;
                double status = DecimalUtils.stringToDouble(bcInfoModel.getAraptotal()) - DecimalUtils.stringToDouble(bcInfoModel.getPrearaptotal());
                setStatusValue(status);
            }
            if (mOnSelectClickListener!=null){
                mOnSelectClickListener.onAfterSelectClick(this,result.getFullname(),result.getTypeid(),result);
            }
        }
    }

    /**
     * The text holds the display name and the tag holds the id; a date pick instead leaves the tag
     * as "".
     */
    private void setTextAndValue(String text, String Value) {
        txtValue.setText(text);
        txtValue.setTag(Value);
    }

    /**
     * Passes the value straight to TextView.setTextColor, which expects a color value, not a
     * resource id.
     */
    public void setTextColor(int textColor){
        this.txtValue.setTextColor(textColor);
    }
    //endregion
}
