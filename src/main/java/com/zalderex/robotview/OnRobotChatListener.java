/*
 * Callbacks a robot chat dialog raises to ask for closing, confirm a result, or report finished
 * speech.
 */
package com.zalderex.robotview;

import java.util.List;

public interface OnRobotChatListener {
    void onNeedCloseRobotChat();
    void onConfirm(String key, List<String> list);
    void onSpeechFinish(String text);
}
