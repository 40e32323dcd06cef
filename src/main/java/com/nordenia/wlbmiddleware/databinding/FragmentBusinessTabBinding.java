/*
 * Inflates the business tab fragment layout and exposes its RelativeLayout root plus six child
 * views: a right ImageButton, a title TextView, a RelativeLayout nav bar, a LinearLayout, a
 * ScrollView and a SwipeRefreshLayout. inflate builds the tree and calls bind. bind looks the
 * children up in a fixed order and throws on the first one it cannot find, so a returned binding
 * holds no nulls.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FragmentBusinessTabBinding implements ViewBinding {
    public final ImageButton btnRight;
    public final LinearLayout linear;
    public final TextView mainTitle;
    public final RelativeLayout rlBoardNav;
    private final RelativeLayout rootView;
    public final ScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentBusinessTabBinding(RelativeLayout rootView, ImageButton btnRight, LinearLayout linear, TextView mainTitle, RelativeLayout rlBoardNav, ScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.linear = linear;
        this.mainTitle = mainTitle;
        this.rlBoardNav = rlBoardNav;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBusinessTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBusinessTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Any parent only supplies layout params, and attaching is
        // done on the next lines.
        View root = inflater.inflate(R.layout.fragment_business_tab, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBusinessTabBinding bind(View rootView) {
        int missingId;
        // For example, if btnRight and linear are found but mainTitle is not, missingId becomes
        // the mainTitle id and the last three lookups are skipped.
        ImageButton btnRight = (ImageButton) rootView.findViewById(R.id.btnRight);
        if (btnRight == null) {
            missingId = R.id.btnRight;
        } else {
            LinearLayout linear = (LinearLayout) rootView.findViewById(R.id.linear);
            if (linear == null) {
                missingId = R.id.linear;
            } else {
                TextView mainTitle = (TextView) rootView.findViewById(R.id.mainTitle);
                if (mainTitle == null) {
                    missingId = R.id.mainTitle;
                } else {
                    RelativeLayout rlBoardNav = (RelativeLayout) rootView.findViewById(R.id.rl_board_nav);
                    if (rlBoardNav == null) {
                        missingId = R.id.rl_board_nav;
                    } else {
                        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
                        if (scrollView == null) {
                            missingId = R.id.scrollView;
                        } else {
                            // The view under swipe_refresh_layout must be an androidx
                            // SwipeRefreshLayout or a subclass, or this cast throws
                            // ClassCastException.
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
                            if (swipeRefreshLayout == null) {
                                missingId = R.id.swipe_refresh_layout;
                            } else {
                                // The root must itself be a RelativeLayout. Unlike the child
                                // lookups it has no null check, because rootView is the argument.
                                return new FragmentBusinessTabBinding((RelativeLayout) rootView, btnRight, linear, mainTitle, rlBoardNav, scrollView, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // The message names the first id in lookup order that findViewById did not resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
