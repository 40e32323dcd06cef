/*
 * Wraps the activity_base_list_bill_ptype layout so callers reach its list, search view and select
 * button through typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which resolves each required child by ID before calling the private
 * constructor. getRoot returns the top LinearLayout, which the caller installs as content or adds
 * to a container.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBaseListBillPtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView basebillptypeinfoListview;

  @NonNull
  public final WLBSearchView billptypeSearchview;

  @NonNull
  public final CustomButton btnSelectptype;

  private ActivityBaseListBillPtypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basebillptypeinfoListview, @NonNull WLBSearchView billptypeSearchview,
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
    // The parent is passed with false so that it only supplies layout parameters for the root;
    // attaching happens separately below, and a true flag with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_base_list_bill_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBillPtypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing view's ID;
    // lookups run in the listed order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.basebillptypeinfo_listview;
      RecyclerView basebillptypeinfoListview = rootView.findViewById(id);
      if (basebillptypeinfoListview == null) {
        break missingId;
      }

      id = R.id.billptype_searchview;
      WLBSearchView billptypeSearchview = rootView.findViewById(id);
      if (billptypeSearchview == null) {
        break missingId;
      }

      id = R.id.btn_selectptype;
      CustomButton btnSelectptype = rootView.findViewById(id);
      if (btnSelectptype == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind receives one of its children.
      return new ActivityBaseListBillPtypeBinding((LinearLayout) rootView,
          basebillptypeinfoListview, billptypeSearchview, btnSelectptype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
