package com.nordenia.wlbonline.main.model;

/**
 * One menu group of the left list of the application screens: its name (parname) and id (parid).
 */
public class CollectionCategoryModel {
    private String parname;
    private String parid;

    public CollectionCategoryModel(String parname, String parid) {
        this.parname = parname;
        this.parid = parid;
    }

    public String getParname() {
        return parname;
    }

    public String getParid() {
        return parid;
    }
}
