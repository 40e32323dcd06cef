/*
 * Binds the activity_delivery_receipt layout: a RelativeLayout root with top and bottom
 * LinearLayouts, a RecyclerView, a confirm button and two total text views. The one-argument
 * inflate forwards to the three-argument inflate, which builds the tree and hands its root to
 * bind. bind resolves the six children by id in a fixed order and calls the constructor only when
 * all are present, so every field is non-null. getRoot returns the RelativeLayout.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityDeliveryReceiptBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final WLBTextViewParent txtReceiptTotal;

  @NonNull
  public final WLBTextViewParent txtReceiptedTotal;

  private ActivityDeliveryReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull WLBButtonParent btnConfirm,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout topView,
      @NonNull WLBTextViewParent txtReceiptTotal, @NonNull WLBTextViewParent txtReceiptedTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.txtReceiptTotal = txtReceiptTotal;
    this.txtReceiptedTotal = txtReceiptedTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated root, not the parent. When a
    // parent is given it only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_delivery_receipt, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryReceiptBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    // The first absent view in this order ends the block and is the one reported. For example, a
    // layout lacking recyclerView and txtReceiptedTotal fails naming recyclerView.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // txtReceiptTotal and txtReceiptedTotal are two distinct ids, and both must exist in the
      // layout.
      id = R.id.txtReceiptTotal;
      WLBTextViewParent txtReceiptTotal = rootView.findViewById(id);
      if (txtReceiptTotal == null) {
        break missingId;
      }

      id = R.id.txtReceiptedTotal;
      WLBTextViewParent txtReceiptedTotal = rootView.findViewById(id);
      if (txtReceiptedTotal == null) {
        break missingId;
      }

      // All six children are non-null at this point. The cast needs a RelativeLayout root and
      // throws ClassCastException for any other type.
      return new ActivityDeliveryReceiptBinding((RelativeLayout) rootView, bottomView, btnConfirm,
          recyclerView, topView, txtReceiptTotal, txtReceiptedTotal);
    }
    // Reached only through a break; the id of the view that failed is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
