/*
 * Binds the activity_goods_info_list_item layout: its root LinearLayout plus a required image
 * button, a nested RecyclerView and two WLBTextViewDark text views, held as final fields so
 * callers skip repeated lookups. Both inflate overloads end in bind, and bind can also take a view
 * inflated elsewhere. An instance is built only after bind has found all four children, so none of
 * the public fields is null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivityGoodsInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgButton;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final WLBTextViewDark textAuxiliary;

  @NonNull
  public final WLBTextViewDark textType;

  private ActivityGoodsInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgButton, @NonNull RecyclerView myRecyclerView,
      @NonNull WLBTextViewDark textAuxiliary, @NonNull WLBTextViewDark textType) {
    this.rootView = rootView;
    this.imgButton = imgButton;
    this.myRecyclerView = myRecyclerView;
    this.textAuxiliary = textAuxiliary;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false for attachment lets it build layout
    // params from the parent without adding the view. The add happens below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInfoListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets every failed lookup jump to one error path, with id still holding
    // the failing resource. For example, if img_button is found but myRecyclerView is not, the
    // message names myRecyclerView.
    missingId: {
      id = R.id.img_button;
      ImageButton imgButton = rootView.findViewById(id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_auxiliary;
      WLBTextViewDark textAuxiliary = rootView.findViewById(id);
      if (textAuxiliary == null) {
        break missingId;
      }

      id = R.id.text_type;
      WLBTextViewDark textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a LinearLayout.
      return new ActivityGoodsInfoListItemBinding((LinearLayout) rootView, imgButton, myRecyclerView,
          textAuxiliary, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
