/*
 * Declares the typed data-binding holder for R.layout.adapter_bill_record: one public final field
 * per view in the row, plus a single bindable BillRecord_Item model. Every inflate and bind
 * factory forwards to ViewDataBinding with this layout id. Each passes either a given component or
 * DataBindingUtil.getDefaultComponent(). The data binding runtime supplies the concrete subclass
 * that implements setViewModel. The overloads that take an explicit component are deprecated.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.BillRecord_Item;

public abstract class AdapterBillRecordBinding extends ViewDataBinding {
  @NonNull
  public final WLBTextView billType;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final LinearLayout lineTextDate;

  @NonNull
  public final LinearLayout lineTextMakeBill;

  @NonNull
  public final LinearLayout lineTextNumber;

  @NonNull
  public final WLBTextView textPosition;

  @NonNull
  public final WLBTextView txtBFullName;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextView txtMaker;

  @NonNull
  public final WLBTextView txtNumber;

  @NonNull
  public final WLBTextView txtTotal;

  @NonNull
  public final WLBTextView valDanHao;

  @NonNull
  public final WLBTextView valJingBanRen;

  @NonNull
  public final WLBTextView valRiQi;

  @NonNull
  public final WLBTextView valZhiDanRen;

  @NonNull
  public final WLBTextView varEfullname;

  @NonNull
  public final WLBTextView varExamine;

  @NonNull
  public final View view;

  /**
   * Written by setViewModel in the subclass and read by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected BillRecord_Item mViewModel;

  /**
   * Protected, so only a subclass builds it. _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and the views arrive already looked up by the subclass.
   */
  protected AdapterBillRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WLBTextView billType, View bottomView, ConstraintLayout constraintParent,
      LinearLayout lineTextDate, LinearLayout lineTextMakeBill, LinearLayout lineTextNumber,
      WLBTextView textPosition, WLBTextView txtBFullName, WLBTextView txtDate, WLBTextView txtMaker,
      WLBTextView txtNumber, WLBTextView txtTotal, WLBTextView valDanHao,
      WLBTextView valJingBanRen, WLBTextView valRiQi, WLBTextView valZhiDanRen,
      WLBTextView varEfullname, WLBTextView varExamine, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billType = billType;
    this.bottomView = bottomView;
    this.constraintParent = constraintParent;
    this.lineTextDate = lineTextDate;
    this.lineTextMakeBill = lineTextMakeBill;
    this.lineTextNumber = lineTextNumber;
    this.textPosition = textPosition;
    this.txtBFullName = txtBFullName;
    this.txtDate = txtDate;
    this.txtMaker = txtMaker;
    this.txtNumber = txtNumber;
    this.txtTotal = txtTotal;
    this.valDanHao = valDanHao;
    this.valJingBanRen = valJingBanRen;
    this.valRiQi = valRiQi;
    this.valZhiDanRen = valZhiDanRen;
    this.varEfullname = varEfullname;
    this.varExamine = varExamine;
    this.view = view;
  }

  /**
   * Abstract here; the subclass decides whether setting the model marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable BillRecord_Item viewModel);

  @Nullable
  public BillRecord_Item getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the deprecated one with
    // DataBindingUtil.getDefaultComponent() passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain ViewBinding, attachment is left to the inflater: with attachToRoot true, the
    // row is added to root during inflation.
    return ViewDataBinding.<AdapterBillRecordBinding>inflateInternal(inflater, R.layout.adapter_bill_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<AdapterBillRecordBinding>inflateInternal(inflater, R.layout.adapter_bill_record, null, false, component);
  }

  public static AdapterBillRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The layout id tells ViewDataBinding which binding type to
    // create, and the result is cast to this class.
    return (AdapterBillRecordBinding)bind(component, view, R.layout.adapter_bill_record);
  }
}
