package com.nordenia.business.main.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of the home report (today, yesterday, this month, this year): its name and its report
 * items (sale, profit, collection).
 */
public class HomeReportModel implements Serializable {
    private String name;
    private ArrayList<HomeReportSubModel> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<HomeReportSubModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<HomeReportSubModel> items) {
        this.items = items;
    }

    /**
     * One report item: the menu it opens, its name and picture, its figure and its detail picture.
     */
    public static class HomeReportSubModel implements Serializable {
        private String menuid;
        private String menuname;
        private String menupicurl;
        private String menustatistics;
        private String detailpicurl;

        public String getMenuid() {
            return menuid;
        }

        public void setMenuid(String menuid) {
            this.menuid = menuid;
        }

        public String getMenuname() {
            return menuname;
        }

        public void setMenuname(String menuname) {
            this.menuname = menuname;
        }

        public String getMenupicurl() {
            return menupicurl;
        }

        public void setMenupicurl(String menupicurl) {
            this.menupicurl = menupicurl;
        }

        public String getMenustatistics() {
            return menustatistics;
        }

        public void setMenustatistics(String menustatistics) {
            this.menustatistics = menustatistics;
        }

        public String getDetailpicurl() {
            return detailpicurl;
        }

        public void setDetailpicurl(String detailpicurl) {
            this.detailpicurl = detailpicurl;
        }
    }
}
