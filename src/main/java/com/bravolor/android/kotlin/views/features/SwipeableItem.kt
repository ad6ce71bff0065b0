package com.bravolor.android.kotlin.views.features

import android.databinding.ViewDataBinding
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

/**
 * Implemented by recycler items (render models) that can be swiped. The floating view follows the
 * finger; the start view shows while swiping from start to end, the end view while swiping from end
 * to start. A missing side view turns off swiping towards that side.
 */
interface SwipeableItem {
    fun startView(b: ViewDataBinding): View?
    fun endView(b: ViewDataBinding): View?
    fun floatingView(b: ViewDataBinding): View
    fun onSwiped(direction: Direction, b: ViewDataBinding)
}

enum class Direction {
    /** Swiped towards the end (rightwards in left-to-right layouts). */
    StartToEnd,

    /** Swiped towards the start (leftwards in left-to-right layouts). */
    EndToStart
}

/**
 * The swipe direction of an ItemTouchHelper direction flag: RIGHT or END (moving rightwards in
 * left-to-right layouts, dX > 0) is [Direction.StartToEnd], LEFT or START is
 * [Direction.EndToStart]; any other value gives null.
 */
fun Int.toDirection(): Direction? = when (this) {
    ItemTouchHelper.RIGHT, ItemTouchHelper.END -> Direction.StartToEnd
    ItemTouchHelper.LEFT, ItemTouchHelper.START -> Direction.EndToStart
    else -> null
}

data class SwipeItemViews(val start: View?, val end: View?, val floating: View)

/**
 * Puts a swiped item back: no translation on the floating view and the root, side views GONE.
 */
fun resetViews(floating: View, start: View?, end: View?, root: View) {
    floating.translationX = 0f
    root.translationX = 0f
    start?.visibility = View.GONE
    end?.visibility = View.GONE
}
