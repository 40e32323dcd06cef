/*
 * Wraps the business progress report layout so callers reach its fourteen child views through
 * typed final fields instead of repeated lookups. Instances come only from the static factories.
 * Either inflate overload builds R.layout.activity_business_progress_report and hands the layout's
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves every required id
 * under that root and either returns a fully populated instance or throws, so no view field of a
 * returned binding is null. The instance holds no other state than these view references.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBusinessProgressReportBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; the layout's root must be a LinearLayout, because
     * bind casts it to that type before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so any view class under R.id.bottomView is accepted.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final ImageView imageOrderarrowright;

    @NonNull
    public final ImageView imageSalearrowright;

    @NonNull
    public final ImageView imgSign;

    /**
     * bind assigns the view under R.id.ll_orderinfo to this LinearLayout type without an explicit
     * cast, so a view of another class there raises ClassCastException.
     */
    @NonNull
    public final LinearLayout llOrderinfo;

    @NonNull
    public final LinearLayout llSaleinfo;

    @NonNull
    public final TextView textBFullName;

    @NonNull
    public final WLBTextViewLess textEFullName;

    @NonNull
    public final WLBTextViewLess textOrderDate;

    @NonNull
    public final WLBTextViewLess textOrderNumber;

    @NonNull
    public final WLBTextViewLess textOrderTotal;

    @NonNull
    public final WLBTextViewLess textSaleNumber;

    @NonNull
    public final WLBTextViewLess textSaleTotal;

    @NonNull
    public final TextView ttSaleinfoSeparate;

    /**
     * Only bind calls this private constructor, and only after every argument passed its null
     * check, so the values are stored without further checks.
     */
    private ActivityBusinessProgressReportBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
            @NonNull ImageView imageOrderarrowright, @NonNull ImageView imageSalearrowright,
            @NonNull ImageView imgSign, @NonNull LinearLayout llOrderinfo, @NonNull LinearLayout llSaleinfo,
            @NonNull TextView textBFullName, @NonNull WLBTextViewLess textEFullName,
            @NonNull WLBTextViewLess textOrderDate, @NonNull WLBTextViewLess textOrderNumber,
            @NonNull WLBTextViewLess textOrderTotal, @NonNull WLBTextViewLess textSaleNumber,
            @NonNull WLBTextViewLess textSaleTotal, @NonNull TextView ttSaleinfoSeparate) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.imageOrderarrowright = imageOrderarrowright;
        this.imageSalearrowright = imageSalearrowright;
        this.imgSign = imgSign;
        this.llOrderinfo = llOrderinfo;
        this.llSaleinfo = llSaleinfo;
        this.textBFullName = textBFullName;
        this.textEFullName = textEFullName;
        this.textOrderDate = textOrderDate;
        this.textOrderNumber = textOrderNumber;
        this.textOrderTotal = textOrderTotal;
        this.textSaleNumber = textSaleNumber;
        this.textSaleTotal = textSaleTotal;
        this.ttSaleinfoSeparate = ttSaleinfoSeparate;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusinessProgressReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout parameters for the root from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusinessProgressReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true the inflater would return the parent
        // instead of the layout's root, and bind would then search and cast the wrong view.
        // Passing parent still lets the inflater build layout parameters for the root from it.
        View root = inflater.inflate(R.layout.activity_business_progress_report, parent, false);
        // Attaching by hand keeps root pointing at the layout's own view; parent must be non-null
        // whenever attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusinessProgressReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so when a null result breaks out of this
        // block, id still names the view that was not found. Lookups stop at the first missing
        // view, and views after it are never checked.
        missingId: {
            id = R.id.bottomView;
            // findViewById searches rootView and its descendants, and its generic return type lets
            // each local take its declared widget type, so a view of the wrong class under an id
            // fails with ClassCastException rather than the missing-view path.
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.image_orderarrowright;
            ImageView imageOrderarrowright = rootView.findViewById(id);
            if (imageOrderarrowright == null) {
                break missingId;
            }

            id = R.id.image_salearrowright;
            ImageView imageSalearrowright = rootView.findViewById(id);
            if (imageSalearrowright == null) {
                break missingId;
            }

            id = R.id.img_Sign;
            ImageView imgSign = rootView.findViewById(id);
            if (imgSign == null) {
                break missingId;
            }

            id = R.id.ll_orderinfo;
            LinearLayout llOrderinfo = rootView.findViewById(id);
            if (llOrderinfo == null) {
                break missingId;
            }

            id = R.id.ll_saleinfo;
            LinearLayout llSaleinfo = rootView.findViewById(id);
            if (llSaleinfo == null) {
                break missingId;
            }

            id = R.id.textBFullName;
            TextView textBFullName = rootView.findViewById(id);
            if (textBFullName == null) {
                break missingId;
            }

            id = R.id.textEFullName;
            WLBTextViewLess textEFullName = rootView.findViewById(id);
            if (textEFullName == null) {
                break missingId;
            }

            id = R.id.textOrderDate;
            WLBTextViewLess textOrderDate = rootView.findViewById(id);
            if (textOrderDate == null) {
                break missingId;
            }

            id = R.id.textOrderNumber;
            WLBTextViewLess textOrderNumber = rootView.findViewById(id);
            if (textOrderNumber == null) {
                break missingId;
            }

            id = R.id.textOrderTotal;
            WLBTextViewLess textOrderTotal = rootView.findViewById(id);
            if (textOrderTotal == null) {
                break missingId;
            }

            id = R.id.textSaleNumber;
            WLBTextViewLess textSaleNumber = rootView.findViewById(id);
            if (textSaleNumber == null) {
                break missingId;
            }

            id = R.id.textSaleTotal;
            WLBTextViewLess textSaleTotal = rootView.findViewById(id);
            if (textSaleTotal == null) {
                break missingId;
            }

            id = R.id.tt_saleinfoSeparate;
            TextView ttSaleinfoSeparate = rootView.findViewById(id);
            if (ttSaleinfoSeparate == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast still throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityBusinessProgressReportBinding((LinearLayout) rootView, bottomView,
                    imageOrderarrowright, imageSalearrowright, imgSign, llOrderinfo, llSaleinfo, textBFullName,
                    textEFullName, textOrderDate, textOrderNumber, textOrderTotal, textSaleNumber, textSaleTotal,
                    ttSaleinfoSeparate);
        }
        // Example: if the layout lacks textOrderDate, id holds R.id.textOrderDate at the break,
        // getResourceName returns a name in package:id/textOrderDate form, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
