/*
 * Holds typed references to the eight required child views of the R.layout.active_client_rank
 * layout, plus its root, so callers reach them without their own lookups. Either inflate overload
 * builds the view tree and then hands it to bind; callers that already have the tree call bind
 * directly. bind resolves each child by ID and then either builds the binding or throws naming the
 * first ID it could not find. Every field is assigned once in the private constructor, so one
 * binding always refers to one fixed view tree.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActiveClientRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActiveClientRank;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtShowAll;

  private ActiveClientRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActiveClientRank, @NonNull ImageView imgDatatypeArrowDown,
      @NonNull LinearLayout llDatetype, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull TextView txtDatatypeName, @NonNull TextView txtName,
      @NonNull TextView txtShowAll) {
    this.rootView = rootView;
    this.imgActiveClientRank = imgActiveClientRank;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.llDatetype = llDatetype;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, not a copy and not one of its children.
    return rootView;
  }

  @NonNull
  public static ActiveClientRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated detached and takes no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveClientRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it, while attaching happens only through the explicit addView below;
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.active_client_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveClientRankBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    // Each lookup leaves this block on the first missing view, and lookups run in field order;
    // with both txt_name and txt_show_all absent, the error reports txt_name.
    missingId: {
      id = R.id.img_active_client_rank;
      ImageView imgActiveClientRank = rootView.findViewById(id);
      if (imgActiveClientRank == null) {
        break missingId;
      }

      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.ll_datetype;
      LinearLayout llDatetype = rootView.findViewById(id);
      if (llDatetype == null) {
        break missingId;
      }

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

      id = R.id.txt_datatype_name;
      TextView txtDatatypeName = rootView.findViewById(id);
      if (txtDatatypeName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      TextView txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      return new ActiveClientRankBinding((RelativeLayout) rootView, imgActiveClientRank,
          imgDatatypeArrowDown, llDatetype, progressBar, recycler, txtDatatypeName, txtName,
          txtShowAll);
    }
    // getResourceName turns the numeric ID into its qualified resource name, which is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
