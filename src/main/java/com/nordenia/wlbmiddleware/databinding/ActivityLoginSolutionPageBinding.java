/*
 * Exposes the single WebView loginView under a LinearLayout root. inflate inflates without
 * attaching, adds the root to parent when attachToParent is true, and delegates to bind, which
 * requires loginView and otherwise throws a NullPointerException naming the missing resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityLoginSolutionPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView loginView;

  private ActivityLoginSolutionPageBinding(@NonNull LinearLayout rootView,
      @NonNull WebView loginView) {
    this.rootView = rootView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSolutionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSolutionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_solution_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSolutionPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loginView;
      WebView loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      // Reached only when loginView was found; the root itself must be a LinearLayout or the cast
      // fails.
      return new ActivityLoginSolutionPageBinding((LinearLayout) rootView, loginView);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:id/loginView
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
