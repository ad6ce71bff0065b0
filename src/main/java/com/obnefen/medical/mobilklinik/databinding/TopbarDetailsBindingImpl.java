/*
 * Builds the top bar binding by mapping four ids to slots 1–4 with the root in slot 0, then
 * casting the slots into the typed fields. The root RelativeLayout is kept privately. A single
 * dirty-flag word under the instance lock tracks a pending rebind. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.widgets.WhiteFavImageView;

public class TopbarDetailsBindingImpl extends TopbarDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. As an example, topbar_details_bookmark maps to slot 4, which the
        // constructor casts to WhiteFavImageView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_details_title, 1);
        sViewsWithIds.put(R.id.about_details_topbar_view_back, 2);
        sViewsWithIds.put(R.id.topbar_details_share_btn, 3);
        sViewsWithIds.put(R.id.topbar_details_bookmark, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TopbarDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four mapped ids; a slot left unfilled would reach
        // the constructor as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopbarDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter order, not id order: bindings[2] is the back view and bindings[1]
        // is the title.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (WhiteFavImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextViewCustomFont) bindings[1]
            );
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so a rebind never sees a half-built binding.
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
        // After construction this is true until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
