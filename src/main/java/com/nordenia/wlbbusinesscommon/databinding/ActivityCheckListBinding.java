/*
 * Binds the activity_check_list layout, whose root is a LinearLayout, to seven typed view fields:
 * a FrameLayout, two ImageViews, two LinearLayouts and two TextViews. inflate creates the tree and
 * calls bind. bind looks up the ids in a fixed order and returns an instance only if all seven
 * exist; otherwise it throws with the first missing id's resource name. The binding only holds
 * references; it registers no listeners and changes no view state.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only exposes this container; it adds no children to it.
   */
  @NonNull
  public final FrameLayout framelayoutContent;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout linearApply;

  @NonNull
  public final LinearLayout linearCheck;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtCheck;

  /**
   * Arguments follow the field order; only bind calls this, after checking each view for null.
   */
  private ActivityCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutContent, @NonNull ImageView imgApply,
      @NonNull ImageView imgCheck, @NonNull LinearLayout linearApply,
      @NonNull LinearLayout linearCheck, @NonNull TextView txtApply, @NonNull TextView txtCheck) {
    this.rootView = rootView;
    this.framelayoutContent = framelayoutContent;
    this.imgApply = imgApply;
    this.imgCheck = imgCheck;
    this.linearApply = linearApply;
    this.linearCheck = linearCheck;
    this.txtApply = txtApply;
    this.txtCheck = txtCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // framelayout_content is tried first and txt_check last; for a layout missing both img_check
      // and txt_apply, id stops at img_check and that is the name reported.
      id = R.id.framelayout_content;
      FrameLayout framelayoutContent = rootView.findViewById(id);
      if (framelayoutContent == null) {
        break missingId;
      }

      id = R.id.img_apply;
      ImageView imgApply = rootView.findViewById(id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.linear_apply;
      LinearLayout linearApply = rootView.findViewById(id);
      if (linearApply == null) {
        break missingId;
      }

      id = R.id.linear_check;
      LinearLayout linearCheck = rootView.findViewById(id);
      if (linearCheck == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = rootView.findViewById(id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_check;
      TextView txtCheck = rootView.findViewById(id);
      if (txtCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another class fails this cast with
      // ClassCastException after all seven lookups pass.
      return new ActivityCheckListBinding((LinearLayout) rootView, framelayoutContent, imgApply,
          imgCheck, linearApply, linearCheck, txtApply, txtCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
