/*
 * Lets the user pick one of five date ranges and hands the pick back to the caller; the five check
 * images behave like radio buttons. A caller opens it through startActivityForResult with the
 * current State. Image clicks and the clear button change mState and call updateView, which
 * redraws all five images from that one field. The confirm button returns the State under RESULT
 * with RESULT_OK, but only when the State is not none.
 */
package com.nordenia.wlbbusinesscommon.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.ToastUtils;

/**
 * 日期选择 activity
 */

public class DateChooseActivity extends ActivitySupportParent implements View.OnClickListener {

    /**
     * Intent extra key for the initially selected State; the enum is Serializable, so it travels
     * with putExtra.
     */
    public static final String STATE = "state";
    /**
     * Extra key under which the confirmed State is returned in the result Intent.
     */
    public static final String RESULT = "result";

    private Button mBtnSure;
    private Button mBtnCancel;
    private ImageView mImgToday;
    private ImageView mImgYestoday;
    private ImageView mImgRecentSeven;
    private ImageView mImgRecentThirty;
    private ImageView mImgAll;

    /**
     * Single source of the selection: every click writes it, and updateView derives all five
     * images from it.
     */
    private State mState;

    /**
     * Pass a non-null state, since onCreate reads it back into mState and updateView switches on
     * it.
     */
    public static void startActivityForResult(Activity activity, State state, int requestCode){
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
        // The button with id btn_clear is stored as mBtnCancel; it resets the choice rather than
        // cancelling (see its listener below).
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
                // none means nothing is checked, so confirming is refused with a toast and the
                // activity stays open.
                if (mState == State.none) {
                    ToastUtils.getInstance().show(DateChooseActivity.this, "请选择日期");
                }
                else {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT, mState);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing falls back to the last-seven-days range, not to none, so confirm stays
                // usable afterwards.
                mState = State.recentSeven;
                updateView();
            }
        });

        // Read after the listeners are set but before the first updateView, which needs it to draw
        // the initial check.
        mState = (State) getIntent().getSerializableExtra(STATE);

        updateView();
    }

    @Override
    public void onClick(View v) {
        // A click on any other view leaves mState unchanged; updateView still runs and redraws the
        // same state.
        if (v.getId() == R.id.img_today) {
            mState = State.today;
        }
        else if (v.getId() == R.id.img_yesterday) {
            mState = State.yesterday;
        }
        else if (v.getId() == R.id.img_recent_seven) {
            mState = State.recentSeven;
        }
        else if (v.getId() == R.id.img_recent_thirty) {
            mState = State.recentThirty;
        }
        else if (v.getId() == R.id.img_all) {
            mState = State.all;
        }

        updateView();
    }

    /**
     * 更新每个view 状态
     */
    private void updateView() {
        // All five are reset first so that at most one image ends up checked; for none, nothing is
        // re-checked and all stay normal.
        mImgToday.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgYestoday.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgRecentSeven.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgRecentThirty.setImageResource(R.drawable.wlb_checkbox_normal);
        mImgAll.setImageResource(R.drawable.wlb_checkbox_normal);

        switch (mState) {
            case today:
                mImgToday.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case yesterday:
                mImgYestoday.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case recentSeven:
                mImgRecentSeven.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case recentThirty:
                mImgRecentThirty.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
            case all:
                mImgAll.setImageResource(R.drawable.wlb_checkbox_checked);
                break;
        }
    }

    public enum State {
        today,           // 今天
        yesterday,       // 昨天
        recentSeven,     // 近7天
        recentThirty,    // 近30天
        all,             // 全部
        /**
         * No click and not the clear button ever sets this value, so it can only arrive as the
         * caller's initial State.
         */
        none             // 未选中
    }
}
