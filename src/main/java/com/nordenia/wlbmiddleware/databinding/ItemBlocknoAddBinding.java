package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
public final class ItemBlocknoAddBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Only bind calls this, so rootView is always the view bind was given, already cast to
   * LinearLayout.
   */
  private ItemBlocknoAddBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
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
  public static ItemBlocknoAddBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemBlocknoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_blockno_add, parent, false);
    if(attachToParent){
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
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
  public static ItemBlocknoAddBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with the name "rootView"
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This layout has no child views to look up; a root that is not a LinearLayout throws
    // ClassCastException.
    return new ItemBlocknoAddBinding((LinearLayout) rootView);
  }
}
