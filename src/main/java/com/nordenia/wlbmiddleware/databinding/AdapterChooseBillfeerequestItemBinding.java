/*
 * Binds an inflated adapter_choose_billfeerequest_item row, whose root is a LinearLayout, to seven
 * child views: a plain divider View and six text views of three WLBTextView types. Callers either
 * inflate the layout, which then calls bind, or call bind directly on an existing view. bind
 * checks the IDs in declaration order and either returns a fully populated binding or throws,
 * naming the first ID it could not find.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_choose_billfeerequest_item.xml}.
 */
public final class AdapterChooseBillfeerequestItemBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up only as a plain View, so any view type can carry the divide_maincontent ID without a
   * cast failure.
   */
  @NonNull
  public final View divideMaincontent;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextViewDark txtEfullname;

  @NonNull
  public final WLBTextView txtNumber;

  @NonNull
  public final WLBTextViewParent txtRownum;

  @NonNull
  public final WLBTextView txtSummary;

  @NonNull
  public final WLBTextViewDark txtTotal;

  /**
   * Private, so instances come only from bind. Each argument has already been null-checked there.
   */
  private AdapterChooseBillfeerequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divideMaincontent, @NonNull WLBTextView txtDate,
      @NonNull WLBTextViewDark txtEfullname, @NonNull WLBTextView txtNumber,
      @NonNull WLBTextViewParent txtRownum, @NonNull WLBTextView txtSummary,
      @NonNull WLBTextViewDark txtTotal) {
    this.rootView = rootView;
    this.divideMaincontent = divideMaincontent;
    this.txtDate = txtDate;
    this.txtEfullname = txtEfullname;
    this.txtNumber = txtNumber;
    this.txtRownum = txtRownum;
    this.txtSummary = txtSummary;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseBillfeerequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseBillfeerequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but the view is added only through the
    // attachToParent branch below. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_choose_billfeerequest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseBillfeerequestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups are independent; the only effect of their order is which ID the error names
      // when more than one view is missing.
      id = R.id.divide_maincontent;
      View divideMaincontent = rootView.findViewById(id);
      if (divideMaincontent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      WLBTextViewDark txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_rownum;
      WLBTextViewParent txtRownum = rootView.findViewById(id);
      if (txtRownum == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      WLBTextView txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_total;
      WLBTextViewDark txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterChooseBillfeerequestItemBinding((LinearLayout) rootView, divideMaincontent,
          txtDate, txtEfullname, txtNumber, txtRownum, txtSummary, txtTotal);
    }
    // The missingId string is derived from the failing ID through the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
