/*
 * Binds the activity_goods_info_list_item layout, a LinearLayout holding an image button, a nested
 * RecyclerView and two EllipsizeTextView labels. The one-argument inflate passes a null parent to
 * the three-argument overload. That overload inflates detached, adds the root to parent only when
 * asked, and hands it to bind. bind looks up the four views in field order and either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ActivityGoodsInfoListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgButton;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final EllipsizeTextView textAuxiliary;

  @NonNull
  public final EllipsizeTextView textType;

  /**
   * Private, so every instance comes from bind with all four children already checked for null.
   */
  private ActivityGoodsInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgButton, @NonNull RecyclerView myRecyclerView,
      @NonNull EllipsizeTextView textAuxiliary, @NonNull EllipsizeTextView textType) {
    this.rootView = rootView;
    this.imgButton = imgButton;
    this.myRecyclerView = myRecyclerView;
    this.textAuxiliary = textAuxiliary;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from that parent
    // without adding it; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_goods_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInfoListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set to that view's id, so the throw reports the
    // view that was actually missing.
    missingId: {
      id = R.id.img_button;
      ImageButton imgButton = rootView.findViewById(id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_auxiliary;
      EllipsizeTextView textAuxiliary = rootView.findViewById(id);
      if (textAuxiliary == null) {
        break missingId;
      }

      id = R.id.text_type;
      EllipsizeTextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // All four lookups succeeded; only the root's type is unchecked, and the cast fails if it is
      // not a LinearLayout.
      return new ActivityGoodsInfoListItemBinding((LinearLayout) rootView, imgButton,
          myRecyclerView, textAuxiliary, textType);
    }
    // Builds the message from the resource name of the last id tried, e.g. one ending in
    // id/text_type when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
