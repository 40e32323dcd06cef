/*
 * Binds the views of the activity_ptype_info_new layout to typed, final fields so callers can
 * reach each widget without doing their own lookups. The inflate overloads build the view tree
 * from that layout and hand its root to bind. bind can also be called directly on a tree that
 * already exists; it looks up every required id in turn and passes the results to the private
 * constructor. Lookup stops at the first absent id and throws a NullPointerException naming it, so
 * an instance exists only when every listed view was found. Instances hold no other state, and
 * getRoot returns the root RelativeLayout the references were taken from.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * Declared final and built only through the private constructor, so every instance comes from
 * bind, either directly or by way of inflate.
 */
public final class ActivityPtypeInfoNewBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it
     * receives to RelativeLayout, so the layout's top element has to be a RelativeLayout or a
     * subclass of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText editGoodsuniteother;

    /**
     * editPrice and editPrice1 through editPrice16 make seventeen EditText fields, declared in
     * text order of their names. That puts editPrice10 to editPrice16 before editPrice2, and bind
     * looks them up in that same order.
     */
    @NonNull
    public final EditText editPrice;

    @NonNull
    public final EditText editPrice1;

    @NonNull
    public final EditText editPrice10;

    @NonNull
    public final EditText editPrice11;

    @NonNull
    public final EditText editPrice12;

    @NonNull
    public final EditText editPrice13;

    @NonNull
    public final EditText editPrice14;

    @NonNull
    public final EditText editPrice15;

    @NonNull
    public final EditText editPrice16;

    @NonNull
    public final EditText editPrice2;

    @NonNull
    public final EditText editPrice3;

    @NonNull
    public final EditText editPrice4;

    @NonNull
    public final EditText editPrice5;

    @NonNull
    public final EditText editPrice6;

    @NonNull
    public final EditText editPrice7;

    @NonNull
    public final EditText editPrice8;

    @NonNull
    public final EditText editPrice9;

    @NonNull
    public final ImageView img;

    /**
     * Typed CheckBox, although the neighbouring ivBcname, ivGoodsbtype, ivGoodsstock and
     * ivGoodsuniteother are ImageView. ivArrivedateManage, ivBlockManage, ivSnManage,
     * ivTakeoutManage and ivTax are the five CheckBox fields, and the layout must declare a
     * CheckBox or a subclass for each of their ids.
     */
    @NonNull
    public final CheckBox ivArrivedateManage;

    @NonNull
    public final ImageView ivBcname;

    @NonNull
    public final CheckBox ivBlockManage;

    @NonNull
    public final ImageView ivGoodsbtype;

    @NonNull
    public final ImageView ivGoodsstock;

    @NonNull
    public final ImageView ivGoodsuniteother;

    @NonNull
    public final CheckBox ivSnManage;

    @NonNull
    public final CheckBox ivTakeoutManage;

    @NonNull
    public final CheckBox ivTax;

    @NonNull
    public final LinearLayout llBlockInfo;

    @NonNull
    public final LinearLayout llDefalutInfo;

    @NonNull
    public final LinearLayout llPriceInfo;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final EditText ptypeAddBarcode;

    @NonNull
    public final EditText ptypeAddComment;

    /**
     * Typed TextView, so the layout may use a TextView or any subclass such as EditText for this
     * id. Code that needs EditText methods on it has to cast.
     */
    @NonNull
    public final TextView ptypeAddEditBrand;

    @NonNull
    public final EditText ptypeAddEditUnit;

    @NonNull
    public final EditText ptypeAddFullname;

    @NonNull
    public final ImageView ptypeAddImgBarcode;

    @NonNull
    public final ImageView ptypeAddImgBrand;

    @NonNull
    public final ImageView ptypeAddImgClassify;

    /**
     * Holds the LCCImageBox view from the core photochooser package. The lookup in bind fixes this
     * type, so the layout element for ptype_add_imgbox must be that class or a subclass.
     */
    @NonNull
    public final LCCImageBox ptypeAddImgbox;

    @NonNull
    public final RelativeLayout ptypeAddRlBrand;

    @NonNull
    public final RelativeLayout ptypeAddRlClassify;

    @NonNull
    public final EditText ptypeAddStandard;

    @NonNull
    public final TextView ptypeAddTxtClassify;

    @NonNull
    public final EditText ptypeAddType;

    @NonNull
    public final EditText ptypeAddUsercode;

    @NonNull
    public final RelativeLayout rlBlockInfo;

    @NonNull
    public final RelativeLayout rlDefaultInfo;

    @NonNull
    public final RelativeLayout rlGoodsbtype;

    @NonNull
    public final RelativeLayout rlGoodsstock;

    /**
     * Typed LinearLayout rather than RelativeLayout, unlike the other rl fields. If the layout
     * element for rl_goodsuniteother became a RelativeLayout, the lookup in bind would throw
     * ClassCastException rather than take the missing-id path.
     */
    @NonNull
    public final LinearLayout rlGoodsuniteother;

    @NonNull
    public final RelativeLayout rlPriceInfo;

    @NonNull
    public final ScrollView scrollView;

    /**
     * tabBarBlock, tabBarDefault and tabBarPrice are typed as plain View, like viewIndicator. Any
     * view class in the layout satisfies them and no cast can fail, but only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View tabBarBlock;

    @NonNull
    public final View tabBarDefault;

    @NonNull
    public final View tabBarPrice;

    /**
     * textView3 through textView7 are TextView fields whose ids carry the same names; bind checks
     * them in numeric order.
     */
    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvBlockInfo;

    @NonNull
    public final TextView tvDefaultInfo;

    @NonNull
    public final TextView tvGoodsbtype;

    @NonNull
    public final TextView tvGoodsstock;

    @NonNull
    public final TextView tvPriceInfo;

    @NonNull
    public final View viewIndicator;

    @NonNull
    public final TextView wlbEditCtypeLabelClassify;

    @NonNull
    public final LinearLayout wlbEditCtypeLlStandard;

    @NonNull
    public final LinearLayout wlbEditCtypeLlType;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded. The
     * parameters are positional and many share a type, with seventeen EditText for the prices
     * alone. Swapping two arguments in the call from bind would still compile but would wire
     * fields to the wrong views, so that call must keep this exact order.
     */
    private ActivityPtypeInfoNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull EditText editGoodsuniteother, @NonNull EditText editPrice, @NonNull EditText editPrice1,
            @NonNull EditText editPrice10, @NonNull EditText editPrice11, @NonNull EditText editPrice12,
            @NonNull EditText editPrice13, @NonNull EditText editPrice14, @NonNull EditText editPrice15,
            @NonNull EditText editPrice16, @NonNull EditText editPrice2, @NonNull EditText editPrice3,
            @NonNull EditText editPrice4, @NonNull EditText editPrice5, @NonNull EditText editPrice6,
            @NonNull EditText editPrice7, @NonNull EditText editPrice8, @NonNull EditText editPrice9,
            @NonNull ImageView img, @NonNull CheckBox ivArrivedateManage, @NonNull ImageView ivBcname,
            @NonNull CheckBox ivBlockManage, @NonNull ImageView ivGoodsbtype, @NonNull ImageView ivGoodsstock,
            @NonNull ImageView ivGoodsuniteother, @NonNull CheckBox ivSnManage,
            @NonNull CheckBox ivTakeoutManage, @NonNull CheckBox ivTax, @NonNull LinearLayout llBlockInfo,
            @NonNull LinearLayout llDefalutInfo, @NonNull LinearLayout llPriceInfo,
            @NonNull LinearLayout llSwitch, @NonNull EditText ptypeAddBarcode,
            @NonNull EditText ptypeAddComment, @NonNull TextView ptypeAddEditBrand,
            @NonNull EditText ptypeAddEditUnit, @NonNull EditText ptypeAddFullname,
            @NonNull ImageView ptypeAddImgBarcode, @NonNull ImageView ptypeAddImgBrand,
            @NonNull ImageView ptypeAddImgClassify, @NonNull LCCImageBox ptypeAddImgbox,
            @NonNull RelativeLayout ptypeAddRlBrand, @NonNull RelativeLayout ptypeAddRlClassify,
            @NonNull EditText ptypeAddStandard, @NonNull TextView ptypeAddTxtClassify,
            @NonNull EditText ptypeAddType, @NonNull EditText ptypeAddUsercode,
            @NonNull RelativeLayout rlBlockInfo, @NonNull RelativeLayout rlDefaultInfo,
            @NonNull RelativeLayout rlGoodsbtype, @NonNull RelativeLayout rlGoodsstock,
            @NonNull LinearLayout rlGoodsuniteother, @NonNull RelativeLayout rlPriceInfo,
            @NonNull ScrollView scrollView, @NonNull View tabBarBlock, @NonNull View tabBarDefault,
            @NonNull View tabBarPrice, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView tvBlockInfo, @NonNull TextView tvDefaultInfo,
            @NonNull TextView tvGoodsbtype, @NonNull TextView tvGoodsstock,
            @NonNull TextView tvPriceInfo, @NonNull View viewIndicator,
            @NonNull TextView wlbEditCtypeLabelClassify, @NonNull LinearLayout wlbEditCtypeLlStandard,
            @NonNull LinearLayout wlbEditCtypeLlType) {
        // Stores the root first. The remaining assignments copy each argument into the field of
        // the same name without checks, relying on bind to supply non-null values.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.editGoodsuniteother = editGoodsuniteother;
        this.editPrice = editPrice;
        this.editPrice1 = editPrice1;
        this.editPrice10 = editPrice10;
        this.editPrice11 = editPrice11;
        this.editPrice12 = editPrice12;
        this.editPrice13 = editPrice13;
        this.editPrice14 = editPrice14;
        this.editPrice15 = editPrice15;
        this.editPrice16 = editPrice16;
        this.editPrice2 = editPrice2;
        this.editPrice3 = editPrice3;
        this.editPrice4 = editPrice4;
        this.editPrice5 = editPrice5;
        this.editPrice6 = editPrice6;
        this.editPrice7 = editPrice7;
        this.editPrice8 = editPrice8;
        this.editPrice9 = editPrice9;
        this.img = img;
        this.ivArrivedateManage = ivArrivedateManage;
        this.ivBcname = ivBcname;
        this.ivBlockManage = ivBlockManage;
        this.ivGoodsbtype = ivGoodsbtype;
        this.ivGoodsstock = ivGoodsstock;
        this.ivGoodsuniteother = ivGoodsuniteother;
        this.ivSnManage = ivSnManage;
        this.ivTakeoutManage = ivTakeoutManage;
        this.ivTax = ivTax;
        this.llBlockInfo = llBlockInfo;
        this.llDefalutInfo = llDefalutInfo;
        this.llPriceInfo = llPriceInfo;
        this.llSwitch = llSwitch;
        this.ptypeAddBarcode = ptypeAddBarcode;
        this.ptypeAddComment = ptypeAddComment;
        this.ptypeAddEditBrand = ptypeAddEditBrand;
        this.ptypeAddEditUnit = ptypeAddEditUnit;
        this.ptypeAddFullname = ptypeAddFullname;
        this.ptypeAddImgBarcode = ptypeAddImgBarcode;
        this.ptypeAddImgBrand = ptypeAddImgBrand;
        this.ptypeAddImgClassify = ptypeAddImgClassify;
        this.ptypeAddImgbox = ptypeAddImgbox;
        this.ptypeAddRlBrand = ptypeAddRlBrand;
        this.ptypeAddRlClassify = ptypeAddRlClassify;
        this.ptypeAddStandard = ptypeAddStandard;
        this.ptypeAddTxtClassify = ptypeAddTxtClassify;
        this.ptypeAddType = ptypeAddType;
        this.ptypeAddUsercode = ptypeAddUsercode;
        this.rlBlockInfo = rlBlockInfo;
        this.rlDefaultInfo = rlDefaultInfo;
        this.rlGoodsbtype = rlGoodsbtype;
        this.rlGoodsstock = rlGoodsstock;
        this.rlGoodsuniteother = rlGoodsuniteother;
        this.rlPriceInfo = rlPriceInfo;
        this.scrollView = scrollView;
        this.tabBarBlock = tabBarBlock;
        this.tabBarDefault = tabBarDefault;
        this.tabBarPrice = tabBarPrice;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.tvBlockInfo = tvBlockInfo;
        this.tvDefaultInfo = tvDefaultInfo;
        this.tvGoodsbtype = tvGoodsbtype;
        this.tvGoodsstock = tvGoodsstock;
        this.tvPriceInfo = tvPriceInfo;
        this.viewIndicator = viewIndicator;
        this.wlbEditCtypeLabelClassify = wlbEditCtypeLabelClassify;
        this.wlbEditCtypeLlStandard = wlbEditCtypeLlStandard;
        this.wlbEditCtypeLlType = wlbEditCtypeLlType;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout and returns the same object bind
     * was given. Callers can therefore pass it to setContentView or add it to a parent without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and the caller must attach it, for
     * example as an activity's content view. Layout params on the layout's root element are not
     * resolved against any parent at this point.
     */
    @NonNull
    public static ActivityPtypeInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing parent null with attachToParent false skips the addView branch in the overload
        // below.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree from activity_ptype_info_new and binds it. attachToParent true requires a
     * non-null parent, because parent.addView is called directly and a null parent would throw
     * NullPointerException.
     */
    @NonNull
    public static ActivityPtypeInfoNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, so it returns the layout's own root rather than
        // parent. Passing parent still lets the inflater create layout params suited to that
        // parent's type.
        View root = inflater.inflate(R.layout.activity_ptype_info_new, parent, false);
        // Attaches by hand after inflation. This does not affect binding, because bind searches
        // only from root downwards.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind. A missing id throws from here even when the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Walks a fixed list of ids against rootView, which must be the root of
     * activity_ptype_info_new or a tree holding the same ids with compatible types. findViewById
     * searches rootView and its descendants, and when an id occurs more than once the first match
     * in search order is used. The binding references the found views; it does not copy them.
     */
    @NonNull
    public static ActivityPtypeInfoNewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed, which the code after the block turns into a name.
        int id;
        // Labelled block used as a single exit for failure. Every null check breaks out of it,
        // while success leaves only through the return at its end, so control reaches the code
        // after the block only when a view is missing.
        missingId: {
            // id is assigned before each lookup, never after, and that order is what lets the
            // error message name the right view. For example, if btn_save is present but
            // edit_goodsuniteother is absent, id equals R.id.edit_goodsuniteother at the break.
            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edit_goodsuniteother;
            EditText editGoodsuniteother = rootView.findViewById(id);
            if (editGoodsuniteother == null) {
                break missingId;
            }

            id = R.id.edit_price;
            EditText editPrice = rootView.findViewById(id);
            if (editPrice == null) {
                break missingId;
            }

            // Checks follow the names' text order, so edit_price1 is followed by edit_price10 to
            // edit_price16 and only then by edit_price2. If both edit_price2 and edit_price12 were
            // missing, the message would name edit_price12.
            id = R.id.edit_price1;
            EditText editPrice1 = rootView.findViewById(id);
            if (editPrice1 == null) {
                break missingId;
            }

            id = R.id.edit_price10;
            EditText editPrice10 = rootView.findViewById(id);
            if (editPrice10 == null) {
                break missingId;
            }

            id = R.id.edit_price11;
            EditText editPrice11 = rootView.findViewById(id);
            if (editPrice11 == null) {
                break missingId;
            }

            id = R.id.edit_price12;
            EditText editPrice12 = rootView.findViewById(id);
            if (editPrice12 == null) {
                break missingId;
            }

            id = R.id.edit_price13;
            EditText editPrice13 = rootView.findViewById(id);
            if (editPrice13 == null) {
                break missingId;
            }

            id = R.id.edit_price14;
            EditText editPrice14 = rootView.findViewById(id);
            if (editPrice14 == null) {
                break missingId;
            }

            id = R.id.edit_price15;
            EditText editPrice15 = rootView.findViewById(id);
            if (editPrice15 == null) {
                break missingId;
            }

            id = R.id.edit_price16;
            EditText editPrice16 = rootView.findViewById(id);
            if (editPrice16 == null) {
                break missingId;
            }

            id = R.id.edit_price2;
            EditText editPrice2 = rootView.findViewById(id);
            if (editPrice2 == null) {
                break missingId;
            }

            id = R.id.edit_price3;
            EditText editPrice3 = rootView.findViewById(id);
            if (editPrice3 == null) {
                break missingId;
            }

            id = R.id.edit_price4;
            EditText editPrice4 = rootView.findViewById(id);
            if (editPrice4 == null) {
                break missingId;
            }

            id = R.id.edit_price5;
            EditText editPrice5 = rootView.findViewById(id);
            if (editPrice5 == null) {
                break missingId;
            }

            id = R.id.edit_price6;
            EditText editPrice6 = rootView.findViewById(id);
            if (editPrice6 == null) {
                break missingId;
            }

            id = R.id.edit_price7;
            EditText editPrice7 = rootView.findViewById(id);
            if (editPrice7 == null) {
                break missingId;
            }

            id = R.id.edit_price8;
            EditText editPrice8 = rootView.findViewById(id);
            if (editPrice8 == null) {
                break missingId;
            }

            id = R.id.edit_price9;
            EditText editPrice9 = rootView.findViewById(id);
            if (editPrice9 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // Assigning to a CheckBox local casts the result of findViewById. A view of another
            // class with this id throws ClassCastException here; that exception is not caught, so
            // it never reaches the missing-id message.
            id = R.id.iv_arrivedate_manage;
            CheckBox ivArrivedateManage = rootView.findViewById(id);
            if (ivArrivedateManage == null) {
                break missingId;
            }

            id = R.id.iv_bcname;
            ImageView ivBcname = rootView.findViewById(id);
            if (ivBcname == null) {
                break missingId;
            }

            id = R.id.iv_block_manage;
            CheckBox ivBlockManage = rootView.findViewById(id);
            if (ivBlockManage == null) {
                break missingId;
            }

            id = R.id.iv_goodsbtype;
            ImageView ivGoodsbtype = rootView.findViewById(id);
            if (ivGoodsbtype == null) {
                break missingId;
            }

            id = R.id.iv_goodsstock;
            ImageView ivGoodsstock = rootView.findViewById(id);
            if (ivGoodsstock == null) {
                break missingId;
            }

            id = R.id.iv_goodsuniteother;
            ImageView ivGoodsuniteother = rootView.findViewById(id);
            if (ivGoodsuniteother == null) {
                break missingId;
            }

            id = R.id.iv_sn_manage;
            CheckBox ivSnManage = rootView.findViewById(id);
            if (ivSnManage == null) {
                break missingId;
            }

            id = R.id.iv_takeout_manage;
            CheckBox ivTakeoutManage = rootView.findViewById(id);
            if (ivTakeoutManage == null) {
                break missingId;
            }

            id = R.id.iv_tax;
            CheckBox ivTax = rootView.findViewById(id);
            if (ivTax == null) {
                break missingId;
            }

            id = R.id.ll_block_info;
            LinearLayout llBlockInfo = rootView.findViewById(id);
            if (llBlockInfo == null) {
                break missingId;
            }

            id = R.id.ll_defalut_info;
            LinearLayout llDefalutInfo = rootView.findViewById(id);
            if (llDefalutInfo == null) {
                break missingId;
            }

            id = R.id.ll_price_info;
            LinearLayout llPriceInfo = rootView.findViewById(id);
            if (llPriceInfo == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = rootView.findViewById(id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.ptype_add_barcode;
            EditText ptypeAddBarcode = rootView.findViewById(id);
            if (ptypeAddBarcode == null) {
                break missingId;
            }

            id = R.id.ptype_add_comment;
            EditText ptypeAddComment = rootView.findViewById(id);
            if (ptypeAddComment == null) {
                break missingId;
            }

            id = R.id.ptype_add_edit_brand;
            TextView ptypeAddEditBrand = rootView.findViewById(id);
            if (ptypeAddEditBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_edit_unit;
            EditText ptypeAddEditUnit = rootView.findViewById(id);
            if (ptypeAddEditUnit == null) {
                break missingId;
            }

            id = R.id.ptype_add_fullname;
            EditText ptypeAddFullname = rootView.findViewById(id);
            if (ptypeAddFullname == null) {
                break missingId;
            }

            id = R.id.ptype_add_img_barcode;
            ImageView ptypeAddImgBarcode = rootView.findViewById(id);
            if (ptypeAddImgBarcode == null) {
                break missingId;
            }

            id = R.id.ptype_add_img_brand;
            ImageView ptypeAddImgBrand = rootView.findViewById(id);
            if (ptypeAddImgBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_img_classify;
            ImageView ptypeAddImgClassify = rootView.findViewById(id);
            if (ptypeAddImgClassify == null) {
                break missingId;
            }

            // The found view is cast to LCCImageBox, with the same rule as the CheckBox lookups: a
            // view of another class fails with ClassCastException.
            id = R.id.ptype_add_imgbox;
            LCCImageBox ptypeAddImgbox = rootView.findViewById(id);
            if (ptypeAddImgbox == null) {
                break missingId;
            }

            id = R.id.ptype_add_rl_brand;
            RelativeLayout ptypeAddRlBrand = rootView.findViewById(id);
            if (ptypeAddRlBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_rl_classify;
            RelativeLayout ptypeAddRlClassify = rootView.findViewById(id);
            if (ptypeAddRlClassify == null) {
                break missingId;
            }

            id = R.id.ptype_add_standard;
            EditText ptypeAddStandard = rootView.findViewById(id);
            if (ptypeAddStandard == null) {
                break missingId;
            }

            id = R.id.ptype_add_txt_classify;
            TextView ptypeAddTxtClassify = rootView.findViewById(id);
            if (ptypeAddTxtClassify == null) {
                break missingId;
            }

            id = R.id.ptype_add_type;
            EditText ptypeAddType = rootView.findViewById(id);
            if (ptypeAddType == null) {
                break missingId;
            }

            id = R.id.ptype_add_usercode;
            EditText ptypeAddUsercode = rootView.findViewById(id);
            if (ptypeAddUsercode == null) {
                break missingId;
            }

            id = R.id.rl_block_info;
            RelativeLayout rlBlockInfo = rootView.findViewById(id);
            if (rlBlockInfo == null) {
                break missingId;
            }

            id = R.id.rl_default_info;
            RelativeLayout rlDefaultInfo = rootView.findViewById(id);
            if (rlDefaultInfo == null) {
                break missingId;
            }

            id = R.id.rl_goodsbtype;
            RelativeLayout rlGoodsbtype = rootView.findViewById(id);
            if (rlGoodsbtype == null) {
                break missingId;
            }

            id = R.id.rl_goodsstock;
            RelativeLayout rlGoodsstock = rootView.findViewById(id);
            if (rlGoodsstock == null) {
                break missingId;
            }

            // Cast to LinearLayout to match the field type, so a RelativeLayout with this id fails
            // here by type, not by absence.
            id = R.id.rl_goodsuniteother;
            LinearLayout rlGoodsuniteother = rootView.findViewById(id);
            if (rlGoodsuniteother == null) {
                break missingId;
            }

            id = R.id.rl_price_info;
            RelativeLayout rlPriceInfo = rootView.findViewById(id);
            if (rlPriceInfo == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Stored as View, so this lookup and the two after it can only fail by being null,
            // never by type.
            id = R.id.tab_bar_block;
            View tabBarBlock = rootView.findViewById(id);
            if (tabBarBlock == null) {
                break missingId;
            }

            id = R.id.tab_bar_default;
            View tabBarDefault = rootView.findViewById(id);
            if (tabBarDefault == null) {
                break missingId;
            }

            id = R.id.tab_bar_price;
            View tabBarPrice = rootView.findViewById(id);
            if (tabBarPrice == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_block_info;
            TextView tvBlockInfo = rootView.findViewById(id);
            if (tvBlockInfo == null) {
                break missingId;
            }

            id = R.id.tv_default_info;
            TextView tvDefaultInfo = rootView.findViewById(id);
            if (tvDefaultInfo == null) {
                break missingId;
            }

            id = R.id.tv_goodsbtype;
            TextView tvGoodsbtype = rootView.findViewById(id);
            if (tvGoodsbtype == null) {
                break missingId;
            }

            id = R.id.tv_goodsstock;
            TextView tvGoodsstock = rootView.findViewById(id);
            if (tvGoodsstock == null) {
                break missingId;
            }

            id = R.id.tv_price_info;
            TextView tvPriceInfo = rootView.findViewById(id);
            if (tvPriceInfo == null) {
                break missingId;
            }

            // viewIndicator is the fourth View-typed lookup; as with the tab bars, only absence
            // can stop binding here.
            id = R.id.view_indicator;
            View viewIndicator = rootView.findViewById(id);
            if (viewIndicator == null) {
                break missingId;
            }

            id = R.id.wlb_edit_ctype_label_classify;
            TextView wlbEditCtypeLabelClassify = rootView.findViewById(id);
            if (wlbEditCtypeLabelClassify == null) {
                break missingId;
            }

            id = R.id.wlb_edit_ctype_ll_standard;
            LinearLayout wlbEditCtypeLlStandard = rootView.findViewById(id);
            if (wlbEditCtypeLlStandard == null) {
                break missingId;
            }

            // Last of the 72 required ids. Reaching the return below means every field can be
            // filled with a non-null view.
            id = R.id.wlb_edit_ctype_ll_type;
            LinearLayout wlbEditCtypeLlType = rootView.findViewById(id);
            if (wlbEditCtypeLlType == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens only after all 72 lookups pass. A
            // tree whose root is another class fails here with ClassCastException even though
            // every view was found.
            return new ActivityPtypeInfoNewBinding((RelativeLayout) rootView, btnSave,
                    editGoodsuniteother, editPrice, editPrice1, editPrice10, editPrice11,
                    editPrice12, editPrice13, editPrice14, editPrice15, editPrice16, editPrice2,
                    editPrice3, editPrice4, editPrice5, editPrice6, editPrice7, editPrice8,
                    editPrice9, img, ivArrivedateManage, ivBcname, ivBlockManage, ivGoodsbtype,
                    ivGoodsstock, ivGoodsuniteother, ivSnManage, ivTakeoutManage, ivTax,
                    llBlockInfo, llDefalutInfo, llPriceInfo, llSwitch, ptypeAddBarcode,
                    ptypeAddComment, ptypeAddEditBrand, ptypeAddEditUnit, ptypeAddFullname,
                    ptypeAddImgBarcode, ptypeAddImgBrand, ptypeAddImgClassify, ptypeAddImgbox,
                    ptypeAddRlBrand, ptypeAddRlClassify, ptypeAddStandard, ptypeAddTxtClassify,
                    ptypeAddType, ptypeAddUsercode, rlBlockInfo, rlDefaultInfo, rlGoodsbtype,
                    rlGoodsstock, rlGoodsuniteother, rlPriceInfo, scrollView, tabBarBlock,
                    tabBarDefault, tabBarPrice, textView3, textView4, textView5, textView6,
                    textView7, tvBlockInfo, tvDefaultInfo, tvGoodsbtype, tvGoodsstock,
                    tvPriceInfo, viewIndicator, wlbEditCtypeLabelClassify, wlbEditCtypeLlStandard,
                    wlbEditCtypeLlType);
        }
        // Turns the numeric id into its resource name in the form package:id/entry, for example
        // ending in id/btn_save, so the message is readable. The Resources come from the root
        // view's context.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with unset fields.
        // The type is NullPointerException, which handlers written for other exception types will
        // not intercept.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
