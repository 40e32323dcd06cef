/*
 * Binds the payments change info layout to typed references for its price row, its list and eight
 * other child views, ten in all, under a LinearLayout root. Inflation goes through the
 * three-argument inflate, which hands the new root to bind. bind looks up each child by id in a
 * fixed order and either builds the holder with all ten views or throws. Callers read the public
 * final fields after construction; the holder keeps no other state.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityPaymentsChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textGetPrice;

  @NonNull
  public final TextView textGetTitle;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPushPrice;

  @NonNull
  public final TextView textPushTitle;

  @NonNull
  public final TextView textTime;

  private ActivityPaymentsChangeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPrice, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textFrom,
      @NonNull TextView textGetPrice, @NonNull TextView textGetTitle, @NonNull TextView textPrice,
      @NonNull TextView textPushPrice, @NonNull TextView textPushTitle,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.linearPrice = linearPrice;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textFrom = textFrom;
    this.textGetPrice = textGetPrice;
    this.textGetTitle = textGetTitle;
    this.textPrice = textPrice;
    this.textPushPrice = textPushPrice;
    this.textPushTitle = textPushTitle;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attachment happens
    // by hand below. A true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_payments_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsChangeInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found, which the error message then names.
    int id;
    // Each lookup sets id before it searches, and a null result breaks past the return to the
    // error path. For example, if text_get_price is absent, the first four lookups succeed, id is
    // left as R.id.text_get_price and the exception names that resource.
    missingId: {
      id = R.id.linear_price;
      LinearLayout linearPrice = rootView.findViewById(id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_from;
      TextView textFrom = rootView.findViewById(id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.text_get_price;
      TextView textGetPrice = rootView.findViewById(id);
      if (textGetPrice == null) {
        break missingId;
      }

      id = R.id.text_get_title;
      TextView textGetTitle = rootView.findViewById(id);
      if (textGetTitle == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_push_price;
      TextView textPushPrice = rootView.findViewById(id);
      if (textPushPrice == null) {
        break missingId;
      }

      id = R.id.text_push_title;
      TextView textPushTitle = rootView.findViewById(id);
      if (textPushTitle == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast assumes the layout's
      // top-level element is a LinearLayout.
      return new ActivityPaymentsChangeInfoBinding((LinearLayout) rootView, linearPrice,
          recyclerView, relativeLayout, textFrom, textGetPrice, textGetTitle, textPrice,
          textPushPrice, textPushTitle, textTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The missing view is reported as a NullPointerException, not a custom exception
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
