/*
 * Binds the popwindow_profit_statement layout to typed fields: a LinearLayout root holding two
 * required TextViews. Both inflate methods end in bind, and bind can also be handed a view
 * inflated elsewhere. bind looks up each child and builds an instance only if every one is found,
 * so the public fields are never null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class PopwindowProfitStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popwindowProfitStatementCurrent;

  @NonNull
  public final TextView popwindowProfitStatementSum;

  private PopwindowProfitStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popwindowProfitStatementCurrent,
      @NonNull TextView popwindowProfitStatementSum) {
    this.rootView = rootView;
    this.popwindowProfitStatementCurrent = popwindowProfitStatementCurrent;
    this.popwindowProfitStatementSum = popwindowProfitStatementSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowProfitStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so width,
    // height and margins set on the layout's root are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowProfitStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout parameters, and
    // attaching is done separately so that bind receives the inflated view rather than the parent.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popwindow_profit_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowProfitStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.popwindow_profit_statement_current;
      TextView popwindowProfitStatementCurrent = rootView.findViewById(id);
      if (popwindowProfitStatementCurrent == null) {
        break missingId;
      }

      id = R.id.popwindow_profit_statement_sum;
      TextView popwindowProfitStatementSum = rootView.findViewById(id);
      if (popwindowProfitStatementSum == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PopwindowProfitStatementBinding((LinearLayout) rootView,
          popwindowProfitStatementCurrent, popwindowProfitStatementSum);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // only the sum view is absent, the message ends in
    // com.nordenia.wlbmiddleware:id/popwindow_profit_statement_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
