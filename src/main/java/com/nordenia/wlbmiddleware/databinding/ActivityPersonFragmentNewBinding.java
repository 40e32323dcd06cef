/*
 * Declares the data-binding view holder for the person fragment layout. It is an abstract
 * ViewDataBinding with public final references to the scroll root, avatar, rows, labels and
 * dividers, all set once in the protected constructor. It has no binding variables. Callers get
 * instances from the static inflate overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal, or from bind for a view that is already inflated. Overloads
 * without a component argument fill in DataBindingUtil's default component.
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

public abstract class ActivityPersonFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityBusinessBillConfig;

  @NonNull
  public final ImageView avtar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divAcountChange;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final LinearLayout llAvtar;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llSystemSetting;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTrain;

  @NonNull
  public final LinearLayout llUs;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final WLBTextViewParent textCompanyName;

  @NonNull
  public final WLBTextViewParent textDbname;

  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtAcountChange;

  @NonNull
  public final WLBTextViewParent txtOperatorName;

  @NonNull
  public final TextView txtSystemSetting;

  @NonNull
  public final View viewUs;

  /**
   * Subclasses pass view references already resolved from the inflated hierarchy. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected ActivityPersonFragmentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView activityBusinessBillConfig, ImageView avtar,
      View divAcountChange, ImageView imgAd, LinearLayout llAvtar, LinearLayout llFind,
      LinearLayout llNew, LinearLayout llSystemSetting, LinearLayout llTitle, LinearLayout llTop,
      LinearLayout llTrain, LinearLayout llUs, TextView loginOut,
      WLBTextViewParent textCompanyName, WLBTextViewParent textDbname, TextView txtAboutUs,
      TextView txtAcountChange, WLBTextViewParent txtOperatorName, TextView txtSystemSetting,
      View viewUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBusinessBillConfig = activityBusinessBillConfig;
    this.avtar = avtar;
    this.divAcountChange = divAcountChange;
    this.imgAd = imgAd;
    this.llAvtar = llAvtar;
    this.llFind = llFind;
    this.llNew = llNew;
    this.llSystemSetting = llSystemSetting;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.llTrain = llTrain;
    this.llUs = llUs;
    this.loginOut = loginOut;
    this.textCompanyName = textCompanyName;
    this.textDbname = textDbname;
    this.txtAboutUs = txtAboutUs;
    this.txtAcountChange = txtAcountChange;
    this.txtOperatorName = txtOperatorName;
    this.txtSystemSetting = txtSystemSetting;
    this.viewUs = viewUs;
  }

  @NonNull
  public static ActivityPersonFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that data binding associates
    // with it. The type argument casts that result, so this layout id must stay paired with this
    // class.
    return ViewDataBinding.<ActivityPersonFragmentNewBinding>inflateInternal(inflater, R.layout.activity_person_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityPersonFragmentNewBinding>inflateInternal(inflater, R.layout.activity_person_fragment_new, null, false, component);
  }

  public static ActivityPersonFragmentNewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonFragmentNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view hierarchy was inflated from activity_person_fragment_new; a
    // binding for another layout would fail here.
    return (ActivityPersonFragmentNewBinding)bind(component, view, R.layout.activity_person_fragment_new);
  }
}
