/*
 * Binds the adapter_goods_info_list_item layout to typed fields: a LinearLayout root containing
 * two inner LinearLayouts, four WLBTextViewDark views and one TextView. Both inflate overloads
 * create the tree and call bind, which looks up all seven children by ID in a fixed order. The
 * binding exists only when each lookup returned a view; otherwise bind throws naming the first
 * missing ID. Nothing is stored but these final references.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterGoodsInfoListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID, unlike the root, so linear_one must be a LinearLayout in the view tree or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final WLBTextViewDark textLeft;

    @NonNull
    public final WLBTextViewDark textName;

    @NonNull
    public final WLBTextViewDark textRight;

    @NonNull
    public final WLBTextViewDark textValue;

    @NonNull
    public final TextView txtComment;

    /**
     * Private; only bind calls it, passing views it has already checked for null.
     */
    private AdapterGoodsInfoListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearOne,
            @NonNull LinearLayout linearTwo, @NonNull WLBTextViewDark textLeft, @NonNull WLBTextViewDark textName,
            @NonNull WLBTextViewDark textRight, @NonNull WLBTextViewDark textValue, @NonNull TextView txtComment) {
        this.rootView = rootView;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.textLeft = textLeft;
        this.textName = textName;
        this.textRight = textRight;
        this.textValue = textValue;
        this.txtComment = txtComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params built for
        // that container; addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_goods_info_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGoodsInfoListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.linear_one;
            LinearLayout linearOne = rootView.findViewById(id);
            if (linearOne == null) {
                break missingId;
            }

            id = R.id.linear_two;
            LinearLayout linearTwo = rootView.findViewById(id);
            if (linearTwo == null) {
                break missingId;
            }

            id = R.id.text_left;
            // WLBTextViewDark is the inferred target type of the generic findViewById, so a view
            // of another class under text_left fails here with ClassCastException.
            WLBTextViewDark textLeft = rootView.findViewById(id);
            if (textLeft == null) {
                break missingId;
            }

            id = R.id.text_name;
            WLBTextViewDark textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_right;
            WLBTextViewDark textRight = rootView.findViewById(id);
            if (textRight == null) {
                break missingId;
            }

            id = R.id.text_value;
            WLBTextViewDark textValue = rootView.findViewById(id);
            if (textValue == null) {
                break missingId;
            }

            id = R.id.txt_comment;
            TextView txtComment = rootView.findViewById(id);
            if (txtComment == null) {
                break missingId;
            }

            return new AdapterGoodsInfoListItemBinding((LinearLayout) rootView, linearOne, linearTwo, textLeft,
                    textName, textRight, textValue, txtComment);
        }
        // Only reached by break; e.g. with text_right missing, linear_one through text_name were
        // found, text_value and txt_comment are not searched, and the message names text_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
