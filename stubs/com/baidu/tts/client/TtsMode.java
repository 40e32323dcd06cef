/*
 * Stand-in for Baidu TTS's TtsMode: where speech is synthesised.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
