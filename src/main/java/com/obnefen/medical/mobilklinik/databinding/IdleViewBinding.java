/*
 * Gives typed access to the five views of the idle_view layout: a custom-font text view, three
 * image buttons and a LinearLayout used as a button. It also provides the static ways to obtain a
 * binding for that layout. The overloads without a DataBindingComponent fill in DataBindingUtil's
 * default and forward to their counterparts. Those counterparts pass the layout id to
 * DataBindingUtil, which creates the concrete subclass. The fields are final and are set once in
 * the constructor, which the subclass calls with views it has already cast.
 * FragmentSearchViewBinding holds an instance of this type for its included layout.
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

public abstract class IdleViewBinding extends ViewDataBinding {
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont deliveredBy;
    @NonNull
    public final android.widget.ImageView diagOperationskoderButton;
    @NonNull
    public final android.widget.ImageView laegehaandbogButton;
    /**
     * Declared as a LinearLayout, not an ImageView like the other buttons, so a click handler
     * attached here receives the container.
     */
    @NonNull
    public final android.widget.LinearLayout mobilklinikButton;
    @NonNull
    public final android.widget.ImageView proMedicinButton;

    /**
     * The parameters follow the alphabetical order of the fields, not the order of the views in
     * the layout. Any caller must keep that order.
     */
    protected IdleViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont deliveredBy
        , android.widget.ImageView diagOperationskoderButton
        , android.widget.ImageView laegehaandbogButton
        , android.widget.LinearLayout mobilklinikButton
        , android.widget.ImageView proMedicinButton
    ) {
        // _localFieldCount is passed through unchanged, and ViewDataBinding sizes its observer
        // tracking by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveredBy = deliveredBy;
        this.diagOperationskoderButton = diagOperationskoderButton;
        this.laegehaandbogButton = laegehaandbogButton;
        this.mobilklinikButton = mobilklinikButton;
        this.proMedicinButton = proMedicinButton;
    }

    @NonNull
    public static IdleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IdleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the tree is added to root. A null root leaves it detached, with
        // no parent layout parameters.
        return DataBindingUtil.<IdleViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.idle_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IdleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IdleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached. The caller adds the root view, for example when the layout is
        // included by another binding.
        return DataBindingUtil.<IdleViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.idle_view, null, false, bindingComponent);
    }
    public static IdleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IdleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only for the root of an inflated idle_view layout.
        return (IdleViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.idle_view);
    }
}
