/*
 * Concrete binding for the person fragment layout, which maps its views once and tracks pending
 * work with a single dirty flag. The static table links nineteen view ids to slots 1 to 19 of a
 * 20-element array filled by mapBindings, with slot 0 holding the root ScrollView. The private
 * constructor casts each slot to the matching parent field. The layout has no variables or
 * observed fields, so a rebind only clears the flag.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenia.wlbmiddleware.R;

public class ActivityPersonFragmentNewBindingImpl extends ActivityPersonFragmentNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are resource ids and values are slot indices. The slot numbers must match the indices
     * read in the private constructor; for example, R.id.avtar maps to 4 and bindings[4] becomes
     * the avtar field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.txt_acount_change, 2);
        sViewsWithIds.put(R.id.ll_avtar, 3);
        sViewsWithIds.put(R.id.avtar, 4);
        sViewsWithIds.put(R.id.txt_operator_name, 5);
        sViewsWithIds.put(R.id.text_company_name, 6);
        sViewsWithIds.put(R.id.text_dbname, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.ll_new, 9);
        sViewsWithIds.put(R.id.ll_train, 10);
        sViewsWithIds.put(R.id.ll_find, 11);
        sViewsWithIds.put(R.id.img_ad, 12);
        sViewsWithIds.put(R.id.txt_system_setting, 13);
        sViewsWithIds.put(R.id.ll_system_setting, 14);
        sViewsWithIds.put(R.id.txt_about_us, 15);
        sViewsWithIds.put(R.id.ll_us, 16);
        sViewsWithIds.put(R.id.div_acount_change, 17);
        sViewsWithIds.put(R.id.view_us, 18);
        sViewsWithIds.put(R.id.login_out, 19);
    }

    public ActivityPersonFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: one slot for the root plus the nineteen ids in sViewsWithIds.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPersonFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange having nothing to observe.
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[6]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            );
        // Clears the tag on the root ScrollView once the views have been mapped.
        this.activityBusinessBillConfig.setTag(null);
        // Stores this binding on the root view so later lookups by view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit replaces the all-ones starting value, so one flag stays
                // pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flag. hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
