/*
 * Binds the hot_product layout, whose RelativeLayout root holds two ImageViews, a LinearLayout, a
 * ProgressBar, a RecyclerView and three TextViews. The static inflate methods build the view tree
 * and delegate to bind. bind checks the eight ids in a fixed order, stops at the first absent one
 * and throws with its resource name. getRoot returns the RelativeLayout type, so callers get that
 * type without a cast.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class HotProductBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here. bind casts
   * the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final ImageView imgHotProduct;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtShowAll;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private HotProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull ImageView imgHotProduct,
      @NonNull LinearLayout llDatetype, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull TextView txtDatatypeName,
      @NonNull TextView txtName, @NonNull TextView txtShowAll) {
    this.rootView = rootView;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.imgHotProduct = imgHotProduct;
    this.llDatetype = llDatetype;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. A break leaves the id of the missing view in id,
    // and views later in the order are not checked.
    missingId: {
      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.img_hot_product;
      ImageView imgHotProduct = rootView.findViewById(id);
      if (imgHotProduct == null) {
        break missingId;
      }

      id = R.id.ll_datetype;
      LinearLayout llDatetype = rootView.findViewById(id);
      if (llDatetype == null) {
        break missingId;
      }

      // findViewById casts to ProgressBar at this assignment. Another view type under progress_bar
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_datatype_name;
      TextView txtDatatypeName = rootView.findViewById(id);
      if (txtDatatypeName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      TextView txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast needs the layout root to be a
      // RelativeLayout.
      return new HotProductBinding((RelativeLayout) rootView, imgDatatypeArrowDown, imgHotProduct,
          llDatetype, progressBar, recycler, txtDatatypeName, txtName, txtShowAll);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
