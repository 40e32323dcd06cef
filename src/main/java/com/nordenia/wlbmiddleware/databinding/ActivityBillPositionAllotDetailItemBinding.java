/*
 * Binds the activity_bill_position_allot_detail_item layout, whose ConstraintLayout root holds an
 * ImageView, a Button, a LinearLayout and six WLBTextViews. The layout can be inflated through
 * inflate, which passes the root to bind, or an existing view tree can be passed to bind directly.
 * bind looks up all nine views under the root and builds the binding only when each is present;
 * otherwise it throws with the first missing id. After a successful call every field is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionAllotDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout llRowTextView;

  @NonNull
  public final WLBTextView ptypename;

  @NonNull
  public final WLBTextView txtPostion;

  @NonNull
  public final WLBTextView txtPostionName;

  @NonNull
  public final WLBTextView txtQtyName;

  @NonNull
  public final WLBTextView txtcomment;

  @NonNull
  public final WLBTextView txtqty;

  /**
   * Private, and called only by bind once all nine lookups have succeeded.
   */
  private ActivityBillPositionAllotDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull Button btnPrint, @NonNull LinearLayout llRowTextView,
      @NonNull WLBTextView ptypename, @NonNull WLBTextView txtPostion,
      @NonNull WLBTextView txtPostionName, @NonNull WLBTextView txtQtyName,
      @NonNull WLBTextView txtcomment, @NonNull WLBTextView txtqty) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPrint = btnPrint;
    this.llRowTextView = llRowTextView;
    this.ptypename = ptypename;
    this.txtPostion = txtPostion;
    this.txtPostionName = txtPostionName;
    this.txtQtyName = txtQtyName;
    this.txtcomment = txtcomment;
    this.txtqty = txtqty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPositionAllotDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionAllotDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind needs. parent only
    // supplies layout parameters, and the addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bill_position_allot_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionAllotDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If txtPostion and txtqty are both missing, id holds
    // R.id.txtPostion when the block is left, and the message names that view.
    missingId: {
      id = R.id.btnDelete;
      // btnDelete is typed as ImageView, not Button. The assignment casts the found view to
      // ImageView and throws ClassCastException if the view is not an ImageView or a subclass of
      // it.
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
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

      id = R.id.txtPostion;
      WLBTextView txtPostion = rootView.findViewById(id);
      if (txtPostion == null) {
        break missingId;
      }

      id = R.id.txtPostionName;
      WLBTextView txtPostionName = rootView.findViewById(id);
      if (txtPostionName == null) {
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

      // The cast requires the root to be a ConstraintLayout. A different root type throws
      // ClassCastException even after all child views were found.
      return new ActivityBillPositionAllotDetailItemBinding((ConstraintLayout) rootView, btnDelete,
          btnPrint, llRowTextView, ptypename, txtPostion, txtPostionName, txtQtyName, txtcomment,
          txtqty);
    }
    // The resource name replaces the numeric id in the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
