/*
 * Binds an outer layout with a RelativeLayout root that holds a SuspendingScrollView and an
 * included bill-bottom section, and exposes that section as its own nested binding object. The
 * inflate overloads inflate the layout and call bind. bind finds the scroll view, then finds the
 * root of the included section and binds it through ActivityFirstBillBottomCommonBinding before it
 * builds this instance.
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

public final class ActivityFirstGetgoodsapplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView llScrollview;

  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  private ActivityFirstGetgoodsapplyBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFirstGetgoodsapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstGetgoodsapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_getgoodsapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstGetgoodsapplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.sale_back_bottom;
      // Fetched as a plain View because it is only the root of the included section; its typed
      // children come from the nested bind call below.
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and propagates to the caller,
      // so the missing-ID message below covers only ll_scrollview and sale_back_bottom.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ActivityFirstGetgoodsapplyBinding((RelativeLayout) rootView, llScrollview,
          binding_saleBackBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
