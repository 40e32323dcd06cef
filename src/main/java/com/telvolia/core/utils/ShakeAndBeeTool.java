/*
 * Plays a short beep through a static SoundPool that is released and rebuilt on every call,
 * loading R.raw.bee each time and playing it 100 ms later.
 */
package com.telvolia.core.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;

import com.telvolia.core.R;

public class ShakeAndBeeTool {

    private static SoundPool soundpool;
    private static Vibrator mVibrator;
    private static int soundid;

    public static void shakeAndBee(Context context) {
        if (soundpool != null) {
            soundpool.release();
        }
        soundpool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        soundid = soundpool.load(context, R.raw.bee, 1);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // SoundPool.load is asynchronous, so the delay gives it time to finish; new Handler()
        // needs a Looper on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                soundpool.play(soundid, 1, 1, 0, 0, 1);
            }
        }, 100);
    }
}
