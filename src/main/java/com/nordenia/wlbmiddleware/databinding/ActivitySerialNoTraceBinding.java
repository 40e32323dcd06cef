/*
 * Holds typed references to the five views of the activity_serial_no_trace layout besides its
 * LinearLayout root: two TextViews, a RecyclerView and two inner LinearLayouts. Callers inflate
 * through either overload or bind a root they already have, and both paths meet in bind. bind
 * checks ids in the order the fields are declared and builds the object only after all five
 * succeed, so no public field is ever null on an instance.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivitySerialNoTraceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout llTop;
    @androidx.annotation.NonNull
    public final TextView serialNoTraceDate;
    @androidx.annotation.NonNull
    public final TextView serialNoTraceLbSelectDate;
    @androidx.annotation.NonNull
    public final RecyclerView serialNoTraceList;
    @androidx.annotation.NonNull
    public final LinearLayout serialNoTraceLlSelectDate;

    private ActivitySerialNoTraceBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout llTop, @androidx.annotation.NonNull TextView serialNoTraceDate, @androidx.annotation.NonNull TextView serialNoTraceLbSelectDate, @androidx.annotation.NonNull RecyclerView serialNoTraceList, @androidx.annotation.NonNull LinearLayout serialNoTraceLlSelectDate) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.serialNoTraceDate = serialNoTraceDate;
        this.serialNoTraceLbSelectDate = serialNoTraceLbSelectDate;
        this.serialNoTraceList = serialNoTraceList;
        this.serialNoTraceLlSelectDate = serialNoTraceLlSelectDate;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivitySerialNoTraceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the returned root has no parent
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySerialNoTraceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which bind needs;
        // attaching is left to addView below.
        View root = inflater.inflate(R.layout.activity_serial_no_trace, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySerialNoTraceBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                // Breaking out leaves id as R.id.ll_top, so the message after the block names that
                // view; the same holds for each later check.
                break missingId;
            }
            id = R.id.serial_no_trace_date;
            TextView serialNoTraceDate = rootView.findViewById(id);
            if (serialNoTraceDate == null) {
                break missingId;
            }
            id = R.id.serial_no_trace_lb_select_date;
            TextView serialNoTraceLbSelectDate = rootView.findViewById(id);
            if (serialNoTraceLbSelectDate == null) {
                break missingId;
            }
            id = R.id.serial_no_trace_list;
            RecyclerView serialNoTraceList = rootView.findViewById(id);
            if (serialNoTraceList == null) {
                break missingId;
            }
            id = R.id.serial_no_trace_ll_select_date;
            LinearLayout serialNoTraceLlSelectDate = rootView.findViewById(id);
            if (serialNoTraceLlSelectDate == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so bind only works on a root of that type.
            return new ActivitySerialNoTraceBinding((LinearLayout) rootView, llTop, serialNoTraceDate,
                    serialNoTraceLbSelectDate, serialNoTraceList, serialNoTraceLlSelectDate);
        }
        // getResourceName maps the numeric id back to its package:type/name form, which is
        // appended to the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
