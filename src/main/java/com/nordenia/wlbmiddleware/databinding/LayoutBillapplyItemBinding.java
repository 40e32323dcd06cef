/*
 * A typed holder for the layout_billapply_item layout, whose root is a SwipeView holding a delete
 * button, a content LinearLayout and an auditor TextView. inflate builds the layout and hands its
 * root to bind. bind resolves each child by id, returns a holder with all five references set, and
 * throws if any required child is absent, naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutBillapplyItemBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final Button billBtndelete;

  @NonNull
  public final LinearLayout billItemContent;

  @NonNull
  public final SwipeView billItemSwipeview;

  @NonNull
  public final TextView expenseAuditor;

  private LayoutBillapplyItemBinding(@NonNull SwipeView rootView, @NonNull Button billBtndelete,
      @NonNull LinearLayout billItemContent, @NonNull SwipeView billItemSwipeview,
      @NonNull TextView expenseAuditor) {
    this.rootView = rootView;
    this.billBtndelete = billBtndelete;
    this.billItemContent = billItemContent;
    this.billItemSwipeview = billItemSwipeview;
    this.expenseAuditor = expenseAuditor;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillapplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillapplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches itself; attaching happens by hand below so that bind always
    // receives this layout's root. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_billapply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillapplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup exits this labeled block with id holding the id that failed. The checks run
    // in the order delete button, content, auditor, and the first one missing is the one reported.
    missingId: {
      id = R.id.bill_btndelete;
      Button billBtndelete = rootView.findViewById(id);
      if (billBtndelete == null) {
        break missingId;
      }

      id = R.id.bill_item_content;
      LinearLayout billItemContent = rootView.findViewById(id);
      if (billItemContent == null) {
        break missingId;
      }

      // The swipe view is the root itself rather than a looked-up child, so it can never be
      // missing; rootView and billItemSwipeview refer to the same object.
      SwipeView billItemSwipeview = (SwipeView) rootView;

      id = R.id.expense_auditor;
      TextView expenseAuditor = rootView.findViewById(id);
      if (expenseAuditor == null) {
        break missingId;
      }

      // Both casts require the layout's root to be a SwipeView; otherwise a ClassCastException is
      // thrown.
      return new LayoutBillapplyItemBinding((SwipeView) rootView, billBtndelete, billItemContent,
          billItemSwipeview, expenseAuditor);
    }
    // The resource name, in package:type/entry form, identifies which required child was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
