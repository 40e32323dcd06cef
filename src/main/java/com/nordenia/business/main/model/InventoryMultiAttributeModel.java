/*
 * Serializable holder for a record count and a list of name/quantity pairs, with numbers kept as
 * strings as in the sample JSON, exposed through plain getters and setters.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryMultiAttributeModel implements Serializable {

    /**
     * recordcount : 1
     * detail : [{"propname":"时代","propqty":"32535"}]
     */

    private String recordcount;
    /**
     * Null until setDetail is called; the getter returns the stored list itself.
     */
    private ArrayList<DetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * As a non-static inner class, each DetailModel needs an enclosing instance and holds a hidden
     * reference to it, which Java serialization writes out as well.
     */
    public class DetailModel implements Serializable{
        /**
         * propname : 时代
         * propqty : 32535
         */

        private String propname;
        private String propqty;

        public String getPropname() {
            return propname;
        }

        public void setPropname(String propname) {
            this.propname = propname;
        }

        public String getPropqty() {
            return propqty;
        }

        public void setPropqty(String propqty) {
            this.propqty = propqty;
        }
    }
}
