/*
 * Persists first-run flags in the private "firstinutil" SharedPreferences file. The constructor
 * opens the file and one shared Editor, and every private save or remove commits synchronously, so
 * a value is on disk before its setter returns.
 */
package com.nordenia.wlbmiddleware.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstInUtil {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public FirstInUtil(Context context) {
        sp = context.getSharedPreferences("firstinutil", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public String get(String key) {
        if (sp.contains(key)) {
            // Returns "" for a missing key. A key stored as a boolean makes getString throw
            // ClassCastException.
            return sp.getString(key, "");
        }
        return "";
    }
    
    public boolean getBoolean(String strKey) {
    	if (sp.contains(strKey)) {
    		return sp.getBoolean(strKey, false);
		}
    	
    	return false;
	}
    
    public boolean contains(String key) {
    	if (sp.contains(key)) {
    		return true;
		}
    	
    	return false;
	}

    private void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    private void save(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
    
    private void save(String strKey, boolean bol) {
    	editor.putBoolean(strKey, bol);
    	editor.commit();
	}

    public void setFirstInstall(boolean firstinstall) {
        save("firstinstall", firstinstall);
    }

    public boolean getFirstInstall() {
        // All three flags read false until their setter has committed a value.
        return sp.getBoolean("firstinstall", false);
    }

    public void setEverInstall(boolean everinstall) {
        save("everinstall", everinstall);
    }

    public boolean getEverInstall() {
        return sp.getBoolean("everinstall", false);
    }
    
    public void setShouldDefaultMenu(boolean bol){
    	save("setdefaultmenu", bol);
    }
    
    public boolean shouldSetDefaultMenu(){
    	return sp.getBoolean("setdefaultmenu", false);
    }
}
