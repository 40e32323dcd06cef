/*
 * Holds a report response made of a record count and a list of detail rows. Each row carries order
 * and process identifiers, product fields, workshop names, quantities and two UI flags. All values
 * are strings except canClik and position. Three quantity setters parse their argument and store
 * "0" for negative numbers. So setQty, setQtyother and setScrapqty throw NullPointerException for
 * null and NumberFormatException for non-numeric text, while every other setter stores whatever it
 * is given.
 */
package com.nordenia.wlbgmpad.report.workshopTransferCard;

import java.util.List;

public class WorkshopTransferCardModel {

    /**
     * Kept as text; nothing in this class parses or checks it against the size of detail.
     */
    private String recordcount;
    /**
     * Null until setDetail is called. The setter keeps the caller's list object itself, so later
     * changes to that list show through getDetail.
     */
    private java.util.List<DetailBean> detail;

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
     * One row of the card. Fields start null apart from canSubmit ("one"), canClik (true) and
     * position (0).
     */
    public static class DetailBean {
        private String linenumber;
//        订单生产类型
        private String sourcevchtype;
        //        订单编号
        private String sourcevchcode;
        //        订单名称
        private String sourcedlyorder;
        //        工序id
        private String processorder;
//        工序名称
        private String processorderstr;

        private String taskbillnumber;
        private String ptypeid;
        private String pfullname;
        private String pusercode;
        private String pstandard;
        private String ptype;
        private String vchname;
        private String wsfullname;
        private String qty;
        private String qtyother;
        private String scrapqty;
        private String processedqty;
        private String shouldprocessqty;
        private String wsbakfullname;
        private String handoverpfullname;
        private String unitname;

        /**
         * Defaults to "one" for every new row until setCanSubmit replaces it. This class attaches
         * no meaning to the value.
         */
        private String canSubmit = "one";

        /**
         * Starts true, so a freshly built row reports isCanClik() true until it is cleared.
         */
        private boolean canClik = true;

        public boolean isCanClik() {
            return canClik;
        }

        public void setCanClik(boolean canClik) {
            this.canClik = canClik;
        }


        public String getLinenumber() {
            return linenumber;
        }

        public void setLinenumber(String linenumber) {
            this.linenumber = linenumber;
        }

        /**
         * These two flags are plain strings with no parsing or default, unlike the quantity
         * fields.
         */
        private String limitesavebill;
        //是否有保存为草稿功能
        private String limitesavedraft;

        /**
         * Primitive int, so a row whose position is never set reads back as 0 rather than null.
         */
        private int position;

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

        public String getLimitesavebill() {
            return limitesavebill;
        }

        public void setLimitesavebill(String limitesavebill) {
            this.limitesavebill = limitesavebill;
        }

        public String getLimitesavedraft() {
            return limitesavedraft;
        }

        public void setLimitesavedraft(String limitesavedraft) {
            this.limitesavedraft = limitesavedraft;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getCanSubmit() {
            return canSubmit;
        }

        public void setCanSubmit(String canSubmit) {
            this.canSubmit = canSubmit;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getTaskbillnumber() {
            return taskbillnumber;
        }

        public void setTaskbillnumber(String taskbillnumber) {
            this.taskbillnumber = taskbillnumber;
        }

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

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

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getWsfullname() {
            return wsfullname;
        }

        public void setWsfullname(String wsfullname) {
            this.wsfullname = wsfullname;
        }


        public String getWsbakfullname() {
            return wsbakfullname;
        }

        public void setWsbakfullname(String wsbakfullname) {
            this.wsbakfullname = wsbakfullname;
        }

        public String getHandoverpfullname() {
            return handoverpfullname;
        }

        public void setHandoverpfullname(String handoverpfullname) {
            this.handoverpfullname = handoverpfullname;
        }

        public String getProcessedqty() {
            return processedqty;
        }

        public void setProcessedqty(String processedqty) {
            this.processedqty = processedqty;
        }

        public String getShouldprocessqty() {
            return shouldprocessqty;
        }

        public void setShouldprocessqty(String shouldprocessqty) {
            this.shouldprocessqty = shouldprocessqty;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            // The value is parsed only for the sign check; the original text is what gets stored.
            // For example "-2.5" becomes "0", while "3.50" stays "3.50" exactly. "-0" parses to
            // -0.0, which is not less than 0, so it is kept as "-0". Likewise "NaN" fails the
            // comparison and is stored unchanged.
            if (Double.valueOf(qty) < 0) {
                this.qty = "0";
            } else {
                this.qty = qty;
            }
        }

        public String getQtyother() {
            return qtyother;
        }

        public void setQtyother(String qtyother) {
            // Same clamp as setQty: a negative parsed value becomes "0", anything else is stored
            // as given, and null or non-numeric input throws.
            if (Double.valueOf(qtyother) < 0) {
                this.qtyother = "0";
            } else {
                this.qtyother = qtyother;

            }

        }

        public String getScrapqty() {
            return scrapqty;
        }

        public void setScrapqty(String scrapqty) {
            // Same clamp again for scrap quantity: "-1" is stored as "0", and "4" is stored as
            // "4".
            if (Double.valueOf(scrapqty) < 0) {
                this.scrapqty = "0";
            } else {
                this.scrapqty = scrapqty;
            }
        }
    }
}
