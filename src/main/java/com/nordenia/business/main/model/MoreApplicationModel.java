/*
 * Row model for a list that mixes section titles and menu entries. The two-argument constructor
 * builds a TYPE_TITLE row holding a parent name and id, and the three-argument one builds a
 * TYPE_MENU row holding a name, menu id and icon URL. getmType tells which of these fields are
 * set.
 */
package com.nordenia.business.main.model;

import com.nordenia.business.main.MenuTool;

public class MoreApplicationModel {
    /**
     * Public mutable flag, false by default, that callers set directly.
     */
    public boolean hidenLine = false;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_MENU = 1;
    private int mType;
    private int picDefault;
    // name : 模块名
    private String mName;
    private String mMenuId;
    // 模块图标url
    private String mPicUrl;
    // parname : 父标题名称（小标题）
    private String mParName;
    // parid : 父标题ID
    private String mParId;

    /**
     * 小标题参数
     * @param mParName 父标题名称
     * @param mParId 父标题ID
     */
    public MoreApplicationModel(String mParName, String mParId) {
        this.mParName = mParName;
        this.mParId = mParId;
        mType = TYPE_TITLE;
    }

    /**
     * 模块参数
     * @param mName 模块名
     * @param mMenuId 模块ID
     * @param mPicUrl 模块图标url
     */
    public MoreApplicationModel(String mName, String mMenuId, String mPicUrl) {
        this.mName = mName;
        this.mPicUrl = mPicUrl;
        this.mMenuId = mMenuId;
        mType = TYPE_MENU;
    }

    /**
     * Ignores the picDefault field and asks MenuTool for an icon from mMenuId on each call; for a
     * title row mMenuId is null and is passed on as null.
     */
    public int getPicDefault() {
        return MenuTool.getIconWithMENU_ID(mMenuId);
    }

    public int getmType() {
        return mType;
    }

    public String getmName() {
        return mName == null ? "" : mName;
    }

    public String getmPicUrl() {
        // Unlike getmName, this getter returns null when unset, as on title rows.
        return mPicUrl;
    }

    public String getmMenuId() {
        return mMenuId;
    }

    public String getmParName() {
        return mParName;
    }
}
