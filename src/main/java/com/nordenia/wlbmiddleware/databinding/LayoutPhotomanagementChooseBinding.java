/*
 * Wraps an inflated photo-management choice row so its five child views can be reached as typed
 * fields. Either inflate overload builds the view tree from layout_photomanagement_choose and
 * passes it to bind. bind can also be called directly on a tree that was inflated elsewhere. It
 * looks up every required child, stops at the first one that is absent, and only builds the holder
 * when all five are found. The instance keeps references to views owned by that tree, so it is
 * only meaningful while the tree is in use.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutPhotomanagementChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBDivideMargin dividePhotochooseitem;

  @NonNull
  public final ImageView imageArrowright;

  @NonNull
  public final WLBImageBox imageBox;

  @NonNull
  public final RelativeLayout rlPhotomanage;

  @NonNull
  public final WLBTextView tvItemtitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private LayoutPhotomanagementChooseBinding(@NonNull LinearLayout rootView,
      @NonNull WLBDivideMargin dividePhotochooseitem, @NonNull ImageView imageArrowright,
      @NonNull WLBImageBox imageBox, @NonNull RelativeLayout rlPhotomanage,
      @NonNull WLBTextView tvItemtitle) {
    this.rootView = rootView;
    this.dividePhotochooseitem = dividePhotochooseitem;
    this.imageArrowright = imageArrowright;
    this.imageBox = imageBox;
    this.rlPhotomanage = rlPhotomanage;
    this.tvItemtitle = tvItemtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotomanagementChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotomanagementChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for it. Attaching is
    // forced off here and done separately below.
    View root = inflater.inflate(R.layout.layout_photomanagement_choose, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotomanagementChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order listed, and the first miss leaves the block. At that point id
    // holds exactly that view's id, and the views after it are not checked.
    missingId: {
      id = R.id.divide_photochooseitem;
      WLBDivideMargin dividePhotochooseitem = rootView.findViewById(id);
      if (dividePhotochooseitem == null) {
        break missingId;
      }

      id = R.id.image_arrowright;
      ImageView imageArrowright = rootView.findViewById(id);
      if (imageArrowright == null) {
        break missingId;
      }

      id = R.id.imageBox;
      WLBImageBox imageBox = rootView.findViewById(id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.rl_photomanage;
      RelativeLayout rlPhotomanage = rootView.findViewById(id);
      if (rlPhotomanage == null) {
        break missingId;
      }

      id = R.id.tv_itemtitle;
      WLBTextView tvItemtitle = rootView.findViewById(id);
      if (tvItemtitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A layout whose top element is another type fails
      // here with a ClassCastException, even when all five children were found.
      return new LayoutPhotomanagementChooseBinding((LinearLayout) rootView,
          dividePhotochooseitem, imageArrowright, imageBox, rlPhotomanage, tvItemtitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing tv_itemtitle is reported by its resource name rather
    // than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
