/*
 * Binds the route set layout: a list, a type button, an editable name row and a save button under
 * a LinearLayout root. Both inflate overloads end in bind. bind checks the four ids in the order
 * recyclerview_routeset, relationctype_btn, routename, routeset_save, and builds the binding only
 * when all are found. The first id that is absent is named in the thrown error.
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

import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbmiddleware.R;

public final class ActivityRoutesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewRouteset;

  /**
   * Typed as WLBButtonParent, unlike routesetSave. The view found under relationctype_btn must be
   * of that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WLBButtonParent relationctypeBtn;

  @NonNull
  public final WLBRowByEditText routename;

  @NonNull
  public final WLBButton routesetSave;

  private ActivityRoutesetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewRouteset, @NonNull WLBButtonParent relationctypeBtn,
      @NonNull WLBRowByEditText routename, @NonNull WLBButton routesetSave) {
    this.rootView = rootView;
    this.recyclerviewRouteset = recyclerviewRouteset;
    this.relationctypeBtn = relationctypeBtn;
    this.routename = routename;
    this.routesetSave = routesetSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, is bound. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRoutesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_routeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutesetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.recyclerview_routeset;
      RecyclerView recyclerviewRouteset = rootView.findViewById(id);
      if (recyclerviewRouteset == null) {
        break missingId;
      }

      id = R.id.relationctype_btn;
      WLBButtonParent relationctypeBtn = rootView.findViewById(id);
      if (relationctypeBtn == null) {
        break missingId;
      }

      id = R.id.routename;
      WLBRowByEditText routename = rootView.findViewById(id);
      if (routename == null) {
        break missingId;
      }

      // Checked last: if only routeset_save is absent, the first three lookups pass and the
      // message names routeset_save.
      id = R.id.routeset_save;
      WLBButton routesetSave = rootView.findViewById(id);
      if (routesetSave == null) {
        break missingId;
      }

      return new ActivityRoutesetBinding((LinearLayout) rootView, recyclerviewRouteset,
          relationctypeBtn, routename, routesetSave);
    }
    // id is read here only after a break, so it always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
