/*
 * Binds the billview_parent_bottom layout: a RelativeLayout root and a single RadioGroup with ID
 * bottom_bar. Inflation leads into bind, which either wraps the two views or throws with the
 * resource name of bottom_bar when that view is absent.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BillviewParentBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup bottomBar;

  private BillviewParentBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillviewParentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillviewParentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflate call itself; it is added here only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.billview_parent_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillviewParentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar;
      RadioGroup bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new BillviewParentBottomBinding((RelativeLayout) rootView, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
