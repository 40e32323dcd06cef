/*
 * Full-screen player for a local file path or a web URL, built on ExoPlayer and a PlayerView.
 * start() passes the path and getPageParam reads it. initData titles the page with the file name
 * and starts playback. The lifecycle overrides pause, resume and release the single player.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.io.File;

public class WLBVideoPlayActivity extends BaseModelActivity {
    private PlayerView videoView;
    private String videoPath;
    private WLBTextViewParent tv_title;
    private ImageView iv_back;
    private ExoPlayer player;

    public static final String EXTRA_VIDEO_PATH = "video_path";

    /**
     * 启动视频播放页面
     *
     * @param context 上下文
     * @param path    视频路径（本地路径或网络url）
     */
    public static void start(Context context, String path) {
        // A null or empty path never opens the page.
        if (StringUtils.isNullOrEmpty(path)) return;

        Intent intent = new Intent(context, WLBVideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, path);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so any overridden setup hook that the base class runs
        // during creation finds a player ready.
        player = new ExoPlayer.Builder(this).build();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_wlbvideo_play);
    }

    @Override
    protected void getPageParam() {
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        videoView = findViewById(R.id.video_view);
        iv_back = findViewById(R.id.iv_back);
    }

    @Override
    protected void initData() {
        // 设置视频文件名
        String fileName = new File(videoPath).getName();
        // File.getName keeps the text after the last slash, so a URL ending in /clips/a.mp4 also
        // shows a.mp4.
        tv_title.setText(fileName);
        // 播放视频
        playVideo();
    }

    @Override
    protected void personalMethod() {
        iv_back.setOnClickListener(v -> finish());
        // Tapping the title does the same as the back arrow and closes the page.
        tv_title.setOnClickListener(v -> iv_back.performClick());
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        if (AttachImageTool.isVideoFromURL(videoPath)) {
            MediaItem mediaItem = MediaItem.fromUri(videoPath);
            player.setMediaItem(mediaItem);
        } else {
            player.setMediaItem(MediaItem.fromUri("file://" + videoPath));
        }
        // prepare with playWhenReady true starts playback once the media is buffered; attaching
        // the view afterwards only chooses where frames render.
        player.prepare();
        player.setPlayWhenReady(true);
        videoView.setPlayer(player);
        player.play();
    }


    @Override public void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Released after the base class's onDestroy and set to null, so the guards in onResume
            // and onPause skip it from then on.
            player.release();
            player = null;
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Pauses only while playing. onResume plays without a check, so a video the user paused
        // starts again when the page returns.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

}
