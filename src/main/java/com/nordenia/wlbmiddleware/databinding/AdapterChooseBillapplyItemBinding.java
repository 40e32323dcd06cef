/*
 * A typed holder for the adapter_choose_billapply_item layout: a LinearLayout root and three
 * WLBTextView fields for request date, bill number and reason. inflate builds the layout and
 * passes its root to bind. bind looks up each child by id and either returns a holder with every
 * reference set or throws, naming the first id it could not find.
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

public final class AdapterChooseBillapplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView textQuestbilldate;

  @NonNull
  public final WLBTextView textQuestbillnumber;

  @NonNull
  public final WLBTextView textQuestreason;

  private AdapterChooseBillapplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView textQuestbilldate, @NonNull WLBTextView textQuestbillnumber,
      @NonNull WLBTextView textQuestreason) {
    this.rootView = rootView;
    this.textQuestbilldate = textQuestbilldate;
    this.textQuestbillnumber = textQuestbillnumber;
    this.textQuestreason = textQuestreason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseBillapplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseBillapplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root; passing the parent
    // still lets the inflater create matching layout params. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.adapter_choose_billapply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseBillapplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id, so
    // the code after it reports exactly that view. Lookups run in the order date, number, reason.
    missingId: {
      id = R.id.text_questbilldate;
      WLBTextView textQuestbilldate = rootView.findViewById(id);
      if (textQuestbilldate == null) {
        break missingId;
      }

      id = R.id.text_questbillnumber;
      WLBTextView textQuestbillnumber = rootView.findViewById(id);
      if (textQuestbillnumber == null) {
        break missingId;
      }

      id = R.id.text_questreason;
      WLBTextView textQuestreason = rootView.findViewById(id);
      if (textQuestreason == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterChooseBillapplyItemBinding((LinearLayout) rootView, textQuestbilldate,
          textQuestbillnumber, textQuestreason);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // "id/text_questreason", which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
