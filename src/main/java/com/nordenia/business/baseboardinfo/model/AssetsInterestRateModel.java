/*
 * Holds three rate values and a list of name and total pairs. All values are strings with plain
 * getters and setters. Each pair is a non-static inner class instance, so it can only be created
 * against an enclosing model.
 */
package com.nordenia.business.baseboardinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AssetsInterestRateModel implements Serializable {
    private String                  assetsrate;     //总资产收益
    private String                  saleprofitrate;     //销售毛利
    private String                  turnoverrate;          //总资产周转
    /**
     * Null until setItemlist runs. The getter returns this same list, not a copy.
     */
    private ArrayList<ItemList> itemlist;

    public String getAssetsrate() {
        return assetsrate;
    }

    public void setAssetsrate(String assetsrate) {
        this.assetsrate = assetsrate;
    }

    public String getSaleprofitrate() {
        return saleprofitrate;
    }

    public void setSaleprofitrate(String saleprofitrate) {
        this.saleprofitrate = saleprofitrate;
    }

    public String getTurnoverrate() {
        return turnoverrate;
    }

    public void setTurnoverrate(String turnoverrate) {
        this.turnoverrate = turnoverrate;
    }

    public ArrayList<ItemList> getItemlist() {
        return itemlist;
    }

    public void setItemlist(ArrayList<ItemList> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * One name and total pair. Creating it needs an outer instance, for example model.new
     * ItemList().
     */
    public class ItemList implements Serializable{
        private String                     itemname;
        /**
         * Stored as text; nothing here checks that it parses as a number.
         */
        private String                    itemtotal;

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemtotal() {
            return itemtotal;
        }

        public void setItemtotal(String itemtotal) {
            this.itemtotal = itemtotal;
        }
    }
}
