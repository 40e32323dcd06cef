/*
 * Inflates or wraps the adapter_banlance_detail_item_title layout and exposes its root
 * LinearLayout plus four children, one of them a WLBTextViewDark. Callers either inflate through
 * one of the two overloads or hand an existing view to bind. Both paths end in one bind pass that
 * checks each child id in turn and throws on the first absent one. The private constructor only
 * stores the resolved references.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterBanlanceDetailItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * This field is typed as WLBTextViewDark, so the view under tv_afullname in the layout must be
   * that class or a subclass, or bind fails on assignment.
   */
  @NonNull
  public final WLBTextViewDark tvAfullname;

  @NonNull
  public final TextView tvAtypeid;

  @NonNull
  public final TextView tvTotal;

  private AdapterBanlanceDetailItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull WLBTextViewDark tvAfullname,
      @NonNull TextView tvAtypeid, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvAfullname = tvAfullname;
    this.tvAtypeid = tvAtypeid;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBanlanceDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBanlanceDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent is honoured by addView instead,
    // which dereferences parent and so needs it non-null.
    View root = inflater.inflate(R.layout.adapter_banlance_detail_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBanlanceDetailItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, ll_item first, and each assigns id before searching, so the
      // break target always knows which view was missing.
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_afullname;
      WLBTextViewDark tvAfullname = rootView.findViewById(id);
      if (tvAfullname == null) {
        break missingId;
      }

      id = R.id.tv_atypeid;
      TextView tvAtypeid = rootView.findViewById(id);
      if (tvAtypeid == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root itself must be a LinearLayout for
      // this cast to pass.
      return new AdapterBanlanceDetailItemTitleBinding((LinearLayout) rootView, llItem, tvAfullname,
          tvAtypeid, tvTotal);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
