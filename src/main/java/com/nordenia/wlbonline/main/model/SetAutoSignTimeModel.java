/*
 * Carries an on/off switch and a list of sign-in times as bare fields; nothing here checks the
 * times or ties the list to the switch.
 */
package com.nordenia.wlbonline.main.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What setautosigntime uploads: whether automatic sign-in is on and the sign-in times under detail.
 */
public class SetAutoSignTimeModel {

    private boolean openautosign;
    /**
     * Null until setDetail is called; getDetail returns that same list, so adding to it changes
     * this model.
     */
    private ArrayList<DetailBean> detail;

    public boolean isOpenautosign() {
        return openautosign;
    }

    public void setOpenautosign(boolean openautosign) {
        this.openautosign = openautosign;
    }

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One sign-in time.
     */
    public static class DetailBean {
        private String signtime;

        public String getSigntime() {
            return signtime;
        }

        public void setSigntime(String signtime) {
            this.signtime = signtime;
        }
    }
}
