/*
 * Holds typed references to the views of the layout_sales_daily_body layout, so callers can set
 * the amounts, dates, remarks and list content without repeated lookups. Either inflate overload
 * builds the view tree from that layout and hands its root to bind. bind finds each of the
 * twenty-nine child views by ID and passes them, with the root, to the private constructor. bind
 * throws at the first ID it cannot find, so an instance only exists when every field is non-null.
 * getRoot returns the LinearLayout that was bound, which the caller places on screen or uses as a
 * container.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.MMListViewForScrollView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

/**
 * 日销售开单-详细信息
 */
public final class LayoutSalesDailyBodyBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot. bind casts
   * whatever root it is given to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 销售内容ListView
   */
  @NonNull
  public final MMListViewForScrollView mListView;

  /**
   * Found by ID like the other children, so it is a separate view inside the root. The list and
   * other rows may sit inside it, since the lookups search the whole tree and not only direct
   * children.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * 日销售开单备注
   */
  @NonNull
  public final EditText editSalesDailyRemarks;

  /**
   * 除去退货，本次总额
   */
  @NonNull
  public final LinearLayout linearAllAmount;

  /**
   * 销售标题布局
   */
  @NonNull
  public final LinearLayout linearOne;

  /**
   * 日销售开单优惠Text父布局
   */
  @NonNull
  public final LinearLayout linearPreferentialAmount;

  /**
   * 日销售开单本次收款Text父布局
   */
  @NonNull
  public final LinearLayout linearReceivableAmount;

  /**
   * 退货布局
   */
  @NonNull
  public final LinearLayout linearReturnAmount;

  /**
   *  除去退货，本次总额
   */
  @NonNull
  public final LinearLayout linearReturnAmountTwo;

  /**
   * 销售item
   */
  @NonNull
  public final LinearLayout linearSales;

  /**
   * Like every public field here, it is final and non-null for the life of the binding. It points
   * at the same view object that lives in the inflated tree, so changes made through it show on
   * screen.
   */
  @NonNull
  public final LinearLayout linearSalesAmount;

  @NonNull
  public final LinearLayout linearSalesAmountTwo;

  @NonNull
  public final LinearLayout linearThird;

  /**
   * 退货标题布局
   */
  @NonNull
  public final LinearLayout linearTwo;

  /**
   * Declared only as View, so without a cast callers get only View methods, such as changing
   * visibility or background. The same holds for the other two line fields.
   */
  @NonNull
  public final View textLineOne;

  @NonNull
  public final View textLineThird;

  @NonNull
  public final View textLineTwo;

  /**
   * 销售
   */
  @NonNull
  public final WLBTextView textSales;

  /**
   * 销售日销售开单 合计
   */
  @NonNull
  public final WLBTextView textSalesDailyAllAmount;

  /**
   * 销售日销售开单时间
   */
  @NonNull
  public final WLBTextView textSalesDailyDate;

  /**
   * 销售日销售开单优惠
   */
  @NonNull
  public final WLBTextView textSalesDailyPreferentialAmount;

  /**
   * 销售日销售开单打印时间
   */
  @NonNull
  public final WLBTextView textSalesDailyPrintTime;

  /**
   * 销售日销售开单实收
   */
  @NonNull
  public final WLBTextView textSalesDailyReceivableAmount;

  /**
   * 退货日销售开单退货总计
   */
  @NonNull
  public final WLBTextView textSalesDailyReturnAmount;

  /**
   * 除去退货，本次收款总计
   */
  @NonNull
  public final WLBTextView textSalesDailyReturnAmountTwo;

  /**
   * 销售日销售开单销售总计
   */
  @NonNull
  public final WLBTextView textSalesDailySalesAmount;

  /**
   * Bound with its own ID, separate from textSalesDailySalesAmount. Each of the two can be set
   * independently, and both must exist in the layout or bind fails.
   */
  @NonNull
  public final WLBTextView textSalesDailySalesAmountTwo;

  /**
   * 日销售开单定义主表人员
   */
  @NonNull
  public final WLBTextView textSalesDailySalesman;

  /**
   * 内容标题
   */
  @NonNull
  public final WLBTextView textTitle;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded. The constructor does nothing but store the references it is given.
   */
  private LayoutSalesDailyBodyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSalesDailyRemarks, @NonNull LinearLayout linearAllAmount,
      @NonNull LinearLayout linearOne, @NonNull LinearLayout linearPreferentialAmount,
      @NonNull LinearLayout linearReceivableAmount, @NonNull LinearLayout linearReturnAmount,
      @NonNull LinearLayout linearReturnAmountTwo, @NonNull LinearLayout linearSales,
      @NonNull LinearLayout linearSalesAmount, @NonNull LinearLayout linearSalesAmountTwo,
      @NonNull LinearLayout linearThird, @NonNull LinearLayout linearTwo,
      @NonNull MMListViewForScrollView mListView, @NonNull ScrollView scrollView,
      @NonNull View textLineOne, @NonNull View textLineThird, @NonNull View textLineTwo,
      @NonNull WLBTextView textSales, @NonNull WLBTextView textSalesDailyAllAmount,
      @NonNull WLBTextView textSalesDailyDate,
      @NonNull WLBTextView textSalesDailyPreferentialAmount,
      @NonNull WLBTextView textSalesDailyPrintTime,
      @NonNull WLBTextView textSalesDailyReceivableAmount,
      @NonNull WLBTextView textSalesDailyReturnAmount,
      @NonNull WLBTextView textSalesDailyReturnAmountTwo,
      @NonNull WLBTextView textSalesDailySalesAmount,
      @NonNull WLBTextView textSalesDailySalesAmountTwo,
      @NonNull WLBTextView textSalesDailySalesman, @NonNull WLBTextView textTitle) {
    this.rootView = rootView;
    this.editSalesDailyRemarks = editSalesDailyRemarks;
    this.linearAllAmount = linearAllAmount;
    this.linearOne = linearOne;
    this.linearPreferentialAmount = linearPreferentialAmount;
    this.linearReceivableAmount = linearReceivableAmount;
    this.linearReturnAmount = linearReturnAmount;
    this.linearReturnAmountTwo = linearReturnAmountTwo;
    this.linearSales = linearSales;
    this.linearSalesAmount = linearSalesAmount;
    this.linearSalesAmountTwo = linearSalesAmountTwo;
    this.linearThird = linearThird;
    this.linearTwo = linearTwo;
    this.mListView = mListView;
    this.scrollView = scrollView;
    this.textLineOne = textLineOne;
    this.textLineThird = textLineThird;
    this.textLineTwo = textLineTwo;
    this.textSales = textSales;
    this.textSalesDailyAllAmount = textSalesDailyAllAmount;
    this.textSalesDailyDate = textSalesDailyDate;
    this.textSalesDailyPreferentialAmount = textSalesDailyPreferentialAmount;
    this.textSalesDailyPrintTime = textSalesDailyPrintTime;
    this.textSalesDailyReceivableAmount = textSalesDailyReceivableAmount;
    this.textSalesDailyReturnAmount = textSalesDailyReturnAmount;
    this.textSalesDailyReturnAmountTwo = textSalesDailyReturnAmountTwo;
    this.textSalesDailySalesAmount = textSalesDailySalesAmount;
    this.textSalesDailySalesAmountTwo = textSalesDailySalesAmountTwo;
    this.textSalesDailySalesman = textSalesDailySalesman;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same view that was passed to bind, which fulfils the ViewBinding contract with a
   * narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesDailyBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_ attributes are therefore not
    // turned into LayoutParams for any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesDailyBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it create LayoutParams that
    // match the parent's type, and attaching is then done by hand below. When attachToParent is
    // true, parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.layout_sales_daily_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSalesDailyBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block: every null lookup breaks out to the code after the block, with id still
    // holding the ID that failed. Only the first missing view in this order is reported. Reaching
    // the return inside the block means all twenty-nine views were found.
    missingId: {
      id = R.id.edit_sales_daily_remarks;
      EditText editSalesDailyRemarks = rootView.findViewById(id);
      if (editSalesDailyRemarks == null) {
        break missingId;
      }

      id = R.id.linear_all_amount;
      LinearLayout linearAllAmount = rootView.findViewById(id);
      if (linearAllAmount == null) {
        break missingId;
      }

      id = R.id.linear_one;
      LinearLayout linearOne = rootView.findViewById(id);
      if (linearOne == null) {
        break missingId;
      }

      // This resource name contains a double underscore. The layout's ID must match it exactly, or
      // findViewById returns null and bind throws.
      id = R.id.linear__preferential_amount;
      LinearLayout linearPreferentialAmount = rootView.findViewById(id);
      if (linearPreferentialAmount == null) {
        break missingId;
      }

      id = R.id.linear_receivable_amount;
      LinearLayout linearReceivableAmount = rootView.findViewById(id);
      if (linearReceivableAmount == null) {
        break missingId;
      }

      id = R.id.linear_return_amount;
      LinearLayout linearReturnAmount = rootView.findViewById(id);
      if (linearReturnAmount == null) {
        break missingId;
      }

      id = R.id.linear_return_amount_two;
      LinearLayout linearReturnAmountTwo = rootView.findViewById(id);
      if (linearReturnAmountTwo == null) {
        break missingId;
      }

      id = R.id.linear_sales;
      LinearLayout linearSales = rootView.findViewById(id);
      if (linearSales == null) {
        break missingId;
      }

      id = R.id.linear_sales_amount;
      LinearLayout linearSalesAmount = rootView.findViewById(id);
      if (linearSalesAmount == null) {
        break missingId;
      }

      id = R.id.linear_sales_amount_two;
      LinearLayout linearSalesAmountTwo = rootView.findViewById(id);
      if (linearSalesAmountTwo == null) {
        break missingId;
      }

      id = R.id.linear_third;
      LinearLayout linearThird = rootView.findViewById(id);
      if (linearThird == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = rootView.findViewById(id);
      if (linearTwo == null) {
        break missingId;
      }

      // findViewById checks the root and then its descendants, so this list can be nested inside
      // scrollView or another row. The layout element must be of the declared type, or the
      // assignment fails with a ClassCastException rather than a null.
      id = R.id.mListView;
      MMListViewForScrollView mListView = rootView.findViewById(id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_line_one;
      View textLineOne = rootView.findViewById(id);
      if (textLineOne == null) {
        break missingId;
      }

      id = R.id.text_line_third;
      View textLineThird = rootView.findViewById(id);
      if (textLineThird == null) {
        break missingId;
      }

      id = R.id.text_line_two;
      View textLineTwo = rootView.findViewById(id);
      if (textLineTwo == null) {
        break missingId;
      }

      id = R.id.text_sales;
      WLBTextView textSales = rootView.findViewById(id);
      if (textSales == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_all_amount;
      WLBTextView textSalesDailyAllAmount = rootView.findViewById(id);
      if (textSalesDailyAllAmount == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_date;
      WLBTextView textSalesDailyDate = rootView.findViewById(id);
      if (textSalesDailyDate == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_preferential_amount;
      WLBTextView textSalesDailyPreferentialAmount = rootView.findViewById(id);
      if (textSalesDailyPreferentialAmount == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_print_time;
      WLBTextView textSalesDailyPrintTime = rootView.findViewById(id);
      if (textSalesDailyPrintTime == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_receivable_amount;
      WLBTextView textSalesDailyReceivableAmount = rootView.findViewById(id);
      if (textSalesDailyReceivableAmount == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_return_amount;
      WLBTextView textSalesDailyReturnAmount = rootView.findViewById(id);
      if (textSalesDailyReturnAmount == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_return_amount_two;
      WLBTextView textSalesDailyReturnAmountTwo = rootView.findViewById(id);
      if (textSalesDailyReturnAmountTwo == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_sales_amount;
      WLBTextView textSalesDailySalesAmount = rootView.findViewById(id);
      if (textSalesDailySalesAmount == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_sales_amount_two;
      WLBTextView textSalesDailySalesAmountTwo = rootView.findViewById(id);
      if (textSalesDailySalesAmountTwo == null) {
        break missingId;
      }

      id = R.id.text_sales_daily_salesman;
      WLBTextView textSalesDailySalesman = rootView.findViewById(id);
      if (textSalesDailySalesman == null) {
        break missingId;
      }

      id = R.id.text_title;
      WLBTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. If the layout's top element is another type,
      // this throws ClassCastException even though every child was found.
      return new LayoutSalesDailyBodyBinding((LinearLayout) rootView, editSalesDailyRemarks,
          linearAllAmount, linearOne, linearPreferentialAmount, linearReceivableAmount,
          linearReturnAmount, linearReturnAmountTwo, linearSales, linearSalesAmount,
          linearSalesAmountTwo, linearThird, linearTwo, mListView, scrollView, textLineOne,
          textLineThird, textLineTwo, textSales, textSalesDailyAllAmount, textSalesDailyDate,
          textSalesDailyPreferentialAmount, textSalesDailyPrintTime, textSalesDailyReceivableAmount,
          textSalesDailyReturnAmount, textSalesDailyReturnAmountTwo, textSalesDailySalesAmount,
          textSalesDailySalesAmountTwo, textSalesDailySalesman, textTitle);
    }
    // Turns the failing numeric ID back into its full resource name, in the form package:id/entry
    // (for example ending in id/text_title), so the message names the view that is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
