package com.nordenia.business.main.qucikunderstand;

/**
 * Told which title of the quick-understand title list was clicked: its position and title id.
 */
public interface onClickTitleInterface {
    void clickTitleInterface(int pos, String titleid);
}
