/*
 * Binds the views of the fragment_business_tab_home layout to typed public fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds eleven required children by id, casts each one to its widget type and
 * hands them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding object exists only with every
 * field set. The root must be a RelativeLayout, and getRoot returns it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.nordenia.wlbmiddleware.R;

public final class FragmentBusinessTabHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final View coverView;

    @NonNull
    public final BGABanner homeBanner;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView message;

    @NonNull
    public final RelativeLayout rlNavigation;

    @NonNull
    public final ImageView scanning;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final EditText searchText;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private FragmentBusinessTabHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerLayout,
            @NonNull View coverView, @NonNull BGABanner homeBanner, @NonNull LinearLayout layout,
            @NonNull ImageView message, @NonNull RelativeLayout rlNavigation, @NonNull ImageView scanning,
            @NonNull ScrollView scrollview, @NonNull RelativeLayout searchContainer, @NonNull ImageView searchImage,
            @NonNull EditText searchText) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.coverView = coverView;
        this.homeBanner = homeBanner;
        this.layout = layout;
        this.message = message;
        this.rlNavigation = rlNavigation;
        this.scanning = scanning;
        this.scrollview = scrollview;
        this.searchContainer = searchContainer;
        this.searchImage = searchImage;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBusinessTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBusinessTabHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root itself; a non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_business_tab_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBusinessTabHomeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each break jumps past the return to the code after this block, and id still holds the id
        // whose lookup just failed.
        missingId: {
            id = R.id.banner_layout;
            // The cast throws ClassCastException if the view with this id exists but is not a
            // RelativeLayout, so that check happens before the null check.
            RelativeLayout bannerLayout = (RelativeLayout) rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.coverView;
            View coverView = rootView.findViewById(id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.home_banner;
            BGABanner homeBanner = (BGABanner) rootView.findViewById(id);
            if (homeBanner == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.message;
            ImageView message = (ImageView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.rl_navigation;
            RelativeLayout rlNavigation = (RelativeLayout) rootView.findViewById(id);
            if (rlNavigation == null) {
                break missingId;
            }

            id = R.id.scanning;
            ImageView scanning = (ImageView) rootView.findViewById(id);
            if (scanning == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = (ScrollView) rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.search_container;
            RelativeLayout searchContainer = (RelativeLayout) rootView.findViewById(id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.search_image;
            ImageView searchImage = (ImageView) rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.search_text;
            EditText searchText = (EditText) rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root cast requires the layout's
            // top-level view to be a RelativeLayout.
            return new FragmentBusinessTabHomeBinding((RelativeLayout) rootView, bannerLayout, coverView,
                    homeBanner, layout, message, rlNavigation, scanning, scrollview, searchContainer, searchImage,
                    searchText);
        }
        // For example, if search_text is absent, id still equals R.id.search_text here, and
        // getResourceName turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
