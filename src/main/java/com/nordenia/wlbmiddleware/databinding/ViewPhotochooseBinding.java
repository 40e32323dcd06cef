/*
 * Exposes the view_photochoose layout: a LinearLayout root plus four required children, one of
 * them an LCCImageBox. Both inflate overloads call bind, which finds all four ids under the root
 * before it builds the instance, so every public field of the result is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

public final class ViewPhotochooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCCImageBox imageBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlPhotomanage;

  @NonNull
  public final TextView tvItemtitle;

  private ViewPhotochooseBinding(@NonNull LinearLayout rootView, @NonNull LCCImageBox imageBox,
      @NonNull ImageView imageView, @NonNull RelativeLayout rlPhotomanage,
      @NonNull TextView tvItemtitle) {
    this.rootView = rootView;
    this.imageBox = imageBox;
    this.imageView = imageView;
    this.rlPhotomanage = rlPhotomanage;
    this.tvItemtitle = tvItemtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotochooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotochooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind needs; when
    // attaching is requested it happens afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_photochoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotochooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imageBox;
      // findViewById searches the root and all of its descendants; if an id repeats in the tree,
      // only the first match found is bound.
      LCCImageBox imageBox = rootView.findViewById(id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_photomanage;
      RelativeLayout rlPhotomanage = rootView.findViewById(id);
      if (rlPhotomanage == null) {
        break missingId;
      }

      id = R.id.tv_itemtitle;
      TextView tvItemtitle = rootView.findViewById(id);
      if (tvItemtitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // child was found.
      return new ViewPhotochooseBinding((LinearLayout) rootView, imageBox, imageView,
          rlPhotomanage, tvItemtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
