/*
 * Binds the baseinfo_listitem layout: a LinearLayout root holding a TextView and an
 * EllipsizeTextView. inflate creates the tree, optionally attaches it to a parent, then calls
 * bind. bind looks up tvFullName and then tvUserCode and constructs the binding only after both
 * are confirmed non-null.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

/**
 * A view binding for the {@code baseinfo_listitem.xml} layout.
 *
 * @see BaseinfoListitemBinding#inflate(LayoutInflater)
 * @see BaseinfoListitemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseinfoListitemBinding#bind(View)
 */
public final class BaseinfoListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFullName;

  /**
   * The view under the tvUserCode id must be an EllipsizeTextView; a plain TextView there makes
   * the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView tvUserCode;

  private BaseinfoListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFullName,
      @NonNull EllipsizeTextView tvUserCode) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseinfoListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseinfoListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.baseinfo_listitem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseinfoListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      EllipsizeTextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BaseinfoListitemBinding((LinearLayout) rootView, tvFullName, tvUserCode);
    }
    // Only a break reaches here; the name reported is the first id, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
