package com.bravolor.android.kotlin.views.databinding.adapters

import android.support.v7.widget.RecyclerView

/**
 * Recycler adapter over data-binding view holders whose items can be looked up by adapter
 * position.
 */
abstract class DataBindingRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolderItem<*>>() {

    /** The item at [rawIndex], the adapter position counted across all sections; null if none. */
    abstract fun getItemFromRawIndex(rawIndex: Int): T?
}
