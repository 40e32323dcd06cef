/*
 * Binds the layout_expenseapply_auditor_list_item layout, whose root is a SwipeView, to typed
 * fields for a delete button, a content LinearLayout and an auditor TextView. inflate builds the
 * tree and hands its root to bind. bind checks the three child IDs in order and throws a
 * NullPointerException naming the first one that is absent. The root view is returned both by
 * getRoot and through billItemSwipeview.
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

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class LayoutExpenseapplyAuditorListItemBinding implements ViewBinding {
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

  private LayoutExpenseapplyAuditorListItemBinding(@NonNull SwipeView rootView,
      @NonNull Button billBtndelete, @NonNull LinearLayout billItemContent,
      @NonNull SwipeView billItemSwipeview, @NonNull TextView expenseAuditor) {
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
  public static LayoutExpenseapplyAuditorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpenseapplyAuditorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView is called on
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_expenseapply_auditor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpenseapplyAuditorListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path after the block names the view whose
    // lookup failed, for example R.id.expense_auditor if only that one is absent.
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

      // The root itself is exposed as billItemSwipeview; a root of any other type fails here with
      // ClassCastException.
      SwipeView billItemSwipeview = (SwipeView) rootView;

      id = R.id.expense_auditor;
      TextView expenseAuditor = rootView.findViewById(id);
      if (expenseAuditor == null) {
        break missingId;
      }

      return new LayoutExpenseapplyAuditorListItemBinding((SwipeView) rootView, billBtndelete,
          billItemContent, billItemSwipeview, expenseAuditor);
    }
    // Runs only after a break, turning the numeric ID into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
