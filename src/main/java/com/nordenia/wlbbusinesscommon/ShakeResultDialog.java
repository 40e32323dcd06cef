/*
 * Shows a help dialog tied to a service started and stopped through an Intent for ShakeService.
 * The constructor builds that Intent once and sets a first content view. showDialog stops the
 * service, shows the dialog, replaces the window content with a fresh copy of the same layout,
 * then finds the views and attaches their click handlers. The close image dismisses the dialog and
 * starts the service again; the stop button opens a confirmation dialog.
 */
package com.nordenia.wlbbusinesscommon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShakeResultDialog extends AlertDialog {

    private LinearLayout ll_function_tutorial;
    private LinearLayout ll_online_consultant;
    private LinearLayout ll_feedback_needs;
    private TextView btn_stop_shake;
    private ImageView img_close;
    private Context mContext;
    /**
     * Built once and reused by showDialog and the close handler, so stop and start address the
     * same service component.
     */
    private Intent newIntent;

    public ShakeResultDialog(Context context ) {
        super(context );
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        newIntent = new Intent(mContext, ShakeService.class);
        View outerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shake_result, null);
        this.setView(outerView);

        // Only outside touches are blocked; the back key can still cancel the dialog, and that
        // path does not restart the service.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        mContext.stopService(newIntent);

        // show() must come first because the dialog installs its content when first shown.
        // setContentView below then replaces that content, and findViewById resolves only views
        // from the replacement.
        show();
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_shake_result);

        // Looked up again on each showDialog call, since each call inflates a new content layout.
        ll_function_tutorial = (LinearLayout) findViewById(R.id.ll_function_tutorial);
        ll_online_consultant = (LinearLayout) findViewById(R.id.ll_online_consultant);
        ll_feedback_needs = (LinearLayout) findViewById(R.id.ll_feedback_needs);
        btn_stop_shake = (TextView) findViewById(R.id.btn_stop_shake);
        img_close = (ImageView) findViewById(R.id.img_close);

        ll_function_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ll_online_consultant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ll_feedback_needs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btn_stop_shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null listeners here just create the two buttons; their handlers are attached in
                // onShow, because getButton has nothing to return before the dialog is shown.
                final AlertDialog mDialog = new AlertDialog.Builder(mContext)
                        .setPositiveButton("离开", null)
                        .setNegativeButton("确定", null)
                        .create();

                mDialog.setTitle("您确定要关闭【摇一摇求助】？");
                mDialog.setMessage("关闭后可到【我的】——【系统设置】——【开启摇一摇求助】开启");

                mDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {

                        Button positiveButton = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button negativeButton = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                        // Setting the Button's listener directly replaces AlertDialog's own
                        // handling, including its automatic dismiss, hence the explicit dismiss
                        // calls. Both buttons close only this confirmation.
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });

                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });

                    }
                });

                mDialog.show();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mContext.startService(newIntent);
            }
        });
    }
}
