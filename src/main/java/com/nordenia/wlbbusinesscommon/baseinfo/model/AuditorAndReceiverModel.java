/*
 * Wraps a record count and a list of detail rows, each adding an isauditor flag to what
 * BaseMultiInfoModel carries. The count is stored as given and is never derived from the list
 * size, so the two can disagree.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AuditorAndReceiverModel implements Serializable {

    /**
     * recordcount : 2
     * detail : [{"isauditor":"1","officeid":"","cadreid":"13410128","cname":"测试"},{"isauditor":"1","officeid":"","cadreid":"13410128","cname":"测试"}]
     */

    private int recordcount;
    private ArrayList<DetailModel> detail;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Inner, non-static class, so each DetailModel keeps a reference to its enclosing
     * AuditorAndReceiverModel and needs an outer instance to be created.
     */
    public class DetailModel extends BaseMultiInfoModel{

        /**
         * isauditor : 1
         * officeid :
         * cadreid : 13410128
         * cname : 测试
         */

        private String isauditor;

        /**
         * Returns the raw string, or null when never set.
         */
        public String getIsauditor() {
            return isauditor;
        }

        public void setIsauditor(String isauditor) {
            this.isauditor = isauditor;
        }
    }
}
