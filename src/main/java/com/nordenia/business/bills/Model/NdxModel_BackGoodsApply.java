/*
 * Extends NdxModel_Bill with two id/name pairs and a quantity, exposing getters that turn null
 * into "" but no setters.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class NdxModel_BackGoodsApply extends NdxModel_Bill implements Serializable {


    /**
     * With no setters, these public fields are assigned directly, and only reads through the
     * getters get the "" default.
     */
    public String ktypeid;
    public String kfullname ;
    public String cartypeid;
    public String carfullname ;
    public String billqty ;

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }
    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }
    public String getCartypeid() {
        return cartypeid == null ? "" : cartypeid;
    }
    public String getCarfullname() {
        return carfullname == null ? "" : carfullname;
    }
    public String getBillqty() {
        return billqty == null ? "" : billqty;
    }
}
