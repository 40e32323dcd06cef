/*
 * Binds the R.layout.activity_about_us layout to twelve typed final fields, which hold a mix of
 * image views, nested RelativeLayouts, a LinearLayout and text views. Both inflate overloads
 * create the tree and delegate to bind. bind looks up every child by ID from the root, in a fixed
 * order, and constructs the binding only when all twelve exist. A missing child aborts the whole
 * bind with a NullPointerException that names the absent ID, so a binding never holds a null
 * field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAfterSale;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPreSale;

  @NonNull
  public final RelativeLayout relativeLayoutAfterSale;

  @NonNull
  public final RelativeLayout relativeLayoutPreSale;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView txtAfterNum;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtPreNum;

  @NonNull
  public final TextView txtVersion;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAfterSale,
      @NonNull ImageView imgBack, @NonNull ImageView imgPreSale,
      @NonNull RelativeLayout relativeLayoutAfterSale,
      @NonNull RelativeLayout relativeLayoutPreSale, @NonNull TextView textView5,
      @NonNull LinearLayout titleBar, @NonNull TextView txtAfterNum, @NonNull TextView txtAppName,
      @NonNull TextView txtBack, @NonNull TextView txtPreNum, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.imgAfterSale = imgAfterSale;
    this.imgBack = imgBack;
    this.imgPreSale = imgPreSale;
    this.relativeLayoutAfterSale = relativeLayoutAfterSale;
    this.relativeLayoutPreSale = relativeLayoutPreSale;
    this.textView5 = textView5;
    this.titleBar = titleBar;
    this.txtAfterNum = txtAfterNum;
    this.txtAppName = txtAppName;
    this.txtBack = txtBack;
    this.txtPreNum = txtPreNum;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: nothing is attached and the root receives no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for both
    // cases, and it lets the binding be created from the inflated root itself, not from the parent
    // that inflate would otherwise return when attaching. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it still holds the ID
    // that failed.
    int id;
    // findViewById also matches the root itself and searches its whole subtree, so a required view
    // may sit at any depth; the checks run in constructor order, and if img_after_sale and
    // txt_version were both missing, only img_after_sale would be reported.
    missingId: {
      id = R.id.img_after_sale;
      ImageView imgAfterSale = rootView.findViewById(id);
      if (imgAfterSale == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pre_sale;
      ImageView imgPreSale = rootView.findViewById(id);
      if (imgPreSale == null) {
        break missingId;
      }

      id = R.id.relativeLayout_after_sale;
      RelativeLayout relativeLayoutAfterSale = rootView.findViewById(id);
      if (relativeLayoutAfterSale == null) {
        break missingId;
      }

      id = R.id.relativeLayout_pre_sale;
      RelativeLayout relativeLayoutPreSale = rootView.findViewById(id);
      if (relativeLayoutPreSale == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_after_num;
      TextView txtAfterNum = rootView.findViewById(id);
      if (txtAfterNum == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = rootView.findViewById(id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_pre_num;
      TextView txtPreNum = rootView.findViewById(id);
      if (txtPreNum == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which is what backs the
      // NonNull annotations on the fields.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, imgAfterSale, imgBack, imgPreSale,
          relativeLayoutAfterSale, relativeLayoutPreSale, textView5, titleBar, txtAfterNum,
          txtAppName, txtBack, txtPreNum, txtVersion);
    }
    // The failure is reported as a NullPointerException carrying the resource name of the missing
    // ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
