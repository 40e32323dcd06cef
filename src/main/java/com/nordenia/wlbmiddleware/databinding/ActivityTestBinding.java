/*
 * Gives typed access to the views of R.layout.activity_test, along with static methods that create
 * it. Each public final field holds one view and is set once by the protected constructor. A
 * subclass calls that constructor with views it has already found in the inflated tree. The
 * inflate overloads build the view tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view, so callers get the same type either way. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.nordenia.wlbbusinesscommon.view.WLBRowByScanOrSelectPtype;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomBtn;
import com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumBill;
import com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumPtype;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.WLBChange;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByCheckBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditDigitWithSelect;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithSelect;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditDigit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditPrice;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditQty;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;
import com.nordenia.wlbmiddleware.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Bar chart view from the MPAndroidChart library; lineChar below is the matching line chart from
   * the same library.
   */
  @NonNull
  public final BarChart barChar;

  /**
   * bottomsumbill and bottomsumbillExchange share the type WLBRowByBottomSumBill but refer to two
   * separate views; ActivityTestBindingImpl fills them from slots 27 and 28.
   */
  @NonNull
  public final WLBRowByBottomSumBill bottomsumbill;

  @NonNull
  public final WLBRowByBottomSumBill bottomsumbillExchange;

  /**
   * The fourteen WLBButton fields from btn to btnWlbtoast each refer to their own button;
   * ActivityTestBindingImpl fills them from binding slots 31 to 44.
   */
  @NonNull
  public final WLBButton btn;

  @NonNull
  public final WLBButton btnDialog;

  @NonNull
  public final WLBButton btnJpush;

  @NonNull
  public final WLBButton btnLimit;

  @NonNull
  public final WLBButton btnLocate;

  @NonNull
  public final WLBButton btnLog;

  @NonNull
  public final WLBButton btnNetwork;

  @NonNull
  public final WLBButton btnPopview;

  @NonNull
  public final WLBButton btnRecycleview;

  @NonNull
  public final WLBButton btnReport;

  @NonNull
  public final WLBButton btnReport2;

  @NonNull
  public final WLBButton btnScan;

  @NonNull
  public final WLBButton btnSpeak;

  @NonNull
  public final WLBButton btnWlbtoast;

  /**
   * editdiscountwithselect and editpricewithselect have the same type and sit next to each other
   * in the constructor, so swapping those two arguments would silently swap the views.
   */
  @NonNull
  public final WLBRowByEditDigitWithSelect editdiscountwithselect;

  @NonNull
  public final WLBRowByEditDigitWithSelect editpricewithselect;

  @NonNull
  public final WLBImageBox imageBox;

  @NonNull
  public final LineChart lineChar;

  /**
   * A plain platform TextView, unlike most fields here, which use the custom view types imported
   * above.
   */
  @NonNull
  public final TextView moreBillReport;

  /**
   * plusreduceedittext and wlbplusreduceedittext are two separate WLBPlusReduceEditText views;
   * ActivityTestBindingImpl takes them from slots 10 and 9.
   */
  @NonNull
  public final WLBPlusReduceEditText plusreduceedittext;

  @NonNull
  public final WLBSearchView search;

  /**
   * Typed as LinearLayout despite its name, so callers must treat it as a container; casting it to
   * TextView would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final WLBChange wlbChange;

  @NonNull
  public final WLBCheckBox wlbCheckBox;

  @NonNull
  public final WLBComment wlbComment;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  @NonNull
  public final WLBPlusReduceEditText wlbplusreduceedittext;

  @NonNull
  public final WLBRowByBottomBtn wlbrowbybottombtn;

  @NonNull
  public final WLBRowByBottomSumPtype wlbrowbybottomsumptype;

  @NonNull
  public final WLBRowByCheckBox wlbrowbycheckboxGift;

  @NonNull
  public final WLBRowByEditDigit wlbrowbyeditdigitUddigit;

  @NonNull
  public final WLBRowByEditPrice wlbrowbyeditprice;

  @NonNull
  public final WLBRowByEditQty wlbrowbyeditqty;

  @NonNull
  public final WLBRowByEditQtyWithBtn wlbrowbyeditqtywithbtn;

  @NonNull
  public final WLBRowByEditQtyWithSelect wlbrowbyeditqtywithselect;

  @NonNull
  public final WLBRowByEditText wlbrowbyedittextUd01;

  @NonNull
  public final WLBRowByEditTotal wlbrowbyedittotal;

  @NonNull
  public final WLBRowByScanOrSelectPtype wlbrowbyscanorselectptype;

  /**
   * The four WLBRowBySelect fields (billdate, ctype, etype, prodate) are distinct rows with
   * adjacent, same-typed constructor parameters, so argument order alone decides which view each
   * field gets.
   */
  @NonNull
  public final WLBRowBySelect wlbrowbyselectBilldate;

  @NonNull
  public final WLBRowBySelect wlbrowbyselectCtype;

  @NonNull
  public final WLBRowBySelect wlbrowbyselectEtype;

  @NonNull
  public final WLBRowBySelect wlbrowbyselectProdate;

  @NonNull
  public final WLBRowBySelectAndEdit wlbrowbyselectandedit;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChar, WLBRowByBottomSumBill bottomsumbill,
      WLBRowByBottomSumBill bottomsumbillExchange, WLBButton btn, WLBButton btnDialog,
      WLBButton btnJpush, WLBButton btnLimit, WLBButton btnLocate, WLBButton btnLog,
      WLBButton btnNetwork, WLBButton btnPopview, WLBButton btnRecycleview, WLBButton btnReport,
      WLBButton btnReport2, WLBButton btnScan, WLBButton btnSpeak, WLBButton btnWlbtoast,
      WLBRowByEditDigitWithSelect editdiscountwithselect,
      WLBRowByEditDigitWithSelect editpricewithselect, WLBImageBox imageBox, LineChart lineChar,
      TextView moreBillReport, WLBPlusReduceEditText plusreduceedittext, WLBSearchView search,
      LinearLayout textView, WLBChange wlbChange, WLBCheckBox wlbCheckBox, WLBComment wlbComment,
      WLBViewTabTitle wlbViewTabTitle, WLBPlusReduceEditText wlbplusreduceedittext,
      WLBRowByBottomBtn wlbrowbybottombtn, WLBRowByBottomSumPtype wlbrowbybottomsumptype,
      WLBRowByCheckBox wlbrowbycheckboxGift, WLBRowByEditDigit wlbrowbyeditdigitUddigit,
      WLBRowByEditPrice wlbrowbyeditprice, WLBRowByEditQty wlbrowbyeditqty,
      WLBRowByEditQtyWithBtn wlbrowbyeditqtywithbtn,
      WLBRowByEditQtyWithSelect wlbrowbyeditqtywithselect,
      WLBRowByEditText wlbrowbyedittextUd01, WLBRowByEditTotal wlbrowbyedittotal,
      WLBRowByScanOrSelectPtype wlbrowbyscanorselectptype,
      WLBRowBySelect wlbrowbyselectBilldate, WLBRowBySelect wlbrowbyselectCtype,
      WLBRowBySelect wlbrowbyselectEtype, WLBRowBySelect wlbrowbyselectProdate,
      WLBRowBySelectAndEdit wlbrowbyselectandedit) {
    // The base class keeps the component, the root and the field count; this constructor only
    // handles the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChar = barChar;
    this.bottomsumbill = bottomsumbill;
    this.bottomsumbillExchange = bottomsumbillExchange;
    this.btn = btn;
    this.btnDialog = btnDialog;
    this.btnJpush = btnJpush;
    this.btnLimit = btnLimit;
    this.btnLocate = btnLocate;
    this.btnLog = btnLog;
    this.btnNetwork = btnNetwork;
    this.btnPopview = btnPopview;
    this.btnRecycleview = btnRecycleview;
    this.btnReport = btnReport;
    this.btnReport2 = btnReport2;
    this.btnScan = btnScan;
    this.btnSpeak = btnSpeak;
    this.btnWlbtoast = btnWlbtoast;
    this.editdiscountwithselect = editdiscountwithselect;
    this.editpricewithselect = editpricewithselect;
    this.imageBox = imageBox;
    this.lineChar = lineChar;
    this.moreBillReport = moreBillReport;
    this.plusreduceedittext = plusreduceedittext;
    this.search = search;
    this.textView = textView;
    this.wlbChange = wlbChange;
    this.wlbCheckBox = wlbCheckBox;
    this.wlbComment = wlbComment;
    this.wlbViewTabTitle = wlbViewTabTitle;
    this.wlbplusreduceedittext = wlbplusreduceedittext;
    this.wlbrowbybottombtn = wlbrowbybottombtn;
    this.wlbrowbybottomsumptype = wlbrowbybottomsumptype;
    this.wlbrowbycheckboxGift = wlbrowbycheckboxGift;
    this.wlbrowbyeditdigitUddigit = wlbrowbyeditdigitUddigit;
    this.wlbrowbyeditprice = wlbrowbyeditprice;
    this.wlbrowbyeditqty = wlbrowbyeditqty;
    this.wlbrowbyeditqtywithbtn = wlbrowbyeditqtywithbtn;
    this.wlbrowbyeditqtywithselect = wlbrowbyeditqtywithselect;
    this.wlbrowbyedittextUd01 = wlbrowbyedittextUd01;
    this.wlbrowbyedittotal = wlbrowbyedittotal;
    this.wlbrowbyscanorselectptype = wlbrowbyscanorselectptype;
    this.wlbrowbyselectBilldate = wlbrowbyselectBilldate;
    this.wlbrowbyselectCtype = wlbrowbyselectCtype;
    this.wlbrowbyselectEtype = wlbrowbyselectEtype;
    this.wlbrowbyselectProdate = wlbrowbyselectProdate;
    this.wlbrowbyselectandedit = wlbrowbyselectandedit;
  }

  /**
   * Uses whatever component DataBindingUtil holds as its default, so components set globally there
   * apply to this layout too.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is always R.layout.activity_test; root, attachToRoot and the component are
    // passed through unchanged.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, going through the component overload below.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_test, using the default component.
   */
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding, which is cast to this type; the layout id
    // tells it which binding to build for the view.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
