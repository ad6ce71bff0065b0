/*
 * Typed binding for the about_view layout, holding ten views as final fields: two RelativeLayouts,
 * three LinearLayouts and five TextViewCustomFont views. The constructor only stores the views it
 * is given; the shorter inflate and bind overloads add DataBindingUtil's default component and
 * delegate to the full ones, which use this layout id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;

public abstract class AboutViewBinding extends ViewDataBinding {
    /**
     * Each field is named after a view id in the layout and is set exactly once, in the
     * constructor.
     */
    @NonNull
    public final RelativeLayout aboutViewChangeEnv;
    @NonNull
    public final TextViewCustomFont aboutViewChangeEnvCurrent;
    @NonNull
    public final TextViewCustomFont aboutViewChangeEnvCurrentStatus;
    @NonNull
    public final TextViewCustomFont aboutViewChangeEnvTitle;
    @NonNull
    public final RelativeLayout aboutViewDetailsContainer;
    @NonNull
    public final TextViewCustomFont aboutViewDetailsVersion;
    @NonNull
    public final LinearLayout aboutViewDiagnoseCodesContainer;
    @NonNull
    public final LinearLayout aboutViewMedicHandbookContainer;
    @NonNull
    public final LinearLayout aboutViewMedicinContainer;
    /**
     * Kept under its id's name as it stands; renaming the id in the layout renames this field.
     */
    @NonNull
    public final TextViewCustomFont textView5;

    /**
     * Several parameters share a type, so the five TextViewCustomFont and two RelativeLayout
     * arguments can be swapped without a compile error; the subclass must pass them in exactly
     * this order or views land in the wrong fields.
     */
    protected AboutViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, RelativeLayout aboutViewChangeEnv, TextViewCustomFont aboutViewChangeEnvCurrent, TextViewCustomFont aboutViewChangeEnvCurrentStatus, TextViewCustomFont aboutViewChangeEnvTitle, RelativeLayout aboutViewDetailsContainer, TextViewCustomFont aboutViewDetailsVersion, LinearLayout aboutViewDiagnoseCodesContainer, LinearLayout aboutViewMedicHandbookContainer, LinearLayout aboutViewMedicinContainer, TextViewCustomFont textView5) {
        super(bindingComponent, root_, localFieldCount);
        this.aboutViewChangeEnv = aboutViewChangeEnv;
        this.aboutViewChangeEnvCurrent = aboutViewChangeEnvCurrent;
        this.aboutViewChangeEnvCurrentStatus = aboutViewChangeEnvCurrentStatus;
        this.aboutViewChangeEnvTitle = aboutViewChangeEnvTitle;
        this.aboutViewDetailsContainer = aboutViewDetailsContainer;
        this.aboutViewDetailsVersion = aboutViewDetailsVersion;
        this.aboutViewDiagnoseCodesContainer = aboutViewDiagnoseCodesContainer;
        this.aboutViewMedicHandbookContainer = aboutViewMedicHandbookContainer;
        this.aboutViewMedicinContainer = aboutViewMedicinContainer;
        this.textView5 = textView5;
    }
    @NonNull
    public static AboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the view is added to root or root only lends layout
        // parameters.
        return DataBindingUtil.<AboutViewBinding>inflate(inflater, R.layout.about_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned root view is detached and carries no parent layout
        // parameters.
        return DataBindingUtil.<AboutViewBinding>inflate(inflater, R.layout.about_view, null, false, bindingComponent);
    }
    public static AboutViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AboutViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of about_view; the cast narrows the general result to this
        // type.
        return (AboutViewBinding)bind(bindingComponent, view, R.layout.about_view);
    }
}
