/*
 * Wraps a message_list_item row layout with typed fields for the content text, the date text and
 * an unread-marker image. Both inflate overloads end in bind. bind resolves the three children in
 * order and builds the holder only when all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent child.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageListItemContent;

  @NonNull
  public final TextView messageListItemDate;

  @NonNull
  public final ImageView messageListItemUnRead;

  /**
   * Only bind constructs holders, so each field refers to a view found under rootView.
   */
  private MessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageListItemContent, @NonNull TextView messageListItemDate,
      @NonNull ImageView messageListItemUnRead) {
    this.rootView = rootView;
    this.messageListItemContent = messageListItemContent;
    this.messageListItemDate = messageListItemDate;
    this.messageListItemUnRead = messageListItemUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters. A true attachToParent adds the root
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so a break leaves id at the child that was not
    // found. For example, a row without message_list_item_date fails there after finding the
    // content view.
    missingId: {
      id = R.id.message_list_item_content;
      TextView messageListItemContent = rootView.findViewById(id);
      if (messageListItemContent == null) {
        break missingId;
      }

      id = R.id.message_list_item_date;
      TextView messageListItemDate = rootView.findViewById(id);
      if (messageListItemDate == null) {
        break missingId;
      }

      // Assigned as an ImageView, so the view with this ID must be an ImageView or a subclass.
      id = R.id.message_list_item_un_read;
      ImageView messageListItemUnRead = rootView.findViewById(id);
      if (messageListItemUnRead == null) {
        break missingId;
      }

      // The top-level view must be a LinearLayout, or this cast throws ClassCastException.
      return new MessageListItemBinding((LinearLayout) rootView, messageListItemContent,
          messageListItemDate, messageListItemUnRead);
    }
    // Reached only through a break, and reports the missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
