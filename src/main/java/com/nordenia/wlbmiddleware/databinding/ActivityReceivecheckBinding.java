/*
 * Binds the activity_receivecheck layout, a LinearLayout root, to ten typed child references:
 * three Buttons, an inner LinearLayout, a RecyclerView, four TextViews and one EllipsizeTextView.
 * Callers get the holder either through inflate, which inflates detached, attaches if asked and
 * then calls bind, or through bind on an existing tree. bind finds the ten children one by one in
 * field order and builds the holder only when all are found. Its public final fields then hold
 * those view references for the life of the instance.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ActivityReceivecheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMonthcurrent;

  @NonNull
  public final Button btnMonthnext;

  @NonNull
  public final Button btnMonthpre;

  /**
   * A child looked up by the linear_root ID. It is held apart from rootView, which bind takes as
   * passed in, without any ID lookup.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddtotal;

  @NonNull
  public final TextView tvBeginbalance;

  /**
   * Typed as EllipsizeTextView, so the view found at tv_customer must be of that class.
   * findViewById's generic result is cast at the assignment in bind, so a plain TextView there
   * would throw ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView tvCustomer;

  @NonNull
  public final TextView tvEndbalance;

  @NonNull
  public final TextView tvReducetotal;

  private ActivityReceivecheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMonthcurrent, @NonNull Button btnMonthnext, @NonNull Button btnMonthpre,
      @NonNull LinearLayout linearRoot, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddtotal, @NonNull TextView tvBeginbalance,
      @NonNull EllipsizeTextView tvCustomer, @NonNull TextView tvEndbalance,
      @NonNull TextView tvReducetotal) {
    this.rootView = rootView;
    this.btnMonthcurrent = btnMonthcurrent;
    this.btnMonthnext = btnMonthnext;
    this.btnMonthpre = btnMonthpre;
    this.linearRoot = linearRoot;
    this.recyclerView = recyclerView;
    this.tvAddtotal = tvAddtotal;
    this.tvBeginbalance = tvBeginbalance;
    this.tvCustomer = tvCustomer;
    this.tvEndbalance = tvEndbalance;
    this.tvReducetotal = tvReducetotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_receivecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivecheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      // With ten lookups, a layout missing both btn_monthnext and tv_reducetotal reports only
      // btn_monthnext, the earlier one, because the break leaves the block at the first null.
      id = R.id.btn_monthcurrent;
      Button btnMonthcurrent = rootView.findViewById(id);
      if (btnMonthcurrent == null) {
        break missingId;
      }

      id = R.id.btn_monthnext;
      Button btnMonthnext = rootView.findViewById(id);
      if (btnMonthnext == null) {
        break missingId;
      }

      id = R.id.btn_monthpre;
      Button btnMonthpre = rootView.findViewById(id);
      if (btnMonthpre == null) {
        break missingId;
      }

      id = R.id.linear_root;
      LinearLayout linearRoot = rootView.findViewById(id);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_addtotal;
      TextView tvAddtotal = rootView.findViewById(id);
      if (tvAddtotal == null) {
        break missingId;
      }

      id = R.id.tv_beginbalance;
      TextView tvBeginbalance = rootView.findViewById(id);
      if (tvBeginbalance == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      EllipsizeTextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_endbalance;
      TextView tvEndbalance = rootView.findViewById(id);
      if (tvEndbalance == null) {
        break missingId;
      }

      id = R.id.tv_reducetotal;
      TextView tvReducetotal = rootView.findViewById(id);
      if (tvReducetotal == null) {
        break missingId;
      }

      // All ten views are now non-null. The root is cast to LinearLayout, so a different root type
      // throws ClassCastException here.
      return new ActivityReceivecheckBinding((LinearLayout) rootView, btnMonthcurrent, btnMonthnext,
          btnMonthpre, linearRoot, recyclerView, tvAddtotal, tvBeginbalance, tvCustomer,
          tvEndbalance, tvReducetotal);
    }
    // Reached only through a break. id holds the failing lookup's ID, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
