/*
 * Binds the adapter_salse_daily row, whose LinearLayout root is also exposed as the line1 field,
 * together with a nested layout and two TextViews. inflate builds the tree detached, optionally
 * adds it to the parent, then calls bind. bind takes line1 from the root with no lookup, then
 * checks three ids in order and throws naming the first one not found.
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

public final class AdapterSalseDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through line1 act on the whole row.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final TextView textSalesDailyAdapterName;

  @NonNull
  public final TextView textSalesDailyAdapterPrice;

  private AdapterSalseDailyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout linearCash, @NonNull TextView textSalesDailyAdapterName,
      @NonNull TextView textSalesDailyAdapterPrice) {
    this.rootView = rootView;
    this.line1 = line1;
    this.linearCash = linearCash;
    this.textSalesDailyAdapterName = textSalesDailyAdapterName;
    this.textSalesDailyAdapterPrice = textSalesDailyAdapterPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalseDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSalseDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the row root, which bind then casts.
    View root = inflater.inflate(R.layout.adapter_salse_daily, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalseDailyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Because the cast happens before any lookup, a root that is not a LinearLayout throws
    // ClassCastException before any missing-id check runs.
    missingId: {
      // line1 is the root layout itself
      LinearLayout line1 = (LinearLayout) rootView;

      // If several ids are missing, only the first in this order is reported, e.g. linear_cash
      // before either text view.
      id = R.id.linear_cash;
      LinearLayout linearCash = rootView.findViewById(id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_adapter_name;
      TextView textSalesDailyAdapterName = rootView.findViewById(id);
      if (textSalesDailyAdapterName == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_adapter_price;
      TextView textSalesDailyAdapterPrice = rootView.findViewById(id);
      if (textSalesDailyAdapterPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is passed twice, once as rootView
      // and once as line1.
      return new AdapterSalseDailyBinding((LinearLayout) rootView, line1, linearCash,
          textSalesDailyAdapterName, textSalesDailyAdapterPrice);
    }
    // id holds the failed lookup's value, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
