/*
 * Serializable holder for a detail page's response: a content string and a list of entries, each
 * with a name, web URL, menu id and description. Every getter returns "" or a new empty list
 * instead of null, so readers such as the info adapter's item count need no null checks. An empty
 * list returned for a null detail is not stored, so adding to it leaves the model unchanged.
 */
package com.nordenia.business.main.qucikunderstand.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * QuickUnderstandInfoModel 详情界面接受值的对象
 */
public class QuickUnderstandInfoModel implements Serializable {


    /**
     * Free text of the page; getContent gives "" while it is unset.
     */
    private String content;
    /**
     * Stays null until setDetail is called; getDetail then returns a new empty list on each call.
     */
    private ArrayList<DetailBean> detail;

    public String getContent() {
        if (content == null) return "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<DetailBean> getDetail() {
        if (detail == null) return new ArrayList<>();
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One entry of the detail list; each of its four string getters returns "" when the value is
     * unset.
     */
    public static class DetailBean implements Serializable {

        private String name;
        private String weburl;
        private String menuid;
        private String describeitem;

        public String getName() {
            if (name == null) return "";
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWeburl() {
            if (weburl == null) return "";
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public String getMenuid() {
            if (menuid == null) return "";
            return menuid;
        }

        public void setMenuid(String menuid) {
            this.menuid = menuid;
        }

        public String getDescribeitem() {
            if (describeitem == null) return "";
            return describeitem;
        }

        public void setDescribeitem(String describeitem) {
            this.describeitem = describeitem;
        }
    }
}
