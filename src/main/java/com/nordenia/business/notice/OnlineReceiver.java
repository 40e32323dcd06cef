/*
 * Handles a notice push by opening NoticeDetailActivity for the pushed notice id after the base
 * receiver's own handling.
 */
package com.nordenia.business.notice;

import android.content.Intent;

import com.nordenia.wlbbusinesscommon.tools.JPushReceiver;

public class OnlineReceiver extends JPushReceiver {
    @Override
    public void toNoticeDetail(String noticeId) {
        super.toNoticeDetail(noticeId);
        Intent intent = new Intent(mContext,NoticeDetailActivity.class);
        // NEW_TASK is required when starting an activity from a non-activity context such as a
        // receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NoticeDetailActivity.ID,noticeId);
        mContext.startActivity(intent);
    }
}
