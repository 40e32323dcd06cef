/*
 * Binds the home_view_head layout and exposes a HomeMenu, an ImageView and a nested LinearLayout
 * under a LinearLayout root. The inflate overloads build the tree and hand it to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.HomeMenu;

public final class HomeViewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeMenu homeMenu;

  @NonNull
  public final ImageView imgAdvert;

  @NonNull
  public final LinearLayout linearMoreMenu;

  private HomeViewHeadBinding(@NonNull LinearLayout rootView, @NonNull HomeMenu homeMenu,
      @NonNull ImageView imgAdvert, @NonNull LinearLayout linearMoreMenu) {
    this.rootView = rootView;
    this.homeMenu = homeMenu;
    this.imgAdvert = imgAdvert;
    this.linearMoreMenu = linearMoreMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_view_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById is generic, so the cast to HomeMenu happens at this assignment. A view of
      // another class with this id throws ClassCastException rather than breaking out of the
      // block.
      id = R.id.homeMenu;
      HomeMenu homeMenu = rootView.findViewById(id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.imgAdvert;
      ImageView imgAdvert = rootView.findViewById(id);
      if (imgAdvert == null) {
        break missingId;
      }

      id = R.id.linear_more_menu;
      LinearLayout linearMoreMenu = rootView.findViewById(id);
      if (linearMoreMenu == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast requires the layout's root to
      // be a LinearLayout.
      return new HomeViewHeadBinding((LinearLayout) rootView, homeMenu, imgAdvert,
          linearMoreMenu);
    }
    // id holds whichever of the three ids was not found last. Its resource name completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
