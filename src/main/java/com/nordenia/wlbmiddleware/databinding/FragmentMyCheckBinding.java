/*
 * Binds the fragment_my_check layout: a LinearLayout root holding a FrameLayout, two LinearLayouts
 * and two plain indicator Views. inflate loads the layout and always passes its root to bind. bind
 * checks the five ids in field order and builds the binding only when all of them are found. A
 * missing view ends in a NullPointerException naming the first absent id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FragmentMyCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout linearDealed;

  @NonNull
  public final LinearLayout linearToDeal;

  @NonNull
  public final View viewIndicatorDealed;

  @NonNull
  public final View viewIndicatorToDeal;

  private FragmentMyCheckBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout linearDealed, @NonNull LinearLayout linearToDeal,
      @NonNull View viewIndicatorDealed, @NonNull View viewIndicatorToDeal) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.linearDealed = linearDealed;
    this.linearToDeal = linearToDeal;
    this.viewIndicatorDealed = viewIndicatorDealed;
    this.viewIndicatorToDeal = viewIndicatorToDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate returns the root itself; attaching
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss reports the last id tried.
    int id;
    // The labelled block is an early-exit path: a break skips the constructor and goes to the
    // throw below.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.linear_dealed;
      LinearLayout linearDealed = rootView.findViewById(id);
      if (linearDealed == null) {
        break missingId;
      }

      id = R.id.linear_to_deal;
      LinearLayout linearToDeal = rootView.findViewById(id);
      if (linearToDeal == null) {
        break missingId;
      }

      // The indicators are typed as View, so any widget under these ids is accepted; only a
      // missing id stops the binding.
      id = R.id.view_indicator_dealed;
      View viewIndicatorDealed = rootView.findViewById(id);
      if (viewIndicatorDealed == null) {
        break missingId;
      }

      id = R.id.view_indicator_to_deal;
      View viewIndicatorToDeal = rootView.findViewById(id);
      if (viewIndicatorToDeal == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type fails with
      // ClassCastException rather than a missing-id message.
      return new FragmentMyCheckBinding((LinearLayout) rootView, frameContent, linearDealed,
          linearToDeal, viewIndicatorDealed, viewIndicatorToDeal);
    }
    // Example: if linear_to_deal is absent, id was last set to R.id.linear_to_deal, and that name
    // is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
