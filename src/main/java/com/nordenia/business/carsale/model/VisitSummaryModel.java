/*
 * Describes one visit summary entry: a type, which starts as the arrive-store constant, plus an
 * external voucher code, a task code and two method names. Each string getter returns "" while its
 * field is unset.
 */
package com.nordenia.business.carsale.model;

public class VisitSummaryModel {
    /**
     * Type values stored in type; setType accepts any int without checking it against these.
     */
    public final static int VisitSummaryType_arriveStore=0;
    public final static int VisitSummaryType_visitDocuments=1;
    public final static int VisitSummaryType_temporaryVisit=2;


    private int type=VisitSummaryType_arriveStore;
    private String externalvchcode;
    private String taskvchcode;

    private String submitMethod;

    private String getMethod;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExternalvchcode() {
        return externalvchcode==null?"":externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getTaskvchcode() {
        return taskvchcode==null?"":taskvchcode;
    }

    public void setTaskvchcode(String taskvchcode) {
        this.taskvchcode = taskvchcode;
    }

    public String getSubmitMethod() {
        return submitMethod==null?"":submitMethod;
    }

    public void setSubmitMethod(String submitMethod) {
        this.submitMethod = submitMethod;
    }

    public String getGetMethod() {
        return getMethod==null?"":getMethod;
    }

    public void setGetMethod(String getMethod) {
        this.getMethod = getMethod;
    }
}
