/*
 * Holds a list of account rows, each a DetailModel of plain strings. The two side-value getters
 * and the comment getter hand back an empty string for a missing value, so display code can use
 * them without a null check; the other row getters return exactly what was set.
 */
package com.nordenia.wlbonline.report.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountInfoListModel implements Serializable {

    /**
     * Left null until setDetail runs, and getDetail returns it as is, so callers must check for
     * null themselves.
     */
    private ArrayList<DetailModel> detail;

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class: every row keeps a reference to its enclosing AccountInfoListModel,
     * so Java-serializing a row also serializes that outer object.
     */
    public class DetailModel implements Serializable{
        private String firstleft;
        private String firstright;
        private String typeid;
        private String fullname;
        private String total;
        private String comment;

        /**
         * Null becomes "", while an empty string that was set is returned unchanged.
         */
        public String getFirstleft() {
            return firstleft == null ? "" : firstleft;
        }

        public void setFirstleft(String firstleft) {
            this.firstleft = firstleft;
        }

        public String getFirstright() {
            return firstright == null ? "" : firstright;
        }

        public void setFirstright(String firstright) {
            this.firstright = firstright;
        }

        /**
         * typeid, fullname and total have no fallback and may come back null.
         */
        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getComment() {
            // Any value for which StringUtils.isNullOrEmpty is true reads as "".
            if (StringUtils.isNullOrEmpty(comment)){
                return "";
            }else {
                return comment;
            }
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
