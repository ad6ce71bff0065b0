/*
 * Exposes the views of article_details_view as four final fields and offers static factories that
 * inflate or bind the layout. Every overload without a DataBindingComponent fills in
 * DataBindingUtil's default and delegates. Each path therefore ends in one DataBindingUtil call
 * with the layout id, and bind works the same way on an already inflated view. The constructor
 * only stores views that a subclass has located and cast.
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
 * Holds the views of article_details_view: the web view with its container, the full-screen video
 * container and the spinner.
 */
public abstract class ArticleDetailsViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout articleDetailsFullvideo;
    @NonNull
    public final com.obnefen.medical.mobilklinik.widgets.HeartSpinner articleDetailsSpinner;
    @NonNull
    public final videowebview.VideoEnabledWebView articleDetailsWebview;
    @NonNull
    public final android.widget.FrameLayout articleDetailsWebviewContainer;

    /**
     * View parameters come in the same order as the fields. A subclass must pass each view from
     * the slot mapped to its id, since the fields are final and cannot be corrected later.
     */
    protected ArticleDetailsViewBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.FrameLayout articleDetailsFullvideo
        , com.obnefen.medical.mobilklinik.widgets.HeartSpinner articleDetailsSpinner
        , videowebview.VideoEnabledWebView articleDetailsWebview
        , android.widget.FrameLayout articleDetailsWebviewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleDetailsFullvideo = articleDetailsFullvideo;
        this.articleDetailsSpinner = articleDetailsSpinner;
        this.articleDetailsWebview = articleDetailsWebview;
        this.articleDetailsWebviewContainer = articleDetailsWebviewContainer;
    }

    @NonNull
    public static ArticleDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout params for the inflated
        // root; when it is true, the view is also added to the parent.
        return DataBindingUtil.<ArticleDetailsViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.article_details_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArticleDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout params from the XML have nothing to be resolved
        // against, and the view is returned unattached.
        return DataBindingUtil.<ArticleDetailsViewBinding>inflate(inflater, com.obnefen.medical.mobilklinik.R.layout.article_details_view, null, false, bindingComponent);
    }
    public static ArticleDetailsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of article_details_view, because the result is cast to this type.
     */
    public static ArticleDetailsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleDetailsViewBinding)bind(bindingComponent, view, com.obnefen.medical.mobilklinik.R.layout.article_details_view);
    }
}
