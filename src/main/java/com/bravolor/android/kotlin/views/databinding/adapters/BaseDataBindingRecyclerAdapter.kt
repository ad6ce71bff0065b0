package com.bravolor.android.kotlin.views.databinding.adapters

import android.content.Context
import android.view.ViewGroup

/**
 * Adapter of render models grouped in sections, shown one after the other. Each binding class
 * gets its own view type.
 */
class BaseDataBindingRecyclerAdapter(val context: Context) :
        DataBindingRecyclerAdapter<BaseRenderModel<*, *>>() {

    private val sections = mutableListOf<List<BaseRenderModel<*, *>>>()

    /** Binding classes seen so far; the index is the view type. */
    private val viewTypeClasses = mutableListOf<Class<*>>()

    /** Per view type, a model of that type, used to create its view holders. */
    private val viewTypeFactories = mutableListOf<BaseRenderModel<*, *>>()

    /** Replaces section [sectionIndex] with [items] (missing sections before it become empty). */
    fun setSection(items: List<BaseRenderModel<*, *>>, sectionIndex: Int) {
        require(sectionIndex >= 0) { "sectionIndex must not be negative: $sectionIndex" }
        while (sections.size <= sectionIndex) {
            sections.add(emptyList())
        }
        sections[sectionIndex] = items.toList()
        notifyDataSetChanged()
    }

    /** Replaces section [sectionIndex] with the single [item]. */
    fun setSection(item: BaseRenderModel<*, *>, sectionIndex: Int) = setSection(listOf(item), sectionIndex)

    override fun getItemFromRawIndex(rawIndex: Int): BaseRenderModel<*, *>? {
        if (rawIndex < 0) return null
        var index = rawIndex
        for (section in sections) {
            if (index < section.size) return section[index]
            index -= section.size
        }
        return null
    }

    override fun getItemCount(): Int = sections.sumOf { it.size }

    override fun getItemViewType(position: Int): Int {
        val model = getItemFromRawIndex(position)
                ?: throw IndexOutOfBoundsException("No item at $position (count $itemCount)")
        val existing = viewTypeClasses.indexOf(model.clazz)
        return if (existing >= 0) {
            viewTypeFactories[existing] = model
            existing
        } else {
            viewTypeClasses.add(model.clazz)
            viewTypeFactories.add(model)
            viewTypeClasses.size - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderItem<*> =
            viewTypeFactories[viewType].createHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolderItem<*>, position: Int) {
        getItemFromRawIndex(position)?.bindHolder(holder)
    }
}
