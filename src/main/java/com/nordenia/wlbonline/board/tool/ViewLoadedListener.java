/*
 * Callback type with one no-argument method, onLoaded; implementers decide what a call does.
 */
package com.nordenia.wlbonline.board.tool;

public interface ViewLoadedListener {
    void onLoaded();
}
