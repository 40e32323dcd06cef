/*
 * Binds the four WLBTextView children of an inflated adapter_choose_billloan_item row, whose root
 * is a LinearLayout. inflate creates the view tree and passes it to bind. bind finds each child by
 * ID and either constructs the binding or throws a NullPointerException naming the first missing
 * ID.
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
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_choose_billloan_item.xml}.
 */
public final class AdapterChooseBillloanItemBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView textLoanbilldate;

  @NonNull
  public final WLBTextView textLoanbillnumber;

  @NonNull
  public final WLBTextView textLoanreason;

  @NonNull
  public final WLBTextView textUnusedtotal;

  /**
   * Private, so every instance comes from bind, which passes only views it has confirmed are
   * non-null.
   */
  private AdapterChooseBillloanItemBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView textLoanbilldate, @NonNull WLBTextView textLoanbillnumber,
      @NonNull WLBTextView textLoanreason, @NonNull WLBTextView textUnusedtotal) {
    this.rootView = rootView;
    this.textLoanbilldate = textLoanbilldate;
    this.textLoanbillnumber = textLoanbillnumber;
    this.textLoanreason = textLoanreason;
    this.textUnusedtotal = textUnusedtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseBillloanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseBillloanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The branch below adds the view only on request, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_choose_billloan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseBillloanItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the lines after the block, with id holding
    // the failing ID; for example text_loanreason if the first two lookups succeeded.
    missingId: {
      id = R.id.text_loanbilldate;
      WLBTextView textLoanbilldate = rootView.findViewById(id);
      if (textLoanbilldate == null) {
        break missingId;
      }

      id = R.id.text_loanbillnumber;
      WLBTextView textLoanbillnumber = rootView.findViewById(id);
      if (textLoanbillnumber == null) {
        break missingId;
      }

      id = R.id.text_loanreason;
      WLBTextView textLoanreason = rootView.findViewById(id);
      if (textLoanreason == null) {
        break missingId;
      }

      id = R.id.text_unusedtotal;
      WLBTextView textUnusedtotal = rootView.findViewById(id);
      if (textUnusedtotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterChooseBillloanItemBinding((LinearLayout) rootView, textLoanbilldate,
          textLoanbillnumber, textLoanreason, textUnusedtotal);
    }
    // Turns the failing integer ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
