/*
 * Plays a short alert sound from a raw resource by building a new static SoundPool on each call
 * and starting playback 100 ms later through a Handler.
 */
package com.nordenia.wlbcore.tools;

import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;

import com.nordenia.wlbcore.R;

public class ShakeAndBeeTool {

    private static Vibrator mVibrator;


    private static SoundPool soundpool;//声明一个SoundPool
    private static int soundid;//创建某个声音对应的音频ID

    /**
     * 播放提示音
     */
    public static void shakeAndBee(final Context context) {

        //延迟播放，等待音频加载
        if (soundpool != null) {
            // Frees the previous pool and its loaded sound before a new one replaces it.
            soundpool.release();
        }
        soundpool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        soundid = soundpool.load(context, R.raw.bee, 1);
        mVibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        // new Handler() binds to the calling thread's Looper, so the caller needs one. The fixed
        // delay only gives the asynchronous load time to finish and does not wait for it. The
        // runnable reads the static fields when it runs, so a second call within 100 ms makes the
        // earlier runnable play on the newer pool.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                soundpool.play(soundid, 1, 1, 0, 0, 1);
            }
        }, 100);
    }

}
