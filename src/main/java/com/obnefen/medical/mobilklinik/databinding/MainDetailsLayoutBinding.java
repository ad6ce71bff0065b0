/*
 * Gives typed access to the two FrameLayouts of the main_details_layout layout, a top bar and a
 * content area, and provides the static ways to obtain a binding for it. Overloads without a
 * DataBindingComponent fill in DataBindingUtil's default and forward to their counterparts. Those
 * counterparts hand the layout id to DataBindingUtil, which creates the concrete subclass. The
 * bind overloads do the same for a view tree that is already inflated. Both fields are final and
 * are set once, in the constructor that the subclass calls after resolving the views.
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

public abstract class MainDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mainDetailsLayoutContent;
    @NonNull
    public final android.widget.FrameLayout mainDetailsLayoutTopbar;

    /**
     * The content frame comes before the top bar in the argument order, even though the top bar
     * has the lower slot in the layout mapping.
     */
    protected MainDetailsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.FrameLayout mainDetailsLayoutContent
        , android.widget.FrameLayout mainDetailsLayoutTopbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainDetailsLayoutContent = mainDetailsLayoutContent;
        this.mainDetailsLayoutTopbar = mainDetailsLayoutTopbar;
    }

    @NonNull
    public static MainDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root. A null root leaves it detached.
        return DataBindingUtil.<MainDetailsLayoutBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.main_details_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root.
        return DataBindingUtil.<MainDetailsLayoutBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.main_details_layout, null, false, bindingComponent);
    }
    public static MainDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainDetailsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for the root of an inflated main_details_layout layout.
        return (MainDetailsLayoutBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.main_details_layout);
    }
}
