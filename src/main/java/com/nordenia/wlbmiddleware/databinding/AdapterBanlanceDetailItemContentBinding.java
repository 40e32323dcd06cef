/*
 * Inflates or wraps the adapter_banlance_detail_item_content layout and keeps direct references to
 * its root LinearLayout and five child views, so callers avoid repeated lookups. Both inflate
 * overloads end in bind. bind resolves every child by id and builds an instance only when all five
 * are found; otherwise it throws. The fields are final and set once, so a binding always points at
 * the view tree it was bound to.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterBanlanceDetailItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView rvRight;

  @NonNull
  public final TextView tvAfullname;

  @NonNull
  public final TextView tvAtypeid;

  @NonNull
  public final TextView tvTotal;

  private AdapterBanlanceDetailItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ImageView rvRight, @NonNull TextView tvAfullname,
      @NonNull TextView tvAtypeid, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.rvRight = rvRight;
    this.tvAfullname = tvAfullname;
    this.tvAtypeid = tvAtypeid;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBanlanceDetailItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBanlanceDetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_banlance_detail_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBanlanceDetailItemContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_item;
      // findViewById searches the root and its descendants and casts the match to the declared
      // type, so a view of another class under this id throws ClassCastException.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rv_right;
      ImageView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_afullname;
      TextView tvAfullname = rootView.findViewById(id);
      if (tvAfullname == null) {
        break missingId;
      }

      id = R.id.tv_atypeid;
      TextView tvAtypeid = rootView.findViewById(id);
      if (tvAtypeid == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterBanlanceDetailItemContentBinding((LinearLayout) rootView, llItem, rvRight,
          tvAfullname, tvAtypeid, tvTotal);
    }
    // Only the first missing view in lookup order is reported. For example, if both tv_atypeid and
    // tv_total are absent, id still holds tv_atypeid, and the message carries its full
    // "package:id/tv_atypeid" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
