/*
 * Gathers the progress bar, list and three text views of the layout R.layout.client_debet into one
 * object with typed public fields, so callers skip repeated lookups. Both inflate overloads build
 * the view tree and end in bind, which finds each child by id in a fixed order and passes them to
 * the private constructor; bind is the only code that creates an instance. If any of the five ids
 * is absent, bind throws rather than return a half-filled object, so every field is non-null once
 * an instance exists.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ClientDebetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtShowAll;

  @NonNull
  public final WLBTextViewParent txtTotalDebet;

  private ClientDebetBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull WLBTextViewParent txtName,
      @NonNull WLBTextViewParent txtShowAll, @NonNull WLBTextViewParent txtTotalDebet) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.txtName = txtName;
    this.txtShowAll = txtShowAll;
    this.txtTotalDebet = txtTotalDebet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDebetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached;
    // the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDebetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root; a
    // non-null parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.client_debet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDebetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break out of this labelled block leaves it holding
    // the failing id; when every lookup succeeds, the return inside the block means the throw
    // below is never reached.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WLBTextViewParent txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      WLBTextViewParent txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      id = R.id.txt_total_debet;
      WLBTextViewParent txtTotalDebet = rootView.findViewById(id);
      if (txtTotalDebet == null) {
        break missingId;
      }

      return new ClientDebetBinding((RelativeLayout) rootView, progressBar, recycler, txtName,
          txtShowAll, txtTotalDebet);
    }
    // Example: if txt_show_all is absent, the first three lookups succeed, id still equals
    // R.id.txt_show_all, and the message carries that resource's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
