/*
 * Exposes the ImageView and TextViewCustomFont of the basislisten_region_list_view layout as final
 * public fields and provides static inflate and bind entry points for it. The concrete binding is
 * created from R.layout.basislisten_region_list_view by DataBindingUtil.inflate or by
 * ViewDataBinding's static bind; the protected constructor only stores the two views handed over
 * by the Impl subclass. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of basislisten_region_list_view: the region name and its check mark.
 */
public abstract class BasislistenRegionListViewBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 of the bindings array (id basislisten_change_region_list_image), although
     * it is the first view parameter of the constructor.
     */
    @NonNull
    public final android.widget.ImageView basislistenChangeRegionListImage;
    /**
     * Filled from slot 1 (id basislisten_change_region_list_title).
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenChangeRegionListTitle;

    protected BasislistenRegionListViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.ImageView basislistenChangeRegionListImage
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont basislistenChangeRegionListTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basislistenChangeRegionListImage = basislistenChangeRegionListImage;
        this.basislistenChangeRegionListTitle = basislistenChangeRegionListTitle;
    }

    @NonNull
    public static BasislistenRegionListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenRegionListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BasislistenRegionListViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_region_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasislistenRegionListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasislistenRegionListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the layout params on the layout's root are not resolved
        // against a container until the caller adds the view.
        return DataBindingUtil.<BasislistenRegionListViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.basislisten_region_list_view, null, false, bindingComponent);
    }
    public static BasislistenRegionListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of basislisten_region_list_view, because the result is cast to this type.
     */
    public static BasislistenRegionListViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BasislistenRegionListViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.basislisten_region_list_view);
    }
}
