/*
 * Binds the buy price detail layout to a ConstraintLayout root and five typed child views, among
 * them a RecyclerView and two TextViews. Callers either inflate R.layout.activity_buy_price_detail
 * through the factories or pass an existing tree to bind. bind checks the children in a fixed
 * order and throws at the first one that is absent, so a returned instance never carries a null
 * child view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * 购价明细页
 */
public final class ActivityBuyPriceDetailBinding implements ViewBinding {
    /**
     * getRoot exposes this as a ConstraintLayout, which holds only because bind casts the root to
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtStandard;

    private ActivityBuyPriceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
            @NonNull ImageView imgView, @NonNull RecyclerView recycler, @NonNull TextView txtName,
            @NonNull TextView txtStandard) {
        this.rootView = rootView;
        this.content = content;
        this.imgView = imgView;
        this.recycler = recycler;
        this.txtName = txtName;
        this.txtStandard = txtStandard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyPriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the returned view is the layout's root; a true attachToParent with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_buy_price_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyPriceDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns every null lookup into a jump past the return, with id left at
        // the value of the failing lookup.
        missingId: {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img_view;
            ImageView imgView = rootView.findViewById(id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_standard;
            TextView txtStandard = rootView.findViewById(id);
            if (txtStandard == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout at the top of the layout; otherwise
            // ClassCastException is thrown even though every child was found.
            return new ActivityBuyPriceDetailBinding((ConstraintLayout) rootView, content, imgView, recycler, txtName,
                    txtStandard);
        }
        // For a layout without recycler, id is R.id.recycler here, and the message reads Missing
        // required view with ID: followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
