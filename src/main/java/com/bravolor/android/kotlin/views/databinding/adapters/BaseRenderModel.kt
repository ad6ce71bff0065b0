package com.bravolor.android.kotlin.views.databinding.adapters

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * One row of a [BaseDataBindingRecyclerAdapter]: the model [data], how its binding is inflated
 * ([inflaterFunction]) and how it is rendered ([renderFunction]). Rows with the same binding
 * class [clazz] share a view type and their view holders.
 */
abstract class BaseRenderModel<TModel, TBinding : ViewDataBinding>(
        val data: TModel,
        val clazz: Class<TBinding>) {

    abstract val inflaterFunction: (LayoutInflater, ViewGroup?, Boolean) -> TBinding

    abstract fun renderFunction(view: TBinding, model: TModel, viewHolder: BaseViewHolderItem<TBinding>)

    internal fun createHolder(parent: ViewGroup): BaseViewHolderItem<TBinding> =
            BaseViewHolderItem(inflaterFunction(LayoutInflater.from(parent.context), parent, false))

    /**
     * Renders [data] into [holder]; a holder of another binding class is left untouched.
     */
    internal fun bindHolder(holder: BaseViewHolderItem<*>) {
        if (!clazz.isInstance(holder.item)) return
        @Suppress("UNCHECKED_CAST")
        val typedHolder = holder as BaseViewHolderItem<TBinding>
        renderFunction(typedHolder.item, data, typedHolder)
    }
}
