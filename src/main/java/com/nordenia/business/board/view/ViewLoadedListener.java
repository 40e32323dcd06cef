/*
 * Callback a board view calls after each successful load of its data.
 */
package com.nordenia.business.board.view;

public interface ViewLoadedListener {
    public void onLoaded();
}
