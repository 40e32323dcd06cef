/*
 * Holds one check-and-accept bill as a serializable set of string fields: header values, a list of
 * DetailBean lines and a list of BillSNModel entries. Every value is stored and returned through
 * plain getters and setters, with no validation or cross-field checks. Only getVchcode and
 * getVchtype turn a null field into an empty string. The other header getters can return null,
 * while DetailBean fields start as empty strings. Java serialization of an instance also covers
 * both lists and their elements, so those elements must be serializable too.
 */
package com.nordenia.wlbgmpad.bill.checkaccept;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;

import java.io.Serializable;
import java.util.List;

/**
 * Callers fill it through the setters in any order; no method reads one field to derive another,
 * so a field left unset stays null until its setter runs.
 */
public class BillModel_CheckAccept implements Serializable {

    /**
     * Stays null until set, but getVchcode never exposes that null: it returns an empty string
     * instead.
     */
    private String vchcode;
    private String vchtype;
    private String sourcevchtype;
    private String sourcevchcode;
    /**
     * This and the other source fields are kept exactly as given; unlike vchcode, their getters
     * return null when unset.
     */
    private String sourcedlyorder;
    private String pfullname;
    private String pusercode;
    private String pstandard;
    private String ptype;
    private String unit;
    private String bcustom1;
    private String bcustom2;
    private String bcustom3;
    private String bcustom4;
    private String bblockno;
    private String bsn;
    private String wsfullname;
    private String taskbillnumber;
    private String dispworkerbillnumber;
    private String kfullname;
    private String ktypeid;
    private String ptypeid;
    /**
     * The setter stores the passed list itself, so later changes to that list through another
     * reference show up here, and the getter hands out the same list.
     */
    private List<DetailBean> detail;

    public String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    /**
     * These accessors for the three second source fields sit above their declarations, which Java
     * permits; the fields behave like the other nullable header strings.
     */
    public String getSourcedlyorder2() {
        return sourcedlyorder2;
    }

    public void setSourcedlyorder2(String sourcedlyorder2) {
        this.sourcedlyorder2 = sourcedlyorder2;
    }

    public String getSourcevchcode2() {
        return sourcevchcode2;
    }

    public String getSourcevchtype2() {
        return sourcevchtype2;
    }

    public void setSourcevchtype2(String sourcevchtype2) {
        this.sourcevchtype2 = sourcevchtype2;
    }

    public void setSourcevchcode2(String sourcevchcode2) {
        this.sourcevchcode2 = sourcevchcode2;
    }

    /**
     * Separate from sourcevchcode, sourcevchtype and sourcedlyorder: setting one group never
     * changes the other.
     */
    private String sourcevchcode2;
    private String sourcevchtype2;
    private String sourcedlyorder2;
    private String wstypeid;

    public String getWstypeid() {
        return wstypeid;
    }

    public void setWstypeid(String wstypeid) {
        this.wstypeid = wstypeid;
    }


    /**
     * Unlike the two string fields defaulted in DetailBean, this list has no default and stays
     * null until setBillsn is called; callers iterating it must check for null.
     */
    private List<BillSNModel>  billsn;

    /**
     * Maps null to an empty string, so callers can compare or concatenate without a null check; an
     * explicitly set empty string looks the same as an unset one.
     */
    public String getVchcode() {
        return vchcode == null ? ""  : vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    /**
     * Same null-to-empty mapping as getVchcode, for example an unset field yields "" rather than
     * null.
     */
    public String getVchtype() {
        return vchtype == null ? ""  :vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    /**
     * Returns the raw field, so an unset value comes back as null rather than an empty string.
     */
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

    public String getBcustom1() {
        return bcustom1;
    }

    public void setBcustom1(String bcustom1) {
        this.bcustom1 = bcustom1;
    }

    public String getBcustom2() {
        return bcustom2;
    }

    public void setBcustom2(String bcustom2) {
        this.bcustom2 = bcustom2;
    }

    public String getBcustom3() {
        return bcustom3;
    }

    public void setBcustom3(String bcustom3) {
        this.bcustom3 = bcustom3;
    }

    public String getBcustom4() {
        return bcustom4;
    }

    public void setBcustom4(String bcustom4) {
        this.bcustom4 = bcustom4;
    }

    public String getBblockno() {
        return bblockno;
    }

    public void setBblockno(String bblockno) {
        this.bblockno = bblockno;
    }

    public String getBsn() {
        return bsn;
    }

    public void setBsn(String bsn) {
        this.bsn = bsn;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String wsfullname) {
        this.wsfullname = wsfullname;
    }

    public String getTaskbillnumber() {
        return taskbillnumber;
    }

    public void setTaskbillnumber(String taskbillnumber) {
        this.taskbillnumber = taskbillnumber;
    }

    public String getDispworkerbillnumber() {
        return dispworkerbillnumber;
    }
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    public void setDispworkerbillnumber(String dispworkerbillnumber) {
        this.dispworkerbillnumber = dispworkerbillnumber;
    }

    /**
     * Returns null if setDetail was never called; an empty list and an unset list are different
     * states to callers.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Accepts null or any list, including one with duplicate or null entries, without checking.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public List<BillSNModel> getBillsn() {
        return billsn;
    }

    /**
     * Stores the reference as given, the same as setDetail.
     */
    public void setBillsn(List<BillSNModel> billsn) {
        this.billsn = billsn;
    }

    public String getKfullname() {
        return kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * This is the header-level value; each DetailBean line has its own ktypeid and kfullname, and
     * neither level copies from the other.
     */
    public String getKtypeid() {
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    /**
     * A static nested class, so a line can be built and serialized without an enclosing bill; it
     * implements Serializable so the detail list can be serialized with its owner.
     */
    public static class DetailBean  implements  Serializable {

        /**
         * Each DetailBean string field starts as an empty string, so a freshly built line returns
         * "" from every getter until a setter, possibly with null, replaces it.
         */
        private String overtype  ="";

        public String getOvertype() {
            return overtype;
        }

        public void setOvertype(String overtype) {
            this.overtype = overtype;
        }

        /**
         * Held as text, not a number; any arithmetic requires callers to parse it, and the default
         * empty string does not parse as a number.
         */
        private String qty ="";

        /**
         * Each customN value is paired with a customNfullname field, and the two are set
         * independently, so nothing keeps a pair consistent.
         */
        private String custom1 ="";
        private String custom1fullname="";
        private String custom2 ="";
        private String custom2fullname ="";
        private String custom3 ="";
        private String custom3fullname="";
        private String custom4 ="";
        private String custom4fullname="";
        private String comment ="";
        /**
         * Stored as plain text; no code here links it to the billsn list of the enclosing bill.
         */
        private String snrelationdlyorder="";
        /**
         * Shadows nothing at runtime but shares its name with the header field, so a line can name
         * a different value than the bill header.
         */
        private String ktypeid ="";
        private String kfullname ="";
        private String blockno ="";
        /**
         * Kept as an unparsed string with default "", so no date format is checked here.
         */
        private String prodate ="";

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getCustom1() {
            return custom1;
        }

        public void setCustom1(String custom1) {
            this.custom1 = custom1;
        }

        public String getCustom1fullname() {
            return custom1fullname;
        }

        public void setCustom1fullname(String custom1fullname) {
            this.custom1fullname = custom1fullname;
        }

        public String getCustom2() {
            return custom2;
        }

        public void setCustom2(String custom2) {
            this.custom2 = custom2;
        }

        public String getCustom2fullname() {
            return custom2fullname;
        }

        public void setCustom2fullname(String custom2fullname) {
            this.custom2fullname = custom2fullname;
        }

        public String getCustom3() {
            return custom3;
        }

        public void setCustom3(String custom3) {
            this.custom3 = custom3;
        }

        public String getCustom3fullname() {
            return custom3fullname;
        }

        public void setCustom3fullname(String custom3fullname) {
            this.custom3fullname = custom3fullname;
        }

        public String getCustom4() {
            return custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getCustom4fullname() {
            return custom4fullname;
        }

        public void setCustom4fullname(String custom4fullname) {
            this.custom4fullname = custom4fullname;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getSnrelationdlyorder() {
            return snrelationdlyorder;
        }

        public void setSnrelationdlyorder(String snrelationdlyorder) {
            this.snrelationdlyorder = snrelationdlyorder;
        }

        public String getKtypeid() {
            return ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getBlockno() {
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate;
        }

        /**
         * Like every setter in this class, stores null as given, after which the getter returns
         * null instead of the empty default.
         */
        public void setProdate(String prodate) {
            this.prodate = prodate;
        }
    }
}
