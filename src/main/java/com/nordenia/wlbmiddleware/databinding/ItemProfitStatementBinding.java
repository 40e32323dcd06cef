/*
 * Binds item_profit_statement, a LinearLayout that holds two TextViews for a name and a total.
 * inflate creates the view tree and passes its root to bind. bind looks up both children by id and
 * throws NullPointerException with the resource name if either is absent.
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

public final class ItemProfitStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProfitStatementName;

  @NonNull
  public final TextView itemProfitStatementTotal;

  private ItemProfitStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProfitStatementName, @NonNull TextView itemProfitStatementTotal) {
    this.rootView = rootView;
    this.itemProfitStatementName = itemProfitStatementName;
    this.itemProfitStatementTotal = itemProfitStatementTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfitStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfitStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what gets bound. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profit_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // If the name view is missing, the total lookup never runs and the message names only the name
    // view's id.
    missingId: {
      id = R.id.item_profit_statement_name;
      TextView itemProfitStatementName = rootView.findViewById(id);
      if (itemProfitStatementName == null) {
        break missingId;
      }

      id = R.id.item_profit_statement_total;
      TextView itemProfitStatementTotal = rootView.findViewById(id);
      if (itemProfitStatementTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ItemProfitStatementBinding((LinearLayout) rootView, itemProfitStatementName,
          itemProfitStatementTotal);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
