/*
 * Binds the activity_main layout: a LinearLayout root holding a ListView and a TextView, both
 * required. Both inflate overloads end in bind, which resolves the two ids in order and fails at
 * once if either is absent.
 */
package com.nordenia.voiceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.voiceandroid.R;

/**
 * Main
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView activityList;

  @NonNull
  public final TextView versionView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ListView activityList,
      @NonNull TextView versionView) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. With attachToParent true the
    // view is added explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If activity_list is missing, the break happens while id still holds that id, so the
    // exception names activity_list and not versionView. The root must be a LinearLayout for the
    // cast below to succeed.
    missingId: {
      id = R.id.activity_list;
      ListView activityList = rootView.findViewById(id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = rootView.findViewById(id);
      if (versionView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, activityList, versionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
