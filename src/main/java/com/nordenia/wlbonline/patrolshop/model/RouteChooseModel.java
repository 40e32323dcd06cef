/*
 * Holds one route's id and display name as strings with plain accessors. It is not Serializable.
 */
package com.nordenia.wlbonline.patrolshop.model;

/**
 * One patrol route to choose: its id and name.
 */
public class RouteChooseModel {

    private String routeid;
    private String routename;

    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }
}
