/*
 * Models a three-level tree of saved selections. Each top-level entry has an id, name, quantity
 * and selected state and owns a list of child entries; each child owns a list of block-no rows
 * with production date, ktypeid, kfullname and quantity. All three types are Serializable, so the
 * whole tree can be written out together. String getters replace null with "" for names and ids
 * and with "0" for quantities. Each getList creates and keeps an empty ArrayList on first read, so
 * callers can add to the returned list directly.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable needs every field type to be serializable too. String, boolean, ArrayList and the
 * two nested classes below all are, and any new field must keep that true.
 */
public class PtypeSelectCustomSaveData implements Serializable {
    private String customid;
    private String customname;
    private String customqty;
    /**
     * This is a primitive boolean, so a new instance starts unselected (false) and never reads as
     * null.
     */
    private boolean selected;
    private ArrayList<PtypeSelectCustomChildModel> list;

    public String getCustomid() {
        return customid == null ? "" : customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getCustomname() {
        return customname == null ? "" : customname;
    }

    public void setCustomname(String customname) {
        this.customname = customname;
    }

    /**
     * Only null becomes "0"; an empty string set earlier comes back as "", so callers parsing the
     * quantity must still handle "". For example, null gives "0", "" gives "", and "5" gives "5".
     */
    public String getCustomqty() {
        return customqty == null ? "0" : customqty;
    }

    public void setCustomqty(String customqty) {
        this.customqty = customqty;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Lazily stores a new empty list in the field, so two calls on a fresh object return the same
     * list and items added to it persist. A null passed to setList is replaced again on the next
     * read.
     */
    public ArrayList<PtypeSelectCustomChildModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(ArrayList<PtypeSelectCustomChildModel> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built without a parent instance. It sits in the parent's list
     * and holds its own list of block-no rows.
     */
    public static class PtypeSelectCustomChildModel implements Serializable {
        private String childcustomid;
        private String childcustomname;
        private String childqty;
        private ArrayList<PtypeSelectBlockNoModel> list;

        public String getChildcustomid() {
            return childcustomid == null ? "" : childcustomid;
        }

        public void setChildcustomid(String childcustomid) {
            this.childcustomid = childcustomid;
        }

        public String getChildcustomname() {
            return childcustomname == null ? "" : childcustomname;
        }

        public void setChildcustomname(String childcustomname) {
            this.childcustomname = childcustomname;
        }

        public String getChildqty() {
            return childqty == null ? "0" : childqty;
        }

        public void setChildqty(String childqty) {
            this.childqty = childqty;
        }

        /**
         * Uses the same lazy creation as the parent's getList, so this never returns null and
         * additions to the result are kept.
         */
        public ArrayList<PtypeSelectBlockNoModel> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(ArrayList<PtypeSelectBlockNoModel> list) {
            this.list = list;
        }

        public PtypeSelectCustomChildModel() {
        }

        /**
         * Stores the list reference as given, not a copy. Passing null is allowed because getList
         * creates a list when it is first read.
         */
        public PtypeSelectCustomChildModel(String childcustomid, String childcustomname, String childqty, ArrayList<PtypeSelectBlockNoModel> list) {
            this.childcustomid = childcustomid;
            this.childcustomname = childcustomname;
            this.childqty = childqty;
            this.list = list;
        }
    }

    /**
     * This is the leaf of the tree: a row with no list of its own. Its getters map null to "",
     * except getQty, which maps null to "0".
     */
    public static class PtypeSelectBlockNoModel implements Serializable {
        private String blockno;
        private String prodate;
        private String ktypeid;
        private String kfullname;
        private String qty;

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate == null ? "" : prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getQty() {
            return qty == null ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public PtypeSelectBlockNoModel() {
        }

        /**
         * All arguments are stored as given, null included; the getters supply the defaults only
         * when values are read.
         */
        public PtypeSelectBlockNoModel(String blockno, String prodate, String ktypeid, String kfullname, String qty) {
            this.blockno = blockno;
            this.prodate = prodate;
            this.ktypeid = ktypeid;
            this.kfullname = kfullname;
            this.qty = qty;
        }
    }

    public PtypeSelectCustomSaveData(){}

    /**
     * Leaves selected false and list null; the list is created by getList on first read.
     */
    public PtypeSelectCustomSaveData(String customid, String customname, String customqty) {
        this.customid = customid;
        this.customname = customname;
        this.customqty = customqty;
    }
}
