/*
 * Binds the fragment_sale_history_goods layout to typed fields: two Buttons, a bottom
 * LinearLayout, a RecyclerView, three TextViews and the project's WLBSearchView, all under a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind looks up the eight
 * children in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class FragmentSaleHistoryGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnScreen;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView textALLPrice;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final TextView textType;

    @NonNull
    public final WLBSearchView wlbSearchView;

    /**
     * Private, so every instance comes from bind with all eight views checked non-null.
     */
    private FragmentSaleHistoryGoodsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull Button btnScreen, @NonNull LinearLayout linearBottom,
            @NonNull RecyclerView recycleView, @NonNull TextView textALLPrice,
            @NonNull TextView textNumber, @NonNull TextView textType,
            @NonNull WLBSearchView wlbSearchView) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnScreen = btnScreen;
        this.linearBottom = linearBottom;
        this.recycleView = recycleView;
        this.textALLPrice = textALLPrice;
        this.textNumber = textNumber;
        this.textType = textType;
        this.wlbSearchView = wlbSearchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaleHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaleHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_sale_history_goods, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaleHistoryGoodsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any break below jumps to the code after this block; id then identifies the view whose
        // lookup returned null.
        missingId: {
            id = R.id.btnSave;
            // The cast throws ClassCastException if the view with this id is not a Button, before
            // the null check runs.
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnScreen;
            Button btnScreen = (Button) rootView.findViewById(id);
            if (btnScreen == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = (LinearLayout) rootView.findViewById(id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.textALLPrice;
            TextView textALLPrice = (TextView) rootView.findViewById(id);
            if (textALLPrice == null) {
                break missingId;
            }

            id = R.id.textNumber;
            TextView textNumber = (TextView) rootView.findViewById(id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.textType;
            TextView textType = (TextView) rootView.findViewById(id);
            if (textType == null) {
                break missingId;
            }

            id = R.id.wlbSearchView;
            // The view with this id must be a WLBSearchView or one of its subclasses for the cast
            // to succeed.
            WLBSearchView wlbSearchView = (WLBSearchView) rootView.findViewById(id);
            if (wlbSearchView == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a LinearLayout.
            return new FragmentSaleHistoryGoodsBinding((LinearLayout) rootView, btnSave, btnScreen,
                    linearBottom, recycleView, textALLPrice, textNumber, textType, wlbSearchView);
        }
        // For example, if textType and wlbSearchView are both absent, textType is found missing
        // first, so only R.id.textType's name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
