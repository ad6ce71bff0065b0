/*
 * Binds the fragment_search_view layout and keeps its included idle_view binding in step with it.
 * The static tables place the include at slot 1 and the list and empty-result view at slots 2 and
 * 3. The include is tracked as local field 0. Two dirty bits are used: 0x2 means rebind
 * everything, and 0x1 means idleView reported a change. Invalidation, pending checks, the
 * lifecycle owner and binding execution are each passed on to idleView, so the two bindings act as
 * one.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnefen.medical.mobilklinik.R;

public class FragmentSearchViewBindingImpl extends FragmentSearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the four slots. The include named idle_view sits inside the view at index 0,
        // the root, and its binding is stored in slot 1 using the idle_view layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"idle_view"}
            , new int[] {1}
            , new int[] {com.obnefen.medical.mobilklinik.R.layout.idle_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.fragment_search_view_list, 2);
        sViewsWithIds.put(R.id.empty_search_result, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentSearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is idleView, registered as local field 0. Its change callbacks
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[3]
            , (com.applidium.headerlistview.HeaderListView) bindings[2]
            , (com.obnefen.medical.mobilklinik.databinding.IdleViewBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, because a full rebind already covers
                // idleView's change. The child is invalidated as well, so it also redraws
                // everything.
                mDirtyFlags = 0x2L;
        }
        idleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has flags set, so the
        // combined result is false only when both are clean.
        if (idleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner, so the included binding observes with this binding's lifecycle.
        idleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the include, so the object is cast to IdleViewBinding.
            case 0 :
                return onChangeIdleView((com.obnefen.medical.mobilklinik.databinding.IdleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdleView(com.obnefen.medical.mobilklinik.databinding.IdleViewBinding IdleView, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any full-rebind bit that is already set, so flags may read 0x3
                    // until executeBindings clears them.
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
        // Runs after this binding's flags are cleared, so one pass of this binding also runs the
        // child's pending bindings.
        executeBindingsOn(idleView);
    }
}
