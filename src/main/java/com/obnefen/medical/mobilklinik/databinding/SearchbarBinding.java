/*
 * Provides typed access to the search bar layout R.layout.searchbar. Static factories inflate that
 * layout or wrap an existing view, and the concrete subclass passes the located children to the
 * protected constructor. The fields expose the title, the hint text, the search input field and
 * three clickable image buttons inside an extra container. Overloads without a component fall back
 * to DataBindingUtil's default one, so every factory funnels into a call that names the layout id.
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
import android.widget.RelativeLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.EditTextCustomFont;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFontAutoFit;
import com.obnefen.medical.mobilklinik.widgets.ClickImageView;

public abstract class SearchbarBinding extends ViewDataBinding {

    /**
     * When attachToRoot is false, root is only used for layout parameters and the caller must add
     * the returned root view itself.
     */
    public static SearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The type argument makes DataBindingUtil return this binding type directly, with no cast at
     * the call site.
     */
    public static SearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchbarBinding>inflate(inflater, R.layout.searchbar, root, attachToRoot, bindingComponent);
    }

    public static SearchbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent is passed, so the bar is inflated with no parent layout parameters.
     */
    public static SearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchbarBinding>inflate(inflater, R.layout.searchbar, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from searchbar, such as one found inside a larger screen.
     */
    public static SearchbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from R.layout.searchbar, because the base class
     * picks the binding class by the layout id.
     */
    public static SearchbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SearchbarBinding) bind(bindingComponent, view, R.layout.searchbar);
    }

    /**
     * _localFieldCount is passed straight to the base class. The seven views are stored as given,
     * in the order of the parameters, not the order they appear in the layout.
     */
    protected SearchbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               TextViewCustomFontAutoFit searchHint, TextViewCustomFont title,
                               RelativeLayout topbarExtraContainer, ClickImageView topbarExtraInfoBtn,
                               ClickImageView topbarExtraMenuBtn, ClickImageView topbarSearchClear,
                               EditTextCustomFont topbarSearchField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchHint = searchHint;
        this.title = title;
        this.topbarExtraContainer = topbarExtraContainer;
        this.topbarExtraInfoBtn = topbarExtraInfoBtn;
        this.topbarExtraMenuBtn = topbarExtraMenuBtn;
        this.topbarSearchClear = topbarSearchClear;
        this.topbarSearchField = topbarSearchField;
    }
    /**
     * Each field is final and non-null, set once in the constructor; the root LinearLayout is not
     * exposed here.
     */
    @NonNull
    public final TextViewCustomFontAutoFit searchHint;
    @NonNull
    public final TextViewCustomFont title;
    @NonNull
    public final RelativeLayout topbarExtraContainer;
    @NonNull
    public final ClickImageView topbarExtraInfoBtn;
    @NonNull
    public final ClickImageView topbarExtraMenuBtn;
    @NonNull
    public final ClickImageView topbarSearchClear;
    @NonNull
    public final EditTextCustomFont topbarSearchField;
}
