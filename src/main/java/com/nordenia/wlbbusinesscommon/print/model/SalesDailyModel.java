/*
 * Serializable holder for the per-payment-method totals of a daily sales report; each Gathering
 * holds a method name and its amount as text. Gathering is a non-static inner class, so each
 * instance keeps a reference to its enclosing SalesDailyModel, and that model is serialized along
 * with it.
 */
package com.nordenia.wlbbusinesscommon.print.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesDailyModel implements Serializable {


    private ArrayList<Gathering> detailarray;


    public ArrayList<Gathering> getDetailarray() {
        return detailarray;
    }

    public void setDetailarray(ArrayList<Gathering> detailarray) {
        this.detailarray = detailarray;
    }


    public class Gathering implements Serializable{
        private String atypename;
        private String total;

        public String getAtypename() {
            return atypename;
        }

        public void setAtypename(String atypename) {
            this.atypename = atypename;
        }

        /**
         * Returns null when unset; SalesDailyPrint appends this value straight after the money
         * symbol.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }


    }
}
