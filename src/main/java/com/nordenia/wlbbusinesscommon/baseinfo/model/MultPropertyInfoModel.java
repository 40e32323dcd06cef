/*
 * Extends BaseBillPtypeInfoModel with two property name strings, proName1 and proName2, for a bill
 * line split by property combination.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 按属性组合拆分的开单商品明细
 */
public class MultPropertyInfoModel extends BaseBillPtypeInfoModel implements Serializable {

    /**
     * Only the names are stored here. No matching ids are kept alongside them in this class.
     */
    private String proName1;
    private String proName2;

    public String getProName1() {
        return proName1;
    }

    public void setProName1(String proName1) {
        this.proName1 = proName1;
    }

    public String getProName2() {
        return proName2;
    }

    public void setProName2(String proName2) {
        this.proName2 = proName2;
    }

}
