/*
 * Exposes the two views of the basislisten_overview_topbar layout, an ImageView and a
 * TextViewCustomFont, as final fields, and offers static inflate and bind entry points for that
 * layout. The Impl subclass finds both views during mapBindings and hands them to the protected
 * constructor, which stores them after ViewDataBinding is set up. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(); inflate goes through DataBindingUtil.inflate and bind
 * through ViewDataBinding's static bind, both with R.layout.basislisten_overview_topbar.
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
 * Holds the views of basislisten_overview_topbar: the back button and the change-region button.
 */
public abstract class BasislistenOverviewTopbarBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view with id about_details_topbar_view_back, slot 1 of
     * the bindings array.
     */
    @NonNull
    public final android.widget.ImageView aboutDetailsTopbarViewBack;
    /**
     * Set from slot 2 of the bindings array, the view with id
     * basislisten_overview_topbar_change_region.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenOverviewTopbarChangeRegion;

    /**
     * Views arrive in field-name order, not slot order; the Impl casts each from its slot before
     * passing it in.
     */
    protected BasislistenOverviewTopbarBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.ImageView aboutDetailsTopbarViewBack
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenOverviewTopbarChangeRegion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDetailsTopbarViewBack = aboutDetailsTopbarViewBack;
        this.basislistenOverviewTopbarChangeRegion = basislistenOverviewTopbarChangeRegion;
    }

    @NonNull
    public static BasislistenOverviewTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenOverviewTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new layout is added to root, and the binding of the inflated
        // layout's own root is still returned.
        return DataBindingUtil.<BasislistenOverviewTopbarBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_topbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasislistenOverviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenOverviewTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BasislistenOverviewTopbarBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_topbar, null, false, bindingComponent);
    }
    public static BasislistenOverviewTopbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of basislisten_overview_topbar, because the result is cast to this type.
     */
    public static BasislistenOverviewTopbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BasislistenOverviewTopbarBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_topbar);
    }
}
