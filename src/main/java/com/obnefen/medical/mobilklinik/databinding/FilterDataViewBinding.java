/*
 * Gives typed access to the two custom-font text views of filter_data_view and creates the binding
 * through static factories. The inflate calls build the views from the layout, and the bind calls
 * map an existing view tree. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default component and forward to their fuller sibling. The fields are set once in the
 * constructor, so a subclass must pass the views in the order num, then text.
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
 * Holds the views of filter_data_view: the filter's title and its result count.
 */
public abstract class FilterDataViewBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so it points at the same view for the life of
     * the binding.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont filterDataViewNum;
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont filterDataViewText;

    protected FilterDataViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont filterDataViewNum
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont filterDataViewText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterDataViewNum = filterDataViewNum;
        this.filterDataViewText = filterDataViewText;
    }

    @NonNull
    public static FilterDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If attachToRoot is true, the inflated view is added to root; if false, root only supplies
     * layout params.
     */
    @NonNull
    public static FilterDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FilterDataViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.filter_data_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the view comes back detached and without layout params from a parent.
     */
    @NonNull
    public static FilterDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FilterDataViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.filter_data_view, null, false, bindingComponent);
    }
    /**
     * Shortcut with the default component; the cast rule is described on the two-argument
     * overload.
     */
    public static FilterDataViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of filter_data_view, because the result is cast to this type.
     */
    public static FilterDataViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FilterDataViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.filter_data_view);
    }
}
