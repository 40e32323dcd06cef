/*
 * Inflates the quick-understand dialog layout and exposes its three CustomButtons, three
 * ImageViews, five TextViews and two LinearLayouts as fields. inflate builds the tree and passes
 * the root to bind. bind looks up twelve child ids in a fixed order, takes the thirteenth view,
 * linearOut, straight from the root, and throws on the first id it cannot find. A binding
 * therefore exists only when every required view is present and of the cast type.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomButton;

public final class DialogQuickUnderstandBinding implements ViewBinding {
    /**
     * This field and linearOut point to the same LinearLayout object, since bind passes one local
     * for both.
     */
    private final LinearLayout rootView;
    public final CustomButton btnLearn;
    public final CustomButton btnLine;
    public final CustomButton btnUnderstand;
    public final ImageView imgCancel;
    public final ImageView imgStudy;
    public final ImageView imgUnderstand;
    public final LinearLayout linearContent;
    /**
     * This is not a child lookup but the root view itself. It can never be reported missing, and
     * it is the same object getRoot returns.
     */
    public final LinearLayout linearOut;
    public final TextView textStudyOne;
    public final TextView textStudyTwo;
    public final TextView textUnderstandOne;
    public final TextView textUnderstandTwo;
    public final TextView textUpHand;

    private DialogQuickUnderstandBinding(LinearLayout rootView, CustomButton btnLearn, CustomButton btnLine, CustomButton btnUnderstand, ImageView imgCancel, ImageView imgStudy, ImageView imgUnderstand, LinearLayout linearContent, LinearLayout linearOut, TextView textStudyOne, TextView textStudyTwo, TextView textUnderstandOne, TextView textUnderstandTwo, TextView textUpHand) {
        this.rootView = rootView;
        this.btnLearn = btnLearn;
        this.btnLine = btnLine;
        this.btnUnderstand = btnUnderstand;
        this.imgCancel = imgCancel;
        this.imgStudy = imgStudy;
        this.imgUnderstand = imgUnderstand;
        this.linearContent = linearContent;
        this.linearOut = linearOut;
        this.textStudyOne = textStudyOne;
        this.textStudyTwo = textStudyTwo;
        this.textUnderstandOne = textUnderstandOne;
        this.textUnderstandTwo = textUnderstandTwo;
        this.textUpHand = textUpHand;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogQuickUnderstandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogQuickUnderstandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent, if given, only supplies layout params, and
        // attaching happens on the following lines.
        View root = inflater.inflate(R.layout.dialog_quick_understand, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQuickUnderstandBinding bind(View rootView) {
        int missingId;
        // Each lookup is cast to its field type, so a view under btnLearn that is not a
        // CustomButton throws ClassCastException rather than being reported missing.
        CustomButton btnLearn = (CustomButton) rootView.findViewById(R.id.btnLearn);
        if (btnLearn == null) {
            missingId = R.id.btnLearn;
        } else {
            CustomButton btnLine = (CustomButton) rootView.findViewById(R.id.btnLine);
            if (btnLine == null) {
                missingId = R.id.btnLine;
            } else {
                CustomButton btnUnderstand = (CustomButton) rootView.findViewById(R.id.btnUnderstand);
                if (btnUnderstand == null) {
                    missingId = R.id.btnUnderstand;
                } else {
                    ImageView imgCancel = (ImageView) rootView.findViewById(R.id.imgCancel);
                    if (imgCancel == null) {
                        missingId = R.id.imgCancel;
                    } else {
                        ImageView imgStudy = (ImageView) rootView.findViewById(R.id.imgStudy);
                        if (imgStudy == null) {
                            missingId = R.id.imgStudy;
                        } else {
                            ImageView imgUnderstand = (ImageView) rootView.findViewById(R.id.imgUnderstand);
                            if (imgUnderstand == null) {
                                missingId = R.id.imgUnderstand;
                            } else {
                                LinearLayout linearContent = (LinearLayout) rootView.findViewById(R.id.linearContent);
                                if (linearContent == null) {
                                    missingId = R.id.linearContent;
                                } else {
                                    // The root cast sits between the linearContent and
                                    // textStudyOne lookups and has no null check, because rootView
                                    // is the argument itself. If, say, imgStudy is missing, this
                                    // cast is never reached. If all seven earlier lookups succeed
                                    // but the root is not a LinearLayout, ClassCastException is
                                    // thrown here before the text views are searched.
                                    LinearLayout linearOut = (LinearLayout) rootView;
                                    TextView textStudyOne = (TextView) rootView.findViewById(R.id.textStudyOne);
                                    if (textStudyOne == null) {
                                        missingId = R.id.textStudyOne;
                                    } else {
                                        TextView textStudyTwo = (TextView) rootView.findViewById(R.id.textStudyTwo);
                                        if (textStudyTwo == null) {
                                            missingId = R.id.textStudyTwo;
                                        } else {
                                            TextView textUnderstandOne = (TextView) rootView.findViewById(R.id.textUnderstandOne);
                                            if (textUnderstandOne == null) {
                                                missingId = R.id.textUnderstandOne;
                                            } else {
                                                TextView textUnderstandTwo = (TextView) rootView.findViewById(R.id.textUnderstandTwo);
                                                if (textUnderstandTwo == null) {
                                                    missingId = R.id.textUnderstandTwo;
                                                } else {
                                                    TextView textUpHand = (TextView) rootView.findViewById(R.id.textUpHand);
                                                    if (textUpHand == null) {
                                                        missingId = R.id.textUpHand;
                                                    } else {
                                                        // linearOut is passed twice: first as the root
                                                        // behind getRoot, then as the linearOut field.
                                                        return new DialogQuickUnderstandBinding(linearOut, btnLearn, btnLine, btnUnderstand, imgCancel, imgStudy, imgUnderstand, linearContent, linearOut, textStudyOne, textStudyTwo, textUnderstandOne, textUnderstandTwo, textUpHand);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first id, in lookup order, that findViewById could not resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
