/*
 * Binds the layout_group_choosebillwithctype_fromv300 layout, whose root is a LinearLayout, to
 * typed fields. The fields are two divider views, a detail button, a group checkbox and seven text
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind runs eleven
 * findViewById lookups in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. The root is also exposed as choosebillGroupContent, and the constructor is private,
 * so every instance comes from bind with all fields set.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutGroupChoosebillwithctypeFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blodDivider;

  @NonNull
  public final Button btnDetail;

  /**
   * Holds the root LinearLayout, not a separately found child.
   */
  @NonNull
  public final LinearLayout choosebillGroupContent;

  @NonNull
  public final CheckBox groupcheckbox;

  @NonNull
  public final View middleDivder;

  @NonNull
  public final TextView tvCfullname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisplayname;

  @NonNull
  public final TextView tvEfullname;

  @NonNull
  public final TextView tvKfullname;

  @NonNull
  public final TextView tvOrdernumber;

  @NonNull
  public final TextView tvSummary;

  private LayoutGroupChoosebillwithctypeFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull View blodDivider, @NonNull Button btnDetail,
      @NonNull LinearLayout choosebillGroupContent, @NonNull CheckBox groupcheckbox,
      @NonNull View middleDivder, @NonNull TextView tvCfullname, @NonNull TextView tvDate,
      @NonNull TextView tvDisplayname, @NonNull TextView tvEfullname, @NonNull TextView tvKfullname,
      @NonNull TextView tvOrdernumber, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.blodDivider = blodDivider;
    this.btnDetail = btnDetail;
    this.choosebillGroupContent = choosebillGroupContent;
    this.groupcheckbox = groupcheckbox;
    this.middleDivder = middleDivder;
    this.tvCfullname = tvCfullname;
    this.tvDate = tvDate;
    this.tvDisplayname = tvDisplayname;
    this.tvEfullname = tvEfullname;
    this.tvKfullname = tvKfullname;
    this.tvOrdernumber = tvOrdernumber;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupChoosebillwithctypeFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupChoosebillwithctypeFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below with addView, so the view
    // given to bind is always the layout's own root. A non-null parent still supplies suitable
    // layout parameters during inflation.
    View root = inflater.inflate(R.layout.layout_group_choosebillwithctype_fromv300, parent, false);
    // If attachToParent is true while parent is null, addView is invoked on null and throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupChoosebillwithctypeFromv300Binding bind(@NonNull View rootView) {
    // id always holds the ID being searched. For example, if tv_kfullname is absent, the earlier
    // lookups succeed, the break leaves id as R.id.tv_kfullname, and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.blod_divider;
      View blodDivider = rootView.findViewById(id);
      if (blodDivider == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      // The root's type is checked here by cast; a non-LinearLayout root throws ClassCastException
      // after the first two lookups have already run.
      LinearLayout choosebillGroupContent = (LinearLayout) rootView;

      // findViewById searches the whole subtree under the root, so each ID only has to occur
      // somewhere in the inflated layout, not as a direct child.
      id = R.id.groupcheckbox;
      CheckBox groupcheckbox = rootView.findViewById(id);
      if (groupcheckbox == null) {
        break missingId;
      }

      id = R.id.middle_divder;
      View middleDivder = rootView.findViewById(id);
      if (middleDivder == null) {
        break missingId;
      }

      id = R.id.tv_cfullname;
      TextView tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_displayname;
      TextView tvDisplayname = rootView.findViewById(id);
      if (tvDisplayname == null) {
        break missingId;
      }

      id = R.id.tv_efullname;
      TextView tvEfullname = rootView.findViewById(id);
      if (tvEfullname == null) {
        break missingId;
      }

      id = R.id.tv_kfullname;
      TextView tvKfullname = rootView.findViewById(id);
      if (tvKfullname == null) {
        break missingId;
      }

      id = R.id.tv_ordernumber;
      TextView tvOrdernumber = rootView.findViewById(id);
      if (tvOrdernumber == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new LayoutGroupChoosebillwithctypeFromv300Binding((LinearLayout) rootView,
          blodDivider, btnDetail, choosebillGroupContent, groupcheckbox, middleDivder, tvCfullname,
          tvDate, tvDisplayname, tvEfullname, tvKfullname, tvOrdernumber, tvSummary);
    }
    // Only reached by a break. getResourceName throws Resources.NotFoundException if the ID is not
    // known to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
