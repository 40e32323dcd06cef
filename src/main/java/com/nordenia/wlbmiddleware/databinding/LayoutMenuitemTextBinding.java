/*
 * Wraps an inflated menu-item layout, whose root is a LinearLayout holding one WLBTextViewParent,
 * and gives typed access to both; inflate builds the view tree, then bind finds the child and
 * either builds the binding or throws.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutMenuitemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewParent menuitemText;

  private LayoutMenuitemTextBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent menuitemText) {
    this.rootView = rootView;
    this.menuitemText = menuitemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuitemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuitemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is added by hand below; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_menuitem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuitemTextBinding bind(@NonNull View rootView) {
    // Falls through to the exception below when the required view is missing.
    int id;
    missingId: {
      id = R.id.menuitem_text;
      WLBTextViewParent menuitemText = rootView.findViewById(id);
      if (menuitemText == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout, as the layout's root is; any other
      // view type throws ClassCastException.
      return new LayoutMenuitemTextBinding((LinearLayout) rootView, menuitemText);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
