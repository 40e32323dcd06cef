/*
 * Adds a picked flag to ResultModel, read back as text that is "false" whenever
 * StringUtils.isNullOrEmpty reports it missing.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.model.ResultModel;
import com.nordenia.wlbcore.tools.StringUtils;

public class PickingResult extends ResultModel {
    private String haspicked;           //true 为已拣货

    public String getHaspicked() {
        return StringUtils.isNullOrEmpty(haspicked) ? "false" : haspicked;
    }

    public void setHaspicked(String haspicked) {
        this.haspicked = haspicked;
    }
}
