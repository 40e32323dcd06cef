/*
 * Wraps the activity_base_ptype_price layout, rooted in a RelativeLayout, together with the
 * LoadMoreListView found under ptypelist_listview. The root is stored twice, as rootView and as
 * activityBasePtypePrice. inflate creates the tree and hands it to bind, which performs the single
 * ID lookup and either builds the object or throws naming the missing ID.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.leptonview.LoadMoreListView;

public final class ActivityBasePtypePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBasePtypePrice;

  @NonNull
  public final LoadMoreListView ptypelistListview;

  private ActivityBasePtypePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBasePtypePrice,
      @NonNull LoadMoreListView ptypelistListview) {
    this.rootView = rootView;
    this.activityBasePtypePrice = activityBasePtypePrice;
    this.ptypelistListview = ptypelistListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePtypePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePtypePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_base_ptype_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePtypePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to RelativeLayout before any lookup, so a different root type fails with
      // ClassCastException first.
      RelativeLayout activityBasePtypePrice = (RelativeLayout) rootView;

      // With a single lookup, ptypelist_listview is the only ID the error path can report.
      id = R.id.ptypelist_listview;
      LoadMoreListView ptypelistListview = (LoadMoreListView) rootView.findViewById(id);
      if (ptypelistListview == null) {
        break missingId;
      }

      return new ActivityBasePtypePriceBinding((RelativeLayout) rootView, activityBasePtypePrice,
          ptypelistListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
