/*
 * Serializable holder for the list of title entries, each with a display name and a title id. The
 * title adapter shows the name and passes the id to its click callback. Getters return "" or a
 * new, unstored empty list in place of null.
 */
package com.nordenia.business.main.qucikunderstand.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * QuickUnderstandInfoTitleModel 详情界面标题 接受值的对象
 */
public class QuickUnderstandInfoTitleModel implements Serializable {


    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getDetail() {
        if (detail == null) return new ArrayList<>();
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One title entry; getName supplies the row text and getTitleid the value reported when the
     * row is tapped.
     */
    public static class DetailBean implements Serializable {

        private String name;
        private String titleid;

        public String getName() {
            if (name == null) return "";
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitleid() {
            if (titleid == null) return "";
            return titleid;
        }

        public void setTitleid(String titleid) {
            this.titleid = titleid;
        }
    }
}
