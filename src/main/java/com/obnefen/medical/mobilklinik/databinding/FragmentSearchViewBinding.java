/*
 * Gives typed access to the fragment_search_view layout, which has an empty-result text view, a
 * header list view and an included idle_view layout. The idle_view layout is exposed as its own
 * IdleViewBinding rather than as a plain view. The constructor stores all three and links the idle
 * binding to this one as a child. Each static inflate overload without a component fills in
 * DataBindingUtil's default and forwards. The component versions pass the layout id to
 * DataBindingUtil, and the bind overloads do the same for a view tree that is already inflated.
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

public abstract class FragmentSearchViewBinding extends ViewDataBinding {
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont emptySearchResult;
    @NonNull
    public final com.applidium.headerlistview.HeaderListView fragmentSearchViewList;
    /**
     * The included layout is held as a nested binding, so callers reach its views through
     * idleView's own fields.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.databinding.IdleViewBinding idleView;

    protected FragmentSearchViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont emptySearchResult
        , com.applidium.headerlistview.HeaderListView fragmentSearchViewList
        , com.obnefen.medical.mobilklinik.databinding.IdleViewBinding idleView
    ) {
        // The super call must come first, because setContainedBinding below relies on state that
        // ViewDataBinding sets up.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptySearchResult = emptySearchResult;
        this.fragmentSearchViewList = fragmentSearchViewList;
        this.idleView = idleView;
        // Registers idleView as a child, so that its rebind requests are routed through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.idleView);
    }

    @NonNull
    public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the tree is added to root, which also supplies layout
        // parameters. root may be null, and the tree is then left detached.
        return DataBindingUtil.<FragmentSearchViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.fragment_search_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The caller must place the returned root
        // view.
        return DataBindingUtil.<FragmentSearchViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.fragment_search_view, null, false, bindingComponent);
    }
    public static FragmentSearchViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if view is the root of an inflated fragment_search_view layout.
        return (FragmentSearchViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.fragment_search_view);
    }
}
