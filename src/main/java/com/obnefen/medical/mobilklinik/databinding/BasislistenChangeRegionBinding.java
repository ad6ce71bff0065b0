/*
 * Exposes the views of basislisten_change_region as final fields: a cancel text, a RecyclerView,
 * the LinearLayout holding them and a HeartSpinner. Static inflate and bind methods reach
 * DataBindingUtil with this layout's resource id. The overloads without a DataBindingComponent
 * substitute the default one and delegate, so the overloads differ only in how they handle the
 * component and the parent.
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
 * Holds the views of basislisten_change_region: the region list with its cancel button, and the
 * spinner shown while loading.
 */
public abstract class BasislistenChangeRegionBinding extends ViewDataBinding {
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenChangeRegionCancel;
    @NonNull
    public final android.support.v7.widget.RecyclerView basislistenChangeRegionList;
    @NonNull
    public final android.widget.LinearLayout basislistenChangeRegionMainContent;
    @NonNull
    public final com.obnefen.medical.mobilklinik.widgets.HeartSpinner basislistenChangeRegionSpinner;

    /**
     * The four views arrive in alphabetical field order. A subclass must cast each one from the
     * slot its id was mapped to, because these final fields are set only here.
     */
    protected BasislistenChangeRegionBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenChangeRegionCancel
        , android.support.v7.widget.RecyclerView basislistenChangeRegionList
        , android.widget.LinearLayout basislistenChangeRegionMainContent
        , com.obnefen.medical.mobilklinik.widgets.HeartSpinner basislistenChangeRegionSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basislistenChangeRegionCancel = basislistenChangeRegionCancel;
        this.basislistenChangeRegionList = basislistenChangeRegionList;
        this.basislistenChangeRegionMainContent = basislistenChangeRegionMainContent;
        this.basislistenChangeRegionSpinner = basislistenChangeRegionSpinner;
    }

    @NonNull
    public static BasislistenChangeRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenChangeRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only shapes
        // its layout params, and a null root skips them.
        return DataBindingUtil.<BasislistenChangeRegionBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_change_region, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasislistenChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenChangeRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Equivalent to inflating with a null parent and attachToRoot false, so the caller must
        // add the returned root to a container itself.
        return DataBindingUtil.<BasislistenChangeRegionBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_change_region, null, false, bindingComponent);
    }
    public static BasislistenChangeRegionBinding bind(@NonNull View view) {
        // Binds to a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of basislisten_change_region, because the result is cast to this type.
     */
    public static BasislistenChangeRegionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BasislistenChangeRegionBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.basislisten_change_region);
    }
}
