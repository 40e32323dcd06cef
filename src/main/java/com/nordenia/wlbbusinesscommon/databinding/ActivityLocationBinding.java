/*
 * Binds the activity_location layout to typed final fields. Its LinearLayout root holds a Baidu
 * MapView, two ImageViews, a ListView, a ProgressBar and a plain View. The inflate overloads build
 * the view tree and delegate to bind, which resolves the six children in a fixed order and throws
 * on the first one it cannot find. getRoot hands back the same root that bind received, so the
 * caller can place the whole tree.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.nordenia.wlbbusinesscommon.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView imgLocationBackOrigin;

  @NonNull
  public final ImageView imgLocationPoint;

  @NonNull
  public final ListView lvLocationPosition;

  @NonNull
  public final ProgressBar pbLocationLoadBar;

  @NonNull
  public final View viewCenter;

  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView imgLocationBackOrigin, @NonNull ImageView imgLocationPoint,
      @NonNull ListView lvLocationPosition, @NonNull ProgressBar pbLocationLoadBar,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.imgLocationBackOrigin = imgLocationBackOrigin;
    this.imgLocationPoint = imgLocationPoint;
    this.lvLocationPosition = lvLocationPosition;
    this.pbLocationLoadBar = pbLocationLoadBar;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the new root matching layout params; attachment happens
    // below, and only when asked for. Requesting it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so when a break leaves the block, id names exactly
    // the child that was missing. Lookups stop at the first miss: with both img_location_point and
    // view_center absent, only img_location_point is reported.
    missingId: {
      id = R.id.bmapView;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view with this id that is not a MapView raises ClassCastException
      // here rather than returning null.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.img_location_back_origin;
      ImageView imgLocationBackOrigin = rootView.findViewById(id);
      if (imgLocationBackOrigin == null) {
        break missingId;
      }

      id = R.id.img_location_point;
      ImageView imgLocationPoint = rootView.findViewById(id);
      if (imgLocationPoint == null) {
        break missingId;
      }

      id = R.id.lv_location_position;
      ListView lvLocationPosition = rootView.findViewById(id);
      if (lvLocationPosition == null) {
        break missingId;
      }

      id = R.id.pb_location_load_bar;
      ProgressBar pbLocationLoadBar = rootView.findViewById(id);
      if (pbLocationLoadBar == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout. Any other root type
      // fails with ClassCastException, even after all six children were found.
      return new ActivityLocationBinding((LinearLayout) rootView, bmapView, imgLocationBackOrigin,
          imgLocationPoint, lvLocationPosition, pbLocationLoadBar, viewCenter);
    }
    // Reached only by a break, so id is always a looked-up id that returned null. The resource
    // name makes the exception identify the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
