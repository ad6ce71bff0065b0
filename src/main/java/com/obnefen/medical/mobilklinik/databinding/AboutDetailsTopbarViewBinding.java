/*
 * Typed binding for the about_details_topbar_view layout, giving direct access to its back
 * ImageView without a view lookup. Every inflate overload ends in DataBindingUtil.inflate with
 * this layout id, taking the default binding component when the caller passes none, while the bind
 * overloads attach a binding to a view that is already inflated.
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
import android.widget.ImageView;

import com.obnefen.medical.mobilklinik.R;

public abstract class AboutDetailsTopbarViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aboutDetailsTopbarViewBack;

    /**
     * Receives the view already resolved from the layout; localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed fields with it.
     */
    protected AboutDetailsTopbarViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView aboutDetailsTopbarViewBack) {
        super(bindingComponent, root_, localFieldCount);
        this.aboutDetailsTopbarViewBack = aboutDetailsTopbarViewBack;
    }
    @NonNull
    public static AboutDetailsTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutDetailsTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return DataBindingUtil.<AboutDetailsTopbarViewBinding>inflate(inflater, R.layout.about_details_topbar_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutDetailsTopbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutDetailsTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing no parent means the root view gets no parent layout parameters and stays
        // detached.
        return DataBindingUtil.<AboutDetailsTopbarViewBinding>inflate(inflater, R.layout.about_details_topbar_view, null, false, bindingComponent);
    }
    public static AboutDetailsTopbarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AboutDetailsTopbarViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout for the result to be this type.
        return (AboutDetailsTopbarViewBinding)bind(bindingComponent, view, R.layout.about_details_topbar_view);
    }
}
