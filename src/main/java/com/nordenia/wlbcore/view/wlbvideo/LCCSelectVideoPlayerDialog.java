/*
 * Activity shown as a dialog that lets the user play a video file either in the in-app
 * WLBVideoPlayActivity or in an external player. start() passes the file path as an extra,
 * onCreate reads it back, and the click handlers act on that path. Tapping the dialog_layout root
 * closes it.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.jaeger.library.StatusBarUtil;

import java.io.File;

public class LCCSelectVideoPlayerDialog extends ActivitySupportParent {
    public static final String INTENT_VIDEO_PATH = "videopath";
    private String videoPath = "";

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, LCCSelectVideoPlayerDialog.class);
        intent.putExtra(INTENT_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        int color = getResources().getColor(R.color.white);
        StatusBarUtil.setColor(this, color, 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);

        setContentView(R.layout.layout_select_video_player);
        // Replaces the empty default and is null when the intent lacks the extra.
        videoPath = getIntent().getStringExtra(INTENT_VIDEO_PATH);

        // 关闭dialog
        findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Takes a View so it matches the signature that layout XML onClick handlers need.
     */
    public void clickUseAppVideoPlayer(View view) {

        WLBVideoPlayActivity.start(mContext,videoPath);

    }

    public void clickUseSysVideoPlayer(View view) {

        File videoFile = new File(videoPath);
        Uri contentUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 文件提供者名称为{applicationId}.fileprovider
            String authority = mContext.getPackageName() + ".fileprovider";
            contentUri = FileProvider.getUriForFile(mContext, authority, videoFile);
        } else {
            contentUri = Uri.fromFile(videoFile);
        }

        // 创建意图
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is fixed to video/mp4 whatever the file's real format. The read grant added
        // next lets the receiving player open the content Uri, and NEW_TASK lets the start work
        // from a non-Activity context.
        intent.setDataAndType(contentUri, "video/mp4");

        // 赋予临时访问权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 添加FLAG_ACTIVITY_NEW_TASK以确保Intent能够正确启动Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 尝试打开视频
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            // Started only when some activity resolves the intent; otherwise a toast reports that
            // no video player was found.
            mContext.startActivity(intent);
        } else {
            WLBToast.showToast(mContext, "未找到视频播放器");
        }
    }

    public void clickCancel(View view) {
        finish();
    }
}
