/*
 * Holds the body of a route save: a name, a comment and an ArrayList of RouteSetInfoModel entries.
 * Visiting order is carried only by the position of each entry in that list.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What patrolshoprouteadd saves: the route name, a comment and its customers in visiting order.
 */
public class RouteSetInfoPostModel {

    private String name;
    private String comment;
    /**
     * Null until setList is called; reordering this list changes the visiting order that is saved.
     */
    private ArrayList<RouteSetInfoModel> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<RouteSetInfoModel> getList() {
        return list;
    }

    public void setList(ArrayList<RouteSetInfoModel> list) {
        this.list = list;
    }
}
