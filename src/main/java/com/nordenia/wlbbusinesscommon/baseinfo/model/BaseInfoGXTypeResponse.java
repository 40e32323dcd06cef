/*
 * Holds a record count kept as a string and a list of rows, each pairing a wgtypeid with a
 * wgfullname on top of BaseInfoModel. Nothing checks the count against the list size, and no
 * getter replaces null.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.util.List;

public class BaseInfoGXTypeResponse {
    /**
     * recordcount : 2
     * detail : [{"wgfullname":"对","wgtypeid":"946"},{"wgfullname":"测试","wgtypeid":"943"}]
     */

    private String recordcount;
    private List<BaseInfoGXTypeInfo> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<BaseInfoGXTypeInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<BaseInfoGXTypeInfo> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so rows can be built without an outer instance. Both fields are public as
     * well as having accessors, so direct writes bypass the setters.
     */
    public static class BaseInfoGXTypeInfo extends BaseInfoModel {
        public String wgfullname;
        public String wgtypeid;

        public String getWgtypeid() {
            return wgtypeid;
        }

        public void setWgtypeid(String wgtypeid) {
            this.wgtypeid = wgtypeid;
        }

        public String getWgfullname() {
            return wgfullname;
        }

        public void setWgfullname(String wgfullname) {
            this.wgfullname = wgfullname;
        }
    }
}
