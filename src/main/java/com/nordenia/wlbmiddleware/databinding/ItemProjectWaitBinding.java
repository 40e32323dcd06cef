/*
 * Binds the item_project_wait layout's LinearLayout root and six required children. Their IDs
 * match six of those bound for item_project_over; the comment, real-overtime and photo views are
 * not among them. inflate creates the tree and passes it to bind, which checks each ID in order.
 * It throws on the first one missing and otherwise returns an immutable holder whose public fields
 * the caller fills and styles.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemProjectWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final View topView;

  @NonNull
  public final WLBTextViewParent tvKeyname;

  @NonNull
  public final WLBTextViewParent tvName;

  @NonNull
  public final WLBTextViewParent tvOvertime;

  private ItemProjectWaitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView textPosition, @NonNull View topView, @NonNull WLBTextViewParent tvKeyname,
      @NonNull WLBTextViewParent tvName, @NonNull WLBTextViewParent tvOvertime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.textPosition = textPosition;
    this.topView = topView;
    this.tvKeyname = tvKeyname;
    this.tvName = tvName;
    this.tvOvertime = tvOvertime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned itself. addView attaches it only on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_project_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectWaitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. When findViewById returns null, the break
    // skips to the error code with that ID still set.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.topView;
      // Bound as a plain View, so only generic View methods are available on topView.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvKeyname;
      WLBTextViewParent tvKeyname = rootView.findViewById(id);
      if (tvKeyname == null) {
        break missingId;
      }

      id = R.id.tvName;
      WLBTextViewParent tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOvertime;
      WLBTextViewParent tvOvertime = rootView.findViewById(id);
      if (tvOvertime == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout, otherwise ClassCastException. All
      // six children were found non-null before this point.
      return new ItemProjectWaitBinding((LinearLayout) rootView, llItem, textPosition, topView,
          tvKeyname, tvName, tvOvertime);
    }
    // For example, a layout lacking tvKeyname but holding the later IDs reports tvKeyname, since
    // the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
