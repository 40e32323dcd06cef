/*
 * Lists task rows through a detail list that is never returned as null. Each row has a vchcode, a
 * date, a task name and four counts as strings. The getters give "0" for the vchcode and the
 * counts, and "" for the date and the name. The four counts repeat the fields of
 * AssetPanDianDetialQtyModel.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetPanDianModel implements Serializable{
    private List<DetailBean> detail;

    /**
     * A null list yields a new empty ArrayList on each call, and it is not stored; call setDetail
     * to keep a list.
     */
    public List<DetailBean> getDetail() {
        if (detail == null) {
            return new ArrayList<>();
        }
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Serializable, like its wrapper, so a whole list of rows can be serialised.
     */
    public static class DetailBean implements Serializable {

        private String vchcode;
        private String date;
        private String taskfullname;
        private String pandianqtysum; //盘点总数
        private String unpandianqty;  //未盘点数量
        private String normalqty;     //正常资产
        private String exceptionqty;  //异常资产

        public String getVchcode() {
            // An unset vchcode reads as "0", the same fallback the other models use for codes.
            return vchcode == null ? "0" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTaskfullname() {
            return taskfullname == null? "" : taskfullname;
        }

        public void setTaskfullname(String taskfullname) {
            this.taskfullname = taskfullname;
        }

        /**
         * All four counts fall back to "0", so a row with no totals shows zeros.
         */
        public String getPandianqtysum() {
            return pandianqtysum == null ? "0" : pandianqtysum;
        }

        public void setPandianqtysum(String pandianqtysum) {
            this.pandianqtysum = pandianqtysum;
        }

        public String getUnpandianqty() {
            return unpandianqty == null ? "0" : unpandianqty;
        }

        public void setUnpandianqty(String unpandianqty) {
            this.unpandianqty = unpandianqty;
        }

        public String getNormalqty() {
            return normalqty == null ? "0" : normalqty;
        }

        public void setNormalqty(String normalqty) {
            this.normalqty = normalqty;
        }

        public String getExceptionqty() {
            return exceptionqty == null ? "0" : exceptionqty;
        }

        public void setExceptionqty(String exceptionqty) {
            this.exceptionqty = exceptionqty;
        }
    }
}
