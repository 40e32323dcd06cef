/*
 * Binds the activity_assetdetails layout, rooted in a RelativeLayout, to 22 typed view fields.
 * These are the comment box, three WLBButtonParent buttons, an ImageView and a WLBImageBox, a
 * LinearLayout, a photo RecyclerView, a RelativeLayout row and thirteen WLBTextViewParent labels.
 * inflate builds the tree and passes its root to bind. bind finds each view by id in field order
 * and calls the private constructor only once all 22 are found. Callers reach every view through
 * the public final fields and the root through getRoot; nothing here sets listeners, adapters or
 * text.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAssetdetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a layout
     * with another root type fails there with ClassCastException.
     */
    private final RelativeLayout rootView;
    /**
     * Every public view field is final and set only by the private constructor, which bind reaches
     * only after every lookup succeeded, so none is null on a binding that exists.
     */
    public final WLBComment assetdetailComment;
    /**
     * The three WLBButtonParent fields come from btn_assetpandian_save, btn_exception and
     * btn_normal; bind looks them up in that order right after assetdetail_comment.
     */
    public final WLBButtonParent btnAssetpandianSave;
    public final WLBButtonParent btnException;
    public final WLBButtonParent btnNormal;
    public final ImageView imgArrowright;
    public final WLBImageBox imgAssetdetailPandian;
    public final LinearLayout llPandianinfo;
    /**
     * Holds the view found under recycler_fixphotos; this class attaches no adapter or layout
     * manager to it.
     */
    public final RecyclerView recyclerFixphotos;
    public final RelativeLayout rlAccessoryequipment;
    /**
     * The thirteen WLBTextViewParent fields follow in the same order bind resolves them, from
     * txt_accessoryequipment to txt_usedstatus.
     */
    public final WLBTextViewParent txtAccessoryequipment;
    public final WLBTextViewParent txtDtype;
    public final WLBTextViewParent txtEtype;
    public final WLBTextViewParent txtFixname;
    public final WLBTextViewParent txtFixno;
    public final WLBTextViewParent txtFixtype;
    public final WLBTextViewParent txtPandiandatetime;
    public final WLBTextViewParent txtPandianperson;
    public final WLBTextViewParent txtPosition;
    public final WLBTextViewParent txtSn;
    public final WLBTextViewParent txtStandardAndType;
    public final WLBTextViewParent txtTitleAccessoryequipment;
    public final WLBTextViewParent txtUsedstatus;

    /**
     * Private so a binding exists only through bind. Arguments are matched by position, and
     * thirteen parameters share WLBTextViewParent and three share WLBButtonParent. Reordering
     * parameters without changing the call in bind would therefore swap same-typed views with no
     * compile error.
     */
    private ActivityAssetdetailsBinding(RelativeLayout rootView, WLBComment assetdetailComment,
            WLBButtonParent btnAssetpandianSave, WLBButtonParent btnException,
            WLBButtonParent btnNormal, ImageView imgArrowright,
            WLBImageBox imgAssetdetailPandian, LinearLayout llPandianinfo,
            RecyclerView recyclerFixphotos, RelativeLayout rlAccessoryequipment,
            WLBTextViewParent txtAccessoryequipment, WLBTextViewParent txtDtype,
            WLBTextViewParent txtEtype, WLBTextViewParent txtFixname,
            WLBTextViewParent txtFixno, WLBTextViewParent txtFixtype,
            WLBTextViewParent txtPandiandatetime, WLBTextViewParent txtPandianperson,
            WLBTextViewParent txtPosition, WLBTextViewParent txtSn,
            WLBTextViewParent txtStandardAndType, WLBTextViewParent txtTitleAccessoryequipment,
            WLBTextViewParent txtUsedstatus) {
        this.rootView = rootView;
        this.assetdetailComment = assetdetailComment;
        this.btnAssetpandianSave = btnAssetpandianSave;
        this.btnException = btnException;
        this.btnNormal = btnNormal;
        this.imgArrowright = imgArrowright;
        this.imgAssetdetailPandian = imgAssetdetailPandian;
        this.llPandianinfo = llPandianinfo;
        this.recyclerFixphotos = recyclerFixphotos;
        this.rlAccessoryequipment = rlAccessoryequipment;
        this.txtAccessoryequipment = txtAccessoryequipment;
        this.txtDtype = txtDtype;
        this.txtEtype = txtEtype;
        this.txtFixname = txtFixname;
        this.txtFixno = txtFixno;
        this.txtFixtype = txtFixtype;
        this.txtPandiandatetime = txtPandiandatetime;
        this.txtPandianperson = txtPandianperson;
        this.txtPosition = txtPosition;
        this.txtSn = txtSn;
        this.txtStandardAndType = txtStandardAndType;
        this.txtTitleAccessoryequipment = txtTitleAccessoryequipment;
        this.txtUsedstatus = txtUsedstatus;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent and nothing attached, so the root gets no parent-derived layout
     * params.
     */
    public static ActivityAssetdetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAssetdetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_assetdetails, parent, false);
        if (attachToParent) {
            // Added before bind runs, so if bind then throws for a missing view, the inflated tree
            // is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAssetdetailsBinding bind(View rootView) {
        // Holds the resource id of the first view not found; every break assigns it first, so it
        // is always set when control reaches the throw.
        int id;
        // Labeled block: lookups run in field order and the first null stops the search. With both
        // txt_dtype and txt_sn missing, only txt_dtype is reported and txt_sn is never looked up.
        missingId: {
            WLBComment assetdetailComment = rootView.findViewById(R.id.assetdetail_comment);
            if (assetdetailComment == null) {
                id = R.id.assetdetail_comment;
                break missingId;
            }
            WLBButtonParent btnAssetpandianSave = rootView.findViewById(R.id.btn_assetpandian_save);
            if (btnAssetpandianSave == null) {
                id = R.id.btn_assetpandian_save;
                break missingId;
            }
            WLBButtonParent btnException = rootView.findViewById(R.id.btn_exception);
            if (btnException == null) {
                id = R.id.btn_exception;
                break missingId;
            }
            WLBButtonParent btnNormal = rootView.findViewById(R.id.btn_normal);
            if (btnNormal == null) {
                id = R.id.btn_normal;
                break missingId;
            }
            ImageView imgArrowright = rootView.findViewById(R.id.img_arrowright);
            if (imgArrowright == null) {
                id = R.id.img_arrowright;
                break missingId;
            }
            WLBImageBox imgAssetdetailPandian = rootView.findViewById(R.id.img_assetdetail_pandian);
            if (imgAssetdetailPandian == null) {
                id = R.id.img_assetdetail_pandian;
                break missingId;
            }
            LinearLayout llPandianinfo = rootView.findViewById(R.id.ll_pandianinfo);
            if (llPandianinfo == null) {
                id = R.id.ll_pandianinfo;
                break missingId;
            }
            // Each remaining view follows the same step: look it up under the root, and on null
            // record its id and leave the block.
            RecyclerView recyclerFixphotos = rootView.findViewById(R.id.recycler_fixphotos);
            if (recyclerFixphotos == null) {
                id = R.id.recycler_fixphotos;
                break missingId;
            }
            RelativeLayout rlAccessoryequipment = rootView.findViewById(R.id.rl_accessoryequipment);
            if (rlAccessoryequipment == null) {
                id = R.id.rl_accessoryequipment;
                break missingId;
            }
            WLBTextViewParent txtAccessoryequipment = rootView.findViewById(R.id.txt_accessoryequipment);
            if (txtAccessoryequipment == null) {
                id = R.id.txt_accessoryequipment;
                break missingId;
            }
            WLBTextViewParent txtDtype = rootView.findViewById(R.id.txt_dtype);
            if (txtDtype == null) {
                id = R.id.txt_dtype;
                break missingId;
            }
            WLBTextViewParent txtEtype = rootView.findViewById(R.id.txt_etype);
            if (txtEtype == null) {
                id = R.id.txt_etype;
                break missingId;
            }
            WLBTextViewParent txtFixname = rootView.findViewById(R.id.txt_fixname);
            if (txtFixname == null) {
                id = R.id.txt_fixname;
                break missingId;
            }
            WLBTextViewParent txtFixno = rootView.findViewById(R.id.txt_fixno);
            if (txtFixno == null) {
                id = R.id.txt_fixno;
                break missingId;
            }
            WLBTextViewParent txtFixtype = rootView.findViewById(R.id.txt_fixtype);
            if (txtFixtype == null) {
                id = R.id.txt_fixtype;
                break missingId;
            }
            WLBTextViewParent txtPandiandatetime = rootView.findViewById(R.id.txt_pandiandatetime);
            if (txtPandiandatetime == null) {
                id = R.id.txt_pandiandatetime;
                break missingId;
            }
            WLBTextViewParent txtPandianperson = rootView.findViewById(R.id.txt_pandianperson);
            if (txtPandianperson == null) {
                id = R.id.txt_pandianperson;
                break missingId;
            }
            WLBTextViewParent txtPosition = rootView.findViewById(R.id.txt_position);
            if (txtPosition == null) {
                id = R.id.txt_position;
                break missingId;
            }
            WLBTextViewParent txtSn = rootView.findViewById(R.id.txt_sn);
            if (txtSn == null) {
                id = R.id.txt_sn;
                break missingId;
            }
            WLBTextViewParent txtStandardAndType = rootView.findViewById(R.id.txt_standardAndType);
            if (txtStandardAndType == null) {
                id = R.id.txt_standardAndType;
                break missingId;
            }
            WLBTextViewParent txtTitleAccessoryequipment = rootView.findViewById(R.id.txt_title_accessoryequipment);
            if (txtTitleAccessoryequipment == null) {
                id = R.id.txt_title_accessoryequipment;
                break missingId;
            }
            WLBTextViewParent txtUsedstatus = rootView.findViewById(R.id.txt_usedstatus);
            if (txtUsedstatus == null) {
                id = R.id.txt_usedstatus;
                break missingId;
            }
            // Reached only when all 22 lookups returned non-null; the argument order here must
            // match the constructor's parameter order.
            return new ActivityAssetdetailsBinding((RelativeLayout) rootView, assetdetailComment,
                btnAssetpandianSave, btnException, btnNormal, imgArrowright, imgAssetdetailPandian,
                llPandianinfo, recyclerFixphotos, rlAccessoryequipment,
                txtAccessoryequipment, txtDtype, txtEtype, txtFixname, txtFixno, txtFixtype,
                txtPandiandatetime, txtPandianperson, txtPosition, txtSn, txtStandardAndType,
                txtTitleAccessoryequipment, txtUsedstatus);
        }
        // getResourceName turns the int id into its package:type/entry name, for example one
        // ending in id/txt_sn when that view is missing. It throws Resources.NotFoundException if
        // the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException at bind time rather than as a null
        // field, so a layout that lacks one of these ids fails before any caller touches the
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
