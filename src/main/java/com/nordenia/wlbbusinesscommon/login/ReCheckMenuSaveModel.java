package com.nordenia.wlbbusinesscommon.login;

import java.io.Serializable;

/**
 * 复核菜单保存记录
 */
public class ReCheckMenuSaveModel implements Serializable {

    private String menuid;
    private String erpid;

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getErpid() {
        return erpid;
    }

    public void setErpid(String erpid) {
        this.erpid = erpid;
    }

}
