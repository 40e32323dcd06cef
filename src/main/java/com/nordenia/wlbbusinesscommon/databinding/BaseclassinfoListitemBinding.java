/*
 * Binds the baseclassinfo_listitem layout: a LinearLayout root holding a CheckBox and a TextView.
 * Both inflate overloads inflate the layout and then call bind. bind finds the two children by id,
 * checking tvCheck before tvFullName, and returns a binding only when both exist.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for the {@code baseclassinfo_listitem.xml} layout.
 *
 * @see BaseclassinfoListitemBinding#inflate(LayoutInflater)
 * @see BaseclassinfoListitemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseclassinfoListitemBinding#bind(View)
 */
public final class BaseclassinfoListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CheckBox, or a subclass of one, for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvFullName;

  private BaseclassinfoListitemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox tvCheck,
      @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseclassinfoListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseclassinfoListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent contributes layout params only.
    View root = inflater.inflate(R.layout.baseclassinfo_listitem, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseclassinfoListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.tvCheck;
      CheckBox tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new BaseclassinfoListitemBinding((LinearLayout) rootView, tvCheck, tvFullName);
    }
    // If both children are missing, the message names tvCheck, because the lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
