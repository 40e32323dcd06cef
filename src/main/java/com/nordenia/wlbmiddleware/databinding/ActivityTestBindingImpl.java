/*
 * Concrete binding for activity_test that finds its views and tracks a single dirty flag. A static
 * table maps each view id to a slot number. The public constructor has ViewDataBinding.mapBindings
 * fill a 47-entry array from the view tree, and the private constructor casts each slot to its
 * field type and hands it to ActivityTestBinding. There are no variables or observed fields, so a
 * rebind only clears mDirtyFlags, under a lock on this. Construction ends with invalidateAll,
 * which schedules one rebind.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbmiddleware.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    /**
     * Null, so mapBindings has no included layouts to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; index 0 is read as the root
     * ScrollView, so the ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.search maps to 1, so bindings[1] is cast to WLBSearchView and becomes the
        // search field. Adding a view needs a new entry here, a slot count one higher, and a
        // matching argument in the private constructor.
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.wlbCheckBox, 2);
        sViewsWithIds.put(R.id.wlbChange, 3);
        sViewsWithIds.put(R.id.wlbViewTabTitle, 4);
        sViewsWithIds.put(R.id.wlbComment, 5);
        sViewsWithIds.put(R.id.image_box, 6);
        sViewsWithIds.put(R.id.bar_char, 7);
        sViewsWithIds.put(R.id.line_char, 8);
        sViewsWithIds.put(R.id.wlbplusreduceedittext, 9);
        sViewsWithIds.put(R.id.plusreduceedittext, 10);
        sViewsWithIds.put(R.id.wlbrowbyselect_billdate, 11);
        sViewsWithIds.put(R.id.wlbrowbyselect_ctype, 12);
        sViewsWithIds.put(R.id.wlbrowbyselect_etype, 13);
        sViewsWithIds.put(R.id.wlbrowbyedittext_ud01, 14);
        sViewsWithIds.put(R.id.wlbrowbyeditqty, 15);
        sViewsWithIds.put(R.id.wlbrowbyeditdigit_uddigit, 16);
        sViewsWithIds.put(R.id.wlbrowbyeditprice, 17);
        sViewsWithIds.put(R.id.wlbrowbyedittotal, 18);
        sViewsWithIds.put(R.id.editpricewithselect, 19);
        sViewsWithIds.put(R.id.editdiscountwithselect, 20);
        sViewsWithIds.put(R.id.wlbrowbyeditqtywithselect, 21);
        sViewsWithIds.put(R.id.wlbrowbyeditqtywithbtn, 22);
        sViewsWithIds.put(R.id.wlbrowbyselectandedit, 23);
        sViewsWithIds.put(R.id.wlbrowbyselect_prodate, 24);
        sViewsWithIds.put(R.id.wlbrowbycheckbox_gift, 25);
        sViewsWithIds.put(R.id.wlbrowbybottombtn, 26);
        sViewsWithIds.put(R.id.bottomsumbill, 27);
        sViewsWithIds.put(R.id.bottomsumbill_exchange, 28);
        sViewsWithIds.put(R.id.wlbrowbybottomsumptype, 29);
        sViewsWithIds.put(R.id.wlbrowbyscanorselectptype, 30);
        sViewsWithIds.put(R.id.btn_popview, 31);
        sViewsWithIds.put(R.id.btn, 32);
        sViewsWithIds.put(R.id.btn_recycleview, 33);
        sViewsWithIds.put(R.id.btn_dialog, 34);
        sViewsWithIds.put(R.id.btn_report, 35);
        sViewsWithIds.put(R.id.btn_report2, 36);
        sViewsWithIds.put(R.id.btn_speak, 37);
        sViewsWithIds.put(R.id.btn_wlbtoast, 38);
        sViewsWithIds.put(R.id.btn_limit, 39);
        sViewsWithIds.put(R.id.btn_log, 40);
        sViewsWithIds.put(R.id.btn_locate, 41);
        sViewsWithIds.put(R.id.btn_scan, 42);
        sViewsWithIds.put(R.id.btn_jpush, 43);
        sViewsWithIds.put(R.id.btn_network, 44);
        sViewsWithIds.put(R.id.text_view, 45);
        sViewsWithIds.put(R.id.more_bill_report, 46);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count: the root at 0 plus the 46 ids in sViewsWithIds. If an id is absent
        // from the view tree, its slot stays null and the later cast passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order; for example
     * barChar comes from slot 7 and bottomsumbill from slot 27.
     */
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class there are no observed local fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumBill) bindings[27]
            , (com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumBill) bindings[28]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[32]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[34]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[43]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[39]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[41]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[40]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[44]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[31]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[33]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[35]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[36]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[42]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[37]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[38]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowByEditDigitWithSelect) bindings[20]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowByEditDigitWithSelect) bindings[19]
            , (com.nordenia.wlbcore.view.wlbphoto.WLBImageBox) bindings[6]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (com.nordenia.wlbcore.view.WLBPlusReduceEditText) bindings[10]
            , (com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView) bindings[1]
            , (android.widget.LinearLayout) bindings[45]
            , (com.nordenia.wlbcore.view.WLBChange) bindings[3]
            , (com.nordenia.wlbcore.view.WLBCheckBox) bindings[2]
            , (com.nordenia.wlbcore.view.WLBComment) bindings[5]
            , (com.nordenia.wlbcore.view.WLBViewTabTitle) bindings[4]
            , (com.nordenia.wlbcore.view.WLBPlusReduceEditText) bindings[9]
            , (com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomBtn) bindings[26]
            , (com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumPtype) bindings[29]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowByCheckBox) bindings[25]
            , (com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditDigit) bindings[16]
            , (com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditPrice) bindings[17]
            , (com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditQty) bindings[15]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn) bindings[22]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithSelect) bindings[21]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText) bindings[14]
            , (com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal) bindings[18]
            , (com.nordenia.wlbbusinesscommon.view.WLBRowByScanOrSelectPtype) bindings[30]
            , (com.nordenia.wlbbusinesscommon.view.WLBRowBySelect) bindings[11]
            , (com.nordenia.wlbbusinesscommon.view.WLBRowBySelect) bindings[12]
            , (com.nordenia.wlbbusinesscommon.view.WLBRowBySelect) bindings[13]
            , (com.nordenia.wlbbusinesscommon.view.WLBRowBySelect) bindings[24]
            , (com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit) bindings[23]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's plain tag; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the field initializer of mDirtyFlags right after super() returns, so this call
        // replaces that all-ones start value with 0x1 before any rebind.
        invalidateAll();
    }

    /**
     * Marks flag 0 dirty and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Locks on this, like executeBindings and hasPendingBindings, which read and reset the
        // same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flags, so hasPendingBindings
     * returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
