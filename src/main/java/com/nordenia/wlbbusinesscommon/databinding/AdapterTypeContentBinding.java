/*
 * Binds the adapter_type_content layout, rooted in a ConstraintLayout, to a CheckBox, a TextView
 * and a plain View. inflate builds the tree and passes its root to bind. bind checks the three ids
 * in order, then builds the holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class AdapterTypeContentBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final View viewRound;

  private AdapterTypeContentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox tvCheck,
      @NonNull TextView tvFullName, @NonNull View viewRound) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvFullName = tvFullName;
    this.viewRound = viewRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.adapter_type_content, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvCheck;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment.
      CheckBox tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.viewRound;
      // Typed as View, so any widget carrying this id is accepted.
      View viewRound = rootView.findViewById(id);
      if (viewRound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterTypeContentBinding((ConstraintLayout) rootView, tvCheck, tvFullName,
          viewRound);
    }
    // Only a break gets here; id is the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
