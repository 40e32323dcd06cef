/*
 * Binds the fragment_my_apply layout: a LinearLayout root holding a FrameLayout, three
 * LinearLayouts and three plain Views. inflate loads the layout and always hands its root to bind.
 * bind checks all seven ids in field order and breaks to a shared error path on the first miss.
 * The constructor only stores references, so every field is set once and never reassigned.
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

public final class FragmentMyApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout linearChecked;

  @NonNull
  public final LinearLayout linearRejected;

  @NonNull
  public final LinearLayout linearToCheck;

  @NonNull
  public final View viewIndicatorChecked;

  @NonNull
  public final View viewIndicatorRejected;

  @NonNull
  public final View viewIndicatorToCheck;

  private FragmentMyApplyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull LinearLayout linearChecked,
      @NonNull LinearLayout linearRejected, @NonNull LinearLayout linearToCheck,
      @NonNull View viewIndicatorChecked, @NonNull View viewIndicatorRejected,
      @NonNull View viewIndicatorToCheck) {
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
    // The parent supplies layout params during inflation but attaching is left to addView, so the
    // returned root is the layout root; attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_my_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss reports the last id tried.
    int id;
    // Any null lookup breaks to the error code after this block, so the constructor never receives
    // a null view.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      // The three LinearLayouts are looked up in the order checked, rejected, to_check, which sets
      // which id is reported if several are absent.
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

      // The three indicators are typed as plain View, so any view class under these ids passes;
      // only an absent id fails.
      id = R.id.view_indicator_checked;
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

      // The root is cast to LinearLayout only here, after all seven lookups, so a wrong root type
      // raises ClassCastException instead of the missing-id message.
      return new FragmentMyApplyBinding((LinearLayout) rootView, frameContent, linearChecked,
          linearRejected, linearToCheck, viewIndicatorChecked, viewIndicatorRejected,
          viewIndicatorToCheck);
    }
    // Example: if view_indicator_rejected is missing, id was last set to
    // R.id.view_indicator_rejected, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
