package com.bravolor.android.kotlin.views.extensions

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when [visible], else INVISIBLE (the view keeps its space). */
fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Sets a click listener that gets the clicked view's context; replaces any earlier listener. */
fun View.setOnclickAsync(action: (Context) -> Unit) {
    setOnClickListener { v -> action(v.context) }
}

/** Sets a click listener without arguments; replaces any earlier listener. */
fun View.setOnclickAsyncEmpty(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Sets [layoutManager] and then [adapter]. */
fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

object ViewHelper {

    /** Sets every non-null view to GONE. */
    fun goneViews(vararg views: View?) {
        views.forEach { it?.gone() }
    }

    /** Makes [show] visible and [gone] GONE; null views are skipped. */
    fun showGoneView(show: View?, gone: View?) {
        show?.visible()
        gone?.gone()
    }
}
