/*
 * Binds the cloud print layout, made of three buttons and a web view, to typed fields. inflate
 * builds the view tree from the layout resource and hands it to bind. bind looks up the four
 * children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. The root view is kept as a
 * LinearLayout and returned by getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityActiveCloudPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetToken;

  @NonNull
  public final Button btnHtmlPrint;

  @NonNull
  public final Button btnTemplateEdit;

  @NonNull
  public final WebView myWebview;

  /**
   * Private, so every instance comes from bind. Its arguments must line up with bind's call, where
   * three Button parameters in a row would accept a swap without complaint.
   */
  private ActivityActiveCloudPrintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetToken, @NonNull Button btnHtmlPrint, @NonNull Button btnTemplateEdit,
      @NonNull WebView myWebview) {
    this.rootView = rootView;
    this.btnGetToken = btnGetToken;
    this.btnHtmlPrint = btnHtmlPrint;
    this.btnTemplateEdit = btnTemplateEdit;
    this.myWebview = myWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here; attaching is left to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_active_cloud_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveCloudPrintBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order get token, html print, template edit, web view. If both
    // btn_html_print and my_webview are absent, only btn_html_print is reported, because the break
    // happens there.
    missingId: {
      id = R.id.btn_get_token;
      Button btnGetToken = (Button) rootView.findViewById(id);
      if (btnGetToken == null) {
        break missingId;
      }

      id = R.id.btn_html_print;
      Button btnHtmlPrint = (Button) rootView.findViewById(id);
      if (btnHtmlPrint == null) {
        break missingId;
      }

      id = R.id.btn_template_edit;
      Button btnTemplateEdit = (Button) rootView.findViewById(id);
      if (btnTemplateEdit == null) {
        break missingId;
      }

      id = R.id.my_webview;
      WebView myWebview = (WebView) rootView.findViewById(id);
      if (myWebview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityActiveCloudPrintBinding((LinearLayout) rootView, btnGetToken, btnHtmlPrint,
          btnTemplateEdit, myWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
