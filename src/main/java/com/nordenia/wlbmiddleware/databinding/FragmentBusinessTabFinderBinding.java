/*
 * Inflates the business tab finder layout and exposes its LinearLayout root, a BGABanner, a
 * FinderHeaderMenuView, two RecyclerViews and a NestedScrollView. inflate builds the tree and
 * calls bind. bind resolves five ids in a fixed order, takes layoutFragmentBusinessTabFinder from
 * the root itself, and throws naming the first id it cannot find. A returned binding therefore
 * never holds a null view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.nordenia.business.main.view.FinderHeaderMenuView;
import com.nordenia.wlbmiddleware.R;

public final class FragmentBusinessTabFinderBinding implements ViewBinding {
    /**
     * Looked up by id and cast to BGABanner from the bgabanner library. A view of another type
     * under that id throws ClassCastException.
     */
    public final BGABanner finderAdvertisementBanner;
    /**
     * The view under finder_headermenu must be a FinderHeaderMenuView or a subclass for the cast
     * in bind to succeed.
     */
    public final FinderHeaderMenuView finderHeadermenu;
    /**
     * This is the same object as rootView. It is taken from casting the root, so it is never
     * reported missing.
     */
    public final LinearLayout layoutFragmentBusinessTabFinder;
    private final LinearLayout rootView;
    public final RecyclerView recyclerExternalLink;
    public final RecyclerView recyclerFindGoods;
    public final NestedScrollView scrollviewParent;

    private FragmentBusinessTabFinderBinding(LinearLayout rootView, BGABanner finderAdvertisementBanner, FinderHeaderMenuView finderHeadermenu, LinearLayout layoutFragmentBusinessTabFinder, RecyclerView recyclerExternalLink, RecyclerView recyclerFindGoods, NestedScrollView scrollviewParent) {
        this.rootView = rootView;
        this.finderAdvertisementBanner = finderAdvertisementBanner;
        this.finderHeadermenu = finderHeadermenu;
        this.layoutFragmentBusinessTabFinder = layoutFragmentBusinessTabFinder;
        this.recyclerExternalLink = recyclerExternalLink;
        this.recyclerFindGoods = recyclerFindGoods;
        this.scrollviewParent = scrollviewParent;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBusinessTabFinderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBusinessTabFinderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies layout params. When attachToParent is true the root is added by
        // hand, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.fragment_business_tab_finder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBusinessTabFinderBinding bind(View rootView) {
        int missingId;
        // For example, if the banner is found but finder_headermenu is not, missingId becomes that
        // id and neither the root cast nor the later lookups run.
        BGABanner finderAdvertisementBanner = (BGABanner) rootView.findViewById(R.id.finder_advertisement_banner);
        if (finderAdvertisementBanner == null) {
            missingId = R.id.finder_advertisement_banner;
        } else {
            FinderHeaderMenuView finderHeadermenu = (FinderHeaderMenuView) rootView.findViewById(R.id.finder_headermenu);
            if (finderHeadermenu == null) {
                missingId = R.id.finder_headermenu;
            } else {
                // The root cast comes after the first two lookups succeed. A root that is not a
                // LinearLayout throws ClassCastException here, before the RecyclerViews are
                // searched.
                LinearLayout layoutFragmentBusinessTabFinder = (LinearLayout) rootView;
                RecyclerView recyclerExternalLink = (RecyclerView) rootView.findViewById(R.id.recycler_ExternalLink);
                if (recyclerExternalLink == null) {
                    missingId = R.id.recycler_ExternalLink;
                } else {
                    RecyclerView recyclerFindGoods = (RecyclerView) rootView.findViewById(R.id.recycler_FindGoods);
                    if (recyclerFindGoods == null) {
                        missingId = R.id.recycler_FindGoods;
                    } else {
                        NestedScrollView scrollviewParent = (NestedScrollView) rootView.findViewById(R.id.scrollview_parent);
                        if (scrollviewParent == null) {
                            missingId = R.id.scrollview_parent;
                        } else {
                            // The root is passed twice: first as rootView, then as
                            // layoutFragmentBusinessTabFinder.
                            return new FragmentBusinessTabFinderBinding(layoutFragmentBusinessTabFinder, finderAdvertisementBanner, finderHeadermenu, layoutFragmentBusinessTabFinder, recyclerExternalLink, recyclerFindGoods, scrollviewParent);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first id that findViewById could not
        // find.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
