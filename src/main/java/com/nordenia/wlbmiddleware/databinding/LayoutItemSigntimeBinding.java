/*
 * Binds a list row whose root is a SwipeView holding a delete Button, a WLBDivide and two
 * TextViews. inflate inflates the layout and passes the root to bind. bind looks up four children
 * in order, reuses the root itself as the swipeView field, and throws NullPointerException naming
 * the first child not found, so no field of a returned binding is null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbmiddleware.R;

public final class LayoutItemSigntimeBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final WLBDivide sepDivider;

  /**
   * This is the same object as rootView, not a child; bind casts the root and passes it twice.
   */
  @NonNull
  public final SwipeView swipeView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSigntime;

  private LayoutItemSigntimeBinding(@NonNull SwipeView rootView, @NonNull Button btnDelete,
      @NonNull WLBDivide sepDivider, @NonNull SwipeView swipeView, @NonNull TextView tvNum,
      @NonNull TextView tvSigntime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.sepDivider = sepDivider;
    this.swipeView = swipeView;
    this.tvNum = tvNum;
    this.tvSigntime = tvSigntime;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSigntimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSigntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_signtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSigntimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.sepDivider;
      WLBDivide sepDivider = rootView.findViewById(id);
      if (sepDivider == null) {
        break missingId;
      }

      // The cast comes after two lookups have already succeeded. A non-SwipeView root therefore
      // raises ClassCastException only if btnDelete and sepDivider were found; otherwise the
      // missing-view exception comes first.
      SwipeView swipeView = (SwipeView) rootView;

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_signtime;
      TextView tvSigntime = rootView.findViewById(id);
      if (tvSigntime == null) {
        break missingId;
      }

      return new LayoutItemSigntimeBinding((SwipeView) rootView, btnDelete, sepDivider, swipeView,
          tvNum, tvSigntime);
    }
    // For example, a row that lacks tv_signtime passes the first three checks, and the message
    // reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
