/*
 * Gives typed access to the three FrameLayout containers of main_layout, so callers need no id
 * lookups. The static inflate overloads create the tree from the layout, and the bind overloads
 * map a tree inflated elsewhere. Each overload that lacks a component substitutes
 * DataBindingUtil's default component and forwards to its fuller sibling.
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
 * Holds the views of main_layout: the three fragment containers: top bar, search bar and content.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
    /**
     * Final, so each container field stays tied to the view it was constructed with.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout fragmentSearchBar;
    @NonNull
    public final android.widget.FrameLayout fragmentTopbar;

    /**
     * The views arrive as container, search bar and top bar, and MainLayoutBindingImpl feeds them
     * from slots 3, 2 and 1.
     */
    protected MainLayoutBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
        , android.widget.FrameLayout fragmentSearchBar
        , android.widget.FrameLayout fragmentTopbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.fragmentSearchBar = fragmentSearchBar;
        this.fragmentTopbar = fragmentTopbar;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If attachToRoot is true, the inflated view is added to root; if false, root only supplies
     * layout params.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainLayoutBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.main_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the view comes back detached and without layout params from a parent.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainLayoutBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.main_layout, null, false, bindingComponent);
    }
    public static MainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of main_layout, because the result is cast to this type.
     */
    public static MainLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MainLayoutBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.main_layout);
    }
}
