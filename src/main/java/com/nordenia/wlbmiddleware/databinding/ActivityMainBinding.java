/*
 * Holds typed references to a FrameLayout content area and a RadioGroup with three RadioButtons
 * under a ConstraintLayout root. inflate inflates without attaching, adds the root to parent when
 * asked, and delegates to bind. bind looks the five views up by id in a fixed order, stops at the
 * first one missing and reports its resource name in a NullPointerException; the binding is built
 * only once all five are found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RadioButton radioApply;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final RadioButton radioPerson;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RadioButton radioApply,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHome,
      @NonNull RadioButton radioPerson) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.radioApply = radioApply;
    this.radioGroup = radioGroup;
    this.radioHome = radioHome;
    this.radioPerson = radioPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      // Lookups run in this order, which decides the error: if radio_apply and radio_home were
      // both absent, only radio_apply is reported.
      id = R.id.radio_apply;
      RadioButton radioApply = rootView.findViewById(id);
      if (radioApply == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_home;
      RadioButton radioHome = rootView.findViewById(id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.radio_person;
      RadioButton radioPerson = rootView.findViewById(id);
      if (radioPerson == null) {
        break missingId;
      }

      // All five references are non-null here; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, frameContent, radioApply,
          radioGroup, radioHome, radioPerson);
    }
    // id still holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
