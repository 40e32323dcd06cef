/*
 * Keeps the list of saved logins in a private SharedPreferences file named AcountManager, stored
 * as one JSON array under the ACOUNT_MANAGER key. The constructor loads that array with Gson, or
 * starts with an empty list when the key is missing. addAcount and deleteAcount change the
 * in-memory list and rewrite the whole array each time.
 */
package com.nordenia.business.set;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;

import java.util.ArrayList;
import java.util.List;

public class AcountManager {

    public static AcountManager mAcountManager;
    private List<Acount> mAcounts;

    /**
     * Created on first call; the constructor needs the application context to be available by
     * then.
     */
    public static AcountManager getInstance() {
        if (mAcountManager == null) {
            mAcountManager = new AcountManager();
        }
        return mAcountManager;
    }

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor  mEditor;

    private AcountManager() {

        mSharedPreferences = WlbMiddlewareApplication.getContext().getSharedPreferences("AcountManager", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        String json = mSharedPreferences.getString(ACOUNT_MANAGER, "");
        Log.d("accout","初始化获取到的 json:"+json);
        if(!"".equals(json)){
            mAcounts = new Gson().fromJson(json,new TypeToken<List<Acount>>(){}.getType());
        }else{
            mAcounts = new ArrayList<>();
        }
    }

    public static final String ACOUNT_MANAGER = "ACOUNTMANAGERHHHH";
    public void addAcount(Acount acount) {
        // Duplicates are found with Acount.equals, so an entry with the same three fields is not
        // added twice.
        if(mAcounts.contains(acount)){
            return ;
        }
        mAcounts.add(acount);
        String json = new Gson().toJson(mAcounts,new TypeToken<List<Acount>>(){}.getType());
        Log.d("accout","存入的 json:"+json);
        // apply writes to disk in the background; the in-memory list already holds the change.
        mEditor.putString(ACOUNT_MANAGER,json).apply();
    }

    public void deleteAcount(Acount acount) {
        if(!mAcounts.contains(acount)){
            return ;
        }
        mAcounts.remove(acount);
        String json =  new Gson().toJson(mAcounts,new TypeToken<List<Acount>>(){}.getType());
        mEditor.putString(ACOUNT_MANAGER,json).apply();
    }

    /**
     * Returns the live list, not a copy; a change made directly on it is not saved until the next
     * add or delete rewrites the array.
     */
    public List<Acount> getAcounts() {
        return mAcounts;
    }
}
