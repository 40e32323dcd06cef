/*
 * Binds the item_project_over layout: its LinearLayout root and eleven required children. These
 * are three LinearLayout sections, a RecyclerView, a TextView, a plain View and five
 * WLBTextViewParent fields. inflate creates the tree and delegates to bind, which looks up each
 * child in turn and builds the binding only when all are present; otherwise it throws with the
 * first missing ID's resource name. The instance holds no adapter or other state, so filling the
 * texts and driving the RecyclerView are left to the caller.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemProjectOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRealovertime;

  /**
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final View topView;

  @NonNull
  public final WLBTextViewParent tvComment;

  @NonNull
  public final WLBTextViewParent tvKeyname;

  @NonNull
  public final WLBTextViewParent tvName;

  @NonNull
  public final WLBTextViewParent tvOvertime;

  @NonNull
  public final WLBTextViewParent tvRealovertime;

  private ItemProjectOverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llRealovertime,
      @NonNull RecyclerView recyclerPhotos, @NonNull TextView textPosition,
      @NonNull View topView, @NonNull WLBTextViewParent tvComment,
      @NonNull WLBTextViewParent tvKeyname, @NonNull WLBTextViewParent tvName,
      @NonNull WLBTextViewParent tvOvertime, @NonNull WLBTextViewParent tvRealovertime) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llItem = llItem;
    this.llRealovertime = llRealovertime;
    this.recyclerPhotos = recyclerPhotos;
    this.textPosition = textPosition;
    this.topView = topView;
    this.tvComment = tvComment;
    this.tvKeyname = tvKeyname;
    this.tvName = tvName;
    this.tvOvertime = tvOvertime;
    this.tvRealovertime = tvRealovertime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectOverBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves id naming the view that was not
    // found. The lookups run in the order below, so only the first missing view is reported.
    missingId: {
      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      // The IDs mix forms: ll_item and recycler_photos use underscores, while the others are
      // camelCase. The field names drop the underscores, so renaming an ID in the layout also
      // changes the R.id constant used here.
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llRealovertime;
      LinearLayout llRealovertime = rootView.findViewById(id);
      if (llRealovertime == null) {
        break missingId;
      }

      id = R.id.recycler_photos;
      RecyclerView recyclerPhotos = rootView.findViewById(id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      WLBTextViewParent tvComment = rootView.findViewById(id);
      if (tvComment == null) {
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

      id = R.id.tvRealovertime;
      WLBTextViewParent tvRealovertime = rootView.findViewById(id);
      if (tvRealovertime == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type throws
      // ClassCastException here.
      return new ItemProjectOverBinding((LinearLayout) rootView, llComment, llItem, llRealovertime,
          recyclerPhotos, textPosition, topView, tvComment, tvKeyname, tvName, tvOvertime,
          tvRealovertime);
    }
    // Resolves the failing ID to its package-qualified resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
