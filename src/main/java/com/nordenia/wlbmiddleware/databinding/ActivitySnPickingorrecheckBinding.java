/*
 * Binds the views of the activity_sn_pickingorrecheck layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up five required child views
 * by id and fails fast if any is absent. The resulting object keeps the root RelativeLayout plus a
 * CheckBox, a WLBButtonParent, an ImageView, a LinearLayout and a RecyclerView. All are final and
 * set once in the private constructor, so instances come only from inflate or bind.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySnPickingorrecheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox btnChange;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout llSnTop;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private so that every instance has passed the lookups in bind; all six references are stored
   * as given.
   */
  private ActivitySnPickingorrecheckBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox btnChange,
      @NonNull WLBButtonParent btnConfirm, @NonNull ImageView imgScan,
      @NonNull LinearLayout llSnTop, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnConfirm = btnConfirm;
    this.imgScan = imgScan;
    this.llSnTop = llSnTop;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnPickingorrecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false, so the root still takes its layout params from
   * parent when parent is non-null, then adds it by hand. A true attachToParent needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySnPickingorrecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sn_pickingorrecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnPickingorrecheckBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups run in field order and stop at the first null. A view that is found under the id but
    // has another type fails its cast with ClassCastException instead of reaching the missing-id
    // error.
    missingId: {
      id = R.id.btnChange;
      CheckBox btnChange = (CheckBox) rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = (WLBButtonParent) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = (ImageView) rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ll_sn_top;
      LinearLayout llSnTop = (LinearLayout) rootView.findViewById(id);
      if (llSnTop == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivitySnPickingorrecheckBinding((RelativeLayout) rootView, btnChange,
          btnConfirm, imgScan, llSnTop, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
