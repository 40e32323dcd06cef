/*
 * Turns BillRowModel data into Android row views, picking a selector, editor or display widget by
 * how Types classifies the row's _type, and writes user edits back into the same model so it stays
 * current. notifyAllAttachView builds a read-only item layout for each detail entry and stores the
 * views on both the row and detail models. Static helpers find a row or hidden value by type or
 * key, and notifyAllAttachSn uses them to join serial numbers into each detail's sn row. One
 * shared instance holds the last application context and a list of registered rows.
 */
package com.nordenia.business.bills.scanbill.util;

import android.content.Context;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillDetailJsonModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillDetailModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillHide;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillHideModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillRowModel;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.nordenia.wlbcore.constants.Types;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.GiftView;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description 根据数据返回对应的view，具体类型对应{@link Types}
 */
public class RowViewFactory {

    /**
     * This is a single shared instance, so mContext holds the application context of whichever
     * context was passed last.
     * Each of getSelectorView, getEditorView and getDisplayView sets it before it reads it.
     */
    private static final RowViewFactory FACTORY = new RowViewFactory();
    /**
     * Only addTarget, remove and clear touch this list. Because the factory is a single shared
     * instance, entries stay until they are removed or cleared.
     */
    private List<BillRowModel> observers = new ArrayList/*当前加载的行数据*/<>(0);

    /**
     * Read only for dp-to-pixel sizes; each view itself is built with the context passed in.
     */
    private Context mContext;

    /**
     * Private so that getFactory's instance is the only one.
     */
    private RowViewFactory() {
    }

    public static RowViewFactory getFactory() {
        return FACTORY;
    }

    /**
     * Appends without a duplicate check, so adding the same model twice keeps two entries, and
     * remove must run twice to drop both.
     */
    public void addTarget(BillRowModel model) {
        observers.add(model);
    }

    /**
     * 通过控件类型，name和值来创建对应的控件，返回View
     *
     * @param context
     * @param bm   row中的一个
     * @return
     */
    public View getView(Context context, BillRowModel bm) {
        // Checks selector, then editor, then display, so a type matching more than one gets the
        // first. A type matching none returns null, and getDisplayView can also return null for a
        // blank onlyvalue row, so callers must handle null.
        if (Types.getType().isSelectorType(bm.get_type())) {//是选择器
            return getSelectorView(context, bm);
        } else if (Types.getType().isEditorType(bm.get_type())) {
            return getEditorView(context, bm);
        } else if (Types.getType().isDisplayType(bm.get_type())) {
            return getDisplayView(context, bm);
        }
        return null;
    }

    /**
     * 初始化明细界面，将row数据生成只读view
     *
     * @param context
     * @param details 创建viewGroup并将根布局贴在detail中，并将所有子布局添加到viewGroup中
     */
    public void notifyAllAttachView(Context context, ArrayList<BillDetailJsonModel> details) {
        ViewGroup v;
        LinearLayout llyt_content;
        // The details list, each getDetail() list and each getRow() list are looped without null
        // checks, so all of them must be set.
        for (BillDetailJsonModel da : details) {
            for (BillDetailModel dm : da.getDetail()) {
                // Each detail entry gets its own freshly inflated item layout, which is not
                // attached to any parent here.
                v = (ViewGroup) LayoutInflater.from(context).
                        inflate(R.layout.scanbill_adapter_item, null, false);

                llyt_content = v.findViewById(
                        R.id.scan_bill_item_llyt_content);
                // Every row goes through getDisplayView whatever its type, so selector and editor
                // rows also appear read-only here.
                for (BillRowModel rm : dm.getRow()) {
                    View       view = getDisplayView(context, rm);
                    // Stored even when null, so a blank onlyvalue row ends up with no view and is
                    // left out of the layout.
                    rm.setView(view);
                    if (view != null) {
                        llyt_content.addView(view);
                    }
                }

                // The detail keeps the inflated root, not llyt_content, so its view covers the
                // whole item layout.
                dm.setView(v);
            }
        }
    }

    /**
     * only for model of billdetail
     * 针对 BILL 中的序列号集合，如果有用则展示并更新BillSNModel
     *
     * @param details   BillJsonModel  #  getBillDetail
     * @param snModels  BillJsonModel  #  getBillSN
     */
    public static void notifyAllAttachSn(ArrayList<BillDetailJsonModel> details, ArrayList<ArrayList<BillSNModel>> snModels) {
        //没有序列号时不处理
        if (snModels.size() == 0)
            return;
        BillDetailJsonModel detailJsonModel;
        BillDetailModel detailModel;
        ArrayList<BillSNModel> snList;
        String flag;
        // Pairs details.get(i) with snModels.get(i). Once snModels is non-empty, a list shorter
        // than details throws IndexOutOfBoundsException.
        for (int i = 0; i < details.size(); i++) {
            detailJsonModel = details.get(i);
            snList = snModels.get(i);
            for (int j = 0; j < detailJsonModel.getDetail().size(); j++) {
                detailModel = detailJsonModel.getDetail().get(j);
                // findHide returns "" when the key is missing, and the check below treats that the
                // same as an unset link.
                flag = findHide(BillHide.SNRELATIONDLYORDER, detailModel.getHide());
                // Example: a detail whose snrelationdlyorder is "2" gets every serial in its list
                // whose snrelationdlyorder is "2". A value of "0" or "" leaves its sn row
                // untouched.
                if (!StringUtils.isNullOrEmpty(flag) && !flag.equals("0"))
                    attachSn(detailModel, snList, flag);
            }
        }
    }

    /**
     * 把关联的序列号以空格拼接后写入该明细的序列号行
     *
     * @param model
     * @param snModels
     * @param qty      snrelationdlyorder 值
     */
    public static void attachSn(BillDetailModel model, ArrayList<BillSNModel> snModels, String qty) {
        //获取该条记录的序列号控件
        BillRowModel rowModel = findRow("sn", model.getRow());
        // A detail without a row of _type "sn" is left unchanged.
        if (rowModel == null) return;
        ArrayList<BillSNModel> snModelTemp = findSN(qty, snModels);
        StringBuilder temp = new StringBuilder();
        // Each serial is followed by a space, so serials "A1" and "B2" give "A1 B2 " with a
        // trailing space. No match gives "", which clears the row.
        for (BillSNModel m : snModelTemp) {
            temp.append(m.getSn() + " ");
        }
        rowModel.setValue(temp.toString());
        // The id gets the same joined string as the displayed value.
        rowModel.set_id(temp.toString());
    }

    /**
     * 遍历SN集合获取对应编号的SN
     *
     * @param qty      snrelationdlyorder 值
     * @param snModels
     * @return
     */
    public static ArrayList<BillSNModel> findSN(String qty, ArrayList<BillSNModel> snModels) {
        ArrayList<BillSNModel> snModelTemp = new ArrayList<>(0);
        for (BillSNModel m : snModels) {
            // Calls equals on each serial's own snrelationdlyorder, so every serial needs one set.
            // Matches keep their list order.
            if (m.getSnrelationdlyorder().equals(qty)) {
                snModelTemp.add(m);
            }
        }
        return snModelTemp;
    }

    public View getSelectorView(Context context, BillRowModel bm) {
        this.mContext = context.getApplicationContext();
        final BillRowModel _bm = bm;
        final BaseInfoSelectorView selectorView =
                ViewCommon.addSelect(context, bm.get_type(), bm.getName(), AppSetting.stringToBool(bm.getMustinput()));
        selectorView.setSelectorTitle(bm.getName() + "选择");
        // The selector's name shows the row's value text and its value holds the row's _id, the
        // same mapping the listeners below use when they write back.
        selectorView.setName(bm.getValue());
        selectorView.setValue(bm.get_id());
        // Unit rows turn off long-press cancel from the start; overtype rows turn it off only on
        // their first click.
        if (bm.get_type().equals("unit")) {
            selectorView.setIsLongPressCancel(false);
        }
        // When modify is false no listener is set, so this view never changes bm.
        final boolean canEditor = AppSetting.stringToBool(bm.getModify());
        selectorView.setEnableClick(canEditor);
        if(canEditor) {
            selectorView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {
                    // Overtype rows use a local dialog with three fixed choices instead of the
                    // selector's own result. The chosen text becomes the value and its position,
                    // as text, becomes the id, so position 1 stores "次品" and "1".
                    if (_bm.get_type().equals("overtype")) {
                        selectorView.setIsLongPressCancel(false);
                        CommonViewAndDialog.initStringListDialog(context, "选择完工类型",
                                Arrays.asList("正品", "次品", "废品")).
                                setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean name) {
                                        _bm.setValue(name.name);
                                        _bm.set_id(position + "");
                                        selectorView.setName(_bm.getValue());
                                        selectorView.setValue(_bm.get_id());
                                    }
                                }).show();
                    }
                }

                @Override
                public void onAfterSelectClick(View v, String name, String id, Object bean) {
                    // Skipped for overtype so the selector's own result does not overwrite what
                    // the dialog stored.
                    if (!_bm.get_type().equals("overtype")) {
                        _bm.setValue(name);
                        // Date types store the shown text as the id too; other types keep the id
                        // the selector supplies.
                        if (Types.getType().isDateType(_bm.get_type())) {
                            _bm.set_id(name);
                        } else {
                            _bm.set_id(id);
                        }
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    // A long press clears both the id and the value of the row.
                    _bm.set_id("");
                    _bm.setValue("");
                }
            });
        }

        // Same fixed 50dp row height as the editor and display views.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenUtil.dp2px(mContext, 50));
        selectorView.setLayoutParams(layoutParams);
        return selectorView;
    }

    /**
     * 能编辑的控件执行回掉
     *
     * @param context
     * @param bm
     * @return
     */
    public View getEditorView(Context context, BillRowModel bm) {
        this.mContext = context.getApplicationContext();
        final BillRowModel _bm = bm;
        // Quantity rows get a number field whose enabled state follows modify. This branch
        // attaches no listener, so only the text branch below writes edits back into bm.
        if (Types.getType().isQtyType(bm.get_type())) {
            final NumberEditView numberEditView = ViewCommon.addNumberEditView(context);
            numberEditView.setLabel(bm.getName());
            numberEditView.setEnabled(AppSetting.stringToBool(bm.getModify())); //是否可以编辑
            numberEditView.setValue(bm.getValue());
            numberEditView.showUnit(false);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DimenUtil.dp2px(mContext, 50));
            numberEditView.setLayoutParams(layoutParams);
            return numberEditView;
        } else {
            final BaseTextEditView textEditView =
                    ViewCommon.addTextEditView(context, bm.getName(), AppSetting.stringToBool(bm.getMustinput()));
            final boolean canEditor = AppSetting.stringToBool(bm.getModify());
            textEditView.setEnableClick(canEditor);
            textEditView.setValue(bm.getValue());

            if (bm.get_type().equals("blockno")) {
                textEditView.setIsSelected(true);
            }
            if (canEditor) {
                // On each finished change, the row's value and id both become the new text, so the
                // two stay equal for text rows.
                TextWatcher textWatcher = new InputTextWatcher(
                        textEditView.editValue, new InputTextWatcher.Callback() {
                    @Override
                    public void onChangeFinished(String newString) {
                        _bm.setValue(newString);
                        _bm.set_id(newString);
                    }
                });
                textEditView.editValue.addTextChangedListener(textWatcher);
            }
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DimenUtil.dp2px(mContext, 50));
            textEditView.setLayoutParams(layoutParams);
            return textEditView;
        }
    }

    /**
     * 只能显示的控件
     *
     * @param context
     * @param bm
     * @return
     */
    public View getDisplayView(Context context, BillRowModel bm) {
        this.mContext = context.getApplicationContext();
        if (bm.get_type().equals("onlyvalue")) {
            // Values that are empty or only whitespace give no view at all; for example, "   "
            // trims to "" and returns null.
            if (StringUtils.isNullOrEmpty(bm.getValue()) || StringUtils.isNullOrEmpty(bm.getValue().trim())) {
                return null;
            }
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DimenUtil.dp2px(mContext, 50));
            // A vertical 50dp container holds the value text, with a 0.3dp divider line below it.
            LinearLayout llyt = new LinearLayout(context);
            llyt.setOrientation(LinearLayout.VERTICAL);
            llyt.setLayoutParams(layoutParams);

            EllipsizeTextView name = new EllipsizeTextView(context);
            name.setBackgroundResource(com.zalderex.R.color.white);
            name.setGravity(Gravity.CENTER_VERTICAL);
            name.setTextColor(context.getResources().getColor(com.zalderex.R.color.color_666666));
            name.setPadding(DimenUtil.dp2px(mContext, 16), 0,
                    DimenUtil.dp2px(mContext, 16), 0);
            layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DimenUtil.dp2px(mContext, 50));
            layoutParams.weight = 1;
            name.setText(bm.getValue());
            name.setLayoutParams(layoutParams);
            llyt.addView(name);

            View underlineView = new View(context);
            underlineView.setBackgroundResource(com.zalderex.R.color.color_DDDDDD);
            underlineView.setLayoutParams
                    (new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DimenUtil.dp2px(mContext, 0.3f)));
            llyt.addView(underlineView);
            return llyt;
        }
        // Gift rows show a checked, disabled gift marker; the row's value is not read.
        if (bm.get_type().equals("gift")) {
            final GiftView giftView = new GiftView(context);
            giftView.setChecked(true);
            giftView.setEnabled(false);
            return giftView;
        }
        BaseTextEditView textEditView =
                ViewCommon.addTextEditView(context, bm.getName(), AppSetting.stringToBool(bm.getMustinput()));
        textEditView.setValue(bm.getValue());

        // Both the wrapper and its inner edit field are disabled so the shown value cannot be
        // edited.
        textEditView.setEnabled(false);
        textEditView.editValue.setEnabled(false);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenUtil.dp2px(mContext, 50));
        textEditView.setLayoutParams(layoutParams);
        return textEditView;
    }

    /**
     * Matches on _type, not on the displayed name, and returns the first match's value. A null
     * list or no match gives "", which looks the same as a matching row whose value is "".
     */
    public static String findValue(String name, List<BillRowModel> rm) {
        if (rm == null) return "";
        for (BillRowModel bm : rm) {
            if (bm.get_type().equals(name)) {
                return bm.getValue();
            }
        }
        return "";
    }

    /**
     * Same lookup as findValue, but returns the row's _id.
     */
    public static String findId(String name, List<BillRowModel> rm) {
        if (rm == null) return "";
        for (BillRowModel bm : rm) {
            if (bm.get_type().equals(name)) {
                return bm.get_id();
            }
        }
        return "";
    }

    /**
     * Matches each hidden entry's key against name and returns the first value, or "" for a null
     * list or a missing key.
     */
    public static String findHide(String name, List<BillHideModel> hm) {
        if (hm == null) return "";
        for (BillHideModel bm : hm) {
            if (bm.getKey().equals(name)) {
                return bm.getValue();
            }
        }
        return "";
    }

    /**
     * Same _type match as findValue, but returns the row itself, and null rather than "" when
     * nothing matches.
     */
    public static BillRowModel findRow(String name, List<BillRowModel> rm) {
        if (rm == null) return null;
        for (BillRowModel bm : rm) {
            if (bm.get_type().equals(name)) {
                return bm;
            }
        }
        return null;
    }


    /**
     * ArrayList.remove drops only the first equal entry.
     */
    public void remove(BillRowModel m) {
        this.observers.remove(m);
    }

    /**
     * Drops every registered row at once.
     */
    public void clear() {
        this.observers.clear();
    }
}
