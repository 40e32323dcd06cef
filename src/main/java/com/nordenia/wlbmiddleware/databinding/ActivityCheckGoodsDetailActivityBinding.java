/*
 * Binds the check goods detail layout, exposing its LinearLayout root, nine directly found
 * widgets, and one nested binding for the view under R.id.cur_item_view. Callers get an instance
 * either from an inflate overload, which creates R.layout.activity_check_goods_detail_activity and
 * passes its root on, or from bind with an existing tree. bind looks up each id in a fixed order
 * and hands the current-item view to CheckGoodsFocusItemBinding.bind. If any id cannot be found,
 * bind throws NullPointerException naming the first such id, so no directly found view field of a
 * returned instance is null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCheckGoodsDetailActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, a type that bind's cast enforces.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnExchange;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Holds the CheckGoodsFocusItemBinding built from the view under R.id.cur_item_view, not the
     * view itself.
     */
    @NonNull
    public final CheckGoodsFocusItemBinding curItemView;

    @NonNull
    public final RecyclerView detailListView;

    @NonNull
    public final LinearLayout layoutHint;

    @NonNull
    public final WLBSearchView searchView;

    @NonNull
    public final TextView tvBillInfo;

    @NonNull
    public final TextView tvFullname;

    @NonNull
    public final TextView txtbarcodeHint;

    /**
     * Takes the nested binding in place of the raw current-item view; only bind calls this private
     * constructor.
     */
    private ActivityCheckGoodsDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExchange,
            @NonNull Button btnSubmit, @NonNull CheckBox checkBox,
            @NonNull CheckGoodsFocusItemBinding curItemView, @NonNull RecyclerView detailListView,
            @NonNull LinearLayout layoutHint, @NonNull WLBSearchView searchView, @NonNull TextView tvBillInfo,
            @NonNull TextView tvFullname, @NonNull TextView txtbarcodeHint) {
        this.rootView = rootView;
        this.btnExchange = btnExchange;
        this.btnSubmit = btnSubmit;
        this.checkBox = checkBox;
        this.curItemView = curItemView;
        this.detailListView = detailListView;
        this.layoutHint = layoutHint;
        this.searchView = searchView;
        this.tvBillInfo = tvBillInfo;
        this.tvFullname = tvFullname;
        this.txtbarcodeHint = txtbarcodeHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind receives its own root; a true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_check_goods_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckGoodsDetailActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup stores its id first, so a break out of this block leaves id naming the
        // first missing view, and later lookups do not run.
        missingId: {
            id = R.id.btnExchange;
            ImageView btnExchange = rootView.findViewById(id);
            if (btnExchange == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.cur_item_view;
            // Looked up as a plain View because it is not stored directly; only its presence is
            // checked before it is wrapped.
            View curItemView = rootView.findViewById(id);
            if (curItemView == null) {
                break missingId;
            }
            // Wrapping happens right after the presence check and before the remaining lookups.
            // Any exception thrown inside CheckGoodsFocusItemBinding.bind propagates from that
            // call directly, not through this block's missing-id path.
            CheckGoodsFocusItemBinding binding_curItemView = CheckGoodsFocusItemBinding.bind(curItemView);

            id = R.id.detailListView;
            // A view under R.id.detailListView that is not a RecyclerView fails here with
            // ClassCastException rather than as a missing view.
            RecyclerView detailListView = rootView.findViewById(id);
            if (detailListView == null) {
                break missingId;
            }

            id = R.id.layoutHint;
            LinearLayout layoutHint = rootView.findViewById(id);
            if (layoutHint == null) {
                break missingId;
            }

            id = R.id.searchView;
            WLBSearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tvBillInfo;
            TextView tvBillInfo = rootView.findViewById(id);
            if (tvBillInfo == null) {
                break missingId;
            }

            id = R.id.tvFullname;
            TextView tvFullname = rootView.findViewById(id);
            if (tvFullname == null) {
                break missingId;
            }

            id = R.id.txtbarcodeHint;
            TextView txtbarcodeHint = rootView.findViewById(id);
            if (txtbarcodeHint == null) {
                break missingId;
            }

            // The nested binding, not the raw curItemView, goes to the constructor; the root must
            // be a LinearLayout for the cast.
            return new ActivityCheckGoodsDetailActivityBinding((LinearLayout) rootView, btnExchange, btnSubmit,
                    checkBox, binding_curItemView, detailListView, layoutHint, searchView, tvBillInfo, tvFullname,
                    txtbarcodeHint);
        }
        // If txtbarcodeHint is the only missing view, all earlier lookups and the nested bind have
        // already run, id equals R.id.txtbarcodeHint, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
