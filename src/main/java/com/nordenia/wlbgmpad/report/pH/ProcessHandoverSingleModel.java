/*
 * Models one list response as a recordcount and a list of DetailBean rows. Gson fills it in the
 * choose activity, where each row becomes one tappable line.
 */
package com.nordenia.wlbgmpad.report.pH;

import java.io.Serializable;
import java.util.List;

public class ProcessHandoverSingleModel implements Serializable{

    private String recordcount;
    private List<DetailBean> detail;

    /**
     * Unlike the row getters, the two top-level getters return null when the key was absent from
     * the JSON.
     */
    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Serializable like the outer model. Every getter maps null to a fallback value.
     */
    public static class DetailBean implements Serializable{
        private String vchtype;
        /**
         * The choose activity overwrites these two fields with its own intent values on every
         * bind, so any values from the server are replaced there.
         */
        private String vchcode;
        private String gxtypeid;
        private String gxfullname;
        private String shouldprocessqty;
        private String canmoveqty;
        private String islastgx;//判断本界面是否为最后一道工序了

        public String getIslastgx() {
            // A missing value reads as "0"; the choose activity forwards this string as the
            // "islastgx" extra.
            return islastgx == null ? "0" : islastgx;
        }

        public void setIslastgx(String islastgx) {
            this.islastgx = islastgx;
        }

        public String getVchtype() {
            return vchtype == null ? "" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode == null ? "" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getGxtypeid() {
            return gxtypeid == null ? "" : gxtypeid;
        }

        public void setGxtypeid(String gxtypeid) {
            this.gxtypeid = gxtypeid;
        }

        public String getGxfullname() {
            return gxfullname == null ? "" : gxfullname;
        }

        public void setGxfullname(String gxfullname) {
            this.gxfullname = gxfullname;
        }

        public String getShouldprocessqty() {
            return shouldprocessqty == null ? "" : shouldprocessqty;
        }

        public void setShouldprocessqty(String shouldprocessqty) {
            this.shouldprocessqty = shouldprocessqty;
        }

        public String getCanmoveqty() {
            return canmoveqty == null ? "" : canmoveqty;
        }

        public void setCanmoveqty(String canmoveqty) {
            this.canmoveqty = canmoveqty;
        }
    }
}
