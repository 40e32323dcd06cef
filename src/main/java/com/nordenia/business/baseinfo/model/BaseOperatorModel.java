/*
 * Adds public operatorid and operatorname fields to BaseInfoModel, with no accessors or defaults.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class BaseOperatorModel extends BaseInfoModel {

    public String operatorid;
    public String operatorname;

}
