/*
 * Binds the base-bill layout, a LinearLayout root that holds a ScrollView and a content
 * LinearLayout. The root is also exposed as llytRoot. bind finds the ScrollView and the content
 * container by ID, casts the root for llytRoot, and only then calls the private constructor, so a
 * binding never holds a null view.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBaseBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView activityBusinessBillParent;

  @NonNull
  public final LinearLayout llytBillcontent;

  /**
   * The same object as rootView, taken from the root by a cast and not found by ID.
   */
  @NonNull
  public final LinearLayout llytRoot;

  private ActivityBaseBillBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView activityBusinessBillParent, @NonNull LinearLayout llytBillcontent,
      @NonNull LinearLayout llytRoot) {
    this.rootView = rootView;
    this.activityBusinessBillParent = activityBusinessBillParent;
    this.llytBillcontent = llytBillcontent;
    this.llytRoot = llytRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.activity_business_bill_parent;
      // The ScrollView is checked before the content container, so when both are missing the
      // message names activity_business_bill_parent.
      ScrollView activityBusinessBillParent = rootView.findViewById(id);
      if (activityBusinessBillParent == null) {
        break missingId;
      }

      id = R.id.llyt_billcontent;
      LinearLayout llytBillcontent = rootView.findViewById(id);
      if (llytBillcontent == null) {
        break missingId;
      }

      // This needs no lookup or null check. Both ID checks above have already passed, so a root
      // that is not a LinearLayout fails here with ClassCastException and not the missing-view
      // message.
      LinearLayout llytRoot = (LinearLayout) rootView;

      return new ActivityBaseBillBinding((LinearLayout) rootView, activityBusinessBillParent,
          llytBillcontent, llytRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
