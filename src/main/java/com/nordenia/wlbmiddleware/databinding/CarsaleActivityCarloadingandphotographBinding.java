/*
 * Connects the carsale_activity_carloadingandphotograph layout to typed view references. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * eleven child views by id and stores them, with the root, in final fields. Callers then read the
 * public fields directly and use getRoot for the top-level RelativeLayout. An instance is created
 * only after every listed id has been found, so none of its fields is null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

public final class CarsaleActivityCarloadingandphotographBinding implements ViewBinding {
  /**
   * Holds the view handed to bind. getRoot returns it typed as RelativeLayout, which is the type
   * bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetaddress;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llChoosephoto;

  @NonNull
  public final LinearLayout llGetaddress;

  @NonNull
  public final RelativeLayout rlChoosecar;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarname;

  @NonNull
  public final LCCImageBox wlbImageBox;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private CarsaleActivityCarloadingandphotographBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetaddress, @NonNull Button btnUpload, @NonNull EditText etComment,
      @NonNull LinearLayout llChoosephoto, @NonNull LinearLayout llGetaddress,
      @NonNull RelativeLayout rlChoosecar, @NonNull ScrollView sv, @NonNull TextView tvAddress,
      @NonNull TextView tvCar, @NonNull TextView tvCarname, @NonNull LCCImageBox wlbImageBox) {
    this.rootView = rootView;
    this.btnGetaddress = btnGetaddress;
    this.btnUpload = btnUpload;
    this.etComment = etComment;
    this.llChoosephoto = llChoosephoto;
    this.llGetaddress = llGetaddress;
    this.rlChoosecar = rlChoosecar;
    this.sv = sv;
    this.tvAddress = tvAddress;
    this.tvCar = tvCar;
    this.tvCarname = tvCarname;
    this.wlbImageBox = wlbImageBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsaleActivityCarloadingandphotographBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarsaleActivityCarloadingandphotographBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. A parent, when given, only supplies layout parameters here, and attaching is
    // done in the next step.
    View root = inflater.inflate(R.layout.carsale_activity_carloadingandphotograph, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarsaleActivityCarloadingandphotographBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it identifies the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null result, so reaching the
    // return means all eleven views were found. findViewById searches rootView itself and its
    // descendants.
    missingId: {
      id = R.id.btn_getaddress;
      Button btnGetaddress = rootView.findViewById(id);
      if (btnGetaddress == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_choosephoto;
      LinearLayout llChoosephoto = rootView.findViewById(id);
      if (llChoosephoto == null) {
        break missingId;
      }

      id = R.id.ll_getaddress;
      LinearLayout llGetaddress = rootView.findViewById(id);
      if (llGetaddress == null) {
        break missingId;
      }

      id = R.id.rl_choosecar;
      RelativeLayout rlChoosecar = rootView.findViewById(id);
      if (rlChoosecar == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_carname;
      TextView tvCarname = rootView.findViewById(id);
      if (tvCarname == null) {
        break missingId;
      }

      id = R.id.wlbImageBox;
      LCCImageBox wlbImageBox = rootView.findViewById(id);
      if (wlbImageBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new CarsaleActivityCarloadingandphotographBinding((RelativeLayout) rootView,
          btnGetaddress, btnUpload, etComment, llChoosephoto, llGetaddress, rlChoosecar, sv,
          tvAddress, tvCar, tvCarname, wlbImageBox);
    }
    // Turns the numeric id into its resource name, in the form package:id/btn_upload, so the
    // exception message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
