/*
 * Serializable list response holding a count string and DetailBean rows. Each row extends
 * BaseInfoModel and adds two totals and two id/name pairs, all strings.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 往来单位列表返回
 */
public class BaseBCtypeModel implements Serializable {

    /**
     * Text, not a number; null until set.
     */
    private String recordcount;
    /**
     * Null until set, not an empty list.
     */
    private ArrayList<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so rows need no outer instance to exist or serialize; inherited fields come
     * from BaseInfoModel.
     */
    public static class DetailBean extends BaseInfoModel implements Serializable {

        /**
         * The totals are text; parse and null-check them before arithmetic.
         */
        private String araptotal;
        private String prearaptotal;

        public String getAraptotal() {
            return araptotal;
        }

        public void setAraptotal(String araptotal) {
            this.araptotal = araptotal;
        }

        public String getPrearaptotal() {
            return prearaptotal;
        }

        public void setPrearaptotal(String prearaptotal) {
            this.prearaptotal = prearaptotal;
        }

        /**
         * Declared after the first accessors but ordinary fields; each id and its name are set
         * independently.
         */
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;

        public String getEtypeid() {
            return etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDtypeid() {
            return dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }
    }
}
