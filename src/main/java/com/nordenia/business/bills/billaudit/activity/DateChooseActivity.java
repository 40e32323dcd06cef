/*
 * Lets the user pick one preset date range and returns it to the caller. The caller passes the
 * current choice as a State extra, which seeds mState. Taps on the five checkbox images change
 * mState and redraw, and the clear button resets it to recentSeven. Confirming returns the choice
 * under RESULT with RESULT_OK, and refresh(State, String) in CheckItemFragment turns these values
 * into begin and end dates.
 */
package com.nordenia.business.bills.billaudit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;

/**
 * 日期范围选择页面，选中的范围通过结果返回
 */
public class DateChooseActivity extends ActivitySupportParent implements View.OnClickListener {

    public static final String STATE = "state";
    public static final String RESULT = "result";
    /**
     * The single current choice; none means nothing is picked and blocks confirming.
     */
    private State mState;

    private ImageView mImgToday;
    private ImageView mImgYestoday;
    private ImageView mImgRecentSeven;
    private ImageView mImgRecentThirty;
    private ImageView mImgAll;
    private Button mBtnCancel;
    private Button mBtnSure;

    /**
     * State is an enum and so Serializable, which lets it go straight into the intent extra;
     * RESULT carries it back the same way.
     */
    public static void startActivityForResult(Activity activity, State state, int requestCode) {
        Intent intent = new Intent(activity, DateChooseActivity.class);
        intent.putExtra(STATE, state);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_choose);
        setTitle("筛选");
        mImgToday = (ImageView) findViewById(R.id.img_today);
        mImgYestoday = (ImageView) findViewById(R.id.img_yesterday);
        mImgRecentSeven = (ImageView) findViewById(R.id.img_recent_seven);
        mImgRecentThirty = (ImageView) findViewById(R.id.img_recent_thirty);
        mImgAll = (ImageView) findViewById(R.id.img_all);
        mBtnCancel = (Button) findViewById(R.id.btn_clear);
        mBtnSure = (Button) findViewById(R.id.btn_sure);

        mImgToday.setOnClickListener(this);
        mImgYestoday.setOnClickListener(this);
        mImgRecentSeven.setOnClickListener(this);
        mImgRecentThirty.setOnClickListener(this);
        mImgAll.setOnClickListener(this);


        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a choice shows a prompt and keeps the screen open.
                if (mState == State.none) {
                    ToastUtil.showMessage(DateChooseActivity.this, "请选择日期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT, mState);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets to recentSeven, not none, matching the range CheckItemFragment
                // uses before any filter is applied.
                mState = State.recentSeven;
                updateView();
            }
        });

        // The incoming state is read only after the views are bound, because updateView needs the
        // image views.
        mState = (State) getIntent().getSerializableExtra(STATE);
        updateView();
    }


    @Override
    public void onClick(View v) {
        // Only the five range images are routed here; the two buttons have their own listeners.
        switch (v.getId()) {
            case R.id.img_all:
                mState = State.all;
                break;
            case R.id.img_recent_seven:
                mState = State.recentSeven;
                break;
            case R.id.img_recent_thirty:
                mState = State.recentThirty;
                break;
            case R.id.img_today:
                mState = State.today;
                break;
            case R.id.img_yesterday:
                mState = State.yesterday;
                break;
            default:
                break;
        }
        updateView();
    }

    /**
     * All five images are reset to unchecked before the one for mState is checked, so at most one
     * shows checked, and none checks nothing.
     */
    private void updateView() {
        mImgToday.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgYestoday.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgRecentSeven.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgRecentThirty.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgAll.setImageResource(R.drawable.wlb_checkbox_normal);
        switch (mState) {
            case all:
                mImgAll.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case recentSeven:
                mImgRecentSeven.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case recentThirty:
                mImgRecentThirty.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case today:
                mImgToday.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case yesterday:
                mImgYestoday.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            default:
                break;
        }
    }


    /**
     * CheckItemFragment.refresh has no case for none, so that value keeps the previous dates.
     */
    public enum State {
        today,
        yesterday,
        recentSeven,
        recentThirty,
        all,
        none
    }
}
