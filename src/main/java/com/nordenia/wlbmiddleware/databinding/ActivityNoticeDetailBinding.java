/*
 * Binds one inflated notice-detail layout whose root is a ScrollView and exposes seven views from
 * it: a linear container, a nine-grid image layout and five text views. inflate builds the tree
 * from R.layout.activity_notice_detail and passes it to bind. bind resolves each id in turn and
 * calls the private constructor only when all seven are present. Otherwise it throws with the name
 * of the first id it could not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.nordenia.wlbmiddleware.R;

/**
 * "公告咨询详情"
 */
public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llNoPic;

  @NonNull
  public final WlbNineGridLayout nineGridLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private ActivityNoticeDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llNoPic,
      @NonNull WlbNineGridLayout nineGridLayout, @NonNull TextView tvContent,
      @NonNull TextView tvPicture, @NonNull TextView tvTitle, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llNoPic = llNoPic;
    this.nineGridLayout = nineGridLayout;
    this.tvContent = tvContent;
    this.tvPicture = tvPicture;
    this.tvTitle = tvTitle;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters, while attach set to false keeps
    // the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks to the throw; for example, if tv_picture is missing, id holds
    // R.id.tv_picture and tv_title, txt_content and txt_title are never searched.
    missingId: {
      id = R.id.ll_no_pic;
      LinearLayout llNoPic = rootView.findViewById(id);
      if (llNoPic == null) {
        break missingId;
      }

      id = R.id.nine_grid_layout;
      WlbNineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind was given a root of another class.
      return new ActivityNoticeDetailBinding((ScrollView) rootView, llNoPic, nineGridLayout,
          tvContent, tvPicture, tvTitle, txtContent, txtTitle);
    }
    // Converts the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
