/*
 * Gives typed access to the three views of the fragment_search_bar layout and the static ways to
 * obtain a binding for it. Each overload without a DataBindingComponent forwards to its
 * counterpart with the default component from DataBindingUtil. The component versions pass the
 * layout id to DataBindingUtil, which creates the concrete subclass and returns it as this type.
 * The two bind overloads work the same way for a view tree that is already inflated. The view
 * fields are final and are assigned once, in the constructor that the concrete subclass calls
 * after it has resolved each view from the layout.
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

public abstract class FragmentSearchBarBinding extends ViewDataBinding {
    @NonNull
    public final com.obnefen.medical.mobilklinik.widgets.BlockableTouchLayout fragmentSearchBarContent;
    @NonNull
    public final android.widget.LinearLayout fragmentSearchBarMainContent;
    @NonNull
    public final android.widget.LinearLayout fragmentSearchBarSubContent;

    /**
     * The subclass has already cast the views to their exact types. _localFieldCount goes straight
     * to ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    protected FragmentSearchBarBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.widgets.BlockableTouchLayout fragmentSearchBarContent
        , android.widget.LinearLayout fragmentSearchBarMainContent
        , android.widget.LinearLayout fragmentSearchBarSubContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order does not matter here, since the fields are independent and are all set
        // before the constructor returns.
        this.fragmentSearchBarContent = fragmentSearchBarContent;
        this.fragmentSearchBarMainContent = fragmentSearchBarMainContent;
        this.fragmentSearchBarSubContent = fragmentSearchBarSubContent;
    }

    @NonNull
    public static FragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated tree is added to root and root also supplies its layout
     * parameters. With a null root, the tree stays detached.
     */
    @NonNull
    public static FragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSearchBarBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.fragment_search_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false mean the views are inflated detached and without parent layout
     * parameters, so the caller must add the root view somewhere itself.
     */
    @NonNull
    public static FragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSearchBarBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.fragment_search_bar, null, false, bindingComponent);
    }
    public static FragmentSearchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only when view is the root of an inflated fragment_search_bar layout.
     * Passing the layout id lets ViewDataBinding pick the matching binding class.
     */
    public static FragmentSearchBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSearchBarBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.fragment_search_bar);
    }
}
