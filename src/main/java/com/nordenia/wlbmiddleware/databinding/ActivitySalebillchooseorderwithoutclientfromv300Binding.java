/*
 * Binds the activity_salebillchooseorderwithoutclientfromv300 layout, whose root is a
 * RelativeLayout, to typed fields. Either inflate overload ends in bind, which looks up eight ids
 * in field order, wraps the choosebill_search view in a WlbSearchViewBinding from the
 * wlbbusinesscommon package, and passes all of them to the private constructor. Because objects
 * come only from bind, each public field is non-null; the first id not found stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.databinding.WlbSearchViewBinding;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySalebillchooseorderwithoutclientfromv300Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnCreatesalebill;

  @NonNull
  public final CheckBox choosebillCheckall;

  /**
   * A nested binding, so the search view's children are reached through this field's members
   * instead of further lookups on the root.
   */
  @NonNull
  public final WlbSearchViewBinding choosebillSearch;

  /**
   * Typed as plain View, so any view class under the divider3 id satisfies the lookup.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout llChooseAll;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySalebillchooseorderwithoutclientfromv300Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull Button btnCreatesalebill,
      @NonNull CheckBox choosebillCheckall, @NonNull WlbSearchViewBinding choosebillSearch,
      @NonNull View divider3, @NonNull LinearLayout llChooseAll, @NonNull LinearLayout llDate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCreatesalebill = btnCreatesalebill;
    this.choosebillCheckall = choosebillCheckall;
    this.choosebillSearch = choosebillSearch;
    this.divider3 = divider3;
    this.llChooseAll = llChooseAll;
    this.llDate = llDate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalebillchooseorderwithoutclientfromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalebillchooseorderwithoutclientfromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose: parent only shapes the root's layout params, and
    // addView below does the attaching so bind always gets the root view.
    View root = inflater.inflate(R.layout.activity_salebillchooseorderwithoutclientfromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalebillchooseorderwithoutclientfromv300Binding bind(
      @NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed check breaks out of this block to the throw, with id naming the missing view. For
    // example, if bottom, btn_createsalebill and choosebill_checkall are found but
    // choosebill_search is not, id is R.id.choosebill_search when the break fires,
    // WlbSearchViewBinding.bind is never called, and the remaining four ids go unchecked.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_createsalebill;
      Button btnCreatesalebill = rootView.findViewById(id);
      if (btnCreatesalebill == null) {
        break missingId;
      }

      id = R.id.choosebill_checkall;
      CheckBox choosebillCheckall = rootView.findViewById(id);
      if (choosebillCheckall == null) {
        break missingId;
      }

      id = R.id.choosebill_search;
      View choosebillSearch = rootView.findViewById(id);
      if (choosebillSearch == null) {
        break missingId;
      }
      // Binding only after the null check keeps the nested binding from being built on a missing
      // view.
      WlbSearchViewBinding binding_choosebillSearch = WlbSearchViewBinding.bind(choosebillSearch);

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ll_chooseAll;
      LinearLayout llChooseAll = rootView.findViewById(id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivitySalebillchooseorderwithoutclientfromv300Binding((RelativeLayout) rootView, bottom,
          btnCreatesalebill, choosebillCheckall, binding_choosebillSearch, divider3, llChooseAll,
          llDate, recyclerView);
    }
    // The int id is turned into its package:type/entry name so the failure names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
