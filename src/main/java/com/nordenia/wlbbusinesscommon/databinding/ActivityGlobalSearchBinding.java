/*
 * Holds typed references to the views of the activity_global_search layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view tree
 * inflated elsewhere. bind looks up the seven child views in a fixed order. It builds the instance
 * only when every one is found, and otherwise throws a NullPointerException naming the first id it
 * could not find. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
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

public final class ActivityGlobalSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to LinearLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageButton baseinfoBtnBarcode;

  @NonNull
  public final Button baseinfoButtonDelete;

  @NonNull
  public final Button baseinfoButtonSearch;

  @NonNull
  public final EditText baseinfoEdittextSearch;

  @NonNull
  public final View baseinfoViewDivider;

  @NonNull
  public final Button searchApplicationCancel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull ImageButton baseinfoBtnBarcode, @NonNull Button baseinfoButtonDelete,
      @NonNull Button baseinfoButtonSearch, @NonNull EditText baseinfoEdittextSearch,
      @NonNull View baseinfoViewDivider, @NonNull Button searchApplicationCancel) {
    this.rootView = rootView;
    this.backView = backView;
    this.baseinfoBtnBarcode = baseinfoBtnBarcode;
    this.baseinfoButtonDelete = baseinfoButtonDelete;
    this.baseinfoButtonSearch = baseinfoButtonSearch;
    this.baseinfoEdittextSearch = baseinfoEdittextSearch;
    this.baseinfoViewDivider = baseinfoViewDivider;
    this.searchApplicationCancel = searchApplicationCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies layout params, and the addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, skips the
    // return and reaches the throw; when all seven lookups succeed, the return leaves the method
    // first.
    missingId: {
      id = R.id.backView;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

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
      View baseinfoViewDivider = rootView.findViewById(id);
      if (baseinfoViewDivider == null) {
        break missingId;
      }

      id = R.id.search_application_cancel;
      Button searchApplicationCancel = rootView.findViewById(id);
      if (searchApplicationCancel == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so these views may sit at any depth;
      // only the root itself must be a LinearLayout for this cast.
      return new ActivityGlobalSearchBinding((LinearLayout) rootView, backView, baseinfoBtnBarcode,
          baseinfoButtonDelete, baseinfoButtonSearch, baseinfoEdittextSearch, baseinfoViewDivider,
          searchApplicationCancel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // delete button is reported with a name ending in id/baseinfo_button_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
