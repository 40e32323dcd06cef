/*
 * TextView that becomes clickable only when its last line is ellipsized and, when clicked, shows
 * the full text in a cancelable dialog. Every setText and setVisibility call schedules a check 100
 * ms later, which sets clickability from the ellipsis count of the last layout line as it stands
 * then. onClick repeats the same test before building the dialog.
 */
package com.nordenia.business.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class EllipsizeTextView extends AppCompatTextView implements View.OnClickListener {
    /**
     * Used to build the dialog, so it must be a context that can show one, such as an Activity.
     */
    private Context mContext;

    public EllipsizeTextView(Context context) {
        super(context);
        mContext = context;
        // setOnClickListener also makes the view clickable until the first delayed check runs.
        setOnClickListener(this);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnClickListener(this);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOnClickListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // No lines means nothing can be ellipsized; returning also avoids asking for line
                // index -1.
                if (EllipsizeTextView.this.getLineCount() == 0) {
                    EllipsizeTextView.this.setClickable(false);
                    return;
                }
                // Above zero only when text was cut on the last line, e.g. five lines of text
                // shown with a three-line limit.
                if (EllipsizeTextView.this.getLayout().getEllipsisCount(EllipsizeTextView.this.getLineCount() - 1) > 0) {
                    EllipsizeTextView.this.setClickable(true);
                } else {
                    EllipsizeTextView.this.setClickable(false);
                }
            }
        }, 100);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Same delayed check as in setVisibility; it also runs for setText calls the superclass
        // constructor makes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EllipsizeTextView.this.getLineCount() == 0) {
                    EllipsizeTextView.this.setClickable(false);
                    return;
                }
                if (EllipsizeTextView.this.getLayout().getEllipsisCount(EllipsizeTextView.this.getLineCount() - 1) > 0) {
                    EllipsizeTextView.this.setClickable(true);
                } else {
                    EllipsizeTextView.this.setClickable(false);
                }
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        TextView thisTextView = (TextView) v;
        // Rechecked at click time because the text may have changed since the last delayed check.
        if (thisTextView.getLayout().getEllipsisCount(thisTextView.getLineCount() - 1) > 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            // Shows the complete text held by the view, not the ellipsized display.
            alertDialog.setMessage(((TextView) v).getText());
            alertDialog.setCancelable(true);
            alertDialog.setTitle("信息显示");
            alertDialog.show();
        }
    }
}
