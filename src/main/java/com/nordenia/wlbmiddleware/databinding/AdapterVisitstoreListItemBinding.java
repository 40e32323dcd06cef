/*
 * Binds the adapter_visitstore_list_item layout, whose root is a RelativeLayout, to eight final
 * fields: two LinearLayout containers, a plain View, four WLBTextViewDark views and one TextView.
 * The inflate overloads produce the root and pass it to bind, which resolves the eight IDs in a
 * fixed order, then casts the root and calls the private constructor. A missing ID ends the lookup
 * with a NullPointerException naming it, and getRoot returns the same root the binding was built
 * from.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout used to represent the visit store list item view.
 */
@SuppressWarnings("all")
public final class AdapterVisitstoreListItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseListComboContent;

  /**
   * A plain View, so bind takes any view class under bottomView without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout imgcontainer;

  @NonNull
  public final WLBTextViewDark tvArriveinfo;

  @NonNull
  public final WLBTextViewDark tvCfullname;

  @NonNull
  public final WLBTextViewDark tvOperatorname;

  /**
   * Typed as plain TextView, unlike the WLBTextViewDark fields around it, so any TextView under
   * tv_position passes the cast in bind.
   */
  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final WLBTextViewDark tvTotal;

  /**
   * Called only from bind once all eight lookups are non-null; the fields are final and set once.
   */
  private AdapterVisitstoreListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseListComboContent, @NonNull View bottomView,
      @NonNull LinearLayout imgcontainer, @NonNull WLBTextViewDark tvArriveinfo,
      @NonNull WLBTextViewDark tvCfullname, @NonNull WLBTextViewDark tvOperatorname,
      @NonNull TextView tvPosition, @NonNull WLBTextViewDark tvTotal) {
    this.rootView = rootView;
    this.baseListComboContent = baseListComboContent;
    this.bottomView = bottomView;
    this.imgcontainer = imgcontainer;
    this.tvArriveinfo = tvArriveinfo;
    this.tvCfullname = tvCfullname;
    this.tvOperatorname = tvOperatorname;
    this.tvPosition = tvPosition;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitstoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitstoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root; the parent, if any,
    // only supplies its layout parameters.
    View root = inflater.inflate(R.layout.adapter_visitstore_list_item, parent, false);
    // With attachToParent true the root is appended as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitstoreListItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order; if imgcontainer is missing, base_list_combo_content and
    // bottomView have already been found, and the break skips the remaining five.
    missingId: {
      // Fields use camel-case forms of the underscore IDs, such as base_list_combo_content for
      // baseListComboContent.
      id = R.id.base_list_combo_content;
      LinearLayout baseListComboContent = (LinearLayout) rootView.findViewById(id);
      if (baseListComboContent == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imgcontainer;
      LinearLayout imgcontainer = (LinearLayout) rootView.findViewById(id);
      if (imgcontainer == null) {
        break missingId;
      }

      id = R.id.tv_arriveinfo;
      WLBTextViewDark tvArriveinfo = (WLBTextViewDark) rootView.findViewById(id);
      if (tvArriveinfo == null) {
        break missingId;
      }

      id = R.id.tv_cfullname;
      WLBTextViewDark tvCfullname = (WLBTextViewDark) rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_operatorname;
      WLBTextViewDark tvOperatorname = (WLBTextViewDark) rootView.findViewById(id);
      if (tvOperatorname == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total;
      WLBTextViewDark tvTotal = (WLBTextViewDark) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight children were found, so a root of
      // another class throws ClassCastException here.
      return new AdapterVisitstoreListItemBinding((RelativeLayout) rootView,
          baseListComboContent, bottomView, imgcontainer, tvArriveinfo, tvCfullname,
          tvOperatorname, tvPosition, tvTotal);
    }
    // getResourceName gives the package:type/entry name of the failed ID, for example one ending
    // in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
