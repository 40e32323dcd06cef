/*
 * Binds the frgment_business_tab_apply layout, with a LinearLayout root, to typed fields for an
 * action bar, two ImageButtons, a title TextView and a RecyclerView. inflate builds the tree and
 * passes the root to bind. bind looks up five children by id and reuses the root itself as the
 * layout field, so the layout field needs no lookup. A null lookup makes bind throw a
 * NullPointerException that names the missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FrgmentBusinessTabApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout applicationActionBar;

    @NonNull
    public final ImageButton changeMode;

    /**
     * The same object as rootView; bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView moreNormalRecyclerView;

    @NonNull
    public final ImageButton search;

    @NonNull
    public final TextView title;

    private FrgmentBusinessTabApplyBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout applicationActionBar, @NonNull ImageButton changeMode,
            @NonNull LinearLayout layout, @NonNull RecyclerView moreNormalRecyclerView,
            @NonNull ImageButton search, @NonNull TextView title) {
        this.rootView = rootView;
        this.applicationActionBar = applicationActionBar;
        this.changeMode = changeMode;
        this.layout = layout;
        this.moreNormalRecyclerView = moreNormalRecyclerView;
        this.search = search;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmentBusinessTabApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmentBusinessTabApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the return value is the layout root; attachment, if asked
        // for, is done by addView below.
        View root = inflater.inflate(R.layout.frgment_business_tab_apply, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmentBusinessTabApplyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // On any break, control skips the return, and id holds the id of the lookup that returned
        // null.
        missingId: {
            id = R.id.application_actionBar;
            RelativeLayout applicationActionBar = (RelativeLayout) rootView.findViewById(id);
            if (applicationActionBar == null) {
                break missingId;
            }

            id = R.id.change_mode;
            // The cast requires the view with this id to be an ImageButton; any other type throws
            // ClassCastException.
            ImageButton changeMode = (ImageButton) rootView.findViewById(id);
            if (changeMode == null) {
                break missingId;
            }

            // The root view itself is the "layout" view.
            LinearLayout layout = (LinearLayout) rootView;

            // id still held R.id.change_mode until here, because the layout step performs no
            // lookup and so cannot fail.
            id = R.id.more_normalRecyclerView;
            RecyclerView moreNormalRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (moreNormalRecyclerView == null) {
                break missingId;
            }

            id = R.id.search;
            ImageButton search = (ImageButton) rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // layout and the first argument are the same root view, so the binding's private root
            // field and its public layout field refer to one object.
            return new FrgmentBusinessTabApplyBinding((LinearLayout) rootView, applicationActionBar,
                    changeMode, layout, moreNormalRecyclerView, search, title);
        }
        // getResourceName converts the failed id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
