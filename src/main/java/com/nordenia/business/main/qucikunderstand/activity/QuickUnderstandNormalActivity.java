/*
 * Plays the bundled intro video only after the user taps a play button. initData hides the video,
 * shows the button, and attaches the raw-resource URI and a MediaController. That leaves the tap
 * handler set in personalMethod only to reveal and start the video.
 */
package com.nordenia.business.main.qucikunderstand.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.listener.onDoubleClickListener;

public class QuickUnderstandNormalActivity extends BaseModelActivity {


    private ImageButton btnPlay;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quick_understand_normal);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        btnPlay = (ImageButton) findViewById(R.id.btnPlay);
        videoView = (VideoView) findViewById(R.id.videoView);
    }

    @Override
    protected void personalMethod() {

        // Nothing happens on completion: the video stays visible and the play button stays hidden.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        btnPlay.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // The video is made visible before start(), and the button is then set to GONE, so
                // it takes no further taps once playback begins.
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
                btnPlay.setVisibility(View.GONE);
            }
        });

    }


    @Override
    protected void initData() {
        getActionBar().setTitle("快速了解");

        videoView.setVisibility(View.GONE);
        btnPlay.setVisibility(View.VISIBLE);

        // Uses the same android.resource URI as QuickPlayActivity, resolving the raw video from
        // this app's package. Only the source is attached here, and playback waits for the tap.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.quickunderstand_course));
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

    }
}
