/*
 * Confirmation screen: cancel just closes it, while logout first starts the activity whose class
 * name came in the "login" extra, flagged with isReload, and then closes.
 */
package com.nordenia.wlbmiddleware.sysmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class LogoutActivity extends ActivitySupportParent{

    private String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_logout);
        // This is null when the extra is missing; logout then only finishes.
        className = getIntent().getStringExtra("login");
    }

    /**
     * The same rule applies here: this only works if called before setContentView.
     */
    protected void hideTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void cancel(View v) {
        finish();
    }

    public void logout(View v) {

        if(className != null) {
            Intent intent = new Intent();
            try {
                // If the name does not resolve to a class, the stack trace is printed and no
                // activity starts, but finish still runs.
                intent.setClass(mContext.getApplicationContext(), Class.forName(className));
                intent.putExtra("isReload", true);
                mContext.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        finish();
    }

}
