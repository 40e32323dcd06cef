package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.fragment_my_check}.
 */
public final class FragmentMyCheckBinding implements ViewBinding {
  /**
   * Root of fragment_my_check; bind casts it to LinearLayout, and the five public fields are
   * descendants found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The underlying {@code FrameLayout} view with identifier {@code frame_content}.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code linear_dealed}.
   */
  @NonNull
  public final LinearLayout linearDealed;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code linear_to_deal}.
   */
  @NonNull
  public final LinearLayout linearToDeal;

  /**
   * The underlying {@code View} view with identifier {@code view_indicator_dealed}.
   */
  @NonNull
  public final View viewIndicatorDealed;

  /**
   * The underlying {@code View} view with identifier {@code view_indicator_to_deal}.
   */
  @NonNull
  public final View viewIndicatorToDeal;

  private FragmentMyCheckBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull LinearLayout linearDealed,
      @NonNull LinearLayout linearToDeal, @NonNull View viewIndicatorDealed,
      @NonNull View viewIndicatorToDeal) {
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
    // Attach stays false so the result is the layout root rather than parent; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_my_check, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCheckBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id, which is the only one named in
    // the exception.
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

      id = R.id.view_indicator_dealed;
      // The indicators are fetched as plain View, so any widget type is accepted; the typed
      // lookups above fail with ClassCastException on a type mismatch.
      View viewIndicatorDealed = rootView.findViewById(id);
      if (viewIndicatorDealed == null) {
        break missingId;
      }

      id = R.id.view_indicator_to_deal;
      View viewIndicatorToDeal = rootView.findViewById(id);
      if (viewIndicatorToDeal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new FragmentMyCheckBinding((LinearLayout) rootView, frameContent, linearDealed,
          linearToDeal, viewIndicatorDealed, viewIndicatorToDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
