package com.nordenia.business.Reimbursement.kanban.Interface;

/**
 * Callback a section view uses to report that its load has ended. The analysis screen counts a
 * section as done whatever state is. It is also the board views' callback type, so one listener serves both.
 */
public interface ReimburseRefreshInterface extends com.nordenia.wlbonline.board.tool.ReimburseRefreshInterface {
    /**
     * 数据刷新完成后的回调
     * @param state 刷新状态
     */
    void refreshFinish(boolean state);
}
