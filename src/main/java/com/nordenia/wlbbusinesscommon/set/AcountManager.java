/*
 * Keeps the list of saved Acount entries in memory and mirrors it to a private SharedPreferences
 * file as one JSON array under the ACOUNT_MANAGER key. getInstance builds the single instance
 * lazily, and its constructor loads the stored list. addAcount and deleteAcount change the list
 * and then rewrite the whole array. Duplicate checks rely on Acount.equals, which ignores dbname.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.core.WlbCoreApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理
 */
public class AcountManager {

    public static AcountManager mAcountManager;
    /**
     * Read when the instance is created, so WlbCoreApplication must already hold a context before
     * the first getInstance call.
     */
    private SharedPreferences mSharedPreferences = WlbCoreApplication.getContext().getSharedPreferences("AcountManager", Context.MODE_PRIVATE);
    /**
     * One editor shared by add and delete; each putString is committed with apply.
     */
    private SharedPreferences.Editor mEditor = mSharedPreferences.edit();
    private List<Acount> mAcounts;


    public static AcountManager getInstance() {
        if (mAcountManager == null)
            mAcountManager = new AcountManager();
        return mAcountManager;
    }

    private AcountManager() {
        String json = mSharedPreferences.getString(ACOUNT_MANAGER, "");
        Log.d("accout","初始化获取到的 json:"+json);
        // The empty string is the default passed to getString, so it means nothing has been stored
        // yet, and the list then starts empty.
        if (!"".equals(json)) {
            //有数据
            mAcounts = new Gson().fromJson(json, new TypeToken<List<Acount>>() {
            }.getType());
        } else {
            //没数据
            mAcounts = new ArrayList<>();
        }
    }

    /**
     * 添加账号
     *
     * @param acount 账号
     */
    public void addAcount(Acount acount) {
        // contains uses Acount.equals, so an entry that matches an existing one except for dbname
        // is not added and the stored dbname stays as it was.
        if (mAcounts.contains(acount))
            return;
        mAcounts.add(acount);
        //转成 json
        String json = new Gson().toJson(mAcounts, new TypeToken<List<Acount>>() {
        }.getType());
        Log.d("accout","存入的 json:"+json);
        mEditor.putString(ACOUNT_MANAGER, json).apply();
    }

    /**
     * 删除账号
     *
     * @param acount 账号
     */
    public void deleteAcount(Acount acount) {
        if (!mAcounts.contains(acount))
            return;
        mAcounts.remove(acount);
        String json = new Gson().toJson(mAcounts, new TypeToken<List<Acount>>() {
        }.getType());
        mEditor.putString(ACOUNT_MANAGER, json).apply();
    }

    public List<Acount> getAcounts() {
        // Returns the live list itself, so changes made through it are not written to preferences
        // until the next add or delete.
        return mAcounts;
    }

    public static final String ACOUNT_MANAGER = "ACOUNTMANAGERHHHH";
}
