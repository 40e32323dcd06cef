/*
 * Builds Android row views for bill row models and fills serial-number rows from the bill's serial
 * data. One shared instance is reached through getFactory. getView sends each row to the selector,
 * editor or display builder according to its _type, and the selector and editor builders write
 * user input back into the row through listeners. notifyAllAttachView builds read-only item views
 * for every detail, while notifyAllAttachSn matches serials to details by their hidden
 * delivery-order key. The static find helpers look up rows and hidden entries by type or key, and
 * addTarget, remove and clear maintain a shared list of registered rows.
 */
package com.nordenia.wlbonline.scanner.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.view.ViewCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.Types;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByCheckBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.scanner.model.ScanBillDetailJsonModel;
import com.nordenia.wlbonline.scanner.model.ScanBillDetailModel;
import com.nordenia.wlbonline.scanner.model.ScanBillHide;
import com.nordenia.wlbonline.scanner.model.ScanBillHideModel;
import com.nordenia.wlbonline.scanner.model.ScanBillRowModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RowViewFactory {

    /**
     * Eager singleton created at class load; the private constructor blocks other instances, so
     * every caller shares one observers list.
     */
    private final static RowViewFactory FACTORY = new RowViewFactory();
    /**
     * Rows registered through addTarget; only addTarget, remove and clear touch this list here.
     */
    private List<ScanBillRowModel> observers;

    private RowViewFactory() {
        observers = new ArrayList<>(0);
    }

    public static RowViewFactory getFactory() {
        return FACTORY;
    }

    /**
     * Appends without a duplicate check, so adding the same row twice stores it twice, and remove
     * then drops only the first occurrence.
     */
    public void addTarget(ScanBillRowModel model) {
        observers.add(model);
    }

    /**
     * 功能描述: 获取视图
     */
    public View getView(Context context, ScanBillRowModel bm) {
        //获取选择器类型
        if (Types.getType().isSelectorType(bm.get_type())) {
            // The checks run in the order selector, editor, display, so a type accepted by more
            // than one Types check gets the first matching builder.
            return getSelectorView(context, bm);
        }

        //获取编辑类型
        if (Types.getType().isEditorType(bm.get_type())) {
            return getEditorView(context, bm);
        }

        if (Types.getType().isDisplayType(bm.get_type())) {
            return getDisplayView(context, bm);
        }
        // A type that matches none of the three checks gets no view; callers receive null and must
        // handle it.
        return null;
    }


    /**
     * 功能描述: 为每条明细生成显示视图
     */
    public void notifyAllAttachView(Context context, ArrayList<ScanBillDetailJsonModel> list) {
        // Only getDisplayView is called here, so every row is built read-only whatever its type:
        // selector and editor rows appear as disabled text fields. Every detail's getDetail and
        // getRow must be non-null.
        for (ScanBillDetailJsonModel an : list) {
            for (ScanBillDetailModel b : an.getDetail()) {
                // Inflating with a null parent and attachToRoot false gives a detached item, so it
                // can be added to a container later.
                ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.scanbill_adapter_item, null, false);
                LinearLayout llyt_content = (LinearLayout) view.findViewById(R.id.scan_bill_item_llyt_content);
                for (ScanBillRowModel c : b.getRow()) {
                    View cView = RowViewFactory.getFactory().getDisplayView(context, c);
                    // The row's view is set even when it is null, so a blank onlyvalue row ends up
                    // with no view rather than a stale one.
                    c.setView(cView);
                    //空值的行不显示
                    if (cView != null) {
                        llyt_content.addView(cView);
                    }
                }
                // The detail keeps the whole inflated item as its view, not the inner content
                // layout that holds the rows.
                b.setView(view);
            }
        }
    }

    /**
     * 功能描述: 处理SN维护
     */
    public static void notifyAllAttachSn(ArrayList<ScanBillDetailJsonModel> list, ArrayList<ArrayList<BillSNModel>> billsn) {
        // Returns early when no serial groups were sent. Otherwise billsn.get(j) is read for each
        // detail group j, so billsn needs at least as many groups as list has.
        if (billsn.size() == 0) return;

        //给SN单据数据赋值
        for (int j = 0; j < list.size(); j++) {
            ScanBillDetailJsonModel an = list.get(j);
            // Groups are matched by position: detail group j uses serial group j.
            ArrayList<BillSNModel> snList = billsn.get(j);
            for (int i = 0; i < an.getDetail().size(); i++) {
                ScanBillDetailModel b = an.getDetail().get(i);
                //获取发货网店订单编号
                String dlyorder = RowViewFactory.findHide(ScanBillHide.SNRELATIONDLYORDER, b.getHide());
                //直接赋值
                if (!StringUtils.isNullOrEmpty
                        (dlyorder) && !dlyorder.equals("0")) {
                    // Details whose hidden delivery-order key is missing (findHide gives "") or
                    // equal to "0" are skipped and keep their serial row unchanged. A detail with
                    // key "D1" receives every serial in its group whose snrelationdlyorder is
                    // "D1".
                    attachSn(b, snList, dlyorder);
                }
            }
        }
    }

    //匹配SN单据
    public static void attachSn(ScanBillDetailModel b, ArrayList<BillSNModel> billsn, String dlyorder) {
        // Only the first row whose _type is "sn" is filled; a detail without such a row is left as
        // is.
        ScanBillRowModel row = RowViewFactory.findRow("sn", b.getRow());
        if (row == null) {
            return;
        }
        ArrayList<BillSNModel> currentSnList = findSN(dlyorder, billsn);
        // A space follows each serial, e.g. serials A1 and B2 give "A1 B2 ". No matches give an
        // empty string, which clears the row.
        StringBuilder sb = new StringBuilder();
        for (BillSNModel bm : currentSnList) {
            sb.append(bm.getSn() + " ");
        }
        // setValue fires the row's value listener before _id is updated, so a listener that reads
        // get_id still sees the old id.
        row.setValue(sb.toString());
        //设置_id字段
        row.set_id(sb.toString());
    }

    //查找SN
    public static ArrayList<BillSNModel> findSN(String type, ArrayList<BillSNModel> snList) {
        // Returns a new list in the original order with every serial whose snrelationdlyorder
        // equals type. The result is empty rather than null when none match, and each serial's
        // snrelationdlyorder must be non-null.
        ArrayList<BillSNModel> mSNLsit = new ArrayList<>(0);
        for (BillSNModel i : snList) {
            if (i.getSnrelationdlyorder().equals(type)) {
                mSNLsit.add(i);
            }
        }
        return mSNLsit;
    }

    private Context mContext;
    //判断类型，获取选择器视图

    /**
     * 功能描述: 获取选择器
     */
    public View getSelectorView(final Context context, final ScanBillRowModel bm) {

        // The selector is built from the row's _type, its name and its mustinput text converted to
        // a boolean; the title is the row name with a "select" suffix appended.
        final WLBRowBySelect select = WLBRowBySelect.addSelector(context, bm.get_type(), bm.getName(),
                StringUtils.stringToBool(bm.getMustinput()));
        select.setSelectorTitle(bm.getName() + "选择");
        // The visible text comes from the row's value and the carried value from the row's _id, so
        // what is shown and the id that is stored stay separate.
        select.setName(bm.getValue());
        select.setValue(bm.get_id());
        // The modify flag drives both click and long-press clearing, and the listener below is
        // attached only when it is true, so a row that cannot be modified is never changed through
        // this view.
        boolean isModify = StringUtils.stringToBool(bm.getModify());
        select.setEnableClick(isModify);
        select.setIsLongPressCancel(isModify);
        //如果是计量单位和仓库，长按不能清空
        if (bm.get_type().equals("unit") || bm.get_type().equals("ktype")) {
            // Unit and ktype rows may still be chosen but can never be cleared by long press; this
            // overrides the modify-based setting above.
            select.setIsLongPressCancel(false);
        }
        if (isModify) {
            select.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {
                    // overtype rows skip the generic selector result: they open a fixed three-item
                    // list instead, and onAfterSelectClick ignores them.
                    if (bm.get_type().equals("overtype")) {
                        select.setIsLongPressCancel(false);//禁用长按清空
                        List<String> list = Arrays.asList("正品", "次品", "废品");
                        DialogHelper.initStringListDialog(context, "选择完工类型", list).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                                bm.setValue(itemBean.name);
                                // The id is the item's position as text, so choosing the third
                                // item stores "2". The selector is then refreshed by hand, because
                                // this path does not go through onAfterSelectClick.
                                bm.set_id(position + "");
                                select.setName(bm.getValue());
                                select.setValue(bm.get_id());
                            }
                        }).show();
                    }
                }

                @Override
                public void onAfterSelectClick(View view, String name, String id, Object object) {
                    // setValue runs before set_id, so a value listener on the row sees the old
                    // _id. Non-date types keep the id the selector returns, so the value and _id
                    // can differ.
                    if (!bm.get_type().equals("overtype")) {
                        bm.setValue(name);//日期类型的_id与显示值相同
                        if (Types.getType().isDateType(bm.get_type())) {
                            bm.set_id(name);
                        } else {
                            bm.set_id(id);
                        }
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    // _id is cleared before the value, so the listener that setValue fires already
                    // sees an empty id.
                    bm.set_id("");
                    bm.setValue("");
                }
            });
        }
        // Uses the same 50 dp full-width size as the editor rows and the disabled text display
        // rows.
        select.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50)));
        return select;
    }

    /**
     * 功能描述: 获取编辑视图
     */
    public View getEditorView(final Context context, final ScanBillRowModel bm) {

        // Quantity types get a numeric editor with no unit display and no negative input; blockno
        // rows get an edit-selector; every other editor type gets a plain text field.
        if (Types.getType().isQtyType(bm.get_type())) {
            WLBRowByEditQtyWithBtn rowByEditQtyWithBtn = ViewCommon.addWlbRowByEditQtyWithBtn(context, bm.getName());
            // Unlike the text branch, the quantity listener is attached even when modify is false;
            // only the view is disabled.
            rowByEditQtyWithBtn.setEnabled(StringUtils.stringToBool(bm.getModify()));
            rowByEditQtyWithBtn.setValue(bm.getValue());
            rowByEditQtyWithBtn.setShowUnit(false);
            rowByEditQtyWithBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50)));
            rowByEditQtyWithBtn.getValueEdit().setHasNagtive(false);//去掉加减符号
            rowByEditQtyWithBtn.GetWLBPlusAndReduceView().setCanInputNegivite(false);
            rowByEditQtyWithBtn.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void afterTextChanged(String s) {
                    // The typed text is stored as both value and _id, so typing 3 sets both to
                    // "3".
                    bm.setValue(s);
                    bm.set_id(s);
                }

                @Override
                public void onBlockNoBtnClick(View view) {

                }

                @Override
                public void onSNBtnClick(View view) {

                }
            });
            return rowByEditQtyWithBtn;
        } else {
            if (bm.get_type().equals("blockno")) {
                boolean isModify = StringUtils.stringToBool(bm.getModify());
                WLBRowByEditSelector rowByEditSelector = ViewCommon.addWlbRowByEditSelector(context, bm.getName(), "blockno", isModify);
                rowByEditSelector.setEnabled(isModify);
                rowByEditSelector.setValue(bm.getValue());
                rowByEditSelector.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50)));
                return rowByEditSelector;
            } else {
                // Plain text editors write back only when modify is true; read-only fields get no
                // listener.
                WLBRowByEditText editText = ViewCommon.addTextEditView(context, bm.getName(), StringUtils.stringToBool(bm.getMustinput()));
                boolean modify = StringUtils.stringToBool(bm.getModify());
                editText.setEnabled(modify);
                editText.setValue(bm.getValue());
                if (modify) {
                    editText.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
                        @Override
                        public void afterTextChanged(String s) {
                            bm.setValue(s);
                            bm.set_id(s);
                        }
                    });

                }
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50)));
                editText.getValueEdit().clearFocus();//清除焦点防止弹出键盘
                return editText;
            }
        }
    }

    /**
     * Builds a non-editable view by _type: onlyvalue rows become single-line text with a divider,
     * gift rows a disabled ticked checkbox, and all other types a disabled text field. It returns
     * null only for onlyvalue rows whose value is blank.
     */
    public View getDisplayView(Context context, ScanBillRowModel bm) {
        if (bm.get_type().equals("onlyvalue")) {

            // The value must be non-null because trim is called on it. Whitespace-only values
            // count as blank, so "  " gives null and notifyAllAttachView leaves the row out.
            if (StringUtils.isNullOrEmpty(bm.getValue().trim())) {
                return null;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50));
            // A vertical 50 dp wrapper stacks the text above a thin divider.
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);//设置竖向排列
            ll.setLayoutParams(params);

            WLBTextViewParent outitem = new WLBTextViewParent(context);
            outitem.setBackgroundResource(com.zalderex.R.color.white);
            outitem.setGravity(Gravity.CENTER_VERTICAL);
            outitem.setTextColor(context.getResources().getColor(com.zalderex.R.color.color_666666));
            outitem.setPadding(DimenUtil.dp2px(context, 16), 0, DimenUtil.dp2px(context, 16), 0);
            LinearLayout.LayoutParams outparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50));
            // Weight 1 lets the text give up height so the 0.3 dp divider still fits inside the 50
            // dp wrapper.
            outparams.weight = 1;
            outitem.setText(bm.getValue());
            outitem.setLayoutParams(outparams);
            outitem.setSingleLine();
            outitem.setEllipsize(TextUtils.TruncateAt.END);//如果超过1行，保留结尾省略号
            outitem.setClickable(true);
            ll.addView(outitem);

            View divider = new View(context);
            divider.setBackgroundResource(com.zalderex.R.color.color_DDDDDD);
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 0.3f)));
            ll.addView(divider);

            return ll;
        } else if (bm.get_type().equals("gift")) {
            WLBRowByCheckBox checkBox = new WLBRowByCheckBox(context);
            // Gift rows always show as ticked and disabled, whatever the row's value.
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
            return checkBox;
        } else {
            // The label and mandatory marker come from the row. The field is disabled and gets no
            // listener, so the value is shown but never written back.
            WLBRowByEditText editText = ViewCommon.addTextEditView(context, bm.getName(), StringUtils.stringToBool(bm.getMustinput()));
            editText.setValue(bm.getValue());
            editText.setEnabled(false);
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(context, 50)));
            editText.getValueEdit().clearFocus();//清除焦点防止弹出键盘
            return editText;
        }
    }

    /**
     * 获取对应的值
     */
    public static String findValue(String type, List<ScanBillRowModel> list) {
        // A null list gives "" rather than null, as does a list with no row of that type. The
        // first matching row wins, and its value may still be null. Each row's _type must be
        // non-null.
        if (list == null) {
            return "";
        }
        for (ScanBillRowModel i : list) {
            if (i.get_type().equals(type)) {
                return i.getValue();
            }
        }
        return "";
    }


    /**
     * Works like findValue but returns the first matching row's _id; a missing list or a missing
     * row gives "".
     */
    public static String findId(String type, List<ScanBillRowModel> list) {
        if (list == null) {
            return "";
        }
        for (ScanBillRowModel i : list) {
            if (i.get_type().equals(type)) {
                return i.get_id();
            }
        }
        return "";
    }


    /**
     * Returns the value of the first hidden entry with a matching key, or "" when the list is null
     * or has no such key. Callers therefore cannot tell a missing key from an empty value;
     * hasHideKey makes that distinction.
     */
    public static String findHide(String key, List<ScanBillHideModel> list) {
        if (list == null) {
            return "";
        }
        for (ScanBillHideModel i : list) {
            if (i.getKey().equals(key)) {
                return i.getValue();
            }
        }
        return "";
    }

    /**
     * Reports presence only, so a key stored with an empty value still gives true.
     */
    public static boolean hasHideKey(String key, List<ScanBillHideModel> list) {
        if (list == null) {
            return false;
        }
        for (ScanBillHideModel i : list) {
            if (i.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first row of the given type, or null for a null list or no match, unlike
     * findValue and findId, which return "".
     */
    public static ScanBillRowModel findRow(String type, List<ScanBillRowModel> list) {
        if (list == null) {
            return null;
        }
        for (ScanBillRowModel i : list) {
            if (i.get_type().equals(type)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Removes the first entry equal to model; ScanBillRowModel does not override equals, so
     * matching is by identity.
     */
    public void remove(ScanBillRowModel model) {
        observers.remove(model);
    }


    /**
     * Drops every registered row from the shared list.
     */
    public void clear() {
        observers.clear();
    }
}
