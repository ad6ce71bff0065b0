/*
 * Exposes basislisten_overview_activity as a refreshable list view plus the binding of its
 * included top bar layout. Static inflate and bind factories reach DataBindingUtil with this
 * layout id, and the overloads without a component substitute the default one. The constructor
 * stores both and registers the top bar as a contained binding, which ties the top bar's rebinds
 * to this one.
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
 * Holds the views of basislisten_overview_activity: the included top bar and the refreshable list.
 * basislistenOverviewTopbar is the binding of the included basislisten_overview_topbar layout, not
 * a plain view.
 */
public abstract class BasislistenOverviewActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.bravolor.android.kotlin.views.widgets.RefreshableRecyclerView basislistenOverviewList;
    /**
     * getRoot() on this binding returns the included layout's root view.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewTopbarBinding basislistenOverviewTopbar;

    /**
     * The top bar binding must already be built from the included layout before this constructor
     * runs, since it is registered here.
     */
    protected BasislistenOverviewActivityBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.bravolor.android.kotlin.views.widgets.RefreshableRecyclerView basislistenOverviewList
        , com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewTopbarBinding basislistenOverviewTopbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basislistenOverviewList = basislistenOverviewList;
        this.basislistenOverviewTopbar = basislistenOverviewTopbar;
        // After this call the top bar requests rebinds through this binding instead of scheduling
        // them alone, so both bind in one pass.
        setContainedBinding(this.basislistenOverviewTopbar);
    }

    @NonNull
    public static BasislistenOverviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenOverviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root; false leaves root as a source of
        // layout params only.
        return DataBindingUtil.<BasislistenOverviewActivityBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasislistenOverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenOverviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller attaches the returned root itself.
        return DataBindingUtil.<BasislistenOverviewActivityBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_activity, null, false, bindingComponent);
    }
    public static BasislistenOverviewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of basislisten_overview_activity, because the result is cast to this type.
     */
    public static BasislistenOverviewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BasislistenOverviewActivityBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.basislisten_overview_activity);
    }
}
