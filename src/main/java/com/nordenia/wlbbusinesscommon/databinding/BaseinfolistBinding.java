/*
 * Gives typed access to the thirteen child views of the baseinfolist layout, which uses the same
 * ids that BaseinfoitemBinding binds except ll_gone and ll_top. Either inflate overload hands the
 * new root to bind. bind resolves every child by id and throws, naming the first absent one;
 * otherwise it builds the instance through the private constructor.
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

public final class BaseinfolistBinding implements ViewBinding {
  /**
   * Exposed by getRoot; the constructor call in bind casts the root to RelativeLayout, so that is
   * the root class the layout must have.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectClass;

  @NonNull
  public final ImageView imgPtypeimg;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final TextView tvArea;

  /**
   * A CheckBox field, so a view with id tvCheck of any other class fails the lookup's cast.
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
   * Only bind calls this; every argument has already passed a null check there, so none is checked
   * again.
   */
  private BaseinfolistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectClass,
      @NonNull ImageView imgPtypeimg, @NonNull LinearLayout rlCenter, @NonNull TextView tvArea,
      @NonNull CheckBox tvCheck, @NonNull TextView tvCustom1, @NonNull TextView tvFullName,
      @NonNull TextView tvParid, @NonNull TextView tvSonnum, @NonNull TextView tvType,
      @NonNull TextView tvTypeid, @NonNull TextView tvUserCode, @NonNull TextView tvUserDefined01) {
    this.rootView = rootView;
    this.btnSelectClass = btnSelectClass;
    this.imgPtypeimg = imgPtypeimg;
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
  public static BaseinfolistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseinfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building the root's layout parameters; the false argument
    // defers attachment to the check below, so the view is added once.
    View root = inflater.inflate(R.layout.baseinfolist, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseinfolistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out skips the return and lands on the throw, so the error path only runs after a
    // null lookup. Example: with every view present except tvType, id is R.id.tvType at the break,
    // because the later lookups never run.
    missingId: {
      id = R.id.btnSelectClass;
      // The generic findViewById result is cast to Button here, so a same-id view of another class
      // throws ClassCastException, not the missing-view error.
      Button btnSelectClass = rootView.findViewById(id);
      if (btnSelectClass == null) {
        break missingId;
      }

      id = R.id.img_ptypeimg;
      ImageView imgPtypeimg = rootView.findViewById(id);
      if (imgPtypeimg == null) {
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

      return new BaseinfolistBinding((RelativeLayout) rootView, btnSelectClass, imgPtypeimg,
          rlCenter, tvArea, tvCheck, tvCustom1, tvFullName, tvParid, tvSonnum, tvType, tvTypeid,
          tvUserCode, tvUserDefined01);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
