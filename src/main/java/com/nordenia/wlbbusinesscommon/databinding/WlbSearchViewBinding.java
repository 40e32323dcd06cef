/*
 * Binds R.layout.wlb_search_view, whose root LinearLayout holds two Buttons, an EditText, an
 * ImageButton, a RelativeLayout and two TextViews, all exposed as final fields. inflate creates
 * the root, may add it to a parent, then calls bind. bind finds each of the seven children by id
 * and returns a binding only when none is missing. Otherwise it throws NullPointerException with
 * the resource name of the first missing child.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class WlbSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClean;

  @NonNull
  public final Button btLabel;

  @NonNull
  public final EditText editGoods;

  @NonNull
  public final ImageButton imgScan;

  /**
   * rlParent is a RelativeLayout found by id under the root, not the root itself; getRoot()
   * returns the LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  private WlbSearchViewBinding(@NonNull LinearLayout rootView, @NonNull Button btClean,
      @NonNull Button btLabel, @NonNull EditText editGoods, @NonNull ImageButton imgScan,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvCancel, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btClean = btClean;
    this.btLabel = btLabel;
    this.editGoods = editGoods;
    this.imgScan = imgScan;
    this.rlParent = rlParent;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlbSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is detached and its root carries
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlbSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlb_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlbSearchViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Children are checked in the order bt_clean, bt_label, edit_goods, img_scan, rl_parent,
    // tv_cancel, tv_search, which is also the constructor's parameter order. When tv_cancel is the
    // only one missing, the first five lookups pass and id is R.id.tv_cancel at the break.
    missingId: {
      id = R.id.bt_clean;
      Button btClean = rootView.findViewById(id);
      if (btClean == null) {
        break missingId;
      }

      id = R.id.bt_label;
      Button btLabel = rootView.findViewById(id);
      if (btLabel == null) {
        break missingId;
      }

      id = R.id.edit_goods;
      EditText editGoods = rootView.findViewById(id);
      if (editGoods == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageButton imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new WlbSearchViewBinding((LinearLayout) rootView, btClean, btLabel, editGoods,
          imgScan, rlParent, tvCancel, tvSearch);
    }
    // The saved id is turned into its resource name only on this failure path, so successful binds
    // never call getResources().
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
