/*
 * Binds the activity_buy_price_detail layout, whose root is a FrameLayout, to five typed view
 * fields. inflate builds the view tree and hands its root to bind. bind looks up each id in turn
 * and builds an instance only once all five are non-null; otherwise it throws with the name of the
 * first missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBuyPriceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgAvator;

  /**
   * Only the RecyclerView itself is found here; this class sets no adapter or layout manager, so a
   * caller must attach them before any items are shown.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStandard;

  private ActivityBuyPriceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView imgAvator, @NonNull RecyclerView recycler,
      @NonNull TextView txtName, @NonNull TextView txtStandard) {
    this.rootView = rootView;
    this.content = content;
    this.imgAvator = imgAvator;
    this.recycler = recycler;
    this.txtName = txtName;
    this.txtStandard = txtStandard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is what bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_buy_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPriceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_avator;
      ImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_standard;
      TextView txtStandard = rootView.findViewById(id);
      if (txtStandard == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs after the five lookups, so a missing child
      // is reported before a wrong root type.
      return new ActivityBuyPriceDetailBinding((FrameLayout) rootView, content, imgAvator,
          recycler, txtName, txtStandard);
    }
    // For example, if img_avator is absent, content is found first, then the break leaves id at
    // img_avator, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
