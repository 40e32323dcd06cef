/*
 * Wraps one inflated message-list layout and exposes four of its views as final fields: two text
 * views, a recycler list and a swipe-refresh container. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance holds non-null views found
 * under a single root. bind looks the views up in a fixed order and throws on the first one it
 * cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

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

import com.nordenia.wlbmiddleware.R;

/**
 * "消息中心，列表"
 */
public final class ActivityMessageListBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts whatever root it is given to
   * LinearLayout, so a root of any other class fails with ClassCastException before an instance
   * exists.
   */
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
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view, so the addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break from this block skips the constructor and reaches the throw; for example, if
    // btn_readed is found but btn_unread is not, id still holds R.id.btn_unread, and that is the
    // name reported.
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
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, btnReaded, btnUnread,
          messageList, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
