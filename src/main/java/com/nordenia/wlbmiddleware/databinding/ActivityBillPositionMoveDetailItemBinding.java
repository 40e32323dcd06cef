/*
 * Binds the activity_bill_position_move_detail_item layout to six typed fields. inflate creates
 * the root and passes it to bind. bind resolves the views in a fixed order and passes them to the
 * private constructor only when every one exists. If any id is missing, bind throws with that id's
 * resource name instead of returning a binding with null fields.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionMoveDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailInfo;

  @NonNull
  public final LinearLayout llRowTextView;

  @NonNull
  public final WLBTextView ptypename;

  @NonNull
  public final WLBTextView txtQtyName;

  @NonNull
  public final WLBTextView txtcomment;

  @NonNull
  public final WLBTextView txtqty;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityBillPositionMoveDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailInfo, @NonNull LinearLayout llRowTextView,
      @NonNull WLBTextView ptypename, @NonNull WLBTextView txtQtyName,
      @NonNull WLBTextView txtcomment, @NonNull WLBTextView txtqty) {
    this.rootView = rootView;
    this.detailInfo = detailInfo;
    this.llRowTextView = llRowTextView;
    this.ptypename = ptypename;
    this.txtQtyName = txtQtyName;
    this.txtcomment = txtcomment;
    this.txtqty = txtqty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static ActivityBillPositionMoveDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionMoveDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_bill_position_move_detail_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionMoveDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If detailInfo and txtqty are both
      // absent, the message names only detailInfo.
      id = R.id.detailInfo;
      LinearLayout detailInfo = rootView.findViewById(id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.llRowTextView;
      LinearLayout llRowTextView = rootView.findViewById(id);
      if (llRowTextView == null) {
        break missingId;
      }

      id = R.id.ptypename;
      WLBTextView ptypename = rootView.findViewById(id);
      if (ptypename == null) {
        break missingId;
      }

      id = R.id.txtQtyName;
      WLBTextView txtQtyName = rootView.findViewById(id);
      if (txtQtyName == null) {
        break missingId;
      }

      id = R.id.txtcomment;
      WLBTextView txtcomment = rootView.findViewById(id);
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.txtqty;
      WLBTextView txtqty = rootView.findViewById(id);
      if (txtqty == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new ActivityBillPositionMoveDetailItemBinding((ConstraintLayout) rootView, detailInfo,
          llRowTextView, ptypename, txtQtyName, txtcomment, txtqty);
    }
    // getResourceName turns the last id tried into its full resource name. A missing txtqty, for
    // example, gives a name ending in id/txtqty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
