/*
 * Binds the adapter_active_account_balance_info layout to a holder with seven typed references: a
 * container, two plain views, an image and three text views. inflate creates the tree and
 * delegates to bind, which searches the root and its descendants for each id in a fixed order. The
 * holder is built only when every lookup succeeds. A missing view turns into a
 * NullPointerException whose message carries the resource name of the first id not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterActiveAccountBalanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bnItem;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final View viewInterval;

  private AdapterActiveAccountBalanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bnItem, @NonNull View dividerLine, @NonNull ImageView imgDirection,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textSummary,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.bnItem = bnItem;
    this.dividerLine = dividerLine;
    this.imgDirection = imgDirection;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textSummary = textSummary;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActiveAccountBalanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveAccountBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here means no layout parameters are generated for the root. Passing false to
    // the inflater and calling addView separately keeps the attach step under this method's flag,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_active_account_balance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActiveAccountBalanceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run from bn_item to view_interval and stop at the first failure. Only that
    // one id is reported, even if several views are absent, because id is reassigned just before
    // each search.
    missingId: {
      id = R.id.bn_item;
      LinearLayout bnItem = rootView.findViewById(id);
      if (bnItem == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.img_direction;
      ImageView imgDirection = rootView.findViewById(id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A layout whose root
      // is another type therefore passes the id checks and then fails here with
      // ClassCastException.
      return new AdapterActiveAccountBalanceInfoBinding((LinearLayout) rootView, bnItem,
          dividerLine, imgDirection, textAmount, textDate, textSummary, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
