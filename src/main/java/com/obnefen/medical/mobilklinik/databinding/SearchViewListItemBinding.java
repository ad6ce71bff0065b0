/*
 * Provides typed access to the views of the search result row layout, either by inflating
 * R.layout.search_view_list_item through DataBindingUtil or by wrapping a view that already holds
 * it. Both paths end in a concrete subclass constructor, which finds the child views and passes
 * them up to the protected constructor here. Callers then read the public final fields directly
 * instead of searching the view tree. The four inflate overloads lead into two that name the
 * layout id, and the two bind overloads lead into one, so the layout id appears in exactly three
 * places.
 */
package com.obnefen.medical.mobilklinik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnefen.medical.mobilklinik.R;
import com.obnefen.medical.mobilklinik.util.TextViewCustomFont;
import com.obnefen.medical.mobilklinik.widgets.FavImageView;

public abstract class SearchViewListItemBinding extends ViewDataBinding {

    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil. When attachToRoot is
     * true, the row is added to root at once; otherwise root only supplies the layout parameters.
     */
    public static SearchViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit type argument fixes the return type, so a layout id that maps to another
     * binding class would fail at the cast rather than here.
     */
    public static SearchViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchViewListItemBinding>inflate(inflater, R.layout.search_view_list_item, root, attachToRoot, bindingComponent);
    }

    public static SearchViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the row gets no parent layout parameters, which
     * suits rows a caller adds to a container later.
     */
    public static SearchViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchViewListItemBinding>inflate(inflater, R.layout.search_view_list_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from search_view_list_item, for example a recycled
     * row, using the default component.
     */
    public static SearchViewListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from this layout id; the base class chooses the binding class
     * by that id.
     */
    public static SearchViewListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SearchViewListItemBinding) bind(bindingComponent, view, R.layout.search_view_list_item);
    }

    /**
     * Only subclasses call this, once they have located every child view. _localFieldCount tells
     * the base class how many observable fields to track. Each view argument is stored unchanged
     * in the matching final field.
     */
    protected SearchViewListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatCheckBox deleteCb, LinearLayout searchViewListItemContainer,
                                        TextViewCustomFont searchViewListItemDescription,
                                        TextViewCustomFont searchViewListItemDose, FavImageView searchViewListItemFav,
                                        FrameLayout searchViewListItemFavContainer, ImageView searchViewListItemIcon,
                                        TextViewCustomFont searchViewListItemMainTitle, ImageView searchViewListItemSidebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteCb = deleteCb;
        this.searchViewListItemContainer = searchViewListItemContainer;
        this.searchViewListItemDescription = searchViewListItemDescription;
        this.searchViewListItemDose = searchViewListItemDose;
        this.searchViewListItemFav = searchViewListItemFav;
        this.searchViewListItemFavContainer = searchViewListItemFavContainer;
        this.searchViewListItemIcon = searchViewListItemIcon;
        this.searchViewListItemMainTitle = searchViewListItemMainTitle;
        this.searchViewListItemSidebar = searchViewListItemSidebar;
    }
    /**
     * All nine view fields are assigned once in the constructor and are non-null by contract, so
     * callers may use them without null checks.
     */
    @NonNull
    public final AppCompatCheckBox deleteCb;
    @NonNull
    public final LinearLayout searchViewListItemContainer;
    @NonNull
    public final TextViewCustomFont searchViewListItemDescription;
    @NonNull
    public final TextViewCustomFont searchViewListItemDose;
    @NonNull
    public final FavImageView searchViewListItemFav;
    @NonNull
    public final FrameLayout searchViewListItemFavContainer;
    @NonNull
    public final ImageView searchViewListItemIcon;
    @NonNull
    public final TextViewCustomFont searchViewListItemMainTitle;
    @NonNull
    public final ImageView searchViewListItemSidebar;
}
