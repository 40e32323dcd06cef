/*
 * Binds the baseinfo_bctype_listitem layout: a LinearLayout root and three TextViews, with llBg
 * and rootView referring to the same view. inflate creates and optionally attaches the tree, then
 * calls bind. bind runs the three id lookups in order, obtains llBg by casting the root instead of
 * searching for it, and builds the binding once all are non-null.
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
 * A view binding for the {@code baseinfo_bctype_listitem.xml} layout.
 *
 * @see BaseinfoBctypeListitemBinding#inflate(LayoutInflater)
 * @see BaseinfoBctypeListitemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseinfoBctypeListitemBinding#bind(View)
 */
public final class BaseinfoBctypeListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bctypeTvAddress;

  /**
   * The same object as rootView, since bind passes one reference to both constructor parameters.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFullName;

  private BaseinfoBctypeListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bctypeTvAddress, @NonNull LinearLayout llBg, @NonNull TextView tvDistance,
      @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.bctypeTvAddress = bctypeTvAddress;
    this.llBg = llBg;
    this.tvDistance = tvDistance;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseinfoBctypeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseinfoBctypeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.baseinfo_bctype_listitem, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseinfoBctypeListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.bctype_tv_address;
      TextView bctypeTvAddress = rootView.findViewById(id);
      if (bctypeTvAddress == null) {
        break missingId;
      }

      // llBg is the root layout itself.
      LinearLayout llBg = (LinearLayout) rootView;

      // The cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tvDistance and tvFullName are missing.
      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      // llBg is passed twice, once as the root and once as the llBg field.
      return new BaseinfoBctypeListitemBinding(llBg, bctypeTvAddress, llBg,
          tvDistance, tvFullName);
    }
    // For example, with tvDistance absent, id holds R.id.tvDistance here; the llBg step never
    // reassigns id, so it cannot itself be reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
