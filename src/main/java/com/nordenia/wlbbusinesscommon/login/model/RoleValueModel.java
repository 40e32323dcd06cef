package com.nordenia.wlbbusinesscommon.login.model;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的角色菜单和系统设置
 */
public class RoleValueModel implements Serializable {

    private List<RoleBean> role;
    private List<SyssetBean> sysset;

    public List<RoleBean> getRole() {
        return role;
    }

    public void setRole(List<RoleBean> role) {
        this.role = role;
    }

    public List<SyssetBean> getSysset() {
        return sysset;
    }

    public void setSysset(List<SyssetBean> sysset) {
        this.sysset = sysset;
    }

    public static class RoleBean implements Serializable {

        private String parid;
        private List<MenuBean> menu;

        public String getParid() {
            return parid;
        }

        public void setParid(String parid) {
            this.parid = parid;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

    }

    public static class MenuBean implements Serializable {

        private String name;
        private String menuid;
        private String picurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMenuid() {
            return menuid;
        }

        public void setMenuid(String menuid) {
            this.menuid = menuid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }

    public static class SyssetBean implements Serializable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
