/*
 * Gives typed access to the views of the activity_ptype_add_new layout, so callers use fields
 * instead of repeated findViewById calls. The inflate methods build the view tree from
 * R.layout.activity_ptype_add_new, optionally add it to a parent, and hand the root to bind. bind
 * finds every required child by its R.id in a fixed order and passes them all to the private
 * constructor, which stores them in public final fields. A missing child stops bind at the first
 * failed lookup with a NullPointerException naming that id, while a view of the wrong class fails
 * at its cast instead. getRoot returns the RelativeLayout the binding was built from; the object
 * holds no state beyond these view references.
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
 * Implements ViewBinding through getRoot. It is final and its constructor is private, so instances
 * come only from bind or from the two inflate methods that delegate to it.
 */
public final class ActivityPtypeAddNewBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is typed RelativeLayout because bind casts the view it receives
     * to that class. It stays private and is exposed through getRoot, unlike the child fields,
     * which are public final and set once in the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Like every public field below, this holds the view bind found under the matching R.id. The
     * fields are final, so a binding keeps pointing at the views found at bind time for its whole
     * life.
     */
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText editGoodsuniteother;
    /**
     * editPrice and editPrice1 through editPrice16 make seventeen EditText fields. They are
     * declared, passed and looked up in string order of their names (editPrice1, editPrice10 …
     * editPrice16, editPrice2 …), not numeric order, and the constructor's positional parameters
     * follow that same order.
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
    /**
     * ImageView found under R.id.img. Its id is a bare word with no prefix, unlike most ids in
     * this layout.
     */
    @NonNull
    public final ImageView img;
    /**
     * Typed CheckBox even though it shares the iv prefix with the ImageView fields. The same holds
     * for ivBlockManage, ivSnManage, ivTakeoutManage and ivTax, so these five fields expose
     * CheckBox methods such as isChecked, and the ImageView ones do not.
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
    /**
     * llBlockInfo and llDefalutInfo are LinearLayout fields. llDefalutInfo mirrors the spelling of
     * the id ll_defalut_info that bind looks up, so the field name, the R.id name and the layout
     * must stay in step.
     */
    @NonNull
    public final LinearLayout llBlockInfo;
    @NonNull
    public final LinearLayout llDefalutInfo;
    /**
     * llPrice0 through llPrice16 are seventeen LinearLayout fields numbered 0 to 16. Like the
     * EditText series they are declared, passed and looked up in string order, so llPrice0 comes
     * before llPrice1 and llPrice10, and llPrice2 only after llPrice16.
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
     * llPriceInfo and llSwitch are further LinearLayout containers, found under ll_price_info and
     * ll_switch.
     */
    @NonNull
    public final LinearLayout llPriceInfo;
    @NonNull
    public final LinearLayout llSwitch;
    /**
     * The ptypeAdd fields mix EditText, TextView, ImageView, RelativeLayout and one LCCImageBox;
     * each field's declared type is the class bind casts to for that id.
     */
    @NonNull
    public final EditText ptypeAddBarcode;
    @NonNull
    public final EditText ptypeAddComment;
    /**
     * Typed TextView despite the Edit in its name, so only TextView methods are reachable through
     * this field, even when the layout places an EditText under ptype_add_edit_brand.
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
     * LCCImageBox is the image box class imported from the photochooser package. bind casts to it,
     * so the element under ptype_add_imgbox must be that class or a subclass.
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
    /**
     * rlBlockInfo, rlDefaultInfo, rlGoodsbtype, rlGoodsstock and rlPriceInfo are RelativeLayout
     * fields, each found under the rl_ id of the same name.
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
     * Typed LinearLayout even though it carries the rl prefix of the RelativeLayout fields around
     * it. bind casts the view under rl_goodsuniteother to LinearLayout, so a RelativeLayout placed
     * there would fail the cast, because RelativeLayout does not extend LinearLayout.
     */
    @NonNull
    public final LinearLayout rlGoodsuniteother;
    @NonNull
    public final RelativeLayout rlPriceInfo;
    /**
     * The only ScrollView field. Its id, R.id.scrollView, is written in camel case, unlike the
     * underscore ids used elsewhere.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * tabBarBlock, tabBarDefault, tabBarPrice and viewIndicator are typed plain View, and bind
     * stores them without a cast. Any View class in the layout satisfies them, and only their
     * absence makes bind fail.
     */
    @NonNull
    public final View tabBarBlock;
    @NonNull
    public final View tabBarDefault;
    @NonNull
    public final View tabBarPrice;
    /**
     * textView3 through textView7 are five TextView fields whose names follow their ids textView3
     * to textView7; no other fields in this class share that naming.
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
    @NonNull
    public final TextView tvGoodsbtype;
    @NonNull
    public final TextView tvGoodsstock;
    @NonNull
    public final TextView tvMinsaleprice;
    @NonNull
    public final TextView tvPriceInfo;
    /**
     * tvTradeprice1 through tvTradeprice15 are fifteen TextView fields, also in string order.
     * There is no tvTradeprice0 or tvTradeprice16, so code that walks these by number alongside
     * the seventeen-entry editPrice and llPrice series must handle the indices that have no match
     * here.
     */
    @NonNull
    public final TextView tvRetailprice;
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
    @NonNull
    public final View viewIndicator;
    /**
     * The wlbEditCtype fields are one TextView and two LinearLayout fields, found under ids with
     * the wlb_edit_ctype prefix rather than the ptype_add prefix.
     */
    @NonNull
    public final TextView wlbEditCtypeLabelClassify;
    @NonNull
    public final LinearLayout wlbEditCtypeLlStandard;
    @NonNull
    public final LinearLayout wlbEditCtypeLlType;

    /**
     * Private, so within this class only bind calls it, and it stores each argument unchanged.
     * Many parameters share a type (seventeen EditText, seventeen LinearLayout for the price rows
     * and so on). Swapping two arguments of the same type in bind's call would still compile and
     * would silently bind the wrong view. The parameter order here, the field order and the
     * argument order in bind must therefore agree.
     */
    private ActivityPtypeAddNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull EditText editGoodsuniteother, @NonNull EditText editPrice, @NonNull EditText editPrice1,
            @NonNull EditText editPrice10, @NonNull EditText editPrice11, @NonNull EditText editPrice12,
            @NonNull EditText editPrice13, @NonNull EditText editPrice14, @NonNull EditText editPrice15,
            @NonNull EditText editPrice16, @NonNull EditText editPrice2, @NonNull EditText editPrice3,
            @NonNull EditText editPrice4, @NonNull EditText editPrice5, @NonNull EditText editPrice6,
            @NonNull EditText editPrice7, @NonNull EditText editPrice8, @NonNull EditText editPrice9,
            @NonNull ImageView img, @NonNull CheckBox ivArrivedateManage, @NonNull ImageView ivBcname,
            @NonNull CheckBox ivBlockManage, @NonNull ImageView ivGoodsbtype, @NonNull ImageView ivGoodsstock,
            @NonNull ImageView ivGoodsuniteother, @NonNull CheckBox ivSnManage, @NonNull CheckBox ivTakeoutManage,
            @NonNull CheckBox ivTax, @NonNull LinearLayout llBlockInfo, @NonNull LinearLayout llDefalutInfo,
            @NonNull LinearLayout llPrice0, @NonNull LinearLayout llPrice1, @NonNull LinearLayout llPrice10,
            @NonNull LinearLayout llPrice11, @NonNull LinearLayout llPrice12, @NonNull LinearLayout llPrice13,
            @NonNull LinearLayout llPrice14, @NonNull LinearLayout llPrice15, @NonNull LinearLayout llPrice16,
            @NonNull LinearLayout llPrice2, @NonNull LinearLayout llPrice3, @NonNull LinearLayout llPrice4,
            @NonNull LinearLayout llPrice5, @NonNull LinearLayout llPrice6, @NonNull LinearLayout llPrice7,
            @NonNull LinearLayout llPrice8, @NonNull LinearLayout llPrice9, @NonNull LinearLayout llPriceInfo,
            @NonNull LinearLayout llSwitch, @NonNull EditText ptypeAddBarcode, @NonNull EditText ptypeAddComment,
            @NonNull TextView ptypeAddEditBrand, @NonNull EditText ptypeAddEditUnit,
            @NonNull EditText ptypeAddFullname, @NonNull ImageView ptypeAddImgBarcode,
            @NonNull ImageView ptypeAddImgBrand, @NonNull ImageView ptypeAddImgClassify,
            @NonNull LCCImageBox ptypeAddImgbox, @NonNull RelativeLayout ptypeAddRlBrand,
            @NonNull RelativeLayout ptypeAddRlClassify, @NonNull EditText ptypeAddStandard,
            @NonNull TextView ptypeAddTxtClassify, @NonNull EditText ptypeAddType, @NonNull EditText ptypeAddUsercode,
            @NonNull RelativeLayout rlBlockInfo, @NonNull RelativeLayout rlDefaultInfo,
            @NonNull RelativeLayout rlGoodsbtype, @NonNull RelativeLayout rlGoodsstock,
            @NonNull LinearLayout rlGoodsuniteother, @NonNull RelativeLayout rlPriceInfo,
            @NonNull ScrollView scrollView, @NonNull View tabBarBlock, @NonNull View tabBarDefault,
            @NonNull View tabBarPrice, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView tvBarcode, @NonNull TextView tvBlockInfo, @NonNull TextView tvDefaultInfo,
            @NonNull TextView tvGoodsbtype, @NonNull TextView tvGoodsstock, @NonNull TextView tvMinsaleprice,
            @NonNull TextView tvPriceInfo, @NonNull TextView tvRetailprice, @NonNull TextView tvTradeprice1,
            @NonNull TextView tvTradeprice10, @NonNull TextView tvTradeprice11, @NonNull TextView tvTradeprice12,
            @NonNull TextView tvTradeprice13, @NonNull TextView tvTradeprice14, @NonNull TextView tvTradeprice15,
            @NonNull TextView tvTradeprice2, @NonNull TextView tvTradeprice3, @NonNull TextView tvTradeprice4,
            @NonNull TextView tvTradeprice5, @NonNull TextView tvTradeprice6, @NonNull TextView tvTradeprice7,
            @NonNull TextView tvTradeprice8, @NonNull TextView tvTradeprice9, @NonNull View viewIndicator,
            @NonNull TextView wlbEditCtypeLabelClassify, @NonNull LinearLayout wlbEditCtypeLlStandard,
            @NonNull LinearLayout wlbEditCtypeLlType) {
        // NonNull is an annotation only and is not checked here at run time. Non-null values are
        // guaranteed because bind throws before reaching this constructor whenever any lookup
        // returns null.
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
        this.viewIndicator = viewIndicator;
        this.wlbEditCtypeLabelClassify = wlbEditCtypeLabelClassify;
        this.wlbEditCtypeLlStandard = wlbEditCtypeLlStandard;
        this.wlbEditCtypeLlType = wlbEditCtypeLlType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, so it is identical to the root that inflate
        // created or that a caller passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityPtypeAddNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent from which to build layout params for
        // the root, so the root's layout_* attributes are not applied until something adds the
        // root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPtypeAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ptype_add_new, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown while
        // the root is already part of the parent's hierarchy.
        return bind(root);
    }

    @NonNull
    public static ActivityPtypeAddNewBinding bind(@NonNull View rootView) {
        // Look up every required view; the first one missing ends the lookup and is reported by its id.
        int id;
        // A labeled block: each break jumps past the return to the code after the block, where id
        // still holds the id of the lookup that failed. The label shares the name missingId with
        // the String declared after the block, but Java keeps labels and variables in separate
        // namespaces, so the two do not clash.
        missingId: {
            // id is assigned before each lookup and never after, so when a check fails it names
            // the view just searched for. For example, if btn_save and edit_goodsuniteother exist
            // but edit_price does not, id was last set to R.id.edit_price, the break fires at that
            // check, and every later lookup is skipped.
            id = R.id.btn_save;
            // Casting null is legal in Java, so a missing view still reaches the null check below.
            // A present view of some other class throws ClassCastException at this cast instead of
            // the missing-view exception.
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edit_goodsuniteother;
            EditText editGoodsuniteother = (EditText) rootView.findViewById(id);
            if (editGoodsuniteother == null) {
                break missingId;
            }

            id = R.id.edit_price;
            EditText editPrice = (EditText) rootView.findViewById(id);
            if (editPrice == null) {
                break missingId;
            }

            // Lookups run in string order of the ids, so when several are missing only the first
            // in this order is reported. For example, if both edit_price2 and edit_price10 are
            // absent, edit_price10 is checked first and is the one named in the exception.
            id = R.id.edit_price1;
            EditText editPrice1 = (EditText) rootView.findViewById(id);
            if (editPrice1 == null) {
                break missingId;
            }

            id = R.id.edit_price10;
            EditText editPrice10 = (EditText) rootView.findViewById(id);
            if (editPrice10 == null) {
                break missingId;
            }

            id = R.id.edit_price11;
            EditText editPrice11 = (EditText) rootView.findViewById(id);
            if (editPrice11 == null) {
                break missingId;
            }

            id = R.id.edit_price12;
            EditText editPrice12 = (EditText) rootView.findViewById(id);
            if (editPrice12 == null) {
                break missingId;
            }

            id = R.id.edit_price13;
            EditText editPrice13 = (EditText) rootView.findViewById(id);
            if (editPrice13 == null) {
                break missingId;
            }

            id = R.id.edit_price14;
            EditText editPrice14 = (EditText) rootView.findViewById(id);
            if (editPrice14 == null) {
                break missingId;
            }

            id = R.id.edit_price15;
            EditText editPrice15 = (EditText) rootView.findViewById(id);
            if (editPrice15 == null) {
                break missingId;
            }

            id = R.id.edit_price16;
            EditText editPrice16 = (EditText) rootView.findViewById(id);
            if (editPrice16 == null) {
                break missingId;
            }

            id = R.id.edit_price2;
            EditText editPrice2 = (EditText) rootView.findViewById(id);
            if (editPrice2 == null) {
                break missingId;
            }

            id = R.id.edit_price3;
            EditText editPrice3 = (EditText) rootView.findViewById(id);
            if (editPrice3 == null) {
                break missingId;
            }

            id = R.id.edit_price4;
            EditText editPrice4 = (EditText) rootView.findViewById(id);
            if (editPrice4 == null) {
                break missingId;
            }

            id = R.id.edit_price5;
            EditText editPrice5 = (EditText) rootView.findViewById(id);
            if (editPrice5 == null) {
                break missingId;
            }

            id = R.id.edit_price6;
            EditText editPrice6 = (EditText) rootView.findViewById(id);
            if (editPrice6 == null) {
                break missingId;
            }

            id = R.id.edit_price7;
            EditText editPrice7 = (EditText) rootView.findViewById(id);
            if (editPrice7 == null) {
                break missingId;
            }

            id = R.id.edit_price8;
            EditText editPrice8 = (EditText) rootView.findViewById(id);
            if (editPrice8 == null) {
                break missingId;
            }

            id = R.id.edit_price9;
            EditText editPrice9 = (EditText) rootView.findViewById(id);
            if (editPrice9 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // Cast to CheckBox, as are iv_block_manage, iv_sn_manage, iv_takeout_manage and iv_tax
            // below. An ImageView under any of these ids would fail the cast with
            // ClassCastException, because ImageView is not a CheckBox.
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

            // ll_price0 sorts before ll_price1 and ll_price10, so the LinearLayout series is
            // checked in the order 0, 1, 10 … 16, 2 … 9.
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

            id = R.id.ptype_add_barcode;
            EditText ptypeAddBarcode = (EditText) rootView.findViewById(id);
            if (ptypeAddBarcode == null) {
                break missingId;
            }

            id = R.id.ptype_add_comment;
            EditText ptypeAddComment = (EditText) rootView.findViewById(id);
            if (ptypeAddComment == null) {
                break missingId;
            }

            // Cast to TextView, which an EditText also satisfies because EditText extends
            // TextView, so the layout may hold either class under ptype_add_edit_brand.
            id = R.id.ptype_add_edit_brand;
            TextView ptypeAddEditBrand = (TextView) rootView.findViewById(id);
            if (ptypeAddEditBrand == null) {
                break missingId;
            }

            id = R.id.ptype_add_edit_unit;
            EditText ptypeAddEditUnit = (EditText) rootView.findViewById(id);
            if (ptypeAddEditUnit == null) {
                break missingId;
            }

            id = R.id.ptype_add_fullname;
            EditText ptypeAddFullname = (EditText) rootView.findViewById(id);
            if (ptypeAddFullname == null) {
                break missingId;
            }

            id = R.id.ptype_add_img_barcode;
            ImageView ptypeAddImgBarcode = (ImageView) rootView.findViewById(id);
            if (ptypeAddImgBarcode == null) {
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

            // The one lookup cast to a class outside the Android widget package. It succeeds only
            // if the element under ptype_add_imgbox is an LCCImageBox or a subclass of it.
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
            EditText ptypeAddStandard = (EditText) rootView.findViewById(id);
            if (ptypeAddStandard == null) {
                break missingId;
            }

            id = R.id.ptype_add_txt_classify;
            TextView ptypeAddTxtClassify = (TextView) rootView.findViewById(id);
            if (ptypeAddTxtClassify == null) {
                break missingId;
            }

            id = R.id.ptype_add_type;
            EditText ptypeAddType = (EditText) rootView.findViewById(id);
            if (ptypeAddType == null) {
                break missingId;
            }

            id = R.id.ptype_add_usercode;
            EditText ptypeAddUsercode = (EditText) rootView.findViewById(id);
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

            // Cast to LinearLayout despite the rl_ id, matching the field's declared type.
            // Changing the layout element to RelativeLayout would need the field, the constructor
            // parameter and this cast changed together.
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

            // Cast to ScrollView, so the element under scrollView must be a ScrollView or a
            // subclass.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab_bar_block;
            // No cast is applied, so any View found under tab_bar_block is accepted; only a null
            // result fails. The same holds for tab_bar_default, tab_bar_price and view_indicator.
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

            id = R.id.tv_goodsbtype;
            TextView tvGoodsbtype = (TextView) rootView.findViewById(id);
            if (tvGoodsbtype == null) {
                break missingId;
            }

            id = R.id.tv_goodsstock;
            TextView tvGoodsstock = (TextView) rootView.findViewById(id);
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

            id = R.id.view_indicator;
            View viewIndicator = rootView.findViewById(id);
            if (viewIndicator == null) {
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

            // Last lookup in the block. Passing this check means every required view was found.
            id = R.id.wlb_edit_ctype_ll_type;
            LinearLayout wlbEditCtypeLlType = (LinearLayout) rootView.findViewById(id);
            if (wlbEditCtypeLlType == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null. The root is cast to
            // RelativeLayout here, after all lookups, so a root of another class passes every
            // lookup and then throws ClassCastException rather than the missing-view exception.
            return new ActivityPtypeAddNewBinding((RelativeLayout) rootView, btnSave, editGoodsuniteother, editPrice,
                    editPrice1, editPrice10, editPrice11, editPrice12, editPrice13, editPrice14, editPrice15,
                    editPrice16, editPrice2, editPrice3, editPrice4, editPrice5, editPrice6, editPrice7, editPrice8,
                    editPrice9, img, ivArrivedateManage, ivBcname, ivBlockManage, ivGoodsbtype, ivGoodsstock,
                    ivGoodsuniteother, ivSnManage, ivTakeoutManage, ivTax, llBlockInfo, llDefalutInfo, llPrice0,
                    llPrice1, llPrice10, llPrice11, llPrice12, llPrice13, llPrice14, llPrice15, llPrice16, llPrice2,
                    llPrice3, llPrice4, llPrice5, llPrice6, llPrice7, llPrice8, llPrice9, llPriceInfo, llSwitch,
                    ptypeAddBarcode, ptypeAddComment, ptypeAddEditBrand, ptypeAddEditUnit, ptypeAddFullname,
                    ptypeAddImgBarcode, ptypeAddImgBrand, ptypeAddImgClassify, ptypeAddImgbox, ptypeAddRlBrand,
                    ptypeAddRlClassify, ptypeAddStandard, ptypeAddTxtClassify, ptypeAddType, ptypeAddUsercode,
                    rlBlockInfo, rlDefaultInfo, rlGoodsbtype, rlGoodsstock, rlGoodsuniteother, rlPriceInfo, scrollView,
                    tabBarBlock, tabBarDefault, tabBarPrice, textView3, textView4, textView5, textView6, textView7,
                    tvBarcode, tvBlockInfo, tvDefaultInfo, tvGoodsbtype, tvGoodsstock, tvMinsaleprice, tvPriceInfo,
                    tvRetailprice, tvTradeprice1, tvTradeprice10, tvTradeprice11, tvTradeprice12, tvTradeprice13,
                    tvTradeprice14, tvTradeprice15, tvTradeprice2, tvTradeprice3, tvTradeprice4, tvTradeprice5,
                    tvTradeprice6, tvTradeprice7, tvTradeprice8, tvTradeprice9, viewIndicator, wlbEditCtypeLabelClassify,
                    wlbEditCtypeLlStandard, wlbEditCtypeLlType);
        }
        // getResourceName gives the full name in package:type/entry form. For example, a missing
        // btn_save reports "com.nordenia.wlbbusinesscommon:id/btn_save", which can be found directly
        // in the layout files. The id is always taken from R, so the name lookup resolves.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so bind and both inflate methods never return null.
        // concat adds the resource name after the fixed prefix; for the edit_price trace above,
        // the message ends with ":id/edit_price".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
