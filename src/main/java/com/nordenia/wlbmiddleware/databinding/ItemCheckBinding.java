package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ItemCheckBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView imgCheck;

  public final ImageView imgHas;

  public final TextView txtCheck;

  /**
   * Only bind calls this, after all three views have been found, so no field is ever null.
   */
  private ItemCheckBinding(RelativeLayout rootView, ImageView imgCheck, ImageView imgHas,
      TextView txtCheck) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgHas = imgHas;
    this.txtCheck = txtCheck;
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
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_check, parent, false);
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
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Assigned only just before a break, so after the block it names the view that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {

    final ImageView imgCheck;
    // imgCheck and imgHas are both ImageView but have separate ids. Each must exist, and a view of
    // the wrong class throws ClassCastException.
    imgCheck = rootView.findViewById(R.id.img_check);
    if (imgCheck == null) {
      id = R.id.img_check;
      break missingId;
    }

    final ImageView imgHas;
    imgHas = rootView.findViewById(R.id.img_has);
    if (imgHas == null) {
      id = R.id.img_has;
      break missingId;
    }

    final TextView txtCheck;
    txtCheck = rootView.findViewById(R.id.txt_check);
    if (txtCheck == null) {
      id = R.id.txt_check;
      break missingId;
    }

    // Reached only when all three views were found. A root that is not a RelativeLayout throws
    // ClassCastException here.
    return new ItemCheckBinding((RelativeLayout) rootView, imgCheck, imgHas, txtCheck);
    }
    // Lookups stop at the first failure, so with img_check and txt_check both absent only
    // img_check is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
