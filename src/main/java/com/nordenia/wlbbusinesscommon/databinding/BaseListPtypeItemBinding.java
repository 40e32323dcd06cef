/*
 * Binds a small list-row layout with a LinearLayout root to typed references for one image and two
 * text views. inflate inflates without attaching, optionally appends the row to the given parent,
 * then hands it to bind. bind looks up the three children in order and either builds the binding
 * or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BaseListPtypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPtypeimg;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvPtypeAssitInfo;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private BaseListPtypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPtypeimg,
      @NonNull TextView tvFullname, @NonNull TextView tvPtypeAssitInfo) {
    this.rootView = rootView;
    this.imgPtypeimg = imgPtypeimg;
    this.tvFullname = tvFullname;
    this.tvPtypeAssitInfo = tvPtypeAssitInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListPtypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListPtypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the row itself is returned for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_list_ptype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast on the root happens only after all three ids are found, so a missing child is
   * reported before a wrong root type.
   */
  @NonNull
  public static BaseListPtypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_ptypeimg;
      ImageView imgPtypeimg = rootView.findViewById(id);
      if (imgPtypeimg == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_ptype_assit_info;
      TextView tvPtypeAssitInfo = rootView.findViewById(id);
      if (tvPtypeAssitInfo == null) {
        break missingId;
      }

      return new BaseListPtypeItemBinding((LinearLayout) rootView, imgPtypeimg, tvFullname,
          tvPtypeAssitInfo);
    }
    // Reached only through a break. id then names the first view not found, converted here to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
