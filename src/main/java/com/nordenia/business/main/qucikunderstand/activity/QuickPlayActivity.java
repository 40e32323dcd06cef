/*
 * Plays a raw video bundled with the app, using standard media controls. initView finds the
 * VideoView and attaches the video source and controller. initData then starts playback, so the
 * source has to be set before initData runs.
 */
package com.nordenia.business.main.qucikunderstand.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;

/**
 * 视频播放
 */

public class QuickPlayActivity extends BaseModelActivity {


    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quick_play);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.quickunderstand_course));
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
    }

    @Override
    protected void personalMethod() {
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {

        getActionBar().setTitle("快速了解");
        // Playback starts right away, with no tap needed, unlike QuickUnderstandNormalActivity,
        // which waits for a play button.
        videoView.start();
    }
}
