/*
 * Stateless facade of static factories: each method forwards to a static creator, or in one case a
 * constructor, of a control or dialog class and returns what it builds. Selector helpers differ
 * only in the class they build and the type key string they fix; many come in pairs where the
 * fromv300 method builds BaseInfoSelectorViewfromv300 with the same key as its plain twin. The
 * second initBaseTypeListDialog is the only method that reads shared state, building its list from
 * AppSetting at call time, so its result depends on the settings present when it is called.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.dialog.ListBaseInfoSelectorDialog;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.LabelCheckView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.LabelTextView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.view.dialog.PaoPaoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建各类录入、选择控件及对话框的辅助类
 */
public class ViewCommon {

    //添加选择性
    public static BaseInfoSelectorView addSelect(Context context, String type, String label, boolean isMustInput) {
        // The type string passes through unchanged, so addSelect(ctx, "ctype", label, must) builds
        // the same view as addCTypeSelect(ctx, label, must); the named helpers below are shortcuts
        // for fixed keys.
        return BaseInfoSelectorView.addSelect(context, type, label, isMustInput);
    }

    //添加选择性fromv300
    public static BaseInfoSelectorViewfromv300 addSelectfromv300(Context context, String type, String label, boolean isMustInput) {
        // Same pass-through, but building the fromv300 selector class.
        return BaseInfoSelectorViewfromv300.addSelect(context, type, label, isMustInput);
    }

    //添加往来单位
    public static BaseInfoSelectorView addCTypeSelect(Context context, String label, boolean isMustInput) {
        // Shares the key "ctype" with addCTypeSelectfromv300; the pair differs only in the class
        // built.
        return BaseInfoSelectorView.addSelect(context, "ctype", label, isMustInput);
    }

    //添加往来单位fromv300
    public static BaseInfoSelectorViewfromv300 addCTypeSelectfromv300(Context context, String label, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "ctype", label, isMustInput);
    }

    //自定义项目
    public static BaseInfoSelectorView addUserDefineSelect(Context context, String label, boolean isMustInput) {
        // The only helper here that fixes an empty type key instead of a named one.
        return BaseInfoSelectorView.addSelect(context, "", label, isMustInput);
    }

    //添加供应商单位
    public static BaseInfoSelectorView addBTypeSelect(Context context, String label, boolean isMustInput) {
        // Key "btype", shared with addBTypeSelectfromv300 below.
        return BaseInfoSelectorView.addSelect(context, "btype", label, isMustInput);
    }


    //添加供应商单位
    public static BaseInfoSelectorViewfromv300 addBTypeSelectfromv300(Context context, String label, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "btype", label, isMustInput);
    }
    //添加供应商类型

    public static BaseInfoSelectorView addBCTypeSelect(Context context, String label, boolean isMustInput) {
        // Key "bctype", distinct from the "btype" used just above; mixing the two helpers up
        // passes the wrong key without any error.
        return BaseInfoSelectorView.addSelect(context, "bctype", label, isMustInput);
    }

    //添加供应商类型fromv300

    public static BaseInfoSelectorViewfromv300 addBCTypeSelectfromv300(Context context, String label, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "bctype", label, isMustInput);
    }

    //添加商品类型

    public static BaseInfoSelectorView addETypeSelect(Context context, String label, boolean isMustInput) {
        // Key "etype", paired with the fromv300 helper that follows.
        return BaseInfoSelectorView.addSelect(context, "etype", label, isMustInput);
    }
    //添加商品类型fromv300

    public static BaseInfoSelectorViewfromv300 addETypeSelectfromv300(Context context, String label, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "etype", label, isMustInput);
    }

    //添加仓库对象

    public static BaseInfoSelectorView addKTypeSelect(Context context, String label, boolean isMustInput) {
        // Key "ktype", paired with addKTypeSelectfromv300.
        return BaseInfoSelectorView.addSelect(context, "ktype", label, isMustInput);
    }

    //添加仓库对象fromv300

    public static BaseInfoSelectorViewfromv300 addKTypeSelectfromv300(Context context, String label, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "ktype", label, isMustInput);
    }

    public static DateSelectorView addDateSelect(Context context, String label, boolean isMustInput) {
        // Date pickers take no type key; label and must-input flag go straight to the class's
        // static init, as in the fromv300 variant.
        return DateSelectorView.init(context, label, isMustInput);
    }

    public static DateSelectorViewfromv300 addDateSelectfromv300(Context context, String label, boolean isMustInput) {
        return DateSelectorViewfromv300.init(context, label, isMustInput);
    }

    //增加经手人功能
    public static BaseInfoSelectorView addDTypeSelect(Context context, String label, boolean isMustInput) {
        // Key "dtype", with the same key in its fromv300 twin.
        return BaseInfoSelectorView.addSelect(context, "dtype", label, isMustInput);
    }

    //增加经手人功能fromv300
    public static BaseInfoSelectorViewfromv300 addDTypeSelectfromv300(Context context, String label, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "dtype", label, isMustInput);
    }

    /**
     * 添加账户信息
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addATypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "atype", which is not the "atypeedit" used by addAtypeEditSelect and the atype list
        // selectors, so these build selectors with different keys.
        return BaseInfoSelectorView.addSelect(context, "atype", labelTag, isMustInput);
    }

    /**
     * 直接输入的
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorAtypeEditView addAtypeEditSelect(Context context, String labelTag, boolean isMustInput) {
        // Builds BaseInfoSelectorAtypeEditView, not the generic selector; its key "atypeedit" is
        // also passed by addAtypeShowListSelect and its fromv300 variant.
        return BaseInfoSelectorAtypeEditView.addSelect(context, "atypeedit", labelTag, isMustInput);
    }

    /**
     * 直接输入的
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorAtypeEditView addPayAtypeEditSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "payatypeedit", shared with the pay list selectors and distinct from "payatype" in
        // addPayATypeSelect.
        return BaseInfoSelectorAtypeEditView.addSelect(context, "payatypeedit", labelTag, isMustInput);
    }

    /**
     * 选择收款帐户
     *
     * @param context
     * @param labelTag
     * @param value
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorAtypeListView addAtypeShowListSelect(Context context, String labelTag, String value,
                                                                       boolean isMustInput, boolean showlable) {
        // Besides key, label and must-input flag, passes an initial value and the showlable flag
        // straight through in the same order.
        return BaseInfoSelectorAtypeListView.addSelect(context, "atypeedit", labelTag, value, isMustInput, showlable);
    }

    /**
     * 选择收款帐户fromv300
     *
     * @param context
     * @param labelTag
     * @param value
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorAtypeListViewfromv300 addAtypeShowListSelectfromv300(Context context, String labelTag, String value,
                                                                                       boolean isMustInput, boolean showlable) {
        // Same arguments as addAtypeShowListSelect, building the fromv300 list class.
        return BaseInfoSelectorAtypeListViewfromv300.addSelect(context, "atypeedit", labelTag, value, isMustInput, showlable);
    }

    public static BaseInfoSelectorAtypeListView addPayAtypeShowListSelect(Context context, String labelTag, String value,
                                                                          boolean isMustInput, boolean showlable) {
        // Differs from addAtypeShowListSelect only in the key "payatypeedit".
        return BaseInfoSelectorAtypeListView.addSelect(context, "payatypeedit", labelTag, value, isMustInput, showlable);
    }

    /**
     * 选择还款帐户fromv300
     *
     * @param context
     * @param labelTag
     * @param value
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorAtypeListViewfromv300 addPayAtypeShowListSelectfromv300(Context context, String labelTag, String value,
                                                                                          boolean isMustInput, boolean showlable) {
        return BaseInfoSelectorAtypeListViewfromv300.addSelect(context, "payatypeedit", labelTag, value, isMustInput, showlable);
    }

    /**
     * 添加付款帐户信息
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addPayATypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "payatype"; there is no fromv300 helper for it in this class.
        return BaseInfoSelectorView.addSelect(context, "payatype", labelTag, isMustInput);
    }

    /**
     * 添加收支类型信息
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addPTypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "ptype", plain class only.
        return BaseInfoSelectorView.addSelect(context, "ptype", labelTag, isMustInput);
    }

    /**
     * 费用支出的支出类型
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addExpanseATypeSelect(Context context, String labelTag, boolean isMustInput) {
        // "expanseatype" and "expanseaccountatype" below are separate keys, so the two expanse
        // helpers build different selectors.
        return BaseInfoSelectorView.addSelect(context, "expanseatype", labelTag, isMustInput);
    }

    /**
     * 费用支出的支出账户
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addExpanseAccountATypeSelect(Context context, String labelTag, boolean isMustInput) {
        return BaseInfoSelectorView.addSelect(context, "expanseaccountatype", labelTag, isMustInput);
    }

    /**
     * 添加出款类型信息
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addOutToTypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "outotype" with a fromv300 twin; the in-side counterpart uses "inotype".
        return BaseInfoSelectorView.addSelect(context, "outotype", labelTag, isMustInput);
    }

    /**
     * 添加出款类型信息fromv300
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorViewfromv300 addOutToTypeSelectfromv300(Context context, String labelTag, boolean isMustInput) {
        return BaseInfoSelectorViewfromv300.addSelect(context, "outotype", labelTag, isMustInput);
    }

    /**
     * 费用收入的支出类型
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addInToTypeSelect(Context context, String labelTag, boolean isMustInput) {
        return BaseInfoSelectorView.addSelect(context, "inotype", labelTag, isMustInput);
    }

    /**
     * 费用收入的支出类型
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorViewfromv300 addInToTypeSelectfromv300(Context context, String labelTag, boolean isMustInput) {
        // Same "inotype" key as addInToTypeSelect, building the fromv300 class.
        return BaseInfoSelectorViewfromv300.addSelect(context, "inotype", labelTag, isMustInput);
    }

    /**
     * 添加功品类型信息
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addGPTypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "gptype", plain class only.
        return BaseInfoSelectorView.addSelect(context, "gptype", labelTag, isMustInput);
    }


    /**
     * 添加送货方式
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addWSTypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Uses the same "wstype" key that initBaseTypeListDialog(context, Title) adds when a
        // wstype id is set.
        return BaseInfoSelectorView.addSelect(context, "wstype", labelTag, isMustInput);
    }

    /**
     * 添加工序
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addGXTypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Same "gxtype" key that initBaseTypeListDialog(context, Title) adds unless the GX type id
        // is "-1".
        return BaseInfoSelectorView.addSelect(context, "gxtype", labelTag, isMustInput);
    }


    /**
     * 添加外工类型信息
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addWGTypeSelect(Context context, String labelTag, boolean isMustInput) {
        // Key "wgtype", plain class only.
        return BaseInfoSelectorView.addSelect(context, "wgtype", labelTag, isMustInput);
    }


    /**
     * 自定义 1
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addCustom1Select(Context context, String labelTag, boolean isMustInput) {
        // The four custom helpers differ only in the digit of their key, "custom1" to "custom4",
        // and have no fromv300 variants.
        return BaseInfoSelectorView.addSelect(context, "custom1", labelTag, isMustInput);
    }


    /**
     * 自定义 2
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addCustom2Select(Context context, String labelTag, boolean isMustInput) {
        return BaseInfoSelectorView.addSelect(context, "custom2", labelTag, isMustInput);
    }

    /**
     * 自定义 3
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addCustom3Select(Context context, String labelTag, boolean isMustInput) {
        return BaseInfoSelectorView.addSelect(context, "custom3", labelTag, isMustInput);
    }

    /**
     * 自定义 4
     *
     * @param context
     * @param labelTag
     * @param isMustInput
     * @return
     */
    public static BaseInfoSelectorView addCustom4Select(Context context, String labelTag, boolean isMustInput) {
        return BaseInfoSelectorView.addSelect(context, "custom4", labelTag, isMustInput);

    }

    /**
     * Money, text and multi-line edits delegate to the class's own static factory with the same
     * three arguments; only the class differs between each plain and fromv300 pair.
     */
    public static BaseMoneyEditView addMoneyEditView(Context context, String labelTag, boolean isMustInput) {
        return BaseMoneyEditView.addMoneyEditView(context, labelTag, isMustInput);
    }

    public static BaseMoneyEditViewfromv300 addMoneyEditViewfromv300(Context context, String labelTag, boolean isMustInput) {
        return BaseMoneyEditViewfromv300.addMoneyEditView(context, labelTag, isMustInput);
    }

    public static BaseMoneyTotalAndInOut addMoneyAndListView(Context context, String labelTag, boolean isMustInput) {
        // Returns the plain BaseMoneyTotalAndInOut, a separate class from the fromv300 total built
        // below.
        return BaseMoneyTotalAndInOut.addMoneyAndListView(context, labelTag, isMustInput);
    }

    public static BaseMoneyTotalAndInOutfromv300 addMoneyAndListViewfromv300(Context context, String labelTag, boolean isMustInput) {
        // The fromv300 total builder sets the label and must-input flag on its inner total view,
        // not on the outer layout.
        return BaseMoneyTotalAndInOutfromv300.addMoneyAndListView(context, labelTag, isMustInput);
    }


    public static BaseTextEditView addTextEditView(Context context, String labelTag, boolean isMustInput) {
        return BaseTextEditView.addTextEditView(context, labelTag, isMustInput);
    }

    public static BaseTextEditViewfromv300 addTextEditViewfromv300(Context context, String labelTag, boolean isMustInput) {
        return BaseTextEditViewfromv300.addTextEditView(context, labelTag, isMustInput);
    }

    public static LabelCheckView addLabelCheckView(Context context, String labelTag) {
        // Check and label views take no must-input flag.
        return LabelCheckView.init(context, labelTag);
    }


    public static LabelTextView addLabelTextView(Context context, String labelTag) {
        return LabelTextView.init(context, labelTag);
    }

    public static LabelTextView addLabelTextView(Context context, String labelTag, String value) {
        // Overload that also passes an initial value to LabelTextView.init.
        return LabelTextView.init(context, labelTag, value);
    }


    public static LabelMultiEditView addLabelMultiEditView(Context context, String labelTag, boolean isMustInput) {
        return LabelMultiEditView.addMultiEditView(context, labelTag, isMustInput);
    }


    /**
     * Multi-line edit in the fromv300 class; arguments forwarded unchanged.
     */
    public static LabelMultiEditViewfromv300 addLabelMultiEditViewfromv300(Context context, String labelTag, boolean isMustInput) {
        return LabelMultiEditViewfromv300.addMultiEditView(context, labelTag, isMustInput);
    }

    /**
     * 数量录入输入框
     *
     * @param context
     * @return
     */
    public static NumberEditView addNumberEditView(Context context) {
        // Takes only a context; no label or must-input flag is set here.
        return NumberEditView.init(context);
    }

    /**
     * 省略显示的文本控件
     *
     * @param context
     * @return
     */
    public static EllipsizeTextView addEllipsizeTextView(Context context) {
        // The only factory here that calls a constructor instead of a static init method.
        return new EllipsizeTextView(context);
    }

    /**
     * 初始化泡泡提示框
     *
     * @param context
     * @return
     */
    public static PaoPaoDialog initPaoPaoDialog(Context context) {
        // Dialog factory taking only the context; no title or content is set here.
        return PaoPaoDialog.init(context);
    }


    /**
     * 初始化基础信息列表选择窗口
     *
     * @param context      the context
     * @param Title        the title
     * @param listBaseInfo the list
     * @return the dialog
     */
    public static ListBaseInfoSelectorDialog initBaseTypeListDialog(Context context, String Title, List<String> listBaseInfo) {
        // The caller's list is passed to the dialog as given.
        ListBaseInfoSelectorDialog listBaseTypeSelectorDialog = ListBaseInfoSelectorDialog.initBaseTypeListDialog(context, Title, listBaseInfo);
        return listBaseTypeSelectorDialog;
    }

    /**
     * 按配置加入送货方式、工序后初始化基础信息列表选择窗口
     *
     * @param context
     * @return
     */
    public static ListBaseInfoSelectorDialog initBaseTypeListDialog(Context context, String Title) {
        // Worked case: a non-null wstype id and a GX type id of "-1" give ["wstype"]; a null
        // wstype id and GX id "5" give ["gxtype"]; with both set the order is wstype then gxtype,
        // and with neither the dialog gets an empty list.
        List<String> list = new ArrayList<String>();
        if (AppSetting.getAppSetting().getWstypeId() != null)
            list.add("wstype");
        // getGXtypeId() must not return null here, since equals is called on its result; any value
        // other than "-1" adds the entry.
        if (!AppSetting.getAppSetting().getGXtypeId().equals("-1"))
            list.add("gxtype");
        // The built list, possibly empty, goes to the same dialog factory as the overload above.
        return ListBaseInfoSelectorDialog.initBaseTypeListDialog(context, Title, list);
    }
}
