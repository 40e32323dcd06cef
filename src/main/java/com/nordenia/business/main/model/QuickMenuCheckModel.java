package com.nordenia.business.main.model;

import java.io.Serializable;

/**
 * A menu of the quick menu table in the system database and whether it is checked.
 */
public class QuickMenuCheckModel implements Serializable {
    private String menuid;
    private boolean checked;

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
