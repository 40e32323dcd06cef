/*
 * Holds a list of accessory equipment rows, each made of four string fields. The getters never
 * return null: text fields fall back to "", the quantity falls back to "0", and a missing list
 * comes back as an empty one.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccessoryEquipmentModel implements Serializable{

    private List<DetailBean> detail;
    public List<DetailBean> getDetail() {
        // With no list set, each call returns a new empty list that is not stored, so items added
        // to it are lost; this class has no setter for detail.
        if (detail == null) {
            return new ArrayList<>();
        }
        return detail;
    }

    public static class DetailBean implements Serializable {
        private String equipmentfullname;
        private String equipmentstandandtype;
        private String equipmentqty;
        private String equipmentunit;

        public String getEquipmentfullname() {
            return equipmentfullname == null ? "" : equipmentfullname;
        }

        public void setEquipmentfullname(String equipmentfullname) {
            this.equipmentfullname = equipmentfullname;
        }

        public String getEquipmentstandandtype() {
            return equipmentstandandtype == null ? "" : equipmentstandandtype;
        }

        public void setEquipmentstandandtype(String equipmentstandandtype) {
            this.equipmentstandandtype = equipmentstandandtype;
        }

        public String getEquipmentqty() {
            // The quantity defaults to "0" rather than "", so an unset value still reads as a
            // number.
            return equipmentqty == null ? "0" : equipmentqty;
        }

        public void setEquipmentqty(String equipmentqty) {
            this.equipmentqty = equipmentqty;
        }

        public String getEquipmentunit() {
            return equipmentunit == null ? "" : equipmentunit;
        }

        public void setEquipmentunit(String equipmentunit) {
            this.equipmentunit = equipmentunit;
        }
    }
}
