/*
 * Binds the base_selector_atypelist_subview_fromv300 layout: a LinearLayout root with a divide
 * view and two TextViews. inflate creates the view tree and may attach it to a parent, then defers
 * to bind. bind resolves each child by id and builds the binding only if all three are present;
 * otherwise it throws NullPointerException naming the first id it could not find.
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
 * A view binding for the {@code base_selector_atypelist_subview_fromv300.xml} layout.
 *
 * @see BaseSelectorAtypelistSubviewFromv300Binding#inflate(LayoutInflater)
 * @see BaseSelectorAtypelistSubviewFromv300Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseSelectorAtypelistSubviewFromv300Binding#bind(View)
 */
public final class BaseSelectorAtypelistSubviewFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class carrying the divide id satisfies the lookup.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView subviewAfullname;

  @NonNull
  public final TextView subviewTotal;

  private BaseSelectorAtypelistSubviewFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull View divide, @NonNull TextView subviewAfullname, @NonNull TextView subviewTotal) {
    this.rootView = rootView;
    this.divide = divide;
    this.subviewAfullname = subviewAfullname;
    this.subviewTotal = subviewTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSelectorAtypelistSubviewFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSelectorAtypelistSubviewFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params for the root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.base_selector_atypelist_subview_fromv300, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSelectorAtypelistSubviewFromv300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.subview_afullname;
      TextView subviewAfullname = rootView.findViewById(id);
      if (subviewAfullname == null) {
        break missingId;
      }

      id = R.id.subview_total;
      TextView subviewTotal = rootView.findViewById(id);
      if (subviewTotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new BaseSelectorAtypelistSubviewFromv300Binding((LinearLayout) rootView, divide,
          subviewAfullname, subviewTotal);
    }
    // id still holds the failed lookup's value, for example R.id.subview_total when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
