/*
 * Binds the views of the adapter_item_auditcenter layout to typed public fields, so callers reach
 * each child without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up ten child views by id in a fixed order. It calls the private
 * constructor only when every lookup succeeds, so each instance holds non-null references. The
 * first child that is not found stops the lookups at that id and ends in a NullPointerException
 * that names it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance; every field is
 * assigned once there and never changes afterwards.
 */
@SuppressWarnings("unused")
public final class AdapterItemAuditcenterBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind; it is kept private and handed out only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideMaincontent;

  @NonNull
  public final WLBTextViewDark textBilltotal;

  @NonNull
  public final WLBTextView textDate;

  @NonNull
  public final WLBTextView textEfullname;

  @NonNull
  public final WLBTextView textInputno;

  @NonNull
  public final WLBTextViewDark textMaincontent;

  @NonNull
  public final WLBTextView textNumber;

  @NonNull
  public final WLBTextViewParent textRownum;

  @NonNull
  public final WLBTextView textSummary;

  @NonNull
  public final WLBTextView textVchtypename;

  /**
   * Only stores references that bind has already checked for null; it does no lookups of its own.
   */
  private AdapterItemAuditcenterBinding(@NonNull LinearLayout rootView,
      @NonNull View divideMaincontent, @NonNull WLBTextViewDark textBilltotal,
      @NonNull WLBTextView textDate, @NonNull WLBTextView textEfullname,
      @NonNull WLBTextView textInputno, @NonNull WLBTextViewDark textMaincontent,
      @NonNull WLBTextView textNumber, @NonNull WLBTextViewParent textRownum,
      @NonNull WLBTextView textSummary, @NonNull WLBTextView textVchtypename) {
    this.rootView = rootView;
    this.divideMaincontent = divideMaincontent;
    this.textBilltotal = textBilltotal;
    this.textDate = textDate;
    this.textEfullname = textEfullname;
    this.textInputno = textInputno;
    this.textMaincontent = textMaincontent;
    this.textNumber = textNumber;
    this.textRownum = textRownum;
    this.textSummary = textSummary;
    this.textVchtypename = textVchtypename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container and is not
   * attached anywhere; the caller must add it to a parent itself.
   */
  @NonNull
  public static AdapterItemAuditcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAuditcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets the parent so the root's layout
    // params are built for that container; attaching is done by the lines below.
    View root = inflater.inflate(R.layout.adapter_item_auditcenter, parent, false);
    // With attachToParent true the parent must be non-null, because a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAuditcenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still set to the view that was not found; the return inside the block is the only normal
    // exit.
    missingId: {
      id = R.id.divide_maincontent;
      View divideMaincontent = rootView.findViewById(id);
      if (divideMaincontent == null) {
        break missingId;
      }

      id = R.id.text_billtotal;
      // findViewById searches rootView itself and its descendants, and the result is cast to the
      // declared type here, so a view with this id of another class throws ClassCastException.
      WLBTextViewDark textBilltotal = rootView.findViewById(id);
      if (textBilltotal == null) {
        break missingId;
      }

      id = R.id.text_date;
      WLBTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_efullname;
      WLBTextView textEfullname = rootView.findViewById(id);
      if (textEfullname == null) {
        break missingId;
      }

      id = R.id.text_inputno;
      WLBTextView textInputno = rootView.findViewById(id);
      if (textInputno == null) {
        break missingId;
      }

      id = R.id.text_maincontent;
      WLBTextViewDark textMaincontent = rootView.findViewById(id);
      if (textMaincontent == null) {
        break missingId;
      }

      id = R.id.text_number;
      WLBTextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_rownum;
      WLBTextViewParent textRownum = rootView.findViewById(id);
      if (textRownum == null) {
        break missingId;
      }

      id = R.id.text_summary;
      WLBTextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_vchtypename;
      WLBTextView textVchtypename = rootView.findViewById(id);
      if (textVchtypename == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new AdapterItemAuditcenterBinding((LinearLayout) rootView, divideMaincontent,
          textBilltotal, textDate, textEfullname, textInputno, textMaincontent, textNumber,
          textRownum, textSummary, textVchtypename);
    }
    // Turns the int id into its full package:id/name form. For example, if text_date is the first
    // view not found, the two earlier lookups succeed, id is left as R.id.text_date, and the
    // message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
