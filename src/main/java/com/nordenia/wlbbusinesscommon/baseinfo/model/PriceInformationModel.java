/*
 * Pairs a unit name with a list of PriceInformationSubModel price entries.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.util.ArrayList;

public class PriceInformationModel {
    private String unitName;
    /**
     * Starts as an empty list, so getUnitPrice returns an empty list rather than null until
     * setUnitPrice stores something else.
     */
    private ArrayList<PriceInformationSubModel> unitPrice =new ArrayList<>();

    public String getUnitName() {
        return unitName == null ? "" :unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public ArrayList<PriceInformationSubModel> getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(ArrayList<PriceInformationSubModel> unitPrice) {
        this.unitPrice = unitPrice;
    }
}
