/*
 * Binds activity_first_backgoodsapply with the same shape as the allot-bill binding: a
 * RelativeLayout root, a SuspendingScrollView at ll_scrollview, and a bottom bar at
 * sale_back_bottom wrapped by ActivityFirstBillBottomCommonBinding. Both inflate overloads end in
 * bind. bind checks the two ids in order, builds the nested binding from the bottom view it finds,
 * and throws NullPointerException naming the first id that does not resolve.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;

public final class ActivityFirstBackgoodsapplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView llScrollview;

  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  private ActivityFirstBackgoodsapplyBinding(@NonNull RelativeLayout rootView,
      @NonNull SuspendingScrollView llScrollview,
      @NonNull ActivityFirstBillBottomCommonBinding saleBackBottom) {
    this.rootView = rootView;
    this.llScrollview = llScrollview;
    this.saleBackBottom = saleBackBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBackgoodsapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBackgoodsapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not the parent.
    // Attachment, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_backgoodsapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBackgoodsapplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.sale_back_bottom;
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // Only the bottom bar's own root is passed on, so the nested lookups search that subtree
      // alone. An inner view missing there makes the nested bind throw with the inner id.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      return new ActivityFirstBackgoodsapplyBinding((RelativeLayout) rootView, llScrollview,
          binding_saleBackBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
