/*
 * Binds the activity_positionstate_bottom layout, a strip of position, spare-position and volume
 * blocks with class and total text views, into typed fields. An instance is built either on its
 * own through inflate, or from a view already inside another layout, as
 * ActivityPositionstateBinding does for its text_bottom_breed include. bind looks up six ids in a
 * fixed order and throws on the first one absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Holds the root plus six child views found by id. textBottomBreed is not looked up; it is the
 * root again.
 */
public final class ActivityPositionstateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBottomPosition;

  @NonNull
  public final LinearLayout linearBottomPositionspare;

  @NonNull
  public final LinearLayout linearBottomVolume;

  /**
   * Same object as the root, because bind casts rootView into it. When reached through the parent
   * binding, it is the view with id text_bottom_breed.
   */
  @NonNull
  public final LinearLayout textBottomBreed;

  @NonNull
  public final WLBTextViewParent textBottomClass;

  @NonNull
  public final WLBTextViewParent textBottomPositiontotal;

  @NonNull
  public final WLBTextViewParent textBottomVolumetotal;

  /**
   * Private. bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ActivityPositionstateBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBottomPosition,
      @NonNull LinearLayout linearBottomPositionspare, @NonNull LinearLayout linearBottomVolume,
      @NonNull LinearLayout textBottomBreed, @NonNull WLBTextViewParent textBottomClass,
      @NonNull WLBTextViewParent textBottomPositiontotal,
      @NonNull WLBTextViewParent textBottomVolumetotal) {
    this.rootView = rootView;
    this.linearBottomPosition = linearBottomPosition;
    this.linearBottomPositionspare = linearBottomPositionspare;
    this.linearBottomVolume = linearBottomVolume;
    this.textBottomBreed = textBottomBreed;
    this.textBottomClass = textBottomClass;
    this.textBottomPositiontotal = textBottomPositiontotal;
    this.textBottomVolumetotal = textBottomVolumetotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created without layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPositionstateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionstateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout params. Attaching is
    // done by addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_positionstate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionstateBottomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block is the only path to the throw below, and id is then set to the
    // lookup that failed.
    missingId: {
      id = R.id.linear_bottom_position;
      LinearLayout linearBottomPosition = rootView.findViewById(id);
      if (linearBottomPosition == null) {
        break missingId;
      }

      id = R.id.linear_bottom_positionspare;
      LinearLayout linearBottomPositionspare = rootView.findViewById(id);
      if (linearBottomPositionspare == null) {
        break missingId;
      }

      id = R.id.linear_bottom_volume;
      LinearLayout linearBottomVolume = rootView.findViewById(id);
      if (linearBottomVolume == null) {
        break missingId;
      }

      // The root is taken as is with a cast, so no id check happens for it. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout textBottomBreed = (LinearLayout) rootView;

      id = R.id.text_bottom_class;
      WLBTextViewParent textBottomClass = rootView.findViewById(id);
      if (textBottomClass == null) {
        break missingId;
      }

      id = R.id.text_bottom_positiontotal;
      WLBTextViewParent textBottomPositiontotal = rootView.findViewById(id);
      if (textBottomPositiontotal == null) {
        break missingId;
      }

      id = R.id.text_bottom_volumetotal;
      WLBTextViewParent textBottomVolumetotal = rootView.findViewById(id);
      if (textBottomVolumetotal == null) {
        break missingId;
      }

      return new ActivityPositionstateBottomBinding((LinearLayout) rootView, linearBottomPosition,
          linearBottomPositionspare, linearBottomVolume, textBottomBreed, textBottomClass,
          textBottomPositiontotal, textBottomVolumetotal);
    }
    // Converts the numeric id into its resource name, so the message reads, for example,
    // package:id/text_bottom_class instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // When this binding is built from the parent's bind, this exception passes straight through
    // that call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
