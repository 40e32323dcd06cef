/*
 * Binds the buy trend layout, holding its LinearLayout root and one required BuyTrendView child.
 * Either inflate overload builds the tree and hands it to bind, which returns an instance only
 * when the child is present and otherwise throws NullPointerException naming the missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.view.BuyTrendView;

/**
 * 购进趋势页
 */
public final class ActivityBuyTrendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.bug_trend_view; the field name follows that id.
     */
    @NonNull
    public final BuyTrendView bugTrendView;

    private ActivityBuyTrendBinding(@NonNull LinearLayout rootView, @NonNull BuyTrendView bugTrendView) {
        this.rootView = rootView;
        this.bugTrendView = bugTrendView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps root as the layout's top view for bind; attachment, if
        // requested, happens afterwards through addView.
        View root = inflater.inflate(R.layout.activity_buy_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyTrendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.bug_trend_view;
            BuyTrendView bugTrendView = rootView.findViewById(id);
            if (bugTrendView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityBuyTrendBinding((LinearLayout) rootView, bugTrendView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
