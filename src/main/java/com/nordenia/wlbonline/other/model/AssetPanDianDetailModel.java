/*
 * Wraps a list of DetailBean rows, one per asset line. Each row holds task and order codes, asset
 * codes and descriptions, status fields and one image URL, all as strings. The getters replace
 * null: taskvchcode, dlyorder and fixvchcode with "0", every other string with "", and the list
 * with a new empty ArrayList. Unlike AssetDetailModel, each row keeps a single imgurl string
 * instead of image lists.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetPanDianDetailModel implements Serializable{

    private List<DetailBean> detail;

    /**
     * The empty list given for a null field is created on each call and not stored; setDetail is
     * the only way to make a list stick.
     */
    public List<DetailBean> getDetail() {
        return detail == null?new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * The rows are Serializable so that the detail list can serialise along with the wrapper.
     */
    public static class DetailBean implements Serializable {
        private String taskvchcode;
        private String dlyorder;
        private String fixvchcode;
        private String fixname;
        private String fixno;
        private String fixstandardandtype;
        private String sn;
        private String dfullname;
        private String efullname;
        private String position;
        private String usedstatus;
        private String pandianstatus;
        private String imgurl;//盘点资产图片

        public String getTaskvchcode() {
            // Code fields fall back to "0", so an unset code reads as a number rather than "".
            return taskvchcode == null ? "0" : taskvchcode;
        }

        public void setTaskvchcode(String taskvchcode) {
            this.taskvchcode = taskvchcode;
        }

        public String getDlyorder() {
            return dlyorder == null ? "0" : dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        public String getFixvchcode() {
            return fixvchcode == null ? "0" : fixvchcode;
        }

        public void setFixvchcode(String fixvchcode) {
            this.fixvchcode = fixvchcode;
        }

        public String getFixname() {
            return fixname == null ? "" : fixname;
        }

        public void setFixname(String fixname) {
            this.fixname = fixname;
        }

        public String getFixno() {
            return fixno == null ? "" : fixno;
        }

        public void setFixno(String fixno) {
            this.fixno = fixno;
        }

        public String getFixstandardandtype() {
            return fixstandardandtype == null ? "" : fixstandardandtype;
        }

        public void setFixstandardandtype(String fixstandardandtype) {
            this.fixstandardandtype = fixstandardandtype;
        }

        public String getSn() {
            return sn == null ? "" : sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDfullname() {
            return dfullname == null? "" : dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getUsedstatus() {
            return usedstatus == null ? "" : usedstatus;
        }

        public void setUsedstatus(String usedstatus) {
            this.usedstatus = usedstatus;
        }

        public String getPandianstatus() {
            return pandianstatus == null ? "" : pandianstatus;
        }

        public void setPandianstatus(String pandianstatus) {
            this.pandianstatus = pandianstatus;
        }

        public String getImgurl() {
            // A row with no image gives "", so callers can test for an empty string instead of
            // null.
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
