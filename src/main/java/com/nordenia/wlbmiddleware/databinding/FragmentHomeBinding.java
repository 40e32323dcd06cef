/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout exposed both through getRoot
 * and the swipeRefresh field. inflate loads the layout and always passes the root to bind. bind
 * looks up six children by id in field order and casts the root partway through. The binding is
 * built only when every lookup succeeds; otherwise the first missing id is thrown in a
 * NullPointerException message.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.HomeHeadView;
import com.nordenia.wlbonline.main.tool.HomeScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final HomeHeadView homeHeadView;

  @NonNull
  public final LinearLayout linearForBoard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button linearMoreBoard;

  @NonNull
  public final HomeScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textLoadFinish;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HomeHeadView homeHeadView, @NonNull LinearLayout linearForBoard,
      @NonNull LinearLayout linearLayout, @NonNull Button linearMoreBoard,
      @NonNull HomeScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textLoadFinish) {
    this.rootView = rootView;
    this.homeHeadView = homeHeadView;
    this.linearForBoard = linearForBoard;
    this.linearLayout = linearLayout;
    this.linearMoreBoard = linearMoreBoard;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.textLoadFinish = textLoadFinish;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value; addView attaches it
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss reports the last id tried.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code after it,
    // skipping the constructor.
    missingId: {
      id = R.id.homeHeadView;
      HomeHeadView homeHeadView = rootView.findViewById(id);
      if (homeHeadView == null) {
        break missingId;
      }

      id = R.id.linearForBoard;
      LinearLayout linearForBoard = rootView.findViewById(id);
      if (linearForBoard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The id is linear_more_board but the view is typed as a Button, so the layout must declare
      // a Button (or subclass) under that id or the assignment fails with ClassCastException.
      id = R.id.linear_more_board;
      Button linearMoreBoard = rootView.findViewById(id);
      if (linearMoreBoard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HomeScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so swipeRefresh and rootView are the same object; a
      // root of another type fails only after homeHeadView through scrollView were found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Checked last, so a layout that lacks both linearForBoard and textLoadFinish reports
      // linearForBoard.
      id = R.id.textLoadFinish;
      TextView textLoadFinish = rootView.findViewById(id);
      if (textLoadFinish == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, homeHeadView, linearForBoard,
          linearLayout, linearMoreBoard, scrollView, swipeRefresh, textLoadFinish);
    }
    // id holds the id assigned just before the lookup that returned null, which getResourceName
    // turns into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
