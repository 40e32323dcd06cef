/*
 * Holds a record count kept as a string and a list of BaseInfoGPTypeInfo rows, each being
 * BaseInfoModel plus a warehouse name. Neither getter replaces null, and the count is stored
 * independently of the list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;
import java.util.List;

public class BaseInfoGPTypeResponse implements Serializable {

    private String recordcount;
    private List<BaseInfoGPTypeInfo> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<BaseInfoGPTypeInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<BaseInfoGPTypeInfo> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so rows can be created without an outer response instance; the name field is
     * public besides having accessors.
     */
    public static class BaseInfoGPTypeInfo extends BaseInfoModel {
        public String kfullname;

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }
    }
}
