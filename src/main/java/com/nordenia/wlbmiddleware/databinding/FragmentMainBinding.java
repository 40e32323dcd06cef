/*
 * Binds the fragment_main layout, whose root is a SwipeRefreshLayout, to typed fields that include
 * the custom HomeHeadView and HomeScrollView. inflate creates the tree and passes the root to
 * bind. bind looks up five children by id, reuses the root itself as swipeRefresh and looks up one
 * more child, then builds the binding. If a lookup returns null, bind throws a
 * NullPointerException that names the resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.business.main.home.HomeHeadView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.HomeScrollView;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final HomeHeadView homeHeadView;

    @NonNull
    public final LinearLayout linearForBoard;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearMoreBoard;

    @NonNull
    public final HomeScrollView scrollView;

    /**
     * The same object as rootView; bind assigns the root to both fields.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textLoadFinish;

    private FragmentMainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull HomeHeadView homeHeadView,
            @NonNull LinearLayout linearForBoard, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearMoreBoard, @NonNull HomeScrollView scrollView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textLoadFinish) {
        this.rootView = rootView;
        this.homeHeadView = homeHeadView;
        this.linearForBoard = linearForBoard;
        this.linearLayout = linearLayout;
        this.linearMoreBoard = linearMoreBoard;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.textLoadFinish = textLoadFinish;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the SwipeRefreshLayout root, not the
        // parent; attachment is done by addView when requested.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from any null check below skips the return, and id keeps the value of the failed
        // lookup.
        missingId: {
            id = R.id.homeHeadView;
            HomeHeadView homeHeadView = (HomeHeadView) rootView.findViewById(id);
            if (homeHeadView == null) {
                break missingId;
            }

            id = R.id.linearForBoard;
            LinearLayout linearForBoard = (LinearLayout) rootView.findViewById(id);
            if (linearForBoard == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linear_more_board;
            LinearLayout linearMoreBoard = (LinearLayout) rootView.findViewById(id);
            if (linearMoreBoard == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The cast requires the view with this id to be the project's HomeScrollView type; a
            // plain ScrollView there would throw ClassCastException.
            HomeScrollView scrollView = (HomeScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The root view itself is the swipe refresh layout.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            // Until this assignment, id still holds R.id.scrollView, because the swipeRefresh step
            // does no lookup; only findViewById results can send control to the throw.
            id = R.id.textLoadFinish;
            TextView textLoadFinish = (TextView) rootView.findViewById(id);
            if (textLoadFinish == null) {
                break missingId;
            }

            // rootView is cast twice to the same type, once for the private root field and once
            // through swipeRefresh, so both end up referring to one view.
            return new FragmentMainBinding((SwipeRefreshLayout) rootView, homeHeadView, linearForBoard,
                    linearLayout, linearMoreBoard, scrollView, swipeRefresh, textLoadFinish);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
