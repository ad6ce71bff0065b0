/*
 * Builds BasislistenOverviewActivityBinding from an inflated basislisten_overview_activity that
 * includes basislisten_overview_topbar. mapBindings fills three slots: the root, the top bar's own
 * binding created from the include table, and the list found by id. Pending state is split between
 * this binding's mDirtyFlags and the top bar, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the top bar. Changes the top bar reports
 * arrive through onFieldChange as local field 0.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BasislistenOverviewActivityBindingImpl extends BasislistenOverviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the include at slot 1 is its direct child.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include entry's slot 1 is where mapBindings places the top bar binding, which the
        // constructor later casts from bindings[1].
        sIncludes.setIncludes(0
            , new String[] {"basislisten_overview_topbar"}
            , new int[] {1}
            , new int[] {com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_topbar});
        // View id to slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.basislisten_overview_list, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BasislistenOverviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the root, the include and the list; the count must cover the slots of both
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BasislistenOverviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers the top bar as observed field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.bravolor.android.kotlin.views.widgets.RefreshableRecyclerView) bindings[2]
            , (com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewTopbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is left for changes reported by basislistenOverviewTopbar.
                mDirtyFlags = 0x2L;
        }
        // The top bar keeps its own flags, so it must be invalidated separately for a full refresh
        // to reach its views.
        basislistenOverviewTopbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, even when this binding's flags are
        // clear.
        if (basislistenOverviewTopbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding, the top bar would not receive the owner set on this binding.
        basislistenOverviewTopbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasislistenOverviewTopbar((com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewTopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasislistenOverviewTopbar(com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewTopbarBinding BasislistenOverviewTopbar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            // Sets bit 0x1 and returns true so the caller schedules a rebind; any specific fieldId
            // returns false and changes nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass ends by running the top bar's pending bindings, since this layout has no
        // expressions of its own to evaluate.
        executeBindingsOn(basislistenOverviewTopbar);
    }
}
