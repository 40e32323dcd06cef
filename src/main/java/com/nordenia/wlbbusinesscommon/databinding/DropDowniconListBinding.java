/*
 * Wraps the drop_downicon_list layout, with the same shape as the drop_down_list binding: a
 * LinearLayout root plus the LinearLayout with id layout, held as layout_2. Both inflate overloads
 * end in bind, which checks that this one view exists.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.drop_downicon_list}.
 */
public final class DropDowniconListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code layout}.
   */
  @NonNull
  public final LinearLayout layout_2;

  private DropDowniconListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDowniconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDowniconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.drop_downicon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDowniconListBinding bind(@NonNull View rootView) {
    int id = R.id.layout;
    // findViewById searches the root's view tree; a null result means the layout lacks the id, and
    // the id is reported through getResourceName in the exception message.
    LinearLayout layout2 = rootView.findViewById(id);
    if (layout2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout or the cast fails with ClassCastException.
    return new DropDowniconListBinding((LinearLayout) rootView, layout2);
  }
}
