/*
 * Binds the activity_login_solution_page layout, a ConstraintLayout root with one required
 * WebView, to typed fields. inflate creates the tree and passes it to bind, which finds the
 * WebView by id and either builds the binding or throws naming the missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityLoginSolutionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView loginView;

  private ActivityLoginSolutionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView loginView) {
    this.rootView = rootView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSolutionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSolutionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and only
    // when asked for, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_solution_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSolutionPageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break from this block always means the loginView id was not found.
    missingId: {
      id = R.id.loginView;
      WebView loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the inflated root element to be of that type,
      // otherwise ClassCastException.
      return new ActivityLoginSolutionPageBinding((ConstraintLayout) rootView, loginView);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
