package com.zalderex.alicompose;

/**
 * Progress of AudioPlayer: playing started, the level of the chunk being played, playing over.
 */
public interface AudioPlayerCallback {
    void playStart();

    void playSoundLevel(int level);

    void playOver();
}
