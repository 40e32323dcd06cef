/*
 * Binds the buy key data layout, whose only required child is a BuyKeyDataView, and exposes that
 * child as a final field next to the LinearLayout root. The inflate factories build the tree
 * without letting the inflater attach it, optionally add it to a parent, and pass the root to
 * bind. bind throws rather than return an instance with the child absent.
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
import com.nordenia.wlbonline.board.view.BuyKeyDataView;

/**
 * 购进数据视图页
 */
public final class ActivityBuyKeyDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BuyKeyDataView buyKey;

    private ActivityBuyKeyDataBinding(@NonNull LinearLayout rootView, @NonNull BuyKeyDataView buyKey) {
        this.rootView = rootView;
        this.buyKey = buyKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyKeyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyKeyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout's own root; the parent, if given, only supplies
        // layout parameters until addView attaches the root below.
        View root = inflater.inflate(R.layout.activity_buy_key_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyKeyDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.buyKey;
            BuyKeyDataView buyKey = rootView.findViewById(id);
            // A null result leaves id at R.id.buyKey, so the exception message after the block
            // names that id.
            if (buyKey == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityBuyKeyDataBinding((LinearLayout) rootView, buyKey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
