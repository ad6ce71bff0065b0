/*
 * Binds the filter_data_view layout to its two custom-font text views and tracks whether a rebind
 * is still pending. It has no variables to bind. The public constructor maps the view tree into a
 * three-slot array, and the private constructor hands the text views to the base class.
 * invalidateAll sets the single dirty bit and asks for a rebind, and executeBindings later
 * consumes that bit under the same lock.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnefen.medical.mobilklinik.R;

public class FilterDataViewBindingImpl extends FilterDataViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the array that mapBindings fills. Slot 0 is always the
        // root, so the text view takes 1 and the num view takes 2, and the count of 3 passed below
        // must equal the highest slot plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_data_view_text, 1);
        sViewsWithIds.put(R.id.filter_data_view_num, 2);
    }
    /**
     * -1L has every bit set, so the binding reports pending work from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FilterDataViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterDataViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are tracked. Slot 2 goes first
        // because the base constructor orders its views by name, not by slot number.
        super(bindingComponent, root, 0
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[2]
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier state is replaced by the one
                // full-rebind bit.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock that invalidateAll also takes means a concurrent
        // invalidation is either consumed here or left pending for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
