/*
 * Provides typed access to the section header layout R.layout.simple_section_header, whose only
 * exposed view is a custom-font title. Factories inflate the layout or wrap an existing view, with
 * or without an explicit DataBindingComponent. Every path ends in the concrete subclass
 * constructor, which passes the title view to the protected constructor here.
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

public abstract class SimpleSectionHeaderBinding extends ViewDataBinding {

    /**
     * Falls back to the default component. With attachToRoot true, the header is added to root at
     * once.
     */
    public static SimpleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Names the layout id that selects the concrete binding class for the returned instance.
     */
    public static SimpleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SimpleSectionHeaderBinding>inflate(inflater, R.layout.simple_section_header, root, attachToRoot, bindingComponent);
    }

    public static SimpleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the header has no parent layout parameters until it is added
     * somewhere.
     */
    public static SimpleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SimpleSectionHeaderBinding>inflate(inflater, R.layout.simple_section_header, null, false, bindingComponent);
    }

    public static SimpleSectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from simple_section_header for the cast to hold.
     */
    public static SimpleSectionHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SimpleSectionHeaderBinding) bind(bindingComponent, view, R.layout.simple_section_header);
    }

    /**
     * Only subclasses call this, once the title view has been found. _localFieldCount goes
     * straight to the base class.
     */
    protected SimpleSectionHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         TextViewCustomFont simpleSectionHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleSectionHeaderTitle = simpleSectionHeaderTitle;
    }
    /**
     * Set once in the constructor and non-null by contract.
     */
    @NonNull
    public final TextViewCustomFont simpleSectionHeaderTitle;
}
