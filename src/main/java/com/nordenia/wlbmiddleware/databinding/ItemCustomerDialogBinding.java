package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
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
public final class ItemCustomerDialogBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView img;

  public final ImageView imgNavigate;

  public final LinearLayout linearContent;

  public final WLBTextView txtDistance;

  public final WLBTextView txtName;

  /**
   * Only bind calls this, after all five views have been found, so no public field is ever null.
   */
  private ItemCustomerDialogBinding(RelativeLayout rootView, ImageView img, ImageView imgNavigate,
      LinearLayout linearContent, WLBTextView txtDistance, WLBTextView txtName) {
    this.rootView = rootView;
    this.img = img;
    this.imgNavigate = imgNavigate;
    this.linearContent = linearContent;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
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
  public static ItemCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_customer_dialog, parent, false);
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
  public static ItemCustomerDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the first view found missing. It is read only on the path after a break.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {

    final ImageView img;
    // findViewById searches the root and its descendants. If several views carry this id, the
    // first one found in the hierarchy is returned.
    img = rootView.findViewById(R.id.img);
    if (img == null) {
      id = R.id.img;
      break missingId;
    }

    final ImageView imgNavigate;
    imgNavigate = rootView.findViewById(R.id.img_navigate);
    if (imgNavigate == null) {
      id = R.id.img_navigate;
      break missingId;
    }

    final LinearLayout linearContent;
    linearContent = rootView.findViewById(R.id.linear_content);
    if (linearContent == null) {
      id = R.id.linear_content;
      break missingId;
    }

    final WLBTextView txtDistance;
    // The result is cast to WLBTextView. A view with this id but another class throws
    // ClassCastException instead of being reported as missing.
    txtDistance = rootView.findViewById(R.id.txt_distance);
    if (txtDistance == null) {
      id = R.id.txt_distance;
      break missingId;
    }

    final WLBTextView txtName;
    txtName = rootView.findViewById(R.id.txt_name);
    if (txtName == null) {
      id = R.id.txt_name;
      break missingId;
    }

    // Reached only when all five views were found. A root that is not a RelativeLayout throws
    // ClassCastException here.
    return new ItemCustomerDialogBinding((RelativeLayout) rootView, img, imgNavigate,
        linearContent, txtDistance, txtName);
    }
    // Checks stop at the first gap, so when several views are absent only the earliest in field
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
