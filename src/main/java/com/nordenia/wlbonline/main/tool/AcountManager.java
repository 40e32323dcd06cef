/*
 * Keeps a process-wide list of saved accounts, loaded once as JSON from the app parameter store
 * and written back whole after each add or delete. getInstance builds the one instance lazily with
 * double-checked locking, so the constructor runs once and later calls reuse the cached list. The
 * context argument is not read by the constructor.
 */
package com.nordenia.wlbonline.main.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbonline.main.model.Acount;

import java.util.ArrayList;
import java.util.List;

public class AcountManager {

    private List<Acount> mAcounts;
    public static AcountManager mAcountManager;

    public static AcountManager getInstance(Context context)
    {
        if (mAcountManager == null)
        {
            synchronized (AcountManager.class)
            {
                if (mAcountManager == null)
                {
                    mAcountManager = new AcountManager(context);
                }
            }
        }
        return mAcountManager;
    }

    private AcountManager(Context context)
    {
        String spValue = AppConfig.getAppParams().getValue("ACOUNTMANAGERHHHH");
        // A non-empty stored value is parsed as a JSON array of Acount; an empty one starts a
        // fresh list.
        if (!"".equals(spValue))
        {
            List<Acount> acounts = new Gson().fromJson(
                    spValue,
                    new TypeToken<List<Acount>>(){}.getType()
            );
            mAcounts = acounts;
        }
        else
        {
            mAcounts = new ArrayList<>();
        }
    }

    public void addAcount(Acount acount)
    {
        // Duplicates are judged by Acount.equals through contains; adding an equal account changes
        // nothing and writes nothing.
        if (mAcounts.contains(acount)) return ;

        mAcounts.add(acount);
        // The whole list is reserialized and stored under the same key after each change.
        String text = new Gson().toJson(
                mAcounts, new TypeToken<List<Acount>>(){}.getType()
        );
        AppConfig.getAppParams().setValueWithoutApply("ACOUNTMANAGERHHHH", text)
                .apply();

    }

    public void deleteAcount(Acount acount)
    {
        // An absent account is a no-op; remove drops only the first equal entry.
        if (!mAcounts.contains(acount)) return ;

        mAcounts.remove(acount);
        String text = new Gson().toJson(mAcounts, new TypeToken<List<Acount>>(){}.getType());
        AppConfig.getAppParams()
                .setValueWithoutApply("ACOUNTMANAGERHHHH", text)
                .apply();
    }

    public List<Acount> getAcounts() {
        // Returns the cached list itself, so changes made by callers alter it but are stored only
        // at the next add or delete.
        return mAcounts;
    }
}
