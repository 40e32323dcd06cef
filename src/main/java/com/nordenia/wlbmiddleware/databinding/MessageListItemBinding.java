/*
 * Holds typed references to the four child views of the message_list_item layout under its
 * LinearLayout root. Both inflate overloads end in bind, which can also wrap an already inflated
 * view. bind looks each child up by ID in a fixed order and throws a NullPointerException naming
 * the first absent ID, so an instance exists only when all four views were found.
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

/**
 * A view Binding class for the layout R.layout.message_list_item.
 */
public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageListItemContent;

  @NonNull
  public final TextView messageListItemDate;

  @NonNull
  public final ImageView messageListItemImage;

  @NonNull
  public final ImageView messageListItemUnRead;

  /**
   * Private, so the only path to an instance is bind, after all four lookups succeed.
   */
  private MessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageListItemContent, @NonNull TextView messageListItemDate,
      @NonNull ImageView messageListItemImage, @NonNull ImageView messageListItemUnRead) {
    this.rootView = rootView;
    this.messageListItemContent = messageListItemContent;
    this.messageListItemDate = messageListItemDate;
    this.messageListItemImage = messageListItemImage;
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
    // Passing false with the parent lets the inflater use the parent's layout parameters without
    // attaching the view; attaching happens once, below, and only when asked.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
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

      id = R.id.message_list_item_image;
      ImageView messageListItemImage = rootView.findViewById(id);
      if (messageListItemImage == null) {
        break missingId;
      }

      id = R.id.message_list_item_un_read;
      ImageView messageListItemUnRead = rootView.findViewById(id);
      if (messageListItemUnRead == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout, else ClassCastException.
      return new MessageListItemBinding((LinearLayout) rootView, messageListItemContent,
          messageListItemDate, messageListItemImage, messageListItemUnRead);
    }
    // id holds the ID of the lookup that failed; if the date and image views are both absent, only
    // the date ID is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
