/*
 * Wraps the adapter_list_basectype_multiselect row, holding a WLBCheckBox, an ImageView and three
 * text views so a multi-select list can read and set them directly. Inflation creates the
 * LinearLayout root, and bind resolves the five children by id, throwing if any is absent. Only a
 * complete set reaches the private constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

/**
 * Each public field is final and set once by the constructor, and bind is its sole caller.
 */
public final class AdapterListBasectypeMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBCheckBox checkBoxCtype;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final WLBTextViewLess tvAddress;

  @NonNull
  public final WLBTextViewDark tvCFullName;

  @NonNull
  public final WLBTextViewDark tvDistance;

  private AdapterListBasectypeMultiselectBinding(@NonNull LinearLayout rootView,
      @NonNull WLBCheckBox checkBoxCtype, @NonNull ImageView imgLocation,
      @NonNull WLBTextViewLess tvAddress, @NonNull WLBTextViewDark tvCFullName,
      @NonNull WLBTextViewDark tvDistance) {
    this.rootView = rootView;
    this.checkBoxCtype = checkBoxCtype;
    this.imgLocation = imgLocation;
    this.tvAddress = tvAddress;
    this.tvCFullName = tvCFullName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListBasectypeMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListBasectypeMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned View is the row itself;
    // attachment, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_basectype_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListBasectypeMultiselectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the failure path after the block can name whichever
    // view was absent.
    missingId: {
      // The ids mix styles (checkBox_Ctype, img_location, tvAddress) while the field names are
      // camel case; renaming an id in the layout means changing the matching constant here.
      id = R.id.checkBox_Ctype;
      WLBCheckBox checkBoxCtype = rootView.findViewById(id);
      if (checkBoxCtype == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      WLBTextViewLess tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCFullName;
      WLBTextViewDark tvCFullName = rootView.findViewById(id);
      if (tvCFullName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      WLBTextViewDark tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast even after all five
      // children were found.
      return new AdapterListBasectypeMultiselectBinding((LinearLayout) rootView, checkBoxCtype,
          imgLocation, tvAddress, tvCFullName, tvDistance);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
