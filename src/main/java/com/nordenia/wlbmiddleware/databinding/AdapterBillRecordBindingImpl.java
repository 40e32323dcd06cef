/*
 * Implements the bill record row binding on top of ViewDataBinding. A static table maps each view
 * id to a slot index, and mapBindings fills a 20-slot array from the inflated tree. The private
 * constructor hands those slots to the parent class in field order. A dirty-flag field, guarded by
 * synchronized(this), drives the rebind cycle: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbmiddleware.R;

public class AdapterBillRecordBindingImpl extends AdapterBillRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads. For example,
        // bill_type is put at 9, so bindings[9] becomes billType. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textPosition, 1);
        sViewsWithIds.put(R.id.txtBFullName, 2);
        sViewsWithIds.put(R.id.var_examine, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.constraint_parent, 5);
        sViewsWithIds.put(R.id.line_text_number, 6);
        sViewsWithIds.put(R.id.valDanHao, 7);
        sViewsWithIds.put(R.id.txtNumber, 8);
        sViewsWithIds.put(R.id.bill_type, 9);
        sViewsWithIds.put(R.id.line_text_date, 10);
        sViewsWithIds.put(R.id.valRiQi, 11);
        sViewsWithIds.put(R.id.txtDate, 12);
        sViewsWithIds.put(R.id.line_text_make_bill, 13);
        sViewsWithIds.put(R.id.valZhiDanRen, 14);
        sViewsWithIds.put(R.id.txt_maker, 15);
        sViewsWithIds.put(R.id.valJingBanRen, 16);
        sViewsWithIds.put(R.id.var_efullname, 17);
        sViewsWithIds.put(R.id.txtTotal, 18);
        sViewsWithIds.put(R.id.bottomView, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterBillRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots cover the root at index 0 plus the 19 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AdapterBillRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[9]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[1]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[2]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[12]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[15]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[8]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[18]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[7]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[16]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[11]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[14]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[17]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root ConstraintLayout from slot 0, held separately from the views passed to the
        // parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapBindings. setRootTag then stores this binding on
        // the root, so it can later be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, so the caller knows the
        // value was not stored.
        if (1 == variableId) {
            setViewModel((com.nordenia.wlbonline.report.model.BillRecord_Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenia.wlbonline.report.model.BillRecord_Item ViewModel) {
        // Stores the reference for getViewModel; no dirty flag is set and no rebind is requested
        // here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 as the local field
        // count, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view properties are written from the model in this method.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
