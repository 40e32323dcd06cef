package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>For projects that support data binding, an instance can be create and associated with an
 * inflated view.
 * For non-data binding projects, use {@link #inflate} and manually invoke
 * {@link #getRoot()} to use as content in a fragment, activity, dialog, or
 * elsewhere.
 *
 * @see #inflate(LayoutInflater)
 */
public final class ItemChangeAcountBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final CheckBox checkBox;

  public final TextView txt;

  /**
   * Only bind calls this, after both child views have been found, so neither field is ever null.
   */
  private ItemChangeAcountBinding(RelativeLayout rootView, CheckBox checkBox, TextView txt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.txt = txt;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemChangeAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @param parent the parent to attach to when inflating
   * @param attachToParent whether or not to attach to parent
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemChangeAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_change_acount, parent, false);
    if(attachToParent){
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind to a set of views related to the layout associated with this binding class when the layout was created.
   * This method is provided for projects that do not support data binding
   *
   * @param rootView Root view of the view hierarchy associated with this binding class
   * @return The view binding class associated with the inflated views hierarchy
   */
  @NonNull
  public static ItemChangeAcountBinding bind(@NonNull View rootView) {
    // Set only on the path that breaks out of the block, and read only on that path.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {

    final CheckBox checkBox;
    // A view with this id whose class is not CheckBox throws ClassCastException here instead of
    // being reported as missing.
    checkBox = rootView.findViewById(R.id.checkBox);
    if (checkBox == null) {
      id = R.id.checkBox;
      break missingId;
    }

    final TextView txt;
    txt = rootView.findViewById(R.id.txt);
    if (txt == null) {
      id = R.id.txt;
      break missingId;
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException after all lookups
    // have passed.
    return new ItemChangeAcountBinding((RelativeLayout) rootView, checkBox, txt);
    }
    // Only the first missing id, in field order, is named. If checkBox is missing, txt is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
