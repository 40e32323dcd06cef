/*
 * A selector row that opens ListBaseAtypeEditActivity to edit per-account settlement amounts, then
 * takes the outcome back through an app-local broadcast. A click runs selectBaseInfo, which
 * registers selectReceiver for BROADCAST_ACTION and starts the activity with the values set
 * through the chained setters, so those setters must be called before the click. sendBroadcast
 * carries an OK result with the total and the edited list, and unRegistBroadcast carries a close
 * result. On any result the receiver unregisters itself; only on OK does afterSelectBaseInfo store
 * the total and list, update the shown text (masked in cipher mode) and call mOnSelectListener.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeEditActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbcore.controls.RootSelectorView;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.ArrayList;

public class BaseInfoSelectorAtypeEditView extends RootSelectorView{

    //选择类型
    private String mSelectType;
    private String mSelectorTitle;
    private String mSubTitle;
    //需要收款的金额
    private String mShouldTotal = "0";
    //结算总金额
    private String mAccountTotal = "";
    //密文
    private Boolean mIsShowCipherText = false;

    //结算金额是否可输入负值
    private boolean mCanInputMinus = true;

    private boolean mShowBarCode = false;

    /**
     * Sent to the activity as the starting list and replaced by the list in each OK result;
     * setDataList keeps the caller's reference.
     */
    private ArrayList<BaseAtypeInfo> datalist = new ArrayList<>();

    /**
     * The field holding the listener is declared with the raw type, so implementers receive an
     * untyped list.
     */
    public interface OnSelectListener<T>{
        /**
         * 确认选择回调(只有选择正确的才回调)
         * @param view
         * @param resultTotal 结算总金额
         * @param resultList 修改结算金额的账户
         */
        public void onAfterSelectClick(View view, String resultTotal, String mShouldTotal, ArrayList<T> resultList);
    }

    public OnSelectListener mOnSelectListener;

    /**
     * The receiver reads a missing "resultcode" extra as RESULT_CLOSE, so only an explicit
     * RESULT_OK applies a result.
     */
    public static final int RESULT_OK = 1;//选择结果:成功
    public static final int RESULT_CLOSE = 2;//选择结果:点击关闭返回

    /**
     * Shared by every instance; both static senders restrict delivery to this app's package with
     * setPackage.
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.baseinfoatypelisteditview";

    public BaseInfoSelectorAtypeEditView(Context context) {
        super(context);
    }
    public BaseInfoSelectorAtypeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BaseInfoSelectorAtypeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title becomes the row label via setLabel, while mSelectorTitle stays separate and goes
     * to the activity.
     */
    public static BaseInfoSelectorAtypeEditView init(Context context, String selectType,
                                                      String title){
        BaseInfoSelectorAtypeEditView selectorView = new BaseInfoSelectorAtypeEditView(context);
        selectorView.mContext = context;
        selectorView.mSelectType = selectType;
        selectorView.setLabel(title);
        return selectorView;
    }

    public BaseInfoSelectorAtypeEditView setSelectorTitle(String title){
        this.mSelectorTitle = title;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setSubTitle(String title){
        this.mSubTitle = title;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setShowBarCode(boolean isShowBarCode){
        this.mShowBarCode = isShowBarCode;
        return this;
    }

    //是否可以输入负数金额
    public BaseInfoSelectorAtypeEditView setCanInputMinus(boolean isCanInputMinus){
        this.mCanInputMinus = isCanInputMinus;
        return this;
    }

    /**
     * 选择类型
     * @param selectType
     * @return
     */
    public BaseInfoSelectorAtypeEditView setSelectType(String selectType){
        mSelectType = selectType;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setShouldTotal(String shouldtotal){
        mShouldTotal = shouldtotal;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setIsShowCipherText(Boolean isShowCipherText){
        mIsShowCipherText = isShowCipherText;
        return this;
    }

    public Boolean getIsShowCipherText(){
        return mIsShowCipherText;
    }

    /**
     * Goes through the same masking as results, so cipher mode hides this text but the tag still
     * holds the real value.
     */
    public BaseInfoSelectorAtypeEditView setTextAndValue(String resultstr, String resultvalue){
        setSelfTextAndValue(resultstr,resultvalue);
        return this;
    }

    public BaseInfoSelectorAtypeEditView setDataList(ArrayList<BaseAtypeInfo> settleAccountModels){
        datalist = settleAccountModels;
        return this;
    }

    /**
     * color is a color resource id, resolved through the view's resources.
     */
    public BaseInfoSelectorAtypeEditView setTextValueColor(int color){
        txtValue.setTextColor(getResources().getColor(color));
        return this;
    }

    public ArrayList<BaseAtypeInfo> getEditAccountList(){
        return datalist;
    }

    @Override
    protected void selectOnClick() {
        // The parent's click handling runs first, then the activity is opened.
        super.selectOnClick();
        selectBaseInfo();
    }

    private void selectBaseInfo() {
        if(StringUtils.isNullOrEmpty(mSelectType)){
            return;
        }
        IntentFilter filter = new IntentFilter(BROADCAST_ACTION);
        // This view's own receiver (still registered if its picker was backed out of) is dropped
        // first, then a close result is sent: a broadcast reaches only the receivers registered
        // when it is sent, so only another view still waiting on this action unregisters and the
        // view clicked last takes the next result. Errors are ignored.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            // Sent after this view's own receiver is removed, so this view does not catch its own
            // close result.
            unRegistBroadcast(mContext);
        }catch (Exception ex){

        }
        // On API 33+ the flag overload is used; RECEIVER_NOT_EXPORTED lets only this app's
        // broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(selectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(selectReceiver, filter);
        }

        // The two types differ only in the mode argument 1 or 2. mContext must be an Activity or
        // the cast throws. A receiver is already registered for any other non-empty type, but no
        // activity is opened.
        if(mSelectType.equals("atypeedit")) {
            ListBaseAtypeEditActivity.startActivityForResult((Activity) mContext,mSelectorTitle,mSubTitle,mShouldTotal,datalist, 1,mShowBarCode,mCanInputMinus);
        } else if(mSelectType.equals("payatypeedit")){
            ListBaseAtypeEditActivity.startActivityForResult((Activity) mContext,mSelectorTitle,mSubTitle,mShouldTotal,datalist, 2,mShowBarCode,mCanInputMinus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing a detached view's receiver keeps a late result from updating a view no longer
        // shown; the exception thrown when nothing is registered is swallowed.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }

    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                // The receiver unregisters before the code is checked, so a close result also ends
                // this view's wait.
                mContext.unregisterReceiver(selectReceiver);
                int resultCode = intent.getIntExtra("resultcode", RESULT_CLOSE);
                if(resultCode == RESULT_OK){
                    afterSelectBaseInfo(intent);
                }
            }catch (Exception ex){
            }
        }
    };

    /**
     * Builds the OK result: "inputtotal" holds the total string and "result" holds the list as a
     * Serializable extra.
     */
    public static void sendBroadcast(Context context,String inputtotal,ArrayList<BaseAtypeInfo> datalist){
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("inputtotal", inputtotal);
        intent.putExtra("result", datalist);
        intent.putExtra("resultcode",RESULT_OK);
        context.sendBroadcast(intent);
    }

    /**
     * Carries only RESULT_CLOSE, so any waiting receiver unregisters and discards it.
     */
    public static void unRegistBroadcast(Context context){
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("resultcode",RESULT_CLOSE);
        context.sendBroadcast(intent);
    }

    /**
     * Same as init, plus the must-input flag kept by the parent class.
     */
    public static BaseInfoSelectorAtypeEditView addSelect(Context context, String selectType,String name, boolean isMustInput){
        BaseInfoSelectorAtypeEditView selectorMultiView = BaseInfoSelectorAtypeEditView.init(context,selectType, name);
        selectorMultiView.setIsMustInput(isMustInput);
        return selectorMultiView;
    }

    /**选择成功回调*/
    private void afterSelectBaseInfo(Intent data) {
        // The type check repeats the two values that open the activity, so a result is ignored if
        // the type was changed to something else in the meantime.
        if(mSelectType.equals("atypeedit") || mSelectType.equals("payatypeedit")) {
            mAccountTotal = data.getExtras().getString("inputtotal");
            if (mAccountTotal == null)
                mAccountTotal = "";
            // The received list replaces datalist, so getEditAccountList returns the edited
            // accounts from then on.
            datalist = (ArrayList<BaseAtypeInfo>) data.getExtras().getSerializable("result");

            // For example, an inputtotal of "120.5" shows the money symbol followed by 120.5 with
            // tag "120.5". "0" shows empty text with tag "0".
            setSelfTextAndValue(!mAccountTotal.equals("0") ? String.format("%s%s",getResources().getString(R.string.symbol_money),mAccountTotal) : "", mAccountTotal);

            if (mOnSelectListener != null) {
                mOnSelectListener.onAfterSelectClick(BaseInfoSelectorAtypeEditView.this, mAccountTotal, mShouldTotal, datalist);
            }
        }
    }

    public BaseInfoSelectorAtypeEditView setOnSelectListener(OnSelectListener onSelectListener){
        mOnSelectListener = onSelectListener;
        return this;
    }

    /**
     * In cipher mode the text is the money symbol plus "***", but the tag still gets resultvalue,
     * so code reading the tag sees the real amount.
     */
    private void setSelfTextAndValue(String resultstr, String resultvalue){
        if(mIsShowCipherText) {
            txtValue.setText(String.format("%s***", getResources().getString(R.string.symbol_money)));
            txtValue.setTag(resultvalue);
        }else{
            txtValue.setText(resultstr);
            txtValue.setTag(resultvalue);
        }
    }
}
