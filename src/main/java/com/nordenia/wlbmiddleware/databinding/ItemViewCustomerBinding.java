/*
 * Gives typed access to the five child views of item_view_customer: an image and four text views.
 * inflate builds the layout, optionally adds it to the given parent, and delegates to bind. bind
 * finds each child under the root by ID and stops at the first one missing, throwing with that
 * ID's resource name. Otherwise it casts the root to LinearLayout and constructs the binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 ** item_view_customer.xml
 */
public final class ItemViewCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMustInput;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final TextView txtName;

  private ItemViewCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMustInput,
      @NonNull TextView txtContent, @NonNull TextView txtInfo, @NonNull TextView txtLogo,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgMustInput = imgMustInput;
    this.txtContent = txtContent;
    this.txtInfo = txtInfo;
    this.txtLogo = txtLogo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the returned root detached; the caller must place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_customer, parent, false);
    // Requires a non-null parent when true; passing null with true fails with NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the failing ID. For example, if txt_info is
    // absent, the later txt_logo and txt_name lookups never run and the message names txt_info.
    missingId: {
      id = R.id.img_must_input;
      ImageView imgMustInput = rootView.findViewById(id);
      if (imgMustInput == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_logo;
      TextView txtLogo = rootView.findViewById(id);
      if (txtLogo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast is deferred until all five lookups succeed, so a root that is not a LinearLayout
      // is only detected after the children are confirmed.
      return new ItemViewCustomerBinding((LinearLayout) rootView, imgMustInput, txtContent, txtInfo,
          txtLogo, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
