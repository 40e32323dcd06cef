/*
 * Binds a layout with a LinearLayout root to a BaseMoneyEditView and two text views, whose ids are
 * base_money_txt_intotal and base_money_txt_outtotal. The inflate methods and bind follow the same
 * path as the list-row bindings. They inflate detached and optionally append the row to the
 * parent. bind then looks up each child and throws a NullPointerException naming the first missing
 * id.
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
import com.telvolia.core.controls.BaseMoneyEditView;

public final class BaseMoneyTotallistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseMoneyEditView, so the view with this id must be of that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final BaseMoneyEditView baseMoneyEditview;

  @NonNull
  public final TextView baseMoneyTxtIntotal;

  @NonNull
  public final TextView baseMoneyTxtOuttotal;

  private BaseMoneyTotallistViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseMoneyEditView baseMoneyEditview, @NonNull TextView baseMoneyTxtIntotal,
      @NonNull TextView baseMoneyTxtOuttotal) {
    this.rootView = rootView;
    this.baseMoneyEditview = baseMoneyEditview;
    this.baseMoneyTxtIntotal = baseMoneyTxtIntotal;
    this.baseMoneyTxtOuttotal = baseMoneyTxtOuttotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMoneyTotallistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMoneyTotallistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the root that bind needs. parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_money_totallist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the edit view first, then the two totals. For example, if only
   * base_money_txt_outtotal is missing, the first two lookups succeed and the message names that
   * id.
   */
  @NonNull
  public static BaseMoneyTotallistViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_money_editview;
      BaseMoneyEditView baseMoneyEditview = rootView.findViewById(id);
      if (baseMoneyEditview == null) {
        break missingId;
      }

      id = R.id.base_money_txt_intotal;
      TextView baseMoneyTxtIntotal = rootView.findViewById(id);
      if (baseMoneyTxtIntotal == null) {
        break missingId;
      }

      id = R.id.base_money_txt_outtotal;
      TextView baseMoneyTxtOuttotal = rootView.findViewById(id);
      if (baseMoneyTxtOuttotal == null) {
        break missingId;
      }

      return new BaseMoneyTotallistViewBinding((LinearLayout) rootView, baseMoneyEditview,
          baseMoneyTxtIntotal, baseMoneyTxtOuttotal);
    }
    // Runs only after a break, turning the missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
