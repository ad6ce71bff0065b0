/*
 * Abstract binding type for the crash_activity_view layout, with static ways to inflate the layout
 * or bind an existing view. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout id. The overloads without a component pass DataBindingUtil's default component, and bind
 * goes through ViewDataBinding.bind in the same way. DataBinderMapperImpl picks the concrete class
 * that does the view lookup.
 */
package zenlevia.android.tools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for crash_activity_view, which has no view with an id; only the root is reached, through
 * getRoot().
 */
public abstract class CrashActivityViewBinding extends ViewDataBinding {

    /**
     * The local field count goes to ViewDataBinding, which sizes its field observers by it; the
     * subclass passes the count it observes.
     */
    protected CrashActivityViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CrashActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrashActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<CrashActivityViewBinding>inflate(inflater, zenlevia.android.tools.R.layout.crash_activity_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrashActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrashActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the inflated view unattached, so the caller must add
        // getRoot() to a view tree itself.
        return DataBindingUtil.<CrashActivityViewBinding>inflate(inflater, zenlevia.android.tools.R.layout.crash_activity_view, null, false, bindingComponent);
    }
    public static CrashActivityViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of crash_activity_view, because the result is cast to this type.
     */
    public static CrashActivityViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind asks the mapper for the layout id, and for a view tagged for this
        // layout that yields a CrashActivityViewBindingImpl.
        return (CrashActivityViewBinding)bind(bindingComponent, view, zenlevia.android.tools.R.layout.crash_activity_view);
    }
}
