/*
 * Binds the idle_view layout, whose root LinearLayout holds five views with ids, and binds no
 * variables. The public constructor lets mapBindings fill a six-slot array and then casts the
 * slots into the base class fields. A single dirty bit records whether a rebind is pending. When
 * this binding is included by FragmentSearchViewBindingImpl, the parent invalidates it, queries it
 * and runs it as part of its own pass.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnefen.medical.mobilklinik.R;

public class IdleViewBindingImpl extends IdleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots run in the layout's view order, from 1 to 5 after the root at 0, which is why
        // mapBindings receives a count of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diag_operationskoder_button, 1);
        sViewsWithIds.put(R.id.pro_medicin_button, 2);
        sViewsWithIds.put(R.id.laegehaandbog_button, 3);
        sViewsWithIds.put(R.id.mobilklinik_button, 4);
        sViewsWithIds.put(R.id.delivered_by, 5);
    }
    /**
     * All bits set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public IdleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IdleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects alphabetical order. For example, slot 5 (delivered_by) goes
        // first and slot 2 (pro_medicin) goes last, so the slot numbers and argument positions do
        // not line up.
        super(bindingComponent, root, 0
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag stores this binding on the root.
        // invalidateAll runs last so the binding starts out pending.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces whatever was pending with the single full-rebind bit.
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
        // Swapping the flags under the lock means hasPendingBindings turns false only after this
        // pass has taken the work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
