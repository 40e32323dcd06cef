/*
 * Binds the activity_bill_postion_allot_chost_ptype_detail_item layout, rooted at a
 * ConstraintLayout, to typed public fields for its seven child views. Both inflate overloads end
 * in bind, which can also wrap a view inflated elsewhere. bind looks up every child by id before
 * calling the private constructor, so a built instance holds no null field. A missing child fails
 * with a NullPointerException naming its id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPostionAllotChostPtypeDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailInfo;

  @NonNull
  public final LinearLayout llRowTextView;

  @NonNull
  public final TextView ptypename;

  @NonNull
  public final WLBTextView txtQtyName;

  @NonNull
  public final WLBTextView txtRowNo;

  @NonNull
  public final WLBTextView txtcomment;

  @NonNull
  public final WLBTextView txtqty;

  private ActivityBillPostionAllotChostPtypeDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailInfo, @NonNull LinearLayout llRowTextView,
      @NonNull TextView ptypename, @NonNull WLBTextView txtQtyName, @NonNull WLBTextView txtRowNo,
      @NonNull WLBTextView txtcomment, @NonNull WLBTextView txtqty) {
    this.rootView = rootView;
    this.detailInfo = detailInfo;
    this.llRowTextView = llRowTextView;
    this.ptypename = ptypename;
    this.txtQtyName = txtQtyName;
    this.txtRowNo = txtRowNo;
    this.txtcomment = txtcomment;
    this.txtqty = txtqty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPostionAllotChostPtypeDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPostionAllotChostPtypeDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_postion_allot_chost_ptype_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPostionAllotChostPtypeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it still names the view that was not found;
    // only the first missing view in this order is reported.
    missingId: {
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
      TextView ptypename = rootView.findViewById(id);
      if (ptypename == null) {
        break missingId;
      }

      id = R.id.txtQtyName;
      WLBTextView txtQtyName = rootView.findViewById(id);
      if (txtQtyName == null) {
        break missingId;
      }

      id = R.id.txtRowNo;
      WLBTextView txtRowNo = rootView.findViewById(id);
      if (txtRowNo == null) {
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

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBillPostionAllotChostPtypeDetailItemBinding((ConstraintLayout) rootView,
          detailInfo, llRowTextView, ptypename, txtQtyName, txtRowNo, txtcomment, txtqty);
    }
    // Example: with detailInfo and llRowTextView found but ptypename absent, id holds
    // R.id.ptypename and the message ends in its full name, of the form package:id/ptypename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
