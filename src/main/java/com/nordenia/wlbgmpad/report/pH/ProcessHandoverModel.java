/*
 * Carries a row-based result: a record count and a list of detail rows. Most fields in each row
 * are strings, alongside an int position, a line number and two flags with preset defaults. No
 * method computes or checks anything, and each accessor reads or writes one field. The flag
 * defaults are set when a row is constructed and are replaced only through their setters.
 */
package com.nordenia.wlbgmpad.report.pH;

import java.util.List;

/**
 * recordcount is a separate string and is not derived from the size of detail, so the two can
 * disagree.
 */
public class ProcessHandoverModel {

    private String recordcount;
    /**
     * Holds the caller's list itself with no copy; later changes to that list show through
     * getDetail.
     */
    private List<DetailBean> detail;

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
     * One detail row; every quantity field is a string, so any comparison or sum of them must
     * parse them first, and nothing here enforces a numeric format.
     */
    public static class DetailBean {

        /**
         * processorderstr is stored apart from processorder; setting one leaves the other as it
         * was.
         */
        private String processorderstr;
        private String gxtype;
        private String pusercode;
        private String pstandard;
        private String ptype;
        private String refullname;
        private String gxtypeid;
        private String isstrict;
        private String retypeid;
        private String gxfullname;
        private String gxprocessorderstr;
        private String ptypeid;
        /**
         * The quantity fields are stored exactly as set; no relation among them is enforced here.
         */
        private String scrapqty;
        private String processorder;
        private String sourcevchcode;
        private String handoverqty;
        private String handoverqtyother;
        private String taskbillnumber;
        private String shouldprocessqty;
        private String sourcevchtype;
        private String turnoutqty;
        private String pfullname;
        private String sourcedlyorder;
        private String rgxfullname;
        private String rgxtypeid;
        private String rgxprocessorderstr;
        private String canmoveqty;

        /**
         * A primitive int, so it starts at 0 rather than null, and a row whose position was never
         * set looks the same as one set to 0.
         */
        private int position;
        /**
         * Kept as a string separately from position; nothing here keeps the two consistent.
         */
        private String lineNumber;
        /**
         * Held as a string, not a boolean, so any test of it must compare text.
         */
        private String islastprocess;

        /**
         * The flag is the text "true", not a boolean, so callers must compare strings; every new
         * row starts with this value.
         */
        private String isChoose = "true";
        /**
         * Starts as "one" for every new row; the setter accepts any string, and no other value is
         * defined in this class.
         */
        private String canSubmit = "one";

        public String getIslastprocess() {
            return islastprocess;
        }

        public void setIslastprocess(String islastprocess) {
            this.islastprocess = islastprocess;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getLineNumber() {
            return lineNumber;
        }

        public void setLineNumber(String lineNumber) {
            this.lineNumber = lineNumber;
        }

        /**
         * The capital M makes the JavaBeans property name canMoveqty, unlike the lowercase field
         * name canmoveqty. This difference matters to anything that maps properties by accessor
         * name.
         */
        public String getCanMoveqty() {
            return canmoveqty;
        }

        public void setCanMoveqty(String canmoveqty) {
            this.canmoveqty = canmoveqty;
        }

        public String getSourcevchtype() {
            return sourcevchtype;
        }

        public void setSourcevchtype(String sourcevchtype) {
            this.sourcevchtype = sourcevchtype;
        }

        public String getSourcevchcode() {
            return sourcevchcode;
        }

        public void setSourcevchcode(String sourcevchcode) {
            this.sourcevchcode = sourcevchcode;
        }

        public String getSourcedlyorder() {
            return sourcedlyorder;
        }

        public void setSourcedlyorder(String sourcedlyorder) {
            this.sourcedlyorder = sourcedlyorder;
        }

        public String getProcessorder() {
            return processorder;
        }

        public void setProcessorder(String processorder) {
            this.processorder = processorder;
        }

        public String getProcessorderstr() {
            return processorderstr;
        }

        public void setProcessorderstr(String processorderstr) {
            this.processorderstr = processorderstr;
        }

        public String getCanSubmit() {
            return canSubmit;
        }

        public void setCanSubmit(String canSubmit) {
            this.canSubmit = canSubmit;
        }

        /**
         * A null passed to setIsChoose replaces the "true" default and is then returned as null.
         */
        public String getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(String isChoose) {
            this.isChoose = isChoose;
        }

        public String getIsstrict() {
            return isstrict;
        }

        public void setIsstrict(String isstrict) {
            this.isstrict = isstrict;
        }

        public String getTaskbillnumber() {
            return taskbillnumber;
        }

        public void setTaskbillnumber(String taskbillnumber) {
            this.taskbillnumber = taskbillnumber;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getGxtype() {
            return gxtype;
        }

        public void setGxtype(String gxtype) {
            this.gxtype = gxtype;
        }

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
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

        public String getGxtypeid() {
            return gxtypeid;
        }

        public void setGxtypeid(String gxtypeid) {
            this.gxtypeid = gxtypeid;
        }

        public String getGxfullname() {
            return gxfullname;
        }

        public void setGxfullname(String gxfullname) {
            this.gxfullname = gxfullname;
        }

        public String getGxprocessorderstr() {
            return gxprocessorderstr;
        }

        public void setGxprocessorderstr(String gxprocessorderstr) {
            this.gxprocessorderstr = gxprocessorderstr;
        }

        public String getRgxtypeid() {
            return rgxtypeid;
        }

        public void setRgxtypeid(String rgxtypeid) {
            this.rgxtypeid = rgxtypeid;
        }

        public String getRgxfullname() {
            return rgxfullname;
        }

        public void setRgxfullname(String rgxfullname) {
            this.rgxfullname = rgxfullname;
        }

        public String getRgxprocessorderstr() {
            return rgxprocessorderstr;
        }

        public void setRgxprocessorderstr(String rgxprocessorderstr) {
            this.rgxprocessorderstr = rgxprocessorderstr;
        }

        public String getRetypeid() {
            return retypeid;
        }

        public void setRetypeid(String retypeid) {
            this.retypeid = retypeid;
        }

        public String getRefullname() {
            return refullname;
        }

        public void setRefullname(String refullname) {
            this.refullname = refullname;
        }

        public String getShouldprocessqty() {
            return shouldprocessqty;
        }

        public void setShouldprocessqty(String shouldprocessqty) {
            this.shouldprocessqty = shouldprocessqty;
        }

        public String getTurnoutqty() {
            return turnoutqty;
        }

        public void setTurnoutqty(String turnoutqty) {
            this.turnoutqty = turnoutqty;
        }

        /**
         * handoverqty and handoverqtyother are separate strings with no rule linking them here.
         */
        public String getHandoverqty() {
            return handoverqty;
        }

        public void setHandoverqty(String handoverqty) {
            this.handoverqty = handoverqty;
        }

        public String getHandoverqtyother() {
            return handoverqtyother;
        }

        public void setHandoverqtyother(String handoverqtyother) {
            this.handoverqtyother = handoverqtyother;
        }

        public String getScrapqty() {
            return scrapqty;
        }

        public void setScrapqty(String scrapqty) {
            this.scrapqty = scrapqty;
        }
    }
}
