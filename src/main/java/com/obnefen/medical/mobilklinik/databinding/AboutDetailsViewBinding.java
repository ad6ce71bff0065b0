/*
 * Typed binding for the about_details_view layout, exposing its WebView as a final field. The
 * inflate overloads without a component fill in DataBindingUtil's default one and delegate, so all
 * four end in DataBindingUtil.inflate with this layout id; bind wraps an already inflated view the
 * same way.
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
import android.webkit.WebView;

import com.obnefen.medical.mobilklinik.R;

public abstract class AboutDetailsViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView aboutDetailsMainWeb;

    /**
     * The WebView arrives already found in the layout, so the field is set once and never looked
     * up again.
     */
    protected AboutDetailsViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, WebView aboutDetailsMainWeb) {
        super(bindingComponent, root_, localFieldCount);
        this.aboutDetailsMainWeb = aboutDetailsMainWeb;
    }
    @NonNull
    public static AboutDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the root view to root; false uses root only for layout
        // parameters.
        return DataBindingUtil.<AboutDetailsViewBinding>inflate(inflater, R.layout.about_details_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AboutDetailsViewBinding>inflate(inflater, R.layout.about_details_view, null, false, bindingComponent);
    }
    public static AboutDetailsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AboutDetailsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of about_details_view; the cast narrows the general binding
        // to this type.
        return (AboutDetailsViewBinding)bind(bindingComponent, view, R.layout.about_details_view);
    }
}
