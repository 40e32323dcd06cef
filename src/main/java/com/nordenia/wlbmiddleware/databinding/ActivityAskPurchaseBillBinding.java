/*
 * Binds the ask purchase bill layout, which holds a suspending scroll view and an included bottom
 * section with its own binding class. inflate builds the tree and hands it to bind. bind finds the
 * scroll view, then finds the included root and binds it in turn. The result either holds both
 * parts or throws a NullPointerException naming the missing id, from this class or from the nested
 * binding.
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

public final class ActivityAskPurchaseBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView llScrollview;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included
   * section.
   */
  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  /**
   * Private, so the nested binding is always one that bind has already built.
   */
  private ActivityAskPurchaseBillBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAskPurchaseBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskPurchaseBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches when requested; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_ask_purchase_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskPurchaseBillBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = (SuspendingScrollView) rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.sale_back_bottom;
      // Looked up as a plain View, because it is only handed to the nested bind and not stored
      // itself.
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // The nested bind checks its own child ids and may throw its own NullPointerException naming
      // an id inside the included section; nothing here catches it.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAskPurchaseBillBinding((RelativeLayout) rootView, llScrollview,
          binding_saleBackBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
