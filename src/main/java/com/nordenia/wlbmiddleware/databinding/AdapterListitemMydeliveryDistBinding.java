/*
 * Binds the adapter_listitem_mydelivery_dist row layout. Its LinearLayout root contains two
 * LinearLayouts, a RecyclerView for photos and six WLBTextViewParent views. inflate creates the
 * row and hands it to bind, while bind alone can reattach to an existing row. bind looks up nine
 * ids in order and throws on the first one missing, so no partially filled binding is ever
 * returned.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterListitemMydeliveryDistBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Handed over exactly as found. This class sets no adapter or layout manager on it, so whoever
   * uses the binding must do that before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final WLBTextViewParent txtComment;

  @NonNull
  public final WLBTextViewParent txtDriver;

  @NonNull
  public final WLBTextViewParent txtFullname;

  @NonNull
  public final WLBTextViewParent txtGatheringtotal;

  @NonNull
  public final WLBTextViewParent txtLicenceplate;

  @NonNull
  public final WLBTextViewParent txtRecetime;

  private AdapterListitemMydeliveryDistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView recyclerPhotos, @NonNull WLBTextViewParent txtComment,
      @NonNull WLBTextViewParent txtDriver, @NonNull WLBTextViewParent txtFullname,
      @NonNull WLBTextViewParent txtGatheringtotal, @NonNull WLBTextViewParent txtLicenceplate,
      @NonNull WLBTextViewParent txtRecetime) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llTotal = llTotal;
    this.recyclerPhotos = recyclerPhotos;
    this.txtComment = txtComment;
    this.txtDriver = txtDriver;
    this.txtFullname = txtFullname;
    this.txtGatheringtotal = txtGatheringtotal;
    this.txtLicenceplate = txtLicenceplate;
    this.txtRecetime = txtRecetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemMydeliveryDistBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so it is left unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemMydeliveryDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The row is added by hand below, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.adapter_listitem_mydelivery_dist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemMydeliveryDistBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every findViewById, so on a break it names the lookup that just
    // returned null. Lookups run in declaration order, so with several ids missing only the first
    // is reported.
    missingId: {
      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.recycler_photos;
      RecyclerView recyclerPhotos = rootView.findViewById(id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      WLBTextViewParent txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_driver;
      WLBTextViewParent txtDriver = rootView.findViewById(id);
      if (txtDriver == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      WLBTextViewParent txtFullname = rootView.findViewById(id);
      if (txtFullname == null) {
        break missingId;
      }

      id = R.id.txt_gatheringtotal;
      WLBTextViewParent txtGatheringtotal = rootView.findViewById(id);
      if (txtGatheringtotal == null) {
        break missingId;
      }

      id = R.id.txt_licenceplate;
      WLBTextViewParent txtLicenceplate = rootView.findViewById(id);
      if (txtLicenceplate == null) {
        break missingId;
      }

      id = R.id.txt_recetime;
      WLBTextViewParent txtRecetime = rootView.findViewById(id);
      if (txtRecetime == null) {
        break missingId;
      }

      // Only reached when every lookup found its view. The root is cast here, so a
      // non-LinearLayout root throws ClassCastException at this point instead.
      return new AdapterListitemMydeliveryDistBinding((LinearLayout) rootView, llComment, llTotal,
          recyclerPhotos, txtComment, txtDriver, txtFullname, txtGatheringtotal, txtLicenceplate,
          txtRecetime);
    }
    // Converts the failed id to its full resource name for the message. For example, a missing
    // txt_licenceplate yields text ending in ":id/txt_licenceplate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
