/*
 * Holds typed references to the views of the base_money_totallist_view_fromv300 layout: a root
 * LinearLayout, one BaseMoneyEditViewfromv300 and four TextViews. Both inflate methods end in
 * bind, which looks each child up by id in a fixed order and passes them all to the private
 * constructor. A binding therefore exists only when every view was found, and callers read the
 * public final fields instead of repeating findViewById calls.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;

/**
 * A view binding for the {@code base_money_totallist_view_fromv300.xml} layout.
 *
 * @see BaseMoneyTotallistViewFromv300Binding#inflate(LayoutInflater)
 * @see BaseMoneyTotallistViewFromv300Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseMoneyTotallistViewFromv300Binding#bind(View)
 */
public final class BaseMoneyTotallistViewFromv300Binding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseMoneyEditViewfromv300 baseMoneyEditview;

  @NonNull
  public final TextView baseMoneyTxtIntotal;

  @NonNull
  public final TextView baseMoneyTxtIntotalTitle;

  @NonNull
  public final TextView baseMoneyTxtOuttotal;

  @NonNull
  public final TextView baseMoneyTxtOuttotalTitle;

  private BaseMoneyTotallistViewFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull BaseMoneyEditViewfromv300 baseMoneyEditview,
      @NonNull TextView baseMoneyTxtIntotal, @NonNull TextView baseMoneyTxtIntotalTitle,
      @NonNull TextView baseMoneyTxtOuttotal, @NonNull TextView baseMoneyTxtOuttotalTitle) {
    this.rootView = rootView;
    this.baseMoneyEditview = baseMoneyEditview;
    this.baseMoneyTxtIntotal = baseMoneyTxtIntotal;
    this.baseMoneyTxtIntotalTitle = baseMoneyTxtIntotalTitle;
    this.baseMoneyTxtOuttotal = baseMoneyTxtOuttotal;
    this.baseMoneyTxtOuttotalTitle = baseMoneyTxtOuttotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMoneyTotallistViewFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMoneyTotallistViewFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching is left to addView below, so root is the layout root and not the parent.
    View root = inflater.inflate(R.layout.base_money_totallist_view_fromv300, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMoneyTotallistViewFromv300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.base_money_editview;
      BaseMoneyEditViewfromv300 baseMoneyEditview = rootView.findViewById(id);
      if (baseMoneyEditview == null) {
        break missingId;
      }

      id = R.id.base_money_txt_intotal;
      TextView baseMoneyTxtIntotal = rootView.findViewById(id);
      if (baseMoneyTxtIntotal == null) {
        break missingId;
      }

      id = R.id.base_money_txt_intotal_title;
      TextView baseMoneyTxtIntotalTitle = rootView.findViewById(id);
      if (baseMoneyTxtIntotalTitle == null) {
        break missingId;
      }

      id = R.id.base_money_txt_outtotal;
      TextView baseMoneyTxtOuttotal = rootView.findViewById(id);
      if (baseMoneyTxtOuttotal == null) {
        break missingId;
      }

      id = R.id.base_money_txt_outtotal_title;
      TextView baseMoneyTxtOuttotalTitle = rootView.findViewById(id);
      if (baseMoneyTxtOuttotalTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. A child with the right id but
      // a different class already fails at its typed findViewById assignment.
      return new BaseMoneyTotallistViewFromv300Binding((LinearLayout) rootView, baseMoneyEditview,
          baseMoneyTxtIntotal, baseMoneyTxtIntotalTitle, baseMoneyTxtOuttotal,
          baseMoneyTxtOuttotalTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
