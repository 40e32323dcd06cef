/*
 * Holds one home page entry that is either a menu item, built from a name, picture URL and menu
 * id, or a title, built from a parent name and id. getmType says which kind it is, and the getters
 * of the other kind return null.
 */
package com.nordenia.business.main;

/**
 * 首页页面item
 */

public class FirstPageItem {

    public final static int TYPE_TITLE = 0;
    public final static int TYPE_MENU = 1;

    private int mType;


    private String mName;
    private String mPicUrl;
    private String mMemuId;

    private String mParName;
    private String mParId;

    public FirstPageItem(String name, String picUrl, String MemuId){
        mName = name;
        mPicUrl = picUrl;
        mMemuId = MemuId;
        mType = TYPE_MENU;
    }

    public FirstPageItem(String parName, String parId){
        mParName = parName;
        mParId = parId;
        mType = TYPE_TITLE;
    }

    public int getmType() {
        return mType;
    }

    public String getmName() {
        return mName;
    }

    public String getmPicUrl() {
        return mPicUrl;
    }

    public String getmMemuId() {
        return mMemuId;
    }

    public String getmParName() {
        return mParName;
    }

    public String getmParId() {
        return mParId;
    }
}
