/*
 * Binds the activity_base_list_bill_ptype layout: a RecyclerView, a CustomButton and an included
 * search section that is wrapped in its own WlbLayoutBaseptypeinfosearchBinding. bind resolves the
 * children by ID in order. For the included section it first finds the plain View, checks it for
 * null, and then hands that subtree to WlbLayoutBaseptypeinfosearchBinding.bind. inflate always
 * ends in bind, so both entry points produce the same structure.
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
import com.telvolia.core.view.CustomButton;

public final class ActivityBaseListBillPtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView basebillptypeinfoListview;

  /**
   * Holds the binding object returned for the billptype_searchview subtree, not the View itself.
   */
  @NonNull
  public final WlbLayoutBaseptypeinfosearchBinding billptypeSearchview;

  @NonNull
  public final CustomButton btnSelectptype;

  private ActivityBaseListBillPtypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basebillptypeinfoListview,
      @NonNull WlbLayoutBaseptypeinfosearchBinding billptypeSearchview,
      @NonNull CustomButton btnSelectptype) {
    this.rootView = rootView;
    this.basebillptypeinfoListview = basebillptypeinfoListview;
    this.billptypeSearchview = billptypeSearchview;
    this.btnSelectptype = btnSelectptype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBillPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBillPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_list_bill_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBillPtypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basebillptypeinfo_listview;
      RecyclerView basebillptypeinfoListview = (RecyclerView) rootView.findViewById(id);
      if (basebillptypeinfoListview == null) {
        break missingId;
      }

      id = R.id.billptype_searchview;
      // Looked up as a plain View because only the nested binding needs its concrete type; the
      // null check must come before the nested bind call so that an absent ID is reported here
      // under billptype_searchview.
      View billptypeSearchview = rootView.findViewById(id);
      if (billptypeSearchview == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here, so they propagate unchanged to
      // the caller.
      WlbLayoutBaseptypeinfosearchBinding binding_billptypeSearchview = WlbLayoutBaseptypeinfosearchBinding.bind(billptypeSearchview);

      id = R.id.btn_selectptype;
      CustomButton btnSelectptype = (CustomButton) rootView.findViewById(id);
      if (btnSelectptype == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type gives ClassCastException only once every ID has been found.
      return new ActivityBaseListBillPtypeBinding((LinearLayout) rootView, basebillptypeinfoListview,
          binding_billptypeSearchview, btnSelectptype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
