/*
 * Describes one entry of a summary list: an int type selecting arrive-store, visit document or
 * temporary visit, plus code and method strings. Each String getter returns "" in place of null,
 * so callers never see null from them.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

/*
    列表展示的模型
 */
public class VisitSummaryModel{


    /*
        0: 到店 ， 1，拜访单据 ，  2 临时拜访
     */

    public final static int VisitSummaryType_arriveStore = 0;
    public final static int VisitSummaryType_visitDocuments = 1;
    public final static int VisitSummaryType_temporaryVisit = 2;

    private String externalvchcode;
    private String submitMethod;
    private String getMethod;
    /**
     * Defaults to arrive-store (0); setType stores any int without checking it against the three
     * constants, so callers must pass one of them themselves.
     */
    private int type = VisitSummaryType_arriveStore;
    private String taskvchcode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExternalvchcode() {
        return externalvchcode == null ? "" : externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getTaskvchcode() {
        return taskvchcode == null ? "" : taskvchcode;
    }

    public void setTaskvchcode(String taskvchcode) {
        this.taskvchcode = taskvchcode;
    }

    public String getSubmitMethod() {
        return submitMethod == null ? "" : submitMethod;
    }

    public void setSubmitMethod(String submitMethod) {
        this.submitMethod = submitMethod;
    }

    public String getGetMethod() {
        return getMethod == null ? "" : getMethod;
    }

    public void setGetMethod(String getMethod) {
        this.getMethod = getMethod;
    }
}
