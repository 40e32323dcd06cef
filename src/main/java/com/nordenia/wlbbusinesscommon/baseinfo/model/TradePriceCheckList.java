/*
 * Holds a list of entries, each giving a data field name, a display name and a visibility value,
 * all as strings. The list is null until setArrayList stores one.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.util.ArrayList;

public class TradePriceCheckList {

    private ArrayList<TradePriceCheckModel> arrayList;

    public ArrayList<TradePriceCheckModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TradePriceCheckModel> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Declared as a non-static inner class, so each TradePriceCheckModel instance needs an
     * enclosing TradePriceCheckList instance to be created with new.
     */
    public class TradePriceCheckModel {

        private String datafield;
        private String showname;
        /**
         * Kept as a string and never interpreted inside this class.
         */
        private String visible;

        public String getDatafield() {
            return datafield;
        }

        public void setDatafield(String datafield) {
            this.datafield = datafield;
        }

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }
    }
}
