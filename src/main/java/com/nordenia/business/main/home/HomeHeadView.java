package com.nordenia.business.main.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.voiceandroid.util.NoDoubleClick;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbonline.ai.api.VoiceHelper;

/**
 * The head area at the top of the home screen (R.id.homeHeadView in the home fragment's layout):
 * the robot, the common menus, news and approvals of the home head.
 */
public class HomeHeadView extends com.nordenia.wlbonline.main.tool.HomeHeadView {
    private final NoDoubleClick noDoubleClick = new NoDoubleClick();

    public HomeHeadView(Context context) {
        this(context, null);
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshNews();  // the unread mark, as the common menus, loads when the head is made (B's home asks nothing else for it)
        // the voice button, as the newer home wires it: repeated taps start the voice helper once
        getRobotView().setOnClickListener(v -> {
            if (!noDoubleClick.isDoubleClick()) {
                VoiceHelper.isStarted((Activity) getContext());
            }
        });
        showVoiceButton();
    }

    /** 只有当前用户是云用户，才显示小宝 (right 9411 on a cloud account): from the rights saved, again once the start has loaded them. */
    public void showVoiceButton() {
        getRobotView().setVisibility(RightsCommon.checkLimit("9411") && AppConfig.getAppParams().getValue("iscloud").equals("true") ? VISIBLE : GONE);
    }
}
