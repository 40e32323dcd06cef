/*
 * Wraps the activity_bill_salebarter_tab layout, a LinearLayout root with two plain Views and two
 * LinearLayouts, in typed public fields. Instances come only from bind, reached directly or
 * through either inflate overload. bind fails fast with a NullPointerException when any of the
 * four ids is missing from the inflated tree.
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

public final class ActivityBillSalebarterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View divInptype;

  @NonNull
  public final View divOutptype;

  @NonNull
  public final LinearLayout llytInptype;

  @NonNull
  public final LinearLayout llytOutptype;

  private ActivityBillSalebarterTabBinding(@NonNull LinearLayout rootView,
      @NonNull View divInptype, @NonNull View divOutptype, @NonNull LinearLayout llytInptype,
      @NonNull LinearLayout llytOutptype) {
    this.rootView = rootView;
    this.divInptype = divInptype;
    this.divOutptype = divOutptype;
    this.llytInptype = llytInptype;
    this.llytOutptype = llytOutptype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillSalebarterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSalebarterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching waits for addView so
    // that bind wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_bill_salebarter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSalebarterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first id not found is the one named in the thrown message,
      // since the block is left at that point with id unchanged.
      id = R.id.div_inptype;
      View divInptype = rootView.findViewById(id);
      if (divInptype == null) {
        break missingId;
      }

      id = R.id.div_outptype;
      View divOutptype = rootView.findViewById(id);
      if (divOutptype == null) {
        break missingId;
      }

      id = R.id.llyt_inptype;
      LinearLayout llytInptype = rootView.findViewById(id);
      if (llytInptype == null) {
        break missingId;
      }

      id = R.id.llyt_outptype;
      LinearLayout llytOutptype = rootView.findViewById(id);
      if (llytOutptype == null) {
        break missingId;
      }

      return new ActivityBillSalebarterTabBinding((LinearLayout) rootView, divInptype, divOutptype,
          llytInptype, llytOutptype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
