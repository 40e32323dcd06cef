/*
 * Wraps one inflated layout_artotal tree and holds direct references to its image view, text views
 * and linear layouts, so callers need no repeated findViewById calls. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each child by id in a fixed order and fails
 * fast with a NullPointerException naming the first id it cannot find. The root must be a
 * LinearLayout, and bind also stores the root itself as layoutCtypeWithArtotal, so those two
 * references are the same object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutArtotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choosebillIvright;

  @NonNull
  public final TextView choosebillTvstatus;

  @NonNull
  public final TextView choosebillTvtotal;

  @NonNull
  public final TextView labelFullname;

  @NonNull
  public final LinearLayout layoutArtotalLlyttotal;

  /**
   * Not looked up by id: bind assigns the root view here, so this field always holds the same
   * object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutCtypeWithArtotal;

  @NonNull
  public final TextView tvCfullname;

  private LayoutArtotalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView choosebillIvright, @NonNull TextView choosebillTvstatus,
      @NonNull TextView choosebillTvtotal, @NonNull TextView labelFullname,
      @NonNull LinearLayout layoutArtotalLlyttotal, @NonNull LinearLayout layoutCtypeWithArtotal,
      @NonNull TextView tvCfullname) {
    this.rootView = rootView;
    this.choosebillIvright = choosebillIvright;
    this.choosebillTvstatus = choosebillTvstatus;
    this.choosebillTvtotal = choosebillTvtotal;
    this.labelFullname = labelFullname;
    this.layoutArtotalLlyttotal = layoutArtotalLlyttotal;
    this.layoutCtypeWithArtotal = layoutCtypeWithArtotal;
    this.tvCfullname = tvCfullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent and still return
    // the inflated root itself; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_artotal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtotalBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if choosebill_tvtotal is absent, the first two lookups succeed, id is left at
    // R.id.choosebill_tvtotal, and the message ends with that id's resource name.
    int id;
    missingId: {
      id = R.id.choosebill_ivright;
      ImageView choosebillIvright = rootView.findViewById(id);
      if (choosebillIvright == null) {
        break missingId;
      }

      id = R.id.choosebill_tvstatus;
      TextView choosebillTvstatus = rootView.findViewById(id);
      if (choosebillTvstatus == null) {
        break missingId;
      }

      id = R.id.choosebill_tvtotal;
      TextView choosebillTvtotal = rootView.findViewById(id);
      if (choosebillTvtotal == null) {
        break missingId;
      }

      id = R.id.label_fullname;
      TextView labelFullname = rootView.findViewById(id);
      if (labelFullname == null) {
        break missingId;
      }

      id = R.id.layout_artotal_llyttotal;
      LinearLayout layoutArtotalLlyttotal = rootView.findViewById(id);
      if (layoutArtotalLlyttotal == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
      LinearLayout layoutCtypeWithArtotal = (LinearLayout) rootView;

      id = R.id.tv_cfullname;
      TextView tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      return new LayoutArtotalBinding((LinearLayout) rootView, choosebillIvright,
          choosebillTvstatus, choosebillTvtotal, labelFullname, layoutArtotalLlyttotal,
          layoutCtypeWithArtotal, tvCfullname);
    }
    // Reached only through a break; getResourceName renders the numeric id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
