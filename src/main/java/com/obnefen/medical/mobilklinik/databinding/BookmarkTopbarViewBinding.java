/*
 * Gives typed access to the back ImageView and the ViewFlipper of bookmark_topbar_view, and
 * creates that binding either by inflating R.layout.bookmark_topbar_view through
 * DataBindingUtil.inflate or by binding an already inflated root through ViewDataBinding's static
 * bind. The protected constructor stores the two views the Impl subclass pulled from its bindings
 * array. Overloads without a DataBindingComponent supply DataBindingUtil.getDefaultComponent().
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
 * Holds the views of bookmark_topbar_view: the back button and the flipper between edit (child 0)
 * and done (child 1).
 */
public abstract class BookmarkTopbarViewBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the bindings array, the view with id about_details_topbar_view_back.
     */
    @NonNull
    public final android.widget.ImageView aboutDetailsTopbarViewBack;
    /**
     * Filled from slot 2; which child it shows is left to callers, since no binding code here
     * touches it.
     */
    @NonNull
    public final android.widget.ViewFlipper viewflipper;

    /**
     * Views are stored after ViewDataBinding's constructor has taken the root, so they are final
     * and set once per binding.
     */
    protected BookmarkTopbarViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.ImageView aboutDetailsTopbarViewBack
        , android.widget.ViewFlipper viewflipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDetailsTopbarViewBack = aboutDetailsTopbarViewBack;
        this.viewflipper = viewflipper;
    }

    @NonNull
    public static BookmarkTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent only supplies layout params; the view
        // is not added to it.
        return DataBindingUtil.<BookmarkTopbarViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.bookmark_topbar_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookmarkTopbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BookmarkTopbarViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.bookmark_topbar_view, null, false, bindingComponent);
    }
    public static BookmarkTopbarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of bookmark_topbar_view, because the result is cast to this type.
     */
    public static BookmarkTopbarViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BookmarkTopbarViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.bookmark_topbar_view);
    }
}
