/*
 * Data binding for the top-bar layout that holds a back image and a done text view. It exposes
 * both views as final fields, set once in the constructor. The static inflate overloads either
 * create a new view tree from the layout resource or attach to an existing view with bind. The
 * overloads without a DataBindingComponent fill in DataBindingUtil's default component and pass
 * through to the ones that take it.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;

public abstract class TopbarDetailsImageActionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topbarDetailsViewBack;
    @NonNull
    public final TextViewCustomFont topbarDetailsViewDone;
    protected TopbarDetailsImageActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView topbarDetailsViewBack
        , TextViewCustomFont topbarDetailsViewDone
    ) {
        // localFieldCount goes straight to ViewDataBinding; TopbarDetailsImageActionBindingImpl
        // passes 0 because this layout observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.topbarDetailsViewBack = topbarDetailsViewBack;
        this.topbarDetailsViewDone = topbarDetailsViewDone;
    }
    @NonNull
    public static TopbarDetailsImageActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that the result matches the four-argument overload called
        // with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopbarDetailsImageActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id fixes which layout is inflated, and the generic type parameter sets the
        // binding type returned.
        return android.databinding.DataBindingUtil.<TopbarDetailsImageActionBinding>inflate(inflater, R.layout.topbar_details_image_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TopbarDetailsImageActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopbarDetailsImageActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a container.
        return android.databinding.DataBindingUtil.<TopbarDetailsImageActionBinding>inflate(inflater, R.layout.topbar_details_image_action, null, false, bindingComponent);
    }
    public static TopbarDetailsImageActionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TopbarDetailsImageActionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds views that are already inflated from this layout; the cast assumes the view
        // belongs to topbar_details_image_action.
        return (TopbarDetailsImageActionBinding)bind(bindingComponent, view, R.layout.topbar_details_image_action);
    }
}
