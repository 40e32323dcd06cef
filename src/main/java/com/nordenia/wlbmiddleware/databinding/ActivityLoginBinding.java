/*
 * Ties the activity_login_wlb layout to the data binding runtime. Every inflate and bind overload
 * funnels into ViewDataBinding with that layout id and a binding component. When the caller gives
 * no component, DataBindingUtil.getDefaultComponent() is used. Callers work with the public view
 * fields directly and hand the model to setViewModel. getViewModel returns mViewModel, which stays
 * null until something assigns it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.LoginViewModel;

/**
 * Data binding class for activity_login_wlb. Unlike the plain view bindings, it holds a bindable
 * LoginViewModel and is abstract, with setViewModel left to a subclass.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final WLBButton btnChange;

  @NonNull
  public final CustomButton btnCloud;

  @NonNull
  public final CustomButton btnDemo;

  @NonNull
  public final Space btnDemoSpacer;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomButton btnNomal;

  @NonNull
  public final CheckBox chHd;

  @NonNull
  public final WLBCheckBox ckbRight;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llChangeView;

  @NonNull
  public final LinearLayout llHd;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final WLBTextViewParent textTop;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final View viewCloud;

  @NonNull
  public final View viewCompany;

  @NonNull
  public final View viewNomal;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The rest fill
   * the public view fields, which this class never checks for null itself.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgreement, WLBButton btnChange, CustomButton btnCloud, CustomButton btnDemo,
      Space btnDemoSpacer, Button btnLearnMore, CustomButton btnLogin, CustomButton btnNomal,
      CheckBox chHd, WLBCheckBox ckbRight, EditText edtCompany, EditText edtPwd,
      EditText edtUserName, ImageView image, LinearLayout llCenter, LinearLayout llChange,
      LinearLayout llChangeView, LinearLayout llHd, LinearLayout llText,
      WLBTextViewParent textTop, TextView textVersion, View viewCloud, View viewCompany,
      View viewNomal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnChange = btnChange;
    this.btnCloud = btnCloud;
    this.btnDemo = btnDemo;
    this.btnDemoSpacer = btnDemoSpacer;
    this.btnLearnMore = btnLearnMore;
    this.btnLogin = btnLogin;
    this.btnNomal = btnNomal;
    this.chHd = chHd;
    this.ckbRight = ckbRight;
    this.edtCompany = edtCompany;
    this.edtPwd = edtPwd;
    this.edtUserName = edtUserName;
    this.image = image;
    this.llCenter = llCenter;
    this.llChange = llChange;
    this.llChangeView = llChangeView;
    this.llHd = llHd;
    this.llText = llText;
    this.textTop = textTop;
    this.textVersion = textVersion;
    this.viewCloud = viewCloud;
    this.viewCompany = viewCompany;
    this.viewNomal = viewNomal;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns mViewModel as is; null until a setViewModel implementation assigns it.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view bindings above, attachToRoot is passed through to inflateInternal rather
    // than handled by an addView here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller choose the binding component; the non-deprecated
    // inflate overloads reach it or its sibling with the default component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login_wlb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated detached, with a null root and false, through the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login_wlb, null, false, component);
  }

  /**
   * Not annotated NonNull. The result comes from ViewDataBinding.bind with the activity_login_wlb
   * layout id, cast to this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, the same one the inflate overloads use
    // when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_login_wlb; the layout id tells ViewDataBinding
    // which binding to build.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login_wlb);
  }
}
