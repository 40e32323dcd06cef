/*
 * Holds typed references to the views of the layout_child_choosewithctype_fromv300 layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass the resulting root
 * to bind. bind looks up each required child by ID, stops at the first one that is absent, and
 * throws a NullPointerException naming it. The constructor is private, so bind is the only way an
 * instance is made, and all fields are fixed there. The root also serves as
 * choosebillChildContent, so getRoot and that field return the same object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutChildChoosewithctypeFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blodDivider;

  @NonNull
  public final CheckBox choosebillChildCheckbox;

  /**
   * This is the root LinearLayout itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout choosebillChildContent;

  @NonNull
  public final EditText edtSendqty;

  @NonNull
  public final TextView labelSendqtyTitle;

  @NonNull
  public final View middleDivder;

  @NonNull
  public final TextView tvDisplayname;

  @NonNull
  public final TextView tvOrderqty;

  @NonNull
  public final TextView tvPfullname;

  @NonNull
  public final TextView tvUndeliverqty;

  private LayoutChildChoosewithctypeFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull View blodDivider, @NonNull CheckBox choosebillChildCheckbox,
      @NonNull LinearLayout choosebillChildContent, @NonNull EditText edtSendqty,
      @NonNull TextView labelSendqtyTitle, @NonNull View middleDivder,
      @NonNull TextView tvDisplayname, @NonNull TextView tvOrderqty, @NonNull TextView tvPfullname,
      @NonNull TextView tvUndeliverqty) {
    this.rootView = rootView;
    this.blodDivider = blodDivider;
    this.choosebillChildCheckbox = choosebillChildCheckbox;
    this.choosebillChildContent = choosebillChildContent;
    this.edtSendqty = edtSendqty;
    this.labelSendqtyTitle = labelSendqtyTitle;
    this.middleDivder = middleDivder;
    this.tvDisplayname = tvDisplayname;
    this.tvOrderqty = tvOrderqty;
    this.tvPfullname = tvPfullname;
    this.tvUndeliverqty = tvUndeliverqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildChoosewithctypeFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildChoosewithctypeFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done with addView afterwards. A
    // non-null parent still lets the inflater give the root matching layout parameters. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_child_choosewithctype_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildChoosewithctypeFromv300Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labeled block names
    // exactly the view that was not found. For example, if tv_orderqty is absent, id is
    // R.id.tv_orderqty when the error is built.
    int id;
    missingId: {
      id = R.id.blod_divider;
      View blodDivider = rootView.findViewById(id);
      if (blodDivider == null) {
        break missingId;
      }

      id = R.id.choosebill_child_checkbox;
      CheckBox choosebillChildCheckbox = rootView.findViewById(id);
      if (choosebillChildCheckbox == null) {
        break missingId;
      }

      // No lookup happens here. The cast throws ClassCastException if bind is given a root that is
      // not a LinearLayout.
      LinearLayout choosebillChildContent = (LinearLayout) rootView;

      id = R.id.edt_sendqty;
      EditText edtSendqty = rootView.findViewById(id);
      if (edtSendqty == null) {
        break missingId;
      }

      id = R.id.label_sendqty_title;
      TextView labelSendqtyTitle = rootView.findViewById(id);
      if (labelSendqtyTitle == null) {
        break missingId;
      }

      id = R.id.middle_divder;
      View middleDivder = rootView.findViewById(id);
      if (middleDivder == null) {
        break missingId;
      }

      id = R.id.tv_displayname;
      TextView tvDisplayname = rootView.findViewById(id);
      if (tvDisplayname == null) {
        break missingId;
      }

      id = R.id.tv_orderqty;
      TextView tvOrderqty = rootView.findViewById(id);
      if (tvOrderqty == null) {
        break missingId;
      }

      id = R.id.tv_pfullname;
      TextView tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tv_undeliverqty;
      TextView tvUndeliverqty = rootView.findViewById(id);
      if (tvUndeliverqty == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new LayoutChildChoosewithctypeFromv300Binding((LinearLayout) rootView, blodDivider,
          choosebillChildCheckbox, choosebillChildContent, edtSendqty, labelSendqtyTitle,
          middleDivder, tvDisplayname, tvOrderqty, tvPfullname, tvUndeliverqty);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its
    // package:type/name form, and it throws Resources.NotFoundException if those resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
