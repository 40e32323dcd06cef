/*
 * Gson target for a serial-number review: the product fields and wsfullname at the top level, and
 * a detail list of bound serials. Each bound serial carries its own product fields plus sn and
 * ndxsn. All values are strings and keep whatever text the server sent.
 */
package com.nordenia.wlbgmpad.report.sntrack;

import java.util.List;

/**
 * The finished product of a serial-number review and the serials bound to it (getsnreviewbybill, snreviewbinding).
 */
public class SNTrackDataModel {
    /**
     * The top-level product fields describe the finished product. Each DetailBean repeats
     * pfullname, pstandard and ptype for the product of its own serial, so the two levels can
     * differ.
     */
    private String pfullname;
    private String pusercode;
    private String pstandard;
    private String ptype;
    private String wsfullname;
    /**
     * Null when the reply has no detail key, and empty when nothing is bound, so a caller must
     * treat both as no serials.
     */
    private List<DetailBean> detail;

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getPusercode() {
        return pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getPstandard() {
        return pstandard;
    }

    public void setPstandard(String pstandard) {
        this.pstandard = pstandard;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String wsfullname) {
        this.wsfullname = wsfullname;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One bound serial number.
     */
    public static class DetailBean {
        private String pfullname;
        private String pstandard;
        private String ptype;
        /**
         * sn and ndxsn are two separate serial values of one bound item, and either one may be
         * null when its key is absent.
         */
        private String sn;
        private String ndxsn;

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPstandard() {
            return pstandard;
        }

        public void setPstandard(String pstandard) {
            this.pstandard = pstandard;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getNdxsn() {
            return ndxsn;
        }

        public void setNdxsn(String ndxsn) {
            this.ndxsn = ndxsn;
        }
    }
}
