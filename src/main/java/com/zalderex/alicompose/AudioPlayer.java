/*
 * Streams queued 16-bit mono PCM chunks to an AudioTrack from a worker thread. Producers call
 * setAudioData from any thread. play starts the worker, which polls the queue every 20 ms while it
 * is empty, reports each chunk's level and writes it out. The worker ends with playOver once
 * isFinishSend(true) has been seen with the queue empty. pause and stop end the worker through the
 * shared playing flag, and setSampleRate replaces the track.
 */
package com.zalderex.alicompose;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the 16-bit mono PCM chunks the speech synthesizer hands over, in order, on its own
 * thread. isFinishSend(true) marks the last chunk: once the queue is empty after it, playOver is
 * reported.
 */
public class AudioPlayer {
    private final AudioPlayerCallback callback;
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    private int sampleRate = 16000;
    private AudioTrack audioTrack;
    private volatile boolean playing = false;
    private volatile boolean finishSend = false;
    /**
     * Each worker loops only while it is the thread stored here, so clearing or replacing this
     * field retires an older worker.
     */
    private volatile Thread playThread;

    public AudioPlayer(AudioPlayerCallback callback) {
        this.callback = callback;
        audioTrack = createAudioTrack(sampleRate);
    }

    private AudioTrack createAudioTrack(int rate) {
        int bufferSize = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The 640-byte floor is 320 16-bit samples, which is 20 ms of audio at the default 16000
        // Hz.
        return new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 640), AudioTrack.MODE_STREAM);
    }

    /**
     * A new rate rebuilds the track, so call it before playing.
     */
    public void setSampleRate(int rate) {
        if (rate == sampleRate) {
            return;
        }
        sampleRate = rate;
        // releaseAudioTrack also stops playback and clears the queue, so pending chunks are
        // dropped.
        releaseAudioTrack();
        audioTrack = createAudioTrack(rate);
    }

    public void setAudioData(byte[] data) {
        audioQueue.offer(data);
    }

    public void isFinishSend(boolean finish) {
        finishSend = finish;
    }

    public synchronized void play() {
        if (playing) {
            return;
        }
        playing = true;
        // Cleared on each start, so isFinishSend(true) counts only when it is called after play; a
        // call made before play is lost.
        finishSend = false;
        audioTrack.play();
        callback.playStart();
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (playing && Thread.currentThread() == playThread) {
                    byte[] data = audioQueue.poll();
                    if (data == null) {
                        if (finishSend) {
                            playing = false;
                            // playOver, like playSoundLevel, runs on the worker thread, not on the
                            // caller's thread.
                            callback.playOver();
                            break;
                        }
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            // stop interrupts a sleeping worker, which ends the loop at once.
                            break;
                        }
                        continue;
                    }
                    callback.playSoundLevel(soundLevel(data));
                    // In stream mode this write blocks until the track takes the chunk, which
                    // paces the loop to playback speed.
                    audioTrack.write(data, 0, data.length);
                }
            }
        }, "AudioPlayer");
        playThread.start();
    }

    public synchronized void pause() {
        // The queue is kept, so a later play resumes with the chunks not yet written.
        playing = false;
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    public synchronized void stop() {
        playing = false;
        audioQueue.clear();
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
            audioTrack.flush();
        }
    }

    public void releaseAudioTrack() {
        if (audioTrack != null) {
            stop();
            audioTrack.release();
        }
    }

    /**
     * Average amplitude of the chunk, 0 to 100.
     */
    private static int soundLevel(byte[] data) {
        long sum = 0;
        int samples = data.length / 2;
        if (samples == 0) {
            return 0;
        }
        for (int i = 0; i + 1 < data.length; i += 2) {
            short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += Math.abs(sample);
        }
        // Mean absolute sample scaled to 0 to 100. For example, samples all at plus or minus 16384
        // average 16384, and 16384 * 100 / 32767 gives 50.
        return (int) (sum / samples * 100 / Short.MAX_VALUE);
    }
}
