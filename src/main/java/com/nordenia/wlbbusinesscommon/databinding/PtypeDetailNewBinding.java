/*
 * Turns the ptype_detail_new layout into a set of typed view references, so callers can reach each
 * widget without doing their own lookups. The two inflate methods build the view tree from that
 * layout and pass its root to bind, and bind can also be called on a root that was inflated
 * elsewhere. bind looks up each required id under the root in a fixed order and casts each result
 * to its declared type. Only when every lookup succeeds does it hand the views to the private
 * constructor, which stores them in final fields. The first id that cannot be found stops the walk
 * and raises a NullPointerException naming that id, and getRoot returns the RelativeLayout that
 * all lookups ran under.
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
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * Instances come only from bind, so holding one means every listed view was present under its root
 * at bind time. The fields are final and never reassigned, but the views they point to stay
 * mutable and are shared with the live view tree. Keeping an instance keeps the root and all its
 * child views reachable, so storing one beyond the life of its view tree keeps that whole tree in
 * memory.
 */
public final class PtypeDetailNewBinding implements ViewBinding {
    /**
     * Same object that bind received, narrowed to RelativeLayout at construction. It is private
     * and reached only through getRoot. Every public field below is either this view or a
     * descendant of it, as found by findViewById on it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Button at id btn_save. It is the first id bind checks, so when several ids are absent and
     * this is one of them, the error names btn_save. The NonNull marks on this field and the
     * others are hints for tools; the real guarantee is that bind refuses to build an instance
     * while any view is null.
     */
    @NonNull
    public final Button btnSave;

    /**
     * Declared as EllipsizeTextView, so the view at id edit_goodsuniteother in the layout must be
     * that class or a subclass. Otherwise the cast in bind throws ClassCastException instead of
     * the missing-view error.
     */
    @NonNull
    public final EllipsizeTextView editGoodsuniteother;

    /**
     * First of 17 EllipsizeTextView fields in the editPrice set: this unsuffixed one plus
     * editPrice1 through editPrice16. They are declared and bound in text order (1, 10 to 16, then
     * 2 to 9), so code that walks them by number has to map each number to its field itself rather
     * than rely on declaration order.
     */
    @NonNull
    public final EllipsizeTextView editPrice;

    @NonNull
    public final EllipsizeTextView editPrice1;

    @NonNull
    public final EllipsizeTextView editPrice10;

    @NonNull
    public final EllipsizeTextView editPrice11;

    @NonNull
    public final EllipsizeTextView editPrice12;

    @NonNull
    public final EllipsizeTextView editPrice13;

    @NonNull
    public final EllipsizeTextView editPrice14;

    @NonNull
    public final EllipsizeTextView editPrice15;

    @NonNull
    public final EllipsizeTextView editPrice16;

    @NonNull
    public final EllipsizeTextView editPrice2;

    @NonNull
    public final EllipsizeTextView editPrice3;

    @NonNull
    public final EllipsizeTextView editPrice4;

    @NonNull
    public final EllipsizeTextView editPrice5;

    @NonNull
    public final EllipsizeTextView editPrice6;

    @NonNull
    public final EllipsizeTextView editPrice7;

    @NonNull
    public final EllipsizeTextView editPrice8;

    @NonNull
    public final EllipsizeTextView editPrice9;

    /**
     * ImageView at id img. bind casts it to ImageView, so any ImageView subclass placed at that id
     * is accepted.
     */
    @NonNull
    public final ImageView img;

    /**
     * Shares the iv prefix with the ImageView fields around it, but this field is a CheckBox, as
     * are ivBlockManage, ivSnManage, ivTakeoutManage and ivTax. The declared type, not the prefix,
     * decides whether methods such as isChecked and setChecked are available.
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

    /**
     * ImageView, while editGoodsuniteother and rlGoodsuniteother have other types. bind looks up
     * each of the three from the root on its own and does not check how they are nested.
     */
    @NonNull
    public final ImageView ivGoodsuniteother;

    @NonNull
    public final CheckBox ivSnManage;

    @NonNull
    public final CheckBox ivTakeoutManage;

    /**
     * Last of the five CheckBox fields. Each is bound through a CheckBox cast in bind, so putting
     * a compound button at that id that is not a CheckBox fails the cast.
     */
    @NonNull
    public final CheckBox ivTax;

    @NonNull
    public final LinearLayout llBlockInfo;

    /**
     * The field name follows the id ll_defalut_info exactly. The id must keep that spelling in the
     * layout, or the R.id reference in bind no longer compiles.
     */
    @NonNull
    public final LinearLayout llDefalutInfo;

    /**
     * First of 17 LinearLayout fields numbered 0 to 16. The editPrice set instead has an
     * unsuffixed member and starts its numbers at 1. The two sets therefore cannot be matched one
     * to one by suffix: llPrice0 has no editPrice0, and editPrice has no unsuffixed llPrice.
     */
    @NonNull
    public final LinearLayout llPrice0;

    @NonNull
    public final LinearLayout llPrice1;

    @NonNull
    public final LinearLayout llPrice10;

    @NonNull
    public final LinearLayout llPrice11;

    @NonNull
    public final LinearLayout llPrice12;

    @NonNull
    public final LinearLayout llPrice13;

    @NonNull
    public final LinearLayout llPrice14;

    @NonNull
    public final LinearLayout llPrice15;

    @NonNull
    public final LinearLayout llPrice16;

    @NonNull
    public final LinearLayout llPrice2;

    @NonNull
    public final LinearLayout llPrice3;

    @NonNull
    public final LinearLayout llPrice4;

    @NonNull
    public final LinearLayout llPrice5;

    @NonNull
    public final LinearLayout llPrice6;

    @NonNull
    public final LinearLayout llPrice7;

    @NonNull
    public final LinearLayout llPrice8;

    @NonNull
    public final LinearLayout llPrice9;

    /**
     * llPriceInfo is a LinearLayout, while rlPriceInfo further down is a RelativeLayout. Each id
     * has its own cast in bind, so neither view's class can change in the layout without changing
     * its field type too.
     */
    @NonNull
    public final LinearLayout llPriceInfo;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final EllipsizeTextView ptypeAddBarcode;

    /**
     * The only plain EditText among the bound views. Every other field that shows text is a
     * TextView or an EllipsizeTextView.
     */
    @NonNull
    public final EditText ptypeAddComment;

    @NonNull
    public final EllipsizeTextView ptypeAddEditBrand;

    @NonNull
    public final EllipsizeTextView ptypeAddEditUnit;

    @NonNull
    public final EllipsizeTextView ptypeAddFullname;

    @NonNull
    public final ImageView ptypeAddImgBrand;

    @NonNull
    public final ImageView ptypeAddImgClassify;

    /**
     * Typed as LCCImageBox, a class from another package. bind casts the view at id
     * ptype_add_imgbox to it, so the layout must declare that class, or a subclass, at that id.
     */
    @NonNull
    public final LCCImageBox ptypeAddImgbox;

    /**
     * Related to ptypeAddEditBrand and ptypeAddImgBrand only by name. bind looks up each from the
     * root independently and does not check that this layout contains the other two.
     */
    @NonNull
    public final RelativeLayout ptypeAddRlBrand;

    @NonNull
    public final RelativeLayout ptypeAddRlClassify;

    @NonNull
    public final EllipsizeTextView ptypeAddStandard;

    @NonNull
    public final EllipsizeTextView ptypeAddTxtClassify;

    @NonNull
    public final EllipsizeTextView ptypeAddType;

    @NonNull
    public final EllipsizeTextView ptypeAddUsercode;

    /**
     * rlBlockInfo, rlDefaultInfo and rlPriceInfo are RelativeLayouts, while llBlockInfo,
     * llDefalutInfo and llPriceInfo are LinearLayouts. For these six fields the prefix matches the
     * declared type; rlGoodsuniteother is the exception.
     */
    @NonNull
    public final RelativeLayout rlBlockInfo;

    @NonNull
    public final RelativeLayout rlDefaultInfo;

    @NonNull
    public final RelativeLayout rlGoodsbtype;

    @NonNull
    public final RelativeLayout rlGoodsstock;

    /**
     * Carries the rl prefix but is declared LinearLayout, unlike the other rl fields, which are
     * RelativeLayout. The cast in bind matches this declared type, so code that casts this field
     * to RelativeLayout fails.
     */
    @NonNull
    public final LinearLayout rlGoodsuniteother;

    @NonNull
    public final RelativeLayout rlPriceInfo;

    /**
     * ScrollView at id scrollView. The id is camel case, unlike most ids here, and bind refers to
     * it as R.id.scrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Plain View with no cast in bind, so the layout may place any view class at tab_bar_block.
     * tabBarDefault and tabBarPrice work the same way, and only View methods are reachable through
     * these three fields.
     */
    @NonNull
    public final View tabBarBlock;

    @NonNull
    public final View tabBarDefault;

    @NonNull
    public final View tabBarPrice;

    /**
     * textView3 through textView7 are five plain TextViews bound from ids of the same names. There
     * are no textView1 or textView2 fields.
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
    public final TextView tvBarcode;

    @NonNull
    public final TextView tvBlockInfo;

    @NonNull
    public final TextView tvDefaultInfo;

    /**
     * tvGoodsbtype and tvGoodsstock are EllipsizeTextView, while every other tv field is a plain
     * TextView.
     */
    @NonNull
    public final EllipsizeTextView tvGoodsbtype;

    @NonNull
    public final EllipsizeTextView tvGoodsstock;

    @NonNull
    public final TextView tvMinsaleprice;

    @NonNull
    public final TextView tvPriceInfo;

    @NonNull
    public final TextView tvRetailprice;

    /**
     * First of 15 TextView fields numbered 1 to 15, bound in the same text order as the editPrice
     * set. There is no tvTradeprice16 although editPrice16 and llPrice16 exist, so any loop over
     * these sets by number has to stop this set at 15.
     */
    @NonNull
    public final TextView tvTradeprice1;

    @NonNull
    public final TextView tvTradeprice10;

    @NonNull
    public final TextView tvTradeprice11;

    @NonNull
    public final TextView tvTradeprice12;

    @NonNull
    public final TextView tvTradeprice13;

    @NonNull
    public final TextView tvTradeprice14;

    @NonNull
    public final TextView tvTradeprice15;

    @NonNull
    public final TextView tvTradeprice2;

    @NonNull
    public final TextView tvTradeprice3;

    @NonNull
    public final TextView tvTradeprice4;

    @NonNull
    public final TextView tvTradeprice5;

    @NonNull
    public final TextView tvTradeprice6;

    @NonNull
    public final TextView tvTradeprice7;

    @NonNull
    public final TextView tvTradeprice8;

    @NonNull
    public final TextView tvTradeprice9;

    /**
     * The last three fields come from ids with the wlb_edit_ctype prefix. The label is a TextView,
     * and the two containers after it are LinearLayouts.
     */
    @NonNull
    public final TextView wlbEditCtypeLabelClassify;

    @NonNull
    public final LinearLayout wlbEditCtypeLlStandard;

    @NonNull
    public final LinearLayout wlbEditCtypeLlType;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed a
     * null check. The arguments are positional, and many adjacent ones share a type. Swapping two
     * EllipsizeTextView or LinearLayout arguments here or in the call in bind still compiles but
     * binds the wrong view to a field, so the parameter order must match that call exactly.
     */
    private PtypeDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull EllipsizeTextView editGoodsuniteother, @NonNull EllipsizeTextView editPrice,
            @NonNull EllipsizeTextView editPrice1, @NonNull EllipsizeTextView editPrice10,
            @NonNull EllipsizeTextView editPrice11, @NonNull EllipsizeTextView editPrice12,
            @NonNull EllipsizeTextView editPrice13, @NonNull EllipsizeTextView editPrice14,
            @NonNull EllipsizeTextView editPrice15, @NonNull EllipsizeTextView editPrice16,
            @NonNull EllipsizeTextView editPrice2, @NonNull EllipsizeTextView editPrice3,
            @NonNull EllipsizeTextView editPrice4, @NonNull EllipsizeTextView editPrice5,
            @NonNull EllipsizeTextView editPrice6, @NonNull EllipsizeTextView editPrice7,
            @NonNull EllipsizeTextView editPrice8, @NonNull EllipsizeTextView editPrice9,
            @NonNull ImageView img, @NonNull CheckBox ivArrivedateManage,
            @NonNull ImageView ivBcname, @NonNull CheckBox ivBlockManage,
            @NonNull ImageView ivGoodsbtype, @NonNull ImageView ivGoodsstock,
            @NonNull ImageView ivGoodsuniteother, @NonNull CheckBox ivSnManage,
            @NonNull CheckBox ivTakeoutManage, @NonNull CheckBox ivTax,
            @NonNull LinearLayout llBlockInfo, @NonNull LinearLayout llDefalutInfo,
            @NonNull LinearLayout llPrice0, @NonNull LinearLayout llPrice1,
            @NonNull LinearLayout llPrice10, @NonNull LinearLayout llPrice11,
            @NonNull LinearLayout llPrice12, @NonNull LinearLayout llPrice13,
            @NonNull LinearLayout llPrice14, @NonNull LinearLayout llPrice15,
            @NonNull LinearLayout llPrice16, @NonNull LinearLayout llPrice2,
            @NonNull LinearLayout llPrice3, @NonNull LinearLayout llPrice4,
            @NonNull LinearLayout llPrice5, @NonNull LinearLayout llPrice6,
            @NonNull LinearLayout llPrice7, @NonNull LinearLayout llPrice8,
            @NonNull LinearLayout llPrice9, @NonNull LinearLayout llPriceInfo,
            @NonNull LinearLayout llSwitch, @NonNull EllipsizeTextView ptypeAddBarcode,
            @NonNull EditText ptypeAddComment, @NonNull EllipsizeTextView ptypeAddEditBrand,
            @NonNull EllipsizeTextView ptypeAddEditUnit,
            @NonNull EllipsizeTextView ptypeAddFullname, @NonNull ImageView ptypeAddImgBrand,
            @NonNull ImageView ptypeAddImgClassify, @NonNull LCCImageBox ptypeAddImgbox,
            @NonNull RelativeLayout ptypeAddRlBrand, @NonNull RelativeLayout ptypeAddRlClassify,
            @NonNull EllipsizeTextView ptypeAddStandard,
            @NonNull EllipsizeTextView ptypeAddTxtClassify, @NonNull EllipsizeTextView ptypeAddType,
            @NonNull EllipsizeTextView ptypeAddUsercode, @NonNull RelativeLayout rlBlockInfo,
            @NonNull RelativeLayout rlDefaultInfo, @NonNull RelativeLayout rlGoodsbtype,
            @NonNull RelativeLayout rlGoodsstock, @NonNull LinearLayout rlGoodsuniteother,
            @NonNull RelativeLayout rlPriceInfo, @NonNull ScrollView scrollView,
            @NonNull View tabBarBlock, @NonNull View tabBarDefault, @NonNull View tabBarPrice,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvBarcode,
            @NonNull TextView tvBlockInfo, @NonNull TextView tvDefaultInfo,
            @NonNull EllipsizeTextView tvGoodsbtype, @NonNull EllipsizeTextView tvGoodsstock,
            @NonNull TextView tvMinsaleprice, @NonNull TextView tvPriceInfo,
            @NonNull TextView tvRetailprice, @NonNull TextView tvTradeprice1,
            @NonNull TextView tvTradeprice10, @NonNull TextView tvTradeprice11,
            @NonNull TextView tvTradeprice12, @NonNull TextView tvTradeprice13,
            @NonNull TextView tvTradeprice14, @NonNull TextView tvTradeprice15,
            @NonNull TextView tvTradeprice2, @NonNull TextView tvTradeprice3,
            @NonNull TextView tvTradeprice4, @NonNull TextView tvTradeprice5,
            @NonNull TextView tvTradeprice6, @NonNull TextView tvTradeprice7,
            @NonNull TextView tvTradeprice8, @NonNull TextView tvTradeprice9,
            @NonNull TextView wlbEditCtypeLabelClassify, @NonNull LinearLayout wlbEditCtypeLlStandard,
            @NonNull LinearLayout wlbEditCtypeLlType) {
        // Each assignment stores the reference it was given, so the field and the view tree refer
        // to the same view object, and changes made through a field show on screen.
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
        this.llPrice0 = llPrice0;
        this.llPrice1 = llPrice1;
        this.llPrice10 = llPrice10;
        this.llPrice11 = llPrice11;
        this.llPrice12 = llPrice12;
        this.llPrice13 = llPrice13;
        this.llPrice14 = llPrice14;
        this.llPrice15 = llPrice15;
        this.llPrice16 = llPrice16;
        this.llPrice2 = llPrice2;
        this.llPrice3 = llPrice3;
        this.llPrice4 = llPrice4;
        this.llPrice5 = llPrice5;
        this.llPrice6 = llPrice6;
        this.llPrice7 = llPrice7;
        this.llPrice8 = llPrice8;
        this.llPrice9 = llPrice9;
        this.llPriceInfo = llPriceInfo;
        this.llSwitch = llSwitch;
        this.ptypeAddBarcode = ptypeAddBarcode;
        this.ptypeAddComment = ptypeAddComment;
        this.ptypeAddEditBrand = ptypeAddEditBrand;
        this.ptypeAddEditUnit = ptypeAddEditUnit;
        this.ptypeAddFullname = ptypeAddFullname;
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
        this.tvBarcode = tvBarcode;
        this.tvBlockInfo = tvBlockInfo;
        this.tvDefaultInfo = tvDefaultInfo;
        this.tvGoodsbtype = tvGoodsbtype;
        this.tvGoodsstock = tvGoodsstock;
        this.tvMinsaleprice = tvMinsaleprice;
        this.tvPriceInfo = tvPriceInfo;
        this.tvRetailprice = tvRetailprice;
        this.tvTradeprice1 = tvTradeprice1;
        this.tvTradeprice10 = tvTradeprice10;
        this.tvTradeprice11 = tvTradeprice11;
        this.tvTradeprice12 = tvTradeprice12;
        this.tvTradeprice13 = tvTradeprice13;
        this.tvTradeprice14 = tvTradeprice14;
        this.tvTradeprice15 = tvTradeprice15;
        this.tvTradeprice2 = tvTradeprice2;
        this.tvTradeprice3 = tvTradeprice3;
        this.tvTradeprice4 = tvTradeprice4;
        this.tvTradeprice5 = tvTradeprice5;
        this.tvTradeprice6 = tvTradeprice6;
        this.tvTradeprice7 = tvTradeprice7;
        this.tvTradeprice8 = tvTradeprice8;
        this.tvTradeprice9 = tvTradeprice9;
        this.wlbEditCtypeLabelClassify = wlbEditCtypeLabelClassify;
        this.wlbEditCtypeLlStandard = wlbEditCtypeLlStandard;
        this.wlbEditCtypeLlType = wlbEditCtypeLlType;
    }

    /**
     * Narrows the View return of ViewBinding to RelativeLayout. This can be relied on because bind
     * casts the root to that type before construction.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind was called with. After inflate with attachToParent true, that is
        // the child added to parent, not parent itself.
        return rootView;
    }

    /**
     * Passes a null parent, so the root is created detached. With no parent, LayoutInflater has
     * nothing to build LayoutParams from, so layout_ attributes on the layout's root element are
     * not applied until the caller adds the root to a container with its own params.
     */
    @NonNull
    public static PtypeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form. The null parent is harmless there only because
        // attachToParent is false, so addView is never reached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException after inflation has already run. When it is false, parent may be null
     * and only affects the LayoutParams given to the root.
     */
    @NonNull
    public static PtypeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when the caller asked to attach. With true,
        // LayoutInflater returns the parent rather than the new root, and bind would then search
        // from the parent and cast it to RelativeLayout. Passing parent still lets the inflater
        // build LayoutParams for the root from its layout_ attributes.
        View root = inflater.inflate(R.layout.ptype_detail_new, parent, false);
        // Attaching here, after inflation, keeps root pointing at the new layout's root. addView
        // appends it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches from root downward, so attaching to a parent first does not change which
        // views are found. If bind throws, the root has already been added to parent and stays
        // there.
        return bind(root);
    }

    /**
     * Two failures are possible. An absent id gives the NullPointerException at the end, while a
     * view present under the wrong class gives ClassCastException at its cast. The root is cast to
     * RelativeLayout only after every lookup succeeds, so a wrong root type shows up last. Only
     * the first absent id in lookup order is reported: with both iv_tax and tv_barcode absent, the
     * message names iv_tax because it is checked earlier.
     */
    @NonNull
    public static PtypeDetailNewBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found leaves the block with its id.
        int id;
        // The labelled block lets each null check jump straight to the error code with break. The
        // only other way out is the return inside the block, so the lines after it run only when a
        // lookup has failed.
        missingId: {
            // id is set before each lookup, so when a break happens it still holds the id that
            // failed. Assigning it after the lookup would make the error name the id checked
            // before.
            id = R.id.btn_save;
            // The cast runs before the null check. A view of another class at this id throws
            // ClassCastException here, while an absent one yields null, which casts without error
            // and is caught by the check. If an id appears more than once under the root, bind
            // keeps whichever match findViewById returns.
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edit_goodsuniteother;
            EllipsizeTextView editGoodsuniteother = (EllipsizeTextView) rootView.findViewById(id);
            if (editGoodsuniteother == null) {
                break missingId;
            }

            // From here the editPrice set is looked up in text order: unsuffixed first, then 1, 10
            // to 16, and 2 to 9. When several are absent, for example edit_price2 and
            // edit_price12, the error names edit_price12, because it is checked earlier.
            id = R.id.edit_price;
            EllipsizeTextView editPrice = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice == null) {
                break missingId;
            }

            id = R.id.edit_price1;
            EllipsizeTextView editPrice1 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice1 == null) {
                break missingId;
            }

            id = R.id.edit_price10;
            EllipsizeTextView editPrice10 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice10 == null) {
                break missingId;
            }

            id = R.id.edit_price11;
            EllipsizeTextView editPrice11 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice11 == null) {
                break missingId;
            }

            id = R.id.edit_price12;
            EllipsizeTextView editPrice12 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice12 == null) {
                break missingId;
            }

            id = R.id.edit_price13;
            EllipsizeTextView editPrice13 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice13 == null) {
                break missingId;
            }

            id = R.id.edit_price14;
            EllipsizeTextView editPrice14 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice14 == null) {
                break missingId;
            }

            id = R.id.edit_price15;
            EllipsizeTextView editPrice15 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice15 == null) {
                break missingId;
            }

            id = R.id.edit_price16;
            EllipsizeTextView editPrice16 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice16 == null) {
                break missingId;
            }

            id = R.id.edit_price2;
            EllipsizeTextView editPrice2 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice2 == null) {
                break missingId;
            }

            id = R.id.edit_price3;
            EllipsizeTextView editPrice3 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice3 == null) {
                break missingId;
            }

            id = R.id.edit_price4;
            EllipsizeTextView editPrice4 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice4 == null) {
                break missingId;
            }

            id = R.id.edit_price5;
            EllipsizeTextView editPrice5 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice5 == null) {
                break missingId;
            }

            id = R.id.edit_price6;
            EllipsizeTextView editPrice6 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice6 == null) {
                break missingId;
            }

            id = R.id.edit_price7;
            EllipsizeTextView editPrice7 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice7 == null) {
                break missingId;
            }

            id = R.id.edit_price8;
            EllipsizeTextView editPrice8 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice8 == null) {
                break missingId;
            }

            id = R.id.edit_price9;
            EllipsizeTextView editPrice9 = (EllipsizeTextView) rootView.findViewById(id);
            if (editPrice9 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // First of the CheckBox casts. A view at iv_arrivedate_manage of another class, even
            // another compound button, fails here with ClassCastException rather than the
            // missing-view error.
            id = R.id.iv_arrivedate_manage;
            CheckBox ivArrivedateManage = (CheckBox) rootView.findViewById(id);
            if (ivArrivedateManage == null) {
                break missingId;
            }

            id = R.id.iv_bcname;
            ImageView ivBcname = (ImageView) rootView.findViewById(id);
            if (ivBcname == null) {
                break missingId;
            }

            id = R.id.iv_block_manage;
            CheckBox ivBlockManage = (CheckBox) rootView.findViewById(id);
            if (ivBlockManage == null) {
                break missingId;
            }

            id = R.id.iv_goodsbtype;
            ImageView ivGoodsbtype = (ImageView) rootView.findViewById(id);
            if (ivGoodsbtype == null) {
                break missingId;
            }

            id = R.id.iv_goodsstock;
            ImageView ivGoodsstock = (ImageView) rootView.findViewById(id);
            if (ivGoodsstock == null) {
                break missingId;
            }

            id = R.id.iv_goodsuniteother;
            ImageView ivGoodsuniteother = (ImageView) rootView.findViewById(id);
            if (ivGoodsuniteother == null) {
                break missingId;
            }

            id = R.id.iv_sn_manage;
            CheckBox ivSnManage = (CheckBox) rootView.findViewById(id);
            if (ivSnManage == null) {
                break missingId;
            }

            id = R.id.iv_takeout_manage;
            CheckBox ivTakeoutManage = (CheckBox) rootView.findViewById(id);
            if (ivTakeoutManage == null) {
                break missingId;
            }

            id = R.id.iv_tax;
            CheckBox ivTax = (CheckBox) rootView.findViewById(id);
            if (ivTax == null) {
                break missingId;
            }

            id = R.id.ll_block_info;
            LinearLayout llBlockInfo = (LinearLayout) rootView.findViewById(id);
            if (llBlockInfo == null) {
                break missingId;
            }

            id = R.id.ll_defalut_info;
            LinearLayout llDefalutInfo = (LinearLayout) rootView.findViewById(id);
            if (llDefalutInfo == null) {
                break missingId;
            }

            // llPrice0 comes first, then the same text order as the editPrice lookups: 1, 10 to
            // 16, 2 to 9.
            id = R.id.ll_price0;
            LinearLayout llPrice0 = (LinearLayout) rootView.findViewById(id);
            if (llPrice0 == null) {
                break missingId;
            }

            id = R.id.ll_price1;
            LinearLayout llPrice1 = (LinearLayout) rootView.findViewById(id);
            if (llPrice1 == null) {
                break missingId;
            }

            id = R.id.ll_price10;
            LinearLayout llPrice10 = (LinearLayout) rootView.findViewById(id);
            if (llPrice10 == null) {
                break missingId;
            }

            id = R.id.ll_price11;
            LinearLayout llPrice11 = (LinearLayout) rootView.findViewById(id);
            if (llPrice11 == null) {
                break missingId;
            }

            id = R.id.ll_price12;
            LinearLayout llPrice12 = (LinearLayout) rootView.findViewById(id);
            if (llPrice12 == null) {
                break missingId;
            }

            id = R.id.ll_price13;
            LinearLayout llPrice13 = (LinearLayout) rootView.findViewById(id);
            if (llPrice13 == null) {
                break missingId;
            }

            id = R.id.ll_price14;
            LinearLayout llPrice14 = (LinearLayout) rootView.findViewById(id);
            if (llPrice14 == null) {
                break missingId;
            }

            id = R.id.ll_price15;
            LinearLayout llPrice15 = (LinearLayout) rootView.findViewById(id);
            if (llPrice15 == null) {
                break missingId;
            }

            id = R.id.ll_price16;
            LinearLayout llPrice16 = (LinearLayout) rootView.findViewById(id);
            if (llPrice16 == null) {
                break missingId;
            }

            id = R.id.ll_price2;
            LinearLayout llPrice2 = (LinearLayout) rootView.findViewById(id);
            if (llPrice2 == null) {
                break missingId;
            }

            id = R.id.ll_price3;
            LinearLayout llPrice3 = (LinearLayout) rootView.findViewById(id);
            if (llPrice3 == null) {
                break missingId;
            }

            id = R.id.ll_price4;
            LinearLayout llPrice4 = (LinearLayout) rootView.findViewById(id);
            if (llPrice4 == null) {
                break missingId;
            }

            id = R.id.ll_price5;
            LinearLayout llPrice5 = (LinearLayout) rootView.findViewById(id);
            if (llPrice5 == null) {
                break missingId;
            }

            id = R.id.ll_price6;
            LinearLayout llPrice6 = (LinearLayout) rootView.findViewById(id);
            if (llPrice6 == null) {
                break missingId;
            }

            id = R.id.ll_price7;
            LinearLayout llPrice7 = (LinearLayout) rootView.findViewById(id);
            if (llPrice7 == null) {
                break missingId;
            }

            id = R.id.ll_price8;
            LinearLayout llPrice8 = (LinearLayout) rootView.findViewById(id);
            if (llPrice8 == null) {
                break missingId;
            }

            id = R.id.ll_price9;
            LinearLayout llPrice9 = (LinearLayout) rootView.findViewById(id);
            if (llPrice9 == null) {
                break missingId;
            }

            id = R.id.ll_price_info;
            LinearLayout llPriceInfo = (LinearLayout) rootView.findViewById(id);
            if (llPriceInfo == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = (LinearLayout) rootView.findViewById(id);
            if (llSwitch == null) {
                break missingId;
            }

            // The ptype_add ids follow in text order. Among them, ptype_add_comment is cast to
            // EditText, so a plain TextView at that id fails with ClassCastException.
            id = R.id.ptype_add_barcode;
            EllipsizeTextView ptypeAddBarcode = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddBarcode == null) {
                break missingId;
            }

            id = R.id.ptype_add_comment;
            EditText ptypeAddComment = (EditText) rootView.findViewById(id);
            if (ptypeAddComment == null) {
                break missingId;
            }

            id = R.id.ptype_add_edit_brand;
            EllipsizeTextView ptypeAddEditBrand = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddEditBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_edit_unit;
            EllipsizeTextView ptypeAddEditUnit = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddEditUnit == null) {
                break missingId;
            }

            id = R.id.ptype_add_fullname;
            EllipsizeTextView ptypeAddFullname = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddFullname == null) {
                break missingId;
            }

            id = R.id.ptype_add_img_brand;
            ImageView ptypeAddImgBrand = (ImageView) rootView.findViewById(id);
            if (ptypeAddImgBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_img_classify;
            ImageView ptypeAddImgClassify = (ImageView) rootView.findViewById(id);
            if (ptypeAddImgClassify == null) {
                break missingId;
            }

            // Casts to LCCImageBox. If the view is absent, the error names ptype_add_imgbox, like
            // any other missing id.
            id = R.id.ptype_add_imgbox;
            LCCImageBox ptypeAddImgbox = (LCCImageBox) rootView.findViewById(id);
            if (ptypeAddImgbox == null) {
                break missingId;
            }

            id = R.id.ptype_add_rl_brand;
            RelativeLayout ptypeAddRlBrand = (RelativeLayout) rootView.findViewById(id);
            if (ptypeAddRlBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_rl_classify;
            RelativeLayout ptypeAddRlClassify = (RelativeLayout) rootView.findViewById(id);
            if (ptypeAddRlClassify == null) {
                break missingId;
            }

            id = R.id.ptype_add_standard;
            EllipsizeTextView ptypeAddStandard = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddStandard == null) {
                break missingId;
            }

            id = R.id.ptype_add_txt_classify;
            EllipsizeTextView ptypeAddTxtClassify = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddTxtClassify == null) {
                break missingId;
            }

            id = R.id.ptype_add_type;
            EllipsizeTextView ptypeAddType = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddType == null) {
                break missingId;
            }

            id = R.id.ptype_add_usercode;
            EllipsizeTextView ptypeAddUsercode = (EllipsizeTextView) rootView.findViewById(id);
            if (ptypeAddUsercode == null) {
                break missingId;
            }

            id = R.id.rl_block_info;
            RelativeLayout rlBlockInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlBlockInfo == null) {
                break missingId;
            }

            id = R.id.rl_default_info;
            RelativeLayout rlDefaultInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlDefaultInfo == null) {
                break missingId;
            }

            id = R.id.rl_goodsbtype;
            RelativeLayout rlGoodsbtype = (RelativeLayout) rootView.findViewById(id);
            if (rlGoodsbtype == null) {
                break missingId;
            }

            id = R.id.rl_goodsstock;
            RelativeLayout rlGoodsstock = (RelativeLayout) rootView.findViewById(id);
            if (rlGoodsstock == null) {
                break missingId;
            }

            // Cast to LinearLayout to match its field, although the rl ids around it are cast to
            // RelativeLayout. Changing this view in the layout to a RelativeLayout would throw
            // here.
            id = R.id.rl_goodsuniteother;
            LinearLayout rlGoodsuniteother = (LinearLayout) rootView.findViewById(id);
            if (rlGoodsuniteother == null) {
                break missingId;
            }

            id = R.id.rl_price_info;
            RelativeLayout rlPriceInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlPriceInfo == null) {
                break missingId;
            }

            // R.id.scrollView uses the id exactly as written in the layout, including its camel
            // case.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // No cast here or for the two tab_bar ids after it, since findViewById already returns
            // View. Only absence can make these three lookups fail.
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

            // textView3 to textView7 are looked up one after another, and each failure reports its
            // own id.
            id = R.id.textView3;
            TextView textView3 = (TextView) rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = (TextView) rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = (TextView) rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = (TextView) rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_barcode;
            TextView tvBarcode = (TextView) rootView.findViewById(id);
            if (tvBarcode == null) {
                break missingId;
            }

            id = R.id.tv_block_info;
            TextView tvBlockInfo = (TextView) rootView.findViewById(id);
            if (tvBlockInfo == null) {
                break missingId;
            }

            id = R.id.tv_default_info;
            TextView tvDefaultInfo = (TextView) rootView.findViewById(id);
            if (tvDefaultInfo == null) {
                break missingId;
            }

            // These two lookups cast to EllipsizeTextView, unlike the TextView casts around them,
            // so a plain TextView at tv_goodsbtype or tv_goodsstock fails the cast.
            id = R.id.tv_goodsbtype;
            EllipsizeTextView tvGoodsbtype = (EllipsizeTextView) rootView.findViewById(id);
            if (tvGoodsbtype == null) {
                break missingId;
            }

            id = R.id.tv_goodsstock;
            EllipsizeTextView tvGoodsstock = (EllipsizeTextView) rootView.findViewById(id);
            if (tvGoodsstock == null) {
                break missingId;
            }

            id = R.id.tv_minsaleprice;
            TextView tvMinsaleprice = (TextView) rootView.findViewById(id);
            if (tvMinsaleprice == null) {
                break missingId;
            }

            id = R.id.tv_price_info;
            TextView tvPriceInfo = (TextView) rootView.findViewById(id);
            if (tvPriceInfo == null) {
                break missingId;
            }

            id = R.id.tv_retailprice;
            TextView tvRetailprice = (TextView) rootView.findViewById(id);
            if (tvRetailprice == null) {
                break missingId;
            }

            // Like the other numbered sets, the tvTradeprice set is read in text order: 1, 10 to
            // 15, then 2 to 9.
            id = R.id.tv_tradeprice1;
            TextView tvTradeprice1 = (TextView) rootView.findViewById(id);
            if (tvTradeprice1 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice10;
            TextView tvTradeprice10 = (TextView) rootView.findViewById(id);
            if (tvTradeprice10 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice11;
            TextView tvTradeprice11 = (TextView) rootView.findViewById(id);
            if (tvTradeprice11 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice12;
            TextView tvTradeprice12 = (TextView) rootView.findViewById(id);
            if (tvTradeprice12 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice13;
            TextView tvTradeprice13 = (TextView) rootView.findViewById(id);
            if (tvTradeprice13 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice14;
            TextView tvTradeprice14 = (TextView) rootView.findViewById(id);
            if (tvTradeprice14 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice15;
            TextView tvTradeprice15 = (TextView) rootView.findViewById(id);
            if (tvTradeprice15 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice2;
            TextView tvTradeprice2 = (TextView) rootView.findViewById(id);
            if (tvTradeprice2 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice3;
            TextView tvTradeprice3 = (TextView) rootView.findViewById(id);
            if (tvTradeprice3 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice4;
            TextView tvTradeprice4 = (TextView) rootView.findViewById(id);
            if (tvTradeprice4 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice5;
            TextView tvTradeprice5 = (TextView) rootView.findViewById(id);
            if (tvTradeprice5 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice6;
            TextView tvTradeprice6 = (TextView) rootView.findViewById(id);
            if (tvTradeprice6 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice7;
            TextView tvTradeprice7 = (TextView) rootView.findViewById(id);
            if (tvTradeprice7 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice8;
            TextView tvTradeprice8 = (TextView) rootView.findViewById(id);
            if (tvTradeprice8 == null) {
                break missingId;
            }

            id = R.id.tv_tradeprice9;
            TextView tvTradeprice9 = (TextView) rootView.findViewById(id);
            if (tvTradeprice9 == null) {
                break missingId;
            }

            id = R.id.wlb_edit_ctype_label_classify;
            TextView wlbEditCtypeLabelClassify = (TextView) rootView.findViewById(id);
            if (wlbEditCtypeLabelClassify == null) {
                break missingId;
            }

            id = R.id.wlb_edit_ctype_ll_standard;
            LinearLayout wlbEditCtypeLlStandard = (LinearLayout) rootView.findViewById(id);
            if (wlbEditCtypeLlStandard == null) {
                break missingId;
            }

            // The 105th and last lookup. Getting past its check means every required id resolved
            // to a view of the right type.
            id = R.id.wlb_edit_ctype_ll_type;
            LinearLayout wlbEditCtypeLlType = (LinearLayout) rootView.findViewById(id);
            if (wlbEditCtypeLlType == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all 105 lookups, so a root of
            // another class costs a full walk before the ClassCastException. The argument order
            // must match the constructor's parameter list exactly.
            return new PtypeDetailNewBinding((RelativeLayout) rootView, btnSave,
                    editGoodsuniteother, editPrice, editPrice1, editPrice10, editPrice11,
                    editPrice12, editPrice13, editPrice14, editPrice15, editPrice16, editPrice2,
                    editPrice3, editPrice4, editPrice5, editPrice6, editPrice7, editPrice8,
                    editPrice9, img, ivArrivedateManage, ivBcname, ivBlockManage, ivGoodsbtype,
                    ivGoodsstock, ivGoodsuniteother, ivSnManage, ivTakeoutManage, ivTax, llBlockInfo,
                    llDefalutInfo, llPrice0, llPrice1, llPrice10, llPrice11, llPrice12, llPrice13,
                    llPrice14, llPrice15, llPrice16, llPrice2, llPrice3, llPrice4, llPrice5,
                    llPrice6, llPrice7, llPrice8, llPrice9, llPriceInfo, llSwitch, ptypeAddBarcode,
                    ptypeAddComment, ptypeAddEditBrand, ptypeAddEditUnit, ptypeAddFullname,
                    ptypeAddImgBrand, ptypeAddImgClassify, ptypeAddImgbox, ptypeAddRlBrand,
                    ptypeAddRlClassify, ptypeAddStandard, ptypeAddTxtClassify, ptypeAddType,
                    ptypeAddUsercode, rlBlockInfo, rlDefaultInfo, rlGoodsbtype, rlGoodsstock,
                    rlGoodsuniteother, rlPriceInfo, scrollView, tabBarBlock, tabBarDefault,
                    tabBarPrice, textView3, textView4, textView5, textView6, textView7, tvBarcode,
                    tvBlockInfo, tvDefaultInfo, tvGoodsbtype, tvGoodsstock, tvMinsaleprice,
                    tvPriceInfo, tvRetailprice, tvTradeprice1, tvTradeprice10, tvTradeprice11,
                    tvTradeprice12, tvTradeprice13, tvTradeprice14, tvTradeprice15, tvTradeprice2,
                    tvTradeprice3, tvTradeprice4, tvTradeprice5, tvTradeprice6, tvTradeprice7,
                    tvTradeprice8, tvTradeprice9, wlbEditCtypeLabelClassify, wlbEditCtypeLlStandard,
                    wlbEditCtypeLlType);
        }
        // Reached only through a break. getResourceName turns the stored int back into the
        // resource's full name in package:type/entry form, so the message ends in id/ and the
        // layout id, for example id/btn_save when the save button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so every caller gets either a complete binding or an
        // exception. Nothing partly bound escapes, and the views found before the failure are
        // simply dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
