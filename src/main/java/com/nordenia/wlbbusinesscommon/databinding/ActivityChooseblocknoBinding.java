/*
 * Binds the activity_chooseblockno layout's views to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up seven required children by ID and passes them with the root to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that ID instead
 * of returning a partly filled binding.
 */
package com.nordenia.wlbbusinesscommon.databinding;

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

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.telvolia.core.view.CustomButton;

public final class ActivityChooseblocknoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rvBlocknolist;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityChooseblocknoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnSave, @NonNull Button btnSort, @NonNull LinearLayout linearShadow,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rvBlocknolist,
      @NonNull TextView tvTotal, @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSort = btnSort;
    this.linearShadow = linearShadow;
    this.llSort = llSort;
    this.rvBlocknolist = rvBlocknolist;
    this.tvTotal = tvTotal;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseblocknoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseblocknoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while returning the root itself; with true it would return the parent, which bind cannot
    // use. The root is then added by hand only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chooseblockno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseblocknoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to one error path with id still holding the
    // ID just tried. For example, if btn_save is found but btn_sort is not, id is R.id.btn_sort
    // and the message ends with its resource name in package:id/btn_sort form.
    missingId: {
      id = R.id.btn_save;
      CustomButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rv_blocknolist;
      RecyclerView rvBlocknolist = rootView.findViewById(id);
      if (rvBlocknolist == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.wlb_search_view;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type raises ClassCastException.
      return new ActivityChooseblocknoBinding((LinearLayout) rootView, btnSave, btnSort,
          linearShadow, llSort, rvBlocknolist, tvTotal, wlbSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
