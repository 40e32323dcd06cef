/*
 * Concrete binding for fragment_person that finds 17 id-bearing views plus the root ScrollView and
 * feeds them to the parent constructor. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor casts each slot to its expected type. No
 * layout variables or observable fields are bound. The dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore only records and clears a pending state without
 * changing any view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbmiddleware.R;

public class FragmentPersonBindingImpl extends FragmentPersonBinding  {

    /**
     * No included-layout table is given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is its index in the bindings array. Index 0 is left
        // for the root, which is why numbering starts at 1 and mapBindings is asked for 18 slots,
        // 17 ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_avtar, 1);
        sViewsWithIds.put(R.id.avtar, 2);
        sViewsWithIds.put(R.id.txt_operator_name, 3);
        sViewsWithIds.put(R.id.text_company_name, 4);
        sViewsWithIds.put(R.id.text_dbname, 5);
        sViewsWithIds.put(R.id.divider_top, 6);
        sViewsWithIds.put(R.id.txt_acount_change, 7);
        sViewsWithIds.put(R.id.txt_system_setting, 8);
        sViewsWithIds.put(R.id.txt_permission_setting, 9);
        sViewsWithIds.put(R.id.txt_notification, 10);
        sViewsWithIds.put(R.id.txt_delete_cache, 11);
        sViewsWithIds.put(R.id.txt_update_show, 12);
        sViewsWithIds.put(R.id.txt_about_us, 13);
        sViewsWithIds.put(R.id.div_acount_change, 14);
        sViewsWithIds.put(R.id.relative_update, 15);
        sViewsWithIds.put(R.id.txt_version, 16);
        sViewsWithIds.put(R.id.login_out, 17);
    }

    public FragmentPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an 18-entry array from the index table
        // before the private constructor can run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change. Each cast must agree with the view's type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[4]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag on the root ScrollView before setRootTag records this binding on the root
        // view.
        this.activityBusinessBillConfig.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This replaces the all-ones start value of the field during
                // construction.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock so the rebind is scheduled without holding this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run and executeBindings has not cleared it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported for any field id.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses. There are no bound
            // expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
