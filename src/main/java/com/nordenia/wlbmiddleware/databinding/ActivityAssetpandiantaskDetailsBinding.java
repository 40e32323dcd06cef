/*
 * Binds the activity_assetpandiantask_details layout, rooted in a RelativeLayout, to five views:
 * the btnPandianScan button, the recycler_pandiandetail list, the searchViewPandianDetail search
 * view, the tabTitlePandianDetail tab title and the txt_taskname label. inflate creates the tree
 * and passes the root to bind. bind resolves the ids in that order and builds the binding only if
 * none is missing; otherwise it throws naming the first absent id. The ids mix camelCase and
 * snake_case, so each lookup must use the exact R.id name.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAssetpandiantaskDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view bind receives, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final WLBButtonParent btnPandianScan;
    /**
     * No adapter or layout manager is set on this list here.
     */
    public final RecyclerView recyclerPandiandetail;
    public final WLBSearchView searchViewPandianDetail;
    public final WLBViewTabTitle tabTitlePandianDetail;
    public final WLBTextViewParent txtTaskname;

    /**
     * Private: only bind creates instances, and only after every lookup succeeded, so all five
     * view fields are non-null.
     */
    private ActivityAssetpandiantaskDetailsBinding(RelativeLayout rootView,  WLBButtonParent btnPandianScan,
            RecyclerView recyclerPandiandetail, WLBSearchView searchViewPandianDetail, WLBViewTabTitle tabTitlePandianDetail, WLBTextViewParent txtTaskname) {
        this.rootView = rootView;
        this.btnPandianScan = btnPandianScan;
        this.recyclerPandiandetail = recyclerPandiandetail;
        this.searchViewPandianDetail = searchViewPandianDetail;
        this.tabTitlePandianDetail = tabTitlePandianDetail;
        this.txtTaskname = txtTaskname;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent for layout params and no attaching.
     */
    public static ActivityAssetpandiantaskDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAssetpandiantaskDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_assetpandiantask_details, parent, false);
        if (attachToParent) {
            // Attached before binding, so a later missing-view exception still leaves the root
            // inside parent; a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAssetpandiantaskDetailsBinding bind(View rootView) {
        int id;
        // Each lookup that fails stores its id and breaks out; the return inside the block is the
        // only way to skip the throw.
        missingId: {
            WLBButtonParent btnPandianScan = rootView.findViewById(R.id.btnPandianScan);
            if (btnPandianScan == null) {
                id = R.id.btnPandianScan;
                break missingId;
            }
            RecyclerView recyclerPandiandetail = rootView.findViewById(R.id.recycler_pandiandetail);
            if (recyclerPandiandetail == null) {
                id = R.id.recycler_pandiandetail;
                break missingId;
            }
            WLBSearchView searchViewPandianDetail = rootView.findViewById(R.id.searchViewPandianDetail);
            if (searchViewPandianDetail == null) {
                id = R.id.searchViewPandianDetail;
                break missingId;
            }
            WLBViewTabTitle tabTitlePandianDetail = rootView.findViewById(R.id.tabTitlePandianDetail);
            if (tabTitlePandianDetail == null) {
                id = R.id.tabTitlePandianDetail;
                break missingId;
            }
            WLBTextViewParent txtTaskname = rootView.findViewById(R.id.txt_taskname);
            if (txtTaskname != null) {
                return new ActivityAssetpandiantaskDetailsBinding( (RelativeLayout) rootView, btnPandianScan,
                    recyclerPandiandetail, searchViewPandianDetail,tabTitlePandianDetail, txtTaskname);
            }
            // Only reached when txt_taskname is missing and all four earlier views were found.
            id = R.id.txt_taskname;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed text plus the resource name, for example one ending in
        // id/searchViewPandianDetail if that view is the first absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
