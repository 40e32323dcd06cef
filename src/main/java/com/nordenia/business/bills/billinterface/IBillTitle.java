/*
 * Deprecated header contract for submitting, validating and moving to the post-save screen,
 * implemented by BaseBillTitle.
 */
package com.nordenia.business.bills.billinterface;

/**
 * 表头行为
 */
@Deprecated
public interface IBillTitle {

    /**
     * 提交单据
     */
    void submitBill();

    /**
     * 验证
     *
     * @return
     */
    boolean checkValidity();

    void toBillOption(String returnVchcode);
}
