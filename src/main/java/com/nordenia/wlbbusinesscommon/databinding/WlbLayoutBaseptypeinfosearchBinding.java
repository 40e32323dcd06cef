/*
 * Binds R.layout.wlb_layout_baseptypeinfosearch, a LinearLayout root with an ImageButton, two
 * Buttons, an EditText and a plain View, into one object of final fields. inflate creates the
 * root, optionally adds it to a parent, and calls bind. bind looks the five children up by id in a
 * fixed order and builds the object only if all are found. The first absent child is named in a
 * NullPointerException.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class WlbLayoutBaseptypeinfosearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton baseinfoBtnBarcode;

  @NonNull
  public final Button baseinfoButtonDelete;

  @NonNull
  public final Button baseinfoButtonSearch;

  @NonNull
  public final EditText baseinfoEdittextSearch;

  /**
   * Declared as plain View, so any view class with id baseinfo_view_divider satisfies the lookup.
   * The other fields need the matching widget class.
   */
  @NonNull
  public final View baseinfoViewDivider;

  private WlbLayoutBaseptypeinfosearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton baseinfoBtnBarcode, @NonNull Button baseinfoButtonDelete,
      @NonNull Button baseinfoButtonSearch, @NonNull EditText baseinfoEdittextSearch,
      @NonNull View baseinfoViewDivider) {
    this.rootView = rootView;
    this.baseinfoBtnBarcode = baseinfoBtnBarcode;
    this.baseinfoButtonDelete = baseinfoButtonDelete;
    this.baseinfoButtonSearch = baseinfoButtonSearch;
    this.baseinfoEdittextSearch = baseinfoEdittextSearch;
    this.baseinfoViewDivider = baseinfoViewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlbLayoutBaseptypeinfosearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlbLayoutBaseptypeinfosearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlb_layout_baseptypeinfosearch, parent, false);
    // When true, the root is added at the end of parent's children, keeping the params built from
    // parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlbLayoutBaseptypeinfosearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookup order is barcode, delete, search, edit text, divider. If both
    // baseinfo_button_delete and baseinfo_view_divider are missing, the exception names only
    // baseinfo_button_delete.
    missingId: {
      id = R.id.baseinfo_btn_barcode;
      ImageButton baseinfoBtnBarcode = rootView.findViewById(id);
      if (baseinfoBtnBarcode == null) {
        break missingId;
      }

      id = R.id.baseinfo_button_delete;
      Button baseinfoButtonDelete = rootView.findViewById(id);
      if (baseinfoButtonDelete == null) {
        break missingId;
      }

      id = R.id.baseinfo_button_search;
      Button baseinfoButtonSearch = rootView.findViewById(id);
      if (baseinfoButtonSearch == null) {
        break missingId;
      }

      id = R.id.baseinfo_edittext_search;
      EditText baseinfoEdittextSearch = rootView.findViewById(id);
      if (baseinfoEdittextSearch == null) {
        break missingId;
      }

      id = R.id.baseinfo_view_divider;
      // Looked up last, so every other child has been found before this null check.
      View baseinfoViewDivider = rootView.findViewById(id);
      if (baseinfoViewDivider == null) {
        break missingId;
      }

      return new WlbLayoutBaseptypeinfosearchBinding((LinearLayout) rootView, baseinfoBtnBarcode,
          baseinfoButtonDelete, baseinfoButtonSearch, baseinfoEdittextSearch, baseinfoViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
