/*
 * Gives typed access to the views of the activity_choosebillwithctype layout: a RelativeLayout
 * root and views found by ID beneath it, among them a create Button, a check-all CheckBox, an
 * XExpandableListView and an included layout bound as LayoutArtotalBinding. The inflate overloads
 * build the tree and hand its root to bind, which looks up each required ID in a fixed order and
 * constructs the binding only when all are found. Every view field is final and set once, so a
 * binding always points at the views present when bind ran.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;

public final class ActivityChoosebillwithctypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnCreatesalebill;

  @NonNull
  public final CheckBox choosebillCheckall;

  @NonNull
  public final XExpandableListView choosebillEplistview;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Holds the nested binding of the included layout under R.id.ll rather than the raw view; that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutArtotalBinding ll;

  @NonNull
  public final LinearLayout llChooseAll;

  private ActivityChoosebillwithctypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull Button btnCreatesalebill,
      @NonNull CheckBox choosebillCheckall, @NonNull XExpandableListView choosebillEplistview,
      @NonNull View divider2, @NonNull View divider3, @NonNull LayoutArtotalBinding ll,
      @NonNull LinearLayout llChooseAll) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCreatesalebill = btnCreatesalebill;
    this.choosebillCheckall = choosebillCheckall;
    this.choosebillEplistview = choosebillEplistview;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ll = ll;
    this.llChooseAll = llChooseAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosebillwithctypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosebillwithctypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // is done by the next step so the returned View is always the layout root, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choosebillwithctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosebillwithctypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id holding the ID whose lookup just failed, and lookups run in the order
    // below, so with both btn_createsalebill and divider2 absent, id is btn_createsalebill when
    // the block exits and only that one is reported.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_createsalebill;
      Button btnCreatesalebill = rootView.findViewById(id);
      if (btnCreatesalebill == null) {
        break missingId;
      }

      id = R.id.choosebill_checkall;
      CheckBox choosebillCheckall = rootView.findViewById(id);
      if (choosebillCheckall == null) {
        break missingId;
      }

      id = R.id.choosebill_eplistview;
      XExpandableListView choosebillEplistview = rootView.findViewById(id);
      if (choosebillEplistview == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ll;
      View ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }
      // The include's root is looked up as a plain View and handed to LayoutArtotalBinding.bind to
      // get the nested binding stored in ll.
      LayoutArtotalBinding binding_ll = LayoutArtotalBinding.bind(ll);

      id = R.id.ll_chooseAll;
      LinearLayout llChooseAll = rootView.findViewById(id);
      if (llChooseAll == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityChoosebillwithctypeBinding((RelativeLayout) rootView, bottom,
          btnCreatesalebill, choosebillCheckall, choosebillEplistview, divider2, divider3,
          binding_ll, llChooseAll);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
