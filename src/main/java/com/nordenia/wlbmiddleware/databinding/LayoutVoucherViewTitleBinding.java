/*
 * Binds the layout_voucher_view_title view tree, a LinearLayout root with a nested LinearLayout
 * and four TextView children, to public final fields. Both inflate overloads go through bind,
 * which finds the five children by id in field order and builds the binding only once all are
 * found. linearEnclosure and textTitleEnclosure are separate lookups, so both must exist even if a
 * caller uses only one.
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

public final class LayoutVoucherViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearEnclosure;

  @NonNull
  public final TextView textTitleEnclosure;

  @NonNull
  public final TextView textTitleLeft;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView textTitleTime;

  private LayoutVoucherViewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearEnclosure, @NonNull TextView textTitleEnclosure,
      @NonNull TextView textTitleLeft, @NonNull TextView textTitleName,
      @NonNull TextView textTitleTime) {
    this.rootView = rootView;
    this.linearEnclosure = linearEnclosure;
    this.textTitleEnclosure = textTitleEnclosure;
    this.textTitleLeft = textTitleLeft;
    this.textTitleName = textTitleName;
    this.textTitleTime = textTitleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoucherViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoucherViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.layout_voucher_view_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoucherViewTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id pointing at that view, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.linear_enclosure;
      LinearLayout linearEnclosure = rootView.findViewById(id);
      if (linearEnclosure == null) {
        break missingId;
      }

      id = R.id.text_title_enclosure;
      TextView textTitleEnclosure = rootView.findViewById(id);
      if (textTitleEnclosure == null) {
        break missingId;
      }

      id = R.id.text_title_left;
      TextView textTitleLeft = rootView.findViewById(id);
      if (textTitleLeft == null) {
        break missingId;
      }

      id = R.id.text_title_name;
      TextView textTitleName = rootView.findViewById(id);
      if (textTitleName == null) {
        break missingId;
      }

      id = R.id.text_title_time;
      TextView textTitleTime = rootView.findViewById(id);
      if (textTitleTime == null) {
        break missingId;
      }

      return new LayoutVoucherViewTitleBinding((LinearLayout) rootView, linearEnclosure,
          textTitleEnclosure, textTitleLeft, textTitleName, textTitleTime);
    }
    // Example: if only text_title_time is absent, four lookups succeed, id is
    // R.id.text_title_time, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
