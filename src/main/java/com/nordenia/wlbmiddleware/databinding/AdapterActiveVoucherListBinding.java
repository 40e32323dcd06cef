/*
 * Gives typed access to the date, summary and total text views of the adapter_active_voucher_list
 * layout, where the summary is a WLBTextView rather than a plain TextView. inflate builds the tree
 * and hands it to bind. bind checks the three ids in order and either returns a fully populated
 * holder or throws for the first one missing.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class AdapterActiveVoucherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final WLBTextView textSummary;

  @NonNull
  public final TextView textTotal;

  private AdapterActiveVoucherListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDate, @NonNull WLBTextView textSummary, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textSummary = textSummary;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActiveVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, so this
    // form suits trees that other code will place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_active_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActiveVoucherListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_summary;
      WLBTextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      return new AdapterActiveVoucherListBinding((LinearLayout) rootView, textDate, textSummary,
          textTotal);
    }
    // getResourceName turns the numeric id back into a readable resource name for the message. It
    // runs only on the failure path, using the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
