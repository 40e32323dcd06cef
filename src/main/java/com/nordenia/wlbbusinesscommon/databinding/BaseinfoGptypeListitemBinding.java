/*
 * Binds the baseinfo_gptype_listitem layout: a LinearLayout root holding three TextViews. The
 * inflate overloads create the view tree and may attach it to a parent before handing it to bind.
 * bind checks tvFullName, tvOhterInfo and tvUserCode in that order. It throws on the first one
 * absent and otherwise returns a binding whose fields are fixed from then on.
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

/**
 * A view binding for the {@code baseinfo_gptype_listitem.xml} layout.
 *
 * @see BaseinfoGptypeListitemBinding#inflate(LayoutInflater)
 * @see BaseinfoGptypeListitemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseinfoGptypeListitemBinding#bind(View)
 */
public final class BaseinfoGptypeListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFullName;

  /**
   * The field name mirrors the tvOhterInfo resource id exactly, so renaming one without the other
   * breaks the lookup.
   */
  @NonNull
  public final TextView tvOhterInfo;

  @NonNull
  public final TextView tvUserCode;

  private BaseinfoGptypeListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFullName, @NonNull TextView tvOhterInfo, @NonNull TextView tvUserCode) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
    this.tvOhterInfo = tvOhterInfo;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseinfoGptypeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseinfoGptypeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when present, is used only to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.baseinfo_gptype_listitem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseinfoGptypeListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvOhterInfo;
      TextView tvOhterInfo = rootView.findViewById(id);
      if (tvOhterInfo == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      TextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      // All three TextViews are non-null here; the cast requires the layout root to be a
      // LinearLayout.
      return new BaseinfoGptypeListitemBinding((LinearLayout) rootView, tvFullName, tvOhterInfo,
          tvUserCode);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
