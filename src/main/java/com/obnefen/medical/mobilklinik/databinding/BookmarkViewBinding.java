/*
 * Exposes the four tracked views of bookmark_view, a ListView, a LinearLayout and two
 * TextViewCustomFont views, as final fields, and provides static inflate and bind entry points for
 * that layout. The Impl subclass finds the views by id during mapBindings and passes them to the
 * protected constructor in field-name order. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(); inflate ends in DataBindingUtil.inflate and bind in
 * ViewDataBinding's static bind, both keyed by R.layout.bookmark_view.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of bookmark_view: the bookmark list and the delete bar with its cancel and
 * delete buttons.
 */
public abstract class BookmarkViewBinding extends ViewDataBinding {
    /**
     * Slot 3 of the bindings array, the view with id bookmark_view_cancel.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont bookmarkViewCancel;
    /**
     * Slot 4, the view with id bookmark_view_delete.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont bookmarkViewDelete;
    /**
     * Slot 2, the view with id bookmark_view_delete_bar.
     */
    @NonNull
    public final android.widget.LinearLayout bookmarkViewDeleteBar;
    /**
     * Slot 1, the first id in the map, bookmark_view_list.
     */
    @NonNull
    public final android.widget.ListView bookmarkViewList;

    /**
     * The four views come in field-name order, cancel, delete, delete bar, list, which differs
     * from their slot order.
     */
    protected BookmarkViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont bookmarkViewCancel
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont bookmarkViewDelete
        , android.widget.LinearLayout bookmarkViewDeleteBar
        , android.widget.ListView bookmarkViewList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkViewCancel = bookmarkViewCancel;
        this.bookmarkViewDelete = bookmarkViewDelete;
        this.bookmarkViewDeleteBar = bookmarkViewDeleteBar;
        this.bookmarkViewList = bookmarkViewList;
    }

    @NonNull
    public static BookmarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true the layout is added to root before the binding is returned.
        return DataBindingUtil.<BookmarkViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.bookmark_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookmarkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BookmarkViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.bookmark_view, null, false, bindingComponent);
    }
    public static BookmarkViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of bookmark_view, because the result is cast to this type.
     */
    public static BookmarkViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BookmarkViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.bookmark_view);
    }
}
