/*
 * Callback interface with a single no-argument notification, workSuccess.
 */
package com.zalderex.unit.UnitData;

public interface UnitForChatStateListenner {
    void workSuccess();
}
