/*
 * Creates or attaches the binding for the filter_back_button layout through static factories. The
 * inflate overloads build a new view tree from the layout, and the bind overloads map a tree that
 * was already inflated. Each overload without a component passes DataBindingUtil's default one to
 * its fuller sibling. The layout id therefore appears only in the three DataBindingUtil calls.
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
 * Binding for filter_back_button, which has no view with an id; only the root is reached, through
 * getRoot().
 */
public abstract class FilterBackButtonBinding extends ViewDataBinding {

    /**
     * Passes the local field count straight to the base class; FilterBackButtonBindingImpl passes
     * 0, because it observes no fields.
     */
    protected FilterBackButtonBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FilterBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout params, and the view is returned unattached.
     */
    @NonNull
    public static FilterBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FilterBackButtonBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.filter_back_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the new root gets no layout params from a parent and stays
        // detached.
        return DataBindingUtil.<FilterBackButtonBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.filter_back_button, null, false, bindingComponent);
    }
    public static FilterBackButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of filter_back_button, because the result is cast to this type.
     */
    public static FilterBackButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FilterBackButtonBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.filter_back_button);
    }
}
