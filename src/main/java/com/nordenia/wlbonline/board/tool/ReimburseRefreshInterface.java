/*
 * Callback invoked once a refresh ends, with isOk reporting whether the refresh succeeded.
 */
package com.nordenia.wlbonline.board.tool;

public interface ReimburseRefreshInterface {
    /**
     * 刷新完成后给调用方的回调接口
     */
    public void refreshFinish(boolean isOk);
}
