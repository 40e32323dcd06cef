/*
 * Binds the activity_message_list layout to fields for two TextViews, a RecyclerView and a
 * SwipeRefreshLayout under a LinearLayout root. Creation always goes through bind, either directly
 * on an existing view or from inflate. bind resolves the four children in order and stops at the
 * first missing one, so a constructed binding never holds a null field.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReaded;

  @NonNull
  public final TextView btnUnread;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReaded,
      @NonNull TextView btnUnread, @NonNull RecyclerView messageList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnReaded = btnReaded;
    this.btnUnread = btnUnread;
    this.messageList = messageList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root matching layout params without attaching it.
    // attachToParent then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order btn_readed, btn_unread, message_list, swipe_refresh_layout. id is
    // reassigned before each, so the error path reports the first one absent.
    missingId: {
      id = R.id.btn_readed;
      TextView btnReaded = rootView.findViewById(id);
      if (btnReaded == null) {
        break missingId;
      }

      id = R.id.btn_unread;
      TextView btnUnread = rootView.findViewById(id);
      if (btnUnread == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findViewById also matches rootView itself and its nested descendants. The result is cast
      // to SwipeRefreshLayout on assignment, so a view of another type with this id throws
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the children were all found by this point.
      return new ActivityMessageListBinding((LinearLayout) rootView, btnReaded, btnUnread,
          messageList, swipeRefreshLayout);
    }
    // Converts the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
