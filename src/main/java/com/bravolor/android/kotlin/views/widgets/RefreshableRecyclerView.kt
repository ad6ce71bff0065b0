/*
 * The constructor builds the children in code, a RecyclerView nested in a SwipeRefreshLayout with
 * both filling this frame, so no layout resource is needed. Each pull calls onRefresh again and
 * gets a new Job for that refresh.
 */
package com.bravolor.android.kotlin.views.widgets

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.Job

/**
 * A RecyclerView inside a SwipeRefreshLayout: pulling down calls the refresh function given to
 * [setupAsync]; the indicator stops with [stopRefreshing] or when the refresh Job completes.
 */
class RefreshableRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val refreshLayout: SwipeRefreshLayout = SwipeRefreshLayout(context)

    val recyclerView: RecyclerView = RecyclerView(context)

    init {
        refreshLayout.addView(recyclerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setupAsync(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager, onRefresh: () -> Job) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            // invokeOnCompletion can fire on whatever thread completes the Job, so post moves
            // stopRefreshing onto this view's UI thread. It fires whether the Job succeeds, fails
            // or is cancelled.
            onRefresh().invokeOnCompletion { post { stopRefreshing() } }
        }
    }

    fun stopRefreshing() {
        refreshLayout.isRefreshing = false
    }
}
