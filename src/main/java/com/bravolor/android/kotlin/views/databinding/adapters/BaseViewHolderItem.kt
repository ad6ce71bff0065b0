package com.bravolor.android.kotlin.views.databinding.adapters

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

/**
 * View holder around a data binding; its item view is the binding's root.
 */
open class BaseViewHolderItem<out T : ViewDataBinding>(val item: T) : RecyclerView.ViewHolder(item.root)
