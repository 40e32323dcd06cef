/*
 * Adds a boolean check flag to BaseInfoModel. The flag is a primitive boolean that starts false,
 * so a new instance begins unchecked.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;

/**
 * 可多选的基础资料
 */
public class BaseMultiInfoModel extends BaseInfoModel implements Serializable {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
