/*
 * Binds the about_topbar_view layout: mapBindings fills a three-slot array from the inflated tree,
 * the share view (slot 1) and done view (slot 2) go to the parent, and the root RelativeLayout
 * (slot 0) stays here. The layout has no variables or observed fields, so the dirty flags only
 * mark the initial pass, which executeBindings clears without touching a view.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.widgets.ClickImageView;

public class AboutTopbarViewBindingImpl extends AboutTopbarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots by the numbers given here, not by the parent's field order.
        sViewsWithIds.put(R.id.about_topbar_view_share, 1);
        sViewsWithIds.put(R.id.about_topbar_view_done, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AboutTopbarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AboutTopbarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent takes done before share.
        super(bindingComponent, root, 0
            , (TextViewCustomFont) bindings[2]
            , (ClickImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a later invalidateAll starts a fresh pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
