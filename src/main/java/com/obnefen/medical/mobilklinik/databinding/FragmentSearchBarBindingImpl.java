/*
 * Binds the fragment_search_bar layout, which has a root LinearLayout holding a touch-blocking
 * container and two inner LinearLayouts. It binds no variables and observes nothing, so all of its
 * state is one dirty flag. The public constructor maps the views into a four-slot array and
 * forwards the typed views to the base class. invalidateAll sets the flag and requests a rebind,
 * and executeBindings takes and clears it.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnefen.medical.mobilklinik.R;

public class FragmentSearchBarBindingImpl extends FragmentSearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 follow the root at slot 0, so mapBindings is called with a count of 4.
        // Adding a view with an id needs a new slot and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_search_bar_content, 1);
        sViewsWithIds.put(R.id.fragment_search_bar_main_content, 2);
        sViewsWithIds.put(R.id.fragment_search_bar_sub_content, 3);
    }
    /**
     * Starting with all bits set makes hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange has no cases to dispatch. Each slot is cast to the
        // exact type the base class declares, so a layout whose view types differ fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (com.obnefen.medical.mobilklinik.widgets.BlockableTouchLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag stores this binding on the root.
        // invalidateAll runs last so the first pass sees a fully built binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind, so the scheduled pass is guaranteed to
                // find work.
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
        // The flag is swapped out under the lock so that an invalidateAll running at the same time
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
