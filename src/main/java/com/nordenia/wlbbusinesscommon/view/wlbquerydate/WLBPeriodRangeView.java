/*
 * Shows a period range as text and, on tap, opens WLBPeriodRangeActivity and waits for its answer
 * on a broadcast. selectOnClick registers selectReceiver for the base action plus ".periodrange"
 * and passes the current range to the picker. The picker's sendBroadcast delivers an OK result
 * carrying beginDate and endDate. selectReceiver then unregisters itself, and afterSelectBaseInfo
 * updates the text and notifies the WLBPeriodRangeAfterChange listener only if either end changed.
 * setPeriod sets the range directly without notifying.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;

public class WLBPeriodRangeView extends LinearLayout {
    /**
     * 结果正常
     */
    public static final int RESULT_OK = 1;
    /**
     * 结果关闭
     */
    public static final int RESULT_CLOSE = 2;
    /**
     * 开始期间
     */
    private String beginPeriod;
    /**
     * 结束期间
     */
    private String endPeriod;
    private Context mContext;
    //TextView
    private TextView periodRange;
    /**
     * Base action. Both the picker result and the close signal use it with ".periodrange"
     * appended.
     */
    private static final String PERIODRANGEBROADCAST_ACTION = "com.nordenia.wlbbusinesscommon.view.wlbquerydate.wlbperiodrangeview";
    /**
     * 类型
     */
    public static final String RangeType = "periodrange";

    private WLBPeriodRangeAfterChange afterPeriodRangeChange;

    public WLBPeriodRangeView(Context context) {
        this(context, null);
    }

    public WLBPeriodRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBPeriodRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // Both ends start empty so the equals calls in reSetText and afterSelectBaseInfo have a
        // non-null receiver before setPeriod is called.
        beginPeriod = "";
        endPeriod = "";
        // Inflated with this as the parent, so the layout's views are attached directly to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_period_range,this);
        //设置整个控件的方向（成一行排列，水平）
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        periodRange = (TextView) view.findViewById(R.id.tvPeriod);
        periodRange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WLBPeriodRangeView.this.selectOnClick();
            }
        });
    }


    public void setAfterPeriodRangeChange(WLBPeriodRangeAfterChange afterPeriodRangeChange) {
        this.afterPeriodRangeChange = afterPeriodRangeChange;
    }

    public interface WLBPeriodRangeAfterChange {
        void afterChange(String beginPeriod, String endPeriod);
    }


    /**
     * 设置会计期间
     *
     * @param begin 开始会计期间
     * @param end   结束会计期间
     */
    public void setPeriod(String begin, String end) {
        beginPeriod = begin;
        endPeriod = end;
        // Only the text changes here, and the change listener is not called.
        reSetText();
    }

    private void reSetText() {
        // Equal ends show one period, such as "202301". Otherwise both ends are joined, as in
        // "202301~202303".
        if (beginPeriod.equals(endPeriod))
            periodRange.setText(beginPeriod);
        else
            periodRange.setText(beginPeriod + "~" + endPeriod);
    }

    protected void selectOnClick() {
        // RangeType is "periodrange", giving the same action string that sendBroadcast and
        // unRegistBroadcast build for that type.
        String action = String.format("%s.%s", PERIODRANGEBROADCAST_ACTION, RangeType);
        IntentFilter myFileter = new IntentFilter(action);
        // This view's own receiver (still registered if its picker was backed out of) is dropped
        // first, so the close below reaches only another view waiting on this action.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            unRegistBroadcast(mContext, RangeType);
        } catch (Exception e) { }
        // Registered before the picker starts, so its result broadcast has a receiver waiting.
        mContext.registerReceiver(selectReceiver, myFileter);
        // mContext must be an Activity for this cast and for startActivityForResult.
        WLBPeriodRangeActivity.GetTCToReturn( (Activity) mContext, beginPeriod, endPeriod);
    }

    @Override
    protected void onDetachedFromWindow() {
        // unregisterReceiver throws when nothing is registered, and that case is swallowed here.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }

    public static void sendBroadcast(Context context, String beginPeriod, String endPeriod, String selectType) {
        String action = PERIODRANGEBROADCAST_ACTION;
        // Only "periodrange" gets the suffix. Any other type goes to the base action, which the
        // filter in selectOnClick does not match.
        if (selectType.equals("periodrange")) {
            action = String.format("%s.%s", PERIODRANGEBROADCAST_ACTION,"periodrange");
        }
        Intent myIntent = new Intent(action);
        myIntent.putExtra("beginDate", beginPeriod);
        myIntent.putExtra("endDate", endPeriod);
        myIntent.putExtra("resultcode", RESULT_OK);
        context.sendBroadcast(myIntent);
    }

    public static void unRegistBroadcast(Context context, String selectType) {
        String action = PERIODRANGEBROADCAST_ACTION;
        // "commentvoucher" and "periodrange" get the suffixed action. Every other type uses the
        // base action.
        if (selectType.equals("commentvoucher") || selectType.equals("periodrange")) {
            action = String.format("%s.%s", PERIODRANGEBROADCAST_ACTION,"periodrange");
        }
        // The close intent carries no dates, and a receiver takes the RESULT_CLOSE branch and does
        // nothing else.
        Intent myIntent = new Intent(action);
        myIntent.putExtra("resultcode", RESULT_CLOSE);
        context.sendBroadcast(myIntent);
    }


    public BroadcastReceiver selectReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Unregistering first makes each registration handle one result, whether OK or
                // close. A later tap registers again.
                mContext.unregisterReceiver(selectReceiver);
                // An intent without resultcode counts as a close.
                switch (intent.getIntExtra("resultcode", RESULT_CLOSE)) {
                    case RESULT_OK:
                        afterSelectBaseInfo(intent);
                        break;
                    case RESULT_CLOSE:
                        break;
                    default:
                        break;
                }
            } catch (Exception e) { }
        }
    };

    private void afterSelectBaseInfo(Intent intent) {
        String begin = intent.getExtras().getString("beginDate");
        String end = intent.getExtras().getString("endDate");
        // A result identical to the current range changes nothing and does not call the listener.
        if (!beginPeriod.equals(begin) || !endPeriod.equals(end)) {
            beginPeriod = begin;
            endPeriod = end;
            reSetText();
            if (afterPeriodRangeChange != null)
                afterPeriodRangeChange.afterChange(beginPeriod, endPeriod);
        }

    }


}
