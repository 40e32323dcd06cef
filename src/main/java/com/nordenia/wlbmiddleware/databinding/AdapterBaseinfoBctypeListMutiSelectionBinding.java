/*
 * Inflates or wraps the adapter_baseinfo_bctype_list_muti_selection layout and holds its root
 * LinearLayout together with an address text, a CheckBox, a location image, a distance text and a
 * WLBTextViewDark name view. The inflate overloads create the view tree and delegate to bind. bind
 * is also the entry point for a view that already exists, for instance one a list adapter
 * recycles. A binding exists only if every one of the five children was found, since bind throws
 * on the first gap.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterBaseinfoBctypeListMutiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bctypeTvAddress;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final WLBTextViewDark tvFullName;

  private AdapterBaseinfoBctypeListMutiSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bctypeTvAddress, @NonNull CheckBox checkBox,
      @NonNull ImageView imgLocation, @NonNull TextView tvDistance,
      @NonNull WLBTextViewDark tvFullName) {
    this.rootView = rootView;
    this.bctypeTvAddress = bctypeTvAddress;
    this.checkBox = checkBox;
    this.imgLocation = imgLocation;
    this.tvDistance = tvDistance;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaseinfoBctypeListMutiSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container-derived layout parameters until
    // someone adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBaseinfoBctypeListMutiSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build fitting layout parameters
    // without attaching. The addView below performs the attach on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.adapter_baseinfo_bctype_list_muti_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBaseinfoBctypeListMutiSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The five ids are checked in this order, and a failure at any step skips the remaining
      // lookups.
      id = R.id.bctype_tv_address;
      TextView bctypeTvAddress = rootView.findViewById(id);
      if (bctypeTvAddress == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // The checkBox id is resolved like the others; findViewById casts to CheckBox, so a
      // different widget class under this id throws ClassCastException.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      WLBTextViewDark tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      // All five references are non-null at this point, which backs the @NonNull annotations on
      // the public fields.
      return new AdapterBaseinfoBctypeListMutiSelectionBinding((LinearLayout) rootView,
          bctypeTvAddress, checkBox, imgLocation, tvDistance, tvFullName);
    }
    // For example, if img_location is missing, id still holds that value, because tvDistance and
    // tvFullName were never looked up, and the exception names img_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
