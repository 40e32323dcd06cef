/*
 * Holds a name and a tab index as strings with no defaults, so each getter returns null until its
 * setter has been called.
 */
package com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview;

public class VisitOrderChoosePtypeModel {
    private String fullname;
    private String tabindex;

    public String getFullName() {
        return fullname;
    }

    public void setFullName(String fullname) {
        this.fullname = fullname;
    }

    public void setTabindex(String tabindex) {
        this.tabindex = tabindex;
    }

    public String getTabindex() {
        return tabindex;
    }
}
