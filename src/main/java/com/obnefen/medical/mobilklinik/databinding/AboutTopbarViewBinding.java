/*
 * Typed binding for the about_topbar_view layout, exposing its done text view and its share image
 * view as final fields. The shorter inflate and bind overloads supply DataBindingUtil's default
 * component and delegate to the full ones, which pass this layout id to DataBindingUtil.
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

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.widgets.ClickImageView;

public abstract class AboutTopbarViewBinding extends ViewDataBinding {
    @NonNull
    public final TextViewCustomFont aboutTopbarViewDone;
    @NonNull
    public final ClickImageView aboutTopbarViewShare;

    /**
     * Both views arrive already resolved; the subclass must pass done first and share second.
     */
    protected AboutTopbarViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextViewCustomFont aboutTopbarViewDone, ClickImageView aboutTopbarViewShare) {
        super(bindingComponent, root_, localFieldCount);
        this.aboutTopbarViewDone = aboutTopbarViewDone;
        this.aboutTopbarViewShare = aboutTopbarViewShare;
    }
    @NonNull
    public static AboutTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view.
        return DataBindingUtil.<AboutTopbarViewBinding>inflate(inflater, R.layout.about_topbar_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutTopbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is detached and has no parent layout parameters.
        return DataBindingUtil.<AboutTopbarViewBinding>inflate(inflater, R.layout.about_topbar_view, null, false, bindingComponent);
    }
    public static AboutTopbarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AboutTopbarViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of about_topbar_view.
        return (AboutTopbarViewBinding)bind(bindingComponent, view, R.layout.about_topbar_view);
    }
}
