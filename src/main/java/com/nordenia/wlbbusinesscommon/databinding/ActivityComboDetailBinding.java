/*
 * Binds the activity_combo_detail layout: a RecyclerView plus an included search layout, which is
 * exposed as its own nested binding object rather than a raw view. inflate builds the tree and
 * delegates to bind, which finds both children by ID, wraps the included one, and constructs the
 * instance. A missing ID ends in a NullPointerException that names it.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityComboDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WlbLayoutBaseptypeinfosearchBinding billptypeSearchview;

  @NonNull
  public final RecyclerView comboDetailListview;

  private ActivityComboDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WlbLayoutBaseptypeinfosearchBinding billptypeSearchview,
      @NonNull RecyclerView comboDetailListview) {
    this.rootView = rootView;
    this.billptypeSearchview = billptypeSearchview;
    this.comboDetailListview = comboDetailListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached, so the returned root is this
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_combo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.billptype_searchview;
      // Looked up as a plain View because only its ID is known here; its concrete type is left to
      // the nested binding.
      View billptypeSearchview = rootView.findViewById(id);
      if (billptypeSearchview == null) {
        break missingId;
      }
      // The included layout's root, found by its include ID, goes to the nested binding's bind.
      // This happens before the list view lookup, so the nested binding is built even if
      // combo_detail_listview later turns out to be missing.
      WlbLayoutBaseptypeinfosearchBinding binding_billptypeSearchview = WlbLayoutBaseptypeinfosearchBinding.bind(billptypeSearchview);

      id = R.id.combo_detail_listview;
      RecyclerView comboDetailListview = rootView.findViewById(id);
      if (comboDetailListview == null) {
        break missingId;
      }

      return new ActivityComboDetailBinding((LinearLayout) rootView, binding_billptypeSearchview,
          comboDetailListview);
    }
    // getResourceName turns the failing int ID back into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
