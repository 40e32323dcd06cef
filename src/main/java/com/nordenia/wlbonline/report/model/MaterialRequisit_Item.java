/*
 * Holds a list of detail rows, each a set of string fields with no parsing or checks. Callers fill
 * rows through the DetailBean setters, pass the list to setDetail, and read it back through
 * getDetail. Nothing is computed here, so any numeric text stays exactly as given. The two levels
 * treat unset state differently: getDetail never yields null, while each row getter returns null
 * for a field that was never set.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialRequisit_Item {


    /**
     * Null until setDetail is called. The list passed in is stored as the same reference, so later
     * changes made through the caller's reference show up here.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // On a null field this returns a new empty ArrayList on every call and does not store it.
        // Rows added to that result are therefore not kept; build the list and pass it to
        // setDetail instead.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Rows implement Serializable, but the outer holder does not, so Java serialization applies to
     * the rows and not to the holder.
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        private String fullname;
        private String prop;
        /**
         * The twelve fields from here on form four groups, ini, curradd, currdec and balance, each
         * with a leftname, leftvalue and right field. They are stored independently, and nothing
         * ties a name to its value.
         */
        private String inileftname;
        private String inileftvalue;
        private String iniright;
        private String curraddleftname;
        private String curraddleftvalue;
        private String curraddright;
        private String currdecleftname;
        private String currdecleftvalue;
        private String currdecright;
        private String balanceleftname;
        private String balanceleftvalue;
        private String balanceright;

        /**
         * Row getters return the raw field, so an unset field yields null, unlike the holder's
         * getDetail.
         */
        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getProp() {
            return prop;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getInileftname() {
            return inileftname;
        }

        public void setInileftname(String inileftname) {
            this.inileftname = inileftname;
        }

        public String getInileftvalue() {
            return inileftvalue;
        }

        public void setInileftvalue(String inileftvalue) {
            this.inileftvalue = inileftvalue;
        }

        public String getIniright() {
            return iniright;
        }

        public void setIniright(String iniright) {
            this.iniright = iniright;
        }

        public String getCurraddleftname() {
            return curraddleftname;
        }

        public void setCurraddleftname(String curraddleftname) {
            this.curraddleftname = curraddleftname;
        }

        public String getCurraddleftvalue() {
            return curraddleftvalue;
        }

        public void setCurraddleftvalue(String curraddleftvalue) {
            this.curraddleftvalue = curraddleftvalue;
        }

        public String getCurraddright() {
            return curraddright;
        }

        public void setCurraddright(String curraddright) {
            this.curraddright = curraddright;
        }

        public String getCurrdecleftname() {
            return currdecleftname;
        }

        public void setCurrdecleftname(String currdecleftname) {
            this.currdecleftname = currdecleftname;
        }

        public String getCurrdecleftvalue() {
            return currdecleftvalue;
        }

        public void setCurrdecleftvalue(String currdecleftvalue) {
            this.currdecleftvalue = currdecleftvalue;
        }

        public String getCurrdecright() {
            return currdecright;
        }

        public void setCurrdecright(String currdecright) {
            this.currdecright = currdecright;
        }

        public String getBalanceleftname() {
            return balanceleftname;
        }

        public void setBalanceleftname(String balanceleftname) {
            this.balanceleftname = balanceleftname;
        }

        public String getBalanceleftvalue() {
            return balanceleftvalue;
        }

        public void setBalanceleftvalue(String balanceleftvalue) {
            this.balanceleftvalue = balanceleftvalue;
        }

        public String getBalanceright() {
            return balanceright;
        }

        public void setBalanceright(String balanceright) {
            this.balanceright = balanceright;
        }
    }
}
