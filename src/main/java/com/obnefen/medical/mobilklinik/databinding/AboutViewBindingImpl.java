/*
 * Connects an inflated about_view layout to the view fields declared by AboutViewBinding. The
 * static table maps ten view ids to slots 1 to 10, mapBindings walks the view tree once to fill an
 * 11-slot array, and the private constructor casts those slots into the parent's parameters. The
 * layout has no variables and observes no fields. Its only state is mDirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the object's
 * lock.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AboutViewBindingImpl extends AboutViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.textView5, 1);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_medicin_container, 2);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_diagnose_codes_container, 3);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_medic_handbook_container, 4);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_details_container, 5);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_details_version, 6);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_change_env, 7);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_change_env_title, 8);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_change_env_current, 9);
        sViewsWithIds.put(com.obnefen.medical.mobilklinik.R.id.about_view_change_env_current_status, 10);
    }
    /**
     * Starts with every bit set, so the binding reads as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AboutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root at 0 plus the ten mapped ids; the count must exceed the highest
        // slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AboutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. Slots are picked by the
        // table rather than in order, so slot 7 comes first. A view whose class differs from its
        // cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[9]
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[10]
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obnefen.medical.mobilklinik.util.TextViewCustomFont) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag; clearing it lets setRootTag attach this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so executeBindings runs once after
        // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Reading and zeroing the flags in one locked step means an invalidate that lands during a
        // pass sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
