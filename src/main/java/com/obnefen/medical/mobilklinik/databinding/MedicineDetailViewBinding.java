/*
 * Creates or attaches the binding for medicine_detail_view, which has no view fields, so callers
 * work with getRoot() alone. The static inflate overloads build the tree, with or without a
 * parent, and the bind overloads map a tree inflated elsewhere. Each overload missing a component
 * fills in DataBindingUtil's default component and delegates to the overload that takes one.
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
 * Binding for medicine_detail_view, which has no view with an id; only the root is reached,
 * through getRoot().
 */
public abstract class MedicineDetailViewBinding extends ViewDataBinding {

    /**
     * Only the local field count reaches the base class; MedicineDetailViewBindingImpl passes 0.
     */
    protected MedicineDetailViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MedicineDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If attachToRoot is true, the inflated view is added to root; if false, root only supplies
     * layout params.
     */
    @NonNull
    public static MedicineDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MedicineDetailViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.medicine_detail_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MedicineDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the view comes back detached and without layout params from a parent.
     */
    @NonNull
    public static MedicineDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MedicineDetailViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.medicine_detail_view, null, false, bindingComponent);
    }
    /**
     * Default-component shortcut for the two-argument bind, so the same root-view rule applies.
     */
    public static MedicineDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of medicine_detail_view, because the result is cast to this type.
     */
    public static MedicineDetailViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MedicineDetailViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.medicine_detail_view);
    }
}
