/*
 * Binds a location_item_poi row layout to typed fields: a current-point image and the address and
 * name text views. inflate creates the tree and calls bind, which finds all three children by ID.
 * bind either returns the holder or throws naming the first child that is absent.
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

public final class LocationItemPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCurPoint;

  @NonNull
  public final TextView tvPoiAddress;

  @NonNull
  public final TextView tvPoiName;

  /**
   * Private; bind is the only caller and passes views it has already found non-null.
   */
  private LocationItemPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCurPoint,
      @NonNull TextView tvPoiAddress, @NonNull TextView tvPoiName) {
    this.rootView = rootView;
    this.imgCurPoint = imgCurPoint;
    this.tvPoiAddress = tvPoiAddress;
    this.tvPoiName = tvPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout parameters. Attaching happens below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.location_item_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemPoiBinding bind(@NonNull View rootView) {
    int id;
    // Searches img_cur_point, tv_poi_address, then tv_poi_name. id keeps the last ID tried, so if
    // tv_poi_address is missing the error names it and tv_poi_name is never searched.
    missingId: {
      id = R.id.img_cur_point;
      ImageView imgCurPoint = rootView.findViewById(id);
      if (imgCurPoint == null) {
        break missingId;
      }

      id = R.id.tv_poi_address;
      TextView tvPoiAddress = rootView.findViewById(id);
      if (tvPoiAddress == null) {
        break missingId;
      }

      id = R.id.tv_poi_name;
      TextView tvPoiName = rootView.findViewById(id);
      if (tvPoiName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws for any other top-level view.
      return new LocationItemPoiBinding((LinearLayout) rootView, imgCurPoint, tvPoiAddress,
          tvPoiName);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
