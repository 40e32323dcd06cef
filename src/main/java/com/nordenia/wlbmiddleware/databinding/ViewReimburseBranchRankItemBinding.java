/*
 * Binds one row of the view_reimburse_branch_rank_item layout: a content view and two
 * WLBTextViews, textName and textTotal. inflate expands the row and delegates to bind, which
 * resolves the three children by ID. bind stops at the first missing one with an exception naming
 * it, and otherwise wraps them with the LinearLayout root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ViewReimburseBranchRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final WLBTextView textName;

  @NonNull
  public final WLBTextView textTotal;

  private ViewReimburseBranchRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull View contentView, @NonNull WLBTextView textName, @NonNull WLBTextView textTotal) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.textName = textName;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReimburseBranchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimburseBranchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation. With attachToParent true it is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_reimburse_branch_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimburseBranchRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      // contentView is typed as a plain View, so any widget carrying this ID passes the lookup.
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.textName;
      WLBTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTotal;
      WLBTextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ViewReimburseBranchRankItemBinding((LinearLayout) rootView, contentView, textName,
          textTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
