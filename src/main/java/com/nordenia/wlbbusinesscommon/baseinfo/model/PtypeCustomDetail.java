/*
 * Describes a product's custom-attribute combinations: a title such as a color plus style text,
 * and a list of PtypeCustomBean rows. Each row pairs the ID and name of custom attribute 1 and
 * custom attribute 2 with a quantity. String getters replace null with an empty string, and the
 * quantity getter replaces a null or empty value with "0". The detail list is the exception and is
 * returned as stored.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

//商品的组合自定义
public class PtypeCustomDetail implements Serializable {

    /**
     * 详细
     * */
    private ArrayList<PtypeCustomBean> detail;
    /**
     * 组合自定义的描述如 深绿（式样+颜色）
     * */
    private String customtitle;
    /**
     * 获取组合自定义的名称
     * @return customtitle
     * */
    public String getCustomtitle() {
        return customtitle == null ? "" : customtitle;
    }

    /**
     * 设置组合自定义的名称
     * @param customtitle
     * */
    public void setCustomtitle(String customtitle) {
        this.customtitle = customtitle;
    }

    /**
     * 获取组合自定义的详细
     * @return detail
     * */
    public ArrayList<PtypeCustomBean> getDetail() {
        // Unlike the other getters this returns null when no list was set, so callers must check
        // before iterating.
        return detail;
    }

    /**
     * 设置组合自定义的详细
     * @param detail
     * */
    public void setDetail(ArrayList<PtypeCustomBean> detail) {
        this.detail = detail;
    }

    /**
     * One combination row; its ID and name getters return an empty string for null, so a row with
     * only attribute 1 set still yields usable strings for attribute 2.
     */
    public static class PtypeCustomBean implements Serializable{
        /**
         * 自定义1的ID
         * */
        private String custom1id;
        /**
         * 自定义1的名称
         * */
        private String custom1name;
        /**
         * 自定义2的ID
         * */
        private String custom2id;
        /**
         * 自定义2的名称
         * */
        private String custom2name;

        /**
         * 组合自定义商品的数量
         * */
        private String qty;

        /**
         * 获取自定义1的ID
         * @return custom1id
         */
        public String getCustom1id(){
            return custom1id == null ? "" : custom1id;
        }

        /**
         * 设置自定义1的ID
         * @param custom1id
         * */
        public void setCustom1id(String custom1id){
            this.custom1id = custom1id;
        }

        /**
         * 获取自定义1的名称
         * @return custom1name
         * */
        public String getCustom1name(){
            return custom1name == null ? "" : custom1name;
        }

        /**
         * 设置自定义1的名称
         * @param custom1name
         * */
        public void setCustom1name(String custom1name){
            this.custom1name = custom1name;
        }

        /**
         * 获取自定义2的ID
         * @return custom2id
         * */
        public String getCustom2id(){
            return custom2id == null ? "" : custom2id;
        }

        /**
         * 设置自定义2的ID
         * @param custom2id
         * */
        public void setCustom2id(String custom2id){
            this.custom2id = custom2id;
        }

        /**
         * 获取自定义2的名称
         * @return custom2name
         * */
        public String getCustom2name(){
            return custom2name == null ? "" : custom2name;
        }

        /**
         * 设置自定义2的名称
         * @param custom2name
         * */
        public void setCustom2name(String custom2name){
            this.custom2name = custom2name;
        }

        /**
         * 获取组合自定义商品的数量
         * @return qty
         * */
        public String getQty(){
            // Both null and an empty string read as "0", unlike the name and ID getters, which map
            // only null to an empty string; a stored value such as "3" is returned as is.
            return StringUtils.isNullOrEmpty(qty) ? "0" : qty;
        }

        /**
         * 设置组合自定义商品的数量
         * @param qty
         * */
        public void setQty(String qty){
            this.qty = qty;
        }
    }
}
