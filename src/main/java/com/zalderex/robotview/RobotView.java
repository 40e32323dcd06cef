/*
 * A LinearLayout showing an animated robot button, whose taps go only to OnRobotViewListener.
 * showRobot builds a new RobotChatDialog with this view's context and relays the dialog's three
 * callbacks to the host's OnRobotChatListener. It then shows the dialog through the hosting
 * FragmentActivity's support fragment manager. The newest dialog is kept so the host can reach it
 * through getRobotChatDialog.
 */
package com.zalderex.robotview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalderex.R;
import com.nordenia.voiceandroid.core.recog.IStatus;

import java.util.List;

public class RobotView extends LinearLayout implements IStatus {

    private ImageView mRobotButton;
    /**
     * Null until showRobot runs or a dialog is set, and replaced on each showRobot call.
     */
    private RobotChatDialog mRobotChatDialog;
    private OnRobotViewListener mOnRobotViewListener;
    /**
     * The relays read this field at callback time, so setting it after showRobot still takes
     * effect.
     */
    private OnRobotChatListener mOnRobotChatResultListener;

    public RobotChatDialog getRobotChatDialog() {
        return mRobotChatDialog;
    }

    public void setRobotChatDialog(RobotChatDialog mRobotChatDialog) {
        this.mRobotChatDialog = mRobotChatDialog;
    }

    public RobotView setOnRobotChatResultListener(OnRobotChatListener mOnRobotChatResultListener) {
        this.mOnRobotChatResultListener = mOnRobotChatResultListener;
        return this;
    }

    public void setOnRobotViewListener(OnRobotViewListener onRobotViewListener) {
        this.mOnRobotViewListener = onRobotViewListener;
    }

    public RobotView(Context context) {
        super(context);
        initView(context);
    }

    public RobotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styled attributes are obtained and recycled without any value being read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.robotview);
        ta.recycle();
        initView(context);
    }

    /**
     * Unlike the two-argument constructor, this one does not obtain styled attributes.
     */
    public RobotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout into this LinearLayout itself, so the robot button is a direct child
        // content of this view.
        LayoutInflater.from(context).inflate(R.layout.robot_view, this, true);
        mRobotButton = findViewById(R.id.robotbutton);
        // The button background must be an AnimationDrawable, or the cast fails; it animates from
        // construction.
        AnimationDrawable animationDrawable = (AnimationDrawable) mRobotButton.getBackground();
        animationDrawable.start();

        mRobotButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing; the view never opens the chat dialog
                // on its own.
                if (mOnRobotViewListener != null) mOnRobotViewListener.onClick();
            }
        });
    }

    /**
     * Creates a new dialog on each call and also overwrites the static context shared by all
     * RobotChatDialogs. The dialog's show() removes any earlier RobotChatDialog from the manager.
     */
    public void showRobot(){
        this.mRobotChatDialog = RobotChatDialog.instance(getContext())
                .setOnRobotChatResultListener(new OnRobotChatListener() {

                    @Override
                    public void onNeedCloseRobotChat() {
                        if (mOnRobotChatResultListener != null) {
                            mOnRobotChatResultListener.onNeedCloseRobotChat();
                        }
                    }

                    @Override
                    public void onConfirm(String key, List<String> list) {
                        if (mOnRobotChatResultListener != null) {
                            mOnRobotChatResultListener.onConfirm(key, list);
                        }
                    }

                    @Override
                    public void onSpeechFinish(String text) {
                        if (mOnRobotChatResultListener != null) {
                            mOnRobotChatResultListener.onSpeechFinish(text);
                        }
                    }
                });
        // The view's context must be a FragmentActivity; the dialog also casts it to Activity when
        // building Unit.
        FragmentManager fragmentManager = ((FragmentActivity)getContext()).getSupportFragmentManager();
        mRobotChatDialog.show(fragmentManager);
    }
}
