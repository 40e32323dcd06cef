/*
 * Serializable daily settlement data holding a list of payment rows, each an account name and a
 * total, both strings.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 日结单数据模型
 */

public class SalesDailyModel implements Serializable{

    private ArrayList<Gathering> detailarray;

    public ArrayList<Gathering> getDetailarray() {
        return detailarray;
    }

    public void setDetailarray(ArrayList<Gathering> detailarray) {
        this.detailarray = detailarray;
    }

    /**
     * An inner, non-static class, so each Gathering holds a reference to its enclosing
     * SalesDailyModel, which is serialized along with it.
     */
    public class Gathering implements Serializable{

        private String atypename;
        private String total;

        public String getAtypename() {
            return atypename;
        }

        public void setAtypename(String atypename) {
            this.atypename = atypename;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
