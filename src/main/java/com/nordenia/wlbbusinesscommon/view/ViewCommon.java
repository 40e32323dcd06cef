/*
 * Static factory methods that build the rows of an input form. Most call
 * WLBRowBySelect.addSelector with a fixed selector-type key and differ only in that key. The rest
 * delegate to the factory of another row class, or construct the row and configure it. None keeps
 * state; each returns the new view for the caller to place.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbcore.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBInOutTotalView;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;

public class ViewCommon {
    /**
     * 添加一个Select
     */
    public static WLBRowBySelect addSelector(Context context, String selectType, String selectTitle, boolean mustInput) {
        // selectType is passed unchanged, while the typed helpers below each fix it to one key. A
        // key without its own helper can therefore be used through this method.
        return WLBRowBySelect.addSelector(context, selectType, selectTitle, mustInput);
    }

    /**
     * 添加日期控件
     */
    public static WLBRowBySelect addDateSelect(Context context, String selectTitle, boolean mustInput) {
        // Key "date"; the title and must-input flag go through unchanged, as in every selector
        // helper here.
        return WLBRowBySelect.addSelector(context, "date", selectTitle, mustInput);
    }

    /**
     * 添加统计客户组控件
     */
    public static WLBRowBySelect addCTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "ctype", selectTitle, mustInput);
    }

    /**
     * 添加客户控件
     */
    public static WLBRowBySelect addBTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "btype", selectTitle, mustInput);
    }

    /**
     * 添加统计客户控件
     */
    public static WLBRowBySelect addBCTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "bctype", selectTitle, mustInput);
    }

    /**
     * 添加员工控件
     */
    public static WLBRowBySelect addETypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "etype", selectTitle, mustInput);
    }

    /**
     * 添加仓库控件
     */
    public static WLBRowBySelect addKTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "ktype", selectTitle, mustInput);
    }

    /**
     * 添加部门控件
     */
    public static WLBRowBySelect addDTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "dtype", selectTitle, mustInput);
    }

    /**
     * 添加账号控件
     */
    public static WLBRowBySelect addATypeSelector(Context context, String selectTitle, boolean mustInput) {
        // Key "atype". addPayATypeSelector shares this doc line but passes "payatype", so the two
        // rows differ only in that key.
        return WLBRowBySelect.addSelector(context, "atype", selectTitle, mustInput);
    }

    /**
     * 添加账号控件
     */
    public static WLBRowBySelect addPayATypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "payatype", selectTitle, mustInput);
    }

    /**
     * 添加费用科目控件
     */
    public static WLBRowBySelect addExpanseATypeSelector(Context context, String selectTitle, boolean mustInput) {
        // Key "expanseatype". The next method has the same doc line but passes
        // "expanseaccountatype".
        return WLBRowBySelect.addSelector(context, "expanseatype", selectTitle, mustInput);
    }

    /**
     * 添加费用科目控件
     */
    public static WLBRowBySelect addExpanseAccountATypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "expanseaccountatype", selectTitle, mustInput);
    }

    /**
     * 添加一个分类或产品的Select
     */
    public static WLBRowBySelect addPTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "ptype", selectTitle, mustInput);
    }

    /**
     * 添加转出仓库控件
     */
    public static WLBRowBySelect addOutToTypeSelector(Context context, String selectTitle, boolean mustInput) {
        // Keys "outotype" here and "inotype" in the next method, as written; the out and in rows
        // differ only in them.
        return WLBRowBySelect.addSelector(context, "outotype", selectTitle, mustInput);
    }

    /**
     * 添加转入仓库控件
     */
    public static WLBRowBySelect addInToTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "inotype", selectTitle, mustInput);
    }

    /**
     * 费用公共选择器
     */
    public static WLBRowBySelect addGPTypeSelector(Context context, String selectTitle, boolean mustInput) {
        // The four helpers for gptype, wstype, gxtype and wgtype follow the same pattern, each
        // with its own key.
        return WLBRowBySelect.addSelector(context, "gptype", selectTitle, mustInput);
    }

    /**
     * 费用写入D控件
     */
    public static WLBRowBySelect addWSTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "wstype", selectTitle, mustInput);
    }

    /**
     * 费用读取D控件
     */
    public static WLBRowBySelect addGXTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "gxtype", selectTitle, mustInput);
    }

    /**
     * 费用抓取D控件
     */
    public static WLBRowBySelect addWGTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "wgtype", selectTitle, mustInput);
    }

    /**
     * 添加自定义1控件
     */
    public static WLBRowBySelect addCustom1Selector(Context context, String selectTitle, boolean mustInput) {
        // custom1 to custom4 follow the same pattern, each passing its own numbered key.
        return WLBRowBySelect.addSelector(context, "custom1", selectTitle, mustInput);
    }

    /**
     * 添加自定义2控件
     */
    public static WLBRowBySelect addCustom2Selector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "custom2", selectTitle, mustInput);
    }

    /**
     * 添加自定义3控件
     */
    public static WLBRowBySelect addCustom3Selector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "custom3", selectTitle, mustInput);
    }

    /**
     * 添加自定义4控件
     */
    public static WLBRowBySelect addCustom4Selector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "custom4", selectTitle, mustInput);
    }

    /**
     * 添加集团通资料选择器
     */
    public static WLBRowBySelect addMTypeSelector(Context context, String selectTitle, boolean mustInput) {
        return WLBRowBySelect.addSelector(context, "mtype", selectTitle, mustInput);
    }

    /**
     * 添加自定义项目选择器
     */
    public static WLBRowBySelect addDifatypeSelect(Context context, String selectTitle, String atypeID, boolean mustInput) {
        // The only selector helper that takes the key from the caller: atypeID becomes the
        // selector type in place of a fixed string.
        return WLBRowBySelect.addSelector(context, atypeID, selectTitle, mustInput);
    }

    /**
     * 添加金额输入框
     */
    public static BaseMoneyEditView addMoneyEditView(Context context, String selectTitle, boolean mustInput) {
        // Returns the row from BaseMoneyEditView's own factory unchanged; no selector key is
        // involved.
        BaseMoneyEditView baseMoneyEditView = BaseMoneyEditView.addMoneyEditView(context, selectTitle, mustInput);

        return baseMoneyEditView;
    }

    /**
     * 添加费用科目多选控件
     */
    public static BaseInfoSelectorAtypeListView addAtypeShowListSelect(Context context, String selectTitle, String linkID, boolean isMultiple, boolean mustInput) {
        // Key "atypeedit"; linkID and isMultiple are passed unchanged to
        // BaseInfoSelectorAtypeListView.addSelect.
        BaseInfoSelectorAtypeListView infoSelectorAtypeListView = BaseInfoSelectorAtypeListView.addSelect(context, "atypeedit", selectTitle, linkID, isMultiple, mustInput);

        return infoSelectorAtypeListView;
    }

    /**
     * 添加收款方式多选控件
     */
    public static BaseInfoSelectorAtypeListView addAtypePayShowListSelect(Context context, String selectTitle, String linkID, boolean isMultiple, boolean mustInput) {
        // Same as addAtypeShowListSelect but with the key "payatypeedit".
        BaseInfoSelectorAtypeListView infoSelectorAtypeListView = BaseInfoSelectorAtypeListView.addSelect(context, "payatypeedit", selectTitle, linkID, isMultiple, mustInput);

        return infoSelectorAtypeListView;
    }

    /**
     * 添加简单的文字输入框
     */
    public static WLBRowByEditText addTextEditView(Context context, String labelText, boolean isMustInput) {
        return WLBRowByEditText.addWLBRowByEditText(context, labelText, isMustInput);
    }

    /**
     * 添加备注输入框
     */
    public static WLBComment addWLBCommentView(Context context, String labelText, boolean isMustInput) {
        WLBComment wlbComment = WLBComment.addWLBCommentView(context, labelText, isMustInput);

        return wlbComment;
    }

    /**
     * 添加数量和金额输入框
     */
    public static WLBRowByEditTotal addWlbRowTotalView(Context context, String labelText, boolean isMustInput) {
        // Unlike most helpers, this builds the row with its constructor and then sets the title
        // and must-input flag on it.
        WLBRowByEditTotal totalView = new WLBRowByEditTotal(context);
        totalView.setTitle(labelText);
        totalView.setIsMustInput(isMustInput);
        return totalView;
    }

    /**
     * 添加表头入出金输入框，带有列表
     */
    public static WLBInOutTotalView addInOutMoneyView(Context context, String labelText, boolean isMustInput) {
        return WLBInOutTotalView.addMoneyAndListView(context, labelText, isMustInput);
    }

    /**
     * 添加不带输入框的文本
     */
    public static LabelTextView addLabelTextView(Context context, String labeText, String content) {
        // Takes the content text as well; this row has no must-input flag.
        return LabelTextView.init(context, labeText, content);
    }

    /**
     * 添加带有输入框和增减按钮的控件
     */
    public static WLBRowByEditQtyWithBtn addWlbRowByEditQtyWithBtn(Context context, String labelText) {
        // Only the label is passed, so this row gets no must-input flag here.
        WLBRowByEditQtyWithBtn wlbRowByEditQtyWithBtn = WLBRowByEditQtyWithBtn.init(context, labelText);

        return wlbRowByEditQtyWithBtn;
    }

    /**
     * 添加带有列表切换按钮的输入控件
     */
    public static WLBRowByEditSelector addWlbRowByEditSelector(Context context, String title, String selectorType, boolean isMustInput) {
        // selectorType sets the broadcast action the row listens on after a tap. An empty type
        // skips the receiver registration in selectBaseInfo, and only "commentvoucher" makes
        // selectBaseInfo open VoucherCommentActivity. The selector title is not set here.
        WLBRowByEditSelector wlbRowByEditSelector = new WLBRowByEditSelector(context);
        wlbRowByEditSelector.setSelectorType(selectorType);
        wlbRowByEditSelector.setTitle(title);
        wlbRowByEditSelector.setIsMustInput(isMustInput);

        return wlbRowByEditSelector;
    }
}
