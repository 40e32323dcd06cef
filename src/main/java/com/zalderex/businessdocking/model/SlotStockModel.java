/*
 * Serializable holder for a stock search: the search text and a sort order. Getters return "" for
 * unset fields so Report can send them straight as JSON parameters.
 */
package com.zalderex.businessdocking.model;

import java.io.Serializable;

public class SlotStockModel implements Serializable {

    private String user_order;
    private String user_wild_ptype;


    public String getUser_order() {
        if (user_order == null) {
            return "";
        }
        return user_order;
    }

    public void setUser_order(String user_order) {
        this.user_order = user_order;
    }

    /**
     * Report turns "全部" and "库存为0" into an empty search string, but it still passes the raw value
     * on when it opens the stock screen.
     */
    public String getUser_wild_ptype() {
        if (user_wild_ptype == null) {
            return "";
        }
        return user_wild_ptype;
    }

    public void setUser_wild_ptype(String user_wild_ptype) {
        this.user_wild_ptype = user_wild_ptype;
    }
}
