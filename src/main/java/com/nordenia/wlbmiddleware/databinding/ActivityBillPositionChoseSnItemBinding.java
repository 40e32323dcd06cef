/*
 * Binds the activity_bill_position_chose_sn_item layout: inflate produces the root and bind
 * resolves checkBox, detailInfo and snname from it in that order. bind calls the private
 * constructor only when all three are found, so a binding never holds a null view, and a missing
 * id ends in an exception that names it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionChoseSnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WLBCheckBox checkBox;

  @NonNull
  public final LinearLayout detailInfo;

  @NonNull
  public final WLBTextViewParent snname;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ActivityBillPositionChoseSnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WLBCheckBox checkBox, @NonNull LinearLayout detailInfo,
      @NonNull WLBTextViewParent snname) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detailInfo = detailInfo;
    this.snname = snname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPositionChoseSnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionChoseSnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent, and the
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_bill_position_chose_sn_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionChoseSnItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      // Each lookup stores its id first, so at any break the id names the view just found missing.
      // If checkBox is absent, the message names the checkBox id.
      WLBCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.detailInfo;
      LinearLayout detailInfo = rootView.findViewById(id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.snname;
      WLBTextViewParent snname = rootView.findViewById(id);
      if (snname == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new ActivityBillPositionChoseSnItemBinding((ConstraintLayout) rootView, checkBox,
          detailInfo, snname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
