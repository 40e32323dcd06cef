/*
 * Binds the base_info_type layout, rooted in a LinearLayout, to a BaseInfoSelectorView and a plain
 * View. inflate builds the tree and passes its root to bind. bind checks baseInfoType and then
 * div, and builds the holder only when both are found. Otherwise it throws a NullPointerException
 * naming the one that is missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;

public final class BaseInfoTypeBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseInfoSelectorView baseInfoType;

  @NonNull
  public final View div;

  private BaseInfoTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseInfoSelectorView baseInfoType, @NonNull View div) {
    this.rootView = rootView;
    this.baseInfoType = baseInfoType;
    this.div = div;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseInfoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInfoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is the layout's root and bind searches from it.
    View root = inflater.inflate(R.layout.base_info_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInfoTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.baseInfoType;
      // The assignment casts to BaseInfoSelectorView; a view with this id of another class throws
      // ClassCastException.
      BaseInfoSelectorView baseInfoType = rootView.findViewById(id);
      if (baseInfoType == null) {
        break missingId;
      }

      id = R.id.div;
      // Typed as View, so any widget with this id passes.
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new BaseInfoTypeBinding((LinearLayout) rootView, baseInfoType, div);
    }
    // If baseInfoType is missing, id still holds its id and div is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
