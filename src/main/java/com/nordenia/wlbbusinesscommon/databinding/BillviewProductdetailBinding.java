/*
 * Binds the billview_productdetail layout, holding its ConstraintLayout root plus an ImageView, a
 * LinearLayout and three TextViews as final fields. Callers use an inflate overload or pass an
 * existing view to bind; every route ends in bind, which checks the five IDs one after another.
 * The instance is created only when all five are found; otherwise a NullPointerException reports
 * the first missing one.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BillviewProductdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseSelectorImgArrow;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private BillviewProductdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseSelectorImgArrow, @NonNull LinearLayout llName,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.baseSelectorImgArrow = baseSelectorImgArrow;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillviewProductdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillviewProductdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately, so bind always
    // receives the layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.billview_productdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillviewProductdetailBinding bind(@NonNull View rootView) {
    int id;
    // The order is base_selector_img_arrow, ll_name, tv_content, tv_name, tv_num. With the first
    // two present and tv_content absent, id ends as R.id.tv_content and that name goes into the
    // message.
    missingId: {
      id = R.id.base_selector_img_arrow;
      ImageView baseSelectorImgArrow = rootView.findViewById(id);
      if (baseSelectorImgArrow == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Every lookup searches rootView and its descendants, so these views may sit at any depth
      // below the root.
      return new BillviewProductdetailBinding((ConstraintLayout) rootView, baseSelectorImgArrow,
          llName, tvContent, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
