/*
 * Binds the fragment_find layout: a LinearLayout root holding a banner, a header menu, two
 * RecyclerViews and an inner LinearLayout. inflate loads the layout and always goes through bind.
 * bind checks each required child by id in a fixed order, and builds the binding only if all are
 * found. The root is exposed twice, through getRoot and through layoutFragmentBusinessTabFinder,
 * since bind casts the root for that field rather than looking it up.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.view.FinderHeaderMenuView;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner finderAdvertisementBanner;

  @NonNull
  public final FinderHeaderMenuView finderHeadermenu;

  @NonNull
  public final LinearLayout layoutFragmentBusinessTabFinder;

  @NonNull
  public final RecyclerView recyclerExternalLink;

  @NonNull
  public final RecyclerView recyclerFindGoods;

  @NonNull
  public final LinearLayout scrollviewParent;

  private FragmentFindBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner finderAdvertisementBanner,
      @NonNull FinderHeaderMenuView finderHeadermenu,
      @NonNull LinearLayout layoutFragmentBusinessTabFinder,
      @NonNull RecyclerView recyclerExternalLink, @NonNull RecyclerView recyclerFindGoods,
      @NonNull LinearLayout scrollviewParent) {
    this.rootView = rootView;
    this.finderAdvertisementBanner = finderAdvertisementBanner;
    this.finderHeadermenu = finderHeadermenu;
    this.layoutFragmentBusinessTabFinder = layoutFragmentBusinessTabFinder;
    this.recyclerExternalLink = recyclerExternalLink;
    this.recyclerFindGoods = recyclerFindGoods;
    this.scrollviewParent = scrollviewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached, so the returned
    // view is the layout root; the later addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss reports the last id tried.
    int id;
    // Every failed lookup breaks out here, so the constructor runs only after all five id lookups
    // and the root cast have succeeded.
    missingId: {
      id = R.id.finder_advertisement_banner;
      BGABanner finderAdvertisementBanner = rootView.findViewById(id);
      if (finderAdvertisementBanner == null) {
        break missingId;
      }

      id = R.id.finder_headermenu;
      FinderHeaderMenuView finderHeadermenu = rootView.findViewById(id);
      if (finderHeadermenu == null) {
        break missingId;
      }

      // This cast comes after the banner and header lookups, so a root of another type with no
      // banner reports the missing banner id rather than a ClassCastException.
      LinearLayout layoutFragmentBusinessTabFinder = (LinearLayout) rootView;

      // The two RecyclerViews are separate children found by their own ids; when both are absent,
      // recycler_ExternalLink is reported because it is checked first.
      id = R.id.recycler_ExternalLink;
      RecyclerView recyclerExternalLink = rootView.findViewById(id);
      if (recyclerExternalLink == null) {
        break missingId;
      }

      id = R.id.recycler_FindGoods;
      RecyclerView recyclerFindGoods = rootView.findViewById(id);
      if (recyclerFindGoods == null) {
        break missingId;
      }

      id = R.id.scrollview_parent;
      // scrollviewParent is a descendant found by id, unlike layoutFragmentBusinessTabFinder,
      // which is the root itself.
      LinearLayout scrollviewParent = rootView.findViewById(id);
      if (scrollviewParent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutFragmentBusinessTabFinder, so those two
      // references always point to the same LinearLayout.
      return new FragmentFindBinding((LinearLayout) rootView, finderAdvertisementBanner,
          finderHeadermenu, layoutFragmentBusinessTabFinder, recyclerExternalLink, recyclerFindGoods,
          scrollviewParent);
    }
    // id names the lookup that returned null, because each check assigns id just before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
