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
 * A view binding for resource layout {@code R.layout.fragment_my_apply}.
 */
public final class FragmentMyApplyBinding implements ViewBinding {
  /**
   * Root of fragment_my_apply; bind casts it to LinearLayout, and the seven public fields are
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
   * The underlying {@code LinearLayout} view with identifier {@code linear_checked}.
   */
  @NonNull
  public final LinearLayout linearChecked;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code linear_rejected}.
   */
  @NonNull
  public final LinearLayout linearRejected;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code linear_to_check}.
   */
  @NonNull
  public final LinearLayout linearToCheck;

  /**
   * The underlying {@code View} view with identifier {@code view_indicator_checked}.
   */
  @NonNull
  public final View viewIndicatorChecked;

  /**
   * The underlying {@code View} view with identifier {@code view_indicator_rejected}.
   */
  @NonNull
  public final View viewIndicatorRejected;

  /**
   * The underlying {@code View} view with identifier {@code view_indicator_to_check}.
   */
  @NonNull
  public final View viewIndicatorToCheck;

  private FragmentMyApplyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout linearChecked, @NonNull LinearLayout linearRejected,
      @NonNull LinearLayout linearToCheck, @NonNull View viewIndicatorChecked,
      @NonNull View viewIndicatorRejected, @NonNull View viewIndicatorToCheck) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.linearChecked = linearChecked;
    this.linearRejected = linearRejected;
    this.linearToCheck = linearToCheck;
    this.viewIndicatorChecked = viewIndicatorChecked;
    this.viewIndicatorRejected = viewIndicatorRejected;
    this.viewIndicatorToCheck = viewIndicatorToCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root, not parent; parent is used only for
    // LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyApplyBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order and stop at the first absent id, so a layout missing
    // several views reports only the earliest.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.linear_checked;
      LinearLayout linearChecked = rootView.findViewById(id);
      if (linearChecked == null) {
        break missingId;
      }

      id = R.id.linear_rejected;
      LinearLayout linearRejected = rootView.findViewById(id);
      if (linearRejected == null) {
        break missingId;
      }

      id = R.id.linear_to_check;
      LinearLayout linearToCheck = rootView.findViewById(id);
      if (linearToCheck == null) {
        break missingId;
      }

      id = R.id.view_indicator_checked;
      // The three indicators are fetched as plain View, so their widget type in the layout may
      // change freely; the typed lookups above throw ClassCastException on a type change instead.
      View viewIndicatorChecked = rootView.findViewById(id);
      if (viewIndicatorChecked == null) {
        break missingId;
      }

      id = R.id.view_indicator_rejected;
      View viewIndicatorRejected = rootView.findViewById(id);
      if (viewIndicatorRejected == null) {
        break missingId;
      }

      id = R.id.view_indicator_to_check;
      View viewIndicatorToCheck = rootView.findViewById(id);
      if (viewIndicatorToCheck == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-view message, if
      // fragment_my_apply's root is not a LinearLayout.
      return new FragmentMyApplyBinding((LinearLayout) rootView, frameContent, linearChecked,
          linearRejected, linearToCheck, viewIndicatorChecked, viewIndicatorRejected,
          viewIndicatorToCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
