/*
 * Shared integer codes for recognizer status, wakeup events and a message type, kept in separate
 * ranges such as 2–10, 7001–7003 and 8001–9001.
 */
package com.nordenia.voiceandroid.core.recog;

public interface IStatus {
    int STATUS_WAITING_READY = 8001;
    int STATUS_STOPPED = 10;

    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_FINISHED = 6; // 录音结束

    int STATUS_LONG_SPEECH_FINISHED = 7; // 长语音录音结束
    int STATUS_NONE = 2;

    int WHAT_MESSAGE_STATUS = 9001;
    int STATUS_WAKEUP_SUCCESS = 7001;     // 唤醒成功
    int STATUS_WAKEUP_EXIT = 7003;  // 唤醒退出

}
