/*
 * Binds the item_homenotice_list layout, a LinearLayout root around one HomenNoticeItemView, and
 * exposes that view as homeItemView. inflate creates the root, and bind finds the single child by
 * id or throws.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.HomenNoticeItemView;

public final class ItemHomenoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomenNoticeItemView homeItemView;

  private ItemHomenoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull HomenNoticeItemView homeItemView) {
    this.rootView = rootView;
    this.homeItemView = homeItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomenoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached variant: with no parent, the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomenoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, and that call
    // requires parent to be non-null when it is true.
    View root = inflater.inflate(R.layout.item_homenotice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomenoticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_item_view;
      HomenNoticeItemView homeItemView = rootView.findViewById(id);
      if (homeItemView == null) {
        break missingId;
      }

      return new ItemHomenoticeListBinding((LinearLayout) rootView, homeItemView);
    }
    // Only home_item_view can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
