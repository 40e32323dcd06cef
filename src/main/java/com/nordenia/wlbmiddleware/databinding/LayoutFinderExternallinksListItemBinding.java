/*
 * Binds the layout_finder_externallinks_list_item layout, rooted at a ShadowLayout, and exposes
 * two text views, two image views and a RelativeLayout as final fields. Creation always ends in
 * bind: the inflate overloads build the tree, then bind looks up each required id in turn. It
 * passes all five views and the cast root to the private constructor. When a lookup returns null,
 * bind stops at once and throws a NullPointerException carrying that id's resource name.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.ShadowLayout;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutFinderExternallinksListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WLBTextViewParent finderExternallinkItemComment;

  @NonNull
  public final ImageView finderExternallinkItemIcon;

  @NonNull
  public final ImageView finderExternallinkItemRight;

  @NonNull
  public final WLBTextViewDark finderExternallinkItemTitle;

  @NonNull
  public final RelativeLayout finderExternallinkRlyt;

  private LayoutFinderExternallinksListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull WLBTextViewParent finderExternallinkItemComment,
      @NonNull ImageView finderExternallinkItemIcon,
      @NonNull ImageView finderExternallinkItemRight,
      @NonNull WLBTextViewDark finderExternallinkItemTitle,
      @NonNull RelativeLayout finderExternallinkRlyt) {
    this.rootView = rootView;
    this.finderExternallinkItemComment = finderExternallinkItemComment;
    this.finderExternallinkItemIcon = finderExternallinkItemIcon;
    this.finderExternallinkItemRight = finderExternallinkItemRight;
    this.finderExternallinkItemTitle = finderExternallinkItemTitle;
    this.finderExternallinkRlyt = finderExternallinkRlyt;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinderExternallinksListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-derived LayoutParams and no attaching; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinderExternallinksListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching and
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_finder_externallinks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinderExternallinksListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // A labelled block is used instead of nested ifs, so one shared error path at the end handles
    // whichever lookup fails.
    missingId: {
      id = R.id.finder_externallink_item_comment;
      WLBTextViewParent finderExternallinkItemComment = rootView.findViewById(id);
      if (finderExternallinkItemComment == null) {
        break missingId;
      }

      id = R.id.finder_externallink_item_icon;
      ImageView finderExternallinkItemIcon = rootView.findViewById(id);
      if (finderExternallinkItemIcon == null) {
        break missingId;
      }

      id = R.id.finder_externallink_item_right;
      ImageView finderExternallinkItemRight = rootView.findViewById(id);
      if (finderExternallinkItemRight == null) {
        break missingId;
      }

      id = R.id.finder_externallink_item_title;
      WLBTextViewDark finderExternallinkItemTitle = rootView.findViewById(id);
      if (finderExternallinkItemTitle == null) {
        break missingId;
      }

      id = R.id.finder_externallink_rlyt;
      RelativeLayout finderExternallinkRlyt = rootView.findViewById(id);
      if (finderExternallinkRlyt == null) {
        break missingId;
      }

      // Casting here means a root of any type other than ShadowLayout ends in ClassCastException,
      // not the missing-view message.
      return new LayoutFinderExternallinksListItemBinding((ShadowLayout) rootView,
          finderExternallinkItemComment, finderExternallinkItemIcon, finderExternallinkItemRight,
          finderExternallinkItemTitle, finderExternallinkRlyt);
    }
    // If finder_externallink_rlyt alone is absent, the four earlier lookups succeed and the
    // message ends in :id/finder_externallink_rlyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
