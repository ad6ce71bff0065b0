/*
 * Builds the search bar binding from an inflated view tree. Seven ids are mapped to slots 1–7 and
 * the root takes slot 0. The private constructor casts the slots into the typed fields and keeps
 * the root LinearLayout in a private field. A single dirty-flag word, guarded by the instance
 * lock, tracks whether a rebind is pending. invalidateAll sets it, and executeBindings clears it
 * without setting any view value.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.EditTextCustomFont;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFontAutoFit;
import com.obnefen.medical.mobilklinik.widgets.ClickImageView;

public class SearchbarBindingImpl extends SearchbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Without included layouts, the table alone decides slot numbers; for example, search_hint
        // becomes bindings[5] and topbar_search_field becomes bindings[6].
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_extra_container, 1);
        sViewsWithIds.put(R.id.topbar_extra_info_btn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.topbar_extra_menu_btn, 4);
        sViewsWithIds.put(R.id.search_hint, 5);
        sViewsWithIds.put(R.id.topbar_search_field, 6);
        sViewsWithIds.put(R.id.topbar_search_clear, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven mapped ids. An id missing from the layout
        // would leave its slot null, and the later cast would pass null to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so bindings[5] becomes searchHint and bindings[3]
        // becomes title, not the layout order.
        super(bindingComponent, root, 0
            , (TextViewCustomFontAutoFit) bindings[5]
            , (TextViewCustomFont) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ClickImageView) bindings[2]
            , (ClickImageView) bindings[4]
            , (ClickImageView) bindings[7]
            , (EditTextCustomFont) bindings[6]
            );
        // The root has no exposed field in the base class, so it is kept here from slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's tag once mapping is done lets setRootTag attach this binding
        // instance so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because requestRebind can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 replaces the all-ones initial value set by the field initializer after super
        // returned.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the rebind requested by invalidateAll has not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together under the lock means an invalidate arriving after the read
        // stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
