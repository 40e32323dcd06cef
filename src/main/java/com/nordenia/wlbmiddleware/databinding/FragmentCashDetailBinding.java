/*
 * Binds the fragment_cash_detail layout to a holder whose five fields have the same ids and types
 * as FragmentBankDepositBinding, but from a different layout file. inflate loads the layout and
 * passes its root to bind. bind checks each required child in turn and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class FragmentCashDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View text;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final WLBTextViewParent txtGet;

  @NonNull
  public final TextView txtMoneyCount;

  @NonNull
  public final WLBTextViewParent txtPay;

  private FragmentCashDetailBinding(@NonNull LinearLayout rootView, @NonNull View text,
      @NonNull TextView txtDate, @NonNull WLBTextViewParent txtGet,
      @NonNull TextView txtMoneyCount, @NonNull WLBTextViewParent txtPay) {
    this.rootView = rootView;
    this.text = text;
    this.txtDate = txtDate;
    this.txtGet = txtGet;
    this.txtMoneyCount = txtMoneyCount;
    this.txtPay = txtPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root; it is attached
    // by addView only on request, which dereferences parent.
    View root = inflater.inflate(R.layout.fragment_cash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss reports the last id tried.
    int id;
    // Labelled block used as an early exit: each null lookup breaks to the shared error code below
    // instead of repeating the throw five times.
    missingId: {
      id = R.id.text;
      View text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_get;
      WLBTextViewParent txtGet = rootView.findViewById(id);
      if (txtGet == null) {
        break missingId;
      }

      id = R.id.txt_money_count;
      TextView txtMoneyCount = rootView.findViewById(id);
      if (txtMoneyCount == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      WLBTextViewParent txtPay = rootView.findViewById(id);
      if (txtPay == null) {
        break missingId;
      }

      // Casting here means the root's type is checked last, after the id lookups succeed.
      return new FragmentCashDetailBinding((LinearLayout) rootView, text, txtDate, txtGet,
          txtMoneyCount, txtPay);
    }
    // Example: if txt_get is missing, id was last set to R.id.txt_get, and that name is what the
    // exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
