/*
 * Callback with one no-argument method, which PlusReduceEditTextFrom300 calls after each plus or
 * minus click.
 */
package com.telvolia.core.view.plusreduceedittext;

public interface EditForPlusReduceInterface {
    void clickInterface();
}
