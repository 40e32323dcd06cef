/*
 * Binds the adapter_patrol_shop_info layout, whose root is a ShadowLayout instead of a
 * LinearLayout, to one Button and five TextViews. Every construction passes through bind, whether
 * called directly or from inflate. bind looks up the six ids in order and either builds the holder
 * or throws naming the first absent id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.ShadowLayout;
import com.nordenia.wlbmiddleware.R;

public final class AdapterPatrolShopInfoBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, and getRoot returns that type, so callers get ShadowLayout methods
   * without casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A Button rather than a TextView, so it can be clicked; its declared type must match the
   * layout's element for the assignment to hold.
   */
  @NonNull
  public final Button btnDistance;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textArrive;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLeave;

  @NonNull
  public final TextView textName;

  private AdapterPatrolShopInfoBinding(@NonNull ShadowLayout rootView, @NonNull Button btnDistance,
      @NonNull TextView textAddress, @NonNull TextView textArrive, @NonNull TextView textDistance,
      @NonNull TextView textLeave, @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnDistance = btnDistance;
    this.textAddress = textAddress;
    this.textArrive = textArrive;
    this.textDistance = textDistance;
    this.textLeave = textLeave;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatrolShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatrolShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the ShadowLayout root; attaching is done by hand and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_patrol_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatrolShopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup ends the block with id set to it. For example, if text_arrive is
    // missing, id is R.id.text_arrive and text_distance, text_leave and text_name are never
    // searched.
    missingId: {
      id = R.id.btn_distance;
      Button btnDistance = rootView.findViewById(id);
      if (btnDistance == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_arrive;
      TextView textArrive = rootView.findViewById(id);
      if (textArrive == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_leave;
      TextView textLeave = rootView.findViewById(id);
      if (textLeave == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is anything but a ShadowLayout.
      return new AdapterPatrolShopInfoBinding((ShadowLayout) rootView, btnDistance, textAddress,
          textArrive, textDistance, textLeave, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
