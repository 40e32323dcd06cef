/*
 * Serializable three-level tree: each JsonBean has a name and a list of CityBean, and each
 * CityBean has a name and a list of area-name strings. The getters return the stored lists
 * themselves, so changes made through them change this object.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级数据：省名称和该省的城市列表
 */
public class JsonBean implements Serializable {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * 选择器显示的文字
     */
    public String getPickerViewText() {
        // Returns the same value as getName, so it is null until setName is called.
        return this.name;
    }

    public static class CityBean implements Serializable {

        private String name;
        /**
         * The leaf level holds plain strings with no further nesting.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
