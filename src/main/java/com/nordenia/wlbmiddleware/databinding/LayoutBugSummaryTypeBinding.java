/*
 * Holds references into the layout_bug_summary_type layout: five ConstraintLayout containers, five
 * TextViews and five plain Views, all found under a LinearLayout root. The inflate overloads build
 * the tree and delegate to bind. bind checks fifteen ids in a fixed sequence (containers first,
 * then text views, then plain views) and builds the binding only when every one is found. The
 * first missing id stops the chain and is reported by its resource name in a NullPointerException,
 * so later ids are not checked at all.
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

public final class LayoutBugSummaryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the fifteen public fields is final and non-null once construction succeeds, since bind
   * passes only references it has null-checked.
   */
  @NonNull
  public final ConstraintLayout layoutBtype;

  @NonNull
  public final ConstraintLayout layoutDtype;

  @NonNull
  public final ConstraintLayout layoutEtype;

  @NonNull
  public final ConstraintLayout layoutKtype;

  @NonNull
  public final ConstraintLayout layoutPtype;

  @NonNull
  public final TextView textBCtype;

  @NonNull
  public final TextView textDtype;

  @NonNull
  public final TextView textEtype;

  @NonNull
  public final TextView textKtype;

  @NonNull
  public final TextView textPtype;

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
   * Private: instances come only from bind, which guarantees every argument was found.
   */
  private LayoutBugSummaryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBtype, @NonNull ConstraintLayout layoutDtype,
      @NonNull ConstraintLayout layoutEtype, @NonNull ConstraintLayout layoutKtype,
      @NonNull ConstraintLayout layoutPtype, @NonNull TextView textBCtype,
      @NonNull TextView textDtype, @NonNull TextView textEtype, @NonNull TextView textKtype,
      @NonNull TextView textPtype, @NonNull View viewCtype, @NonNull View viewDtype,
      @NonNull View viewEtype, @NonNull View viewKtype, @NonNull View viewPtype) {
    this.rootView = rootView;
    this.layoutBtype = layoutBtype;
    this.layoutDtype = layoutDtype;
    this.layoutEtype = layoutEtype;
    this.layoutKtype = layoutKtype;
    this.layoutPtype = layoutPtype;
    this.textBCtype = textBCtype;
    this.textDtype = textDtype;
    this.textEtype = textEtype;
    this.textKtype = textKtype;
    this.textPtype = textPtype;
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
  public static LayoutBugSummaryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's own layout_ attributes get no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBugSummaryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bug_summary_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBugSummaryTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the failed one. For
    // example, if textPtype is missing but everything before it is present, nine lookups succeed,
    // id equals R.id.textPtype and the message names it, and viewCtype and the ids after it are
    // never searched.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so an id may sit at any depth of
      // the layout.
      id = R.id.layoutBtype;
      ConstraintLayout layoutBtype = rootView.findViewById(id);
      if (layoutBtype == null) {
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

      id = R.id.textBCtype;
      TextView textBCtype = rootView.findViewById(id);
      if (textBCtype == null) {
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

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutBugSummaryTypeBinding((LinearLayout) rootView, layoutBtype, layoutDtype,
          layoutEtype, layoutKtype, layoutPtype, textBCtype, textDtype, textEtype, textKtype,
          textPtype, viewCtype, viewDtype, viewEtype, viewKtype, viewPtype);
    }
    // Reached only when a lookup breaks out; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
