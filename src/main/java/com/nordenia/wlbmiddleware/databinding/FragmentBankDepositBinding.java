/*
 * Gives typed access to the views of the fragment_bank_deposit layout. inflate loads the layout
 * and always hands the new root to bind. bind finds five required children by id and passes them
 * to the private constructor, which stores them in final fields. A binding therefore exists only
 * once every id has been found, and getRoot returns the LinearLayout that holds them all.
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

public final class FragmentBankDepositBinding implements ViewBinding {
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

  private FragmentBankDepositBinding(@NonNull LinearLayout rootView, @NonNull View text,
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
  public static FragmentBankDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from the parent
    // while inflate still returns the root itself, not the parent; addView then attaches it, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDepositBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss reports the last id tried.
    int id;
    // Any break skips the constructor and falls through to the error path, so no field is ever
    // left null; lookups run in field order, so if both text and txt_pay are absent, text is the
    // one reported.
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

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all five children were found.
      return new FragmentBankDepositBinding((LinearLayout) rootView, text, txtDate, txtGet,
          txtMoneyCount, txtPay);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
