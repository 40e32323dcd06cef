/*
 * Binds the temporary_map layout, whose root is a MapContainer, to two Buttons, a map SDK MapView
 * and an ImageView. The inflate overloads create the tree and pass it to bind, which finds each
 * child by id. bind throws a NullPointerException naming the first id not found, so a returned
 * binding always has every field set. layout and getRoot both hold the root object itself.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.view.MapContainer;

public final class TemporaryMapBinding implements ViewBinding {
  @NonNull
  private final MapContainer rootView;

  @NonNull
  public final Button arriveButton;

  /**
   * Aliases rootView through a cast in bind. No id lookup backs it.
   */
  @NonNull
  public final MapContainer layout;

  @NonNull
  public final Button leaveButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView navigation;

  private TemporaryMapBinding(@NonNull MapContainer rootView, @NonNull Button arriveButton,
      @NonNull MapContainer layout, @NonNull Button leaveButton, @NonNull MapView mapView,
      @NonNull ImageView navigation) {
    this.rootView = rootView;
    this.arriveButton = arriveButton;
    this.layout = layout;
    this.leaveButton = leaveButton;
    this.mapView = mapView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public MapContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static TemporaryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemporaryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it waits for attachToParent, and
    // it must then be non-null.
    View root = inflater.inflate(R.layout.temporary_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemporaryMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // arrive_button is looked up before the root cast below. A missing arrive_button is
      // therefore reported ahead of a wrong root type.
      id = R.id.arrive_button;
      Button arriveButton = rootView.findViewById(id);
      if (arriveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MapContainer. leave_button, map_view and
      // navigation are not checked in that case.
      MapContainer layout = (MapContainer) rootView;

      id = R.id.leave_button;
      Button leaveButton = rootView.findViewById(id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The declared MapView type drives findViewById's cast, so a view of another class under
      // map_view throws ClassCastException instead of breaking out.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // Reached only once all four child ids resolved and the root cast succeeded.
      return new TemporaryMapBinding((MapContainer) rootView, arriveButton, layout, leaveButton,
          mapView, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
