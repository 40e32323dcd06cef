/*
 * Binds the activity_voice_main layout: a RelativeLayout root with a search field and buttons,
 * back and delete image buttons, an AutoFlowLayout inside a ScrollView, nested RelativeLayouts and
 * several text views. inflate builds the tree and hands it to bind, which looks up each required
 * child id in turn and stores the views in final public fields. The holder is therefore either
 * complete or never created. Both rootView_ and rootView end up holding the same root object, and
 * getRoot returns the private one.
 */
package com.nordenia.voiceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.voiceandroid.R;
import com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout;

/** voiceMain */
public final class ActivityVoiceMainBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; bind
   * passes the same cast root to both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btLabel;

  @NonNull
  public final ImageButton btn;

  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * The field's type comes from the wlbcore AutoFlowLayout library, so the fl_voucher element must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoFlowLayout flVoucher;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgDelete;

  @NonNull
  public final TextView noFindContent;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlPreData;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Not looked up by id: bind fills it with the root view itself, the same reference that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView svFlow;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView valNothing;

  @NonNull
  public final TextView valNothing1;

  @NonNull
  public final LinearLayout view;

  private ActivityVoiceMainBinding(@NonNull RelativeLayout rootView_, @NonNull Button btLabel,
      @NonNull ImageButton btn, @NonNull Button btnClean, @NonNull Button btnSearch,
      @NonNull EditText etSearch, @NonNull AutoFlowLayout flVoucher, @NonNull ImageButton imgBack,
      @NonNull ImageButton imgDelete, @NonNull TextView noFindContent,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout rlPreData,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rootView, @NonNull ScrollView svFlow,
      @NonNull TextView tvFlowTitle, @NonNull TextView valNothing, @NonNull TextView valNothing1,
      @NonNull LinearLayout view) {
    this.rootView_ = rootView_;
    this.btLabel = btLabel;
    this.btn = btn;
    this.btnClean = btnClean;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flVoucher = flVoucher;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.noFindContent = noFindContent;
    this.relative = relative;
    this.rlPreData = rlPreData;
    this.rlSearch = rlSearch;
    this.rootView = rootView;
    this.svFlow = svFlow;
    this.tvFlowTitle = tvFlowTitle;
    this.valNothing = valNothing;
    this.valNothing1 = valNothing1;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only layout params come from parent. Adding is done explicitly
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // bind makes 17 child lookups, and the root fills the other two constructor arguments. Each
    // findViewById searches the whole tree under the root, and any null result leaves id pointing
    // at the failing view for the exception after the block.
    missingId: {
      id = R.id.bt_label;
      Button btLabel = rootView.findViewById(id);
      if (btLabel == null) {
        break missingId;
      }

      id = R.id.btn;
      ImageButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      Button btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_voucher;
      AutoFlowLayout flVoucher = rootView.findViewById(id);
      if (flVoucher == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageButton imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.no_find_content;
      TextView noFindContent = rootView.findViewById(id);
      if (noFindContent == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.rl_pre_data;
      RelativeLayout rlPreData = rootView.findViewById(id);
      if (rlPreData == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but a root that is not a RelativeLayout
      // throws ClassCastException here, before sv_flow and the later ids are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sv_flow;
      ScrollView svFlow = rootView.findViewById(id);
      if (svFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = rootView.findViewById(id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.val_nothing;
      TextView valNothing = rootView.findViewById(id);
      if (valNothing == null) {
        break missingId;
      }

      id = R.id.val_nothing1;
      TextView valNothing1 = rootView.findViewById(id);
      if (valNothing1 == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityVoiceMainBinding(rootView_, btLabel, btn, btnClean, btnSearch, etSearch,
          flVoucher, imgBack, imgDelete, noFindContent, relative, rlPreData, rlSearch, rootView_,
          svFlow, tvFlowTitle, valNothing, valNothing1, view);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name; for
    // example, a missing val_nothing1 gives a message ending in package:id/val_nothing1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
