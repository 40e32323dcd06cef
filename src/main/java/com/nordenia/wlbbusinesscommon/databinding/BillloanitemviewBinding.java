/*
 * Binds the billloanitemview layout's divider view and four EllipsizeTextView fields under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves each id in order and
 * throws, naming the first missing view; otherwise it fills the final fields through the private
 * constructor.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class BillloanitemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a View, so any widget class with the bottom_line id satisfies bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final EllipsizeTextView tvLoanbilldate;

  @NonNull
  public final EllipsizeTextView tvLoanbillnumber;

  @NonNull
  public final EllipsizeTextView tvLoanreason;

  /**
   * Looked up with a cast to EllipsizeTextView, so the tv_total view must be that class or a
   * subclass.
   */
  @NonNull
  public final EllipsizeTextView tvTotal;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private BillloanitemviewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull EllipsizeTextView tvLoanbilldate, @NonNull EllipsizeTextView tvLoanbillnumber,
      @NonNull EllipsizeTextView tvLoanreason, @NonNull EllipsizeTextView tvTotal) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvLoanbilldate = tvLoanbilldate;
    this.tvLoanbillnumber = tvLoanbillnumber;
    this.tvLoanreason = tvLoanreason;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillloanitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillloanitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by the branch below, at most once,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.billloanitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillloanitemviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if the first four ids resolve and tv_total does not, id is R.id.tv_total at the
    // break and the message names it.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_loanbilldate;
      EllipsizeTextView tvLoanbilldate = rootView.findViewById(id);
      if (tvLoanbilldate == null) {
        break missingId;
      }

      id = R.id.tv_loanbillnumber;
      EllipsizeTextView tvLoanbillnumber = rootView.findViewById(id);
      if (tvLoanbillnumber == null) {
        break missingId;
      }

      id = R.id.tv_loanreason;
      EllipsizeTextView tvLoanreason = rootView.findViewById(id);
      if (tvLoanreason == null) {
        break missingId;
      }

      id = R.id.tv_total;
      EllipsizeTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new BillloanitemviewBinding((LinearLayout) rootView, bottomLine, tvLoanbilldate,
          tvLoanbillnumber, tvLoanreason, tvTotal);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
