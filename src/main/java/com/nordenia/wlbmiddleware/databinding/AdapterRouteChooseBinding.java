/*
 * Wraps the three child views of the adapter_route_choose layout in a typed holder. The inflate
 * overloads create the layout and pass the root to bind. bind resolves checkBox, text_info and
 * text_name in turn, throwing on the first that cannot be found; otherwise it builds the holder,
 * whose getRoot returns that root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterRouteChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBCheckBox checkBox;

  @NonNull
  public final WLBTextViewParent textInfo;

  /**
   * Uses the WLBTextViewDark class, unlike textInfo, which is WLBTextViewParent; the layout must
   * declare matching classes, or the lookups in bind throw ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark textName;

  private AdapterRouteChooseBinding(@NonNull LinearLayout rootView, @NonNull WLBCheckBox checkBox,
      @NonNull WLBTextViewParent textInfo, @NonNull WLBTextViewDark textName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textInfo = textInfo;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRouteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because false is always given to the inflater, attaching only happens through addView, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AdapterRouteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_route_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order checkBox, text_info, text_name, and the exception names only the
   * first that fails.
   */
  @NonNull
  public static AdapterRouteChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      WLBCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; the mapping between them is
      // fixed here and in the constructor call below.
      id = R.id.text_info;
      WLBTextViewParent textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_name;
      WLBTextViewDark textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new AdapterRouteChooseBinding((LinearLayout) rootView, checkBox, textInfo, textName);
    }
    // getResourceName returns package:type/entry, so a missing text_info gives a message ending in
    // ":id/text_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
