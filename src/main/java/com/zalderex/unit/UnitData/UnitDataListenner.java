/*
 * Callbacks through which UnitDataUtils hands back replies, failures, clarifying questions and
 * answers.
 */
package com.zalderex.unit.UnitData;

public interface UnitDataListenner {
    void success(String respnose);
    void fail(String respnose,boolean isFinishAnswer);
    void askAgain(String respnose,String mSession_id);
    void answer(String says);
}
