/*
 * Gives typed access to the fifteen child views of the baseinfoitem layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id and throws if one
 * is absent; otherwise it hands the root and all children to the private constructor, which fills
 * the final fields once.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BaseinfoitemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to RelativeLayout, so a layout with another
   * root class cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectClass;

  @NonNull
  public final ImageView imgPtypeimg;

  @NonNull
  public final LinearLayout llGone;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final TextView tvArea;

  /**
   * Held as a CheckBox, so the tvCheck view must be one for the typed lookup in bind to pass.
   */
  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvCustom1;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvParid;

  @NonNull
  public final TextView tvSonnum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeid;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final TextView tvUserDefined01;

  /**
   * Private, so bind is the only way in; it stores the references unchecked because bind has
   * already rejected nulls.
   */
  private BaseinfoitemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectClass,
      @NonNull ImageView imgPtypeimg, @NonNull LinearLayout llGone, @NonNull LinearLayout llTop,
      @NonNull LinearLayout rlCenter, @NonNull TextView tvArea, @NonNull CheckBox tvCheck,
      @NonNull TextView tvCustom1, @NonNull TextView tvFullName, @NonNull TextView tvParid,
      @NonNull TextView tvSonnum, @NonNull TextView tvType, @NonNull TextView tvTypeid,
      @NonNull TextView tvUserCode, @NonNull TextView tvUserDefined01) {
    this.rootView = rootView;
    this.btnSelectClass = btnSelectClass;
    this.imgPtypeimg = imgPtypeimg;
    this.llGone = llGone;
    this.llTop = llTop;
    this.rlCenter = rlCenter;
    this.tvArea = tvArea;
    this.tvCheck = tvCheck;
    this.tvCustom1 = tvCustom1;
    this.tvFullName = tvFullName;
    this.tvParid = tvParid;
    this.tvSonnum = tvSonnum;
    this.tvType = tvType;
    this.tvTypeid = tvTypeid;
    this.tvUserCode = tvUserCode;
    this.tvUserDefined01 = tvUserDefined01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseinfoitemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters, as
    // there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseinfoitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make matching layout parameters for the root, while false
    // keeps it from attaching, so attachment happens at most once below.
    View root = inflater.inflate(R.layout.baseinfoitem, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseinfoitemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break jumps past the return to the throw below, so the exception path runs only when a
    // lookup came back null. Example: if btnSelectClass and img_ptypeimg are found but ll_gone is
    // absent, id equals R.id.ll_gone and the message names ll_gone.
    missingId: {
      id = R.id.btnSelectClass;
      // findViewById checks rootView and its descendants, and the result is cast to Button, so a
      // view with this id but an unrelated class throws ClassCastException rather than breaking
      // out.
      Button btnSelectClass = rootView.findViewById(id);
      if (btnSelectClass == null) {
        break missingId;
      }

      id = R.id.img_ptypeimg;
      ImageView imgPtypeimg = rootView.findViewById(id);
      if (imgPtypeimg == null) {
        break missingId;
      }

      id = R.id.ll_gone;
      LinearLayout llGone = rootView.findViewById(id);
      if (llGone == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_center;
      LinearLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      CheckBox tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCustom1;
      TextView tvCustom1 = rootView.findViewById(id);
      if (tvCustom1 == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvParid;
      TextView tvParid = rootView.findViewById(id);
      if (tvParid == null) {
        break missingId;
      }

      id = R.id.tvSonnum;
      TextView tvSonnum = rootView.findViewById(id);
      if (tvSonnum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeid;
      TextView tvTypeid = rootView.findViewById(id);
      if (tvTypeid == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      TextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tvUserDefined01;
      TextView tvUserDefined01 = rootView.findViewById(id);
      if (tvUserDefined01 == null) {
        break missingId;
      }

      return new BaseinfoitemBinding((RelativeLayout) rootView, btnSelectClass, imgPtypeimg,
          llGone, llTop, rlCenter, tvArea, tvCheck, tvCustom1, tvFullName, tvParid, tvSonnum,
          tvType, tvTypeid, tvUserCode, tvUserDefined01);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
