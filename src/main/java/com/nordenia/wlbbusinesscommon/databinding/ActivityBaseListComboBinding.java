/*
 * Gives typed access to the activity_base_list_combo layout: an included search section wrapped in
 * a WlbLayoutBaseptypeinfosearchBinding, a Button and a RecyclerView, under a root LinearLayout.
 * Both inflate overloads inflate and then call bind. bind checks the IDs in a fixed order and, for
 * the included section, wraps the found subtree in its nested binding before moving on. It uses
 * the same IDs billptype_searchview and btn_selectptype as ActivityBaseListBillPtypeBinding, but
 * here the button is cast to Button rather than CustomButton.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBaseListComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WlbLayoutBaseptypeinfosearchBinding billptypeSearchview;

  /**
   * Typed as android.widget.Button, so the layout may hold any Button subclass under
   * btn_selectptype.
   */
  @NonNull
  public final Button btnSelectptype;

  @NonNull
  public final RecyclerView combolistListview;

  private ActivityBaseListComboBinding(@NonNull LinearLayout rootView,
      @NonNull WlbLayoutBaseptypeinfosearchBinding billptypeSearchview,
      @NonNull Button btnSelectptype, @NonNull RecyclerView combolistListview) {
    this.rootView = rootView;
    this.billptypeSearchview = billptypeSearchview;
    this.btnSelectptype = btnSelectptype;
    this.combolistListview = combolistListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_list_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billptype_searchview;
      // The search section is checked first; if it is missing, the method throws naming
      // billptype_searchview without looking for the button or the list.
      View billptypeSearchview = rootView.findViewById(id);
      if (billptypeSearchview == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later ID turns out to be missing and the method then throws.
      WlbLayoutBaseptypeinfosearchBinding binding_billptypeSearchview = WlbLayoutBaseptypeinfosearchBinding.bind(billptypeSearchview);

      id = R.id.btn_selectptype;
      Button btnSelectptype = (Button) rootView.findViewById(id);
      if (btnSelectptype == null) {
        break missingId;
      }

      id = R.id.combolist_listview;
      RecyclerView combolistListview = (RecyclerView) rootView.findViewById(id);
      if (combolistListview == null) {
        break missingId;
      }

      return new ActivityBaseListComboBinding((LinearLayout) rootView, binding_billptypeSearchview,
          btnSelectptype, combolistListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
