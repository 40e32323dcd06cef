/*
 * Holds one row of a menu list, either a title row or a clickable menu item. It is Serializable so
 * it can travel as an Intent extra: BaseModelActivity reads it under the key "menuModel" to set
 * its title and to find the menu id. The two-argument constructor builds a title row and the
 * eleven-argument one builds an item, and both start with show set to false. Some getters swap
 * missing values for defaults, but equals and hashCode compare the raw fields and leave out show,
 * so calling setShow never changes equality or the hash.
 */
package com.nordenia.wlbcore.other;

import com.nordenia.wlbcore.constants.ConstValue;

import java.io.Serializable;
import java.util.Objects;

public class MenuModel implements Serializable {
    /**
     * Values stored in type: the title constructor sets TYPE_TITLE and the item constructor sets
     * TYPE_MENU. The no-argument constructor leaves type at 0, which equals TYPE_TITLE.
     */
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_MENU = 1;
    private int type;//类型

    /**
     * 菜单id
     */
    private String menuid;

    /**
     * 菜单名
     */
    private String menuname;

    /**
     * 菜单图标
     */
    private String menupic;

    /**
     * 是否包含apk
     */
    private String menuapk;

    /**
     * 模块界面
     */
    private String menuactivity;

    /**
     * 菜单在Web端参数
     */
    private String menuparam;

    /**
     * 菜单在Web端是否有查询区域
     */
    private String menuquery;

    /**
     * 插件化服务地址
     */
    private String plugurl;
    private int picDefault;
    private String managename;

    /**
     * 父控件的名字
     */
    private String parName;

    /**
     * 父控件的id
     */
    private String parId;
    /**
     * A display flag kept out of equals and hashCode, so a model held in a hash set or map stays
     * findable after setShow.
     */
    private boolean show;

    /**
     * Leaves every String null and type at 0. Through the getters, the name then reads as "",
     * plugurl as the default server URL, and menuquery as null.
     */
    public MenuModel() {

    }

    /**
     * 标题Menu
     *
     * @param parName 父类名称
     * @param parId   父控件的id
     */
    public MenuModel(String parName, String parId) {
        this.parName = parName;
        this.parId = parId;
        // A title row fills every non-parent field with "". The exception is menuquery, which
        // starts as "false", the same value getMenuquery reports for an empty one.
        this.type = TYPE_TITLE;
        this.menuid = "";
        this.menuname = "";
        this.menupic = "";
        this.menuapk = "";
        this.menuparam = "";
        this.menuactivity = "";
        this.menuquery = "false";
        this.plugurl = "";
        this.managename = "";
        this.show = false;
    }

    /**
     * 普通次级菜单
     *
     * @param parName    父控件的名字
     * @param parId      父控件的id
     * @param menuid
     * @param menuname
     * @param menupic
     * @param menuapk
     * @param menuactivity
     * @param menuparam
     * @param menuquery
     * @param plugurl
     */
    public MenuModel(String parName, String parId, String menuid, String menuname, String menupic, String menuapk, String menuactivity, String menuparam, String menuquery, String plugurl, String managename) {
        this.menuid = menuid;
        this.menuname = menuname;
        this.menupic = menupic;
        this.menuapk = menuapk;
        this.menuactivity = menuactivity;
        this.menuparam = menuparam;
        this.menuquery = menuquery;
        this.plugurl = plugurl;
        // Arguments are stored as given, nulls included; only getMenuname, getMenuquery and
        // getPlugurl substitute defaults later.
        this.type = TYPE_MENU;
        this.managename = managename;
        this.parName = parName;
        this.parId = parId;
        this.show = false;
    }

    public int getType() {
        return type;
    }

    public String getMenuid() {
        return menuid;
    }

    /**
     * A null name comes back as "", so callers such as setTitle in BaseModelActivity always get a
     * non-null string.
     */
    public String getMenuname() {
        if (menuname == null)
            return "";
        else
            return menuname;
    }

    public String getMenupic() {
        return menupic;
    }

    public String getMenuapk() {
        return menuapk;
    }

    public String getMenuactivity() {
        return menuactivity;
    }


    public String getParName() {
        return parName;
    }

    public String getParId() {
        return parId;
    }

    public String getMenuquery() {
        // Only the empty string maps to "false". Null is returned unchanged, and any other text,
        // such as "true", passes through.
        if ("".equals(menuquery)) {
            return "false";
        } else {
            return menuquery;
        }
    }

    public String getMenuparam() {
        return menuparam;
    }

    /**
     * A null or empty plugurl falls back to ConstValue.WLBPLUGSERVERURL.
     */
    public String getPlugurl() {
        if (plugurl == null || plugurl.equals("")) {
            return ConstValue.WLBPLUGSERVERURL;
        } else {
            return plugurl;
        }
    }

    public String getManagename() {
        return managename;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MenuModel menuModel = (MenuModel) obj;
        // Compares stored fields, not getter results. A model with menuquery "" and one with
        // "false" are therefore unequal, even though getMenuquery returns "false" for both.
        return type == menuModel.type &&
                picDefault == menuModel.picDefault &&
                Objects.equals(menuid, menuModel.menuid) &&
                Objects.equals(menuname, menuModel.menuname) &&
                Objects.equals(menupic, menuModel.menupic) &&
                Objects.equals(menuapk, menuModel.menuapk) &&
                Objects.equals(menuactivity, menuModel.menuactivity) &&
                Objects.equals(menuparam, menuModel.menuparam) &&
                Objects.equals(menuquery, menuModel.menuquery) &&
                Objects.equals(plugurl, menuModel.plugurl) &&
                Objects.equals(parName, menuModel.parName) &&
                Objects.equals(parId, menuModel.parId) &&
                Objects.equals(managename, menuModel.managename);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, which keeps the equals and
        // hashCode contract.
        return Objects.hash(type, menuid, menuname, menupic, menuapk, menuactivity, menuparam, menuquery, plugurl, parName, parId, picDefault, managename);
    }
}
