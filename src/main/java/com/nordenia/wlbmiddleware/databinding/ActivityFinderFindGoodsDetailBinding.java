/*
 * Binds the activity_finder_find_goods_detail layout, rooted at a RelativeLayout, to seven typed
 * child views: three LinearLayouts, two TextViews, an ImageView and a RecyclerView. Both inflate
 * overloads funnel into bind, which is also the entry point for a tree inflated elsewhere. bind
 * searches for each child in a fixed order and either returns the holder from the private
 * constructor or throws for the first missing id. No state is shared beyond the final fields set
 * once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityFinderFindGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout finderFindgoodsDetailLlytBottom;

  @NonNull
  public final LinearLayout finderFindgoodsDetailLlytPhone;

  @NonNull
  public final LinearLayout finderFindgoodsDetailLlytQq;

  @NonNull
  public final TextView findgoodsDetailComment;

  @NonNull
  public final ImageView findgoodsDetailGoodspic;

  @NonNull
  public final TextView findgoodsDetailName;

  @NonNull
  public final RecyclerView recyclerFindgoodsDetail;

  /**
   * The three LinearLayout parameters sit next to each other. They must stay in the same order as
   * the arguments in bind, since swapping them compiles and silently binds the wrong view to each
   * field.
   */
  private ActivityFinderFindGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finderFindgoodsDetailLlytBottom,
      @NonNull LinearLayout finderFindgoodsDetailLlytPhone,
      @NonNull LinearLayout finderFindgoodsDetailLlytQq, @NonNull TextView findgoodsDetailComment,
      @NonNull ImageView findgoodsDetailGoodspic, @NonNull TextView findgoodsDetailName,
      @NonNull RecyclerView recyclerFindgoodsDetail) {
    this.rootView = rootView;
    this.finderFindgoodsDetailLlytBottom = finderFindgoodsDetailLlytBottom;
    this.finderFindgoodsDetailLlytPhone = finderFindgoodsDetailLlytPhone;
    this.finderFindgoodsDetailLlytQq = finderFindgoodsDetailLlytQq;
    this.findgoodsDetailComment = findgoodsDetailComment;
    this.findgoodsDetailGoodspic = findgoodsDetailGoodspic;
    this.findgoodsDetailName = findgoodsDetailName;
    this.recyclerFindgoodsDetail = recyclerFindgoodsDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinderFindGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinderFindGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the returned root is the
    // RelativeLayout itself, which bind later casts.
    View root = inflater.inflate(R.layout.activity_finder_find_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinderFindGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are searched alphabetically, so finder_findgoods_detail_llyt_bottom comes before
      // findgoods_detail_comment. With both missing, the message names only
      // finder_findgoods_detail_llyt_bottom.
      id = R.id.finder_findgoods_detail_llyt_bottom;
      LinearLayout finderFindgoodsDetailLlytBottom = rootView.findViewById(id);
      if (finderFindgoodsDetailLlytBottom == null) {
        break missingId;
      }

      id = R.id.finder_findgoods_detail_llyt_phone;
      LinearLayout finderFindgoodsDetailLlytPhone = rootView.findViewById(id);
      if (finderFindgoodsDetailLlytPhone == null) {
        break missingId;
      }

      id = R.id.finder_findgoods_detail_llyt_qq;
      LinearLayout finderFindgoodsDetailLlytQq = rootView.findViewById(id);
      if (finderFindgoodsDetailLlytQq == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_comment;
      TextView findgoodsDetailComment = rootView.findViewById(id);
      if (findgoodsDetailComment == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_goodspic;
      // ImageView is the declared type, so a view with this id of another class would throw
      // ClassCastException at this assignment rather than go to the missing-view path.
      ImageView findgoodsDetailGoodspic = rootView.findViewById(id);
      if (findgoodsDetailGoodspic == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_name;
      TextView findgoodsDetailName = rootView.findViewById(id);
      if (findgoodsDetailName == null) {
        break missingId;
      }

      id = R.id.recycler_findgoods_detail;
      RecyclerView recyclerFindgoodsDetail = rootView.findViewById(id);
      if (recyclerFindgoodsDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The RelativeLayout cast fails with
      // ClassCastException if the layout's root is of another type.
      return new ActivityFinderFindGoodsDetailBinding((RelativeLayout) rootView,
          finderFindgoodsDetailLlytBottom, finderFindgoodsDetailLlytPhone,
          finderFindgoodsDetailLlytQq, findgoodsDetailComment, findgoodsDetailGoodspic,
          findgoodsDetailName, recyclerFindgoodsDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
