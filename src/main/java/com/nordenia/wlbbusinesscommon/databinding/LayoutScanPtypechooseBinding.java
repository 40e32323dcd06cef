/*
 * Wraps one inflated layout_scan_ptypechoose tree with a RelativeLayout root, exposing a CheckBox,
 * three TextViews, and the root again under the name layout_2. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up ck_checkbox, tv_blockno, tv_name and tv_prodate
 * in that order and throws a NullPointerException naming the first one missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutScanPtypechooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckCheckbox;

  /**
   * Same object as rootView; bind fills it by casting the root, not by findViewById.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvBlockno;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProdate;

  private LayoutScanPtypechooseBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckCheckbox, @NonNull RelativeLayout layout_2, @NonNull TextView tvBlockno,
      @NonNull TextView tvName, @NonNull TextView tvProdate) {
    this.rootView = rootView;
    this.ckCheckbox = ckCheckbox;
    this.layout_2 = layout_2;
    this.tvBlockno = tvBlockno;
    this.tvName = tvName;
    this.tvProdate = tvProdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanPtypechooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanPtypechooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the root that bind casts. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_scan_ptypechoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanPtypechooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ck_checkbox;
      CheckBox ckCheckbox = rootView.findViewById(id);
      if (ckCheckbox == null) {
        break missingId;
      }

      // Assigned from the root between the ck_checkbox and tv_blockno lookups. If the root is not
      // a RelativeLayout, the cast throws ClassCastException before tv_blockno is checked.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.tv_blockno;
      TextView tvBlockno = rootView.findViewById(id);
      if (tvBlockno == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_prodate;
      TextView tvProdate = rootView.findViewById(id);
      if (tvProdate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutScanPtypechooseBinding((RelativeLayout) rootView, ckCheckbox, layout_2,
          tvBlockno, tvName, tvProdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
