package com.nordenia.wlbonline.baseinfo.model;

import java.io.Serializable;

/**
 * What the position stock screen is opened with: the warehouse and goods, the goods' custom
 * fields, batch number and production date, and whether the position tab and the empty-position
 * tab are shown. Unset texts are "" and both tabs are shown by default.
 */
public class PositionQtyPageParam implements Serializable {
    private String ktypeid = "";
    private String ptypeid = "";
    private String custom01 = "";
    private String custom02 = "";
    private String custom03 = "";
    private String custom04 = "";
    private String blockno = "";
    private String prodate = "";
    private boolean hasPosition = true;
    private boolean hasEmpty = true;

    public PositionQtyPageParam() {
    }

    public PositionQtyPageParam(String ktypeid, String ptypeid, boolean hasPosition, boolean hasEmpty) {
        this.ktypeid = ktypeid;
        this.ptypeid = ptypeid;
        this.hasPosition = hasPosition;
        this.hasEmpty = hasEmpty;
    }

    public PositionQtyPageParam(String ktypeid, String ptypeid, String custom01, String custom02, String custom03, String custom04, String blockno, String prodate, boolean hasPosition, boolean hasEmpty) {
        this(ktypeid, ptypeid, hasPosition, hasEmpty);
        this.custom01 = custom01;
        this.custom02 = custom02;
        this.custom03 = custom03;
        this.custom04 = custom04;
        this.blockno = blockno;
        this.prodate = prodate;
    }

    public String getKtypeid() {
        return ktypeid;
    }

    public String getPtypeid() {
        return ptypeid;
    }

    public String getCustom01() {
        return custom01;
    }

    public String getCustom02() {
        return custom02;
    }

    public String getCustom03() {
        return custom03;
    }

    public String getCustom04() {
        return custom04;
    }

    public String getBlockno() {
        return blockno;
    }

    public String getProdate() {
        return prodate;
    }

    public boolean isHasPosition() {
        return hasPosition;
    }

    public boolean isHasEmpty() {
        return hasEmpty;
    }
}
