/*
 * Provides typed access to the detail screen top bar layout R.layout.topbar_details: a back image,
 * a title, a share button and a favourite-style bookmark view. Static inflate and bind factories
 * either create the layout or wrap an existing one. They fill in the default DataBindingComponent
 * when the caller gives none. The concrete subclass finds the four views and hands them to the
 * protected constructor, which stores them in public final fields.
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
import android.widget.ImageView;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.widgets.WhiteFavImageView;

public abstract class TopbarDetailsBinding extends ViewDataBinding {

    /**
     * Uses DataBindingUtil's default component. If attachToRoot is false, root contributes only
     * layout parameters.
     */
    public static TopbarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The only inflate overload taking a parent that names the layout id, so changing the layout
     * resource affects it and the parentless overload below.
     */
    public static TopbarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TopbarDetailsBinding>inflate(inflater, R.layout.topbar_details, root, attachToRoot, bindingComponent);
    }

    public static TopbarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, leaving placement to the caller.
     */
    public static TopbarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TopbarDetailsBinding>inflate(inflater, R.layout.topbar_details, null, false, bindingComponent);
    }

    public static TopbarDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from topbar_details; the base class chooses the binding class from
     * that id before the cast.
     */
    public static TopbarDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TopbarDetailsBinding) bind(bindingComponent, view, R.layout.topbar_details);
    }

    /**
     * The four views arrive already cast by the subclass and are stored unchanged.
     * _localFieldCount is forwarded to the base class.
     */
    protected TopbarDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   ImageView aboutDetailsTopbarViewBack, WhiteFavImageView topbarDetailsBookmark,
                                   ImageView topbarDetailsShareBtn, TextViewCustomFont topbarDetailsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDetailsTopbarViewBack = aboutDetailsTopbarViewBack;
        this.topbarDetailsBookmark = topbarDetailsBookmark;
        this.topbarDetailsShareBtn = topbarDetailsShareBtn;
        this.topbarDetailsTitle = topbarDetailsTitle;
    }
    /**
     * These four fields are final and non-null, assigned once; the root RelativeLayout stays in
     * the subclass.
     */
    @NonNull
    public final ImageView aboutDetailsTopbarViewBack;
    @NonNull
    public final WhiteFavImageView topbarDetailsBookmark;
    @NonNull
    public final ImageView topbarDetailsShareBtn;
    @NonNull
    public final TextViewCustomFont topbarDetailsTitle;
}
