package com.nordenia.business.main.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of an expandable menu list: its title and its menu cells.
 */
public class MenuExpandableModel implements Serializable {
    private String groupTitle;
    private ArrayList<MenuCustomModel> childList = new ArrayList<>();

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public ArrayList<MenuCustomModel> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<MenuCustomModel> childList) {
        this.childList = childList;
    }
}
