/*
 * Implements the search row binding. A static table maps eight child view ids to array slots, the
 * base class walks the inflated tree into a nine-slot array, and the private constructor casts
 * each slot into its typed field. Binding state is one dirty-flag word guarded by the instance
 * lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without changing any view.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.widgets.FavImageView;

public class SearchViewListItemBindingImpl extends SearchViewListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts. Each id below becomes a slot number; for example, the
        // sidebar id lands in bindings[1] and the delete checkbox in bindings[8].
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view_list_item_sidebar, 1);
        sViewsWithIds.put(R.id.search_view_list_item_icon, 2);
        sViewsWithIds.put(R.id.search_view_list_item_main_title, 3);
        sViewsWithIds.put(R.id.search_view_list_item_description, 4);
        sViewsWithIds.put(R.id.search_view_list_item_dose, 5);
        sViewsWithIds.put(R.id.search_view_list_item_fav_container, 6);
        sViewsWithIds.put(R.id.search_view_list_item_fav, 7);
        sViewsWithIds.put(R.id.delete_cb, 8);
    }

    public SearchViewListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 9 is slot 0 for the root plus the eight ids in sViewsWithIds. Mapping has to
        // finish before super runs, because the casts need the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchViewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, which is exposed as searchViewListItemContainer. The 0 means no
        // observable fields are tracked, so onFieldChange is never relied on.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextViewCustomFont) bindings[4]
            , (TextViewCustomFont) bindings[5]
            , (FavImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (TextViewCustomFont) bindings[3]
            , (ImageView) bindings[1]
            );
        // Clears the binding tag from the root once mapping is done. setRootTag then attaches this
        // instance to the root, so a later bind on the same view finds it.
        this.searchViewListItemContainer.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit after super returned. invalidateAll
        // narrows the flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is only read or written under this lock, so calls from different threads
        // see one consistent value.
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
        // Reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the flag is read and zeroed under one lock, an invalidateAll that races with
        // this method either lands before the read and is consumed, or after it and stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
