/*
 * Shows a dialog with a time string and two buttons. The confirm button asks for phone-state
 * permission and, once it is granted, opens the dialer at a fixed number and closes the dialog.
 * The cancel button only closes the dialog. setData must run before show, because show casts the
 * stored context to FragmentActivity and initView writes the stored time into textTime.
 */
package com.telvolia.core.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvolia.core.R;
import com.nordenia.wlbcore.utils.PermissionUtils;
import com.telvolia.core.view.listener.onDoubleClickListener;

/**
 * 封装Dialog类
 */
public class DeadLineDialog extends BaseDialog {

    private Button btnSure;
    private Button btnCancel;
    private Context context;
    private String time;
    private TextView textTime;

    /**
     * Stores the context used both to show the dialog and to start the dial intent, plus the text
     * copied into textTime when the view is built.
     */
    public void setData(Context context, String time) {
        this.context = context;
        this.time = time;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_dead_line;
    }

    @Override
    public void initView(View view) {

        textTime = view.findViewById(R.id.textTime);
        btnSure = view.findViewById(R.id.btnSure);
        btnCancel = view.findViewById(R.id.btnCancel);
        textTime.setText(time);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check runs against the dialog's own host context cast to
                // Activity, while the dial intent below is started from the context given to
                // setData.
                PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) getContext(), new PermissionUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"));
                        context.startActivity(intent);
                        DeadLineDialog.this.dismiss();
                    }
                });

            }
        });

        // Cancel goes through onDoubleClickListener and acts in onNoDoubleClick, unlike the plain
        // listener on the confirm button.
        btnCancel.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                DeadLineDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained after setData; a stored context that is not a
     * FragmentActivity throws ClassCastException here.
     */
    public DeadLineDialog show() {
        show(((FragmentActivity) context).getSupportFragmentManager());
        return this;
    }

}
