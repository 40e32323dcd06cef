/*
 * Binds one layout_child_choosewithctype row, giving typed access to its four buttons, a checkbox,
 * a quantity EditText, its text views and the containers around them. Both inflate overloads end
 * in bind, which resolves fifteen child ids in sequence and treats the root itself as
 * choosebillChildContent. The first id not found stops the chain and surfaces as a
 * NullPointerException naming it. Every field is public and final, so callers read and change
 * these views directly, and the references stay tied to this one inflated tree.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutChildChoosewithctypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadmore;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnReduce;

  @NonNull
  public final Button btnSn;

  @NonNull
  public final CheckBox choosebillChildCheckbox;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for an id, so no
   * missing-view check applies to it.
   */
  @NonNull
  public final LinearLayout choosebillChildContent;

  @NonNull
  public final LinearLayout choosebillSetCount;

  @NonNull
  public final TextView choosebillTvqtytitle;

  /**
   * Typed as EditText, so a view with the et_deliverqty id that is not an EditText fails with
   * ClassCastException at its assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final EditText etDeliverqty;

  @NonNull
  public final RelativeLayout rlDeliver;

  @NonNull
  public final RelativeLayout rlLoadmore;

  @NonNull
  public final TextView tvAssignInfo;

  @NonNull
  public final TextView tvBfullname;

  @NonNull
  public final TextView tvDetailsummary;

  @NonNull
  public final TextView tvOrderqty;

  @NonNull
  public final TextView tvUndeliverqty;

  /**
   * Private: bind is the only caller, and it passes only references it has already null-checked.
   */
  private LayoutChildChoosewithctypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadmore, @NonNull Button btnPlus, @NonNull Button btnReduce,
      @NonNull Button btnSn, @NonNull CheckBox choosebillChildCheckbox,
      @NonNull LinearLayout choosebillChildContent, @NonNull LinearLayout choosebillSetCount,
      @NonNull TextView choosebillTvqtytitle, @NonNull EditText etDeliverqty,
      @NonNull RelativeLayout rlDeliver, @NonNull RelativeLayout rlLoadmore,
      @NonNull TextView tvAssignInfo, @NonNull TextView tvBfullname,
      @NonNull TextView tvDetailsummary, @NonNull TextView tvOrderqty,
      @NonNull TextView tvUndeliverqty) {
    this.rootView = rootView;
    this.btnLoadmore = btnLoadmore;
    this.btnPlus = btnPlus;
    this.btnReduce = btnReduce;
    this.btnSn = btnSn;
    this.choosebillChildCheckbox = choosebillChildCheckbox;
    this.choosebillChildContent = choosebillChildContent;
    this.choosebillSetCount = choosebillSetCount;
    this.choosebillTvqtytitle = choosebillTvqtytitle;
    this.etDeliverqty = etDeliverqty;
    this.rlDeliver = rlDeliver;
    this.rlLoadmore = rlLoadmore;
    this.tvAssignInfo = tvAssignInfo;
    this.tvBfullname = tvBfullname;
    this.tvDetailsummary = tvDetailsummary;
    this.tvOrderqty = tvOrderqty;
    this.tvUndeliverqty = tvUndeliverqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildChoosewithctypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildChoosewithctypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the inflated root rather than the parent, which
    // is what bind expects; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_child_choosewithctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildChoosewithctypeBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so after a break it still holds the failing one. For example,
    // if tv_assign_info is missing, the ten lookups before it succeed, id equals
    // R.id.tv_assign_info, and the later text views are never searched.
    int id;
    missingId: {
      id = R.id.btn_loadmore;
      Button btnLoadmore = rootView.findViewById(id);
      if (btnLoadmore == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      Button btnReduce = rootView.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_sn;
      Button btnSn = rootView.findViewById(id);
      if (btnSn == null) {
        break missingId;
      }

      id = R.id.choosebill_child_checkbox;
      CheckBox choosebillChildCheckbox = rootView.findViewById(id);
      if (choosebillChildCheckbox == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout; it runs between
      // lookups, so that failure can occur before any later missing-id error.
      LinearLayout choosebillChildContent = (LinearLayout) rootView;

      id = R.id.choosebill_set_count;
      LinearLayout choosebillSetCount = rootView.findViewById(id);
      if (choosebillSetCount == null) {
        break missingId;
      }

      id = R.id.choosebill_tvqtytitle;
      TextView choosebillTvqtytitle = rootView.findViewById(id);
      if (choosebillTvqtytitle == null) {
        break missingId;
      }

      id = R.id.et_deliverqty;
      EditText etDeliverqty = rootView.findViewById(id);
      if (etDeliverqty == null) {
        break missingId;
      }

      id = R.id.rl_deliver;
      RelativeLayout rlDeliver = rootView.findViewById(id);
      if (rlDeliver == null) {
        break missingId;
      }

      id = R.id.rl_loadmore;
      RelativeLayout rlLoadmore = rootView.findViewById(id);
      if (rlLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_assign_info;
      TextView tvAssignInfo = rootView.findViewById(id);
      if (tvAssignInfo == null) {
        break missingId;
      }

      id = R.id.tv_bfullname;
      TextView tvBfullname = rootView.findViewById(id);
      if (tvBfullname == null) {
        break missingId;
      }

      id = R.id.tv_detailsummary;
      TextView tvDetailsummary = rootView.findViewById(id);
      if (tvDetailsummary == null) {
        break missingId;
      }

      id = R.id.tv_orderqty;
      TextView tvOrderqty = rootView.findViewById(id);
      if (tvOrderqty == null) {
        break missingId;
      }

      id = R.id.tv_undeliverqty;
      TextView tvUndeliverqty = rootView.findViewById(id);
      if (tvUndeliverqty == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as
      // choosebillChildContent.
      return new LayoutChildChoosewithctypeBinding((LinearLayout) rootView, btnLoadmore, btnPlus,
          btnReduce, btnSn, choosebillChildCheckbox, choosebillChildContent, choosebillSetCount,
          choosebillTvqtytitle, etDeliverqty, rlDeliver, rlLoadmore, tvAssignInfo, tvBfullname,
          tvDetailsummary, tvOrderqty, tvUndeliverqty);
    }
    // Reached only by a break; getResourceName turns the id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
