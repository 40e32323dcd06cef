/*
 * Binds the fragment_quest_record layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree and calls bind, which returns a binding only if that RecyclerView is found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FragmentQuestRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvQuestRecordDetail;

    private FragmentQuestRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvQuestRecordDetail) {
        this.rootView = rootView;
        this.rvQuestRecordDetail = rvQuestRecordDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view equal to the layout root,
        // which bind needs; attaching is done manually afterwards.
        View root = inflater.inflate(R.layout.fragment_quest_record, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestRecordBinding bind(@NonNull View rootView) {
        // Set before the lookup so that a failed lookup leaves the missing view's id here for the
        // error message after the block.
        int id;
        missingId: {
            id = R.id.rv_quest_record_detail;
            RecyclerView rvQuestRecordDetail = (RecyclerView) rootView.findViewById(id);
            if (rvQuestRecordDetail == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other type throws ClassCastException.
            return new FragmentQuestRecordBinding((LinearLayout) rootView, rvQuestRecordDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
