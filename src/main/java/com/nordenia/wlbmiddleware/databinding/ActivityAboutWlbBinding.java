/*
 * Gives typed access to the views of R.layout.activity_about_wlb: a button, an image, and six text
 * views of the custom WLBTextView, WLBTextViewDark and WLBTextViewParent classes. Both inflate
 * paths create the view tree and pass its root to bind. bind resolves the eight children by ID in
 * order and stops at the first one that is absent, raising a NullPointerException that names it.
 * Otherwise it stores all eight, together with the root cast to RelativeLayout, in the final
 * fields.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAboutWlbBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts it to RelativeLayout, so a differently typed root
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final WLBTextViewParent txtAppName;

  @NonNull
  public final WLBTextView txtCheckUpdate;

  @NonNull
  public final WLBTextView txtClientVersion;

  @NonNull
  public final WLBTextView txtContanctUs;

  @NonNull
  public final WLBTextView txtServerVersion;

  @NonNull
  public final WLBTextViewDark txtSlogan;

  private ActivityAboutWlbBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgreement,
      @NonNull ImageView imgLogo, @NonNull WLBTextViewParent txtAppName,
      @NonNull WLBTextView txtCheckUpdate, @NonNull WLBTextView txtClientVersion,
      @NonNull WLBTextView txtContanctUs, @NonNull WLBTextView txtServerVersion,
      @NonNull WLBTextViewDark txtSlogan) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.imgLogo = imgLogo;
    this.txtAppName = txtAppName;
    this.txtCheckUpdate = txtCheckUpdate;
    this.txtClientVersion = txtClientVersion;
    this.txtContanctUs = txtContanctUs;
    this.txtServerVersion = txtServerVersion;
    this.txtSlogan = txtSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutWlbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutWlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root but is never attached by the
    // inflater; only the addView call attaches, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_wlb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutWlbBinding bind(@NonNull View rootView) {
    // Carries the ID being resolved out of the labeled block, so the error below can name the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.btn_agreement;
      Button btnAgreement = rootView.findViewById(id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      // findViewById is generic, so its result is cast to WLBTextViewParent at this assignment; a
      // view with this ID but of an unrelated class throws ClassCastException, not the
      // missing-view error.
      WLBTextViewParent txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_check_update;
      WLBTextView txtCheckUpdate = rootView.findViewById(id);
      if (txtCheckUpdate == null) {
        break missingId;
      }

      id = R.id.txt_client_version;
      WLBTextView txtClientVersion = rootView.findViewById(id);
      if (txtClientVersion == null) {
        break missingId;
      }

      id = R.id.txt_contanct_us;
      WLBTextView txtContanctUs = rootView.findViewById(id);
      if (txtContanctUs == null) {
        break missingId;
      }

      id = R.id.txt_server_version;
      WLBTextView txtServerVersion = rootView.findViewById(id);
      if (txtServerVersion == null) {
        break missingId;
      }

      id = R.id.txt_slogan;
      // The same cast applies here with WLBTextViewDark, so the layout must declare this ID on
      // that class or on any subclass of it.
      WLBTextViewDark txtSlogan = rootView.findViewById(id);
      if (txtSlogan == null) {
        break missingId;
      }

      return new ActivityAboutWlbBinding((RelativeLayout) rootView, btnAgreement, imgLogo, txtAppName,
          txtCheckUpdate, txtClientVersion, txtContanctUs, txtServerVersion, txtSlogan);
    }
    // Runs only after a break, when id still holds the ID of the last lookup, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
