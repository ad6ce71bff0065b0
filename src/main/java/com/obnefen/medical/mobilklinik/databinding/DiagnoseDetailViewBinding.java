/*
 * Exposes the four tracked views of diagnose_detail_view, two TextViewCustomFont views, an
 * ImageView and a ListView, as final public fields, and provides static inflate and bind entry
 * points for the layout. The constructor takes the views in field-name order and stores them after
 * ViewDataBinding has taken the root and local field count. The inflate overloads go through
 * DataBindingUtil.inflate and the bind overloads through ViewDataBinding's static bind, both with
 * R.layout.diagnose_detail_view, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
 * Holds the views of diagnose_detail_view: the icon, title, description and related-codes list.
 */
public abstract class DiagnoseDetailViewBinding extends ViewDataBinding {
    /**
     * Holds the description text view; set once in the constructor.
     */
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont diagnoseDetailViewDescription;
    @NonNull
    public final android.widget.ImageView diagnoseDetailViewIcon;
    @NonNull
    public final android.widget.ListView diagnoseDetailViewRelated;
    @NonNull
    public final com.obnefen.medical.mobilklinik.util.TextViewCustomFont diagnoseDetailViewTitle;

    /**
     * Callers pass the views already cast to these types; the constructor does no lookups of its
     * own.
     */
    protected DiagnoseDetailViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont diagnoseDetailViewDescription
        , android.widget.ImageView diagnoseDetailViewIcon
        , android.widget.ListView diagnoseDetailViewRelated
        , com.obnefen.medical.mobilklinik.util.TextViewCustomFont diagnoseDetailViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diagnoseDetailViewDescription = diagnoseDetailViewDescription;
        this.diagnoseDetailViewIcon = diagnoseDetailViewIcon;
        this.diagnoseDetailViewRelated = diagnoseDetailViewRelated;
        this.diagnoseDetailViewTitle = diagnoseDetailViewTitle;
    }

    @NonNull
    public static DiagnoseDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiagnoseDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the concrete subclass for this layout; the static return type is
        // this abstract class.
        return DataBindingUtil.<DiagnoseDetailViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.diagnose_detail_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiagnoseDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiagnoseDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, like the three-argument form used without a
        // container.
        return DataBindingUtil.<DiagnoseDetailViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.diagnose_detail_view, null, false, bindingComponent);
    }
    /**
     * Uses the default component; the two-argument form states what the view must be.
     */
    public static DiagnoseDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of diagnose_detail_view, because the result is cast to this type.
     */
    public static DiagnoseDetailViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiagnoseDetailViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.diagnose_detail_view);
    }
}
