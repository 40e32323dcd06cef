/*
 * Holds typed references to the views of the fragment_person layout and gives static factories
 * that either inflate that layout or bind to a view tree that already exists. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * sibling. For inflate, that sibling calls ViewDataBinding.inflateInternal with
 * R.layout.fragment_person, and for bind it calls ViewDataBinding.bind. FragmentPersonBindingImpl
 * finds each view in the inflated tree and passes it to the protected constructor, which stores it
 * in a public final field so callers can read views directly.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityBusinessBillConfig;

  @NonNull
  public final ImageView avtar;

  @NonNull
  public final View divAcountChange;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout llAvtar;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final LinearLayout relativeUpdate;

  @NonNull
  public final WLBTextViewParent textCompanyName;

  @NonNull
  public final WLBTextViewParent textDbname;

  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtAcountChange;

  @NonNull
  public final TextView txtDeleteCache;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final WLBTextViewParent txtOperatorName;

  @NonNull
  public final TextView txtPermissionSetting;

  @NonNull
  public final TextView txtSystemSetting;

  @NonNull
  public final TextView txtUpdateShow;

  @NonNull
  public final TextView txtVersion;

  /**
   * The view arguments arrive in the same order as the fields and each one is stored unchanged in
   * its same-named field. _bindingComponent, _root and _localFieldCount go only to
   * ViewDataBinding.
   */
  protected FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView activityBusinessBillConfig, ImageView avtar, View divAcountChange, View dividerTop,
      LinearLayout llAvtar, TextView loginOut, LinearLayout relativeUpdate,
      WLBTextViewParent textCompanyName, WLBTextViewParent textDbname, TextView txtAboutUs,
      TextView txtAcountChange, TextView txtDeleteCache, TextView txtNotification,
      WLBTextViewParent txtOperatorName, TextView txtPermissionSetting, TextView txtSystemSetting,
      TextView txtUpdateShow, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBusinessBillConfig = activityBusinessBillConfig;
    this.avtar = avtar;
    this.divAcountChange = divAcountChange;
    this.dividerTop = dividerTop;
    this.llAvtar = llAvtar;
    this.loginOut = loginOut;
    this.relativeUpdate = relativeUpdate;
    this.textCompanyName = textCompanyName;
    this.textDbname = textDbname;
    this.txtAboutUs = txtAboutUs;
    this.txtAcountChange = txtAcountChange;
    this.txtDeleteCache = txtDeleteCache;
    this.txtNotification = txtNotification;
    this.txtOperatorName = txtOperatorName;
    this.txtPermissionSetting = txtPermissionSetting;
    this.txtSystemSetting = txtSystemSetting;
    this.txtUpdateShow = txtUpdateShow;
    this.txtVersion = txtVersion;
  }

  /**
   * Supplies DataBindingUtil's default component and forwards root and attachToRoot unchanged, so
   * the result matches calling the four-argument form with that component.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a container
   * itself, and no parent layout params are applied to the root.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make this a standalone inflation of R.layout.fragment_person.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  /**
   * For a view already inflated from fragment_person, for example one produced by a fragment's own
   * inflater call. The default component is filled in here.
   */
  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast. The cast relies on the
    // view having come from R.layout.fragment_person.
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
