/*
 * Binds the layout_sales_summary_type layout, whose eighteen id-bearing views form three sets of
 * six: ConstraintLayouts, TextViews and plain Views. Each set carries the suffixes Brand, Ctype,
 * Dtype, Etype, Ktype and Ptype. inflate creates the tree and hands it to bind, and bind can also
 * run on a tree that already exists. bind looks up all eighteen views in field order and stops at
 * the first one missing, so a binding is built only when the whole layout is present and every
 * field is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutSalesSummaryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ConstraintLayout fields that follow are the containers for the suffixes. They line up
   * by suffix with the TextView and View fields below.
   */
  @NonNull
  public final ConstraintLayout layoutBrand;

  @NonNull
  public final ConstraintLayout layoutCtype;

  @NonNull
  public final ConstraintLayout layoutDtype;

  @NonNull
  public final ConstraintLayout layoutEtype;

  @NonNull
  public final ConstraintLayout layoutKtype;

  @NonNull
  public final ConstraintLayout layoutPtype;

  /**
   * The six TextViews, one per suffix, in the same order as the containers above.
   */
  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textCtype;

  @NonNull
  public final TextView textDtype;

  @NonNull
  public final TextView textEtype;

  @NonNull
  public final TextView textKtype;

  @NonNull
  public final TextView textPtype;

  /**
   * The six plain View fields, typed only as View, so a caller needs a cast for anything beyond
   * the View API.
   */
  @NonNull
  public final View viewBrand;

  @NonNull
  public final View viewCtype;

  @NonNull
  public final View viewDtype;

  @NonNull
  public final View viewEtype;

  @NonNull
  public final View viewKtype;

  @NonNull
  public final View viewPtype;

  /**
   * Takes all eighteen views in the same order as the fields. Being private, it is reached only
   * through bind, which guarantees that none of the arguments is null.
   */
  private LayoutSalesSummaryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBrand, @NonNull ConstraintLayout layoutCtype,
      @NonNull ConstraintLayout layoutDtype, @NonNull ConstraintLayout layoutEtype,
      @NonNull ConstraintLayout layoutKtype, @NonNull ConstraintLayout layoutPtype,
      @NonNull TextView textBrand, @NonNull TextView textCtype, @NonNull TextView textDtype,
      @NonNull TextView textEtype, @NonNull TextView textKtype, @NonNull TextView textPtype,
      @NonNull View viewBrand, @NonNull View viewCtype, @NonNull View viewDtype,
      @NonNull View viewEtype, @NonNull View viewKtype, @NonNull View viewPtype) {
    this.rootView = rootView;
    this.layoutBrand = layoutBrand;
    this.layoutCtype = layoutCtype;
    this.layoutDtype = layoutDtype;
    this.layoutEtype = layoutEtype;
    this.layoutKtype = layoutKtype;
    this.layoutPtype = layoutPtype;
    this.textBrand = textBrand;
    this.textCtype = textCtype;
    this.textDtype = textDtype;
    this.textEtype = textEtype;
    this.textKtype = textKtype;
    this.textPtype = textPtype;
    this.viewBrand = viewBrand;
    this.viewCtype = viewCtype;
    this.viewDtype = viewDtype;
    this.viewEtype = viewEtype;
    this.viewKtype = viewKtype;
    this.viewPtype = viewPtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesSummaryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesSummaryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params.
    // Attaching follows only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_sales_summary_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesSummaryTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any of the eighteen checks carries the id
    // of the first missing view to the exception below. For example, a tree that lacks textCtype
    // stops at the eighth lookup after the six layouts and textBrand succeed, and the error names
    // textCtype. The later views are not searched.
    missingId: {
      id = R.id.layoutBrand;
      ConstraintLayout layoutBrand = rootView.findViewById(id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutCtype;
      ConstraintLayout layoutCtype = rootView.findViewById(id);
      if (layoutCtype == null) {
        break missingId;
      }

      id = R.id.layoutDtype;
      ConstraintLayout layoutDtype = rootView.findViewById(id);
      if (layoutDtype == null) {
        break missingId;
      }

      id = R.id.layoutEtype;
      ConstraintLayout layoutEtype = rootView.findViewById(id);
      if (layoutEtype == null) {
        break missingId;
      }

      id = R.id.layoutKtype;
      ConstraintLayout layoutKtype = rootView.findViewById(id);
      if (layoutKtype == null) {
        break missingId;
      }

      id = R.id.layoutPtype;
      ConstraintLayout layoutPtype = rootView.findViewById(id);
      if (layoutPtype == null) {
        break missingId;
      }

      id = R.id.textBrand;
      TextView textBrand = rootView.findViewById(id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.textCtype;
      TextView textCtype = rootView.findViewById(id);
      if (textCtype == null) {
        break missingId;
      }

      id = R.id.textDtype;
      TextView textDtype = rootView.findViewById(id);
      if (textDtype == null) {
        break missingId;
      }

      id = R.id.textEtype;
      TextView textEtype = rootView.findViewById(id);
      if (textEtype == null) {
        break missingId;
      }

      id = R.id.textKtype;
      TextView textKtype = rootView.findViewById(id);
      if (textKtype == null) {
        break missingId;
      }

      id = R.id.textPtype;
      TextView textPtype = rootView.findViewById(id);
      if (textPtype == null) {
        break missingId;
      }

      id = R.id.viewBrand;
      View viewBrand = rootView.findViewById(id);
      if (viewBrand == null) {
        break missingId;
      }

      id = R.id.viewCtype;
      View viewCtype = rootView.findViewById(id);
      if (viewCtype == null) {
        break missingId;
      }

      id = R.id.viewDtype;
      View viewDtype = rootView.findViewById(id);
      if (viewDtype == null) {
        break missingId;
      }

      id = R.id.viewEtype;
      View viewEtype = rootView.findViewById(id);
      if (viewEtype == null) {
        break missingId;
      }

      id = R.id.viewKtype;
      View viewKtype = rootView.findViewById(id);
      if (viewKtype == null) {
        break missingId;
      }

      id = R.id.viewPtype;
      View viewPtype = rootView.findViewById(id);
      if (viewPtype == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutSalesSummaryTypeBinding((LinearLayout) rootView, layoutBrand, layoutCtype,
          layoutDtype, layoutEtype, layoutKtype, layoutPtype, textBrand, textCtype, textDtype,
          textEtype, textKtype, textPtype, viewBrand, viewCtype, viewDtype, viewEtype, viewKtype,
          viewPtype);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
