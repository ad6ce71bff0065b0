/*
 * Exposes the WebView of medicine_detail_view2 through a final field and creates the binding
 * through static factories. The inflate overloads build the view tree from the layout, with or
 * without a parent. The bind overloads map a tree inflated elsewhere and cast the result to this
 * type. Any overload without a component uses DataBindingUtil's default and delegates to the
 * overload that takes one.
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
 * Holds the views of medicine_detail_view2: the web view showing the medicine.
 */
public abstract class MedicineDetailView2Binding extends ViewDataBinding {
    /**
     * Final, so a caller may keep this reference; it is the same WebView for the whole life of the
     * binding.
     */
    @NonNull
    public final android.webkit.WebView medicineDetailsWebView;

    /**
     * Receives the WebView once; MedicineDetailView2BindingImpl supplies it from slot 1.
     */
    protected MedicineDetailView2Binding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.webkit.WebView medicineDetailsWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medicineDetailsWebView = medicineDetailsWebView;
    }

    @NonNull
    public static MedicineDetailView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If attachToRoot is true, the inflated view is added to root; if false, root only supplies
     * layout params.
     */
    @NonNull
    public static MedicineDetailView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MedicineDetailView2Binding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.medicine_detail_view2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MedicineDetailView2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the view comes back detached and without layout params from a parent.
     */
    @NonNull
    public static MedicineDetailView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MedicineDetailView2Binding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.medicine_detail_view2, null, false, bindingComponent);
    }
    public static MedicineDetailView2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of medicine_detail_view2, because the result is cast to this type.
     */
    public static MedicineDetailView2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MedicineDetailView2Binding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.medicine_detail_view2);
    }
}
