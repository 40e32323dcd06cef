/*
 * Gives typed access to the views of the layout_search_goods_title_form300 layout: a sort image,
 * three LinearLayout rows (classify, screen, sort) and the classify and sort labels. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by ID and
 * either returns a holder of final references or throws when a child is absent. bind can also be
 * called directly on a tree that is already inflated, and each instance stays tied to the one tree
 * it was built from.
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

public final class LayoutSearchGoodsTitleForm300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout linearClassify;

  @NonNull
  public final LinearLayout linearScreen;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final TextView textClassify;

  @NonNull
  public final TextView textSort;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view passed
   * here was found.
   */
  private LayoutSearchGoodsTitleForm300Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSort, @NonNull LinearLayout linearClassify,
      @NonNull LinearLayout linearScreen, @NonNull LinearLayout linearSort,
      @NonNull TextView textClassify, @NonNull TextView textSort) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.linearClassify = linearClassify;
    this.linearScreen = linearScreen;
    this.linearSort = linearSort;
    this.textClassify = textClassify;
    this.textSort = textSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is left detached and takes no layout parameters from any
   * container.
   */
  @NonNull
  public static LayoutSearchGoodsTitleForm300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchGoodsTitleForm300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching always happens below by hand, so a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_search_goods_title_form300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchGoodsTitleForm300Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first child
    // that findViewById did not find. For example, a tree without linearScreen fails on that ID
    // after imgSort and linearClassify were found.
    missingId: {
      id = R.id.imgSort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.linearClassify;
      LinearLayout linearClassify = rootView.findViewById(id);
      if (linearClassify == null) {
        break missingId;
      }

      id = R.id.linearScreen;
      LinearLayout linearScreen = rootView.findViewById(id);
      if (linearScreen == null) {
        break missingId;
      }

      id = R.id.linearSort;
      LinearLayout linearSort = rootView.findViewById(id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.textClassify;
      TextView textClassify = rootView.findViewById(id);
      if (textClassify == null) {
        break missingId;
      }

      id = R.id.textSort;
      TextView textSort = rootView.findViewById(id);
      if (textSort == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSearchGoodsTitleForm300Binding((LinearLayout) rootView, imgSort,
          linearClassify, linearScreen, linearSort, textClassify, textSort);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
