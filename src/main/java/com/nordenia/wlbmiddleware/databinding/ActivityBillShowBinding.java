/*
 * Binds the activity_bill_show layout, a LinearLayout root with two LinearLayout children, to
 * typed fields. bind checks that both children exist before building the binding, and either
 * inflate overload funnels through it.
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

public final class ActivityBillShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBillItemSetting;

  @NonNull
  public final LinearLayout linearProductTag;

  private ActivityBillShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBillItemSetting, @NonNull LinearLayout linearProductTag) {
    this.rootView = rootView;
    this.linearBillItemSetting = linearBillItemSetting;
    this.linearProductTag = linearProductTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root; when attachToParent is
    // true the root is added to parent afterwards, and parent then must be non-null.
    View root = inflater.inflate(R.layout.activity_bill_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillShowBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id still set to that lookup's id, which the
    // code after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.linear_bill_item_setting;
      LinearLayout linearBillItemSetting = rootView.findViewById(id);
      if (linearBillItemSetting == null) {
        break missingId;
      }

      id = R.id.linear_product_tag;
      LinearLayout linearProductTag = rootView.findViewById(id);
      if (linearProductTag == null) {
        break missingId;
      }

      return new ActivityBillShowBinding((LinearLayout) rootView, linearBillItemSetting,
          linearProductTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
