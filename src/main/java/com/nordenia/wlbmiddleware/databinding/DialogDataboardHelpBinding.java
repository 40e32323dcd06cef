/*
 * Inflates the databoard help dialog layout and hands its LinearLayout root and six text views to
 * callers as fields. Callers either use inflate, which builds the view tree and then calls bind,
 * or call bind on a view they already hold. Because bind checks every lookup and throws before the
 * constructor runs, a returned binding never holds a null view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class DialogDataboardHelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView datafromReport;
    public final TextView datafromTitle;
    public final TextView getdataRule;
    public final TextView getdataTitle;
    public final TextView ok;
    public final TextView title;

    private DialogDataboardHelpBinding(LinearLayout rootView, TextView datafromReport, TextView datafromTitle, TextView getdataRule, TextView getdataTitle, TextView ok, TextView title) {
        this.rootView = rootView;
        this.datafromReport = datafromReport;
        this.datafromTitle = datafromTitle;
        this.getdataRule = getdataRule;
        this.getdataTitle = getdataTitle;
        this.ok = ok;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogDataboardHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDataboardHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. Any parent given
        // here only supplies layout params, and the attach is done by hand on the next lines.
        View root = inflater.inflate(R.layout.dialog_databoard_help, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDataboardHelpBinding bind(View rootView) {
        int missingId;
        // Lookups run in a fixed order and stop at the first miss. For example, if datafrom_title
        // is absent, missingId becomes that id and the other four views are never searched.
        TextView datafromReport = (TextView) rootView.findViewById(R.id.datafrom_report);
        if (datafromReport == null) {
            missingId = R.id.datafrom_report;
        } else {
            TextView datafromTitle = (TextView) rootView.findViewById(R.id.datafrom_title);
            if (datafromTitle == null) {
                missingId = R.id.datafrom_title;
            } else {
                TextView getdataRule = (TextView) rootView.findViewById(R.id.getdata_rule);
                if (getdataRule == null) {
                    missingId = R.id.getdata_rule;
                } else {
                    TextView getdataTitle = (TextView) rootView.findViewById(R.id.getdata_title);
                    if (getdataTitle == null) {
                        missingId = R.id.getdata_title;
                    } else {
                        TextView ok = (TextView) rootView.findViewById(R.id.ok);
                        if (ok == null) {
                            missingId = R.id.ok;
                        } else {
                            TextView title = (TextView) rootView.findViewById(R.id.title);
                            if (title == null) {
                                missingId = R.id.title;
                            } else {
                                // The root itself must be a LinearLayout, or this cast throws
                                // ClassCastException instead of the missing-view error.
                                return new DialogDataboardHelpBinding((LinearLayout) rootView, datafromReport, datafromTitle, getdataRule, getdataTitle, ok, title);
                            }
                        }
                    }
                }
            }
        }
        // This line runs only after some lookup returned null. The message carries the full
        // resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
