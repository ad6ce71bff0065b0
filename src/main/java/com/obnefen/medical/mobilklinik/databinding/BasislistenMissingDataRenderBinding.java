/*
 * Exposes the single text view of basislisten_missing_data_render as a final field and provides
 * static inflate and bind factories. Each overload without a DataBindingComponent passes
 * DataBindingUtil's default to its sibling, so every path ends in a DataBindingUtil call with this
 * layout's resource id.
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
 * Holds the views of basislisten_missing_data_render: the text shown when a region has no data.
 */
public abstract class BasislistenMissingDataRenderBinding extends ViewDataBinding {
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenMissingDataTitle;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the subclass supplies 0, since
     * nothing in this layout is observed.
     */
    protected BasislistenMissingDataRenderBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenMissingDataTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basislistenMissingDataTitle = basislistenMissingDataTitle;
    }

    @NonNull
    public static BasislistenMissingDataRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when a parent is available: the parent decides the layout params, and
        // attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenMissingDataRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BasislistenMissingDataRenderBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_missing_data_render, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasislistenMissingDataRenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenMissingDataRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached view with no parent; the caller places it.
        return DataBindingUtil.<BasislistenMissingDataRenderBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_missing_data_render, null, false, bindingComponent);
    }
    public static BasislistenMissingDataRenderBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of basislisten_missing_data_render, because the result is cast to this type.
     */
    public static BasislistenMissingDataRenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BasislistenMissingDataRenderBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.basislisten_missing_data_render);
    }
}
