/*
 * Binds the R.layout.activity_add_notice_detail layout to six typed fields: a CustomButton, two
 * EditTexts, a WLBImageBox and two TextViews, with a RelativeLayout root. Callers get an instance
 * from either inflate overload or from bind on an existing tree. bind resolves the children by ID
 * in a fixed order and throws a NullPointerException naming the first one that is absent, so a
 * returned binding has all six fields set.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAddNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final WLBImageBox imageBox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnApply, @NonNull EditText editContent, @NonNull EditText editTitle,
      @NonNull WLBImageBox imageBox, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.imageBox = imageBox;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, and addView below performs the attach;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoticeDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that the exception names the view that was
    // missing.
    int id;
    // Views are checked in constructor order; if edit_title and tv_title were both absent,
    // edit_title would be reported.
    missingId: {
      id = R.id.btn_apply;
      CustomButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.imageBox;
      // findViewById is generic, so the result is cast to WLBImageBox on assignment; a view with
      // this ID but of an unrelated class throws ClassCastException, not the missing-view error.
      WLBImageBox imageBox = rootView.findViewById(id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddNoticeDetailBinding((RelativeLayout) rootView, btnApply, editContent,
          editTitle, imageBox, tvContent, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
